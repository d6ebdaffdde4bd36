/*
 * Fills 120-float arrays with random six-float records: row start and end, column start and end,
 * then two random values. Each method walks 100 columns and at random opens a band of columns. It
 * then walks 100 rows and writes records until the array is full. Slots that are never written
 * stay zero.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter;

public class CurveGlitch extends BaseRandomGenerator {

    public static float[] generate() {
        int max = 120;
        float[] res = new float[max];
        int index = 0;
        int h = 100;
        int w = 100;

        for (int x = 0; x < w; x++) {
            if (Math.random() > 0.5D) {
                float x1 = x / 100f;
                float w1 = (float) randomBetween2(0.3, 0.6);
                float x2 = x1 + w1;
                // Skips the columns the band covers: w1 = 0.4 at x = 10 gives x1 = 0.1 and x2 =
                // 0.5, and moves x to 46, then to 47 after the loop step.
                x += (int) (90 * w1);
                for (int y = 0; y < h; y++) {
                    if (Math.random() > 0.5D) {
                        float y1 = y / 100f;
                        float y2 = y1 + 1;
                        res[(index++)] = y1;
                        res[(index++)] = y2;
                        res[(index++)] = x1;
                        res[(index++)] = x2;
                        res[(index++)] = (float) randomBetween2(0.01D, 0.05D);
                        res[(index++)] = (float) randomBetween2(0.0D, 1.0D);
                        // A jump of 90 rows allows at most two records per band, for example at y
                        // = 0 and y = 91.
                        y += 90;
                    }
                    // Each record is six floats and 120 divides by six, so index stops at exactly
                    // 120 and no write runs past the end.
                    if (index >= max) {
                        break;
                    }
                }
            }

            if (index >= max) {
                break;
            }
        }
        return res;
    }

    public static float[] generate2() {
        int max = 120;
        float[] res = new float[max];
        int index = 0;
        int h = 100;
        int w = 100;

        for (int x = 0; x < w; x++) {
            if (Math.random() > 0.5D) {
                float x1 = x / 100f;
                // Wider bands than generate: x2 can reach nearly 2.
                float w1 = (float) randomBetween2(0.5, 1.0);
                float x2 = x1 + w1;
                x += (int) (90 * w1);
                for (int y = 0; y < h; y++) {
                    if (Math.random() > 0.5D) {
                        float y1 = (float) (y / 100f);
                        float h1 = (float) randomBetween2(0.5, 1.0);
                        float y2 = y1 + h1;
                        res[(index++)] = y1;
                        res[(index++)] = y2;
                        res[(index++)] = x1;
                        res[(index++)] = x2;
                        res[(index++)] = (float) randomBetween2(0.5D, 1.0D);
                        res[(index++)] = (float) randomBetween2(0.0D, 3.0D);
                        // The compound assignment truncates to int, so h1 from 0.5 to 1.0 skips 45
                        // to 90 rows; with h1 = 0.5 records land at y = 0, 46 and 92.
                        y += 90 * h1;
                    }
                    if (index >= max) {
                        break;
                    }
                }
            }

            if (index >= max) {
                break;
            }
        }
        return res;
    }


}
