/*
 * Drives the add/remove-audio tool end to end under Robolectric, with real ffmpeg output checked
 * by ffprobe. setUp makes a 3 s video with sound, a 6 s music file whose first 2 s are silent, and
 * a 2 s 880 Hz tone. It then installs the Music provider at the MediaStore authority with three
 * tracks. open starts the tool and prepares its VideoView by hand, pickSong runs the picker and
 * returns its result to the tool, and export taps create and waits for the preview intent. Each
 * test then inspects the written file, or the toast and the output directory when creation must
 * fail.
 */
package com.alravan.pitha.addremoveaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.trim.view.AVEVideoSliceSeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AudioAddRemoveTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The device's MediaStore audio table: title, path and duration of each track, queried with SQL. */
    public static class Music extends ContentProvider {
        /**
         * Each row is {title, file path, duration in ms}; the array is static so the provider
         * instance Robolectric creates sees what setUp and the tests put in it.
         */
        static Object[][] tracks = {};
        /**
         * Static flag checked first in query; it also outlives a test, so setUp sets it back to
         * false.
         */
        static boolean denied;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (denied) throw new SecurityException("no permission to read audio");
            // A null path gives a fresh in-memory database, so rows never pile up across queries.
            SQLiteDatabase db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, artist TEXT,"
                    + " album TEXT, _size INTEGER, duration INTEGER, is_ringtone INTEGER, is_alarm INTEGER,"
                    + " is_notification INTEGER, is_music INTEGER, title_key TEXT)");
            for (Object[] t : tracks) {
                ContentValues v = new ContentValues();
                v.put("title", (String) t[0]);
                v.put("title_key", ((String) t[0]).toLowerCase());
                v.put("artist", "Band");
                v.put("album", "Album");
                v.put("_data", (String) t[1]);
                // The size is read from the file on disk at query time; File.length gives 0 for a
                // file that no longer exists.
                v.put("_size", new File((String) t[1]).length());
                v.put("duration", (Integer) t[2]);
                v.put("is_music", 1);
                db.insert("audio", null, v);
            }
            // Only the table name is fixed here; grouping and having are left out.
            return db.query("audio", projection, selection, args, null, null, sort);
        }

        /**
         * The provider only serves reads: the type, insert, delete and update calls change nothing
         * and report null or zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * video is the 3 s clip with a 440 Hz tone; music is the track the "Song" row points to,
     * reassigned by the comma test so pickSong checks the right path.
     */
    private File video;
    private File music;

    @Before
    public void setUp() throws Exception {
        video = Clips.video(tmp.getRoot(), "in.mp4", 3, true);
        // 2 s of silence, then the tone: where the music starts decides what the output sounds like.
        music = new File(tmp.getRoot(), "music.mp3");
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=6,volume=volume=0:enable='lt(t,2)'",
                music.getPath());
        // Registered after writing so the shadow retriever and player know its 6000 ms length and
        // audio stream.
        Clips.register(music.getPath());
        // Both "Beat" and "Broken" use this file; "Broken" differs only by its listed duration of
        // 0, which is what the picker is expected to refuse.
        File other = Clips.audio(tmp.getRoot(), "other.mp3", 2, 880);
        Music.tracks = new Object[][]{
                {"Beat", other.getPath(), 2000},
                {"Broken", other.getPath(), 0},
                {"Song", music.getPath(), 6000}};
        Music.denied = false;
        // Queries the tool and picker make under MediaStore's authority now reach Music.
        Robolectric.setupContentProvider(Music.class, MediaStore.AUTHORITY);
        // Output is looked for under getExternalFilesDir, so external storage is reported as
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Robolectric's VideoView never prepares on its own, so the captured OnPreparedListener is
     * called with a MediaPlayer prepared on the same path, whose duration comes from
     * Clips.register.
     */
    private AVEMainAudioAddRemove open() throws Exception {
        AVEMainAudioAddRemove activity = Robolectric.buildActivity(AVEMainAudioAddRemove.class,
                new Intent().putExtra("VideoPath", video.getPath())).setup().visible().get();
        VideoView videoView = activity.findViewById(R.id.videoView1);
        shadowOf(videoView).getOnPreparedListener().onPrepared(Clips.preparedPlayer(video.getPath()));
        return activity;
    }

    /**
     * The intent the tool used to start the picker; kept so receiveResult can answer it and so a
     * second picker can be built from it in the denied case.
     */
    private Intent pick;

    /**
     * Taking the next started activity removes it from the shadow's queue, so a later
     * getNextStartedActivity sees only what comes after.
     */
    private AVESelectMusicActivity picker(Activity activity) {
        pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(AVESelectMusicActivity.class.getName(), pick.getComponent().getClassName());
        return Robolectric.buildActivity(AVESelectMusicActivity.class, pick).setup().get();
    }

    /** Taps the row with that title, as a touch does (the adapter is asked for the row's id). */
    private static void tap(ListView list, String title) {
        // Each adapter item is a Cursor positioned on its row; the title column is compared
        // exactly, and a missing title fails the test.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Cursor row = (Cursor) list.getAdapter().getItem(i);
            if (title.equals(row.getString(row.getColumnIndex("title")))) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static Intent export(Activity activity) throws Exception {
        assertTrue(activity.findViewById(R.id.btnCreateVideo).isShown());
        activity.findViewById(R.id.btnCreateVideo).performClick();
        // A one-element array lets the lambda hand the found intent back, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // The preview starts only after the work behind create finishes, so the main looper is
        // idled until an activity is started.
        Clips.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(AVEAudioAddRemovePreview.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Select Audio, tap "Song" in the picker, and hand its result back to the tool. */
    private void pickSong(AVEMainAudioAddRemove activity) {
        activity.findViewById(R.id.btnAudioSelection).performClick();
        AVESelectMusicActivity picker = picker(activity);
        // All three tracks are listed, including "Broken".
        assertEquals(3, picker.getListView().getAdapter().getCount());
        tap(picker.getListView(), "Song");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent picked = shadowOf(picker).getResultIntent();
        // The picked result carries the track's plain file path as its Uri string, not a content
        // Uri.
        assertEquals(music.getPath(), picked.getData().toString());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        // Idling lets the tool's handling of the result run before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Song", ((TextView) activity.findViewById(R.id.tvAudioTitle)).getText().toString());
    }

    @Test
    public void addAudioReplacesTheSoundOfTheRangeWithThePickedMusicFromItsStart() throws Exception {
        // With the video range set to start at 1000 ms on the 3 s clip, the range is 1 to 3 s,
        // which gives the 2 s output checked below.
        AVEMainAudioAddRemove activity = open();
        ((AVEVideoSliceSeekBar) activity.findViewById(R.id.seekBar1)).setLeftProgress(1000);
        pickSong(activity);

        ((AVEAudioSliceSeekBar) activity.findViewById(R.id.audioSeekBar)).setLeftProgress(2500);
        // The audio start of 2500 ms shows as "00:02", whole seconds only.
        assertEquals("00:02", ((TextView) activity.findViewById(R.id.tvStartAudio)).getText().toString());

        String out = export(activity).getStringExtra("VideoPath");
        // The output must be named AddAudio_ followed by digits, with an mkv extension.
        assertTrue(out, out.matches(".*/AddAudio_\\d+\\.mkv"));
        // Stripping the external files path from the output's parent leaves exactly directory_name
        // followed by the audio sub-directory name.
        assertEquals(activity.getString(R.string.directory_name)
                + activity.getString(R.string.audio_add_remove_sub_directory), new File(out).getParent()
                .substring(activity.getExternalFilesDir(null).getPath().length()));
        // Without a stream selector ffprobe prints one codec_type line per stream, so this demands
        // exactly one video and then one audio stream.
        assertEquals("video\naudio", Clips.probe(out, "stream=codec_type"));
        assertEquals(2.0, Double.parseDouble(Clips.probe(out, "format=duration")), 0.15);
        // Music from 2 s on is the tone; from 0 it would be 2 s of silence.
        assertTrue(meanVolume(out) > -40);
    }

    @Test
    public void aTrackWithACommaInItsNameIsAddedToo() throws Exception {
        // The comma and space in the name must survive whatever path handling lies between the
        // picker and ffmpeg.
        File named = new File(tmp.getRoot(), "Song, live.mp3");
        Files.copy(music.toPath(), named.toPath());
        Clips.register(named.getPath());
        music = named;
        // Repointing the "Song" row in place means the picker lists the copy without changing
        // setUp.
        Music.tracks[2][1] = named.getPath();
        AVEMainAudioAddRemove activity = open();
        pickSong(activity);
        assertEquals("video\naudio", Clips.probe(export(activity).getStringExtra("VideoPath"), "stream=codec_type"));
    }

    @Test
    public void aTrackGoneBeforeCreateFailsAndLeavesNoFile() throws Exception {
        AVEMainAudioAddRemove activity = open();
        pickSong(activity);
        // Deleting the music after it was picked means create runs with a path that no longer
        // exists.
        assertTrue(music.delete());
        activity.findViewById(R.id.btnCreateVideo).performClick();
        Clips.waitFor(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        // The output directory must be left empty, so no partial file is kept.
        assertEquals(0, new File(activity.getExternalFilesDir(null), activity.getString(R.string.directory_name)
                + activity.getString(R.string.audio_add_remove_sub_directory)).list().length);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void removeAudioKeepsTheRangeWithoutSound() throws Exception {
        // Moving the right end to 2000 ms leaves a 0 to 2 s range, hence the 2 s, video-only
        // output.
        AVEMainAudioAddRemove activity = open();
        ((AVEVideoSliceSeekBar) activity.findViewById(R.id.seekBar1)).setRightProgress(2000);
        activity.findViewById(R.id.btnAudioRemove).performClick();
        String out = export(activity).getStringExtra("VideoPath");
        assertTrue(out, out.matches(".*/RemoveAudio_\\d+\\.mkv"));
        assertEquals("video", Clips.probe(out, "stream=codec_type"));
        assertEquals(2.0, Double.parseDouble(Clips.probe(out, "format=duration")), 0.15);
    }

    @Test
    public void afterRotationCreateWithoutOptionAsksForOne() throws Exception {
        // The activity is recreated without the VideoView ever being prepared and without any
        // option chosen.
        AVEMainAudioAddRemove activity = Robolectric.buildActivity(AVEMainAudioAddRemove.class,
                new Intent().putExtra("VideoPath", video.getPath())).setup().recreate().get();
        activity.findViewById(R.id.btnCreateVideo).performClick();
        assertEquals("Please select option!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void musicSearchFiltersAndAZeroLengthTrackIsRefused() throws Exception {
        AVEMainAudioAddRemove activity = open();
        activity.findViewById(R.id.btnAudioSelection).performClick();
        AVESelectMusicActivity picker = picker(activity);
        ListView list = picker.getListView();

        // "Broken" is listed with duration 0, so tapping it shows the corruption toast and the
        // picker stays open.
        tap(list, "Broken");
        assertEquals("file is corrupted, choose another", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        ((TextView) picker.findViewById(R.id.search_filter)).setText("so");
        // Only "Song" contains "so" when case is ignored; clearing the filter brings all three
        // rows back.
        assertEquals(1, list.getAdapter().getCount());
        ((TextView) picker.findViewById(R.id.search_filter)).setText("");
        assertEquals(3, list.getAdapter().getCount());

        // without leave to read the music the list stays empty, and a search finds nothing
        Music.denied = true;
        picker = Robolectric.buildActivity(AVESelectMusicActivity.class, pick).setup().get();
        ((TextView) picker.findViewById(R.id.search_filter)).setText("so");
        assertNull(picker.getListView().getAdapter());
    }

    /**
     * volumedetect runs over the audio stream alone and the null muxer discards the output;
     * mean_volume is parsed from ffmpeg's log, and the test fails if no such line appears.
     */
    private static double meanVolume(String path) throws Exception {
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(
                ffmpeg("-i", path, "-map", "0:a", "-af", "volumedetect", "-f", "null", "-"));
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    /**
     * Prepends ffmpeg with -nostdin and -y, merges stderr into stdout because ffmpeg logs there,
     * and fails the test with that log if the exit code is not zero.
     */
    private static String ffmpeg(String... args) throws Exception {
        String[] cmd = new String[args.length + 3];
        cmd[0] = "ffmpeg";
        cmd[1] = "-nostdin";
        cmd[2] = "-y";
        System.arraycopy(args, 0, cmd, 3, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) out.append(l).append('\n');
        }
        assertEquals(out.toString(), 0, p.waitFor());
        return out.toString();
    }
}
