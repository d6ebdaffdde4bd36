/*
 * Builds a photo slideshow and saves it as a video. Picked images are copied off the UI thread
 * into the temporary folder, appended to the static photos list and handed to AVEDemoPresenter,
 * which draws on the GLTextureView; onMoviePrepared or onMovieError ends the loading state. The
 * bottom bar's callbacks open transition, filter and duration panels inflated on first use, which
 * report to the presenter. Bundled asset tracks, or a device track chosen in AVEMusic_Activity,
 * become the soundtrack through presenter.setMusic, and onResume resets everything once the photo
 * list has been emptied elsewhere.
 */
package com.alravan.pitha.phototovideo.sample;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.phototovideo.sample.activityAnim.AVEImage_Editor;
import com.alravan.pitha.phototovideo.sample.music_utils.AVEMusic_Activity;
import com.alravan.pitha.phototovideo.sample.widget.AVEDurationView;
import com.alravan.pitha.phototovideo.sample.widget.AVEMovieBottomView;
import com.alravan.pitha.phototovideo.sample.widget.AVEMovieFilterView;
import com.alravan.pitha.phototovideo.sample.widget.AVEMovieTransferView;
import com.hw.photomovie.PhotoMovieFactory.PhotoMovieType;
import com.hw.photomovie.moviefilter.CameoMovieFilter;
import com.hw.photomovie.moviefilter.GrayMovieFilter;
import com.hw.photomovie.moviefilter.KuwaharaMovieFilter;
import com.hw.photomovie.moviefilter.LutMovieFilter;
import com.hw.photomovie.moviefilter.SnowMovieFilter;
import com.hw.photomovie.render.GLTextureView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Photo-to-video screen: pick photos, watch the slideshow, and set its transition, filter, seconds
 * per photo, music and photo order before saving it as a video.
 */
public class AVEDemoActivity extends AppCompatActivity implements AVEMovieBottomView.MovieBottomCallback {

    /**
     * Request codes for the multi-image picker and the device music screen; the photo grid uses
     * AVEImage_Editor.REQUEST_CODE.
     */
    private static final int REQUEST_PICK_PHOTOS = 1;
    private static final int REQUEST_MUSIC = 2;

    /** Paths of the chosen photos, in slideshow order; shared with the photo grid and the editor. */
    public static ArrayList<String> photos = new ArrayList<>();
    /** The slideshow of the current photos has been prepared. */
    public static boolean imagesLoaded;
    /** The duration bar has reported a value not yet applied; it stays disabled until then. */
    public static boolean seekbarChanged;
    /** Set by the photo grid when left with back. */
    public static boolean isBackFromEditor;
    /** The chosen photos could not be read. */
    public static boolean mWentWrong;

