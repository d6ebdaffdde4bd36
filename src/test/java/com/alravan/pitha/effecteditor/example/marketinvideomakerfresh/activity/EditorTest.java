/*
 * Robolectric tests that drive the video editor the way a user would. Each test makes real media
 * files with ffmpeg through Clips and registers each file's duration and frames with the shadow
 * media retriever and player. It then opens EditorActivity on the clip, taps, drags and holds its
 * views, and reads private fields by reflection to check trim, ratio, filter, effect, music,
 * sticker and export results. Exported files are measured with ffmpeg for size, duration,
 * brightness and loudness. Media must be registered before open(), because open() blocks until the
 * player reports READY. Each test starts with an empty FileProvider cache and ends by destroying
 * its editor.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alravan.pitha.AVEMainActivity1;
import com.alravan.pitha.Clips;
import com.alravan.pitha.R;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view.BaseStickerView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view.BubbleTextView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view.StickerViewNew;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.FilterUsed;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.GlitchGpuFilter;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Music.MusicList;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Music.MusicTime;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Sticker.StickerFinal;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Shared by every helper; its files folder holds the clips, fonts and music each test creates.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The editor under test: destroyed after it, so its 10 ms ticks stop touching the shared sticker list. */
    private ActivityController<EditorActivity> editor;

    @After
    public void destroyEditor() {
        // Stays null when a test never calls open(), as in the home-screen test. Pausing and
        // stopping before destroy keeps the lifecycle order.
        if (editor != null) editor.pause().stop().destroy();
    }

    /** FileProvider keeps the roots of the first test's app folder; each test has its own. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reflects on FileProvider's private static cache and empties it before each test, so
        // content(f) resolves paths against this test's files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    // ---- the device ----

    /** The MediaStore's video table: one clip. */
    static Object[] video;

    /**
     * Registered under MediaStore.AUTHORITY by the home-screen test. Every query, whatever its
     * Uri, selection or order, returns exactly one row built from the static video array, so that
     * array must be set first and must follow the column order DATA, DISPLAY_NAME, DURATION.
     */
    public static class Videos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION});
            c.addRow(video);
            return c;
        }
        /**
         * The provider is read-only: inserts and type lookups return null, and deletes and updates
         * report zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** A clip in the app's files (the FileProvider serves them), known by path and content Uri. */
    private File clip(String name, int seconds, boolean audio) throws Exception {
        // Clips.video writes the file under files/clips. Registering it straight after lets the
        // shadow retriever and player answer for it.
        File f = Clips.video(new File(app.getFilesDir(), "clips"), name, seconds, audio);
        register(f);
        return f;
    }

    private Uri content(File f) {
        // The authority must match the one the app's FileProvider is declared with; otherwise
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(app, "com.alravan.pitha.provider", f);
    }

    private void register(File f) throws Exception {
        // Entries are keyed by the content Uri, so only lookups made through that exact Uri see
        // this metadata.
        DataSource ds = DataSource.toDataSource(app, content(f));
        // The probed duration is in seconds and is rounded to whole milliseconds; for example
        // "3.024" becomes "3024".
        String ms = String.valueOf(Math.round(Double.parseDouble(Clips.probe(f.getPath(), "format=duration")) * 1000));
        // Stores the millisecond string under metadata key 9.
        ShadowMediaMetadataRetriever.addMetadata(ds, 9, ms);
        // The second MediaInfo argument is the preparation delay, set to zero so prepare completes
        // at once.
        ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(Integer.parseInt(ms), 0));
        // An empty answer means the file has no video stream, as with music, so no frames are
        // registered.
        if (Clips.probe(f.getPath(), "stream=codec_type", "v").isEmpty()) return;
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        // One gray 320x240 frame is registered every 100,000 µs up to the duration inclusive; a
        // 3024 ms clip gets 31 frames, at 0 to 3,000,000 µs.
        for (long us = 0; us <= Long.parseLong(ms) * 1000; us += 100_000) {
            ShadowMediaMetadataRetriever.addFrame(ds, us == 0 ? 1 : us, frame);
        }
    }

    /** The fonts as the home screen copies them, then the editor on the clip as the chooser starts it. */
    private EditorActivity open(File clip) throws Exception {
        // Copies a font into files/resources/fonts; the sticker test picks font row 0 and expects
        // its path to end with this file's name.
        File fonts = new File(app.getFilesDir(), "resources/fonts");
        fonts.mkdirs();
        try (InputStream in = app.getAssets().open("fonts/DejaVuSans-ExtraLight.ttf");
             OutputStream out = new FileOutputStream(new File(fonts, "DejaVuSans-ExtraLight.ttf"))) {
            in.transferTo(out);
        }
        // The "uri" extra carries a plain file path, the same value the chooser is checked to send
        // in the home-screen test.
        Intent intent = new Intent(app, EditorActivity.class).putExtra("uri", clip.getAbsolutePath());
        // setup() runs create, start and resume; visible() attaches the window so the views get
        // measured and laid out.
        editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().visible();
        EditorActivity a = editor.get();
        SimpleExoPlayer player = get(a, "mPlayer");
        // Returns only once ExoPlayer is ready. The 600 ms idle then runs the posted work and
        // ticks that follow loading.
        Clips.waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        idle(600);
        return a;
    }

    // ---- the user's hands ----

    @SuppressWarnings("unchecked")
    private static <T> T get(Object o, String name) throws Exception {
        // Walks up the superclass chain so that fields declared in a parent class, such as
        // BaseStickerView, are found. The NoSuchFieldException is rethrown only after Object
        // itself has been searched.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                if (c == Object.class) throw e;
            }
        }
    }

    private static long position(EditorActivity a) {
        // Wraps the checked reflection exception so the call can be used inside waitFor lambdas.
        try { return ((SimpleExoPlayer) get(a, "mPlayer")).getCurrentPosition(); } catch (Exception e) { throw new RuntimeException(e); }
    }

    private static void idle(long ms) {
        // The main looper is paused under Robolectric; this advances its clock by ms and runs
        // every task that falls due, including the editor's 10 ms ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and meta state are both 0. Each event is recycled after dispatch, so none is
        // reused.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Makes a single MOVE straight to the end point, then an UP at that same point.
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
        idle(10);
    }

    private static void draw(View v) {
        // Drawing runs onDraw, which is where the timelines place the rects that tests read
        // afterwards. The view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** The row of a list, laid out wide enough to show every row. */
    private static View row(RecyclerView rv, int i) {
        idle(10);
        // A fixed 3000x1500 layout makes the RecyclerView bind every row.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and
        // itemView would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 3000, 1500);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Drags the trim strip's handles from the clip's ends to startMs and endMs, then Done. */
    private static void trim(EditorActivity a, long startMs, long endMs) throws Exception {
        // Opens the trim strip; the view is drawn before each handle rect is read, so the rects
        // match its current state.
        a.binding.trimBg.performClick();
        idle(10);
        View t = a.binding.trimTimeline;
        // Assumes the strip spans 10,000 ms; on a 1000 px strip that is 0.1 px per ms, so startMs
        // 1000 moves the handle 100 px.
        float pxPerMs = t.getWidth() / 10000f;
        // The current trim end is read before any drag, so the end handle moves left by end -
        // endMs; with end 5000 and endMs 4000 that is 1000 ms.
        long end = a.mainMedia.getEndTrim();
        draw(t);
        Rect s = get(t, "rectTrimStart");
        // The offset is measured from where the start handle sits now. In the trim test the second
        // call's -1000 takes the start back from 2000 to 1000.
        drag(t, s.centerX(), s.centerY(), s.centerX() + startMs * pxPerMs, s.centerY());
        draw(t);
        Rect e = get(t, "rectTrimEnd");
        drag(t, e.centerX(), e.centerY(), e.centerX() - (end - endMs) * pxPerMs, e.centerY());
        // Done commits the handles; the trim test then finds the playhead at the new start.
        a.binding.trimDoneLayout.performClick();
        idle(10);
    }

    /**
     * DOWN and UP land 200 px apart with no MOVE between them. The 300 ms idle lets any scroll
     * this starts run to completion.
     */
    private static void swipeRight(View v) {
        idle(10);
        float y = v.getHeight() / 2f;
        touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, y);
        touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f + 200, y);
        idle(300);
    }

    /** Presses an effect button, holds it for holdMs of playback, lets go. */
    private static void holdEffect(EditorActivity a, int index, long holdMs) throws Exception {
        // The press lands at (5,5) in the button's own coordinates.
        View button = row(a.binding.effectRv, index);
        touch(button, MotionEvent.ACTION_DOWN, 5, 5);
        // The hold is measured in playback position rather than wall time; waitFor returns once
        // the player has moved holdMs past the press.
        long from = position(a);
        Clips.waitFor(() -> position(a) >= from + holdMs);
        touch(button, MotionEvent.ACTION_UP, 5, 5);
        idle(10);
    }

    /** A black 5 s clip in the app's files, known by path and content Uri. */
    private File blackClip() throws Exception {
        // A uniform black 320x240, 25 fps, 5 s H.264 clip. Because the clip is dark throughout,
        // any bright luma in the export can only come from an overlay.
        File black = new File(app.getFilesDir(), "clips/black.mp4");
        black.getParentFile().mkdirs();
        Clips.run("ffmpeg", "-nostdin", "-y", "-v", "error", "-f", "lavfi", "-i", "color=c=black:size=320x240:rate=25",
                "-t", "5", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", black.getPath());
        Clips.register(black.getPath());
        register(black);
        return black;
    }

    /** Taps Music; the picker answers with the cut. */
    private void pickMusic(EditorActivity a, File cut) {
        // Skips the real picker. It answers the editor's request with a content Uri as data and
        // the file path as "musicpath", the same shape the music-picker test receives.
        a.binding.musicBg.performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(content(cut)).putExtra("musicpath", cut.getAbsolutePath()));
    }

    /** Done, then the intent of the player that opens once the export is written. */
    private static Intent export(EditorActivity a) throws Exception {
        a.binding.doneMain.performClick();
        // A one-element array lets the polling lambda hand the started intent back out.
        Intent[] next = new Intent[1];
        // The player activity starts only after the export is written, so this polls until it
        // appears.
        Clips.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(GlitchArtVideoPhotoPlayerActivityAfterSave.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Fails with the whole tool output as the message when the pattern is absent; otherwise it
     * parses capture group 1.
     */
    private static double find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(text, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** Brightest luma of the frame at second t. */
    private static double yMax(String video, double t) throws Exception {
        // -ss placed before -i seeks the input to second t. The metadata filter prints YMAX to
        // stdout (file=-), which Clips.run returns for find to parse.
        return find(Clips.run("ffmpeg", "-nostdin", "-v", "error", "-ss", String.valueOf(t), "-i", video, "-frames:v", "1",
                "-vf", "signalstats,metadata=print:key=lavfi.signalstats.YMAX:file=-", "-f", "null", "-"), "YMAX=([0-9.]+)");
    }

    /** Loudest sample (dB) of the audio between seconds from and from + 0.3. */
    private static double maxVolume(String video, double from) throws Exception {
        // Measures a 0.3 s window starting at second from; volumedetect reports max_volume in dB
        // in its log.
        return find(Clips.run("ffmpeg", "-nostdin", "-ss", String.valueOf(from), "-t", "0.3", "-i", video,
                "-af", "volumedetect", "-f", "null", "-"), "max_volume: (-?[0-9.]+|-inf) dB");
    }

    // ---- J0 ----

    @Test
    public void homeCopiesMusicAndFontsAndTheChooserOpensTheEditorWithTheVideo() throws Exception {
        // The home-screen test needs no editor, so destroyEditor skips it.
        File clip = clip("in.mp4", 3, true);
        // Sets metadata key 17 to "yes" under the clip's file Uri, which is separate from the
        // content-Uri entries that clip() made.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(Uri.fromFile(clip).toString()), 17, "yes");
        // The single MediaStore row, in the Videos column order: path, display name, duration in
        // ms.
        video = new Object[]{clip.getAbsolutePath(), "in.mp4", 3000L};
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
        // Permissions are granted before the home screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AVEMainActivity1 home = Robolectric.buildActivity(AVEMainActivity1.class).setup().visible().get();
        // Drops anything started during setup, so the next started activity is the one the tap
        // launches.
        shadowOf(home).clearNextStartedActivities();

        home.findViewById(R.id.video_editor).performClick();
        assertTrue(new File(app.getFilesDir(), "resources/music/tone_low.mp3").isFile());
        assertTrue(new File(app.getFilesDir(), "resources/fonts/DejaVuSerif.ttf").isFile());
        Intent choose = shadowOf(home).getNextStartedActivity();
        assertEquals(ChooseVideo_For_Editor_Activity.class.getName(), choose.getComponent().getClassName());

        ChooseVideo_For_Editor_Activity chooser = Robolectric.buildActivity(ChooseVideo_For_Editor_Activity.class, choose).setup().visible().get();
        // Row 0 is the single clip the Videos provider returns.
        row(chooser.findViewById(R.id.videolist_rv), 0).performClick();
        Intent edit = shadowOf(chooser).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(clip.getAbsolutePath(), edit.getStringExtra("uri"));
    }

    // ---- J1, J4 ----

    @Test
    public void loadsPlaysAndTrimHandlesKeepThreeSecondsAndPlaybackStaysInTheRange() throws Exception {
        EditorActivity a = open(clip("in.mp4", 5, true));
        // The 5 s clip shows as 00:05.
        assertEquals("00:05", a.binding.endTime.getText().toString());
        assertEquals(5000, a.mainMedia.getFileDurationMs());

        // the start handle dragged past the end stops 3 s before it; the end handle then cannot close in
        trim(a, 4500, 2000);
        // The start is asked for 4500 but stops at 5000 - 3000 = 2000, keeping the three-second
        // minimum.
        assertEquals(2000, a.mainMedia.getStartTrim());
        assertEquals(5000, a.mainMedia.getEndTrim());
        trim(a, -1000, 4000);
        assertEquals(1000, a.mainMedia.getStartTrim());
        assertEquals(4000, a.mainMedia.getEndTrim());
        // The trimmed duration is 4000 - 1000 = 3000 ms.
        assertEquals("00:03", a.binding.trimmedDuration.getText().toString());
        assertEquals(1000, position(a));

        // Playback starts at 1000. Passing 3000 and then dropping below 2000 shows it reached the
        // trim end and jumped back; it then sits at the start, paused.
        a.binding.playPauseMain.performClick();
        Clips.waitFor(() -> position(a) > 3000);
        Clips.waitFor(() -> position(a) < 2000);
        assertEquals(1000, position(a), 100);
        assertFalse(((SimpleExoPlayer) get(a, "mPlayer")).getPlayWhenReady());
    }

    // ---- J2 ----

    @Test
    public void ratiosSetTheOutputAndPreviewSizeAndHighlightTheChosenOne() throws Exception {
        EditorActivity a = open(clip("in.mp4", 3, true));
        a.binding.ratioBg.performClick();
        RecyclerView rv = a.binding.ratioRecyclerview;
        int maxWidth = get(a, "maxWidth");
        // Expected output sizes in row order. Row 0 is chosen when the editor opens, so i = 0 is
        // checked without a click; rows 0 and 4 both give 960x720.
        int[][] sizes = {{960, 720}, {720, 720}, {1280, 720}, {720, 1280}, {960, 720}, {720, 960}, {720, 900}};
        for (int i = 0; i < sizes.length; i++) {
            if (i > 0) row(rv, i).findViewById(R.id.filter_image).performClick();
            assertEquals(sizes[i][0], (int) get(a, "twidth"));
            assertEquals(sizes[i][1], (int) get(a, "theight"));
            for (int j = 0; j < sizes.length; j++) {
                int color = ((TextView) row(rv, j).findViewById(R.id.filter_text)).getCurrentTextColor();
                // Only the chosen row's label is white; every other row uses #A5A5B3.
                assertEquals("row " + j + " after " + i, i == j ? Color.WHITE : Color.parseColor("#A5A5B3"), color);
            }
        }
        // Row 3 is 720x1280. The preview takes the full maxWidth as height and maxWidth * 9 / 16
        // as width; with maxWidth 1080, integer division gives 607.
        row(rv, 3).findViewById(R.id.filter_image).performClick();
        ViewGroup.LayoutParams p = a.binding.videoPreview.getLayoutParams();
        assertEquals(maxWidth * 9 / 16, p.width);
        assertEquals(maxWidth, p.height);
        // The sticker layer shares the same LayoutParams object as the preview, so it keeps the
        // same size.
        assertEquals(p, a.binding.newMainStickerView.getLayoutParams());
        // Row 2 is 1280x720, so the preview fills the width and is 9/16 as tall.
        row(rv, 2).findViewById(R.id.filter_image).performClick();
        p = a.binding.videoPreview.getLayoutParams();
        assertEquals(maxWidth, p.width);
        assertEquals(maxWidth * 9 / 16, p.height);
    }

    // ---- J3 ----

    @Test
    public void aFilterAppliesToTheClipAndHeldEffectsAreRecordedAndUndone() throws Exception {
        EditorActivity a = open(clip("in.mp4", 4, true));
        GlitchGpuFilter filter = get(a, "glitchGpuFilter");
        a.binding.filterBg.performClick();
        // Filter row 3 sets both the static filterType and the GPU filter's own field to 3.
        row(a.binding.filterRecyclerview, 3).performClick();
        assertEquals(3, EditorActivity.filterType);
        assertEquals(3, (int) get(filter, "filterType"));

        a.binding.vfxBg.performClick();
        holdEffect(a, 2, 600);                          // LINES, while paused: plays for the press only
        assertFalse(((SimpleExoPlayer) get(a, "mPlayer")).getPlayWhenReady());
        List<FilterUsed> used = get(a, "filterUsedList");
        // A single hold records a single FilterUsed.
        assertEquals(1, used.size());
        FilterUsed lines = used.get(0);
        // Effect row 2 is stored as filter type 3.
        assertEquals(3, lines.getFilterType());
        assertTrue(lines.getTimeEnd() - lines.getTimeStart() >= 600);

        // setFilterByTime picks the recorded type inside its span and returns to 0 after the span
        // ends.
        a.setFilterByTime(filter, (lines.getTimeStart() + lines.getTimeEnd()) / 2);
        assertEquals(3, (int) get(filter, "type"));
        a.setFilterByTime(filter, lines.getTimeEnd() + 100);
        assertEquals(0, (int) get(filter, "type"));

        // Undo removes the record and seeks back to its start; a second undo finds the list empty
        // and shows a toast.
        a.binding.effectUndo.performClick();
        assertTrue(used.isEmpty());
        assertEquals(lines.getTimeStart(), position(a));
        a.binding.effectUndo.performClick();
        assertEquals("undo list empty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flingsThatStopAtTheTrimStartLeaveEffectsRecordable() throws Exception {
        EditorActivity a = open(clip("in.mp4", 3, true));
        a.binding.vfxBg.performClick();
        // Swipes both timelines before the hold; the hold must still add a record afterwards.
        swipeRight(a.binding.effectTimeline);
        a.showMusicTimeline();
        swipeRight(a.binding.musicTimeline);
        holdEffect(a, 0, 300);
        assertEquals(1, ((List<?>) get(a, "filterUsedList")).size());
    }

    // ---- J5 ----

    @Test
    public void aTrimmedTrackComesBackAtThePlayheadWithItsVolumeAndDelete() throws Exception {
        // A 12 s, 440 Hz tone in the music folder, registered with the shadow player under its
        // file Uri.
        File tone = Clips.audio(new File(app.getFilesDir(), "resources/music"), "tone.mp3", 12, 440);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(tone)), new ShadowMediaPlayer.MediaInfo(12000, 0));
        EditorActivity a = open(clip("in.mp4", 5, true));
        // The trim keeps 1000 to 5000 ms, and the playhead is set to 1500 inside that range.
        trim(a, 1000, 5000);
        a.seekAll(1500);

        a.binding.musicVolume.performClick();
        // Volume without any track only shows a toast.
        assertEquals("Select/Add music first", ShadowToast.getTextOfLatestToast());
        a.binding.musicBg.performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(MusicSelectActivity.class.getName(), pick.getComponent().getClassName());

        // the picker: the track's range 5..10 s (the end thumb pulled down to the 5 s gap), then Add
        MusicSelectActivity m = Robolectric.buildActivity(MusicSelectActivity.class, pick).setup().visible().get();
        row(m.binding.musicListRv, 0).performClick();
        idle(10);
        View range = m.binding.rangeSeekbarTrimmer;
        // Drags the end thumb from the bar's right edge all the way to x = 0.
        drag(range, range.getWidth() - 1, range.getHeight() / 2f, 0, range.getHeight() / 2f);
        assertEquals("00:05", m.binding.selectedDuration.getText().toString());
        m.binding.addMusic.performClick();
        Clips.waitFor(m::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        Intent result = shadowOf(m).getResultIntent();
        String cut = result.getStringExtra("musicpath");
        // The file the picker writes really lasts 5 s, within 0.1 s.
        assertEquals(5.0, Double.parseDouble(Clips.probe(cut, "format=duration")), 0.1);

        // Registers the cut's content Uri as 5000 ms so the editor's player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, result.getData()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals(1, MusicList.musicFinal.size());
        MusicTime track = MusicList.musicFinal.get(0);
        // The track starts at the playhead, 1500, and ends 5000 ms later at 6500, past the 5000
        // trim end.
        assertEquals(1500, track.getStartTime(), 0);
        assertEquals(6500, track.getEndTime(), 0);
        assertEquals(View.VISIBLE, a.binding.musicOptions.getVisibility());

        // select it on the music timeline, set its volume, delete it
        idle(10);
        // Drawing places the track's marker rect; a tap at its centre selects the track.
        draw(a.binding.musicTimeline);
        Rect marker = track.getRect();
        touch(a.binding.musicTimeline, MotionEvent.ACTION_DOWN, marker.centerX(), marker.centerY());
        touch(a.binding.musicTimeline, MotionEvent.ACTION_UP, marker.centerX(), marker.centerY());
        assertEquals(track, EditorActivity.selectedmusicFinal);
        a.binding.musicVolume.performClick();
        assertEquals(View.VISIBLE, a.binding.musicVolumeOptions.getVisibility());
        SeekBar bar = a.binding.musicVolumeSeek;
        bar.setProgress(40);
        // The listener is called with fromUser true, as a real drag would call it.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 40, true);
        assertEquals(40, track.getVolume());
        assertEquals("40 %", a.binding.musicVolumeTextview.getText().toString());
        SeekBar video = a.binding.videoVolumeSeek;
        video.setProgress(30);
        shadowOf(video).getOnSeekBarChangeListener().onProgressChanged(video, 30, true);
        // Video volume 30 maps to a player volume of 0.3.
        assertEquals(0.3f, ((SimpleExoPlayer) get(a, "mPlayer")).getVolume(), 0.001);
        a.binding.musicDelete.performClick();
        assertTrue(MusicList.musicFinal.isEmpty());
    }

    // ---- J6 ----

    @Test
    public void stickersAndTextGetFourSecondsFromThePlayheadAndMoveResizeAndDelete() throws Exception {
        EditorActivity a = open(clip("in.mp4", 5, true));
        // Stickers take their start time from the playhead, here 500.
        a.seekAll(500);
        a.binding.stickerBg.performClick();
        assertEquals(View.VISIBLE, a.binding.stickeLists.getVisibility());
        row(a.binding.categoryStickerRv, 1).findViewById(R.id.iv_img).performClick();
        row(a.binding.stcikerListRv, 0).performClick();
        StickerViewNew sticker = (StickerViewNew) StickerFinal.mViewsFinalList.get(0);
        assertEquals(a.binding.newMainStickerView, sticker.getParent());
        // The sticker spans four seconds, 500 to 4500.
        assertEquals(500, sticker.getmStartDuration());
        assertEquals(4500, sticker.getmEndDuration());

        idle(10);
        // A private BaseStickerView method; its indices 0–1 and 4–5 are used as opposite corners,
        // so their midpoint is the centre.
        Method corners = BaseStickerView.class.getDeclaredMethod("corners");
        corners.setAccessible(true);
        float[] c = (float[]) corners.invoke(sticker);
        float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
        drag(sticker, cx, cy, cx + 30, cy + 20);                         // move
        float[] moved = (float[]) corners.invoke(sticker);
        assertEquals(c[0] + 30, moved[0], 0.5);
        // Dragging the corner at indices 4–5 outward has to widen the span from index 0 to index
        // 2.
        drag(sticker, moved[4], moved[5], moved[4] + 40, moved[5] + 40);  // resize from its corner
        float[] bigger = (float[]) corners.invoke(sticker);
        assertTrue(bigger[2] - bigger[0] > moved[2] - moved[0]);

        // From 4500, four seconds would run to 8500, past the 5000 clip end.
        a.seekAll(4500);
        a.binding.addTextSticker.performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_bubble_input)).setText("Hello");
        input.findViewById(R.id.iv_action_done).performClick();
        BubbleTextView bubble = (BubbleTextView) StickerFinal.mViewsFinalList.get(1);
        assertEquals("Hello", bubble.getText());
        assertEquals(4000, bubble.getmStartDuration());                  // clamped: 1 s before the end
        assertEquals(5000, bubble.getmEndDuration());
        assertEquals(View.VISIBLE, a.binding.textFontOptions.getVisibility());
        // Font row 0 is the font that open() copied in.
        row(a.binding.fontStyleRv, 0).performClick();
        assertTrue(bubble.getFontPath().endsWith("DejaVuSans-ExtraLight.ttf"));
        a.binding.textColorOption.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(Color.BLACK, ((android.graphics.Paint) get(bubble, "textPaint")).getColor());

        // the sticker timeline shows both; the sticker's delete handle removes it
        assertEquals(View.VISIBLE, a.binding.stickerOptions.getVisibility());
        // A tap on the centre selects the sticker; a press on the corner at indices 0–1 then
        // deletes it.
        touch(sticker, MotionEvent.ACTION_DOWN, (bigger[0] + bigger[4]) / 2, (bigger[1] + bigger[5]) / 2);
        touch(sticker, MotionEvent.ACTION_UP, (bigger[0] + bigger[4]) / 2, (bigger[1] + bigger[5]) / 2);
        touch(sticker, MotionEvent.ACTION_DOWN, bigger[0], bigger[1]);
        assertEquals(1, StickerFinal.mViewsFinalList.size());
        // The sticker leaves both the final list and its parent view.
        assertEquals(-1, a.binding.newMainStickerView.indexOfChild(sticker));
    }

    // ---- J7 ----

    @Test
    public void exportWritesTheRatioTrimStickerAndMusicAndOpensThePlayer() throws Exception {
        File black = blackClip();
        // A 2 s tone; the folder name is used exactly as the editor expects it.
        File tone = Clips.audio(new File(app.getFilesDir(), "musicReources"), "cut.mp3", 2, 440);
        // Every data source, whatever it is, reports 2000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));

        EditorActivity a = open(black);
        // Trimming to 1000–4000 gives a 3 s output, and ratio row 2 gives 1280x720.
        trim(a, 1000, 4000);
        a.binding.ratioBg.performClick();
        row(a.binding.ratioRecyclerview, 2).findViewById(R.id.filter_image).performClick();
        // The sticker and the music both start at 2000, which is 1 s into the trimmed output.
        a.seekAll(2000);
        a.binding.stickerBg.performClick();
        row(a.binding.stcikerListRv, 0).performClick();
        pickMusic(a, tone);

        Intent next = export(a);
        String out = next.getStringExtra("videourl");
        assertEquals(new StorageUtils(app).getPackageStorageDir(app.getString(R.string.edit_video_sub_dir)),
                new File(out).getParentFile());
        assertEquals("1280\n720", Clips.probe(out, "stream=width,height", "v"));
        assertEquals(3.0, Double.parseDouble(Clips.probe(out, "format=duration")), 0.15);
        // the sticker (from 2 s, i.e. 1 s into the trimmed video) and the music (from the same point)
        assertTrue(yMax(out, 0.5) < 40);
        assertTrue(yMax(out, 1.5) > 60);
        assertTrue(maxVolume(out, 0.3) < -60);
        assertTrue(maxVolume(out, 1.5) > -30);

        // the player after the save plays it
        GlitchArtVideoPhotoPlayerActivityAfterSave player =
                Robolectric.buildActivity(GlitchArtVideoPhotoPlayerActivityAfterSave.class, next).setup().visible().get();
        VideoView vv = player.findViewById(R.id.videoView);
        // No media is decoded here, so the duration is set and onPrepared is called by hand; the
        // label then reads 00:03.
        shadowOf(vv).setDuration(3000);
        shadowOf(vv).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        assertEquals("00:03", ((TextView) player.findViewById(R.id.maxDuration)).getText().toString());
        player.findViewById(R.id.play_pause_prev).performClick();
        assertTrue(vv.isPlaying());
    }

    /** Music added at 0 s, then the trim start moved to 1.5 s: the output starts 1.5 s into the music, as the preview plays it. */
    @Test
    public void musicFromBeforeTheTrimStartPlaysFromTheOutputsStart() throws Exception {
        File black = blackClip();
        // silent for its first 1.5 s, then a tone
        File tone = new File(app.getFilesDir(), "musicReources/late.mp3");
        tone.getParentFile().mkdirs();
        // A 4 s, 440 Hz sine whose volume is zero while t < 1.5.
        Clips.run("ffmpeg", "-nostdin", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=4",
                "-af", "volume=enable='lt(t,1.5)':volume=0", tone.getPath());
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));

        EditorActivity a = open(black);
        // The music is added at playhead 0, and only then is the trim start moved to 1.5 s.
        pickMusic(a, tone);
        trim(a, 1500, 5000);
        String out = export(a).getStringExtra("videourl");
        // The output lasts 5 - 1.5 = 3.5 s.
        assertEquals(3.5, Double.parseDouble(Clips.probe(out, "format=duration")), 0.15);
        // The output is already loud at 0.1 s, so the music begins 1.5 s into the track.
        assertTrue(maxVolume(out, 0.1) > -30);
    }
}
