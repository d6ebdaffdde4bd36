/*
 * Lets the user choose a time range of a video and a speed step, previews the result in ExoPlayer,
 * and exports a sped-up copy of that range with FFmpeg. onCreate wires the views and reads the
 * video path from the intent, then builds the player through videoviewinitialization and
 * initVideoView, and checks the file with Videodetail. The range slider, the play button,
 * PlayerEventListener and the StateObserver handler all share the player and the
 * mediaplayerisready flag. Two of the posted runnables repost themselves until that flag turns
 * true and only then act. onDoneClick turns the range and the chosen quality factor into an FFmpeg
 * trim-and-setpts command and opens the preview screen when the command succeeds.
 */
package com.alravan.pitha.fastmotion;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;
import com.alravan.pitha.videotomp3.model.AVEVideoPlayerState;

import java.io.File;
import java.io.IOException;

/**
 * The wake lock is held only between onResume and onPause. The player is released in onDestroy,
 * after the queued handler work has been dropped.
 */
public class AVEMainFastMotion1 extends AppCompatActivity {
    /**
     * Starts at 0 and becomes 1 in PlayerEventListener's ready branch, where it gates the one-time
     * setRightProgress(duration) call.
     */
    int rightProgressState;
    /**
     * Created in the constructor, so it posts to the thread that builds the activity. The
     * runnables posted here still hop through runOnUiThread before touching views.
     */
    Handler handler;
    String logTag;
    String endTime;
    String startTime;
    TileView timeLineView;
    Boolean defaultFlag;
    private ExoPlayer exoplayer;
    private int LENGHT;
    private AnimationDrawable Anim;
    private PowerManager pm;
    private LinearLayout done;
    private String temp;
    /**
     * Video length in milliseconds, taken from metadata by Videodetail and again by videoduration
     * after each play toggle.
     */
    private long duration;
    /**
     * Preview playback rate chosen on the discrete seek bar: 1 + 0.5 × step, so step 4 gives 3.0.
     */
    private float SPEED;
    private TextView txt1;
    private TextView txt2;
    private TextView txt3;
    private TextView txt4;
    private TextView txt5;
    private TextView txt6;
    private TextView txt7;
    private TextView txt8;
    private TextView txt9;
    private TextView txt10;
    private ImageView ivScreen;
    private PowerManager.WakeLock wl;
    private String SAVEPATH;
    private String Video_PATh;
    private File dirpath;
    /**
     * Holds the trim start, stop, current time and filename in milliseconds. onSliceChanged writes
     * start and stop, onDoneClick reads them to build the export, and the same object is handed
     * over across configuration changes.
     */
    private AVEVideoPlayerState videoPlayerState = new AVEVideoPlayerState();
    private int VID_REQ_CODE = 1010;
    private TextView textViewLeft, textViewRight;
    private String PROGPER = "0";
    private String path = null;
    private View videoControlBtn;
    private PlayerView playerView;
    private AVEVideoSliceSeekBar videoSliceSeekBar;
    /**
     * Timestamp multiplier used for export, set by updateText to 1/(step+1). At 1.0 the timing is
     * unchanged; at 0.5 every timestamp is halved.
     */
    private float quality = 1.0f;
    private SeekBar seekBar;
    /**
     * Polls until the player is ready. Each run hops to the UI thread, which reposts this runnable
     * with zero delay while mediaplayerisready is false. Once the flag is true, it sets the slice
     * bar a single time: the right handle to the player duration and the left handle to the
     * current position.
     */
    private Runnable seekBarSyncRunnable = new Runnable() {
        public void run() {
            Runnable uiTask = new Runnable() {
                public void run() {
                    if (AVEMainFastMotion1.this.mediaplayerisready) {
                        Log.e("runnablethread", "if : ");
                        Log.e("runnablethread", "exoplayer.getDuration() : " + AVEMainFastMotion1.this.exoplayer.getDuration());
                        Log.e("runnablethread", "exoplayer.getCurrentPosition() : " + AVEMainFastMotion1.this.exoplayer.getCurrentPosition());
                        AVEMainFastMotion1.this.videoSliceSeekBar.setRightProgress(((int) AVEMainFastMotion1.this.exoplayer.getDuration()));
                        AVEMainFastMotion1.this.videoSliceSeekBar.setLeftProgress(((int) AVEMainFastMotion1.this.exoplayer.getCurrentPosition()));
                        return;
                    }

                    Log.e("runnablethread", "else : ");
                    AVEMainFastMotion1.this.handler.postDelayed(AVEMainFastMotion1.this.seekBarSyncRunnable, 0);
                }
            };

            AVEMainFastMotion1.this.runOnUiThread(uiTask);
        }
    };
    /**
     * Set to true only in PlayerEventListener's ready branch. Until then, playpausevideo ignores
     * play requests and the two polling runnables keep rescheduling.
     */
    private boolean mediaplayerisready = false;
    private DataSource.Factory mediaDataSourceFactory;
    private Timeline.Window window;
    private static final String KEY_WINDOW = "window";
    private static final String KEY_POSITION = "position";
    private static final String KEY_PLAY_WHEN_READY = "play_when_ready";
    private TrackGroupArray lastSeenTrackGroupArray;
    TextView progressText;
    Dialog progressDialog;
    private boolean shouldAutoPlay;
    private boolean playWhenReady;
    /**
     * Window index to restore, together with playbackPosition. On a fresh start it is 0, which
     * counts as a start position, so initVideoView seeks to window 0 at position 0 before prepare.
     */
    private int currentWindow;
    private long playbackPosition;
    private DefaultTrackSelector trackSelector;
    private BandwidthMeter bandwidthMeter;
    /**
     * Becomes true whenever playpausevideo pauses. progressPollRunnable stops rescheduling once it
     * sees true.
     */
    private boolean videoispause = false;
    /**
     * Reposts itself with zero delay on each UI-thread turn for as long as videoispause is false;
     * it does no other work. playpausevideo starts it whenever playback begins.
     */
    private Runnable progressPollRunnable = new Runnable() {
        public void run() {
            Runnable uiTask = new Runnable() {
                public void run() {
                    if (!AVEMainFastMotion1.this.videoispause) {
                        AVEMainFastMotion1.this.handler.postDelayed(AVEMainFastMotion1.this.progressPollRunnable, 0);
                    }
                }
            };

            AVEMainFastMotion1.this.runOnUiThread(uiTask);
        }
    };
    private boolean videocomplite = false;
    /**
     * Highest export percentage reported so far. The log callback updates the dialog only when a
     * new value is larger, so the shown figure never goes down.
     */
    private float prog = 0;
    /**
     * Built during field initialization, so its Handler binds to the constructing thread and its
     * constructor sends the first observation message.
     */
    private StateObserver videoStateObserver = new StateObserver();
    /**
     * Waits for the player the same way seekBarSyncRunnable does. It then moves the status thumb
     * and the player to the left handle and starts the StateObserver loop. onResume posts it so
     * the preview returns to the start of the chosen range.
     */
    private Runnable seekToLeftRunnable = new Runnable() {
        public void run() {
            Runnable uiTask = new Runnable() {
                public void run() {
                    if (AVEMainFastMotion1.this.mediaplayerisready) {
                        AVEMainFastMotion1.this.videoSliceSeekBar.videoPlayingProgress(AVEMainFastMotion1.this.videoSliceSeekBar.getLeftProgress());
                        AVEMainFastMotion1.this.exoplayer.seekTo(((long) AVEMainFastMotion1.this.videoSliceSeekBar.getLeftProgress()));
                        AVEMainFastMotion1.this.videoStateObserver.startVideoProgressObserving();
                        return;
                    }

                    Log.e("runnablethread", "else : ");
                    AVEMainFastMotion1.this.handler.postDelayed(AVEMainFastMotion1.this.seekToLeftRunnable, 0);
                }
            };

            AVEMainFastMotion1.this.runOnUiThread(uiTask);
        }
    };

