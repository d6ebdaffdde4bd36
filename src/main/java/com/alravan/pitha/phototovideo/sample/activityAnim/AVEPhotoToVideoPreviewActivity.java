/*
 * Screen that previews a finished video passed in the "final_video" extra and lets the user play,
 * seek, share or delete it. A VideoView plays the file while a Handler re-posts a Runnable that
 * copies the playback position into the SeekBar and start-time label; every path that stops
 * playback also removes that Runnable, and onPlaybackCompleted also rewinds the player to 500 ms.
 * Share and delete share one CLICK flag that locks both buttons for 600 ms after either is
 * pressed. Back navigation depends on the "super" extra: either a normal back or the app-rater /
 * creations-list flow. onCreate also resets shared state from the video-building screens and
 * empties a temporary directory.
 */
package com.alravan.pitha.phototovideo.sample.activityAnim;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.mycreation.AVEMyCreation;
import com.alravan.pitha.phototovideo.sample.AVEAppRater;
import com.alravan.pitha.phototovideo.sample.AVEDemoActivity;
import com.alravan.pitha.phototovideo.sample.AVEDemoPresenter;
import com.alravan.pitha.phototovideo.sample.AVEUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AVEPhotoToVideoPreviewActivity extends AppCompatActivity {
    private ImageView iv_back;
    private ImageView iv_delete;
    private ImageView iv_play;
    private ImageView iv_share;
    private Handler handler_seekbar;
    private Runnable runnable_seekbar;
    private RelativeLayout rel_play;
    private SeekBar seekBar;
    private TextView startTime;
    /**
     * Absolute file path from the "final_video" intent extra, used for playback, sharing and
     * deletion.
     */
    private java.lang.String video_path;
    private VideoView videoView;
    /**
     * Tracks whether the seek-bar update loop should be running; togglePlayback uses it to decide
     * between pausing and starting.
     */
    private boolean isPlaying = false;
    /**
     * Playback position saved in onPause and restored in onResume; it starts at 500 to match the
     * preview frame chosen in onCreate.
     */
    private int pauseDuration=500;
    private TextView endTime;
    /**
     * A single debounce flag shared by share and delete, so pressing either one blocks both for
     * 600 ms.
     */
    private Boolean CLICK = true;
    /**
     * Set from the "super" intent extra; when true, back performs a normal back instead of running
     * rateDialog.
     */
    private Boolean SUPER =false;
    private Toolbar toolbar;

    /**
     * Formats milliseconds as MM:SS, with the seconds taken modulo a minute. For example, 125000
     * gives 2 minutes and 125 - 120 = 5 seconds, so "02:05". Minutes are not capped, so 100
     * minutes or more prints three digits.
     */
    public static String formateMillisecond_for_duration(long millis) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long s2 = timeUnit.toMinutes(millis);
        timeUnit = TimeUnit.MILLISECONDS;
        return String.format("%02d:%02d", new Object[]{Long.valueOf(s2), Long.valueOf(timeUnit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millis)))});
    }

    /**
     * Uses launch counters saved in the "app_rater" preferences to decide between showing the
     * rating dialog and going on to the creations list.
     */
    private void rateDialog() {
        SharedPreferences sharedPreferences = getSharedPreferences("app_rater", 0);
        int total_launch_count = sharedPreferences.getInt("total_launch_count", 1);
        int never_count = sharedPreferences.getInt("never_count", 1);
        int rate_count = sharedPreferences.getInt("rate_count", 1);
        Long firstLaunchTime = sharedPreferences.getLong("first_launch_date_time", 0L);
        Long lastLaunchTime = sharedPreferences.getLong("launch_date_time", 0L);
        // By Java precedence, this reads: either no first launch has been recorded, or at least
        // 86,400,000 ms (24 hours) have passed since the last launch and all three counters are
        // within their limits. A missing key defaults to 1 or 0, so a fresh install always takes
        // the rater branch.
        if (firstLaunchTime == 0L || System.currentTimeMillis() >= lastLaunchTime + 86400000 && total_launch_count <= 1 && never_count <= 1 && rate_count <= 2) {
            AVEAppRater.app_launched(this, R.layout.movie_rate_us_layout, R.id.never, R.id.remindme, R.id.rate_now);
        } else {
            // Otherwise, this opens AVEMyCreation on tab 11 and finishes this screen, so back
            // never returns to the preview.
            Intent intent = new Intent(AVEPhotoToVideoPreviewActivity.this, AVEMyCreation.class);
            intent.putExtra("TabPosition", 11);
            intent.addFlags(335544320);
            startActivity(intent);
            finish();
        }
    }


    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        // The SeekBar range is in milliseconds of video, so progress values from the update loop
        // and from user drags can be passed directly to seekTo.
        this.seekBar.setMax(this.videoView.getDuration());
        this.endTime.setText(formateMillisecond_for_duration((long) this.videoView.getDuration()));
    }

    /**
     * Invoked from the rl_play container. It pauses and stops the update loop when playing,
     * otherwise it starts playback and restarts the loop. The play icon is visible exactly when
     * playback is stopped.
     */
    public void togglePlayback(View view) {
        if (this.isPlaying) {
            this.iv_play.setVisibility(View.VISIBLE);
            this.videoView.pause();
            this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
            this.isPlaying = false;
            return;
        }
        this.isPlaying = true;
        this.videoView.start();
        // Starts the update Runnable, which then re-posts itself. It must be removed on every
        // pause or stop, or it keeps polling the player.
        this.handler_seekbar.postDelayed(this.runnable_seekbar, 1);
        this.iv_play.setVisibility(View.GONE);
    }

    /**
     * Invoked from the play icon. Unlike togglePlayback, it always starts playback.
     */
    public void startPlayback(View view) {
        this.isPlaying = true;
        this.videoView.start();
        this.handler_seekbar.postDelayed(this.runnable_seekbar, 1);
        this.iv_play.setVisibility(View.GONE);
    }

    public void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        this.iv_play.setVisibility(View.VISIBLE);
        this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
        this.isPlaying = false;
        // Rewinds to the same 500 ms frame shown on first load, while the bar and label reset to
        // zero.
        this.videoView.seekTo(500);
        this.seekBar.setProgress(0);
        this.startTime.setText("00:00");
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Both unlock methods clear the same CLICK flag, so a pending timer from either button
     * re-enables both.
     */
    public void unlockShareClicks() {
        CLICK = true;
    }

    public void onShareClicked(View view) {

        if (CLICK) {
            // Ignore repeated clicks for a short while
            CLICK = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    unlockShareClicks();
                }
            }, 600);

            // Pauses only when actually playing and does not remove the seek-bar Runnable, so the
            // position display keeps updating while the chooser is open.
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                isPlaying = false;

            }
            if (iv_play != null) {
                iv_play.setVisibility(View.VISIBLE);
            }

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // FileProvider builds a content URI under the authority packageName + ".provider".
            // That authority must match a provider declared for the app, or getUriForFile throws.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(AVEPhotoToVideoPreviewActivity.this,getPackageName()+".provider",new File(video_path)));
            shareIntent.setType("video/*");
            startActivity(Intent.createChooser(shareIntent, "Share via..."));
        }
    }

    public void unlockDeleteClicks() {
        CLICK = true;
    }

    public void onDeleteClicked(View view) {
        if (CLICK) {
            CLICK = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    unlockDeleteClicks();
                }
            }, 600);

            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                isPlaying = false;
            }
            if (iv_play != null) {
                iv_play.setVisibility(View.VISIBLE);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to delete?");
            // Confirmation happens only via the Yes button; No just closes the dialog and leaves
            // the file in place.
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    onDeleteConfirmed(dialog, which);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Deletes the file if it exists, then asks the media scanner to rescan the path so the media
     * index drops it. It then routes through onBackPressed, so the "super" extra still decides
     * where the user ends up.
     */
    public void onDeleteConfirmed(DialogInterface dialog, int which) {
        File file = new File(this.video_path);
        if (file.exists()) {
            file.delete();
            MediaScannerConnection.scanFile(this, new String[]{this.video_path}, null, null);
        }
        onBackPressed();
    }

    /**
     * Static so the singleton AVEPhotoToVideoDismissListener can call it without an activity
     * instance.
     */
    public static void dismissDialog(android.content.DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void onBackPressed() {
        Log.d("dfkbjhdbjfgb",""+SUPER);
        // Both branches stop playback and the update loop first. They differ only in whether the
        // system back runs or rateDialog decides between the rater and the creations list.
        if (SUPER) {
            if (this.videoView != null && this.videoView.isPlaying()) {
                this.iv_play.setVisibility(View.VISIBLE);
                this.videoView.pause();
                this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
                this.isPlaying = false;
            }
            super.onBackPressed();
        } else {
            if (this.videoView != null && this.videoView.isPlaying()) {
                this.iv_play.setVisibility(View.VISIBLE);
                this.videoView.pause();
                this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
                this.isPlaying = false;
            }
            rateDialog();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_preview_video);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Resets static state shared with the video-building flow so that a later session starts
        // with no photos and no finished-video flag.
        AVEDemoPresenter.videoCreated =false;
        if (AVEDemoActivity.photos != null) {
            AVEDemoActivity.photos.clear();
        }


        this.iv_back = findViewById(R.id.iv_back_prew);
        this.iv_share = findViewById(R.id.iv_share_prew);
        this.iv_delete = findViewById(R.id.iv_delete_prew);
        this.iv_play = findViewById(R.id.iv_play_prew);
        this.seekBar = findViewById(R.id.seekbar_prew);
        this.videoView = findViewById(R.id.vv_prew);
        this.startTime = (TextView) findViewById(R.id.start_time);
        this.endTime = (TextView) findViewById(R.id.end_time);
        // Both extras are read before any listener can fire, because playback, sharing and back
        // handling all depend on them.
        this.video_path = getIntent().getStringExtra("final_video");
        this.SUPER = getIntent().getBooleanExtra("super",false);
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                onVideoPrepared(mediaPlayer);
            }
        });

        this.videoView.setVideoPath(this.video_path);
        // Seeking to 500 ms before playback makes the VideoView show a frame from the video
        // instead of a blank surface.
        this.videoView.seekTo(500);

        this.rel_play = (RelativeLayout) findViewById(R.id.rl_play);
        this.rel_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                togglePlayback(view);
            }
        });
        this.handler_seekbar = new Handler();
        // Polls the player every 1 ms on the main thread, mirroring the position into the bar and
        // the start-time label.
        this.runnable_seekbar = new Runnable() {
            @Override
            public void run() {
                seekBar.setProgress(videoView.getCurrentPosition());
                startTime.setText(formateMillisecond_for_duration((long) videoView.getCurrentPosition()));
                handler_seekbar.postDelayed(this, 1);
            }
        };

        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Only user drags seek the video; programmatic setProgress calls from the update
                // loop pass false and are ignored, which avoids a feedback loop.
                if (z) {
                    videoView.seekTo(i);
                    startTime.setText(formateMillisecond_for_duration((long) i));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        this.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                startPlayback(view);
            }
        });

        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mediaPlayer) {
                onPlaybackCompleted(mediaPlayer);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClicked(view);
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onShareClicked(view);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onDeleteClicked(view);
            }
        });

        // Clear leftover temporary files
        AVEUtils.APP_DRIECTORY_TEMP = new StorageUtils(this).getPackageStorageDir("/QuickVideoEditor/.Utils").getAbsolutePath();
        File app_TEMP_dir = new File(AVEUtils.APP_DRIECTORY_TEMP);

        try {
            if (app_TEMP_dir.exists()) {
                for (File file : app_TEMP_dir.listFiles()) {
                    Log.d("FileSTODELETE",""+file.toString());
                    file.delete();
                }
            }
        }catch (Exception e) { }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("PreViewBUG@#@#","onPause");
            // Stops playback and the update loop whenever the screen leaves the foreground, for
            // example while the share chooser is open.
            if (videoView != null) {
                videoView.pause();
                handler_seekbar.removeCallbacks(runnable_seekbar);
                isPlaying = false;
            }
        // Saves the position so onResume can restore it, since the VideoView surface may be
        // recreated while the screen is away.
        pauseDuration=videoView.getCurrentPosition();

        if (iv_play != null) {
            iv_play.setVisibility(View.VISIBLE);
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("PreViewBUG@#@#","onResume");

         if (videoView != null) {
            // Seeks only and does not restart playback; the play icon made visible in onPause
            // invites the user to resume.
            videoView.seekTo(pauseDuration);
         }

    }
}
