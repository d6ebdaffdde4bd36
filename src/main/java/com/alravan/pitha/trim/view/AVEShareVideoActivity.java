/*
 * Previews a saved file from the path in the "VideoPath" extra and lets the user play, share or
 * delete it, ending with either a normal back or a rating/My Creation step. onCreate picks image
 * or video mode from the ".jpg" suffix, then wires the views and listeners. In video mode a
 * Handler loop copies the player position into the seek bar and start-time label while playing,
 * and play, pause, completion and pause/resume handlers start or stop that loop. Share and delete
 * use one shared clickAllowed flag as a 600 ms tap guard, and deleting ends by calling
 * onBackPressed.
 */
package com.alravan.pitha.trim.view;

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
import java.util.concurrent.TimeUnit;

public class AVEShareVideoActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private ImageView iv_back, iv_share, iv_delete, iv_play;
    private VideoView videoView;
    private String video_path;
    private ImageView imageView;
    private LinearLayout linearLayout;
    private Handler handler_seekbar;
    private Runnable runnable_seekbar;
    private SeekBar seekBar;
    private TextView startTime, endTime;
    /**
     * isImage switches off every playback path. clickAllowed is one guard used by both share and
     * delete, so a tap on either blocks both for 600 ms.
     */
    private Boolean isImage = false, clickAllowed = true;
    private RelativeLayout rel_play;
    /**
     * Tracks whether playback was started from this screen, and is cleared on every pause path so
     * togglePlayback chooses the right branch.
     */
    private boolean isPlaying = false;
    /**
     * Comes from the "super" intent extra and decides whether back finishes normally or goes
     * through rateDialog.
     */
    private Boolean fromSuper = false;
    /**
     * Playback position in milliseconds restored in onResume; the initial 500 matches the
     * seekTo(500) used as the resting frame in onCreate.
     */
    private int pauseDuration = 500;

    /**
     * Minutes are not capped at 59, because seconds are taken as the remainder after whole
     * minutes. For example, 125000 gives 2 minutes and 125 - 120 = 5 seconds, so "02:05", while
     * 3725000 gives "62:05".
     */
    public static String formateMillisecond_for_duration(long duration) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
    }

    // show rating dialog, otherwise open My Creation
    @SuppressLint("WrongConstant")
    private void rateDialog() {

        SharedPreferences appRater = getSharedPreferences("app_rater", MODE_PRIVATE);
        // Missing counters read as 1, so a fresh preference file passes the <= 1 and <= 2 checks
        // below.
        int launch_count = appRater.getInt("total_launch_count", 1);
        int never_count = appRater.getInt("never_count", 1);
        int rateCount = appRater.getInt("rate_count", 1);
        final Long date_firstLaunch = appRater.getLong("first_launch_date_time", 0);
        final Long launch_date = appRater.getLong("launch_date_time", 0);
        // 24 * 60 * 60 * 1000 milliseconds, used as the minimum gap after the stored launch date.
        Long date_millisecondsOneDay = 86400000L;

        // The rater is shown when no first-launch date was ever stored, or when a day has passed
        // and all three counters are still low. For example, with launch_date T and now T +
        // 90000000, the time check passes because 90000000 >= 86400000. Otherwise My Creation is
        // opened.
        if ((date_firstLaunch == 0L) || ((System.currentTimeMillis() >= (launch_date + date_millisecondsOneDay)) && (launch_count <= 1 && never_count <= 1) && (rateCount <= 2))) {
            AVEAppRater.app_launched(this, R.layout.movie_rate_us_layout, R.id.never, R.id.remindme, R.id.rate_now);
        } else {
            Intent intent2 = new Intent(this, AVEMyCreation.class);
            intent2.putExtra("TabPosition", 10);
            intent2.addFlags(67108864 | 335544320);
            startActivity(intent2);
        }
    }

    /**
     * Bound to the rl_play container. It returns at once in image mode, where handler_seekbar and
     * runnable_seekbar were never created.
     */
    public void togglePlayback(View view) {
        if (isImage) {
            return;
        }
        if (this.isPlaying) {
            iv_play.setVisibility(View.VISIBLE);
            videoView.pause();
            handler_seekbar.removeCallbacks(runnable_seekbar);
            isPlaying = false;
        } else {
            this.isPlaying = true;
            this.videoView.start();
            // A 1 ms delay starts the self-reposting position loop almost immediately;
            // removeCallbacks on the other branch is what stops it.
            this.handler_seekbar.postDelayed(this.runnable_seekbar, 1L);
            this.iv_play.setVisibility(View.GONE);
        }
    }

    public void onVideoPrepared(MediaPlayer mp) {
        // Duration and progress are both in milliseconds, so seek bar progress maps directly onto
        // videoView positions.
        this.seekBar.setMax(this.videoView.getDuration());
        endTime.setText(formateMillisecond_for_duration(this.videoView.getDuration()));
    }

    public void onDeleteClicked(View view) {
        if (clickAllowed) {
            clickAllowed = false;
            // Re-enables taps after 600 ms, which lets a quick double tap open only one dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clearDeleteClickGuard();
                }
            }, 600L);

            // Playback is paused before the dialog appears so the video does not keep running
            // behind it.
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                isPlaying = false;
            }
            if (iv_play != null) {
                iv_play.setVisibility(View.VISIBLE);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to delete?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int i) {
                    // The dialog is not dismissed here because onDeleteConfirmed leaves the screen
                    // through onBackPressed.
                    onDeleteConfirmed(dialog, i);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Same start steps as the else branch of togglePlayback, but without checking isPlaying first.
     */
    public void onPlayClicked(View view) {
        isPlaying = true;
        videoView.start();
        handler_seekbar.postDelayed(runnable_seekbar, 1);
        iv_play.setVisibility(View.GONE);
    }

    public void onVideoCompleted(MediaPlayer mp) {
        this.iv_play.setVisibility(View.VISIBLE);
        this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
        isPlaying = false;
        // Rests on the 500 ms frame rather than 0, matching onCreate, while the bar and label are
        // reset to zero.
        videoView.seekTo(500);
        seekBar.setProgress(0);
        startTime.setText("00:00");
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    public void clearShareClickGuard() {
        clickAllowed = true;
    }

    public void onShareClicked(View view) {
        if (clickAllowed) {
            clickAllowed = false;
            // Same 600 ms guard as delete, using the same clickAllowed flag.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    clearShareClickGuard();
                }
            }, 600);

            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                isPlaying = false;
            }
            if (iv_play != null) {
                iv_play.setVisibility(View.VISIBLE);
            }

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // FileProvider needs the authority to match a provider declared for this package; a
            // content URI is used instead of a file path so another app can read it.
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(video_path));
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The MIME type follows the mode chosen in onCreate from the file suffix.
            if (isImage) {
                shareIntent.setType("image/*");
            } else {
                shareIntent.setType("video/*");
            }
            // Without this read grant the chosen app could not open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share via..."));
        }
    }

    public void clearDeleteClickGuard() {
        clickAllowed = true;
    }

    public void onDeleteConfirmed(DialogInterface dialog, int which) {
        File fdelete = new File(video_path);
        // Deletion and the media scan run only when the file exists. The scan lets the media store
        // notice that the path is gone.
        if (fdelete.exists()) {
            fdelete.delete();
            MediaScannerConnection.scanFile(this, new String[]{video_path}, null, null);
        }
        // Leaves the screen whether or not a file was removed; with fromSuper false this goes
        // through rateDialog.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Log.d("dfkbjhdbjfgb", "" + fromSuper);
        // Both branches first pause playback and stop the position loop. Only the fromSuper branch
        // calls super.onBackPressed; the other hands control to rateDialog, which shows the rater
        // or starts My Creation, without finishing this activity here.
        if (fromSuper) {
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

        AdAdmob adAdmob = new AdAdmob(this);
        RelativeLayout adContainerView = findViewById(R.id.banner);
        adAdmob.BannerAd(adContainerView, this);

        adAdmob.FullscreenAd(AVEShareVideoActivity.this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        iv_back = findViewById(R.id.iv_back_prew);
        iv_share = findViewById(R.id.iv_share_prew);
        iv_delete = findViewById(R.id.iv_delete_prew);
        iv_play = findViewById(R.id.iv_play_prew);
        seekBar = findViewById(R.id.seekbar_prew);
        videoView = findViewById(R.id.vv_prew);
        startTime = findViewById(R.id.start_time);
        endTime = findViewById(R.id.end_time);
        imageView = findViewById(R.id.image);
        linearLayout = findViewById(R.id.seek_lay);

        video_path = getIntent().getStringExtra("VideoPath");
        // Missing extra defaults to false, which routes back presses through rateDialog.
        fromSuper = getIntent().getBooleanExtra("super", false);
        rel_play = findViewById(R.id.rl_play);

        rel_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                togglePlayback(view);
            }
        });

        // Mode is chosen by a case-sensitive ".jpg" suffix on the file name; every other name is
        // treated as a video.
        if (new File(video_path).getName().endsWith(".jpg")) {
            isImage = true;
            // Image mode hides the seek row, video and play icon and sets up none of the playback
            // listeners.
            imageView.setImageURI(Uri.parse("file://" + video_path));
            linearLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            iv_play.setVisibility(View.GONE);
        } else {
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer mediaPlayer) {
                    onVideoPrepared(mediaPlayer);
                }
            });

            // seekTo(500) is issued right after setting the path so the paused view shows a frame
            // at 0.5 s instead of a blank start.
            videoView.setVideoPath(video_path);
            videoView.seekTo(500);
            handler_seekbar = new Handler();

            runnable_seekbar = new Runnable() {
                @Override
                public void run() {
                    // Runs every 1 ms while posted, moving the bar and label to the current
                    // position; it only stops when removeCallbacks is called.
                    seekBar.setProgress(videoView.getCurrentPosition());
                    startTime.setText(formateMillisecond_for_duration(videoView.getCurrentPosition()));
                    handler_seekbar.postDelayed(this, 1);
                }
            };

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The loop's own setProgress calls also arrive here with fromUser false.
                    // Filtering them out keeps each tick from seeking the video to where it
                    // already is.
                    if (fromUser) {
                        videoView.seekTo(progress);
                        startTime.setText(formateMillisecond_for_duration((long) progress));
                    }
                }
            });

            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onPlayClicked(view);
                }
            });

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer mediaPlayer) {
                    onVideoCompleted(mediaPlayer);
                }
            });
        }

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
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("PreViewBUG@#@#", "onPause");

        // Pausing and stopping the loop before reading the position keeps pauseDuration at the
        // frame that stays on screen.
        if (videoView != null) {
            videoView.pause();
            isPlaying = false;
        }
        if (handler_seekbar != null) {
            handler_seekbar.removeCallbacks(runnable_seekbar);
        }

        // Saved in milliseconds for onResume to seek back to after the activity returns.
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
            // Before any pause this is still the initial 500, the same resting frame used in
            // onCreate.
            videoView.seekTo(pauseDuration);
        }
    }
}
