/*
 * Shows the compressed videos saved in the compressor storage folder as a two-column grid, and
 * opens a compressor preview for the one that is tapped. onCreateView calls SecondList once to
 * read the folder, newest first. It then shows either the grid or the empty-state text and image,
 * and connects the adapter's click callback to openPreview. The attaching activity has to
 * implement this class's OnFragmentInteractionListener. onAttach enforces this and onDetach drops
 * the reference.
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
import com.alravan.pitha.compressor.AVECompressorPreview;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Tab3Compressor extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private Tab3Compressor.OnFragmentInteractionListener mListener;
    private RecyclerView programminglist;
    private LinearLayoutManager linearLayoutManager;
    private AVEModel model;
    private AVEListAdapter2 listAdapter2;
    /**
     * Value passed to AVEListAdapter2 next to the list, marking these items as this tab's.
     */
    private final String PackageName = "COMPRESSOR";
    private ArrayList<AVEModel> modelArrayList;
    private View view;
    private String Msg, Name;
    private TextView tab_bg_txt;
    private ProgressBar progressBar;
    private ImageView tab_bg_img;

    private File file;
    private ProgressDialog progressDialog;
    private int PERMISSION_ALL;

    public Tab3Compressor() {
        // Required empty public constructor
    }

    /**
     * The two strings travel in the arguments Bundle, which the framework keeps across recreation.
     * onCreate copies them into mParam1 and mParam2.
     */
    public static Tab3Compressor newInstance(String param1, String param2) {
        Tab3Compressor fragment = new Tab3Compressor();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the folder made of directory_name plus compressor_sub_directory. A folder that is
     * missing, or is not a directory, yields an empty list.
     */
    public ArrayList<AVEModel> SecondList() {
        final ArrayList<AVEModel> extensionLeft = new ArrayList<>();
        StorageUtils storage = new StorageUtils(getActivity());
        File dir = storage.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.compressor_sub_directory));
        File directoryListFile = new File(dir.getAbsolutePath());
        if (directoryListFile.exists() && directoryListFile.isDirectory()) {
            File[] fileList = directoryListFile.listFiles();
            // Sorts newest first: Long.compare with o2 first puts a file modified at 500 ahead of
            // one modified at 300.
            Arrays.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });
            for (File eachFile : fileList) {
                // Files with a length of zero are skipped before their names are checked.
                if (eachFile.length() > 0) {
                    // Everything after the last "/" becomes the display name. For "/x/out.mov"
                    // that is "out.mov".
                    String getFileName = eachFile.getPath().substring(eachFile.getPath().lastIndexOf("/") + 1);
                    // This tab also accepts ".mpeg". As in the other checks, only fully lowercase
                    // or fully uppercase suffixes match, so "out.Mov" is excluded.
                    if (getFileName.endsWith(".3gp") || getFileName.endsWith(".3GP") ||
                            getFileName.endsWith(".mp4") || getFileName.endsWith(".MP4") ||
                            getFileName.endsWith(".mkv") || getFileName.endsWith(".MKV") ||
                            getFileName.endsWith(".webm") || getFileName.endsWith(".WEBM") ||
                            getFileName.endsWith(".mov") || getFileName.endsWith(".MOV") ||
                            getFileName.endsWith(".m4v") || getFileName.endsWith(".M4V") ||
                            getFileName.endsWith(".avi") || getFileName.endsWith(".AVI") ||
                            getFileName.endsWith(".mpeg") || getFileName.endsWith(".MPEG")) {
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
     * Opens AVECompressorPreview and passes the absolute file path as "VideoPath" along with
     * "super" = true.
     */
    public void openPreview(File video) {
        Intent aveIntent = new Intent(getContext(), AVECompressorPreview.class);
        aveIntent.putExtra("VideoPath", video.getAbsolutePath());
        aveIntent.putExtra("super", true);
        startActivity(aveIntent);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast is safe only after this instanceof check. Any other host makes the fragment
        // throw while attaching.
        if (context instanceof Tab3Compressor.OnFragmentInteractionListener) {
            mListener = (Tab3Compressor.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * No-op when detached, because onDetach nulls mListener.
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
        view = inflater.inflate(R.layout.fragment_tab3_compressor, container, false);
        modelArrayList = new ArrayList<>();
        // If SecondList throws, modelArrayList keeps the empty list created just before, and the
        // empty-state views are shown.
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

        // The empty state and the grid are mutually exclusive, and the choice is made once per
        // view creation.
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
        // The GridLayoutManager set here takes the place of the linear manager configured above.
        // Items appear two per row.
        programminglist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Taps on any item hand the item's File to openPreview through this callback.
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
     * Contract for the host activity. It carries a Uri from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
