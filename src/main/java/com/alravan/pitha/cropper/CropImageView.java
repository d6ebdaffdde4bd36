package com.alravan.pitha.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop rectangle over a bitmap (the cropper and watermark screens give it a blank bitmap the
 * size of the video preview). The rectangle is dragged by its corners, its edges or its inside,
 * and can be held to a fixed aspect ratio. Its edges in view pixels are kept in the static fields
 * left, top, right and bottom; getActualCropRect() gives it in bitmap pixels.
 */
public class CropImageView extends View {

    /**
     * Static, so every instance writes the same fields; the last one reset or dragged wins. They
     * are in view pixels.
     */
    public static float left, top, right, bottom;

    /**
     * Bit flags, so a corner is two edges, e.g. LEFT | TOP = 6. MOVE is never combined.
     */
    private static final int NONE = 0, MOVE = 1, LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

    private Bitmap bitmap;
    // where the bitmap is drawn (fitted and centred in the view)
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1, aspectRatioY = 1;
    private int pressed = NONE;
    private float lastX, lastY;
    private final float handleRadius, minSize;
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        // 36 dp, which also keeps opposite edges farther apart than two touch radii.
        minSize = 3 * handleRadius;
        // Alpha 140 of 255 dims the image outside the rectangle.
        dimPaint.setColor(Color.argb(140, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        updateImageRect();
        // Before layout imageRect is empty; onSizeChanged computes both again once the view has a
        // size.
        resetCropRect();
    }

    /** While fixed, the rectangle is reset to the current ratio and keeps it when dragged. */
    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        if (fixedAspectRatio)
            resetCropRect();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        if (fixedAspectRatio)
            resetCropRect();
    }

    /** The crop rectangle in bitmap pixels, inside the bitmap. */
    public RectF getActualCropRect() {
        if (bitmap == null || imageRect.width() <= 0)
            return new RectF();
        // One scale serves both axes because the bitmap is drawn at its own aspect. Example: 1920
        // px shown 960 wide gives 2, so 100 view px from the image edge is 200.
        float scale = bitmap.getWidth() / imageRect.width();
        // The clamps keep float rounding from reaching past the bitmap.
        return new RectF(
                Math.max(0, (cropRect.left - imageRect.left) * scale),
                Math.max(0, (cropRect.top - imageRect.top) * scale),
                Math.min(bitmap.getWidth(), (cropRect.right - imageRect.left) * scale),
                Math.min(bitmap.getHeight(), (cropRect.bottom - imageRect.top) * scale));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageRect();
        // Every size change discards the user's rectangle.
        resetCropRect();
    }

