/*
 * Shows a grid of sticker images and lets the user pick one, which is decoded into the static
 * bitmap bmp before the activity finishes. onCreate gathers items from the first subfolder of the
 * stickers assets and then from a folder in internal storage. It then sets up the Universal Image
 * Loader and binds ImageAdapter, which draws each item into a square cell using one of two display
 * option sets. Tapping a cell decodes that image, shows it in the temp ImageView and closes the
 * activity.
 */
package com.alravan.pitha.watermark.add;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alravan.pitha.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AVEWriteStickerActivity extends AppCompatActivity {


    // Declare Variable
    GridView gridView;
    ImageAdapter adapter;
    String[] stickerNames;
    ArrayList<AVEHsItem> items = new ArrayList<AVEHsItem>();
    String folderName;
    String[] assetPaths;
    DisplayImageOptions availableOptions;
    DisplayImageOptions unavailableOptions;
    private ImageLoader imageLoader;
    /**
     * Lists an asset folder and prefixes each entry with the folder path, so 'a.png' under
     * 'stickers/x' becomes 'stickers/x/a.png', the form that getAssets().open needs later.
     */
    private String[] getNames(String path) {
        String[] filesList = null;
        try {
            filesList = getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < filesList.length; i++) {
            filesList[i] = path + "/" + filesList[i];
        }
        return filesList;
    }

    /**
     * This must run before any displayImage call, and onCreate calls it before creating the
     * adapter. availableOptions decodes without scaling, while unavailableOptions decodes to the
     * exact target size, which is also the loader's default. Both use ARGB_4444 bitmaps, and
     * WeakMemoryCache keeps decoded images through weak references.
     */
    private void initImageLoader() {
        // Initialize ImageLoader with Configuration
        availableOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.NONE)
                .showImageOnLoading(0)
                .bitmapConfig(Bitmap.Config.ARGB_4444)
                .build();
        unavailableOptions = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.ARGB_4444)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this).defaultDisplayImageOptions(unavailableOptions)
                .memoryCache(new WeakMemoryCache()).build();
        ImageLoader.getInstance().init(config);
    }

    public void onBackClicked(View v) {
        super.onBackPressed();
    }

    /**
     * bmp holds the last picked sticker; because it is static, it stays set after the activity
     * finishes.
     */
    public static Bitmap bmp1;
    public static Bitmap bmp;
    RelativeLayout rootLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watermark_activity_sticker);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked(view);

            }
        });



        rootLayout = (RelativeLayout)findViewById(R.id.frme);
        try {
            stickerNames = getAssets().list("stickers");
        } catch (IOException e) {
        }
        // Files are also read from the internal-storage folder Stickers/punjabi_turbuns, which is
        // created if absent so that listFiles has a directory to read.
        folderName = "punjabi_turbuns";
        items.clear();
        // Only the first entry of the stickers asset folder is loaded. Asset items come first in
        // items, so positions below assetPaths.length line up with assetPaths.
        assetPaths = getNames("stickers/" + stickerNames[0]);
        for (String name : assetPaths) {
            items.add(new AVEHsItem("assets://" + name, true));
        }
        File f = new File(getFilesDir() + "/Stickers/" + folderName);
        if (!f.exists()) {
            f.mkdirs();
        }
        File files[] = f.listFiles();
        for (File file : files) {
            items.add(new AVEHsItem("file://" + file.getAbsolutePath(), true));
        }


        initImageLoader();
        imageLoader = ImageLoader.getInstance();
        gridView = (GridView) findViewById(R.id.horizontal_gridView);
        adapter = new ImageAdapter(this);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position,
                                    long id) {
                AVEHsItem item = items.get(position);
                String name = new File(item.path).getName();
                if (item.isAvailable) {
                    try {
                        InputStream in = getAssets().open(assetPaths[position]);
                        bmp = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        bmp = BitmapFactory.decodeFile(item.path.replace("file://", ""));
                    }
                    ImageView iv= (ImageView)findViewById(R.id.temp);
                    iv.setImageBitmap(bmp);

                }
                String category = String.valueOf(position);
                finish();
            }
        });
    }

    public class ImageAdapter extends BaseAdapter {

        public Activity activity;
        private LayoutInflater inflater = null;
        int itemSize;

        public ImageAdapter(Activity a) {
            activity = a;
            inflater = LayoutInflater.from(activity);
            inflater = activity.getLayoutInflater();
            Resources resources = activity.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            // Each cell takes a quarter of the screen width minus 14 px; on a 1080 px wide screen
            // that gives 270 - 14 = 256 px squares.
            itemSize = dm.widthPixels / 4 - 14;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Recycled cells keep their ViewHolder in the tag, so inflate and findViewById run
            // only when a new cell is needed.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.watermark_sub_sticker_img_raw, null);
                convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize,
                        itemSize));
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.ivpip_tiny);
                holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AVEHsItem item = items.get(position);
            // The option set follows isAvailable; every item built in onCreate passes true, so
            // these cells use the unscaled availableOptions.
            if (item.isAvailable) {
                imageLoader.displayImage(item.path, holder.thumbnail,
                        availableOptions);
            } else {
                imageLoader.displayImage(item.path, holder.thumbnail,
                        unavailableOptions);
            }
            return convertView;
        }

        public class ViewHolder {
            ImageView thumbnail;
        }
    }
}
