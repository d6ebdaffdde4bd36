package com.alravan.pitha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;

import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Plays the device for the tests: makes clips with ffmpeg, registers their facts, waits for jobs. */
public final class Clips {

    /** Makes a 320x240 clip of the given seconds (with a tone unless silent) and registers its facts. */
    public static File video(File dir, String name, int seconds, boolean audio) throws Exception {
        File out = new File(dir, name);
        out.getParentFile().mkdirs();
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25"));
        if (audio) cmd.addAll(Arrays.asList("-f", "lavfi", "-i", "sine=frequency=440"));
        cmd.addAll(Arrays.asList("-t", String.valueOf(seconds), "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p"));
        if (audio) cmd.addAll(Arrays.asList("-c:a", "aac"));
        cmd.add(out.getAbsolutePath());
        run(cmd.toArray(new String[0]));
        register(out.getAbsolutePath());
        return out;
    }

    /** Makes a tone of the given seconds (mp3 by the name's extension). */
    public static File audio(File dir, String name, int seconds, int frequency) throws Exception {
        File out = new File(dir, name);
        out.getParentFile().mkdirs();
        run("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=" + frequency, "-t", String.valueOf(seconds), out.getAbsolutePath());
        register(out.getAbsolutePath());
        return out;
    }

    /** Tells MediaMetadataRetriever and MediaPlayer the real facts of a file, read with ffprobe. */
    public static void register(String path) throws Exception {
        DataSource ds = DataSource.toDataSource(path);
        String durationMs = String.valueOf(Math.round(Double.parseDouble(
                probe(path, "format=duration")) * 1000));
        ShadowMediaMetadataRetriever.addMetadata(ds, 9, durationMs);
        if (!probe(path, "stream=codec_type", "a").isEmpty()) {
            ShadowMediaMetadataRetriever.addMetadata(ds, 16, "yes");
        }
        if (!probe(path, "stream=codec_type", "v").isEmpty()) {
            ShadowMediaMetadataRetriever.addMetadata(ds, 17, "yes");
            String[] size = probe(path, "stream=width,height", "v").split("\\s+");
            ShadowMediaMetadataRetriever.addMetadata(ds, 18, size[0]);
            ShadowMediaMetadataRetriever.addMetadata(ds, 19, size[1]);
            ShadowMediaMetadataRetriever.addMetadata(ds, 24, "0");
            Bitmap frame = Bitmap.createBitmap(Integer.parseInt(size[0]), Integer.parseInt(size[1]),
                    Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.GRAY);
            for (long us = 0; us <= Long.parseLong(durationMs) * 1000; us += 100_000) {
                ShadowMediaMetadataRetriever.addFrame(ds, us, frame);
            }
        }
        ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(Integer.parseInt(durationMs), 0));
    }

    /** Prepares a MediaPlayer on the path, as the device would for a VideoView. */
    public static MediaPlayer preparedPlayer(String path) throws Exception {
        MediaPlayer mp = new MediaPlayer();
        mp.setDataSource(path);
        mp.prepare();
        return mp;
    }

    /** ffprobe's plain value of an entry, e.g. "format=duration" or "stream=width,height" of stream v. */
    public static String probe(String path, String entry, String... stream) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        if (stream.length > 0) cmd.addAll(Arrays.asList("-select_streams", stream[0]));
        cmd.addAll(Arrays.asList("-show_entries", entry, "-of", "default=nw=1:nk=1", path));
        return run(cmd.toArray(new String[0])).trim();
    }

    /** Idles the main looper and advances its clock until the condition holds (at most 60 s). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
    }

    /**
     * Sets an ExoPlayer tool up and waits until its player is READY (the slice bar's right end
     * passes readyMs), while a thread moves Robolectric's clock on as real time passes. These tools
     * wait for the player by reposting a task with no delay: within one idle the clock stands
     * still, and so does the player's delayed work, and the wait could spin until memory runs out.
     */
    public static <T extends Activity> T openExoPlayerTool(Supplier<T> setUp, int readyMs) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        Thread clock = new Thread(() -> {
            while (!done.get()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        clock.start();
        try {
            T tool = setUp.get();
            AVEVideoSliceSeekBar bar = tool.findViewById(R.id.seek_bar);
            waitFor(() -> bar.getRightProgress() > readyMs);
            return tool;
        } finally {
            done.set(true);
            clock.join();
        }
    }

    /** Spoils the clip and taps the tool's done: its dialog shows, then closes with the failure toast. */
    public static void doneFailsAndSaysSo(Activity tool, File clip) throws Exception {
        try (FileOutputStream o = new FileOutputStream(clip)) {
            o.write("not a video".getBytes());
        }
        tool.findViewById(R.id.done).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Copies the clip tagged as rotated 90 degrees (as a phone filming upright does) and registers it. */
    public static File rotated(File clip, String name) throws Exception {
        File out = new File(clip.getParentFile(), name);
        run("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-i", clip.getAbsolutePath(), "-c", "copy",
                "-metadata:s:v:0", "rotate=270", out.getAbsolutePath());
        register(out.getAbsolutePath());
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(out.getAbsolutePath()), 24, "90");
        return out;
    }

    /** Registers the clip's duration also for its file Uri (a retriever given a Context and Uri reads that key). */
    public static void registerUri(File clip) throws Exception {
        DataSource ds = DataSource.toDataSource(org.robolectric.RuntimeEnvironment.getApplication(),
                android.net.Uri.fromFile(clip));
        ShadowMediaMetadataRetriever.addMetadata(ds, 9, String.valueOf(Math.round(Double.parseDouble(
                probe(clip.getAbsolutePath(), "format=duration")) * 1000)));
    }

    /** Runs a command and returns what it printed; a non-zero exit fails. */
    public static String run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getOutputStream().close();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) out.append(l).append('\n');
        }
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + "\n" + out);
        return out.toString();
    }

    private Clips() {}
}
