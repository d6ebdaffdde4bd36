/*
 * Plays a finished video whose path arrives in the "VideoPath" extra, with a seek bar, elapsed and
 * total time labels, and share and delete actions. Playback state is kept in isPlaying and in a
 * handler-driven runnable that copies the VideoView position to the seek bar and start label while
 * playing. Each pause path removes that runnable and shows the play icon again. Share and delete
 * use the same CLICK flag to block repeat taps for 600 ms. Back either finishes directly, when the
 * "super" extra was true, or goes through rateDialog.
 */
package com.alravan.pitha.addremoveaudio;

import android.annotation.SuppressLint;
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

import com.alravan.pitha.AdAdmob;
import com.alravan.pitha.R;
import com.alravan.pitha.mycreation.AVEMyCreation;
import com.alravan.pitha.phototovideo.sample.AVEAppRater;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AVEAudioAddRemovePreview extends AppCompatActivity {

    private ImageView iv_back;
    private TextView endTime;
    private ImageView iv_delete;
    private ImageView iv_play;
    private ImageView iv_share;
    private RelativeLayout rel_play;
    private Runnable runnable_seekbar;
    private SeekBar seekBar;
    private TextView startTime;
    private Toolbar toolbar;
    private VideoView videoView;
    /**
     * Used for playback, for the shared FileProvider URI and for deletion.
     */
    private String video_path;

    private Handler handler_seekbar;

    private boolean isPlaying = false;
    /**
     * Position in milliseconds restored by onResume. It starts at 500 to match the initial seek
     * and is overwritten with the current position in onPause.
     */
    private int pauseDuration = 500;
    /**
     * Debounce flag shared by share and delete: a tap clears it and a callback sets it back 600 ms
     * later, so a second tap on either button within that window does nothing.
     */
    private Boolean CLICK = true;
    /**
     * Set from the "super" extra; when true, back skips rateDialog.
     */
    private Boolean SUPER = false;

    // Shows the rating prompt when due, otherwise opens the creations screen
    @SuppressLint("WrongConstant")
    private void rateDialog() {
        SharedPreferences prefs = getSharedPreferences("app_rater", 0);
        int PREF_PROMPT_COUNT = prefs.getInt("total_launch_count", 1);
        int PREF_NEVER_COUNT = prefs.getInt("never_count", 1);
        int PREF_RATE_COUNT = prefs.getInt("rate_count", 1);
        Long date_firstLaunch = Long.valueOf(prefs.getLong("first_launch_date_time", 0));
        Long date_firstLaunch_launch = Long.valueOf(prefs.getLong("launch_date_time", 0));
        // The prompt branch is taken when no first-launch time is stored (0), or when at least
        // 86,400,000 ms (one day) has passed since the stored launch time and the counters are
        // still low: prompt count at most 1, never count at most 1, rate count at most 2. Missing
        // counter keys default to 1 and missing times to 0, so with no saved preferences the
        // prompt branch is always taken.
        if (date_firstLaunch.longValue() == 0 || (System.currentTimeMillis() >= date_firstLaunch_launch.longValue() + 86400000
                && PREF_PROMPT_COUNT <= 1 && PREF_NEVER_COUNT <= 1 && PREF_RATE_COUNT <= 2)) {
            // Returning here means the creations screen is not started from this branch.
            AVEAppRater.app_launched(AVEAudioAddRemovePreview.this, R.layout.movie_rate_us_layout, R.id.never, R.id.remindme, R.id.rate_now);
            return;
        }
        Intent intent = new Intent(AVEAudioAddRemovePreview.this, AVEMyCreation.class);
        // Passes TabPosition 5 and a fixed flag set to AVEMyCreation.
        intent.putExtra("TabPosition", 5);
        intent.addFlags(335544320);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview_video);
        AdAdmob adAdmob = new AdAdmob(this);
        adAdmob.BannerAd((RelativeLayout) findViewById(R.id.banner), this);
        adAdmob.FullscreenAd(this);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.iv_back = (ImageView) findViewById(R.id.iv_back_prew);
        this.iv_share = (ImageView) findViewById(R.id.iv_share_prew);
        this.iv_delete = (ImageView) findViewById(R.id.iv_delete_prew);
        this.iv_play = (ImageView) findViewById(R.id.iv_play_prew);
        this.seekBar = (SeekBar) findViewById(R.id.seekbar_prew);
        this.videoView = (VideoView) findViewById(R.id.vv_prew);
        this.startTime = (TextView) findViewById(R.id.start_time);
        this.endTime = (TextView) findViewById(R.id.end_time);
        this.video_path = getIntent().getStringExtra("VideoPath");
        SUPER = getIntent().getBooleanExtra("super", false);
        // Registered before setVideoPath, so the seek bar maximum and end label are filled in once
        // the media is prepared.
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                AVEAudioAddRemovePreview.this.onVideoPrepared(mediaPlayer);
            }
        });
        this.videoView.setVideoPath(this.video_path);
        // Starts the view at 500 ms. onPlaybackCompleted and the default pauseDuration use the
        // same offset.
        this.videoView.seekTo(500);
        this.rel_play = (RelativeLayout) findViewById(R.id.rl_play);
        this.rel_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AVEAudioAddRemovePreview.this.togglePlayback(view);
            }
        });
        this.handler_seekbar = new Handler();
        // Reposts itself every 1 ms while playing, copying the position in milliseconds to the
        // seek bar and start label. It stops only when a pause path removes it from
        // handler_seekbar.
        this.runnable_seekbar = new Runnable() {
            @Override
            public void run() {
                AVEAudioAddRemovePreview.this.seekBar.setProgress(AVEAudioAddRemovePreview.this.videoView.getCurrentPosition());
                AVEAudioAddRemovePreview.this.startTime.setText(AVEAudioAddRemovePreview.formateMillisecond_for_duration((long) AVEAudioAddRemovePreview.this.videoView.getCurrentPosition()));
                AVEAudioAddRemovePreview.this.handler_seekbar.postDelayed(this, 1);
            }
        };
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the video. The runnable's setProgress also fires this
                // listener, but with fromUser false, so it is ignored instead of seeking to the
                // same position on every tick.
                if (fromUser) {
                    AVEAudioAddRemovePreview.this.videoView.seekTo(progress);
                    AVEAudioAddRemovePreview.this.startTime.setText(AVEAudioAddRemovePreview.formateMillisecond_for_duration((long) progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // iv_play always starts playback, while a tap on rel_play toggles it.
        this.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AVEAudioAddRemovePreview.this.startPlayback(view);
            }
        });
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mediaPlayer) {
                AVEAudioAddRemovePreview.this.onPlaybackCompleted(mediaPlayer);
            }
        });
        this.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AVEAudioAddRemovePreview.this.onBackClick(view);
            }
        });
        this.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AVEAudioAddRemovePreview.this.shareVideo(view);
            }
        });
        this.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AVEAudioAddRemovePreview.this.confirmDelete(view);
            }
        });
    }

    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        // The seek bar works in milliseconds, matching getCurrentPosition in the runnable. For
        // example, a 95,000 ms video gives a max of 95000 and the end label "01:35".
        this.seekBar.setMax(this.videoView.getDuration());
        this.endTime.setText(formateMillisecond_for_duration((long) this.videoView.getDuration()));
    }

    public void togglePlayback(View view) {
        // Branches on isPlaying rather than the VideoView's own state. Starting posts the tracker
        // and hides the play icon; pausing removes the tracker and shows the icon.
        if (this.isPlaying) {
            this.iv_play.setVisibility(View.VISIBLE);
            this.videoView.pause();
            this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
            this.isPlaying = false;
            return;
        }
        this.isPlaying = true;
        this.videoView.start();
        this.handler_seekbar.postDelayed(this.runnable_seekbar, 1);
        this.iv_play.setVisibility(View.GONE);
    }

    public void confirmDelete(View view) {
        if (CLICK) {
            CLICK = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AVEAudioAddRemovePreview.this.reenableDelete();
                }
            }, 600);
            // Playback is paused before the dialog appears; the file is removed only on Yes, in
            // onDeleteConfirmed.
            if (!(this.videoView == null || !this.videoView.isPlaying())) {
                this.videoView.pause();
                this.isPlaying = false;
            }
            if (this.iv_play != null) {
                this.iv_play.setVisibility(View.VISIBLE);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to delete?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    AVEAudioAddRemovePreview.this.onDeleteConfirmed(dialogInterface, i);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    public void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        File file = new File(this.video_path);
        // After deleting, the media scanner is asked to rescan the path so the media store
        // reflects the removal.
        if (file.exists()) {
            file.delete();
            MediaScannerConnection.scanFile(this, new String[]{this.video_path}, null, null);
        }
        // Leaves through onBackPressed, so SUPER still decides between finishing and rateDialog.
        onBackPressed();
    }

    public void startPlayback(View view) {
        // Same steps as the play branch of togglePlayback, but with no isPlaying check.
        this.isPlaying = true;
        this.videoView.start();
        this.handler_seekbar.postDelayed(this.runnable_seekbar, 1);
        this.iv_play.setVisibility(View.GONE);
    }

    public void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        // Resets to the starting state: tracker stopped, video back at 500 ms, seek bar at 0 and
        // the start label at "00:00".
        this.iv_play.setVisibility(View.VISIBLE);
        this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
        this.isPlaying = false;
        this.videoView.seekTo(500);
        this.seekBar.setProgress(0);
        this.startTime.setText("00:00");
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    public void shareVideo(View view) {
        if (CLICK) {
            CLICK = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AVEAudioAddRemovePreview.this.reenableShare();
                }
            }, 600);
            if (!(this.videoView == null || !this.videoView.isPlaying())) {
                this.videoView.pause();
                this.isPlaying = false;
            }
            if (this.iv_play != null) {
                this.iv_play.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // The file is shared as a content URI from FileProvider under the authority
            // "<package>.provider" rather than as a raw file path.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.video_path)));
            intent.setType("video/*");
            startActivity(Intent.createChooser(intent, "Share via..."));
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("dfkbjhdbjfgb", "" + SUPER);
        // With SUPER set, playback is paused and the activity leaves through the normal back
        // handling. Otherwise playback is paused and rateDialog runs instead, so
        // super.onBackPressed is not called on that path.
        if (SUPER) {
            if (this.videoView != null && this.videoView.isPlaying()) {
                this.iv_play.setVisibility(View.VISIBLE);
                this.videoView.pause();
                this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
                this.isPlaying = false;
            }
            super.onBackPressed();
            return;
        }
        if (!(this.videoView == null || !this.videoView.isPlaying())) {
            this.iv_play.setVisibility(View.VISIBLE);
            this.videoView.pause();
            this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
            this.isPlaying = false;
        }
        rateDialog();
    }

    public static String formateMillisecond_for_duration(long j) {
        // Minutes are the whole minutes in j and seconds are the remaining whole seconds. For
        // example, 125,400 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05". Minutes are
        // not capped at 59, so 3,900,000 ms gives "65:00".
        return String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(j)))});
    }

    /**
     * Target of the 600 ms callback posted by confirmDelete; reenableShare does the same for
     * shareVideo.
     */
    public void reenableDelete() {
        CLICK = true;
    }

    public void reenableShare() {
        CLICK = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.videoView != null) {
            this.videoView.pause();
            this.isPlaying = false;
        }
        this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
        // Saves the position so onResume can seek back to it. The video is paused and the tracker
        // removed first, so nothing updates while the activity is not in front.
        this.pauseDuration = this.videoView.getCurrentPosition();
        if (this.iv_play != null) {
            this.iv_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.videoView != null) {
            // Restores the saved position but does not restart playback; the play icon, left
            // visible by onPause, is how the user resumes.
            this.videoView.seekTo(this.pauseDuration);
        }
    }
}
