/*
 * Backs a grid of image thumbnails over a list of paths that it holds by reference, so drag moves
 * and dismissals change the caller's list. Each bind loads the thumbnail with Glide and wires two
 * taps: edit opens AVEEditImageActivity with the path and position, and delete removes from
 * AVEDemoActivity.photos after confirmation. That removal reaches the shown list only when that
 * static list is the one passed in, as the editor screen does. Cells are square, one third of the
 * screen width less 10 px.
 */
package com.alravan.pitha.phototovideo.sample.activityAnim;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alravan.pitha.R;
import com.alravan.pitha.phototovideo.editor.AVEEditImageActivity;
import com.alravan.pitha.phototovideo.sample.AVEDemoActivity;
import com.alravan.pitha.phototovideo.sample.helper.AVEItemTouchHelperAdapter;

import java.util.ArrayList;

public class AVEAdapter_for_edit_images extends RecyclerView.Adapter<AVEAdapter_for_edit_images.MyViewHolder> implements AVEItemTouchHelperAdapter {

    ArrayList<String> imagePaths;
    Context context;
    DisplayMetrics displayMetrics = new DisplayMetrics();
    int defaultCellWidth = 0;

    int cellWidth = 0;

    public AVEAdapter_for_edit_images(AVEImage_Editor image_editor, ArrayList<String> imagePaths) {
        context = image_editor;
        this.imagePaths = imagePaths;
        Display display = image_editor.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // This uses integer division: on a 1080 px wide screen, 1080 / 3 = 360, and minus 10 gives
        // 350 px.
        cellWidth = defaultCellWidth = (displayMetrics.widthPixels / 3) - 10;
    }

    /**
     * With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the result is px
     * truncated toward zero with no density scaling.
     */
    public static int px2dp(Context _context, float px) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
                px, _context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    /**
     * Reads the path from the DATA column of the first returned row; getColumnIndexOrThrow throws
     * if the column is missing, and finally closes the cursor either way.
     */
    public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            Log.d("getRealPathFromURI_", "Called and returned cursor");
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ArrayList<String> getmItems() {
        return imagePaths;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {

        try {
            // The edit click disables this icon, so it is re-enabled on every bind and becomes
            // usable again only after a refresh.
            myViewHolder.edit_icon.setEnabled(true);
            Glide.with(context).load(imagePaths.get(position)).into(myViewHolder.thumbnail);
            Log.d("Adapter__for_images", "" + imagePaths.get(position));
        } catch (Exception ex) {
            Log.e("Exception", "" + ex);
        }

        myViewHolder.edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the icon stops a second tap from opening another editor before the
                // item is bound again.
                v.setEnabled(false);
                Intent intent = new Intent(context, AVEEditImageActivity.class);
                intent.putExtra("image_for_edit", imagePaths.get(position));
                // The position is the one captured at bind time, so it matches the list order as
                // of the last bind.
                intent.putExtra("image_pos", position);
                context.startActivity(intent);
            }
        });

        myViewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Deletion needs more than two images, so this path leaves at least two: with
                    // three, one may go; with two, only the toast shows.
                    if (AVEDemoActivity.photos.size() > 2) {
                        new AlertDialog.Builder(context).setTitle("Are you sure you want to delete?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The removal happens only on Yes and uses the bound position; the
                                // full refresh then rebinds every cell, so later positions shift
                                // down by one.
                                AVEDemoActivity.photos.remove(position);
                                notifyDataSetChanged();
                            }
                        }).setNegativeButton("No", null).show();
                    } else {
                        Toast.makeText(context, "Minimum 2 images require", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
                // This refresh runs as soon as the dialog or toast is shown, before any answer,
                // and after any exception above has been swallowed.
                AVEAdapter_for_edit_images.this.notifyDataSetChanged();
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.movie_image_edit_item, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes by index and animates only that row; later rows keep their old bound positions
        // until they are rebound.
        imagePaths.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Removing and then inserting moves one item: for [A, B, C], moving 0 to 2 gives [B, C]
        // and then [B, C, A].
        imagePaths.add(toPosition, imagePaths.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public interface OnClickImageEdit {
        public void onClickImageEdit(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView edit_icon;
        ImageView thumbnail, deleteIcon;
        int itemSize, itemWidth;
        RelativeLayout itemLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Uses the same formula as the adapter's cell width, so each cell is a square of that
            // side.
            itemWidth = itemSize = (displayMetrics.widthPixels / 3) - 10;
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_image_for_edit);
            edit_icon = (ImageView) itemView.findViewById(R.id.iv_edit_image);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete_image);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.image_edit_item);

            // Each item layout is given the cell size, with 10 px side margins and 5 px top and
            // bottom margins.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(itemWidth, itemSize);
            params.setMargins(10, 05, 10, 05);
            itemLayout.setLayoutParams(params);

        }
    }
}
