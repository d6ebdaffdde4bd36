package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.uicode;

/**
 * Receives the colour filter picked in the filter list; the id is the row position, 0 being
 * "No Color".
 */
public interface FilterButtonCallback {
    /**
     * Called with the clicked row's position, so ids follow the list's order.
     */
    void changeFilter(int FilterType_id);
}
