/*
 * Lets the user choose a time range of one video file on a two-thumb slider, preview that range in
 * an ExoPlayer, and cut it with FFmpegKit. onCreate reads the "VideoPath" extra, prepares the
 * player and reads file metadata. The player's READY event sets the slider maximum and the ready
 * flag, and slider moves write start and stop milliseconds into videoPlayerState. Playing seeks
 * inside the range while a Handler loop stops playback at the right thumb. VideoCut copies the
 * range into a new file and opens the share screen; convertVideo re-encodes it with a timestamp
 * multiplier and opens the fast-motion preview.
 */
package com.alravan.pitha.trim.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.Util;
import com.alravan.pitha.fastmotion.AVEFastMotionPreview;
import com.alravan.pitha.fastmotion.AVEMainFastMotion1;
import com.alravan.pitha.videotomp3.model.AVEVideoPlayerState;

import java.io.File;
import java.io.IOException;

public class AVEVideoCutActivity extends AppCompatActivity {
    String logTag = "adsLog";

    private DefaultTrackSelector trackSelector;
    private boolean shouldAutoPlay;
    private BandwidthMeter bandwidthMeter;
    private DataSource.Factory mediaDataSourceFactory;
    private Timeline.Window window;
    private ExoPlayer exoplayer;
    /**
     * Playback start values: videoviewinitialization fills these from the saved-instance bundle
     * under the KEY_* names, or with true, 0 and 0 on a fresh start. initVideoView uses
     * currentWindow and playbackPosition to decide where the player seeks before prepare.
     */
    private boolean playWhenReady;
    private int currentWindow;
    private long playbackPosition;
    private static final String KEY_WINDOW = "window";
    private static final String KEY_POSITION = "position";
    private static final String KEY_PLAY_WHEN_READY = "play_when_ready";
    private TrackGroupArray lastSeenTrackGroupArray;

    Handler handler = new Handler();
    /**
     * Counter for the first STATE_READY handling in PlayerEventListener: it is 0 until that event
     * runs and 1 afterwards.
     */
    int rightProgressInitState = 0;
    /**
     * Formatted "HH:MM:SS" texts for the selected range, rewritten by onSeekBarValueChanged and,
     * for the stop text, by the READY handler.
     */
    String startTimeText = "00";
    String stopTimeText;
    Boolean stateFlag = Boolean.FALSE;
    /**
     * Set to true in the READY branch of PlayerEventListener. It gates playpausevideo(true), and
     * seekBarSyncTask and startPlaybackTask keep re-posting themselves until it is true.
     */
    private boolean mediaplayerisready = false;
    private AnimationDrawable Anim;

    /**
     * Asks for confirmation instead of leaving at once. The dialog's buttons exist only after
     * show(), so the colour and font changes must come after alert.show(); -1 and -2 are
     * DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
     */
    @Override
    public void onBackPressed() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Do you want to discard changes?");

        alertDialog.setPositiveButton("Discard", (dialog, which) -> onDiscardConfirmed(dialog, which));

        alertDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        AlertDialog alert = alertDialog.create();
        alert.show();

        Typeface tf = ResourcesCompat.getFont(getApplicationContext(), R.font.poppins_medium_0);

        alert.getButton(-1).setTextColor(getResources().getColor(R.color.colorPrimary));
        alert.getButton(-1).setTypeface(tf);

        alert.getButton(-2).setTextColor(getResources().getColor(R.color.light_gray));
        alert.getButton(-2).setTypeface(tf);

