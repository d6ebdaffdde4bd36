/*
 * A RecyclerView adapter that shows a grid of video files, one square cell per FileModel, each
 * with a Glide thumbnail and a formatted duration. The cell size is worked out once in the
 * constructor from the display width, and each ViewHolder applies it to its item view. Tapping a
 * cell shows the shared dialog, probes the file's metadata for a video track, then dismisses the
 * dialog and either opens EditorActivity with the path under the "uri" extra or shows a toast. Two
 * static helpers test a path for video, one by reading metadata and one by guessing the MIME type
 * from the name.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alravan.pitha.R;
import com.alravan.pitha.databinding.SelectVideoImageItemBinding;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.ChooseVideo_For_Editor_Activity;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.EditorActivity;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model.FileModel;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Music.MusicList;
import com.alravan.pitha.util.Utils;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    ArrayList<FileModel> files;
    Context context;
    Dialog dialog;
    /**
     * Filled with the real display size in the constructor; only widthPixels is read afterwards.
     */
    DisplayMetrics metrics=new DisplayMetrics();
    int proWidth=0;
    int proHeight=0;

    public VideoAdapter(ChooseVideo_For_Editor_Activity context, ArrayList<FileModel> files, Dialog dialog) {
        this.context = context;
        this.files = files;
        this.dialog=dialog;

        // The window manager comes from the activity, so the constructor needs the activity type
        // rather than a plain Context.
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Both sides come from widthPixels, so cells are square: on a 1080 px wide display each is
        // 1080/3-10 = 350 px.
        proWidth=metrics.widthPixels/3-10;
        proHeight=metrics.widthPixels/3-10;

    }

    @Override
    public VideoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectVideoImageItemBinding view = SelectVideoImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Decodes at 200x200 whatever the cell size, skips the memory cache but caches on disk,
        // and shows ic_attach until the image arrives.
        Glide.with(context).load(files.get(position).getPath()).apply(new RequestOptions().override(200,200)).disallowHardwareConfig().skipMemoryCache(true).placeholder(R.drawable.ic_attach).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.itemVideoImage);

        holder.binding.duration.setText(Utils.formatTimeUnit(files.get(position).getDuration()));

        // The listener reads files at the position captured when this cell was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up while the metadata probe below runs, and both branches
                // dismiss it afterwards.
                if (!dialog.isShowing()){
                    dialog.show();

                }
                if (isVideoFile(context,files.get(position).getPath())){
                    if (dialog.isShowing())
                        dialog.dismiss();
                    // Empties the shared static music list before each new editor launch.
                    MusicList.musicFinal.clear();
                    Intent intent=new Intent(context,EditorActivity.class);
                    intent.putExtra("uri",files.get(position).getPath());
                    context.startActivity(intent);
                }else {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    Toast.makeText(context, "Video may be corrupted!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * The path is treated as a local file and wrapped with Uri.fromFile. The result is true only
     * when the HAS_VIDEO metadata key equals "yes". A missing key, any other value, or any
     * exception from opening or reading the file all give false.
     */
    public static boolean isVideoFile(Context context, String path){
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context,Uri.fromFile(new File(path)));
            String hasVideo =     retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);

            if ("yes".equals(hasVideo)) {

                return true;//its a video file
            }

        } catch (Exception e) {

            return false;
        }

        return false;// if nothing is encountered then its not a video file
    }

    /**
     * Looks only at the file name, not its contents, so a renamed or damaged file can pass. A null
     * MIME type, which comes back for an unrecognised extension, gives false, and any exception is
     * logged and gives false.
     */
    public static boolean isVideoFile(String path){
        try {

            String mimeType = URLConnection.guessContentTypeFromName(path);
            return mimeType != null && mimeType.startsWith("video");
        }
        catch (Exception e){
            Log.d("Exception",""+e);
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }


    /**
     * Non-static so it can read the adapter's proWidth and proHeight. The 10 and 5 px margins are
     * added outside the computed size, not taken from it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        SelectVideoImageItemBinding binding;
        public MyViewHolder(SelectVideoImageItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(proWidth, proHeight);
            marginLayoutParams.setMargins(10,5,10,5);
            binding.itemVideo.setLayoutParams(marginLayoutParams);
        }
    }

}
