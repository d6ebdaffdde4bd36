/*
 * Wraps a PhotoMoviePlayer that draws through a GLTextureMovieRender into the given texture view.
 * The movie is rebuilt whenever the photo list, the transition or the seconds per photo change,
 * while a filter goes straight to the renderer. Each rebuild clears mPrepared; the prepared
 * listener sets it again, tells the activity and starts looping playback, and togglePlay and
 * onResume start playback only while it is set. Saving pauses playback and hands the same renderer
 * to a GLMovieRecorder behind a progress dialog. On success it scans the file and opens the
 * preview with its path; on failure it deletes the file and resumes playback.
 */
package com.alravan.pitha.phototovideo.sample;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.phototovideo.sample.activityAnim.AVEPhotoToVideoPreviewActivity;
import com.alravan.pitha.phototovideo.sample.widget.AVEDurationView;
import com.alravan.pitha.phototovideo.sample.widget.AVEMovieFilterView;
import com.alravan.pitha.phototovideo.sample.widget.AVEMovieTransferView;
import com.bumptech.glide.Glide;
import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.PhotoMoviePlayer;
import com.hw.photomovie.model.PhotoSource;
import com.hw.photomovie.record.GLMovieRecorder;
import com.hw.photomovie.render.GLTextureMovieRender;
import com.hw.photomovie.render.GLTextureView;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds the slideshow from AVEDemoActivity.photos with the chosen transition, filter, seconds per
 * photo and music, plays it in the GL view, and renders it to an mp4 that the preview then opens.
 */
