/*
 * Shows the trimmed videos stored under the app's storage folder as a two-column grid, and opens
 * AVEShareVideoActivity for the tapped one. SecondList reads the folder built from two string
 * resources and returns the non-empty files with known video extensions, newest first.
 * onCreateView turns that list into the grid, or shows an empty-state text and image when it is
 * empty or the scan fails. The tap handler sends the file's path and a "super" flag in the launch
 * extras. The host context must implement OnFragmentInteractionListener.
 */
package com.alravan.pitha.mycreation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.trim.view.AVEShareVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Tab11Trim extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Label passed to AVEListAdapter2 along with the rows.
     */
    private final String PackageName = "TRIM";
    private String Msg, Name;
    private View view;
    private String mParam1;
    private String mParam2;
    /**
     * Host callback, assigned in onAttach and set to null in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    private VideoView mVideoFullScreen;
    private MediaController controller;
    private Dialog mVideoDialog;

    private TextView run_time, total_time;
    private Handler seekHandler = new Handler();
    private Handler seekHandler1 = new Handler();
    private SeekBar seekBar_vid;
    private ImageView play_pause;
    private Runnable run, run1;
    private FrameLayout relativeLayout, frameLayout;
    private ProgressBar progressBar;
    private TextView tab_bg_txt;
    private ImageView tab_bg_img;

    /**
     * Adapter rows. They are the SecondList result, or an empty list when the scan throws.
     */
    private ArrayList<AVEModel> modelArrayList;
    private RecyclerView programminglist;
    private LinearLayoutManager linearLayoutManager;
    private AVEModel model;
    private AVEListAdapter2 listAdapter2;

    public Tab11Trim() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of this fragment.
     */
    public static Tab11Trim newInstance(String param1, String param2) {
        // Parameters travel in the arguments Bundle, which the framework restores when it
        // recreates the fragment through the empty constructor.
        Tab11Trim fragment = new Tab11Trim();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns one model per non-empty video file in the trim folder, newest first, or an empty
     * list when the folder is absent. It relies on getActivity and getResources, so the fragment
     * must be attached.
     */
    public ArrayList<AVEModel> SecondList() {

        File myDir, directory;
        ArrayList<AVEModel> models = new ArrayList<>();

        StorageUtils storageUtils = new StorageUtils(getActivity());
        // The two resource strings are joined with no separator added, so the resources themselves
        // decide the path layout.
        directory = storageUtils.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.trim_sub_directory));
        myDir = new File(directory.getAbsolutePath());

        // The folder is never created here; if it does not exist yet, no files are read and the
        // list is empty.
        if (myDir.exists() && myDir.isDirectory()) {
            File files[] = myDir.listFiles();
            // Orders by lastModified, larger first: for times 10 and 40, compare(f1 = 10, f2 = 40)
            // returns Long.compare(40, 10) = 1, placing the file at 40 first.
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });
            for (File file : files) {
                // Skips zero-length files.
                if (file.length() > 0) {
                    // Name after the last slash: "/t/cut.webm" gives "cut.webm". A path without a
                    // slash is kept whole, since -1 + 1 = 0.
                    String path = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                    // Case-sensitive: only fully lower-case or fully upper-case extensions are
                    // accepted, so "cut.Avi" is not listed.
                    if (path.endsWith(".3gp") || path.endsWith(".3GP") || path.endsWith(".mp4") || path.endsWith(".MP4") || path.endsWith(".mkv") || path.endsWith(".MKV") || path.endsWith(".webm") || path.endsWith(".WEBM") || path.endsWith(".mov") || path.endsWith(".MOV") || path.endsWith(".m4v") || path.endsWith(".M4V") || path.endsWith(".avi") || path.endsWith(".AVI")) {
                        AVEModel model = new AVEModel();
                        model.setName(path);
                        model.setFile(file);
                        models.add(model);
                    }
                }
            }
        }
        return models;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab11_trim, container, false);

        // Assigned before the try, so a thrown scan, swallowed by the empty catch, still leaves a
        // non-null empty list and the empty-state view is shown.
        modelArrayList = new ArrayList<>();

        try {
            modelArrayList = SecondList();

        } catch (Exception e) {
        }

        programminglist = (RecyclerView) view.findViewById(R.id.recycler_view);
        tab_bg_txt = (TextView)view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = (ImageView)view.findViewById(R.id.tab_bg_img);
        progressBar = (ProgressBar)view.findViewById(R.id.progressbar);
        // The data is loaded synchronously above, so the spinner is hidden from the start.
        progressBar.setVisibility(View.GONE);

        // Toggles between the grid and the empty-state text and image, so only one of them is
        // visible.
        if (modelArrayList.isEmpty()) {
            programminglist.setVisibility(View.GONE);
            tab_bg_txt.setVisibility(View.VISIBLE);
            tab_bg_img.setVisibility(View.VISIBLE);
        }
        else {
            programminglist.setVisibility(View.VISIBLE);
            tab_bg_txt.setVisibility(View.GONE);
            tab_bg_img.setVisibility(View.GONE);
        }

        linearLayoutManager = new LinearLayoutManager(getContext());
        programminglist.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        // Lays the rows out in a two-column vertical grid in list order, with the newest first.
        programminglist.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));

        // create an Object for Adapter
        listAdapter2 = new AVEListAdapter2(getContext(), modelArrayList, PackageName, new AVEListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(File item) {
                // The extras are put in a Bundle and attached with putExtras; the receiver sees
                // the same "VideoPath" string and "super" boolean as with direct putExtra calls.
                Intent filePlayer = new Intent(getContext(), AVEShareVideoActivity.class);
                Bundle args = new Bundle();
                args.putString("VideoPath", item.getAbsolutePath());
                args.putBoolean("super", true);
                filePlayer.putExtras(args);
                startActivity(filePlayer);
            }
        });
        // set the adapter object to the RecyclerView
        programminglist.setAdapter(listAdapter2);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement the interface makes attach throw RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onButtonPressed(Uri uri) {
        // Guards against calls made while detached, when mListener is null.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
