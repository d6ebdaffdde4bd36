/*
 * Lists the videos found in the reverse output folder in a two-column grid and opens a share
 * screen for the one the user taps. onCreateView calls SecondList, which reads that folder, sorts
 * its entries newest first, and keeps the non-empty files whose names end in a listed video
 * suffix, each wrapped in an AVEModel. The result decides whether the grid or the empty-state text
 * and image appear. It then feeds AVEListAdapter2, whose click listener builds the intent for
 * AVEShareVideoActivity. Attachment requires a host that implements OnFragmentInteractionListener;
 * the reference is dropped on detach.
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
import com.alravan.pitha.reverse.view.AVEShareVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Tab15Reverse extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Tag string passed to AVEListAdapter2 along with the model list.
     */
    private final String PackageName = "TRIM";
    /**
     * Replaced by the scan result in onCreateView, or left as the empty list made there when the
     * scan throws.
     */
    private ArrayList<AVEModel> modelArrayList;
    private AVEModel model;
    private AVEListAdapter2 listAdapter2;
    private RecyclerView programminglist;
    private TextView tab_bg_txt;
    private ImageView tab_bg_img;
    private View view;
    private ProgressBar progressBar;
    private LinearLayoutManager linearLayoutManager;
    private String Name;
    private String Msg;
    private Dialog mVideoDialog;
    private VideoView mVideoFullScreen;
    private MediaController controller;
    private FrameLayout relativeLayout;
    private FrameLayout frameLayout;
    private Handler seekHandler = new Handler();
    private Handler seekHandler1 = new Handler();
    private TextView run_time, total_time;
    private ImageView play_pause;
    private SeekBar seekBar_vid;
    private Runnable run, run1;
    public Tab15Reverse() {
    }

    /**
     * Host activity reference, valid only between onAttach and onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Puts the two parameters into the arguments bundle rather than fields, so they are still
     * there when the framework recreates the fragment and calls onCreate again.
     */
    public static Tab15Reverse newInstance(String param1, String param2) {
        Tab15Reverse fragment = new Tab15Reverse();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scans the folder on every call and returns a new list, which is empty when the folder is
     * missing or is not a directory. It uses getActivity() and getResources(), so it must run
     * while the fragment is attached.
     */
    public ArrayList<AVEModel> SecondList() {

        ArrayList<AVEModel> MainList = new ArrayList<>();

        StorageUtils storageUtils = new StorageUtils(getActivity());

        // The storage directory's absolute path is wrapped in a new File, and the checks below run
        // on that File.
        File file = new File(storageUtils.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.reverse_sub_directory)).getAbsolutePath());

        if (file.exists() && file.isDirectory()) {
            File list[] = file.listFiles();
            // Orders by last-modified time, newest first: the comparator compares f2 to f1, so
            // files stamped 300 and 100 come out in that order.
            Arrays.sort(list, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                }
            });
            for (File file2 : list) {
                // Files of length zero are skipped whatever their name.
                if (file2.length() > 0) {

                    String path = file2.getPath();
                    // The name is everything after the final "/", so "/a/b/rev.mp4" gives
                    // "rev.mp4"; a path without "/" gives index 0 and is used whole.
                    String name = path.substring(path.lastIndexOf("/") + 1);

                    // Only these exact-case suffixes count, so "rev.mp4" and "rev.MP4" are kept
                    // while "rev.Mp4" is not.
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
     * Throws a RuntimeException unless the host activity implements OnFragmentInteractionListener,
     * so a wrong host is caught as soon as it attaches.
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
     * Forwards to the host only while attached; after onDetach the call is a no-op.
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
        view = inflater.inflate(R.layout.fragment_tab11_trim, container, false);
        modelArrayList = new ArrayList<>();
        // A failure in the scan is discarded without logging, and modelArrayList keeps the empty
        // list assigned just before, so the empty-state views are shown.
        try {
            modelArrayList = SecondList();
        } catch (Exception ignore) {
        }

        programminglist = view.findViewById(R.id.recycler_view);
        tab_bg_txt = view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = view.findViewById(R.id.tab_bg_img);

        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        // Shows the grid when at least one video was found, and otherwise hides it and shows the
        // empty-state text and image.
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
        // The two-column GridLayoutManager is set after the linear one, so the grid is what the
        // RecyclerView finally uses.
        programminglist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listAdapter2 = new AVEListAdapter2(getContext(), modelArrayList, PackageName, new AVEListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(File item) {
                // Starts AVEShareVideoActivity with the tapped file's absolute path under
                // "VideoPath" and "super" set to true.
                Intent videoPlayerIntent = new Intent(getContext(), AVEShareVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("VideoPath", item.getAbsolutePath());
                bundle.putBoolean("super", true);
                videoPlayerIntent.putExtras(bundle);
                startActivity(videoPlayerIntent);
            }
        });
        programminglist.setAdapter(listAdapter2);
        return view;
    }

    @Override
    public void onDetach() {
        // Clears the host reference so onButtonPressed stops calling it after detach.
        super.onDetach();
        mListener = null;
    }

}
