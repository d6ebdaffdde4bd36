/*
 * Renders photo movie frames with an Activity as the painter: setPainter sizes the movie viewport
 * to the activity's full display in pixels and then passes the activity to the base renderer.
 * drawFrame forwards each frame index to drawMovieFrame, and both release methods do nothing.
 */
package com.alravan.pitha.phototovideo.sample.activityAnim;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.hw.photomovie.render.MovieRenderer;
import com.hw.photomovie.segment.MovieSegment;

import java.util.List;

public class AVEActivityMovieRenderer extends MovieRenderer<Activity> {

    @Override
    public void drawFrame(int i) {
        drawMovieFrame(i);
    }

    @Override
    public void release() {

    }

    @Override
    public MovieRenderer<Activity> setPainter(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int defaultWidth = metrics.widthPixels;
        int defaultHeight = metrics.heightPixels;
        setMovieViewport(0, 0, defaultWidth, defaultHeight);
        return super.setPainter(activity);
    }

    @Override
    public void release(List<MovieSegment<Activity>> segments) {

    }
}
