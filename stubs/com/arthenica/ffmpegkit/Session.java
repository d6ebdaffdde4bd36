// Replacement of FFmpegKit's Session: what the ExecuteCallback reads of a finished ffmpeg run.
package com.arthenica.ffmpegkit;

public interface Session {

    SessionState getState();

    ReturnCode getReturnCode();

    String getLogsAsString();
}
