/*
 * Shows the GIF outputs folder as a two-column grid, with an empty-state text and image when
 * nothing qualifies. SecondList scans the folder from the directory_name and gif_sub_directory
 * strings, keeping non-empty GIFs and some video types, newest first. The result feeds an
 * AVEListAdapter2 tagged "GIF". A tap opens AVEActivityPreviewGIF for the chosen file. When a
 * result for request 123 arrives and this app is the default SMS app, RestoreOp shows a blocking
 * progress dialog around its background step. The host must implement
 * OnFragmentInteractionListener, which onButtonPressed calls.
 */
package com.alravan.pitha.mycreation;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Telephony;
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
import com.alravan.pitha.videotogif.AVEActivityPreviewGIF;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class Tab7GIF extends Fragment {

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
     * Fixed tag passed to AVEListAdapter2 with the list.
     */
    private final String PackageName = "GIF";
    /**
     * Written in RestoreOp.onPreExecute and dismissed in onPostExecute; those two callbacks share
     * it through this field.
     */
    private ProgressDialog progressDialog;
    private File file;
    private int PERMISSION_ALL;

    public static Tab7GIF newInstance(String param1, String param2) {
        Tab7GIF fragment = new Tab7GIF();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment must be attached for getActivity and getResources. A missing or non-directory
     * folder gives an empty list.
     */
    public ArrayList<AVEModel> SecondList() {

        ArrayList<AVEModel> inSharedModels = new ArrayList<>();
        StorageUtils storageUtils = new StorageUtils(getActivity());
        File dirSharedMain = new File(storageUtils.getPackageStorageDir(getResources().getString(R.string.directory_name) + getResources().getString(R.string.gif_sub_directory)).getAbsolutePath());


        if (dirSharedMain.exists() && dirSharedMain.isDirectory()) {
            // listFiles may return null on an I/O error, making the sort throw; onCreateView
            // catches that and shows the empty state.
            File inFileList[] = dirSharedMain.listFiles();

            // Descending lastModified: with times 10 and 20, compare returns Long.compare(20, 10)
            // = 1, so the newer file sorts first.
            Arrays.sort(inFileList, new Comparator<File>() {
                public int compare(File f1, File f2) {
                    return Long.compare(f2.lastModified(), f1.lastModified());
                }
            });

            for (File tempFile : inFileList) {
                if (tempFile.length() > 0) {

                    String tempFullPath = tempFile.getPath();
                    // Keeps what follows the last '/', so "/d/anim.gif" becomes "anim.gif".
                    String tempName = tempFullPath.substring(tempFullPath.lastIndexOf("/") + 1);



                    // Case-sensitive check on lower- or upper-case extensions. GIFs are accepted
                    // with mp4, mkv, webm, mov and m4v; unlike the other tabs, .3gp and .avi are
                    // not listed.
                    if (tempName.endsWith(".gif") || tempName.endsWith(".GIF") || tempName.endsWith(".mp4") || tempName.endsWith(".MP4") || tempName.endsWith(".mkv") || tempName.endsWith(".MKV") || tempName.endsWith(".webm") || tempName.endsWith(".WEBM") || tempName.endsWith(".mov") || tempName.endsWith(".MOV") || tempName.endsWith(".m4v") || tempName.endsWith(".M4V")) {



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

    public Tab7GIF() {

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
        view = inflater.inflate(R.layout.fragment_tab7_gif, container, false);
        modelArrayList = new ArrayList<AVEModel>();
        try {
            // On any exception the empty list from the line above is kept, which selects the
            // empty-state views.
            modelArrayList = SecondList();
        } catch (Exception ex) {

        }
        programminglist = (RecyclerView) view.findViewById(R.id.recycler_view);
        tab_bg_txt = (TextView) view.findViewById(R.id.tab_bg_txt);
        tab_bg_img = (ImageView) view.findViewById(R.id.tab_bg_img);

        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        // Shows either the grid or the empty-state text and image, depending on whether any file
        // qualified.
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
                // Sends the tapped file's absolute path as "VideoPath" and true as "super" to the
                // GIF preview activity.
                Intent intent = new Intent(getContext(), AVEActivityPreviewGIF.class);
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





    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled; other results go no further than the superclass call.
        if (requestCode == 123) {


            String defaultsmssapck = Telephony.Sms.getDefaultSmsPackage(getContext());
            // The default SMS package is null when no SMS app is set
            if (getActivity().getPackageName().equals(defaultsmssapck)) {
                // A new task is created each time, because an AsyncTask instance can be executed
                // only once.
                new RestoreOp().execute();
            }


        }

    }

    /**
     * Does nothing unless the fragment is attached, since onDetach clears mListener.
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


    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground on a worker thread
     * in between, so the dialog covers the whole background step.
     */
    private class RestoreOp extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            return null;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Restoring please wait..");
            // With both cancel options off, neither an outside touch nor the back key closes the
            // dialog; only onPostExecute does.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();


            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Object o) {
            // Closes the dialog through the shared field set in onPreExecute.
            progressDialog.dismiss();
            super.onPostExecute(o);
        }
    }
}
