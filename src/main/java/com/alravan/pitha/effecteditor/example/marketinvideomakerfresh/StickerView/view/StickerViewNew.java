package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * An image sticker over the editor's preview: its bitmap, moved, scaled, rotated, deleted and
 * brought to the top as BaseStickerView does, with the time window, snapshot path and timeline
 * rect the sticker timeline and the export need.
 */
public class StickerViewNew extends BaseStickerView {

    private Bitmap mBitmap;
    private Bitmap stickerBitmap;
    private OperationListener operationListener;

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerViewNew stickerView);

        void onTop(StickerViewNew stickerView);
    }

    public StickerViewNew(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        placeAgain();
    }

    public void setStickerBitmap(Bitmap bitmap) {
        stickerBitmap = bitmap;
    }

    public Bitmap getStickerbitmap() {
        return stickerBitmap;
    }

    /**
     * Stickers here are made from bitmaps (asset files), not from drawable resources, so there is
     * no id: 0 makes the timeline fall back to the sticker bitmap for its marker icon.
     */
    public int getStickerResourceId() {
        return 0;
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    boolean hasContent() {
        return mBitmap != null;
    }

    @Override
    int contentWidth() {
        return mBitmap.getWidth();
    }

    @Override
    int contentHeight() {
        return mBitmap.getHeight();
    }

    @Override
    void drawContent(Canvas canvas, Matrix matrix) {
        canvas.drawBitmap(mBitmap, matrix, bitmapPaint);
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
}
