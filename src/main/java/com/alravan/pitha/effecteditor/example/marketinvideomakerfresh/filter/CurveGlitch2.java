/*
 * Writes the same six-float record layout into 120-float arrays as CurveGlitch, with the same
 * column and row sweep. The two classes differ only in band widths: generate here opens narrow
 * bands of 0.1 to 0.3, so more bands fit across the 100 columns before the array fills.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter;

public class CurveGlitch2 extends BaseRandomGenerator {

    public static float[] generate() {
        int max = 120;
        float[] res = new float[max];
        int index = 0;
        int h = 100;
        int w = 100;

        for (int x = 0; x < w; x++) {
            if (Math.random() > 0.5D) {
                float x1 = x / 100f;
                // Example: w1 = 0.2 at x = 0 gives x1 = 0 and x2 = 0.2, and x jumps to 18, then to
                // 19 after the step.
                float w1 = (float) randomBetween2(0.1, 0.3);
                float x2 = x1 + w1;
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
                        // After this jump y is at least 90, so only one more record at y of 91 or
                        // above can follow in this band.
                        y += 90;
                    }
                    // Checked after every row so a full array ends both loops at once; twenty
                    // records fill it.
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
                // These band widths match the ones in CurveGlitch.generate2.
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
                        // A random row step of 45 to 90 allows up to three records per band.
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
