package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * Two-thumb range bar. The range (min/max value), the smallest distance between the thumbs
 * (gap) and the thumbs' start values are given through the chained setters and take effect on
 * apply(). The selected values are reported as Integer for data type 2 and as Float otherwise.
 */
public class CrystalRangeSeekbar extends View {

    private static final int DATA_TYPE_INTEGER = 2;
    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;
    private int dataType = DATA_TYPE_INTEGER;
    /**
     * The selection matches the default range 0..100 until apply() sets it.
     */
    private float minValue = 0, maxValue = 100, gap = 0;
    // null: the thumb starts at its end of the range.
    private Float minStartValue, maxStartValue;
    private float selectedMin = 0, selectedMax = 100;
    private int pressedThumb = THUMB_NONE;
    private final float thumbRadius, barHeight;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        barHeight = 4 * density;
        barPaint.setColor(Color.parseColor("#A5A5B3"));
        rangePaint.setColor(Color.parseColor("#027EFE"));
        thumbPaint.setColor(Color.WHITE);
    }

    /**
     * None of the setters redraw or clamp; call apply() after them.
     */
    public CrystalRangeSeekbar setDataType(int dataType) {
        this.dataType = dataType;
        return this;
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setGap(float gap) {
        this.gap = gap;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /**
     * Places the thumbs at their start values inside the range, keeping them at least gap apart
     * (the start thumb gives way first), redraws and tells the change listener. Example: range
     * 0..3000, gap 5000, start values 5000 and 3000 give the selection 0..3000.
     */
    public void apply() {
        float max = clamp(maxStartValue == null ? maxValue : maxStartValue);
        float min = clamp(minStartValue == null ? minValue : minStartValue);
        // Start is placed first, so it moves down to make room. Max is then pushed up to min +
        // gap, and clamping can still leave them closer than gap when the range is narrower.
        selectedMin = clamp(Math.min(min, max - gap));
        selectedMax = clamp(Math.max(max, selectedMin + gap));
        invalidate();
        notifyChange();
    }

    public Number getSelectedMinValue() {
        return toNumber(selectedMin);
    }

    public Number getSelectedMaxValue() {
        return toNumber(selectedMax);
    }

    /** The listener is told the current selection at once. */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        notifyChange();
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private Number toNumber(float value) {
        // Math.round on a float gives an int, so this is an Integer; for example, 2.5 becomes 3.
        return dataType == DATA_TYPE_INTEGER ? (Number) Math.round(value) : (Number) value;
    }

    private void notifyChange() {
        if (changeListener != null)
            changeListener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
    }

    /** The track runs between the thumbs' centres at the two ends. */
    private float valueToX(float value) {
        float width = getWidth() - 2 * thumbRadius;
        // An empty range puts every value at the left end instead of dividing by zero.
        return thumbRadius + (maxValue > minValue ? (value - minValue) / (maxValue - minValue) * width : 0);
    }

    private float xToValue(float x) {
        float width = getWidth() - 2 * thumbRadius;
        // Example: width 220 px, thumb radius 10 px, range 0..100 gives x 110 → 50. Touches past
        // the ends are clamped.
        return clamp(minValue + (x - thumbRadius) / width * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for a whole thumb plus vertical padding. The width comes from the parent.
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float left = valueToX(selectedMin), right = valueToX(selectedMax);
        canvas.drawRect(thumbRadius, cy - barHeight / 2, getWidth() - thumbRadius, cy + barHeight / 2, barPaint);
        canvas.drawRect(left, cy - barHeight / 2, right, cy + barHeight / 2, rangePaint);
        canvas.drawCircle(left, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(right, cy, thumbRadius, thumbPaint);
        canvas.drawCircle(left, cy, thumbRadius / 2, rangePaint);
        canvas.drawCircle(right, cy, thumbRadius / 2, rangePaint);
    }

    /**
     * A touch takes the nearer thumb (on a tie the one on the side of the touch) and drags it; it
     * stops gap short of the other thumb. The change listener is told on every move, the final
     * value listener when the thumb is let go.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Distances from the touch to each thumb's centre, in px.
                float toMin = Math.abs(x - valueToX(selectedMin)), toMax = Math.abs(x - valueToX(selectedMax));
                // When both thumbs sit on one spot, a touch left of them takes min and a touch
                // right takes max, so they can be pulled apart either way.
                pressedThumb = toMin < toMax || (toMin == toMax && x < valueToX(selectedMin)) ? THUMB_MIN : THUMB_MAX;
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                setPressed(true);
                // fall through: the pressed thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                // Each thumb stays inside the range and at least gap from the other, measured from
                // the other's current value.
                if (pressedThumb == THUMB_MIN)
                    selectedMin = Math.max(minValue, Math.min(xToValue(x), selectedMax - gap));
                else
                    selectedMax = Math.min(maxValue, Math.max(xToValue(x), selectedMin + gap));
                invalidate();
                notifyChange();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = THUMB_NONE;
                setPressed(false);
                invalidate();
                if (finalValueListener != null)
                    finalValueListener.finalValue(getSelectedMinValue(), getSelectedMaxValue());
                return true;
        }
        // Other actions get the default View handling.
        return super.onTouchEvent(event);
    }
}
