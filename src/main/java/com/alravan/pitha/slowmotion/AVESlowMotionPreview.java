/*
 * Shows a saved result file full screen: a path ending in ".jpg" is displayed as an image, and any
 * other path is played in a VideoView with a seek bar and time labels. During playback, a Handler
 * re-posts one runnable about every millisecond to copy the player position into the bar and start
 * label, so every pause path must remove that runnable. The CLICK flag debounces share and delete
 * for 600 ms. Back navigation depends on the "super" extra: either a plain back, or rateDialog,
 * which shows the rater or opens AVEMyCreation.
 */
package com.alravan.pitha.slowmotion;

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

public class AVESlowMotionPreview extends AppCompatActivity {

    private Toolbar toolbar;

    private ImageView iv_back, iv_share, iv_delete, iv_play;
    private SeekBar seekBar;
    private VideoView videoView;

    private TextView startTime, endTime;

    private ImageView imageView;


    /**
     * True only between a start triggered here and the next pause, completion, share, delete, back
     * or onPause, each of which sets it false.
     */
    private boolean isPlaying = false;
    private String video_path;

    private Handler handler_seekbar;
    private Runnable runnable_seekbar;

    private LinearLayout linearLayout;
    private RelativeLayout rel_play;
    /**
     * Position in ms that onResume seeks to. It starts at 500, so the first resume lands at the
     * same 500 ms point that onCreate seeks to.
     */
    private int pauseDuration = 500;

    private Boolean isImage = false;
    /**
     * Debounce flag shared by share and delete: a tap clears it, and a delayed runnable sets it
     * back to true 600 ms later, so taps in between are ignored.
     */
    private Boolean CLICK = true;

    /**
     * Read from the "super" extra (default false); onBackPressed uses it to pick between a plain
     * back and rateDialog.
     */
    private Boolean SUPER = false;

