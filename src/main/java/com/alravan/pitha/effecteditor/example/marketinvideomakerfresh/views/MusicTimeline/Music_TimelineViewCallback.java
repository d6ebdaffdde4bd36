/*
 * Callbacks the music timeline view uses to report drag start, seek position and trimmed range.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.MusicTimeline;

public interface Music_TimelineViewCallback {
    void onSeekEnd(final long currentTime);

    void onSeekStart(final long currentTime);

    void setTiming(final long currentTime, final long endTimeItem);
}
