/*
 * Keeps one static list of sticker Views, shared across the whole process.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Sticker;

import android.view.View;

import java.util.ArrayList;

public class StickerFinal {
    public static ArrayList<View> mViewsFinalList = new ArrayList<>();
}
