package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arthenica.ffmpegkit.ExecuteCallback;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.LogCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.arthenica.ffmpegkit.Session;
import com.arthenica.ffmpegkit.Statistics;
import com.arthenica.ffmpegkit.StatisticsCallback;
import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.Rotation;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.alravan.pitha.R;
import com.alravan.pitha.databinding.ActivityEditorBinding;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view.BubbleInputDialog;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view.BubbleTextView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view.StickerViewNew;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters.FilterAdpter;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters.FonstyleAdapter;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters.GlitchEffectsAdaptr;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters.RatioAdapter;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters.StickerCategoryAdapter;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.adapters.StickerImgAdapter;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.AspectRatio;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.FilterUsed;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.Media;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.CurveGlitch;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.CurveGlitch2;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.FilterTypes;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.FilterTypesName;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.GlitchGpuFilter;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.LineGlitch;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.LineMoveGlitch;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.SquareGlitch;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.SquareGlitch2;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Music.MusicList;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Music.MusicTime;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Sticker.StickerFinal;
import com.alravan.pitha.StorageUtils;
import com.alravan.pitha.util.Utils;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.DefaultTimeline.DefaultTimelineViewCallbackImplementation;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.DefaultTimeline.Default_TimelineView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.DefaultTimeline.Default_TimelineViewCallback;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.EffectTimeline.EffectTimelineViewCallbackImplementation;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.EffectTimeline.Effect_TimelineView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.EffectTimeline.Effect_TimelineViewCallback;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.MusicTimeline.MusicTimelineViewCallbackImplementation;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.MusicTimeline.Music_TimelineView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.MusicTimeline.Music_TimelineViewCallback;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.StickerTimeline.StickerTimelineViewCallbackImplementation;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.StickerTimeline.Sticker_TimelineView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.StickerTimeline.Sticker_TimelineViewCallback;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.TrimTimeline.TrimTimelineViewCallbackImplementation;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.TrimTimeline.Trim_TimelineView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.TrimTimeline.Trim_TimelineViewCallback;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.playerview.GPUPlayerView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.uicode.FilterButtonCallback;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.RatioButtonCallback;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.uicode.VfxButtonCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements VfxButtonCallback, so the glitch effect buttons call startAddEffect when pressed,
 * endAddEffect when released and undoEffects for the undo button. These three calls are the only
 * way entries get into and out of filterUsedList.
 */
public class EditorActivity extends AppCompatActivity implements VfxButtonCallback {

    /**
     * Request code used when MusicSelectActivity is started, both from the music button and from
     * the add-music button, and matched in onActivityResult before a track is added.
     */
    public static int MUSIC_SELECT = 225;
    /**
     * The sticker or text bubble currently in edit mode, or null when nothing is selected. It is
     * static and is always cast to either StickerViewNew or BubbleTextView, so only those two view
     * types may be stored here.
     */
    public static View mCurrentView;
    /**
     * Id of the colour filter chosen in the filter list. It is applied to the preview filter at
     * once and copied into the export filter in saveVideo.
     */
    public static int filterType;
    /**
     * These views live inside exportDialog and are looked up from it in onCreate, so they are
     * usable only after that dialog is built.
     */
    TextView progressText, progressPercentText, cancelButton, exitButton;
    SeekBar progressSeekBar;
    Dialog exportDialog,exitDialog;
    ActivityEditorBinding binding;
    /**
     * The Media for the edited video. After onCreate it is the same object as mediaList.get(0), so
     * trim reads through either name agree.
     */
    Media mainMedia;
    private int widthSrc;
    /**
     * The effect being recorded while a button is held. Its end time follows the playhead on every
     * tick. On release its type is reset to 0 and both times to -1. The effect timeline holds the
     * same object.
     */
    private FilterUsed filterUsedTemp;
    /**
     * Recorded effects in press order. setFilterByTime scans the list from the end, so when two
     * windows overlap the later recording wins.
     */
    private List<FilterUsed> filterUsedList;
    private String TAG = "EditorActivity";
    /**
     * First frame of the video. It supplies the source width and height and the timeline icon, and
     * is recycled at the end of onCreate.
     */
    Bitmap frameBitmap;
    private int heightSrc;
    private GlitchGpuFilter glitchGpuFilter;
    private SimpleExoPlayer mPlayer;
    Context context;
    private boolean isExit;

    //Callbacks
    DefaultTimelineViewCallbackImplementation defaultTimelineCallback;
    EffectTimelineViewCallbackImplementation effectTimelineCallback;
    TrimTimelineViewCallbackImplementation trimTimelineCallback;
    MusicTimelineViewCallbackImplementation musicTimelineCallback;
    StickerTimelineViewCallbackImplementation stickerTimelineCallback;
    /**
     * Full source duration in ms, taken from the file's metadata. It is the initial trim end and
     * the length every timeline is given.
     */
    long videoDuration;
    /**
     * Created only after composition to read the width and height of the composed file. The FFmpeg
     * scale filters use those values.
     */
    MediaPlayer previewPlayer;

    /**
     * Set to 0 once the initial original-ratio layout has run in onCreate.
     */
    public static int ratio_selected = 1;
    public static AspectRatio.RatioChoice selectedRatio = AspectRatio.RatioChoice.r_1_1;
    //Handler
    private Handler mHandler;
    /**
     * The runnable the executor fires. Its what value decides whether ticks drive playback (1) or
     * the export progress display (3).
     */
    private UpdateTask updateTask;
    /**
     * A single-thread scheduler. A non-null value means ticks are already running, and startThread
     * will not start a second one.
     */
    private ScheduledExecutorService mUpdater;
    Uri videoUri;
    private String videoPath;
    /**
     * First holds the path of the composed MP4. Once the FFmpeg stage starts it holds the final
     * output path, which is passed to the next screen.
     */
    private String fileSavePath;
    Mp4Composer composer;
    /**
     * Path of the composed intermediate file. It is deleted after FFmpeg succeeds.
     */
    private String fileToDeletePath;
    /**
     * scaleX and scaleY come from calculateScale and are passed to both the preview and export
     * filters.
     */
    private float scaleX;
    private float scaleY;
    /**
     * Measured size of wholeLayout. Both are 0 until the delayed runnable at the end of onCreate
     * measures the layout.
     */
    private int maxWidth, maxHeight;
    /**
     * Track targeted by the music volume slider and the delete button. It is static and null when
     * no track is selected.
     */
    public static MusicTime selectedmusicFinal = null;
    /**
     * Indexes into MusicList.musicFinal that the handler has already started during the current
     * play. This stops a track from being restarted on every 10 ms tick. pauseAll empties the
     * list.
     */
    public ArrayList<Integer> musicPlayingIds = new ArrayList<>();
    /**
     * Output width divided by height. It drives the preview size in setVideoPreviewSize.
     */
    private double outRatio;
    /**
     * Output size for export. Both values are rounded up to even numbers in saveVideo before
     * encoding.
     */
    private int twidth = 720;
    private int theight = 720;
    private BubbleTextView mCurrentEditTextView;
    private BubbleInputDialog mBubbleInputDialog;
    /**
     * Static flags set while a timeline is being scrolled. While effectTimelineScrolling is true,
     * presses and releases of effect buttons are ignored.
     */
    public static boolean effectTimelineScrolling = false, musicTimelineScrolling = false,
            stickerTimelineScrolling = false, trimmerTimelineScrolling = false;
    /**
     * Time window in source ms of the most recently added sticker or bubble, computed by the same
     * rule in addBubble and addStickerView.
     */
    public int stickerStartTimeValue = 0;
    public int stickerEndTimeValue = 0;

    boolean isMute = false;

    /**
     * Absolute paths of the font files found in the app's fonts directory. The font style adapter
     * is built from them.
     */
    ArrayList<String> downloadedFonts;
    FonstyleAdapter fontStyleAdapter;
    StickerCategoryAdapter stickerCategoryAdapter;
    StickerImgAdapter stickerImgAdapter;
    List<Media> mediaList = new ArrayList<>();
    /**
     * Gate for the export capture loop. It is cleared while one sticker is being rendered and set
     * again by storeImage, so at most one capture starts per loop pass.
     */
    boolean isImageStored = true;
    /**
     * Number of sticker PNGs written so far. It is also the index of the next sticker to capture,
     * and the loop hands over to saveVideo when it reaches the sticker count.
     */
    int storedImageCount = 0;

    /**
     * One file-name list per sticker category. Index i matches categoryNames and categoryIcons at
     * index i, because the category adapter receives all three lists as parallel lists.
     */
    ArrayList<ArrayList<String>> imageFilesList = new ArrayList<ArrayList<String>>();
    ArrayList<Integer> categoryIcons = new ArrayList<Integer>();
    ArrayList<String> categoryNames = new ArrayList<String>();
    ArrayList<String> imageFilesFirst = new ArrayList<String>();
    ArrayList<String> imageFilesSecond = new ArrayList<String>();
    ArrayList<String> imageFilesThird = new ArrayList<String>();
    ArrayList<String> imageFilesFourth = new ArrayList<String>();
    ArrayList<String> imageFilesFifth = new ArrayList<String>();
    ArrayList<String> imageFilesSixth = new ArrayList<String>();
    ArrayList<String> imageFilesSeventh = new ArrayList<String>();
    ArrayList<String> imageFilesEighth = new ArrayList<String>();
    ArrayList<String> imageFilesSubset = new ArrayList<String>();

    /**
     * Index of the FFmpeg input whose audio becomes the video's soundtrack. 0 is the composed
     * file; 1 is a silent lavfi source added when the source has no audio. Sticker and music input
     * numbers are counted on from this value.
     */
    int audioInputIndex = 0;
    /**
     * Builds an output name from the current time down to milliseconds, giving 17 digits followed
     * by ".mp4". Two calls in the same millisecond return the same name.
     */
    public static String generateFileName() {

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return format.format(new Date()) + ".mp4";
    }

