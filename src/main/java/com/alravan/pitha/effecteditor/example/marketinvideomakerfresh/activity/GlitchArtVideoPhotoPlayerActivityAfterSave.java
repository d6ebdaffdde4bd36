package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.alravan.pitha.R;
import com.alravan.pitha.databinding.ActivityPlayerAfterSaveBinding;
import com.alravan.pitha.util.Utils;
import com.alravan.pitha.mycreation.AVEMyCreation;

import java.io.File;

/**
 * Plays the video the editor has just saved ("videourl"), with play/pause, a seek bar and the
 * times, and lets the user share it (WhatsApp, Facebook, Instagram or any app) or delete it.
 * Started from the export with "isfrommain" = "exit": back then leaves the editor for My Creation's
 * "Edit Video" tab, which lists the saved videos, as the other tools' previews do.
 */
public class GlitchArtVideoPhotoPlayerActivityAfterSave extends AppCompatActivity {

    ActivityPlayerAfterSaveBinding binding;
    private String videoUrl;
    private String isFromMain;
    private Handler handler = new Handler();
    private Runnable progressRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerAfterSaveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        videoUrl = getIntent().getStringExtra("videourl");
        isFromMain = getIntent().getStringExtra("isfrommain");

        progressRunnable = new Runnable() {
            @Override
            public void run() {
                binding.seekDur.setProgress(binding.videoView.getCurrentPosition());
                binding.currentDur.setText(Utils.formatTimeUnit(binding.videoView.getCurrentPosition()));
                handler.postDelayed(this, 100);
            }
        };

        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                binding.seekDur.setMax(binding.videoView.getDuration());
                binding.maxDuration.setText(Utils.formatTimeUnit(binding.videoView.getDuration()));
                binding.currentDur.setText(Utils.formatTimeUnit(0));
            }
        });
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                pause();
                binding.videoView.seekTo(0);
                binding.seekDur.setProgress(0);
                binding.currentDur.setText(Utils.formatTimeUnit(0));
            }
        });
        binding.videoView.setVideoPath(videoUrl);

        binding.seekDur.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    binding.videoView.seekTo(progress);
                    binding.currentDur.setText(Utils.formatTimeUnit(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        View.OnClickListener playPause = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.videoView.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        };
        binding.playPausePrev.setOnClickListener(playPause);
        binding.icPlayAudio.setOnClickListener(playPause);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.delteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete();
            }
        });
        binding.ivWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share("com.whatsapp", "WhatsApp");
            }
        });
        binding.ivFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share("com.facebook.katana", "Facebook");
            }
        });
        binding.ivInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share("com.instagram.android", "Instagram");
            }
        });
        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(null, null);
            }
        });
    }

    private void play() {
        binding.videoView.start();
        binding.playPausePrev.setImageResource(R.drawable.ic_pause);
        binding.icPlayAudio.setVisibility(View.GONE);
        handler.post(progressRunnable);
    }

    private void pause() {
        binding.videoView.pause();
        binding.playPausePrev.setImageResource(R.drawable.ic_play);
        binding.icPlayAudio.setVisibility(View.VISIBLE);
        handler.removeCallbacks(progressRunnable);
    }

    /**
     * Shares the video through the app of the given package, or through the chooser when it is
     * null.
     */
    private void share(String packageName, String appName) {
        pause();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(videoUrl)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName == null) {
            startActivity(Intent.createChooser(intent, "Share via..."));
            return;
        }
        intent.setPackage(packageName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, appName + " is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    private void confirmDelete() {
        pause();
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to delete?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    File file = new File(videoUrl);
                    if (file.exists()) {
                        file.delete();
                        MediaScannerConnection.scanFile(this, new String[]{videoUrl}, null, null);
                    }
                    onBackPressed();
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onBackPressed() {
        handler.removeCallbacks(progressRunnable);
        if ("exit".equals(isFromMain)) {
            Intent intent = new Intent(this, AVEMyCreation.class);
            intent.putExtra("TabPosition", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }
}
