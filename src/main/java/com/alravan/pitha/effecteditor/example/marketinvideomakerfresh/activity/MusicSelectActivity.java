package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alravan.pitha.databinding.ActivityMusicSelectBinding;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters.MusicAdapter;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces.MusicAddListner;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.model.AudioContent;

/**
 * Music picker of the editor: lists the music copied to files/resources/music; MusicAdapter trims
 * the chosen track with ffmpeg. The trimmed file comes back to EditorActivity as RESULT_OK with its
 * content Uri as the data and its path as the "musicpath" extra.
 */
public class MusicSelectActivity extends AppCompatActivity implements MusicAddListner {

    ActivityMusicSelectBinding binding;
    AudioContent audioContent;
    MusicAdapter musicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMusicSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        audioContent = new AudioContent();
        audioContent.loadMusicList(this);
        binding.musicListRv.setLayoutManager(new LinearLayoutManager(this));
        musicAdapter = new MusicAdapter(this, audioContent.items, binding, this);
        binding.musicListRv.setAdapter(musicAdapter);
    }

    /**
     * Called on ffmpeg's thread when the trimmed file is written; title is the file's path.
     */
    @Override
    public void musicAdd(Uri uri, String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK, new Intent().setData(uri).putExtra("musicpath", title));
                finish();
            }
        });
    }

    /**
     * Back first closes the trim panel, as the panel's close button does.
     */
    @Override
    public void onBackPressed() {
        if (binding.musicTrimLayout.getVisibility() == View.VISIBLE) {
            binding.closeMusicPanel.performClick();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (MusicAdapter.mediaPlayer != null) {
            MusicAdapter.mediaPlayer.release();
            MusicAdapter.mediaPlayer = null;
        }
    }
}
