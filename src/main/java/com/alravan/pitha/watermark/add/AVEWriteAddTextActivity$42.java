/*
 * Seek-bar listener that sets the activity's horizontal shadow offset dx to progress / 10 on every
 * progress change. It then rebuilds the shadowed image from the static bmap with addShadow and
 * shows it in showimg.
 */
package com.alravan.pitha.watermark.add;

import android.util.Log;
import android.widget.SeekBar;

class AVEWriteAddTextActivity$42 implements SeekBar.OnSeekBarChangeListener {
    AVEWriteAddTextActivity activity;

    AVEWriteAddTextActivity$42(AVEWriteAddTextActivity watermarkAddTextActivity) {
        this.activity = watermarkAddTextActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division gives whole pixels: progress 37 becomes 3, and 0 to 100 maps to 0 to
        // 10.
        this.activity.heightseek = progress / 10;
        AVEWriteAddTextActivity watermarkAddTextActivity = this.activity;
        watermarkAddTextActivity.dx = watermarkAddTextActivity.heightseek;
        AVEWriteAddTextActivity watermarkAddTextActivity2 = this.activity;
        // Reuses the shadow color colorthree, blur 4 and the current dy; the output keeps bmap's
        // own width and height.
        watermarkAddTextActivity2.shadow = watermarkAddTextActivity2.addShadow(AVEWriteAddTextActivity.bmap, AVEWriteAddTextActivity.bmap.getHeight(), AVEWriteAddTextActivity.bmap.getWidth(), this.activity.colorthree, 4, (float) this.activity.dx, (float) this.activity.dy, this.activity.lastfont, true);
        this.activity.showimg.setImageBitmap(this.activity.shadow);
        Log.e("dx", "" + this.activity.dx);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
