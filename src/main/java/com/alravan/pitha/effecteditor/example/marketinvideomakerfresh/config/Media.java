/*
 * Holds one clip's identity, source URI, trim and timeline positions and duration, and builds a
 * strip of timeline thumbnails on a background AsyncTask. setFilePath and setFileDurationMs must
 * be called before init(), because the task reads both through the getters while it runs. Each
 * frame is drawn into a shared 200x200 canvas and copied out, and after every frame imageList is
 * replaced with a fresh list that readers on other threads pick up through the volatile field.
 * destroyTimelineDraw clears a flag that the loop checks on every step, and it also cancels the
 * task. Most setters return this, so a Media can be configured in one chained expression.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;

import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.MusicTimeline.Music_TimelineView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Media {

    /**
     * A static list shared by every Media instance; Loadframes clears it.
     */
    public static ArrayList<Bitmap> frames = new ArrayList<>();
    volatile List<Bitmap> imageList;
    private final float density = 1;
    /**
     * An AsyncTask runs only once, so each Media can generate thumbnails a single time.
     */
    LoadFramesThumb thumbTask = new LoadFramesThumb();
    private final Context context;
    private String uuid;
    private Uri filePath;
    private long startTrim = 0;
    private long endTrim = 0;
    private long startTimeLine = 0;
    private long fileDurationMs = 0;
    private Music_TimelineView default_timelineView;
    public boolean createBitmapInBG = true;
    private Bitmap icon;
    /**
     * Set to the index of the last thumbnail added to imageList.
     */
    int iconIndex = 0;

    public Media(Context context, String uuid) {
        this.context = context;
        this.uuid = uuid;
    }

    /**
     * Stretches the bitmap to exactly the target size without keeping its aspect ratio: 400x200 to
     * 100x100 scales x by 0.25 and y by 0.5. The RGB_565 result carries no alpha.
     */
    public static Bitmap ScaleBitmap(Bitmap bitmap,int newWidth, int newHeight) {
        Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(scaledBitmap);

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale((float)newWidth / bitmap.getWidth(),(float)newHeight / bitmap.getHeight());

        Paint paint = new Paint();

        canvas.drawBitmap(bitmap ,scaleMatrix,paint);

        return scaledBitmap;
    }

    private static Bitmap createSquaredBitmap(Bitmap srcBmp) {
        int dim = Math.max(srcBmp.getWidth(), srcBmp.getHeight());
        Bitmap dstBmp = Bitmap.createBitmap(150, (int) (dim*.25), Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(dstBmp);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(srcBmp, (dim - srcBmp.getWidth()) / 2, (dim - srcBmp.getHeight()) / 2, null);

        return dstBmp;
    }

    /**
     * The flag is cleared first so that a loop already running skips its remaining frames even if
     * the interrupt from cancel is not noticed.
     */
    public void destroyTimelineDraw() {
        createBitmapInBG = false;
        thumbTask.cancel(true);
    }

    /**
     * imageList is reset to an empty list before the task starts, so getImageList gives an empty
     * list rather than null while frames load. A second execute on the same task throws, and that
     * exception is swallowed here.
     */
    public void generateThumbMedia() {

        try {
            imageList = new ArrayList<>();

            thumbTask.execute(context);
        } catch (Exception e) {
        }
    }

    public Music_TimelineView getDefault_timelineView() {
        return default_timelineView;
    }

    public long getEndTrim() {
        return endTrim;
    }

    public long getFileDurationMs() {
        return fileDurationMs;
    }

    public Uri getFilePath() {
        return filePath;
    }

    public Bitmap getIcon() {
        return icon;
    }

    /**
     * Crops the centred square whose side is the shorter dimension, so the result is always
     * square. For example, 1920x1080 gives a 1080x1080 crop starting at x = 960-540 = 420. The
     * input bitmap is recycled and must not be used afterwards. Null input or any failure returns
     * null.
     */
    public Bitmap getIconBitmap(Bitmap bitmap) {

        Bitmap result = null;
        try {
            int targetHeight = 200;
            float scaleFactor = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            int targetWidth = (int) (targetHeight * scaleFactor);

            float sx = ((float) targetWidth / bitmap.getWidth());
            float sy = ((float) targetHeight / bitmap.getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(sx, sy);
            // Crop the centered square of the frame
            if (bitmap.getWidth() >= bitmap.getHeight()) {
                result = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2 - bitmap.getHeight() / 2, 0, bitmap.getHeight(), bitmap.getHeight());

            } else {

                result = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() / 2 - bitmap.getWidth() / 2, bitmap.getWidth(), bitmap.getWidth());
            }
            bitmap.recycle();
        } catch (Exception e) {
            return null;
        }

        return result;

    }

    public List<Bitmap> getImageList() {
        return imageList;
    }

    public long getStartTimeLine() {
        return startTimeLine;
    }

    public long getStartTrim() {
        return startTrim;
    }

    public String getUuid() {
        return uuid;
    }

    public Media init() {
        generateThumbMedia();
        return this;
    }

    public Media setDefault_timelineView(Music_TimelineView default_timelineView) {
        this.default_timelineView = default_timelineView;
        return this;
    }

    public Media setEndTrim(long endTrim) {
        this.endTrim = endTrim;
        return this;
    }

    public Media setFileDurationMs(long fileDurationMs) {
        this.fileDurationMs = fileDurationMs;
        return this;
    }

    public Media setFilePath(Uri filePath) {
        this.filePath = filePath;
        return this;

    }

    public Media setIcon(Bitmap icon) {
        this.icon = icon;
        return this;
    }

    public Media setIconIndex(int iconIndex) {
        this.iconIndex = iconIndex;
        return this;
    }

    /**
     * Called from the background thread after each frame, so the volatile field makes the new list
     * visible to other threads.
     */
    public void setImageList(List<Bitmap> imageList) {
        this.imageList = imageList;
    }

    public Media setStartTimeLine(long startTimeLine) {
        this.startTimeLine = startTimeLine;
        return this;
    }

    public Media setStartTrim(long startTrim) {
        this.startTrim = startTrim;
        return this;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * An inner class that reads the enclosing Media's flag, file path and duration, and writes its
     * image list and icon index.
     */
    public class LoadFramesThumb extends AsyncTask<Context, Void, Void> {
        Bitmap currentFrame;

        public LoadFramesThumb() {
        }

        @Override
        public Void doInBackground(Context... params) {

            if (createBitmapInBG) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(params[0], getFilePath());

                // This first frame is used only to get an aspect ratio. If it cannot be read or
                // cropped, the task ends with imageList still empty.
                Bitmap bmp = getIconBitmap(retriever.getFrameAtTime());
                if (bmp == null) {
                    return null;
                }
                // getIconBitmap always returns a square, so ratXY is 1 here, which makes iconWidth
                // 200 and the interval 1500.
                float ratXY = (float) bmp.getWidth() / (float) bmp.getHeight();
                int iconWidth = (int) (200f * ratXY);
                long frameThumbInterval = (long) (1500f * ratXY);
                // One 200x200 canvas with a black background is reused for every frame, each new
                // frame being drawn over the last.
                Bitmap tmpBmp = Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(tmpBmp);
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);

                ArrayList<Bitmap> frameList = new ArrayList<>();

                canvas.drawRect(new Rect(0, 0, 200, 200), paint);
                int i = 0;
                // The interval is in milliseconds: a 10000 ms clip samples x = 0, 1500 … 9000,
                // which is 7 frames.
                for (long x = 0; x <= getFileDurationMs(); x = x + frameThumbInterval) {
                    try {
                        if (createBitmapInBG) {
                            System.gc();
                        } else {
                            System.gc();
                            // Once the flag is cleared, the loop keeps stepping x without doing
                            // any work until it passes the duration.
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }

                    Rect rect;
                    try {
                        // getFrameAtTime takes microseconds, hence the factor of 1000.
                        bmp = getIconBitmap(retriever.getFrameAtTime(1000 * x));
                        paint.setColor(Color.WHITE);
                        rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                    } catch (Exception e) {
                        // A failed frame also skips the following one
                        x = x + frameThumbInterval;
                        continue;
                    }

                    try {
                        canvas.drawBitmap(bmp, rect, new Rect(0, 0, iconWidth, 200), paint);

                        // The JPEG round trip at quality 30 makes a smaller, separate copy, so the
                        // stored frame does not change when tmpBmp is redrawn on the next
                        // iteration.
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        tmpBmp.compress(Bitmap.CompressFormat.JPEG, 30, stream);
                        currentFrame = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));

                        frameList.add(currentFrame);
                        setImageList(new ArrayList<>(frameList));
                        setIconIndex(i);
                        i++;

                        System.gc();
                        currentFrame = null;

                    } catch (Exception e) {
                    }
                }

            } else {

                System.gc();
                currentFrame = null;
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Reads the clip's aspect ratio from the first frame, then sets the icon to a blank ARGB_8888
     * bitmap 200 px high whose width scales with duration.
     */
    public class Loadframes extends AsyncTask<Context, Void, Void> {
        public Loadframes() {
        }

        @Override
        public Void doInBackground(Context... params) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(params[0], getFilePath());
            Bitmap bmp = getIconBitmap(retriever.getFrameAtTime());
            float ratXY = (float) bmp.getWidth() / (float) bmp.getHeight();

            bmp.recycle();

            long frameThumbInterval = (long) (1000f * ratXY);
            int iconWidth = (int) (200f * ratXY);
            // With ratXY 1 the interval is 1000 and iconWidth is 200, so the width is duration/5:
            // a 10000 ms clip gives 2000 px.
            int frameSample = (int) (getFileDurationMs() / ((float) frameThumbInterval / iconWidth));

            Bitmap emptyBitmapList = Bitmap.createBitmap(frameSample, 200, Bitmap.Config.ARGB_8888);
            setIcon(emptyBitmapList);

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background work, and empties the static frames list
            // for every Media instance.
            frames.clear();
        }
    }
}
