/*
 * Keeps one static list of MusicTime entries, shared across the whole process.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Music;

import java.util.ArrayList;

public class MusicList {
    public static ArrayList<MusicTime> musicFinal = new ArrayList<>();
}
