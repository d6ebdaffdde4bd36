/*
 * Single callback with no arguments, onStickerSelected, carrying no data.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces;

public interface StickerSelected {
    public void onStickerSelected();
}
