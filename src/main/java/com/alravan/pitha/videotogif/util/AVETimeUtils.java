/*
 * Turns a millisecond count into a clock string by taking off whole hours, then whole minutes,
 * then whole seconds with integer division.
 */
package com.alravan.pitha.videotogif.util;

/**
 * AVETimeUtils
 *
 * Utility class that provides a collection of static time related helper functions
 */
public class AVETimeUtils {

    public class MilliSeconds
    {
        public final static int ONE_SECOND = 1000;
        public final static int ONE_MINUTE = 60000;
        public final static int ONE_HOUR   = 3600000;
    }


    //------------------------------------------------------------------------------
    // METHODS
    //------------------------------------------------------------------------------
    public static String toFormattedTime(int ms)
    {
        // Example: 3725000 ms gives 1 hour and leaves 125000, then 2 minutes and leaves 5000, then
        // 5 seconds, so "01:02:05"; leftover milliseconds are dropped.
        int hours   = ms/MilliSeconds.ONE_HOUR;
        ms          = ms-(hours*MilliSeconds.ONE_HOUR);
        int mins    = ms/MilliSeconds.ONE_MINUTE;
        ms          = ms-(mins*MilliSeconds.ONE_MINUTE);
        int secs    = ms/MilliSeconds.ONE_SECOND;
        String time;
        // Hours appear only when nonzero, so 65000 ms gives "01:05".
        if (hours > 0) {
            time = String.format("%02d:%02d:%02d", hours, mins, secs);
        } else {
            time = String.format("%02d:%02d", mins, secs);
        }
        return time;
    }

}