    /**
     * startTime begins as "00" and is replaced by a formatted h:mm:ss string the first time
     * onSliceChanged runs.
     */
    public AVEMainFastMotion1() {
        super();
        rightProgressState = 0;
        handler = new Handler();
        logTag = "adsLog";
        startTime = "00";
        defaultFlag = Boolean.valueOf(false);
    }

    /**
     * Validates the file through its duration metadata. A missing or "0" value shows a dialog that
     * cannot be cancelled and whose OK button finishes the activity. Otherwise the duration is
     * stored in milliseconds and the tracks are scanned for a video frame rate, which is read but
     * not kept.
     */
    private void Videodetail(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Log.d("check__aaaa", "Videodetail: " + Uri.fromFile(new File(videoPath.toString())));
            // A failure here is only logged; the extractMetadata call below then decides whether
            // the file is treated as unsupported.
            retriever.setDataSource(this, Uri.fromFile(new File(videoPath)));
        }
        catch(Exception e) {
            Log.d("check__aaaa", "Videodetail_exxx: " + e.getMessage());
        }

        String durationText = retriever.extractMetadata(9);
        // Both null (no metadata) and "0" count as unsupported. On a digit string,
        // equalsIgnoreCase acts as plain equality.
        if(durationText == null || durationText.equalsIgnoreCase("0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Check Video is Not Supported").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    AVEMainFastMotion1.this.finish();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
        else {
            this.duration = Long.parseLong(durationText);
            retriever.extractMetadata(18);
            retriever.extractMetadata(19);
            // MediaExtractor opens the raw path rather than a Uri. The finally block releases it
            // whether or not setDataSource or getTrackFormat throws.
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(videoPath);
                int trackCount = extractor.getTrackCount();
                int trackIndex;
                for(trackIndex = 0; trackIndex < trackCount; ++trackIndex) {
                    MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                    // Only tracks whose mime starts with video/ and that declare frame-rate are
                    // read; the containsKey check keeps getInteger from being asked for an absent
                    // key.
                    if(trackFormat.getString("mime").startsWith("video/") && trackFormat.containsKey("frame-rate")) {
                        trackFormat.getInteger("frame-rate");
                    }
                }
            }
            catch(IOException e) {
                e.printStackTrace();
            }
            finally {
                extractor.release();
            }
        }

