package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.ViewConfiguration;

/**
 * A text bubble over the editor's preview: the bubble image (setImageResource) with the text
 * word-wrapped and fitted inside it, in the bubble's font and colour. It is moved, scaled, rotated,
 * deleted and brought to the top as BaseStickerView does, and a double tap asks for the text to be
 * edited.
 */
public class BubbleTextView extends BaseStickerView {

    private Bitmap bubble;
    private String text = "";
    private String fontPath;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout textLayout;
    private OperationListener operationListener;
    private long lastTapTime = 0;

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(BubbleTextView bubbleTextView);

        void onTop(BubbleTextView bubbleTextView);

        void onDoubleClick(BubbleTextView bubbleTextView);
    }

    /**
     * fontColor: the text colour (-1 is white); id: the bubble's id (not used).
     */
    public BubbleTextView(Context context, int fontColor, long id) {
        super(context);
        textPaint.setColor(fontColor);
    }

    @Override
    public void setImageResource(int resId) {
        bubble = BitmapFactory.decodeResource(getResources(), resId);
        textLayout = null;
        placeAgain();
    }

    public void setText(String text) {
        this.text = text;
        textLayout = null;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setFontColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * Sets the font from a font file (files/resources/fonts).
     */
    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
        textPaint.setTypeface(Typeface.createFromFile(fontPath));
        textLayout = null;
        invalidate();
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    boolean hasContent() {
        return bubble != null;
    }

    @Override
    int contentWidth() {
        return bubble.getWidth();
    }

    @Override
    int contentHeight() {
        return bubble.getHeight();
    }

    /**
     * The text goes in the middle 70 % x 60 % of the bubble, at the largest size (from half that
     * height down) at which the wrapped lines fit.
     */
    private StaticLayout textLayout() {
        if (textLayout == null) {
            int width = (int) (contentWidth() * 0.7f);
            int height = (int) (contentHeight() * 0.6f);
            float size = height / 2f;
            do {
                textPaint.setTextSize(size);
                textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
                size *= 0.9f;
            } while (textLayout.getHeight() > height && size > 6);
        }
        return textLayout;
    }

    @Override
    void drawContent(Canvas canvas, Matrix matrix) {
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(bubble, 0, 0, bitmapPaint);
        StaticLayout layout = textLayout();
        canvas.translate(contentWidth() * 0.15f, (contentHeight() - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    void onDeleteHandle() {
        operationListener.onDeleteClick();
    }

    @Override
    void onTopHandle() {
        operationListener.onTop(this);
    }

    @Override
    void onContentDown() {
        operationListener.onEdit(this);
    }

    /**
     * A tap soon after the previous tap is a double tap.
     */
    @Override
    void onTap(long time) {
        if (time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
            lastTapTime = 0;
            operationListener.onDoubleClick(this);
        } else {
            lastTapTime = time;
        }
    }
}
