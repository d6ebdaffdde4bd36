/*
 * A plain record of one video's name, URI, two paths, a bitmap and an id, kept in public fields.
 */
package com.alravan.pitha.videotogif.view;

import android.graphics.Bitmap;
import android.net.Uri;

public class AVEVideoData {

    public String videoName;
    public Uri videouri;
    public String videoPath;
    public String thvideoPath;
    public Bitmap bmp;
    public long videoId;
    
}
