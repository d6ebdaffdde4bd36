package com.alravan.pitha.watermark.add;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The text editor's colour dialog: the ambilwarna colour picker dialog (hue bar and
 * saturation/value square; OnAmbilWarnaListener gets the colour on OK).
 */
public class AVEAmbilWarnaDialog extends AmbilWarnaDialog {

    /**
     * Adds nothing to AmbilWarnaDialog; color is the colour the picker opens with.
     */
    public AVEAmbilWarnaDialog(Context context, int color, OnAmbilWarnaListener listener) {
        super(context, color, listener);
    }
}
