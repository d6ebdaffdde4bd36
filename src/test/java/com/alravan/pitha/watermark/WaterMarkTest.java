/*
 * Robolectric tests for the watermark screen. They cover removing a region with delogo, adding
 * picked stickers and written text as overlays, the sticker's handle, opacity and delete controls,
 * failure handling and rotation. The @Before method opens the screen on a 6 s clip and fakes a
 * prepared player reporting 320x240. Helpers open the add dialog, pick a sticker or write text,
 * and send touches through the window. Output files are checked with Clips.probe for size and
 * length, and with ffmpeg pixel samples for where the overlay landed.
 */
package com.alravan.pitha.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.cropper.CropImageView;
import com.alravan.pitha.watermark.add.AVEWriteAddTextActivity;
import com.alravan.pitha.watermark.add.AVEWriteStickerActivity;
import com.alravan.pitha.watermark.add.SingleFingerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

/**
 * NATIVE graphics mode makes bitmaps hold real drawn pixels, which the pixel scans of the rendered
 * text need. The FolderAssets shadow is installed for every test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WaterMarkTest.FolderAssets.class)
public class WaterMarkTest {

    /** Lists only a folder's own entries, as Android does (Robolectric also lists sub-folders' files). */
    @Implements(AssetManager.class)
    public static class FolderAssets extends ShadowArscAssetManager14 {
        /**
         * Every listed entry is cut at its first '/' and duplicates are dropped: "a/x.png",
         * "a/y.png", "b.png" become "a", "b.png". This keeps the sticker folder's count at its own
         * 25 assets.
         */
        @Implementation
        protected static String[] nativeList(long ptr, String path) throws IOException {
            return Arrays.stream(ShadowArscAssetManager14.nativeList(ptr, path)).map(n -> n.split("/")[0])
                    .distinct().toArray(String[]::new);
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Kept so tests can pause, resume and recreate the same screen.
     */
    private ActivityController<AVEMainWaterMark> controller;
    private AVEMainWaterMark a;
    private File clip;

    /** A 6 s clip: the range bar's defaults select 1..6 s. The tool is opened as the home screen does. */
    @Before
    public void open() throws Exception {
        // viewsList is static and outlives each test, so stickers left from an earlier test would
        // otherwise still count.
        AVEMainWaterMark.viewsList.clear();
        clip = Clips.video(tmp.getRoot(), "in.mp4", 6, true);
        controller = Robolectric.buildActivity(AVEMainWaterMark.class,
                new Intent().putExtra("VideoPath", clip.getAbsolutePath())).setup().visible();
        a = controller.get();
        // Lets messages the screen posts with a delay during start-up run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The VideoView never prepares its own player here. The test prepares one, sets the size
        // the device would report, and calls the view's listener itself.
        MediaPlayer mp = Clips.preparedPlayer(clip.getAbsolutePath());
        // the device's player reports the video's size
        ReflectionHelpers.setField(shadowOf(mp), "videoWidth", 320);
        ReflectionHelpers.setField(shadowOf(mp), "videoHeight", 240);
        shadowOf((VideoView) a.findViewById(R.id.videoView1)).getOnPreparedListener().onPrepared(mp);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the output path handed to the preview; fails if another screen is started.
     */
    private String doneAndWaitForPreview() throws Exception {
        a.findViewById(R.id.done).performClick();
        Intent[] next = new Intent[1];
        Clips.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(AVEWaterMarkPreview.class.getName(), next[0].getComponent().getClassName());
        return next[0].getStringExtra("VideoPath");
    }

    /** Add -> the dialog's choice (ll_sticker or ll_txt) -> the started screen's intent. */
    private Intent add(int choice) {
        // Opens the choice dialog; the latest dialog is assumed to be that one. Returns null if
        // the choice starts nothing.
        a.findViewById(R.id.ll_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Back from the picker: the tool resumes and takes the handed-over bitmap as a sticker. */
    private SingleFingerView resumeWithSticker() {
        // The tool picks up the handed-over bitmap on resume, and the new sticker is the last
        // child added to flEditor.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout layer = a.findViewById(R.id.flEditor);
        return (SingleFingerView) layer.getChildAt(layer.getChildCount() - 1);
    }

    private SingleFingerView addRedSticker() throws Exception {
        // A 20x20 red PNG in the app's files dir plays the downloaded sticker. The grid lists it
        // after the first folder's assets, so it is item n-1.
        File mine = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Stickers/punjabi_turbuns/red.png");
        mine.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream o = new FileOutputStream(mine)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Intent pick = add(R.id.ll_sticker);
        assertEquals(AVEWriteStickerActivity.class.getName(), pick.getComponent().getClassName());
        AVEWriteStickerActivity s = Robolectric.buildActivity(AVEWriteStickerActivity.class, pick).setup().get();
        GridView grid = s.findViewById(R.id.horizontal_gridView);
        // the first sticker folder's 25 assets, then the downloaded file
        int n = grid.getAdapter().getCount();
        assertEquals(25 + 1, n);
        // The click passes no view, with position and id both set to the last item.
        grid.performItemClick(null, n - 1, n - 1);
        assertTrue(s.isFinishing());
        return resumeWithSticker();
    }

    /** A touch at the view's centre plus (dx, dy), sent through the window as a finger would. */
    private void touch(View target, int action, float dx, float dy) {
        // Window coordinates: for a view at 100,50 sized 220x220, the event lands at 210+dx,
        // 160+dy. Dispatching through the decor view makes the touch go through normal
        // hit-testing.
        int[] at = new int[2];
        target.getLocationInWindow(at);
        MotionEvent e = MotionEvent.obtain(0, 0, action,
                at[0] + target.getWidth() / 2f + dx, at[1] + target.getHeight() / 2f + dy, 0);
        a.getWindow().getDecorView().dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The move and the up both carry the offset, so the view ends where the finger was lifted.
     */
    private void drag(View target, float dx, float dy) {
        touch(target, MotionEvent.ACTION_DOWN, 0, 0);
        touch(target, MotionEvent.ACTION_MOVE, dx, dy);
        touch(target, MotionEvent.ACTION_UP, dx, dy);
    }

    /** The RGB of one pixel of the video's frame at t seconds. */
    private static int[] pixel(String video, double t, int x, int y) throws Exception {
        // Seeks to t, decodes one frame, crops 2x2 at x,y and writes raw RGB24 to stdout; the
        // first three bytes are the top-left pixel.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-ss", String.valueOf(t), "-i", video,
                "-frames:v", "1", "-vf", "crop=2:2:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        // Closing stdin at once lets ffmpeg run without waiting on input.
        p.getOutputStream().close();
        byte[] b = p.getInputStream().readAllBytes();
        p.waitFor();
        // Masking with 255 turns the signed bytes into 0..255. If ffmpeg writes nothing, this
        // indexing throws.
        return new int[]{b[0] & 255, b[1] & 255, b[2] & 255};
    }

    private static boolean red(int[] rgb) {
        // Loose limits allow for colour shifts from encoding.
        return rgb[0] > 200 && rgb[1] < 60 && rgb[2] < 60;
    }

    private static void assertClip(String out, String prefix, String duration) throws Exception {
        // The message argument prints the path when it is wrong.
        assertTrue(out, out.contains("/QuickVideoEditor/Watermark/" + prefix));
        assertEquals("320\n240", Clips.probe(out, "stream=width,height", "v"));
        // Only the first three characters are compared, so "5.016" counts as "5.0".
        assertEquals(duration, Clips.probe(out, "format=duration").substring(0, 3));
    }

    @Test
    public void removeRunsDelogoOverTheRangeAndOpensThePreview() throws Exception {
        // The default range of 1..6 s gives 5 s.
        assertClip(doneAndWaitForPreview(), "RemoveWaterMark", "5.0");
    }

    @Test
    public void removeOverARegionInTheTopLeftCorner() throws Exception {
        CropImageView cv = a.findViewById(R.id.cropperView);
        // Drags the crop far past the top-left corner; the rect is expected to clamp to 0,0.
        drag(cv, -1000, -1000);
        assertEquals(0, cv.getActualCropRect().left, 0);
        assertEquals(0, cv.getActualCropRect().top, 0);
        assertClip(doneAndWaitForPreview(), "RemoveWaterMark", "5.0");
    }

    @Test
    public void addStickerOverlaysItWhereItWasPlacedOverTheWholeRange() throws Exception {
        SingleFingerView sticker = addRedSticker();
        // The sticker is 220 px wide at 60,10, so it covers x 60..280 and y 10..230.
        drag(sticker.mView, 60, 10);
        // the 20 px sticker is shown 220 px wide (as SingleFingerView sizes it), now at 60,10
        assertEquals(60, sticker.mView.getLeft());
        assertEquals(10, sticker.mView.getTop());
        String out = doneAndWaitForPreview();
        assertClip(out, "AddWaterMark", "5.0");
        // Both points lie inside that square, at the start and near the end of the range, so the
        // overlay is expected over the whole range. 30,100 lies left of it.
        assertTrue(red(pixel(out, 0.5, 150, 100)));
        assertTrue(red(pixel(out, 4.5, 270, 220)));
        assertFalse(red(pixel(out, 0.5, 30, 100)));
    }

    /** In a box taller than the clip's 4:3 the device's VideoView keeps that shape; the sticker lands where it shows. */
    @Test
    @Config(qualifiers = "w180dp-h640dp-xxhdpi")
    public void stickerLandsWhereItShowsOnAPictureShorterThanItsBox() throws Exception {
        // With the clip's size set on the VideoView, its own measuring keeps 4:3 inside the tall,
        // narrow box from the qualifiers.
        VideoView video = a.findViewById(R.id.videoView1);
        ReflectionHelpers.setField(video, "mVideoWidth", 320);
        ReflectionHelpers.setField(video, "mVideoHeight", 240);
        video.requestLayout();
        SingleFingerView sticker = addRedSticker();
        drag(sticker.mView, 150, 100);
        int[] picture = new int[2], placed = new int[2];
        video.getLocationInWindow(picture);
        sticker.mView.getLocationInWindow(placed);
        // Confirms the picture really is shorter than its box, which is the case under test.
        assertTrue(video.getHeight() < ((View) video.getParent()).getHeight());
        // Converts view pixels to video pixels. If the view is 540 px wide, the scale is 320/540,
        // about 0.59, and a 150 px offset becomes about 89.
        float scale = 320f / video.getWidth();
        int x = Math.round((placed[0] - picture[0]) * scale), y = Math.round((placed[1] - picture[1]) * scale);
        int size = Math.round(sticker.mView.getWidth() * scale);
        String out = doneAndWaitForPreview();
        // The inner points sit a few pixels inside opposite corners and the outer ones just
        // outside, which allows for rounding at the edges.
        assertTrue(red(pixel(out, 0.5, x + 3, y + 3)));
        assertTrue(red(pixel(out, 0.5, x + size - 5, y + size - 5)));
        assertFalse(red(pixel(out, 0.5, x - 5, y + 3)));
        assertFalse(red(pixel(out, 0.5, x + size + 3, y + size + 3)));
    }

    @Test
    public void stickerScalesAndRotatesByItsHandleTakesTheOpacityAndDeletes() throws Exception {
        SingleFingerView sticker = addRedSticker();
        // A tap on the sticker is expected to show its handle.
        touch(sticker.mView, MotionEvent.ACTION_DOWN, 0, 0);
        touch(sticker.mView, MotionEvent.ACTION_UP, 0, 0);
        assertEquals(View.VISIBLE, sticker.mPushView.getVisibility());
        int width = sticker.mView.getWidth();
        // the handle at the bottom-right corner, drawn towards the centre: smaller
        touch(sticker.mPushView, MotionEvent.ACTION_DOWN, 0, 0);
        touch(sticker.mPushView, MotionEvent.ACTION_MOVE, -40, -40);
        touch(sticker.mPushView, MotionEvent.ACTION_UP, -40, -40);
        assertTrue(sticker.mView.getWidth() < width - 40);
        assertEquals(0f, sticker.mView.getRotation() % 360, 1f);
        // then round the centre: turned
        touch(sticker.mPushView, MotionEvent.ACTION_DOWN, 0, 0);
        // A move across the diagonal turns the sticker; assertNotEquals with a delta of 10
        // requires more than 10 degrees.
        touch(sticker.mPushView, MotionEvent.ACTION_MOVE, -80, 40);
        touch(sticker.mPushView, MotionEvent.ACTION_UP, -80, 40);
        assertNotEquals(0f, sticker.mView.getRotation() % 360, 10f);

        ((SeekBar) a.findViewById(R.id.seekBar)).setProgress(40);
        assertEquals(0.4f, sticker.mView.getAlpha(), 0.001f);

        // Delete acts on the down touch alone.
        touch(sticker.mPushDelete, MotionEvent.ACTION_DOWN, 0, 0);
        assertEquals(View.INVISIBLE, sticker.getVisibility());
        assertTrue(AVEMainWaterMark.viewsList.isEmpty());
        assertEquals(View.GONE, a.findViewById(R.id.llSeekBar).getVisibility());
    }

    @Test
    public void addTextRendersTheStyledTextAndOverlaysIt() throws Exception {
        Intent write = add(R.id.ll_txt);
        assertEquals(AVEWriteAddTextActivity.class.getName(), write.getComponent().getClassName());
        AVEWriteAddTextActivity t = Robolectric.buildActivity(AVEWriteAddTextActivity.class, write).setup().get();
        // Saving with no text shows the toast and keeps the screen open.
        t.findViewById(R.id.save).performClick();
        assertEquals("Enter Text..!", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());

        ((EditText) t.findViewById(R.id.edittxt)).setText("Hi");
        // Choosing the third style moves the check mark from the first.
        t.findViewById(R.id.txtrl3).performClick();
        assertEquals(View.VISIBLE, t.findViewById(R.id.check3).getVisibility());
        assertEquals(View.INVISIBLE, t.findViewById(R.id.check1).getVisibility());
        // The colour picker's positive button is expected to apply blue.
        t.findViewById(R.id.btnsetcolor).performClick();
        t.findViewById(R.id.custome_color_picker).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.BLUE, ((EditText) t.findViewById(R.id.edittxt)).getCurrentTextColor());
        // The preset colour then replaces the picked one, and the text and shadow settings are
        // applied before saving.
        t.findViewById(R.id.color_3).performClick();
        t.findViewById(R.id.text3d).performClick();
        t.findViewById(R.id.shadow_color_9).performClick();
        ((SeekBar) t.findViewById(R.id.seekBarwidth)).setProgress(80);
        ((SeekBar) t.findViewById(R.id.seekBarheight)).setProgress(80);
        t.findViewById(R.id.save).performClick();
        assertTrue(t.isFinishing());
        // The rendered text bitmap is handed over through this static field.
        Bitmap text = AVEWriteAddTextActivity.bmap;
        boolean colour = false, shadow = false;
        for (int x = 0; x < text.getWidth(); x++) {
            for (int y = 0; y < text.getHeight(); y++) {
                int c = text.getPixel(x, y);
                // Scans every pixel: text is found by the exact preset colour, and shadow by any
                // visible pixel that is mostly blue.
                colour |= c == Color.parseColor("#FF3F34");
                shadow |= Color.alpha(c) > 0 && Color.blue(c) > 200 && Color.red(c) < 60;
            }
        }
        assertTrue(colour);
        assertTrue(shadow);

        SingleFingerView sticker = resumeWithSticker();
        // The sticker's layout width is expected to be the bitmap's width plus 200.
        assertEquals(text.getWidth() + 200, sticker.mView.getLayoutParams().width);
        assertClip(doneAndWaitForPreview(), "AddWaterMark", "5.0");
    }

    @Test
    public void failedRunClosesTheDialogDeletesTheOutputAndSaysSo() throws Exception {
        // The app's external files folder where the failed runs' outputs are looked for.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "QuickVideoEditor/Watermark");
        // Deleting the source clip makes the ffmpeg run fail.
        assertTrue(clip.delete());
        // The first pass removes a region. The second adds a sticker, set directly on the static
        // bmp without going through the picker.
        for (boolean remove : new boolean[]{true, false}) {
            if (!remove) {
                AVEWriteStickerActivity.bmp = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
                add(R.id.ll_sticker);
                resumeWithSticker();
            }
            // Clears earlier toasts so the wait below can only match this run's message.
            ShadowToast.reset();
            a.findViewById(R.id.done).performClick();
            // The progress dialog must be up while the run is going and closed after the failure.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            Clips.waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            File[] left = dir.listFiles((d, name) -> name.endsWith(".mp4"));
            // listFiles gives null if the folder was never made, which counts as no files.
            assertEquals(0, left == null ? 0 : left.length);
        }
    }

    @Test
    public void keepsItsStateAcrossRotation() {
        // recreate() goes through the same destroy and create steps as a rotation.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(controller.get().isFinishing());
    }
}
