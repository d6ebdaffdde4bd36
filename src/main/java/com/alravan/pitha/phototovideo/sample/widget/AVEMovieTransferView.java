package com.alravan.pitha.phototovideo.sample.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alravan.pitha.R;
import com.hw.photomovie.PhotoMovieFactory;

/**
 * Panel listing the transitions between photos, each over a thumbnail of the first photo; the chosen one is checked
 * and reported to the callback.
 */
public class AVEMovieTransferView extends AVEMovieListView<AVEMovieTransferView.TransferItem> {

    private TransferCallback mCallback;

    public AVEMovieTransferView(Context context, AttributeSet attrs) {
        // Hands the base class the transition row layout and the ids of its text, check mark and
        // thumbnail views, which every row must contain.
        super(context, attrs, R.layout.movie_demo_transfer_item, R.id.transfer_txt, R.id.transfer_check, R.id.transfer_img);
    }

    public void setTransferCallback(TransferCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onSelect(TransferItem item) {
        // setTransferCallback must be called before the first tap, since the callback is used
        // without a null check.
        mCallback.onTransferSelect(item);
    }

    public static class TransferItem extends AVEMovieListView.Item {
        public final PhotoMovieFactory.PhotoMovieType type;

        public TransferItem(String name, PhotoMovieFactory.PhotoMovieType type) {
            super(name);
            this.type = type;
        }
    }

    public interface TransferCallback {
        void onTransferSelect(TransferItem item);
    }
}