public class AVEDemoPresenter implements AVEDurationView.DurationCallback, AVEMovieFilterView.FilterCallback,
        AVEMovieTransferView.TransferCallback {

    /** Cleared by the entry screen and the preview; nothing reads it. */
    public static boolean videoCreated;

    private final AVEDemoActivity mActivity;
    private final GLTextureView mTextureView;
    private final GLTextureMovieRender mMovieRender;
    private final PhotoMoviePlayer mPhotoMoviePlayer;
    /**
     * Transition used until the transfer panel picks another.
     */
    private PhotoMovieFactory.PhotoMovieType mMovieType = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;
    /**
     * Milliseconds each photo stays on screen, set from the duration panel's seconds.
     */
    private int mPhotoDuration = 1000;
    /**
     * Null until music is chosen; hasMusic and the recorder both go by this value.
     */
    private String mMusicPath;
    /**
     * True only from the prepared callback until the next rebuild or clear, so playback is never
     * started on a movie that is still preparing.
     */
    private boolean mPrepared;

    public AVEDemoPresenter(AVEDemoActivity activity, GLTextureView textureView) {
        mActivity = activity;
        mTextureView = textureView;
        // The recorder in saveVideo takes this same renderer as its source.
        mMovieRender = new GLTextureMovieRender(textureView);
        mPhotoMoviePlayer = new PhotoMoviePlayer(activity);
        mPhotoMoviePlayer.setMovieRenderer(mMovieRender);
        // Looping keeps the preview cycling through the photos until it is paused.
        mPhotoMoviePlayer.setLoop(true);
        mPhotoMoviePlayer.setOnPreparedListener(new PhotoMoviePlayer.OnPreparedListener() {
            @Override
            public void onPrepared(PhotoMoviePlayer player, int prepared, int total) {
                // Set before start so that togglePlay and onResume already see the movie as ready.
                mPrepared = true;
                mActivity.onMoviePrepared();
                mPhotoMoviePlayer.start();
            }

            @Override
            public void onError(PhotoMoviePlayer player) {
                mActivity.onMovieError();
            }
        });
    }

    /** Makes the movie again from the current photos and settings and plays it once prepared. */
    public void onPhotosChanged() {
        mPrepared = false;
        // The static photo list is copied, so later edits to it do not change the movie being
        // built.
        PhotoMovie photoMovie = PhotoMovieFactory.generatePhotoMovie(new PhotoSource(new ArrayList<>(AVEDemoActivity.photos)), mMovieType, mPhotoDuration);
        mPhotoMoviePlayer.setDataSource(photoMovie);
        // Passed again on each rebuild so the new movie keeps the chosen track.
        mPhotoMoviePlayer.setMusic(mMusicPath);
        mPhotoMoviePlayer.prepare();
    }

    @Override
    public void onDurationChanged(float duration) {
        // Seconds become milliseconds, e.g. 2.5 gives 2500, and the movie is rebuilt with the new
        // timing.
        mPhotoDuration = (int) (duration * 1000);
        onPhotosChanged();
    }

    @Override
    public void onFilterSelect(AVEMovieFilterView.FilterItem item) {
        // Only the renderer changes, so the movie is not rebuilt or prepared again.
        mMovieRender.setMovieFilter(item.filter);
    }

    @Override
    public void onTransferSelect(AVEMovieTransferView.TransferItem item) {
        mMovieType = item.type;
        onPhotosChanged();
    }

    public void setMusic(String musicPath) {
        mMusicPath = musicPath;
        // The path is stored for later rebuilds and for the recorder, and is also set on the
        // running player.
        mPhotoMoviePlayer.setMusic(musicPath);
    }

    public boolean hasMusic() {
        return mMusicPath != null;
    }

    /** Pauses or resumes the slideshow; returns whether it now plays. */
    public boolean togglePlay() {
        // If the movie is not playing and not prepared, nothing starts and false is returned.
        if (mPhotoMoviePlayer.isPlaying()) {
            mPhotoMoviePlayer.pause();
        } else if (mPrepared) {
            mPhotoMoviePlayer.start();
        }
        return mPhotoMoviePlayer.isPlaying();
    }

    /** Stops and forgets the movie (its photos are gone). */
    public void clear() {
        // Cleared first so a later onResume does not restart a movie whose photos are gone.
        mPrepared = false;
        mPhotoMoviePlayer.stop();
        // A null bitmap blanks the view, leaving no last frame on screen.
        mTextureView.setImageBitmap(null);
    }

    public void onPause() {
        mPhotoMoviePlayer.pause();
    }

    public void onResume() {
        if (mPrepared) {
            mPhotoMoviePlayer.start();
        }
    }

    public void release() {
        mPhotoMoviePlayer.release();
    }

    /** Renders the movie into the photo-to-video folder and opens the preview of the new file. */
    public void saveVideo() {
        // Playback stops while the recorder draws the movie through the shared renderer.
        mPhotoMoviePlayer.pause();
        File dir = new StorageUtils(mActivity).getPackageStorageDir(mActivity.getString(R.string.directory_name_without_slash)
                + mActivity.getString(R.string.photo_to_video_sub_directory));
        if (!dir.exists()) {
            // Creates the folder and any missing parents.
            dir.mkdirs();
        }
        // The timestamp in the name gives each save its own file.
        final File outputFile = new File(dir, "PhotoToVideo" + System.currentTimeMillis() + ".mp4");

        final Dialog progressDialog = new Dialog(mActivity);
        progressDialog.setContentView(R.layout.progress_bg_check);
        // The dialog cannot be dismissed by the user; only the record callback closes it.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final TextView progressText = progressDialog.findViewById(R.id.progress_text);
        progressText.setText("Creating video ...");
        Glide.with(mActivity).load(R.raw.progress_loader).into((ImageView) progressDialog.findViewById(R.id.loading_progress));
        progressDialog.show();

        int width = mTextureView.getWidth();
        int height = mTextureView.getHeight();
        GLMovieRecorder recorder = new GLMovieRecorder(mActivity);
        // The bitrate depends on the view size: above 1.5 million pixels it is 8,000,000,
        // otherwise 4,000,000. For example, 1080 by 1920 is 2,073,600 pixels and gets 8,000,000,
        // while 720 by 1280 is 921,600 pixels and gets 4,000,000.
        recorder.configOutput(width, height, width * height > 1500 * 1000 ? 8 * 1000 * 1000 : 4 * 1000 * 1000, 30, 1, outputFile.getAbsolutePath());
        recorder.setDataSource(mMovieRender);
        recorder.setMusic(mMusicPath);
        recorder.startRecord(new GLMovieRecorder.OnRecordListener() {
            @Override
            public void onRecordFinish(boolean success) {
                // The dialog closes in both outcomes.
                progressDialog.dismiss();
                if (!success) {
                    // The partly written file is removed and the paused preview plays again.
                    outputFile.delete();
                    Toast.makeText(mActivity, "Failed to create video", Toast.LENGTH_SHORT).show();
                    mPhotoMoviePlayer.start();
                    return;
                }
                // Scanning adds the new mp4 to the media store, so galleries list it.
                MediaScannerConnection.scanFile(mActivity, new String[]{outputFile.getAbsolutePath()}, null, null);
                Intent intent = new Intent(mActivity, AVEPhotoToVideoPreviewActivity.class);
                intent.putExtra("final_video", outputFile.getAbsolutePath());
                mActivity.startActivity(intent);
            }

            @Override
            public void onRecordProgress(int recordedDuration, int totalDuration) {
                // Percent done, e.g. 1500 of 6000 gives 25; Math.max keeps a zero total from
                // dividing by zero.
                progressText.setText("Creating video ..." + recordedDuration * 100 / Math.max(1, totalDuration) + " %");
            }
        });
    }
}