        // Errors from release are caught and ignored, so cleanup problems do not reach the caller.
        try {
            retriever.release();
        }
        catch(Exception e) {
        }
    }

    /**
     * Formats milliseconds as h:mm:ss. Example: 3725000 ms gives hours 1 and total minutes 62,
     * seconds (3725000 − 3720000) / 1000 = 5, and with padded set the result is "01:02:05".
     */
    public static String getTimeForTrackFormat(int timeMs, boolean padded) {
        int hours = timeMs / 3600000;
        int minutes = timeMs / 60000;
        // minutes is the total minute count, so subtracting it strips hours as well. For example,
        // 125000 ms gives minutes 2 and seconds 5.
        int seconds = (timeMs - minutes * 60 * 1000) / 1000;
        // The padded flag adds a leading zero to single-digit hours and to minutes modulo 60.
        // Seconds are padded to two digits either way.
        String time = (padded && hours < 10 ? "0" : "") + hours + ":";
        if(padded && minutes % 60 < 10) {
            time += "0";
        }

        time = time + minutes % 60 + ":";
        if(seconds < 10) {
            time += "0";
        }

        return time + seconds;
    }

    /**
     * Builds a new player on each call and attaches it to the PlayerView with the built-in
     * controller hidden, so playback is driven only by videoControlBtn and the slice bar. It needs
     * mediaDataSourceFactory, currentWindow and playbackPosition from videoviewinitialization, and
     * path from the intent, to be set first.
     */
    private void initVideoView() {
        this.playerView = findViewById(R.id.videoView);
        this.playerView.setUseController(false);
        this.playerView.requestFocus();
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        this.trackSelector = new DefaultTrackSelector(trackSelectionFactory);
        this.lastSeenTrackGroupArray = null;
        this.exoplayer = new SimpleExoPlayer.Builder(this).setTrackSelector(this.trackSelector).build();
        this.playerView.setPlayer(this.exoplayer);
        Uri.fromFile(new File(this.path));
        // The source Uri is made by decoding the path and parsing it. A plain filesystem path
        // parses into a Uri with no scheme, which the default data source treats as a local file.
        Uri videoUri = Uri.parse(Uri.decode(this.path));
        videoUri.toString().replaceAll("%20", " ");
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(this.mediaDataSourceFactory).createMediaSource(videoUri);
        this.exoplayer.addListener(new PlayerEventListener());
        // Any index other than -1 makes the player seek before prepare. Passing !haveStartPosition
        // as resetPosition then keeps that seek.
        boolean haveStartPosition = -1 != this.currentWindow;
        if(haveStartPosition) {
            this.exoplayer.seekTo(this.currentWindow, this.playbackPosition);
        }

        this.exoplayer.prepare(mediaSource, !haveStartPosition, false);
        // Starts the readiness poll that fills the slice bar. The duration logged just below is
        // read before the player is ready, so it is not yet the real length.
        this.handler.postDelayed(this.seekBarSyncRunnable, 0);
        Log.d("chek_duration___aaa", "initializePlayer: ");
        Log.d("chek_duration___aaa", "initializePlayer: " + this.exoplayer.getDuration());
        this.videoSliceSeekBar.setSeekBarChangeListener(new AVEVideoSliceSeekBar.SeekBarChangeListener() {
            public final void SeekBarValueChanged(int left, int right) {
                AVEMainFastMotion1.this.onSliceChanged(left, right);
            }
        });

        // setOnClickListener replaces the previous listener, so calling initVideoView again from
        // onResume does not stack click handlers.
        this.videoControlBtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                AVEMainFastMotion1.this.onVideoControlClick(v);
            }
        });
    }

    /**
     * Toggles playback inside the selected range and keeps the slider's status thumb and slice
     * lock in step with that state. It then refreshes the slider maximum from the file.
     */
    private void performVideoViewClick() {
        if(this.exoplayer.getPlayWhenReady()) {
            Log.e("extratsk", "ontouch if : ");
            this.exoplayer.seekTo(this.exoplayer.getCurrentPosition());
            this.playpausevideo(Boolean.valueOf(false));
            // Shows the play button again while paused; removing the status thumb and unblocking
            // the slice let the user drag both handles freely.
            this.videoControlBtn.setVisibility(0);
            this.videoSliceSeekBar.removeVideoStatusThumb();
            this.videoSliceSeekBar.setSliceBlocked(false);
        }
        else {
            Log.e("extratsk", "ontouch else : ");
            // If playback already reached or passed the right handle, it restarts from the left
            // handle. For example, with a range of 2000–8000 ms and a position of 8000, it
            // restarts at 2000. Otherwise it resumes where it stopped.
            if(this.exoplayer.getCurrentPosition() >= ((long)this.videoSliceSeekBar.getRightProgress())) {
                Log.e("extratsk____", "ontouch else if : " + this.videoSliceSeekBar.getLeftProgress());
                this.videoSliceSeekBar.videoPlayingProgress(this.videoSliceSeekBar.getLeftProgress());
                this.exoplayer.seekTo(((long)this.videoSliceSeekBar.getLeftProgress()));
            }
            else {
                Log.e("extratsk", "ontouch else else: ");
                Log.e("extratsk____", "ontouch else if : " + this.videoSliceSeekBar.getLeftProgress());
                this.videoSliceSeekBar.videoPlayingProgress(((int)this.exoplayer.getCurrentPosition()));
                this.exoplayer.seekTo(this.exoplayer.getCurrentPosition());
            }

            this.playpausevideo(Boolean.valueOf(true));
            // The observer loop pauses playback again once the position reaches the right handle.
            this.videoStateObserver.startVideoProgressObserving();
        }

        // After every toggle, the duration is re-read from the file and becomes the slider
        // maximum. Videodetail then validates the file again, which can show its unsupported-video
        // dialog.
        this.duration = this.videoduration(this.path);
        Log.d("play_pasue_duratiom", "performVideoViewClick: " + this.duration);
        this.videoSliceSeekBar.setMaxValue(((int)this.duration));
        this.Videodetail(this.path);
    }

    /**
     * Reads the duration metadata straight from the path and returns it as milliseconds after
     * trimming whitespace. A setDataSource failure is swallowed, so only the metadata read decides
     * the outcome.
     */
    private long videoduration(String videoPath) {
        long durationMs;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
        }
        catch(Exception e) {
        }

        String durationText = retriever.extractMetadata(9);
        Log.d("duration__", "videoduration: " + durationText.trim());
        durationMs = Long.parseLong(durationText.trim());
        return durationMs;
    }

    /**
     * Prepares the player settings that initVideoView needs, so it must run first. With no saved
     * bundle, playback starts at window 0, position 0, and play-when-ready is on.
     */
    private void videoviewinitialization(Bundle savedState) {
        if(savedState == null) {
            this.playWhenReady = true;
            this.currentWindow = 0;
            this.playbackPosition = 0;
        }
        else {
            // The restore keys are the same strings as KEY_PLAY_WHEN_READY, KEY_WINDOW and
            // KEY_POSITION.
            this.playWhenReady = savedState.getBoolean("play_when_ready");
            this.currentWindow = savedState.getInt("window");
            this.playbackPosition = savedState.getLong("position");
        }

        this.shouldAutoPlay = true;
        this.bandwidthMeter = new DefaultBandwidthMeter();
        // The user agent is built from the package name. The factory serves the local-file Uri
        // produced in initVideoView.
        this.mediaDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, this.getPackageName()));
        this.window = new Timeline.Window();
    }

    /**
     * Called on every slider change. It mirrors the two handles into the time labels, the
     * startTime/endTime strings and the state object that onDoneClick exports from.
     */
    public void onSliceChanged(int left, int right) {
        // Only while getSelectedThumb returns 1 does the player follow the left handle, so the
        // preview frame tracks that handle during the drag.
        if(this.videoSliceSeekBar.getSelectedThumb() == 1) {
            this.exoplayer.seekTo(((long)this.videoSliceSeekBar.getLeftProgress()));
        }

        this.textViewLeft.setText(AVEMainFastMotion1.getTimeForTrackFormat(left, true));
        this.textViewRight.setText(AVEMainFastMotion1.getTimeForTrackFormat(right, true));
        // startTime and endTime keep the formatted strings; the state object keeps the raw
        // millisecond values that the export uses.
        this.startTime = AVEMainFastMotion1.getTimeForTrackFormat(left, true);
        this.videoPlayerState.setStart(left);
        this.endTime = AVEMainFastMotion1.getTimeForTrackFormat(right, true);
        this.videoPlayerState.setStop(right);
    }

    /**
     * The icon is set to the state the toggle is about to produce. A paused or null player gets
     * the pause icon, because performVideoViewClick is about to start playback.
     */
    public void onVideoControlClick(View view) {
        if(this.exoplayer == null || !this.exoplayer.getPlayWhenReady()) {
            this.videoControlBtn.setBackgroundResource(R.drawable.ic_pause);
        }
        else {
            this.videoControlBtn.setBackgroundResource(R.drawable.ic_play);
        }

        this.performVideoViewClick();
    }

    /**
     * Calls the superclass directly, so the overridden onBackPressed, which shows this
     * confirmation dialog, is not entered again.
     */
    public void onDiscardConfirmed(DialogInterface dialogInterface, int which) {
        super.onBackPressed();
    }

    /**
     * Sends the toolbar back button through the same discard confirmation as the system back key.
     */
    public void onBackButtonClick(View view) {
        this.onBackPressed();
    }

    /**
     * Pauses the preview and runs an asynchronous FFmpeg job that cuts the selected range and
     * rescales its timestamps by quality. A non-cancellable progress dialog stays up until the job
     * finishes. On success the preview activity opens on the new file; on failure or cancel any
     * partial output is removed.
     */
    @SuppressLint(value={"ResourceType"})
    public void onDoneClick(View view) {
        this.playpausevideo(Boolean.valueOf(false));
        // Nothing happens unless the state reports a valid range; the validity rule belongs to
        // AVEVideoPlayerState.
        if(this.videoPlayerState.isValid()) {
            this.LENGHT = this.videoPlayerState.getStop() - this.videoPlayerState.getStart();
            this.LENGHT /= 1000;
            // Integer division truncates to whole seconds. For example, a start of 2500 ms and a
            // stop of 8900 ms trim from 2 s to 8 s.
            String startSeconds = String.valueOf(this.videoPlayerState.getStart() / 1000);
            String durationSeconds = String.valueOf(this.videoPlayerState.getDuration() / 1000);
            String inputPath = this.videoPlayerState.getFilename();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this.videoPlayerState.getFilename());
            // Each export gets a new file name from the current millisecond clock, inside the
            // fast-motion directory created in onCreate.
            this.SAVEPATH = this.dirpath.getAbsolutePath() + "/fast" + System.currentTimeMillis() + ".mp4";
            String qualityText = String.valueOf(this.quality);
            String qualityText2 = String.valueOf(this.quality);
            // trim cuts the range, setpts=PTS-STARTPTS restarts timestamps at zero, and
            // multiplying by quality compresses them. With quality 0.25, a 12 s cut plays in 3 s.
            // Only [v2] is mapped, so the output holds just the filtered video stream.
            String[] command = new String[]{"-i", inputPath, "-filter_complex", "[0:v]trim=" + startSeconds + ":" + this.videoPlayerState.getStop() / 1000 + ",setpts=PTS-STARTPTS[v1];[v1]setpts=" + this.quality + "*PTS[v2]", "-map", "[v2]", "-preset", "ultrafast", this.SAVEPATH};
            this.progressDialog = new Dialog(this);
            this.progressDialog.setContentView(R.layout.progress_bg_check);
            this.progressDialog.setCancelable(false);
            this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.progressText = (TextView) this.progressDialog.findViewById(R.id.progress_text);
            this.progressText.setText("Converting video ...");
            Glide.with(this).load(Integer.valueOf(R.raw.progress_loader)).into((ImageView) this.progressDialog.findViewById(R.id.loading_progress));
            this.progressDialog.show();

            // executeAsync returns at once. The first callback receives the finished session, and
            // the log callback drives the percentage text.
            FFmpegKit.executeAsync(command, new ExecuteCallback() {
                @Override
                public void apply(Session session) {
                    session.getState();
                    ReturnCode returnCode = session.getReturnCode();
                    // On success, the dialog is dismissed before the output is announced to the
                    // media scanner and the preview screen is started.
                    if(returnCode.isSuccess()) {
                        if(AVEMainFastMotion1.this.progressDialog != null && AVEMainFastMotion1.this.progressDialog.isShowing()) {
                            AVEMainFastMotion1.this.progressDialog.dismiss();
                        }

                        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        scanIntent.setData(Uri.fromFile(new File(AVEMainFastMotion1.this.SAVEPATH)));
                        AVEMainFastMotion1.this.sendBroadcast(scanIntent);
                        Intent scanIntent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        scanIntent2.setData(Uri.fromFile(new File(AVEMainFastMotion1.this.SAVEPATH)));
                        AVEMainFastMotion1.this.sendBroadcast(scanIntent2);
                        // This scan targets the input path, not SAVEPATH; its callbacks only log.
                        MediaScannerConnection.scanFile(AVEMainFastMotion1.this, new String[]{AVEMainFastMotion1.this.path}, null, new MediaScannerConnection.MediaScannerConnectionClient() {
                            public void onMediaScannerConnected() {
                            }

                            public void onScanCompleted(String scannedPath, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + scannedPath + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
                        Intent previewIntent = new Intent(AVEMainFastMotion1.this, AVEFastMotionPreview.class);
                        // The preview activity receives the output path and an isfrommain flag set
                        // to true.
                        previewIntent.putExtra("VideoPath", AVEMainFastMotion1.this.SAVEPATH);
                        previewIntent.putExtra("isfrommain", true);
                        previewIntent.addFlags(335544320);
                        AVEMainFastMotion1.this.startActivity(previewIntent);
                        return;
                    }

                    // A cancelled run deletes any partial output and closes the dialog without a
                    // message.
                    if(returnCode.isCancel()) {
                        File outputFile = new File(AVEMainFastMotion1.this.SAVEPATH);
                        if(outputFile.exists()) {
                            outputFile.delete();
                        }

                        if(AVEMainFastMotion1.this.progressDialog != null && AVEMainFastMotion1.this.progressDialog.isShowing()) {
                            AVEMainFastMotion1.this.progressDialog.dismiss();
                        }

                        return;
                    }

                    // Any other failure also deletes the partial output and closes the dialog, and
                    // then shows a toast through runOnUiThread.
                    File outputFile = new File(AVEMainFastMotion1.this.SAVEPATH);
                    if(outputFile.exists()) {
                        outputFile.delete();
                    }

                    if(AVEMainFastMotion1.this.progressDialog != null && AVEMainFastMotion1.this.progressDialog.isShowing()) {
                        AVEMainFastMotion1.this.progressDialog.dismiss();
                    }

                    runOnUiThread(() -> Toast.makeText(AVEMainFastMotion1.this, "Something went wrong!", Toast.LENGTH_SHORT).show());
                }
            }, new LogCallback() {
                @Override
                public void apply(com.arthenica.ffmpegkit.Log log) {
                    // Progress is measured against the expected output length, which is the
                    // state's duration times quality. For example, a 12000 ms range at quality
                    // 0.25 is measured against 3000 ms.
                    float percent = com.alravan.pitha.Util.calculateProgress(log.getMessage(), videoPlayerState.getDuration() * quality);
                    if (prog < percent){
                        prog = percent;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressText.setText("Converting video ... " + (int) prog + " %");
                            }
                        });
                    }
                }
            }, new StatisticsCallback() {
                // Statistics are ignored; progress comes only from the log lines.
                @Override
                public void apply(Statistics statistics) {

                }
            });
        }
    }

    /**
     * Replaces the default back action with a confirmation. Discard leaves through
     * onDiscardConfirmed; Cancel only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        this.getWindow().clearFlags(128);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Do you want to discard changes?");
        builder.setPositiveButton("Discard", new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                AVEMainFastMotion1.this.onDiscardConfirmed(dialogInterface, which);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // The buttons and the title and message views are styled after show(), once the dialog's
        // views exist. Title and message are restyled only when the font loaded.
        Typeface font = ResourcesCompat.getFont(this.getApplicationContext(), R.font.poppins_medium_0);
        dialog.getButton(-1).setTextColor(this.getResources().getColor(R.color.colorPrimary));
        dialog.getButton(-1).setTypeface(font);
        dialog.getButton(-2).setTextColor(this.getResources().getColor(R.color.light_gray));
        dialog.getButton(-2).setTypeface(font);
        if(font != null) {
            TextView titleView = (TextView) dialog.findViewById(android.R.id.title);
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            if(titleView != null) {
                titleView.setTypeface(font, 1);
            }

            if(messageView != null) {
                messageView.setTypeface(font);
            }
        }
    }

    /**
     * The order matters: the views are looked up after setContentView, the path is read from the
     * intent before initVideoView uses it, and videoviewinitialization runs before initVideoView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.fast_main_fast_motion1);
        this.timeLineView = findViewById(R.id.timeLineView);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                AVEMainFastMotion1.this.onBackButtonClick(v);
            }
        });
        // The output directory is a package storage subfolder named from two string resources, and
        // it is created if missing, so onDoneClick can write into it.
        this.dirpath = new StorageUtils(this).getPackageStorageDir(this.getResources().getString(R.string.directory_name) + this.getResources().getString(R.string.fast_motion_sub_directory));
        if(!this.dirpath.exists()) {
            this.dirpath.mkdirs();
        }

        this.textViewLeft = this.findViewById(R.id.left_pointer);
        this.textViewRight = this.findViewById(R.id.right_pointer);
        this.videoControlBtn = this.findViewById(R.id.buttonply);
        this.ivScreen = this.findViewById(R.id.ivScreen);
        this.videoSliceSeekBar = this.findViewById(R.id.seek_bar);
        this.done = this.findViewById(R.id.done);
        this.pm = ((PowerManager)this.getSystemService("power"));
        // The wake lock is created here but is held only from onResume to onPause.
        this.wl = this.pm.newWakeLock(6, "My Tag:");
        // Picks up the state handed over by onRetainCustomNonConfigurationInstance after a
        // configuration change.
        Object retainedState = this.getLastCustomNonConfigurationInstance();
        if(retainedState != null) {
            this.videoPlayerState = ((AVEVideoPlayerState)retainedState);
        }

        this.videoviewinitialization(savedInstanceState);
        this.seekBar = this.findViewById(R.id.discrete_seekbar);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user moves are acted on; programmatic progress changes do not touch the
                // labels, the export factor or the preview speed.
                if(fromUser) {
                    AVEMainFastMotion1.this.updateText(progress);
                    // The step is compared as a string. Steps 0–9 give speeds from 1.0 to 5.5 in
                    // steps of 0.5. Any other value leaves SPEED and the player rate unchanged but
                    // is still logged.
                    AVEMainFastMotion1.this.temp = String.valueOf(bar.getProgress());
                    if(AVEMainFastMotion1.this.temp.equalsIgnoreCase("0")) {
                        AVEMainFastMotion1.this.SPEED = 1f;
                        AVEMainFastMotion1.this.exoplayer.setPlaybackParameters(new PlaybackParameters(AVEMainFastMotion1.this.SPEED));
                    }
                    else if(AVEMainFastMotion1.this.temp.equalsIgnoreCase("1")) {
                        AVEMainFastMotion1.this.SPEED = 1.5f;
                        AVEMainFastMotion1.this.exoplayer.setPlaybackParameters(new PlaybackParameters(AVEMainFastMotion1.this.SPEED));
                    }
                    else if(AVEMainFastMotion1.this.temp.equalsIgnoreCase("2")) {
                        AVEMainFastMotion1.this.SPEED = 2f;
                        AVEMainFastMotion1.this.exoplayer.setPlaybackParameters(new PlaybackParameters(AVEMainFastMotion1.this.SPEED));
                    }
                    else if(AVEMainFastMotion1.this.temp.equalsIgnoreCase("3")) {
                        AVEMainFastMotion1.this.SPEED = 2.5f;
                        AVEMainFastMotion1.this.exoplayer.setPlaybackParameters(new PlaybackParameters(AVEMainFastMotion1.this.SPEED));
                    }
                    else if(AVEMainFastMotion1.this.temp.equalsIgnoreCase("4")) {
                        AVEMainFastMotion1.this.SPEED = 3.0f;
                        AVEMainFastMotion1.this.exoplayer.setPlaybackParameters(new PlaybackParameters(AVEMainFastMotion1.this.SPEED));
                    }
                    else if(AVEMainFastMotion1.this.temp.equalsIgnoreCase("5")) {
                        AVEMainFastMotion1.this.SPEED = 3.5f;
                        AVEMainFastMotion1.this.exoplayer.setPlaybackParameters(new PlaybackParameters(AVEMainFastMotion1.this.SPEED));
                    }
                    else if(AVEMainFastMotion1.this.temp.equalsIgnoreCase("6")) {
                        AVEMainFastMotion1.this.SPEED = 4.0f;
                        AVEMainFastMotion1.this.exoplayer.setPlaybackParameters(new PlaybackParameters(AVEMainFastMotion1.this.SPEED));
                    }
                    else if(AVEMainFastMotion1.this.temp.equalsIgnoreCase("7")) {
                        AVEMainFastMotion1.this.SPEED = 4.5f;
                        AVEMainFastMotion1.this.exoplayer.setPlaybackParameters(new PlaybackParameters(AVEMainFastMotion1.this.SPEED));
                    }
                    else if(AVEMainFastMotion1.this.temp.equalsIgnoreCase("8")) {
                        AVEMainFastMotion1.this.SPEED = 5.0f;
                        AVEMainFastMotion1.this.exoplayer.setPlaybackParameters(new PlaybackParameters(AVEMainFastMotion1.this.SPEED));
                    }
                    else if(AVEMainFastMotion1.this.temp.equalsIgnoreCase("9")) {
                        AVEMainFastMotion1.this.SPEED = 5.5f;
                        AVEMainFastMotion1.this.exoplayer.setPlaybackParameters(new PlaybackParameters(AVEMainFastMotion1.this.SPEED));
                    }

                    Log.d("sdkjhvk", "" + AVEMainFastMotion1.this.SPEED);
                }
            }

            public void onStartTrackingTouch(SeekBar bar) {
            }

            public void onStopTrackingTouch(SeekBar bar) {
            }
        });

        this.done.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                AVEMainFastMotion1.this.onDoneClick(v);
            }
        });

        this.txt1 = findViewById(R.id.txt_1);
        this.txt2 =  findViewById(R.id.txt_2);
        this.txt3 =  findViewById(R.id.txt_3);
        this.txt4 =  findViewById(R.id.txt_4);
        this.txt5 =  findViewById(R.id.txt_5);
        this.txt6 =  findViewById(R.id.txt_6);
        this.txt7 =  findViewById(R.id.txt_7);
        this.txt8 =  findViewById(R.id.txt_8);
        this.txt9 =  findViewById(R.id.txt_9);
        this.txt10 =  findViewById(R.id.txt_10);
        this.txt1.setTextColor(-1);
        // The launching intent must carry the VideoPath extra. It feeds the state object, the
        // timeline thumbnails and the player.
        this.path = this.getIntent().getExtras().getString("VideoPath");
        // Reset runs before setFilename, so this session starts with an empty range.
        this.videoPlayerState.reset();
        this.videoPlayerState.setFilename(this.path);
        // Deferred with post, so setVideo runs on a later UI-thread turn instead of during
        // onCreate.
        this.timeLineView.post(new Runnable() {
            @Override
            public void run() {
                timeLineView.setVideo(Uri.parse(path));
            }
        });
        this.initVideoView();
        this.Videodetail(this.path);
        this.Video_PATh = this.getIntent().getExtras().getString("VideoPath");
    }

    /**
     * Releases the wake lock taken in onResume, pauses playback, and records the position in the
     * state that is retained across configuration changes.
     */
    @Override
    protected void onPause() {
        this.wl.release();
        this.playpausevideo(Boolean.valueOf(false));
        this.videoPlayerState.setCurrentTime(((int)this.exoplayer.getCurrentPosition()));
        super.onPause();
    }

    /**
     * Pending runnables and observer messages are removed before the player is released, so none
     * of them runs against the released player afterwards.
     */
    @Override
    protected void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        this.videoStateObserver.removeCallbacksAndMessages(null);
        if(this.exoplayer != null) {
            this.exoplayer.release();
        }

        super.onDestroy();
    }

    /**
     * Acquires the wake lock that onPause releases. If the player was still set to play, a new
     * player is built. seekToLeftRunnable then moves the preview to the start of the range once
     * the player is ready.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.wl.acquire();
        Log.e("onresume", "enter : ");
        if(this.exoplayer != null && this.exoplayer.getPlayWhenReady()) {
            Log.d("pwpwppwwpppqqq", "onresume: " + this.exoplayer.getContentPosition());
            this.initVideoView();
        }

        this.handler.postDelayed(this.seekToLeftRunnable, 0);
    }

    /**
     * The returned object comes back through getLastCustomNonConfigurationInstance in the next
     * onCreate.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return this.videoPlayerState;
    }

    /**
     * A pause is always applied. A play request is honoured only once the player is ready; it then
     * clears the pause and completion flags and starts progressPollRunnable.
     */
    public void playpausevideo(Boolean play) {
        if(!play.booleanValue()) {
            this.exoplayer.setPlayWhenReady(false);
            this.videoControlBtn.setBackgroundResource(R.drawable.ic_play);
            this.videoispause = true;
        }
        else if(this.mediaplayerisready) {
            this.exoplayer.setPlayWhenReady(true);
            this.videoControlBtn.setBackgroundResource(R.drawable.ic_pause);
            this.videoispause = false;
            this.videocomplite = false;
            this.handler.postDelayed(this.progressPollRunnable, 0);
        }
    }

    /**
     * Sets the export factor to 1/(step+1) and lights the first step+1 speed labels while dimming
     * the rest. For example, step 3 gives quality 0.25 with txt1–txt4 lit. A step outside 0–9
     * changes nothing.
     */
    public void updateText(int step) {
        switch(step) {
            case 0: {
                this.quality = 1f;
                this.txt1.setTextColor(-1);
                this.txt2.setTextColor(Color.parseColor("#9290B4"));
                this.txt3.setTextColor(Color.parseColor("#9290B4"));
                this.txt4.setTextColor(Color.parseColor("#9290B4"));
                this.txt5.setTextColor(Color.parseColor("#9290B4"));
                this.txt6.setTextColor(Color.parseColor("#9290B4"));
                this.txt7.setTextColor(Color.parseColor("#9290B4"));
                this.txt8.setTextColor(Color.parseColor("#9290B4"));
                this.txt9.setTextColor(Color.parseColor("#9290B4"));
                this.txt10.setTextColor(Color.parseColor("#9290B4"));
                break;
            }
            case 1: {
                this.quality = 0.5f;
                this.txt1.setTextColor(-1);
                this.txt2.setTextColor(-1);
                this.txt3.setTextColor(Color.parseColor("#9290B4"));
                this.txt4.setTextColor(Color.parseColor("#9290B4"));
                this.txt5.setTextColor(Color.parseColor("#9290B4"));
                this.txt6.setTextColor(Color.parseColor("#9290B4"));
                this.txt7.setTextColor(Color.parseColor("#9290B4"));
                this.txt8.setTextColor(Color.parseColor("#9290B4"));
                this.txt9.setTextColor(Color.parseColor("#9290B4"));
                this.txt10.setTextColor(Color.parseColor("#9290B4"));
                break;
            }
            case 2: {
                this.quality = 0.33333334f;
                this.txt1.setTextColor(-1);
                this.txt2.setTextColor(-1);
                this.txt3.setTextColor(-1);
                this.txt4.setTextColor(Color.parseColor("#9290B4"));
                this.txt5.setTextColor(Color.parseColor("#9290B4"));
                this.txt6.setTextColor(Color.parseColor("#9290B4"));
                this.txt7.setTextColor(Color.parseColor("#9290B4"));
                this.txt8.setTextColor(Color.parseColor("#9290B4"));
                this.txt9.setTextColor(Color.parseColor("#9290B4"));
                this.txt10.setTextColor(Color.parseColor("#9290B4"));
                break;
            }
            case 3: {
                this.quality = 0.25f;
                this.txt1.setTextColor(-1);
                this.txt2.setTextColor(-1);
                this.txt3.setTextColor(-1);
                this.txt4.setTextColor(-1);
                this.txt5.setTextColor(Color.parseColor("#9290B4"));
                this.txt6.setTextColor(Color.parseColor("#9290B4"));
                this.txt7.setTextColor(Color.parseColor("#9290B4"));
                this.txt8.setTextColor(Color.parseColor("#9290B4"));
                this.txt9.setTextColor(Color.parseColor("#9290B4"));
                this.txt10.setTextColor(Color.parseColor("#9290B4"));
                break;
            }
            case 4: {
                this.quality = 0.2f;
                this.txt1.setTextColor(-1);
                this.txt2.setTextColor(-1);
                this.txt3.setTextColor(-1);
                this.txt4.setTextColor(-1);
                this.txt5.setTextColor(-1);
                this.txt6.setTextColor(Color.parseColor("#9290B4"));
                this.txt7.setTextColor(Color.parseColor("#9290B4"));
                this.txt8.setTextColor(Color.parseColor("#9290B4"));
                this.txt9.setTextColor(Color.parseColor("#9290B4"));
                this.txt10.setTextColor(Color.parseColor("#9290B4"));
                break;
            }
            case 5: {
                this.quality = 0.16666667f;
                this.txt1.setTextColor(-1);
                this.txt2.setTextColor(-1);
                this.txt3.setTextColor(-1);
                this.txt4.setTextColor(-1);
                this.txt5.setTextColor(-1);
                this.txt6.setTextColor(-1);
                this.txt7.setTextColor(Color.parseColor("#9290B4"));
                this.txt8.setTextColor(Color.parseColor("#9290B4"));
                this.txt9.setTextColor(Color.parseColor("#9290B4"));
                this.txt10.setTextColor(Color.parseColor("#9290B4"));
                break;
            }
            case 6: {
                this.quality = 0.14285715f;
                this.txt1.setTextColor(-1);
                this.txt2.setTextColor(-1);
                this.txt3.setTextColor(-1);
                this.txt4.setTextColor(-1);
                this.txt5.setTextColor(-1);
                this.txt6.setTextColor(-1);
                this.txt7.setTextColor(-1);
                this.txt8.setTextColor(Color.parseColor("#9290B4"));
                this.txt9.setTextColor(Color.parseColor("#9290B4"));
                this.txt10.setTextColor(Color.parseColor("#9290B4"));
                break;
            }
            case 7: {
                this.quality = 0.125f;
                this.txt1.setTextColor(-1);
                this.txt2.setTextColor(-1);
                this.txt3.setTextColor(-1);
                this.txt4.setTextColor(-1);
                this.txt5.setTextColor(-1);
                this.txt6.setTextColor(-1);
                this.txt7.setTextColor(-1);
                this.txt8.setTextColor(-1);
                this.txt9.setTextColor(Color.parseColor("#9290B4"));
                this.txt10.setTextColor(Color.parseColor("#9290B4"));
                break;
            }
            case 8: {
                this.quality = 0.11111111f;
                this.txt1.setTextColor(-1);
                this.txt2.setTextColor(-1);
                this.txt3.setTextColor(-1);
                this.txt4.setTextColor(-1);
                this.txt5.setTextColor(-1);
                this.txt6.setTextColor(-1);
                this.txt7.setTextColor(-1);
                this.txt8.setTextColor(-1);
                this.txt9.setTextColor(-1);
                this.txt10.setTextColor(Color.parseColor("#9290B4"));
                break;
            }
            case 9: {
                this.quality = 0.1f;
                this.txt1.setTextColor(-1);
                this.txt2.setTextColor(-1);
                this.txt3.setTextColor(-1);
                this.txt4.setTextColor(-1);
                this.txt5.setTextColor(-1);
                this.txt6.setTextColor(-1);
                this.txt7.setTextColor(-1);
                this.txt8.setTextColor(-1);
                this.txt9.setTextColor(-1);
                this.txt10.setTextColor(-1);
                break;
            }
        }
    }

    /**
     * Reacts to player state changes: it re-prepares the source after the idle state, and on ready
     * it sets up the slider and raises mediaplayerisready.
     */
    public class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            boolean haveStartPosition;
            // In the state logged as Idle, the source is rebuilt from the path and prepared again,
            // restoring the saved window and position the same way initVideoView does.
            if(playbackState == 1) {
                Uri.fromFile(new File(AVEMainFastMotion1.this.path));
                ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(AVEMainFastMotion1.this.mediaDataSourceFactory).createMediaSource(Uri.parse(Uri.decode(AVEMainFastMotion1.this.path)));
                if(AVEMainFastMotion1.this.currentWindow != -1) {
                    haveStartPosition = true;
                }
                else {
                    haveStartPosition = false;
                }

                if(haveStartPosition) {
                    AVEMainFastMotion1.this.exoplayer.seekTo(AVEMainFastMotion1.this.currentWindow, AVEMainFastMotion1.this.playbackPosition);
                }

                AVEMainFastMotion1.this.exoplayer.prepare(mediaSource, !haveStartPosition, false);
                Log.d("alkakakakaaka", "onPlayerStateChanged_Idle: " + AVEMainFastMotion1.this.exoplayer.getDuration());
            }
            else if(playbackState == 2) {
                Log.d("alkakakakaaka", "onPlayerStateChanged_buffer: " + AVEMainFastMotion1.this.exoplayer.getDuration());
                Log.d("stageee", "onPlayerStateChanged_buffer: ");
            }
            else if(playbackState == 3) {
                Log.d("alkakakakaaka", "onPlayerStateChanged___state_ready: ");
                AVEMainFastMotion1.this.endTime = AVEMainFastMotion1.getTimeForTrackFormat(((int)AVEMainFastMotion1.this.exoplayer.getDuration()), true);
                AVEMainFastMotion1.this.videoSliceSeekBar.setMaxValue(((int)AVEMainFastMotion1.this.exoplayer.getDuration()));
                // On the first ready, the right handle goes to the full duration and
                // rightProgressState becomes 1. The next check then calls setRightProgress(0) on
                // this and every later ready. seekBarSyncRunnable, which waits for the flag set at
                // the end of this branch, then puts the right handle back at the duration.
                if(AVEMainFastMotion1.this.rightProgressState == 0) {
                    AVEMainFastMotion1.this.videoSliceSeekBar.setRightProgress(((int)AVEMainFastMotion1.this.exoplayer.getDuration()));
                    Log.e("extratsk", "if ready : " + AVEMainFastMotion1.this.exoplayer.getDuration());
                    AVEMainFastMotion1.this.rightProgressState = 1;
                }

                if(AVEMainFastMotion1.this.rightProgressState == 1) {
                    AVEMainFastMotion1.this.videoSliceSeekBar.setRightProgress(0);
                }

                AVEMainFastMotion1.this.exoplayer.seekTo(AVEMainFastMotion1.this.exoplayer.getCurrentPosition());
                // The flag is set last, so pollers that see it find the slider maximum already in
                // place.
                AVEMainFastMotion1.this.mediaplayerisready = true;
            }
            else if(playbackState == 4) {
                AVEMainFastMotion1.this.exoplayer.setPlayWhenReady(false);
                AVEMainFastMotion1.this.videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                AVEMainFastMotion1.this.exoplayer.seekTo(((long)AVEMainFastMotion1.this.videoSliceSeekBar.getLeftProgress()));
            }
        }
    }

    /**
     * Drives the slider's status thumb while playing and stops playback at the right handle. The
     * alreadyStarted flag keeps at most one message chain pending at a time.
     */
    public class StateObserver extends Handler {
        private boolean alreadyStarted;
        private Runnable observerWork;

        /**
         * Sends the first observation message as soon as the activity's fields are built.
         */
        private StateObserver() {
            super();
            this.alreadyStarted = false;
            startVideoProgressObserving();
            new Runnable() {
                public void run() {
                    AVEMainFastMotion1.StateObserver.this.startVideoProgressObserving();
                }
            };

        }

        @Override
        public void handleMessage(Message message) {
            // Clearing alreadyStarted on each message lets startVideoProgressObserving start a new
            // chain later. While playback continues, repeats go through observerWork instead of
            // messages.
            this.alreadyStarted = false;
            AVEMainFastMotion1.this.videoSliceSeekBar.videoPlayingProgress(((int)exoplayer.getCurrentPosition()));
            // Reschedules every 50 ms while playing before the right handle, so a 10 s range gets
            // about 200 thumb updates.
            if(exoplayer.getPlayWhenReady() && exoplayer.getCurrentPosition() < ((long)AVEMainFastMotion1.this.videoSliceSeekBar.getRightProgress())) {
                this.postDelayed(this.observerWork, 50);
            }
            else {
                // Once the end is reached or playback stopped, it pauses if still playing and
                // shows the control button. It then unlocks the slice and hides the status thumb.
                if(exoplayer.getPlayWhenReady()) {
                    AVEMainFastMotion1.this.playpausevideo(Boolean.valueOf(false));
                    AVEMainFastMotion1.this.videoControlBtn.setVisibility(View.VISIBLE);
                }

                AVEMainFastMotion1.this.videoSliceSeekBar.setSliceBlocked(false);
                AVEMainFastMotion1.this.videoSliceSeekBar.removeVideoStatusThumb();
            }
        }

        /**
         * A call while a chain is already pending does nothing, so repeated starts do not run two
         * loops side by side.
         */
        public void startVideoProgressObserving() {
            if(!this.alreadyStarted) {
                this.alreadyStarted = true;
                this.sendEmptyMessage(0);
            }
        }
    }

}
