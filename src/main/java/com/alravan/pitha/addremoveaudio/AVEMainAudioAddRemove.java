/*
 * Lets the user pick a range of a video and either replace its sound with a chosen audio track or
 * strip the sound, then runs FFmpegKit to write a new .mkv and opens a preview of it. onCreate
 * loads the video into the VideoView. onVideoPrepared then wires the range bar and play button and
 * captures the VideoView's own MediaPlayer as videoMedia. Picking music goes through
 * AVESelectMusicActivity and onActivityResult, which builds a second MediaPlayer, mPlayer, and its
 * range bar. The range callbacks and StateObserver, which polls positions every 50 ms, keep the
 * two players in step. The addAudio and removeAudio flags choose which command createVideoListener
 * builds, and videoPlayerState carries the chosen filename, start and stop into it.
 */
package com.alravan.pitha.addremoveaudio;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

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
import com.alravan.pitha.AdAdmob;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.Util;
import com.alravan.pitha.trim.model.AVEVideoPlayerState;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Screen state is held in fields shared by the listeners below, which run on the main thread; the
 * FFmpeg callbacks touch it from outside, using runOnUiThread or handler for the Toast, the
 * progress text and the preview launch.
 */
public class AVEMainAudioAddRemove extends AppCompatActivity {

    private AVEVideoSliceSeekBar videoSliceSeekBar;
    private AVEAudioSliceSeekBar audioSliceSeekbar;

    /**
     * mPlayer plays the chosen audio; it is null until a music pick creates it and again after
     * clearAudioListener releases it. videoMedia is the VideoView's own player, set in
     * onVideoPrepared and used only to mute or unmute the original sound.
     */
    private MediaPlayer mPlayer, videoMedia;
    private TextView textViewRight, textViewLeft, tvStrartAudio1, tvEndAudio1, tvAudTitle;
    private Uri selectedAudio;

    private String outputPath, audioPathName, inputFileName;
    private VideoView videoView;
    private ImageView imgScreen;
    private View videoControlBtn;

    /**
     * Highest progress seen in the FFmpeg log callbacks; it is only ever raised, so the percentage
     * shown in the dialog never goes backwards.
     */
    float progressPercent = 0;

    Dialog progressDialog;
    /**
     * Selected clip length in seconds, for example start 2000 ms and stop 12000 ms give 10.0; it
     * is multiplied back to milliseconds when passed to Util.calculateProgress.
     */
    private float length;
    String logTag = "adsLog";
    TextView progressText;

    Boolean videoPlaying = false;
    /**
     * Holds the filename and the start and stop written by onVideoRangeChanged;
     * createVideoListener builds a command only when isValid() returns true.
     */
    private AVEVideoPlayerState videoPlayerState = new AVEVideoPlayerState();

    /**
     * Stays 0 until a music pick succeeds, then 1, which makes onVideoPrepared restore
     * leftProgress and rightProgress instead of resetting the bar to the full duration.
     */
    private int flag = 0;
    /**
     * Video range in milliseconds, saved by audioSelectListener before the picker opens and
     * reapplied in onActivityResult and onVideoPrepared.
     */
    private int leftProgress;
    private int rightProgress;

    private String path = "";
    private int rotationDegree;
    /**
     * Request code matched in onActivityResult for a returned video filename.
     */
    private int videoRequestCode = 1010;
    private String progressPer = "0";

    /**
     * Editing mode: onRemoveAudioClicked sets removeAudio, a successful music pick sets addAudio,
     * each clearing the other, and clearAudioListener clears both.
     */
    private boolean addAudio, removeAudio = false;
    private FrameLayout adContainerView;

    private Context mContext;

    LinearLayout btnAudioRemove;
    LinearLayout btnAudioSelection;
    private LinearLayout controlsLayout, btnLayout, btnCreateVideo;
    TileView timeLineView;
    private ImageView btnMusicClear;

    /**
     * Created with the activity on the main thread, so openPreviewRunnable posted to it from the
     * FFmpeg callback runs on the main thread.
     */
    private Handler handler = new Handler();

    /**
     * Position saved in onPause only if the video was playing, and sought to in onResume; it is 0
     * before any pause.
     */
    private int currentState = 0;

    /**
     * Mutes the video's own sound and saves the current video range before the music picker opens,
     * so the range can be reapplied when the result comes back. It needs videoMedia, which is set
     * only once onVideoPrepared has run.
     */
    View.OnClickListener audioSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            videoMedia.setVolume(0, 0);
            btnAudioRemove.setSelected(false);

            leftProgress = videoSliceSeekBar.getLeftProgress();
            rightProgress = videoSliceSeekBar.getRightProgress();

            Log.e("Left", "" + leftProgress);
            Log.e("Right", "" + rightProgress);


