/*
 * Two variants of the rectangle glitch, writing the same six-float records into a 120-float array.
 * generate scans strips and cells in steps of 10 with heights 0.1 to 0.3 and widths 0.3 to 0.5;
 * generate2 scans in steps of 1 but uses sizes from 0.5 to 1, so its bands are few and large.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter;

public class SquareGlitch2 extends BaseRandomGenerator {

    public static float[] generate() {
        int index = 0;

        float[] values = new float[60 * 2];

        // The skip and the step add up: height 0.2 skips 18, plus 10, so the next strip tried is
        // 28 rows lower.
        for (int strip = 0; strip < 100; strip += 10) {
            if (Math.random() > 0.5) {
                float startY = strip / 100f;
                float height = (float) randomBetween2(0.1, 0.3);
                float endY = startY + height;

                strip += (int) (height * 90);

                for (int line = 0; line < 100; line += 10) {
                    if (Math.random() > 0.5) {
                        float stripStartX = line / 100f;
                        float stripWidth = (float) randomBetween2(0.3, 0.5);

                        values[index++] = stripStartX;
                        values[index++] = stripStartX + stripWidth;
                        values[index++] = startY;
                        values[index++] = endY;
                        float phase = (float) randomBetween2(0, 3);
                        values[index++] = (float) randomBetween2(0.05, 0.2);
                        values[index++] = phase;

                        line += (stripWidth * 90);

                    }
                    if (index >= values.length) {
                        break;
                    }
                }
            }
            if (index >= values.length) {
                break;
            }
        }
        return values;
    }


    public static float[] generate2() {
        int index = 0;

        float[] values = new float[60 * 2];

        for (int strip = 0; strip < 100; strip ++) {
            if (Math.random() > 0.5) {
                float startY = strip / 100f;
                float height = (float) randomBetween2(0.5, 1);
                float endY = startY + height;

                // With height at least 0.5 this skips at least 45 rows, so at most three strips
                // fit below 100: the earliest possible starts are 0, 46 and 92.
                strip += (int) (height * 90);

                for (int line = 0; line < 100; line ++) {
                    if (Math.random() > 0.5) {
                        float stripStartX = line / 100f;
                        float stripWidth = (float) randomBetween2(0.5, 1);

                        values[index++] = stripStartX;
                        values[index++] = stripStartX + stripWidth;
                        values[index++] = startY;
                        values[index++] = endY;
                        values[index++] = (float) randomBetween2(0.5, 1);
                        values[index++] = (float) randomBetween2(0, 3);
                        // A width of at least 0.5 likewise limits each strip to three cells.
                        line += (stripWidth * 90);

                    }
                    if (index >= values.length) {
                        break;
                    }
                }
            }
            if (index >= values.length) {
                break;
            }
        }
        return values;
    }
}