    /**
     * Fills the category data for the sticker picker. Each list is cleared first, so a repeated
     * call does not duplicate entries. The three lists must stay in the same order, because the
     * category adapter matches them by index.
     */
    private void initStickers() {
        categoryNames.clear();
        categoryNames.add("bussiness_brand");
        categoryNames.add("celeb");
        categoryNames.add("emoji");
        categoryNames.add("entertainment");
        categoryNames.add("multimedia");
        categoryNames.add("punjabi_turbuns");
        categoryNames.add("social");
        categoryNames.add("text");
        categoryNames.add("travel");

        imageFilesFirst.clear();
        imageFilesFirst.add("1.png");
        imageFilesFirst.add("2.png");
        imageFilesFirst.add("3.png");
        imageFilesFirst.add("4.png");
        imageFilesFirst.add("5.png");
        imageFilesFirst.add("6.png");
        imageFilesFirst.add("7.png");
        imageFilesFirst.add("8.png");
        imageFilesFirst.add("9.png");
        imageFilesFirst.add("10.png");
        imageFilesFirst.add("11.png");
        imageFilesFirst.add("12.png");
        imageFilesFirst.add("13.png");
        imageFilesFirst.add("14.png");
        imageFilesFirst.add("15.png");
        imageFilesFirst.add("16.png");
        imageFilesFirst.add("17.png");
        imageFilesFirst.add("18.png");
        imageFilesFirst.add("19.png");
        imageFilesFirst.add("20.png");
        imageFilesFirst.add("21.png");
        imageFilesFirst.add("22.png");
        imageFilesFirst.add("23.png");
        imageFilesFirst.add("24.png");
        imageFilesFirst.add("25.png");

        imageFilesSecond.clear();
        imageFilesSecond.add("1.png");
        imageFilesSecond.add("2.png");
        imageFilesSecond.add("3.png");
        imageFilesSecond.add("4.png");
        imageFilesSecond.add("5.png");
        imageFilesSecond.add("6.png");
        imageFilesSecond.add("7.png");
        imageFilesSecond.add("8.png");
        imageFilesSecond.add("9.png");
        imageFilesSecond.add("10.png");
        imageFilesSecond.add("11.png");
        imageFilesSecond.add("12.png");
        imageFilesSecond.add("13.png");
        imageFilesSecond.add("14.png");
        imageFilesSecond.add("15.png");
        imageFilesSecond.add("16.png");
        imageFilesSecond.add("17.png");
        imageFilesSecond.add("18.png");
        imageFilesSecond.add("19.png");
        imageFilesSecond.add("20.png");
        imageFilesSecond.add("21.png");
        imageFilesSecond.add("22.png");
        imageFilesSecond.add("23.png");
        imageFilesSecond.add("24.png");
        imageFilesSecond.add("25.png");

        imageFilesThird.clear();
        imageFilesThird.add("1.png");
        imageFilesThird.add("2.png");
        imageFilesThird.add("3.png");
        imageFilesThird.add("4.png");
        imageFilesThird.add("5.png");
        imageFilesThird.add("6.png");
        imageFilesThird.add("7.png");
        imageFilesThird.add("8.png");
        imageFilesThird.add("9.png");
        imageFilesThird.add("10.png");
        imageFilesThird.add("11.png");
        imageFilesThird.add("12.png");
        imageFilesThird.add("13.png");
        imageFilesThird.add("14.png");
        imageFilesThird.add("15.png");
        imageFilesThird.add("16.png");
        imageFilesThird.add("17.png");
        imageFilesThird.add("18.png");
        imageFilesThird.add("19.png");
        imageFilesThird.add("20.png");
        imageFilesThird.add("21.png");
        imageFilesThird.add("22.png");
        imageFilesThird.add("23.png");
        imageFilesThird.add("24.png");
        imageFilesThird.add("25.png");

        imageFilesFourth.clear();
        imageFilesFourth.add("1.png");
        imageFilesFourth.add("2.png");
        imageFilesFourth.add("3.png");
        imageFilesFourth.add("4.png");
        imageFilesFourth.add("5.png");
        imageFilesFourth.add("6.png");
        imageFilesFourth.add("7.png");
        imageFilesFourth.add("8.png");
        imageFilesFourth.add("9.png");
        imageFilesFourth.add("10.png");
        imageFilesFourth.add("11.png");
        imageFilesFourth.add("12.png");
        imageFilesFourth.add("13.png");
        imageFilesFourth.add("14.png");
        imageFilesFourth.add("15.png");
        imageFilesFourth.add("16.png");
        imageFilesFourth.add("17.png");
        imageFilesFourth.add("18.png");
        imageFilesFourth.add("19.png");
        imageFilesFourth.add("20.png");
        imageFilesFourth.add("21.png");
        imageFilesFourth.add("22.png");
        imageFilesFourth.add("23.png");
        imageFilesFourth.add("24.png");
        imageFilesFourth.add("25.png");

        imageFilesSixth.clear();
        imageFilesSixth.add("1.png");
        imageFilesSixth.add("2.png");
        imageFilesSixth.add("3.png");
        imageFilesSixth.add("4.png");
        imageFilesSixth.add("5.png");
        imageFilesSixth.add("6.png");
        imageFilesSixth.add("7.png");
        imageFilesSixth.add("8.png");
        imageFilesSixth.add("9.png");
        imageFilesSixth.add("10.png");
        imageFilesSixth.add("11.png");
        imageFilesSixth.add("12.png");
        imageFilesSixth.add("13.png");
        imageFilesSixth.add("14.png");
        imageFilesSixth.add("15.png");
        imageFilesSixth.add("16.png");
        imageFilesSixth.add("17.png");
        imageFilesSixth.add("18.png");
        imageFilesSixth.add("19.png");
        imageFilesSixth.add("20.png");
        imageFilesSixth.add("21.png");
        imageFilesSixth.add("22.png");
        imageFilesSixth.add("23.png");
        imageFilesSixth.add("24.png");
        imageFilesSixth.add("25.png");

        imageFilesSeventh.clear();
        imageFilesSeventh.add("1.png");
        imageFilesSeventh.add("2.png");
        imageFilesSeventh.add("3.png");
        imageFilesSeventh.add("4.png");
        imageFilesSeventh.add("5.png");
        imageFilesSeventh.add("6.png");
        imageFilesSeventh.add("7.png");
        imageFilesSeventh.add("8.png");
        imageFilesSeventh.add("9.png");
        imageFilesSeventh.add("10.png");
        imageFilesSeventh.add("11.png");
        imageFilesSeventh.add("12.png");
        imageFilesSeventh.add("13.png");
        imageFilesSeventh.add("14.png");
        imageFilesSeventh.add("15.png");
        imageFilesSeventh.add("16.png");
        imageFilesSeventh.add("17.png");
        imageFilesSeventh.add("18.png");
        imageFilesSeventh.add("19.png");
        imageFilesSeventh.add("20.png");
        imageFilesSeventh.add("21.png");
        imageFilesSeventh.add("22.png");
        imageFilesSeventh.add("23.png");
        imageFilesSeventh.add("24.png");
        imageFilesSeventh.add("25.png");

        imageFilesEighth.clear();
        imageFilesEighth.add("1.png");
        imageFilesEighth.add("2.png");
        imageFilesEighth.add("3.png");
        imageFilesEighth.add("4.png");
        imageFilesEighth.add("5.png");
        imageFilesEighth.add("6.png");
        imageFilesEighth.add("7.png");
        imageFilesEighth.add("8.png");
        imageFilesEighth.add("9.png");
        imageFilesEighth.add("10.png");
        imageFilesEighth.add("11.png");
        imageFilesEighth.add("12.png");
        imageFilesEighth.add("13.png");
        imageFilesEighth.add("14.png");
        imageFilesEighth.add("15.png");
        imageFilesEighth.add("16.png");
        imageFilesEighth.add("17.png");
        imageFilesEighth.add("18.png");
        imageFilesEighth.add("19.png");
        imageFilesEighth.add("20.png");
        imageFilesEighth.add("21.png");
        imageFilesEighth.add("22.png");
        imageFilesEighth.add("23.png");
        imageFilesEighth.add("24.png");
        imageFilesEighth.add("25.png");

        // A shorter list of file names. imageFilesList places it at index 3, so the fourth
        // category shows only these eleven images.
        imageFilesSubset.clear();
        imageFilesSubset.add("3.png");
        imageFilesSubset.add("4.png");
        imageFilesSubset.add("14.png");
        imageFilesSubset.add("15.png");
        imageFilesSubset.add("19.png");
        imageFilesSubset.add("20.png");
        imageFilesSubset.add("21.png");
        imageFilesSubset.add("22.png");
        imageFilesSubset.add("23.png");
        imageFilesSubset.add("24.png");
        imageFilesSubset.add("25.png");


        categoryIcons.clear();
        categoryIcons.add(R.drawable.ic_bussniess_icon);
        categoryIcons.add(R.drawable.ic_celeb_icon);
        categoryIcons.add(R.drawable.ic_emoji_icon);
        categoryIcons.add(R.drawable.ic_entertainment_icon);
        categoryIcons.add(R.drawable.ic_multimedia_icon);
        categoryIcons.add(R.drawable.ic_punjabsticker_icon);
        categoryIcons.add(R.drawable.ic_social_icon);
        categoryIcons.add(R.drawable.ic_text_icon);
        categoryIcons.add(R.drawable.ic_travel_icon);

        // The order here sets which file list each category index opens; imageFilesSubset sits at
        // index 3.
        imageFilesList.clear();
        imageFilesList.add(imageFilesFirst);
        imageFilesList.add(imageFilesSecond);
        imageFilesList.add(imageFilesThird);
        imageFilesList.add(imageFilesSubset);
        imageFilesList.add(imageFilesFourth);
        imageFilesList.add(imageFilesFifth);
        imageFilesList.add(imageFilesSixth);
        imageFilesList.add(imageFilesSeventh);
        imageFilesList.add(imageFilesEighth);

    }