            // Playback is paused and the button icon reset, so the icon matches the paused video
            // when this screen returns.
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                videoControlBtn.setBackground(getResources().getDrawable(R.drawable.ic_play));
                videoPlaying = false;
            }

            // The chosen track comes back through onActivityResult under RESULT_LOAD_AUDIO.
            Intent intent = new Intent(AVEMainAudioAddRemove.this, AVESelectMusicActivity.class);
            startActivityForResult(intent, RESULT_LOAD_AUDIO);
        }
    };

    /**
     * Returns the screen to the choice between adding and removing audio: both modes are cleared,
     * the original sound is unmuted and the option buttons replace the audio controls.
     */
    View.OnClickListener clearAudioListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            removeAudio = false;
            addAudio = false;
            btnAudioRemove.setSelected(false);
            videoMedia.setVolume(1, 1);

            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
                videoControlBtn.setBackground(getResources().getDrawable(R.drawable.ic_play));
                videoPlaying = false;
            }

            btnAudioSelection.setVisibility(View.VISIBLE);
            btnAudioRemove.setVisibility(View.VISIBLE);
            btnLayout.setVisibility(View.VISIBLE);
            controlsLayout.setVisibility(View.GONE);

            // The path is cleared, and mPlayer is released and nulled, so the null checks
            // elsewhere skip audio sync until another track is picked.
            audioPathName = "";

            if (mPlayer != null) {
                mPlayer.pause();
                mPlayer.release();
                mPlayer = null;
            }
        }
    };

    /**
     * Runs on handler about one second after a successful FFmpeg run and opens the preview screen
     * for the written file.
     */
    Runnable openPreviewRunnable = new Runnable() {
        @SuppressLint("WrongConstant")
        @Override
        public void run() {

            // The success callback may already have dismissed the dialog, so it is dismissed here
            // only if still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Removes any other pending copy of this runnable from the queue.
            AVEMainAudioAddRemove.this.handler.removeCallbacks(openPreviewRunnable);

            Intent intent = new Intent(AVEMainAudioAddRemove.this, AVEAudioAddRemovePreview.class);
            intent.addFlags(67108864 | 268435456);
            // outputPath holds the file FFmpeg just wrote; the preview reads it under the
            // VideoPath key.
            intent.putExtra("VideoPath", outputPath);
            startActivity(intent);
        }
    };

    /**
     * Builds and runs the FFmpeg command for the current mode. addAudio is checked first,
     * removeAudio second, and with neither set only a toast is shown. Both branches follow the
     * same steps: stop playback, derive times from videoPlayerState, make a timestamped output
     * path, show a non-cancelable progress dialog and run FFmpeg asynchronously.
     */
    View.OnClickListener createVideoListener = new View.OnClickListener() {
        @SuppressLint("ResourceType")
        @Override
        public void onClick(View view) {

            if (addAudio) {

                // Playback is stopped only when the click came from btnCreateVideo; mPlayer is
                // released and nulled here, so later playback on this screen has no added audio
                // until another pick.
                if (view == btnCreateVideo) {
                    if (videoView != null && videoView.isPlaying()) {
                        videoView.pause();
                        videoControlBtn.setBackgroundResource(R.drawable.ic_play);
                    }
                    if (mPlayer != null) {
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = null;
                    }
                }

                // When the state is not valid, nothing happens and no message is shown.
                if (videoPlayerState.isValid()) {

                    length = videoPlayerState.getStop() - videoPlayerState.getStart();
                    length = length / 1000;
                    // Start and duration go to FFmpeg in seconds as decimal strings; a start of
                    // 1500 ms becomes "1.5".
                    String startMs = String.valueOf(videoPlayerState.getStart() / 1000f);
                    String durationMs = String.valueOf(videoPlayerState.getDuration() / 1000f);

                    inputFileName = videoPlayerState.getFilename();

                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(videoPlayerState.getFilename());

                    StorageUtils storageUtils = new StorageUtils(AVEMainAudioAddRemove.this);
                    // The output folder is built from two string resources under the app's package
                    // storage and is created if it does not exist yet.
                    outputPath = storageUtils.getPackageStorageDir(getString(R.string.directory_name) + getString(R.string.audio_add_remove_sub_directory)).getAbsolutePath();

                    File f = new File(outputPath);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    // The current time in the name gives each run its own file, and -y in the
                    // command overwrites one that already exists.
                    outputPath = f.getAbsolutePath() + "/AddAudio_" + System.currentTimeMillis() + ".mkv";

                    // Start of the chosen audio range in milliseconds, or 0 without an audio bar;
                    // it is divided by 1000 with integer division, so 2500 ms trims from second 2.
                    int canStart = 0;
                    if (audioSliceSeekbar != null) {
                        canStart = audioSliceSeekbar.getLeftProgress();
                    }

                    // Both rotation branches build the same arguments, so a change to one must be
                    // copied to the other to keep rotated and unrotated videos alike.
                    if (rotationDegree == 90) {
                        // -ss and -t before -i cut the input to the selected range. amovie reads
                        // the chosen audio with loop=0, which repeats it without end; atrim skips
                        // to the audio start and asetpts restarts its timestamps at zero. Only the
                        // video of input 0 and the filtered audio are mapped, and -shortest ends
                        // the output with the video, since the looped audio never runs out.
                        String[] args = {"-y", "-ss", "" + startMs, "-t", "" + durationMs,
                                "-i", "" + inputFileName,
                                "-filter_complex", "amovie=" + escapeFilterPath(audioPathName) + ":loop=0,atrim=start=" + canStart / 1000 + ",asetpts=N/SR/TB[aud]", "-map", "0:v", "-map", "[aud]", "-shortest", "-preset", "ultrafast",
                                outputPath};

                        argsFinal = args;
                    } else {
                        String[] args = {"-y", "-ss", "" + startMs, "-t", "" + durationMs,
                                "-i", "" + inputFileName,
                                "-filter_complex", "amovie=" + escapeFilterPath(audioPathName) + ":loop=0,atrim=start=" + canStart / 1000 + ",asetpts=N/SR/TB[aud]", "-map", "0:v", "-map", "[aud]", "-shortest", "-preset", "ultrafast",
                                outputPath};

                        argsFinal = args;
                    }

                    Log.d("CheckLog->", "" + Arrays.asList(argsFinal));

                    // The dialog cannot be cancelled, so it stays up until one of the callback
                    // branches dismisses it.
                    progressDialog = new Dialog(AVEMainAudioAddRemove.this);
                    progressDialog.setContentView(R.layout.progress_bg_check);
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    progressText = progressDialog.findViewById(R.id.progress_text);
                    progressText.setText("Adding Audio ...");

                    ImageView giffImageView = (ImageView) progressDialog.findViewById(R.id.loading_progress);
                    Glide.with(AVEMainAudioAddRemove.this)
                            .load(R.raw.progress_loader)
                            .into(giffImageView);

                    progressDialog.show();

                    // executeAsync returns at once; the session callback runs when FFmpeg ends,
                    // and the log callback runs for each log line.
                    FFmpegKit.executeAsync(argsFinal, new ExecuteCallback() {
                        @Override
                        public void apply(Session session) {

                            session.getState();
                            ReturnCode returnCode = session.getReturnCode();

                            // On success the dialog is closed, the preview is opened after a one
                            // second delay through handler, and the new file is handed to the
                            // media scanner.
                            if (returnCode.isSuccess()) {

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                handler.postDelayed(openPreviewRunnable, 1000);

                                String VideoPath[] = new String[]{outputPath};
                                String MimeType[] = new String[]{"mkv"};

                                MediaScannerConnection.scanFile(mContext, VideoPath, MimeType, null);
                            } else if (returnCode.isCancel()) {
                                String layoutPath = outputPath;
                                File file = new File(layoutPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } else {
                                // Any other result also deletes the partial output, and then shows
                                // a toast on the UI thread.
                                String layoutPath = outputPath;
                                File file = new File(layoutPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                runOnUiThread(() -> Toast.makeText(AVEMainAudioAddRemove.this, "Something went wrong!", Toast.LENGTH_SHORT).show());
                            }
                        }
                    }, new LogCallback() {
                        @Override
                        public void apply(com.arthenica.ffmpegkit.Log log) {

                            // The clip length is passed in milliseconds; a new value is shown only
                            // if it is higher than the last one.
                            float progressPercentage = Util.calculateProgress(log.getMessage(), length * 1000);

                            if (progressPercent < progressPercentage) {
                                progressPercent = progressPercentage;

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressText.setText("Adding Audio ... " + (int) progressPercent + " %");
                                    }
                                });
                            }
                        }
                    }, new StatisticsCallback() {
                        @Override
                        public void apply(Statistics statistics) {
                        }
                    });

                }

            } else if (removeAudio) {

                // Same playback stop and mPlayer release as in the add branch.
                if (view == btnCreateVideo) {
                    if (videoView != null && videoView.isPlaying()) {
                        videoView.pause();
                        videoControlBtn.setBackgroundResource(R.drawable.ic_play);

                    }
                    if (mPlayer != null) {
                        mPlayer.pause();
                        mPlayer.release();
                        mPlayer = null;
                    }
                }

                if (videoPlayerState.isValid()) {

                    length = videoPlayerState.getStop() - videoPlayerState.getStart();
                    length = length / 1000;
                    String startMs = String.valueOf(videoPlayerState.getStart() / 1000f);
                    String durationMs = String.valueOf(videoPlayerState.getDuration() / 1000f);

                    inputFileName = videoPlayerState.getFilename();

                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(videoPlayerState.getFilename());

                    StorageUtils storageUtils = new StorageUtils(AVEMainAudioAddRemove.this);
                    outputPath = storageUtils.getPackageStorageDir(getString(R.string.directory_name) + getString(R.string.audio_add_remove_sub_directory)).getAbsolutePath();

                    File f = new File(outputPath);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    // Output goes to the same folder as added-audio results, with a RemoveAudio_
                    // prefix and a timestamp.
                    outputPath = f.getAbsolutePath() + "/RemoveAudio_" + System.currentTimeMillis() + ".mkv";

                    int canStart = 0;
                    if (audioSliceSeekbar != null) {
                        canStart = audioSliceSeekbar.getLeftProgress();
                    }

                    // -an drops every audio stream from the trimmed range; with no stream copy the
                    // video is encoded again using the ultrafast preset.
                    if (rotationDegree == 90) {
                        String[] args = {"-y", "-ss", "" + startMs, "-t", "" + durationMs,
                                "-i", inputFileName,
                                "-an", "-preset", "ultrafast",
                                outputPath};

                        argsFinal = args;
                    } else {
                        String[] args = {"-y", "-ss", "" + startMs, "-t", "" + durationMs,
                                "-i", inputFileName,
                                "-an", "-preset", "ultrafast",
                                outputPath};

                        argsFinal = args;
                    }

                    // Same progress dialog and callback handling as the add branch, with removal
                    // wording.
                    progressDialog = new Dialog(AVEMainAudioAddRemove.this);
                    progressDialog.setContentView(R.layout.progress_bg_check);
                    progressDialog.setCancelable(false);
                    progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    progressText = progressDialog.findViewById(R.id.progress_text);
                    progressText.setText("Removing Audio ...");

                    ImageView giffImageView = (ImageView) progressDialog.findViewById(R.id.loading_progress);
                    Glide.with(AVEMainAudioAddRemove.this)
                            .load(R.raw.progress_loader)
                            .into(giffImageView);

                    progressDialog.show();

                    FFmpegKit.executeAsync(argsFinal, new ExecuteCallback() {
                        @Override
                        public void apply(Session session) {
                            session.getState();
                            ReturnCode returnCode = session.getReturnCode();

                            if (returnCode.isSuccess()) {

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                handler.postDelayed(openPreviewRunnable, 1000);

                                String VideoPath[] = new String[]{outputPath};
                                String MimeType[] = new String[]{"mkv"};

                                MediaScannerConnection.scanFile(mContext, VideoPath, MimeType, null);
                            } else if (returnCode.isCancel()) {
                                String layoutPath = outputPath;
                                File file = new File(layoutPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } else {
                                String layoutPath = outputPath;
                                File file = new File(layoutPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                runOnUiThread(() -> Toast.makeText(AVEMainAudioAddRemove.this, "Something went wrong!", Toast.LENGTH_SHORT).show());
                            }
                        }
                    }, new LogCallback() {
                        @Override
                        public void apply(com.arthenica.ffmpegkit.Log log) {

                            // Same monotonic progress update as the add branch.
                            float progressPercentage = Util.calculateProgress(log.getMessage(), length * 1000);

                            if (progressPercent < progressPercentage) {
                                progressPercent = progressPercentage;

                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        progressText.setText("Removing Audio ... " + (int) progressPercent + " %");
                                    }
                                });
                            }
                        }
                    }, new StatisticsCallback() {
                        @Override
                        public void apply(Statistics statistics) {
                        }
                    });
                }
            } else {
                // Shown when the user has chosen neither adding nor removing audio.
                Toast.makeText(AVEMainAudioAddRemove.this, "Please select option!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Last command built by createVideoListener; each branch sets it just before handing it to
     * FFmpeg.
     */
    private String[] argsFinal;

    /**
     * Escapes a path in two passes for the amovie filter string. In the first pass backslash,
     * quote and colon are escaped. In the second pass backslash and quote are escaped again, and
     * brackets, comma and semicolon are escaped once. For example a:b becomes a\:b after the first
     * pass and a\\:b after the second.
     */
    private static String escapeFilterPath(String p) {
        String s = p.replace("\\", "\\\\").replace("'", "\\'").replace(":", "\\:");
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("[", "\\[").replace("]", "\\]")
                .replace(",", "\\,").replace(";", "\\;");
    }

    /**
     * Looks up the layout views and attaches the click listeners, so it must run after
     * setContentView and before anything reads these fields.
     */
    private void FindByID() {
        textViewLeft = (TextView) findViewById(R.id.left_pointer);
        textViewRight = (TextView) findViewById(R.id.right_pointer);
        audioSliceSeekbar = (AVEAudioSliceSeekBar) findViewById(R.id.audioSeekBar);
        videoSliceSeekBar = (AVEVideoSliceSeekBar) findViewById(R.id.seekBar1);
        videoView = (VideoView) findViewById(R.id.videoView1);
        imgScreen = (ImageView) findViewById(R.id.ivScreen);
        videoControlBtn = (View) findViewById(R.id.btnPlayVideo);
        controlsLayout = (LinearLayout) findViewById(R.id.llLinear);

        tvStrartAudio1 = (TextView) findViewById(R.id.tvStartAudio);
        tvEndAudio1 = (TextView) findViewById(R.id.tvEndAudio);
        tvAudTitle = (TextView) findViewById(R.id.tvAudioTitle);

        btnAudioSelection = (LinearLayout) findViewById(R.id.btnAudioSelection);
        btnAudioSelection.setOnClickListener(audioSelectListener);
        btnAudioRemove = (LinearLayout) findViewById(R.id.btnAudioRemove);
        btnAudioRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRemoveAudioClicked(view);
            }
        });
        btnLayout = (LinearLayout) findViewById(R.id.btn_layout);
        btnLayout.setVisibility(View.VISIBLE);

        btnCreateVideo = (LinearLayout) findViewById(R.id.btnCreateVideo);
        btnCreateVideo.setOnClickListener(createVideoListener);

        btnMusicClear = (ImageView) findViewById(R.id.btnClearMusic);
        btnMusicClear.setOnClickListener(clearAudioListener);
    }

    /**
     * Formats milliseconds as minutes and seconds with no hour field: 125000 ms gives 2 minutes
     * and 125 − 120 = 5 seconds, so "02:05", and 3725000 ms gives "62:05".
     */
    public static String formatTimeUnit(long millis, boolean shorter) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    /**
     * Same minutes and seconds formula as formatTimeUnit.
     */
    public static String formatTimeUnit1(long millis) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    /**
     * Routes the VideoView's error, prepared and completion events to this activity's methods,
     * then reads the rotation of the file at path into rotationDegree, which createVideoListener
     * checks; path must already be set.
     */
    private void initVideoView() {
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public final boolean onError(MediaPlayer mp, int what, int extra) {
                return AVEMainAudioAddRemove.this.onVideoError(mp, what, extra);
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mp) {
                AVEMainAudioAddRemove.this.onVideoPrepared(mp);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mp) {
                AVEMainAudioAddRemove.this.onVideoCompleted(mp);
            }
        });

        MediaMetadataRetriever retrieverMain = new MediaMetadataRetriever();
        retrieverMain.setDataSource(path);
        rotationDegree = Integer.valueOf(retrieverMain.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
    }

    public static boolean alwaysTrue(MediaPlayer mp, int what, int extra) {
        return true;
    }

    /**
     * Toggles playback. Play seeks the video to the left end of its range, starts it and starts
     * StateObserver. The added audio is realigned to its own left end only if mPlayer is already
     * playing; claickControlBtn starts it just before this when addAudio is set, so that check
     * passes.
     */
    private void performVideoViewClick() {
        if (videoView.isPlaying()) {
            videoView.pause();

            videoSliceSeekBar.setSliceBlocked(true);
            videoSliceSeekBar.removeVideoStatusThumb();

            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause();

                audioSliceSeekbar.setSliceBlocked(false);
                audioSliceSeekbar.removeVideoStatusThumb();
            }
        } else {
            videoView.seekTo(videoSliceSeekBar.getLeftProgress());
            videoView.start();

            videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());

            videoStateObserver.startVideoProgressObserving();

            if (mPlayer != null && mPlayer.isPlaying()) {

                mPlayer.seekTo(audioSliceSeekbar.getLeftProgress());
                audioSliceSeekbar.videoPlayingProgress(audioSliceSeekbar.getLeftProgress());
                mPlayer.start();
            }
        }
    }

    /**
     * Handles the play button. In add mode with a track loaded, the original sound is muted and
     * mPlayer is started before the toggle. In add mode without a player, the original sound is
     * restored. The icon and videoPlaying flip before performVideoViewClick, which checks the
     * VideoView itself to choose between pause and play.
     */
    public void claickControlBtn(View view) {
        if (mPlayer != null) {
            if (addAudio) {
                videoMedia.setVolume(0, 0);
                mPlayer.start();
            }
        } else {
            if (addAudio) {
                videoMedia.setVolume(1, 1);
            }
        }

        if (!videoPlaying) {
            videoControlBtn.setBackground(getResources().getDrawable(R.drawable.ic_pause));
            videoPlaying = true;
        } else {
            videoControlBtn.setBackground(getResources().getDrawable(R.drawable.ic_play));
            videoPlaying = false;
        }
        performVideoViewClick();
    }

    /**
     * Switches to remove mode and mutes the original sound so the preview plays silent; needs
     * videoMedia from onVideoPrepared.
     */
    public void onRemoveAudioClicked(View view) {
        videoMedia.setVolume(0, 0);
        removeAudio = true;
        addAudio = false;
        btnAudioRemove.setSelected(true);
    }

    /**
     * Returning true marks the error as handled, so the VideoView does not go on to its completion
     * callback; the screen closes after the toast.
     */
    public boolean onVideoError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(getApplicationContext(), "Video not supported..", Toast.LENGTH_SHORT).show();
        finish();
        return true;
    }

    /**
     * Called for every change of the video range bar. When thumb 1 is the one being dragged, the
     * preview follows the left progress. The new range is stored in videoPlayerState for
     * createVideoListener. If audio is playing, it restarts from its own left end to stay aligned.
     */
    public void onVideoRangeChanged(int minValue, int maxValue) {


        if (videoSliceSeekBar.getSelectedThumb() == 1) {
            videoView.seekTo(videoSliceSeekBar.getLeftProgress());
        }

        textViewLeft.setText(formatTimeUnit(minValue, true));
        textViewRight.setText(formatTimeUnit(maxValue, true));

        videoPlayerState.setStart(minValue);
        videoPlayerState.setStop(maxValue);

        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.seekTo(audioSliceSeekbar.getLeftProgress());
            audioSliceSeekbar.videoPlayingProgress(audioSliceSeekbar.getLeftProgress());
            mPlayer.start();
        }
    }

    /**
     * Sets up the range bar and play button once the video is ready and keeps its player as
     * videoMedia. The play button gets its listener only here, so it does nothing before
     * preparation.
     */
    public void onVideoPrepared(MediaPlayer mp) {
        videoSliceSeekBar.setSeekBarChangeListener(new AVEVideoSliceSeekBar.SeekBarChangeListener() {
            @Override
            public final void SeekBarValueChanged(int minValue, int maxValue) {
                AVEMainAudioAddRemove.this.onVideoRangeChanged(minValue, maxValue);
            }
        });
        videoSliceSeekBar.setMaxValue(mp.getDuration());

        // With flag 0 the range covers the whole video; after a music pick, flag 1 restores the
        // range that audioSelectListener saved.
        if (flag == 0) {
            videoSliceSeekBar.setLeftProgress(0);
            videoSliceSeekBar.setRightProgress(mp.getDuration());
        }

        if (flag == 1) {
            videoSliceSeekBar.setLeftProgress(leftProgress);
            videoSliceSeekBar.setRightProgress(rightProgress);
        }


        videoSliceSeekBar.setProgressMinDiff(0);

        videoControlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AVEMainAudioAddRemove.this.claickControlBtn(v);
            }
        });

        videoMedia = mp;

        // Moves the preview to 300 ms once the player is ready.
        videoView.seekTo(300);

    }

    /**
     * At the end of the video the button shows play again and the added audio is paused with it.
     */
    public void onVideoCompleted(MediaPlayer mp) {
        videoControlBtn.setBackground(getResources().getDrawable(R.drawable.ic_play));
        videoPlaying = false;

        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * Sets the audio range bar from 0 to the track's duration and fills the start and end labels;
     * the range listener is attached here, so onAudioRangeChanged can only run once mPlayer
     * exists.
     */
    public void onAudioPrepared(MediaPlayer mp) {
        audioSliceSeekbar.setSeekBarChangeListener(new AVEAudioSliceSeekBar.SeekBarChangeListener() {
            @Override
            public final void SeekBarValueChanged(int minValue, int maxValue) {
                AVEMainAudioAddRemove.this.onAudioRangeChanged(minValue, maxValue);
            }
        });

        audioSliceSeekbar.setMaxValue(mp.getDuration());
        audioSliceSeekbar.setLeftProgress(0);
        audioSliceSeekbar.setRightProgress(mp.getDuration());
        audioSliceSeekbar.setProgressMinDiff(0);

        tvStrartAudio1.setText("00:00");
        try {
            String string_SongTime = "" + formatTimeUnit1(mp.getDuration());
            tvEndAudio1.setText(string_SongTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When thumb 1 moves, the audio seeks to the new left end. If the video is playing, it
     * restarts from its own left end and the observer resumes, so both streams start again
     * together.
     */
    public void onAudioRangeChanged(int minValue, int maxValue) {

        if (audioSliceSeekbar.getSelectedThumb() == 1) {
            mPlayer.seekTo(audioSliceSeekbar.getLeftProgress());
        }

        tvStrartAudio1.setText(formatTimeUnit(minValue, true));
        tvEndAudio1.setText(formatTimeUnit(maxValue, true));

        if (videoView != null && videoView.isPlaying()) {
            videoView.seekTo(videoSliceSeekBar.getLeftProgress());
            videoView.start();

            videoSliceSeekBar.videoPlayingProgress(videoSliceSeekBar.getLeftProgress());

            videoStateObserver.startVideoProgressObserving();
        }
    }

    /**
     * Calls the superclass back handling directly, skipping this class's onBackPressed, so the
     * activity closes instead of showing the dialog again.
     */
    public void onDiscardConfirmed(DialogInterface dialog, int which) {
        super.onBackPressed();
    }

    public void onBackButtonClicked(View view) {
        onBackPressed();
    }

    public static final int RESULT_LOAD_AUDIO = 1;

    /**
     * Handles two results: a new video filename under videoRequestCode, and a picked audio track
     * under RESULT_LOAD_AUDIO.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == videoRequestCode) {
            if (resultCode == RESULT_OK) {

                // The new file replaces the current one; the state is reset, so the range must be
                // chosen again before creating.
                path = data.getExtras().getString("videofilename");
                videoPlayerState.reset();
                videoPlayerState.setFilename(path);
                videoView.setVideoPath(path);

                initVideoView();

                try {
                    videoView.seekTo(300);
                } catch (Exception e) {

                }
            }
        }

        // A music pick needs RESULT_OK and a non-null Intent; otherwise the screen stays as it
        // was.
        if (requestCode == AVEMainAudioAddRemove.RESULT_LOAD_AUDIO && resultCode == RESULT_OK && null != data) {
            removeAudio = false;
            addAudio = true;

            // Setting flag to 1 makes any later onVideoPrepared keep the saved range instead of
            // the full length.
            flag = 1;

            videoSliceSeekBar.setLeftProgress(leftProgress);
            videoSliceSeekBar.setRightProgress(rightProgress);

            // The preview is sought to the saved start only past 300 ms, the position
            // onVideoPrepared already uses.
            if (videoSliceSeekBar.getLeftProgress() > 300) {
                videoView.seekTo(videoSliceSeekBar.getLeftProgress());
            }

            // The option buttons are swapped for the audio range controls and the create button.
            controlsLayout.setVisibility(View.VISIBLE);
            btnAudioSelection.setVisibility(View.GONE);
            btnAudioRemove.setVisibility(View.GONE);
            btnLayout.setVisibility(View.GONE);

            tvStrartAudio1.setVisibility(View.VISIBLE);
            tvEndAudio1.setVisibility(View.VISIBLE);
            tvAudTitle.setVisibility(View.VISIBLE);
            btnCreateVideo.setVisibility(View.VISIBLE);

            selectedAudio = data.getData();
            // The returned URI as a string is used both as the player's data source and as the
            // amovie source in the FFmpeg command.
            audioPathName = data.getData().toString();

            String audioName = data.getStringExtra("audioname");

            tvAudTitle.setText(audioName + "");

            // A new player is created for each pick; the prepared listener is attached before
            // prepare() so it is in place when preparation is reported.
            mPlayer = new MediaPlayer();

            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer mp) {
                    AVEMainAudioAddRemove.this.onAudioPrepared(mp);
                }
            });

            try {
                mPlayer.setDataSource(audioPathName);
                // If preparation fails, the exception is only logged and the player is still kept.
                mPlayer.prepare();
            } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
                e.printStackTrace();
            }

            // Returning false from the error listener lets MediaPlayer go on to call the
            // completion listener below.
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });

            // Loops the added audio from its left end while the video is still playing; if the
            // video has stopped, the audio stays finished.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (videoView.isPlaying()) {
                        mPlayer.seekTo(audioSliceSeekbar.getLeftProgress());
                        audioSliceSeekbar.videoPlayingProgress(audioSliceSeekbar.getLeftProgress());
                        mPlayer.start();
                    }
                }
            });
        }
    }

    /**
     * Pauses both players and asks for confirmation; only Discard leaves, through
     * onDiscardConfirmed.
     */
    @Override
    public void onBackPressed() {

        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            videoPlaying = false;
            videoControlBtn.setBackgroundResource(R.drawable.ic_play);

            if (mPlayer != null) {
                mPlayer.pause();
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Do you want to discard changes?");
        builder.setPositiveButton("Discard", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                AVEMainAudioAddRemove.this.onDiscardConfirmed(dialog, which);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // The buttons are styled after show(), since AlertDialog buttons do not exist before the
        // dialog is shown.
        Typeface typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.poppins_medium_0);

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorPrimary));
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(typeface);

        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.light_gray));
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(typeface);

        // Title and message get the font only if it loaded, and only if those views are found in
        // the dialog.
        if (typeface != null) {
            TextView textView = (TextView) dialog.findViewById(android.R.id.title);
            TextView messageText = (TextView) dialog.findViewById(android.R.id.message);

            if (textView != null) {
                textView.setTypeface(typeface, Typeface.BOLD);
            }

            if (messageText != null) {
                messageText.setTypeface(typeface);
            }
        }
    }

    /**
     * Order matters here: the layout is set first, FindByID then binds views and listeners, and
     * only then is the video loaded. The launching Intent must carry a VideoPath extra, or
     * getExtras() or the path lookup fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_main_audio_add_remove);

        // Banner ads
        AdAdmob adAdmob = new AdAdmob(this);
        RelativeLayout adLayout = findViewById(R.id.banner);
        adAdmob.BannerAd(adLayout, this);

        //Toolbar
        Toolbar toolbar_add_remove_audio = findViewById(R.id.toolbar_add_remove_audio);
        setSupportActionBar(toolbar_add_remove_audio);

        // Back button
        findViewById(R.id.back_add_remove_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AVEMainAudioAddRemove.this.onBackButtonClicked(v);
            }
        });

        timeLineView = (TileView) findViewById(R.id.timeLineView);
        mContext = this;

        FindByID();

        // A state kept across a configuration change is reused, though reset() below clears it
        // before the filename is set.
        Object lastInstance = getLastCustomNonConfigurationInstance();
        if (lastInstance != null) {
            videoPlayerState = ((AVEVideoPlayerState) lastInstance);
        }

        path = getIntent().getExtras().getString("VideoPath");
        videoPlayerState.reset();
        videoPlayerState.setFilename(path);
        videoView.setVideoPath(path);
        // The timeline is filled through post, so it runs on a later pass of the UI thread after
        // the view is attached.
        timeLineView.post(new Runnable() {
            public void run() {
                timeLineView.setVideo(Uri.parse(path));
            }
        });

        initVideoView();

        try {
            videoView.seekTo(300);
        } catch (Exception e) {

        }
    }

    /**
     * Main-thread Handler that polls playback while the video plays. Each message updates the
     * playing thumbs of both bars; it reposts itself every 50 ms until the video stops or reaches
     * the right end of its range, then pauses both players.
     */
    public class StateObserver extends Handler {

        /**
         * True from the moment a message is sent until it is handled, so calls in that window do
         * not queue a second one.
         */
        private boolean alreadyStarted = false;

        private StateObserver() {
        }

        private Runnable observerWork = new Runnable() {
            @Override
            public void run() {
                startVideoProgressObserving();
            }
        };

        @Override
        public void handleMessage(Message msg) {
            alreadyStarted = false;

            videoSliceSeekBar.videoPlayingProgress(videoView.getCurrentPosition());

            if (mPlayer != null && mPlayer.isPlaying()) {
                audioSliceSeekbar.videoPlayingProgress(mPlayer.getCurrentPosition());
            }

            // With a right end of 8000 ms, a position of 7960 ms posts another check, and a
            // position of 8010 ms falls to the stop branch.
            if (videoView.isPlaying() && videoView.getCurrentPosition() < videoSliceSeekBar.getRightProgress()) {
                postDelayed(observerWork, 50);
            } else {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    videoControlBtn.setBackground(getResources().getDrawable(R.drawable.ic_play));
                    videoPlaying = false;
                }

                videoSliceSeekBar.setSliceBlocked(false);
                videoSliceSeekBar.removeVideoStatusThumb();

                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.pause();

                    audioSliceSeekbar.setSliceBlocked(false);
                    audioSliceSeekbar.removeVideoStatusThumb();
                }
            }
        }

        /**
         * Entry point used by the play and range handlers; starts the loop at once with message 0.
         */
        public void startVideoProgressObserving() {
            if (!alreadyStarted) {
                alreadyStarted = true;
                sendEmptyMessage(0);
            }
        }
    }

    /**
     * Created with the activity on the main thread, so its messages are handled there.
     */
    private StateObserver videoStateObserver = new StateObserver();

    /**
     * Pauses both players when the screen leaves the foreground and remembers the video position
     * for onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            videoControlBtn.setBackground(getResources().getDrawable(R.drawable.ic_play));
            currentState = videoView.getCurrentPosition();
            videoPlaying = false;
        }

        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * Seeks to the position saved in onPause, or to 0 if the video was not playing when the screen
     * was left.
     */
    @Override
    protected void onResume() {
        super.onResume();
        videoView.seekTo(currentState);
    }
}
