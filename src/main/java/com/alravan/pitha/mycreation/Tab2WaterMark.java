/*
 * Shows the watermarked videos saved in the app's watermark storage folder as a two-column grid,
 * and opens a preview screen for the one that is tapped. When the view is created, SecondList
 * scans that folder once, newest first, and its result decides whether the grid or the empty-state
 * text and image are shown. The list is not read again until the view is rebuilt. Taps go from the
 * adapter's click callback to openPreview, which starts the preview activity with the file's path.
 * The host activity must implement OnFragmentInteractionListener, which is checked in onAttach and
 * released in onDetach, and the player field is paused, resumed and stopped with the fragment's
 * lifecycle.
 */
package com.alravan.pitha.mycreation;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.watermark.AVEWaterMarkPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Tab2WaterMark extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private RecyclerView programminglist;
    private LinearLayoutManager linearLayoutManager;
    private AVEModel model;
    private AVEListAdapter2 listAdapter2;
    /**
     * Tag handed to AVEListAdapter2 together with the list. The other tabs pass "COMPRESSOR" and
     * "PHOTO" instead.
     */
    private final String PackageName = "WATERMARK";
    private ArrayList<AVEModel> modelArrayList;
    private View view;
    private String Msg, Name;
    private TextView tab_bg_txt;
    private ProgressBar progressBar;
    private ImageView tab_bg_img;

    private TextView track_name, txt_run_time, txt_total_time;
    private SeekBar seek_bar;
    private ImageView play_pause_button;
    /**
     * The lifecycle methods below use the player only after a null check, so a fragment without
     * one passes through them unchanged.
     */
    private MediaPlayer player;
    private Runnable run;
    private Handler seekHandler = new Handler();
    public Tab2WaterMark() {
        // Required empty public constructor
    }

    /**
     * Puts both values in the fragment's arguments Bundle instead of in fields, so they survive
     * when the framework recreates the fragment through the empty constructor. onCreate reads them
     * back.
     */
    public static Tab2WaterMark newInstance(String param1, String param2) {
        Tab2WaterMark fragment = new Tab2WaterMark();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns an empty list if the folder is missing or is not a directory. Otherwise it returns
     * one AVEModel per non-empty file with a listed video extension, in newest-first order. The
     * folder path is the directory_name string followed by watermark_sub_directory.
     */
    public ArrayList<AVEModel> SecondList() {
        final ArrayList<AVEModel> extensionLeft = new ArrayList<>();
        StorageUtils storage = new StorageUtils(getActivity());
        File dir = storage.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.watermark_sub_directory));
        File directoryListFile = new File(dir.getAbsolutePath());
        if (directoryListFile.exists() && directoryListFile.isDirectory()) {
            File[] fileList = directoryListFile.listFiles();
            // Sorting before filtering carries the newest-first order into the result. Comparing
            // o2 to o1 reverses the natural order, so a file modified at time 200 comes before one
            // modified at 100.
            Arrays.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });
            for (File eachFile : fileList) {
                // Zero-length files are never listed, whatever their extension.
                if (eachFile.length() > 0) {
                    // Keeps the text after the last slash, so "/a/b/clip.MP4" gives "clip.MP4".
                    // With no slash, lastIndexOf returns -1 and the +1 keeps the whole path.
                    String getFileName = eachFile.getPath().substring(eachFile.getPath().lastIndexOf("/") + 1);
                    // Each extension is matched only in all-lowercase or all-uppercase form, so
                    // "clip.mp4" and "clip.MP4" are listed but "clip.Mp4" is not.
                    if (getFileName.endsWith(".3gp") || getFileName.endsWith(".3GP") ||
                            getFileName.endsWith(".mp4") || getFileName.endsWith(".MP4") ||
                            getFileName.endsWith(".mkv") || getFileName.endsWith(".MKV") ||
                            getFileName.endsWith(".webm") || getFileName.endsWith(".WEBM") ||
                            getFileName.endsWith(".mov") || getFileName.endsWith(".MOV") ||
                            getFileName.endsWith(".m4v") || getFileName.endsWith(".M4V") ||
                            getFileName.endsWith(".avi") || getFileName.endsWith(".AVI")) {
                        AVEModel model = new AVEModel();
                        model.setName(getFileName);
                        model.setFile(eachFile);
                        extensionLeft.add(model);
                    }
                }
            }
        }
        return extensionLeft;
    }

    /**
     * Starts AVEWaterMarkPreview with the absolute path under "VideoPath" and the boolean "super"
     * set to true. It is reached through the adapter's click callback.
     */
    public void openPreview(File video) {
        Intent aveIntent = new Intent(getContext(), AVEWaterMarkPreview.class);
        aveIntent.putExtra("VideoPath", video.getAbsolutePath());
        aveIntent.putExtra("super", true);
        startActivity(aveIntent);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws a RuntimeException if the host does not implement the listener, so mListener is
        // non-null from here until onDetach clears it.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Forwards the uri to the host. It does nothing once onDetach has set the listener to null.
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
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab2_watermark, container, false);
        modelArrayList = new ArrayList<>();
        // The list is set to empty before this call, so if SecondList throws, the assignment is
        // skipped and the empty list leads to the empty state below.
        try {
            modelArrayList = SecondList();
        } catch (Exception e) {
            // keep the empty list when the storage folder cannot be read
        }
        programminglist = view.findViewById(R.id.recycler_view);
        tab_bg_txt = view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = view.findViewById(R.id.tab_bg_img);
        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        // Exactly one of these is visible: the grid, or the empty-state pair of text and image.
        // Which one depends on the list as it was when the view was built.
        if (modelArrayList.isEmpty()) {
            programminglist.setVisibility(View.GONE);
            tab_bg_txt.setVisibility(View.VISIBLE);
            tab_bg_img.setVisibility(View.VISIBLE);
        } else {
            programminglist.setVisibility(View.VISIBLE);
            tab_bg_txt.setVisibility(View.GONE);
            tab_bg_img.setVisibility(View.GONE);
        }

// Programming List
        linearLayoutManager = new LinearLayoutManager(getContext());
        programminglist.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        // This two-column grid replaces the LinearLayoutManager set just above, so the list is
        // laid out with the grid.
        programminglist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter gets the same list instance that decided the empty state. Each click passes
        // back the tapped File, which goes to openPreview.
        listAdapter2 = new AVEListAdapter2(getContext(), modelArrayList, PackageName, new AVEListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(File video) {
                openPreview(video);
            }
        });
        programminglist.setAdapter(listAdapter2);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the player only if one exists when the fragment is destroyed.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a player that is playing. onResume calls start on any non-null player,
        // whatever its state was before the pause.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.start();
        }
    }

    /**
     * The host activity must implement this, as onAttach enforces. In this class only
     * onButtonPressed calls it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
