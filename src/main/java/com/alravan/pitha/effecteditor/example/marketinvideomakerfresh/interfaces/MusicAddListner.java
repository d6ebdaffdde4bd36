/*
 * Callback that delivers an audio Uri together with its title.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces;

import android.net.Uri;

public interface MusicAddListner {
    public void musicAdd(Uri uri, String title);
}
