/*
 * Events the timeline view sends to the code that drives playback and the length label.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.EffectTimeline;

public interface Effect_TimelineViewCallback {
    void onSeekEnd(long time);
    void onSeekStart(long time);
    void setTiming(long start, long end);
}
