/*
 * Shows the saved edited videos from one app storage folder as a two-column grid, and opens a
 * preview player when one is tapped. When the view is built, SecondList creates the folder if
 * needed, reads it, keeps the non-empty files that have a known video extension, and returns them
 * newest first. onCreateView then shows either that grid or an empty-state text and image. The tap
 * handler given to AVEListAdapter2 passes the tapped file to openCropPreview. The host context
 * must implement OnFragmentInteractionListener, which is held only between onAttach and onDetach.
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

public class Tab0Crop extends Fragment {

    /**
     * Rows backing the adapter. onCreateView replaces them with the SecondList result, and they
     * stay an empty list when the scan throws.
     */
    private ArrayList<AVEModel> modelArrayList;
    private RecyclerView programminglist;
    private LinearLayoutManager linearLayoutManager;
    private AVEModel model;
    private AVEListAdapter2 listAdapter2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Label handed to AVEListAdapter2 together with the rows.
     */
    private final String PackageName = "Edit Video";
    private String Msg, Name;
    private ProgressDialog progressDialog;
    private View view;
    private ProgressBar progressBar;
    private TextView tab_bg_txt;
    private ImageView tab_bg_img;

    private String mParam1;
    private String mParam2;

    /**
     * Host callback, set in onAttach and cleared to null in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public Tab0Crop() {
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
    public static Tab0Crop newInstance(String param1, String param2) {
        // The values go into an arguments Bundle rather than constructor fields because the
        // framework recreates fragments through the empty constructor and restores only the
        // arguments; onCreate reads them back.
        Tab0Crop fragment = new Tab0Crop();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Builds the rows from the edit-video folder. It lists the folder, sorts it newest first, and
     * keeps entries with a non-zero length whose name ends in one of the listed video extensions.
     * It returns an empty list when the path is not an existing directory. getActivity and
     * getResources need an attached fragment, so it must run after onAttach.
     */
    public ArrayList<AVEModel> SecondList() {

        File myDir, directory;
        ArrayList<AVEModel> models = new ArrayList<>();

        StorageUtils storageUtils = new StorageUtils(getActivity());
        directory = storageUtils.getPackageStorageDir(getResources().getString(R.string.edit_video_sub_dir));
        myDir = new File(directory.getAbsolutePath());
        // Creates the folder and any missing parents so that a first visit finds an empty
        // directory. The return value is not checked; the exists and isDirectory test below
        // handles a failed create.
        myDir.mkdirs();

        if (myDir.exists() && myDir.isDirectory()) {
            File files[] = myDir.listFiles();
            // Sorts by modification time, larger first. Example: f1 at 100 and f2 at 200 give
            // Long.compare(200, 100) = 1, so f1 sorts after f2 and the newer file leads.
            // Long.compare also avoids the overflow that subtracting the two times could cause.
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });
            for (File file : files) {
                // Zero-length entries are skipped, so a file that is still empty at scan time is
                // not listed.
                if (file.length() > 0) {
                    // Keeps the text after the last slash, so "/a/b/clip.mp4" gives "clip.mp4".
                    // With no slash, lastIndexOf returns -1 and the whole path is kept.
                    String path = file.getPath().substring(file.getPath().lastIndexOf("/") + 1);
                    // The match is case-sensitive and accepts only the all-lower or all-upper
                    // forms, so "clip.MP4" passes and "clip.Mp4" does not.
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
        view = inflater.inflate(R.layout.fragment_tab1_crop, container, false);

        // Set before the try so that, if SecondList throws, the empty catch leaves an empty list.
        // The empty-state branch below is then taken instead of dereferencing null.
        modelArrayList = new ArrayList<>();

        try {
            modelArrayList = SecondList();

        } catch (Exception e) {
        }

        programminglist = (RecyclerView) view.findViewById(R.id.recycler_view);
        tab_bg_txt = (TextView)view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = (ImageView)view.findViewById(R.id.tab_bg_img);
        progressBar = (ProgressBar)view.findViewById(R.id.progressbar);
        // The scan above runs synchronously before the view is returned, so the spinner has
        // nothing to wait for and stays hidden.
        progressBar.setVisibility(View.GONE);

        // Exactly one of the two is visible: the grid, or the empty-state text and image.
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
        // Vertical grid of two columns, filled in list order, so the newest file takes the
        // top-left cell.
        programminglist.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));

        // create an Object for Adapter
        listAdapter2 = new AVEListAdapter2(getContext(), modelArrayList, PackageName, new AVEListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(File item) {
                openCropPreview(item);
            }
        });
        // set the adapter object to the RecyclerView
        programminglist.setAdapter(listAdapter2);

        return view;
    }

    /**
     * Passes the file's absolute path under "VideoPath" and true under "super" as extras to
     * AVECropPreviewVideoPlayer.
     */
    public void openCropPreview(File file){
        Intent filePlayer = new Intent(getContext(), AVECropPreviewVideoPlayer.class);
        filePlayer.putExtra("VideoPath", file.getAbsolutePath());
        filePlayer.putExtra("super", true);
        startActivity(filePlayer);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws when the host does not implement the listener, so this fragment can only be
        // attached to a context that does.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onButtonPressed(Uri uri) {
        // The null test covers calls made before onAttach or after onDetach, when no host is held.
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
