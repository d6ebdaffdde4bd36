/*
 * Receives seek-start, seek-end and trim-range updates from Default_TimelineView.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.DefaultTimeline;

public interface Default_TimelineViewCallback {
    void onSeekEnd(long positionMs);

    void onSeekStart(long positionMs);

    void setTiming(long startMs, long endMs);
}
