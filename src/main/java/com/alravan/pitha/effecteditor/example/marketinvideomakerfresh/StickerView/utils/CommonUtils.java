/*
 * Estimates the display length of text, counting characters 1 to 126 as half a unit and every
 * other character as a full unit.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.utils;

public class CommonUtils {

    private static String TAG = "CommonUtils";

    private static final int KEY_PREVENT_TS = -20000;
    private static long lastClickTime;
    private static int lastClickViewId;

    public static long calculateLength(CharSequence sText) {
        double iLen = 0;
        for (int i = 0; i < sText.length(); i++) {
            if (sText.charAt(i) > 0 && sText.charAt(i) < 127) {
                // 半角
                iLen += 0.5;
            } else {
                // 全角
                iLen += 1;
            }
        }
        // Math.round rounds halves up, so "abc" totals 1.5 and returns 2, "ab" plus one CJK
        // character returns 2, and an empty sequence returns 0.
        return Math.round(iLen);
    }
}
