package com.alravan.pitha.reverse.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The reverse screen's slice bar: the same two-thumb bar as the trim screen's.
 */
public class AVEVideoSliceSeekBar extends com.alravan.pitha.trim.view.AVEVideoSliceSeekBar {

    /**
     * Every behaviour, including getSelectedThumb returning 1 for the left thumb, comes from the
     * trim bar.
     */
    public AVEVideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
