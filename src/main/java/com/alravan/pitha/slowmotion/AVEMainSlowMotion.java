/*
 * Lets the user choose a range of a video and a slow-down factor from 1 to 10, previews the range
 * at the reduced speed in an ExoPlayer view, and writes the stretched range to a new MP4. The
 * VideoPath extra names the file; when the player first reaches READY, PlayerEventListener sizes
 * the slice bar to the clip, and onSliceChanged keeps videoPlayerState's start and stop in step
 * with the handles. updateText sets the factor from the ten-step bar. Play is accepted only after
 * READY and runs StateObserver, which pauses at the right handle. A screen wake lock is held
 * between onResume and onPause.
 */
package com.alravan.pitha.slowmotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ahmedbadereldin.videotrimmer.customVideoViews.TileView;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;
import com.alravan.pitha.util.ToolScreens;
import com.alravan.pitha.util.Utils;
import com.alravan.pitha.videotomp3.model.AVEVideoPlayerState;

import java.io.File;

/**
 * The slow twin of fastmotion.AVEMainFastMotion1: the same player, slice bar and ten-step speed
 * bar, but step n stretches the range n+1 times (setpts factor n+1), previewed at 1/(n+1) speed.
 */
public class AVEMainSlowMotion extends AppCompatActivity {

    private String path;
    /**
     * Output folder, created in onCreate if absent; each saved clip goes here.
     */
    private File dirpath;
    private String SAVEPATH;
    private SimpleExoPlayer exoplayer;
    /**
     * False until the first STATE_READY; play taps do nothing before then, and the slice bar setup
     * runs only once.
     */
    private boolean mediaplayerisready = false;
    private View videoControlBtn;
    private AVEVideoSliceSeekBar videoSliceSeekBar;
    private TextView textViewLeft, textViewRight;
    private TextView[] labels;
    private TileView timeLineView;
    /**
     * Acquired in onResume and released in onPause, so each acquire has a matching release.
     */
    private PowerManager.WakeLock wl;
    private AVEVideoPlayerState videoPlayerState = new AVEVideoPlayerState();
    /**
     * Current slow-down factor, 1 to 10; it drives both the preview speed and the setpts
     * multiplier.
     */
    private int factor = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slow_main_slow_motion);
        setSupportActionBar(findViewById(R.id.toolbar));
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        dirpath = new StorageUtils(this).getPackageStorageDir(getString(R.string.directory_name) + getString(R.string.slow_motion_sub_directory));
        if (!dirpath.exists()) {
            dirpath.mkdirs();
        }
        timeLineView = findViewById(R.id.timeLineView);
        textViewLeft = findViewById(R.id.left_pointer);
        textViewRight = findViewById(R.id.right_pointer);
        videoControlBtn = findViewById(R.id.buttonply);
        videoSliceSeekBar = findViewById(R.id.seek_bar);
        // Ten labels in order; label i is lit when the chosen step is at least i.
        labels = new TextView[]{findViewById(R.id.txt_1), findViewById(R.id.txt_2), findViewById(R.id.txt_3),
                findViewById(R.id.txt_4), findViewById(R.id.txt_5), findViewById(R.id.txt_6), findViewById(R.id.txt_7),
                findViewById(R.id.txt_8), findViewById(R.id.txt_9), findViewById(R.id.txt_10)};
        wl = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag:");

        // The activity must be started with a VideoPath extra; it is read without a null check.
        path = getIntent().getExtras().getString("VideoPath");
        videoPlayerState.setFilename(path);
        timeLineView.post(() -> timeLineView.setVideo(Uri.parse(path)));

        PlayerView playerView = findViewById(R.id.videoView);
        playerView.setUseController(false);
        // Built once here and released in onDestroy.
        exoplayer = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(exoplayer);
        exoplayer.addListener(new PlayerEventListener());
        // The source is built from a file Uri, so path must be a local file path.
        exoplayer.prepare(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this,
                com.google.android.exoplayer2.util.Util.getUserAgent(this, getPackageName())))
                .createMediaSource(Uri.fromFile(new File(path))));
        // Set before READY, so the bar updates made in PlayerEventListener reach onSliceChanged
        // and fill the time labels.
        videoSliceSeekBar.setSeekBarChangeListener(this::onSliceChanged);
        videoControlBtn.setOnClickListener(v -> onVideoControlClick());

        SeekBar seekBar = findViewById(R.id.discrete_seekbar);
        // One step per label.
        seekBar.setMax(labels.length - 1);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags change the factor; the starting state comes from the
                // updateText(0) call below.
                if (fromUser) {
                    updateText(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Starts at factor 1: normal preview speed, with only the first label lit.
        updateText(0);
        findViewById(R.id.done).setOnClickListener(v -> onDoneClick());
    }

    /**
     * Step n (0..9) sets the slow-down factor n+1, previews at that slower speed, and colours the
     * first n+1 labels white and the rest grey.
     */
    public void updateText(int step) {
        factor = step + 1;
        // e.g. step 3 gives factor 4 and a preview speed of 0.25.
        exoplayer.setPlaybackParameters(new PlaybackParameters(1f / factor));
        for (int i = 0; i < labels.length; i++) {
            labels[i].setTextColor(i <= step ? Color.WHITE : Color.parseColor("#9290B4"));
        }
    }

    public void onSliceChanged(int left, int right) {
        // Only a drag of the left thumb moves playback to it.
        if (videoSliceSeekBar.getSelectedThumb() == 1) {
            exoplayer.seekTo(left);
        }
        textViewLeft.setText(Utils.formatTimeUnit(left));
        textViewRight.setText(Utils.formatTimeUnit(right));
        videoPlayerState.setStart(left);
        videoPlayerState.setStop(right);
    }

    public void onVideoControlClick() {
        // getPlayWhenReady decides, not whether frames are moving, so a tap while play is
        // requested but buffering also pauses.
        if (exoplayer.getPlayWhenReady()) {
            playpausevideo(false);
        } else if (mediaplayerisready) {
            // Play always stays inside the slice: past its end it restarts from the left handle.
            if (exoplayer.getCurrentPosition() >= videoSliceSeekBar.getRightProgress()) {
                exoplayer.seekTo(videoSliceSeekBar.getLeftProgress());
            }
            playpausevideo(true);
            // The observer's flag stays set from this call until its message is handled, so a
            // second call in that window queues nothing.
            videoStateObserver.startVideoProgressObserving();
        }
    }

    public void playpausevideo(boolean play) {
        exoplayer.setPlayWhenReady(play);
        videoControlBtn.setBackgroundResource(play ? R.drawable.ic_pause : R.drawable.ic_play);
        // Pausing hides the marker and unblocks the slice bar, so its thumbs are drawn and touches
        // are accepted again.
        if (!play) {
            videoSliceSeekBar.removeVideoStatusThumb();
            videoSliceSeekBar.setSliceBlocked(false);
        }
    }

    public void onDoneClick() {
        // Preview stops before saving, which also hides the marker.
        playpausevideo(false);
        if (!videoPlayerState.isValid()) {
            return;
        }
        // Timestamped name so each save gets its own file. e.g. handles at 2000 and 6000 ms with
        // factor 3 give trim=2.0:6.0 and setpts=3*PTS, a 12 s output.
        SAVEPATH = dirpath.getAbsolutePath() + "/slow" + System.currentTimeMillis() + ".mp4";
        // Keeps the video between the handles, restarts its timestamps at zero and stretches them
        // by the factor, e.g. factor 2 plays 10 s of footage in 20 s. Only [v2] is mapped, so the
        // output has no audio, as with fast motion.
        String[] command = {"-y", "-i", path, "-filter_complex", "[0:v]trim=" + videoPlayerState.getStart() / 1000F + ":"
                + videoPlayerState.getStop() / 1000F + ",setpts=PTS-STARTPTS[v1];[v1]setpts=" + factor + "*PTS[v2]",
                "-map", "[v2]", "-preset", "ultrafast", SAVEPATH};
        // The output lasts factor times the range.
        ToolScreens.runWithProgress(this, command, "Converting video ...", videoPlayerState.getDuration() * (float) factor, SAVEPATH,
                null, new Intent(this, AVESlowMotionPreview.class).putExtra("VideoPath", SAVEPATH).putExtra("isfrommain", true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume takes the lock once; onPause gives it back.
        wl.acquire();
    }

    @Override
    protected void onPause() {
        // The lock is released and playback stopped so nothing keeps running while the activity is
        // in the background.
        wl.release();
        playpausevideo(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources; it must not be used after this.
        exoplayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving goes through super.onBackPressed, which is passed to ToolScreens.confirmDiscard
        // rather than called here.
        ToolScreens.confirmDiscard(this, super::onBackPressed);
    }

    /**
     * READY (first time) spans the slice bar over the whole clip; ENDED rewinds to the left handle.
     */
    public class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Only the first READY sizes the bar, so later READY states after seeks or buffering
            // leave the user's handles alone.
            if (playbackState == Player.STATE_READY && !mediaplayerisready) {
                // The player's duration, a long in milliseconds, is narrowed to the bar's int
                // scale.
                int duration = (int) exoplayer.getDuration();
                videoSliceSeekBar.setMaxValue(duration);
                // setLeftProgress(0) first reports the bar's default right of 100, then
                // setRightProgress(duration) reports the whole clip, e.g. (0, 100) then (0, 5000)
                // for a 5000 ms clip.
                videoSliceSeekBar.setLeftProgress(0);
                videoSliceSeekBar.setRightProgress(duration);
                videoPlayerState.setStart(0);
                videoPlayerState.setStop(duration);
                mediaplayerisready = true;
            } else if (playbackState == Player.STATE_ENDED) {
                // At the end of the file playback is paused and rewound to the left handle, so the
                // next play starts there.
                playpausevideo(false);
                exoplayer.seekTo(videoSliceSeekBar.getLeftProgress());
            }
        }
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
            videoSliceSeekBar.videoPlayingProgress((int) exoplayer.getCurrentPosition());
            // Keeps ticking while play is requested and short of the right handle, e.g. with the
            // handle at 8000 ms a position of 7990 schedules another tick, while 8010 pauses.
            if (exoplayer.getPlayWhenReady() && exoplayer.getCurrentPosition() < videoSliceSeekBar.getRightProgress()) {
                postDelayed(this::startVideoProgressObserving, 50);
            } else if (exoplayer.getPlayWhenReady()) {
                playpausevideo(false);
            }
        }
    }

    /**
     * Created with the activity on the main thread, so this handler's messages run on the main
     * looper.
     */
    private StateObserver videoStateObserver = new StateObserver();
}
