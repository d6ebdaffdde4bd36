/*
 * Callback that passes a clicked filter item's list position together with its FilterRender.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces;

import com.alravan.pitha.effecteditor.ezandroid.ezfilter.core.FilterRender;

public interface GlitchArtVideoPhoto_ItemfilterclickInterface {
    void onfilterClick(int position, FilterRender filterRender);
}
