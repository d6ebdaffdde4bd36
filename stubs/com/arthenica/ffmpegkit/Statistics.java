// Replacement of FFmpegKit's Statistics: the `time=` of an ffmpeg progress line, in milliseconds.
package com.arthenica.ffmpegkit;

public class Statistics {

    private final int time;

    /**
     * Holds only the time; the library's Statistics also carries frame number, fps, size, bitrate
     * and speed.
     */
    Statistics(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
