/*
 * Shows the device's videos in a grid and narrows them to one folder chosen from a spinner.
 * onCreate wires the grid to the shared files list and calls loadVideos. That fills allFiles and
 * folders from the MediaStore once. The spinner's names are then built from folders. Each
 * selection, and the first display, calls showFolder. It refills files from allFiles and refreshes
 * the adapter and the empty view.
 */
package com.alravan.pitha;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.adapter.VideoAdapter;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model.FileModel;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model.SpinnerModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the device's videos on a three-column grid, filtered by the folder chosen in the spinner.
 * The tapped video goes back to the caller as the "uri" result (see adapter.VideoAdapter). The
 * editor's chooser extends this class and only swaps the adapter.
 */
public class ChooseVideoActivity extends AppCompatActivity {
    /**
     * Every video read by loadVideos, newest first; it is filled once and then only read by
     * showFolder.
     */
    ArrayList<FileModel> allFiles = new ArrayList<>();
    /**
     * The one list object the adapter is built with, so showFolder clears and refills it in place
     * instead of replacing it.
     */
    ArrayList<FileModel> files = new ArrayList<>();
    /**
     * Index 0 is the "All Videos" entry with a null path; spinner positions line up with these
     * indexes because folderNames is built from this list in the same order.
     */
    ArrayList<SpinnerModel> folders = new ArrayList<>();
    RecyclerView.Adapter<?> adapter;
    RecyclerView videoList;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_video_new);
        setSupportActionBar(findViewById(R.id.toolbar));
        videoList = findViewById(R.id.videolist_rv);
        emptyView = findViewById(R.id.empty_view);
        videoList.setLayoutManager(new GridLayoutManager(this, 3));
        // createAdapter runs before any video is loaded, so the adapter starts on the still-empty
        // files list.
        adapter = createAdapter(files);
        videoList.setAdapter(adapter);

        // Must run before the spinner names are built, since folders is empty until loadVideos
        // fills it.
        loadVideos();
        ArrayList<String> folderNames = new ArrayList<>();
        for (SpinnerModel folder : folders) {
            folderNames.add(folder.getFolderName());
        }
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_view, folderNames);
        spinnerAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        AppCompatSpinner spinner = findViewById(R.id.directory_list_spinner);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For position 0 the path is null, which showFolder takes as every video.
                showFolder(folders.get(position).getFolderPath());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        showFolder(null);
    }

    /**
     * Hook for subclasses; called once from onCreate with the shared files list, which the adapter
     * must keep reading rather than copy.
     */
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<FileModel> files) {
        return new VideoAdapter(this, files);
    }

    /**
     * Reads every video of the MediaStore, newest first, and collects their folders. The first
     * folder entry ("All Videos", no path) shows everything.
     */
    private void loadVideos() {
        SpinnerModel all = new SpinnerModel();
        all.setFolderName("All Videos");
        folders.add(all);
        ArrayList<String> folderPaths = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        // Sorting by _ID descending puts the most recently added rows first, and folder entries
        // follow the order in which each folder is first met.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media._ID + " DESC");
        // With no cursor, only "All Videos" remains and allFiles stays empty, so the empty view is
        // shown.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
            if (path == null) {
                continue;
            }
            FileModel fileModel = new FileModel();
            fileModel.setPath(path);
            fileModel.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
            fileModel.setDuration(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
            fileModel.setVideo(true);
            allFiles.add(fileModel);

            File folder = new File(path).getParentFile();
            // folderPaths keeps each folder from being added twice, e.g. ten videos in one folder
            // give a single spinner entry.
            if (folder != null && !folderPaths.contains(folder.getAbsolutePath())) {
                folderPaths.add(folder.getAbsolutePath());
                SpinnerModel spinnerModel = new SpinnerModel();
                spinnerModel.setFolderName(folder.getName());
                spinnerModel.setFolderPath(folder.getAbsolutePath());
                folders.add(spinnerModel);
            }
        }
        cursor.close();
    }

    /**
     * Shows the videos directly inside folderPath (all videos when it is null), or the empty view
     * when there are none.
     */
    private void showFolder(String folderPath) {
        files.clear();
        for (FileModel fileModel : allFiles) {
            // Only videos whose parent path string equals folderPath match, so videos in
            // subfolders are not listed under the outer folder.
            if (folderPath == null || folderPath.equals(new File(fileModel.getPath()).getParent())) {
                files.add(fileModel);
            }
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        videoList.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
