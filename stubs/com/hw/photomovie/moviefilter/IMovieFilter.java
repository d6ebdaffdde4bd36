package com.hw.photomovie.moviefilter;

/**
 * Stand-in for PhotoMovie's IMovieFilter, a GLSL filter of the renderer. The renderer is not
 * rebuilt, so filters are chosen and kept but not applied to the picture.
 */
public interface IMovieFilter {
}
