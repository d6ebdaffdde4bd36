// Replacement of FFmpegKit's SessionState: where an ffmpeg run is (FAILED = ffmpeg could not be started).
package com.arthenica.ffmpegkit;

public enum SessionState {
    CREATED, RUNNING, FAILED, COMPLETED
}
