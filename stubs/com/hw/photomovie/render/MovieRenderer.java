package com.hw.photomovie.render;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.moviefilter.IMovieFilter;
import com.hw.photomovie.segment.MovieSegment;

import java.util.List;

/**
 * Stand-in for PhotoMovie's MovieRenderer (its GL renderer is not rebuilt): at each frame time it
 * hands the photo due then to drawPhoto, once per change of photo. Filters are kept, not applied.
 */
public abstract class MovieRenderer<T> {

    protected T mPainter;
    protected PhotoMovie mPhotoMovie;
    protected IMovieFilter mMovieFilter;
    private int mShownIndex = -1;

    public MovieRenderer<T> setPainter(T painter) {
        mPainter = painter;
        return this;
    }

    /** The GL viewport; nothing draws with it here. */
    public void setMovieViewport(int left, int top, int right, int bottom) {
    }

    public void setPhotoMovie(PhotoMovie photoMovie) {
        mPhotoMovie = photoMovie;
        mShownIndex = -1;
    }

    public PhotoMovie getPhotoMovie() {
        return mPhotoMovie;
    }

    public void setMovieFilter(IMovieFilter movieFilter) {
        mMovieFilter = movieFilter;
    }

    public abstract void drawFrame(int elapsedTime);

    protected void drawMovieFrame(int elapsedTime) {
        int index = mPhotoMovie.getPhotoIndex(elapsedTime);
        if (index != mShownIndex) {
            mShownIndex = index;
            drawPhoto(mPhotoMovie.getPhotoSource().get(index));
        }
    }

    /** Shows one photo on the painter; nothing by default. */
    protected void drawPhoto(String path) {
    }

    public void release() {
    }

    public void release(List<MovieSegment<T>> segments) {
    }
}
