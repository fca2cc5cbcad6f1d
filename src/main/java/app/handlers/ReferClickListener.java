/*
 * Click listener that passes the trimmed text of a refer-code field to
 * ReferActivity.submitReferCode.
 */
package app.handlers;

import android.view.View;
import android.widget.EditText;

import com.jalmeza.status991.activities.ReferActivity;

public final class ReferClickListener implements View.OnClickListener {

    public final ReferActivity activity;
    public final EditText input;

    public ReferClickListener(ReferActivity referActivity, EditText referCodeInput) {
        this.activity = referActivity;
        this.input = referCodeInput;
    }

    @Override
    public void onClick(View v) {
        try {
            // The text is read at click time, not when the listener is built; any exception from
            // submitting is rethrown unchecked and crashes the click.
            activity.submitReferCode(input.getText().toString().trim());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
