/*
 * Routes MathActivity taps by kind: kind 0 submits an answer via checkAnswer(1), and any other
 * kind goes back.
 */
package app.handlers;

import android.view.View;

import com.jalmeza.status991.activities.MathActivity;

public final class MathClickListener implements View.OnClickListener {
    private final int kind;

    private final MathActivity activity;

    public MathClickListener(MathActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // The argument is the fixed value 1 and is not read from the tapped view.
                activity.checkAnswer(1);
                break;
            default:
                activity.onBackPressed();
        }
    }
}
