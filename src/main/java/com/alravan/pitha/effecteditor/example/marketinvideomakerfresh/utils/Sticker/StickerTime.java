/*
 * Holds one sticker's image path, string id, bounds Rect and alpha, with a getter and setter for
 * each.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Sticker;

import android.graphics.Rect;

public class StickerTime {

    public int getAlpha() {
        return this.alpha;
    }

    public Rect getRect() {
        return this.rect;
    }

    public String getStickerPath() {
        return this.stickerPath;
    }

    public String getStringId() {
        return this.stringId;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    public void setStringId(String stringId) {
        this.stringId = stringId;
    }

    /**
     * Package-private and null until setRect is called, unlike the public fields below.
     */
    Rect rect;
    /**
     * Starts fully opaque at 255.
     */
    public int alpha = 255;
    public String stickerPath;
    public String stringId;

}
