package com.alravan.pitha.reverse.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.arthenica.ffmpegkit.ExecuteCallback;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.bumptech.glide.Glide;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.Util;
import com.alravan.pitha.reverse.model.AVEVideoPlayerState;
import com.alravan.pitha.util.Utils;

import java.io.File;

/**
 * Reverses the selected range of a video (picture and sound) with the trim screen's slice bar,
 * previewed in a VideoView, and opens the result in AVEShareVideoActivity.
 */
public class AVEVideoReverseActivity extends AppCompatActivity {

    private String path;
    private VideoView videoView;
    private View videoControlBtn;
    private AVEVideoSliceSeekBar videoSliceSeekBar;
    private TextView textViewLeft, textViewRight;
    private TileView timeLineView;
    private AVEVideoPlayerState videoPlayerState = new AVEVideoPlayerState();
    private String outReversePath;
    private Dialog progressDialog;
    private TextView progressText;
    private float prog = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reverse_video_layout);
        setSupportActionBar(findViewById(R.id.toolbar_trim_main));
        findViewById(R.id.btnBack).setOnClickListener(v -> onBackPressed());
        timeLineView = findViewById(R.id.timeLineView);
        textViewLeft = findViewById(R.id.left_pointer);
        textViewRight = findViewById(R.id.right_pointer);
        videoControlBtn = findViewById(R.id.buttonply);
        videoSliceSeekBar = findViewById(R.id.seek_bar);
        videoView = findViewById(R.id.videoView1);
        findViewById(R.id.trimbut).setOnClickListener(v -> onReverseClick());

        path = getIntent().getExtras().getString("VideoPath");
        videoPlayerState.setFilename(path);
        timeLineView.post(() -> timeLineView.setVideo(Uri.parse(path)));

        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(mp -> videoControlBtn.setBackgroundResource(R.drawable.ic_play));
        videoView.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(getApplicationContext(), "Video not supported..", Toast.LENGTH_SHORT).show();
            finish();
            return true;
        });
        videoView.setVideoPath(path);
    }

    /**
     * The slice bar spans the whole clip in milliseconds and starts with all of it selected.
     */
    public void onVideoPrepared(MediaPlayer mp) {
        videoSliceSeekBar.setSeekBarChangeListener(this::onSliceChanged);
        videoSliceSeekBar.setMaxValue(mp.getDuration());
        videoSliceSeekBar.setLeftProgress(0);
        videoSliceSeekBar.setRightProgress(mp.getDuration());
        videoPlayerState.setStart(0);
        videoPlayerState.setStop(mp.getDuration());
        videoControlBtn.setOnClickListener(v -> onVideoControlClick());
        // Shows a frame instead of a blank view before playback starts.
        videoView.seekTo(300);
    }

    public void onSliceChanged(int left, int right) {
        // Only a drag of the left thumb moves the preview to it.
        if (videoSliceSeekBar.getSelectedThumb() == 1) {
            videoView.seekTo(left);
        }
        textViewLeft.setText(Utils.formatTimeUnit(left));
        textViewRight.setText(Utils.formatTimeUnit(right));
        videoPlayerState.setStart(left);
        videoPlayerState.setStop(right);
    }

    /**
     * Play always starts from the left handle; the observer pauses at the right one.
     */
    public void onVideoControlClick() {
        if (videoView.isPlaying()) {
            videoView.pause();
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
            videoSliceSeekBar.removeVideoStatusThumb();
        } else {
            videoView.seekTo(videoSliceSeekBar.getLeftProgress());
            videoView.start();
            videoControlBtn.setBackgroundResource(R.drawable.ic_pause);
            videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());
            videoStateObserver.startVideoProgressObserving();
        }
    }

    private void onReverseClick() {
        if (videoView.isPlaying()) {
            videoView.pause();
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        }
        if (!videoPlayerState.isValid()) {
            return;
        }
        File dir = new StorageUtils(this).getPackageStorageDir(getString(R.string.directory_name) + getString(R.string.reverse_sub_directory));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        outReversePath = dir.getAbsolutePath() + "/Reverse_" + System.currentTimeMillis() + ".mp4";
        // The range is cut first (-ss/-t before -i), then its frames and samples are played
        // backwards; areverse is ignored when the video has no sound.
        String[] complexCommand = {"-y", "-ss", String.valueOf(videoPlayerState.getStart() / 1000.0F), "-t",
                String.valueOf(videoPlayerState.getDuration() / 1000.0F), "-i", path, "-vf", "reverse", "-af", "areverse",
                "-preset", "ultrafast", outReversePath};

        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.progress_bg_check);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressText = progressDialog.findViewById(R.id.progress_text);
        progressText.setText("Reversing Video...");
        Glide.with(this).load(R.raw.progress_loader).into((ImageView) progressDialog.findViewById(R.id.loading_progress));
        progressDialog.show();
        prog = 0;

        FFmpegKit.executeAsync(complexCommand, new ExecuteCallback() {
            @Override
            public void apply(Session session) {
                ReturnCode returnCode = session.getReturnCode();
                runOnUiThread(() -> onReversed(returnCode));
            }
        }, new LogCallback() {
            @Override
            public void apply(com.arthenica.ffmpegkit.Log log) {
                float percent = Util.calculateProgress(log.getMessage(), videoPlayerState.getDuration());
                if (prog < percent) {
                    prog = percent;
                    runOnUiThread(() -> progressText.setText("Reversing Video... " + (int) prog + " %"));
                }
            }
        }, new StatisticsCallback() {
            @Override
            public void apply(Statistics statistics) {
            }
        });
    }

    private void onReversed(ReturnCode returnCode) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        File file = new File(outReversePath);
        if (returnCode.isSuccess()) {
            MediaScannerConnection.scanFile(this, new String[]{outReversePath}, null, null);
            Intent intent = new Intent(getApplicationContext(), AVEShareVideoActivity.class);
            intent.putExtra("VideoPath", outReversePath);
            intent.putExtra("isfrommain", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        if (file.exists()) {
            file.delete();
        }
        if (!returnCode.isCancel()) {
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView.isPlaying()) {
            videoView.pause();
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        }
    }

    @Override
    public void onBackPressed() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage("Do you want to discard changes?")
                .setPositiveButton("Discard", (d, which) -> super.onBackPressed())
                .setNegativeButton("Cancel", (d, which) -> d.dismiss())
                .create();
        dialog.show();
        Typeface typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.poppins_medium_0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTypeface(typeface);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.light_gray));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTypeface(typeface);
    }

    /**
     * Moves the playing-position thumb every 50 ms and pauses at the right handle.
     */
    public class StateObserver extends Handler {
        private boolean alreadyStarted = false;

        public void startVideoProgressObserving() {
            if (!alreadyStarted) {
                alreadyStarted = true;
                sendEmptyMessage(0);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            alreadyStarted = false;
            videoSliceSeekBar.videoPlayingProgress(videoView.getCurrentPosition());
            if (videoView.isPlaying() && videoView.getCurrentPosition() < videoSliceSeekBar.getRightProgress()) {
                postDelayed(this::startVideoProgressObserving, 50);
            } else {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                }
                videoSliceSeekBar.removeVideoStatusThumb();
            }
        }
    }

    private StateObserver videoStateObserver = new StateObserver();
}
