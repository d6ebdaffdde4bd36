/*
 * Previews one saved creation, named by the "VideoPath" extra. A path ending in ".jpg" is shown as
 * a still image with the video controls hidden; any other path is loaded into the VideoView with a
 * seek bar and time labels. While playing, a Handler re-posts a runnable every millisecond to move
 * the seek bar and the start-time label, and pause, completion, back and onPause remove it. Share
 * sends the file through a FileProvider URI, and delete asks first, then removes the file and
 * rescans its path. Back either finishes normally or goes through rateDialog, depending on the
 * "super" extra.
 */
package com.alravan.pitha.reverse.view;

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
import android.widget.FrameLayout;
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
import java.util.concurrent.TimeUnit;

public class AVEShareVideoActivity extends AppCompatActivity {
    /**
     * Path from the "VideoPath" extra, used for the preview, share and delete; each place wraps it
     * in new File, which throws if it is null.
     */
    private String video_path;

    private Toolbar toolbar;
    private VideoView videoView;
    private ImageView iv_play;
    /**
     * Created only in the video branch of onCreate, so it stays null when an image is shown.
     */
    private Handler handler_seekbar;
    private Runnable runnable_seekbar;
    private ImageView imageView;
    private LinearLayout linearLayout;
    private TextView startTime;
    private TextView endTime;
    /**
     * Decides whether togglePlayback pauses or starts; kept in step by every pause and start path.
     */
    private boolean isPlaying = false;
    private FrameLayout adContainerView;
    private RelativeLayout rel_play;
    private ImageView iv_back;
    private ImageView iv_share;
    private ImageView iv_delete;
    /**
     * Playback position in ms saved by onPause and restored by onResume; it starts at 500 to match
     * the initial seekTo(500).
     */
    private int pauseDuration = 500;
    private SeekBar seekBar;
    // CLICK debounces the share and delete buttons
    private Boolean isImage = false, CLICK = true, SUPER = false;

