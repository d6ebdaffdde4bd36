/*
 * Shows the cropped videos stored in the crop output folder as a two-column grid and starts a
 * preview player for the one tapped. SecondList reads the folder, sorts its entries newest first,
 * and turns every non-empty file with a listed video suffix into an AVEModel. onCreateView uses
 * that list to choose between the grid and the empty-state text and image. It then gives the list
 * to AVEListAdapter2, whose click callback calls launchCropPreviewActivity. The host activity must
 * implement OnFragmentInteractionListener, which is checked in onAttach and released in onDetach.
 */
package com.alravan.pitha.mycreation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.alravan.pitha.cropper.AVECropPreviewVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Tab1Crop extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Tag string handed to AVEListAdapter2 together with the list.
     */
    private final String PackageName = "CROP";
    /**
     * Set from SecondList in onCreateView, or left as the empty list created there if the scan
     * throws.
     */
    private ArrayList<AVEModel> modelArrayList;
    private AVEModel model;
    private AVEListAdapter2 listAdapter2;
    private RecyclerView programminglist;
    private TextView tab_bg_txt;
    private ImageView tab_bg_img;
    private View view;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;
    private LinearLayoutManager linearLayoutManager;
    private String Name;
    private String Msg;
    private String mParam1;
    private String mParam2;

    public Tab1Crop() {
    }

    /**
     * Host activity, non-null only between onAttach and onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Passes the parameters through the arguments bundle, which the framework restores on
     * recreation and onCreate reads back.
     */
    public static Tab1Crop newInstance(String param1, String param2) {
        Tab1Crop fragment = new Tab1Crop();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a new list built from the folder's current contents on every call, and an empty one
     * when the folder does not exist or is not a directory. It needs an attached fragment for
     * getActivity() and getResources().
     */
    public ArrayList<AVEModel> SecondList() {

        ArrayList<AVEModel> MainList = new ArrayList<>();

        StorageUtils storageUtils = new StorageUtils(getActivity());

        // Builds a new File from the storage directory's absolute path; the existence and
        // directory checks apply to it.
        File file = new File(storageUtils.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.crop_sub_directory)).getAbsolutePath());

        if (file.exists() && file.isDirectory()) {
            File list[] = file.listFiles();
            // Newest first: the comparator compares f2 with f1, so a file modified at 500 sorts
            // ahead of one modified at 200.
            Arrays.sort(list, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                }
            });
            for (File file2 : list) {
                // Empty files are skipped before the name is examined.
                if (file2.length() > 0) {

                    String path = file2.getPath();
                    // The file name is taken after the last "/", so "/x/crop1.mkv" becomes
                    // "crop1.mkv"; with no "/" the index is 0 and the full path is used.
                    String name = path.substring(path.lastIndexOf("/") + 1);

                    // Case-sensitive suffix test limited to the spellings listed, so "crop1.MKV"
                    // is included but "crop1.Mkv" is not.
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
     * Starts AVECropPreviewVideoPlayer with the file's absolute path under "VideoPath" and "super"
     * set to true, put straight into the intent's extras.
     */
    public void launchCropPreviewActivity(File file) {
        Intent videoPlayerIntent = new Intent(getContext(), AVECropPreviewVideoPlayer.class);
        videoPlayerIntent.putExtra("VideoPath", file.getAbsolutePath());
        videoPlayerIntent.putExtra("super", true);
        startActivity(videoPlayerIntent);
    }

    /**
     * Throws unless the host implements OnFragmentInteractionListener, so a fragment attached to
     * any other activity fails immediately.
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
     * Calls the host only while a listener is set; after detach nothing happens.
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
        view = inflater.inflate(R.layout.fragment_tab1_crop, container, false);
        modelArrayList = new ArrayList<>();
        // Any exception from the scan is dropped silently, and the empty list assigned above
        // remains, so the empty-state views appear.
        try {
            modelArrayList = SecondList();
        } catch (Exception e) {
        }

        programminglist = view.findViewById(R.id.recycler_view);
        tab_bg_txt = view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = view.findViewById(R.id.tab_bg_img);

        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        // Either the grid or the empty-state text and image is visible, depending on whether any
        // video was found.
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
        // Setting the two-column grid last makes it the layout manager the list actually uses.
        programminglist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The tapped item's File is forwarded to launchCropPreviewActivity.
        listAdapter2 = new AVEListAdapter2(getContext(), modelArrayList, PackageName, video -> launchCropPreviewActivity(video));
        programminglist.setAdapter(listAdapter2);
        return view;
    }

    @Override
    public void onDetach() {
        // Releases the host reference when the fragment leaves its activity.
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
