/*
 * Lets the user pick a range of a video on the slice bar, preview it in a VideoView, and write
 * that range played backwards to a new MP4. The VideoPath extra names the file; once the player is
 * prepared the bar spans the clip, and onSliceChanged keeps videoPlayerState's start and stop in
 * step with the handles. Play seeks to the left handle and starts StateObserver, which tracks the
 * position until the right handle or a pause. The reverse button builds an FFmpeg-style argument
 * list from the range and passes it to ToolScreens.runWithProgress together with the intent for
 * AVEShareVideoActivity.
 */
package com.alravan.pitha.reverse.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.reverse.model.AVEVideoPlayerState;
import com.alravan.pitha.util.ToolScreens;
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
    /**
     * Holds the file name and the selected start and stop in milliseconds, which the reverse
     * command is built from.
     */
    private AVEVideoPlayerState videoPlayerState = new AVEVideoPlayerState();
    private String outReversePath;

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

        // The activity must be started with a VideoPath extra; it is read without a null check.
        path = getIntent().getExtras().getString("VideoPath");
        videoPlayerState.setFilename(path);
        // Deferred to the UI queue so it runs after onCreate has returned, not during it.
        timeLineView.post(() -> timeLineView.setVideo(Uri.parse(path)));

        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(mp -> videoControlBtn.setBackgroundResource(R.drawable.ic_play));
        // Returning true marks the error as handled, so VideoView shows no dialog of its own and
        // the activity closes instead.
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
        // The listener is set before the progress calls below so they reach onSliceChanged, e.g.
        // for a 5000 ms clip setLeftProgress(0) reports (0, 100) from the bar's default right,
        // then setRightProgress(5000) reports (0, 5000).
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
            // Hides the playing-position marker at once; the observer also stops on its next tick
            // because isPlaying is then false.
            videoSliceSeekBar.removeVideoStatusThumb();
        } else {
            videoView.seekTo(videoSliceSeekBar.getLeftProgress());
            videoView.start();
            videoControlBtn.setBackgroundResource(R.drawable.ic_pause);
            // Places the marker at the start position straight away; the observer then moves it
            // from the player's position.
            videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());
            // The observer's flag stays set from this call until its message is handled, so a
            // second call in that window queues nothing.
            videoStateObserver.startVideoProgressObserving();
        }
    }

    private void onReverseClick() {
        if (videoView.isPlaying()) {
            videoView.pause();
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        }
        // Returns quietly when the state reports the range unusable; nothing is written.
        if (!videoPlayerState.isValid()) {
            return;
        }
        File dir = new StorageUtils(this).getPackageStorageDir(getString(R.string.directory_name) + getString(R.string.reverse_sub_directory));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each run its own file name. Seconds come from
        // milliseconds divided by 1000, e.g. a start of 2500 ms becomes -ss 2.5, and the duration
        // is converted the same way for -t.
        outReversePath = dir.getAbsolutePath() + "/Reverse_" + System.currentTimeMillis() + ".mp4";
        // The range is cut first (-ss/-t before -i), then its frames and samples are played
        // backwards; areverse is ignored when the video has no sound.
        String[] complexCommand = {"-y", "-ss", String.valueOf(videoPlayerState.getStart() / 1000.0F), "-t",
                String.valueOf(videoPlayerState.getDuration() / 1000.0F), "-i", path, "-vf", "reverse", "-af", "areverse",
                "-preset", "ultrafast", outReversePath};
        // The progress total is the range's duration, which is also the length of the reversed
        // output; the share screen opens on the new file with isfrommain set.
        ToolScreens.runWithProgress(this, complexCommand, "Reversing Video...", videoPlayerState.getDuration(), outReversePath,
                null, new Intent(getApplicationContext(), AVEShareVideoActivity.class)
                        .putExtra("VideoPath", outReversePath).putExtra("isfrommain", true));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground, and the button icon is reset to
        // match.
        if (videoView.isPlaying()) {
            videoView.pause();
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        }
    }

    @Override
    public void onBackPressed() {
        if (videoView.isPlaying()) {
            videoView.pause();
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        }
        // Leaving goes through super.onBackPressed, which is passed to ToolScreens.confirmDiscard
        // rather than called here.
        ToolScreens.confirmDiscard(this, super::onBackPressed);
    }

    /**
     * Moves the playing-position thumb every 50 ms and pauses at the right handle.
     */
    public class StateObserver extends Handler {
        /**
         * True from a start call until its message is handled, so no second message is queued in
         * between.
         */
        private boolean alreadyStarted = false;

        public void startVideoProgressObserving() {
            if (!alreadyStarted) {
                alreadyStarted = true;
                sendEmptyMessage(0);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Cleared first so the delayed call below can queue the next tick.
            alreadyStarted = false;
            videoSliceSeekBar.videoPlayingProgress(videoView.getCurrentPosition());
            // Keeps ticking while playing and short of the right handle, e.g. with the handle at
            // 8000 ms a position of 7990 schedules another tick, while 8010 pauses.
            if (videoView.isPlaying() && videoView.getCurrentPosition() < videoSliceSeekBar.getRightProgress()) {
                postDelayed(this::startVideoProgressObserving, 50);
            } else {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                }
                // Whether stopped at the handle or already paused, the marker is hidden.
                videoSliceSeekBar.removeVideoStatusThumb();
            }
        }
    }

    /**
     * Created with the activity on the main thread, so this handler's messages run on the main
     * looper.
     */
    private StateObserver videoStateObserver = new StateObserver();
}
