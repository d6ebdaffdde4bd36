/*
 * Plain public-field holder for a video's name, id, two path strings and a bitmap that starts
 * null.
 */
package com.alravan.pitha.watermark.add;

import android.graphics.Bitmap;

public class AVEWriteVideoData {
    public String videoName;
    public long videoId;
    public String videoPath;
    public String thvideoPath;
    public Bitmap bmp = null;

}
