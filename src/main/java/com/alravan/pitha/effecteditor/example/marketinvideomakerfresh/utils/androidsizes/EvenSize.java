/*
 * Wraps another ISize and rounds each of its dimensions down to an even number. The wrapped size
 * is read again on every call, and equality compares only the resulting width and height.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.androidsizes;

public class EvenSize implements ISize {
    private final ISize origin;

    public EvenSize(ISize origin) {
        this.origin = origin;
    }

    @Override public int width() {
        final  int width = origin.width();
        // An odd value drops by one, so 1081 becomes 1080. Java's remainder keeps the sign, so -3
        // becomes -4.
        if(width%2!=0) {
            return width -1;
        } else {
            return width;
        }
    }

    @Override public int height() {
        final  int height = origin.height();
        if(height%2!=0) {
            return height -1;
        } else {
            return height;
        }
    }

    @Override public boolean equals(Object o) {
        return SizeEqualsAndHashCode.equals(this, o);
    }

    @Override public int hashCode() {
        return SizeEqualsAndHashCode.hashCode(this);
    }
}
