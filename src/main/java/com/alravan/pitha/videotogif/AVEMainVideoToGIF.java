/*
 * Lets the user mark a span of a local video with a two-thumb slice seek bar, preview it in
 * ExoPlayer, pick an output size and frame rate, and convert that span to a GIF with FFmpegKit
 * before opening a GIF preview screen. onCreate reads the "VideoPath" extra, builds the player
 * through initVideoView and checks the file in Videodetail. PlayerEventListener sets
 * mediaplayerisready on STATE_READY, and the posted runnables keep re-posting themselves until
 * that flag is true. Seek bar moves are copied into videoPlayerState, which saveVideoToGif reads
 * to build the ffmpeg command. The output path lives in the static AVEUtils.scaryMoviePath, which
 * the command and the completion callback share.
 */
package com.alravan.pitha.videotogif;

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
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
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
import com.alravan.pitha.fastmotion.AVEMainFastMotion1;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;
import com.alravan.pitha.videotogif.util.AVEUtils;
import com.alravan.pitha.videotomp3.model.AVEVideoPlayerState;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class AVEMainVideoToGIF extends AppCompatActivity {
    /**
     * Bundle keys read in videoviewinitialization to restore whether to play, the window index and
     * the playback position.
     */
    private static final String KEY_PLAY_WHEN_READY = "play_when_ready";
    private static final String KEY_POSITION = "position";
    private static final String KEY_WINDOW = "window";
    /**
     * Target width handed to ffmpeg as scale=dpi:-1, where -1 keeps the aspect ratio. It is set
     * from the first three characters of the chosen quality label, so "480p" gives 480, and it
     * stays 0 until the quality spinner reports a selection.
     */
    private int dpi;
    /**
     * Output frame rate for ffmpeg's -r option, parsed from the first two characters of a rateList
     * label, so "30fps" gives 30. It is 0 until the rate spinner reports a selection.
     */
    private int fps;
    TileView timeLineView;
    TextView progressText;
    private ImageView ivScreen;
    String logTag = "adsLog";
    String startTimeText = "00";
    String stopTimeText;
    Dialog progressDialog;
    Boolean falseFlag = false;
    private TextView textViewLeft, textViewRight;
    private TextView trim_pointer;
    private AnimationDrawable Anim;
    private HighLightArrayAdapter adapterRate;
    /**
     * 0 until the first STATE_READY in PlayerEventListener, which sets it to 1.
     */
    int rightProgressState = 0;
    private String[] qualityList;
    private TrackGroupArray lastSeenTrackGroupArray;
    private boolean shouldAutoPlay;
    private LinearLayout done;
    private DefaultTrackSelector trackSelector;
    private Spinner spinnerQuality, spinnerRate;
    private HighLightArrayAdapter adapterQuality;
    private String Video_PATh;
    private boolean playWhenReady;
    private int currentWindow;
    private long playbackPosition;
    private BandwidthMeter bandwidthMeter;
    private Timeline.Window window;
    private PlayerView playerView;
    private View videoControlBtn;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private AVEVideoSliceSeekBar videoSliceSeekBar;
    private LinearLayout trimButton;
    /**
     * Created during construction, so it posts to the main thread's looper; every runnable below
     * is posted here.
     */
    Handler handler = new Handler();
    /**
     * Waits for the player to become ready, then puts the right thumb at the full duration and the
     * left thumb at the current position. initVideoView posts it once per player build.
     */
    Runnable durationPoller = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // getDuration only carries the real length once the media is prepared, which
                    // mediaplayerisready marks.
                    if (mediaplayerisready) {
                        Log.e("runnablethread", "if : ");
                        Log.e("runnablethread", "exoplayer.getDuration() : " + exoplayer.getDuration());
                        Log.e("runnablethread", "exoplayer.getCurrentPosition() : " + exoplayer.getCurrentPosition());

                        videoSliceSeekBar.setRightProgress((int) exoplayer.getDuration());

                        videoSliceSeekBar.setLeftProgress((int) exoplayer.getCurrentPosition());

                    } else {
                        Log.e("runnablethread", "else : ");
                        // Not ready yet, so it re-posts with no delay and retries on every pass of
                        // the main queue until STATE_READY arrives.
                        handler.postDelayed(durationPoller, 0);
                    }

                }
            });

        }
    };
    private boolean videoispause = false;
    /**
     * Re-posts itself with no delay for as long as videoispause is false. playpausevideo(true)
     * starts it, and playpausevideo(false) ends the loop by setting the flag.
     */
    Runnable playbackTicker = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (!videoispause) {
                        handler.postDelayed(playbackTicker, 0);
                    }
                }
            });
        }
    };
    /**
     * Built in initVideoView, which releases any previous instance first; released again in
     * onDestroy.
     */
    private ExoPlayer exoplayer;
    private boolean videocomplite = false;
    private long duration;
    /**
     * Holds the filename and the start and stop of the chosen span in milliseconds, as written by
     * onSeekBarValueChanged. It is handed back through onRetainCustomNonConfigurationInstance and
     * picked up in onCreate, so it survives a configuration change.
     */
    private AVEVideoPlayerState videoPlayerState = new AVEVideoPlayerState();
    private int VID_REQ_CODE = 1010;
    private String PROGPER = "0";
    /**
     * Video file path taken from the "VideoPath" intent extra in onCreate. The metadata reads and
     * the player source all use it.
     */
    private String path = null;
    /**
     * Highest conversion percentage shown so far; the log callback only ever moves it upward.
     */
    private float prog = 0;
    private float SPEED;
    private float quality = 1;
    /**
     * Set true by PlayerEventListener on STATE_READY. durationPoller and seekToLeftRunnable wait
     * for it, and playpausevideo(true) is ignored while it is false.
     */
    private boolean mediaplayerisready = false;
    /**
     * Created as a field, and its constructor queues the first progress message at once. That
     * message reads exoplayer and videoSliceSeekBar, so onCreate must set both before the main
     * looper handles it.
     */
    private AVEMainVideoToGIF.StateObserver videoStateObserver = new AVEMainVideoToGIF.StateObserver();
    /**
     * Posted from onResume. Once the player is ready, it moves the playback thumb and the player
     * to the span's left bound and starts the progress observer. Until then it re-posts itself
     * with no delay.
     */
    Runnable seekToLeftRunnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mediaplayerisready) {
                        videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());
                        exoplayer.seekTo(videoSliceSeekBar.getLeftProgress());
                        videoStateObserver.startVideoProgressObserving();
                    } else {
                        Log.e("runnablethread", "else : ");
                        handler.postDelayed(seekToLeftRunnable, 0);
                    }
                }
            });
        }
    };
    private Context mContext = this;
    private DataSource.Factory mediaDataSourceFactory;
    /**
     * Span length in whole seconds, truncated: a span from 2000 to 12500 ms gives 10. The log
     * callback multiplies it by 1000 to get the total time used for the percentage.
     */
    private int LENGHT;
    private String temp;
    private String SAVEPATH;
    /**
     * Output folder under the package storage directory; onCreate creates it if it is missing.
     */
    private File dirpath;


    /**
     * Reads the file's duration with MediaMetadataRetriever. A duration of "0" shows a dialog that
     * cannot be cancelled and whose OK button finishes the activity. Otherwise the value is stored
     * in this.duration in milliseconds. It then reads the video height and width and walks the
     * tracks with a MediaExtractor, reading the frame rate of video tracks when present.
     */
    private void Videodetail(String path) {
        try {

            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                Log.d("check__aaaa", "Videodetail: " + Uri.fromFile(new File(path.toString())));
                // A failure here is only logged, so the extractMetadata calls below still run on
                // the retriever.
                mediaMetadataRetriever.setDataSource(this, Uri.fromFile(new File(path)));

            } catch (Exception e) {
                Log.d("check__aaaa", "Videodetail_exxx: " + e.getMessage());
            }

            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            int i;
            if (duration.equalsIgnoreCase("0")) {

                AlertDialog.Builder builder = new AlertDialog.Builder((this));
                builder.setMessage("Check Video is Not Supported").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int id) {

                        finish();


                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                // Stops here so the unsupported file is not parsed further; the dialog's OK closes
                // the screen.
                return;
            }

            // Parsed as milliseconds. A non-numeric value throws NumberFormatException, which the
            // outer catch passes on to the caller.
            this.duration = Long.parseLong(duration);
            String VideoHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String VideoWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(path);
                int numTracks = extractor.getTrackCount();
                for (i = 0; i < numTracks; ++i) {

                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith("video/")) {
                        if (format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                            format.getInteger(MediaFormat.KEY_FRAME_RATE);
                        }


                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Released in finally, so the extractor is freed whether or not setDataSource
                // threw.
                extractor.release();
            }

        } catch (Throwable th) {
            // Rethrows unchanged, so any failure reaches the caller.
            throw th;
        }

    }

    /**
     * Formats milliseconds as hours:minutes:seconds. displayMilliSec only turns on zero-padding of
     * hours and minutes, and sub-second time is dropped by integer division. For 75500 ms with
     * padding: hours 0, minutes 1, seconds (75500 - 60000) / 1000 = 15, giving "00:01:15".
     */
    public static String getTimeForTrackFormat(int timeInMilliSec, boolean displayMilliSec) {


        int hours = timeInMilliSec / (1000 * 60 * 60);
        // Total minutes, not minutes within the hour; the % 60 below reduces it for display.
        int minutes = timeInMilliSec / (1000 * 60);
        int seconds = (timeInMilliSec - (minutes * 60 * 1000)) / 1000;

        String timeString = "";
        if (hours < 10 && displayMilliSec) {
            timeString += "0";
        }
        timeString += hours + ":";
        if (minutes < 10 && displayMilliSec) {
            timeString += "0";
        }
        timeString += (minutes % 60) + ":";
        if (seconds < 10) {
            timeString += "0";
        }
        timeString += seconds;
        return timeString;
    }

    /**
     * Wires both spinners to their labels. Listeners are attached before the adapters and initial
     * selections, so the selection callbacks set dpi and fps. qualityList must already be built,
     * which is why initVideoView calls setVideoParamters first.
     */
    private void initSpinners() {
        spinnerQuality = (Spinner) findViewById(R.id.spinner_quality);
        spinnerRate = (Spinner) findViewById(R.id.spinner_rate);


        spinnerQuality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                adapterQuality.setSelection(position);
                String resoultion = qualityList[position];
                // Every quality label has a three-digit number before "p", so "240p" yields 240.
                String selectedItem = resoultion.substring(0, 3);
                dpi = Integer.valueOf(selectedItem);
                Log.d("jkvfdkvdfv", qualityList[position] + "------>" + dpi);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerRate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                adapterRate.setSelection(position);
                String rate = rateList[position];
                // Every rate label starts with a two-digit number, so "50fps" yields 50.
                String selectedItem = rate.substring(0, 2);
                fps = Integer.valueOf(selectedItem);
                Log.d("jkvfdkvdfv", rateList[position] + "------>" + fps);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        adapterQuality = new HighLightArrayAdapter(this, R.layout.gif_spinner_item, qualityList);
        adapterQuality.setDropDownViewResource(R.layout.gif_spinner_dropdown_item);
        adapterRate = new HighLightArrayAdapter(this, R.layout.gif_spinner_item, rateList);
        adapterRate.setDropDownViewResource(R.layout.gif_spinner_dropdown_item);
        spinnerQuality.setAdapter(adapterQuality);
        // The default quality is the third entry when there are at least three, such as "480p" in
        // the list for a source of 720 px or taller. Otherwise it is the second, "120p" in the
        // two-entry list.
        if (qualityList.length >= 3)
            spinnerQuality.setSelection(2);
        else
            spinnerQuality.setSelection(1);

        spinnerRate.setAdapter(adapterRate);
        // Index 2 of rateList is "30fps", so the default rate is 30.
        spinnerRate.setSelection(2);

    }


    /**
     * Each label starts with the two-digit frame rate that the rate listener parses.
     */
    private String[] rateList = {"10fps", "20fps", "30fps", "40fps", "50fps", "60fps"};
    /**
     * Builds a fresh player and wires the screen to it. It needs path and mediaDataSourceFactory,
     * which onCreate sets before the first call. The old player is released before being replaced,
     * and the source is a progressive file source over the decoded path. The saved window and
     * position are applied before prepare, whose resetPosition argument is false when a start
     * position is kept. It ends by posting durationPoller, hooking the seek bar and play button,
     * building qualityList and then the spinners.
     */
    private void initVideoView() {
        playerView = findViewById(R.id.videoView);
        playerView.setUseController(false);
        playerView.requestFocus();
        Uri videoURI = Uri.fromFile(new File(path));
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        lastSeenTrackGroupArray = null;
        if (exoplayer != null) {
            exoplayer.release();
        }
        exoplayer = new SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build();
        playerView.setPlayer(exoplayer);
        Uri uri = Uri.parse(Uri.decode(path));
        uri.toString().replaceAll("%20", " ");
        MediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
        exoplayer.addListener(new PlayerEventListener());
        boolean haveStartPosition = currentWindow != C.INDEX_UNSET;
        if (haveStartPosition) {
            exoplayer.seekTo(currentWindow, playbackPosition);
        }
        exoplayer.prepare(mediaSource, !haveStartPosition, false);
        handler.postDelayed(durationPoller, 0);
        Log.d("chek_duration___aaa", "initializePlayer: ");
        Log.d("chek_duration___aaa", "initializePlayer: " + exoplayer.getDuration());
        videoSliceSeekBar.setSeekBarChangeListener(this::onSeekBarValueChanged);

        videoControlBtn.setOnClickListener(this::onVideoControlClick);
        setVideoParamters();
        initSpinners();
    }

    /**
     * Toggles playback. When playing, it pauses at the current position and unblocks span editing.
     * When paused, it resumes from the current position, or restarts from the left bound if
     * playback is at or past the right bound: with left 2000, right 8000 and position 8050 it
     * seeks to 2000. It then plays and starts the progress observer. Each call also re-reads the
     * file duration into the seek bar maximum and runs Videodetail again.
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
            if (exoplayer.getCurrentPosition() >= videoSliceSeekBar.getRightProgress()) {
                Log.e("extratsk____", "ontouch else if : " + videoSliceSeekBar.getLeftProgress());
                videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());
                exoplayer.seekTo(videoSliceSeekBar.getLeftProgress());
            } else {
                Log.e("extratsk", "ontouch else else: ");
                Log.e("extratsk____", "ontouch else if : " + videoSliceSeekBar.getLeftProgress());
                videoSliceSeekBar.videoPlayingProgress((int) exoplayer.getCurrentPosition());
                exoplayer.seekTo(exoplayer.getCurrentPosition());
            }
            // playpausevideo ignores this until the player has reached STATE_READY.
            playpausevideo(true);
            videoStateObserver.startVideoProgressObserving();
        }
        duration = videoduration(path);
        Log.d("play_pasue_duratiom", "performVideoViewClick: " + duration);
        // Keeps the seek bar range matched to the file's length as read from its metadata.
        videoSliceSeekBar.setMaxValue((int) duration);
        Videodetail(path);
    }

    /**
     * Builds qualityList from the source height. The list starts at the largest step not above
     * that height, so a 500 px tall video offers 480p and smaller. Sources shorter than 160 px
     * still get the 160p and 120p steps.
     */
    private void setVideoParamters() {

        MediaMetadataRetriever m = new MediaMetadataRetriever();
        m.setDataSource(path);
        Integer.valueOf(m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int Resolution = Integer.valueOf(m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        Integer.valueOf(m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        if (Resolution >= 720) {
            qualityList = new String[]{"720p", "640p", "480p", "320p", "240p", "160p", "120p"};
        } else if (Resolution >= 640) {
            qualityList = new String[]{"640p", "480p", "320p", "240p", "160p", "120p"};
        } else if (Resolution >= 480) {
            qualityList = new String[]{"480p", "320p", "240p", "160p", "120p"};
        } else if (Resolution >= 320) {
            qualityList = new String[]{"320p", "240p", "160p", "120p"};
        } else if (Resolution >= 240) {
            qualityList = new String[]{"240p", "160p", "120p"};
        } else {
            qualityList = new String[]{"160p", "120p"};
        }
    }

    /**
     * Returns the file duration in milliseconds. A setDataSource failure is swallowed, and the
     * metadata string is trimmed before parsing.
     */
    private long videoduration(String videoPath1) {
        long timeInmillisec = 0;
        MediaMetadataRetriever retriver = new MediaMetadataRetriever();
        try {
            retriver.setDataSource(videoPath1);
        } catch (Exception e) {
        }
        String duration1 =
                retriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        Log.d("duration__", "videoduration: " + duration1.trim());
        timeInmillisec = Long.parseLong(duration1.trim());
        return timeInmillisec;
    }

    /**
     * Restores play state from the Bundle. On a fresh start it uses window 0 and position 0 with
     * autoplay on. It must run before initVideoView, which needs the data source factory created
     * here.
     */
    private void videoviewinitialization(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            playWhenReady = true;
            currentWindow = 0; playbackPosition = 0;
        } else {
            playWhenReady = savedInstanceState.getBoolean(KEY_PLAY_WHEN_READY);
            currentWindow = savedInstanceState.getInt(KEY_WINDOW);
            playbackPosition = savedInstanceState.getLong(KEY_POSITION);
        }
        shouldAutoPlay = true;

        bandwidthMeter = new DefaultBandwidthMeter();
        mediaDataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, getPackageName()));
        window = new Timeline.Window();
    }

    /**
     * Asks the system media scanner to index the file so it shows up in gallery apps.
     */
    public void RefreshGallery(String path1) {

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(path1);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Seek bar listener. The player jumps to the left bound only when thumb 1 is being dragged, so
     * the preview shows the new start frame. It refreshes the three time labels and writes both
     * bounds into videoPlayerState, which saveVideoToGif later uses. For left 2000 and right 9500
     * the labels read "00:00:02", "00:00:09" and a length of "00:00:07".
     */
    public void onSeekBarValueChanged(int leftThumb, int rightThumb) {
        if (videoSliceSeekBar.getSelectedThumb() == 1) {
            exoplayer.seekTo(videoSliceSeekBar.getLeftProgress());
        }
        textViewLeft.setText(getTimeForTrackFormat(leftThumb, true));
        textViewRight.setText(getTimeForTrackFormat(rightThumb, true));

        trim_pointer.setText(getTimeForTrackFormat(rightThumb - leftThumb, true));
        startTimeText = getTimeForTrackFormat(leftThumb, true);
        videoPlayerState.setStart(leftThumb);
        stopTimeText = getTimeForTrackFormat(rightThumb, true);
        videoPlayerState.setStop(rightThumb);
    }

    /**
     * Sets the button icon to the opposite of the current play state first, then lets
     * performVideoViewClick do the actual toggle.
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
     * Calls the superclass directly; calling this class's onBackPressed would open the
     * confirmation dialog again.
     */
    public void onDiscardConfirmed(DialogInterface dialog, int i) {
        super.onBackPressed();
    }

    /**
     * Asks for confirmation before leaving. Buttons and text are styled only after show(), because
     * the dialog's buttons and views exist only once it is shown. Title and message fonts are set
     * only when the font resource loaded.
     */
    @Override
    public void onBackPressed() {
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AVEMainVideoToGIF.this);
        alertDialogBuilder.setTitle("Alert");
        alertDialogBuilder
                .setMessage("Do you want to discard changes?")
                .setPositiveButton("Discard", this::onDiscardConfirmed)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        Typeface face = ResourcesCompat.getFont(getApplicationContext(), R.font.poppins_medium_0);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(face);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.light_gray));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(face);
        if (face != null) {
            TextView dividerView = (TextView) alertDialog.findViewById(
                    android.R.id.title);
            TextView dividerView2 = (TextView) alertDialog.findViewById(
                    android.R.id.message);
            if (dividerView != null) {
                dividerView.setTypeface(face, Typeface.BOLD);
            }
            if (dividerView2 != null) {
                dividerView2.setTypeface(face);
            }
        }


    }


    /**
     * Order matters here. Views are looked up first, then the retained state and Bundle are
     * restored, the path is read and the output file name is chosen. Only after that is the player
     * built and the file checked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_main_video_to_gif);
        timeLineView = findViewById(R.id.timeLineView);
        setSupportActionBar(findViewById(R.id.toolbar_video_to_gif));
        findViewById(R.id.back_video_to_gif).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        trim_pointer = findViewById(R.id.trim_pointer);
        textViewLeft = findViewById(R.id.left_pointer);
        textViewRight = findViewById(R.id.right_pointer);
        videoControlBtn = findViewById(R.id.buttonply);
        ivScreen = findViewById(R.id.ivScreen);
        videoSliceSeekBar = findViewById(R.id.seek_bar);
        trimButton = findViewById(R.id.imageViewdone);
        trimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                saveVideoToGif();
            }
        });
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Acquired in onResume and released in onPause.
        wakeLock = this.powerManager.newWakeLock(6, "My Tag:");

        // Returns the videoPlayerState handed out by onRetainCustomNonConfigurationInstance when
        // the activity is recreated after a configuration change.
        Object savedData = getLastCustomNonConfigurationInstance();
        if (savedData != null) {
            videoPlayerState = (AVEVideoPlayerState) savedData;
        }

        videoviewinitialization(savedInstanceState);
        // path must be set here, before initVideoView and Videodetail below read it.
        path = this.getIntent().getExtras().getString("VideoPath");

        StorageUtils storageUtils = new StorageUtils(AVEMainVideoToGIF.this);
        dirpath = storageUtils.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.gif_sub_directory));

        if (dirpath.exists() == false) {
            dirpath.mkdirs();
        }
        // The name carries the current time in milliseconds, so each creation of this screen gets
        // a new file. Later conversions from the same screen reuse that name, and ffmpeg's -y lets
        // them overwrite it. The path is kept in a static field that the ffmpeg command and
        // completion callback read.
        AVEUtils.scaryMoviePath = dirpath.getAbsolutePath() + "/" + "Gif" + System.currentTimeMillis() + ".gif";
        videoPlayerState.reset();
        videoPlayerState.setFilename(path);
        // Posted to the view's queue so setVideo runs after onCreate returns.
        timeLineView.post(new Runnable() {
            @Override
            public void run() {
                timeLineView.setVideo(Uri.parse(path));
            }
        });
        initVideoView();

        Videodetail(path);
        Video_PATh = this.getIntent().getExtras().getString("VideoPath");
    }


    /**
     * Releases the lock taken in onResume, pauses playback and stores the current position in
     * videoPlayerState.
     */
    @Override
    protected void onPause() {
        wakeLock.release();
        playpausevideo(false);
        videoPlayerState.setCurrentTime((int) exoplayer.getCurrentPosition());
        super.onPause();
    }

    /**
     * Takes the wake lock and rebuilds the player only if it was set to play. It then posts
     * seekToLeftRunnable so the position returns to the span's left bound once the player is
     * ready.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wakeLock.acquire();
        Log.e("onresume", "enter : ");
        if (exoplayer != null && exoplayer.getPlayWhenReady()) {
            Log.d("pwpwppwwpppqqq", "onresume: " + exoplayer.getContentPosition());
            initVideoView();
        }
        handler.postDelayed(seekToLeftRunnable, 0);
    }


    @Override
    protected void onDestroy() {
        if (exoplayer != null) {
            exoplayer.release();
        }
        super.onDestroy();
    }

    /**
     * Hands videoPlayerState to the next instance across a configuration change; onCreate reads it
     * back.
     */
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return videoPlayerState;
    }


    /**
     * Pausing always takes effect. Playing takes effect only when the player is ready; otherwise
     * the call does nothing. Playing also clears videocomplite and starts playbackTicker.
     */
    public void playpausevideo(Boolean istrue) {
        if (!istrue) {
            exoplayer.setPlayWhenReady(false);
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);
            videoispause = true;

        } else if (mediaplayerisready) {
            exoplayer.setPlayWhenReady(true);
            videoControlBtn.setBackgroundResource(R.drawable.ic_pause);
            videoispause = false;
            videocomplite = false;
            handler.postDelayed(playbackTicker, 0);


        }
    }


    /**
     * Converts the selected span to a GIF. Spans longer than 30 seconds are refused with a toast:
     * left 1000 and right 32000 gives 31000 ms and is refused, while right 31000 gives exactly
     * 30000 and is allowed. Playback is stopped. If videoPlayerState is valid, the ffmpeg command
     * is built and run asynchronously behind a progress dialog. Exceptions during setup are logged
     * and the screen stays as it is.
     */
    @SuppressLint("ResourceType")
    public void saveVideoToGif() {

        try {
            int left_progress = videoSliceSeekBar.getLeftProgress();
            int right_progress = videoSliceSeekBar.getRightProgress();
            Log.e("CheckDuration", "left -- " + left_progress + "  Right -- " + right_progress);
            if ((right_progress - left_progress) > 30 * 1000) {
                Toast.makeText(getApplicationContext(), "max duration 30 seconds", Toast.LENGTH_SHORT).show();
            } else {
                if (exoplayer != null) {
                    if (exoplayer.isPlaying()) {
                        exoplayer.stop();
                        videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                    }
                }
                if (videoPlayerState.isValid()) {
                    // Whole seconds, used only to scale the progress percentage.
                    LENGHT = (int) ((videoPlayerState.getStop() - videoPlayerState.getStart()) / 1000);
                    // Start and length both reach ffmpeg in whole seconds, so fractions of a
                    // second are dropped.
                    String start_s = String.valueOf(videoPlayerState.getStart() / 1000);
                    String durations_s = String.valueOf(videoPlayerState.getDuration() / 1000);
                    String filename_s = videoPlayerState.getFilename();

                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(videoPlayerState.getFilename());
                    String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

                    // -y overwrites an existing file, -ss before -i seeks the input, and -t limits
                    // the length. -f gif sets the output format. The scale filter takes the width
                    // from dpi and keeps the aspect ratio with lanczos resampling, and -r sets the
                    // output frame rate from fps.
                    String[] cmd = {"-y", "-ss", start_s, "-t", durations_s, "-i", filename_s, "-f", "gif", "-vf", "scale=" + dpi + ":-1:flags=lanczos", "-r", "" + fps, "-preset", "ultrafast", AVEUtils.scaryMoviePath};
                    progressDialog = new Dialog(mContext);
                    progressDialog.setContentView(R.layout.progress_bg_check);
                    // Not cancelable, so the dialog stays up until a completion branch dismisses
                    // it.
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    progressText = progressDialog.findViewById(R.id.progress_text);
                    progressText.setText("Converting to GIF ...");
                    Glide.with(mContext).load(R.raw.progress_loader).into((ImageView) progressDialog.findViewById(R.id.loading_progress));
                    progressDialog.show();
                    Log.e("TestFileLogCheckFFMPEG", "cmd as list" + Arrays.asList(cmd));

                    // Completion callback. On success it dismisses the dialog, has the media
                    // scanner index the GIF and opens AVEActivityPreviewGIF with the output path.
                    // On cancel or failure it deletes any partial file and dismisses the dialog,
                    // and failure also shows a toast through runOnUiThread.
                    FFmpegKit.executeAsync(cmd, new ExecuteCallback() {

                        @Override
                        public void apply(Session session) {

                            session.getState();

                            ReturnCode returnCode = (ReturnCode) session.getReturnCode();

                            if (returnCode.isSuccess()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                RefreshGallery(AVEUtils.scaryMoviePath);
                                Intent intent = new Intent(mContext, AVEActivityPreviewGIF.class);
                                intent.putExtra("VideoPath", AVEUtils.scaryMoviePath);
                                intent.putExtra("isfrommain", true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            } else if (returnCode.isCancel()) {

                                File file = new File(AVEUtils.scaryMoviePath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } else {
                                File file = new File(AVEUtils.scaryMoviePath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                runOnUiThread(() -> Toast.makeText(mContext, "Something went wrong!", Toast.LENGTH_SHORT).show());

                            }
                            // These two log lines run after every outcome, success included.
                            Log.e("error", "something went wrong");
                            Log.e("error", "error:-" + session.getLogsAsString());

                        }
                    }, new LogCallback() {
                        @Override
                        public void apply(com.arthenica.ffmpegkit.Log log) {

                            Log.e("TAG", "apply: log" + log);
                            // The total time is passed in milliseconds, so LENGHT 10 gives 10000.
                            float curr_prog = com.alravan.pitha.Util.calculateProgress(log.getMessage(), LENGHT * 1000);

                            // Only a higher value updates the label, so the shown percentage never
                            // goes down; the text change is posted to the UI thread.
                            if (prog < curr_prog) {
                                prog = curr_prog;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressText.setText("Converting to GIF ... " + (int) prog + " %");
                                    }
                                });
                            }

                        }
                    }, new StatisticsCallback() {
                        @Override
                        public void apply(Statistics statistics) {
                            // Statistics are only logged.
                            Log.e("TAG", "apply: statistics" + statistics);

                        }
                    });

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, "saveVideoToGif: " + e);
        }
    }


    // Moves the playback thumb every 50 ms until playback pauses or passes the right bound.
    public class StateObserver extends Handler {

        /**
         * Re-enters startVideoProgressObserving, so each 50 ms tick passes through the
         * alreadyStarted guard.
         */
        private Runnable observerWork;

        /**
         * True while a progress message is queued; keeps repeated start calls from queuing a
         * second loop.
         */
        private boolean alreadyStarted = false;

        /**
         * The first message is queued before observerWork is assigned. This works because
         * sendEmptyMessage only queues, so handleMessage runs later on the looper.
         */
        private StateObserver() {
            startVideoProgressObserving();

            observerWork = new Runnable() {
                @Override
                public void run() {
                    startVideoProgressObserving();
                }
            };
        }

        /**
         * One tick: clears the guard, moves the playback thumb to the player position, then stops
         * if playback is paused or at or past the right bound; otherwise it schedules the next
         * tick. With right bound 8000 and position 8020 it pauses playback, shows the play button,
         * unblocks span editing and removes the status thumb.
         */
        @Override
        public void handleMessage(Message msg) {
            alreadyStarted = false;
            videoSliceSeekBar.videoPlayingProgress((int) exoplayer.getCurrentPosition());

            if (!exoplayer.getPlayWhenReady() || exoplayer.getCurrentPosition() >= videoSliceSeekBar.getRightProgress()) {
                if (exoplayer.getPlayWhenReady()) {
                    playpausevideo(false);
                    videoControlBtn.setVisibility(View.VISIBLE);

                }
                videoSliceSeekBar.setSliceBlocked(false);
                videoSliceSeekBar.removeVideoStatusThumb();
                return;
            }
            postDelayed(observerWork, 50);
        }

        /**
         * Sends message 0 unless one is already pending.
         */
        public void startVideoProgressObserving() {
            if (!alreadyStarted) {
                alreadyStarted = true;
                sendEmptyMessage(0);
            }
        }
    }


    public class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // An idle player, for example after stop() in saveVideoToGif, is given a fresh source
            // and prepared again at the saved window and position.
            if (playbackState == Player.STATE_IDLE) {
                Uri videoURI = Uri.fromFile(new File(path));
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory)
                        .createMediaSource(Uri.parse(Uri.decode(path)));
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
                if (rightProgressState == 0) {
                    videoSliceSeekBar.setRightProgress((int) exoplayer.getDuration());
                    Log.e("extratsk", "if ready : " + exoplayer.getDuration());
                    rightProgressState = 1;
                }
                if (rightProgressState == 1) {
                    videoSliceSeekBar.setRightProgress(0);
                }
                exoplayer.seekTo(exoplayer.getCurrentPosition());
                mediaplayerisready = true;
            } else if (playbackState == Player.STATE_ENDED) {
                exoplayer.setPlayWhenReady(false);
                videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                exoplayer.seekTo(videoSliceSeekBar.getLeftProgress());

            }
        }

    }


}
