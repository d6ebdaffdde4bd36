/*
 * Fills a 120-float array with up to 20 rectangle records (x start, x end, y start, y end, a
 * randomBetween2 value, a phase), splitting each chosen horizontal strip into cells.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter;

public class SquareGlitch extends BaseRandomGenerator {

    public static float[] generate() {
        int index = 0;

        float[] values = new float[60 * 2];

        for (int strip = 0; strip < 100; strip++) {
            if (Math.random() > 0.5) {
                float startY = strip / 100f;
                float height = (float) randomBetween2(0.1, 0.3);
                float endY = startY + height;

                // Height 0.2 skips 18 rows, so the next strip tried starts 19 rows lower.
                strip += (int) (height * 90);

                for (int line = 0; line < 100; line++) {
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
            // The inner break leaves only the cell loop; this one ends the strip loop once 120
            // floats are written.
            if (index >= values.length) {
                break;
            }
        }
        return values;
    }
}
