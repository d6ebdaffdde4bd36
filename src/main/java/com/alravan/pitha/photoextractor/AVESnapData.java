/*
 * Holds one snapshot's image location as a string, which AVESnapAdapter reads through getSnapimg.
 */
package com.alravan.pitha.photoextractor;

public class AVESnapData {
    String snapimg;

    public String getSnapimg() {
        return snapimg;
    }

    public void setSnapimg(String snapimg) {
        this.snapimg = snapimg;
    }
}
