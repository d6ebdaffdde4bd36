// Replacement of QuadFlask colorpicker's ColorPickerView (com.flask.colorpicker): a wheel of
// colour dots (hue by angle, saturation by distance from the centre, `density` rings) above a
// strip that sets the brightness. A touch picks the colour; lifting the finger reports it.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    /**
     * Only FLOWER exists in this stub; QuadFlask's WHEEL_TYPE also has CIRCLE.
     */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final float[] hsv = new float[3];
    private final int density;
    private final OnColorSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strip;

    public ColorPickerView(Context context, int initialColor, int density, OnColorSelectedListener listener) {
        super(context);
        Color.colorToHSV(initialColor, hsv);
        this.density = density;
        this.listener = listener;
        strip = 32 * getResources().getDisplayMetrics().density;
    }

    public int getSelectedColor() {
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize((int) (240 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(width, (int) (width + strip * 1.5f));
    }

    private float radius() {
        return getWidth() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), dot = r / density / 2;
        float[] c = {0, 0, 1};
        for (int ring = 0; ring < density; ring++) {
            float distance = (r - dot) * ring / (density - 1);
            int dots = ring == 0 ? 1 : ring * 6;
            for (int i = 0; i < dots; i++) {
                double angle = 2 * Math.PI * i / dots;
                c[0] = (float) Math.toDegrees(angle);
                c[1] = (float) ring / (density - 1);
                paint.setColor(Color.HSVToColor(c));
                canvas.drawCircle(r + distance * (float) Math.cos(angle), r - distance * (float) Math.sin(angle), dot * 0.9f, paint);
            }
        }
        float top = getWidth() + strip / 2;
        float step = getWidth() / 32f;
        for (int i = 0; i < 32; i++) {
            paint.setColor(Color.HSVToColor(new float[]{hsv[0], hsv[1], i / 31f}));
            canvas.drawRect(i * step, top, (i + 1) * step, top + strip, paint);
        }
        paint.setColor(getSelectedColor());
        canvas.drawCircle(r, getWidth() + strip / 4, strip / 4, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY(), r = radius();
        if (y > getWidth()) {
            hsv[2] = Math.max(0, Math.min(1, x / getWidth()));
        } else {
            double distance = Math.hypot(x - r, y - r);
            hsv[0] = (float) ((Math.toDegrees(Math.atan2(r - y, x - r)) + 360) % 360);
            hsv[1] = (float) Math.min(1, distance / r);
            if (hsv[2] == 0) hsv[2] = 1;
        }
        invalidate();
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            listener.onColorSelected(getSelectedColor());
        }
        return true;
    }
}
