// Replacement of mp4compose's Mp4Composer (com.daasuu.mp4compose.composer), in the form the app
// calls: it hands trim, size and bitrate to the host's ffmpeg (through the FFmpegKit replacement)
// and reports through the Listener. The GL filter is a renderer and is NOT applied.
package com.daasuu.mp4compose.composer;

import android.content.Context;
import android.net.Uri;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.Rotation;
import com.daasuu.mp4compose.filter.GlFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Mp4Composer {

    public interface Listener {
        /** progress 0.0 - 1.0 */
        void onProgress(double progress);

        /** time of the source video written last, in microseconds */
        void onCurrentWrittenVideoTime(long timeUs);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }

    private final Uri srcUri;
    private final String destPath;
    private final Context context;
    private int width, height, bitrate;
    private long trimStartMs, trimEndMs;
    private Listener listener;

    /** logger: not used (the app passes null). */
    public Mp4Composer(Uri srcUri, String destPath, Context context, Object logger) {
        this.srcUri = srcUri;
        this.destPath = destPath;
        this.context = context;
    }

    public Mp4Composer size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public Mp4Composer fillMode(FillMode fillMode) {
        return this;
    }

    public Mp4Composer rotation(Rotation rotation) {
        return this;
    }

    public Mp4Composer videoBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }

    public Mp4Composer filter(GlFilter filter) {
        return this;
    }

    public Mp4Composer trim(long trimStartMs, long trimEndMs) {
        this.trimStartMs = trimStartMs;
        this.trimEndMs = trimEndMs;
        return this;
    }

    public Mp4Composer listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        final File copy;
        // The copy runs on the caller's thread, and an IOException reaches onFailed before start
        // returns. mp4compose instead does all its work, failures included, on its own executor
        // thread.
        try {
            // ffmpeg needs a path: the content Uri (the FileProvider's) is copied to the cache first
            copy = File.createTempFile("mp4composer", ".mp4", context.getCacheDir());
            try (InputStream in = context.getContentResolver().openInputStream(srcUri);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[65536];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            listener.onFailed(e);
            return;
        }
        final long lengthMs = trimEndMs - trimStartMs;
        List<String> args = new ArrayList<>(Arrays.asList("-y", "-ss", seconds(trimStartMs), "-i", copy.getAbsolutePath()));
        if (lengthMs > 0) args.addAll(Arrays.asList("-t", seconds(lengthMs)));
        if (width > 0 && height > 0) {
            args.addAll(Arrays.asList("-vf", "scale=" + width + ":" + height + ":force_original_aspect_ratio=decrease,"
                    + "pad=" + width + ":" + height + ":(ow-iw)/2:(oh-ih)/2,setsar=1"));
        }
        args.addAll(Arrays.asList("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p"));
        // A bitrate that was never set stays 0 and reaches ffmpeg as "-b:v 0". mp4compose instead
        // derives a bitrate from the output size when none is set.
        args.addAll(Arrays.asList("-b:v", String.valueOf(bitrate)));
        args.addAll(Arrays.asList("-c:a", "aac", destPath));
        FFmpegKit.executeAsync(args.toArray(new String[0]), session -> {
            copy.delete();
            ReturnCode returnCode = session.getReturnCode();
            if (returnCode.isSuccess()) {
                listener.onProgress(1);
                listener.onCompleted();
            } else if (returnCode.isCancel()) {
                listener.onCanceled();
            } else {
                listener.onFailed(new IOException("ffmpeg failed: " + lastLine(session.getLogsAsString())));
            }
        }, null, statistics -> {
            if (lengthMs > 0) listener.onProgress(Math.min(1.0, statistics.getTime() / (double) lengthMs));
            listener.onCurrentWrittenVideoTime((trimStartMs + statistics.getTime()) * 1000);
        });
    }

    private static String seconds(long ms) {
        return String.format(java.util.Locale.US, "%.3f", ms / 1000.0);
    }

    private static String lastLine(String logs) {
        return logs.substring(logs.lastIndexOf('\n') + 1);
    }
}
