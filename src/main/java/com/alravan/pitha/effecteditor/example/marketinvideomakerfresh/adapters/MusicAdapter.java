/*
 * Lists audio items and lets the user trim and add one: tapping a row opens the hosting screen's
 * trim panel, loads the item into a new MediaPlayer and sizes the range seekbar to the file's
 * duration. The range listeners keep startTimeValue and endTimeValue up to date. Play starts the
 * player, and progressRunnable polls it every 100 ms to pause and rewind at the trim end. Add
 * music releases the player and runs FFmpegKit to cut sourcePath between the two bounds into a new
 * mp3, then hands its FileProvider uri and path to the listener. A row must be tapped before
 * adding, because only the tap sets sourcePath.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.ffmpegkit.ExecuteCallback;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.alravan.pitha.R;
import com.alravan.pitha.databinding.ActivityMusicSelectBinding;
import com.alravan.pitha.databinding.MusicListItemBinding;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces.MusicAddListner;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model.AudioContent;
import com.alravan.pitha.util.Utils;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MyViewHolder> {

    Context context;
    /**
     * The constructor replaces this list with the caller's list reference, so later changes to
     * that list show up in getItemCount and onBindViewHolder.
     */
    public ArrayList<AudioContent.AudioItem> items = new ArrayList<>();
    /**
     * Binding of the hosting screen, not of a row; the trim panel's buttons, labels and seekbar
     * are wired through it.
     */
    ActivityMusicSelectBinding binding;
    MusicAddListner listener;
    /**
     * Trim bounds are compared with MediaPlayer.getCurrentPosition and passed to seekTo, so they
     * are treated as milliseconds; a row tap resets them to 0 and to the file's duration.
     */
    private int startTimeValue = 0, endTimeValue = 0;
    /**
     * Input for the ffmpeg cut; set from the tapped item's path while the player reads the item's
     * uri.
     */
    String sourcePath = "";
    /**
     * Static, so every adapter instance shares one player; a row tap replaces it, and addMusic or
     * a failed setDataSource sets it to null.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter, so
     * progressRunnable runs on that thread.
     */
    Handler handler = new Handler();

    /**
     * Reposted by itself every 100 ms during playback; pause, close, add and row taps remove it.
     */
    Runnable progressRunnable;

    public MusicAdapter(Context context, ArrayList<AudioContent.AudioItem> items, ActivityMusicSelectBinding binding, MusicAddListner listener) {
        this.context = context;
        this.items = items;
        this.binding = binding;
        this.listener = listener;


        // Stops playback and rewinds once the trimmed end is reached
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // The poll can still fire after addMusic or a failed load set the player to null;
                // returning here stops the loop.
                if (mediaPlayer == null) {
                    return;
                } else if (mediaPlayer.getCurrentPosition() < endTimeValue) {
                    // Example: with endTimeValue 30000 and position 29950, one more tick is
                    // scheduled, and the next check at or past 30000 takes the else branch.
                    handler.postDelayed(this, 100);
                } else {
                    handler.removeCallbacks(progressRunnable);
                    mediaPlayer.pause();
                    // Seeking back means the next Play starts again at the trim start and not at
                    // the end.
                    mediaPlayer.seekTo(startTimeValue);
                    binding.playPauseButton.setImageResource(R.drawable.ic_music_play_btn);
                }

            }
        };


        binding.playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is live before any row is tapped and after addMusic cleared the
                // player.
                if (mediaPlayer == null) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    binding.playPauseButton.setImageResource(R.drawable.ic_music_play_btn);
                    handler.removeCallbacks(progressRunnable);
                } else {
                    mediaPlayer.start();
                    binding.playPauseButton.setImageResource(R.drawable.ic_music_pause_btn);
                    // Start does not seek; it resumes from wherever the final-value listener or
                    // the previous stop left the player.
                    handler.postDelayed(progressRunnable, 100);
                }
            }
        });
        // Fires repeatedly while dragging and only refreshes the labels; the player seeks only in
        // finalValue.
        binding.rangeSeekbarTrimmer.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                binding.selectedDuration.setText(Utils.formatTimeUnit(endTimeValue - startTimeValue));
                startTimeValue = minValue.intValue();
                endTimeValue = maxValue.intValue();
                binding.startTrim.setText(Utils.formatTimeUnit(startTimeValue));
                binding.endTrim.setText(Utils.formatTimeUnit(endTimeValue));
                // Example: min 5000 and max 30000 pass 25000 to formatTimeUnit for the selected
                // length.
                binding.selectedDuration.setText(Utils.formatTimeUnit(endTimeValue - startTimeValue));

            }
        });
        // Fires when the drag ends; besides storing the bounds, it moves the player to the new
        // start so the next Play begins there.
        binding.rangeSeekbarTrimmer.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                startTimeValue = minValue.intValue();
                endTimeValue = maxValue.intValue();
                binding.startTrim.setText(Utils.formatTimeUnit(startTimeValue));
                binding.endTrim.setText(Utils.formatTimeUnit(endTimeValue));
                binding.selectedDuration.setText(Utils.formatTimeUnit(endTimeValue - startTimeValue));
                Log.d("Log_to_TestValues", "Start_" + startTimeValue + "__End_" + endTimeValue);

                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(startTimeValue);
                }


            }
        });
        // Hides the panel and stops and releases the current player, and drops the pending poll so
        // it cannot touch the released player.
        binding.closeMusicPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.playPauseButton.setImageResource(R.drawable.ic_music_play_btn);
                handler.removeCallbacks(progressRunnable);

                binding.musicTrimLayout.setVisibility(View.GONE);
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        });

        binding.addMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releasing and nulling the player here turns the poll and the play button into
                // no-ops until another row is tapped.
                handler.removeCallbacks(progressRunnable);

                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                String outputDir = context.getFilesDir().getAbsolutePath() + "/musicReources/";
                File file1 = new File(outputDir);
                // Creates the folder on first use; the result is ignored, and when the folder
                // already exists it returns false.
                file1.mkdirs();
                // A millisecond timestamp gives each add its own file; the path sits in a field
                // because the async callback reads it later.
                outputPath = outputDir + System.currentTimeMillis() + ".mp3";
                // "-ss" and "-to" before "-i" cut the input from start to end; "-c:a copy" cuts
                // without re-encoding, so the cut follows the source's frame boundaries.
                String[] complexCommand = {"-ss", "" + Utils.ffmpegTimeFormat(startTimeValue), "-to", "" + Utils.ffmpegTimeFormat(endTimeValue), "-i", sourcePath, "-async", "1", "-c:a", "copy", outputPath};
                binding.musicTrimLayout.setVisibility(View.GONE);
                // Returns at once; the listener is called later from the ffmpeg completion
                // callback.
                executeFfmpeg(complexCommand);

            }
        });
        notifyDataSetChanged();
    }

    /**
     * Output of the latest cut, read in executeFfmpeg's callback when the async run ends.
     */
    String outputPath;

    /**
     * Runs the command asynchronously. Only a successful return code reaches the listener, with a
     * content uri from FileProvider whose authority is the package name plus ".provider". A failed
     * or cancelled run only has its return code read, so the listener is not called.
     */
    void executeFfmpeg(String[] complexCommand) {
        FFmpegKit.executeAsync(complexCommand, new ExecuteCallback() {

            @Override
            public void apply(Session session) {
                session.getState();
                ReturnCode returnCode = session.getReturnCode();

                if (returnCode.isSuccess()) {
                    Log.e("TAG", "apply isSuccess: " + listener);
                    Log.e("TAG", "apply convertedAudio: " + outputPath);
                    Log.e("TAG", "apply getUriForFile: " + FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(outputPath)));
                    // FileProvider.getUriForFile throws IllegalArgumentException if no provider
                    // with this authority covers the files directory.
                    listener.musicAdd(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(outputPath)), outputPath);
                } else {
                    returnCode.isCancel();
                }

            }
        }, new LogCallback() {

            // The log and statistics callbacks only write to logcat; they do not change any state.
            @Override
            public void apply(com.arthenica.ffmpegkit.Log log) {
                // PRINT LOGS
                Log.e("TAG", "apply log: " + log);
            }
        }, new StatisticsCallback() {

            @Override
            public void apply(Statistics statistics) {
                // PRINT STATISTICS
                Log.e("TAG", "apply statistics: " + statistics);

            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // File built from the item's path; its duration fills the row label and later sizes the
        // seekbar.
        File file = new File(items.get(position).path);
        holder.binding.titleText.setText(items.get(position).title);
        holder.binding.timeSize.setText("" + Utils.getDurationInFormat(file));
        // The listener captures this bind's position and file, so it acts on the item shown when
        // the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.musicTrimLayout.setVisibility(View.VISIBLE);
                // Each tap resets the trim range to the whole file, from 0 to its duration.
                startTimeValue = 0;
                endTimeValue = (int) Utils.getDuration(file);
                // Each setter is followed by apply(), one by one, to push the new value into the
                // seekbar.
                binding.rangeSeekbarTrimmer.setDataType(2).apply();
                binding.rangeSeekbarTrimmer.setMinValue(0).apply();
                binding.rangeSeekbarTrimmer.setMaxValue(Utils.getDuration(file)).apply();
                binding.rangeSeekbarTrimmer.setGap(5000).apply();
                binding.rangeSeekbarTrimmer.setMinStartValue(5000).apply();
                binding.rangeSeekbarTrimmer.setMaxStartValue(Utils.getDuration(file)).apply();

                binding.endTrim.setText(Utils.getDurationInFormat(file));

                // The previous player is released before the field is replaced, so its resources
                // are freed.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }

                binding.playPauseButton.setImageResource(R.drawable.ic_music_play_btn);
                // Stops the poll left over from the previous track.
                handler.removeCallbacks(progressRunnable);

                binding.titleMusicPanel.setText(items.get(position).title);

                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    sourcePath = items.get(position).path;
                    mediaPlayer.setDataSource(context, items.get(position).uri);
                } catch (IOException e) {
                    Log.e("TAG", "setDataSource failed", e);
                    mediaPlayer.release();
                    mediaPlayer = null;
                    binding.musicTrimLayout.setVisibility(View.GONE);
                    return;
                }


                // prepareAsync returns before preparation ends; the player is ready only later.
                mediaPlayer.prepareAsync();
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }

            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes false so the row is not attached here; RecyclerView attaches it itself.
        return new MyViewHolder(MusicListItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        MusicListItemBinding binding;

        public MyViewHolder(MusicListItemBinding v) {
            super(v.getRoot());
            this.binding = v;
        }
    }

}
