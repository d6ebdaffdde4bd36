/*
 * Maps each aspect ratio choice to a fixed output resolution whose shorter side is 720 px. For
 * example, r_16_9 gives 1280x720 and r_4_5 gives 720x900. The r_ori choice matches no size case,
 * so the starting 1x1 value is returned for it.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config;

import android.util.Size;

public class AspectRatio {
    public static Size getResolution(RatioChoice choice) {
        Size mSize = new Size(1, 1);
        switch (choice) {
            case r_ori:
                break;
            case r_1_1:
                mSize = new Size(720, 720);
                break;
            case r_16_9:
                mSize = new Size(1280, 720);
                break;
            case r_9_16:
                mSize = new Size(720, 1280);
                break;
            case r_4_3:
                mSize = new Size(960, 720);
                break;
            case r_3_4:
                mSize = new Size(720, 960);
                break;
            case r_4_5:
                mSize = new Size(720, 900);
                break;
        }
        return mSize;
    }

    /**
     * The type values 0 to 6 follow declaration order, so they equal each constant's ordinal.
     */
    public enum RatioChoice {

        r_ori(0),
        r_1_1(1),
        r_16_9(2),
        r_9_16(3),
        r_4_3(4),
        r_3_4(5),
        r_4_5(6);

        private final int type;

        RatioChoice(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
