/*
 * Keeps a trim range as start and stop times, along with a current position, a file name and
 * message text. The range is valid only when stop is after start. getDuration returns stop minus
 * start as a float, so start 2000 and stop 5000 give 3000. reset zeroes only the range and leaves
 * currentTime, filename and messageText as they are.
 */
package com.alravan.pitha.trim.model;

public class AVEVideoPlayerState {
    private int start = 0;
    private int stop = 0;
    private int currentTime = 0;

    private String filename;
    private String messageText;

    public int getCurrentTime() {
        return currentTime;
    }

    public float getDuration() {
        return (stop - start);
    }

    public String getFilename() {
        return filename;
    }

    public String getMessageText() {
        return messageText;
    }

    public float getStart() {
        return start;
    }

    public int getStop() {
        return stop;
    }

    public boolean isValid() {
        return (stop > start);
    }

    public void reset() {
        stop = 0;
        start = 0;
    }

    public void setCurrentTime(int time) {
        currentTime = time;
    }

    public void setFilename(String fileName) {
        filename = fileName;
    }

    public void setMessageText(String message) {
        messageText = message;
    }

    public void setStart(int time) {
        start = time;
    }

    public void setStop(int time) {
        stop = time;
    }
}
