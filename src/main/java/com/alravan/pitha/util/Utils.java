/*
 * Converts millisecond durations and byte counts into display strings, and reads media duration
 * and title through MediaMetadataRetriever. The getDurationInFormat overloads chain a duration
 * read into formatTimeUnit. Each retriever helper turns any exception into a default value instead
 * of throwing.
 */
package com.alravan.pitha.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class Utils {


    /**
     * Always yields hours, minutes and seconds, each padded to two digits, so 3723000 ms gives
     * "01:02:03". Minutes and seconds subtract the whole larger units already counted, which keeps
     * them within 0 to 59, while hours are not capped.
     */
    public static String ffmpegTimeFormat(long millis) {
        return String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Unlike ffmpegTimeFormat, the hour field is dropped when it is zero, so 65000 ms gives
     * "01:05" and 3723000 ms gives "01:02:03".
     */
    public static String formatTimeUnit(long millis) {
        long second = (millis / 1000) % 60;
        long minute = (millis / (1000 * 60)) % 60;
        long hour = (millis / (1000 * 60 * 60));

        StringBuilder time = new StringBuilder();

        // Handle hour
        if (hour == 0) {
            time.append(""); // Don't show hours if zero
        } else if (hour < 10) {
            time.append(String.valueOf("0" + hour)).append(":"); // Pad single-digit hours with "0"
        } else {
            time.append(String.valueOf(hour)).append(":");
        }
        if (minute == 0) {
            time.append("00");
        } else if (minute < 10) {
            time.append(String.valueOf("0" + minute));
        } else {
            time.append(String.valueOf(minute));
        }
        time.append(":");

        if (second == 0) {
            time.append("00");
        } else if (second < 10) {
            time.append(String.valueOf("0" + second));
        } else {
            time.append(String.valueOf(second));
        }

        return time.toString();
    }


    /**
     * Returns the duration in milliseconds, or 0 when the file can't be read or has no parseable
     * duration, because Long.parseLong throws on null or non-numeric text and the catch swallows
     * it.
     */
    public static long getDuration(File file) {
        long duration = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());
            String out = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.parseLong(out);
        } catch (Exception ignored) {
        }
        return duration;
    }

    /**
     * Same contract as getDuration, with the source given as a Uri opened through the context; any
     * failure also yields 0.
     */
    public static long getDurationFromURI(Context context, Uri file) {
        long duration = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, file);
            String out = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = Long.parseLong(out);
        } catch (Exception ignored) {
        }
        return duration;
    }

    public static String getDurationInFormat(Context context, Uri file) {
        return Utils.formatTimeUnit(getDurationFromURI(context, file));
    }

    public static String getDurationInFormat(File file) {
        return Utils.formatTimeUnit(getDuration(file));
    }

    /**
     * Anything under 1 MB is shown in KB, including sizes under 1 KB, so 512 bytes gives "0.50 KB"
     * and 1572864 bytes gives "1.50 MB". Sizes of 1 TB or more return an empty string.
     */
    public static String getFileSize(File file) {
        float fileSize = file.length();
        float KB = 1024;
        float MB = KB * KB;
        float GB = KB * KB * KB;
        float TB = KB * KB * KB * KB;
        DecimalFormat format = new DecimalFormat("0.00");

        if (fileSize < MB) {
            return format.format(fileSize / KB) + " KB";
        } else if (fileSize < GB) {
            return format.format(fileSize / MB) + " MB";
        } else if (fileSize < TB) {
            return format.format(fileSize / GB) + " GB";
        } else {
            return "";
        }
    }

    /**
     * Falls back to "AudioFile.mp3" only when the retriever throws; on success, whatever
     * extractMetadata returns is passed through unchanged.
     */
    public static String getTitleFromURI(Context context, Uri file) {
        String title = "";
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, file);
            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
        } catch (Exception ignored) {
            title = "AudioFile.mp3";
        }
        return title;
    }

}
