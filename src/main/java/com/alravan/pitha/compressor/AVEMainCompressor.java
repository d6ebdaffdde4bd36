/*
 * Lets the user cut a range from a video and save it smaller, at a chosen output height and a
 * share of the source bitrate. onCreate reads the source size and average bitrate, then builds the
 * resolution and bitrate choices. It also starts the VideoView, whose prepared callback sets up
 * the range bar over the full clip. Every change of range, resolution or bitrate updates the shown
 * bitrate and the estimated size through getVideoKbps and updateSize. Done builds an FFmpeg
 * command from the range and choices, then hands it to ToolScreens with the preview Intent.
 * StateObserver polls playback so it stops at the range end.
 */
package com.alravan.pitha.compressor;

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
import com.alravan.pitha.trim.model.AVEVideoPlayerState;
import com.alravan.pitha.util.ToolScreens;
import com.alravan.pitha.util.Utils;

import java.io.File;

/**
 * Compresses the selected range of a video: the player and range bar work as in the cropper, the
 * user picks an output resolution (res_def keeps the size) and a low, medium or high bitrate, and
 * the result opens in AVECompressorPreview.
 */
public class AVEMainCompressor extends AppCompatActivity {

    // Output heights (of the shorter side) offered by res_1..res_8; res_def (0) keeps the size.
    private static final int[] RESOLUTIONS = {0, 1080, 720, 640, 576, 480, 360, 240, 144};
    // Share of the source bitrate kept by bitrate_low, bitrate_medium and bitrate_high.
    private static final float[] BITRATES = {0.25f, 0.5f, 0.75f};

    /**
     * Read from the "VideoPath" extra; both the player and FFmpeg use this same path.
     */
    private String path;
    private VideoView videoView;
    private ImageView ivScreen;
    private View videoControlBtn;
    private CrystalRangeSeekbar crystalRangeSeekbar;
    private TextView textViewLeft, textViewRight, txtRes, txtBitrate, txtSize;
    private TileView timeLineView;
    private TextView[] resolutionViews;
    private ImageView[] bitrateViews;
    /**
     * Holds the selected range start and stop in milliseconds; its duration drives the size
     * estimate, the command's -t and the progress total.
     */
    private AVEVideoPlayerState videoPlayerState = new AVEVideoPlayerState();
    /**
     * Smaller of the source width and height, compared against RESOLUTIONS and used to scale the
     * bitrate.
     */
    private int shortSide;
    /**
     * Average bitrate of the whole file: bytes times 8 over milliseconds is bits per millisecond,
     * which equals kbps. For example, 10,000,000 bytes over 10,000 ms gives 8000.
     */
    private long sourceKbps;
    /**
     * Chosen output height; 0 keeps the source size.
     */
    private int resolution = 0;
    /**
     * Index into BITRATES; 1 (medium, half the source bitrate) is the starting choice.
     */
    private int bitrate = 1;
    private String outputfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compressor_activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        path = getIntent().getExtras().getString("VideoPath");
        videoPlayerState.setFilename(path);

