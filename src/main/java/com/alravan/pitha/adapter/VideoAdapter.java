/*
 * Fills a grid of video entries for ChooseVideoActivity from a shared list of FileModel entries.
 * Each cell is square, sized to about a third of the screen width, and shows a Glide-loaded
 * thumbnail of the file path and a formatted duration. On tap the file is opened with
 * MediaMetadataRetriever. If that check passes, its path goes back to the activity as a result and
 * the activity finishes; otherwise a toast is shown. The list is read by position for binding and
 * clicks, so it also sets the item count.
 */
package com.alravan.pitha.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alravan.pitha.ChooseVideoActivity;
import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model.FileModel;
import com.alravan.pitha.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {
    Context context;
    ArrayList<FileModel> fileModels;

    /**
     * Filled once in the constructor from the activity's default display; itemWidth and itemHeight
     * get the same value, so every cell is square.
     */
    DisplayMetrics metrics = new DisplayMetrics();
    int itemWidth = 0;
    int itemHeight = 0;

    public VideoAdapter(ChooseVideoActivity chooseVideoActivity, ArrayList<FileModel> fileModels) {
        this.context = chooseVideoActivity;
        this.fileModels = fileModels;
        chooseVideoActivity.getWindowManager().getDefaultDisplay().getMetrics(this.metrics);
        // Example: a 1080-pixel-wide display gives 1080 / 3 - 10 = 350 pixels for each side.
        itemHeight = metrics.widthPixels / 3 - 10;
        itemWidth = metrics.widthPixels / 3 - 10;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView durationText;
        RoundedImageView thumbnail;
        RelativeLayout itemLayout;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.durationText = (TextView) itemView.findViewById(R.id.duration);
            this.thumbnail = (RoundedImageView) itemView.findViewById(R.id.item_video_image);
            this.itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_video);
            // These params replace whatever the inflated layout declared for the item view, giving
            // every cell the computed size with 10-pixel side margins and 5-pixel top and bottom
            // margins.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(VideoAdapter.this.itemWidth, VideoAdapter.this.itemHeight);
            marginLayoutParams.setMargins(10, 5, 10, 5);
            this.itemLayout.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Returns true only when the retriever can open the file and metadata key 17 reads "yes". Any
     * exception while opening or reading, such as a missing or unreadable file, yields false.
     */
    public static boolean isVideoFile(Context context, String str) {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(context, Uri.fromFile(new File(str)));
            return "yes".equals(mediaMetadataRetriever.extractMetadata(17));
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Judges by the file name alone without opening the file. A null guess (an extension the
     * platform does not map) and any exception both give false, so only names mapped to a "video"
     * type pass.
     */
    public static boolean isVideoFile(String str) {
        try {
            String guessContentTypeFromName = URLConnection.guessContentTypeFromName(str);
            if (guessContentTypeFromName == null) {
                return false;
            }
            return guessContentTypeFromName.startsWith("video");
        } catch (Exception e) {
            Log.d("Exception", "" + e);
            return false;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(this.context).inflate(R.layout.select_video_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int i) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(this.fileModels.get(i).getPath()).apply(new RequestOptions().override(200, 200)).disallowHardwareConfig()).skipMemoryCache(true)).placeholder(R.drawable.ic_attach)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(myViewHolder.thumbnail);
        myViewHolder.durationText.setText(Utils.formatTimeUnit(this.fileModels.get(i).getDuration()));
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The metadata check runs on tap, not at bind time, so a file that cannot be
                // opened only shows a toast and leaves the picker open.
                if (VideoAdapter.isVideoFile(VideoAdapter.this.context, VideoAdapter.this.fileModels.get(i).getPath())) {
                    Intent intent = new Intent();
                    // The caller gets the path under the "uri" extra with result code -1. The cast
                    // is backed by the constructor, which only accepts a ChooseVideoActivity as
                    // the context.
                    intent.putExtra("uri", VideoAdapter.this.fileModels.get(i).getPath());
                    ((ChooseVideoActivity) VideoAdapter.this.context).setResult(-1, intent);
                    ((ChooseVideoActivity) VideoAdapter.this.context).finish();
                    return;
                }
                Toast.makeText(VideoAdapter.this.context, "Video may be corrupted!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.fileModels.size();
    }
}
