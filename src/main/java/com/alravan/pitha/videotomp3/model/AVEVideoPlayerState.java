/*
 * Holds one player session's state: a current time, a filename, a message text and a start/stop
 * range. The range gives the duration and the validity check, and nothing here keeps start below
 * stop.
 */
package com.alravan.pitha.videotomp3.model;

public class AVEVideoPlayerState {
    private int currentTime = 0;
    private String filename;
    private String messageText;
    private int start = 0;
    private int stop = 0;

    public int getCurrentTime() {
        return this.currentTime;
    }

    /**
     * Start 2000 and stop 5000 give 3000, and an inverted range gives a negative value, so callers
     * check isValid first.
     */
    public int getDuration() {
        return this.stop - this.start;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getMessageText() {
        return this.messageText;
    }

    public int getStart() {
        return this.start;
    }

    public int getStop() {
        return this.stop;
    }

    public boolean isValid() {
        return this.stop > this.start;
    }

    /**
     * Clears only the range, so current time, filename and message text survive a reset.
     */
    public void reset() {
        this.stop = 0;
        this.start = 0;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }
}
