package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.playerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.GlitchGpuFilter;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stand-in for the GL preview of the editor (a GLSurfaceView whose renderer draws the ExoPlayer
 * frames through the glitch filter). Shading frames on the GPU is a renderer and is not rebuilt:
 * this view shows the ExoPlayer video in a plain SurfaceView, fitted into the target frame that
 * setSize gives (the source keeps its aspect, the rest of the frame is black, as the filter's
 * scaleX/scaleY would draw it), and keeps the filter without applying it.
 */
public class GPUPlayerView extends FrameLayout {

    private final SurfaceView surfaceView;
    private GlitchGpuFilter glFilter;
    private Size sourceSize;
    private Size targetSize;

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setSimpleExoPlayer(SimpleExoPlayer player) {
        // The player renders into this view's surface. This view keeps no reference to the player.
        player.setVideoSurfaceView(surfaceView);
    }

    public void setGlFilter(GlitchGpuFilter glFilter) {
        this.glFilter = glFilter;
    }

    /**
     * source: the video's frame size; target: the output frame size. The video is shown with the
     * source aspect inside a frame of the target aspect.
     */
    public void setSize(Size source, Size target) {
        this.sourceSize = source;
        this.targetSize = target;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The surface is first measured to fill the whole view. Until setSize has given both
        // sizes, and while the view has no size, it stays that way and the video fills the frame.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (sourceSize == null || targetSize == null || width == 0 || height == 0) {
            return;
        }
        // The axis that overflows is shrunk, e.g. a 16:9 source in a 1:1 frame takes the full
        // width and 9/16 of the height.
        double source = (double) sourceSize.getWidth() / sourceSize.getHeight();
        // When the target is wider than the source, the width shrinks instead. For example, a 9:16
        // source in a 1:1 frame takes the full height and 9/16 of the width. Equal aspects keep
        // the full size.
        double target = (double) targetSize.getWidth() / targetSize.getHeight();
        int videoWidth = width;
        int videoHeight = height;
        if (source > target) {
            videoHeight = (int) (height * target / source);
        } else if (target > source) {
            videoWidth = (int) (width * source / target);
        }
        // EXACTLY overrides the surface's MATCH_PARENT. Gravity.CENTER then centres it, and the
        // black background shows in the leftover bars.
        surfaceView.measure(MeasureSpec.makeMeasureSpec(videoWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(videoHeight, MeasureSpec.EXACTLY));
    }
}
