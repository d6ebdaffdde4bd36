// Stand-in for mohammedalaa's DoubleValueSeekBarView (com.mohammedalaa.seekbar): only the cropper
// layout and its binding name it, and no code reads it, so it is a plain View.
package com.mohammedalaa.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DoubleValueSeekBarView extends View {

    public DoubleValueSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