    /**
     * Takes edit mode away from whatever view was selected and from the previous text bubble, then
     * gives it to this bubble. Both mCurrentView and mCurrentEditTextView point at the bubble
     * afterwards, so the font and colour actions find it.
     */
    private void setCurrentEdit(BubbleTextView editTextView) {
        if (mCurrentView != null) {
            if (mCurrentView instanceof StickerViewNew)
                ((StickerViewNew) mCurrentView).setInEdit(false);
            else
                ((BubbleTextView) mCurrentView).setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        // mCurrentEditTextView must be set before setInEdit(true) is called on it below, because
        // the call goes through the field.
        mCurrentEditTextView = editTextView;
        mCurrentView = editTextView;
        mCurrentEditTextView.setInEdit(true);
    }

    /**
     * Same hand-over for an image sticker. Only mCurrentView changes; mCurrentEditTextView keeps
     * its old bubble, which has just been taken out of edit mode.
     */
    private void setCurrentEdit(StickerViewNew editTextView) {
        if (mCurrentView != null) {
            if (mCurrentView instanceof StickerViewNew)
                ((StickerViewNew) mCurrentView).setInEdit(false);
            else
                ((BubbleTextView) mCurrentView).setInEdit(false);
        }
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentView = editTextView;
        editTextView.setInEdit(true);
    }

    /**
     * Gives the preview and the sticker overlay one shared size, so sticker positions on screen
     * line up with the video. The longer side is fixed to maxWidth.
     */
    private void setVideoPreviewSize(Integer maxWidth, int maxHeight) {

        GPUPlayerView gpuPlayerView = findViewById(R.id.videoPreview);

        ViewGroup.LayoutParams params = gpuPlayerView.getLayoutParams();


        // Portrait output keeps its height at maxWidth and narrows the width. For example, 9:16
        // (ratio 0.5625) with maxWidth 1080 gives 607×1080, while 16:9 in the other branch gives
        // 1080×607.
        if (twidth < theight) {
            params.width = (int) (outRatio * maxWidth);
            params.height = maxWidth;
        } else {
            params.height = (int) (maxWidth / outRatio);
            params.width = maxWidth;
        }
        gpuPlayerView.setLayoutParams(params);
        // The overlay gets the same params object as the preview, so both views always share one
        // size.
        binding.newMainStickerView.setLayoutParams(params);

    }

    /**
     * Starts the 10 ms tick. The task only posts a message to mHandler, so all UI work stays on
     * the main thread. An existing executor is left running and no second one is made. The
     * UpdateTask is created once and reused.
     */
    private void startThread() {
        if (mUpdater != null) {
            Log.e(getClass().getSimpleName(), "Another executor is still active");
            return;
        }
        mUpdater = Executors.newSingleThreadScheduledExecutor();
        if (updateTask == null) {
            updateTask = new UpdateTask(1);
        }
        // The first tick comes 10 ms after scheduling, then one every 10 ms at a fixed rate.
        mUpdater.scheduleAtFixedRate(updateTask, 10, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * Writes one sticker capture as a PNG. The quality argument has no effect for the lossless PNG
     * format. A successful write sets isImageStored and increments storedImageCount, and the next
     * pass of the capture loop in the done button's handler reads both.
     */
    private void storeImage(Bitmap image, File pictureFile) {

        if (pictureFile == null) {
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            // Re-opening the gate and counting the file lets the capture loop move to the next
            // sticker.
            isImageStored = true;
            storedImageCount = storedImageCount + 1;

        } catch (IOException e) {
            Log.e("TAG", "storeImage: " + e);
        }

    }

    /**
     * Turns the output time reported by FFmpeg statistics into the percentage shown in the export
     * dialog.
     */
    public int Get_Percentages(int time) {

        // The division is done in float so that a short position is not truncated to 0. For
        // example, 3000 of a 12000 ms trimmed span gives 25. Values at or above it are clamped
        // to 100.
        int percent = (int) ((float) time / (int) (mediaList.get(0).getEndTrim() - mediaList.get(0).getStartTrim()) * 100);


        // Values above 100 can occur when FFmpeg reports slightly more time than the trimmed span.
        if (percent >= 100) {
            percent = 100;
        }

        return percent;

    }

    /**
     * Nearly all setup runs only when the intent has extras. The "uri" extra holds a file path,
     * not a URI. Order matters here: the player exists before the timeline callbacks capture it,
     * the handler exists before the ticks start, and the preview is sized only after a 500 ms
     * delay that lets the layout be measured.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = ActivityEditorBinding.inflate(getLayoutInflater());
        getWindow().setStatusBarColor(Color.BLACK);

        setContentView(binding.getRoot());

        exportDialog = new Dialog(this);
        exportDialog.setContentView(R.layout.export_layout);
        // The dialog cannot be cancelled, so it stays up until the export ends or onSaveFailed
        // dismisses it.
        exportDialog.setCancelable(false);
        progressText = exportDialog.findViewById(R.id.progress_txt);
        progressSeekBar = exportDialog.findViewById(R.id.progress_seekbar);
        progressPercentText = exportDialog.findViewById(R.id.progress_percent);
        Bundle extras = getIntent().getExtras();

        // The sticker and music lists are static and outlive the activity, so they are emptied
        // here to drop items left from an earlier editing session.
        StickerFinal.mViewsFinalList.clear();
        MusicList.musicFinal.clear();
        if (extras != null) {
            filterUsedList = new ArrayList<>();

            videoPath = extras.getString("uri");

            // A source without an audio track gets video volume 0. saveVideo also adds a silent
            // audio input for this case, so the FFmpeg volume filter still has an input.
            if (!isVideoHaveAudioTrack(videoPath)) {
                setVideoisMute();

            }

            exitDialog = new Dialog(this);
            exitDialog.setContentView(R.layout.exit_dailog);
            cancelButton = exitDialog.findViewById(R.id.cancel_btn);
            exitButton = exitDialog.findViewById(R.id.exit_btn);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
            // isExit makes onBackPressed call the normal back handling instead of showing this
            // dialog again. The player is released first so it stops before the activity goes
            // away.
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isExit=true;
                    releasePlayer();
                    onBackPressed();
                }
            });
            //Bubble Text Dailog

            mBubbleInputDialog = new BubbleInputDialog(this);
            // The dialog reports the view being edited when it was opened for an existing bubble
            // through setBubbleTextView on double click. It reports null when opened for new text,
            // and then a new bubble is created.
            mBubbleInputDialog.setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {
                @Override
                public void onComplete(View view, String inputText) {

                    if (view != null) {

                        BubbleTextView bubble = (BubbleTextView) view;
                        bubble.setText(inputText);

                    } else {
                        addBubble(inputText);
                    }
                }
            });


            // Fonts are listed from the app's files directory. A missing directory yields an empty
            // list, not an error.
            downloadedFonts = findItemFromDownloaded();

            //Font Style
            binding.fontStyleRv.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false));
            fontStyleAdapter = new FonstyleAdapter(getApplicationContext(), downloadedFonts);
            binding.fontStyleRv.setAdapter(fontStyleAdapter);

            //Sticker Setup
            initStickers();
            //Sticker View setup
            stickerCategoryAdapter = new StickerCategoryAdapter(this, categoryIcons, categoryNames, imageFilesList, binding.stcikerListRv);
            // The image grid starts with category 0's files. The category adapter receives the
            // grid's RecyclerView, which it can use to show another category.
            stickerImgAdapter = new StickerImgAdapter(imageFilesList.get(0));
            binding.categoryStickerRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.categoryStickerRv.setAdapter(stickerCategoryAdapter);

            binding.stcikerListRv.setLayoutManager(new GridLayoutManager(this, 4));
            binding.stcikerListRv.setAdapter(stickerImgAdapter);
            // A clicked sticker path is an asset path. addNewImageSticker decodes it and places it
            // on the overlay.
            stickerImgAdapter.setOnImageStickeClickListner(new StickerImgAdapter.onImageStickerClick() {
                @Override
                public void stickerClick(String path) {
                    addNewImageSticker(path);
                }
            });


            filterType = 0;
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();

            // The file path is turned into a content URI through the app's FileProvider, whose
            // authority is the package name followed by ".provider". The metadata retriever and
            // the player both read this URI.
            videoUri = FileProvider.getUriForFile(context, getPackageName() + ".provider", new File(videoPath));

            metaRetriever.setDataSource(this, videoUri);

            // getFrameAtTime() with no argument returns a frame at some position near the start of
            // the file. If it returns null, getWidth throws, the exception is caught, and a
            // 240×240 source size is used.
            frameBitmap = metaRetriever.getFrameAtTime();

            try {
                widthSrc = frameBitmap.getWidth();
                heightSrc = frameBitmap.getHeight();
            } catch (Exception e) {

                Log.e("TAG", "onCreate: " + e);
                widthSrc = 240;
                heightSrc = 240;
            }

            filterUsedTemp = new FilterUsed(0, 0, 0);


            // The duration metadata is a decimal string in milliseconds.
            videoDuration = Long.parseLong(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            glitchGpuFilter = new GlitchGpuFilter(this);

            // The player is prepared with a progressive source but does not start playing until
            // playAll sets playWhenReady.
            mPlayer = new SimpleExoPlayer.Builder(this).build();
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(context, "com.alravan.pitha"));
            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(videoUri);

            mPlayer.prepare(videoSource);

            // The preview filter starts with glitch type 0 and colour filter 0. The handler then
            // changes it on each tick to match the recorded effects.
            glitchGpuFilter.setWave(SquareGlitch.generate());

            glitchGpuFilter.setType(0);
            glitchGpuFilter.setFilterType(0);

            // The view renders the player through glitchGpuFilter. The handler mutates that same
            // filter object, so effect changes appear without rebuilding anything.
            binding.videoPreview.setSimpleExoPlayer(mPlayer);
            binding.videoPreview.setGlFilter(glitchGpuFilter);

            // Chooses the action from the player's actual playing state rather than a separate
            // flag.
            binding.playPauseMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mPlayer.isPlaying()) {
                        pauseAll();
                    } else {
                        playAll();

                    }

                }
            });


            // The main clip starts untrimmed (0 to full duration). Its timeline strip uses a 50 px
            // high icon made from the first frame.
            mainMedia = new Media(context, UUID.randomUUID().toString())
                    .setDefault_timelineView(binding.musicTimeline)
                    .setFilePath(videoUri)
                    .setStartTimeLine(0)
                    .setStartTrim(0)
                    .setEndTrim(videoDuration)
                    .setFileDurationMs(videoDuration)
                    .setIcon(getIconBitmap(frameBitmap))
                    .init();

            // onCreate runs on the main thread, so runOnUiThread executes this at once. The media
            // is therefore in mediaList before the timelines receive the list below.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mediaList.add(mainMedia);
                }
            });

            // The four duration labels start at the full length. seekAll and the handler later
            // show the trimmed length instead.
            binding.endTime.setText("" + Utils.formatTimeUnit(videoDuration));
            binding.effectEndTime.setText("" + Utils.formatTimeUnit(videoDuration));
            binding.musicDurationTv.setText("" + Utils.formatTimeUnit(videoDuration));
            binding.stickerDurationTv.setText("" + Utils.formatTimeUnit(videoDuration));
            // getIconBitmap has already recycled this same bitmap, and calling recycle again on a
            // recycled bitmap has no further effect.
            frameBitmap.recycle();

            binding.filterOptionDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.filterOptions.setVisibility(View.GONE);
                }
            });

            binding.filterBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.filterOptions.setVisibility(View.VISIBLE);
                }
            });

            binding.videoVolumeBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.videoVolumeOptions.setVisibility(View.VISIBLE);
                }
            });

            binding.filterRecyclerview.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2, GridLayoutManager.HORIZONTAL, false));
            // A filter choice updates the live preview at once and stores the id for the export
            // filter.
            FilterAdpter adpter = new FilterAdpter(this, FilterTypesName.filter_name_list, new FilterButtonCallback() {
                @Override
                public void changeFilter(int FilterType_id) {
                    glitchGpuFilter.setFilterType(FilterType_id);
                    filterType = FilterType_id;

                }
            });

            binding.filterRecyclerview.setAdapter(adpter);

            binding.effectRv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            // Passing this activity as the callback links the effect buttons to startAddEffect and
            // endAddEffect.
            binding.effectRv.setAdapter(new GlitchEffectsAdaptr(getApplicationContext(), FilterTypesName.names, this));

            binding.backMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });

            // Returning true consumes every touch, so the progress bar only displays progress and
            // the user cannot drag it.
            progressSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // Export stage 1 renders each sticker to its own PNG. A handler loop repeats every 10
            // ms. Each pass hides every sticker, shows only the next one, and draws the whole
            // overlay into a file. When all files exist it calls saveVideo and stops. With three
            // stickers the dialog shows 0%, 33% and 66% before stage 2 begins.
            binding.doneMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!exportDialog.isShowing()) {
                        progressSeekBar.setProgress(0);
                        exportDialog.show();
                    }


                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // With no stickers this is false on the first pass, so saveVideo runs
                            // straight away.
                            if (storedImageCount < StickerFinal.mViewsFinalList.size()) {
                                // A new capture starts only after storeImage has finished the
                                // previous one.
                                if (isImageStored) {
                                    isImageStored = false;
                                    Log.e("TstFilePathCreated--", "true isCreaeted");
                                    // Only one sticker is visible when the overlay is drawn, so
                                    // each PNG holds a single sticker at its on-screen position,
                                    // with the overlay's full size.
                                    hideAllStickersNew();
                                    EditorActivity.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            StickerFinal.mViewsFinalList.get(storedImageCount).setVisibility(View.VISIBLE);
                                        }
                                    });
                                    // The overlay container is drawn, not the sticker alone, so
                                    // FFmpeg can later scale the PNG to the video size and overlay
                                    // it at 0:0.
                                    loadBitmapFromView(binding.newMainStickerView, StickerFinal.mViewsFinalList.get(storedImageCount));
                                }
                                // The loop keeps rescheduling itself until the capture count
                                // reaches the sticker count.
                                handler.postDelayed(this, 10);
                                // Integer division gives whole percentages, for example 1 of 3
                                // stickers stored gives 33.
                                progressSave = (storedImageCount * 100) / StickerFinal.mViewsFinalList.size();

                                progressPercentText.setText(progressSave + "% (" + processCount + "/2)");
                                progressText.setText("Exporting Video... (" + processCount + "/2)");
                                progressSeekBar.setProgress(progressSave);

                                Log.e("TstFilePathCreated--", "" + progressSave);
                            } else {
                                //call sve video
                                Log.e("TstFilePathCreated--", "savevideoCalled");
                                // saveVideo switches the tick to progress mode, and
                                // removeCallbacks ends this loop.
                                saveVideo();
                                handler.removeCallbacks(this);
                            }
                        }
                    }, 5);
                    final Bundle params = new Bundle();
                    params.putString("item_name", "saveVideo");

                }
            });


            binding.videoVolumeOptionDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.videoVolumeOptions.setVisibility(View.GONE);
                }
            });


            // Only user drags are handled. The 0–100 slider becomes a 0.0–1.0 gain, for example 40
            // gives 0.4. It is applied to ExoPlayer and kept in videoVolume for the FFmpeg volume
            // filter.
            binding.videoVolumeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {

                        videoVolume = (float) progress / 100.0f;
                        mPlayer.setVolume(videoVolume);
                        binding.volumeTextview.setText(progress + " %");
                    }


                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            binding.musicVolumeOptionDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.musicVolumeOptions.setVisibility(View.GONE);
                }
            });

            // Changes only the selected track. The stored 0–100 value is what the handler tick and
            // the export read, and both divide it by 100 before use.
            binding.musicVolumeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        if (selectedmusicFinal != null) {

                            selectedmusicFinal.setVolume(seekBar.getProgress());
                            selectedmusicFinal.getMediaPlayer().setVolume(seekBar.getProgress(), seekBar.getProgress());
                            binding.musicVolumeTextview.setText(progress + " %");
                        }

                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });


            // The volume panel opens only when a track is selected; otherwise a toast asks the
            // user to add or select music.
            binding.musicVolume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedmusicFinal != null) {

                        binding.musicVolumeOptions.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(context, "Select/Add music first", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // Closing the font panel also ends editing, clearing both selection fields.
            binding.textFontOptionDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.textFontOptions.setVisibility(View.GONE);
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    mCurrentEditTextView = null;
                    mCurrentView = null;
                }
            });
            // The chosen colour is applied only when the selection is a text bubble. Image
            // stickers ignore it.
            binding.textColorOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ColorPickerDialogBuilder
                            .with(context)
                            .setTitle("Choose color")
                            .initialColor(Color.BLACK)
                            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                            .density(12)
                            .setOnColorSelectedListener(new OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int selectedColor) {
                                }
                            })
                            .setPositiveButton("OK", new ColorPickerClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                                    if (mCurrentView instanceof BubbleTextView)
                                        ((BubbleTextView) mCurrentView).setFontColor(selectedColor);
                                }
                            })
                            .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .build()
                            .show();
                }
            });


            // Swallow touches so they don't reach the views below the volume panel
            binding.videoVolumeOptions.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    return true;
                }
            });

            // The handler must exist before the ticks start, because the first tick already sends
            // a message through mHandler.
            setHandler();

            startThread();


            // Every timeline gets the same mediaList and the full duration, so all of them read
            // the same trim bounds.
            binding.defaultTimeline.setmediaList(mediaList);
            binding.defaultTimeline.setDurationTime(videoDuration);

            defaultTimelineCallback = new DefaultTimelineViewCallbackImplementation(mPlayer, null);
            defaultTimelineCallback.SetEndTimeTextView(binding.endTime);

            binding.defaultTimeline.setCallback(defaultTimelineCallback);
            binding.defaultTimeline.setMode(Default_TimelineView.ViewMode.MUSIC);

            // Starting a drag pauses the video and all music. Releasing it routes through seekAll,
            // so every timeline and time label moves together. The trim, effect, music and sticker
            // timelines below use the same pattern.
            binding.defaultTimeline.setCallback(new Default_TimelineViewCallback() {
                @Override
                public void setTiming(long start, long end) {

                }

                @Override
                public void onSeekStart(long time) {
                    pauseAll();

                    Log.e("ViewTouchedCheck", "Started");
                }

                @Override
                public void onSeekEnd(long time) {
                    seekAll(time);

                    Log.e("ViewTouchedCheck", "Ended");
                }
            });
            //Trim
            binding.trimTimeline.setMode(Trim_TimelineView.ViewMode.TRIM);

            // The trim timeline is given the shared media list, so its handles edit the trim
            // bounds of mainMedia.
            binding.trimTimeline.setmediaList(mediaList);
            binding.trimTimeline.setDurationTime(videoDuration);

            trimTimelineCallback = new TrimTimelineViewCallbackImplementation(mPlayer, null);
            defaultTimelineCallback.SetEndTimeTextView(binding.endTime);

            binding.trimTimeline.setCallback(trimTimelineCallback);
            binding.trimTimeline.setMode(Trim_TimelineView.ViewMode.TRIM);

            binding.trimTimeline.setCallback(new Trim_TimelineViewCallback() {
                @Override
                public void setTiming(long start, long end) {

                }

                @Override
                public void onSeekStart(long time) {
                    pauseAll();
                    Log.e("ViewTouchedCheck", "Started");
                }

                @Override
                public void onSeekEnd(long time) {
                    seekAll(time);
                    Log.e("ViewTouchedCheck", "Ended");
                }

                // After a trim drag, the three trim labels show the new start, end and trimmed
                // length from mainMedia.
                @Override
                public void onTrim() {
                    binding.trimEndDuration.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim()));
                    binding.trimmedStartDuration.setText("" + Utils.formatTimeUnit(mainMedia.getStartTrim()));
                    binding.trimmedDuration.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim() - mainMedia.getStartTrim()));
                }


            });

            //Effect Timelime
            binding.effectTimeline.setMode(Effect_TimelineView.ViewMode.TRIM);
            binding.effectTimeline.setmediaList(mediaList);
            binding.effectTimeline.setDurationTime(videoDuration);
            // The effect timeline gets the same list and in-progress entry that startAddEffect and
            // endAddEffect change, so recorded effects and the one being held can both be shown.
            binding.effectTimeline.setGlitchCamEditorFilterUsedList(filterUsedList);
            binding.effectTimeline.setGlitchCamEditorFilterUsedTemp(filterUsedTemp);

            effectTimelineCallback = new EffectTimelineViewCallbackImplementation(mPlayer, null);
            defaultTimelineCallback.SetEndTimeTextView(binding.endTime);

            binding.effectTimeline.setCallback(effectTimelineCallback);
            binding.effectTimeline.setMode(Effect_TimelineView.ViewMode.EFFECT);

            binding.effectTimeline.setCallback(new Effect_TimelineViewCallback() {
                @Override
                public void setTiming(long start, long end) {

                }

                @Override
                public void onSeekStart(long time) {
                    pauseAll();
                    Log.e("ViewTouchedCheck", "Started");
                }

                @Override
                public void onSeekEnd(long time) {
                    seekAll(time);
                    Log.e("ViewTouchedCheck", "Ended");
                }

            });

            // The icons, ratio choices and labels are parallel arrays matched by index, with
            // ORIGINAL first.
            int[] icons = {R.drawable.ic_aspect_ratio_btn, R.drawable.one_one_btn, R.drawable.sixteen_nine_btn, R.drawable.nine_sixteen_btn
                    , R.drawable.four_three_btn, R.drawable.three_four_btn, R.drawable.four_five_btn};

            AspectRatio.RatioChoice[] ratioChoiches = {AspectRatio.RatioChoice.r_ori, AspectRatio.RatioChoice.r_1_1, AspectRatio.RatioChoice.r_16_9,
                    AspectRatio.RatioChoice.r_9_16, AspectRatio.RatioChoice.r_4_3, AspectRatio.RatioChoice.r_3_4, AspectRatio.RatioChoice.r_4_5};
            binding.ratioRecyclerview.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));

            RatioAdapter ratioAdapter = new RatioAdapter(getBaseContext(), new String[]{"ORIGINAL", "1:1", "16:9", "9:16", "4:3", "3:4", "4:5"},
                    icons, ratioChoiches, new RatioButtonCallback() {
                // The chosen ratio is stored in the static selectedRatio, then chooseAspect
                // resizes the output, the filter scale and the preview.
                @Override
                public void chooseRatio(AspectRatio.RatioChoice ratio) {
                    //Set resolution based on ratio

                    selectedRatio = ratio;
                    chooseAspect(selectedRatio);


                }
            });
            binding.ratioRecyclerview.setAdapter(ratioAdapter);

            binding.ratioBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.ratioOptions.setVisibility(View.VISIBLE);
                }
            });

            binding.ratioOptionDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.ratioOptions.setVisibility(View.GONE);
                }
            });


            // The trim labels start at the untrimmed values: end and length are the full duration
            // and start is 0.
            binding.trimEndDuration.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim()));
            binding.trimmedStartDuration.setText("" + Utils.formatTimeUnit(mainMedia.getStartTrim()));
            binding.trimmedDuration.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim() - mainMedia.getStartTrim()));


            //Music

            binding.musicTimeline.setMode(Music_TimelineView.ViewMode.MUSIC);

            // The music timeline is the only timeline given the whole binding.
            binding.musicTimeline.setBindingEditor(binding);
            binding.musicTimeline.setmediaList(mediaList);
            binding.musicTimeline.setDurationTime(videoDuration);

            musicTimelineCallback = new MusicTimelineViewCallbackImplementation(mPlayer, null);
            defaultTimelineCallback.SetEndTimeTextView(binding.endTime);

            binding.musicTimeline.setCallback(musicTimelineCallback);
            binding.musicTimeline.setMode(Music_TimelineView.ViewMode.MUSIC);

            binding.musicTimeline.setCallback(new Music_TimelineViewCallback() {
                @Override
                public void setTiming(long start, long end) {

                }

                @Override
                public void onSeekStart(long time) {
                    pauseAll();
                    Log.e("ViewTouchedCheck", "Started");
                }

                @Override
                public void onSeekEnd(long time) {
                    seekAll(time);
                    Log.e("ViewTouchedCheck", "Ended");
                }
            });

            //StickerTimeline

            binding.stickerTimeline.setMode(Sticker_TimelineView.ViewMode.MUSIC);

            binding.stickerTimeline.setmediaList(mediaList);
            binding.stickerTimeline.setDurationTime(videoDuration);

            stickerTimelineCallback = new StickerTimelineViewCallbackImplementation(mPlayer, null);
            defaultTimelineCallback.SetEndTimeTextView(binding.endTime);

            binding.stickerTimeline.setCallback(stickerTimelineCallback);
            binding.stickerTimeline.setMode(Sticker_TimelineView.ViewMode.MUSIC);

            binding.stickerTimeline.setCallback(new Sticker_TimelineViewCallback() {
                @Override
                public void setTiming(long start, long end) {

                }

                @Override
                public void onSeekStart(long time) {
                    pauseAll();
                    Log.e("ViewTouchedCheck", "Started");
                }

                @Override
                public void onSeekEnd(long time) {
                    seekAll(time);
                    Log.e("ViewTouchedCheck", "Ended");
                }

            });

            //Undo Effect
            binding.effectUndo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the most recent effect and moves the player to where that effect
                    // began.
                    undoEffects();
                }
            });

            binding.vfxBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.glitchCons.setVisibility(View.VISIBLE);
                }
            });
            binding.effectDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.glitchCons.setVisibility(View.GONE);
                }
            });

            binding.musicOptionDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.musicOptions.setVisibility(View.GONE);
                }
            });

            binding.addNewMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EditorActivity.this, MusicSelectActivity.class);
                    startActivityForResult(intent, MUSIC_SELECT);

                }
            });

            // With nothing selected, removing null from the list changes nothing and the timeline
            // simply redraws.
            binding.musicDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MusicList.musicFinal.remove(selectedmusicFinal);
                    selectedmusicFinal = null;
                    binding.musicTimeline.invalidate();
                }
            });
            // After trimming, playback moves to the new trim start so the preview begins where the
            // export will begin.
            binding.trimDoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.trimOptions.setVisibility(View.GONE);
                    seekAll(mainMedia.getStartTrim());
                }
            });

            binding.trimBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.trimOptions.setVisibility(View.VISIBLE);
                }
            });


            // With no stickers yet, the text button goes straight to the input dialog for a new
            // bubble. Otherwise it opens the sticker options panel, which holds both add buttons.
            binding.textBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StickerFinal.mViewsFinalList.size() == 0) {
                        mBubbleInputDialog.clear();
                        mBubbleInputDialog.show();
                        return;
                    } else {
                        binding.stickerOptions.setVisibility(View.VISIBLE);
                    }

                }
            });

            // With no stickers, the image picker opens directly; otherwise the options panel
            // opens.
            binding.stickerBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (StickerFinal.mViewsFinalList.size() == 0) {
                        binding.stickeLists.setVisibility(View.VISIBLE);
                    } else {
                        binding.stickerOptions.setVisibility(View.VISIBLE);
                    }


                }
            });

            // With no music yet, the picker opens directly; otherwise the music panel for existing
            // tracks opens.
            binding.musicBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MusicList.musicFinal.size() == 0) {
                        Intent intent = new Intent(EditorActivity.this, MusicSelectActivity.class);
                        startActivityForResult(intent, MUSIC_SELECT);
                    } else
                        showMusicTimeline();

                }
            });

            binding.addNewSticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.stickeLists.setVisibility(View.VISIBLE);
                }
            });

            binding.addTextSticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBubbleInputDialog.clear();
                    mBubbleInputDialog.show();
                }
            });

            binding.stickerListDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.stickeLists.setVisibility(View.GONE);
                }
            });

            // Closing the sticker panel clears the selection in the same way as the font panel's
            // done button.
            binding.stickerOptionDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.stickerOptions.setVisibility(View.GONE);
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                    }
                    mCurrentEditTextView = null;
                    mCurrentView = null;

                }
            });

            // The 500 ms delay gives wholeLayout time to be measured. Until then maxWidth and
            // maxHeight are 0, and the first chooseAspect call would size the preview from zero.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    maxWidth = binding.wholeLayout.getMeasuredWidth();
                    maxHeight = binding.wholeLayout.getMeasuredHeight();
                    chooseAspect(AspectRatio.RatioChoice.r_ori);

                    ratio_selected = 0;
                }
            }, 500);

        }
    }

    /**
     * videoVolume is the gain for the video's own audio in the FFmpeg filter. It is 1 unless the
     * user moves the slider or the source has no audio track.
     */
    private float videoVolume = 1f;
    private float oldVolumeData = 1f;
    private float musicVolume = 1f;

    /**
     * Called from onCreate before the player exists, so it only sets flags. The 0 volume takes
     * effect in the export's volume filter.
     */
    public void setVideoisMute() {

        videoVolume = 0f;
        isMute = true;

    }


    /**
     * Adds a text bubble that fills the overlay and selects it. Its time window lasts 4 s from the
     * playhead when that ends before the trim end. Otherwise it runs to the trim end and starts at
     * the playhead, or 1 s before the end when the playhead is in the last second. With trim end
     * 10000: playhead 3000 gives 3000–7000, 7500 gives 7500–10000, and 9500 gives 9000–10000.
     */
    public void addBubble(String inputText) {
        // A one-element array, so the anonymous listener can change it. Once the bubble is
        // deleted, later edit and double-click events are ignored.
        final boolean[] deleted = {false};
        final BubbleTextView bubble = new BubbleTextView(this,-1, 0);
        bubble.setImageResource(R.mipmap.bubble_7_rb);
        bubble.setText(inputText);

        if (((int) mPlayer.getCurrentPosition() + 4000) < mediaList.get(0).getEndTrim()) {
            stickerStartTimeValue = ((int) mPlayer.getCurrentPosition());
            stickerEndTimeValue = (int) mPlayer.getCurrentPosition() + 4000;
        } else {

            if (mPlayer.getCurrentPosition() > mediaList.get(0).getEndTrim() - 1000) {
                stickerStartTimeValue = (int) mediaList.get(0).getEndTrim() - 1000;
            } else
                stickerStartTimeValue = (int) mPlayer.getCurrentPosition();

            stickerEndTimeValue = (int) mediaList.get(0).getEndTrim();
        }

        bubble.setmStartDuration(stickerStartTimeValue);
        bubble.setmEndDuration(stickerEndTimeValue);

        bubble.setOperationListener(new BubbleTextView.OperationListener() {
            @Override
            public void onDeleteClick() {
                deleted[0] = true;

                // The bubble is removed from the static list as well as from the container, so the
                // visibility loop and the export no longer include it.
                mCurrentView = null;
                binding.textFontOptions.setVisibility(View.GONE);
                StickerFinal.mViewsFinalList.remove(bubble);
                binding.newMainStickerView.removeView(bubble);
            }

            @Override
            public void onEdit(BubbleTextView editedView) {

                // Moves edit mode from the previous selection to this bubble and opens the font
                // panel. The font adapter is refreshed so it reflects the newly selected bubble.
                if (!deleted[0]) {
                    deleted[0] = false;
                    if (mCurrentView != null && mCurrentEditTextView != null) {


                        if (mCurrentView instanceof StickerViewNew)
                            ((StickerViewNew) mCurrentView).setInEdit(false);
                        else
                            ((BubbleTextView) mCurrentView).setInEdit(false);

                        mCurrentEditTextView.setInEdit(false);
                    }
                    mCurrentEditTextView = editedView;
                    mCurrentView = mCurrentEditTextView;
                    mCurrentEditTextView.setInEdit(true);
                    //UI update
                    binding.textFontOptions.setVisibility(View.VISIBLE);
                    fontStyleAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onTop(BubbleTextView topView) {

            }

            @Override
            public void onDoubleClick(BubbleTextView view) {
                // Binds the input dialog to this bubble, so the completion callback replaces its
                // text instead of creating a new bubble.
                if (!deleted[0]) {
                    deleted[0] = false;
                    mCurrentView = view;
                    BubbleTextView tv = (BubbleTextView) view;
                    mBubbleInputDialog.setBubbleTextView(tv);
                    mBubbleInputDialog.show();
                }
            }
        });


        // MATCH_PARENT makes the bubble's coordinates relative to the overlay. The overlay's size
        // is also the size of the exported PNG.
        binding.newMainStickerView.addView(bubble, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Appended at the end, so it becomes the last overlay in the FFmpeg chain and is drawn
        // above earlier stickers.
        StickerFinal.mViewsFinalList.add((View) bubble);
        setCurrentEdit(bubble);
        mCurrentView = bubble;
        binding.stickerOptions.setVisibility(View.VISIBLE);
        binding.textFontOptions.setVisibility(View.VISIBLE);
        fontStyleAdapter.notifyDataSetChanged();
    }


    /**
     * Despite the names, org is the target aspect and tar the source aspect. A source wider than
     * the target keeps scaleX at 1 and shrinks Y: 1920×1080 (1.778) into 1:1 gives scaleY 0.5625.
     * A narrower source shrinks X instead. Equal aspects leave both at 1.
     */
    public void calculateScale(Size organizaion, Size target) {
        scaleX = 1f;
        scaleY = 1f;
        double org = (double) target.getWidth() / (double) target.getHeight();
        double tar = (double) organizaion.getWidth() / (double) organizaion.getHeight();

        if (tar > org) {
            scaleX = 1f;
            scaleY = (float) (org / tar);
        }

        if (org > tar) {
            scaleY = 1f;
            scaleX = (float) (tar / org);
        }

    }

    /**
     * Keeps a height of 720 and derives the width from the source aspect. For example, 1920×1080
     * gives 1280×720, and 1080×1920 gives 405×720, which saveVideo later rounds to 406.
     */
    public void calculateTargetWidthOri(int videoWidth, int videoHeigth) {
        theight = 720;
        outRatio = (double) videoWidth / videoHeigth;

        twidth = (int) (theight * outRatio);


    }

    /**
     * Sets the output size, from the source aspect for ORIGINAL or from AspectRatio's table
     * otherwise. It then recomputes the scale into the preview filter, passes both sizes to the
     * player view, and resizes the preview and overlay. The export filter copies scaleX and scaleY
     * in saveVideo.
     */
    public void chooseAspect(AspectRatio.RatioChoice ratioChoice) {

        if (ratioChoice.equals(AspectRatio.RatioChoice.r_ori)) {
            calculateTargetWidthOri(widthSrc, heightSrc);
        } else {

            Size tsize = AspectRatio.getResolution(ratioChoice);
            twidth = tsize.getWidth();
            theight = tsize.getHeight();
            outRatio = (double) twidth / theight;

        }

        calculateScale(new Size(widthSrc, heightSrc), new Size(twidth, theight));
        glitchGpuFilter.setScaleX(scaleX);
        glitchGpuFilter.setScaleY(scaleY);

        // The player view receives both the source size and the output size.
        binding.videoPreview.setSize(new Size(widthSrc, heightSrc), new Size(twidth, theight));

        if (maxWidth >= 0)
            setVideoPreviewSize(maxWidth, maxHeight);

        // The overlay takes the preview's params, so the two stay the same size after every ratio
        // change.
        binding.newMainStickerView.setLayoutParams(binding.videoPreview.getLayoutParams());
    }

    /**
     * Starts recording an effect while its button is held. When paused, playback rewinds to the
     * trim start if it has ended or gone past the trim end, and then starts. The paused state is
     * remembered so that releasing pauses again. The in-progress entry begins with zero length at
     * the current position.
     */
    @Override
    public void startAddEffect(int effectType) {
        if (!effectTimelineScrolling) {

            if (mPlayer.isPlaying())
                isEffectPressedWhenPaused = false;
            else {
                // Without this rewind, pressing at the end would record an effect past the trim
                // end that the preview never plays.
                if (mPlayer.getPlaybackState() == Player.STATE_ENDED
                        || mPlayer.getContentPosition() > mediaList.get(0).getEndTrim()) {
                    mPlayer.seekTo(mediaList.get(0).getStartTrim());
                }

                playAll();
                isEffectPressedWhenPaused = true;
            }

            // Content position is source time in ms, the same time base the handler uses to look
            // effects up.
            startEffectTime = mPlayer.getContentPosition();

            typeEffectPressed = effectType;
            isEffectPressed = true;

            filterUsedTemp.setFilterType(effectType);
            filterUsedTemp.setTimeStart(startEffectTime);
            filterUsedTemp.setTimeEnd(startEffectTime);


        }

    }

    /**
     * Ends the recording by appending the effect from its press time to the current position. The
     * type saved at press time is stored, not the effectType argument. If the press started
     * playback, it pauses again. The in-progress entry goes back to type 0 with times of -1.
     */
    @Override
    public void endAddEffect(int effectType, float strength) {

        if (!effectTimelineScrolling) {

            endEffectTime = mPlayer.getContentPosition();
            addEffectToList();
            if (isEffectPressedWhenPaused)
                pauseAll();
            typeEffectPressed = 0;
            isEffectPressed = false;

            filterUsedTemp.setFilterType(0);
            filterUsedTemp.setTimeStart(-1);
            filterUsedTemp.setTimeEnd(-1);

        }

    }

    /**
     * Press and release positions in source ms for the effect being recorded.
     */
    private long startEffectTime = 0, endEffectTime = 0;
    private boolean isEffectPressedWhenPaused = false;
    /**
     * Type of the held effect, used by the handler while isEffectPressed is true. It is reset to 0
     * on release.
     */
    private  int typeEffectPressed=1;
    private boolean isEffectPressed = false;

    /**
     * Records one finished effect. For example, holding JITTER from 2000 to 3500 ms appends
     * (JITTER, 2000, 3500).
     */
    public void addEffectToList() {
        filterUsedList.add(new FilterUsed(typeEffectPressed, startEffectTime, endEffectTime));


    }

    /**
     * Undo removes only the newest entry and seeks the player to where it started, so the user
     * sees that part again. The effect timeline then moves to the player's position.
     */
    @Override
    public void undoEffects() {
        if (filterUsedList.size() != 0) {
            mPlayer.seekTo(filterUsedList.get(filterUsedList.size() - 1).getTimeStart());
            filterUsedList.remove(filterUsedList.size() - 1);
            binding.effectTimeline.setCurrentTime(mPlayer.getCurrentPosition());
        } else {
            Toast.makeText(context, "undo list empty", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts only ExoPlayer. Music tracks are started by the handler tick once the playhead is
     * inside their windows.
     */
    public void playAll() {
        if (mPlayer != null)
            mPlayer.setPlayWhenReady(true);

        binding.playPauseMain.setImageResource(R.drawable.ic_pause);

    }

    /**
     * Pauses the video and every music player. Emptying musicPlayingIds lets the handler restart
     * each track at the right offset on the next play.
     */
    public void pauseAll() {
        binding.playPauseMain.setImageResource(R.drawable.ic_play);
        if (mPlayer != null)
            mPlayer.setPlayWhenReady(false);

        musicPlayingIds.clear();
        for (int i = 0; i < MusicList.musicFinal.size(); i++) {
            MusicList.musicFinal.get(i).getMediaPlayer().pause();
        }


    }

    /**
     * Seeks to a source time and leaves playback paused. Labels show times relative to the trim
     * start and the trimmed length. For example, trim 2000–9000 and time 5000 show 3000 ms elapsed
     * out of 7000 ms. Every timeline is moved to the same time.
     */
    public void seekAll(long time) {

        binding.endTime.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim() - mainMedia.getStartTrim()));
        binding.effectEndTime.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim() - mainMedia.getStartTrim()));
        binding.musicDurationTv.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim() - mainMedia.getStartTrim()));
        binding.stickerDurationTv.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim() - mainMedia.getStartTrim()));
        mPlayer.seekTo(time);
        mPlayer.setPlayWhenReady(false);
        binding.currentTime.setText("" + Utils.formatTimeUnit(time - mainMedia.getStartTrim()));
        binding.effectCurrentTime.setText("" + Utils.formatTimeUnit(time - mainMedia.getStartTrim()));
        binding.musicCurrentTimeTv.setText("" + Utils.formatTimeUnit(time - mainMedia.getStartTrim()));
        binding.stickerCurrentimeTv.setText("" + Utils.formatTimeUnit(time - mainMedia.getStartTrim()));
        binding.playPauseMain.setImageResource(R.drawable.ic_play);
        Log.e("ViewTouchedCheck", "SeekingTimelineCheck");
        binding.defaultTimeline.setCurrentTime(time);

        binding.musicTimeline.setCurrentTime(time);
        binding.stickerTimeline.setCurrentTime(time);
        binding.trimTimeline.setCurrentTime(time);
        binding.effectTimeline.setCurrentTime(time);
    }

    /**
     * Setting the field to null makes the null checks in playAll, pauseAll and the handler skip
     * the player after release.
     */
    public void releasePlayer() {

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }


    /**
     * Selects the effect for a time in ms. The type is first reset to 0, so no glitch shows
     * outside every window. The newest window that strictly contains the time wins, so a time
     * equal to a start or end matches nothing. With (JITTER,1000,3000) then (VHS,2000,4000), time
     * 2500 gives VHS and 1500 gives JITTER.
     */
    public void setFilterByTime(GlitchGpuFilter glitchGpuFilter, long time) {

        glitchGpuFilter.setType(0);

        for (int i = filterUsedList.size() - 1; i >= 0; i--) {

            FilterUsed filterUsed = filterUsedList.get(i);

            if (time > filterUsed.getTimeStart() && time < filterUsed.getTimeEnd()) {
                setFilterByType(glitchGpuFilter, filterUsed.getFilterType(), time);

                break;
            }

        }

    }

    /**
     * Sets the filter's animated parameters for one effect at a time in ms. Several effects reuse
     * another effect's shader type with different parameters. Both offsets are zeroed first, so an
     * effect that sets only one offset does not keep a value from the previous effect.
     */
    public void setFilterByType(GlitchGpuFilter glitchGpuFilter, int filterType, long time) {

        glitchGpuFilter.setOffset(0);
        glitchGpuFilter.setOffset2(0);
        if (filterType == FilterTypes.JITTER.getType()) {
            glitchGpuFilter.setType(FilterTypes.JITTER.getType());
            // The wave is regenerated only during the first 10 ms of every 20 ms, so with 10 ms
            // ticks it changes on about every other tick.
            if (time % 20 < 10)
                glitchGpuFilter.setWave(SquareGlitch.generate());


        } else if (filterType == FilterTypes.JITTER_2.getType()) {
            // JITTER_2 uses the JITTER shader with the SquareGlitch2 wave, refreshed in the first
            // 10 ms of each 50 ms. The offset ramps from 0 to 1 each second, for example 0.25 at
            // time 1250.
            glitchGpuFilter.setType(FilterTypes.JITTER.getType());

            if (time % 50 < 10)
                glitchGpuFilter.setWave(SquareGlitch2.generate());

            glitchGpuFilter.setOffset((float) (time % 1000) / 1000);
        } else if (filterType == FilterTypes.LINES.getType()) {
            glitchGpuFilter.setType(FilterTypes.LINES.getType());
            glitchGpuFilter.setWave(LineGlitch.generate());

            // The offset ramps from 0 to 0.1 each second, for example 0.05 at 500 ms.
            glitchGpuFilter.setOffset((float) (time % 1000) / 10000);
        } else if (filterType == FilterTypes.LINE_WAVES.getType()) {
            glitchGpuFilter.setType(FilterTypes.LINE_WAVES.getType());
            glitchGpuFilter.setWave(LineMoveGlitch.generate());

            // Two ramps with periods of 3 s and 0.5 s. At 1750 ms the offsets are about 0.583 and
            // 0.5.
            glitchGpuFilter.setOffset((float) (time % 3000) / 3000);
            glitchGpuFilter.setOffset2((float) (time % 500) / 500);
        } else if (filterType == FilterTypes.VHS.getType()) {
            glitchGpuFilter.setType(FilterTypes.VHS.getType());
            // The offset ramps from 0 to 1 over each 3 s.
            glitchGpuFilter.setOffset((float) (time % 3000) / 3000);
        } else if (filterType == FilterTypes.VHS_2.getType()) {
            // The VHS settings, with the type switched to 100 during the first 30 ms of every 60
            // ms, so the two alternate.
            glitchGpuFilter.setType(FilterTypes.VHS.getType());
            glitchGpuFilter.setOffset((float) (time % 3000) / 3000);
            if (time % 60 < 30)
                glitchGpuFilter.setType(100);


        } else if (filterType == FilterTypes.SOUL.getType()) {
            glitchGpuFilter.setType(FilterTypes.SOUL.getType());

            // soul ramps from 0 to 1 every 500 ms, taking the offset from 1 to 1.5 and offset2
            // from 0.25 to 0. At 250 ms they are 1.25 and 0.125.
            float soul = (float) (time % 500) / 500;
            glitchGpuFilter.setOffset(1 + soul / 2);

            glitchGpuFilter.setOffset2((1 - soul) / 4);
        } else if (filterType == FilterTypes.HBEAT.getType()) {

            glitchGpuFilter.setType(FilterTypes.HBEAT.getType());

            // hb1 is a 500 ms triangle going from 0.5 down to 0 at 250 ms and back up. At time 0
            // the offsets are 1.05 and 1.0; at 250 ms they are 1.0 and 1.05.
            float hb1 = Math.abs(250 - time % 500) / 500.0f;

            glitchGpuFilter.setOffset(1 + hb1 / 10);

            float hb2 = 1 + Math.abs((0.5f - hb1)) / 10;
            glitchGpuFilter.setOffset2(hb2);

        } else if (filterType == FilterTypes.HBEAT_2.getType()) {


            glitchGpuFilter.setType(FilterTypes.HBEAT.getType());

            // A 1 s cycle. Below 250 ms, hb1_ falls from 125 to 0 at 125 ms and rises back.
            // Between 250 and 500 ms it is -(time2-125). Exactly 250 ms and from 500 ms on give 0.
            // For example, 100 ms gives offsets 1.02 and 1.03, 300 ms gives 0.86 and 1.19, and 600
            // ms gives 1.0 and 1.05.
            long time2 = time % 1000;

            int sign = Long.compare(time2, 250);

            long hb1_ = 0;
            if (sign < 0) {
                hb1_ = Math.abs(125 - time2);
            } else if (sign > 0 && time2 < 500) {
                hb1_ = -Math.abs(125 - time2);
            }

            float hb1 = hb1_ / 125.0f;
            glitchGpuFilter.setOffset(1 + hb1 / 10);
            float hb2 = 1 + Math.abs((0.5f - hb1)) / 10;
            glitchGpuFilter.setOffset2(hb2);

        } else if (filterType == FilterTypes.CURVES.getType()) {
            // Both offsets follow the same 1 s ramp. CURVES uses the CurveGlitch2 wave and
            // CURVES_2 below uses CurveGlitch.
            glitchGpuFilter.setType(FilterTypes.CURVES.getType());
            glitchGpuFilter.setWave(CurveGlitch2.generate());
            float curv = (float) (time % 1000) / 1000;
            glitchGpuFilter.setOffset(curv);
            glitchGpuFilter.setOffset2(curv);

        } else if (filterType == FilterTypes.CURVES_2.getType()) {
            glitchGpuFilter.setType(FilterTypes.CURVES_2.getType());
            glitchGpuFilter.setWave(CurveGlitch.generate());
            float curv = (float) (time % 1000) / 1000;
            glitchGpuFilter.setOffset(curv);
            glitchGpuFilter.setOffset2(curv);

        } else if (filterType == FilterTypes.WHITES.getType()) {
            // The offset ramps each second, offset2 is fixed at 0.1, and random1 is a fresh value
            // in [0, 1) on every call, so it changes on each tick and each exported frame.
            glitchGpuFilter.setType(FilterTypes.WHITES.getType());
            glitchGpuFilter.setWave(SquareGlitch.generate());
            glitchGpuFilter.setOffset((float) (time % 1000) / 1000);
            glitchGpuFilter.setOffset2(0.1f);
            glitchGpuFilter.setRandom1((float) Math.random());

        } else if (filterType == FilterTypes.WHITES_2.getType()) {
            glitchGpuFilter.setType(FilterTypes.WHITES_2.getType());
            glitchGpuFilter.setWave(SquareGlitch.generate());
            glitchGpuFilter.setOffset((float) (time % 1000) / 1000);
            glitchGpuFilter.setOffset2(0.1f);
            glitchGpuFilter.setRandom1((float) Math.random());

        } else if (filterType == FilterTypes.SHAKE.getType()) {

            // Like WHITES, but random1 lies in [-0.1, 0.1). The SHAKE_2 and both OLD_CINEMA
            // branches set the same values for their own types.
            glitchGpuFilter.setType(FilterTypes.SHAKE.getType());
            glitchGpuFilter.setWave(SquareGlitch.generate());

            glitchGpuFilter.setOffset((float) (time % 1000) / 1000);
            glitchGpuFilter.setOffset2(0.1f);
            glitchGpuFilter.setRandom1((float) Math.random() * 0.2f - 0.1f);


        } else if (filterType == FilterTypes.SHAKE_2.getType()) {

            glitchGpuFilter.setType(FilterTypes.SHAKE_2.getType());
            glitchGpuFilter.setWave(SquareGlitch.generate());

            glitchGpuFilter.setOffset((float) (time % 1000) / 1000);
            glitchGpuFilter.setOffset2(0.1f);
            glitchGpuFilter.setRandom1((float) Math.random() * 0.2f - 0.1f);


        } else if (filterType == FilterTypes.OLD_CINEMA.getType()) {
            glitchGpuFilter.setType(FilterTypes.OLD_CINEMA.getType());
            glitchGpuFilter.setWave(SquareGlitch.generate());

            glitchGpuFilter.setOffset((float) (time % 1000) / 1000);
            glitchGpuFilter.setOffset2(0.1f);
            glitchGpuFilter.setRandom1((float) Math.random() * 0.2f - 0.1f);

        } else if (filterType == FilterTypes.OLD_CINEMA_2.getType()) {
            glitchGpuFilter.setType(FilterTypes.OLD_CINEMA_2.getType());
            glitchGpuFilter.setWave(SquareGlitch.generate());

            glitchGpuFilter.setOffset((float) (time % 1000) / 1000);
            glitchGpuFilter.setOffset2(0.1f);
            glitchGpuFilter.setRandom1((float) Math.random() * 0.2f - 0.1f);

        }

        else if(filterType == FilterTypes.LEAK.getType()){
            glitchGpuFilter.setType(FilterTypes.LEAK.getType());

            // A 4 s triangle: the offset rises from 0 to 1 at 2 s and falls back to 0 at 4 s. Both
            // 1000 ms and 3000 ms give 0.5, and 2000 ms gives 1.0.
            long timeSeek=time%4000;
            float leakOffset;

            if (timeSeek<2000) leakOffset=timeSeek;
            else leakOffset=4000-timeSeek;

            glitchGpuFilter.setOffset(leakOffset/2000);
        }
        else if(filterType == FilterTypes.LEAK_2.getType()){
            // LEAK_2 uses the same 4 s triangle with its own shader type.
            glitchGpuFilter.setType(FilterTypes.LEAK_2.getType());

            long timeSeek=time%4000;
            float leakOffset;

            if (timeSeek<2000) leakOffset=timeSeek;
            else leakOffset=4000-timeSeek;

            glitchGpuFilter.setOffset(leakOffset/2000);
        }

        else if(filterType == FilterTypes.NEWONE.getType()){
            glitchGpuFilter.setType(FilterTypes.NEWONE.getType());

            long timeSeek=time%4000;

            // The offset is a random whole number below the current time in ms, divided by 10. At
            // 500 ms it lies between 0.0 and 49.9. NEWTWO below does the same for its own type.
            Random rn = new Random();
            int range = (int)time;
            int randomNum =  rn.nextInt(range);

            glitchGpuFilter.setOffset(randomNum/10.0f);
        }

        else if(filterType == FilterTypes.NEWTWO.getType()){
            glitchGpuFilter.setType(FilterTypes.NEWTWO.getType());

            long timeSeek=time%4000;

            Random rn = new Random();
            int range = (int)time;
            int randomNum =  rn.nextInt(range);

            glitchGpuFilter.setOffset(randomNum/10.0f);
        }

    }


    /**
     * Reads the has-audio metadata straight from the file path. Only the value "yes" counts. A
     * missing value, any other value, or any exception gives false.
     */
    public boolean isVideoHaveAudioTrack(String path) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);

