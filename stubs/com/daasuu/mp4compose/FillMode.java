// Replacement of mp4compose's FillMode (com.daasuu.mp4compose), as the app's copy names it:
// NOSCALE leaves the fitting to the filter; without a GL renderer Mp4Composer fits the whole
// video into the output size and pads the rest black.
package com.daasuu.mp4compose;

public enum FillMode {
    NOSCALE
}
