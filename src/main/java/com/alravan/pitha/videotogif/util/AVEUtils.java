package com.alravan.pitha.videotogif.util;

import android.content.Context;

import com.alravan.pitha.videotogif.view.AVEVideoData;

import java.util.ArrayList;

/**
 * AVEUtils
 *
 * Holder of shared static state: context, selected movie and video list
 */
public class AVEUtils {

    /**
     * Shared static fields; every screen that reads or writes them sees the same values.
     */
    public static Context c = null;
    public static String scaryMoviePath;
    public static String scaryMovieName;

    public static ArrayList<AVEVideoData> videoList =  new ArrayList<AVEVideoData>();

}
