/*
 * Tests the fast-motion tool, which plays through ExoPlayer. open therefore registers the clip's
 * Uri duration and uses Clips.openExoPlayerTool, which keeps the clock moving until the slice
 * bar's right end passes 2900 ms of the 3 s clip. One test sets a range and a speed step, taps
 * done, and checks the preview intent and the output. The other deletes the clip and expects the
 * failure toast with nothing opened.
 */
package com.alravan.pitha.fastmotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FastMotionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens the tool as the home screen does and waits until ExoPlayer is READY (the bar spans the clip). */
    private AVEMainFastMotion1 open(File clip) throws Exception {
        // The tool's retriever is given a Context and Uri, so the duration must be registered
        // under the Uri as well.
        Clips.registerUri(clip);
        return Clips.openExoPlayerTool(() -> Robolectric.buildActivity(AVEMainFastMotion1.class,
                new Intent().putExtra("VideoPath", clip.getAbsolutePath())).setup().visible().get(), 2900);
    }

    /** Taps the speed bar where step n of its 10 lies, as a user does. */
    static void tapStep(SeekBar bar, int n) {
        // Steps 0 to 9 lie evenly across the track between the paddings: with 900 px of track and
        // no padding, step 3 sits at x 300.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * n / 9f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        // Up 10 ms after down at the same point makes a tap rather than a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void doneWritesTheRangeSpedUpByTheStepAndOpensThePreview() throws Exception {
        AVEMainFastMotion1 a = open(Clips.video(tmp.getRoot(), "in.mp4", 3, true));
        AVEVideoSliceSeekBar bar = a.findViewById(R.id.seek_bar);
        // A 1000 to 3000 ms range is 2 s of the clip.
        bar.setLeftProgress(1000);
        bar.setRightProgress(3000);
        tapStep(a.findViewById(R.id.discrete_seekbar), 3);
        a.findViewById(R.id.done).performClick();

        Intent[] next = new Intent[1];
        Clips.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(AVEFastMotionPreview.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("isfrommain", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next[0].getFlags());
        File out = new File(next[0].getStringExtra("VideoPath"));
        File dir = new File(a.getExternalFilesDir(null),
                a.getString(R.string.directory_name) + a.getString(R.string.fast_motion_sub_directory));
        // Canonical files are compared, so the same directory reached by different path forms
        // still matches.
        assertEquals(dir.getCanonicalFile(), out.getParentFile().getCanonicalFile());
        assertTrue(out.getName(), out.getName().matches("fast\\d+\\.mp4"));
        // Step 3 is 4x: the 2 s range lasts 0.5 s, video only.
        assertEquals("video", Clips.probe(out.getPath(), "stream=codec_type"));
        assertEquals(0.5, Double.parseDouble(Clips.probe(out.getPath(), "format=duration")), 0.15);
        // Progress is reckoned on the output's length, so it reaches 100 %.
        shadowOf(Looper.getMainLooper()).idle();
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.progress_text);
        assertEquals("Converting video ... 100 %", progress.getText().toString());
    }

    @Test
    public void failedConversionToastsAndOpensNothing() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 3, false);
        AVEMainFastMotion1 a = open(clip);
        // The clip is deleted only after the player is ready, so the conversion itself meets the
        // missing file.
        clip.delete();
        a.findViewById(R.id.done).performClick();
        Clips.waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
