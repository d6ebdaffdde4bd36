// Replacement of mp4compose's Rotation (com.daasuu.mp4compose): NORMAL = the video's own orientation.
package com.daasuu.mp4compose;

public enum Rotation {
    /**
     * Has only NORMAL; the library's Rotation also has ROTATION_90, ROTATION_180 and ROTATION_270.
     */
    NORMAL
}
