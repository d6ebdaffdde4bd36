package com.alravan.pitha;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers for the FFmpeg progress shown while a tool saves its video, and a log wrapper.
 */
public class Util {

    /**
     * The \b keeps "out_time=" from matching, since "_" is a word character. Hours may have any
     * number of digits; seconds may have a fraction.
     */
    private static final Pattern TIME = Pattern.compile("\\btime=(\\d+):(\\d\\d):(\\d\\d(?:\\.\\d+)?)");

    /**
     * Reads "time=HH:MM:SS.xx" from an FFmpeg log line and gives it as a percent (0..100) of
     * totalMs. Lines without a time (and a total of 0) give 0. Example: "time=00:00:01.50" with a
     * total of 3000 ms gives 50.
     */
    public static float calculateProgress(String ffmpegLogLine, float totalMs) {
        // Also avoids dividing by zero.
        if (totalMs <= 0)
            return 0;
        Matcher m = TIME.matcher(ffmpegLogLine);
        if (!m.find())
            return 0;
        // Example: "time=01:02:03.5" gives (3600 + 120 + 3.5) * 1000 = 3,723,500 ms.
        double ms = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000;
        // Capped because FFmpeg can report a time past the expected total.
        return (float) Math.min(100, ms * 100 / totalMs);
    }

    /**
     * Gives timeMs (the position FFmpeg has written) as a whole percent (0..100) of totalMs.
     */
    public static int getProgressPercentage(double timeMs, int totalMs) {
        if (totalMs <= 0)
            return 0;
        // The cast truncates: 49.9 gives 49.
        return (int) Math.min(100, timeMs * 100 / totalMs);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
