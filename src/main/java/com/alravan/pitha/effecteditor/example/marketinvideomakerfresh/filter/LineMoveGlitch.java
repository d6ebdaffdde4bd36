/*
 * Fills the same 120-float, six-value band layout as the line glitch, but bands start only in rows
 * 0 to 0.29, are thinner and draw a larger fifth value.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter;

public class LineMoveGlitch extends BaseRandomGenerator {

    public static float[] generate() {
        int index = 0;

        float[] values = new float[60 * 2];
        for (int i = 0; i < 30; i++) {
            if (Math.random() > 0.3) {
                float startY = i / 100f;
                float height = (float) randomBetween2(0.01, 0.02);

                // Truncation makes this 1 or 2: height 0.015 gives (int) 1.65 = 1.
                i += (int) (height * 110);

                values[index++] = 0;
                values[index++] = 1;
                values[index++] = startY;
                values[index++] = startY + height;
                values[index++] = (float) randomBetween2(0.2, 0.4);
                values[index++] = (float) randomBetween2(0, 3);
            }

            if (index >= values.length) {
                break;
            }
        }
        return values;
    }
}
