/*
 * Robolectric tests of the video-to-GIF screen. open registers the clip's length for its file Uri
 * with the shadow metadata retriever, builds AVEMainVideoToGIF and waits for the player. The tests
 * check how many quality entries clips of two heights offer. One writes a GIF from a chosen range,
 * width and rate and probes the result. Another confirms that a range over 30 seconds is refused
 * with a toast and no next screen.
 */
package com.alravan.pitha.videotogif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;

import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoToGifTest {

    /**
     * Gives each test a fresh root for generated clips, removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Opens the tool on the clip and waits until the player has given the bar the clip's length. */
    private AVEMainVideoToGIF open(File video, int durationMs) throws Exception {
        // The tool also reads the length through the file's Uri.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.fromFile(video)), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        // For the 3000 ms clips used here, durationMs - 200 passes 2800 to openExoPlayerTool;
        // unlike the trim test, the activity is only set up, not made visible.
        return Clips.openExoPlayerTool(() -> Robolectric.buildActivity(AVEMainVideoToGIF.class,
                new Intent().putExtra("VideoPath", video.getPath())).setup().get(), durationMs - 200);
    }

    @Test
    public void doneWritesTheRangeAsAGifOfTheChosenWidthAndRate() throws Exception {
        AVEMainVideoToGIF activity = open(Clips.video(tmp.getRoot(), "in.mp4", 3, true), 3000);
        Spinner quality = activity.findViewById(R.id.spinner_quality);
        Spinner rate = activity.findViewById(R.id.spinner_rate);
        // A 240 px tall clip offers 240p, 160p, 120p and 10..60 fps.
        assertEquals(3, quality.getAdapter().getCount());
        // Index 1 is the second quality entry, 160 px, which the width probe expects; rate index 0
        // is 10 fps, matching the 10/1 frame rate checked below.
        quality.setSelection(1);
        rate.setSelection(0);
        // Idling the main looper runs the pending selection work before the seek bar is moved and
        // the done button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((AVEVideoSliceSeekBar) activity.findViewById(R.id.seek_bar)).setLeftProgress(1000);

        // With the right end left where the tool put it, the left end at 1000 ms gives the 2 s
        // range that the duration check expects.
        activity.findViewById(R.id.imageViewdone).performClick();
        Intent[] next = new Intent[1];
        Clips.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AVEActivityPreviewGIF.class.getName(), next[0].getComponent().getClassName());
        String out = next[0].getStringExtra("VideoPath");
        // The paths are compared as plain strings, so the parent must equal the concatenated path
        // exactly.
        assertEquals(activity.getExternalFilesDir(null).getPath() + activity.getString(R.string.directory_name)
                + activity.getString(R.string.gif_sub_directory), new File(out).getParent());
        assertEquals("gif", Clips.probe(out, "stream=codec_name"));
        assertEquals("160", Clips.probe(out, "stream=width"));
        assertEquals("10/1", Clips.probe(out, "stream=r_frame_rate"));
        assertEquals(2.0, Double.parseDouble(Clips.probe(out, "format=duration")), 0.15);
    }

    @Test
    public void aClipUnder160PxTallOffersThe160pAnd120pSteps() throws Exception {
        File small = new File(tmp.getRoot(), "small.mp4");
        // Generates a 3 s, 160x120 test pattern with ffmpeg's lavfi source, in yuv420p.
        Clips.run("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=160x120",
                "-t", "3", "-pix_fmt", "yuv420p", small.getPath());
        Clips.register(small.getPath());
        AVEMainVideoToGIF activity = open(small, 3000);
        // Two entries are expected for this 120 px tall clip, where the 240 px clip above offers
        // three.
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinner_quality)).getAdapter().getCount());
    }

    @Test
    public void aRangeOver30SecondsIsRefused() throws Exception {
        // The 31 s clip with the default range exceeds the 30 s limit.
        AVEMainVideoToGIF activity = open(Clips.video(tmp.getRoot(), "long.mp4", 31, false), 31000);
        activity.findViewById(R.id.imageViewdone).performClick();
        // The toast is read right after the click, before any idling, so the refusal must happen
        // within the click itself.
        assertEquals("max duration 30 seconds", ShadowToast.getTextOfLatestToast());
        // Idling then runs any posted work, so the null check shows that nothing was started later
        // either.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
