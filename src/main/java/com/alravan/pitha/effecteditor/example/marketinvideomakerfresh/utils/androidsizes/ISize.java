/*
 * A size that reports an integer width and height.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.androidsizes;

public interface ISize {

    int width();

    int height();
}