            String hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);

            if (hasAudio == null) {
                return false;
            }

            if (hasAudio.equals("yes")) {
                return true;
            }

        } catch (Exception e) {

        }
        return false;
    }

    /**
     * The handler is created on the main thread with the default constructor, so its messages are
     * handled there.
     */
    public void setHandler() {
        mHandler = new VideoPlayHandler();
    }

    /**
     * Export progress from 0 to 100. Composer and FFmpeg callbacks write it, and the handler tick
     * copies it into the dialog.
     */
    private int progressSave = 0;

    /**
     * Runs the final FFmpeg stage asynchronously. On success the intermediate composed file is
     * deleted, the saving flags are cleared, and the result screen opens with the final path
     * before this activity finishes. Any non-success return code goes to onSaveFailed. Statistics
     * updates turn FFmpeg's reported time into progressSave.
     */
    void executeFfmpeg(final String[] command) {

        Log.e("AASSAVEccccc", "complete save" + fileToDeletePath);


        FFmpegKit.executeAsync(command, new ExecuteCallback() {
                    @Override
                    public void apply(Session session) {
                        ReturnCode returnCode = session.getReturnCode();
                        if (returnCode.isSuccess()) {
                            Log.e("AASSAVE", "complete save" + fileToDeletePath);
                            try {
                                // Only the intermediate file is removed. fileSavePath already
                                // points at FFmpeg's output.
                                File file = new File(fileToDeletePath);
                                file.delete();
                            } catch (Exception e) {
                                Log.e(TAG, "apply: " + e);
                            }

                            isSaving = false;
                            audio_manipulation_after_video_created = false;
                            Intent intent = new Intent(EditorActivity.this, GlitchArtVideoPhotoPlayerActivityAfterSave.class);
                            intent.putExtra("videourl", fileSavePath);
                            intent.putExtra("isfrommain", "exit");

                            // With CLEAR_TOP and NO_HISTORY, the result screen is not kept on the
                            // back stack. finish also removes the editor.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);

                            finish();
                        }
                        // When ffmpeg fails, saving ends, the progress dialog is closed and the
                        // user is told that the export failed.
                        if (!returnCode.isSuccess()) {
                            returnCode.isCancel();
                            onSaveFailed();
                        } else if (audio_manipulation_after_video_created) {

                            File fileToDelete = new File(fileToDeletePath);
                            fileToDelete.delete();

                            isSaving = false;
                            audio_manipulation_after_video_created = false;
                            Intent intent = new Intent(EditorActivity.this, GlitchArtVideoPhotoPlayerActivityAfterSave.class);
                            intent.putExtra("videourl", fileSavePath);
                            intent.putExtra("isfrommain", "exit");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            startActivity(intent);
                            finish();

                            Log.e("AASSAVE", "complete save");
                        }
                    }


                }, new LogCallback() {
                    @Override
                    public void apply(com.arthenica.ffmpegkit.Log log) {
                        Log.e("TAG", "apply: log" + log);
                    }
                },
                new StatisticsCallback() {

                    @Override

                    public void apply(Statistics statistics) {
                        Log.e("TAG", "apply: statistics" + statistics);
                        // Replaces the composer's percentage, so stage 2 restarts the dialog bar
                        // from 0.
                        progressSave = Get_Percentages(statistics.getTime());
                    }
                });

    }

    /**
     * True from saveVideo until the export ends or fails. It stops the handler's playback work and
     * blocks the exit dialog on back.
     */
    private boolean isSaving = false;
    /**
     * Set when the FFmpeg stage begins and cleared when it completes or fails.
     */
    private boolean audio_manipulation_after_video_created = false;

    /**
     * Composer and FFmpeg callbacks may arrive off the main thread, so the reset is posted to it.
     * Ticks return to playback mode, the stage counter returns to 1, the dialog closes, and a
     * toast reports the failure.
     */
    private void onSaveFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isSaving = false;
                audio_manipulation_after_video_created = false;
                processCount = 1;
                updateTask.setWhat(1);
                if (exportDialog.isShowing()) exportDialog.dismiss();
                Toast.makeText(context, "Video export failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Export stage 2. Playback pauses, and ticks switch to progress mode so the dialog updates. A
     * fresh filter copies the preview's scale and colour filter, and its glitch effect is
     * re-chosen for each written frame. Mp4Composer re-encodes only the trimmed range at the
     * output size. Its completion handler builds and runs the FFmpeg stage.
     */
    public void saveVideo() {

        pauseAll();
        isSaving = true;
        updateTask.setWhat(3);
        // The output folder is a named sub-directory of the package's storage directory, and it is
        // created if missing.
        File moviesDir = new StorageUtils(getApplicationContext())
                .getPackageStorageDir(this.getResources().getString(R.string.edit_video_sub_dir));
        moviesDir.mkdirs();
        File outFile = new File(moviesDir, generateFileName());
        fileSavePath = outFile.getAbsolutePath();

        // The export uses its own filter instance, so per-frame effect changes do not disturb the
        // preview filter.
        GlitchGpuFilter exportGPU = new GlitchGpuFilter(this);
        exportGPU.setScaleX(scaleX);
        exportGPU.setScaleY(scaleY);
        exportGPU.setType(1);
        exportGPU.setFilterType(filterType);

        // Times of recorded windows come from player positions and are never negative, so at time
        // 0 no window matches strictly. The filter therefore starts with glitch type 0.
        setFilterByTime(exportGPU, 0);

        // H.264 encoding with 4:2:0 chroma needs even dimensions, so odd sizes are rounded up, for
        // example 405×720 becomes 406×720.
        if (twidth % 2 != 0) {
            twidth = twidth + 1;
        }
        if (theight % 2 != 0) {
            theight = theight + 1;
        }
        Log.e("TAG", "saveVideo scaleX : " + scaleX);
        Log.e("TAG", "saveVideo scaleY : " + scaleY);
        Log.e("TAG", "saveVideo filterType : " + filterType);
        Log.e("TAG", "saveVideo glitchGpuFilter : " + exportGPU);
        Log.e("TAG", "saveVideo glitchGpuFilter : " + exportGPU);
        Log.e("TAG", "saveVideo getStartTrim : " + mediaList.get(0).getStartTrim());
        Log.e("TAG", "saveVideo getEndTrim : " + mediaList.get(0).getEndTrim());
        Log.e("TAG", "saveVideo getEndTrim : " + mediaList.get(0).getEndTrim());

        Uri videoUri = FileProvider.getUriForFile(context, getPackageName() + ".provider", new File(videoPath));

        // The composer reads through a content URI, draws frames through exportGPU without extra
        // scaling, and encodes at 9,000,000 bits per second. The trim bounds are the main media's
        // start and end in ms.
        composer = new Mp4Composer(videoUri, outFile.getAbsolutePath(), getApplicationContext(), null)
                .size(twidth, theight)
                .fillMode(FillMode.NOSCALE)
                .rotation(Rotation.NORMAL)
                .videoBitrate(9 * 1000 * 1000)
                .filter(exportGPU)
                .trim(mediaList.get(0).getStartTrim(), mediaList.get(0).getEndTrim())
                .listener(new Mp4Composer.Listener() {
                    @Override
                    public void onProgress(double progress) {
                        // The composer reports a fraction from 0 to 1, stored as a whole percent,
                        // for example 0.427 becomes 42.
                        progressSave = (int) (progress * 100);
                    }

                    @Override
                    public void onCurrentWrittenVideoTime(long timeUs) {
                        // The written frame's time arrives in microseconds and is converted to ms
                        // before the effect lookup, for example 2,500,000 µs becomes 2500 ms.
                        setFilterByTime(exportGPU, timeUs / 1000);

                    }

                    @Override
                    public void onCompleted() {

                        // Export stage 3 runs FFmpeg on the composed file. Any exception while
                        // building the command is only logged.
                        try {

                            // The player is prepared only to read the composed file's real width
                            // and height. Every scale filter in the graph resizes sticker PNGs to
                            // that size.
                            previewPlayer = new MediaPlayer();

                            String previewUri = fileSavePath;

                            try {
                                previewPlayer.setDataSource(EditorActivity.this.context, Uri.parse(previewUri));
                                previewPlayer.prepare();
                            } catch (IOException e) {
                                Log.e("TAG", "onCompleted: " + e);
                            }
                            int videoWidth = previewPlayer.getVideoWidth();
                            int videoHeight = previewPlayer.getVideoHeight();
                            Log.e("VideoPlayerDuration", "videoWidth--+--" + videoWidth + "___+videoHeight____ " + videoHeight);
                            // Marks the FFmpeg stage as started before the command is built.
                            audio_manipulation_after_video_created = true;
                            // A second timestamped name for the final file in the same folder.
                            File outfile2 = new File(moviesDir, generateFileName());
                            String Outputfile = outfile2.getAbsolutePath();


                            // Input order fixes every index used in the filter graph: the composed
                            // video is 0, then the optional silent audio, then one input per
                            // sticker PNG in list order, then one input per music track. With
                            // audio, 2 stickers and 1 track, the inputs are video 0, stickers 1
                            // and 2, music 3. Without audio they are video 0, silence 1, stickers
                            // 2 and 3, music 4.
                            ArrayList<String> cmd = new ArrayList<>();
                            cmd.add("-i");//0

                            cmd.add(fileSavePath);
                            // A generated silent source stands in for the missing track, and
                            // audioInputIndex moves to 1 so the volume filter reads it.
                            if (!isVideoHaveAudioTrack(videoPath)) {
                                audioInputIndex = 1;
                                cmd.add("-f");
                                cmd.add("lavfi");
                                cmd.add("-i");
                                cmd.add("anullsrc");
                            }

                            // Each sticker's PNG path was stored on the view by loadBitmapFromView
                            // during the capture loop.
                            for (int i = 0; i < StickerFinal.mViewsFinalList.size(); i++) {
                                cmd.add("-i");
                                String filepath;
                                if (StickerFinal.mViewsFinalList.get(i) instanceof StickerViewNew) {
                                    filepath = ((StickerViewNew) StickerFinal.mViewsFinalList.get(i)).getStickerPath();

                                } else {
                                    filepath = ((BubbleTextView) StickerFinal.mViewsFinalList.get(i)).getStickerPath();
                                }
                                cmd.add(filepath);
                            }

                            for (int j = 0; j < MusicList.musicFinal.size(); j++) {
                                // Music that starts before the trim start is read from the point
                                // the trim start falls on, as the preview plays it.
                                cmd.add("-ss");
                                // For example, a trim start of 5000 with a track starting at 2000
                                // gives -ss 3.0. A track starting at 8000 gives 0, and adelay
                                // handles its later start instead.
                                cmd.add(String.valueOf(Math.max(0, mediaList.get(0).getStartTrim() - MusicList.musicFinal.get(j).getStartTime()) / 1000f));
                                cmd.add("-i");
                                cmd.add(MusicList.musicFinal.get(j).getMusic_path());
                            }


                            // The whole filter graph is built below as one string and added as the
                            // next argument.
                            cmd.add("-filter_complex");


                            String inputsr1 = "";
                            String stickeraddString = "";

                            //For video volume
                            if (MusicList.musicFinal.size() == 0 && StickerFinal.mViewsFinalList.size() == 0) {
                                // Audio from audioInputIndex passes through the volume filter to
                                // [sa]. With no stickers the video is scaled to [temp]. The
                                // trailing ";" is added only when music chains follow. With
                                // stickers, the base [0] is overlaid directly and the scaling
                                // happens per sticker.
                                inputsr1 =
                                        "[" + audioInputIndex + ":a]volume=" + videoVolume + "[sa];" +
                                                "[0:v]scale=" + videoWidth + ":" + videoHeight + "[temp]";
                            } else if (StickerFinal.mViewsFinalList.size() == 0) {
                                inputsr1 =
                                        "[" + audioInputIndex + ":a]volume=" + videoVolume + "[sa];" +
                                                "[0:v]scale=" + videoWidth + ":" + videoHeight + "[temp];";
                            } else {
                                inputsr1 = "[" + audioInputIndex + ":a]volume=" + videoVolume + "[sa];";
                            }
                            stickeraddString = inputsr1;
                            //For Sticker in Video
                            if (StickerFinal.mViewsFinalList.size() > 0) {
                                // Each sticker adds a link: its input is scaled to [scN] and
                                // overlaid at 0:0 on [0] or on the previous [outN], enabled only
                                // inside its time window. The label [outN] is added when the next
                                // link starts. Two stickers give
                                // "[1]scale=W:H[sc1];[0][sc1]overlay=0:0:enable='between(t,a,b)'[out1];[2]scale=W:H[sc2];[out1][sc2]overlay=...[finalout]".
                                for (int l = 0; l < StickerFinal.mViewsFinalList.size(); l++) {

                                    // The first link starts from the audio part and overlays onto
                                    // the raw video [0]. Later links extend the string already
                                    // built.
                                    if (l == 0) {
                                        stickeraddString =
                                                inputsr1 +
                                                        ((l == 0) ? "[" : "[out" + l + "];[") + (l + 1 + audioInputIndex) + "]scale=" + videoWidth + ":" + videoHeight + "[sc" + (l + 1) + "];"
                                                        + ((l == 0) ? "[0][sc" + (l + 1) + "]" : "[out" + (l) + "][sc" + (l + 1) + "]")
                                                        + "overlay=0:0:enable='between(t,"

                                        ;

                                    } else {
                                        stickeraddString =
                                                stickeraddString +
                                                        ((l == 0) ? "[" : "[out" + l + "];[") + (l + 1 + audioInputIndex) + "]scale=" + videoWidth + ":" + videoHeight + "[sc" + (l + 1) + "];"
                                                        + ((l == 0) ? "[0][sc" + (l + 1) + "]" : "[out" + (l) + "][sc" + (l + 1) + "]")
                                                        + "overlay=0:0:enable='between(t,"

                                        ;

                                    }
                                    if (StickerFinal.mViewsFinalList.get(l) instanceof BubbleTextView) {
                                        BubbleTextView bubbleTextView = (BubbleTextView) StickerFinal.mViewsFinalList.get(l);
                                        // The window is in source time while the composed video
                                        // starts at the trim start, so that is taken off. For
                                        // example, a sticker shown from 4500 ms to 8500 ms with
                                        // the trim starting at 1000 becomes between(t,3.5,7.5).
                                        stickeraddString =
                                                stickeraddString
                                                        + ((bubbleTextView.getmStartDuration() - mediaList.get(0).getStartTrim()) / 1000f) + "," + ((bubbleTextView.getmEndDuration() - mediaList.get(0).getStartTrim()) / 1000f) + ")'";
                                    } else {
                                        StickerViewNew stickerViewNew = (StickerViewNew) StickerFinal.mViewsFinalList.get(l);
                                        stickeraddString =
                                                stickeraddString
                                                        + ((stickerViewNew.getmStartDuration() - mediaList.get(0).getStartTrim()) / 1000f) + "," + ((stickerViewNew.getmEndDuration() - mediaList.get(0).getStartTrim()) / 1000f) + ")'";
                                    }

                                    // The last overlay's output is labelled [finalout], which is
                                    // mapped as the video. A ";" follows only when music filters
                                    // come after it.
                                    if (StickerFinal.mViewsFinalList.size() - 1 == l) {
                                        if (MusicList.musicFinal.size() > 0)
                                            stickeraddString = stickeraddString + "[finalout];";
                                        else
                                            stickeraddString = stickeraddString + "[finalout]";

                                    }

                                }


                            }

                            //Music Addition
                            int musiccount = MusicList.musicFinal.size();

                            if (musiccount > 0) {
                                for (int j = 0; j < MusicList.musicFinal.size(); j++) {
                                    // Music inputs come after all sticker inputs, so track j is
                                    // input (audioInputIndex + 1 + stickerCount + j). adelay
                                    // receives the start time in ms, less the trim start (0 for
                                    // music that starts before it), for two channels
                                    // ("start|start"), and volume turns the 0–100 setting into
                                    // 0.0–1.0.
                                    float musicDelay = Math.max(0, MusicList.musicFinal.get(j).getStartTime() - mediaList.get(0).getStartTrim());
                                    // For example, with trim start 1000, a track starting at 3500
                                    // with volume 80, no silent input and two stickers, track 0
                                    // becomes
                                    // "[3]adelay=2500.0|2500.0[adl0];[adl0]volume=0.8[au1];".
                                    stickeraddString = stickeraddString + "[" + (audioInputIndex + j + 1 + StickerFinal.mViewsFinalList.size()) + "]adelay=" + musicDelay + "|" + musicDelay + "[adl" + j + "];[adl" + j + "]volume=" + MusicList.musicFinal.get(j).getVolume() / 100f + "[au" + (j + 1) + "];";

                                }
                            }



                            // add ends as the label of the combined music. One track is [au1].
                            // With several, amix joins them pairwise into a chain, and add becomes
                            // the last fin label. Three tracks give
                            // "[au1][au2]amix[fin0];[au3][fin0]amix[fin1];" and add [fin1].
                            String add = "";
                            if (MusicList.musicFinal.size() == 1) {
                                add = "[au" + 1 + "]";
                            }

                            // A loop over n-1 pairs, so one track adds nothing here and two tracks
                            // add a single amix.
                            for (int i = 0; i < MusicList.musicFinal.size() - 1; i++) {
                                if (i == 0)
                                    stickeraddString = stickeraddString + "[au" + (i + 1) + "][au" + (i + 1 + 1) + "]amix" + "[" + "fin" + i + "]" + ";";
                                else
                                    stickeraddString = stickeraddString + "[au" + (i + 1 + 1) + "][fin" + (i - 1) + "]amix" + "[" + "fin" + i + "]" + ";";

                                add = "[" + "fin" + i + "]";

                            }

                            // With music, the video's audio [sa] and the music label are mixed
                            // into [fin]. Without music the graph ends with the sticker or video
                            // part and [sa] is mapped directly.
                            if (MusicList.musicFinal.size() > 0)
                                cmd.add(stickeraddString + "[sa]" + add + "amix" + "[fin]");
                            else
                                cmd.add(stickeraddString);

                            //Map Video and Audio
                            if (StickerFinal.mViewsFinalList.size() != 0) {
                                // The video is taken from the overlay chain when stickers exist,
                                // otherwise from the scaled [temp]. The audio is [fin] with music,
                                // otherwise [sa].
                                cmd.add("-map");
                                cmd.add("[finalout]");
                            } else {
                                cmd.add("-map");
                                cmd.add("[temp]");
                            }
                            if (MusicList.musicFinal.size() != 0) {
                                cmd.add("-map");
                                cmd.add("[fin]");
                            } else {
                                cmd.add("-map");
                                cmd.add("[sa]");
                            }

                            //Map Video and Audio End

                            cmd.add("-vcodec");
                            // Re-encodes as H.264 at 30 frames per second and 5 Mbit/s. -shortest
                            // ends the file when the shortest stream ends.
                            cmd.add("libx264");
                            cmd.add("-r");
                            cmd.add("30");
                            cmd.add("-b");
                            cmd.add("5M");
                            cmd.add("-preset");
                            cmd.add("medium");
                            cmd.add("-shortest");
                            cmd.add("-t");
                            // The output is capped at the trimmed duration, for example a trim of
                            // 1000-4000 ms gives -t 3.0.
                            cmd.add(String.valueOf((mediaList.get(0).getEndTrim() - mediaList.get(0).getStartTrim()) / 1000f));
                            cmd.add(Outputfile);

                            // The composed file becomes the file to delete, and the FFmpeg output
                            // becomes the path sent to the result screen.
                            fileToDeletePath = fileSavePath;
                            fileSavePath = Outputfile;

                            //For all types of processing
                            processCount++;

                            // Converted to an array because FFmpegKit.executeAsync takes the
                            // arguments that way; the list is also logged.
                            String cmdfinal[] = new String[cmd.size()];
                            for (int i = 0; i < cmd.size(); i++)
                                cmdfinal[i] = cmd.get(i);
                            Log.e("TestFileLogCheckFFMPEG", "cmd as list" + Arrays.asList(cmdfinal));

                            executeFfmpeg(cmdfinal);


                        } catch (Exception e) {
                            Log.e("VideoCreationException", "" + e);
                        }


                    }

                    @Override
                    public void onCanceled() {

                    }

                    // A composer failure uses the same reset as an FFmpeg failure.
                    @Override
                    public void onFailed(Exception exception) {
                        Log.e("ExceptionVideoFailed", "" + exception);
                        onSaveFailed();

                    }


                });
        // start returns straight away; progress, per-frame times and the result arrive through the
        // listener.
        composer.start();


    }


    /**
     * The executor's runnable. On each tick it sends an empty message whose what value is the
     * current mode. setWhat changes the mode for all later ticks without rescheduling.
     */
    public class UpdateTask implements Runnable {
        int what;

        UpdateTask(int what) {
            this.what = what;
        }

        @Override
        public void run() {
            mHandler.sendEmptyMessage(what);
        }

        public void setWhat(int what) {
            this.what = what;
        }
    }

    /**
     * Export stage shown as "(n/2)". It is 1 while stickers are captured and the video is
     * composed, and becomes 2 when the FFmpeg command starts.
     */
    private int processCount = 1;


    // what == 1: playback UI update, what == 3: save progress update
    public class VideoPlayHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            // Playback work happens only while playing and not saving. The playhead is held inside
            // the trim range, every timeline and label follows it, and the preview filter is
            // updated. While an effect button is held, that effect shows live and the in-progress
            // entry grows to the playhead. Otherwise the recorded effects are looked up.
            if (mPlayer != null && msg.what == 1 && !isSaving && mPlayer.isPlaying()) {
                // A playhead before the trim start, for example after a seek, jumps forward to it.
                if (mPlayer.getContentPosition() < mediaList.get(0).getStartTrim())
                    mPlayer.seekTo(mediaList.get(0).getStartTrim());

                if (mPlayer.getContentPosition() > mediaList.get(0).getEndTrim()) {
                    pauseAll();
                }

                binding.stickerTimeline.setCurrentTime(mPlayer.getCurrentPosition());
                binding.effectTimeline.setCurrentTime(mPlayer.getCurrentPosition());
                binding.trimTimeline.setCurrentTime(mPlayer.getCurrentPosition());
                binding.musicTimeline.setCurrentTime(mPlayer.getCurrentPosition());
                binding.defaultTimeline.setCurrentTime(mPlayer.getCurrentPosition());


                binding.endTime.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim() - mainMedia.getStartTrim()));
                binding.effectEndTime.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim() - mainMedia.getStartTrim()));
                binding.musicDurationTv.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim() - mainMedia.getStartTrim()));
                binding.stickerDurationTv.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim() - mainMedia.getStartTrim()));

                binding.trimEndDuration.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim()));
                binding.trimmedStartDuration.setText("" + Utils.formatTimeUnit(mainMedia.getStartTrim()));
                binding.trimmedDuration.setText("" + Utils.formatTimeUnit(mainMedia.getEndTrim() - mainMedia.getStartTrim()));
                int currentPosition = (int) mPlayer.getCurrentPosition();
                binding.currentTime.setText("" + Utils.formatTimeUnit(currentPosition - mainMedia.getStartTrim()));
                binding.effectCurrentTime.setText("" + Utils.formatTimeUnit(currentPosition - mainMedia.getStartTrim()));
                binding.musicCurrentTimeTv.setText("" + Utils.formatTimeUnit(currentPosition - mainMedia.getStartTrim()));
                binding.stickerCurrentimeTv.setText("" + Utils.formatTimeUnit(currentPosition - mainMedia.getStartTrim()));

                if (isEffectPressed) {
                    setFilterByType(glitchGpuFilter, typeEffectPressed, mPlayer.getCurrentPosition());
                    filterUsedTemp.setTimeEnd(mPlayer.getCurrentPosition());
                } else
                    setFilterByTime(glitchGpuFilter, mPlayer.getCurrentPosition());


            }


            // In progress mode, when not saving and the progress view is visible, the dialog
            // closes and ticks return to playback mode. While saving, the dialog text and bar show
            // progressSave and the stage number.
            if (msg.what == 3) {
                if (!isSaving && binding.progressView.getVisibility() == View.VISIBLE) {

                    if (exportDialog.isShowing()) {
                        exportDialog.dismiss();
                    }

                    updateTask.setWhat(1);


                }
                if (isSaving) {
                    progressPercentText.setText(progressSave + "%");
                    progressText.setText("Exporting Video... (" + processCount + "/2)");
                    progressSeekBar.setProgress(progressSave);

                }


            }

            // Runs on every playback tick even while paused, so stickers appear correctly after a
            // seek. A sticker is visible only when the playhead lies inside its window, both ends
            // included.
            if (msg.what == 1 && mPlayer != null) {

                for (int i = 0; i < StickerFinal.mViewsFinalList.size(); i++) {

                    boolean isgood = false;
                    if (StickerFinal.mViewsFinalList.get(i) instanceof StickerViewNew) {
                        if (mPlayer.getCurrentPosition() >= ((StickerViewNew) StickerFinal.mViewsFinalList.get(i)).getmStartDuration()) {
                            if (mPlayer.getCurrentPosition() <= ((StickerViewNew) StickerFinal.mViewsFinalList.get(i)).getmEndDuration()) {
                                isgood = true;
                            }
                        }
                    } else {
                        if (mPlayer.getCurrentPosition() >= ((BubbleTextView) StickerFinal.mViewsFinalList.get(i)).getmStartDuration()) {
                            if (mPlayer.getCurrentPosition() <= ((BubbleTextView) StickerFinal.mViewsFinalList.get(i)).getmEndDuration()) {
                                isgood = true;
                            }
                        }
                    }

                    if (isgood) {
                        StickerFinal.mViewsFinalList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        StickerFinal.mViewsFinalList.get(i).setVisibility(View.GONE);
                    }
                }

                // Music volume is applied to each player on every tick. Leaving a track's window
                // only drops its index from musicPlayingIds. When a track's window contains the
                // playhead and the video is playing, a new MediaPlayer is created, sought to the
                // offset into the track, started, and swapped in, and the old player is released.
                // A track starting at 4000 with the playhead at 6500 starts 2500 ms into the
                // track.
                for (int i = 0; i < MusicList.musicFinal.size(); i++) {

                    float volume = MusicList.musicFinal.get(i).getVolume() / 100f;
                    if (MusicList.musicFinal.get(i).getMediaPlayer() != null)
                        MusicList.musicFinal.get(i).getMediaPlayer().setVolume(volume, volume);

                    if (mPlayer.getCurrentPosition() < MusicList.musicFinal.get(i).getStartTime() || mPlayer.getCurrentPosition() > MusicList.musicFinal.get(i).getEndTime()) {

                        if (musicPlayingIds.size() != 0) {
                            if (musicPlayingIds.contains(i))
                                musicPlayingIds.remove(Integer.valueOf(i));
                        }

                        MusicList.musicFinal.get(i).getMediaPlayer();

                    } else {

                        if (!MusicList.musicFinal.get(i).getMediaPlayer().isPlaying() && mPlayer.isPlaying()) {
                            if (!musicPlayingIds.contains(i)) {
                                try {
                                    MediaPlayer musicPlayer=MediaPlayer.create(getBaseContext(), MusicList.musicFinal.get(i).getMusicURI());
                                    musicPlayer.seekTo((int) (mPlayer.getCurrentPosition() - MusicList.musicFinal.get(i).getStartTime()));
                                    musicPlayer.setVolume(volume, volume);

                                    musicPlayer.start();
                                    MediaPlayer oldPlayer = MusicList.musicFinal.get(i).getMediaPlayer();
                                    MusicList.musicFinal.get(i).setMediaPlayer(musicPlayer);
                                    if (oldPlayer != null) oldPlayer.release();
                                } catch (Exception e) {
                                    Log.e("HelloCrashCheck", "" + e);
                                }
                                // The index is recorded even when creation fails, so the track is
                                // not retried on every 10 ms tick until pauseAll empties the list.
                                musicPlayingIds.add(i);
                            }


                        }

                    }
                }

            }


            if (mPlayer == null)
                return;

            // Runs for both message kinds. Once playback has ended or passed the trim end, the
            // player rewinds to the trim start and everything pauses.
            if ((mPlayer.getPlaybackState() == Player.STATE_ENDED) || mPlayer.getContentPosition() > mediaList.get(0).getEndTrim()) {
                mPlayer.seekTo(mediaList.get(0).getStartTrim());
                pauseAll();
            }
        }

    }

    /**
     * Pauses everything and asks for confirmation. The dialog is not shown once the activity is
     * finishing.
     */
    public void goBack() {
        pauseAll();
        if(!this.isFinishing()) {
            exitDialog.show();
        }

    }

    /**
     * Renders one sticker to a new PNG under files/stickers, named by the current time in ms. The
     * path is stored on the sticker first, because saveVideo reads it later as that sticker's
     * FFmpeg input. The whole container is drawn, with only this sticker visible, so the image
     * keeps the overlay's size and the sticker's position.
     */
    public void loadBitmapFromView(View v,View sticker) {

        File cacheDir = new File(this.getFilesDir()+"/stickers");
                cacheDir.mkdirs();
        File pictureFile = new File(cacheDir, System.currentTimeMillis()+".png");
        String filePath = pictureFile.getAbsolutePath();
        Log.e("TstFilePathCreated",""+filePath);
        if (sticker instanceof  StickerViewNew){
            ((StickerViewNew)sticker).setStickerPath(filePath);

        }
        else
            ((BubbleTextView)sticker).setStickerPath(filePath);

        // ARGB_8888 keeps the transparent background, so only the sticker covers the video in the
        // overlay.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        storeImage(bitmap,pictureFile );

    }




    /**
     * Hides every sticker and takes each out of edit mode before a capture, so only the sticker
     * made visible afterwards is drawn. The calling code runs on the main thread, so each
     * runOnUiThread call runs at once.
     */
    public void hideAllStickersNew() {

        for (View view : StickerFinal.mViewsFinalList) {
            this.runOnUiThread(new Runnable() {
                public void run() {

                    view.setVisibility(View.GONE);


                }


            });
            if (view instanceof StickerViewNew) {
                ((StickerViewNew) view).setInEdit(false);
            } else {
                ((BubbleTextView) view).setInEdit(false);
            }
        }

    }

    /**
     * Leaving the screen pauses both the video and any playing music.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pauseAll();
    }
    /**
     * Ticks are stopped before the player is released: the executor is shut down, pending messages
     * are dropped, and then the player is freed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainMedia != null) mainMedia.destroyTimelineDraw();
        if (updateTask != null) updateTask.setWhat(3);
        if (mUpdater != null) {
            mUpdater.shutdownNow();
            mUpdater = null;
        }
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        releasePlayer();
    }

    /**
     * Returns the absolute paths of the files in files/resources/fonts. A missing directory makes
     * listFiles return null, which gives an empty list.
     */
    public java.util.ArrayList<String> findItemFromDownloaded() {
        java.util.ArrayList itemList = new java.util.ArrayList<String>();
        File directory = new File(context.getFilesDir().getAbsolutePath()+"/resources/fonts");
        File file[] = directory.listFiles();
        for (int i = 0; file != null && i < file.length; i++) {
            Log.e("CheckFontlistCheck",""+file[i]);
            itemList.add(file[i].getAbsolutePath());
        }

        return itemList;
    }
    /**
     * Scales the frame to 50 px high and keeps its aspect. The target width is rounded down before
     * the X factor is computed, so 1920×1080 becomes an 88×50 icon. The input bitmap is recycled
     * here, so the caller must not draw it afterwards.
     */
    public Bitmap getIconBitmap(Bitmap iconBitmap) {
        Bitmap resizedBitmap = null;
        int bwidth = iconBitmap.getWidth();
        int bheight = iconBitmap.getHeight();
        int iconHeight = 50;

        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale((int) ((float) bwidth / (float) bheight * iconHeight) / (float) bwidth, iconHeight / (float) bheight);
        resizedBitmap = Bitmap.createBitmap(iconBitmap, 0, 0, bwidth, bheight, matrix, false);
        iconBitmap.recycle();
        Log.e("MainActivity_TimeLine",""+resizedBitmap);
        return resizedBitmap;
    }
    /**
     * Reads the stored width and height and swaps them when the rotation is 90 or 270. A 1920×1080
     * file rotated 90 degrees is reported as 1080×1920.
     */
    public Size getVideoResolution(String path) {

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        int width = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

        try {
            retriever.release();
        } catch (IOException e) {
            Log.e(TAG, "getVideoResolution: " + e);

        }

        int rotation = getVideoRotation(path);
        if (rotation == 90 || rotation == 270) {

            return new Size(height, width);
        } else {

            return new Size(width, height);
        }

    }

    /**
     * Returns the rotation metadata in degrees, as parsed from its string value.
     */
    public int getVideoRotation(String path) {
        int rotation = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        rotation = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        return rotation;
    }

    public void showMusicTimeline() {
        binding.musicOptions.setVisibility(View.VISIBLE);
    }

    /**
     * Each press closes one open panel, checked in a fixed order from the font panel down to the
     * trim panel. With no panel open, an exit confirmed in the exit dialog leaves normally.
     * Otherwise the exit dialog is shown, unless an export is running, in which case the press is
     * ignored.
     */
    @Override
    public void onBackPressed() {

        if (binding.textFontOptions.getVisibility() == View.VISIBLE) {
            binding.textFontOptions.setVisibility(View.GONE);
        } else if (binding.glitchCons.getVisibility() == View.VISIBLE) {
            binding.glitchCons.setVisibility(View.GONE);
        } else if (binding.filterOptions.getVisibility() == View.VISIBLE) {
            binding.filterOptions.setVisibility(View.GONE);
        } else if (binding.ratioOptions.getVisibility() == View.VISIBLE) {
            binding.ratioOptions.setVisibility(View.GONE);
        } else if (binding.stickerOptions.getVisibility() == View.VISIBLE) {
            binding.stickerOptions.setVisibility(View.GONE);
        } else if (binding.stickeLists.getVisibility() == View.VISIBLE) {
            binding.stickeLists.setVisibility(View.GONE);
        } else if (binding.videoVolumeOptions.getVisibility() == View.VISIBLE) {
            binding.videoVolumeOptions.setVisibility(View.GONE);
        }else if (binding.trimOptions.getVisibility() == View.VISIBLE) {
            binding.trimOptions.setVisibility(View.GONE);
        }
        else if(isExit){
            super.onBackPressed();
        }
        else {
            if (!isSaving) {
                goBack();
            }

        }

    }


    //Sticker Work
    public void addNewImageSticker(String stickerPath) {
        // The path is relative to the app's assets. If it cannot be opened, the error is logged
        // and no sticker is added, but the panels still switch from the picker to the options.
        try {
            InputStream is = getAssets().open(stickerPath);
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            Drawable d = Drawable.createFromStream(is, null);
            addStickerView(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("TAG", "addNewImageSticker: " + e);
        }
        binding.stickeLists.setVisibility(View.GONE);
        binding.stickerOptions.setVisibility(View.VISIBLE);
    }

    /**
     * Adds an image sticker that fills the overlay and selects it. Its time window follows the
     * same 4 s and trim-end rule as addBubble. Deleting it removes it from the static list, which
     * the export uses. Moving it to the top reorders only that list.
     */
    public void addStickerView(Bitmap bm) {
        final boolean[] deleted = {false};
        final StickerViewNew sticker = new StickerViewNew(this);
        sticker.setBitmap(bm);
        sticker.setStickerBitmap(bm);
        sticker.setOperationListener(new StickerViewNew.OperationListener() {

            @Override
            public void onDeleteClick() {
                Log.e(TAG, "onDeleteClick: 1212121");
                // A delete flag prevents a later edit event from selecting this removed sticker
                // again.
                deleted[0] = true;
                mCurrentView = null;
                StickerFinal.mViewsFinalList.remove(sticker);
                binding.newMainStickerView.removeView(sticker);



            }

            // Selecting an image sticker hides the font panel and moves edit mode to it. The
            // previous selection is cleared only when a text bubble had been selected.
            @Override
            public void onEdit(StickerViewNew editedSticker) {
                binding.textFontOptions.setVisibility(View.GONE);
                Log.e(TAG, "onEdit: 1212121" + editedSticker);

                if (!deleted[0]) {
                    deleted[0] = false;
                    if (mCurrentEditTextView != null) {
                        mCurrentEditTextView.setInEdit(false);
                        if (mCurrentView instanceof StickerViewNew) {
                            ((StickerViewNew) mCurrentView).setInEdit(false);
                        } else {
                            if (mCurrentView != null)
                                ((BubbleTextView) mCurrentView).setInEdit(false);

                        }
                    }
                    mCurrentView = editedSticker;
                    if (editedSticker instanceof StickerViewNew) {
                        editedSticker.setInEdit(true);
                    } else {

                        ((BubbleTextView) (Object) editedSticker).setInEdit(true);
                    }
                }


            }

            @Override
            public void onTop(StickerViewNew topSticker) {
                Log.e(TAG, "onTop: 1212121" + topSticker);
                // The sticker moves to the end of the list. That puts its PNG input last in the
                // FFmpeg overlay chain, so it is drawn above the other stickers in the export. A
                // sticker that is already last is left as it is.
                int position = StickerFinal.mViewsFinalList.indexOf(topSticker);
                if (position == StickerFinal.mViewsFinalList.size() - 1) {
                    return;
                }
                StickerViewNew tempSticker = (StickerViewNew) StickerFinal.mViewsFinalList.remove(position);
                StickerFinal.mViewsFinalList.add(StickerFinal.mViewsFinalList.size(), tempSticker);


            }
        });


        binding.newMainStickerView.addView(sticker, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // With trim end 10000, playhead 3000 gives 3000–7000, 7500 gives 7500–10000, and 9500
        // gives 9000–10000.
        if (((int) mPlayer.getCurrentPosition() + 4000) < mediaList.get(0).getEndTrim()) {
            stickerStartTimeValue = ((int) mPlayer.getCurrentPosition());
            stickerEndTimeValue = (int) mPlayer.getCurrentPosition() + 4000;
        } else {

            if (mPlayer.getCurrentPosition() > mediaList.get(0).getEndTrim() - 1000) {
                stickerStartTimeValue = (int) mediaList.get(0).getEndTrim() - 1000;
            } else
                stickerStartTimeValue = (int) mPlayer.getCurrentPosition();

            stickerEndTimeValue = (int) mediaList.get(0).getEndTrim();
        }

        sticker.setmStartDuration(stickerStartTimeValue);
        sticker.setmEndDuration(stickerEndTimeValue);

        // Added after its window is set, so the handler's visibility loop never sees it without
        // one.
        StickerFinal.mViewsFinalList.add((View) sticker);
        setCurrentEdit(sticker);
    }

    //MusicSelect
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Adds the picked track to the static music list. The "musicpath" extra is the file path
        // FFmpeg reads, and the data URI is what the handler's MediaPlayer plays. A temporary
        // player is created only to read the duration. An empty MediaPlayer stands in until the
        // handler creates a started one. The window starts at the playhead, so playhead 3000 with
        // a 60000 ms track gives 3000–63000.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == MUSIC_SELECT) {

            // The panel is shown before parsing, so it opens even when adding the track fails.
            binding.musicOptions.setVisibility(View.VISIBLE);

            try {
                MusicTime selectedmusic = new MusicTime();
                selectedmusic.setMusic_path(data.getStringExtra("musicpath"));
                Log.e("TestFileLogCheckFFMPEG", "" + data.getStringExtra("musicpath"));
                // MediaPlayer.create returns null when the file cannot be opened. The duration
                // call then throws, the catch logs it, and the track is not added because adding
                // is the last step.
                MediaPlayer mediaPlayer = MediaPlayer.create(getBaseContext(), data.getData());
                selectedmusic.setMusicURI(data.getData());
                selectedmusic.setMediaPlayer(new MediaPlayer());
                // The music starts at the playhead (already a source time, in ms) and lasts the
                // track's own duration.
                selectedmusic.setStartTime((int) mPlayer.getCurrentPosition());
                selectedmusic.setEndTime(selectedmusic.getStartTime() + mediaPlayer.getDuration());

                selectedmusic.setMusic_Title("Audio");
                // Added last, so a track reaches the list only once every field above is set.
                MusicList.musicFinal.add(selectedmusic);
                Log.e("Checkduration", "" + mediaPlayer.getDuration());
            } catch (Exception e) {
                Log.e("TAG", "onActivityResult: " + e);
            }
        }
    }


}
