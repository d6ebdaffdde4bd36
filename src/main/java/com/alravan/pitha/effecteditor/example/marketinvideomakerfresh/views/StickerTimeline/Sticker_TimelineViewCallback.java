/*
 * Lets a timeline report drag start, drag end and a timing pair to its host.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.StickerTimeline;

public interface Sticker_TimelineViewCallback {
    void onSeekEnd(long seekTime);
    void onSeekStart(long seekTime);
    void setTiming(long l, long r);
}
