/*
 * Fills a 120-float array with up to 20 six-float band records: x 0 to 1, start y, end y, then two
 * values from randomBetween2; slots left unfilled stay zero.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter;

public class LineGlitch extends BaseRandomGenerator {

    public static float[] generate() {
        float[] values = new float[60 * 2];

        int index = 0;
        for (int i = 0; i < 100; i++) {
            if (Math.random() > 0.1) {
                float startY = i / 100f;
                float height = (float) randomBetween2(0.01, 0.04);

                // Skips the rows a band covers: height 0.0375 adds (int) 7.5 = 7, so the next row
                // tried is 8 further on.
                i += (int) (height * 200);

                values[index++] = 0;
                values[index++] = 1;
                values[index++] = startY;
                values[index++] = startY + height;
                values[index++] =  (float) randomBetween2(0.01, 0.03);
                values[index++] =  (float) randomBetween2(0, 3);
            }
            if (index >= values.length) {
                break;
            }
        }
        return values;
    }
}