        // The custom font is applied to the title and message only when it loaded; each view
        // lookup may return null, so each is checked before use.
        if (tf != null) {
            TextView titlelFont = alert.findViewById(android.R.id.title);
            TextView messageText = alert.findViewById(android.R.id.message);
            if (titlelFont != null) {
                titlelFont.setTypeface(tf, Typeface.BOLD);
            }
            if (messageText != null) {
                messageText.setTypeface(tf);
            }

        }
    }

    /**
     * Calls super.onBackPressed() directly, because calling this class's onBackPressed would show
     * the confirmation dialog again instead of leaving.
     */
    public void onDiscardConfirmed(DialogInterface dialog, int which) {
        super.onBackPressed();
    }

    /**
     * Video length in milliseconds, re-read from file metadata by videoduration and Videodetail
     * and used as the slider maximum in performVideoViewClick.
     */
    private long duration;

    /**
     * Output folder for convertVideo, resolved and created in onCreate.
     */
    private File dirpath;
    private String SAVEPATH;
    private float SPEED;
    private TextView textViewLeft, textViewRight;
    /**
     * Selected range length in whole seconds (integer division: 60500 ms gives 60). VideoCut
     * multiplies it back by 1000 as the progress total.
     */
    private int LENGHT;

    private PowerManager pm;
    /**
     * Screen-dim wake lock acquired in onResume and released in onPause; the two calls must stay
     * paired.
     */
    private PowerManager.WakeLock wl;
    private View videoControlBtn;
    private ImageView ivScreen;
    /**
     * Two-thumb range slider working in milliseconds: left progress is the range start, right
     * progress is the range end, and it can also show a moving status thumb for the playback
     * position.
     */
    private AVEVideoSliceSeekBar videoSliceSeekBar;
    private LinearLayout trimButton, done;
    TileView timeLineView;
    /**
     * Progress dialog and its text view, shared by both FFmpeg runs and recreated each time one
     * starts.
     */
    Dialog trimDialog;
    TextView progressText;
    private TextView trim_pointer;

    /**
     * Posted by initVideoView. Until mediaplayerisready turns true it re-posts itself with zero
     * delay; once ready it sets the right thumb to the full player duration and the left thumb to
     * the current position, then stops.
     */
    Runnable seekBarSyncTask = new Runnable() {
        @Override
        public void run() {
            AVEVideoCutActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mediaplayerisready) {
                        Log.e("runnablethread", "if : ");
                        Log.e("runnablethread", "exoplayer.getDuration() : " + exoplayer.getDuration());
                        Log.e("runnablethread", "exoplayer.getCurrentPosition() : " + exoplayer.getCurrentPosition());
                        videoSliceSeekBar.setRightProgress((int) exoplayer.getDuration());
                        videoSliceSeekBar.setLeftProgress((int) exoplayer.getCurrentPosition());
                    } else {
                        Log.e("runnablethread", "else : ");
                        handler.postDelayed(seekBarSyncTask, 0);
                    }
                }
            });
        }
    };

    /**
     * Keeps re-posting itself with zero delay for as long as videoispause is false;
     * playpausevideo(true) starts the chain and playpausevideo(false) ends it by setting the flag.
     */
    Runnable playbackLoopTask = new Runnable() {
        @Override
        public void run() {
            AVEVideoCutActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!videoispause) {
                        handler.postDelayed(playbackLoopTask, 0);
                    }
                }
            });
        }
    };
    private boolean videocomplite = false;

    /**
     * Builds a fresh ExoPlayer for path, releasing any earlier one first. It needs
     * mediaDataSourceFactory from videoviewinitialization and the views looked up in onCreate, so
     * onCreate calls it only after both; onResume calls it again when the player is still set to
     * play.
     */
    private void initVideoView() {
        playerView = findViewById(R.id.videoView);
        playerView.setUseController(false);
        playerView.requestFocus();

        ExoTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        lastSeenTrackGroupArray = null;

        if (exoplayer != null) {
            exoplayer.release();
        }
        exoplayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        playerView.setPlayer(exoplayer);
        Uri videouri = Uri.fromFile(new File(path));
        // Decoding first turns percent escapes such as %20 back into characters before the string
        // is parsed into the Uri the media source loads.
        Uri uri = Uri.parse(Uri.decode(path));
        String ss = uri.toString();
        ss.replaceAll("%20", " ");
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
        exoplayer.addListener(new PlayerEventListener());

        // currentWindow is 0 after videoviewinitialization, not C.INDEX_UNSET, so the player seeks
        // first: with window 0 and position 0 it calls seekTo(0, 0), and prepare then receives
        // resetPosition false so that seek is kept.
        boolean haveStartPosition = currentWindow != C.INDEX_UNSET;
        if (haveStartPosition) {
            exoplayer.seekTo(currentWindow, playbackPosition);
        }
        exoplayer.prepare(mediaSource, !haveStartPosition, false);
        // Starts the polling that syncs the slider thumbs once the player is ready.
        handler.postDelayed(seekBarSyncTask, 0);

        Log.d("chek_duration___aaa", "initializePlayer: ");

        Log.d("chek_duration___aaa", "initializePlayer: " + exoplayer.getDuration());
        // The slider reports its left and right values; they are forwarded as the range start and
        // end in milliseconds.
        videoSliceSeekBar.setSeekBarChangeListener((index, maxValue) -> onSeekBarValueChanged(index, maxValue));
        videoControlBtn.setOnClickListener(v -> onVideoControlClick(v));
    }

    /**
     * Reacts to player state changes: reloads the source when idle, sizes the slider when ready,
     * and rewinds to the range start when playback ends.
     */
    public class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The player goes idle after stop(), as VideoCut does before cutting, so this branch
            // prepares the same source again, with the same seek rule as initVideoView, and the
            // preview stays usable.
            if (playbackState == Player.STATE_IDLE) {
                Uri videouri = Uri.fromFile(new File(path));
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(Uri.decode(path)));

                boolean haveStartPosition = currentWindow != C.INDEX_UNSET;
                if (haveStartPosition) {
                    exoplayer.seekTo(currentWindow, playbackPosition);
                }
                exoplayer.prepare(mediaSource, !haveStartPosition, false);
                Log.d("alkakakakaaka", "onPlayerStateChanged_Idle: " + exoplayer.getDuration());
            } else if (playbackState == Player.STATE_BUFFERING) {
                Log.d("alkakakakaaka", "onPlayerStateChanged_buffer: " + exoplayer.getDuration());
                Log.d("stageee", "onPlayerStateChanged_buffer: ");
            } else if (playbackState == Player.STATE_READY) {
                Log.d("alkakakakaaka", "onPlayerStateChanged___state_ready: ");
                stopTimeText = AVEMainFastMotion1.getTimeForTrackFormat((int) exoplayer.getDuration(), true);
                videoSliceSeekBar.setMaxValue((int) exoplayer.getDuration());
                if (rightProgressInitState == 0) {
                    videoSliceSeekBar.setRightProgress((int) exoplayer.getDuration());
                    Log.e("extratsk", "if ready : " + exoplayer.getDuration());
                    rightProgressInitState = 1;
                }
                if (rightProgressInitState == 1) {
                    videoSliceSeekBar.setRightProgress(0);
                }
                exoplayer.seekTo(exoplayer.getCurrentPosition());
                // From here on play requests are honoured and the polling tasks stop re-posting.
                mediaplayerisready = true;
            } else if (playbackState == Player.STATE_ENDED) {
                exoplayer.setPlayWhenReady(false);
                videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                exoplayer.seekTo(videoSliceSeekBar.getLeftProgress());
            }
        }
    }

    /**
     * Seeks the player only while thumb 1 is being dragged, so the preview frame follows that
     * thumb; the labels and stored range update on every change. Example: min 5000 and max 65000
     * give left "00:00:05", right "00:01:05" and length "00:01:00".
     */
    public void onSeekBarValueChanged(int minValue, int maxValue) {
        if (videoSliceSeekBar.getSelectedThumb() == 1) {
            exoplayer.seekTo(videoSliceSeekBar.getLeftProgress());
        }
        textViewLeft.setText(getTimeForTrackFormat(minValue, true));
        textViewRight.setText(getTimeForTrackFormat(maxValue, true));
        trim_pointer.setText(getTimeForTrackFormat((maxValue - minValue), true));

        startTimeText = getTimeForTrackFormat(minValue, true);
        // Start and stop are stored in milliseconds; both cut methods divide them by 1000 to get
        // FFmpeg seconds.
        videoPlayerState.setStart(minValue);

        stopTimeText = getTimeForTrackFormat(maxValue, true);

        videoPlayerState.setStop(maxValue);
    }

    /**
     * Picks the icon from the state before the toggle: a playing player shows play, because
     * performVideoViewClick is about to pause it.
     */
    public void onVideoControlClick(View view) {
        if (exoplayer != null && exoplayer.getPlayWhenReady()) {
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        } else {
            videoControlBtn.setBackgroundResource(R.drawable.ic_pause);
        }

        performVideoViewClick();
    }

    /**
     * Toggles preview playback inside the selected range. When playing it pauses and clears the
     * status thumb. Otherwise it resumes from the current position, or from the left thumb when
     * the position has reached the right thumb, then starts the observer that stops at the right
     * thumb.
     */
    private void performVideoViewClick() {
        if (exoplayer.getPlayWhenReady()) {
            Log.e("extratsk", "ontouch if : ");
            exoplayer.seekTo(exoplayer.getCurrentPosition());
            playpausevideo(false);
            videoControlBtn.setVisibility(View.VISIBLE);
            videoSliceSeekBar.removeVideoStatusThumb();
            videoSliceSeekBar.setSliceBlocked(false);
        } else {
            Log.e("extratsk", "ontouch else : ");
            long seekPosition;
            // Example: left 2000, right 8000 and position 8000 restart at 2000; position 5000
            // resumes at 5000.
            if (exoplayer.getCurrentPosition() >= videoSliceSeekBar.getRightProgress()) {
                Log.e("extratsk____", "ontouch else if : " + videoSliceSeekBar.getLeftProgress());
                videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());
                seekPosition = videoSliceSeekBar.getLeftProgress();
            } else {
                Log.e("extratsk", "ontouch else else: ");
                Log.e("extratsk____", "ontouch else if : " + videoSliceSeekBar.getLeftProgress());
                videoSliceSeekBar.videoPlayingProgress((int) exoplayer.getCurrentPosition());
                seekPosition = exoplayer.getCurrentPosition();
            }
            exoplayer.seekTo(seekPosition);
            // Playback only starts if the player has reached READY; before that
            // playpausevideo(true) does nothing, but the seek and observer still run.
            playpausevideo(true);
            videoStateObserver.startVideoProgressObserving();
        }
        // After either branch the duration is read again from the file and becomes the slider
        // maximum, and Videodetail re-checks the file.
        duration = videoduration(path);
        Log.d("play_pasue_duratiom", "performVideoViewClick: " + duration);
        videoSliceSeekBar.setMaxValue((int) duration);
        Videodetail(path);
    }

    private boolean videoispause = false;

    /**
     * false pauses at once and sets videoispause; true plays only when mediaplayerisready is set,
     * clears the pause and completion flags, and starts playbackLoopTask.
     */
    public void playpausevideo(Boolean playbackstate) {
        if (!playbackstate) {

                exoplayer.setPlayWhenReady(false);
                videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                videoispause = true;
        } else {
            if (mediaplayerisready) {

                    exoplayer.setPlayWhenReady(true);
                    videoControlBtn.setBackgroundResource(R.drawable.ic_pause);
                    videoispause = false;
                    videocomplite = false;
                    handler.postDelayed(playbackLoopTask, 0);
            }
        }
    }

    /**
     * Returns the duration in milliseconds from the file's metadata string, e.g. "12500" becomes
     * 12500. Exceptions from setDataSource are caught and ignored, so the result rests only on
     * what extractMetadata returns.
     */
    private long videoduration(String location) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(location);
        } catch (Exception ex) {

        }
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        Log.d("duration__", "videoduration: " + time.trim());
        long timeInmillisec = Long.parseLong(time.trim());
        return timeInmillisec;
    }

    /**
     * Must run before initVideoView, which reads the fields set here. A null bundle means a fresh
     * start (play, window 0, position 0); otherwise the three values come from the bundle keys.
     * The data source factory uses a user agent built from the package name.
     */
    private void videoviewinitialization(Bundle savedInstanceState) {
        playbackPosition = 0;
        if (savedInstanceState == null) {
            playWhenReady = true;
            currentWindow = 0;
            playbackPosition = 0;
        } else {
            playWhenReady = savedInstanceState.getBoolean(KEY_PLAY_WHEN_READY);
            currentWindow = savedInstanceState.getInt(KEY_WINDOW);
            playbackPosition = savedInstanceState.getLong(KEY_POSITION);
        }
        shouldAutoPlay = true;
        bandwidthMeter = new DefaultBandwidthMeter();
        mediaDataSourceFactory = new DefaultDataSourceFactory(this,
                com.google.android.exoplayer2.util.Util.getUserAgent(this, getPackageName()));
        window = new Timeline.Window();
    }

    private PlayerView playerView;

    /**
     * Created with the activity, on the main thread, so its messages are handled on the UI thread
     * alongside the player calls.
     */
    private StateObserver videoStateObserver = new StateObserver();

    /**
     * Handler loop that follows playback: each message moves the status thumb to the player
     * position, and while the player is set to play and is before the right thumb it schedules
     * observerWork 50 ms later. Otherwise it pauses a playing player, shows the play button,
     * unblocks the slider and hides the status thumb.
     */
    public class StateObserver extends Handler {
        private boolean alreadyStarted = false;

        @Override
        public void handleMessage(Message msg) {
            alreadyStarted = false;
            videoSliceSeekBar.videoPlayingProgress((int) exoplayer.getCurrentPosition());

            // Example: right thumb 8000 and position 7950 keep the loop going; position 8010
            // pauses playback.
            if (exoplayer.getPlayWhenReady() && exoplayer.getCurrentPosition() < videoSliceSeekBar.getRightProgress()) {
                postDelayed(observerWork, 50);
            } else {
                if (exoplayer.getPlayWhenReady()) {
                    playpausevideo(false);
                    videoControlBtn.setVisibility(View.VISIBLE);
                }
                videoSliceSeekBar.setSliceBlocked(false);
                videoSliceSeekBar.removeVideoStatusThumb();
            }
        }

        /**
         * The flag drops repeated start requests made before the pending message is handled;
         * handleMessage clears it again.
         */
        public void startVideoProgressObserving() {
            if (!alreadyStarted) {
                alreadyStarted = true;
                sendEmptyMessage(0);
            }
        }

        private Runnable observerWork;

        private StateObserver() {
            startVideoProgressObserving();
            new Runnable() {
                @Override
                public void run() {
                    startVideoProgressObserving();
                }
            };
        }
    }

    /**
     * Posted from onResume. It re-posts itself until the player is ready, then moves the status
     * thumb and player to the left thumb and starts the progress observer; it does not itself
     * start playback.
     */
    Runnable startPlaybackTask = new Runnable() {
        @Override
        public void run() {
            AVEVideoCutActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mediaplayerisready) {
                        videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());
                        exoplayer.seekTo(videoSliceSeekBar.getLeftProgress());
                        videoStateObserver.startVideoProgressObserving();
                    } else {
                        Log.e("runnablethread", "else : ");
                        handler.postDelayed(startPlaybackTask, 0);
                    }
                }
            });
        }
    };


    /**
     * Holds the file name, range start and stop in milliseconds, and the last position.
     * onRetainCustomNonConfigurationInstance hands it to the next instance, and onCreate picks it
     * up before resetting it.
     */
    private AVEVideoPlayerState videoPlayerState = new AVEVideoPlayerState();
    private int VID_REQ_CODE = 1010;
    private String PROGPER = "0";

    /**
     * Source file path from the "VideoPath" extra, set in onCreate before initVideoView and the
     * timeline task use it.
     */
    private String path = null;
    /**
     * Timestamp multiplier for convertVideo's setpts filter; 1 keeps the original speed, and as a
     * float it is written into the filter as "1.0".
     */
    private float quality = 1;

    private String temp;

    public void onBackButtonClick(View v) {
        onBackPressed();
    }

    /**
     * Checks that the file has a usable duration, stores it in milliseconds, then opens it with
     * MediaExtractor to walk its tracks. Called from onCreate and after every play or pause
     * toggle.
     */
    private void Videodetail(String path) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            Log.d("check__aaaa", "Videodetail: " + Uri.fromFile(new File(path.toString())));
            mediaMetadataRetriever.setDataSource(AVEVideoCutActivity.this, Uri.fromFile(new File(path)));
        } catch (Exception e) {
            Log.d("check__aaaa", "Videodetail_exxx: " + e.getMessage());
        }

        String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        // A missing duration or one of "0" is treated as unsupported. The dialog cannot be cancelled,
        // and OK closes the activity.
        if (time == null || time.equalsIgnoreCase("0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Check Video is Not Supported")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
            return;
        }

        // The extractor is released on every exit path below: after a normal scan, after a logged
        // IOException, and before other errors are rethrown.
        MediaExtractor extractor = null;
        try {
            // Parsed from the same metadata string that passed the check above, e.g. "12500" gives
            // 12500 ms.
            duration = Long.parseLong(time);
            String videowidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String videoheigth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            extractor = new MediaExtractor();
        } catch (Throwable th) {
            extractor.release();
            throw th;
        }
        try {
            try {
                extractor.setDataSource(path);
                int numTracks = extractor.getTrackCount();
                for (int i = 0; i < numTracks; i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    // Only video tracks whose format declares a frame rate have that value read.
                    if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                        int frate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    }
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        } catch (Throwable th2) {
            extractor.release();
            throw th2;
        }
        extractor.release();

    }


    /**
     * Setup order matters: views first, then the output folder and wake lock, then player fields,
     * the path and the range state, and only then the player and metadata checks. The launching
     * intent must carry a "VideoPath" string extra, since getExtras() is used without a null
     * check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trim_lay_cut_video1);
        timeLineView = (TileView) findViewById(R.id.timeLineView);
        Toolbar toolbar = findViewById(R.id.toolbar_trim_main);
        setSupportActionBar(toolbar);

        findViewById(R.id.btnBack).setOnClickListener(v -> onBackButtonClick(v));
        // Output folder for convertVideo, built from two string resources and created if missing.
        dirpath = new StorageUtils(this).getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.fast_motion_sub_directory));
        if (!dirpath.exists()) {
            dirpath.mkdirs();
        }
        trim_pointer = findViewById(R.id.trim_pointer);
        textViewLeft = findViewById(R.id.left_pointer);
        textViewRight = findViewById(R.id.right_pointer);
        videoControlBtn = findViewById(R.id.buttonply);
        ivScreen = findViewById(R.id.ivScreen);
        videoSliceSeekBar = findViewById(R.id.seek_bar);

        trimButton = findViewById(R.id.trimbut);
        trimButton.setOnClickListener(v -> VideoCut(v));
        done = findViewById(R.id.done);

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Screen-dim wake lock that keeps the screen on while held; it is acquired in onResume.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag:");

        // Non-null only when the previous instance returned state from
        // onRetainCustomNonConfigurationInstance across a configuration change.
        Object object = getLastCustomNonConfigurationInstance();

        if (object != null) {
            videoPlayerState = (AVEVideoPlayerState) object;
        }

        videoviewinitialization(savedInstanceState);
        path = getIntent().getExtras().getString("VideoPath");
        videoPlayerState.reset();
        videoPlayerState.setFilename(this.path);
        //for Timeline View
        timeLineView.post(new Runnable() {
            @Override
            public void run() {
                timeLineView.setVideo(Uri.parse(path));
            }
        });

        //initialize videoview
        initVideoView();
        Videodetail(path);

        Video_PATh = getIntent().getExtras().getString("VideoPath");
    }

    /**
     * Releases the wake lock taken in onResume, pauses, and remembers the player position in the
     * range state.
     */
    @Override
    protected void onPause() {
        wl.release();
        playpausevideo(false);
        videoPlayerState.setCurrentTime((int) exoplayer.getCurrentPosition());
        super.onPause();
    }

    /**
     * Takes the wake lock again, rebuilds the player if it was still set to play, then queues
     * startPlaybackTask to park the player at the left thumb once ready.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wl.acquire();
        Log.e("onresume", "enter : ");

        if (exoplayer != null && exoplayer.getPlayWhenReady()) {
            Log.d("pwpwppwwpppqqq", "onresume: " + exoplayer.getContentPosition());
            initVideoView();
        }
        handler.postDelayed(startPlaybackTask, 0);
    }

    /**
     * Releases the player's decoders and resources when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (exoplayer != null) {
            exoplayer.release();
        }
        super.onDestroy();
    }

    /**
     * Hands the player state to the next instance across a configuration change. onCreate reads it
     * through getLastCustomNonConfigurationInstance.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return videoPlayerState;
    }

    /**
     * Re-encodes the selected range with a speed multiplier. Callbacks arrive off the UI thread,
     * so text and toast updates go through runOnUiThread. Success opens AVEFastMotionPreview with
     * the output path; cancel or failure deletes any partial file and closes the dialog, and
     * failure also shows a toast.
     */
    @SuppressLint("ResourceType")
    public void convertVideo(View view) {
        playpausevideo(false);
        // When the range state is not valid the method returns without starting anything.
        if (videoPlayerState.isValid()) {
            LENGHT = videoPlayerState.getStop() - videoPlayerState.getStart();
            LENGHT = LENGHT / 1000;

            // Integer division drops the fraction: a 5999 ms start becomes "5".
            String startlocal = String.valueOf(videoPlayerState.getStart() / 1000);
            String durationlocal = String.valueOf(videoPlayerState.getDuration() / 1000);
            String filename_rm = videoPlayerState.getFilename();
            MediaMetadataRetriever retriver = new MediaMetadataRetriever();
            retriver.setDataSource(videoPlayerState.getFilename());

            SAVEPATH = dirpath.getAbsolutePath() + "/fast" + System.currentTimeMillis() + ".mp4";

            String multiply = String.valueOf(quality);
            String divide = String.valueOf(quality);

            // Example: start 5000 and stop 65000 give trim=5:65, then setpts=PTS-STARTPTS makes
            // the cut begin at time zero and setpts=1.0*PTS applies the multiplier. Only the [v2]
            // video stream is mapped into the output file.
            String[] complexCommand = {"-i", filename_rm, "-filter_complex", "[0:v]trim=" + (startlocal) + ":" + (videoPlayerState.getStop() / 1000) + ",setpts=PTS-STARTPTS[v1];[v1]setpts=" + quality + "*PTS[v2]" , "-map", "[v2]",  "-preset", "ultrafast", SAVEPATH};

            trimDialog = new Dialog(this);
            trimDialog.setContentView(R.layout.progress_bg_check);
            trimDialog.setCancelable(false);
            trimDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressText = trimDialog.findViewById(R.id.progress_text);
            progressText.setText("Converting video ...");

            Glide.with(this).load(R.raw.progress_loader)
                    .into((ImageView) trimDialog.findViewById(R.id.loading_progress));

            trimDialog.show();

            FFmpegKit.executeAsync(complexCommand, new ExecuteCallback() {
                @Override
                public void apply(final Session session) {
                    session.getState();
                    ReturnCode returnCode = session.getReturnCode();
                    if (returnCode.isSuccess()) {
                        if (trimDialog != null && trimDialog.isShowing()) {
                            trimDialog.dismiss();
                        }
                        // The scan broadcasts and scanFile call ask the media scanner to index
                        // files so they show up in media apps.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File f = new File(SAVEPATH);
                        Uri contentUri = Uri.fromFile(f);
                        mediaScanIntent.setData(contentUri);
                        sendBroadcast(mediaScanIntent);

                        Intent mediaScanIntent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File newFile = new File(SAVEPATH);
                        Uri contentUri2 = Uri.fromFile(newFile);
                        mediaScanIntent2.setData(contentUri2);
                        sendBroadcast(mediaScanIntent2);
                        MediaScannerConnection.scanFile(AVEVideoCutActivity.this, new String[]{path}, null,
                                new MediaScannerConnection.MediaScannerConnectionClient() {
                                    @Override
                                    public void onMediaScannerConnected() {

                                    }

                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.i("ExternalStorage", "Scanned " + path + ":");
                                        Log.i("ExternalStorage", "-> uri=" + uri);
                                    }
                                });

                        Intent intent = new Intent(getApplicationContext(), AVEFastMotionPreview.class);
                        intent.putExtra("VideoPath", SAVEPATH);
                        intent.putExtra("isfrommain", true);
                        // NEW_TASK is needed because the activity is started from the application
                        // context; CLEAR_TOP removes activities above an existing instance of the
                        // target.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    } else if (returnCode.isCancel()) {
                        File file = new File(SAVEPATH);
                        if (file.exists()) {
                            file.delete();
                        }
                        if (trimDialog != null && trimDialog.isShowing()) {
                            trimDialog.dismiss();
                        }
                    } else {
                        File file = new File(SAVEPATH);
                        if (file.exists()) {
                            file.delete();
                        }
                        if (trimDialog != null && trimDialog.isShowing()) {
                            trimDialog.dismiss();
                        }
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show());
                    }
                }
            }, new LogCallback() {
                @Override
                public void apply(final com.arthenica.ffmpegkit.Log log) {
                    // Util.calculateProgress turns an FFmpeg log line into a percentage of the
                    // given total; prog only moves upward, so the shown percentage never goes
                    // back.
                    final float result = Util.calculateProgress(log.getMessage(), videoPlayerState.getDuration());
                    if (prog < result) {
                        prog = result;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressText.setText("Converting video ... " + (int) prog + " %");
                            }
                        });
                    }
                }
            }, new StatisticsCallback() {
                @Override
                public void apply(final Statistics statistics) {

                }
            });
        }
    }

    /**
     * Highest progress percentage seen so far, shared by the log callbacks of both FFmpeg runs.
     */
    private float prog = 0;

    /**
     * Cuts the selected range without re-encoding and opens AVEShareVideoActivity with the new
     * file. Success, cancel and failure are handled like convertVideo, and failure also logs the
     * FFmpeg session output.
     */
    @SuppressLint("ResourceType")
    private void VideoCut(View v) {
        // stop() sends the player to idle, and PlayerEventListener then prepares the source again,
        // so the preview still works after the cut.
        if (exoplayer != null && exoplayer.isPlaying()) {
            exoplayer.stop();
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        }
        if (videoPlayerState.isValid()) {
            LENGHT = videoPlayerState.getStop() - videoPlayerState.getStart();
            LENGHT = LENGHT / 1000;

            // Float division keeps fractions here: a 5500 ms start becomes "5.5".
            String startlocal = String.valueOf(videoPlayerState.getStart() / 1000.0F);
            String durationlocal = String.valueOf(videoPlayerState.getDuration() / 1000.0F);
            String filename = videoPlayerState.getFilename();

            MediaMetadataRetriever retriver = new MediaMetadataRetriever();
            retriver.setDataSource(videoPlayerState.getFilename());

            retriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            retriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

            // Example: "/a/clip.mp4" gives name "clip.mp4", tempString "clip" and extension
            // ".mp4". The file name must contain a dot, or the substring calls throw.
            String name = filename.substring(filename.lastIndexOf("/") + 1);
            String tempString = name.substring(0, name.lastIndexOf("."));
            String extension = name.substring(name.lastIndexOf("."));

            String videoPath = new StorageUtils(this).getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.trim_sub_directory)).getAbsolutePath();

            // The output keeps the source extension and gets a millisecond timestamp, so
            // successive cuts get distinct names; the folder is created just below, before FFmpeg
            // runs.
            final String outTrimPath = videoPath + "/Trim_" + System.currentTimeMillis() + extension;

            File dir = new StorageUtils(this).getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.trim_sub_directory));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            Log.e("data", startlocal + "," + durationlocal);

            // -ss before -i seeks the input, -t sets the length in seconds, and -y overwrites an
            // existing output. With both codecs copied, FFmpeg cuts at keyframes, so edges can
            // differ slightly from the thumbs.
            String[] complexCommand = {"-y", "-ss", startlocal, "-i", filename, "-t", durationlocal, "-c:v", "copy", "-c:a", "copy", outTrimPath};

            trimDialog = new Dialog(this);
            trimDialog.setContentView(R.layout.progress_bg_check);
            trimDialog.setCancelable(false);
            trimDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            progressText = trimDialog.findViewById(R.id.progress_text);
            progressText.setText("Trimming Video...");

            Glide.with(this).load(R.raw.progress_loader)
                    .into((ImageView) trimDialog.findViewById(R.id.loading_progress));

            trimDialog.show();

            FFmpegKit.executeAsync(complexCommand, new ExecuteCallback() {
                @Override
                public void apply(final Session session) {
                    session.getState();
                    ReturnCode returnCode = session.getReturnCode();
                    if (returnCode.isSuccess()) {
                        if (trimDialog != null && trimDialog.isShowing()) {
                            trimDialog.dismiss();
                        }
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File f = new File(outTrimPath);
                        Uri contentUri = Uri.fromFile(f);
                        mediaScanIntent.setData(contentUri);
                        sendBroadcast(mediaScanIntent);

                        Intent mediaScanIntent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File newFile = new File(outTrimPath);
                        Uri contentUri2 = Uri.fromFile(newFile);
                        mediaScanIntent2.setData(contentUri2);
                        sendBroadcast(mediaScanIntent2);

                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{outTrimPath}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    public void onScanCompleted(String path, Uri uri) {
                                        Log.i("ExternalStorage", "Scanned " + path + ":");
                                        Log.i("ExternalStorage", "-> uri=" + uri);
                                    }
                                });

                        Intent intent = new Intent(getApplicationContext(), AVEShareVideoActivity.class);
                        intent.putExtra("VideoPath", outTrimPath);
                        intent.putExtra("isfrommain", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    } else if (returnCode.isCancel()) {
                        File file = new File(outTrimPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        if (trimDialog != null && trimDialog.isShowing()) {
                            trimDialog.dismiss();
                        }
                    } else {
                        File file = new File(outTrimPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        if (trimDialog != null && trimDialog.isShowing()) {
                            trimDialog.dismiss();
                        }
                        Log.e("error", "something went wrong");
                        Log.e("error", "error:-" + session.getLogsAsString());
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show());
                    }
                }
            }, new LogCallback() {
                @Override
                public void apply(final com.arthenica.ffmpegkit.Log log) {
                    // The total is the range length rebuilt in milliseconds from whole seconds: a
                    // 5000 to 65000 range gives LENGHT 60 and a total of 60000.
                    final float result = Util.calculateProgress(log.getMessage(), LENGHT * 1000.0F);
                    if (prog < result) {
                        prog = result;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressText.setText("Trimming Video... " + (int) prog + " %");
                            }
                        });
                    }
                }
            }, new StatisticsCallback() {
                @Override
                public void apply(final Statistics statistics) {

                }
            });
        }
    }

    /**
     * Formats milliseconds as hours:minutes:seconds; display pads hours and minutes to two digits,
     * and seconds are always padded. Example: 3725000 gives hours 1, totalMinutes 62, minutes 2
     * and seconds 5, so "01:02:05", or "1:2:05" when display is false.
     */
    public static String getTimeForTrackFormat(int timeInMills, boolean display) {
        int hours = timeInMills / 3600000;
        int totalMinutes = timeInMills / 60000;
        int seconds = (timeInMills - totalMinutes * 60 * 1000) / 1000;
        int minutes = totalMinutes % 60;
        String hoursString = ((display && hours < 10) ? "0" : "") + hours + ":";
        String minutesString = hoursString + ((display && minutes < 10) ? "0" : "") + minutes + ":";
        String secondsString = (seconds < 10 ? "0" : "") + seconds;
        return minutesString + secondsString;
    }

    /**
     * Second copy of the "VideoPath" extra, stored at the end of onCreate.
     */
    private String Video_PATh;

}
