/*
 * Shows the files kept in the photo-from-video storage folder, both videos and JPEG images, as a
 * two-column grid, and opens the photo-extractor preview for the tapped item. onCreateView reads
 * the folder once through SecondList, newest first, and chooses between the grid and the
 * empty-state text and image. Clicks reach openPreview through the adapter's callback. The host
 * activity must implement this class's OnFragmentInteractionListener, which is checked when the
 * fragment attaches and cleared when it detaches.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.photoextractor.AVEPhotoExtractorPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Tab4PhotoFromVideo extends Fragment {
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
     * Tag given to AVEListAdapter2 along with the list for this tab.
     */
    private final String PackageName = "PHOTO";
    private ArrayList<AVEModel> modelArrayList;
    private View view;
    private String Msg, Name;
    private TextView tab_bg_txt;
    private ProgressBar progressBar;
    private ImageView tab_bg_img;

    private File file;
    private ProgressDialog progressDialog;
    private int PERMISSION_ALL;

    public Tab4PhotoFromVideo() {
        // Required empty public constructor
    }

    /**
     * Saves the two strings as arguments so they persist through recreation. onCreate restores
     * them into the fields.
     */
    public static Tab4PhotoFromVideo newInstance(String param1, String param2) {
        Tab4PhotoFromVideo fragment = new Tab4PhotoFromVideo();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lists the folder built from directory_name plus photo_from_vid_sub_directory. It returns an
     * empty list when that path is absent or is not a directory.
     */
    public ArrayList<AVEModel> SecondList() {
        final ArrayList<AVEModel> extensionLeft = new ArrayList<>();
        StorageUtils storage = new StorageUtils(getActivity());
        File dir = storage.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.photo_from_vid_sub_directory));
        File directoryListFile = new File(dir.getAbsolutePath());
        if (directoryListFile.exists() && directoryListFile.isDirectory()) {
            File[] fileList = directoryListFile.listFiles();
            // Newest first: with o2 compared before o1, a file modified at 900 is placed ahead of
            // one modified at 400.
            Arrays.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });
            for (File eachFile : fileList) {
                // Empty files are never turned into list items.
                if (eachFile.length() > 0) {
                    // The name shown is the part after the final "/". For example, "/p/frame.jpg"
                    // yields "frame.jpg".
                    String getFileName = eachFile.getPath().substring(eachFile.getPath().lastIndexOf("/") + 1);
                    // This set admits ".jpg" images and omits ".avi". Only all-lowercase or
                    // all-uppercase suffixes match, so "frame.Jpg" is dropped.
                    if (getFileName.endsWith(".3gp") || getFileName.endsWith(".3GP") ||
                            getFileName.endsWith(".mp4") || getFileName.endsWith(".MP4") ||
                            getFileName.endsWith(".mkv") || getFileName.endsWith(".MKV") ||
                            getFileName.endsWith(".webm") || getFileName.endsWith(".WEBM") ||
                            getFileName.endsWith(".mov") || getFileName.endsWith(".MOV") ||
                            getFileName.endsWith(".m4v") || getFileName.endsWith(".M4V") ||
                            getFileName.endsWith(".jpg") || getFileName.endsWith(".JPG")) {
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
     * Every item, image or video, goes to AVEPhotoExtractorPreview with its absolute path as
     * "VideoPath" and "super" = true.
     */
    public void openPreview(File video) {
        Intent aveIntent = new Intent(getContext(), AVEPhotoExtractorPreview.class);
        aveIntent.putExtra("VideoPath", video.getAbsolutePath());
        aveIntent.putExtra("super", true);
        startActivity(aveIntent);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener causes a RuntimeException during attach.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Calls the host only while it is attached. After onDetach this does nothing.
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
        view = inflater.inflate(R.layout.fragment_tab4_photo_from_video, container, false);
        modelArrayList = new ArrayList<>();
        // A failure inside SecondList leaves the empty list assigned just above, and the empty
        // state is shown.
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

        // Either the grid or the empty text and image is shown, based on the list read for this
        // view.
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
        // The last manager set wins, so items are laid out in a two-column grid, not by the linear
        // manager above.
        programminglist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The item's File is passed to openPreview when it is tapped.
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
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Host callback contract. onButtonPressed sends the Uri through it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
