package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.TrimTimeline;

/**
 * Default_TimelineViewCallback plus onTrim, which reports that the first media's trim start or end
 * has changed.
 */
public interface Trim_TimelineViewCallback {
    void onSeekEnd(long positionMs);

    void onSeekStart(long positionMs);

    /**
     * Gets the new trim start and end in ms of the file.
     */
    void setTiming(long startMs, long endMs);

    void onTrim();
}
