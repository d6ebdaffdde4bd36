/*
 * Robolectric tests for AVEMainCompressor on real clips that Clips makes with ffmpeg. The prepare
 * helper invokes the VideoView's prepared callback with a MediaPlayer built from the clip's
 * registered facts. Clips.waitFor then idles the main looper until the asynchronous FFmpeg run has
 * started the next screen or shown its toast.
 */
package com.alravan.pitha.compressor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static AVEMainCompressor start(File clip) {
        Intent intent = new Intent().putExtra("VideoPath", clip.getAbsolutePath());
        // setup runs the create-to-resume lifecycle, and visible attaches the window so clicks
        // reach the views; idle then runs any posted work.
        AVEMainCompressor a = Robolectric.buildActivity(AVEMainCompressor.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void prepare(AVEMainCompressor a, File clip) throws Exception {
        VideoView vv = a.findViewById(R.id.videoView1);
        // Fires the listener the activity registered on the VideoView, with a player whose
        // duration comes from the facts Clips registered.
        shadowOf(vv).getOnPreparedListener().onPrepared(Clips.preparedPlayer(clip.getAbsolutePath()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File dir(AVEMainCompressor a) {
        // The folder the tests expect the compressor's output in.
        return new StorageUtils(a).getPackageStorageDir(a.getString(R.string.directory_name) + a.getString(R.string.compressor_sub_directory));
    }

    @Test
    public void compressesTheRangeToTheChosenSizeAndPreviewShowsIt() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 3, false);
        AVEMainCompressor a = start(clip);
        prepare(a, clip);
        // a 320x240 source is offered only 144p below its size
        assertEquals(View.GONE, a.findViewById(R.id.res_7).getVisibility());
        // Picks 144p and the low bitrate. The range set below is 1000 to 2500 ms, so the output
        // should last about 1.5 s.
        a.findViewById(R.id.res_8).performClick();
        a.findViewById(R.id.bitrate_low).performClick();
        assertEquals("Resolution : 144p", ((TextView) a.findViewById(R.id.txt_res)).getText().toString());
        ((CrystalRangeSeekbar) a.findViewById(R.id.rangeSeekbar5)).setMinStartValue(1000).setMaxStartValue(2500).apply();
        a.findViewById(R.id.done).performClick();
        Intent[] next = new Intent[1];
        // The FFmpeg job runs in the background; the loop waits until the success path starts the
        // next activity.
        Clips.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(AVECompressorPreview.class.getName(), next[0].getComponent().getClassName());
        assertFalse(next[0].getBooleanExtra("super", false));
        File out = new File(next[0].getStringExtra("VideoPath"));
        assertEquals(dir(a), out.getParentFile());
        // 144p keeps the 4:3 shape of 320x240: 144 * 320 / 240 = 192.
        assertEquals("192 144", Clips.probe(out.getPath(), "stream=width,height", "v").replace('\n', ' '));
        assertEquals(1.5, Double.parseDouble(Clips.probe(out.getPath(), "format=duration")), 0.15);
        assertTrue(out.length() < clip.length() / 2);

        AVECompressorPreview p = Robolectric.buildActivity(AVECompressorPreview.class, next[0]).setup().get();
        assertEquals("File Size : " + AVECompressorPreview.getFileSize(out.length()),
                ((TextView) p.findViewById(R.id.txt_VideoSize)).getText().toString());
    }

    @Test
    public void doneNeedsAValidRangeAndAFailedRunLeavesNothingAndSaysSo() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 2, true);
        AVEMainCompressor a = start(clip);
        // Before the player is prepared, Done opens no progress dialog.
        a.findViewById(R.id.done).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        prepare(a, clip);
        // After the failed run, the output folder is empty and no next screen starts.
        Clips.doneFailsAndSaysSo(a, clip);
        assertEquals(0, dir(a).list().length);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
