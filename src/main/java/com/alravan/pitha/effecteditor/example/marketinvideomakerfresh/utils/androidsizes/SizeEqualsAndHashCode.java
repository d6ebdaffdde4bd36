/*
 * Shared equality and hashing for ISize types, based only on width and height.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.androidsizes;

class SizeEqualsAndHashCode {

    private SizeEqualsAndHashCode() {}

    public static boolean equals(ISize first, Object o) {
        if (first == o) return true;

        if (o == null || !(o instanceof ISize)) return false;

        ISize second = (ISize) o;

        // Any two ISize objects with matching dimensions are equal here, whatever their classes.
        return first.width() == second.width() && first.height() == second.height();
    }

    public static int hashCode(ISize size) {
        int result = size.width();
        // A size of 2 by 3 hashes to 31*2+3 = 65.
        result = 31 * result + size.height();
        return result;
    }
}
