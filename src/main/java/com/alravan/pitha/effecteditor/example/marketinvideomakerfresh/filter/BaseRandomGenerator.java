/*
 * Scales Math.random into a uniform value in [min, max).
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter;

public class BaseRandomGenerator {

    public static double randomBetween2(double min, double max) {
        return min + ((max - min) * Math.random());
    }

}
