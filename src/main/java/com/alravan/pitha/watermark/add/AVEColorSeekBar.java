/*
 * Draws a horizontal gradient bar of eight fixed colours with a round thumb, and maps touches
 * along it to a position from 0 to 100. onSizeChanged builds the gradient for the current width.
 * onTouchEvent updates the position and redraws. onDraw places the thumb and fills it with
 * getColor(), which interpolates the same stops the gradient uses.
 */
package com.alravan.pitha.watermark.add;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour slider: a bar running black, red, yellow, green, cyan, blue, magenta, white, with a
 * thumb the user drags. The colour under the thumb is given by getColor(); the bar has no alpha
 * part, so the colour is opaque.
 */
public class AVEColorSeekBar extends View {

    /**
     * Eight stops give seven equal segments, both in the drawn gradient and in getColor.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.WHITE};
    private static final int MAX_POSITION = 100;

    private int colorBarPosition;
    private final float thumbRadius, barHalfHeight;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVEColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        barHalfHeight = 3 * density;
        thumbBorderPaint.setColor(Color.WHITE);
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(2 * density);
    }

    /** The colour at the thumb: the two bar colours around it mixed by the distance to each. */
    public int getColor() {
        // Position 50 gives at = 3.5, so i = 3 and f = 0.5, mixing GREEN and CYAN to rgb(0, 255,
        // 128). At position 100, at = 7 is capped to i = 6 with f = 1, which gives WHITE without
        // reading past the array.
        float at = (float) colorBarPosition / MAX_POSITION * (COLORS.length - 1);
        int i = Math.min((int) at, COLORS.length - 2);
        float f = at - i;
        int from = COLORS[i], to = COLORS[i + 1];
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for the thumb's diameter plus padding; the width comes from the parent's
        // spec.
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans exactly the range of the thumb centre, with evenly spaced stops, so
        // the bar under the thumb matches getColor; it is rebuilt whenever the width changes.
        barPaint.setShader(new LinearGradient(thumbRadius, 0, w - thumbRadius, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(thumbRadius, cy - barHalfHeight, getWidth() - thumbRadius, cy + barHalfHeight),
                barHalfHeight, barHalfHeight, barPaint);
        // With a width of 220 and thumbRadius 10, position 50 puts the thumb centre at 10 + 200 *
        // 50 / 100 = 110.
        float x = thumbRadius + (getWidth() - 2 * thumbRadius) * colorBarPosition / MAX_POSITION;
        thumbPaint.setColor(getColor());
        // Both circles are shrunk by the stroke width, so the white border stays inside the
        // measured height.
        canvas.drawCircle(x, cy, thumbRadius - thumbBorderPaint.getStrokeWidth(), thumbPaint);
        canvas.drawCircle(x, cy, thumbRadius - thumbBorderPaint.getStrokeWidth(), thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag. The down event then falls
                // into the move case, so a tap sets the position at once.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                float width = getWidth() - 2 * thumbRadius;
                // Touch x is mapped to 0–100 and clamped; for example, x = 60 on a bar 220 wide
                // with radius 10 gives round(50 / 200 * 100) = 25.
                colorBarPosition = Math.max(0, Math.min(MAX_POSITION,
                        Math.round((event.getX() - thumbRadius) / width * MAX_POSITION)));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Implemented by AVEWriteAddTextActivity$41; the bar sets no listener. */
    public interface OnColorChangeListener {

        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }
}
