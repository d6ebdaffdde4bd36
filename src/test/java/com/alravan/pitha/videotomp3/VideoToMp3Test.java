/*
 * Runs the video-to-MP3 screen under Robolectric on a clip made by Clips.video. It hands the
 * activity's VideoView listener a prepared player by hand, moves the range start to 1000 and
 * presses done. It then checks that AVEMyCreation is opened on tab 7 and that the one file in the
 * MP3 folder is an MP3 audio stream of about 2 s.
 */
package com.alravan.pitha.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.alravan.pitha.mycreation.AVEMyCreation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoToMp3Test {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void doneWritesTheRangesAudioAsMp3AndOpensTheMp3Tab() throws Exception {
        File video = Clips.video(tmp.getRoot(), "in.mp4", 3, true);
        AVEMainVideoToMp3 activity = Robolectric.buildActivity(AVEMainVideoToMp3.class,
                new Intent().putExtra("VideoPath", video.getPath())).setup().get();
        VideoView videoView = activity.findViewById(R.id.videoView);
        // The test fires the prepared listener the activity set on the VideoView itself, passing a
        // player from Clips.preparedPlayer. This way the screen gets the clip's details before the
        // range is changed.
        shadowOf(videoView).getOnPreparedListener().onPrepared(Clips.preparedPlayer(video.getPath()));
        ((CrystalRangeSeekbar) activity.findViewById(R.id.rangeSeekbar5)).setMinStartValue(1000).apply();

        activity.findViewById(R.id.imageViewdone).performClick();
        Intent[] next = new Intent[1];
        // The same wait as in the slow-motion test: the intent is kept in the array because
        // getNextStartedActivity hands each one out only once.
        Clips.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AVEMyCreation.class.getName(), next[0].getComponent().getClassName());
        // The -1 default makes a missing TabPosition extra fail the check instead of passing
        // silently.
        assertEquals(7, next[0].getIntExtra("TabPosition", -1));

        File[] made = new File(activity.getExternalFilesDir(null), activity.getString(R.string.directory_name)
                + activity.getString(R.string.mp3_sub_directory)).listFiles();
        // Exactly one file must exist, so stray or duplicate outputs also fail. A missing folder
        // gives null from listFiles and fails with an exception.
        assertEquals(1, made.length);
        String out = made[0].getPath();
        assertEquals("audio", Clips.probe(out, "stream=codec_type"));
        assertEquals("mp3", Clips.probe(out, "stream=codec_name"));
        // With the start moved to 1000 and the end left in place, the audio is expected to last
        // about 2 s, within 0.15 s.
        assertEquals(2.0, Double.parseDouble(Clips.probe(out, "format=duration")), 0.15);
    }
}
