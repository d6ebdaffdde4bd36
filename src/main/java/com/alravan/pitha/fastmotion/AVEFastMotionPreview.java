/*
 * Previews one saved media file whose path comes from the "VideoPath" extra. A name ending in
 * ".jpg" is shown as an image with the video controls hidden; anything else plays in the
 * VideoView. While the video plays, a self-reposting Handler runnable keeps the seek bar and the
 * elapsed-time label in step with it. Share and delete first pause playback and use the CLICK flag
 * to ignore repeat taps for 600 ms. Back returns normally when the "super" extra is true and
 * otherwise goes through rateDialog. onPause saves the playback position and onResume seeks back
 * to it.
 */
package com.alravan.pitha.fastmotion;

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

public class AVEFastMotionPreview extends AppCompatActivity {

    private ImageView iv_back, iv_play, iv_share, iv_delete;
    private Boolean isImage = false;
    private RelativeLayout rel_play;
    private VideoView videoView;
    private TextView startTime, endTime;
    private LinearLayout linearLayout;
    private ImageView imageView;
    private SeekBar seekBar;
    /**
     * Stays null for images, so the rel_play listener skips togglePlayback when no video was set
     * up.
     */
    private Handler handler_seekbar;
    private Runnable runnable_seekbar;
    private boolean isPlaying = false;

    /**
     * Position in ms that onResume seeks to. It starts at 500 to match the initial seekTo(500), so
     * a resume before any pause lands on the same point.
     */
    private int pauseDuration = 500;

    private Toolbar toolbar;
    private String video_path;
    /**
     * Tap lock shared by share and delete: a tap clears it, and a Handler sets it back to true 600
     * ms later.
     */
    private Boolean CLICK = true;
    /**
     * Copied from the "super" intent extra and read in onBackPressed to choose the back path.
     */
    private Boolean SUPER = false;

