/*
 * Previews one saved file whose path arrives in the "VideoPath" extra: a name ending in ".jpg" is
 * shown as a still image with the video controls hidden, and any other file plays in a VideoView.
 * For video, a Handler repeatedly posts runnable_seekbar so the SeekBar and elapsed-time label
 * follow playback, and the paths that stop playback (touch, completion, share, delete, back,
 * onPause) remove that runnable and clear isPlaying so the two stay in step. Share and delete
 * share one CLICK flag that ignores repeat taps for 600 ms. Leaving goes through onBackPressed,
 * which either returns normally when the "super" extra is true or goes to rateDialog.
 */
package com.alravan.pitha.photoextractor;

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

import com.alravan.pitha.AdAdmob;
import com.alravan.pitha.R;
import com.alravan.pitha.mycreation.AVEMyCreation;
import com.alravan.pitha.phototovideo.sample.AVEAppRater;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class AVEPhotoExtractorPreview extends AppCompatActivity {

    private VideoView videoView;
    private SeekBar seekBar;
    private TextView startTime;
    private TextView endTime;
    private ImageView iv_play;
    private ImageView imageView;
    private LinearLayout linearLayout;

    private boolean isPlaying = false;
    private Handler handler_seekbar;
    private Runnable runnable_seekbar;

    private Toolbar toolbar;
    private ImageView iv_back;
    private ImageView iv_share;
    private ImageView iv_delete;
    private String video_path;
    private int pauseDuration = 500;
    private Boolean isImage = false;
    private Boolean CLICK = true;
    private Boolean SUPER = false;

    /**
     * Formats milliseconds as minutes and leftover seconds, with minutes not capped at 59: 125000
     * ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05", and 3725000 ms gives "62:05".
     */
    public static String formateMillisecond_for_duration(long milliseconds) {
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliseconds), TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
    }

    /**
     * The id argument is not used; only the dialog is dismissed.
     */
    public static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Reads counters from the "app_rater" preferences, where a missing count defaults to 1 and a
     * missing time to 0. The rater layout is shown when first_launch_date_time was never stored,
     * or when at least 86400000 ms (24 hours) have passed since launch_date_time and all three
     * counts are still within their limits. Otherwise it opens AVEMyCreation on tab 4; only that
     * branch starts a new screen here.
     */
    @SuppressLint("WrongConstant")
    private void rateDialog() {
        SharedPreferences sharedPreferences = getSharedPreferences("app_rater", 0);
        int total_launch_count = sharedPreferences.getInt("total_launch_count", 1);

        int dont_show_again_count = sharedPreferences.getInt("never_count", 1);
        int rate_count = sharedPreferences.getInt("rate_count", 1);
        Long first_launch_date_time = sharedPreferences.getLong("first_launch_date_time", 0);
        Long launch_date_time = sharedPreferences.getLong("launch_date_time", 0);
        if (first_launch_date_time == 0 || (System.currentTimeMillis() >= launch_date_time + (1000 * 60 * 60 * 24) && total_launch_count <= 1 && dont_show_again_count <= 1 && rate_count <= 2)) {
            AVEAppRater.app_launched(AVEPhotoExtractorPreview.this, R.layout.movie_rate_us_layout, R.id.never, R.id.remindme, R.id.rate_now);
        } else {
            final Intent intent = new Intent(AVEPhotoExtractorPreview.this, AVEMyCreation.class);
            intent.putExtra("TabPosition", 4);
            // CLEAR_TOP removes any activities above an existing AVEMyCreation in the task, so
            // back from there does not return to this preview.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);

        final AdAdmob ads = new AdAdmob(this);
        final RelativeLayout adViewContainer = this.findViewById(R.id.banner);
        ads.BannerAd(adViewContainer, this);
        ads.FullscreenAd(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        iv_back = (ImageView) findViewById(R.id.iv_back_prew);
        iv_share = (ImageView) findViewById(R.id.iv_share_prew);
        iv_delete = (ImageView) findViewById(R.id.iv_delete_prew);
        iv_play = (ImageView) findViewById(R.id.iv_play_prew);
        seekBar = (SeekBar) findViewById(R.id.seekbar_prew);
        videoView = (VideoView) findViewById(R.id.vv_prew);
        startTime = (TextView) findViewById(R.id.start_time);
        endTime = (TextView) findViewById(R.id.end_time);
        imageView = (ImageView) findViewById(R.id.image);
        linearLayout = (LinearLayout) findViewById(R.id.seek_lay);

        // The extra must be present, because new File rejects a null path.
        video_path = getIntent().getStringExtra("VideoPath");
        SUPER = getIntent().getBooleanExtra("super", false);
        File file = new File(video_path);
        // The match is case-sensitive and exact, so ".jpeg" or ".JPG" files take the video branch.
        if (file.getName().endsWith(".jpg")) {
            isImage = true;
            imageView.setImageURI(Uri.parse("file://" + video_path));
            // Hides the seek row, video view and play button, leaving only the ImageView.
            linearLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            iv_play.setVisibility(View.GONE);
        } else {
            // The listener is set before setVideoPath so that the prepared callback can size the
            // SeekBar once the duration is known.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    onVideoPrepared(mp);
                }
            });
            videoView.setVideoPath(video_path);
            // Starts at 500 ms. The same offset is used after completion and is the initial
            // pauseDuration that onResume seeks to.
            videoView.seekTo(500);

            // handler_seekbar and runnable_seekbar exist only for video. In image mode they stay
            // null, so the code that uses them runs only when a video is playing or when it checks
            // for null first.
            handler_seekbar = new Handler();

            runnable_seekbar = new Runnable() {
                @Override
                public void run() {
                    seekBar.setProgress(videoView.getCurrentPosition());
                    startTime.setText(formateMillisecond_for_duration(videoView.getCurrentPosition()));
                    // Reposts itself 1 ms later, updating as often as the main looper allows,
                    // until a removeCallbacks call stops it.
                    handler_seekbar.postDelayed(this, 1);
                }
            };

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user seek the video. Without this check, the runnable's
                    // own setProgress calls would trigger seekTo on every tick.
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


            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playVideo(v);
                }
            });

            videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returns false, so the touch is not consumed and still passes on to the
                    // view's normal handling.
                    return onVideoTouch(v, event);
                }
            });

            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer m) {
                    onVideoCompletion(m);
                }
            });
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick(v);
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteClick(v);
            }
        });

    }

    /**
     * The maximum is the duration in milliseconds, so SeekBar progress values are playback
     * positions, as seekTo(progress) assumes.
     */
    public void onVideoPrepared(MediaPlayer mp) {
        seekBar.setMax(videoView.getDuration());
        endTime.setText(formateMillisecond_for_duration(videoView.getDuration()));
    }


    public void playVideo(View v) {
        isPlaying = true;
        videoView.start();
        // Starts the progress loop that onVideoCompletion, onVideoTouch and the other stop paths
        // remove again.
        handler_seekbar.postDelayed(runnable_seekbar, 1);
        iv_play.setVisibility(View.GONE);
    }

    /**
     * Resets the label to "00:00" and the bar to 0, while the video itself is parked at 500 ms for
     * the next play.
     */
    public void onVideoCompletion(MediaPlayer mp) {
        iv_play.setVisibility(View.VISIBLE);
        handler_seekbar.removeCallbacks(runnable_seekbar);
        isPlaying = false;
        videoView.seekTo(500);
        seekBar.setProgress(0);
        startTime.setText("00:00");
    }

    /**
     * Each touch toggles between paused and playing, mirroring playVideo for the start case.
     */
    public boolean onVideoTouch(View v, MotionEvent event) {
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
        return false;
    }

    public void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Runs 600 ms after a share tap. Because CLICK is shared, it also re-enables delete.
     */
    public void enableShareClick() {
        CLICK = true;
    }

    public void onShareClick(View v) {
        // A second tap within 600 ms is ignored, and that window also blocks delete.
        if (CLICK) {
            CLICK = false;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    enableShareClick();
                }
            }, 600);
            // Pauses playback before the chooser covers the screen and shows the play button again
            // for video.
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                handler_seekbar.removeCallbacks(runnable_seekbar);
                isPlaying = false;
            }
            if (iv_play != null && !isImage) iv_play.setVisibility(View.VISIBLE);


            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);

            // The file is shared as a content URI under the authority packageName + ".provider".
            // FileProvider throws IllegalArgumentException if the path is outside that provider's
            // configured paths.
            sharingIntent.putExtra(
                    Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            this, this.getPackageName() + ".provider", new File(video_path)
                    )
            );
            if (isImage)
                sharingIntent.setType("image/*");
            else
                sharingIntent.setType("video/*");
            // Gives the receiving app temporary read access to the content URI.
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            Intent shareIntent = Intent.createChooser(sharingIntent, "Share via...");
            startActivity(shareIntent);
        }

    }

    public void enableDeleteClick() {
        CLICK = true;
    }

    public void onDeleteClick(View v) {
        // Uses the same 600 ms guard and pause steps as onShareClick before asking for
        // confirmation.
        if (CLICK) {
            CLICK = false;
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    enableDeleteClick();
                }
            }, 600);

            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                handler_seekbar.removeCallbacks(runnable_seekbar);
                isPlaying = false;
            }
            if (iv_play != null && !isImage) iv_play.setVisibility(View.VISIBLE);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are You Sure Want to Delete?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    confirmDelete(dialog, i);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dismissDialog(dialog, i);
                }
            });
            builder.show();
        }
    }

    /**
     * Deletes the file only if it still exists, then scans the path so the media index can update.
     * It leaves through onBackPressed whether or not anything was deleted.
     */
    public void confirmDelete(DialogInterface dialog, int i) {
        File delete_file = new File(video_path);
        if (delete_file.exists()) {
            delete_file.delete();
            MediaScannerConnection.scanFile(this, new String[]{video_path}, null, null);
        }
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        Log.d("dfkbjhdbjfgb", "" + SUPER);
        // With the "super" extra set, back behaves normally after pausing. Otherwise it pauses and
        // goes to rateDialog, and in the rater branch this activity is not finished here.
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
    protected void onPause() {
        super.onPause();

        Log.d("PreViewBUG@#@#", "onPause");

        if (videoView != null) {
            videoView.pause();
            isPlaying = false;
        }
        if (handler_seekbar != null) handler_seekbar.removeCallbacks(runnable_seekbar);
        // Remembers the playback position so onResume can seek back to it.
        pauseDuration = videoView.getCurrentPosition();
        if (iv_play != null && !isImage) iv_play.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d("PreViewBUG@#@#", "onResume");

        if (videoView != null) {
            // On the first resume, pauseDuration still holds its initial 500 ms.
            videoView.seekTo(pauseDuration);
        }
    }
}
