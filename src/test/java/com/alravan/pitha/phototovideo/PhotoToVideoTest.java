/*
 * End-to-end Robolectric tests of the photo-to-video feature. Photos are solid-colour JPEGs made
 * with ffmpeg, and they reach the slideshow through a simulated chooser result. The tests then
 * drive the grid editor, the transition, filter and duration panels, the music picker and saving,
 * and check the written files with Clips.probe. The screens share static fields on
 * AVEDemoActivity, AVEUtils and AVEMusic_Activity, plus the tracks list; setUp resets these before
 * each test. The Media provider, registered under MediaStore's authority, answers the music
 * picker's queries from tracks. The helpers dispatch touch events and advance the main looper by
 * fixed times so that posted and delayed work can run.
 */
package com.alravan.pitha.phototovideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.mycreation.AVEMyCreation;
import com.alravan.pitha.mycreation.Tab12PhotoToVideo;
import com.alravan.pitha.phototovideo.editor.AVEEditImageActivity;
import com.alravan.pitha.phototovideo.sample.AVEDemoActivity;
import com.alravan.pitha.phototovideo.sample.AVEUtils;
import com.alravan.pitha.phototovideo.sample.activityAnim.AVEImage_Editor;
import com.alravan.pitha.phototovideo.sample.activityAnim.AVEMainActivity;
import com.alravan.pitha.phototovideo.sample.activityAnim.AVEPhotoToVideoPreviewActivity;
import com.alravan.pitha.phototovideo.sample.music_utils.AVEMusic_Activity;
import com.alravan.pitha.phototovideo.sample.widget.AVEDurationView;
import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.PhotoMovieFactory;
import com.hw.photomovie.moviefilter.GrayMovieFilter;
import com.hw.photomovie.render.GLTextureView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Photo to video: pick, reorder/delete/edit, transition/filter/seconds, music, save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToVideoTest {

    /**
     * Photo i is filled with COLOURS[i], so at most four photos can be made, and shownColour maps
     * a pixel back to one of these names.
     */
    private static final String[] COLOURS = {"red", "lime", "blue", "yellow"};
    /** Rows the device's MediaStore gives the music picker: name, path, duration (ms). */
    static final List<String[]> tracks = new ArrayList<>();

    /**
     * The application's external files folder. Photos, music and output videos are all expected
     * under it.
     */
    private File ext;
    /**
     * Kept so a test can pause and resume the same screen, as the music test does after the
     * preview.
     */
    private ActivityController<AVEDemoActivity> demoController;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots of the first test's folders; each test has new ones
        ((java.util.Map<?, ?>) staticField(FileProvider.class, "sCache")).clear();
        ext = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // These statics keep their values between tests in the same process, so each test starts
        // with no photos and all flags false.
        AVEDemoActivity.photos.clear();
        AVEDemoActivity.imagesLoaded = AVEDemoActivity.seekbarChanged = AVEDemoActivity.mWentWrong = false;
        // Makes the first bundled track the default music again, undoing any device track chosen
        // by an earlier test.
        com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.isDefaultMusic = true;
        com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.selected_music = 0;
        tracks.clear();
        // Every MediaStore query from the app now reaches Media, whose rows come from tracks as
        // filled by the test.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    @Test
    public void pickedPhotosPlayInTheSlideshow() throws Exception {
        AVEDemoActivity demo = demoWithPhotos(3);
        // the launcher copied the bundled track into the app folder
        assertTrue(new File(ext, "QuickVideoEditor/music.mp3").length() > 0);
        assertEquals(3, AVEDemoActivity.photos.size());
        for (String p : AVEDemoActivity.photos) assertTrue(new File(p).exists());
        // Three photos give a 3000 ms movie, which is 1000 ms per photo.
        assertEquals(3000, PhotoMovie.mMovieDuration);
        GLTextureView gl = demo.findViewById(R.id.gl_texture);
        assertEquals("red", shownColour(gl));
        // Advancing 1100 ms moves past the first photo's 1000 ms, so the second colour is on
        // screen.
        idle(1100);
        assertEquals("lime", shownColour(gl));
    }

    @Test
    public void gridReordersDeletesAndEditsPhotos() throws Exception {
        AVEDemoActivity demo = demoWithPhotos(3);
        ArrayList<String> picked = new ArrayList<>(AVEDemoActivity.photos);
        demo.findViewById(R.id.iv_edit).performClick();
        Intent gridIntent = shadowOf(demo).getNextStartedActivity();
        assertEquals(AVEImage_Editor.class.getName(), gridIntent.getComponent().getClassName());
        AVEImage_Editor grid = Robolectric.buildActivity(AVEImage_Editor.class, gridIntent).setup().visible().get();
        RecyclerView rv = grid.findViewById(R.id.rv_images_item_edit);
        idle(50);

        // Moving cell 0 onto cell 2 turns the order [0,1,2] into [1,2,0].
        drag(rv, 0, 2);
        assertEquals(List.of(picked.get(1), picked.get(2), picked.get(0)), AVEDemoActivity.photos);

        // Deleting the first cell after confirming leaves [2,0]. A second delete is refused,
        // because at least two photos must remain.
        cell(rv, 0).findViewById(R.id.iv_delete_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals(List.of(picked.get(2), picked.get(0)), AVEDemoActivity.photos);
        cell(rv, 0).findViewById(R.id.iv_delete_image).performClick();
        assertEquals("Minimum 2 images require", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AVEDemoActivity.photos.size());
        idle(50);

        // Cell 1 now holds the originally first photo. The editor receives its path and position
        // 1, and on save writes a new file that replaces that entry.
        cell(rv, 1).findViewById(R.id.iv_edit_image).performClick();
        Intent editIntent = shadowOf(grid).getNextStartedActivity();
        assertEquals(picked.get(0), editIntent.getStringExtra("image_for_edit"));
        assertEquals(1, editIntent.getIntExtra("image_pos", -1));
        AVEEditImageActivity editor = Robolectric.buildActivity(AVEEditImageActivity.class, editIntent).setup().visible().get();
        editor.findViewById(R.id.imgRotate).performClick();
        editor.findViewById(R.id.imgSave).performClick();
        Clips.waitFor(editor::isFinishing);
        String edited = AVEDemoActivity.photos.get(1);
        assertNotEquals(picked.get(0), edited);
        assertTrue(new File(edited).length() > 0);

        grid.findViewById(R.id.done).performClick();
        assertTrue(grid.isFinishing());
        // Even a cancelled result from the grid makes the screen reload the slideshow. Two photos
        // give 2000 ms, and the first one shown is picked(2), which is blue.
        shadowOf(demo).receiveResult(gridIntent, Activity.RESULT_CANCELED, null);
        Clips.waitFor(() -> AVEDemoActivity.imagesLoaded);
        assertEquals(2000, PhotoMovie.mMovieDuration);
        assertEquals("blue", shownColour(demo.findViewById(R.id.gl_texture)));
    }

    @Test
    public void panelsChoicesReachTheMovie() throws Exception {
        AVEDemoActivity demo = demoWithPhotos(2);
        // The presenter is private, so it and its fields are read by reflection.
        Object presenter = field(demo, "presenter");

        demo.findViewById(R.id.iv_slideshow).performClick();
        idle(500);
        // Once shown, the stub has been replaced by the inflated panel and no longer has this id,
        // so the list is taken from the transferView field. Its third item selects the WINDOW
        // movie type.
        cell(demo.findViewById(R.id.movie_menu_transfer_stub) == null
                ? ((View) field(demo, "transferView")).findViewById(R.id.recyclerview) : null, 2).performClick();
        Clips.waitFor(() -> AVEDemoActivity.imagesLoaded);
        assertEquals(PhotoMovieFactory.PhotoMovieType.WINDOW, field(presenter, "mMovieType"));

        demo.findViewById(R.id.iv_filter).performClick();
        idle(500);
        // The second filter in the list is expected to install a GrayMovieFilter on the render.
        cell(((View) field(demo, "filterView")).findViewById(R.id.recyclerview), 1).performClick();
        assertTrue(field(field(presenter, "mMovieRender"), "mMovieFilter") instanceof GrayMovieFilter);

        demo.findViewById(R.id.iv_duration).performClick();
        idle(500);
        // This option sets 2.5 s per photo, so two photos give 2 × 2500 = 5000 ms.
        demo.findViewById(R.id.ll_time_2_5).performClick();
        Clips.waitFor(() -> AVEDemoActivity.imagesLoaded);
        assertEquals(5000, PhotoMovie.mMovieDuration);

        // the seek bar: released at the middle of 1..10 s; it is on again once the movie is made
        View bar = AVEDurationView.duration_seekbar;
        float y = bar.getHeight() / 2f;
        // The drag starts at the left padding, where the track begins, and is released at half the
        // view's width.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y);
        // The seek bar must also be re-enabled, which the code ties to the flag being cleared
        // after the rebuild.
        Clips.waitFor(() -> AVEDemoActivity.imagesLoaded && !AVEDemoActivity.seekbarChanged);
        assertTrue(bar.isEnabled());
        // Half of the 1 to 10 s range is 5.5 s per photo, so two photos give 2 × 5500 = 11000 ms.
        assertEquals(2 * 5500, PhotoMovie.mMovieDuration);
    }

    @Test
    public void deviceTrackCutToTheRangeIsTheMusic() throws Exception {
        File song = new File(ext, "Music/song.mp3");
        song.getParentFile().mkdirs();
        // 5 s of silence, then a tone: only a cut that starts after 5 s is loud from its start
        Clips.run("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "aevalsrc=if(gte(t\\,5)\\,0.8*sin(2*PI*440*t)\\,0):s=44100:d=20", song.getAbsolutePath());
        Clips.register(song.getAbsolutePath());
        // The provider row gives a duration of 20000 ms, matching the 20 s file.
        tracks.add(new String[]{"song.mp3", song.getAbsolutePath(), "20000"});
        AVEDemoActivity demo = demoWithPhotos(2);

        demo.findViewById(R.id.device_music).performClick();
        Intent musicIntent = shadowOf(demo).getNextStartedActivity();
        AVEMusic_Activity music = musicPicker(musicIntent, song);
        View bar = music.findViewById(R.id.rs_cropper);
        // The left offset is 10 dp in pixels. The drag covers the width between two such insets,
        // so the factor 0.33 aims at about a third of the track.
        float y = bar.getHeight() / 2f, left = 10 * music.getResources().getDisplayMetrics().density;
        touch(bar, MotionEvent.ACTION_DOWN, left, y);
        touch(bar, MotionEvent.ACTION_MOVE, left + (bar.getWidth() - 2 * left) * 0.33f, y);
        touch(bar, MotionEvent.ACTION_UP, left + (bar.getWidth() - 2 * left) * 0.33f, y);
        int start = AVEMusic_Activity.mStartPOS;
        // A third of 20 s is about 6600 ms, which is past the 5 s of silence, so the cut is loud
        // from its very start.
        assertTrue(start > 5500 && start < 7000);
        music.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        String cut = com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.selectedMusicFileName;
        assertEquals(new File(ext, "QuickVideoEditor/.Utils"), new File(cut).getParentFile());
        // The cut runs from the start to the end of the track. For example, a start of 6600 gives
        // (20000 − 6600) / 1000 = 13.4 s, within 0.1.
        assertEquals((20000 - start) / 1000.0, Double.parseDouble(Clips.probe(cut, "format=duration")), 0.1);

        shadowOf(demo).receiveResult(musicIntent, Activity.RESULT_OK, shadowOf(music).getResultIntent());
        Intent preview = save(demo);
        String video = preview.getStringExtra("final_video");
        // A peak above −20 dB shows that the saved video carries the tone, not the silent opening.
        assertTrue(maxVolume(video) > -20);
        // the preview empties the temporary folder the cut was written to
        Robolectric.buildActivity(AVEPhotoToVideoPreviewActivity.class, preview).setup();
        assertFalse(new File(cut).exists());
        // back on this screen, the next slideshow is saved too (with the bundled music)
        demoController.pause().resume();
        // Two new photos are picked for the next slideshow.
        pick(demo, Uri.fromFile(photo("p0.jpg", "red")), Uri.fromFile(photo("p1.jpg", "blue")));
        Clips.waitFor(() -> AVEDemoActivity.imagesLoaded);
        assertEquals("audio", Clips.probe(save(demo).getStringExtra("final_video"), "stream=codec_type", "a"));
    }

    @Test
    public void saveWritesTheVideoOpensThePreviewAndMyCreationListsIt() throws Exception {
        AVEDemoActivity demo = demoWithPhotos(3);
        // the first bundled track is the music unless another is chosen
        demo.findViewById(R.id.iv_music).performClick();
        idle(50);
        // The highlighted row, in white text, marks the bundled track that is currently selected.
        TextView firstTrack = cell(demo.findViewById(R.id.rv_default_music), 0).findViewById(R.id.music_name);
        assertEquals(demo.getResources().getColor(R.color.white), firstTrack.getCurrentTextColor());
        String music = (String) field(field(demo, "presenter"), "mMusicPath");
        // The default music is the first asset in the music folder, copied under the external
        // files folder.
        assertEquals(new File(ext, "music/" + demo.getAssets().list("music")[0]), new File(music));
        GLTextureView gl = demo.findViewById(R.id.gl_texture);
        Intent preview = save(demo);
        File video = new File(preview.getStringExtra("final_video"));
        assertEquals(new File(ext, "QuickVideoEditor/PhotoToVideo"), video.getParentFile());
        // Three photos at 1 s each give a 3.0 s video, and its frame size must match the GL view.
        assertEquals(3.0, Double.parseDouble(Clips.probe(video.getPath(), "format=duration")), 0.1);
        assertEquals(gl.getWidth() + "\n" + gl.getHeight(), Clips.probe(video.getPath(), "stream=width,height", "v"));
        assertEquals("audio", Clips.probe(video.getPath(), "stream=codec_type", "a"));

        // Tab position 11 opens the photo-to-video tab, Tab12PhotoToVideo, which must list exactly
        // the video just saved.
        AVEMyCreation creation = Robolectric.buildActivity(AVEMyCreation.class,
                new Intent().putExtra("TabPosition", 11)).setup().visible().get();
        idle(100);
        RecyclerView list = null;
        for (Fragment f : creation.getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab12PhotoToVideo) list = f.getView().findViewById(R.id.recycler_view);
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void nothingIsMadeBeforePhotosAreLoaded() throws Exception {
        // Built without the launcher entry, so nothing has been picked and imagesLoaded stays
        // false.
        AVEDemoActivity demo = Robolectric.buildActivity(AVEDemoActivity.class).setup().visible().get();
        demo.findViewById(R.id.movie_next).performClick();
        assertEquals("Select images first", ShadowToast.getTextOfLatestToast());
        demo.findViewById(R.id.iv_edit).performClick();
        assertNull(shadowOf(demo).getNextStartedActivity());
        demo.findViewById(R.id.iv_duration).performClick();
        idle(500);
        demo.findViewById(R.id.ll_time_3).performClick();
        idle(200);
        assertFalse(AVEDemoActivity.imagesLoaded);

        // a picked file that is no photo: the slideshow is not made and the choice is cleared
        File notPhoto = new File(ext, "Pictures/not.jpg");
        notPhoto.getParentFile().mkdirs();
        // Three bytes that are not an image, given a jpg name so they are picked like a photo.
        java.nio.file.Files.write(notPhoto.toPath(), new byte[]{1, 2, 3});
        pick(demo, Uri.fromFile(photo("ok.jpg", "red")), Uri.fromFile(notPhoto));
        Clips.waitFor(() -> AVEDemoActivity.mWentWrong);
        idle(100);
        // One bad file rejects the whole selection: the list is emptied and no slideshow is made.
        assertEquals("Selected images are corrupted, select again", ShadowToast.getTextOfLatestToast());
        assertTrue(AVEDemoActivity.photos.isEmpty());
        assertFalse(AVEDemoActivity.imagesLoaded);
    }

    @Test
    public void musicPickerListsLongTracksAndCutsFromTheStartOfANewOne() throws Exception {
        File song = Clips.audio(new File(ext, "Music"), "long.mp3", 15, 440);
        File shortSong = Clips.audio(new File(ext, "Music"), "short.mp3", 5, 440);
        tracks.add(new String[]{"short.mp3", shortSong.getAbsolutePath(), "5000"});
        // Set directly because no slideshow exists in this test, and the picker compares track
        // lengths with it.
        PhotoMovie.mMovieDuration = 2000;
        // only tracks longer than the movie and 10 s are listed; none: searching finds nothing
        AVEMusic_Activity none = Robolectric.buildActivity(AVEMusic_Activity.class).setup().visible().get();
        Clips.waitFor(() -> none.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Only the 5 s track is registered, and it is shorter than 10 s, so the list is empty and
        // the no-file view is shown.
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_file_found).getVisibility());
        ((TextView) none.findViewById(R.id.search_bar)).setText("long");

        // The 15 s track is added only now, so only the second picker lists it.
        tracks.add(new String[]{"long.mp3", song.getAbsolutePath(), "15000"});
        AVEMusic_Activity.mStartPOS = 7000; // left from an earlier cut
        AVEMusic_Activity music = Robolectric.buildActivity(AVEMusic_Activity.class).setup().visible().get();
        RecyclerView rv = music.findViewById(R.id.rv_music_list);
        Clips.waitFor(() -> rv.getAdapter() != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Done without choosing a track only shows a toast and keeps the picker open.
        music.findViewById(R.id.done).performClick();
        assertEquals("Select music", ShadowToast.getTextOfLatestToast());
        assertFalse(music.isFinishing());

        music = musicPicker(null, song);
        music.findViewById(R.id.done).performClick();
        String cut = com.alravan.pitha.phototovideo.sample.music_utils.AVEUtils.selectedMusicFileName;
        // Selecting a track starts the cut at 0 and ignores the earlier 7000, so the whole 15 s
        // track is kept.
        assertEquals(15.0, Double.parseDouble(Clips.probe(cut, "format=duration")), 0.1);
    }

    /** Opens the music picker and selects the track of the given file. */
    private AVEMusic_Activity musicPicker(Intent intent, File song) throws Exception {
        // The picker is expected to play tracks through this provider authority. Registering the
        // Uri with ShadowMediaPlayer, with a 20000 ms duration and no preparation delay, lets the
        // player prepare it.
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.alravan.pitha.provider", song);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                new ShadowMediaPlayer.MediaInfo(20000, 0));
        AVEMusic_Activity music = Robolectric.buildActivity(AVEMusic_Activity.class, intent).setup().visible().get();
        RecyclerView rv = music.findViewById(R.id.rv_music_list);
        Clips.waitFor(() -> rv.getAdapter() != null);
        idle(50);
        // Rows are matched by the displayed file name, and only matching rows are clicked.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = cell(rv, i);
            if (((TextView) row.findViewById(R.id.tv_music_name)).getText().toString().equals(song.getName())) {
                row.findViewById(R.id.ll_music_item).performClick();
            }
        }
        assertTrue(AVEMusic_Activity.musicSelected);
        idle(50);
        return music;
    }

    /** Taps Next and waits for the preview to be started; returns its intent. */
    private Intent save(AVEDemoActivity demo) throws Exception {
        demo.findViewById(R.id.movie_next).performClick();
        // A lambda cannot assign a local variable, so a one-element array carries the started
        // intent out of the poll.
        Intent[] next = new Intent[1];
        Clips.waitFor(() -> (next[0] = shadowOf(demo).getNextStartedActivity()) != null);
        assertEquals(AVEPhotoToVideoPreviewActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Starts the feature from its launcher entry and picks n photos (file Uris, the last a content Uri). */
    private AVEDemoActivity demoWithPhotos(int n) throws Exception {
        Activity main = Robolectric.buildActivity(AVEMainActivity.class).setup().get();
        Intent start = shadowOf(main).getNextStartedActivity();
        demoController = Robolectric.buildActivity(AVEDemoActivity.class, start).setup().visible();
        AVEDemoActivity demo = demoController.get();
        Uri[] uris = new Uri[n];
        for (int i = 0; i < n; i++) {
            File photo = photo("p" + i + ".jpg", COLOURS[i]);
            // The last photo is passed as a FileProvider content Uri and the others as file Uris,
            // so both kinds of input are covered.
            uris[i] = i == n - 1 ? FileProvider.getUriForFile(demo, demo.getPackageName() + ".provider", photo) : Uri.fromFile(photo);
        }
        pick(demo, uris);
        Clips.waitFor(() -> AVEDemoActivity.imagesLoaded);
        return demo;
    }

    /** Taps add and answers the system's picker with the given Uris as ClipData. */
    private static void pick(AVEDemoActivity demo, Uri... uris) {
        demo.findViewById(R.id.movie_add).performClick();
        Intent chooser = shadowOf(demo).getNextStartedActivity();
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The first Uri creates the ClipData and the rest are added as items. The picker result
        // carries all of them in that order.
        ClipData clip = ClipData.newRawUri("photos", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(demo).receiveResult(chooser, Activity.RESULT_OK, result);
    }

    /** Long-presses the cell at from and drags it onto the cell at to. */
    private static void drag(RecyclerView rv, int from, int to) throws Exception {
        View a = cell(rv, from), b = cell(rv, to);
        float x = a.getLeft() + a.getWidth() / 2f, y = a.getTop() + a.getHeight() / 2f;
        // just past the target's middle, so the dragged cell's far edge passes the target's
        float tx = b.getLeft() + b.getWidth() / 2f + Math.signum(b.getLeft() - a.getLeft()) * 10;
        // When both cells share a row or column, signum gives 0 and no offset is added on that
        // axis.
        float ty = b.getTop() + b.getHeight() / 2f + Math.signum(b.getTop() - a.getTop()) * 10;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for 1000 ms before any move lets the long press start the drag.
        idle(1000);
        // Ten moves, 50 ms apart, step linearly from the cell's centre to the target point. For
        // example, i = 5 lands halfway.
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
            idle(50);
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        idle(500);
    }

    private static View cell(RecyclerView rv, int position) {
        // Only positions that are laid out and bound have a view holder to return.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        // A short idle after each event lets handlers and posted work run before the next event.
        idle(20);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The colour of the photo shown, as one of COLOURS. */
    private static String shownColour(GLTextureView gl) {
        // The photos are a single colour, so one pixel near the corner identifies the whole frame.
        int c = ((BitmapDrawable) gl.getDrawable()).getBitmap().getPixel(1, 1);
        boolean r = Color.red(c) > 128, g = Color.green(c) > 128, b = Color.blue(c) > 128;
        // Each channel counts as on above 128. Red plus green is checked first because yellow
        // would otherwise be reported as red, and blue counts only when red and green are both
        // off.
        return r && g ? "yellow" : r ? "red" : g ? "lime" : b ? "blue" : "?";
    }

    private static Object staticField(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    private static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        // Walks up from the runtime class to the nearest class that declares the name, so private
        // fields of superclasses can be read too.
        while (!java.util.Arrays.stream(type.getDeclaredFields()).anyMatch(f -> f.getName().equals(name))) {
            type = type.getSuperclass();
        }
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static File photo(String name, String colour) throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Pictures/" + name);
        out.getParentFile().mkdirs();
        // ffmpeg's lavfi colour source gives one 640x480 frame of the named colour, written as the
        // JPEG at out.
        Clips.run("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "color=c=" + colour + ":s=640x480",
                "-frames:v", "1", out.getAbsolutePath());
        return out;
    }

    /** Loudest sample of the file's audio, in dB. */
    private static double maxVolume(String path) throws Exception {
        String out = Clips.run("ffmpeg", "-nostdin", "-i", path, "-af", "volumedetect", "-f", "null", "-");
        // The regex keeps only the number after "max_volume:" and (?s) lets it match across the
        // output's lines. For example, "max_volume: -1.5 dB" gives −1.5.
        return Double.parseDouble(out.replaceAll("(?s).*max_volume: (-?[0-9.]+) dB.*", "$1"));
    }

    /** The device's MediaStore as the music picker reads it; takes the inserted cut. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection, selection and sort are ignored. Every row in tracks is returned under
            // the name, path and duration columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_display_name", "_data", "duration"});
            for (String[] track : tracks) cursor.addRow(track);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored; each insert answers with id 1 appended to the given Uri.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
