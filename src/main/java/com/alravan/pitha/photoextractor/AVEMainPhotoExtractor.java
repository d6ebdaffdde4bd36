/*
 * Plays a video passed in by the launching intent and lets the user scrub through it, then saves
 * the frame at the current playback position as a JPEG using FFmpegKit. onCreate wires the views
 * and the player. Once the video is prepared, the seek bar's range is set to the length in
 * milliseconds, and progressUpdater keeps the bar and clock in step while playing. Each capture
 * appends the saved file to snapDatalist, and the horizontal strip is rebuilt from that list on
 * the UI thread. The captureFlag field keeps a second capture from starting before the running one
 * ends. Back presses ask for confirmation before leaving.
 */
package com.alravan.pitha.photoextractor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.arthenica.ffmpegkit.ExecuteCallback;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.Util;
import com.alravan.pitha.compressor.AVECompressorPreview;
import com.alravan.pitha.mycreation.AVEMyCreation;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AVEMainPhotoExtractor extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    private VideoView videoview;
    private ImageView iVFrame;
    private SeekBar seekVideo;
    private TextView tvStartVideo, tvEndVideo;
    private Button btnPlayVideo;
    private String videoPath = "";
    /**
     * Video length in milliseconds, set once the player is prepared; it stays 0 until then.
     */
    private int duration = 0;
    TextView doneButton, saveSnapsButton;
    private Handler handler = new Handler();
    TileView timelineView;
    private ImageView import_video;
    private FrameLayout adContainerView;

    private LinearLayout recyc_ly;
    private CardView recyclview_ly;
    private RecyclerView snap_video_list;

    private AVESnapAdapter snapAdapter;
    /**
     * Measured width of the strip container, captured after the first layout pass and handed to
     * each new AVESnapAdapter; it is 0 if read before that pass.
     */
    private int width;
    /**
     * Holds the output folder first and then the full JPEG path of the latest capture; capture
     * code and openPreviewTask both read it.
     */
    private String outputPath;
    private String path;
    private ProgressDialog pd;
    private int progres;

    /**
     * Polls every 20 ms while the video plays, moving the seek bar and the elapsed-time label to
     * the current position. It stops re-posting itself once playback has stopped, so each start
     * must post it again.
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (videoview.isPlaying()) {
                int pos = videoview.getCurrentPosition();
                seekVideo.setProgress(pos);
                try {
                    tvStartVideo.setText("" + formatTimeUnit(pos));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                handler.postDelayed(progressUpdater, 20);
            } else {
                handler.removeCallbacks(progressUpdater);
            }
        }
    };

    private boolean isPlay;

    /**
     * Formats milliseconds as minutes and leftover seconds; for 125000 ms, minutes is 2 and
     * seconds is 125 - 120 = 5, giving "02:05". Minutes are not capped, so 100 minutes or more
     * print with three digits.
     */
    public static String formatTimeUnit(long millis) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * The first tap after prepare or completion rewinds to 0 and then falls through to start
     * playback. Later taps pause when playing and resume otherwise. Starting also posts
     * progressUpdater, because it stops itself when playback ends.
     */
    View.OnClickListener playClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isPlay) {
                isPlay = true;
                if (videoview == null) {
                    return;
                }
                videoview.seekTo(0);
            } else if (videoview == null) {
                return;
            } else if (videoview.isPlaying()) {
                handler.removeCallbacks(progressUpdater);
                videoview.pause();

                btnPlayVideo.setBackgroundResource(R.drawable.ic_play);
                return;
            }
            videoview.start();
            handler.postDelayed(progressUpdater, 20);
            btnPlayVideo.setBackgroundResource(R.drawable.ic_pause);
        }
    };

    /**
     * Sets the source and the three player callbacks; the seek bar and labels are only filled in
     * after onVideoPrepared runs.
     */
    void setUpVideoPlayer() {
        videoview.setVideoPath(videoPath);
        videoview.setOnErrorListener((mp, what, extra) -> onVideoError(mp, what, extra));
        videoview.setOnPreparedListener(mp -> onVideoPrepared(mp));
        videoview.setOnCompletionListener(mp -> onVideoCompleted(mp));
    }

    /**
     * Request code matched in onActivityResult to accept a replacement video path.
     */
    private int VID_REQ_CODE = 1010;

    /**
     * Must run after setContentView, since every lookup here reads the inflated layout. The strip
     * scrolls sideways and disables split touches, so one finger at a time drives it.
     */
    void initViews() {
        doneButton = findViewById(R.id.done);
        timelineView = findViewById(R.id.timeLineView);
        videoview = findViewById(R.id.videoView1);
        iVFrame = findViewById(R.id.ivScreen);
        saveSnapsButton = findViewById(R.id.save_snaps);
        seekVideo = findViewById(R.id.sbVideo);
        seekVideo.setOnSeekBarChangeListener(this);
        tvStartVideo = findViewById(R.id.tvStartVideo);
        tvEndVideo = findViewById(R.id.tvEndVideo);
        btnPlayVideo = findViewById(R.id.btnPlayVideo);
        btnPlayVideo.setOnClickListener(playClickListener);

        recyc_ly = findViewById(R.id.recycl_ly);
        snap_video_list = findViewById(R.id.snap_recyclview);
        snap_video_list.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.HORIZONTAL, false));
        snap_video_list.setMotionEventSplittingEnabled(false);
        recyclview_ly = findViewById(R.id.recyclview_ly);

        doneButton.setOnClickListener(captureListener);
        saveSnapsButton.setOnClickListener(openMyCreationListener);
    }

    /**
     * Dismisses the capture dialog, asks the media scanner to index outputPath, and opens
     * AVECompressorPreview with that path under "videofilename". It is not posted by any code
     * shown here.
     */
    Runnable openPreviewTask = new Runnable() {
        @SuppressLint("WrongConstant")
        @Override
        public void run() {
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(outputPath);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);

            mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            f = new File(outputPath);
            contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            sendBroadcast(mediaScanIntent);

            Intent newIntent = new Intent(AVEMainPhotoExtractor.this, AVECompressorPreview.class);
            newIntent.putExtra("videofilename", outputPath);
            newIntent.putExtra("isfrommain", true);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(newIntent);
        }
    };

    /**
     * Any playback error closes the screen with a toast. Returning true marks the error as
     * handled, so the player's own error handling is skipped.
     */
    public boolean onVideoError(MediaPlayer mp, int what, int extra) {
        isPlay = false;
        Toast.makeText(getApplicationContext(), "Video not supported...1", Toast.LENGTH_SHORT).show();
        finish();
        return true;
    }

    /**
     * The bar's max becomes the duration, so its progress values are playback positions in
     * milliseconds. The player moves to 100 ms and the end label shows the total length.
     */
    public void onVideoPrepared(MediaPlayer mp) {
        isPlay = false;
        duration = videoview.getDuration();
        seekVideo.setMax(duration);
        seekVideo.setProgress(0);
        videoview.seekTo(100);
        tvStartVideo.setText("00:00");
        try {
            tvEndVideo.setText("" + formatTimeUnit(duration));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the button, bar, label and isPlay, so the next play tap rewinds to 0 through
     * playClickListener.
     */
    public void onVideoCompleted(MediaPlayer mp) {
        btnPlayVideo.setBackgroundResource(R.drawable.ic_play);
        seekVideo.setProgress(0);
        videoview.seekTo(100);
        tvStartVideo.setText("00:00");
        handler.removeCallbacks(progressUpdater);
        isPlay = false;

    }

    /**
     * Dragging does not seek live; the position is applied only when the touch ends in
     * onStopTrackingTouch.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The progress is already in milliseconds because the max was set to the duration, so it
        // goes straight to seekTo and to the clock label.
        int progress = seekBar.getProgress();
        videoview.seekTo(progress);
        try {
            tvStartVideo.setText("" + formatTimeUnit(progress));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Calls the superclass handler directly; calling this class's onBackPressed would only show
     * the dialog again.
     */
    public void confirmDiscard(DialogInterface dialog, int which) {
        super.onBackPressed();
    }

    public void onBackButtonClicked(View v) {
        onBackPressed();
    }

    private String PROGPER = "0";


    /**
     * On a result for VID_REQ_CODE, replaces the current video with the returned "videofilename"
     * and re-registers the player callbacks. The strip and timeline are left as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VID_REQ_CODE && resultCode == RESULT_OK) {
            String videoFileName = data.getExtras().getString("videofilename");
            videoPath = videoFileName;
            videoview.setVideoPath(videoFileName);
            setUpVideoPlayer();
            try {
                videoview.seekTo(200);
            } catch (Exception e) {
            }

        }
    }


    /**
     * Opens the creations screen on tab 4 only when this session has captured at least one photo;
     * otherwise it shows a toast.
     */
    View.OnClickListener openMyCreationListener = new View.OnClickListener() {
        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            if (snapDatalist.size() > 0) {
                Intent newIntent = new Intent(AVEMainPhotoExtractor.this, AVEMyCreation.class);
                newIntent.putExtra("TabPosition", 4);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newIntent);
            } else {
                Toast.makeText(AVEMainPhotoExtractor.this, "extract atleast 1 photo", Toast.LENGTH_SHORT).show();
            }

        }
    };
    /**
     * Every photo captured on this screen, in capture order; the strip adapter is rebuilt from it
     * after each successful capture.
     */
    private ArrayList<AVESnapData> snapDatalist = new ArrayList<>();
    private int percen = 10;
    /**
     * False while an FFmpeg capture is running, so extra taps are ignored. Each of the three
     * result branches sets it back to true.
     */
    private Boolean captureFlag = true;
    /**
     * Highest progress percentage reported so far, kept so the dialog text only moves forward.
     */
    private float prog = 0.0f;

    /**
     * Pauses playback, builds a timestamped JPEG path, and runs FFmpeg in the background to pull a
     * single frame at the current position. The callbacks then update the list, the dialog and
     * playback.
     */
    View.OnClickListener captureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (captureFlag) {
                captureFlag = false;
                if (videoview != null) {
                    if (videoview.isPlaying()) {
                        videoview.pause();
                        btnPlayVideo.setVisibility(View.VISIBLE);
                        handler.removeCallbacks(progressUpdater);
                        btnPlayVideo.setBackgroundResource(R.drawable.ic_play);
                    }
                }
                outputPath = new StorageUtils(AVEMainPhotoExtractor.this).getPackageStorageDir(getResources().getString(R.string.directory_name) +
                        (getResources().getString(R.string.photo_from_vid_sub_directory))).getAbsolutePath();
                File dir = new File(outputPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The timestamp in milliseconds gives each capture its own file name.
                outputPath = dir.getAbsolutePath() + "/" + "Photo_" + System.currentTimeMillis() + ".jpg";
                final String inputPath = videoPath;
                // The local copy fixes the path for this capture, so the callbacks act on the
                // right file even if the field changes later.
                final String outputPath = AVEMainPhotoExtractor.this.outputPath;
                // The seek offset is the position in seconds; 12500 ms becomes "-ss 12.5".
                // "-frames:v 1" writes one frame at JPEG quality level 5, and "-y" overwrites any
                // existing file.
                final String cmd[] = {"-y", "-ss", "" + ((float) videoview.getCurrentPosition() / 1000.0f), "-i", videoPath, "-frames:v", "1", "-q:v", "5", AVEMainPhotoExtractor.this.outputPath};
                // Integer division drops the sub-second part, so a 12750 ms video becomes 12, and
                // the log callback receives 12000.
                final int finalDuration = duration / 1000;

                pd = new ProgressDialog(AVEMainPhotoExtractor.this, R.style.AppDialogTheme);
                pd.setMessage("Capturing Photo ...");
                pd.setCancelable(false);
                pd.show();

                final ExecuteCallback executeCallback = new ExecuteCallback() {
                    @Override
                    public void apply(Session session) {
                        session.getState();
                        final ReturnCode returnCode = session.getReturnCode();
                        Log.e("code", returnCode.isError() + "");
                        if (returnCode.isSuccess()) {
                            Log.d("CheckForTest", "returnSuccess");
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            captureFlag = true;

                            File file = new File(outputPath);
                            String photoPath = file.getAbsolutePath();
                            // Registers the new JPEG with the media store so gallery apps can see
                            // it.
                            MediaScannerConnection.scanFile(AVEMainPhotoExtractor.this, new String[]{
                                    photoPath}, null, null);
                            percen = 10;

                            AVESnapData snapData = new AVESnapData();
                            snapData.setSnapimg(file.getAbsolutePath());
                            snapDatalist.add(snapData);

                            path = file.getAbsoluteFile().toString();
                            try {
                                // Views may only be touched on the main thread. A new adapter over
                                // the whole list is set, and the strip scrolls to the newest item.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        snapAdapter = new AVESnapAdapter(AVEMainPhotoExtractor.this, snapDatalist, width);
                                        snap_video_list.setAdapter(snapAdapter);
                                        snap_video_list.smoothScrollToPosition(snapAdapter.getItemCount() - 1);
                                        recyclview_ly.setVisibility(View.VISIBLE);
                                    }
                                });

                            } catch (Exception e) {
                                Log.d("CheckLogHere", "" + e);
                            }

                            // Playback resumes after every successful capture, even if it was
                            // paused before the tap.
                            if (videoview != null) {
                                if (!videoview.isPlaying()) {
                                    videoview.start();
                                    handler.postDelayed(progressUpdater, 20);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnPlayVideo.setBackgroundResource(R.drawable.ic_pause);

                                        }
                                    });
                                }
                            }

                        } else if (returnCode.isCancel()) {
                            Log.d("CheckForTest", "isCancel");
                            File file = new File(outputPath);
                            if (file.exists()) {
                                file.delete();
                            }
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            captureFlag = true;
                            // no adapter exists yet if no photo was captured before
                            if (snapAdapter != null) {
                                runOnUiThread(snapAdapter::notifyDataSetChanged);
                            }

                        } else {
                            Log.d("CheckForTest", "returnSuccess");
                            File file = new File(outputPath);
                            if (file.exists()) {
                                file.delete();
                            }
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                            captureFlag = true;
                            if (snapAdapter != null) {
                                runOnUiThread(snapAdapter::notifyDataSetChanged);
                            }

                            Log.e("error", "Something went wrong!");
                            // the callback runs off the main thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(AVEMainPhotoExtractor.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                };


                // Turns each FFmpeg log line into a percentage of the video length using
                // Util.calculateProgress. The dialog text changes only when the value rises above
                // prog.
                final LogCallback logCallback = new LogCallback() {
                    @Override
                    public void apply(com.arthenica.ffmpegkit.Log log) {
                        float progress = Util.calculateProgress(log.getMessage(), finalDuration * 1000);
                        if (prog < progress) {
                            AVEMainPhotoExtractor.this.prog = progress;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pd.setMessage("Capturing Photo ... " + (int) prog + " %");

                                }
                            });
                        }
                    }
                };
                // Statistics are not used; progress comes from the log callback instead.
                final StatisticsCallback statisticsCallback = new StatisticsCallback() {
                    @Override
                    public void apply(Statistics statistics) {
                    }
                };
                // Returns right away; the callbacks above do all later work, including dismissing
                // the dialog.
                FFmpegKit.executeAsync(cmd, executeCallback, logCallback, statisticsCallback);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.extractor_activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.btnBack).setOnClickListener(this::onBackButtonClicked);
        initViews();
        // The width is known only after layout. The listener removes itself on its first call, so
        // the width is read once.
        ViewTreeObserver viewTreeObserver = recyc_ly.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyc_ly.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                width = recyc_ly.getMeasuredWidth();
                Log.i("SnapimageTimeActivity", "width" + width);
            }
        });

        // The launching intent must carry "VideoPath"; both the player and the timeline read it.
        videoPath = getIntent().getExtras().getString("VideoPath");
        videoview.setVideoPath(videoPath);
        // Posted so the timeline gets the video only after it is attached and measured.
        timelineView.post(new Runnable() {
            @Override
            public void run() {
                timelineView.setVideo(Uri.parse(videoPath));
            }
        });
        setUpVideoPlayer();
        try {
            videoview.seekTo(300);
        } catch (Exception e) {
        }
    }

    /**
     * Pauses playback and asks for confirmation before leaving; only "Yes" leaves, through
     * confirmDiscard. The screen-on flag is cleared either way.
     */
    @Override
    public void onBackPressed() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (videoview != null) {
            if (videoview.isPlaying()) {
                videoview.pause();
                btnPlayVideo.setBackgroundResource(R.drawable.ic_play);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Do you want to discard changes?");
        builder.setPositiveButton("Yes", (dialog, which) -> {
            AVEMainPhotoExtractor.this.confirmDiscard(dialog, which);
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
        // Button styling must follow show(), because the dialog's buttons exist only after that.
        // The null check on font guards only the title and message.
        Typeface font = ResourcesCompat.getFont(getApplicationContext(), R.font.poppins_medium_0);
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(font);
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.light_gray));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(font);
        if (font != null) {
            TextView title = (TextView) alert.findViewById(android.R.id.title);
            TextView message = (TextView) alert.findViewById(android.R.id.message);
            if (title != null) {
                title.setTypeface(font, Typeface.BOLD);
            }
            if (message != null) {
                message.setTypeface(font);
            }
        }
    }

    /**
     * Pauses playback before the activity is torn down, and clears the screen-on flag as onPause
     * does.
     */
    @Override
    public void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (videoview != null) {
            if (videoview.isPlaying()) {
                videoview.pause();
                btnPlayVideo.setBackgroundResource(R.drawable.ic_play);
            }
        }
        super.onDestroy();
    }

    /**
     * Stops playback whenever the screen leaves the foreground. The play button goes back to its
     * play icon, so a tap can resume from the same spot.
     */
    @Override
    protected void onPause() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (videoview != null) {
            if (videoview.isPlaying()) {
                videoview.pause();
                btnPlayVideo.setBackgroundResource(R.drawable.ic_play);
            }
        }
        super.onPause();
    }
}