    /**
     * Prints whole minutes, then the seconds left over, dropping milliseconds. For example, 125000
     * ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05". Minutes are not capped, so 3720000
     * ms gives "62:00".
     */
    public static String formateMillisecond_for_duration(long milliseconds) {
        return String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds))
        );
    }

    @SuppressLint("WrongConstant")
    private void rateDialog() {
        // Mode 0 is MODE_PRIVATE. A missing counter reads as 1 and a missing time reads as 0.
        SharedPreferences sharedPreferences = getSharedPreferences("app_rater", 0);

        int totalLaunchCount = sharedPreferences.getInt("total_launch_count", 1);
        int neverCount = sharedPreferences.getInt("never_count", 1);
        int rateCount = sharedPreferences.getInt("rate_count", 1);

        Long firstLaunchDateTime = sharedPreferences.getLong("first_launch_date_time", 0);
        Long lastLaunchDateTime = sharedPreferences.getLong("launch_date_time", 0);

        // Show the rater on first launch, or once a day while the counters are still low
        Boolean Add = false;
        // A first-launch time of 0 means none was stored, so the rater shows at once. Otherwise it
        // needs at least 24 h (86400000 ms) since "launch_date_time" and all three counters still
        // at their low limits.
        if (firstLaunchDateTime != 0) {
            if (System.currentTimeMillis() >= (lastLaunchDateTime + (24 * 60 * 60 * 1000))) {
                if (totalLaunchCount <= 1 && neverCount <= 1 && rateCount <= 2) {
                    Add = true;
                }
            }
        } else {
            Add = true;
        }


        // Either the rater opens, or AVEMyCreation starts on tab 9. CLEAR_TOP removes activities
        // above an existing AVEMyCreation in the task.
        if (Add) {
            AVEAppRater.app_launched(this, R.layout.movie_rate_us_layout, R.id.never, R.id.remindme, R.id.rate_now);
        } else {
            Intent intent = new Intent(this, AVEMyCreation.class);
            intent.putExtra("TabPosition", 9);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Shared by rel_play taps. Pausing also removes the progress runnable, and starting posts it
     * again so the seek bar follows playback.
     */
    public void togglePlayback(View view) {
        if (isPlaying) {
            iv_play.setVisibility(View.VISIBLE);
            videoView.pause();
            handler_seekbar.removeCallbacks(runnable_seekbar);
            isPlaying = false;
        } else {
            isPlaying = true;
            videoView.start();
            handler_seekbar.postDelayed(runnable_seekbar, 1);

            iv_play.setVisibility(View.GONE);
        }
    }

    /**
     * The seek bar max is the duration in ms, so progress uses the same units as
     * getCurrentPosition and seekTo.
     */
    public void onVideoPrepared(MediaPlayer mediaPlayer) {
        seekBar.setMax(videoView.getDuration());
        endTime.setText(formateMillisecond_for_duration(videoView.getDuration()));
    }

    public void onDeleteClicked(View view) {
        // The first tap takes the lock and schedules its release 600 ms later; taps during that
        // window return here without effect.
        if (CLICK) {
            CLICK = false;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    releaseClickLockDelayed();
                }
            }, 600);
        } else {
            return;
        }

        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                isPlaying = false;
            }
        }

        if (iv_play != null) {
            iv_play.setVisibility(View.VISIBLE);
        }

        // "Yes" deletes the file and leaves the screen; "No" only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to delete?");
        builder.setPositiveButton("Yes", (dialog, which) -> {
            deleteVideoFile(dialog, which);
        });
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public void startPlayback(View view) {
        isPlaying = true;
        videoView.start();
        handler_seekbar.postDelayed(runnable_seekbar, 1);
        iv_play.setVisibility(View.GONE);
    }

    /**
     * On completion the view goes back to the 500 ms point and the seek bar and elapsed label
     * reset to zero.
     */
    public void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        iv_play.setVisibility(View.VISIBLE);
        handler_seekbar.removeCallbacks(runnable_seekbar);
        isPlaying = false;
        videoView.seekTo(500);
        seekBar.setProgress(0);
        startTime.setText("00:00");
    }

    public void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Called by shareMedia's delayed runnable to end the 600 ms tap lock.
     */
    public void releaseClickLock() {
        CLICK = true;
    }

    public void shareMedia(View view) {
        if (CLICK) {
            CLICK = false;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    releaseClickLock();
                }
            }, 600);
        } else {
            return;
        }

        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                isPlaying = false;
            }
        }

        if (iv_play != null) {
            iv_play.setVisibility(View.VISIBLE);
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Builds a content URI through the FileProvider whose authority is the package name plus
        // ".provider". The read-grant flag lets the chosen app open that URI.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, this.getPackageName() + ".provider", new File(this.video_path)));
        intent.setType(isImage ? "image/*" : "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share via..."));
    }

    /**
     * Called by onDeleteClicked's delayed runnable to end its 600 ms tap lock.
     */
    public void releaseClickLockDelayed() {
        CLICK = true;
    }

    public void deleteVideoFile(DialogInterface dialog, int which) {
        File videoFile = new File(video_path);
        // After deleting, the path is rescanned so the media store updates its entry. The screen
        // is left whether or not the file existed.
        if (videoFile.exists()) {
            videoFile.delete();
            MediaScannerConnection.scanFile(this, new String[]{video_path}, null, null);
        }
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Log.d("dfkbjhdbjfgb",SUPER+"");
        // Both branches pause a playing video and stop the progress runnable. Only the SUPER
        // branch calls super.onBackPressed. The other calls rateDialog, which leaves this activity
        // open unless the started intent clears it.
        if (SUPER) {
            if (videoView != null) {
                if (videoView.isPlaying()) {
                    iv_play.setVisibility(View.VISIBLE);
                    videoView.pause();
                    handler_seekbar.removeCallbacks(runnable_seekbar);
                    isPlaying = false;
                }
            }
            super.onBackPressed();
        } else {

            if (videoView != null) {
                if (videoView.isPlaying()) {
                    iv_play.setVisibility(View.VISIBLE);
                    videoView.pause();
                    handler_seekbar.removeCallbacks(runnable_seekbar);
                    isPlaying = false;
                }
            }

            rateDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);

        AdAdmob adAdmob = new AdAdmob(this);
        adAdmob.BannerAd((RelativeLayout) findViewById(R.id.banner), this);
        adAdmob.FullscreenAd(this);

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
        // The extra must be present, because new File(null) below throws a NullPointerException.
        video_path = getIntent().getStringExtra("VideoPath");
        SUPER = getIntent().getBooleanExtra("super", false);


        rel_play = findViewById(R.id.rl_play);
        rel_play.setOnClickListener(v -> {
            if (handler_seekbar != null) {
                togglePlayback(v);
            }
        });


        File file_ = new File(video_path);

        // The ".jpg" check is case-sensitive, so ".JPG" and other image types go down the video
        // branch.
        if (file_.getName().endsWith(".jpg")) {
            isImage = true;
            imageView.setImageURI(Uri.parse("file://" + video_path));
            linearLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            iv_play.setVisibility(View.GONE);
        } else {
            videoView.setOnPreparedListener(mp -> {
                onVideoPrepared(mp);
            });
            videoView.setVideoPath(video_path);
            // Starts at 500 ms, the same point used after completion and as the default resume
            // position.
            videoView.seekTo(500);

            handler_seekbar = new Handler();
            // Reposts itself every 1 ms until removeCallbacks stops it, updating the seek bar and
            // the elapsed label from the current position.
            runnable_seekbar = new Runnable() {
                @Override
                public void run() {
                    seekBar.setProgress(videoView.getCurrentPosition());
                    startTime.setText(formateMillisecond_for_duration(videoView.getCurrentPosition()));
                    handler_seekbar.postDelayed(this, 1);
                }
            };

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user seek. setProgress calls from the progress runnable
                    // also reach this listener and must not seek the video back.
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
            iv_play.setOnClickListener(v -> {
                startPlayback(v);
            });
            videoView.setOnCompletionListener(mp -> {
                onPlaybackCompleted(mp);
            });
        }

        iv_back.setOnClickListener(v -> {
            onBackClicked(v);
        });

        iv_share.setOnClickListener(v -> {
            shareMedia(v);
        });

        iv_delete.setOnClickListener(v -> {
            onDeleteClicked(v);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
            isPlaying = false;
        }
        if (handler_seekbar != null) {
            handler_seekbar.removeCallbacks(runnable_seekbar);
        }
        // Saved so onResume can return to the same spot after the activity is paused.
        pauseDuration = videoView.getCurrentPosition();
        if (iv_play != null) {
            iv_play.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            // Playback stays paused after resume, and the play icon stays visible until the user
            // starts it again.
            videoView.seekTo(pauseDuration);
        }
    }
}
