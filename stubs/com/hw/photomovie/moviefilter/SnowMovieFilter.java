package com.hw.photomovie.moviefilter;

/**
 * Stand-in for PhotoMovie's SnowMovieFilter (a GLSL filter; the renderer is not rebuilt, so it is
 * not applied).
 */
public class SnowMovieFilter implements IMovieFilter {
}
