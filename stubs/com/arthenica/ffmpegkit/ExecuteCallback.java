// Replacement of FFmpegKit's ExecuteCallback (4.4/4.5 API), called on the ffmpeg worker thread.
package com.arthenica.ffmpegkit;

public interface ExecuteCallback {

    void apply(Session session);
}
