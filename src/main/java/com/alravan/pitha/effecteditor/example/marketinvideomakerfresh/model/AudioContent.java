/*
 * Lists the files in the app's internal resources/music folder as AudioItem entries, stored in an
 * ordered list and in a map keyed by absolute path; loadMusicList clears the list, reads the
 * folder and adds one entry per file through addItem.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AudioContent {
    public Map<String, AudioItem> ITEM_MAP = new HashMap<String, AudioItem>();
    public ArrayList<AudioItem> items = new ArrayList<AudioItem>();

    private void addItem(AudioItem item) {
        this.items.add(item);
        // A second item with the same path replaces the map entry while the list keeps both.
        this.ITEM_MAP.put(item.path, item);
    }

    public class AudioItem {
        public Uri uri;
        public String title;
        public String path;
        public String artist;
        /**
         * Starts as an empty string; nothing here fills it.
         */
        public String length = "";
        public String type;

        public AudioItem(String path, String title, String artist, String type, Uri uri) {
            this.path = path;
            this.title = title;
            this.artist = artist;
            this.type = type;
            this.uri = uri;
        }

        @Override
        public String toString() {
            return this.title;
        }
    }

    public void loadMusicList(Context mContext) {

        items.clear();
        File dir = new File(mContext.getFilesDir().getAbsolutePath() + "/resources/music");
        File[] savedMusic = dir.listFiles();
        // listFiles() returns null when the music folder does not exist yet
        if (savedMusic == null) {
            return;
        }

        for (int i = 0; i < savedMusic.length; i++) {
            // Artist is left empty and type is always "local"; the file name, extension included,
            // becomes the title.
            this.addItem(new AudioItem(savedMusic[i].getAbsolutePath(), savedMusic[i].getName(), "", "local", Uri.fromFile(savedMusic[i])));
        }
    }
}
