package com.alravan.pitha;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a video Uri (a file Uri, a plain path, a MediaStore Uri or a document Uri of the
 * system picker) into a file path the player and FFmpeg can open.
 */
public class RealPathUtil {

    /**
     * Gives the file path behind uri, or null when no path is known for it.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme()))
            return uri.getPath();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids look like "primary:Movies/a.mp4", "video:42" or "raw:/storage/a.mp4".
            String[] id = DocumentsContract.getDocumentId(uri).split(":", 2);
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    return "primary".equalsIgnoreCase(id[0]) && id.length > 1
                            ? Environment.getExternalStorageDirectory() + "/" + id[1] : null;
                case "com.android.providers.downloads.documents":
                    if ("raw".equals(id[0]) && id.length > 1)
                        return id[1];
                    return null;
                case "com.android.providers.media.documents":
                    if (id.length < 2)
                        return null;
                    Uri table = "image".equals(id[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "audio".equals(id[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    return getDataColumn(context, ContentUris.withAppendedId(table, Long.parseLong(id[1])));
                default:
                    return null;
            }
        }
        if ("content".equals(uri.getScheme()))
            return getDataColumn(context, uri);
        return null;
    }

    /** Reads the DATA column (the file path) of the first row behind uri. */
    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(0);
        } catch (Exception e) {
            // a provider without a DATA column
        }
        return null;
    }
}
