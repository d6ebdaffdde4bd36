package com.alravan.pitha.watermark.add;

/**
 * State shared by the watermark screens.
 */
public class AVEUtils {

    /** Set once the watermark overlay image has been written for FFmpeg. */
    public static boolean appflg;
}
