package com.hw.photomovie.moviefilter;

/**
 * Stand-in for PhotoMovie's CameoMovieFilter (a GLSL filter; the renderer is not rebuilt, so it is
 * not applied).
 */
public class CameoMovieFilter implements IMovieFilter {
}
