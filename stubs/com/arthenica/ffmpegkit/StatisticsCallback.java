// Replacement of FFmpegKit's StatisticsCallback (4.4/4.5 API), called on the ffmpeg worker thread.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {

    void apply(Statistics statistics);
}
