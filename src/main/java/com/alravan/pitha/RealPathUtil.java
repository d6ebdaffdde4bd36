package com.alravan.pitha;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a video Uri (a file Uri, a plain path or a MediaStore Uri) into a file path the player
 * and FFmpeg can open.
 */
public class RealPathUtil {

    /**
     * Gives the file path behind uri, or null when no path is known for it.
     */
    public static String getRealPath(Context context, Uri uri) {
        // A plain path such as "/sdcard/x.mp4" parses to a Uri with no scheme; its path is that
        // string itself.
        if (uri.getScheme() == null || "file".equals(uri.getScheme()))
            return uri.getPath();
        if ("content".equals(uri.getScheme()))
            return getDataColumn(context, uri);
        // Any other scheme, such as http, has no local file.
        return null;
    }

    /** Reads the DATA column (the file path) of the first row behind uri. */
    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // The cursor is closed on every exit; a null cursor or an empty result gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
