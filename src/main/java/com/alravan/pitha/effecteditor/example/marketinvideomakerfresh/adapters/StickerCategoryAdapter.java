/*
 * Shows the sticker-category strip. A tap on a category builds a new StickerImgAdapter for that
 * category's sticker list and names folder, installs it into the RecyclerView passed in, and
 * forwards sticker taps to activity.addNewImageSticker. The static pos records the chosen category
 * and drives the highlight. icons, names and stickerLists are indexed by the same position, and
 * the row count comes from icons.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.EditorActivity;

import java.util.ArrayList;

public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.MyViewHolder> {
    EditorActivity activity;
    ArrayList<Integer> icons;
    ArrayList<String> names;
    ArrayList<ArrayList<String>> stickerLists;
    RecyclerView recyclerView;
    StickerImgAdapter imgAdapter;
    /**
     * Static, so every instance shares the selection and it outlives the adapter; its default of 0
     * highlights the first row.
     */
    public static int pos;

    public StickerCategoryAdapter(EditorActivity activity, ArrayList<Integer> icons, ArrayList<String> names, ArrayList<ArrayList<String>> stickerLists, RecyclerView recyclerView) {
        this.activity = activity;
        this.icons = icons;
        this.stickerLists = stickerLists;
        this.recyclerView = recyclerView;
        this.names = names;
    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_sticker_cat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The chosen row gets the selected drawable; the others get a fully transparent
        // background.
        if (position == pos) {
            holder.background.setBackgroundResource(R.drawable.dot_selected);
        } else {
            holder.background.setBackgroundColor(Color.parseColor("#00000000"));
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = position;

                // Each tap builds a fresh adapter; names.get(position) becomes the asset folder
                // through setPosition.
                imgAdapter = new StickerImgAdapter(stickerLists.get(pos)).setPosition(names.get(position));

                imgAdapter.setOnImageStickeClickListner(new StickerImgAdapter.onImageStickerClick() {
                    @Override
                    public void stickerClick(String path) {
                        activity.addNewImageSticker(path);
                    }
                });
                // Swaps out whatever adapter the given sticker RecyclerView held before.
                recyclerView.setAdapter(imgAdapter);
                // Rebinds every row so the highlight follows pos.
                notifyDataSetChanged();
            }

        });

        holder.imageView.setImageResource(icons.get(position));
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout background;

        public MyViewHolder(@NonNull View v) {
            super(v);
            imageView = v.findViewById(R.id.iv_img);
            background = v.findViewById(R.id.ll_stickerbackground);
        }
    }

}
