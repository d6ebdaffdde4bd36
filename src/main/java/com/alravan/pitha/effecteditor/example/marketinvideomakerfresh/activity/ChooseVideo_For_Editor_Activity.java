package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.ChooseVideoActivity;
import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters.VideoAdapter;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model.FileModel;

import java.util.ArrayList;

/**
 * The same video listing as ChooseVideoActivity, but a tap opens EditorActivity with the video
 * (adapters.VideoAdapter) instead of returning a result.
 */
public class ChooseVideo_For_Editor_Activity extends ChooseVideoActivity {

    @Override
    protected RecyclerView.Adapter<?> createAdapter(ArrayList<FileModel> files) {
        // Shown by the adapter while the tapped file is checked.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.progress_loading);
        dialog.findViewById(R.id.cancel_btn).setOnClickListener(v -> dialog.dismiss());
        return new VideoAdapter(this, files, dialog);
    }
}
