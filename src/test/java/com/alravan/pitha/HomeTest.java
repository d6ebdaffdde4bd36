/*
 * Robolectric tests of the home screen, the video picker it opens and the more-options menu. A
 * fake provider under the MediaStore authority answers every video query from the static VIDEOS
 * list, which setUp empties and deviceVideo fills with generated clips. A tool test clicks a home
 * button, builds the picker from the intent home started, taps a laid-out tile, feeds the picker's
 * result back to home and reads the activity home starts next. Setup of home always starts a
 * permission request first, so tests pop that intent before reading the ones they check.
 */
package com.alravan.pitha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.addremoveaudio.AVEMainAudioAddRemove;
import com.alravan.pitha.compressor.AVEMainCompressor;
import com.alravan.pitha.cropper.AVEMainCropper;
import com.alravan.pitha.fastmotion.AVEMainFastMotion1;
import com.alravan.pitha.photoextractor.AVEMainPhotoExtractor;
import com.alravan.pitha.reverse.view.AVEVideoReverseActivity;
import com.alravan.pitha.slowmotion.AVEMainSlowMotion;
import com.alravan.pitha.trim.view.AVEVideoCutActivity;
import com.alravan.pitha.videotogif.AVEMainVideoToGIF;
import com.alravan.pitha.videotomp3.AVEMainVideoToMp3;
import com.alravan.pitha.watermark.AVEMainWaterMark;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Home screen, video picker and more options. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Each test gets its own root for generated clips; JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's videos: rows of DATA, DISPLAY_NAME, DURATION, newest first. */
    static final List<Object[]> VIDEOS = new ArrayList<>();

    /** Plays the MediaStore's video table. */
    public static class Videos extends ContentProvider {
        /**
         * Returning true marks the provider as loaded, so resolver queries reach it.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection, arguments and sort order are all ignored: every query returns
         * every VIDEOS row in the order tests added them.
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // Column order must match the Object[] rows: path, display name, then duration in
            // milliseconds.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION});
            // The cursor is rebuilt from the list on each query, so rows added after the provider
            // was set up still appear.
            for (Object[] row : VIDEOS) c.addRow(row);
            return c;
        }
        /**
         * The picker only reads, so type, insert, delete and update are inert stubs.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        // VIDEOS is static and outlives a test; without this, one test's clips would show up in
        // the next test's picker.
        VIDEOS.clear();
        // Registering under MediaStore.AUTHORITY routes the app's MediaStore video queries to
        // Videos.
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
    }

    /** Makes a clip, registers it (also as the file Uri the picker probes) and lists it on the device. */
    private File deviceVideo(String folder, String name, boolean audio) throws Exception {
        // The clip sits in tmp/folder, so the folder name is what the picker's spinner lists, as
        // the "Camera" check in the folder test expects.
        File clip = Clips.video(new File(tmp.getRoot(), folder), name, 2, audio);
        DataSource uri = DataSource.toDataSource(Uri.fromFile(clip).toString());
        // The tone-only file in the refusal test is added without this metadata, and the picker
        // refuses it.
        ShadowMediaMetadataRetriever.addMetadata(uri, 17, "yes");
        // A DURATION of 2000 ms is what a tile shows as "00:02".
        VIDEOS.add(new Object[]{clip.getAbsolutePath(), name, 2000L});
        return clip;
    }

    private static AVEMainActivity1 home() {
        // visible() attaches the views to a window, so clicks and visibility checks behave as on
        // screen.
        return Robolectric.buildActivity(AVEMainActivity1.class).setup().visible().get();
    }

    private static ChooseVideoActivity picker(Intent intent) {
        ChooseVideoActivity p = Robolectric.buildActivity(ChooseVideoActivity.class, intent).setup().visible().get();
        // Runs whatever the picker posted during setup before the test reads its list.
        shadowOf(Looper.getMainLooper()).idle();
        return p;
    }

    /**
     * A RecyclerView creates child views only when laid out; without measure and layout getChildAt
     * would return null. Index i is the i-th visible tile.
     */
    private static View tile(ChooseVideoActivity picker, int i) {
        RecyclerView rv = picker.findViewById(R.id.videolist_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    /** Taps the button, picks the first video in the picker and hands the result back to home. */
    private static Intent pick(AVEMainActivity1 home, int button, int tile) {
        home.findViewById(button).performClick();
        // The button starts the picker for a result; this intent is what receiveResult must be
        // given later.
        Intent toPicker = shadowOf(home).getNextStartedActivityForResult().intent;
        // The same start is also recorded in the plain started list; popping it here leaves the
        // final getNextStartedActivity on the intent home sends after the result.
        shadowOf(home).getNextStartedActivity();
        assertEquals(ChooseVideoActivity.class.getName(), toPicker.getComponent().getClassName());
        ChooseVideoActivity picker = picker(toPicker);
        tile(picker, tile).performClick();
        // A picker that stays open has refused the video (and shown a toast), so null tells the
        // caller no tool opened.
        if (!picker.isFinishing()) return null;
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Delivers the picker's result intent to home's onActivityResult as if the picker had
        // returned.
        shadowOf(home).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsItsButtonsAsksForMediaAndBackLeaves() throws Exception {
        // An earlier test's request never got its answer here (no device); Dexter would refuse a new one.
        Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        // The field is static, so null is passed as the target object.
        dexter.set(null, null);
        AVEMainActivity1 home = home();
        int[] ids = {R.id.crop_btn, R.id.watermark_btn, R.id.compress_btn, R.id.extract_btn, R.id.audio_btn,
                R.id.video_to_gif_btn, R.id.video_to_mp3_btn, R.id.slowmotion_btn, R.id.fastmotion_btn,
                R.id.trim_btn, R.id.reverse_btn, R.id.video_editor, R.id.my_creation, R.id.more_option};
        for (int id : ids) assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        // Setup's first start is Dexter's permission screen, which shows home asks for media
        // access at once.
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals("com.karumi.dexter.DexterActivity", request.getComponent().getClassName());
        // Back on home finishes it rather than opening another screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void everyToolButtonPicksAVideoAndOpensItsTool() throws Exception {
        // The only device video, so tile 0 in every round is this clip.
        File clip = deviceVideo("Movies", "a.mp4", true);
        Object[][] tools = {{R.id.crop_btn, AVEMainCropper.class}, {R.id.watermark_btn, AVEMainWaterMark.class},
                {R.id.compress_btn, AVEMainCompressor.class}, {R.id.extract_btn, AVEMainPhotoExtractor.class},
                {R.id.audio_btn, AVEMainAudioAddRemove.class}, {R.id.video_to_gif_btn, AVEMainVideoToGIF.class},
                {R.id.video_to_mp3_btn, AVEMainVideoToMp3.class}, {R.id.slowmotion_btn, AVEMainSlowMotion.class},
                {R.id.fastmotion_btn, AVEMainFastMotion1.class}, {R.id.trim_btn, AVEVideoCutActivity.class},
                {R.id.reverse_btn, AVEVideoReverseActivity.class}};
        AVEMainActivity1 home = home();
        // Pops the permission request so each pick reads only its own intents.
        shadowOf(home).getNextStartedActivity();
        for (Object[] tool : tools) {
            // One loop round per tool: pick tile 0, then expect the tool's activity with the
            // clip's absolute path in "VideoPath".
            Intent next = pick(home, (int) tool[0], 0);
            assertEquals(((Class<?>) tool[1]).getName(), next.getComponent().getClassName());
            assertEquals(clip.getAbsolutePath(), next.getStringExtra("VideoPath"));
        }
    }

    @Test
    public void pickerListsTheDevicesVideosByFolderWithTheirDurations() throws Exception {
        // Two clips in Camera and one in Movies give three tiles under "All Videos".
        deviceVideo("Camera", "c2.mp4", true);
        deviceVideo("Movies", "m1.mp4", true);
        deviceVideo("Camera", "c1.mp4", true);
        ChooseVideoActivity picker = picker(new Intent());
        RecyclerView rv = picker.findViewById(R.id.videolist_rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("00:02", ((TextView) tile(picker, 0).findViewById(R.id.duration)).getText().toString());
        Spinner spinner = picker.findViewById(R.id.directory_list_spinner);
        // "All Videos" plus one entry per folder: 1 + 2 = 3.
        assertEquals(3, spinner.getCount());
        assertEquals("All Videos", spinner.getItemAtPosition(0));
        assertEquals("Camera", spinner.getItemAtPosition(1));
        // Calls the listener directly, as a user's selection would; position 1 keeps Camera's two
        // clips, position 2 the other folder's one.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
        assertEquals(2, rv.getAdapter().getItemCount());
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, picker.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void pickerWithNoVideosShowsTheEmptyView() {
        // No rows added, so the list is empty and the empty view replaces the list.
        ChooseVideoActivity picker = picker(new Intent());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.videolist_rv).getVisibility());
    }

    @Test
    public void aFileWithoutVideoIsRefusedAndMp3NeedsAudio() throws Exception {
        // Audio only: added straight to VIDEOS without deviceVideo's metadata, it is row 0.
        File tone = Clips.audio(tmp.getRoot(), "tone.mp4", 2, 440);
        VIDEOS.add(new Object[]{tone.getAbsolutePath(), "tone.mp4", 2000L});
        // Has video but no audio: row 1.
        deviceVideo("Movies", "silent.mp4", false);
        AVEMainActivity1 home = home();
        shadowOf(home).getNextStartedActivity();

        // Crop refuses tile 0 inside the picker, so no tool opens and the toast says why.
        assertNull(pick(home, R.id.crop_btn, 0));
        assertEquals("Video may be corrupted!", ShadowToast.getTextOfLatestToast());

        // Tile 1 has video, but MP3 extraction also needs sound, so the picker refuses it too.
        assertNull(pick(home, R.id.video_to_mp3_btn, 1));
        assertEquals("Video dont have any audio to extract", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreOptionsShareRateMoreAppsAndPrivacyPolicy() {
        AVEMainActivity1 home = home();
        shadowOf(home).getNextStartedActivity();
        // The click builds the popup, which Robolectric records as the latest one.
        home.findViewById(R.id.more_option).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(4, popup.getMenu().size());

        click(home, popup, R.id.menu_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Pitha Video Editor", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=com.alravan.pitha"));

        click(home, popup, R.id.menu_rate_us);
        assertEquals("market://details?id=com.alravan.pitha", shadowOf(home).getNextStartedActivity().getDataString());
        // on a device with no store app the tap does nothing
        shadowOf(home.getApplication()).checkActivities(true);
        click(home, popup, R.id.menu_rate_us);
        // Turned off again so the remaining intents need no resolving activity.
        shadowOf(home.getApplication()).checkActivities(false);
        click(home, popup, R.id.menu_more_apps);
        assertEquals("https://play.google.com/store/apps/developer?id=Alravan",
                shadowOf(home).getNextStartedActivity().getDataString());

        click(home, popup, R.id.menu_privacy_policy);
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(AVEPrivacyPolicy.class.getName(), privacy.getComponent().getClassName());
        AVEPrivacyPolicy policy = Robolectric.buildActivity(AVEPrivacyPolicy.class, privacy).setup().get();
        assertFalse(policy.isFinishing());
        // The policy screen's back button finishes it.
        policy.findViewById(R.id.back_privacy_policy).performClick();
        assertTrue(policy.isFinishing());
    }

    /**
     * Calls home's own listener as the popup would and requires it to report the item as handled.
     */
    private static void click(AVEMainActivity1 home, PopupMenu popup, int id) {
        MenuItem item = popup.getMenu().findItem(id);
        assertTrue(home.onMenuItemClick(item));
    }
}
