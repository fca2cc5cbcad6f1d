/*
 * Binds the dialog_reward layout. inflate builds it without a parent, and bind looks up the
 * required action button, failing at once if it is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.jalmeza.status991.R;

import views.ViewFinder;

/**
 * Binds dialog_reward: the reward dialog's root and its button.
 */
public final class DialogBinding {
    public final RelativeLayout root;
    public final AppCompatButton actionButton;

    private DialogBinding(RelativeLayout root, AppCompatButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // A null parent means the view is not attached and its root gets no parent layout params.
        return bind(inflater.inflate(R.layout.dialog_reward, null, false));
    }

    public static DialogBinding bind(View rootView) {
        int id = R.id.actionButton;
        AppCompatButton actionButton = (AppCompatButton) ViewFinder.findChildViewById(rootView, id);
        // A missing button is reported by its resource name, not its numeric id.
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast to RelativeLayout, so a layout with any other root type throws
        // ClassCastException here.
        return new DialogBinding((RelativeLayout) rootView, actionButton);
    }
}
