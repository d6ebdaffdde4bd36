/*
 * Keeps playback and selection state in static fields that the music adapter reads and replaces
 * directly.
 */
package com.alravan.pitha.phototovideo.sample.music_utils;

import android.media.MediaPlayer;
import android.net.Uri;

public class AVEUtils {

    public static MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * -1 until a row is played or selected; after that, the adapter position within the shown
     * list.
     */
    public static int pos_playing_music = -1;
    public static String playing_music_name = null;
    public static int seekPos = 0;
    public static String selectedMusicFileName = null;
    public static String inputMusicFile;
    public static boolean isDefaultMusic = true;
    public static Uri cropped_uri = null;
    public static int selected_music = 0;
}
