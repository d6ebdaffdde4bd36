package com.alravan.pitha.phototovideo.sample.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.phototovideo.sample.AVEDemoActivity;
import com.bumptech.glide.Glide;
import com.hw.photomovie.PhotoMovieFactory;

import java.util.List;

/**
 * Panel listing the transitions between photos, each over a thumbnail of the first photo; the chosen one is checked
 * and reported to the callback.
 */
public class AVEMovieTransferView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private List<TransferItem> mItems;
    private int mSelected;
    private TransferCallback mCallback;

    public AVEMovieTransferView(Context context) {
        super(context);
    }

    public AVEMovieTransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVEMovieTransferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.movie_demo_transfer_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.transfer_txt)).setText(mItems.get(position).name);
                holder.itemView.findViewById(R.id.transfer_check).setVisibility(position == mSelected ? VISIBLE : GONE);
                if (!AVEDemoActivity.photos.isEmpty()) {
                    Glide.with(getContext()).load(AVEDemoActivity.photos.get(0)).into((ImageView) holder.itemView.findViewById(R.id.transfer_img));
                }
                holder.itemView.setOnClickListener(v -> {
                    mSelected = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    if (mCallback != null) {
                        mCallback.onTransferSelect(mItems.get(mSelected));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mItems == null ? 0 : mItems.size();
            }
        });
    }

    public void setItemList(List<TransferItem> items) {
        mItems = items;
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setTransferCallback(TransferCallback callback) {
        mCallback = callback;
    }

    /** Slides up from one menu height below while fading in, as AVEDurationView does. */
    public void show() {
        mRecyclerView.getAdapter().notifyDataSetChanged();
        setTranslationY(getResources().getDimensionPixelSize(R.dimen.demo_menu_height));
        setAlpha(0);
        setVisibility(VISIBLE);
        animate().setDuration(400).alpha(1).translationY(0).setListener(null).start();
    }

    public void hide() {
        animate().setDuration(400).alpha(0).translationY(getHeight()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    public static class TransferItem {
        public final String name;
        public final PhotoMovieFactory.PhotoMovieType type;

        public TransferItem(String name, PhotoMovieFactory.PhotoMovieType type) {
            this.name = name;
            this.type = type;
        }
    }

    public interface TransferCallback {
        void onTransferSelect(TransferItem item);
    }
}
