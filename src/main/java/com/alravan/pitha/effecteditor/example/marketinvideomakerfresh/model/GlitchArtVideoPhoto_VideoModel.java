/*
 * Mutable list item for a video with a path, a duration string and a selection flag; equality
 * depends on the path alone.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model;

public class GlitchArtVideoPhoto_VideoModel {
    boolean selected;
    String duration;
    String videopath;

    /**
     * Delegates to the other constructor, so a new item starts unselected.
     */
    public GlitchArtVideoPhoto_VideoModel(){
        this(false);
    }
    public GlitchArtVideoPhoto_VideoModel(boolean selected) {
        this.selected=selected;
    }
    public String getDuration() {
        return duration;
    }

    public String getVideopath() {
        return videopath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof GlitchArtVideoPhoto_VideoModel)) return false;
        // Selection and duration are ignored, and a null path on the other object throws
        // NullPointerException.
        return ((GlitchArtVideoPhoto_VideoModel)obj).getVideopath().equals(getVideopath());
    }

}
