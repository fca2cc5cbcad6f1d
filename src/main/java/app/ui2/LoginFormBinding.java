package app.ui2;

import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import org.jetbrains.annotations.NotNull;

public final class LoginFormBinding {

    @NotNull
    public final EditText emailField;

    @NotNull
    public final EditText passwordField;

    @NotNull
    public final AppCompatButton submitButton;

    /**
     * rootView is not kept; only the two fields and the button are stored.
     */
    public LoginFormBinding(@NotNull RelativeLayout rootView,
            @NotNull EditText emailField,
            @NotNull EditText passwordField,
            @NotNull AppCompatButton submitButton) {
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.submitButton = submitButton;
    }
}
