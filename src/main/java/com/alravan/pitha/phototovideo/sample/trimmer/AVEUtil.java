/*
 * Converts seconds to frames at rate numerator/denominator; for non-negative values adding 0.5
 * before truncating rounds, so 1.02 s at 30000/1001 gives 31.
 */
package com.alravan.pitha.phototovideo.sample.trimmer;

public class AVEUtil {

    public static int secondsToFrames(double seconds, int numerator, int denominator) {
        return (int) (1.0 * seconds * numerator / denominator + 0.5);
    }
}
