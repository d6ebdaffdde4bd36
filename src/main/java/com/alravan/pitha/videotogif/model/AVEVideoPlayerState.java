/*
 * Holds a player's chosen file, a message text, a start/stop range and a current position, all set
 * from outside through setters; the range counts as valid only when stop is greater than start,
 * and reset clears just the range.
 */
package com.alravan.pitha.videotogif.model;

/**
 * AVEVideoPlayerState
 *
 * Holder class for current state of our video player
 */
public class AVEVideoPlayerState {

    private String  filename    = null;
    private String  messageText = null;
    private int     start       = 0;
    private int     stop        = 0;
    private int     currentTime = 0;


    //------------------------------------------------------------------------------
    // GETTERS & SETTERS
    //------------------------------------------------------------------------------
    public int     getCurrentTime()  { return currentTime; }
    /**
     * Not clamped: with start 500 and stop 200 this returns -300, so callers should check isValid
     * first.
     */
    public int     getDuration()     { return stop-start;     }
    public String  getFilename()     { return filename; }
    public String  getMessageText()  { return messageText; }
    public int     getStart()        { return start; }
    public int     getStop()         { return stop;  }

    public boolean isValid()
    {
        return (stop > start);
    }

    /**
     * Leaves filename, messageText and currentTime unchanged; afterwards isValid is false because
     * 0 > 0 fails.
     */
    public void reset()
    {
        stop  = 0;
        start = 0;
    }

    public void setCurrentTime(int currentTime) { this.currentTime = currentTime; }
    public void setFilename(String filename) { this.filename = filename; }
    public void setMessageText(String message)  { this.messageText  = message; }
    public void setStart(int start) { this.start = start; }
    public void setStop(int stop)   { this.stop  = stop;  }

}
