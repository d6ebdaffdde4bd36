/*
 * Shows a finished file passed in the "VideoPath" extra, either as a still image when the name
 * ends in ".jpg" or as a video with a play button, seek bar and time labels, and offers share,
 * delete and back. While a video plays, one runnable re-posts itself on handler_seekbar to copy
 * the player position into the seek bar and label, so the pause toggle, completion, share, delete,
 * back and onPause each remove that callback. Share and delete share one click flag that blocks
 * both for 600 ms. Back either closes normally or, unless the "super" extra is true, runs the
 * rate-or-return logic.
 */
package com.alravan.pitha.watermark;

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

public class AVEWaterMarkPreview extends AppCompatActivity {
    /**
     * Debounce flag shared by share and delete: false blocks both until the 600 ms runnable posted
     * by the click that cleared it sets it back.
     */
    private Boolean CLICK;
    /**
     * Copied from the "super" boolean extra in onCreate; true makes back close the screen directly
     * instead of running rateDialog.
     */
    private Boolean SUPER;
    private TextView endTime;
    private Handler handler_seekbar;
    private ImageView imageView;
    private ImageView iv_back;
    private ImageView iv_delete;
    private ImageView iv_play;
    private ImageView iv_share;
    /**
     * Set once onCreate sees a ".jpg" path; playback controls then stay hidden and togglePlayback
     * does nothing.
     */
    private Boolean isImage;
    private boolean isPlaying;
    private LinearLayout linearLayout;
    /**
     * Position restored in onResume; it starts at 500 to match the initial seekTo(500), then holds
     * the player position saved in onPause.
     */
    private int pauseDuration;
    private RelativeLayout rel_play;
    private Runnable runnable_seekbar;
    private SeekBar seekBar;
    private TextView startTime;
    private Toolbar toolbar;
    private VideoView videoView;
    private String video_path;

    public AVEWaterMarkPreview() {
        Boolean bool = Boolean.FALSE;
        this.isImage = bool;
        this.isPlaying = false;
        this.pauseDuration = 500;
        this.CLICK = Boolean.TRUE;
        this.SUPER = bool;
    }

