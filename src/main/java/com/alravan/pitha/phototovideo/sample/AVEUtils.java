package com.alravan.pitha.phototovideo.sample;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Shared helpers of the photo-to-video screens.
 */
public class AVEUtils {

    /** Folder of the temporary photos (picked copies and edits); the preview empties it. */
    public static String APP_DRIECTORY_TEMP;

    /** Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult as 1010. */
    public static void checkAllPermission(Activity activity, String[] permissions) {
        // The 1010 here must match the request code the activity checks; change both together.
        ActivityCompat.requestPermissions(activity, permissions, 1010);
    }
}