    /**
     * Splits ms into whole minutes and leftover seconds, truncating sub-second parts; minutes are
     * not wrapped at 60. Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05";
     * 3725000 ms gives "62:05".
     */
    public static String formateMillisecond_for_duration(long milliseconds) {

        String videoDurationFormatted = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes
                                (milliseconds))
        );
        return videoDurationFormatted;
    }

    @SuppressLint("WrongConstant")
    private void rateDialog() {

        SharedPreferences sharedPreferences = getSharedPreferences("app_rater", 0);
        int never_count = sharedPreferences.getInt("never_count", 1);
        int total_launch_count = sharedPreferences.getInt("total_launch_count", 1);
        int rate_count = sharedPreferences.getInt("rate_count", 1);

        Long launch_date_time = sharedPreferences.getLong("launch_date_time", 0);
        Long first_launch = sharedPreferences.getLong("first_launch_date_time", 0);

        if (first_launch != 0) {
            // 1000*60*60*24 is 86,400,000 ms (one day) and fits in an int. With the defaults of 1,
            // the rater shows only once never_count and total_launch_count are still at most 1 and
            // rate_count is at most 2.
            if (System.currentTimeMillis() >= launch_date_time + 1000 * 60 * 60 * 24 && total_launch_count <= 1 && never_count <= 1 && rate_count <= 2) {
                AVEAppRater.app_launched(
                        AVESlowMotionPreview.this,
                        R.layout.movie_rate_us_layout,
                        R.id.never,
                        R.id.remindme,
                        R.id.rate_now);
            } else {
                Intent i = new Intent(AVESlowMotionPreview.this, AVEMyCreation.class);
                i.putExtra("TabPosition", 8);
                // CLEAR_TOP removes activities above an existing AVEMyCreation in the task, and
                // tab position 8 is passed as an extra.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        } else {
            AVEAppRater.app_launched(
                    AVESlowMotionPreview.this,
                    R.layout.movie_rate_us_layout,
                    R.id.never,
                    R.id.remindme,
                    R.id.rate_now);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);

        // Banner and fullscreen ads are set up before the views are looked up.
        AdAdmob adAdmob = new AdAdmob(this);
        RelativeLayout adslayout = findViewById(R.id.banner);
        adAdmob.BannerAd(adslayout, this);
        adAdmob.FullscreenAd(this);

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

        Intent intent = getIntent();
        video_path = intent.getStringExtra("VideoPath");
        SUPER = intent.getBooleanExtra("super", false);

        rel_play = (RelativeLayout) findViewById(R.id.rl_play);
        rel_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only video previews create handler_seekbar; for a .jpg the handler is null, so
                // this listener does nothing in that case.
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
                    handler_seekbar.postDelayed(runnable_seekbar, 1);
                    iv_play.setVisibility(View.GONE);

                }
            }
        });

        File path = new File(video_path);

        // The image/video choice rests only on a case-sensitive ".jpg" suffix; every other
        // extension goes down the video branch.
        if (path.getName().endsWith(".jpg")) {
            isImage = true;
            imageView.setImageURI(Uri.parse("file://" + video_path));
            linearLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            iv_play.setVisibility(View.GONE);
        } else {
            // Duration is only known after preparation, so the bar's max is set here. Both max and
            // progress are in ms, so getCurrentPosition maps one-to-one onto the bar.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    seekBar.setMax(videoView.getDuration());
                    endTime.setText(formateMillisecond_for_duration(videoView.getDuration()));
                }
            });

            videoView.setVideoPath(video_path);
            // Playback starts from the 500 ms point, the same position completion rewinds to.
            videoView.seekTo(500);
            handler_seekbar = new Handler();

            // Reschedules itself with a 1 ms delay, so it keeps running until removeCallbacks is
            // called. The play, pause, completion, back and onPause paths all start or stop it.
            runnable_seekbar = new Runnable() {

                public void run() {
                    seekBar.setProgress(videoView.getCurrentPosition());
                    startTime.setText(formateMillisecond_for_duration(videoView.getCurrentPosition()));

                    handler_seekbar.postDelayed(this, 1);

                }
            };

            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // The fromUser filter keeps the runnable's own setProgress calls from seeking
                    // the video back into itself.
                    if (fromUser) {

                        videoView.seekTo(progress);
                        startTime.setText(formateMillisecond_for_duration(progress));
                    }

                }
            });


            // Does not check isPlaying, because the button is hidden while playback runs.
            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    isPlaying = true;
                    videoView.start();
                    handler_seekbar.postDelayed(runnable_seekbar, 1);

                    iv_play.setVisibility(View.GONE);
                }
            });


            // Restores the idle state. The video is rewound to 500 ms while the bar and label are
            // reset to zero, so the display reads 00:00 even though the player sits half a second
            // in.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    iv_play.setVisibility(View.VISIBLE);

                    handler_seekbar.removeCallbacks(runnable_seekbar);

                    isPlaying = false;

                    videoView.seekTo(500);
                    seekBar.setProgress(0);
                    startTime.setText("00:00");

                }
            });
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                onBackPressed();
            }
        });


        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounces repeated taps; playback is paused before the chooser opens.
                if (CLICK) {
                    CLICK = false;
                    final Handler handler = new Handler();
                    Runnable run = new Runnable() {

                        @Override
                        public void run() {
                            CLICK = true;
                        }
                    };
                    handler.postDelayed(run, 600);
                    if (videoView != null && videoView.isPlaying()) {
                        videoView.pause();
                        isPlaying = false;
                    }
                    if (iv_play != null) {
                        iv_play.setVisibility(View.VISIBLE);
                    }

                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);

                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider declared in the manifest. The content URI and the read grant
                    // flag let the receiving app open the file.
                    Uri uri_to_share = FileProvider.getUriForFile(AVESlowMotionPreview.this, getPackageName() + ".provider", new File(video_path));
                    i.putExtra(Intent.EXTRA_STREAM, uri_to_share);

                    if (isImage) {
                        i.setType("image/*");
                    } else {
                        i.setType("video/*");
                    }

                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(i, "Share via..."));
                }
            }
        });


        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(v);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.d("PreViewBUG@#@#", "onPause");
        if (videoView != null) {
            videoView.pause();
            isPlaying = false;
        }
        if (handler_seekbar != null) {
            handler_seekbar.removeCallbacks(runnable_seekbar);
        }
        // Saved so that onResume can return to the same spot in ms.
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
            // Only seeks; playback stays paused until the user taps play.
            videoView.seekTo(pauseDuration);
        }
    }


    /**
     * Called by the delayed runnable in showDeleteDialog to re-enable share and delete taps.
     */
    public void unlockDelete() {

        CLICK = true;
    }

    /**
     * The signature matches a dialog click callback; both arguments are unused. If the file is
     * gone, nothing is deleted or scanned, but navigation still happens.
     */
    public void deleteVideoFile(DialogInterface dialogInterface, int i) {
        File path_file = new File(video_path);

        if (path_file.exists()) {
            path_file.delete();
            String[] paths = new String[]{video_path};
            // Rescans the deleted path so the media store can drop its entry.
            MediaScannerConnection.scanFile(AVESlowMotionPreview.this, paths, null, null);
        }


        // Leaves through onBackPressed, so the exit after delete also follows the SUPER rule.
        onBackPressed();

    }


    /**
     * Uses the same 600 ms CLICK debounce as share, pauses playback, then asks for confirmation.
     * "Yes" deletes and navigates away; "No" only closes the dialog.
     */
    public void showDeleteDialog(View v) {
        if (CLICK) {
            CLICK = false;
            final Handler handlerClick = new Handler();
            Runnable run = new Runnable() {

                @Override
                public void run() {
                    unlockDelete();
                }
            };
            handlerClick.postDelayed(run, 600);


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
                public void onClick(DialogInterface dialog, int which) {
                    deleteVideoFile(dialog, which);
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
     * Both branches stop playback and the update loop first. With SUPER, the default back finishes
     * the activity. Otherwise super is not called, and rateDialog decides what appears next.
     */
    @Override
    public void onBackPressed() {
        Log.d("dfkbjhdbjfgb", "" + SUPER);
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

}
