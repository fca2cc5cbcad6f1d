// Stand-in for Google sign-in's GoogleSignInOptions (not served here): the app only passes it
// along to the sign-in intent, so it holds nothing.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public GoogleSignInOptions() {
    }
}
