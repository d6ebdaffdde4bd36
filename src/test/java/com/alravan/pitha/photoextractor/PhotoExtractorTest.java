/*
 * Robolectric tests for the photo extractor screen: the clip's length and position drive the seek
 * bar, captures are saved as JPEG files in the photo storage folder and listed in a strip, and
 * saving opens My Creation. The start helper launches the activity with a clip path, then gives
 * the shadowed VideoView a real player's duration and fires its prepared listener, which fills in
 * the seek bar maximum and the end label. Captures finish asynchronously, so each test polls the
 * strip's item count before checking the files on disk.
 */
package com.alravan.pitha.photoextractor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.mycreation.AVEMyCreation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoExtractorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Sets the duration before calling onPrepared so the activity reads the clip's real length. It
     * then drains the main looper so any work posted during preparation has run when the test
     * starts.
     */
    private static AVEMainPhotoExtractor start(File clip) throws Exception {
        Intent intent = new Intent().putExtra("VideoPath", clip.getAbsolutePath());
        AVEMainPhotoExtractor a = Robolectric.buildActivity(AVEMainPhotoExtractor.class, intent).setup().visible().get();
        VideoView vv = a.findViewById(R.id.videoView1);
        MediaPlayer mp = Clips.preparedPlayer(clip.getAbsolutePath());
        shadowOf(vv).setDuration(mp.getDuration());
        shadowOf(vv).getOnPreparedListener().onPrepared(mp);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static File dir(AVEMainPhotoExtractor a) {
        // The folder path is the two string resources joined directly, and every capture is
        // expected to land here.
        return new StorageUtils(a).getPackageStorageDir(a.getString(R.string.directory_name) + a.getString(R.string.photo_from_vid_sub_directory));
    }

    private static RecyclerView strip(AVEMainPhotoExtractor a) {
        return a.findViewById(R.id.snap_recyclview);
    }

    private static int photos(AVEMainPhotoExtractor a) {
        RecyclerView.Adapter<?> ad = strip(a).getAdapter();
        // Before the first capture the strip may have no adapter yet, so a missing adapter counts
        // as zero photos.
        return ad == null ? 0 : ad.getItemCount();
    }

    private static void seek(AVEMainPhotoExtractor a, int ms) {
        SeekBar bar = a.findViewById(R.id.sbVideo);
        // Progress is in milliseconds: a 3 s clip has a maximum of 3000. Setting progress from
        // code is not a drag, so the test calls the release callback itself to make the activity
        // seek.
        bar.setProgress(ms);
        a.onStopTrackingTouch(bar);
    }

    @Test
    public void capturesFramesAtThePositionRemovesOneAndSavesToMyCreation() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 3, true);
        AVEMainPhotoExtractor a = start(clip);
        // A 3 s clip gives 3 × 1000 = 3000 on the bar and "00:03" as the end time.
        assertEquals(3000, ((SeekBar) a.findViewById(R.id.sbVideo)).getMax());
        assertEquals("00:03", ((TextView) a.findViewById(R.id.tvEndVideo)).getText().toString());
        // With an empty strip, saving only shows a toast and starts no activity.
        a.findViewById(R.id.save_snaps).performClick();
        assertEquals("extract atleast 1 photo", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        VideoView vv = a.findViewById(R.id.videoView1);
        a.findViewById(R.id.btnPlayVideo).performClick();
        assertTrue(vv.isPlaying());
        seek(a, 1500);
        a.findViewById(R.id.done).performClick();
        assertFalse(vv.isPlaying());
        Clips.waitFor(() -> photos(a) == 1);
        File[] files = dir(a).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("Photo_\\d+\\.jpg"));
        File ref = new File(tmp.getRoot(), "ref.jpg");
        // the frame at 1.5 s, made the same way
        new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-ss", "1.5", "-i", clip.getPath(),
                "-frames:v", "1", "-q:v", "5", ref.getPath()).inheritIO().start().waitFor();
        // The saved bytes must equal ffmpeg's output for the same time and quality, so the grab
        // must be taken exactly at 1.5 s.
        assertArrayEquals(Files.readAllBytes(ref.toPath()), Files.readAllBytes(files[0].toPath()));
        assertTrue(vv.isPlaying());

        seek(a, 500);
        a.findViewById(R.id.done).performClick();
        Clips.waitFor(() -> photos(a) == 2);
        assertEquals(2, dir(a).list().length);
        // The strip must be measured and laid out before it binds view holders. Without a layout,
        // findViewHolderForAdapterPosition finds nothing to click.
        strip(a).measure(0, 0);
        strip(a).layout(0, 0, 320, 200);
        strip(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_snap).performClick();
        assertEquals(1, photos(a));

        a.findViewById(R.id.save_snaps).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AVEMyCreation.class.getName(), next.getComponent().getClassName());
        // My Creation must open on tab index 4.
        assertEquals(4, next.getIntExtra("TabPosition", -1));
    }

    @Test
    public void aFailedCaptureLeavesNothingSaysSoAndTheNextCaptureWorks() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 2, false);
        AVEMainPhotoExtractor a = start(clip);
        // Keeps the clip's bytes so the same video can be written back after the failing capture.
        byte[] video = Files.readAllBytes(clip.toPath());
        Clips.doneFailsAndSaysSo(a, clip);
        // A failed capture writes no file and adds nothing to the strip.
        assertEquals(0, dir(a).list().length);
        assertEquals(0, photos(a));

        Files.write(clip.toPath(), video);
        a.findViewById(R.id.done).performClick();
        Clips.waitFor(() -> photos(a) == 1);
        assertEquals(1, dir(a).list().length);

        // with a photo in the strip, a failed capture still says so
        ShadowToast.reset();
        Clips.doneFailsAndSaysSo(a, clip);
        // The photo captured earlier stays in the strip after the later failure.
        assertEquals(1, photos(a));
    }
}
