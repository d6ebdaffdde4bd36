/*
 * The bar's integer progress runs from 0 to 18, and getProgressFloat turns it into seconds. A
 * private OnSeekBarChangeListener records when a drag starts and ends. On release it redraws the
 * bar and hands both the rounded and the exact value to the listener given to
 * setOnProgressChangedListener. onDraw paints the bubble only while a drag is in progress.
 */
package com.alravan.pitha.phototovideo.sample.bubbleseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar of seconds per photo, 1 to 10 in half seconds, whose value shows in a bubble over the
 * thumb while it is dragged. Reports the value as a float on release (getProgressOnActionUp; the
 * duration panel, its only listener, leaves the other two methods empty).
 */
public class AVEBubbleSeekBar extends AppCompatSeekBar {

    private static final float MIN = 1f;
    private static final float STEP = 0.5f;
    /**
     * 18 steps of 0.5 above 1 give the top value 1 + 18 * 0.5 = 10.
     */
    private static final int STEPS = 18;

    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnProgressChangedListener mListener;
    private boolean mDragging;

    public AVEBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(STEPS);
        mBubblePaint.setColor(0xFF000000);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        // The base seek bar's single change listener is taken here, so outside code listens
        // through setOnProgressChangedListener instead.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                // Redrawn with mDragging cleared so the bubble disappears.
                invalidate();
                // A listener must be set before the first drag ends. The int is the rounded
                // seconds, e.g. 2.5 gives 3, and the float is exact.
                mListener.getProgressOnActionUp(AVEBubbleSeekBar.this, Math.round(getProgressFloat()), getProgressFloat());
            }
        });
    }

    private float getProgressFloat() {
        // For example, progress 3 gives 1 + 3 * 0.5 = 2.5 seconds.
        return MIN + getProgress() * STEP;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDragging) {
            // X of the thumb along the track between the paddings, e.g. width 400, paddings of 20
            // and progress 9 of 18 give 20 + 360 * 0.5 = 200.
            float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / (float) getMax();
            // The bubble sits at the top of the view, with its centre one radius down.
            float radius = mTextPaint.getTextSize() * 1.2f;
            canvas.drawCircle(x, radius, radius, mBubblePaint);
            // Ascent is negative and descent positive, so shifting the baseline by minus half
            // their sum centres the text on the bubble.
            canvas.drawText(getProgressFloat() + "s", x, radius - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
        }
    }

    /**
     * Of these methods, this class calls only getProgressOnActionUp.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(AVEBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(AVEBubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(AVEBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
