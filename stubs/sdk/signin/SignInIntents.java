// Stand-in for Google sign-in's intent helper under the name the app uses (not served here). The
// sign-in intent is explicit, to the local SignInActivity, so it still resolves after the caller
// sets an action on it. EXTRA_* are the keys of the result SignInActivity returns.
package signin;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInIntents {
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_NAME = "name";

    public static final Logger LOGGER = new Logger();

    private SignInIntents() {
    }

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        // Options are ignored here; the real intent carries them.
        return new Intent(context, SignInActivity.class);
    }

    public static final class Logger {
        Logger() {
        }

        public void debug(String message) {
            Log.d("SignInIntents", message);
        }
    }
}
