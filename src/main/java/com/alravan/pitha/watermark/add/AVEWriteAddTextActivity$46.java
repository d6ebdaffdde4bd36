/*
 * Dialog cancel listener that forwards to the activity's onShadowDialogDismissed, which resets the
 * two tab labels to gray.
 */
package com.alravan.pitha.watermark.add;

import android.content.DialogInterface;

class AVEWriteAddTextActivity$46 implements DialogInterface.OnCancelListener {
    AVEWriteAddTextActivity activity;

    AVEWriteAddTextActivity$46(AVEWriteAddTextActivity watermarkAddTextActivity) {
        this.activity = watermarkAddTextActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.onShadowDialogDismissed(dialogInterface);
    }
}
