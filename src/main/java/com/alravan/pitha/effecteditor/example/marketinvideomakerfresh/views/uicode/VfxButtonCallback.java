package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.uicode;

/**
 * Press-and-hold recording of the time-ranged effects: the press starts an effect of the given
 * FilterTypes type, the release ends it.
 */
public interface VfxButtonCallback {
    void startAddEffect(int effectType);

    /**
     * Closes the press of the same effectType; strength is given only on release.
     */
    void endAddEffect(int effectType, float strength);

    void undoEffects();
}
