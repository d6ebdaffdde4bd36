package com.hw.photomovie.moviefilter;

/**
 * Stand-in for PhotoMovie's GrayMovieFilter (a GLSL filter; the renderer is not rebuilt, so it is
 * not applied).
 */
public class GrayMovieFilter implements IMovieFilter {
}
