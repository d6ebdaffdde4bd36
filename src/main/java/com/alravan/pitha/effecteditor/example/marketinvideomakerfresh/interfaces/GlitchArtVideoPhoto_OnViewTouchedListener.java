/*
 * Callback receiving a start time, an end time and a touched flag.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces;

public interface GlitchArtVideoPhoto_OnViewTouchedListener {
    void OnViewTouched(long startTime,long endTime,boolean isTouched);
}