    private AVEDemoPresenter presenter;
    private View progressView, musicLayout;
    private ImageView playPauseButton;
    private AVEMovieFilterView filterView;
    private AVEMovieTransferView transferView;
    private AVEDurationView durationView;
    private String[] defaultMusic;
    private RecyclerView defaultMusicList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_activity_demo);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The temporary folder path is set here, before addPhotos copies picked images into it.
        AVEUtils.APP_DRIECTORY_TEMP = new StorageUtils(this).getPackageStorageDir("/QuickVideoEditor/.Utils").getAbsolutePath();
        // The list is static and outlives the activity: it is emptied only on a fresh start, so a
        // screen recreated with saved state reloads the photos still in it further down.
        if (savedInstanceState == null) {
            photos.clear();
        }
        // These static flags would otherwise carry over from an earlier instance, so every create
        // resets them.
        imagesLoaded = false;
        seekbarChanged = false;

        presenter = new AVEDemoPresenter(this, (GLTextureView) findViewById(R.id.gl_texture));
        ((AVEMovieBottomView) findViewById(R.id.movie_bottom_layout)).setCallback(this);
        progressView = findViewById(R.id.demo_view_progress);
        musicLayout = findViewById(R.id.music_layout);
        playPauseButton = findViewById(R.id.play_pause);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.next_button).setOnClickListener(v -> onNextClick());
        findViewById(R.id.movie_add).setOnClickListener(v -> pickPhotos());
        findViewById(R.id.movie_add_float).setOnClickListener(v -> pickPhotos());
        // togglePlay's result picks the icon: true shows the pause icon, false the play icon.
        playPauseButton.setOnClickListener(v -> playPauseButton.setImageResource(presenter.togglePlay() ? R.drawable.ic_pause : R.drawable.ic_play));
        findViewById(R.id.device_music).setOnClickListener(v -> startActivityForResult(new Intent(this, AVEMusic_Activity.class), REQUEST_MUSIC));

        // Bundled tracks are the file names in the assets music folder; if listing fails the array
        // is empty and the music row shows nothing.
        try {
            defaultMusic = getAssets().list("music");
        } catch (IOException e) {
            defaultMusic = new String[0];
        }
        defaultMusicList = findViewById(R.id.rv_default_music);
        defaultMusicList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        defaultMusicList.setAdapter(new DefaultMusicAdapter());
        musicLayout.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

        if (!photos.isEmpty()) {
            loadMovie();
        }
    }

    private void pickPhotos() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(intent, "Select images"), REQUEST_PICK_PHOTOS);
    }

    private void loadMovie() {
        // Marks the slideshow not ready, so checkImagesLoaded refuses the menu actions until
        // onMoviePrepared runs; onMoviePrepared or onMovieError hides the progress view again.
        imagesLoaded = false;
        progressView.setVisibility(View.VISIBLE);
        presenter.onPhotosChanged();
    }

    /** Copies the picked images into the temporary folder (off the UI thread) and adds them. */
    private void addPhotos(final List<Uri> uris) {
        progressView.setVisibility(View.VISIBLE);
        // Copying reads content URIs and writes files, so it runs on a background thread, and the
        // result is posted back with runOnUiThread.
        new Thread(() -> {
            mWentWrong = false;
            final ArrayList<String> paths = new ArrayList<>();
            File dir = new File(AVEUtils.APP_DRIECTORY_TEMP);
            dir.mkdirs();
            for (Uri uri : uris) {
                // Each copy gets a new name from System.nanoTime and a .jpg name whatever format
                // the source had.
                File file = new File(dir, "photo" + System.nanoTime() + ".jpg");
                try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                    paths.add(file.getAbsolutePath());
                } catch (Exception e) {
                    // A failed URI flags the batch; the remaining copies still run, but the whole
                    // batch is then dropped.
                    mWentWrong = true;
                }
            }
            runOnUiThread(() -> {
                // On failure none of the new paths are added and onMovieError empties the whole
                // list, photos picked earlier included; otherwise the new paths go after the
                // existing ones and the slideshow is rebuilt.
                if (mWentWrong) {
                    onMovieError();
                } else {
                    photos.addAll(paths);
                    loadMovie();
                }
            });
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // Stops at end of stream, when read returns -1.
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
    }

    /** The slideshow is ready: it starts playing, the menus take effect and the duration bar is enabled again. */
    void onMoviePrepared() {
        imagesLoaded = true;
        mWentWrong = false;
        progressView.setVisibility(View.GONE);
        playPauseButton.setImageResource(R.drawable.ic_pause);
        // The duration bar is enabled again only once the rebuilt slideshow is ready, after a
        // changed duration has been applied.
        if (seekbarChanged) {
            seekbarChanged = false;
            AVEDurationView.duration_seekbar.setEnabled(true);
        }
        // Reapplies the remembered bundled track when the presenter has no music yet, as long as
        // the saved index still fits the current asset list.
        if (!presenter.hasMusic() && com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.isDefaultMusic
                && com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.selected_music < defaultMusic.length) {
            selectDefaultMusic(com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.selected_music);
        }
    }

    void onMovieError() {
        // Resets to the empty state: the list and the presenter are both cleared, so nothing stale
        // can be saved.
        mWentWrong = true;
        imagesLoaded = false;
        photos.clear();
        presenter.clear();
        progressView.setVisibility(View.GONE);
        Toast.makeText(this, "Selected images are corrupted, select again", Toast.LENGTH_SHORT).show();
    }

    /** Plays the bundled track at position, copied from the assets if not there yet. */
    private void selectDefaultMusic(int position) {
        // The presenter takes a file path, so each track is copied from the assets to app-specific
        // external storage once and reused after that.
        File file = new File(getExternalFilesDir(null), "music/" + defaultMusic[position]);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = getAssets().open("music/" + defaultMusic[position]); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            } catch (IOException e) {
                // On a failed copy the previous selection and music stay as they were.
                Toast.makeText(this, "UnSupported file Please Select Again", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.isDefaultMusic = true;
        com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.selected_music = position;
        presenter.setMusic(file.getAbsolutePath());
        // Rebinds the row so only the new selection is highlighted.
        defaultMusicList.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_PHOTOS && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            // ClipData holds every item when several images were picked; a single pick may come
            // only as getData. An empty result still reaches addPhotos, which then just reloads
            // the photos already in the list.
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            addPhotos(uris);
        } else if (requestCode == AVEImage_Editor.REQUEST_CODE) {
            // Done and back both leave the grid with the photos reordered, deleted or edited.
            loadMovie();
        } else if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK) {
            // A device track replaces the bundled one; clearing isDefaultMusic removes the
            // highlight from the bundled row.
            com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.isDefaultMusic = false;
            presenter.setMusic(com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.selectedMusicFileName);
            defaultMusicList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Guards each action that needs a ready slideshow and tells the user why it was refused.
     */
    private boolean checkImagesLoaded() {
        if (!imagesLoaded) {
            Toast.makeText(this, "Select images first", Toast.LENGTH_SHORT).show();
        }
        return imagesLoaded;
    }

    @Override
    public void onNextClick() {
        if (checkImagesLoaded()) {
            playPauseButton.setImageResource(R.drawable.ic_play);
            presenter.saveVideo();
        }
    }

    @Override
    public void onEditClick() {
        if (checkImagesLoaded()) {
            startActivityForResult(new Intent(this, AVEImage_Editor.class), AVEImage_Editor.REQUEST_CODE);
        }
    }

    @Override
    public void onTransferClick() {
        // Each panel sits in a ViewStub that is inflated on first use only; later clicks show the
        // same instance, so its item list and callback are set once.
        if (transferView == null) {
            ViewStub stub = findViewById(R.id.movie_menu_transfer_stub);
            transferView = (AVEMovieTransferView) stub.inflate();
            transferView.setItemList(Arrays.asList(
                    new AVEMovieTransferView.TransferItem("LeftRight", PhotoMovieType.HORIZONTAL_TRANS),
                    new AVEMovieTransferView.TransferItem("UpDown", PhotoMovieType.VERTICAL_TRANS),
                    new AVEMovieTransferView.TransferItem("Window", PhotoMovieType.WINDOW),
                    new AVEMovieTransferView.TransferItem("Gradient", PhotoMovieType.GRADIENT),
                    new AVEMovieTransferView.TransferItem("Translation", PhotoMovieType.SCALE_TRANS),
                    new AVEMovieTransferView.TransferItem("Thaw", PhotoMovieType.THAW),
                    new AVEMovieTransferView.TransferItem("Scale", PhotoMovieType.SCALE)));
            transferView.setTransferCallback(presenter);
        }
        transferView.show();
    }

    @Override
    public void onFilterClick() {
        if (filterView == null) {
            ViewStub stub = findViewById(R.id.movie_menu_filter_stub);
            filterView = (AVEMovieFilterView) stub.inflate();
            // The None entry carries a null filter, meaning no filtering.
            filterView.setItemList(Arrays.asList(
                    new AVEMovieFilterView.FilterItem("None", null),
                    new AVEMovieFilterView.FilterItem("BlackWhite", new GrayMovieFilter()),
                    new AVEMovieFilterView.FilterItem("Watercolour", new KuwaharaMovieFilter()),
                    new AVEMovieFilterView.FilterItem("Snow", new SnowMovieFilter()),
                    new AVEMovieFilterView.FilterItem("Lut_1", new LutMovieFilter(LutMovieFilter.LutType.A)),
                    new AVEMovieFilterView.FilterItem("Lut_2", new LutMovieFilter(LutMovieFilter.LutType.B)),
                    new AVEMovieFilterView.FilterItem("Lut_3", new LutMovieFilter(LutMovieFilter.LutType.C)),
                    new AVEMovieFilterView.FilterItem("Lut_4", new LutMovieFilter(LutMovieFilter.LutType.D)),
                    new AVEMovieFilterView.FilterItem("Lut_5", new LutMovieFilter(LutMovieFilter.LutType.E)),
                    new AVEMovieFilterView.FilterItem("Cameo", new CameoMovieFilter())));
            filterView.setFilterCallback(presenter);
        }
        filterView.show();
    }

    @Override
    public void onMusicClick() {
        // Each click toggles the music row between shown and gone.
        musicLayout.setVisibility(musicLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDurationClick() {
        if (durationView == null) {
            ViewStub stub = findViewById(R.id.movie_menu_duration_stub);
            durationView = (AVEDurationView) stub.inflate();
            durationView.setFilterCallback(presenter);
        }
        durationView.show();
    }

    /** A touch outside an open panel closes it. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The non-short-circuit | runs all three checks, so every open panel the touch falls
            // outside is closed; the down event is then consumed and does not reach the view under
            // it.
            if (closeIfOutside(filterView, ev) | closeIfOutside(transferView, ev) | closeIfOutside(durationView, ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean closeIfOutside(View panel, MotionEvent ev) {
        // Panels that are hidden or were never inflated are ignored.
        if (panel == null || panel.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        panel.getGlobalVisibleRect(rect);
        // A touch inside the panel's visible rectangle leaves it open and lets the event through.
        if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
            return false;
        }
        // The panel is matched by identity to choose which hide to call.
        if (panel == filterView) {
            filterView.hide();
        } else if (panel == transferView) {
            transferView.hide();
        } else {
            durationView.hide();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview empties the photo list once a video is made, and the temporary folder that
        // holds a cut device track, so the next video starts with the bundled music again.
        if (photos.isEmpty() && imagesLoaded) {
            imagesLoaded = false;
            presenter.clear();
            com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.isDefaultMusic = true;
            presenter.setMusic(null);
        }
        // The presenter resumes in every case, after any reset above.
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    /** Row of the bundled tracks; the one playing is shown in white. */
    private class DefaultMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(AVEDemoActivity.this).inflate(R.layout.movie_music_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView name = holder.itemView.findViewById(R.id.music_name);
            // Strips only the last extension from the asset name: "song.mp3" shows as "song",
            // "a.b.mp3" as "a.b".
            name.setText(defaultMusic[position].replaceFirst("\\.[^.]*$", ""));
            // A row is highlighted only while a bundled track is in use, its index matches and the
            // presenter actually has music.
            boolean selected = com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.isDefaultMusic
                    && com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.selected_music == position && presenter.hasMusic();
            name.setTextColor(getResources().getColor(selected ? R.color.white : R.color.timer));
            ((ImageView) holder.itemView.findViewById(R.id.music_icon)).setImageResource(R.drawable.ic_sound_waves);
            // The click uses the holder's current adapter position, not the position bound here.
            holder.itemView.setOnClickListener(v -> selectDefaultMusic(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return defaultMusic.length;
        }
    }
}
