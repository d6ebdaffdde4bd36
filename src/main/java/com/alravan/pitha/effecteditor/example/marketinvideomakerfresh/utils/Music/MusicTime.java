/*
 * Holds the settings of one music clip: its timeline start and end, file path or Uri, title,
 * color, play range, volume, an on-screen Rect and an optional MediaPlayer. Every field is public
 * and also has a plain getter and setter, so callers may use either.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Music;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;

public class MusicTime {
    /**
     * Both timeline times start at -1, which marks them as unset until setStartTime and setEndTime
     * are called. They are floats, while the playing range below uses ints.
     */
    public float startTime = -1f;
    public float endTime = -1f;
    public String music_path;
    public String music_Title;
    public Uri data;
    public int color = -1;
    /**
     * The playing range also starts at -1, meaning unset.
     */
    public int playingStartTime = -1;
    public int playingEndtime = -1;
    public int volume = 100;
    /**
     * Each instance gets its own Rect, and getRect returns that same object, so changes made
     * through it alter this clip's bounds.
     */
    public Rect rect =new Rect();
    /**
     * Stays null until setMediaPlayer is called.
     */
    public MediaPlayer mediaPlayer;

    public int getColor() {
        return color;
    }

    public float getEndTime() {
        return endTime;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public Uri getMusicURI() {
        return data;
    }

    public String getMusic_Title() {
        return music_Title;
    }

    public String getMusic_path() {
        return music_path;
    }

    public int getPlayingEndtime() {
        return playingEndtime;
    }

    public int getPlayingStartTime() {
        return playingStartTime;
    }

    public Rect getRect() {
        return rect;
    }

    public float getStartTime() {
        return startTime;
    }

    public int getVolume() {
        return volume;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEndTime(float endTime) {
        this.endTime = endTime;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void setMusicURI(Uri data) {
        this.data = data;
    }

    public void setMusic_Title(String music_Title) {
        this.music_Title = music_Title;
    }

    public void setMusic_path(String music_path) {
        this.music_path = music_path;
    }

    public void setPlayingEndtime(int playingEndtime) {
        this.playingEndtime = playingEndtime;
    }

    public void setPlayingStartTime(int playingStartTime) {
        this.playingStartTime = playingStartTime;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setStartTime(float startTime) {
        this.startTime = startTime;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
