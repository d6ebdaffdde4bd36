/*
 * Forwards each color change from the AVEColorSeekBar to the activity's onCustomColorChanged,
 * passing the three values through unchanged.
 */
package com.alravan.pitha.watermark.add;

class AVEWriteAddTextActivity$41 implements AVEColorSeekBar.OnColorChangeListener {
    AVEWriteAddTextActivity activity;

    AVEWriteAddTextActivity$41(AVEWriteAddTextActivity watermarkAddTextActivity) {
        this.activity = watermarkAddTextActivity;
    }

    @Override
    public final void onColorChangeListener(int r, int alpha, int color) {
        this.activity.onCustomColorChanged(r, alpha, color);
    }
}
