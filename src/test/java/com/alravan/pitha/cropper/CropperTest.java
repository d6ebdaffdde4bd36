/*
 * Tests the cropper screen under Robolectric with native graphics, writing and probing real clips.
 * start launches it with VideoPath and idles the looper. prepare hands the VideoView a prepared
 * MediaPlayer; as the test comments show, the range bar has no range until then. Tests press ratio
 * buttons, drag the crop edges or the range bar, and tap done. The result is then read with
 * ffprobe from the directory cropDir resolves, or that directory is checked to be empty.
 */
package com.alravan.pitha.cropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Idling after setup runs work posted during creation before tests read any view.
     */
    private static ActivityController<AVEMainCropper> start(File clip) {
        Intent intent = new Intent().putExtra("VideoPath", clip.getAbsolutePath());
        ActivityController<AVEMainCropper> c = Robolectric.buildActivity(AVEMainCropper.class, intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /**
     * Robolectric never prepares a VideoView itself, so the captured OnPreparedListener gets a
     * MediaPlayer prepared on the clip, and the idle lets posted follow-up work run.
     */
    private static void prepare(AVEMainCropper a, File clip) throws Exception {
        VideoView vv = a.findViewById(R.id.videoview);
        shadowOf(vv).getOnPreparedListener().onPrepared(Clips.preparedPlayer(clip.getAbsolutePath()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Built from the same directory_name and crop_sub_directory strings, so tests can list what a
     * run left behind.
     */
    private static File cropDir(AVEMainCropper a) {
        return new StorageUtils(a).getPackageStorageDir(a.getString(R.string.directory_name) + a.getString(R.string.crop_sub_directory));
    }

    private static RectF rect(AVEMainCropper a) {
        return ((CropImageView) a.findViewById(R.id.cropperView)).getActualCropRect();
    }

    @Test
    public void cropsAndTrimsTheRangeOfARotatedClipAndOpensThePreview() throws Exception {
        // The 7 s clip is copied with a 90 degree rotation tag, which the cropper sees through the
        // retriever's rotation metadata.
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 7, true);
        File rot = Clips.rotated(clip, "rot.mp4");
        AVEMainCropper a = start(rot).get();
        prepare(a, rot);
        // the range bar covers the clip and starts at 2..7 s (gap 5 s); the timeline got the video
        CrystalRangeSeekbar bar = a.findViewById(R.id.rangeSeekbar5);
        assertEquals(2000, bar.getSelectedMinValue().intValue());
        assertEquals(7000, bar.getSelectedMaxValue().intValue());
        assertEquals("00:02", ((TextView) a.findViewById(R.id.left_pointer)).getText().toString());
        assertEquals("00:07", ((TextView) a.findViewById(R.id.right_pointer)).getText().toString());

        // The square ratio is chosen, and the crop rectangle is read before done so the output
        // size can be checked against it.
        a.findViewById(R.id.flbtn_square).performClick();
        RectF r = rect(a);
        a.findViewById(R.id.done).performClick();
        Intent[] next = new Intent[1];
        Clips.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(AVECropPreviewVideoPlayer.class.getName(), next[0].getComponent().getClassName());
        // The preview gets the extra "state" set to "1".
        assertEquals("1", next[0].getStringExtra("state"));
        File out = new File(next[0].getStringExtra("VideoPath"));
        assertEquals(cropDir(a), out.getParentFile());
        assertTrue(out.getName().startsWith("CropVid"));
        // the portrait view of the rotated clip is cropped to a square
        assertEquals(((int) r.width() / 2 * 2) + "\n" + ((int) r.height() / 2 * 2),
                Clips.probe(out.getPath(), "stream=width,height", "v").replace(' ', '\n'));
        assertEquals(r.width(), r.height(), 1);
        // The 2 to 7 s range gives a 5 s output, within 0.2 s.
        assertEquals(5.0, Double.parseDouble(Clips.probe(out.getPath(), "format=duration")), 0.2);
    }

    @Test
    public void ratioButtonsHighlightAndFixTheRatioAndOriginalFreesIt() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 2, false);
        AVEMainCropper a = start(clip).get();
        // Each row holds the clickable frame id, the image whose selection shows, and the ratio's
        // width and height; "port" is 8:16, a ratio of 0.5.
        int[][] buttons = {{R.id.flbtn_eight, R.id.imgbtn_eight, 16, 9}, {R.id.flbtn_seven, R.id.imgbtn_seven, 7, 5},
                {R.id.flbtn_five, R.id.imgbtn_five, 5, 4}, {R.id.flbtn_three, R.id.imgbtn_three, 3, 2},
                {R.id.flbtn_square, R.id.imgbtn_square, 1, 1}, {R.id.flbtn_port, R.id.imgbtn_port, 8, 16},
                {R.id.flbtn_cland, R.id.imgbtn_cland, 4, 3}};
        assertTrue(a.findViewById(R.id.imbtn_o).isSelected());
        for (int[] b : buttons) {
            a.findViewById(b[0]).performClick();
            // Exactly the clicked ratio's image is selected, and "original" is not.
            for (int[] o : buttons) assertEquals(o == b, a.findViewById(o[1]).isSelected());
            assertFalse(a.findViewById(R.id.imbtn_o).isSelected());
            RectF r = rect(a);
            // For 16:9 the rectangle's width over height must be near 1.778, within 0.02.
            assertEquals((float) b[2] / b[3], r.width() / r.height(), 0.02);
        }
        // fixed (8:16): dragging the right edge keeps the ratio; after "original" it changes the width only
        a.findViewById(R.id.flbtn_port).performClick();
        CropImageView cv = a.findViewById(R.id.cropperView);
        // The press starts at the middle of the right edge, using CropImageView's static edge
        // coordinates, and moves 20 px left.
        drag(cv, CropImageView.right, (CropImageView.top + CropImageView.bottom) / 2, -20);
        assertEquals(0.5, rect(a).width() / rect(a).height(), 0.02);
        a.findViewById(R.id.flbtn_o).performClick();
        assertTrue(a.findViewById(R.id.imbtn_o).isSelected());
        assertFalse(a.findViewById(R.id.imgbtn_port).isSelected());
        RectF before = rect(a);
        drag(cv, CropImageView.right, (CropImageView.top + CropImageView.bottom) / 2, -20);
        // Once "original" frees the ratio, the same drag narrows the width by 20 px and leaves the
        // height unchanged.
        assertEquals(before.width() - 20, rect(a).width(), 1);
        assertEquals(before.height(), rect(a).height(), 0.01);
    }

    @Test
    public void playingToTheEndKeepsTheChosenRange() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 7, false);
        AVEMainCropper a = start(clip).get();
        prepare(a, clip);
        CrystalRangeSeekbar bar = a.findViewById(R.id.rangeSeekbar5);
        // A drag with no movement at x 0 moves the left thumb to 0 ms.
        drag(bar, 0, bar.getHeight() / 2f, 0);
        assertEquals(0, bar.getSelectedMinValue().intValue());
        // the end of the file: the screen loads the clip again, and the player prepares it again
        VideoView vv = a.findViewById(R.id.videoview);
        // The listener is called with a null player, as when playback reaches the end; the test
        // then prepares again, just as the screen reloads the clip.
        shadowOf(vv).getOnCompletionListener().onCompletion(null);
        prepare(a, clip);
        // The range stays at 0 to 7000 ms after the reload, and the output runs the whole 7 s.
        assertEquals(0, bar.getSelectedMinValue().intValue());
        assertEquals(7000, bar.getSelectedMaxValue().intValue());
        a.findViewById(R.id.done).performClick();
        Intent[] next = new Intent[1];
        Clips.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(7.0, Double.parseDouble(Clips.probe(next[0].getStringExtra("VideoPath"), "format=duration")), 0.2);
    }

    /**
     * Sends down, move and up with one timestamp directly to onTouchEvent, so the view handles a
     * horizontal move of dx at a fixed y.
     */
    private static void drag(View cv, float x, float y, float dx) {
        long t = SystemClock.uptimeMillis();
        cv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        cv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        cv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    @Test
    public void doneNeedsAValidRangeAndAFailedRunLeavesNothingAndSaysSo() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 2, false);
        AVEMainCropper a = start(clip).get();
        // not prepared yet: no range, Done does nothing
        a.findViewById(R.id.done).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, cropDir(a).list().length);

        prepare(a, clip);
        // Overwriting the clip with text makes the conversion fail after the dialog has shown.
        Clips.doneFailsAndSaysSo(a, clip);
        assertEquals(0, cropDir(a).list().length);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aRecreatedScreenKeepsThePlayerPosition() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 2, false);
        ActivityController<AVEMainCropper> c = start(clip);
        prepare(c.get(), clip);
        ((VideoView) c.get().findViewById(R.id.videoview)).seekTo(1200);
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1200, ((VideoView) c.get().findViewById(R.id.videoview)).getCurrentPosition());
    }
}
