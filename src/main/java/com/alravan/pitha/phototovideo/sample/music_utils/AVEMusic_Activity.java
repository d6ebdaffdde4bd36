/*
 * Lets the user pick an audio track from the device's media library, trim a range of at least
 * MIN_TRIM_DURATION with a range seek bar while previewing it on the shared AVEUtils.mediaPlayer,
 * and return the trimmed clip to the caller. onCreate wires the views and starts MusicLoader,
 * which queries MediaStore on a background thread through getMusic and then fills the list
 * adapter. Touches on the seek bar record mStartPOS and mEndPOS in milliseconds and start a
 * preview that playbackRunnable later stops and rewinds. The done button calls add_music, which
 * cuts those frames into a new MP3 file, registers it with MediaStore and finishes with the
 * inserted Uri as the result. Many views and positions are held in static fields shared across the
 * package.
 */
package com.alravan.pitha.phototovideo.sample.music_utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hw.photomovie.PhotoMovie;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.phototovideo.sample.AVEMusicModel;
import com.alravan.pitha.phototovideo.sample.trimmer.AVECheapMP3;
import com.alravan.pitha.phototovideo.sample.trimmer.AVECheapSoundFile;
import com.alravan.pitha.phototovideo.sample.trimmer.AVEUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AVEMusic_Activity extends AppCompatActivity {

    static RecyclerView musicRecyclerView;
    /**
     * Minimum length of a trimmed range in milliseconds; it starts at 10 s, but onCreate replaces
     * it with PhotoMovie.mMovieDuration.
     */
    public static int MIN_TRIM_DURATION = 10 * 1000;
    public static TextView crop_duration;
    public static TextView cropper_music_name;

    public static ImageView cropper_playPause;
    public static LinearLayout no_search_result;
    public static RelativeLayout rl_cropper_view;
    public static RangeSeekBar rs_cropper;
    /**
     * Last duration in milliseconds written by getDuration or by getMusic, which overwrites it for
     * every row it reads.
     */
    public static long music_duration;
    /**
     * Set to false in onCreate; onDoneButtonClick only trims when it is true.
     */
    public static boolean musicSelected;
    public static int maxDuration;
    /**
     * mStartPOS and mEndPOS are the trim bounds in milliseconds; seek bar touches write them, and
     * add_music and the preview runnable read them.
     */
    public static int mStartPOS;
    public static int mEndPOS;

    /**
     * Formats as zero-padded minutes and seconds, with minutes not wrapping at an hour; for
     * example, 75000 ms gives 01:15 and 3725000 ms gives 62:05.
     */
    public static String formateMillisecond_for_duration(long milliseconds) {
        return String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(milliseconds)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)))});
    }

    /**
     * Formats as M:SS, or as H:MM:SS once a full hour is reached; for example, 65000 ms gives
     * 1:05, and 3725000 ms gives hours 1, remainder 125000, minutes 2 and seconds 5, so 1:02:05.
     */
    public static String formateMilliSeccond(long millis) {
        String hourPart;
        String minutePart;
        StringBuilder secondsBuilder;
        String result;
        StringBuilder minuteBuilder;
        int hours = (int) (millis / 3600000);
        int remainder = (int) (millis % 3600000);
        int minutes = remainder / 60000;
        int seconds = (remainder % 60000) / 1000;
        // Minutes are padded to two digits only when an hour part comes before them.
        if (hours > 0) {
            if (minutes < 10) {
                minuteBuilder = new StringBuilder();
                minuteBuilder.append("0");
            } else {
                minuteBuilder = new StringBuilder();
                minuteBuilder.append("");
            }
            minuteBuilder.append(minutes);
            minutePart = minuteBuilder.toString();
            hourPart = hours + ":";
        } else {
            String minutesText = "" + minutes;
            minutePart = minutesText;
            hourPart = "";
        }
        // Seconds are always padded to two digits.
        if (seconds < 10) {
            secondsBuilder = new StringBuilder();
            secondsBuilder.append("0");
        } else {
            secondsBuilder = new StringBuilder();
            secondsBuilder.append("");
        }
        secondsBuilder.append(seconds);
        String secondPart = secondsBuilder.toString();
        if (seconds < 10) {
            result = minutePart + ":" + secondPart;
        } else {
            result = minutePart + ":" + secondPart;
        }
        return hourPart + result;
    }


    AVEMusic_Adapter musicAdapter;
    TextView doneButton;
    Handler processHandler;
    LinearLayout backMusicLayout;
    ArrayList<AVEMusicModel> musicList;
    LinearLayout addMusicLayout;
    AVEMusicModel musicModel;
    Handler playbackHandler;
    Runnable playbackRunnable;
    LinearLayout noFileFoundLayout;
    LinearLayout progressLayout;
    ProgressDialog progressDialog;
    Runnable processCheckRunnable;
    EditText searchBar;
    /**
     * Progress callback passed to AVECheapSoundFile.create; it answers true to every report and
     * keeps no state.
     */
    final AVECheapSoundFile.ProgressListener progressListener = new AVECheapSoundFile.ProgressListener() {
        @Override
        public boolean reportProgress(double d) {
            return true;
        }
    };
    /**
     * Length of the selected range in milliseconds, set while a seek bar thumb moves;
     * playbackRunnable stops the preview once playbackCounter reaches it.
     */
    int selectedDuration = 0;
    /**
     * Number of playbackRunnable runs since the preview started; it is reset to 0 when the preview
     * stops.
     */
    int playbackCounter = 0;
    private ImageView backButton;
    private Toolbar toolbar;

    /**
     * Reads the file's duration metadata, stores the raw milliseconds in music_duration and
     * returns the value formatted by formateMilliSeccond. Any failure, including a missing or
     * non-numeric duration, returns null and leaves music_duration unchanged.
     */
    private static String getDuration(File file) {
        try {
            String uri = Uri.parse(file.getAbsolutePath()).getPath();
            Log.e("MUSIC_path_for_TRACK", "" + uri);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(uri);
            String duration = mediaMetadataRetriever.extractMetadata(9);
            mediaMetadataRetriever.release();
            music_duration = Long.parseLong(duration);
            return formateMilliSeccond(Long.parseLong(duration));
        } catch (Exception e) {
            return null;
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused, a new View stands in so that there is still a view to take a
        // window token from.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    /**
     * Cuts the range from mStartPOS to mEndPOS out of AVEUtils.inputMusicFile into a new MP3 under
     * the app's hidden .Utils folder, inserts it into MediaStore and finishes with the inserted
     * Uri as RESULT_OK data. On any exception it shows a toast and finishes with RESULT_CANCELED.
     */
    public void add_music() {
        try {
            // Stops the preview first, so the counter runnable does not touch the player after it
            // has been stopped.
            this.playbackHandler.removeCallbacks(this.playbackRunnable);
            AVEUtils.mediaPlayer.stop();
            this.progressLayout.setVisibility(View.VISIBLE);
            this.progressDialog.setTitle("Loading");
            StorageUtils storageUtils = new StorageUtils(this);
            File dir = storageUtils.getPackageStorageDir("/" + this.getString(R.string.directory_name_without_slash) + "/.Utils");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Random random = new Random();
            // The file name is a random int, which may be negative; if a file with that name
            // already exists, it is deleted first.
            String absolutePath = dir.getAbsolutePath() + "/" + random.nextInt() + ".mp3";
            File file = new File(absolutePath);
            if (file.exists()) {
                file.delete();
            }
            // Parses the source file; its sample rate and samples per frame are needed to turn
            // milliseconds into frame indices.
            AVECheapSoundFile soundFile = AVECheapSoundFile.create(AVEUtils.inputMusicFile, this.progressListener);
            int sampleRate = soundFile.getSampleRate();
            int samplesPerFrame = soundFile.getSamplesPerFrame();


            // Positions are converted from milliseconds to seconds before being mapped to frames,
            // and the written span is endFrame minus startFrame frames, starting at startFrame.
            int startFrame = AVEUtil.secondsToFrames(mStartPOS / 1000.0, sampleRate, samplesPerFrame);
            int endFrame = AVEUtil.secondsToFrames(mEndPOS / 1000.0, sampleRate, samplesPerFrame);

            Log.d("RangeSeekbar_Value", "startTime : " + startFrame + "  endTime : " + endFrame);
            int frameCount = endFrame - startFrame;
            soundFile.WriteFile(file, startFrame, frameCount);
            // -2 is WRAP_CONTENT, so the list gets wrap-content size with no margins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            layoutParams.setMargins(0, 0, 0, 0);
            musicRecyclerView.setLayoutParams(layoutParams);
            // processCheckRunnable runs once after 100 ms and hides the progress and cropper views
            // only if AVECheapMP3.processFinish is set by then.
            this.processHandler.postDelayed(this.processCheckRunnable, 100);
            Intent intent = new Intent();
            intent.putExtra("musicfilename", absolutePath);
            long length = new File(absolutePath).length();
            // The path built above ends in .mp3, so this always resolves to audio/mpeg.
            String mimeType = absolutePath.endsWith(".m4a") ? "audio/mp4a-latm" : absolutePath.endsWith(".wav") ? "audio/wav" : "audio/mpeg";
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", absolutePath);
            contentValues.put("title", "Tmp");
            contentValues.put("_size", Long.valueOf(length));
            contentValues.put("mime_type", mimeType);
            contentValues.put("artist", "TEST");
            contentValues.put("duration", Integer.valueOf(frameCount));
            // The content Uri is chosen from the path's storage volume; the path is also kept in
            // AVEUtils.selectedMusicFileName, and the inserted Uri in AVEUtils.cropped_uri.
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(absolutePath);
            AVEUtils.selectedMusicFileName = absolutePath;
            Uri insertedUri = getContentResolver().insert(contentUriForPath, contentValues);
            AVEUtils.cropped_uri = insertedUri;
            // The caller receives the MediaStore Uri as the result data.
            setResult(RESULT_OK, new Intent().setData(insertedUri));
            overridePendingTransition(R.anim.right_enter, R.anim.right_exit);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "UnSupported file Please Select Again", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Fills musicList from MediaStore's external audio table, sorted by lowercased title, keeping
     * only tracks longer than MIN_TRIM_DURATION plus 10 s; for example, with a 10000 ms minimum,
     * only tracks over 20000 ms are listed. It runs on MusicLoader's background thread and logs,
     * rather than throws, any error such as a null cursor or a non-numeric duration.
     */
    public void getMusic() {

        try {
            Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_display_name", "_data", "duration"}, null, null, "LOWER(title) ASC");

            cursor.getCount();
            if (cursor.moveToFirst()) {
                while (true) {
                    // The static music_duration is overwritten with each row's duration.
                    music_duration = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("duration")));
                    if (music_duration > MIN_TRIM_DURATION + 10000) {
                        musicList.add(new AVEMusicModel(cursor.getString(cursor.getColumnIndexOrThrow("_display_name")), cursor.getString(cursor.getColumnIndexOrThrow("_data")), formateMilliSeccond(Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("duration"))))));
                    }
                    if (!cursor.moveToNext()) {
                        cursor.close();
                        break;
                    }
                }
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("getMusic exception", "" + e);
        }
    }

    public void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Trims and returns only once a track is marked as selected; otherwise it prompts with a
     * toast.
     */
    public void onDoneButtonClick(View view) {
        if (!musicSelected) {
            Toast.makeText(this, "Select music", Toast.LENGTH_SHORT).show();
        } else {
            add_music();
        }
    }

    public void onBackLayoutClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.movie_activity_music);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AVEMusic_Activity.this.onBackButtonClick(view);
            }
        });
        this.doneButton = (TextView) findViewById(R.id.done);
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AVEMusic_Activity.this.onDoneButtonClick(view);
            }
        });
        // Reset here because a static flag would otherwise carry over from an earlier instance of
        // the activity.
        musicSelected = false;
        musicRecyclerView = (RecyclerView) findViewById(R.id.rv_music_list);
        this.progressDialog = new ProgressDialog(this);
        this.progressLayout = (LinearLayout) findViewById(R.id.progressBar);
        rl_cropper_view = (RelativeLayout) findViewById(R.id.rl_cropper_view);
        cropper_playPause = (ImageView) findViewById(R.id.iv_cropper_playPause);
        cropper_music_name = (TextView) findViewById(R.id.tv_cropper_musicName);
        rs_cropper = (RangeSeekBar) findViewById(R.id.rs_cropper);

        this.addMusicLayout = (LinearLayout) findViewById(R.id.ll_cropper_add_music);
        this.backMusicLayout = (LinearLayout) findViewById(R.id.iv_back_music);
        crop_duration = (TextView) findViewById(R.id.crop_duration);

        this.backMusicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AVEMusic_Activity.this.onBackLayoutClick(view);
            }
        });
        this.musicList = new ArrayList<>();
        this.musicModel = new AVEMusicModel();
        this.processHandler = new Handler();
        this.noFileFoundLayout = (LinearLayout) findViewById(R.id.no_file_found);
        // The minimum trim length comes from the movie's duration and is also passed to the seek
        // bar as its reserve count.
        MIN_TRIM_DURATION = PhotoMovie.mMovieDuration;

        rs_cropper.setReserveCount(MIN_TRIM_DURATION);

        no_search_result = (LinearLayout) findViewById(R.id.no_search_result);
        // Removes itself and hides the progress and cropper views once AVECheapMP3.processFinish
        // is true; it does not repost itself, so each post checks the flag only once.
        this.processCheckRunnable = new Runnable() {
            @Override
            public void run() {
                if (AVECheapMP3.processFinish) {
                    AVEMusic_Activity.this.processHandler.removeCallbacks(this);
                    AVEMusic_Activity.this.progressLayout.setVisibility(View.GONE);
                    AVEMusic_Activity.rl_cropper_view.setVisibility(View.GONE);
                }
            }
        };
        // Orientation 1 is vertical, and the layout is not reversed.
        musicRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // Loading runs on a background thread, so the UI stays responsive while MediaStore is
        // queried.
        new MusicLoader().execute(new File[]{new File(Environment.getExternalStorageDirectory().toString())});
        // Toggles preview playback. Starting also posts the counter runnable, and the completion
        // listener resets the icon and pauses when the track ends.
        cropper_playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AVEUtils.mediaPlayer.isPlaying()) {
                    AVEUtils.mediaPlayer.pause();
                    AVEMusic_Activity.cropper_playPause.setImageResource(R.drawable.ic_play);
                    return;
                }
                AVEUtils.mediaPlayer.start();
                AVEMusic_Activity activity = AVEMusic_Activity.this;
                activity.playbackHandler.postDelayed(activity.playbackRunnable, 1);
                AVEUtils.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        AVEMusic_Activity.cropper_playPause.setImageResource(R.drawable.ic_play);
                        AVEUtils.mediaPlayer.pause();
                    }
                });
                AVEMusic_Activity.cropper_playPause.setImageResource(R.drawable.ic_pause);
                AVEMusic_Activity.this.musicAdapter.notifyDataSetChanged();
            }
        });
        this.searchBar = (EditText) findViewById(R.id.search_bar);
        // Tapping the search bar collapses the cropper, restores the list's wrap-content size and
        // pauses the preview.
        this.searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams.setMargins(0, 0, 0, 0);
                AVEMusic_Activity.musicRecyclerView.setLayoutParams(layoutParams);
                AVEMusic_Activity.rl_cropper_view.setVisibility(View.GONE);
                AVEMusic_Activity.cropper_playPause.setImageResource(R.drawable.ic_play);
                AVEUtils.mediaPlayer.pause();
            }
        });
        this.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // musicAdapter is null when no tracks were found.
                if (AVEMusic_Activity.this.musicAdapter != null)
                    AVEMusic_Activity.this.musicAdapter.getFilter().filter(charSequence);
            }
        });
        // Consumes every touch on the cropper panel and marks the list inactive and unclickable,
        // so those touches do not fall through to the list.
        rl_cropper_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AVEMusic_Activity.musicRecyclerView.setActivated(false);
                AVEMusic_Activity.musicRecyclerView.setClickable(false);
                return true;
            }
        });
        // Returns false so that the list still handles its own touches after being re-enabled.
        musicRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AVEMusic_Activity.musicRecyclerView.setActivated(true);
                AVEMusic_Activity.musicRecyclerView.setClickable(true);
                return false;
            }
        });
        // An empty listener makes the layout clickable without triggering any action.
        this.addMusicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Each range change installs a new touch listener whose handler uses the left and right
        // values of that change, in milliseconds; the next change replaces it.
        rs_cropper.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(final RangeSeekBar view, final float left, final float right, boolean isFromUser) {
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {

                        int action = motionEvent.getAction();
                        try {
                            // On touch down, the player seeks to the left thumb and the bounds are
                            // stored, without starting playback.
                            if (action == MotionEvent.ACTION_DOWN) {
                                AVEUtils.mediaPlayer.seekTo((int) left);

                                AVEUtils.seekPos = (int) left;
                                mStartPOS = (int) left;
                                mEndPOS = (int) right;

                            } else if (action == MotionEvent.ACTION_UP) {
                                // On release, playback starts from the left thumb and
                                // playbackRunnable begins counting.
                                AVEUtils.mediaPlayer.seekTo((int) left);

                                AVEUtils.seekPos = (int) left;
                                mStartPOS = (int) left;
                                mEndPOS = (int) right;
                                AVEUtils.mediaPlayer.start();
                                AVEMusic_Activity activity = AVEMusic_Activity.this;
                                activity.playbackHandler.postDelayed(activity.playbackRunnable, 1);
                                AVEMusic_Activity.cropper_playPause.setImageResource(R.drawable.ic_pause);
                            } else if (action != MotionEvent.ACTION_MOVE) {
                                // Any action other than down, up or move returns false here; an
                                // outside touch also resumes playback.
                                if (action == MotionEvent.ACTION_OUTSIDE) {
                                    AVEUtils.mediaPlayer.start();
                                    AVEMusic_Activity activity = AVEMusic_Activity.this;
                                    activity.playbackHandler.postDelayed(activity.playbackRunnable, 1);
                                }
                                return false;
                            } else {
                                // While a thumb is dragged, playback pauses, and the selection
                                // length is shown and stored for playbackRunnable.
                                AVEUtils.mediaPlayer.pause();

                                float duration = right - left;
                                selectedDuration = (int) duration;
                                crop_duration.setText(formateMillisecond_for_duration((long) duration));

                                // keep the selected range at least MIN_TRIM_DURATION long
                                if (duration <= MIN_TRIM_DURATION) {
                                    // When the left thumb moves, the right bound is pushed
                                    // MIN_TRIM_DURATION further. For example, with a 10000 ms
                                    // minimum, a maxDuration of 60000, left 20000 and right 25000,
                                    // the range becomes 20000 to 35000; if that would reach
                                    // maxDuration, the range snaps to the last minimum-length
                                    // window.
                                    if (rs_cropper.currTouch.isLeft) {
                                        if (right + MIN_TRIM_DURATION < maxDuration) {
                                            rs_cropper.setRange(left, right + MIN_TRIM_DURATION);
                                        } else {
                                            rs_cropper.setRange(maxDuration - MIN_TRIM_DURATION, maxDuration);
                                        }
                                    } else {
                                        // When the right thumb moves, the left bound is pulled
                                        // back by the minimum instead; with left 8000 and right
                                        // 12000, 8000 minus 10000 is not above 0, so the range
                                        // snaps to 0 to 10000.
                                        if (left - MIN_TRIM_DURATION > 0) {
                                            rs_cropper.setRange(left - MIN_TRIM_DURATION, right);
                                        } else {
                                            rs_cropper.setRange(0, MIN_TRIM_DURATION);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }

                        // Returning false lets the seek bar process the same event and move its
                        // thumbs.
                        return false;
                    }
                });
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        MIN_TRIM_DURATION = PhotoMovie.mMovieDuration;
        this.playbackHandler = new Handler();
        // Each run adds one to playbackCounter and reposts itself 1 ms later until the counter
        // reaches selectedDuration. It then resets the counter, pauses, shows the play icon and
        // rewinds to mStartPOS, so the next preview starts at the trim start.
        this.playbackRunnable = new Runnable() {
            @Override
            public void run() {
                int counter = AVEMusic_Activity.this.playbackCounter;
                AVEMusic_Activity activity = AVEMusic_Activity.this;
                if (counter < activity.selectedDuration) {
                    AVEMusic_Activity.this.playbackCounter = activity.playbackCounter + 1;
                    Log.d("##MUSIC_DURATION", AVEMusic_Activity.this.playbackCounter + "##########" + AVEMusic_Activity.this.selectedDuration);
                    AVEMusic_Activity.this.playbackHandler.postDelayed(this, 1);
                    return;
                }
                activity.playbackCounter = 0;
                AVEUtils.mediaPlayer.pause();
                AVEMusic_Activity.cropper_playPause.setImageResource(R.drawable.ic_play);
                AVEUtils.mediaPlayer.seekTo(mStartPOS);
                AVEMusic_Activity currentActivity = AVEMusic_Activity.this;
                // Drops any other pending posts, since both the play button and a seek bar release
                // can post this runnable.
                currentActivity.playbackHandler.removeCallbacks(currentActivity.playbackRunnable);
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (AVEUtils.mediaPlayer != null && AVEUtils.mediaPlayer.isPlaying()) {
                AVEUtils.mediaPlayer.pause();
                if (!(this.playbackHandler == null || this.playbackRunnable == null)) {
                    this.playbackHandler.removeCallbacks(this.playbackRunnable);
                }
                cropper_playPause.setImageResource(R.drawable.ic_play);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the progress layout, runs getMusic off the main thread, then either shows the
     * empty-state layout or attaches a new AVEMusic_Adapter over musicList.
     */
    class MusicLoader extends AsyncTask<File, Void, Void> {
        MusicLoader() {
        }

        @Override
        public Void doInBackground(File... files) {
            AVEMusic_Activity.this.getMusic();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            AVEMusic_Activity.this.progressLayout.setVisibility(View.GONE);
            // With no tracks, the adapter is never created, so musicAdapter stays null.
            if (AVEMusic_Activity.this.musicList.size() == 0) {
                AVEMusic_Activity.this.noFileFoundLayout.setVisibility(View.VISIBLE);
                AVEMusic_Activity.musicRecyclerView.setVisibility(View.GONE);
                return;
            }
            AVEMusic_Activity activity = AVEMusic_Activity.this;
            activity.musicAdapter = new AVEMusic_Adapter(activity, activity.musicList);
            AVEMusic_Activity.musicRecyclerView.setAdapter(AVEMusic_Activity.this.musicAdapter);
            AVEMusic_Activity.this.noFileFoundLayout.setVisibility(View.GONE);
            AVEMusic_Activity.musicRecyclerView.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AVEMusic_Activity.this.progressLayout.setVisibility(View.VISIBLE);
        }
    }
}
