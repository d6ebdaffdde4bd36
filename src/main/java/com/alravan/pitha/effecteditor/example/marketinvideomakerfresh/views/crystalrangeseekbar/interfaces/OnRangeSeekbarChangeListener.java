package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.interfaces;

/**
 * Told the selected range of a CrystalRangeSeekbar while a thumb is dragged, when the listener is
 * set, and on every apply().
 */
public interface OnRangeSeekbarChangeListener {

    /**
     * Integer values for data type 2, Float values otherwise.
     */
    void valueChanged(Number minValue, Number maxValue);
}
