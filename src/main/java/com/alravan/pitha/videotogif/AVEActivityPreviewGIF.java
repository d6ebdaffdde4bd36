/*
 * Shows a saved output file and lets the user share or delete it: a GIF is drawn with Glide into
 * an ImageView, and anything else plays in a VideoView with a seek bar. onCreate picks the mode
 * from the file name. In video mode a Handler reposts progressRunnable while playback runs, to
 * mirror the position into the seek bar and start label, and each pause path removes it. Share and
 * delete use one 600 ms CLICK debounce, and leaving goes either straight back or through
 * rateDialog, depending on the "super" extra.
 */
package com.alravan.pitha.videotogif;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alravan.pitha.AdAdmob;
import com.alravan.pitha.R;
import com.alravan.pitha.mycreation.AVEMyCreation;
import com.alravan.pitha.phototovideo.sample.AVEAppRater;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AVEActivityPreviewGIF extends AppCompatActivity {

    private Toolbar toolbar;
    TextView startTime, endTime;
    SeekBar seekBar;
    VideoView videoView;
    private ImageView imageView;
    private LinearLayout linearLayout;
    ImageView shareButton, deleteButton, playButton, backButton;
    String videoPath;
    boolean playing = false;
    /**
     * Starts at 500 so the first onResume seeks to the same 500 ms frame that onCreate and
     * onVideoCompleted use.
     */
    int savedPosition = 500;
    Handler handler;
    Runnable progressRunnable;
    private Boolean isImage = false;
    /**
     * Debounce flag shared by share and delete; it stays false for 600 ms after either is tapped.
     */
    private Boolean CLICK = true;
    /**
     * Read from the "super" intent extra; when true, back navigation is a plain back press instead
     * of going through rateDialog.
     */
    private Boolean SUPER = false;

    /**
     * Minutes are not wrapped into hours, so 3723000 ms gives "62:03".
     */
    public static String formateMillisecond_for_duration(long milliSecond) {

        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliSecond), TimeUnit.MILLISECONDS.toSeconds(milliSecond) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSecond)));
    }

    /**
     * Reads launch and response counters from the "app_rater" preferences. The rating prompt is
     * shown when no first launch time is stored, or when at least 24 hours have passed since
     * launch_date_time and the launch, never and remind counts are at most 1, 1 and 2. Otherwise
     * the creations screen opens with TabPosition 6.
     */
    @SuppressLint("WrongConstant")
    private void rateDialog() {
        SharedPreferences settings = getSharedPreferences("app_rater", 0);
        int appLaunchCount = settings.getInt("total_launch_count", 1);
        int neverCount = settings.getInt("never_count", 1);
        int remindmeCount = settings.getInt("rate_count", 1);
        Long first_date = settings.getLong("first_launch_date_time", 0L);
        Long launch_date = settings.getLong("launch_date_time", 0L);

        // Example: a stored launch_date_time of 0 makes the 24 hour test pass at any current time,
        // and missing counters default to 1, which passes their limits, so the prompt would show.
        if (first_date == 0 || (System.currentTimeMillis() >= (launch_date + 24 * 60 * 60 * 1000)
                && appLaunchCount <= 1 && neverCount <= 1 && remindmeCount <= 2)) {
            AVEAppRater.app_launched(this, R.layout.movie_rate_us_layout, R.id.never, R.id.remindme, R.id.rate_now);
            return;
        }
        Intent i2 = new Intent(AVEActivityPreviewGIF.this, AVEMyCreation.class);
        i2.putExtra("TabPosition", 6);
        i2.addFlags(67108864);
        i2.addFlags(268435456);
        startActivity(i2);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);

        AdAdmob adAdmob = new AdAdmob(this);
        adAdmob.BannerAd((RelativeLayout) findViewById(R.id.banner), this);
        adAdmob.FullscreenAd(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        backButton = findViewById(R.id.iv_back_prew);
        shareButton = findViewById(R.id.iv_share_prew);
        deleteButton = findViewById(R.id.iv_delete_prew);
        playButton = findViewById(R.id.iv_play_prew);
        seekBar = findViewById(R.id.seekbar_prew);
        videoView = findViewById(R.id.vv_prew);
        startTime = findViewById(R.id.start_time);
        endTime = findViewById(R.id.end_time);
        imageView = findViewById(R.id.image);
        linearLayout = findViewById(R.id.seek_lay);
        videoPath = getIntent().getStringExtra("VideoPath");
        SUPER = getIntent().getBooleanExtra("super", false);

        // Only a name ending in ".gif" (case-sensitive) selects image mode; every other file is
        // treated as video.
        File file = new File(videoPath);
        if (file.getName().endsWith(".gif")){
            isImage = true;
            RequestOptions myOptions = new RequestOptions();
            myOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            myOptions.skipMemoryCache(true);
            Glide.with(this).asGif()
                    .apply(myOptions)
                    .load(videoPath)
                    .into(imageView);
            // handler and progressRunnable are left null in this mode; onPause checks handler
            // before removing callbacks.
            linearLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
        } else {
            videoView.setOnPreparedListener(this::onVideoPrepared);
            videoView.setVideoPath(videoPath);
            // Shows the frame at 500 ms rather than the first frame before playback starts.
            videoView.seekTo(500);
            handler = new Handler();
            progressRunnable = new Runnable() {
                public void run() {
                    seekBar.setProgress(videoView.getCurrentPosition());
                    startTime.setText(formateMillisecond_for_duration(videoView.getCurrentPosition()));
                    // Reposts itself after 1 ms, so it keeps running until a removeCallbacks call
                    // stops it.
                    handler.postDelayed(this, 1);
                }
            };
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // setProgress calls from progressRunnable also reach this listener; only user
                    // drags seek the video and update the label.
                    if (fromUser) {
                        videoView.seekTo(progress);
                        startTime.setText(formateMillisecond_for_duration((long) progress));
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            playButton.setOnClickListener(AVEActivityPreviewGIF.this::playVideo);
            videoView.setOnTouchListener(this::onVideoTouch);
            videoView.setOnCompletionListener(this::onVideoCompleted);
        }
        backButton.setOnClickListener(AVEActivityPreviewGIF.this::onBackClick);
        shareButton.setOnClickListener(AVEActivityPreviewGIF.this::onShareClick);
        deleteButton.setOnClickListener(AVEActivityPreviewGIF.this::onDeleteClick);
    }

    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        // The max is the duration in milliseconds, so seek bar progress and playback position
        // share one unit.
        seekBar.setMax(videoView.getDuration());
        endTime.setText(formateMillisecond_for_duration((long) videoView.getDuration()));
    }

    public void playVideo(View view) {
        playing = true;
        videoView.start();
        handler.postDelayed(progressRunnable, 1);
        playButton.setVisibility(View.GONE);
    }

    /**
     * Toggles between pause and play on each touch event it receives; returning false leaves the
     * event unconsumed.
     */
    public boolean onVideoTouch(View view, MotionEvent event) {
        if (playing) {
            playButton.setVisibility(View.VISIBLE);
            videoView.pause();
            handler.removeCallbacks(progressRunnable);
            playing = false;
        } else {
            playing = true;
            videoView.start();
            handler.postDelayed(progressRunnable, 1);
            playButton.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Returns the video to the 500 ms frame while the bar and label read zero, ready for the next
     * play.
     */
    public void onVideoCompleted(MediaPlayer mediaPlayer) {
        playButton.setVisibility(View.VISIBLE);
        handler.removeCallbacks(progressRunnable);
        playing = false;
        videoView.seekTo(500);
        seekBar.setProgress(0);
        startTime.setText("00:00");
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    public void onShareClick(View view) {
        // A second tap on share or delete within 600 ms is ignored, because both clear CLICK and a
        // delayed task sets it again.
        if (CLICK) {
            CLICK = false;
            new Handler().postDelayed(
                    this::enableClickAfterDelay,
                    600
            );
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
            Intent videoshare = new Intent();
            videoshare.setAction(Intent.ACTION_SEND);
            // The Uri comes from the FileProvider whose authority is the package name plus
            // ".provider"; the MIME type below follows the mode chosen in onCreate.
            videoshare.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(AVEActivityPreviewGIF.this, getPackageName() + ".provider", new File(this.videoPath)));
            videoshare.setType(isImage ? "image/*" : "video/*");
            videoshare.addFlags(1);
            startActivity(Intent.createChooser(videoshare, "Share via..."));
        }
    }

    public void enableClickAfterDelay() {
        CLICK = true;
    }

    public void onDeleteClick(View view) {
        if (CLICK) {
            CLICK = false;
            new Handler().postDelayed(
                    this::enableClick,
                    600
            );
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(AVEActivityPreviewGIF.this);
            builder.setMessage("Are you sure you want to delete?");
            builder.setPositiveButton("Yes", this::deleteVideoFile);
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    public void enableClick() {
        CLICK = true;
    }

    /**
     * Deletes the file only if it exists, then rescans the path so the media store drops the
     * entry. In either case it leaves through onBackPressed, which may go through rateDialog.
     */
    public void deleteVideoFile(DialogInterface dialog, int option) {
        File fdelete = new File(videoPath);
        if (fdelete.exists()) {
            fdelete.delete();
            MediaScannerConnection.scanFile(AVEActivityPreviewGIF.this, new String[]{videoPath}, null, null);
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Log.d("dfkbjhdbjfgb", SUPER + "");
        // With SUPER the activity closes through the normal back press. Without it
        // super.onBackPressed is not called, and rateDialog either shows the prompt or opens the
        // creations screen.
        if (SUPER) {
            if (videoView != null && videoView.isPlaying()) {
                playButton.setVisibility(View.VISIBLE);
                videoView.pause();
                handler.removeCallbacks(progressRunnable);
                playing = false;
            }
            super.onBackPressed();
        } else {
            if (videoView != null && videoView.isPlaying()) {
                playButton.setVisibility(View.VISIBLE);
                videoView.pause();
                handler.removeCallbacks(progressRunnable);
                playing = false;
            }
            rateDialog();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("PreViewBUG@#@#", "onPause");
        if (videoView != null) {
            videoView.pause();
            if (handler != null) {
                handler.removeCallbacks(progressRunnable);
            }
            playing = false;
        }
        // The position is kept so onResume can seek back to it when the screen returns.
        savedPosition = videoView.getCurrentPosition();
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("PreViewBUG@#@#", "onResume");
        if (videoView != null) {
            // On first display savedPosition still holds 500, which matches the seek done in
            // onCreate.
            videoView.seekTo(savedPosition);
        }
    }

}