    private void updateImageRect() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            return;
        }
        // Example: view 1080×1080, bitmap 1920×1080 gives 0.5625, drawn 1080×607.5 starting at y
        // 236.25.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    /**
     * The rectangle covers the middle of the image with a tenth of it left free on every side; at
     * a fixed ratio it is the largest rectangle of that ratio in that area, centred.
     */
    private void resetCropRect() {
        RectF area = new RectF(imageRect);
        // Example: 1080 wide leaves 108 px free on each side, 864 px in the middle.
        area.inset(imageRect.width() / 10, imageRect.height() / 10);
        if (fixedAspectRatio && area.width() > 0 && area.height() > 0) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            // Example: 9:16 in an 864×486 area gives h = 1536, too tall, so h = 486 and w = 273.4.
            float w = area.width(), h = w / ratio;
            if (h > area.height()) {
                h = area.height();
                w = h * ratio;
            }
            area.set(area.centerX() - w / 2, area.centerY() - h / 2, area.centerX() + w / 2, area.centerY() + h / 2);
        }
        cropRect.set(area);
        updateEdges();
        invalidate();
    }

    private void updateEdges() {
        left = cropRect.left;
        top = cropRect.top;
        right = cropRect.right;
        bottom = cropRect.bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null)
            canvas.drawBitmap(bitmap, null, imageRect, null);
        // Before layout only the bitmap, if any, is drawn, and touches are ignored.
        if (cropRect.isEmpty())
            return;
        // Four bands (above, below, left, right) cover the outside without overlapping, so no part
        // is dimmed twice.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, borderPaint);
        // The drawn dot is half the touch radius.
        float r = handleRadius / 2;
        canvas.drawCircle(cropRect.left, cropRect.top, r, handlePaint);
        canvas.drawCircle(cropRect.right, cropRect.top, r, handlePaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, r, handlePaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, r, handlePaint);
    }

    /**
     * A touch near a corner drags that corner, near an edge that edge, inside the rectangle moves
     * it. The rectangle stays inside the image, at least minSize wide and high, and at a fixed
     * ratio a move that would break the ratio or leave the image is not taken.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropRect.isEmpty())
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = NONE;
                // Horizontal and vertical edges are tested separately, so a corner sets two flags.
                if (Math.abs(x - cropRect.left) < handleRadius && y > cropRect.top - handleRadius && y < cropRect.bottom + handleRadius)
                    pressed |= LEFT;
                else if (Math.abs(x - cropRect.right) < handleRadius && y > cropRect.top - handleRadius && y < cropRect.bottom + handleRadius)
                    pressed |= RIGHT;
                if (Math.abs(y - cropRect.top) < handleRadius && x > cropRect.left - handleRadius && x < cropRect.right + handleRadius)
                    pressed |= TOP;
                else if (Math.abs(y - cropRect.bottom) < handleRadius && x > cropRect.left - handleRadius && x < cropRect.right + handleRadius)
                    pressed |= BOTTOM;
                // The inside counts only when no edge is in reach.
                if (pressed == NONE && cropRect.contains(x, y))
                    pressed = MOVE;
                // An unclaimed touch returns false and goes to the views below.
                if (pressed == NONE)
                    return false;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving uses the finger's step; resizing uses its absolute position.
                if (pressed == MOVE)
                    moveBy(x - lastX, y - lastY);
                else
                    resizeTo(x, y);
                lastX = x;
                lastY = y;
                updateEdges();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressed = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveBy(float dx, float dy) {
        // Clamped so the rectangle stays inside the image. Example: image left 0, rectangle left
        // 20, dx −50 gives −20.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    private void resizeTo(float x, float y) {
        RectF r = new RectF(cropRect);
        if ((pressed & LEFT) != 0)
            r.left = Math.max(imageRect.left, Math.min(x, r.right - minSize));
        if ((pressed & RIGHT) != 0)
            r.right = Math.min(imageRect.right, Math.max(x, r.left + minSize));
        if ((pressed & TOP) != 0)
            r.top = Math.max(imageRect.top, Math.min(y, r.bottom - minSize));
        if ((pressed & BOTTOM) != 0)
            r.bottom = Math.min(imageRect.bottom, Math.max(y, r.top + minSize));
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            boolean horizontal = (pressed & (LEFT | RIGHT)) != 0, vertical = (pressed & (TOP | BOTTOM)) != 0;
            // A corner drag counts as horizontal, so its width leads.
            if (horizontal) {
                // the width leads; the height follows, away from the dragged corner or around the centre
                float h = r.width() / ratio;
                if ((pressed & TOP) != 0)
                    r.top = r.bottom - h;
                else if ((pressed & BOTTOM) != 0)
                    r.bottom = r.top + h;
                else {
                    float cy = r.centerY();
                    r.top = cy - h / 2;
                    r.bottom = cy + h / 2;
                }
            } else if (vertical) {
                float w = r.height() * ratio, cx = r.centerX();
                r.left = cx - w / 2;
                r.right = cx + w / 2;
            }
            // At a fixed ratio the whole step is dropped rather than clamped, so the rectangle can
            // stop short of the image edge.
            if (r.left < imageRect.left || r.top < imageRect.top || r.right > imageRect.right
                    || r.bottom > imageRect.bottom || r.width() < minSize || r.height() < minSize)
                return;
        }
        cropRect.set(r);
    }
}
