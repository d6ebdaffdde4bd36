// Replacement of Jay-Goo's RangeSeekBar (com.jaygoo.widget), in the modified form the app calls:
// a two-thumb range bar over [min, max] whose thumbs stay at least the reserve apart, with the
// thumb being dragged public as currTouch.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    public static class Thumb {
        public final boolean isLeft;
        float value;

        Thumb(boolean isLeft) {
            this.isLeft = isLeft;
        }
    }

    private final Thumb left = new Thumb(true);
    private final Thumb right = new Thumb(false);
    public Thumb currTouch = left;

    private float min = 0, max = 100, reserve;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    /**
     * Only View's own attributes are read here. The thumb radius is fixed at 10 dp and the colours
     * in onDraw are fixed, whereas the Jay-Goo bar takes its range, sizes and colours from its own
     * XML attributes.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
        right.value = max;
    }

    /** Sets the range of the bar and puts the thumbs at its two ends. */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = Math.max(min, max);
        left.value = this.min;
        right.value = this.max;
        invalidate();
        listener.onRangeChanged(this, left.value, right.value, false);
    }

    /** The smallest distance, in values, that the thumbs keep between them. */
    public void setReserveCount(int reserve) {
        this.reserve = reserve;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 3) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float lineStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float lineEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float toX(float value) {
        return max == min ? lineStart() : lineStart() + (value - min) / (max - min) * (lineEnd() - lineStart());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(lineStart(), cy, lineEnd(), cy, paint);
        paint.setColor(Color.rgb(0x02, 0x7E, 0xFE));
        canvas.drawLine(toX(left.value), cy, toX(right.value), cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(toX(left.value), cy, thumbRadius, paint);
        canvas.drawCircle(toX(right.value), cy, thumbRadius, paint);
        paint.setColor(Color.rgb(0x02, 0x7E, 0xFE));
        canvas.drawCircle(toX(left.value), cy, thumbRadius / 2, paint);
        canvas.drawCircle(toX(right.value), cy, thumbRadius / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - toX(left.value)), toRight = Math.abs(x - toX(right.value));
                // on a tie (thumbs together) the side of the touch decides
                currTouch = toLeft < toRight || (toLeft == toRight && x < toX(left.value)) ? left : right;
                getParent().requestDisallowInterceptTouchEvent(true);
                listener.onStartTrackingTouch(this, currTouch.isLeft);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                listener.onStopTrackingTouch(this, currTouch.isLeft);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        float span = lineEnd() - lineStart();
        float value = min + (x - lineStart()) / span * (max - min);
        float reserved = Math.min(reserve, max - min);
        if (currTouch.isLeft) {
            left.value = Math.max(min, Math.min(value, right.value - reserved));
        } else {
            right.value = Math.min(max, Math.max(value, left.value + reserved));
        }
        invalidate();
        listener.onRangeChanged(this, left.value, right.value, true);
    }
}
