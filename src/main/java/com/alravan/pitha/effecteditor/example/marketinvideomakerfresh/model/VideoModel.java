/*
 * Mutable record for a media folder or file: its list of video paths, bucket id, folder name and
 * path, file name, duration and a video flag, reached through getters and setters with no checks.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model;

import java.util.ArrayList;

public class VideoModel {
    ArrayList<String> videoPaths;
    String bucketId;
    long duration;
    String folderPath;
    String folderName;
    boolean video;
    String nameFile;



    /**
     * Returns the stored list itself, the same reference the setter saved, so changes made through
     * either side are shared.
     */
    public ArrayList<String> getAl_videoPath ()
    {
        return this.videoPaths;
    }

    public String getBucketId() {
        return bucketId;
    }

    public long getDuration() {
        return duration;
    }

    public String getFolder_path ()
    {
        return this.folderPath;
    }

    public String getNameFile() {
        return this.nameFile;
    }

    /**
     * Reads folderName, while getFolder_path reads folderPath.
     */
    public String getStr_folder ()
    {
        return this.folderName;
    }

    public boolean isVideo() {
        return video;
    }

    public void setAl_vieoPath (ArrayList<String> al_vieoPath)
    {
        this.videoPaths = al_vieoPath;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFolder_path (String folder_path)
    {
        this.folderPath = folder_path;
    }

    public void setNameFile(String nameFile) {
        this.nameFile = nameFile;
    }

    public void setStr_folder (String str_folder)
    {
        this.folderName = str_folder;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
