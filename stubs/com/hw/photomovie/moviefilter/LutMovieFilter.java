package com.hw.photomovie.moviefilter;

/**
 * Stand-in for PhotoMovie's LutMovieFilter (a colour look-up GLSL filter; the renderer is not
 * rebuilt, so it is not applied).
 */
public class LutMovieFilter implements IMovieFilter {

    public enum LutType {
        A, B, C, D, E
    }

    public LutMovieFilter(LutType type) {
    }
}
