/*
 * Seek-bar listener that sets the activity's vertical shadow offset dy to progress / 10 on every
 * progress change. It then rebuilds the shadowed image from the static bmap with addShadow and
 * shows it in showimg.
 */
package com.alravan.pitha.watermark.add;

import android.util.Log;
import android.widget.SeekBar;

class AVEWriteAddTextActivity$43 implements SeekBar.OnSeekBarChangeListener {
    AVEWriteAddTextActivity activity;

    AVEWriteAddTextActivity$43(AVEWriteAddTextActivity watermarkAddTextActivity) {
        this.activity = watermarkAddTextActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division gives whole pixels: progress 58 becomes 5, and 0 to 100 maps to 0 to
        // 10.
        this.activity.widthseek = progress / 10;
        AVEWriteAddTextActivity watermarkAddTextActivity = this.activity;
        watermarkAddTextActivity.dy = watermarkAddTextActivity.widthseek;
        AVEWriteAddTextActivity watermarkAddTextActivity2 = this.activity;
        // Reuses the shadow color colorthree, blur 4 and the current dx; the output keeps bmap's
        // own width and height.
        watermarkAddTextActivity2.shadow = watermarkAddTextActivity2.addShadow(AVEWriteAddTextActivity.bmap, AVEWriteAddTextActivity.bmap.getHeight(), AVEWriteAddTextActivity.bmap.getWidth(), this.activity.colorthree, 4, (float) this.activity.dx, (float) this.activity.dy, this.activity.lastfont, true);
        this.activity.showimg.setImageBitmap(this.activity.shadow);
        Log.e("dy", "" + this.activity.dy);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
