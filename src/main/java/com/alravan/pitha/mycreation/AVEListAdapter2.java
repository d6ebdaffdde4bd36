/*
 * Shows AVEModel items as media thumbnails and reports a tapped row to a listener supplied by the
 * caller, passing that item's File. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder hands each model and the listener to the holder's bind. bind sets the
 * thumbnail, starts a Glide load of the file path, and shows the play, GIF or JPG badge according
 * to PackageName and the file's extension. PackageName, context and listener come from the
 * four-argument constructor and are shared by every holder. bind calls equals on PackageName and
 * uses context, so both must be set before any row is bound.
 */
package com.alravan.pitha.mycreation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.alravan.pitha.R;

import java.io.File;
import java.util.ArrayList;

/**
 * AVEListAdapter2 is a RecyclerView adapter for displaying lists of {@link AVEModel} items in a grid layout,
 * with options to view images, GIFs, or videos. It includes icons for different file types, handles user interactions,
 * and customizes display elements based on the file type.
 */
public class AVEListAdapter2 extends RecyclerView.Adapter<AVEListAdapter2.ProgrammingViewHolder> {

    /**
     * Receives the File of the tapped item; bind attaches it to the whole row.
     */
    public interface OnItemClickListener {
        void onItemClick(File item);
    }

    private ArrayList<AVEModel> modelArrayList;
    private Context context;


    private OnItemClickListener listener;

    /**
     * Mode string that bind compares against "GIF", "PHOTO" and "COLLAGE" to choose the badges and
     * the click handling.
     */
    private String PackageName;
    private int color_code;


    public class ProgrammingViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView playButton;
        ImageView gifIcon;
        ImageView jpgIcon;


        public ProgrammingViewHolder(View itemView) {

            super(itemView);
            imageView = itemView.findViewById(R.id.img_item2);
            playButton = itemView.findViewById(R.id.img_play2);
            gifIcon = itemView.findViewById(R.id.img_gif_icon);
            jpgIcon = itemView.findViewById(R.id.img_jpg_icon);

            // Placeholder handler that only shows a toast; bind puts its own click listener on
            // itemView, which replaces this one once the holder is bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAdapterPosition();

                    imageView.setDrawingCacheEnabled(true);
                    imageView.getDrawingCache();

                    Toast.makeText(context, "Item Clicked", Toast.LENGTH_SHORT).show();
                }
            });

        }

        public void bind(final AVEModel item, final OnItemClickListener listener) {


            // Holders are recycled, so all three badges are hidden first and shown again only when
            // the current item calls for them; otherwise a badge left by an earlier item would
            // stay visible.
            playButton.setVisibility(View.INVISIBLE);
            gifIcon.setVisibility(View.INVISIBLE);
            jpgIcon.setVisibility(View.INVISIBLE);


           // Shows the model's stored bitmap at once; the Glide request below later replaces it
           // with the image decoded from the file.
           imageView.setImageBitmap(item.getImage());


           try{

            // Initialize a CircularProgressDrawable to use as a placeholder.
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
            // A spinner is drawn in the image view while Glide decodes; it only animates after
            // start() is called.
            circularProgressDrawable.setStrokeWidth(8f);
            circularProgressDrawable.setCenterRadius(40f);
            circularProgressDrawable.start();

            // Glide: load image
            Glide
                    .with(context)
                    .load(item.getFile().getPath())
                    .thumbnail(0.1f)
                    .placeholder(circularProgressDrawable)
                    .into(imageView);
           }catch (Exception ee){}


            // This block runs for every mode other than GIF and PHOTO. In COLLAGE mode the JPG
            // badge is set visible whatever the file's extension.
            if(!(PackageName.equals("GIF") || PackageName.equals("PHOTO"))){

                if(PackageName.equals("COLLAGE")){

                    if(!(item.getFile().getAbsolutePath().endsWith("jpg") || item.getFile().getAbsolutePath().endsWith("JPG"))){

                        playButton.setVisibility(View.VISIBLE);
                    }
                    playButton.setVisibility(View.INVISIBLE);
                    jpgIcon.setVisibility(View.VISIBLE);
                }else{
                    playButton.setVisibility(View.VISIBLE);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.onItemClick(item.getFile());
                    }
                });
            }

            playButton.setVisibility(View.INVISIBLE);

            // The extension checks only match all-lowercase or all-uppercase spellings: "clip.gif"
            // and "CLIP.GIF" match, but "clip.Gif" does not. endsWith also matches a name that
            // ends in those letters without a dot.
            if(item.getFile().getAbsolutePath().endsWith("gif") || item.getFile().getAbsolutePath().endsWith("GIF")){

                gifIcon.setVisibility(View.VISIBLE);
            }

            // PNG files get the JPG badge too, so "a.png" shows jpgIcon. A file that matches
            // neither check keeps both badges hidden.
            if(item.getFile().getAbsolutePath().endsWith("jpg") || item.getFile().getAbsolutePath().endsWith("JPG") || item.getFile().getAbsolutePath().endsWith("png") || item.getFile().getAbsolutePath().endsWith("PNG")){

                jpgIcon.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listener.onItemClick(item.getFile());
                }
            });
        }
    }

    public AVEListAdapter2() {
    }



    /**
     * Keeps a reference to the caller's list, so later changes to programmingModelArrayList appear
     * after this adapter is notified.
     */
    public AVEListAdapter2(Context context, ArrayList<AVEModel>programmingModelArrayList, String Name, OnItemClickListener listener) {
        this.context = context;
        this.modelArrayList = programmingModelArrayList;
        PackageName= Name;
        this.listener = listener;
    }

    @Override
    public ProgrammingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ProgrammingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_main_received_data_list_item_layout2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ProgrammingViewHolder programmingViewHolder, int i) {
        final AVEModel programmingModel = modelArrayList.get(i);

        programmingViewHolder.bind(programmingModel, listener);


    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the shared list.
        return modelArrayList.size();
    }



}
