package com.hw.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PhotoMovie's GLTextureView (an EGL-backed TextureView, not rebuilt): a view that
 * shows the current photo of the movie, fitted and centred.
 */
public class GLTextureView extends ImageView {

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
