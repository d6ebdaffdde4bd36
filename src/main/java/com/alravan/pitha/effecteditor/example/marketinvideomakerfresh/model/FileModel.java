/*
 * Mutable holder for one media file's name, path, duration and a video flag, with plain getters
 * and setters and no checks; unset fields keep Java defaults of null, 0 and false.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model;

public class FileModel {
    boolean video;
    long duration;
    String name;
    String path;

    public long getDuration() {
        return duration;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return video;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
