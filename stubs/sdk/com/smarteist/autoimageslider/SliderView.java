// Working stand-in for the image-slider library's SliderView (not served here): a ViewPager that
// shows one page per item of a SliderViewAdapter. It swipes; it does not cycle by itself.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class SliderView extends ViewPager {
    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        setAdapter(adapter == null ? null : adapter.attach());
    }
}
