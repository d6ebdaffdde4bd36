package com.alravan.pitha.mycreation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * AVEListAdapter manages the display of a list of {@link AVEModel} items in a RecyclerView, showing file details,
 * such as names, sizes, and icons. It provides options for sharing and deleting items and handles user interactions
 * with customizable actions for each item.
 */
public class AVEListAdapter extends RecyclerView.Adapter<AVEListAdapter.ProgrammingViewHolder> {

    /**
     * operationNumber is 0 for a row tap, 1 for share and 2 for delete, as set in bind and
     * onBindViewHolder.
     */
    public interface OnItemClickListener {
        void onItemClick(File item, int operationNumber);
    }

    private ArrayList<AVEModel> modelArrayList;
    private Context context;


    private OnItemClickListener listener;

    /**
     * Compared by exact string; only "MP3" changes the icon, and a null value throws in bind.
     */
    private String PackageName;
    private int color_code;


    public class ProgrammingViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView messageText;

        ImageView icon;
        ImageView shareButton;
        ImageView deleteButton;
        ImageView playButton;


        public ProgrammingViewHolder(View itemView) {

            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.imgIcon);
            titleText = (TextView) itemView.findViewById(R.id.txtTitle);
            messageText = (TextView) itemView.findViewById(R.id.txtMgs);
            shareButton= (ImageView) itemView.findViewById(R.id.share);
            deleteButton= (ImageView) itemView.findViewById(R.id.delete);
            playButton= (ImageView) itemView.findViewById(R.id.img_vid_play_button);


            // This toast listener lasts only until bind runs, because bind replaces the row's
            // click listener with one that calls the callback.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View view) {
                    getAdapterPosition();

                    titleText.getText().toString();

                    icon.setDrawingCacheEnabled(true);
                    icon.getDrawingCache();

                    Toast.makeText(context, "Item Clicked", Toast.LENGTH_SHORT).show();




                }
            });



        }

        /**
         * Rows are recycled, so each bind must reset every view it touches; the icon is set only
         * for "MP3" and otherwise keeps whatever the recycled row showed.
         */
        public void bind(final AVEModel item, final OnItemClickListener listener) {

            playButton.setVisibility(View.INVISIBLE);

            titleText.setText(item.getName());

            // The row's second text line holds the size formatted by formatFileSize, not the
            // model's message or date.
            messageText.setText(formatFileSize(item.getFilememory()));


            if (PackageName.equals("MP3")) {

                Drawable myIcon = context.getResources().getDrawable(R.drawable.ic_music_press);
                icon.setImageDrawable(myIcon);
            }



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The listener passed here is the adapter's own field, and a null listener
                    // throws on tap.
                    listener.onItemClick(item.getFile(), 0);
                }
            });


        }
    }

    public AVEListAdapter() {
    }

    /**
     * Formats a file size in bytes into a human-readable string with units of TB, GB, MB, KB, or Bytes.
     *
     * <p>This method converts a file size given in bytes to a more readable format by scaling it to
     * terabytes (TB), gigabytes (GB), megabytes (MB), kilobytes (KB), or bytes. It chooses the largest
     * unit that keeps the value greater than 1, then formats the value to two decimal places.</p>
     *
     * @param paramLong The file size in bytes.
     * @return A formatted string representing the file size with an appropriate unit (e.g., "1.23MB").
     */
    public static String formatFileSize(long paramLong)
    {
        // Each step divides by 1024, so 1,572,864 bytes gives d2 = 1.5 and returns "1.50MB".
        double d4 = paramLong;
        double d3 = d4 / 1024.0D;
        double d2 = d3 / 1024.0D;
        double d1 = d2 / 1024.0D;
        double d0 = d1 / 1024.0D;
        DecimalFormat localDecimalFormat = new DecimalFormat("0.00");
        // The test is strictly greater than 1, so exactly 1024 bytes fails d3 > 1 and returns
        // "1024.00Bytes", not "1.00KB".
        if (d0 > 1.0D) {
            return localDecimalFormat.format(d0).concat("TB");
        }
        if (d1 > 1.0D) {
            return localDecimalFormat.format(d1).concat("GB");
        }
        if (d2 > 1.0D) {
            return localDecimalFormat.format(d2).concat("MB");
        }
        if (d3 > 1.0D) {
            return localDecimalFormat.format(d3).concat("KB");
        }
        // Zero and negative sizes fall through to here, so 0 gives "0.00Bytes".
        return localDecimalFormat.format(d4).concat("Bytes");
    }

    public AVEListAdapter(Context context, ArrayList<AVEModel>programmingModelArrayList, String Name, OnItemClickListener listener) {
        this.context = context;
        this.modelArrayList = programmingModelArrayList;
        PackageName= Name;
        this.listener = listener;
    }

    @Override
    public ProgrammingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProgrammingViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_main_received_data_list_item_layout, viewGroup, false));
    }

    /**
     * One flag shared by every row and by both share and delete, so a tap on any button blocks all
     * buttons for 600 ms.
     */
    private Boolean CLICK = true;

    @Override
    public void onBindViewHolder(ProgrammingViewHolder programmingViewHolder, int i) {
        final AVEModel programmingModel = modelArrayList.get(i);

        programmingViewHolder.bind(programmingModel, listener);

        // Delete button
        programmingViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Taps made while the flag is false are dropped, which keeps a double tap from
                // firing the callback twice.
                if (CLICK) {

                    CLICK = false;
                    // re-enable clicks after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enableClickAfterDelete();
                        }
                    }, 600);

                // The callback runs after the re-enable is scheduled, so if it is slow the flag
                // may already be true again when it returns.
                listener.onItemClick(programmingModel.getFile(), 2);

                }

            }

            public void enableClickAfterDelete() {
                CLICK = true;
            }

        });

        // Share button
        programmingViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (CLICK) {

                    CLICK = false;
                    // re-enable clicks after a short delay
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enableClickAfterShare();
                        }
                    }, 600);


            // The captured model is from the time of binding; if the list changes without a
            // rebind, this may share a file that is no longer at that position.
            listener.onItemClick(programmingModel.getFile(), 1);
                }
            }

            public void enableClickAfterShare() {
                CLICK = true;
            }

        });

    }

    @Override
    public int getItemCount() {
        // The no-argument constructor leaves the list null, so this throws if that constructor is
        // used.
        return modelArrayList.size();
    }



}
