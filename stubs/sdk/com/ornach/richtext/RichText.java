// Working stand-in for the RichText library's RichText view (not served here): the app only sets
// its text, so a plain TextView with the standard constructors does; it reads only android:
// attributes.
package com.ornach.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RichText extends TextView {
    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
