/*
 * Drives the slow-motion screen end to end under Robolectric. It opens AVEMainSlowMotion on a clip
 * made by Clips.video, sets the slice bar to 1000–2000, taps the first step of the speed bar and
 * presses done. It then waits for the next started activity. It checks that the preview screen
 * opens with the output path, that the file sits in the slow-motion folder under external files,
 * and, by probing the file, that its stream is video and lasts about 2 s.
 */
package com.alravan.pitha.slowmotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SlowMotionTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void doneWritesTheRangeSlowedByTheStepAndOpensThePreview() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 3, true);
        AVEMainSlowMotion a = Robolectric.buildActivity(AVEMainSlowMotion.class,
                new Intent().putExtra("VideoPath", clip.getAbsolutePath())).setup().visible().get();
        AVEVideoSliceSeekBar bar = a.findViewById(R.id.seek_bar);
        // The thumbs are moved only after the right thumb has passed 2900. This way the range
        // below is set on a bar that already spans the clip, not before the bar is filled from it.
        Clips.waitFor(() -> bar.getRightProgress() > 2900);
        bar.setLeftProgress(1000);
        bar.setRightProgress(2000);
        // A tap where step 1 of the 10 lies, as a user does.
        SeekBar steps = a.findViewById(R.id.discrete_seekbar);
        // Ten steps leave nine gaps, so step 1 lies one ninth of the way along the track inside
        // the padding. For example, a width of 1000 with 50 px padding on each side gives x = 50 +
        // 900 / 9 = 150.
        float x = steps.getPaddingLeft() + (steps.getWidth() - steps.getPaddingLeft() - steps.getPaddingRight()) / 9f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 10 ms apart, form a tap the SeekBar handles like a
        // real touch. A single event would not end the gesture.
        steps.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, steps.getHeight() / 2f, 0));
        steps.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, steps.getHeight() / 2f, 0));
        a.findViewById(R.id.done).performClick();

        // The one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns. Storing it inside the wait keeps
        // it, because a second call would give null.
        Clips.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(AVESlowMotionPreview.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("isfrommain", false));
        File out = new File(next[0].getStringExtra("VideoPath"));
        File dir = new File(a.getExternalFilesDir(null),
                a.getString(R.string.directory_name) + a.getString(R.string.slow_motion_sub_directory));
        // Both sides are made canonical so that symlinks or relative parts in either path cannot
        // fail an equal folder.
        assertEquals(dir.getCanonicalFile(), out.getParentFile().getCanonicalFile());
        // The message argument shows the actual name when it does not match "slow", digits,
        // ".mp4".
        assertTrue(out.getName(), out.getName().matches("slow\\d+\\.mp4"));
        // Step 1 is half speed: the 1 s range lasts 2 s, video only.
        assertEquals("video", Clips.probe(out.getPath(), "stream=codec_type"));
        // Half speed doubles the 1 s range to 2 s; the 0.15 s tolerance absorbs container and
        // frame rounding.
        assertEquals(2.0, Double.parseDouble(Clips.probe(out.getPath(), "format=duration")), 0.15);
    }
}
