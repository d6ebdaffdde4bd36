/*
 * Shows a list of AVESnapData entries as RecyclerView rows, each one a third of the given width
 * and showing the image at its snapimg string. The remove button on a row deletes that entry from
 * the list. The list is the caller's own instance, so removals are visible to whoever passed it
 * in.
 */
package com.alravan.pitha.photoextractor;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;

import java.util.ArrayList;

public class AVESnapAdapter extends RecyclerView.Adapter<AVESnapAdapter.ViewHolder> {

    private ArrayList<AVESnapData> videoData;
    private int width;
    private Context context;
    private int height;

    private int click = 1;

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView snapView;
        RelativeLayout snapLayout;
        ImageView removeButton;

        public ViewHolder(View view) {
            super(view);
            snapView = view.findViewById(R.id.snap_VV);
            removeButton = view.findViewById(R.id.remove_snap);
            snapLayout = view.findViewById(R.id.snap_lay);
        }
    }

    public AVESnapAdapter(Context context, ArrayList<AVESnapData> list, int width) {
        this.videoData = new ArrayList<>();
        this.context = context;
        this.videoData = list;
        this.width = width;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.extractor_snap_lay_row, parent, false);
        // Integer division, so a width of 1080 gives 360 px per row and a width of 1000 gives 333.
        v.getLayoutParams().width = width / 3;
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.snapView.setImageURI(Uri.parse(videoData.get(position).getSnapimg()));

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               videoData.remove(position);
               // A full refresh rebinds every visible row, which recreates each remove listener
               // with its current position after the shift.
               notifyDataSetChanged();
           }
       });
    }
    //timmer system
    public void timmer() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                click = 1;
            }
        }, 1000);

    }
    @Override
    public int getItemCount() {
        return videoData.size();
    }
}
