package com.alravan.pitha.watermark.add;

/**
 * One sticker of the sticker grid: its image uri ("assets://..." or "file://...") and whether it
 * can be picked.
 */
public class AVEHsItem {

    public String path;
    public boolean isAvailable;

    /**
     * Stored as given, with no check on the path.
     */
    public AVEHsItem(String path, boolean isAvailable) {
        this.path = path;
        this.isAvailable = isAvailable;
    }
}
