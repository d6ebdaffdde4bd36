package com.alravan.pitha.trim.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb slice bar of the video tools (trim, GIF, fast and slow motion, add/remove audio,
 * reverse). The thumbs hold the left and right progress in 0..maxValue (the video's milliseconds)
 * and both can be dragged; a marker shows the playing position. Same public API and listener as
 * addremoveaudio.AVEAudioSliceSeekBar, which drags only its left thumb.
 */
public class AVEVideoSliceSeekBar extends View {

    /**
     * The values getSelectedThumb returns: 1 for the left thumb, 2 for the right one.
     */
    private static final int SELECT_THUMB_NON = 0;
    private static final int SELECT_THUMB_LEFT = 1;
    private static final int SELECT_THUMB_RIGHT = 2;

    private SeekBarChangeListener scl;
    /**
     * Uses 0..100 until setMaxValue. progressMinDiff is in the same units, so milliseconds once
     * maxValue is a duration.
     */
    private int maxValue = 100, progressMinDiff = 15, leftProgress = 0, rightProgress = 100,
            videoProgress, selectedThumb;
    private boolean isVideoStatusDisplay, blocked;
    /**
     * Scaled by density, so thumbRadius is 10 dp and the track is 4 dp tall.
     */
    private final float thumbRadius, progressHalfHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintThumb = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStatus = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int progressColor = Color.parseColor("#080627");
    private final int secondaryProgressColor = Color.parseColor("#656DF7");

    public AVEVideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        progressHalfHeight = 2 * density;
        paintThumb.setColor(Color.WHITE);
        paintStatus.setColor(Color.WHITE);
        paintStatus.setStrokeWidth(2 * density);
    }

    /**
     * Turns a 0..maxValue progress into an X on the track, which runs between the thumbs' centres
     * at the two ends.
     */
    private float calculateCorrds(int progress) {
        // Out-of-range values are pinned to the ends; this is also how an unclamped marker
        // position is handled.
        progress = Math.max(0, Math.min(maxValue, progress));
        // e.g. width 300 px, radius 30 px, maxValue 10000 and progress 5000 give 30 + 240 * 0.5 =
        // 150. A maxValue of 0 puts everything at the left end instead of dividing by zero.
        return thumbRadius + (maxValue > 0 ? (getWidth() - 2 * thumbRadius) * progress / maxValue : 0);
    }

    /** Inverse of calculateCorrds, kept inside 0..maxValue. */
    private int calculateValue(float x) {
        float width = getWidth() - 2 * thumbRadius;
        // e.g. with the same numbers x = 150 gives 120 * 10000 / 240 = 5000.
        return Math.max(0, Math.min(maxValue, Math.round((x - thumbRadius) * maxValue / width)));
    }

    private void notifySeekBarValueChanged() {
        invalidate();
        if (scl != null)
            scl.SeekBarValueChanged(leftProgress, rightProgress);
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    /** 1 while the left thumb is dragged, 2 while the right one is, else 0. */
    public int getSelectedThumb() {
        return selectedThumb;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for a full thumb plus padding.
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float left = calculateCorrds(leftProgress), right = calculateCorrds(rightProgress);

        paint.setColor(progressColor);
        // The parts outside the thumbs use the dark colour; the selected range between them uses
        // the accent colour.
        canvas.drawRect(thumbRadius, cy - progressHalfHeight, left, cy + progressHalfHeight, paint);
        canvas.drawRect(right, cy - progressHalfHeight, getWidth() - thumbRadius, cy + progressHalfHeight, paint);
        paint.setColor(secondaryProgressColor);
        canvas.drawRect(left, cy - progressHalfHeight, right, cy + progressHalfHeight, paint);

        // While blocked (playing) the thumbs are hidden and touches are ignored.
        if (!blocked) {
            canvas.drawCircle(left, cy, thumbRadius, paintThumb);
            canvas.drawCircle(right, cy, thumbRadius, paintThumb);
            // The inner dots use paint, still set to secondaryProgressColor from above, so this
            // must stay after the range is drawn.
            canvas.drawCircle(left, cy, thumbRadius / 2, paint);
            canvas.drawCircle(right, cy, thumbRadius / 2, paint);
        }

        // Shown only between videoPlayingProgress and removeVideoStatusThumb.
        if (isVideoStatusDisplay) {
            float x = calculateCorrds(videoProgress);
            canvas.drawLine(x, cy - thumbRadius, x, cy + thumbRadius, paintStatus);
        }
    }

    /**
     * A touch left of the left thumb or right of the right thumb takes that thumb; between them
     * the nearer one. The dragged thumb stops progressMinDiff short of the other one. The listener
     * is told on every touch event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!blocked) {
            float x = event.getX();
            float left = calculateCorrds(leftProgress), right = calculateCorrds(rightProgress);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // When the pointer is equally far from both thumbs, the right thumb is taken.
                    if (x <= left)
                        selectedThumb = SELECT_THUMB_LEFT;
                    else if (x >= right)
                        selectedThumb = SELECT_THUMB_RIGHT;
                    else
                        selectedThumb = x - left < right - x ? SELECT_THUMB_LEFT : SELECT_THUMB_RIGHT;
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    int value = calculateValue(x);
                    // The dragged thumb cannot pass the other, e.g. with rightProgress 5000 and a
                    // gap of 15, left stops at 4985.
                    if (selectedThumb == SELECT_THUMB_LEFT)
                        leftProgress = Math.max(0, Math.min(value, rightProgress - progressMinDiff));
                    else if (selectedThumb == SELECT_THUMB_RIGHT)
                        rightProgress = Math.min(maxValue, Math.max(value, leftProgress + progressMinDiff));
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    selectedThumb = SELECT_THUMB_NON;
                    break;
            }
            // Runs on every event, including down and up, even if no value changed.
            notifySeekBarValueChanged();
        }
        // Consumes every event, also while blocked, so touches never reach views underneath.
        return true;
    }

    public void removeVideoStatusThumb() {
        isVideoStatusDisplay = false;
        invalidate();
    }

    /** Ignored unless left stays more than progressMinDiff below the right progress; the listener is told anyway. */
    public void setLeftProgress(int left) {
        // The check is strict, so a left value exactly progressMinDiff below right is dropped;
        // negative values become 0.
        if (left < rightProgress - progressMinDiff)
            leftProgress = Math.max(0, left);
        notifySeekBarValueChanged();
    }

    /** The progress values are kept; only later conversions and drags use the new maximum. */
    public void setMaxValue(int maxValue) {
        // No check against the current progress values; a change to 0 sends every position to the
        // left end.
        this.maxValue = maxValue;
        invalidate();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        // Only later drags and setters use the new gap; current thumbs are not moved.
        this.progressMinDiff = progressMinDiff;
    }

    /** Ignored unless right stays more than progressMinDiff above the left progress; the listener is told anyway. */
    public void setRightProgress(int right) {
        // Not clamped to maxValue, so callers set the maximum first and pass a right value within
        // it.
        if (right > leftProgress + progressMinDiff)
            rightProgress = right;
        notifySeekBarValueChanged();
    }

    public void setSeekBarChangeListener(SeekBarChangeListener seekBarChangeListener) {
        scl = seekBarChangeListener;
    }

    public void setSliceBlocked(boolean blocked) {
        this.blocked = blocked;
        invalidate();
    }

    /** Shows the playing-position marker at progress (same 0..maxValue scale as the thumbs). */
    public void videoPlayingProgress(int progress) {
        isVideoStatusDisplay = true;
        // Stored unclamped; calculateCorrds pins it to the track when it is drawn.
        videoProgress = progress;
        invalidate();
    }

    public interface SeekBarChangeListener {

        /**
         * Called for every touch event and every setLeftProgress or setRightProgress call, even
         * when nothing changed.
         */
        void SeekBarValueChanged(int leftSplit, int rightSplit);
    }
}
