package com.hw.photomovie;

import com.hw.photomovie.model.PhotoSource;

/**
 * Stand-in for PhotoMovie's PhotoMovie (a renderer library, not rebuilt): the photos of a
 * slideshow and how long each is shown. Transitions are GL segments and are not drawn.
 */
public class PhotoMovie {

    /** Length in ms of the movie made last; the music trimmer keeps at least this much audio. */
    public static int mMovieDuration;

    private final PhotoSource mPhotoSource;
    private final int mPhotoDuration;

    PhotoMovie(PhotoSource photoSource, int photoDuration) {
        mPhotoSource = photoSource;
        mPhotoDuration = photoDuration;
        mMovieDuration = getDuration();
    }

    public PhotoSource getPhotoSource() {
        return mPhotoSource;
    }

    /** How long each photo is shown, in ms. */
    public int getPhotoDuration() {
        return mPhotoDuration;
    }

    public int getDuration() {
        return mPhotoSource.size() * mPhotoDuration;
    }

    /** Index of the photo shown at elapsedTime ms. */
    public int getPhotoIndex(int elapsedTime) {
        return Math.min(elapsedTime / mPhotoDuration, mPhotoSource.size() - 1);
    }
}
