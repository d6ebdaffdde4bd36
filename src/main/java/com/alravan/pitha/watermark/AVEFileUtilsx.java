/*
 * Reads the screen size from the system display metrics and picks an unused output path in the
 * RemoveLogo folder on external storage by adding a counter suffix to a file name.
 */
package com.alravan.pitha.watermark;

import android.content.res.Resources;
import android.os.Environment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class AVEFileUtilsx {
    public static int Title_index = 0;

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * The name must contain a dot, because base and extension are both cut at the last one.
     */
    public static String getTargetFileName(String name) {
        File file = new File(name);
        String fileName = file.getAbsoluteFile().getName();
        // Existing files in the output folder that share the base name and extension
        String[] names = new File(Environment.getExternalStorageDirectory() + "/RemoveLogo").getAbsoluteFile().list((dir, candidate) -> candidate != null && candidate.startsWith(fileName.substring(0, fileName.lastIndexOf("."))) && candidate.endsWith(fileName.substring(fileName.lastIndexOf("."))));
        // list() returns null when the folder is missing or unreadable, so an empty array stands
        // in and every suffix counts as free.
        List list = Arrays.asList(names != null ? names : new String[0]);
        // Tries base-0.ext, base-1.ext and so on, and returns the first name not already present;
        // with clip.mp4 and an existing clip-0.mp4 the result is the RemoveLogo path of
        // clip-1.mp4.
        int i = 0;
        while (true) {
            StringBuilder sb = new StringBuilder();
            sb.append(fileName.substring(0, fileName.lastIndexOf(".")));
            sb.append("-");
            int next = i + 1;
            sb.append(String.format("%d", Integer.valueOf(i)));
            sb.append(fileName.substring(fileName.lastIndexOf(".")));
            String targetName = sb.toString();
            if (!list.contains(targetName)) {
                return new File(Environment.getExternalStorageDirectory() + "/RemoveLogo", targetName).getAbsolutePath();
            }
            i = next;
        }
    }
}
