/*
 * Turns the clip passed as the "VideoPath" extra into an MP3 of a chosen time range. onCreate
 * wires the VideoView, the poster frame and the buttons. Once the player is prepared,
 * onVideoPrepared sets the range bar to the clip's length, and the bar's listener keeps
 * videoPlayerState's start and stop in step with it. Play seeks to the range start and hands off
 * to StateObserver, which pauses at the range end. Done builds an FFmpeg command from
 * videoPlayerState and passes it to ToolScreens.runWithProgress, which opens My Creation's MP3 tab
 * on success.
 */
package com.alravan.pitha.videotomp3;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.alravan.pitha.mycreation.AVEMyCreation;
import com.alravan.pitha.util.ToolScreens;
import com.alravan.pitha.util.Utils;
import com.alravan.pitha.videotomp3.model.AVEVideoPlayerState;

import java.io.File;

/**
 * Extracts the audio of the selected range as MP3: the player and range bar work as in the
 * cropper, and the result is listed (and played) on My Creation's MP3 tab.
 */
public class AVEMainVideoToMp3 extends AppCompatActivity {

    // My Creation's MP3 tab.
    private static final int MP3_TAB = 7;

    private String path;
    private VideoView videoView;
    private ImageView ivScreen;
    private View videoControlBtn;
    private CrystalRangeSeekbar crystalRangeSeekbar;
    private TextView textViewLeft, textViewRight;
    private TileView timeLineView;
    /**
     * Holds the source path and the selected range in milliseconds; onDoneClick reads its start
     * and duration to build the FFmpeg command.
     */
    private AVEVideoPlayerState videoPlayerState = new AVEVideoPlayerState();
    private String outputfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mp3_main_video_to_mp3);
        setSupportActionBar(findViewById(R.id.toolbar_video_to_mp3));
        findViewById(R.id.back_video_to_mp3).setOnClickListener(v -> onBackPressed());
        path = getIntent().getExtras().getString("VideoPath");
        videoPlayerState.setFilename(path);

        videoView = findViewById(R.id.videoView);
        ivScreen = findViewById(R.id.ivScreen);
        videoControlBtn = findViewById(R.id.buttonply);
        crystalRangeSeekbar = findViewById(R.id.rangeSeekbar5);
        textViewLeft = findViewById(R.id.left_pointer);
        textViewRight = findViewById(R.id.right_pointer);
        timeLineView = findViewById(R.id.timeLineView);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // With no time argument the retriever picks a representative frame, and that frame
            // covers the VideoView whenever playback is paused.
            ivScreen.setImageBitmap(retriever.getFrameAtTime());
        } catch (Exception e) {
            // The poster is only a convenience; the player still shows the video.
        }

        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(mp -> videoControlBtn.setBackgroundResource(R.drawable.ic_play));
        // Returning true marks the error as handled, so the completion listener does not also
        // fire; the activity closes instead.
        videoView.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(getApplicationContext(), "Video not supported...", Toast.LENGTH_SHORT).show();
            finish();
            return true;
        });
        videoView.setVideoPath(path);
        videoControlBtn.setOnClickListener(v -> onVideoControlClick());
        findViewById(R.id.imageViewdone).setOnClickListener(v -> onDoneClick());
    }

    /**
     * The range bar covers the whole clip in milliseconds, keeps at least 1 s selected and starts
     * with everything selected.
     */
    public void onVideoPrepared(MediaPlayer player) {
        // Each move seeks the preview to the new start and stores both ends, so videoPlayerState
        // already matches the bar when Done is tapped.
        crystalRangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            public void valueChanged(Number minValue, Number maxValue) {
                videoView.seekTo(minValue.intValue());
                textViewLeft.setText(Utils.formatTimeUnit(minValue.longValue()));
                textViewRight.setText(Utils.formatTimeUnit(maxValue.longValue()));
                videoPlayerState.setStart(minValue.intValue());
                videoPlayerState.setStop(maxValue.intValue());
            }
        });
        crystalRangeSeekbar.setDataType(2).apply();
        crystalRangeSeekbar.setMinValue(0).apply();
        crystalRangeSeekbar.setMaxValue(player.getDuration()).apply();
        crystalRangeSeekbar.setGap(1000.0F).apply();
        crystalRangeSeekbar.setMinStartValue(0).apply();
        crystalRangeSeekbar.setMaxStartValue(player.getDuration()).apply();
        // The full range is stored here as well, so a Done with no bar movement converts the whole
        // clip.
        videoPlayerState.setStart(0);
        videoPlayerState.setStop(player.getDuration());
        // Posted so the thumbnails load after the current layout work has had a chance to give the
        // timeline view its size.
        timeLineView.post(() -> timeLineView.setVideo(Uri.parse(path)));
    }

    public void onVideoControlClick() {
        if (videoView.isPlaying()) {
            videoView.pause();
            ivScreen.setVisibility(View.VISIBLE);
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        } else {
            ivScreen.setVisibility(View.GONE);
            videoControlBtn.setBackgroundResource(R.drawable.ic_pause);
            // Playback always restarts at the range start, not where it was paused.
            videoView.seekTo(crystalRangeSeekbar.getSelectedMinValue().intValue());
            videoView.start();
            // Begins the polling that stops playback at the selected end.
            videoStateObserver.startVideoProgressObserving();
        }
    }

    public void onDoneClick() {
        if (videoView.isPlaying()) {
            videoView.pause();
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        }
        // If videoPlayerState rejects the range, Done does nothing and no progress dialog opens.
        if (!videoPlayerState.isValid()) {
            return;
        }
        File dirpath = new StorageUtils(this).getPackageStorageDir(getString(R.string.directory_name) + getString(R.string.mp3_sub_directory));
        if (!dirpath.exists()) {
            dirpath.mkdirs();
        }
        // The file is named by the current time in milliseconds, so separate runs write separate
        // files in the MP3 folder.
        outputfile = dirpath.getAbsolutePath() + "/Audio_" + System.currentTimeMillis() + ".mp3";
        // -vn drops the picture; the audio of the range is encoded with LAME.
        String[] cmd = {"-y", "-ss", String.valueOf(videoPlayerState.getStart() / 1000F), "-t",
                String.valueOf(videoPlayerState.getDuration() / 1000F), "-i", path, "-vn",
                "-c:a", "libmp3lame", "-b:a", "192k", outputfile};
        // In the command, a start of 1500 ms becomes "-ss 1.5" and a duration of 2000 ms becomes
        // "-t 2.0"; -ss placed before -i seeks the input. The same duration is the expected output
        // length from which the dialog computes its percent.
        ToolScreens.runWithProgress(this, cmd, "Converting to MP3 ...", videoPlayerState.getDuration(), outputfile,
                new String[]{"audio/mpeg"}, new Intent(this, AVEMyCreation.class).putExtra("TabPosition", MP3_TAB));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and resets the button, so it shows play on return.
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
        // The activity only goes back when Discard is chosen; Cancel leaves it open.
        ToolScreens.confirmDiscard(this, super::onBackPressed);
    }

    /**
     * Polls playback every 50 ms and pauses it at the end of the selected range.
     */
    public class StateObserver extends Handler {
        /**
         * Set while a poll is pending, so repeated play taps do not start a second chain of
         * messages.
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
            // Cleared first so the delayed startVideoProgressObserving call can send the next
            // message.
            alreadyStarted = false;
            if (videoView.isPlaying() && videoView.getCurrentPosition() < crystalRangeSeekbar.getSelectedMaxValue().intValue()) {
                postDelayed(this::startVideoProgressObserving, 50);
            } else if (videoView.isPlaying()) {
                // Reached at or past the selected end: playback stops and the poster returns. If
                // playback had already stopped, polling simply ends.
                videoView.pause();
                videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                ivScreen.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handler's no-argument constructor binds it to the looper of the thread that constructs the
     * activity, and handleMessage runs on that thread.
     */
    private StateObserver videoStateObserver = new StateObserver();
}
