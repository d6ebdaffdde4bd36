package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.interfaces;

/**
 * Told the selected range of a CrystalRangeSeekbar when the user lets go of a thumb.
 */
public interface OnRangeSeekbarFinalValueListener {

    /**
     * Also called when the gesture is cancelled. Values are Integer or Float, as for valueChanged.
     */
    void finalValue(Number minValue, Number maxValue);
}
