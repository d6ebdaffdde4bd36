/*
 * Pairs a sticker bitmap with the start and end times it is shown. It is a mutable holder with the
 * same shape as FilterUsed, and nothing checks that the start comes before the end.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config;

import android.graphics.Bitmap;

public class StickerUsed {

    /**
     * Keeps the reference passed in rather than a copy, so drawing into or recycling that bitmap
     * elsewhere affects this sticker.
     */
    Bitmap sticker;
    long timeStart,timeEnd;

    public StickerUsed(Bitmap sticker, long timeStart, long timeEnd){
        this.sticker = sticker;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
    }

    public Bitmap getSticker() {
        return sticker;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setSticker(Bitmap sticker) {
        this.sticker = sticker;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }
}
