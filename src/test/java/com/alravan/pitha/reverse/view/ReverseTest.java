/*
 * Robolectric tests for the reverse flow. One test sets a 1–3 s range on the slice seek bar, taps
 * trim, waits for the share screen, and checks the output's folder, streams and duration. It also
 * uses ffmpeg PSNR to show that the output's first frame matches the input near the range's end
 * rather than its start. The other test walks the share screen's back button through the rating
 * dialog to My Creation.
 */
package com.alravan.pitha.reverse.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.mycreation.AVEMyCreation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ReverseTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void reverseWritesTheRangeBackwardsAndOpensTheShareScreen() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "in.mp4", 3, true);
        AVEVideoReverseActivity a = Robolectric.buildActivity(AVEVideoReverseActivity.class,
                new Intent().putExtra("VideoPath", clip.getAbsolutePath())).setup().visible().get();
        VideoView vv = a.findViewById(R.id.videoView1);
        // The VideoView never prepares under Robolectric, so its prepared listener is called with
        // a player from Clips.
        shadowOf(vv).getOnPreparedListener().onPrepared(Clips.preparedPlayer(clip.getAbsolutePath()));
        AVEVideoSliceSeekBar bar = a.findViewById(R.id.seek_bar);
        // Progress values are in ms, so the range 1000–3000 should give a 2 s output.
        bar.setLeftProgress(1000);
        bar.setRightProgress(3000);
        a.findViewById(R.id.trimbut).performClick();

        Intent[] next = new Intent[1];
        Clips.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(AVEShareVideoActivity.class.getName(), next[0].getComponent().getClassName());
        File out = new File(next[0].getStringExtra("VideoPath"));
        File dir = new File(a.getExternalFilesDir(null),
                a.getString(R.string.directory_name) + a.getString(R.string.reverse_sub_directory));
        // Canonical files are compared so that symlinked or relative forms of the same folder
        // still match.
        assertEquals(dir.getCanonicalFile(), out.getParentFile().getCanonicalFile());
        assertEquals("video\naudio", Clips.probe(out.getPath(), "stream=codec_type"));
        assertEquals(2.0, Double.parseDouble(Clips.probe(out.getPath(), "format=duration")), 0.15);
        // The first frame is the range's last (2.96 s), not its first (1 s).
        double likeLast = psnr(out, clip, 2.96), likeFirst = psnr(out, clip, 1.0);
        // The match with the range's last frame must beat the match with its first by more than 10
        // dB.
        assertTrue(likeLast + " vs " + likeFirst, likeLast > likeFirst + 10);
    }

    @Test
    public void shareScreenBackOpensMyCreationOnTheReverseTab() throws Exception {
        File clip = Clips.video(tmp.getRoot(), "Reverse_1.mp4", 2, true);
        AVEShareVideoActivity a = Robolectric.buildActivity(AVEShareVideoActivity.class,
                new Intent().putExtra("VideoPath", clip.getAbsolutePath()).putExtra("isfrommain", true))
                .setup().visible().get();
        // The first back asks for a rating; once it has been asked, back goes to My Creation.
        a.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertNotNull(rate.findViewById(R.id.rate_now));
        assertNull(shadowOf(a).getNextStartedActivity());
        rate.dismiss();
        a.onBackPressed();
        // Runs the posted work that starts the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AVEMyCreation.class.getName(), next.getComponent().getClassName());
        // TabPosition defaults to 0 when absent, so 12 must be sent explicitly.
        assertEquals(12, next.getIntExtra("TabPosition", 0));
    }

    /** PSNR (dB) of the output's first frame against the input's frame at the given second. */
    private static double psnr(File out, File in, double second) throws Exception {
        // Each input is cut to its first frame. The -ss placed before the second -i seeks only the
        // input file, and the psnr filter logs an average for that single frame pair.
        Process p = new ProcessBuilder("ffmpeg", "-nostdin", "-hide_banner", "-i", out.getPath(), "-ss",
                String.valueOf(second), "-i", in.getPath(), "-filter_complex",
                "[0:v]trim=end_frame=1[a];[1:v]trim=end_frame=1[b];[a][b]psnr", "-f", "null", "-")
                .redirectErrorStream(true).start();
        // Closing stdin means ffmpeg cannot wait on console input.
        p.getOutputStream().close();
        StringBuilder log = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // stderr is merged into stdout and read to the end before waitFor, so a full pipe
            // cannot block the process.
            for (String l; (l = r.readLine()) != null; ) log.append(l).append('\n');
        }
        p.waitFor();
        Matcher m = Pattern.compile("average:(\\S+)").matcher(log);
        if (!m.find()) throw new AssertionError(log);
        // Identical frames report "inf", which is mapped to 100 dB so the comparison still works.
        return m.group(1).equals("inf") ? 100 : Double.parseDouble(m.group(1));
    }
}
