// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served here). The app only asks
// a() for the push token; there is no push service, so the token is empty.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public String a() {
        return "";
    }
}
