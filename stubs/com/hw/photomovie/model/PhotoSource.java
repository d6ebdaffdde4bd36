package com.hw.photomovie.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PhotoMovie's PhotoSource: the ordered photo files of a movie.
 */
public class PhotoSource {

    private final List<String> mPaths;

    public PhotoSource(List<String> paths) {
        mPaths = new ArrayList<>(paths);
    }

    public int size() {
        return mPaths.size();
    }

    public String get(int index) {
        return mPaths.get(index);
    }
}
