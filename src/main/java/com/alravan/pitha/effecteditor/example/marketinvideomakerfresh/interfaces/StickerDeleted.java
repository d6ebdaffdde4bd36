/*
 * Single callback with no arguments, onStickerDeleted, carrying no data.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces;

public interface StickerDeleted {
    public void onStickerDeleted();
}
