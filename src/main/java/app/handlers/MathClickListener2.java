/*
 * Lets one listener class carry either click action of a MathActivity, chosen by a mode that is
 * fixed at construction.
 */
package app.handlers;

import android.view.View;

import com.jalmeza.status991.activities.MathActivity;

/**
 * Click handler for MathActivity. Mode 0 runs checkAnswer(2), and any other mode closes the
 * dialog.
 */
public final class MathClickListener2 implements View.OnClickListener {
    public final int mode;
    public final MathActivity activity;

    public MathClickListener2(MathActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.checkAnswer(2);
                break;

            // Any mode other than 0 comes here, and the dialog is dismissed before
            // onDialogClosed() runs.
            default:
                activity.dialog.dismiss();
                activity.onDialogClosed();
                break;
        }
    }

}
