// Replacement of FFmpegKit's ReturnCode: ffmpeg's exit value; 255 stands for a run ended by FFmpegKit.cancel.
package com.arthenica.ffmpegkit;

public class ReturnCode {

    static final int SUCCESS = 0;
    static final int CANCEL = 255;

    private final int value;

    ReturnCode(int value) {
        this.value = value;
    }

    public boolean isSuccess() {
        return value == SUCCESS;
    }

    public boolean isCancel() {
        return value == CANCEL;
    }

    public boolean isError() {
        return value != SUCCESS && value != CANCEL;
    }
}
