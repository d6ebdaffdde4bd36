/*
 * Holds static lookup tables of filter display names, hex color strings and raw resource icon ids.
 * The tables are plain arrays read by index, so arrays meant to pair up must keep the same order
 * and length. Every array is public and non-final, so any caller can replace or change entries.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter;

import com.alravan.pitha.R;

public class FilterTypesName {

    /**
     * Twenty-six #RRGGBB strings, the same count as the FilterTypes constants after NONE.
     */
    public static String color[] = {"#2CFFC0", "#FF5A5A", "#A066FF", "#C5FF65", "#31BAD8", "#FF8B5A", "#2C9AFF", "#66F6FF", "#FF65CB", "#BC7420", "#D766FF", "#FFF965", "#247ba0", "#ffe066", "#173f5f", "#3caea3", "#ed553b", "#6b3074", "#d8e0bb", "#86a3c3", "#f9d1d1", "#a155b9", "#165baa", "#7daad0", "#225564", "#d3a9ab",};
    /**
     * Second palette of the same length; its last fourteen entries equal those of color.
     */
    public static String color1[] = {"#8400ff", "#DD4032", "#ff00bb", "#00a6ff", "#33ff00", "#fffb00", "#ff0000", "#8fc0a9", "#68b0ab", "#4a7c59", "#ff8c61", "#985277", "#247ba0", "#ffe066", "#173f5f", "#3caea3", "#ed553b", "#6b3074", "#d8e0bb", "#86a3c3", "#f9d1d1", "#a155b9", "#165baa", "#7daad0", "#225564", "#d3a9ab",};

    /**
     * Eighteen labels, the same count as vfxIcon, so they line up by index.
     */
    public static String[] names = {"JITTER", "JITTER 2", "LINES", "LINE 2", "VHS", "VHS 2", "SOUL", "DIZZY", "BEAT", "CURVES", "CURVES 2", "NOISE", "NOISE 2", "SHAKE", "SHAKE 2", "OLD TV", "OLD TV 2", "LEAK"};
    public static int vfxIcon[] = {com.alravan.pitha.R.raw.iconfilter1, com.alravan.pitha.R.raw.iconfilter2, com.alravan.pitha.R.raw.iconfilter3, com.alravan.pitha.R.raw.iconfilter4, com.alravan.pitha.R.raw.iconfilter5, com.alravan.pitha.R.raw.iconfilter6, com.alravan.pitha.R.raw.iconfilter7, com.alravan.pitha.R.raw.iconfilter8, com.alravan.pitha.R.raw.iconfilter9, com.alravan.pitha.R.raw.iconfilter10,
            com.alravan.pitha.R.raw.iconfilter11, com.alravan.pitha.R.raw.iconfilter12, com.alravan.pitha.R.raw.iconfilter13, com.alravan.pitha.R.raw.iconfilter14, com.alravan.pitha.R.raw.iconfilter15, com.alravan.pitha.R.raw.iconfilter16, com.alravan.pitha.R.raw.iconfilter17, com.alravan.pitha.R.raw.iconfilter19};

    /**
     * Thirteen icon ids, the same count as Filternames.
     */
    public static int filter_icon[] = {R.raw.icon_filter0, R.raw.icon_filter1, R.raw.icon_filter2, R.raw.icon_filter3, R.raw.icon_filter4, R.raw.icon_filter5, R.raw.icon_filter6, R.raw.icon_filter7, R.raw.icon_filter8, R.raw.icon_filter9, R.raw.icon_filter10, R.raw.icon_filter11, R.raw.icon_filter12};

    /**
     * Twelve labels; index 0 is the no-color entry.
     */
    public static String filter_name_list[] = {"No Color", "Filter_1", "Filter_2", "Filter_3", "Filter_4", "Filter_5", "Filter_6", "Filter_7", "Filter_8", "Filter_9", "Filter_10", "Filter_11"};

    /**
     * Index 0 is NONE, followed by twelve named color filters.
     */
    public static String Filternames[] = {"NONE", "Gingham", "Moon", "Lark", "Aden", "Inkwell", "Clarendon", "Sierra", "Amaro", "Perpetua", "x-pro ll", "Willow", "Husdon",};

}
