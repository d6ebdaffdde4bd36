/*
 * Lets the user either blur out a rectangle of a video or burn stickers and text bitmaps into it,
 * within a chosen time range, by building FFmpegKit commands and then opening the result in
 * AVEWaterMarkPreview. onCreate binds the views, then after a delay initVideoView reads the video
 * metadata, sizes the crop view and the overlay layer to the video's aspect ratio, and wires the
 * range seekbar once the player is prepared. The REMOVE flag, switched by the add and remove tabs,
 * decides whether the done button runs removeWaterMark or addWaterMark, and both read the start
 * and stop kept in videoPlayerState. Sticker and text screens hand their bitmap back through
 * static fields, which onResume turns into SingleFingerView children of the overlay layer.
 */
package com.alravan.pitha.watermark;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.arthenica.ffmpegkit.ExecuteCallback;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.bumptech.glide.Glide;
import com.alravan.pitha.AdAdmob;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.Util;
import com.alravan.pitha.cropper.CropImageView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.alravan.pitha.trim.model.AVEVideoPlayerState;
import com.alravan.pitha.videotogif.util.AVETimeUtils;
import com.alravan.pitha.watermark.add.AVEUtils;
import com.alravan.pitha.watermark.add.AVEWriteAddTextActivity;
import com.alravan.pitha.watermark.add.AVEWriteStickerActivity;
import com.alravan.pitha.watermark.add.SingleFingerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class AVEMainWaterMark extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener{
    private static final int MY_NOTIFICATION_ID = 1;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    private TextView detailView;
    private ImageView editor;
    private Button videoControlBtn;
    private String outputfile;
    TextView progressText;
    private TextView textViewLeft,textViewRight,textOpacity,add_txt,remove_txt;
    private CrystalRangeSeekbar crystalRangeSeekbar;
    TileView timeLineView;
    private LinearLayout ll_sticker,ll_txt,done,ll_add,ll_remove ;
    private CropImageView cv;
    View.OnClickListener videoControlListener;
    private VideoView videoView;
    private FrameLayout frmlay;
    private RelativeLayout flVideoView;
    Dialog addRemoveDialog;
    Dialog progressDialog;
    private ImageView importVideo,imagetxt,add_logo,remove_logo,btn_back;
    private String outputformat;
    private ImageView image;
    private File dirpath;
    private int screenWidth;

    /**
     * Corners of the blur rectangle in video pixels, derived in removeWaterMark from the temp
     * values below; the temp values come from setRealPosition.
     */
    private int leftTopX, rightTopX, leftBottomX, rightBottomX;
    private int leftTopY, rightTopY, leftBottomY, rightBottomY;
    private int tempLeft, tempRight, tempTop, tempBottom;


    /**
     * vwidth and vheight come from the prepared MediaPlayer; oVWidth, oVHeight and rotatiobDegree
     * come from the file's metadata, where width and height are stored before rotation.
     */
    private int vwidth;
    private int vheight,oVWidth,oVHeight,rotatiobDegree;
    /**
     * Length of the selected range in seconds, the denominator when FFmpeg statistics are turned
     * into a progress percentage.
     */
    private float LENGHT;
    private float toatalSecond;
    /**
     * Static, so the last value formatted by getTimeForTrackFormat is shared by every instance.
     */
    private static int temptime = 0;
    protected final int mode = 1;
    private String[] args,args1;
    String logTag = "adsLog";
    private PowerManager pm;
    private PowerManager.WakeLock wl;

    private boolean ok = false;

    /**
     * Holds filename, start, stop and current time; it is handed back across configuration changes
     * by onRetainCustomNonConfigurationInstance and picked up again in bindViews.
     */
    private AVEVideoPlayerState videoPlayerState = new AVEVideoPlayerState();

    private String path = null;
       private String timeRe = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";

    /**
     * Size of the crop view set in initVideoView; the removal command scales the video to this
     * size so the crop rectangle's coordinates fit the frame directly.
     */
    int previewWidth;
    int previewHeight;
    private int last = 0;
    private double percen = 0;

    /**
     * Request code checked in onActivityResult before a new video path is accepted.
     */
    private int VID_REQ_CODE = 1010;

    private String PROGPER = "0";

    /**
     * Set on the first window focus and when done is pressed.
     */
    private boolean okk = false;

    /**
     * Formatted time strings written by the range listener and initialization.
     */
    private String endTime;
    private String startTime = "00";
    private int duration = 0;

    private Boolean plypause = false;


    /**
     * Kept in a field so the log callbacks can cancel the running session by its id.
     */
    FFmpegSession ffmpegSession;
    private File mFileTemp;

    /**
     * Opacity bar row, static like seekBar below; shown only in add mode once at least one sticker
     * exists.
     */
    public static LinearLayout llSeekBar;

    /**
     * Index into viewsList of the sticker the opacity bar controls; -1 means none.
     */
    public static int selectedPos;
    public static SeekBar seekBar;
    private LayoutInflater inflater = null;
    /**
     * Overlay snapshot scaled to video size; store() writes it as PNG and sets imgpath only when
     * this is not null.
     */
    private Bitmap selectedImage = null;
    private String imgpath = null;
    private String imgX = null;
    private String imgY = null;


    /**
     * Static list of sticker views; each view is tagged with its index here, and being static, the
     * list outlives a single activity instance.
     */
    public static ArrayList<SingleFingerView> viewsList = new ArrayList<>();

    private ArrayList<String> format_items_list;

    private String item ;

    /**
     * Mode flag: true means blur a region, false means overlay stickers; it starts true to match
     * the remove tab being selected in bindViews.
     */
    private Boolean REMOVE = true;
    private float prog = 0;
    // set to false when the video can't be played, so the delayed initialization is skipped
    private Boolean INIT= true;

    /**
     * Builds the playback observer and the play button listener. The button icon is chosen from
     * the state before the toggle: a playing video gets the play icon because the following call
     * pauses it.
     */
    public AVEMainWaterMark() {
        super();
        videoStateObserver = new StateObserver();
        videoControlListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoView != null && videoView.isPlaying()) {
                    videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                } else {
                    videoControlBtn.setBackgroundResource(R.drawable.ic_pause);
                }
                performVideoViewClick();
            }
        };
    }

    /**
     * Created in the constructor so the polling handler exists before any playback starts.
     */
    private StateObserver videoStateObserver ;

    /**
     * Polling loop that stops playback at the end of the selected range:
     * startVideoProgressObserving sends a message, handleMessage checks the position and reposts
     * observerWork after 50 ms, and observerWork starts the cycle again.
     */
    public class StateObserver extends Handler {
        private Runnable observerWork = new Runnable() {
            @Override
            public void run() {
                startVideoProgressObserving();
            }
        };
        /**
         * Guards against starting a second message chain while one is already pending.
         */
        private boolean alreadyStarted = false;

        private StateObserver() {
        }

        public void startVideoProgressObserving() {
            if (!alreadyStarted) {
                alreadyStarted = true;
                sendEmptyMessage(0);
            }
        }
        @Override
        public void handleMessage(Message msg) {
            // Cleared first so the delayed observerWork can start the next round.
            alreadyStarted = false;
            // Keeps polling while the position is short of the range's upper handle; once past it,
            // playback is paused and rewound to 100 ms. When the video is not playing, the loop
            // simply ends.
            if (videoView.isPlaying()
                    && videoView.getCurrentPosition() < crystalRangeSeekbar.getSelectedMaxValue().intValue()) {
                postDelayed(observerWork, 50);
            } else if (videoView.isPlaying()) {
                videoView.pause();
                videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                videoView.seekTo(100);
            }
        }
    }
    /**
     * Playback always resumes from the range's lower handle, not from the paused position, and
     * each start launches the observer loop that stops it at the upper handle.
     */
    public void performVideoViewClick() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.seekTo(crystalRangeSeekbar.getSelectedMinValue().intValue());
            videoView.start();
            videoStateObserver.startVideoProgressObserving();
        }
    }


    /**
     * Renders the overlay layer into a bitmap, scales it to the video's pixel size, writes it to a
     * PNG via store(), then runs FFmpeg to cut the selected range and overlay that PNG. Nothing
     * happens unless videoPlayerState.isValid() reports true.
     */
    private void addWaterMark() {
        if(videoView != null)
        {
            if(videoView.isPlaying()) {
                videoView.pause();
                videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                plypause = false;
            }
        }
        // Sends a media scan broadcast for the temp photo file created in onCreate.
        refreshGallery(mFileTemp);
        if (this.videoPlayerState.isValid()) {
            if(sfv == null && sfv == null){
                Toast.makeText(this, "Watermark can't be empty!", Toast.LENGTH_SHORT).show();
                return;
            }
            if(sfv != null)
                sfv.hidePushView();
            if(sfv != null)
                sfv.hidePushView();

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPlayerState.getFilename(), new HashMap<String, String>());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sizes are captured as floats so the ratios below keep their fractions until the
            // final int cast.
            float tempVWidth = vwidth;
            float tempVHeight = vheight;
            float tempSFVX = sfv.getX();
            float tempSFVY = sfv.getY();
            float tempVVWidth = videoView.getWidth();
            float tempVVHeight = videoView.getHeight();
            float tempWidth = frmlay.getWidth();
            float tempHeight = frmlay.getHeight();

            // snapshot of the watermark layer
            frmlay.getDrawingCache();

            frmlay.setDrawingCacheEnabled(true);

            frmlay.buildDrawingCache();
            frmlay.getDrawingCache();
            // The copy is taken before destroyDrawingCache runs, so the snapshot does not depend
            // on the cache.
            Bitmap bitmap = Bitmap.createBitmap( frmlay.getDrawingCache());

            frmlay.destroyDrawingCache();

            frmlay.setDrawingCacheEnabled(false);

            // The layer shares videoView's layout params, so width scales by the video-to-view
            // ratio: 1920-pixel video shown in a 960-pixel view with a 960-pixel layer gives 1920
            // * 960 / 960 = 1920. Height is computed the same way plus 2 pixels.
            selectedImage = Bitmap.createScaledBitmap(bitmap, (int) (tempVWidth * tempWidth / tempVVWidth), (int) (tempVHeight * tempHeight / tempVVHeight)+2, true);
            // Sticker position goes through the same view-to-video ratio. For example, x = 100
            // on a 960-wide view of a 1920-wide video gives 200.
            imgX = ((int) (tempVWidth * tempSFVX / tempVVWidth)) + "";
            imgY = ((int) (tempVHeight * tempSFVY / tempVVHeight)) + "";
            // Must run before the command is built, because it sets imgpath, which the movie
            // filter reads.
            store();
            // Range length in seconds: start 5000 ms and stop 20000 ms give 15.0.
            LENGHT = (videoPlayerState.getStop() - videoPlayerState.getStart()) / 1000.0F;
            // Milliseconds become seconds with a decimal for the -ss argument, so 5000 becomes
            // "5.0".
            String start = String.valueOf((float) videoPlayerState.getStart() / 1000);
            String dur = String.valueOf((float) videoPlayerState.getDuration() / 1000);
            StorageUtils storageUtils = new StorageUtils(this);
            // Output goes to the app's watermark folder, created on first use.
            dirpath = storageUtils.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.watermark_sub_directory));
            if (!dirpath.exists())
                dirpath.mkdirs();

            // Timestamped name, so each run writes a new file instead of overwriting the last one.
            outputfile =  dirpath.getAbsolutePath() + "/AddWaterMark"+ System.currentTimeMillis() + ".mp4";

            args1 = new String[]{ "-y", "-ss", start, "-t", dur, "-i",videoPlayerState.getFilename(), "-vf",
                    "movie=" + imgpath + " [watermark]; [in][watermark] overlay="+ imgX +":"+ imgY +" [out]", "-c:a", "copy",
                    "-strict", "experimental","-preset","ultrafast", "-ss", "0", "-t", dur, outputfile};
            // Input seeking: "-ss start -t dur" before "-i" picks the segment. The movie filter
            // loads the PNG written by store() and overlays it at 0:0, since the layer snapshot
            // already holds the sticker at its offset. Audio is copied without re-encoding.
            String[] command = { "-y", "-ss", start, "-t", dur, "-i",videoPlayerState.getFilename(), "-vf",
                    "movie=" + imgpath + " [watermark]; [in][watermark] overlay=0:0 [out]", "-c:a", "copy",
                    "-strict", "experimental","-preset","ultrafast", "-ss", "0", "-t", dur, outputfile};

            // The dialog was made non-cancelable in onCreate, so only the callbacks below close
            // it.
            progressText.setText("Adding WaterMark ...");
            progressDialog.show();

            // Runs in the background; the completion, log and statistics callbacks arrive off the
            // main thread, which is why toasts and text updates go through runOnUiThread.
            ffmpegSession = FFmpegKit.executeAsync(command, new ExecuteCallback(){

            @SuppressLint("WrongConstant")
            @Override
            public void apply(final Session session) {
                session.getState();
                ReturnCode returnCode = session.getReturnCode();
                // On success the extension taken after the last dot ("mp4") is passed to the media
                // scanner, a scan broadcast is sent, and the preview screen opens with the output
                // path.
                if (returnCode.isSuccess()){
                    if (progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    outputformat = outputfile.substring(outputfile.lastIndexOf(".") + 1);
                    File file = new File(outputfile);
                    MediaScannerConnection.scanFile(AVEMainWaterMark.this, new String[]{file.getAbsolutePath()}, new String[]{outputformat}, null);
                    AVEMainWaterMark.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    Intent intent = new Intent(AVEMainWaterMark.this, AVEWaterMarkPreview.class);
                    intent.putExtra("VideoPath", file.getAbsolutePath());
                    intent.addFlags(335544320);
                    AVEMainWaterMark.this.startActivity(intent);
                } else if (returnCode.isCancel()){
                    File file = new File(outputfile);
                    if (file.exists())
                        file.delete();
                    if (progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                } else {
                    File file = new File(outputfile);
                    if (file.exists())
                        file.delete();
                    if (progressDialog != null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    runOnUiThread(() -> Toast.makeText(AVEMainWaterMark.this, "Something went wrong!", Toast.LENGTH_SHORT).show());
                }
            }
        }, new LogCallback() {
                @Override
                public void apply(Log message) {
                    android.util.Log.e("HelloTestThere", "apply_log " + message.getMessage());
                        // A log line containing "failed" (case-sensitive) cancels the session,
                        // which then ends in the cancel branch above.
                        if (message.getMessage().contains("failed")){
                            FFmpegKit.cancel(ffmpegSession.getSessionId());
                        }
                }
            }, new StatisticsCallback() {
                @Override
                public void apply(Statistics statistics) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Compares the processed output time with the range length in
                            // milliseconds, so the percentage refers to the cut segment, not the
                            // whole file.
                            progressText.setText("Adding WaterMark ... " + Util.getProgressPercentage(statistics.getTime(),(int)(LENGHT * 1000)) + " %");
                        }
                    });
                }
            });
        }
    }

    /**
     * Minutes are not wrapped at 60: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
     */
    public static String formatTimeUnit(long millis) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Hours and minutes get a leading zero only when displayHours is true; seconds always get one.
     * Example: 125000 ms gives hours 0, minutes 2, seconds 5, so "00:02:05", or "0:2:05" without
     * displayHours.
     */
    public static String getTimeForTrackFormat(int timeInMills, boolean displayHours) {
        temptime = timeInMills;
        int hours = (timeInMills / 1000) / 3600;
        int minutes = timeInMills / 60000;
        int seconds = (timeInMills - minutes*60*1000) / 1000;
        String time = "";
        time += ((hours < 10 && displayHours) ? "0" : "") + hours + ":";
        time += ((minutes < 10 && displayHours) ? "0" : "") + (minutes % 60) + ":";
        time += (seconds < 10) ? "0" : "";
        time += seconds;
        return time;
    }

    /**
     * Reads the video's stored size and rotation, sizes the crop view and the overlay layer to fit
     * within screenWidth while keeping the aspect ratio, then sets up playback listeners. The
     * range seekbar is configured only in onPrepared, once the duration is known.
     */
    private void initVideoView() {
        android.util.Log.e("TAG", "initVideoView: ");
        videoView.setVideoPath(path);
        endTime = getTimeForTrackFormat(videoView.getDuration(), true);
        MediaMetadataRetriever METADATA = new MediaMetadataRetriever();
        METADATA.setDataSource(path);
        oVWidth = Integer.valueOf(METADATA
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        oVHeight = Integer.valueOf(METADATA
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        rotatiobDegree = Integer.valueOf(METADATA
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        // Both params objects start at the container's current size and are overwritten by the
        // branches below.
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) cv.getLayoutParams();
        RelativeLayout.LayoutParams videoParams2 = (RelativeLayout.LayoutParams) frmlay.getLayoutParams();
        videoParams.width = flVideoView.getWidth();;
        videoParams.height = flVideoView.getHeight();
        videoParams2.width = flVideoView.getWidth();;
        videoParams2.height = flVideoView.getHeight();

        // This centered 500x500 setting is replaced further down, when the layer takes videoView's
        // layout params.
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(500,500);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT,-1);

        frmlay.setLayoutParams(lp);

        // For 90 and 270 degrees the stored width and height are swapped on screen. Stored
        // 1920x1080 rotated 90 with screenWidth 1080 gives height 1080 and width 1080 / (1920 /
        // 1080) = 607, a portrait box.
        if (rotatiobDegree == 90 || rotatiobDegree == 270) {
            if (oVWidth >= oVHeight) {
                if (oVWidth >= screenWidth) {
                    videoParams.height = screenWidth;
                    videoParams.width = (int) (screenWidth / ((float)oVWidth / oVHeight));
                    videoParams2.height = screenWidth;
                    videoParams2.width = (int) (screenWidth / ((float)oVWidth / oVHeight)) - 130;
                } else {
                    videoParams.width = screenWidth;
                    videoParams.height = (int) (oVHeight * ((float)screenWidth / oVWidth));
                    videoParams2.width = screenWidth;
                    videoParams2.height = (int) (oVHeight * ((float)screenWidth / oVWidth));
                }
            } else {
                if (oVHeight >= screenWidth) {
                    videoParams.width = screenWidth;
                    videoParams.height = (int) (screenWidth / ((float)oVHeight / oVWidth));
                    videoParams2.width = screenWidth;
                    videoParams2.height = (int) (screenWidth / ((float)oVHeight / oVWidth));
                } else {
                    videoParams.width = (int) (oVWidth * ((float)screenWidth / oVHeight));
                    videoParams.height = screenWidth;
                    videoParams2.width = (int) (oVWidth * ((float)screenWidth / oVHeight));
                    videoParams2.height = screenWidth;
                }
            }
        } else {
            // Unrotated landscape: 1920x1080 on a 1080 screen gives 1080 x 607; a smaller 640x360
            // is scaled up to 1080 x 360 * 1080 / 640 = 607.
            if (oVWidth >= oVHeight) {
                if (oVWidth >= screenWidth) {
                    videoParams.width = screenWidth;
                    videoParams.height = (int) (screenWidth / ((float)oVWidth / oVHeight));
                    videoParams2.width = screenWidth;
                    videoParams2.height = (int) (screenWidth / ((float)oVWidth / oVHeight));
                } else {
                    videoParams.width = screenWidth;
                    videoParams.height = (int) (oVHeight * ((float)screenWidth / oVWidth));
                    videoParams2.width = screenWidth;
                    videoParams2.height = (int) (oVHeight * ((float)screenWidth / oVWidth));
                }
            } else {
                if (oVHeight >= screenWidth) {
                    videoParams.width = (int) (screenWidth / ((float)oVHeight / oVWidth));
                    videoParams.height = screenWidth;
                    videoParams2.width = (int) (screenWidth / ((float)oVHeight / oVWidth));
                    videoParams2.height = screenWidth;
                } else {
                    videoParams.width = (int) (oVWidth * ((float)screenWidth / oVHeight));
                    videoParams.height = screenWidth;
                    videoParams2.width = (int) (oVWidth * ((float)screenWidth / oVHeight));
                    videoParams2.height = screenWidth;
                }
            }
        }

        cv.setLayoutParams(videoParams);
        // The layer takes the very layout params object videoView uses, so both get the same size;
        // addWaterMark's scale ratios rely on this.
        frmlay.setLayoutParams(videoView.getLayoutParams());

        // A blank ARGB bitmap of the preview size gives the crop view an image whose pixel space
        // matches previewWidth and previewHeight.
        cv.setImageBitmap(Bitmap.createBitmap(videoParams.width,videoParams.height, Bitmap.Config.ARGB_8888));
        previewWidth = videoParams.width;
        previewHeight = videoParams.height;
        // Any failure of the media store lookup is ignored.
        try {
            SearchVideo(getApplicationContext(), path,
                    videoParams.width, videoParams.height);
        } catch (Exception e) {
        }

        videoView.setVideoPath(videoPlayerState.getFilename());
        // An unplayable file shows a toast and closes the screen.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(getApplicationContext(),"Video not supported",Toast.LENGTH_SHORT).show();
                finish();
                return true;
            }
        });

        videoView.seekTo(100);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                // Each handle move seeks to the lower handle, refreshes both labels, and stores
                // the range in videoPlayerState; removeWaterMark and addWaterMark read these
                // values later.
                crystalRangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                    @Override
                    public void valueChanged(Number min1, Number max1) {
                        videoView.seekTo(min1.intValue());
                        textViewLeft.setText(getTimeForTrackFormat(min1.intValue(),true));
                        textViewRight.setText(getTimeForTrackFormat(max1.intValue(),true));
                        startTime = getTimeForTrackFormat(min1.intValue(),true);
                        videoPlayerState.setStart(min1.intValue());
                        endTime = getTimeForTrackFormat(max1.intValue(),true);
                        videoPlayerState.setStop(max1.intValue());
                    }
                });

                // The player's decoded size, used by addWaterMark to scale the overlay snapshot.
                vwidth = mp.getVideoWidth();
                vheight = mp.getVideoHeight();
                endTime = getTimeForTrackFormat(mp.getDuration(),true);
                crystalRangeSeekbar.setDataType(2).apply();
                crystalRangeSeekbar.setMinValue(0).apply();
                crystalRangeSeekbar.setMaxValue(mp.getDuration()).apply();
                // Handles stay at least 5000 ms apart, and the lower handle starts at 5000 ms
                // while the upper one starts at the full duration.
                crystalRangeSeekbar.setGap(1000*5).apply();
                crystalRangeSeekbar.setMinStartValue(1000*5). apply();
                crystalRangeSeekbar.setMaxStartValue(mp.getDuration()).apply();

                // Posting lets the timeline view take the thumbnails after the current callback
                // has returned.
                timeLineView.post(new Runnable() {
                    public void run() {
                        timeLineView.setVideo(Uri.parse(path));
                    };
                });

                videoView.seekTo(100);
                duration = videoView.getDuration();
            }

        });

        // At the end of the file the button, position and left label are reset so the next tap
        // starts afresh.
        videoView
                .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                        videoView.seekTo(0);
                        textViewLeft.setText("00:00");
                        plypause = false;
                    }
                });

    }

    /**
     * Writes the range as two lines, "Start at" and "End at", using AVETimeUtils formatting.
     */
    private void refreshDetailView() {
        String start = AVETimeUtils.toFormattedTime((int) videoPlayerState.getStart());
        String stop = AVETimeUtils.toFormattedTime(videoPlayerState.getStop());
        detailView.setText("Start at " + start + "\nEnd at " + stop);
    }

    /**
     * Asks the media scanner, by broadcast, to index the given file.
     */
    private void refreshGallery(File imageFile) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imageFile);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    /**
     * Blurs a rectangle with FFmpeg's delogo filter over the selected range. The executed command
     * scales the video to the preview size and uses the crop rectangle as it appears on screen;
     * the corner math below also converts the rectangle into unscaled video coordinates for the
     * args array.
     */
    private void removeWaterMark() {
        if(videoView != null)
        {
            if(videoView.isPlaying()) {
                videoView.pause();
                videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                plypause = false;
            }
        }
        if (this.videoPlayerState.isValid())
        {
            int width = 0;
            int height = 0;

            // For 90 degrees the screen's top and bottom become video x and its left and right
            // become video y, then y is flipped. Example: top 100, bottom 300, left 50, right 250,
            // oVHeight 1080 give x 100, w 200, h 200 and y 1080 - (50 + 200) = 830.
            if (rotatiobDegree == 90) {
                leftTopX = tempTop;
                leftTopY = tempLeft;
                rightTopX = tempTop;
                rightTopY = tempRight;
                leftBottomX = tempBottom;
                leftBottomY = tempLeft;
                rightBottomX = tempBottom;
                rightBottomY = tempRight;
                width = rightBottomX - leftTopX;
                height = rightBottomY - leftTopY;
                android.util.Log.v("wat90", width + "");
                android.util.Log.v("hat90", height + "");
                leftTopY = (oVHeight - (leftTopY + height));
            } else if (rotatiobDegree == 270) {
                leftTopX = tempTop;
                leftTopY = tempLeft;
                rightTopX = tempTop;
                rightTopY = tempRight;
                leftBottomX = tempBottom;
                leftBottomY = tempLeft;
                rightBottomX = tempBottom;
                rightBottomY = tempRight;
                width = rightBottomX - leftTopX;
                height = rightBottomY - leftTopY;
                android.util.Log.v("wat270", width + "");
                android.util.Log.v("hat270", height + "");
                leftTopX = (oVWidth - (leftTopX + width));
            } else {
                leftTopX = tempLeft;
                leftTopY = tempTop;
                rightTopX = tempRight;
                rightTopY = tempTop;
                leftBottomX = tempLeft;
                leftBottomY = tempBottom;
                rightBottomX = tempRight;
                rightBottomY = tempBottom;
                width = rightTopX - leftTopX;
                height = rightBottomY - rightTopY;
            }
            LENGHT = (videoPlayerState.getStop() - videoPlayerState.getStart()) / 1000.0F;
            String start = String.valueOf((float) videoPlayerState.getStart() / 1000);
            String dur = String.valueOf((float) videoPlayerState.getDuration() / 1000);
            StorageUtils storageUtils = new StorageUtils(AVEMainWaterMark.this);
            dirpath = storageUtils.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.watermark_sub_directory));
            if (!dirpath.exists())
                dirpath.mkdirs();

            outputfile = dirpath.getAbsolutePath() + "/RemoveWaterMark"+ System.currentTimeMillis() + ".mp4";

            // x and y are held at 5 pixels or more; the command below applies the same floor with
            // Math.max.
            if(leftTopX < 5)
                leftTopX=5;
            if(leftTopY < 5)
                leftTopY=5;


            String Xvalue = leftTopX + "";
            String Yvalue = leftTopY + "";

            args = new String[]{ "-y", "-ss", start, "-t", dur, "-i",videoPlayerState.getFilename(), "-vf",
                    "delogo=x=" + Xvalue + ":y=" + Yvalue + ":w="+width+":h="+height, "-strict", "experimental", "-preset", "ultrafast",outputfile};

            // The video is first scaled to the preview size, rounded down to even numbers with
            // trunc(n/2)*2 (607 becomes 606), so the output has the preview's dimensions. The crop
            // rectangle then maps one to one onto the frame, and its width and height are also
            // rounded down to even.
            String[] command1 = { "-y", "-ss", start, "-t", dur, "-i",videoPlayerState.getFilename(), "-filter_complex",
                    "[0]scale=w=trunc("+previewWidth+"/2)*2:h=trunc("+previewHeight+"/2)*2[v1];" +
                            "[v1]delogo=" + "x=" + Math.max(5, (int)cv.getActualCropRect().left) + ":y=" + Math.max(5, (int)cv.getActualCropRect().top) +":w=trunc(" + (int)cv.getActualCropRect().width() + "/2)*2:h=trunc(" + (int)cv.getActualCropRect().height() + "/2)*2",
                    "-preset", "ultrafast",outputfile};
            android.util.Log.e(logTag, "removeWaterMark: " + Arrays.asList(command1));

                // The same dialog serves both modes, so its text is set for removal before it is
                // shown.
                progressText.setText("Removing WaterMark ...");
                progressDialog.show();

                ffmpegSession = FFmpegKit.executeAsync(command1,new ExecuteCallback(){

                @SuppressLint("WrongConstant")
                @Override
                public void apply(final Session session) {
                    session.getState();
                    ReturnCode returnCode = session.getReturnCode();

                    android.util.Log.e("HelloTestThere", "removeWaterMark:Success " + returnCode.isSuccess());

                    // Success mirrors addWaterMark: scan the output and open the preview with its
                    // path.
                    if (returnCode.isSuccess()){
                        if (progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        outputformat = outputfile.substring(outputfile.lastIndexOf(".") + 1);
                        File file = new File(outputfile);
                        MediaScannerConnection.scanFile(AVEMainWaterMark.this, new String[]{file.getAbsolutePath()}, new String[]{outputformat}, null);

                        AVEMainWaterMark.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

                        Intent intent = new Intent(AVEMainWaterMark.this, AVEWaterMarkPreview.class);
                        intent.putExtra("VideoPath", file.getAbsolutePath());
                        intent.addFlags(335544320);
                        AVEMainWaterMark.this.startActivity(intent);
                    }
                    else {
                        // Both the cancel and failure branches show a toast, delete the partial
                        // output and close the dialog.
                        if (returnCode.isCancel()){
                            runOnUiThread(() -> Toast.makeText(AVEMainWaterMark.this, "Something went wrong!", Toast.LENGTH_SHORT).show());
                            File file = new File(outputfile);
                            if (file.exists())
                                file.delete();
                            if (progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        }
                        else {
                            runOnUiThread(() -> Toast.makeText(AVEMainWaterMark.this, "Something went wrong!", Toast.LENGTH_SHORT).show());
                            File file = new File(outputfile);
                            if (file.exists())
                                file.delete();
                            if (progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        }
                    }
                }

            }, new LogCallback() {
                    @Override
                    public void apply(Log message) {
                        android.util.Log.e("HelloTestThere", "apply_log " + message.getMessage());
                        // A log line containing "failed" cancels the session and cleans up right
                        // away, so the cancel branch of the completion callback runs afterwards as
                        // well.
                        if (message.getMessage().contains("failed")){
                            FFmpegKit.cancel(ffmpegSession.getSessionId());
                            File file = new File(outputfile);
                            if (file.exists())
                                file.delete();
                            if (progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(AVEMainWaterMark.this, "Something went wrong ", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }, new StatisticsCallback() {
                    @Override
                    public void apply(Statistics statistics) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Progress is measured against the range length, just as in
                                // addWaterMark.
                                progressText.setText("Removing WaterMark ... " + Util.getProgressPercentage(statistics.getTime(),(int)(LENGHT * 1000)) + " %");
                            }
                        });
                    }
                });

        }
    }

    /**
     * Converts the crop rectangle from view pixels to video pixels and stores it in the temp
     * fields. For 90 or 270 degrees the displayed width is the stored height. Example: 1920x1080
     * unrotated in a 1080-wide view, left 270 gives 1920 * 270 / 1080 = 480.
     */
    private void setRealPosition() {
        float tempVWidth = 0;
        float tempVHeight = 0;
        if (rotatiobDegree == 90 || rotatiobDegree == 270) {
            tempVWidth = oVHeight;
            tempVHeight = oVWidth;
        } else {
            tempVWidth = oVWidth;
            tempVHeight = oVHeight;
        }
        float tempVVWidth = cv.getWidth();
        float tempVVHeight = cv.getHeight();
        // CropImageView's left, right, top and bottom are static fields, read here rather than
        // through the cv instance.
        tempLeft = (int) (tempVWidth * CropImageView.left / tempVVWidth);
        tempRight = (int) (tempVWidth * CropImageView.right / tempVVWidth);
        tempTop = (int) (tempVHeight * CropImageView.top / tempVVHeight);
        tempBottom = (int) (tempVHeight * CropImageView.bottom / tempVVHeight);
    }

    /**
     * Builds a listener that sets the range start to the current playback position and refreshes
     * the text.
     */
    private View.OnClickListener startClickListener() {

        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                videoPlayerState.setStart(videoView.getCurrentPosition());
                refreshDetailView();

            }
        };
    }

    /**
     * Queries the media store for videos whose DATA column contains fullPath, highest _ID first,
     * and reads the _ID of the first match.
     */
    public void SearchVideo(Context context, String fullPath, int width,
                            int height) {

        String[] projection = new String[]{MediaStore.Video.Media.DATA,
                MediaStore.Video.Media._ID};
        String selection = MediaStore.Video.Media.DATA + "  like ?";
        String[] selectionArgs = new String[]{"%" + fullPath + "%"};
        String sortOrder = " " + MediaStore.Video.Media._ID + " DESC";

        Cursor cur = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, sortOrder);
        int cnt1 = cur.getCount();
        android.util.Log.e("", "count" + cnt1);
        if (cnt1 > 0) {
            cur.moveToFirst();
            int idindex = cur.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            long id = cur.getLong(idindex);

            cur.moveToNext();
        }

    }

    /**
     * Returns a new bitmap 96 pixels larger in each direction, e.g. 200x100 becomes 296x196,
     * holding a blurred white glow taken from src's alpha with a 15-pixel blur, with src drawn
     * over it at the origin.
     */
    public Bitmap highlightImage(Bitmap src) {
        Bitmap dest = Bitmap.createBitmap(src.getWidth() + 96,
                src.getHeight() + 96, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint pdf_paint = new Paint();
        BlurMaskFilter filter = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);

        pdf_paint.setMaskFilter(filter);
        int[] offsetXY = new int[2];
        // extractAlpha fills offsetXY with where the blurred mask sits relative to src, and the
        // glow is drawn at that offset.
        Bitmap temp = src.extractAlpha(pdf_paint, offsetXY);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(temp, offsetXY[0], offsetXY[1], paint);
        temp.recycle();
        canvas.drawBitmap(src, 0, 0, null);
        return dest;
    }



    /**
     * A result under VID_REQ_CODE carries the new file in the "videofilename" extra; the state is
     * reset before initVideoView so old range values are not reused.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == VID_REQ_CODE && resultCode == RESULT_OK) {

            path = intent.getExtras().getString("videofilename");
            videoPlayerState.reset();
            videoPlayerState.setFilename(path);
            videoView.setVideoPath(path);

            endTime = getTimeForTrackFormat(videoView.getDuration(),true);

            initVideoView();
            try {
                videoView.seekTo(300);
            } catch (Exception e) {
            }

        }
    }

    /**
     * Pauses playback and asks for confirmation; only "Discard" calls the superclass's back
     * handling, so "Cancel" keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if(videoView != null)
        {
            if(videoView.isPlaying()) {
                videoView.pause();
                videoControlBtn.setBackgroundResource(R.drawable.ic_play);
            }
        }

        AlertDialog.Builder builder1 = new AlertDialog.Builder(AVEMainWaterMark.this);
        builder1.setTitle("Alert");
        builder1.setMessage("Do you want to discard changes?");
        builder1.setPositiveButton("Discard", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                AVEMainWaterMark.super.onBackPressed();
            }
        });

        builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder1.create();
        alert.show();

        // Styling happens after show() because the dialog's buttons are created only when it is
        // shown.
        Typeface tcb = ResourcesCompat.getFont(getApplicationContext(), R.font.poppins_medium_0);
        alert.getButton(alert.BUTTON_POSITIVE).setTextColor(this.getResources().getColor(R.color.colorPrimary));
        alert.getButton(alert.BUTTON_POSITIVE).setTypeface(tcb);
        alert.getButton(alert.BUTTON_NEGATIVE).setTextColor(this.getResources().getColor(R.color.light_gray));
        alert.getButton(alert.BUTTON_NEGATIVE).setTypeface(tcb);

        // Title and message fonts change only when the font resource loaded.
        if (tcb != null) {
            TextView alertTitle = alert.findViewById(android.R.id.title);
            TextView alertMsg = alert.findViewById(android.R.id.message);
            if (alertTitle != null)
                alertTitle.setTypeface(tcb, Typeface.BOLD);
            if (alertMsg != null)
                alertMsg.setTypeface(tcb);
        }
    }

    /**
     * Order matters: the add/remove dialog must exist before bindViews looks up its sticker and
     * text rows, and bindViews must run before the video path is set on videoView.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watermark_activity_main);

        // Puts a banner ad into the R.id.banner layout.
        new AdAdmob(this).BannerAd((RelativeLayout) findViewById(R.id.banner),AVEMainWaterMark.this);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_watermark));
        findViewById(R.id.back_watermark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        addRemoveDialog = new Dialog(this);
        addRemoveDialog.setContentView(R.layout.watermark_add_remove_dailog);
        addRemoveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.progress_bg_check);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressText=(TextView) progressDialog.findViewById(R.id.progress_text);
        progressText.setText("Removing WaterMark ...");
        Glide.with(this)
                .load(R.raw.progress_loader)
                .into((ImageView) progressDialog.findViewById(R.id.loading_progress));

        bindViews();
        StorageUtils storageUtils = new StorageUtils(AVEMainWaterMark.this);
        mFileTemp = new File(storageUtils.getPackageStorageDir("tempWater").getAbsolutePath(), "temp_photo.jpg");

        inflater = (LayoutInflater)getLayoutInflater();


        // The video path is required in the "VideoPath" extra.
        path = getIntent().getExtras().getString("VideoPath");
        videoView.setVideoPath(path);
        // This listener replaces the one set in bindViews and clears INIT, so the delayed
        // initialization below is skipped once the screen is closing.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(getApplicationContext(),"Video not supported",Toast.LENGTH_SHORT).show();
                INIT = false;
                finish();
                return true;
            }
        });
        // initVideoView reads the container's measured size, which is zero before layout has run;
        // delaying by 500 ms runs it later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if(INIT) {
                    videoPlayerState.reset();
                    videoPlayerState.setFilename(path);
                    videoView.setVideoPath(path);

                    endTime = getTimeForTrackFormat(videoView.getDuration(), true);

                    initVideoView();
                    try {
                        videoView.seekTo(300);
                    } catch (Exception e) {
                    }
                }
            }
        }, 500);
        selectedPos = -1;
    }

    @Override
    public void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();

    }

    /**
     * Releases the wake lock taken in onResume and pauses playback so the video doesn't run in the
     * background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (wl != null && wl.isHeld())
            wl.release();
        if(videoView != null)
        {
            if(videoView.isPlaying()) {
                videoView.pause();
                videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                plypause = false;
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
    /**
     * Acquires the wake lock created in bindViews and restores the saved position. In add mode it
     * also picks up a bitmap left by the sticker or text screen; a sticker is taken before text,
     * and only one per resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wl.acquire();
        android.util.Log.i("VideoView", "In on resume");
        videoView.seekTo(videoPlayerState.getCurrentTime());

        Bitmap bimp = AVEWriteStickerActivity.bmp;
        Bitmap text_bmp = AVEWriteAddTextActivity.bmap;

        // In remove mode any pending sticker or text bitmap stays in its static field, to be
        // picked up on a later resume in add mode.
        if(REMOVE){
            return;
        }else if(bimp != null) {
            // Inflating with frmlay as root attaches the new view and returns frmlay, so the new
            // sticker is its last child.
            ViewGroup inflateLayout = (ViewGroup) inflater.inflate(
                    R.layout.watermark_img_sticker, frmlay);

            sfv = (SingleFingerView) inflateLayout.getChildAt(inflateLayout
                    .getChildCount() - 1);

            // The tag equals the view's index in viewsList, and the new view becomes the one the
            // opacity bar controls.
            sfv.setTag(viewsList.size());
            viewsList.add(sfv);
            selectedPos = viewsList.size() - 1;
            android.util.Log.e("sticker","" + selectedPos);
            Drawable drawable = new BitmapDrawable(bimp);
            sfv.setDrawable(drawable);
            // Clearing the static field keeps the same bitmap from being added again on the next
            // resume.
            AVEWriteStickerActivity.bmp=null;
        } else {
            if(text_bmp != null) {


                ViewGroup inflateLayout = (ViewGroup) inflater.inflate(
                        R.layout.watermark_img_sticker, frmlay);
                // The returned glow bitmap is not kept; the sticker receives text_bmp itself.
                highlightImage(text_bmp);


                sfv = (SingleFingerView) inflateLayout.getChildAt(inflateLayout
                        .getChildCount() - 1);

                sfv.setTag(viewsList.size());
                viewsList.add(sfv);
                selectedPos = viewsList.size() - 1;
                android.util.Log.e("sticker", "" + selectedPos);
                Drawable drawable = new BitmapDrawable(text_bmp);
                sfv.setDrawable(drawable);

                AVEWriteAddTextActivity.bmap = null;
            }
            else
            {
                // With nothing new to add, the method returns before the opacity bar is shown.
                return;
            }
        }

        llSeekBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hands videoPlayerState to the next instance across a configuration change; bindViews reads
     * it back.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        android.util.Log.i("VideoView", "In on retain");
        return videoPlayerState;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks to the bar's value in milliseconds and shows it as mm:ss.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        int progress=seekBar.getProgress();
        videoView.seekTo(progress);
        textViewLeft.setText(""+formatTimeUnit((long)progress));
    }

    /**
     * okk turns true on the first focus gain; later calls change nothing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (!okk)
            okk=true;
        else
            return;
    }

    /**
     * Looks up the views, creates the wake lock that onResume acquires, restores retained player
     * state, and wires the mode tabs, the done button and the opacity bar.
     */
    void bindViews() {
        textViewLeft=(TextView)findViewById(R.id.left_pointer);
        textViewRight=(TextView)findViewById(R.id.right_pointer);
        // Used by initVideoView as the bound for the preview size.
        screenWidth = AVEFileUtilsx.getScreenWidth();

        flVideoView = findViewById(R.id.flv);
        videoControlBtn=(Button)findViewById(R.id.buttonply);
        videoControlBtn.setOnClickListener(videoControlListener);
        cv = (CropImageView) findViewById(R.id.cropperView);

        crystalRangeSeekbar=(CrystalRangeSeekbar)findViewById(R.id.rangeSeekbar5);
        timeLineView=(TileView)findViewById(R.id.timeLineView);

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag:");

        final Object data = getLastCustomNonConfigurationInstance();
        if (data != null) {
            videoPlayerState = (AVEVideoPlayerState) data;
        }

        videoView = (VideoView) findViewById(R.id.videoView1);
        // Replaced by the listener installed in onCreate.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int i, int i1) {
                Toast.makeText(AVEMainWaterMark.this, "can't play video", Toast.LENGTH_LONG);
                return true;
            }
        });
        done = (LinearLayout) findViewById(R.id.done);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The crop rectangle is converted before the mode is checked, so removeWaterMark
                // sees fresh values.
                setRealPosition();
                okk = true;

                if (REMOVE){
                    removeWaterMark();
                }
                 else {
                    addWaterMark();
                }
            }
        });
        add_logo = findViewById(R.id.add_logo);
        remove_logo = findViewById(R.id.remove_logo);
        add_txt = findViewById(R.id.add_txt);
        remove_txt = findViewById(R.id.remove_txt);
        ll_add = (LinearLayout) findViewById(R.id.ll_add);
        ll_remove = (LinearLayout) findViewById(R.id.ll_remove);


        ll_sticker = (LinearLayout) addRemoveDialog.findViewById(R.id.ll_sticker);
        ll_txt = (LinearLayout) addRemoveDialog.findViewById(R.id.ll_txt);
        ll_sticker.setVisibility(View.GONE);
        ll_txt.setVisibility(View.GONE);

        // Add mode hides the crop view, shows the overlay layer, and opens the dialog offering
        // sticker and text.
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cv.setVisibility(View.GONE);
                frmlay.setVisibility(View.VISIBLE);
                REMOVE = false;
                add_txt.setTextColor(getResources().getColor(R.color.white));
                remove_txt.setTextColor(getResources().getColor(R.color.light_gray));
                ll_sticker.setVisibility(View.VISIBLE);
                ll_txt.setVisibility(View.VISIBLE);
                if(viewsList.size()>0)
                    llSeekBar.setVisibility(View.VISIBLE);
                ll_remove.setSelected(false);
                ll_add.setSelected(true);

                if (!addRemoveDialog.isShowing()){
                    addRemoveDialog.show();
                }
            }
        });
        // Remove is the starting mode, matching REMOVE being true.
        ll_remove.setSelected(true);
        ll_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remove mode shows the crop view and hides the overlay layer and the opacity bar;
                // existing stickers stay in viewsList.
                cv.setVisibility(View.VISIBLE);
                frmlay.setVisibility(View.GONE);
                REMOVE = true;
                remove_txt.setTextColor(getResources().getColor(R.color.white));
                add_txt.setTextColor(getResources().getColor(R.color.light_gray));
                ll_sticker.setVisibility(View.GONE);
                ll_txt.setVisibility(View.GONE);
                llSeekBar.setVisibility(View.GONE);
                ll_remove.setSelected(true);
                ll_add.setSelected(false);


            }
        });
        ll_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AVEMainWaterMark.this,AVEWriteStickerActivity.class));

                addRemoveDialog.dismiss();
            }
        });
        ll_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AVEMainWaterMark.this,AVEWriteAddTextActivity.class));
                addRemoveDialog.dismiss();
            }
        });


        frmlay = (FrameLayout) findViewById(R.id.flEditor);
        frmlay.setVisibility(View.GONE);

        editor = (ImageView) findViewById(R.id.ivEditImage);
        image = (ImageView) findViewById(R.id.image);
        textOpacity = (TextView) findViewById(R.id.seekBarText);
        llSeekBar = (LinearLayout)findViewById(R.id.llSeekBar);
        llSeekBar.setVisibility(View.GONE);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        // 100 is full opacity; progress 40 sets the selected sticker's alpha to 0.4.
        seekBar.setProgress(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textOpacity.setText("" + progress);
                if (viewsList.size() != 0 && selectedPos != -1) {
                    viewsList.get(selectedPos).setStickerAlpha((float) (progress / 100.0));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }
    /**
     * Most recently added sticker view; addWaterMark reads its position for imgX and imgY.
     */
    private SingleFingerView sfv;

    /**
     * Writes selectedImage as a lossless PNG to .TMPIMG/tmp.png inside the watermark folder,
     * deleting any earlier file first. On success it sets imgpath and AVEUtils.appflg; exceptions
     * are ignored, leaving imgpath as it was.
     */
    private void store() {
        String tmppath = new StorageUtils(AVEMainWaterMark.this).getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.watermark_sub_directory)).getAbsolutePath() + "/.TMPIMG/";
        File file = new File(tmppath);
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, "tmp.png");
        if (file.exists()) {
            file.delete();
        }
        try {
            if (selectedImage != null) {
                FileOutputStream out = new FileOutputStream(file);
                selectedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                AVEUtils.appflg=true;
                imgpath =tmppath + "tmp.png";
            }
        } catch (Exception e) {
        }
    }
}
