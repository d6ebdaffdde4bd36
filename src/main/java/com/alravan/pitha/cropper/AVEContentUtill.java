package com.alravan.pitha.cropper;

import android.content.res.Resources;

/**
 * Screen facts the cropper sizes its preview with.
 */
public class AVEContentUtill {

    /** The screen width in pixels; the cropper's preview square is this wide. */
    public static int getScreenWidth() {
        // System metrics give the full display, not this window's size.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
