package com.alravan.pitha.watermark.add;

/**
 * A point in pixels, used by the sticker's drag and resize/rotate touch listeners.
 */
public class AVEPoint {

    public int x;
    public int y;

    /**
     * Integer pixels, so callers must round or cut fractional touch coordinates.
     */
    public AVEPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
