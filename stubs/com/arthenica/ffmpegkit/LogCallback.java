// Replacement of FFmpegKit's LogCallback (4.4/4.5 API), called on the ffmpeg worker thread.
package com.arthenica.ffmpegkit;

public interface LogCallback {

    void apply(Log log);
}
