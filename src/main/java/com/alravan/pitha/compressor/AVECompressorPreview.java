/*
 * Shows one saved file: a name ending in ".jpg" is shown as a still image, and anything else plays
 * in a VideoView whose seek bar and elapsed and total time labels are kept in step by a Runnable
 * that keeps reposting itself. onCreate reads the path and a "super" flag from the launching
 * Intent, picks image or video mode and wires the click handlers. Share and delete pause playback
 * first, and a CLICK flag that re-arms after 600 ms swallows double taps. Back either finishes
 * normally or runs a rating check, and onPause and onResume save and restore the playback
 * position.
 */
package com.alravan.pitha.compressor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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

import com.alravan.pitha.AdAdmob;
import com.alravan.pitha.R;
import com.alravan.pitha.mycreation.AVEMyCreation;
import com.alravan.pitha.phototovideo.sample.AVEAppRater;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class AVECompressorPreview extends AppCompatActivity {

    ImageView backButton, shareButton, deleteButton, playButton;
    VideoView videoView;
    SeekBar seekBar;
    TextView startTimeText, endTimeText;
    String videoPath;
    private ImageView imageView;
    private LinearLayout linearLayout;
    boolean isPlaying = false;
    Handler handler;
    Runnable progressUpdater;
    /**
     * Starts at 500 ms, the same offset used when the video is loaded and after it completes, so a
     * pause and resume before any playback lands at that offset.
     */
    int resumePosition = 500;
    private Toolbar toolbar;
    /**
     * CLICK gates both share and delete: each clears it and a delayed post sets it back. SUPER
     * comes from the "super" extra and selects the back behaviour.
     */
    private Boolean isImage = false, CLICK = true, SUPER = false;
    private TextView txt_VideoSize;
    private RelativeLayout rel_play;

    public static String formateMillisecond_for_duration(long milliseconds) {

        // Gives mm:ss with minutes not capped at 59 and leftover milliseconds dropped, e.g.
        // 3,725,000 ms is 62 minutes and 5 seconds, giving "62:05".
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))
        );
    }

    public static String getFileSize(long size) {
        // Zero or negative sizes return a bare "0" with no unit, which also keeps log10 away from
        // zero below.
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // The power of 1024 is the whole part of log base 1024, e.g. 1,572,864 bytes gives 2.06,
        // so 2, then 1,572,864 / 1,048,576 = 1.5 and the result is "1.5 MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @SuppressLint("WrongConstant")
    private void rateDialog() {
        SharedPreferences prefs = getSharedPreferences("app_rater", 0);
        int LAUNCH_PREFF = prefs.getInt("total_launch_count", 1);
        int NEVER_RATE = prefs.getInt("never_count", 1);
        int RATE_NOW = prefs.getInt("rate_count", 1);
        Long FIRST_Launch_PREFF = prefs.getLong("first_launch_date_time", 0);
        Long Launch_PREFF = prefs.getLong("launch_date_time", 0);
        // The rater shows when no first-launch time is stored, or when at least a day (86,400,000
        // ms) has passed since the stored launch time and the three counters are within their
        // limits. Counters missing from the prefs default to 1, so they pass.
        if (FIRST_Launch_PREFF == 0 || (System.currentTimeMillis() >= Launch_PREFF + ((long) 86400000) && LAUNCH_PREFF <= 1 && NEVER_RATE <= 1 && RATE_NOW <= 2)) {
            AVEAppRater.app_launched(this,
                    R.layout.movie_rate_us_layout, R.id.never, R.id.remindme, R.id.rate_now);
        } else {
            Intent intent = new Intent(AVECompressorPreview.this, AVEMyCreation.class);
            // The tab comes from myCreationTab so a subclass can point the returned screen at a
            // different tab.
            intent.putExtra("TabPosition", myCreationTab());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /** My Creation's tab that lists this screen's files. */
    protected int myCreationTab() {
        return 3;
    }

    //reset click after share
    public void resetClickAfterShare() {
        CLICK = true;
    }
    //share
    public void shareMedia(View view) {
        if(CLICK){
            CLICK = false;
            // Re-arms CLICK after 600 ms, so a second tap inside that window does nothing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetClickAfterShare();
                }
            }, 600);
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                isPlaying = false;
            }
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The authority is the package name plus ".provider", and getUriForFile throws if no
            // provider with that authority covers this file.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    this, getPackageName() + ".provider", new File(videoPath)));
            shareIntent.setType(isImage ? "image/*" : "video/*");
            // Without this grant the receiving app cannot open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share via..."));
        }

    }

    //reset click after delete
    public void resetClickAfterDelete() {
        CLICK = true;
    }

    //delete file
    public void deleteFile(DialogInterface dialog, int which) {
        File file = new File(videoPath);
        if (file.exists()) {
            file.delete();
            // The media scan runs only after an actual delete, so the media store drops the
            // removed file.
            MediaScannerConnection.scanFile(this, new String[]{videoPath}, null, null);
        }
        // Leaves through the normal back path, so the "super" flag still decides between finishing
        // and the rating check.
        onBackPressed();
    }

    //toggle play/pause
    public void togglePlay(View view) {
        // In image mode handler and progressUpdater are never created, so this early return is
        // what keeps the code below from using them.
        if (isImage) {
            return;
        }
        if (isPlaying) {
            playButton.setVisibility(View.VISIBLE);
            videoView.pause();
            handler.removeCallbacks(progressUpdater); // Pause updating seek bar
            isPlaying = false;
        } else {
            isPlaying = true;
            videoView.start();
            // A 1 ms delay starts the updater loop, which then reposts itself until
            // removeCallbacks stops it.
            handler.postDelayed(progressUpdater, 1);
            playButton.setVisibility(View.GONE);
        }
    }

    //on video prepared
    public void onVideoPrepared(final MediaPlayer mp) {
        // The duration is only known once the player is prepared. The seek bar's max is in
        // milliseconds, so its progress and the playback position use the same units.
        seekBar.setMax(videoView.getDuration());
        endTimeText.setText(formateMillisecond_for_duration(videoView.getDuration()));
    }


    //on delete clicked
    public void onDeleteClicked(View view) {
        if(CLICK){
            CLICK = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetClickAfterDelete();
                }
            }, 600);
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                isPlaying = false;
            }
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to delete?");
            builder.setCancelable(true);
            builder.setPositiveButton("Yes", this::deleteFile);
            builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    }

    /**
     * Starts playback without checking isPlaying. This listener is attached only in video mode.
     */
    public void playVideo(View view) {
        isPlaying = true;
        videoView.start();
        handler.postDelayed(progressUpdater, 1);
        playButton.setVisibility(View.GONE);
    }

    public void onVideoCompleted(MediaPlayer mp) {
        playButton.setVisibility(View.VISIBLE);
        handler.removeCallbacks(progressUpdater); // Stop updating seek bar
        isPlaying = false;
        // The video is parked at 500 ms while the seek bar and label show zero, and the updater is
        // already stopped, so they stay at zero until play.
        videoView.seekTo(500);
        seekBar.setProgress(0);
        startTimeText.setText("00:00"); // Reset time display
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Log.d("dfkbjhdbjfgb", SUPER + "");
        // Both branches pause playback first. Only the SUPER branch calls super.onBackPressed,
        // while the other hands control to rateDialog.
        if (SUPER) {
            if (videoView != null && videoView.isPlaying()) {
                playButton.setVisibility(View.VISIBLE);
                videoView.pause();
                handler.removeCallbacks(progressUpdater); // Pause updating seek bar
                isPlaying = false;
            }
            super.onBackPressed();
        } else {
            if (videoView != null && videoView.isPlaying()) {
                playButton.setVisibility(View.VISIBLE);
                videoView.pause();
                handler.removeCallbacks(progressUpdater); // Pause updating seek bar
                isPlaying = false;
            }
            rateDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);

        AdAdmob adAdmob = new AdAdmob(this);
        adAdmob.BannerAd(findViewById(R.id.banner), AVECompressorPreview.this);
        adAdmob.FullscreenAd(this);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        backButton = findViewById(R.id.iv_back_prew);
        shareButton = findViewById(R.id.iv_share_prew);
        deleteButton = findViewById(R.id.iv_delete_prew);
        playButton = findViewById(R.id.iv_play_prew);
        seekBar = findViewById(R.id.seekbar_prew);
        videoView = findViewById(R.id.vv_prew);
        startTimeText = findViewById(R.id.start_time);
        endTimeText = findViewById(R.id.end_time);
        imageView = findViewById(R.id.image);

        linearLayout = findViewById(R.id.seek_lay);
        // The "VideoPath" extra must be present, because new File(null) throws
        // NullPointerException.
        videoPath = getIntent().getStringExtra("VideoPath");

        txt_VideoSize = findViewById(R.id.txt_VideoSize);
        txt_VideoSize.setText("File Size : " + getFileSize(Long.valueOf(new File(videoPath).length())));

        // Read after the size line but before any handler can run, so back presses always see the
        // intent's value.
        SUPER = getIntent().getBooleanExtra("super", false);

        rel_play = findViewById(R.id.rl_play);
        // Tapping the play area toggles playback. In image mode togglePlay returns at once.
        rel_play.setOnClickListener(this::togglePlay);

        // The check is case-sensitive and matches only ".jpg", so ".JPG" or ".png" files go down
        // the video path.
        if (new File(videoPath).getName().endsWith(".jpg")) {
            isImage = true;

            imageView.setImageURI(Uri.parse("file://" + videoPath));

            linearLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
        } else {
            videoView.setOnPreparedListener(this::onVideoPrepared);
            videoView.setVideoPath(videoPath);
            videoView.seekTo(500);

            // The handler and the updater exist only in video mode, and every use of them is
            // either in this branch or guarded by isImage or a null check.
            handler = new Handler();
            progressUpdater = new Runnable() {
                @Override
                public void run() {
                    seekBar.setProgress(videoView.getCurrentPosition());
                    startTimeText.setText(formateMillisecond_for_duration(videoView.getCurrentPosition()));
                    // Reposting every 1 ms keeps the bar and label smooth. It runs on the main
                    // thread until removeCallbacks is called.
                    handler.postDelayed(this, 1);
                }
            };

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags seek. Without this, the updater's own setProgress calls
                    // would make the video seek to where it already is.
                    if (fromUser) {
                        videoView.seekTo(progress);
                        startTimeText.setText(formateMillisecond_for_duration(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });


            playButton.setOnClickListener(this::playVideo);
            videoView.setOnCompletionListener(this::onVideoCompleted);
        }

        backButton.setOnClickListener(this::onBackClicked);
        shareButton.setOnClickListener(this::shareMedia);
        deleteButton.setOnClickListener(this::onDeleteClicked);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("PreViewBUG@#@#", "onPause");

        if (videoView != null) {
            // Pausing here stops playback when the screen loses focus, for example when the share
            // chooser opens.
            videoView.pause();
            if (handler != null) {
                handler.removeCallbacks(progressUpdater);
            }
            isPlaying = false;
        }
        // The position is saved after the pause, so onResume returns to the frame where playback
        // stopped.
        resumePosition = videoView.getCurrentPosition(); // Save current playback position
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("PreViewBUG@#@#", "onResume");
        if (videoView != null) {
            // Playback does not restart here: the play button stays visible until the user taps
            // it.
            videoView.seekTo(resumePosition);
        }
    }
}
