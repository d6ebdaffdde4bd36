package com.alravan.pitha.phototovideo.sample;

/**
 * One device track in the music list: display name, file path and formatted duration.
 */
public class AVEMusicModel {

    private String name;
    private String path;
    private String duration;

    /**
     * Leaves name, path and duration null.
     */
    public AVEMusicModel() {
    }

    public AVEMusicModel(String name, String path, String duration) {
        this.name = name;
        this.path = path;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getDuration() {
        return duration;
    }
}
