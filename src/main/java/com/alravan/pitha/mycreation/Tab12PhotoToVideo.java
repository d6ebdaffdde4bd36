/*
 * Shows the videos saved in the photo-to-video output folder as a two-column grid and opens a
 * preview screen when one is tapped. When the view is created, SecondList scans that folder, keeps
 * non-empty files with a listed video suffix, newest first, and wraps each one in an AVEModel.
 * That list decides whether the grid or the empty-state text and image are visible. It is then
 * handed to AVEListAdapter2 with a click callback that passes the tapped File to
 * launchPreviewActivity. The host activity must implement OnFragmentInteractionListener, which
 * onAttach enforces and onDetach releases.
 */
package com.alravan.pitha.mycreation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.phototovideo.sample.activityAnim.AVEPhotoToVideoPreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Tab12PhotoToVideo extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Tag string given to AVEListAdapter2 together with the list of videos.
     */
    private final String PackageName = "PHOTOTOVIDEO";
    /**
     * Rebuilt on each onCreateView; stays the empty list created there when the folder scan
     * throws.
     */
    private ArrayList<AVEModel> modelArrayList;
    private AVEListAdapter2 listAdapter2;
    private RecyclerView programminglist;
    private TextView tab_bg_txt;
    private ImageView tab_bg_img;
    private View view;
    private ProgressBar progressBar;
    private LinearLayoutManager linearLayoutManager;


    private String mParam1;
    private String mParam2;

    public Tab12PhotoToVideo() {

    }

    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is null whenever the fragment
     * is detached.
     */
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Stores both strings in the arguments bundle, which onCreate reads back; the framework keeps
     * that bundle when it recreates the fragment, which constructor parameters would not survive.
     */
    public static Tab12PhotoToVideo newInstance(String param1, String param2) {
        Tab12PhotoToVideo fragment = new Tab12PhotoToVideo();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fresh list from the files on disk on every call, and returns an empty list when the
     * folder is absent or is not a directory. It reads resources and builds StorageUtils from
     * getContext(), so the fragment must be attached.
     */
    public ArrayList<AVEModel> SecondList() {
        ArrayList<AVEModel> MainList = new ArrayList<>();
        StorageUtils storageUtils = new StorageUtils(getContext());
        File file = storageUtils.getPackageStorageDir(getResources().getString(R.string.directory_name_without_slash) + getResources().getString(R.string.photo_to_video_sub_directory));
        Log.e("path", file.getPath());

        if (file.exists() && file.isDirectory()) {
            File list[] = file.listFiles();
            Log.e("size", "" + list.length);
            // Sorts newest first by comparing f2 against f1. With f1 modified at 100 and f2 at
            // 200, the result is positive, so f2 is placed before f1.
            Arrays.sort(list, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                }
            });
            Log.e("size", "" + list.length);
            for (File file2 : list) {
                // Zero-length files are dropped before any name check.
                if (file2.length() > 0) {

                    String path = file2.getPath();
                    // Keeps the text after the last slash, so "/dir/clip.mp4" gives "clip.mp4";
                    // with no slash, lastIndexOf returns -1 and the whole path is kept.
                    String name = path.substring(path.lastIndexOf("/") + 1);
                    Log.e("name", "" + name);
                    // The suffix match is case-sensitive and accepts only the all-lowercase and
                    // all-uppercase spellings listed, so "clip.Mp4" is left out.
                    if (name.endsWith(".3gp") || name.endsWith(".3GP") || name.endsWith(".mp4") || name.endsWith(".mkv") || name.endsWith(".webm") ||
                            name.endsWith(".mov") || name.endsWith(".m4v") || name.endsWith(".MP4") || name.endsWith(".MKV") || name.endsWith(".WEBM") ||
                            name.endsWith(".MOV") || name.endsWith(".M4V") || name.endsWith(".AVI") || name.endsWith(".avi")) {

                        AVEModel model = new AVEModel();
                        model.setName(name);
                        model.setFile(file2);
                        MainList.add(model);
                    }
                }
            }
        }

        return MainList;
    }

    /**
     * Opens the preview screen for one video, putting its absolute path under "final_video" and
     * the flag "super" set to true into the intent extras.
     */
    public void launchPreviewActivity(File file) {
        Intent videoPlayerIntent = new Intent(getContext(), AVEPhotoToVideoPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("final_video", file.getAbsolutePath());
        bundle.putBoolean("super", true);
        videoPlayerIntent.putExtras(bundle);
        startActivity(videoPlayerIntent);
    }

    /**
     * Throws when the host does not implement OnFragmentInteractionListener, so attaching to such
     * an activity fails at once instead of later.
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
     * Forwards the Uri to the host, and does nothing once onDetach has cleared the listener.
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
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_tab12_photo_to_video, container, false);
        modelArrayList = new ArrayList<>();
        // If the scan throws, the assignment never happens and the error is logged. modelArrayList
        // then keeps the empty list from the line above, which leads to the empty-state branch
        // below.
        try {
            modelArrayList = SecondList();
        } catch (Exception e) {
            Log.e("error", e.getMessage() + " a");
        }
        programminglist = view.findViewById(R.id.recycler_view);
        tab_bg_txt = view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = view.findViewById(R.id.tab_bg_img);

        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        // Exactly one of the two is shown: the grid, or the empty-state text and image, depending
        // on whether the scan found any video.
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
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);
        // The two-column grid is the layout manager set last, so it is the one the list is drawn
        // with.
        programminglist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Each tapped item's File goes straight to launchPreviewActivity.
        listAdapter2 = new AVEListAdapter2(getContext(), modelArrayList, PackageName, video -> launchPreviewActivity(video));
        programminglist.setAdapter(listAdapter2);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
