/*
 * Supplies a RecyclerView with a fixed menu of tool rows, each inflated from item_main and given a
 * vector icon and label chosen by its position. A click on a row reports a fixed integer id
 * through OnItemClickListener instead of the position, so whoever receives the id decides what it
 * opens. The position-to-id table is in onBindViewHolder, and getItemCount sets how many of its
 * positions are requested.
 */
package com.alravan.pitha;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class AVEMainListAdapter extends RecyclerView.Adapter<AVEMainListAdapter.ProgrammingViewHolder> {
    private Context context;
    /**
     * One listener shared by every row and handed to each holder through bind.
     */
    private OnItemClickListener listener;

    /**
     * Receives the id given to bind, not the adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(int id);
    }

    public class ProgrammingViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView label;

        public ProgrammingViewHolder (View itemView){
            super(itemView);
            icon = itemView.findViewById(R.id.img_icon_main_item);
            label = itemView.findViewById(R.id.txt_main_item);
        }

        /**
         * Sets a new click listener on each bind, so a recycled row reports the id of the position
         * it now shows, not the one it showed before.
         */
        public void bind(final int id, final OnItemClickListener listener){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(id);
                }
            });
        }
    }

    public AVEMainListAdapter(Context context, OnItemClickListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public AVEMainListAdapter.ProgrammingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AVEMainListAdapter.ProgrammingViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main, parent, false));
    }

    @Override
    public void onBindViewHolder(AVEMainListAdapter.ProgrammingViewHolder holder, int position) {
        if (position == 0) {
            holder.bind(123, listener);
            // VectorDrawableCompat loads the vector icon on platform versions without built-in
            // vector support; it is created with no theme.
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_folder_icon, null));
            holder.label.setText(context.getResources().getText(R.string.my_creation_txt));
        }else if (position == 1) {
            holder.bind(0, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_crop_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.crop_item_txt));
        }else if (position == 2) {
            holder.bind(1, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_add_remove_watermark_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.add_remove_watermark_item_txt));
        }else if (position == 3) {
            holder.bind(2, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_video_compressor_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.video_compressor_item_txt));
        }else if (position == 4) {
            holder.bind(3, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_extract_photo_from_video_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.extract_photo_item_txt));
        }else if (position == 5) {
            holder.bind(5, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_add_remove_audio_from_video_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.add_remove_audio_item_txt));
        }else if (position == 6) {
            holder.bind(6, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_video_to_gif_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.video_to_gif_item_txt));
        }else if (position == 7) {
            holder.bind(7, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_video_to_mp3_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.video_to_mp3_item_txt));
        }else if (position == 8) {
            holder.bind(8, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_slow_motion_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.slow_motion_item_txt));
        }else if (position == 9) {
            holder.bind(9, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_fast_motion_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.fast_motion_item_txt));
        }else if (position == 10) {
            holder.bind(10, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_trim_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.trim_item_txt));
        }else if (position == 11) {
            holder.bind(11, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_photo_to_video_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.photo_to_video_item_txt));
        }else if (position == 12) {
            holder.bind(12, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_merge_video_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.reverse_video));
        }else if (position == 13) {
            holder.bind(13, listener);
            holder.icon.setImageDrawable(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_merge_video_item_icon, null));
            holder.label.setText(context.getResources().getText(R.string.merge_video_item_txt));
        }
    }

    @Override
    public int getItemCount() {
        // The RecyclerView requests positions 0 up to one less than this count.
        return 13;
    }
}
