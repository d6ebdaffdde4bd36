/*
 * Lists the fast-motion videos kept under the app's storage folder in a two-column grid, and opens
 * AVEFastMotionPreview for a tapped item. SecondList reads a folder whose name is built from two
 * string resources, keeps the non-empty files with known video extensions, and orders them newest
 * first. onCreateView shows that grid, or an empty-state text and image when nothing is found. The
 * folder is only read, never created here, so a missing folder yields no rows. The host context
 * must implement OnFragmentInteractionListener.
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
import com.alravan.pitha.fastmotion.AVEFastMotionPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Tab10FastMotion extends Fragment {

    /**
     * Rows given to the adapter. They hold the scan result, or an empty list when the scan throws.
     */
    private ArrayList<AVEModel> modelArrayList;
    private RecyclerView programminglist;
    private LinearLayoutManager linearLayoutManager;
    private AVEModel model;
    private AVEListAdapter2 listAdapter2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Label passed to AVEListAdapter2 with the rows.
     */
    private final String PackageName = "FAST";
    private String Msg, Name;
    private ProgressDialog progressDialog;
    private View view;
    private ProgressBar progressBar;
    private TextView tab_bg_txt;
    private ImageView tab_bg_img;

    private String mParam1;
    private String mParam2;

    /**
     * Host callback, valid only between onAttach and onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public Tab10FastMotion() {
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
    public static Tab10FastMotion newInstance(String param1, String param2) {
        // Arguments are stored in the Bundle so they survive the framework recreating the fragment
        // through its empty constructor; onCreate copies them into fields.
        Tab10FastMotion fragment = new Tab10FastMotion();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Scans the fast-motion folder and returns one model per non-empty video file, with the newest
     * first. It needs an attached fragment for getActivity and getResources.
     */
    public ArrayList<AVEModel> SecondList() {

        File myDir, directory;
        ArrayList<AVEModel> models = new ArrayList<>();

        StorageUtils storageUtils = new StorageUtils(getActivity());
        // The folder name is the plain concatenation of the two resources, so any separator
        // between them must come from the resource text itself.
        directory = storageUtils.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.fast_motion_sub_directory));
        myDir = new File(directory.getAbsolutePath());

        // No mkdirs call precedes this test, so an absent folder skips the scan and the method
        // returns an empty list.
        if (myDir.exists() && myDir.isDirectory()) {
            File files[] = myDir.listFiles();
            // Descending by modification time: for files modified at 300 and 500,
            // Long.compare(500, 300) is positive, so the file at 500 comes first.
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });
            for (File file : files) {
                // Files of length zero are left out.
                if (file.length() > 0) {
                    // File name only, for example "/x/fast.mp4" becomes "fast.mp4". If the path
                    // has no slash, index -1 + 1 = 0 keeps the whole string.
                    String path = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                    // Only exact lower-case or upper-case extensions match, so "a.Mov" is
                    // excluded.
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
        view = inflater.inflate(R.layout.fragment_tab10_fast_motion, container, false);

        // An empty list is assigned first, so the swallowed exception below still leaves a
        // non-null list for the isEmpty check.
        modelArrayList = new ArrayList<>();

        try {
            modelArrayList = SecondList();

        } catch (Exception e) {
        }

        programminglist = (RecyclerView) view.findViewById(R.id.recycler_view);
        tab_bg_txt = (TextView)view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = (ImageView)view.findViewById(R.id.tab_bg_img);
        progressBar = (ProgressBar)view.findViewById(R.id.progressbar);
        // The list is already built at this point, so no loading indicator is shown.
        progressBar.setVisibility(View.GONE);

        // With no rows, the grid is hidden and the empty-state text and image are shown; otherwise
        // the reverse.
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
        // Sets a two-column vertical grid as the RecyclerView's layout manager, laid out in list
        // order.
        programminglist.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));

        // create an Object for Adapter
        listAdapter2 = new AVEListAdapter2(getContext(), modelArrayList, PackageName, new AVEListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(File item) {
                openFastMotionPreview(item);
            }
        });
        // set the adapter object to the RecyclerView
        programminglist.setAdapter(listAdapter2);

        return view;
    }

    /**
     * Starts AVEFastMotionPreview with the absolute path under "VideoPath" and true under "super".
     */
    public void openFastMotionPreview(File file){
        Intent filePlayer = new Intent(getContext(), AVEFastMotionPreview.class);
        filePlayer.putExtra("VideoPath", file.getAbsolutePath());
        filePlayer.putExtra("super", true);
        startActivity(filePlayer);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes attach fail with RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onButtonPressed(Uri uri) {
        // Calls after onDetach find mListener null and do nothing.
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
