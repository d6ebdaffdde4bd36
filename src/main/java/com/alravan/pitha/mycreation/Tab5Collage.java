/*
 * Shows the saved collage outputs as a two-column grid, or an empty-state text and image when
 * there are none. On view creation SecondList scans the folder named by the directory_name and
 * collage_sub_directory strings. It keeps non-empty files with the listed video or JPG extensions,
 * newest first, and hands that list to an AVEListAdapter2 tagged "COLLAGE". The host context must
 * implement OnFragmentInteractionListener; it is held from onAttach to onDetach, and
 * onButtonPressed forwards Uris through it.
 */
package com.alravan.pitha.mycreation;

import android.content.Context;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Tab5Collage extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private RecyclerView programminglist;
    private AVEListAdapter2 listAdapter2;
    private AVEModel model;
    private ArrayList<AVEModel> modelArrayList;
    private LinearLayoutManager linearLayoutManager;
    private ProgressBar progressBar;

    private OnFragmentInteractionListener mListener;
    private String Name;
    private String Msg;
    private View view;
    private TextView tab_bg_txt;
    private ImageView tab_bg_img;
    /**
     * Fixed tag passed to AVEListAdapter2 together with the list in onCreateView.
     */
    private final String PackageName = "COLLAGE";
    private String filetype = "application/msword";

    /**
     * Puts both strings in the arguments Bundle, which the framework keeps when it re-creates the
     * fragment, so onCreate reads them back instead of taking constructor parameters.
     */
    public static Tab5Collage newInstance(String param1, String param2) {
        Tab5Collage fragment = new Tab5Collage();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns an empty list when the folder is missing or is not a directory. The fragment must be
     * attached, because both getActivity and getResources are used.
     */
    public ArrayList<AVEModel> SecondList() {

        ArrayList<AVEModel> inSharedModels = new ArrayList<>();
        StorageUtils storageUtils = new StorageUtils(getActivity());
        File dirSharedMain = new File(storageUtils.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.collage_sub_directory)).getAbsolutePath());


        if (dirSharedMain.exists() && dirSharedMain.isDirectory()) {
            // listFiles can return null on an I/O error; the sort then throws, and onCreateView
            // catches that as an empty folder.
            File inFileList[] = dirSharedMain.listFiles();

            // Orders by modification time, newest first: for times 100 and 200, compare gives
            // Long.compare(200, 100) = 1, so the file at 200 sorts ahead.
            Arrays.sort(inFileList, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });

            for (File tempFile : inFileList) {
                if (tempFile.length() > 0) {

                    String tempFullPath = tempFile.getPath();
                    // Keeps the text after the last '/': "/a/b/clip.mp4" gives "clip.mp4", and
                    // with no '/' lastIndexOf is -1, so the whole path is kept.
                    String tempName = tempFullPath.substring(tempFullPath.lastIndexOf("/") + 1);



                    // Matching is case-sensitive on all-lower or all-upper extensions only, so
                    // "clip.Mp4" is skipped. JPG images are accepted alongside the video types.
                    if (tempName.endsWith(".3gp") || tempName.endsWith(".3GP") || tempName.endsWith(".mp4") || tempName.endsWith(".MP4") || tempName.endsWith(".mkv") || tempName.endsWith(".MKV") || tempName.endsWith(".webm") || tempName.endsWith(".WEBM") || tempName.endsWith(".mov") || tempName.endsWith(".MOV") || tempName.endsWith(".m4v") || tempName.endsWith(".M4V") || tempName.endsWith(".avi") || tempName.endsWith(".AVI") || tempName.endsWith(".jpg") || tempName.endsWith(".JPG")) {



                        AVEModel model = new AVEModel();
                        model.setName(tempName);
                        model.setFile(tempFile);
                        inSharedModels.add(model);
                    }
                }
            }

        }
        return inSharedModels;
    }

    public Tab5Collage() {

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
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_tab5_collage, container, false);
        modelArrayList = new ArrayList<AVEModel>();
        // If scanning throws, the empty list assigned just above remains, so the empty-state views
        // show instead of view creation failing.
        try {
            modelArrayList = SecondList();
        } catch (Exception ex) {

        }
        programminglist = (RecyclerView) view.findViewById(R.id.recycler_view);
        tab_bg_txt = (TextView) view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = (ImageView) view.findViewById(R.id.tab_bg_img);

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        // Exactly one of the grid or the empty-state pair is visible, chosen from the same list
        // the adapter receives.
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
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.setReverseLayout(true);

        programminglist.setLayoutManager(linearLayoutManager);
        int mNoOfColumns = 2;
        programminglist.setLayoutManager(new GridLayoutManager(getContext(), mNoOfColumns));
        listAdapter2 = new AVEListAdapter2(getContext(), modelArrayList, PackageName, new AVEListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(File videoFile) {

            }
        });

        programminglist.setAdapter(listAdapter2);
        return view;

    }



    /**
     * Does nothing after onDetach, because mListener is then null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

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

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
