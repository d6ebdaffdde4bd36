/*
 * Shows one category's stickers as images that Glide loads from the app's assets under
 * stickers/<category>/. A tap reports the asset-relative path to the listener, records it as
 * selectedSticker and redraws. The category comes from setPosition, which the caller chains after
 * the constructor. The context is captured in onCreateViewHolder and then used by setData for
 * Glide and drawables.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alravan.pitha.R;

import java.util.ArrayList;

public class StickerImgAdapter extends RecyclerView.Adapter<StickerImgAdapter.Vholder> {
    ArrayList<String> stickers;
    Context context;
    /**
     * Last chosen path; setData compares it with each row's path to pick the selected or
     * unselected background.
     */
    String selectedSticker = "abc";
    /**
     * Asset folder name used until setPosition replaces it.
     */
    String category = "bussiness_brand";
    StickerImgAdapter.onImageStickerClick listener;


    public StickerImgAdapter(ArrayList<String> stickers) {
        this.stickers = stickers;

    }

    /**
     * Lets a caller set the selection from outside and rebinds every row.
     */
    public void selectedSticker(String path) {
        selectedSticker = path;
        notifyDataSetChanged();
    }

    /**
     * The listener must be set before any row is tapped, because the click handler calls it with
     * no null check.
     */
    public void setOnImageStickeClickListner(StickerImgAdapter.onImageStickerClick onImageStickerClickListner) {
        this.listener = onImageStickerClickListner;
    }

    @NonNull
    @Override
    public Vholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Captured from the parent because the constructor takes no Context; setData needs it for
        // Glide and drawables.
        context = parent.getContext();
        return new Vholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_singleimgsticker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Vholder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public class Vholder extends RecyclerView.ViewHolder {
        ImageView imageView;
        LinearLayout background;

        public Vholder(@NonNull View v) {
            super(v);
            imageView = v.findViewById(R.id.iv_img);
            background = v.findViewById(R.id.ll_stickerbackground);
        }


        public void setData(int position) {

            String path = "file:///android_asset/stickers/" + category + "/" + stickers.get(position);

            // DiskCacheStrategy.ALL keeps both the decoded source and the resized result on disk.
            Glide.with(context).load(Uri.parse(path)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

            if (selectedSticker.equals(path)) {
                background.setBackground(context.getResources().getDrawable(R.drawable.imgsticker_selected));
            } else {
                background.setBackground(context.getResources().getDrawable(R.drawable.imgsticker_unselected));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.stickerClick("stickers/" + category + "/" + stickers.get(position));
                    selectedSticker = "stickers/" + category + "/" + stickers.get(position);
                    notifyDataSetChanged();
                }
            });
        }


    }

    /**
     * Sets the category folder and returns this, so it can be chained after the constructor.
     */
    public StickerImgAdapter setPosition(String string) {
        category = string;
        return this;
    }

    /**
     * Callback that gets the asset-relative path of the tapped sticker.
     */
    public interface onImageStickerClick {
        void stickerClick(String path);
    }
}
