/*
 * After inflation every view in IDS gets this class as its click listener. onClick maps the
 * clicked id to one of six callback methods, and several ids, such as an icon, its label and an
 * alternate pair, lead to the same action. setCallback must be called before the first click. An
 * id that is not handled in the switch does nothing.
 */
package com.alravan.pitha.phototovideo.sample.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alravan.pitha.R;

/**
 * Bottom menu of the slideshow screen: edit, slideshow (transition), filter, music, duration and
 * next; each icon and its label report to the callback.
 */
public class AVEMovieBottomView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Every id here must exist in the inflated layout, because findViewById's result is used
     * without a check.
     */
    private static final int[] IDS = {R.id.movie_next, R.id.iv_edit, R.id.tv_edit,
            R.id.iv_slideshow, R.id.tv_slideshow, R.id.movie_transfer, R.id.movie_transfer_txt,
            R.id.iv_filter, R.id.tv_filter, R.id.movie_filter, R.id.movie_filter_txt,
            R.id.iv_music, R.id.tv_music, R.id.movie_music, R.id.movie_music_txt,
            R.id.iv_duration, R.id.tv_duration};

    private MovieBottomCallback mCallback;

    public AVEMovieBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Done in onFinishInflate because the child views exist only once inflation has finished.
        for (int id : IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setCallback(MovieBottomCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Next is reached from this single view.
            case R.id.movie_next:
                mCallback.onNextClick();
                break;
            // The edit icon and its label do the same thing.
            case R.id.iv_edit:
            case R.id.tv_edit:
                mCallback.onEditClick();
                break;
            // The slideshow pair and the transfer pair both open the transition choice.
            case R.id.iv_slideshow:
            case R.id.tv_slideshow:
            case R.id.movie_transfer:
            case R.id.movie_transfer_txt:
                mCallback.onTransferClick();
                break;
            case R.id.iv_filter:
            case R.id.tv_filter:
            case R.id.movie_filter:
            case R.id.movie_filter_txt:
                mCallback.onFilterClick();
                break;
            case R.id.iv_music:
            case R.id.tv_music:
            case R.id.movie_music:
            case R.id.movie_music_txt:
                mCallback.onMusicClick();
                break;
            case R.id.iv_duration:
            case R.id.tv_duration:
                mCallback.onDurationClick();
                break;
        }
    }

    public interface MovieBottomCallback {
        void onNextClick();

        void onEditClick();

        void onTransferClick();

        void onFilterClick();

        void onMusicClick();

        void onDurationClick();
    }
}
