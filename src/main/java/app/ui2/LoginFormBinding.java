/*
 * Holds the two text fields and the submit button of activity_demo_login. bind finds them in order
 * and throws on the first one missing, naming its resource.
 */
package app.ui2;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.jalmeza.status991.R;

import org.jetbrains.annotations.NotNull;

import views.ViewFinder;

public final class LoginFormBinding {

    @NotNull
    public final EditText emailField;

    @NotNull
    public final EditText passwordField;

    @NotNull
    public final AppCompatButton submitButton;

    /**
     * rootView is not stored, so this binding exposes no root view, only the three children.
     */
    public LoginFormBinding(@NotNull RelativeLayout rootView,
            @NotNull EditText emailField,
            @NotNull EditText passwordField,
            @NotNull AppCompatButton submitButton) {
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.submitButton = submitButton;
    }

    /**
     * Binds activity_demo_login: the first field (sent as the name), the second (sent as the
     * email) and the submit button.
     */
    @NotNull
    public static LoginFormBinding bind(@NotNull View rootView) {
        // id is updated before each lookup. For example, if passwordField is absent, the exception
        // names passwordField and submitButton is never looked up.
        int id = R.id.emailField;
        EditText emailField = (EditText) ViewFinder.findChildViewById(rootView, id);
        if (emailField != null) {
            id = R.id.passwordField;
            EditText passwordField = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (passwordField != null) {
                id = R.id.submitButton;
                AppCompatButton submitButton = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
                if (submitButton != null) {
                    // The root must be a RelativeLayout, otherwise the cast throws
                    // ClassCastException even though all three views were found.
                    return new LoginFormBinding((RelativeLayout) rootView, emailField, passwordField, submitButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
