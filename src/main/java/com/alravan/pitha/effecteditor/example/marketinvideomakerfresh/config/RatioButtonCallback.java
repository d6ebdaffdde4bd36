/*
 * A callback through which a ratio picker reports the AspectRatio.RatioChoice that was chosen.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config;

public interface RatioButtonCallback {

    void chooseRatio(AspectRatio.RatioChoice choice);
}
