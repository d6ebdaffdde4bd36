/*
 * Robolectric tests of My Creation, the tabbed list of the app's outputs, and of the preview
 * screens that the tabs and the tools open. Files are written into folders that StorageUtils
 * resolves under the app's storage; then My Creation is opened, and each tab is shown by setting
 * the ViewPager's item, taking that fragment's view and laying out its RecyclerView so rows exist
 * to click. Previews are built straight from an intent carrying the path, plus the "super" flag
 * when opened from a tab, and their VideoView is prepared by hand with a player from Clips. Tests
 * check the listing rules, playback, sharing through the FileProvider, deleting and the back
 * navigation.
 */
package com.alravan.pitha.mycreation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alravan.pitha.AVEMainActivity1;
import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.addremoveaudio.AVEAudioAddRemovePreview;
import com.alravan.pitha.compressor.AVECompressorPreview;
import com.alravan.pitha.cropper.AVECropPreviewVideoPlayer;
import com.alravan.pitha.fastmotion.AVEFastMotionPreview;
import com.alravan.pitha.photoextractor.AVEPhotoExtractorPreview;
import com.alravan.pitha.phototovideo.sample.activityAnim.AVEPhotoToVideoPreviewActivity;
import com.alravan.pitha.slowmotion.AVESlowMotionPreview;
import com.alravan.pitha.videotogif.AVEActivityPreviewGIF;
import com.alravan.pitha.watermark.AVEWaterMarkPreview;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/** My Creation, its tabs and the preview screens. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    /**
     * Holds only source clips; files that tabs should list are written into the storage folders.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Tab, its folder, a file it lists, the preview a tap opens, the preview's path extra. */
    private static final Object[][] TABS = {
            {0, "/QuickVideoEditor/EditVideo", "e.mp4", AVECropPreviewVideoPlayer.class, "VideoPath"},
            {1, "/QuickVideoEditor/Crop", "c.MP4", AVECropPreviewVideoPlayer.class, "VideoPath"},
            {2, "/QuickVideoEditor/Watermark", "w.mkv", AVEWaterMarkPreview.class, "VideoPath"},
            {3, "/QuickVideoEditor/Compressor", "c.mpeg", AVECompressorPreview.class, "VideoPath"},
            {4, "/QuickVideoEditor/PhotoFromVideo", "p.jpg", AVEPhotoExtractorPreview.class, "VideoPath"},
            {5, "/QuickVideoEditor/AddRemoveAudio", "a.mov", AVEAudioAddRemovePreview.class, "VideoPath"},
            {6, "/QuickVideoEditor/GIF", "g.gif", AVEActivityPreviewGIF.class, "VideoPath"},
            {8, "/QuickVideoEditor/SlowMotion", "s.webm", AVESlowMotionPreview.class, "VideoPath"},
            {9, "/QuickVideoEditor/FastMotion", "f.3gp", AVEFastMotionPreview.class, "VideoPath"},
            {10, "/QuickVideoEditor/Trim", "t.m4v", com.alravan.pitha.trim.view.AVEShareVideoActivity.class, "VideoPath"},
            {11, "/QuickVideoEditor/PhotoToVideo", "v.mp4", AVEPhotoToVideoPreviewActivity.class, "final_video"},
            {12, "/QuickVideoEditor/Reverse", "r.avi", com.alravan.pitha.reverse.view.AVEShareVideoActivity.class, "VideoPath"},
    };

    /** Each preview and the My Creation tab its back opens. */
    private static final Object[][] PREVIEWS = {
            {AVECropPreviewVideoPlayer.class, 1}, {AVEWaterMarkPreview.class, 2}, {AVECompressorPreview.class, 3},
            {AVEPhotoExtractorPreview.class, 4}, {AVEAudioAddRemovePreview.class, 5}, {AVEActivityPreviewGIF.class, 6},
            {AVESlowMotionPreview.class, 8}, {AVEFastMotionPreview.class, 9},
            {com.alravan.pitha.trim.view.AVEShareVideoActivity.class, 10},
            {AVEPhotoToVideoPreviewActivity.class, 11}, {com.alravan.pitha.reverse.view.AVEShareVideoActivity.class, 12},
    };

    /** FileProvider keeps the roots of the first test's folders; each test has its own. */
    @Before
    public void forgetProviderRoots() throws Exception {
        // sCache is FileProvider's private static map of roots, reached by reflection because
        // there is no API to reset it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    private static File folder(String relative) {
        // write puts files straight into the returned folder, so it must already exist when
        // StorageUtils returns it.
        return new StorageUtils(RuntimeEnvironment.getApplication()).getPackageStorageDir(relative);
    }

    private static File write(String relative, String name, long modified) throws Exception {
        File f = new File(folder(relative), name);
        // Three bytes make the file non-empty; a tab leaves out empty files.
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        // The time stamp sets where the file sorts, since tabs list newest first.
        f.setLastModified(modified);
        return f;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AVEMyCreation myCreation(Intent intent) {
        AVEMyCreation my = Robolectric.buildActivity(AVEMyCreation.class, intent).setup().visible().get();
        // Runs whatever the screen posted during setup before tabs are read.
        idle();
        return my;
    }

    /** Shows the tab and returns its fragment's view. */
    private static View tab(AVEMyCreation my, int tab) {
        ViewPager pager = my.findViewById(R.id.pager_received_data);
        // false switches page at once, without a smooth scroll.
        pager.setCurrentItem(tab, false);
        idle();
        // The test relies on getItem returning the fragment the pager shows; a fresh fragment
        // would have no view.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return f.getView();
    }

    private static RecyclerView laidOut(View tabView) {
        // Rows exist only after layout; without measure and layout getChildAt returns null.
        RecyclerView rv = tabView.findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    @Test
    public void everyTabListsItsFolderAndOpensItsPreview() throws Exception {
        // One file per tab in TABS, all with the same time stamp.
        for (Object[] t : TABS) write((String) t[1], (String) t[2], 1_000_000L);
        AVEMainActivity1 home = Robolectric.buildActivity(AVEMainActivity1.class).setup().get();
        home.findViewById(R.id.my_creation).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AVEMyCreation.class.getName(), open.getComponent().getClassName());
        AVEMyCreation my = myCreation(open);
        // 13 tabs, though TABS skips index 7, the MP3 tab, which has its own test.
        assertEquals(13, ((TabLayout) my.findViewById(R.id.tablayout_received_data)).getTabCount());
        assertEquals(0, ((TabLayout) my.findViewById(R.id.tablayout_received_data)).getSelectedTabPosition());
        for (Object[] t : TABS) {
            RecyclerView rv = laidOut(tab(my, (int) t[0]));
            assertEquals("tab " + t[0], 1, rv.getAdapter().getItemCount());
            // The tab's only row opens the preview named in TABS, with the file's absolute path
            // under that tab's extra key.
            rv.getChildAt(0).performClick();
            Intent preview = shadowOf(my).getNextStartedActivity();
            assertEquals(((Class<?>) t[3]).getName(), preview.getComponent().getClassName());
            assertEquals(new File(folder((String) t[1]), (String) t[2]).getAbsolutePath(),
                    preview.getStringExtra((String) t[4]));
            // Opening from a tab always sets "super", which decides where the preview's back goes.
            assertTrue(preview.getBooleanExtra("super", false));
        }
    }

    @Test
    public void aTabListsNewestFirstLeavingOutEmptyAndOtherFiles() throws Exception {
        String dir = "/QuickVideoEditor/Watermark";
        // old.mp4 at 1,000,000 and new.mp4 at 2,000,000, so new.mp4 must be row 0.
        File old = write(dir, "old.mp4", 1_000_000L);
        File recent = write(dir, "new.mp4", 2_000_000L);
        // The .txt and .jpg files are newest, yet the Watermark tab must leave them out, and
        // empty.mp4 is left out for being empty.
        write(dir, "notes.txt", 3_000_000L);
        write(dir, "photo.jpg", 3_000_000L);
        new File(folder(dir), "empty.mp4").createNewFile();
        AVEMyCreation my = myCreation(new Intent().putExtra("TabPosition", 2));
        View watermark = tab(my, 2);
        RecyclerView rv = laidOut(watermark);
        // Only old.mp4 and new.mp4 are listed.
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        assertEquals(recent.getAbsolutePath(), shadowOf(my).getNextStartedActivity().getStringExtra("VideoPath"));
        rv.getChildAt(1).performClick();
        assertEquals(old.getAbsolutePath(), shadowOf(my).getNextStartedActivity().getStringExtra("VideoPath"));
        // With rows present the background text stays hidden.
        assertEquals(View.GONE, watermark.findViewById(R.id.tab_bg_txt).getVisibility());

        // Tab 10, Trim, has no files: its list is hidden and the background text and image are
        // shown.
        View trim = tab(my, 10);
        assertEquals(View.GONE, trim.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.VISIBLE, trim.findViewById(R.id.tab_bg_txt).getVisibility());
        assertEquals(View.VISIBLE, trim.findViewById(R.id.tab_bg_img).getVisibility());
    }

    @Test
    public void mp3TabPlaysSharesAndDeletesAfterConfirming() throws Exception {
        File song = Clips.audio(folder("/QuickVideoEditor/MP3"), "song.mp3", 2, 440);
        // Gives the shadow player a 2000 ms duration with no preparation delay, so the dialog can
        // show "00:02".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(song).toString()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        AVEMyCreation my = myCreation(new Intent().putExtra("TabPosition", 7));
        View mp3 = tab(my, 7);
        RecyclerView rv = laidOut(mp3);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("song.mp3", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());

        // A tap on the row opens the player dialog rather than a preview screen.
        row.performClick();
        Dialog player = ShadowDialog.getLatestDialog();
        assertTrue(player.isShowing());
        assertEquals("song.mp3", ((TextView) player.findViewById(R.id.txt_track_name)).getText().toString());
        assertEquals("00:02", ((TextView) player.findViewById(R.id.txt_total_time)).getText().toString());
        // Closes the player before the share and delete buttons are tried.
        player.cancel();

        row.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(my).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.alravan.pitha.provider", stream.getAuthority());

        // The clock moves 700 ms before each delete tap; the test keeps that gap between taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        row.findViewById(R.id.delete).performClick();
        // button2 is the negative button, so the file must remain.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        idle();
        assertTrue(song.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        row.findViewById(R.id.delete).performClick();
        // button1 confirms, so the file is deleted.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        assertFalse(song.exists());
        // The list is only empty after 600 ms more of idle clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    /** Opens the preview on the file as My Creation (super) or its tool (no super) does; the video prepares. */
    private static Activity preview(Class<?> type, String path, boolean fromTab) throws Exception {
        // The photo-to-video preview reads its path from "final_video"; every other preview reads
        // "VideoPath".
        String key = type == AVEPhotoToVideoPreviewActivity.class ? "final_video" : "VideoPath";
        Intent intent = new Intent().putExtra(key, path);
        // Without "super" the preview behaves as if opened straight from its tool.
        if (fromTab) intent.putExtra("super", true);
        Activity a = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().visible().get();
        idle();
        VideoView vv = a.findViewById(R.id.vv_prew);
        // Image previews hide the VideoView, so only a visible one is prepared.
        if (vv.getVisibility() == View.VISIBLE) {
            // The shadow VideoView reports this duration, which the preview uses for its end time
            // and seek bar range.
            shadowOf(vv).setDuration(Clips.preparedPlayer(path).getDuration());
            shadowOf(vv).getOnPreparedListener().onPrepared(Clips.preparedPlayer(path));
            idle();
        }
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void previewsPlayPauseSeekAndShowTheirTimes() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "clip.mp4", 2, true);
        for (Object[] p : PREVIEWS) {
            Activity a = preview((Class<?>) p[0], clip.getAbsolutePath(), true);
            String name = ((Class<?>) p[0]).getName();
            VideoView vv = a.findViewById(R.id.vv_prew);
            SeekBar seek = a.findViewById(R.id.seekbar_prew);
            assertEquals(name, "00:02", text(a, R.id.end_time));
            assertEquals(name, 2000, seek.getMax());

            a.findViewById(R.id.iv_play_prew).performClick();
            assertTrue(name, vv.isPlaying());
            assertEquals(name, View.GONE, a.findViewById(R.id.iv_play_prew).getVisibility());
            View rl = a.findViewById(R.id.rl_play);
            // Some previews pause on a click of rl_play, others on a touch of the video itself;
            // the test uses whichever the preview set up.
            if (rl.hasOnClickListeners()) {
                rl.performClick();
            } else {
                long t = SystemClock.uptimeMillis();
                // A single ACTION_DOWN at (10, 10) is enough for the touch to pause.
                vv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            }
            assertFalse(name, vv.isPlaying());
            assertEquals(name, View.VISIBLE, a.findViewById(R.id.iv_play_prew).getVisibility());

            // With fromUser true, 1000 ms must seek the video to 1000 and show "00:01" as the
            // start time.
            shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 1000, true);
            assertEquals(name, 1000, vv.getCurrentPosition());
            assertEquals(name, "00:01", text(a, R.id.start_time));
        }
    }

    @Test
    public void previewsShareThroughTheProviderAndDeleteAfterAsking() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "clip.mp4", 2, true);
        for (Object[] p : PREVIEWS) {
            String name = ((Class<?>) p[0]).getName();
            // The same path every round: the previous round deleted the file, so the copy finds
            // nothing there, since Files.copy throws if the target exists.
            File file = new File(folder("/QuickVideoEditor/Trim"), "out.mp4");
            Files.copy(clip.toPath(), file.toPath());
            Clips.register(file.getAbsolutePath());
            Activity a = preview((Class<?>) p[0], file.getAbsolutePath(), true);

            a.findViewById(R.id.iv_share_prew).performClick();
            Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(name, "video/*", share.getType());
            Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(name, "com.alravan.pitha.provider", stream.getAuthority());
            // The Uri's stat size equals the file's length, so the provider resolves the Uri to
            // this file.
            assertEquals(name, file.length(), a.getContentResolver().openFileDescriptor(stream, "r").getStatSize());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            a.findViewById(R.id.iv_delete_prew).performClick();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(name, ask.isShowing());
            // Confirming deletes the file and finishes the preview.
            ask.findViewById(android.R.id.button1).performClick();
            idle();
            assertFalse(name, file.exists());
            assertTrue(name, a.isFinishing());
        }
    }

    @Test
    public void previewBackRatesOnceThenOpensItsTabAndWithSuperReturns() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "clip.mp4", 2, true);
        // The rating dialog appears only on the first back in the whole loop; later previews go
        // straight to My Creation.
        boolean first = true;
        for (Object[] p : PREVIEWS) {
            String name = ((Class<?>) p[0]).getName();
            Activity a = preview((Class<?>) p[0], clip.getAbsolutePath(), false);
            a.findViewById(R.id.iv_back_prew).performClick();
            if (first) {
                Dialog rate = ShadowDialog.getLatestDialog();
                assertTrue(rate.isShowing());
                assertNotNull(rate.findViewById(R.id.rate_now));
                // While the dialog is up nothing has been started.
                assertNull(shadowOf(a).getNextStartedActivity());
                // "Remind me" dismisses it; the second back then navigates.
                rate.findViewById(R.id.remindme).performClick();
                a.findViewById(R.id.iv_back_prew).performClick();
                first = false;
            }
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(name, AVEMyCreation.class.getName(), next.getComponent().getClassName());
            // Back opens My Creation on the tab that lists this preview's outputs, as PREVIEWS
            // maps it.
            assertEquals(name, (int) p[1], next.getIntExtra("TabPosition", -1));

            Activity fromTab = preview((Class<?>) p[0], clip.getAbsolutePath(), true);
            fromTab.findViewById(R.id.iv_back_prew).performClick();
            // Opened from a tab with "super", back just finishes the preview and starts nothing.
            assertTrue(name, fromTab.isFinishing());
            assertNull(name, shadowOf(fromTab).getNextStartedActivity());
        }
        // TabPosition 12 selects the last tab in both the tab layout and the pager.
        AVEMyCreation my = myCreation(new Intent().putExtra("TabPosition", 12));
        assertEquals(12, ((TabLayout) my.findViewById(R.id.tablayout_received_data)).getSelectedTabPosition());
        assertEquals(12, ((ViewPager) my.findViewById(R.id.pager_received_data)).getCurrentItem());
    }

    private static void ffmpeg(String... args) throws Exception {
        // -loglevel error keeps ffmpeg's output to errors only.
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error"));
        cmd.addAll(java.util.Arrays.asList(args));
        Clips.run(cmd.toArray(new String[0]));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesAreShownAsImagesAndSharedAsImages() throws Exception {
        File jpg = new File(folder("/QuickVideoEditor/PhotoFromVideo"), "p.jpg");
        // A single 64x48 test-pattern frame written as a JPEG.
        ffmpeg("-f", "lavfi", "-i",
                "testsrc=size=64x48", "-frames:v", "1", jpg.getAbsolutePath());
        Activity photo = preview(AVEPhotoExtractorPreview.class, jpg.getAbsolutePath(), true);
        // An image preview hides the video and its seek bar and shows the picture instead.
        assertEquals(View.GONE, photo.findViewById(R.id.vv_prew).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.seek_lay).getVisibility());
        assertNotNull(((ImageView) photo.findViewById(R.id.image)).getDrawable());
        photo.findViewById(R.id.iv_share_prew).performClick();
        Intent share = shadowOf(photo).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());

        File gif = new File(folder("/QuickVideoEditor/GIF"), "g.gif");
        // One second at 5 frames per second makes a short animated GIF.
        ffmpeg("-f", "lavfi", "-i",
                "testsrc=size=64x48:rate=5", "-t", "1", gif.getAbsolutePath());
        Activity anim = preview(AVEActivityPreviewGIF.class, gif.getAbsolutePath(), true);
        assertEquals(View.GONE, anim.findViewById(R.id.vv_prew).getVisibility());
        assertEquals(View.GONE, anim.findViewById(R.id.seek_lay).getVisibility());
        anim.findViewById(R.id.iv_share_prew).performClick();
        share = shadowOf(anim).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
    }
}
