/*
 * Plain holder for one track's name, path and duration text; every field starts null, and each
 * getter returns whatever its matching setter last stored.
 */
package com.alravan.pitha.phototovideo.sample.music_utils;

class AVEMusicInfo {
    private String musciName = null;
    private String musicPath = null;
    /**
     * Duration is kept as display text, not as a number.
     */
    private String musicDuration = null;

    public String getMusicDuration() {

        return musicDuration;
    }

    public String getMusicName() {
        return musciName;
    }

    public String getMusicPath() {
        return musicPath;
    }

    public void setMusicDuration(String musicDuration) {
        this.musicDuration = musicDuration;
    }

    public void setMusicName(String musicName) {
        this.musciName = musicName;
    }

    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }
}
