// Stand-in for a OneSignal state class under its obfuscated name (not served here). The app only
// reads b() as a JSON object; there is no push state, so it is empty.
package com.onesignal;

import org.json.JSONObject;

public class n2_2 {
    public JSONObject b() {
        return new JSONObject();
    }
}
