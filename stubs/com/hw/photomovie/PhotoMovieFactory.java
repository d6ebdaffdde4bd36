package com.hw.photomovie;

import com.hw.photomovie.model.PhotoSource;

/**
 * Stand-in for PhotoMovie's PhotoMovieFactory: makes a slideshow of the given photos, each shown
 * for photoDuration ms. The transition type names a GL segment, which this stand-in does not draw.
 */
public class PhotoMovieFactory {

    public enum PhotoMovieType {
        THAW, SCALE, SCALE_TRANS, WINDOW, HORIZONTAL_TRANS, VERTICAL_TRANS, GRADIENT
    }

    public static PhotoMovie generatePhotoMovie(PhotoSource photoSource, PhotoMovieType type, int photoDuration) {
        return new PhotoMovie(photoSource, photoDuration);
    }
}
