/*
 * Robolectric tests of the trim screen, each opening AVEVideoCutActivity on a clip generated in a
 * temporary folder and then driving its seek bar and trim button. The first test checks the
 * share-screen Intent and probes the written file for its codecs and length. The second deletes
 * the source before trimming and expects a toast with no screen started.
 */
package com.alravan.pitha.trim.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alravan.pitha.Clips;
import com.alravan.pitha.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TrimTest {

    /**
     * Gives each test a fresh root for its generated clips, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens the tool as the home screen does and waits until ExoPlayer is READY (the bar spans the clip). */
    private AVEVideoCutActivity open(File clip) throws Exception {
        Clips.registerUri(clip);
        return Clips.openExoPlayerTool(() -> Robolectric.buildActivity(AVEVideoCutActivity.class,
                new Intent().putExtra("VideoPath", clip.getAbsolutePath())).setup().visible().get(), 2900);
    }

    @Test
    public void trimCopiesTheRangeAndOpensTheShareScreen() throws Exception {
        AVEVideoCutActivity a = open(Clips.video(tmp.getRoot(), "in.mp4", 3, true));
        AVEVideoSliceSeekBar bar = a.findViewById(R.id.seek_bar);
        // On the 3 s clip, the 1000 to 3000 ms selection is what makes the expected output length
        // 2.0 s.
        bar.setLeftProgress(1000);
        bar.setRightProgress(3000);
        a.findViewById(R.id.trimbut).performClick();

        Intent[] next = new Intent[1];
        // The trim finishes after the click returns, so the test polls for a started activity; the
        // one-slot array lets the lambda hand the Intent back.
        Clips.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(AVEShareVideoActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("isfrommain", false));
        File out = new File(next[0].getStringExtra("VideoPath"));
        File dir = new File(a.getExternalFilesDir(null),
                a.getString(R.string.directory_name) + a.getString(R.string.trim_sub_directory));
        // Canonical forms let different spellings of the same directory compare equal.
        assertEquals(dir.getCanonicalFile(), out.getParentFile().getCanonicalFile());
        assertTrue(out.getName(), out.getName().matches("Trim_\\d+\\.mp4"));
        // Stream copy: the same codecs, the 2 s range.
        assertEquals("h264\naac", Clips.probe(out.getPath(), "stream=codec_name"));
        // The 0.15 tolerance accepts any duration from 1.85 to 2.15 s.
        assertEquals(2.0, Double.parseDouble(Clips.probe(out.getPath(), "format=duration")), 0.15);
    }

    @Test
    public void failedTrimToastsAndOpensNothing() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 3, false);
        AVEVideoCutActivity a = open(clip);
        // The player is already ready, so the screen stays open while its source is gone and the
        // trim cannot read it.
        clip.delete();
        a.findViewById(R.id.trimbut).performClick();
        Clips.waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        // The poll above waits only for the toast, so this confirms that no screen was started as
        // well.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
