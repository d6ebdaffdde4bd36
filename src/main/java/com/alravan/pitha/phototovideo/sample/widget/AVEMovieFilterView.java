package com.alravan.pitha.phototovideo.sample.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alravan.pitha.R;
import com.hw.photomovie.moviefilter.IMovieFilter;

/**
 * Panel listing the filters (the renderer stand-in keeps the choice; it is not drawn), each over a thumbnail of the first photo; the chosen one is checked
 * and reported to the callback.
 */
public class AVEMovieFilterView extends AVEMovieListView<AVEMovieFilterView.FilterItem> {

    private FilterCallback mCallback;

    public AVEMovieFilterView(Context context, AttributeSet attrs) {
        // Hands the base class the filter row layout and the ids of its text, check mark and
        // thumbnail views, which every row must contain.
        super(context, attrs, R.layout.movie_demo_filter_item, R.id.filter_txt, R.id.filter_check, R.id.filter_img);
    }

    public void setFilterCallback(FilterCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onSelect(FilterItem item) {
        // setFilterCallback must be called before the first tap, since the callback is used
        // without a null check.
        mCallback.onFilterSelect(item);
    }

    public static class FilterItem extends AVEMovieListView.Item {
        public final IMovieFilter filter;

        public FilterItem(String name, IMovieFilter filter) {
            super(name);
            this.filter = filter;
        }
    }

    public interface FilterCallback {
        void onFilterSelect(FilterItem item);
    }
}
