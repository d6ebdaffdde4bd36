/*
 * Lists the audio files kept in a storage folder, newest first, and lets the user play, share or
 * delete each one. onCreateView fills modelArrayList through SecondList and gives that same list
 * to an AVEListAdapter. The adapter's click callback passes an action index: 0 opens
 * playAudioFile, 1 opens a share chooser and 2 asks to confirm a delete. Playback uses one shared
 * MediaPlayer and a Runnable on seekHandler that polls the position every 100 ms to move the seek
 * bar and the time label. Dialog cancel, play/pause, completion, onPause and onDestroy each stop
 * or restart that polling. Deleting removes the file, asks the media scanner to rescan the path,
 * refills the list in place and notifies the adapter 500 ms later.
 */
package com.alravan.pitha.mycreation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

//MyCreation
public class Tab8VideoToMP3 extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Passed to AVEListAdapter as its third argument; Tab9SlowMotion passes a different value for
     * the same parameter.
     */
    private final String PackageName = "MP3";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private String Name;
    private String Msg;
    private View view;
    private RecyclerView programminglist;
    /**
     * Backing list held by programmingAdapter; deleteTmpFile refills this same object, so the
     * adapter keeps reading the list it was built with.
     */
    private ArrayList<AVEModel> modelArrayList;
    private LinearLayoutManager linearLayoutManager;
    private AVEListAdapter programmingAdapter;
    private AVEModel model;
    private FrameLayout relativeLayout;
    /**
     * One player shared by every playback dialog; playAudioFile releases the previous instance
     * before creating a new one, and onDestroy releases it and sets it to null.
     */
    private MediaPlayer player;
    private SeekBar seek_bar;
    private ImageView play_pause_button;
    private TextView track_name;
    private ProgressBar progressBar;
    private MediaController controller;
    private TextView tab_bg_txt;
    private ImageView tab_bg_img;

    /**
     * Drives the polling loop: run is posted here and reposts itself from updateSeekProgress until
     * it is removed.
     */
    private Handler seekHandler = new Handler();
    private Runnable run;
    private Handler seekHandler1 = new Handler();
    private Runnable run1;
    private TextView run_time;
    private TextView total_time;
    private TextView txt_run_time;
    private TextView txt_total_time;
    private VideoView mVideoFullScreen;
    private FrameLayout frameLayout;
    private Dialog mVideoDialog;
    private ImageView play_pause;
    private SeekBar seekBar_vid;

    public Tab8VideoToMP3() {
        // Required empty public constructor
    }

    /**
     * Storing both values in the arguments bundle lets onCreate read them again after the system
     * recreates the fragment.
     */
    public static Tab8VideoToMP3 newInstance(String param1, String param2) {
        Tab8VideoToMP3 fragment = new Tab8VideoToMP3();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new list from the folder named by directory_name plus mp3_sub_directory.
     * Zero-length files are dropped. A name is kept only if it ends in one of the listed
     * extensions in all lower case or all upper case, so song.mp3 and SONG.MP3 pass but song.Mp3
     * does not. If the folder is absent, the result is an empty list.
     */
    public ArrayList<AVEModel> SecondList() {
        ArrayList<AVEModel> list = new ArrayList<>();

        String packageName = getResources().getString(R.string.directory_name) + getResources().getString(R.string.mp3_sub_directory);
        StorageUtils storageUtils = new StorageUtils(getActivity());
        File file = storageUtils.getPackageStorageDir(packageName);
        File targetLocation = new File(file.getAbsolutePath());
        //if the target location is a directory
        if (targetLocation.exists() && targetLocation.isDirectory()) {
            //get all the files from a directory
            File[] fileList = targetLocation.listFiles();

            // The arguments are swapped to sort by descending lastModified: a file stamped 2000
            // comes before one stamped 1000.
            Arrays.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File file, File t1) {
                    return Long.compare(t1.lastModified(), file.lastModified());
                }
            });

            for (File first : fileList) {
                if (first.length() > 0) {
                    String Uri = first.getPath();
                    // The text after the last slash becomes the display name; /a/b/track.mp3 gives
                    // track.mp3.
                    String FileName = Uri.substring(Uri.lastIndexOf("/") + 1);
                    if (FileName.endsWith(".mp3") || FileName.endsWith(".MP3") || FileName.endsWith(".wav") || FileName.endsWith(".WAV") || FileName.endsWith(".ogg") || FileName.endsWith(".OGG") || FileName.endsWith(".acc") || FileName.endsWith(".ACC") || FileName.endsWith(".amr") || FileName.endsWith(".AMR")) {
                        AVEModel model = new AVEModel();
                        model.setName(FileName);
                        model.setFile(first);
                        list.add(model);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Does nothing if the path no longer exists. Otherwise it deletes the file, asks the media
     * scanner to rescan the path, rebuilds modelArrayList from SecondList and calls refreshList
     * 500 ms later.
     */
    public void deleteTmpFile(String path) {

        File file = new File(path);
        if (file.exists()) {
            file.delete();
            MediaScannerConnection.scanFile(getContext(), new String[]{path}, null, null);
            // Clear plus addAll keeps the list object the adapter holds; assigning a new list here
            // would leave the adapter showing the old entries.
            modelArrayList.clear();
            modelArrayList.addAll(SecondList());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshList();
                }
            }, 500);
        }

    }

    /**
     * Opens a cancelable dialog with the mp3_audio_play layout and starts playback at once. The
     * seek bar max is set to the duration in milliseconds, so bar progress and player position
     * share one scale. An exception anywhere in the setup ends in a toast; MediaPlayer.create
     * returns null for a file it cannot open, and the next call on that null player throws.
     */
    void playAudioFile(File file) {

        try {

            LayoutInflater builder_audio = LayoutInflater.from(getContext());
            final View dialogLayout_audio = builder_audio.inflate(R.layout.mp3_audio_play, null);

            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
            alertDialog.setView(dialogLayout_audio);
            alertDialog.setCancelable(true);
            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                    onPlayerDialogCancel(dialog);

                }
            });
            // The dialog's content views exist only after show(), so the findViewById calls below
            // must come after this line.
            alertDialog.show();

            seek_bar = (SeekBar) alertDialog.findViewById(R.id.seek_bar_aud);
            play_pause_button = (ImageView) alertDialog.findViewById(R.id.img_play_pause);
            track_name = (TextView) alertDialog.findViewById(R.id.txt_track_name);

            track_name.setText(file.getAbsolutePath().substring(file.getAbsolutePath().lastIndexOf("/") + 1));
            track_name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            track_name.setSelected(true);
            track_name.setSingleLine(true);

            // Frees the player left from an earlier dialog before the field is replaced.
            if (player != null) {
                player.release();
            }
            player = MediaPlayer.create(getContext(), Uri.fromFile(file));
            seek_bar.setMax(player.getDuration());
            txt_run_time = (TextView) alertDialog.findViewById(R.id.txt_run_time);
            txt_total_time = (TextView) alertDialog.findViewById(R.id.txt_total_time);

            // Formats the duration as mm:ss by treating the milliseconds as a time of day: 125000
            // ms gives 02:05. Hours are not in the pattern, so 3725000 ms also shows 02:05.
            Date date = new Date(player.getDuration());
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            // UTC keeps the local offset out of the result; in a +05:30 zone, 125000 ms would
            // otherwise show 32:05.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            String dateFormatted = sdf.format(date);

            TimeUnit.MILLISECONDS.toMinutes(player.getDuration());
            txt_total_time.setText(dateFormatted);

            // A new Runnable is made on each call; this object is what removeCallbacks in pause
            // and completion must match.
            run = new Runnable() {
                @Override
                public void run() {

                    updateSeekProgress();

                }
            };

            seek_bar.setProgress(player.getCurrentPosition());
            // The first poll runs 100 ms from now, and each poll schedules the next.
            seekHandler.postDelayed(run, 100);

            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    onPlaybackCompleted(mp);

                }
            });


            play_pause_button.animate();
            play_pause_button.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_pause));

            play_pause_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPlayPauseClicked(v);
                }
            });

            seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Only user drags move the player; updates from updateSeekProgress arrive with
                    // fromUser false and move only the bar.
                    if (player != null && fromUser) {
                        player.seekTo(progress);


                    }

                    // When the bar reaches its max, whether by a drag or by polling, the icon
                    // switches to play.
                    if (seekBar.getProgress() == seekBar.getMax()) {
                        play_pause_button.animate();
                        play_pause_button.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_play));
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

        } catch (Exception e) {

            Toast.makeText(getContext(), "Unable to play file!", Toast.LENGTH_SHORT).show();
        }
    }

    public void refreshList() {
        programmingAdapter.notifyDataSetChanged();
    }

    /**
     * Runs when the dialog is cancelled by back or by a touch outside it. It stops playback if
     * running and clears every pending callback on seekHandler, which ends the polling loop. The
     * player is not released here; that happens on the next playAudioFile or in onDestroy.
     */
    public void onPlayerDialogCancel(DialogInterface dialog) {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
        if (seekHandler != null) {
            seekHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * One polling step: it copies the player position to the bar and reschedules itself 100 ms
     * later. It then shows the position as mm:ss in UTC, as for the total time. It keeps
     * rescheduling until run is removed from seekHandler.
     */
    public void updateSeekProgress() {
        seek_bar.setProgress(player.getCurrentPosition());
        seekHandler.postDelayed(run, 100);

        Date date_run_time = new Date(player.getCurrentPosition());
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateFormatted_run_time = sdf.format(date_run_time);
        txt_run_time.setText(dateFormatted_run_time);
    }

    /**
     * Pausing leaves the player startable, so the play button can call start again, which restarts
     * a completed track from the beginning. Removing run ends the polling loop.
     */
    public void onPlaybackCompleted(MediaPlayer mp) {
        play_pause_button.animate();
        play_pause_button.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_play));
        player.pause();
        seekHandler.removeCallbacks(run);
    }

    /**
     * Toggles between playing and paused and keeps the icon and the polling loop in step with the
     * player. It does nothing while no player exists.
     */
    public void onPlayPauseClicked(View view) {

        if (player == null) return;

        if (player.isPlaying()) {
            play_pause_button.animate();
            play_pause_button.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_play));
            player.pause();
            seekHandler.removeCallbacks(run);
        } else {
            player.start();
            seekHandler.postDelayed(run, 100);
            play_pause_button.animate();
            play_pause_button.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_pause));
        }

    }

    /**
     * The host must implement OnFragmentInteractionListener; any other context makes attachment
     * fail with a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the Uri to the host; after onDetach clears mListener, this call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab8_video_to_mp3, container, false);

        modelArrayList = new ArrayList<>();

        // If reading the folder fails, the empty list created above stays, so the empty-state text
        // and image are shown.
        try {
            modelArrayList = SecondList();
        } catch (Exception e) {
        }

        programminglist = view.findViewById(R.id.recycler_view);
        tab_bg_txt = view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = view.findViewById(R.id.tab_bg_img);
        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        // With no files, the list is hidden and the empty-state text and image are shown in its
        // place.
        if (modelArrayList.isEmpty()) {
            programminglist.setVisibility(View.GONE);
            tab_bg_txt.setVisibility(View.VISIBLE);
            tab_bg_img.setVisibility(View.VISIBLE);
        } else {
            programminglist.setVisibility(View.VISIBLE);
            tab_bg_txt.setVisibility(View.GONE);
            tab_bg_img.setVisibility(View.GONE);
        }

        linearLayoutManager = new LinearLayoutManager(getContext());

        programminglist.setLayoutManager(linearLayoutManager);
        // i selects the action for the tapped file; values other than 0, 1 and 2 are ignored.
        programmingAdapter = new AVEListAdapter(getContext(), modelArrayList, PackageName, new AVEListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(final File file, int i) {

                if (i == 0) {
                    playAudioFile(new File(file.getAbsolutePath()));
                } else if (i == 1) {
                    // Sharing uses a FileProvider content Uri with the authority packageName plus
                    // .provider, which must match a provider declared with that authority. The
                    // read-grant flag added below lets the receiving app open the file.
                    Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", new File(file.getAbsolutePath()));
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("audio/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "Share via"));
                } else if (i == 2) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("Delete entry")
                            .setMessage("Are you sure you want to delete?")
                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    confirmDelete(file, dialog, which);

                                }
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            }

            // Only the positive button is wired to this method; the negative button has no
            // listener and just closes the dialog.
            public void confirmDelete(File file, DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        deleteTmpFile(file.getAbsolutePath());
                        // falls through to close the dialog
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.cancel();
                        break;
                }
            }
        });
        programminglist.setAdapter(programmingAdapter);

        return view;
    }

    /**
     * Clears queued polling callbacks before releasing the player, so no pending
     * updateSeekProgress reaches a released player. Setting the field to null makes the later null
     * checks see no player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        seekHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Pauses playback when the fragment leaves the foreground, shows the play icon and stops
     * polling. Nothing happens if nothing is playing.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (player != null && player.isPlaying()) {
            player.pause();
            play_pause_button.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_play));
            seekHandler.removeCallbacks(run);
        }
    }

    /**
     * Playback paused in onPause is not resumed here; the user resumes it with the play button.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Host callback contract; onAttach requires the activity to implement it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
