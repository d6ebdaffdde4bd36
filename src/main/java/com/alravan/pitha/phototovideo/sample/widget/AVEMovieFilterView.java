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
import com.hw.photomovie.moviefilter.IMovieFilter;

import java.util.List;

/**
 * Panel listing the filters (the renderer stand-in keeps the choice; it is not drawn), each over a thumbnail of the first photo; the chosen one is checked
 * and reported to the callback.
 */
public class AVEMovieFilterView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private List<FilterItem> mItems;
    private int mSelected;
    private FilterCallback mCallback;

    public AVEMovieFilterView(Context context) {
        super(context);
    }

    public AVEMovieFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVEMovieFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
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
                return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.movie_demo_filter_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.filter_txt)).setText(mItems.get(position).name);
                holder.itemView.findViewById(R.id.filter_check).setVisibility(position == mSelected ? VISIBLE : GONE);
                if (!AVEDemoActivity.photos.isEmpty()) {
                    Glide.with(getContext()).load(AVEDemoActivity.photos.get(0)).into((ImageView) holder.itemView.findViewById(R.id.filter_img));
                }
                holder.itemView.setOnClickListener(v -> {
                    mSelected = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    if (mCallback != null) {
                        mCallback.onFilterSelect(mItems.get(mSelected));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mItems == null ? 0 : mItems.size();
            }
        });
    }

    public void setItemList(List<FilterItem> items) {
        mItems = items;
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setFilterCallback(FilterCallback callback) {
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

    public static class FilterItem {
        public final String name;
        public final IMovieFilter filter;

        public FilterItem(String name, IMovieFilter filter) {
            this.name = name;
            this.filter = filter;
        }
    }

    public interface FilterCallback {
        void onFilterSelect(FilterItem item);
    }
}