        videoView = findViewById(R.id.videoView1);
        ivScreen = findViewById(R.id.ivScreen);
        videoControlBtn = findViewById(R.id.btnPlayVideo);
        crystalRangeSeekbar = findViewById(R.id.rangeSeekbar5);
        textViewLeft = findViewById(R.id.tvStartVideo);
        textViewRight = findViewById(R.id.tvEndVideo);
        timeLineView = findViewById(R.id.timeLineView);
        txtRes = findViewById(R.id.txt_res);
        txtBitrate = findViewById(R.id.txt_bitrate);
        txtSize = findViewById(R.id.txt_size);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any failure here, including a zero duration in the division, ends in the catch and
            // closes the screen.
            retriever.setDataSource(path);
            // Keys 18, 19 and 9 are width, height and duration.
            shortSide = Math.min(Integer.parseInt(retriever.extractMetadata(18)), Integer.parseInt(retriever.extractMetadata(19)));
            sourceKbps = new File(path).length() * 8 / Long.parseLong(retriever.extractMetadata(9));
            ivScreen.setImageBitmap(retriever.getFrameAtTime());
        } catch (Exception e) {
            Toast.makeText(this, "Video not supported...", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        resolutionViews = new TextView[]{findViewById(R.id.res_def), findViewById(R.id.res_1), findViewById(R.id.res_2),
                findViewById(R.id.res_3), findViewById(R.id.res_4), findViewById(R.id.res_5), findViewById(R.id.res_6),
                findViewById(R.id.res_7), findViewById(R.id.res_8)};
        // View i stands for RESOLUTIONS[i], so the tapped index feeds selectResolution directly.
        for (int i = 0; i < resolutionViews.length; i++) {
            final int index = i;
            // For a 720-pixel short side, 720p and above are hidden; Original and 640p down to
            // 144p remain.
            resolutionViews[i].setText(i == 0 ? "Original" : RESOLUTIONS[i] + "p");
            // Only sizes below the source are offered.
            resolutionViews[i].setVisibility(i == 0 || RESOLUTIONS[i] < shortSide ? View.VISIBLE : View.GONE);
            resolutionViews[i].setOnClickListener(v -> selectResolution(index));
        }
        bitrateViews = new ImageView[]{findViewById(R.id.bitrate_low), findViewById(R.id.bitrate_medium), findViewById(R.id.bitrate_high)};
        for (int i = 0; i < bitrateViews.length; i++) {
            final int index = i;
            bitrateViews[i].setOnClickListener(v -> selectBitrate(index));
        }

        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(mp -> videoControlBtn.setBackgroundResource(R.drawable.ic_play));
        videoView.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(getApplicationContext(), "Video not supported...", Toast.LENGTH_SHORT).show();
            finish();
            return true;
        });
        videoView.setVideoPath(path);
        videoControlBtn.setOnClickListener(v -> onVideoControlClick());
        findViewById(R.id.done).setOnClickListener(v -> onDoneClick());
        // These run after all views exist, so the starting colours, alpha and labels are set
        // through the same paths as taps.
        selectResolution(0);
        selectBitrate(1);
    }

    /**
     * The range bar covers the whole clip in milliseconds, keeps at least 1 s selected and starts
     * with everything selected.
     */
    public void onVideoPrepared(MediaPlayer player) {
        crystalRangeSeekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            public void valueChanged(Number minValue, Number maxValue) {
                // Seeking to the range start makes the paused frame follow the left thumb.
                videoView.seekTo(minValue.intValue());
                textViewLeft.setText(Utils.formatTimeUnit(minValue.longValue()));
                textViewRight.setText(Utils.formatTimeUnit(maxValue.longValue()));
                videoPlayerState.setStart(minValue.intValue());
                videoPlayerState.setStop(maxValue.intValue());
                updateSize();
            }
        });
        crystalRangeSeekbar.setDataType(2).apply();
        crystalRangeSeekbar.setMinValue(0).apply();
        crystalRangeSeekbar.setMaxValue(player.getDuration()).apply();
        crystalRangeSeekbar.setGap(1000.0F).apply();
        crystalRangeSeekbar.setMinStartValue(0).apply();
        crystalRangeSeekbar.setMaxStartValue(player.getDuration()).apply();
        videoPlayerState.setStart(0);
        videoPlayerState.setStop(player.getDuration());
        updateSize();
        // Queued on the view's message queue rather than run inside the prepared callback.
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
            // Playback always restarts from the range start, not from where it was paused.
            videoView.seekTo(crystalRangeSeekbar.getSelectedMinValue().intValue());
            videoView.start();
            // The StateObserver then pauses playback once it reaches the range end.
            videoStateObserver.startVideoProgressObserving();
        }
    }

    /**
     * index is a position in resolutionViews, and the same position in RESOLUTIONS gives the
     * height.
     */
    private void selectResolution(int index) {
        resolution = RESOLUTIONS[index];
        for (int i = 0; i < resolutionViews.length; i++) {
            resolutionViews[i].setTextColor(getResources().getColor(i == index ? R.color.white : R.color.timer));
        }
        // Uses the view's own label, so Original and, for example, "480p" read as shown on the
        // button.
        txtRes.setText("Resolution : " + resolutionViews[index].getText());
        updateSize();
    }

    private void selectBitrate(int index) {
        bitrate = index;
        for (int i = 0; i < bitrateViews.length; i++) {
            bitrateViews[i].setSelected(i == index);
            bitrateViews[i].setAlpha(i == index ? 1f : 0.4f);
        }
        updateSize();
    }

    /**
     * The chosen share of the source bitrate, lowered further by the pixel ratio when the output
     * is scaled down.
     */
    private long getVideoKbps() {
        // Example: source 8000 kbps, medium (0.5), 720p from a 1080 short side gives 4000 ×
        // (720/1080)² ≈ 1777 kbps. The floor of 1 keeps the "-b:v" value above zero.
        float scale = resolution == 0 ? 1f : (float) resolution / shortSide;
        return Math.max(1, (long) (sourceKbps * BITRATES[bitrate] * scale * scale));
    }

    private void updateSize() {
        txtBitrate.setText("Bitrate : " + getVideoKbps() + " kbps");
        // kbps is bits per millisecond, so bits = kbps * ms and bytes = bits / 8.
        txtSize.setText("Size : " + AVECompressorPreview.getFileSize(new File(path).length()) + " -> "
                + AVECompressorPreview.getFileSize((long) (getVideoKbps() * videoPlayerState.getDuration() / 8)));
    }

    public void onDoneClick() {
        if (videoView.isPlaying()) {
            videoView.pause();
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        }
        // Returns without saving when the player state reports the selected range as invalid.
        if (!videoPlayerState.isValid()) {
            return;
        }
        File dirpath = new StorageUtils(this).getPackageStorageDir(getString(R.string.directory_name) + getString(R.string.compressor_sub_directory));
        if (!dirpath.exists()) {
            dirpath.mkdirs();
        }
        // The millisecond timestamp gives each save its own file name in the compressor folder.
        outputfile = dirpath.getAbsolutePath() + "/Compress_" + System.currentTimeMillis() + ".mp4";
        // The shorter side becomes the chosen height and the other side keeps the aspect ratio
        // (-2 keeps it even, as the encoder needs); "Original" only rounds odd sizes down to even.
        String scale = resolution == 0 ? "scale=trunc(iw/2)*2:trunc(ih/2)*2"
                : "scale='if(gt(iw,ih),-2," + resolution + ")':'if(gt(iw,ih)," + resolution + ",-2)'";
        // "-ss" before "-i" seeks the input to the range start in seconds; a start of 2500 ms
        // becomes "2.5". "-y" overwrites an existing output file.
        String[] cmd = {"-y", "-ss", String.valueOf(videoPlayerState.getStart() / 1000F), "-t",
                String.valueOf(videoPlayerState.getDuration() / 1000F), "-i", path, "-vf", scale,
                "-b:v", getVideoKbps() + "k", "-preset", "ultrafast", outputfile};
        // Passes the range duration together with the output path and an Intent that opens the
        // preview on that file as VideoPath.
        ToolScreens.runWithProgress(this, cmd, "Compressing video ...", videoPlayerState.getDuration(), outputfile,
                new String[]{"mp4"}, new Intent(this, AVECompressorPreview.class).putExtra("VideoPath", outputfile));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops the clip from playing on while the screen is hidden, and resets the
        // button to play.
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
        // The activity only leaves if confirmDiscard calls back into super::onBackPressed.
        ToolScreens.confirmDiscard(this, super::onBackPressed);
    }

    /**
     * Polls playback every 50 ms and pauses it at the end of the selected range.
     */
    public class StateObserver extends Handler {
        /**
         * Keeps a second start from queuing a second poll loop while one message is pending.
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
            // Cleared first so the delayed startVideoProgressObserving can queue the next message.
            alreadyStarted = false;
            if (videoView.isPlaying() && videoView.getCurrentPosition() < crystalRangeSeekbar.getSelectedMaxValue().intValue()) {
                postDelayed(this::startVideoProgressObserving, 50);
            } else if (videoView.isPlaying()) {
                // Reached once the position passes the selected end while playing; if playback has
                // already stopped, the loop simply ends.
                videoView.pause();
                videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                ivScreen.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Field initializers run when the activity is constructed, so the observer exists before
     * onCreate and any play tap.
     */
    private StateObserver videoStateObserver = new StateObserver();
}