    /**
     * Splits milliseconds into whole minutes and leftover seconds: 125000 gives 2 minutes and 125
     * - 120 = 5 seconds, so "02:05". Minutes are not wrapped into hours, so 3900000 gives "65:00".
     */
    public static String formateMillisecond_for_duration(long j) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(j);
        return String.format("%02d:%02d", new Object[]{Long.valueOf(minutes), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(minutes))});
    }

    /**
     * Reads launch and answer counters from the "app_rater" preferences. AVEAppRater runs when no
     * first launch time was ever stored (default 0), or when at least 86400000 ms (one day) have
     * passed since launch_date_time and the total launches, never answers and rate answers are
     * within 1, 1 and 2.
     */
    private void rateDialog() {
        SharedPreferences sharedPreferences = getSharedPreferences("app_rater", 0);
        int i = sharedPreferences.getInt("total_launch_count", 1);
        int i2 = sharedPreferences.getInt("never_count", 1);
        int i3 = sharedPreferences.getInt("rate_count", 1);
        Long valueOf = Long.valueOf(sharedPreferences.getLong("first_launch_date_time", 0L));
        Long valueOf2 = Long.valueOf(sharedPreferences.getLong("launch_date_time", 0L));
        if (valueOf.longValue() == 0 || (System.currentTimeMillis() >= 86400000 + valueOf2.longValue() && i <= 1 && i2 <= 1 && i3 <= 2)) {
            AVEAppRater.app_launched(this, R.layout.movie_rate_us_layout, R.id.never, R.id.remindme, R.id.rate_now);
            return;
        }
        // Any other combination skips the rater and opens AVEMyCreation with TabPosition 2.
        Intent intent = new Intent(this, AVEMyCreation.class);
        intent.putExtra("TabPosition", 2);
        intent.addFlags(335544320);
        startActivity(intent);
    }

    /**
     * The first seek bar update is posted after 1 ms and then keeps re-posting itself, so pausing
     * has to remove it.
     */
    public void togglePlayback(View view) {
        if (this.isImage.booleanValue()) {
            return;
        }
        if (this.isPlaying) {
            this.iv_play.setVisibility(View.VISIBLE);
            this.videoView.pause();
            this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
            this.isPlaying = false;
        } else {
            this.isPlaying = true;
            this.videoView.start();
            this.handler_seekbar.postDelayed(this.runnable_seekbar, 1L);
            this.iv_play.setVisibility(View.GONE);
        }
    }

    /**
     * Runs once the player has loaded the file; the bar's maximum is the duration in milliseconds,
     * so the runnable's getCurrentPosition values and user drags map one-to-one onto player
     * positions.
     */
    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        this.seekBar.setMax(this.videoView.getDuration());
        this.endTime.setText(formateMillisecond_for_duration((long) this.videoView.getDuration()));
    }

    public void onDeleteClick(View view) {
        // A second tap within 600 ms, on either share or delete, is ignored.
        if (this.CLICK) {
            this.CLICK = Boolean.FALSE;
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AVEWaterMarkPreview.this.enableDeleteClick();
                }
            }, 600);
            // Playback stops before the dialog opens. handler_seekbar is only created for videos,
            // and an image never gets a playing player, so this branch is skipped in image mode.
            VideoView videoView = this.videoView;
            if (videoView != null && videoView.isPlaying()) {
                this.videoView.pause();
                this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
                this.isPlaying = false;
            }
            ImageView iv_play = this.iv_play;
            if (iv_play != null) {
                iv_play.setVisibility(View.VISIBLE);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage((CharSequence) "Are you sure you want to delete?");
            // Yes deletes the file and then leaves through onBackPressed; No only closes the
            // dialog.
            builder.setPositiveButton((CharSequence) "Yes", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    AVEWaterMarkPreview.this.confirmDelete(dialogInterface, i);
                }
            });
            builder.setNegativeButton((CharSequence) "No", (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Play button handler; unlike togglePlayback it always starts playback, and it is only wired
     * up for videos.
     */
    public void playVideo(View view) {
        this.isPlaying = true;
        this.videoView.start();
        this.handler_seekbar.postDelayed(this.runnable_seekbar, 1);
        this.iv_play.setVisibility(View.GONE);
    }

    /**
     * At the end the player is parked at 500 ms, the same spot onCreate shows first, while the bar
     * and label are reset to zero.
     */
    public void onVideoCompletion(MediaPlayer mediaPlayer) {
        this.iv_play.setVisibility(View.VISIBLE);
        this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
        this.isPlaying = false;
        this.videoView.seekTo(500);
        this.seekBar.setProgress(0);
        this.startTime.setText("00:00");
    }

    /**
     * Sends the back icon through onBackPressed, so it follows the same super/rate logic as the
     * system back key.
     */
    public void onBackClick(View view) {
        onBackPressed();
    }

    public void enableShareClick() {
        this.CLICK = Boolean.TRUE;
    }

    public void onShareClick(View view) {
        if (this.CLICK) {
            this.CLICK = Boolean.FALSE;
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    AVEWaterMarkPreview.this.enableShareClick();
                }
            }, 600);
            VideoView videoView = this.videoView;
            if (videoView != null && videoView.isPlaying()) {
                this.videoView.pause();
                this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
                this.isPlaying = false;
            }
            ImageView iv_play = this.iv_play;
            if (iv_play != null) {
                iv_play.setVisibility(View.VISIBLE);
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // The file goes out through the app's FileProvider, whose authority is the package
            // name plus ".provider", and the MIME type follows isImage.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(this.video_path)));
            intent.setType(this.isImage.booleanValue() ? "image/*" : "video/*");
            intent.addFlags(1);
            startActivity(Intent.createChooser(intent, "Share via..."));
        }
    }

    public void enableDeleteClick() {
        this.CLICK = Boolean.TRUE;
    }

    /**
     * Deletes the file if present and asks the media scanner to rescan the path so media listings
     * drop it, then leaves through the same back logic.
     */
    public void confirmDelete(DialogInterface dialogInterface, int i) {
        File file = new File(this.video_path);
        if (file.exists()) {
            file.delete();
            MediaScannerConnection.scanFile(this, new String[]{this.video_path}, null, null);
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Log.d("dfkbjhdbjfgb", "" + this.SUPER);
        // With super set, playback stops and the activity closes normally; otherwise playback
        // stops and rateDialog chooses what comes next, without super.onBackPressed() being
        // called.
        if (this.SUPER.booleanValue()) {
            VideoView videoView = this.videoView;
            if (videoView != null && videoView.isPlaying()) {
                this.iv_play.setVisibility(View.VISIBLE);
                this.videoView.pause();
                this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
                this.isPlaying = false;
            }
            super.onBackPressed();
            return;
        }
        VideoView videoView = this.videoView;
        if (videoView != null && videoView.isPlaying()) {
            this.iv_play.setVisibility(View.VISIBLE);
            this.videoView.pause();
            this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
            this.isPlaying = false;
        }
        rateDialog();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_preview_video);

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
        this.imageView = (ImageView) findViewById(R.id.image);
        this.linearLayout = (LinearLayout) findViewById(R.id.seek_lay);
        // The path comes from the starting intent and must be non-null, since it is wrapped in a
        // File below.
        this.video_path = getIntent().getStringExtra("VideoPath");
        this.SUPER = Boolean.valueOf(getIntent().getBooleanExtra("super", false));
        this.rel_play = (RelativeLayout) findViewById(R.id.rl_play);
        // A tap anywhere on the play area toggles playback; for images the toggle returns at once.
        this.rel_play.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AVEWaterMarkPreview.this.togglePlayback(view);
            }
        });
        File file = new File(this.video_path);
        // Only the ".jpg" suffix selects image mode; any other name is handed to the VideoView.
        if (file.getName().endsWith(".jpg")) {
            this.isImage = Boolean.TRUE;
            this.imageView.setImageURI(Uri.parse("file://" + this.video_path));
            this.linearLayout.setVisibility(View.GONE);
            this.videoView.setVisibility(View.GONE);
            this.iv_play.setVisibility(View.GONE);
        } else {
            this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public final void onPrepared(MediaPlayer mediaPlayer) {
                    AVEWaterMarkPreview.this.onVideoPrepared(mediaPlayer);
                }
            });
            this.videoView.setVideoPath(this.video_path);
            // Positions the player at 500 ms before any playback, the same spot used after
            // completion and as the default resume point.
            this.videoView.seekTo(500);
            this.handler_seekbar = new Handler();
            // Copies the player position into the bar and label and re-posts itself after 1 ms, so
            // it runs until its callbacks are removed.
            this.runnable_seekbar = new Runnable() {
                public void run() {
                    AVEWaterMarkPreview.this.seekBar.setProgress(AVEWaterMarkPreview.this.videoView.getCurrentPosition());
                    AVEWaterMarkPreview.this.startTime.setText(AVEWaterMarkPreview.formateMillisecond_for_duration((long) AVEWaterMarkPreview.this.videoView.getCurrentPosition()));
                    AVEWaterMarkPreview.this.handler_seekbar.postDelayed(this, 1);
                }
            };
            this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                    // Only user drags seek the player; the runnable's own setProgress calls arrive
                    // with z false and so do not feed back into seekTo.
                    if (z) {
                        AVEWaterMarkPreview.this.videoView.seekTo(i);
                        AVEWaterMarkPreview.this.startTime.setText(AVEWaterMarkPreview.formateMillisecond_for_duration((long) i));
                    }
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            this.iv_play.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    AVEWaterMarkPreview.this.playVideo(view);
                }
            });
            this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public final void onCompletion(MediaPlayer mediaPlayer) {
                    AVEWaterMarkPreview.this.onVideoCompletion(mediaPlayer);
                }
            });
        }
        this.iv_back.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AVEWaterMarkPreview.this.onBackClick(view);
            }
        });
        this.iv_share.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AVEWaterMarkPreview.this.onShareClick(view);
            }
        });
        this.iv_delete.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AVEWaterMarkPreview.this.onDeleteClick(view);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("PreViewBUG@#@#", "onPause");
        VideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.pause();
            this.isPlaying = false;
        }
        // handler_seekbar is null in image mode, because onCreate only creates it for videos.
        if (this.handler_seekbar != null) {
            this.handler_seekbar.removeCallbacks(this.runnable_seekbar);
        }
        // The position saved here is what onResume seeks back to; playback is not restarted, and
        // the play button is shown instead.
        this.pauseDuration = this.videoView.getCurrentPosition();
        ImageView iv_play = this.iv_play;
        if (iv_play != null) {
            iv_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("PreViewBUG@#@#", "onResume");
        VideoView videoView = this.videoView;
        if (videoView != null) {
            // Only the position is restored; playback resumes when the user taps play.
            videoView.seekTo(this.pauseDuration);
        }
    }
}
