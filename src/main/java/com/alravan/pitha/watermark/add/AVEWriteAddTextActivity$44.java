/*
 * Click listener that keeps the dialog it was created for. A click passes that dialog and the
 * clicked view to the activity's onShadowDialogConfirmed, which applies the shadow settings and
 * dismisses it.
 */
package com.alravan.pitha.watermark.add;

import android.app.Dialog;
import android.view.View;

class AVEWriteAddTextActivity$44 implements View.OnClickListener {
    Dialog dialog;
    AVEWriteAddTextActivity activity;

    AVEWriteAddTextActivity$44(AVEWriteAddTextActivity watermarkAddTextActivity, Dialog dialog) {
        this.activity = watermarkAddTextActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onShadowDialogConfirmed(this.dialog, view);
    }
}
