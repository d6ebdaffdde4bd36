/*
 * Lists the videos saved in the add/remove-audio output folder as a two-column grid, with an
 * empty-state text and image when none are found. onCreateView calls SecondList to scan the folder
 * built from the directory_name and audio_add_remove_sub_directory strings. SecondList keeps
 * non-empty files with video extensions, newest first. The list goes to an AVEListAdapter2 tagged
 * "Images". Tapping an item starts AVEAudioAddRemovePreview with that file's path. The host
 * context must implement OnFragmentInteractionListener, which receives Uris from onButtonPressed
 * while the fragment is attached.
 */
package com.alravan.pitha.mycreation;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.alravan.pitha.addremoveaudio.AVEAudioAddRemovePreview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Tab6AddRemoveAudio extends Fragment {
//    Add Remove Audio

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
     * Constant tag handed to AVEListAdapter2 along with the list.
     */
    private final String PackageName = "Images";
    private FrameLayout frameLayout;
    private VideoView mVideoFullScreen;
    private Dialog mVideoDialog;
    private MediaController controller;
    private SeekBar seekBar_vid;
    private TextView run_time, total_time;
    private Runnable run,run1;
    private Handler seekHandler = new Handler();
    private Handler seekHandler1 = new Handler();
    private ProgressDialog progressDialog;
    private FrameLayout relativeLayout;
    private ImageView play_pause;

    /**
     * Arguments go through a Bundle, because the framework re-creates fragments with the empty
     * constructor and restores only that Bundle.
     */
    public static Tab6AddRemoveAudio newInstance(String param1, String param2) {
        Tab6AddRemoveAudio fragment = new Tab6AddRemoveAudio();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread during onCreateView and needs an attached fragment for getActivity
     * and getResources. A missing folder or a non-directory yields an empty list.
     */
    public ArrayList<AVEModel> SecondList() {

        ArrayList<AVEModel> inSharedModels = new ArrayList<>();
        StorageUtils storageUtils = new StorageUtils(getActivity());
        File dirSharedMain = new File(storageUtils.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.audio_add_remove_sub_directory)).getAbsolutePath());

        if (dirSharedMain.exists() && dirSharedMain.isDirectory()) {
            // A null result from listFiles, possible on an I/O error, makes the sort throw; the
            // caller's catch turns that into the empty state.
            File inFileList[] = dirSharedMain.listFiles();

            // Newest first: f2 is compared before f1, so a file modified at 500 comes ahead of one
            // at 300.
            Arrays.sort(inFileList, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });

            for (File tempFile : inFileList) {
                // Zero-byte files are never listed.
                if (tempFile.length() > 0) {

                    String tempFullPath = tempFile.getPath();
                    // The name is the path after its last '/', such as "take.mov" from
                    // "/x/take.mov".
                    String tempName = tempFullPath.substring(tempFullPath.lastIndexOf("/") + 1);



                    // Accepts video extensions only, each in all-lower or all-upper case; a
                    // mixed-case name such as "take.Mov" is not listed.
                    if (tempName.endsWith(".3gp") || tempName.endsWith(".3GP") || tempName.endsWith(".mp4") || tempName.endsWith(".MP4") || tempName.endsWith(".mkv") || tempName.endsWith(".MKV") || tempName.endsWith(".webm") || tempName.endsWith(".WEBM") || tempName.endsWith(".mov") || tempName.endsWith(".MOV") || tempName.endsWith(".m4v") || tempName.endsWith(".M4V") || tempName.endsWith(".avi") || tempName.endsWith(".AVI")) {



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

    /**
     * Empty constructor the framework needs to re-create the fragment; setup data arrives through
     * newInstance.
     */
    public Tab6AddRemoveAudio() {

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
        view = inflater.inflate(R.layout.fragment_tab6_add_remove_audio, container, false);
        modelArrayList = new ArrayList<AVEModel>();
        try {
            // Any exception leaves the empty list from the previous line, which selects the
            // empty-state views below.
            modelArrayList = SecondList();
        } catch (Exception ex) {

        }
        programminglist = (RecyclerView) view.findViewById(R.id.recycler_view);
        tab_bg_txt = (TextView) view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = (ImageView) view.findViewById(R.id.tab_bg_img);

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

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
                // Passes the tapped file's absolute path under "VideoPath" and true under "super"
                // as extras of the preview activity.
                Intent intent = new Intent(getContext(), AVEAudioAddRemovePreview.class);
                Bundle bundle = new Bundle();
                bundle.putString("VideoPath", videoFile.getAbsolutePath());
                bundle.putBoolean("super", true);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        programminglist.setAdapter(listAdapter2);
        return view;

    }



    /**
     * Only reaches the host while attached; after onDetach the call is a no-op.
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
        // Cleared so the detached fragment no longer references its host.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
