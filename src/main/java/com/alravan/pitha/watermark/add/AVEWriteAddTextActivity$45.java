/*
 * Click listener that keeps the dialog it was created for. A click passes it to the activity's
 * onShadowDialogCancelled, which grays the labels and dismisses the dialog.
 */
package com.alravan.pitha.watermark.add;

import android.app.Dialog;
import android.view.View;

class AVEWriteAddTextActivity$45 implements View.OnClickListener {
    Dialog dialog;
    AVEWriteAddTextActivity activity;

    AVEWriteAddTextActivity$45(AVEWriteAddTextActivity watermarkAddTextActivity, Dialog dialog) {
        this.activity = watermarkAddTextActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onShadowDialogCancelled(this.dialog, view);
    }
}