    /**
     * Whole minutes, then the seconds left after removing them, e.g. 125000 ms gives 2 minutes and
     * 125 - 120 = 5 seconds, so "02:05". Minutes do not wrap into hours (3723000 ms gives "62:03")
     * and sub-second parts are dropped.
     */
    public static String formateMillisecond_for_duration(long milliSeconds) {

        String conver = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliSeconds), TimeUnit.MILLISECONDS.toSeconds(milliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds)));

        return conver;
    }

    //rate us dialog ...................
    @SuppressLint("WrongConstant")
    private void rateDialog() {
        // Counters default to 1 and timestamps to 0 when the "app_rater" preferences have never
        // been written.
        SharedPreferences sharedPreferences = getSharedPreferences("app_rater", 0);
        int total_launch_count = sharedPreferences.getInt("total_launch_count", 1);
        int neverCount = sharedPreferences.getInt("never_count", 1);
        int rateCount = sharedPreferences.getInt("rate_count", 1);
        Long item_first_launch_date_time = sharedPreferences.getLong("first_launch_date_time", 0);
        Long launch_date_time = sharedPreferences.getLong("launch_date_time", 0);

        // A zero first-launch time means none was recorded yet, so the rater is shown straight
        // away.
        if (item_first_launch_date_time != 0) {
            long current_date_time = System.currentTimeMillis();

            // one day after the last launch
            if (!(current_date_time >= launch_date_time + 24 * 60 * 60 * 1000 && total_launch_count <= 1 && neverCount <= 1 && rateCount <= 2)) {
                // Reached when any part fails: less than 86,400,000 ms since the last launch, or
                // total launches above 1, never count above 1 or rate count above 2. It opens
                // AVEMyCreation on tab position 12, clearing activities above it.
                Intent intent = new Intent(this, AVEMyCreation.class);
                intent.putExtra("TabPosition", 12);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // The rater gets its layout and the ids of its three buttons.
                AVEAppRater.app_launched(this, R.layout.movie_rate_us_layout, R.id.never, R.id.remindme, R.id.rate_now);
            }
        } else {
            AVEAppRater.app_launched(this, R.layout.movie_rate_us_layout, R.id.never, R.id.remindme, R.id.rate_now);
        }
    }


    //Started Video  and Text hide or     Show..................
    public void togglePlayback(View view) {
        // Null in image mode, so tapping rel_play on an image does nothing instead of throwing.
        if (handler_seekbar == null) {
            return;
        }
        if (isPlaying) {
            iv_play.setVisibility(View.VISIBLE);
            videoView.pause();
            handler_seekbar.removeCallbacks(runnable_seekbar);
            isPlaying = false;
        } else {
            isPlaying = true;
            videoView.start();
            // Starts the update loop; the runnable re-posts itself until removeCallbacks is
            // called.
            handler_seekbar.postDelayed(runnable_seekbar, 1);
            iv_play.setVisibility(View.GONE);
        }
    }


    //Video prepared ......................
    public void onVideoPrepared(MediaPlayer mp) {
        // Duration is only known once prepared; the seek bar max is in ms so progress equals
        // playback position.
        seekBar.setMax(videoView.getDuration());
        endTime.setText(formateMillisecond_for_duration(videoView.getDuration()));
    }


    //Deleted Video ..................

    public void confirmDelete(View view) {
        if (CLICK) {
            CLICK = false;
            // Re-enables CLICK after 600 ms. The flag is shared with shareVideo, so a tap on
            // either button blocks both for that time.
            new Handler().postDelayed(
                    this::enableDeleteClicks,
                    600);
            // Pauses before the dialog so the video is not running behind it.
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                isPlaying = false;
            }
            if (iv_play != null) {
                iv_play.setVisibility(View.VISIBLE);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to delete?")
                    .setPositiveButton("Yes", (dialog, which) -> onDeleteConfirmed(dialog, which))
                    .setNegativeButton("No", (dialog, which) -> {
                        dialog.dismiss();
                    });
            builder.show();
        }
    }


    /**
     * Set only as the iv_play listener in the video branch, where handler_seekbar has been
     * created, so no null check is made.
     */
    public void startPlayback(View view) {
        isPlaying = true;
        videoView.start();
        handler_seekbar.postDelayed(runnable_seekbar, 1);
        iv_play.setVisibility(View.GONE);
    }

    public void onPlaybackComplete(MediaPlayer mp) {
        iv_play.setVisibility(View.VISIBLE);
        handler_seekbar.removeCallbacks(runnable_seekbar);
        isPlaying = false;
        // Returns to the same 500 ms preview frame used at load, with the seek bar and label reset
        // to the start.
        videoView.seekTo(500);
        seekBar.setProgress(0);
        startTime.setText("00:00");
    }

    //back Onclick.......................

    public void onBackClicked(View view) {
        onBackPressed();
    }

    //Video Share code ..........................
    public void enableShareClicks() {
        CLICK = true;
    }

    public void shareVideo(View view) {
        if (CLICK) {
            CLICK = false;
            new Handler().postDelayed(
                    this::enableShareClicks,
                    600);
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                isPlaying = false;
            }
            if (iv_play != null) {
                iv_play.setVisibility(View.VISIBLE);
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            File videoFile = new File(video_path);
            // Content URI under the authority "<package>.provider"; the read-grant flag below lets
            // the chosen app open it, and the MIME type follows isImage.
            Uri videoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", videoFile);
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            shareIntent.setType(isImage ? "image/*" : "video/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share via..."));
        }
    }

    //Deleted  code ..............

    public void enableDeleteClicks() {
        CLICK = true;
    }

    public void onDeleteConfirmed(DialogInterface dialog, int which) {
        File fileToDelete = new File(video_path);
        if (fileToDelete.exists()) {
            fileToDelete.delete();
            // Rescanning the path lets the media store drop the deleted file.
            MediaScannerConnection.scanFile(this, new String[]{video_path}, null, null);
        }
        // Leaves through the same back logic, so with SUPER false this goes to rateDialog.
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        Log.d("dfkbjhdbjfgb", "" + SUPER);
        // SUPER comes from the "super" extra. When true the default back runs; when false
        // super.onBackPressed is not called and rateDialog decides where to go.
        if (SUPER) {
            if (videoView != null && videoView.isPlaying()) {
                iv_play.setVisibility(View.VISIBLE);
                videoView.pause();
                handler_seekbar.removeCallbacks(runnable_seekbar);
                isPlaying = false;
            }
            super.onBackPressed();
        } else {
            if (videoView != null && videoView.isPlaying()) {
                iv_play.setVisibility(View.VISIBLE);
                videoView.pause();
                handler_seekbar.removeCallbacks(runnable_seekbar);
                isPlaying = false;
            }
            rateDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);
        // Sets up a banner ad in R.id.banner and a fullscreen ad.
        AdAdmob adAdmob = new AdAdmob(this);
        adAdmob.BannerAd(findViewById(R.id.banner), this);
        adAdmob.FullscreenAd(this);
        // Getting toolbar  and setting .......................
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Getting iv_back .......................
        iv_back = findViewById(R.id.iv_back_prew);
        // Share view ...................
        iv_share = findViewById(R.id.iv_share_prew);
        // Delete view ...................
        iv_delete = findViewById(R.id.iv_delete_prew);

        iv_play = findViewById(R.id.iv_play_prew);
        // Getting seekbar, video  .....................
        seekBar = findViewById(R.id.seekbar_prew);
        videoView = findViewById(R.id.vv_prew);

        // start time and end time getting ......................
        startTime = findViewById(R.id.start_time);
        endTime = findViewById(R.id.end_time);

        // Getting imageView ,linearLayout  .................
        imageView = findViewById(R.id.image);
        linearLayout = findViewById(R.id.seek_lay);

        video_path = getIntent().getStringExtra("VideoPath");
        // Defaults to false, which sends back presses through rateDialog.
        SUPER = getIntent().getBooleanExtra("super", false);

        // getting layout  located video__play button ......................
        rel_play = findViewById(R.id.rl_play);

        // Set in both modes; in image mode togglePlayback returns early.
        rel_play.setOnClickListener(this::togglePlayback);

        // Image or video preview
        String path = video_path;

        File videoFile = new File(path);
        String fileName = videoFile.getName();
        // Only a lowercase ".jpg" suffix counts as an image, since endsWith is case-sensitive;
        // every other file takes the video branch.
        String extension = ".jpg";
        boolean endsWithExtension = fileName.endsWith(extension);

        if (endsWithExtension) {
            isImage = true;
            imageView.setImageURI(Uri.parse("file://" + video_path));
            linearLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            iv_play.setVisibility(View.GONE);
        } else {
            videoView.setOnPreparedListener(this::onVideoPrepared);

            videoView.setVideoPath(video_path);
            // Shows the frame at 500 ms as a still preview before playback starts.
            videoView.seekTo(500);

            // Updates the seekbar and start time while playing
            handler_seekbar = new Handler();
            // Runs every 1 ms while playing, updating the bar and label from the current position.
            runnable_seekbar = new Runnable() {
                @Override
                public void run() {
                    seekBar.setProgress(videoView.getCurrentPosition());
                    startTime.setText(formateMillisecond_for_duration(videoView.getCurrentPosition()));
                    handler_seekbar.postDelayed(this, 1);
                }
            };

            //SeekBar...................
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The runnable's setProgress calls also land here with fromUser false;
                    // filtering them stops the player from seeking to its own position.
                    if (fromUser) {
                        videoView.seekTo(progress);
                        startTime.setText(formateMillisecond_for_duration(progress));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            iv_play.setOnClickListener(this::startPlayback);

            videoView.setOnCompletionListener(this::onPlaybackComplete);

        }

        iv_back.setOnClickListener(this::onBackClicked);

        //Share video ..................
        iv_share.setOnClickListener(this::shareVideo);

        //Deleted Video
        iv_delete.setOnClickListener(this::confirmDelete);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("PreViewBUG@#@#", "onPause");
        // Pauses and stops the update loop so nothing runs while the activity is hidden.
        if (videoView != null) {
            videoView.pause();
            isPlaying = false;
        }
        if (handler_seekbar != null) {
            handler_seekbar.removeCallbacks(runnable_seekbar);
        }
        // Saved so onResume can return to the same point.
        pauseDuration = videoView.getCurrentPosition();
        if (iv_play != null) {
            iv_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("PreViewBUG@#@#", "onResume");
        if (videoView != null) {
            // Also runs on first start, seeking to the initial 500 ms again.
            videoView.seekTo(pauseDuration);
        }
    }
}
