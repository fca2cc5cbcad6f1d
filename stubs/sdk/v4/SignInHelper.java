// Stand-in for the Google sign-in client under the name the app uses (not served
// here): it keeps the application context and the options. getImplementation() returns 4, which
// makes the app use the sign-in intent unchanged.
package v4;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInHelper {
    public final Context context;
    public final GoogleSignInOptions options;

    public SignInHelper(Context context, GoogleSignInOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public int getImplementation() {
        return 4;
    }
}
