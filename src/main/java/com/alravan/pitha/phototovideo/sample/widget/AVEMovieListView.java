/*
 * Shows a horizontal strip of named items, each built from the item layout and view ids a subclass
 * passes to the constructor, with the first photo in AVEDemoActivity.photos as every tile's
 * thumbnail. setItemList supplies the list and must come after inflation, since it uses the
 * RecyclerView found in onFinishInflate. A tap records the tapped position in mSelected and
 * rebinds all tiles so only that one shows its check view, then hands the item to the subclass's
 * onSelect. show and hide slide and fade the panel, and hide leaves it GONE once its animation
 * ends.
 */
package com.alravan.pitha.phototovideo.sample.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.phototovideo.sample.AVEDemoActivity;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Panel listing named items (AVEMovieFilterView, AVEMovieTransferView), each over a thumbnail of the first photo;
 * the chosen one is checked and passed to onSelect.
 */
public abstract class AVEMovieListView<T extends AVEMovieListView.Item> extends FrameLayout {

    /**
     * Layout resource and view ids from the subclass; each bound tile looks up its text, check and
     * image views by these ids.
     */
    private final int mItemLayout, mTxtId, mCheckId, mImgId;
    private RecyclerView mRecyclerView;
    private List<T> mItems;
    /**
     * Adapter position of the checked tile; it starts at 0, so the first item shows as checked
     * before any tap.
     */
    private int mSelected;

    AVEMovieListView(Context context, AttributeSet attrs, int itemLayout, int txtId, int checkId, int imgId) {
        super(context, attrs);
        mItemLayout = itemLayout;
        mTxtId = txtId;
        mCheckId = checkId;
        mImgId = imgId;
    }

    /**
     * Runs on the UI thread after a tap, with the item at the newly selected position.
     */
    protected abstract void onSelect(T item);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The panel's layout must hold a RecyclerView with id recyclerview; onFinishInflate runs
        // once the children exist, which the constructor cannot rely on.
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(mItemLayout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(mTxtId)).setText(mItems.get(position).name);
                holder.itemView.findViewById(mCheckId).setVisibility(position == mSelected ? VISIBLE : GONE);
                // With no photos the image view is left as it is, which for a recycled tile can be
                // an earlier thumbnail.
                if (!AVEDemoActivity.photos.isEmpty()) {
                    Glide.with(getContext()).load(AVEDemoActivity.photos.get(0)).into((ImageView) holder.itemView.findViewById(mImgId));
                }
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at click time rather than captured at bind time,
                    // because the holder may have moved since it was bound.
                    mSelected = holder.getAdapterPosition();
                    // Rebinding every tile moves the check, e.g. tapping tile 2 after tile 0 hides
                    // tile 0's check and shows tile 2's.
                    notifyDataSetChanged();
                    onSelect(mItems.get(mSelected));
                });
            }

            @Override
            public int getItemCount() {
                // Before setItemList the list is null and the strip is empty.
                return mItems == null ? 0 : mItems.size();
            }
        });
    }

    public void setItemList(List<T> items) {
        mItems = items;
        // The list is kept by reference, so later changes to it show on the next rebind.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Slides up from one menu height below while fading in, as AVEDurationView does. */
    public void show() {
        // Rebinding here makes the thumbnails use the current first photo.
        mRecyclerView.getAdapter().notifyDataSetChanged();
        setTranslationY(getResources().getDimensionPixelSize(R.dimen.demo_menu_height));
        setAlpha(0);
        setVisibility(VISIBLE);
        // Clearing the listener keeps hide's end callback, which sets GONE, from firing at the end
        // of this animation.
        animate().setDuration(400).alpha(1).translationY(0).setListener(null).start();
    }

    public void hide() {
        // Slides down by the panel's own height while fading out; the panel becomes GONE only when
        // the animation ends.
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

    /**
     * The adapter shows only the label; subclasses add the value their callback needs.
     */
    public static class Item {
        public final String name;

        Item(String name) {
            this.name = name;
        }
    }
}
