/*
 * Singleton dialog click listener that dismisses whichever dialog it is attached to by delegating
 * to AVEPhotoToVideoPreviewActivity.dismissDialog, so one shared instance can serve many dialogs.
 */
package com.alravan.pitha.phototovideo.sample.activityAnim;

public final class AVEPhotoToVideoDismissListener implements android.content.DialogInterface.OnClickListener {
    /**
     * The constructor is private, so this shared instance is the only one; it holds no state,
     * which lets it be reused across dialogs.
     */
    public static final AVEPhotoToVideoDismissListener INSTANCE = new AVEPhotoToVideoDismissListener();

    private AVEPhotoToVideoDismissListener() {
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        AVEPhotoToVideoPreviewActivity.dismissDialog(dialogInterface, i);
    }
}
