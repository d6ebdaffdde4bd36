package com.alravan.pitha.cropper;

import com.alravan.pitha.compressor.AVECompressorPreview;

/**
 * Plays, shares or deletes a cropped video: the compressor's preview screen, whose back goes to
 * the rate prompt or My Creation on the Crop tab (1), or plain back when opened from My Creation.
 */
public class AVECropPreviewVideoPlayer extends AVECompressorPreview {

    /**
     * Only the My Creation tab differs from the compressor preview.
     */
    @Override
    protected int myCreationTab() {
        return 1;
    }
}
