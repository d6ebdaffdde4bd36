/*
 * Callback that reports the outcome of a deletion as a Boolean.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces;

public interface FileTools {
    void isDeleted(Boolean isDeleted);
}
