// Stand-in for Google sign-in's account picker (not served here). It shows nothing: onCreate
// returns RESULT_OK with the extras SignInIntents.EXTRA_ID, EXTRA_EMAIL and EXTRA_NAME, then
// finishes. The email and name come from the system properties status991.signin.email and
// status991.signin.name, with local defaults; the id is derived from the email, so one email
// always gives the same id. No network is used.
package signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SignInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String email = System.getProperty("status991.signin.email", "user@status991.test");
        String name = System.getProperty("status991.signin.name", "Test User");
        // A UUID of the email, unlike Google's numeric account ids.
        String id = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        Intent data = new Intent()
                .putExtra(SignInIntents.EXTRA_ID, id)
                .putExtra(SignInIntents.EXTRA_EMAIL, email)
                .putExtra(SignInIntents.EXTRA_NAME, name);
        setResult(RESULT_OK, data);
        finish();
    }
}
