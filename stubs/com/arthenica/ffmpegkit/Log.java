// Replacement of FFmpegKit's Log: one line that ffmpeg wrote to stderr.
package com.arthenica.ffmpegkit;

public class Log {

    private final String message;

    /**
     * Takes only the message; the library's Log also carries a session id and a level.
     */
    Log(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
