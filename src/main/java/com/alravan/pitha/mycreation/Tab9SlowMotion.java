/*
 * Shows the video files kept in the slow-motion storage folder as a two-column grid, newest first,
 * and opens AVESlowMotionPreview for the file the user taps. onCreateView loads the list through
 * SecondList and switches between the grid and the empty-state text and image. It then gives the
 * list to an AVEListAdapter2 whose click callback calls openPreview. The host activity must
 * implement OnFragmentInteractionListener, or onAttach throws.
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
import com.alravan.pitha.slowmotion.AVESlowMotionPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

//MyCreation
public class Tab9SlowMotion extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Passed to AVEListAdapter2 as its third argument.
     */
    private final String PackageName = "FAST";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private RecyclerView programminglist;
    private ArrayList<AVEModel> modelArrayList;
    private LinearLayoutManager linearLayoutManager;
    private AVEListAdapter2 listAdapter2;
    private AVEModel model;
    private View view;
    private String Name;
    private String Msg;
    private ProgressDialog progressDialog;
    private ProgressBar progressBar;
    private TextView tab_bg_txt;
    private ImageView tab_bg_img;

    public Tab9SlowMotion() {
        // Required empty public constructor
    }

    /**
     * Storing both values in the arguments bundle lets onCreate read them again after the system
     * recreates the fragment.
     */
    public static Tab9SlowMotion newInstance(String param1, String param2) {
        Tab9SlowMotion fragment = new Tab9SlowMotion();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scans the folder named by directory_name plus slow_motion_sub_directory and keeps non-empty
     * files whose names end in one of seven video extensions, in all lower or all upper case. For
     * example, clip.mp4 and CLIP.MP4 pass but clip.Mp4 does not. Entries are sorted newest first
     * by lastModified, and an absent folder gives an empty list.
     */
    public ArrayList<AVEModel> SecondList() {
        ArrayList<AVEModel> list = new ArrayList<>();

        String packageName = getResources().getString(R.string.directory_name) + getResources().getString(R.string.slow_motion_sub_directory);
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
                    String FileName = Uri.substring(Uri.lastIndexOf("/") + 1);
                    if (FileName.endsWith(".3gp") || FileName.endsWith(".3GP") || FileName.endsWith(".mp4") || FileName.endsWith(".MP4") || FileName.endsWith(".mkv") || FileName.endsWith(".MKV") || FileName.endsWith(".webm") || FileName.endsWith(".WEBM") || FileName.endsWith(".mov") || FileName.endsWith(".MOV") || FileName.endsWith(".m4v") || FileName.endsWith(".M4V") || FileName.endsWith(".avi") || FileName.endsWith(".AVI")) {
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
     * Starts the preview activity with the file's absolute path under VideoPath and the boolean
     * super set to true.
     */
    public void openPreview(File file) {

        Intent intent = new Intent(getContext(), AVESlowMotionPreview.class);
        intent.putExtra("VideoPath", file.getAbsolutePath());
        intent.putExtra("super",true);
        startActivity(intent);

    }

    /**
     * Attachment fails with a RuntimeException unless the host implements
     * OnFragmentInteractionListener.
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
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tab9_slow_motion, container, false);

        modelArrayList = new ArrayList<>();

        // If listing the folder fails, the empty list created above stays, so the empty-state
        // views are shown.
        try {
            modelArrayList = SecondList();
        } catch (Exception e) {
        }

        programminglist = (RecyclerView) view.findViewById(R.id.recycler_view);
        tab_bg_txt = view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = view.findViewById(R.id.tab_bg_img);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        // With no files, the grid is hidden and the empty-state text and image are shown in its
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

        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);

        //using Grid layout
        final RecyclerView.LayoutManager recyclerLayoutManager = new GridLayoutManager(getContext(), 2); // set number of columns
        // The grid is two columns wide and fills row by row in list order, so the two newest files
        // share the first row.
        programminglist.setLayoutManager(recyclerLayoutManager);

        // Each tap passes the item's file straight to openPreview.
        listAdapter2 = new AVEListAdapter2(getContext(), modelArrayList, PackageName, new AVEListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(File file) {
                openPreview(file);
            }
        });

        programminglist.setAdapter(listAdapter2);

        return view;
    }

    /**
     * Clearing the listener makes onButtonPressed do nothing after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
