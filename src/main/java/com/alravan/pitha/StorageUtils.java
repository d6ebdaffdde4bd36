package com.alravan.pitha;

import android.content.Context;

import java.io.File;

/**
 * Gives the folders the app writes its videos, photos and temporary files to. They lie in the
 * app's own external files folder (or its internal files folder when no external storage is
 * mounted), so no storage permission is needed to write them.
 */
public class StorageUtils {

    private final Context context;

    public StorageUtils(Context context) {
        this.context = context;
    }

    /**
     * Joins relativeDir to the app's base folder and creates the folder. Leading, trailing and
     * doubled slashes are allowed: "/QuickVideoEditor/Crop", "QuickVideoEditor/Crop" and
     * "/QuickVideoEditor/Crop/" all give the same folder. Never null.
     */
    public File getPackageStorageDir(String relativeDir) {
        // Null when shared storage is not mounted; the internal folder is used instead.
        File base = context.getExternalFilesDir(null);
        if (base == null)
            base = context.getFilesDir();
        // File(parent, child) resolves a child with leading, trailing or doubled slashes against
        // base.
        File dir = new File(base, relativeDir);
        // The result is ignored. It is false both on failure and when the folder already exists,
        // so a caller can check exists().
        dir.mkdirs();
        return dir;
    }
}
