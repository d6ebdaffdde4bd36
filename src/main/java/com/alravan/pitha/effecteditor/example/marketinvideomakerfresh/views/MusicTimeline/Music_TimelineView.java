/*
 * Draws a strip, scaled to time, centred on currentTime: the first media item's thumbnails on the
 * bottom track, a fixed white playhead at mid-width, and above the track a marker and bar for each
 * clip in MusicList.musicFinal, with the selected clip drawn last. A touch-down picks a drag mode
 * (scroll, trim handle or music clip), hit-tested against rectangles stored during the last draw.
 * Moves apply that mode, and a quick release starts a decaying fling timer. Position changes reach
 * the host through the callback, and selection and scrolling state are shared through
 * EditorActivity statics. setCallback, setBindingEditor and a non-empty setmediaList are needed
 * before drawing or touching.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.MusicTimeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.alravan.pitha.R;
import com.alravan.pitha.databinding.ActivityEditorBinding;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.EditorActivity;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.Media;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces.GlitchArtVideoPhoto_OnViewTouchedListener;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Music.MusicList;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Music.MusicTime;

import java.util.ArrayList;
import java.util.List;

public class Music_TimelineView extends SurfaceView {

    public enum DragMode {
        TRIMSTART(0), TRIMEND(0), SCROLL(1), STARTTIME(2), ENDTIME(2), DRAG_ITEM(3), DRAG_ITEM_MUSIC(4);

        private final int mode;

        DragMode(final int newMode) {
            mode = newMode;
        }
    }

    public enum ViewMode {
        EFFECT(0), FILTER(1), TRIM(2), MUSIC(3);

        private final int mode;

        ViewMode(final int newMode) {
            mode = newMode;
        }
    }

    /**
     * Milliseconds shown across the full view width, so scale = timeFullWidth / viewWidth is
     * milliseconds per pixel. For example, a 1000 px view gives 10 ms per pixel. It is static, so
     * every instance shares it.
     */
    public static int timeFullWidth = 10000;
    public int maxScrollX = 0;
    public int scrollX = 0;
    public Rect leftRect = new Rect();
    public Rect rightRect = new Rect();
    /**
     * The fling timer, kept so the next ACTION_DOWN can cancel it; it is never set back to null.
     */
    CountDownTimer timer;
    List<Media> mediaList = new ArrayList<>();
    ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Y coordinate where the media track begins, set in onSizeChanged; music markers and bars are
     * drawn above it.
     */
    int trackTop = 0;
    int bottomMargin = 30;
    float touchDownX = 0;
    float touchDownY = 0;
    float touchUpX = 0;
    float touchUpY = 0;
    /**
     * Holds the touch-down timestamp until ACTION_UP, which replaces it with the elapsed
     * milliseconds of the gesture.
     */
    long touchDuration = 0;
    boolean isFlinging = false;
    Music_TimelineViewCallback callback;
    private ActivityEditorBinding bindingEditor;
    private Canvas mCanvas;
    private GlitchArtVideoPhoto_OnViewTouchedListener glitchCamEditorOnViewTouchedListener;
    private int bigTick = 10000; // 10 seconds

    private DragMode dragMode;
    private Object timelineThread;
    private int viewWidth;
    /**
     * Time in ms under the centre playhead; every x position is computed relative to it.
     */
    private long currentTime = 0L;
    private long durationTime = 0L;
    private long maxTime = 0L;
    private int viewHeight;
    private ViewMode mode = ViewMode.TRIM;
    private int smallTick = 1000; // 1 second
    /**
     * currentTime at touch-down; scrolling recomputes from this base on each move, so per-move
     * rounding does not build up.
     */
    private long startTouchTime = 0L;
    private List<RectF> trimmers;
    private Rect rectTrimStart;
    private Rect rectTrimEnd;
    private PointF startTouch;
    /**
     * trimIndex : Index of current editing media (video, image)
     * trimTemp : temporary storage while Dragging
     */
    private long trimTemp;
    private int trimIndex = 0;

    public Music_TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Music_TimelineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public Music_TimelineView(Context context) {
        super(context);
        init();
    }

    public Music_TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shifts currentTime by speed ms, truncated to long, without clamping; the fling timer clamps
     * afterwards. For example, 1000 plus 150 gives 1150.
     */
    static long advanceCurrentTime(Music_TimelineView timelineView, float speed) {
        timelineView.currentTime = (long) (timelineView.currentTime + speed);
        return timelineView.currentTime;
    }

    static long rewindCurrentTime(Music_TimelineView timelineView, float speed) {
        timelineView.currentTime = (long) (timelineView.currentTime - speed);
        return timelineView.currentTime;
    }

    /**
     * Clips other than the selected one get a translucent marker and a bar at alpha 155. The
     * selected clip is skipped in the loop and drawn afterwards at full opacity, so it sits on
     * top.
     */
    private void drawAudioItem(Canvas canvas) {
        for (int i = 0; i < MusicList.musicFinal.size(); i++) {
            MusicTime item = MusicList.musicFinal.get(i);
            String itemColor = "#FF2626";
            int color_item = Color.parseColor(itemColor);


            int startX = 0;
            int endX = 0;

            // Time at the left edge, half a view-width of time before currentTime. For example,
            // currentTime 20000 gives offsetTime 15000, and with scale 10 a clip starting at 18000
            // lands at x = 300.
            final float offsetTime = currentTime - timeFullWidth / 2;
            float scale = (float) timeFullWidth / viewWidth;

            startX = (int) ((long) (item.getStartTime() - offsetTime) / scale);
            endX = (int) ((long) (item.getEndTime() - offsetTime) / scale);
            MusicTime sel_item = EditorActivity.selectedmusicFinal;
            if (sel_item == null) {

            } else {
                // Compared by reference, so only the same MusicTime object is skipped here.
                if (sel_item == item) {

                    continue;
                }
            }
            Drawable itemDrawable = getResources().getDrawable(R.drawable.container_fastscroll_popup_bg, null);
            // Marker centred horizontally on the clip's start x, with its bottom 30 px above
            // trackTop and its size taken from the drawable's minimum width and height.
            Rect rect = new Rect(startX - itemDrawable.getMinimumWidth() / 2, trackTop - itemDrawable.getMinimumHeight() - 30, itemDrawable.getMinimumWidth() + startX - itemDrawable.getMinimumWidth() / 2, trackTop - 30);
            itemDrawable.setBounds(rect);
            // The stored rect is what onTouchStart hit-tests, so touches match where the clip was
            // last drawn.
            item.setRect(rect);
            // mutate gives this drawable its own state, so the alpha change does not carry over to
            // other drawables loaded from the same resource.
            itemDrawable.mutate();
            itemDrawable.setAlpha(150);
            item.setColor(color_item);

            itemDrawable.draw(canvas);

            // Thin 10 px bar from the clip's start x to its end x, between 15 and 5 px above the
            // track.
            Rect bserect = new Rect(startX, trackTop - 15, endX, trackTop - 5);
            drawRect(canvas, bserect, color_item, 155);


        }

        if (EditorActivity.selectedmusicFinal != null) {
            String itemColor = "#FF2626";
            int color_item = Color.parseColor(itemColor);
            int startX = 0;
            int endX = 0;
            final float offsetTime = currentTime - timeFullWidth / 2;
            float scale = (float) timeFullWidth / viewWidth;
            startX = (int) ((long) (EditorActivity.selectedmusicFinal.getStartTime() - offsetTime) / scale);
            endX = (int) ((long) (EditorActivity.selectedmusicFinal.getEndTime() - offsetTime) / scale);
            Drawable itemDrawable = getResources().getDrawable(R.drawable.container_fastscroll_popup_bg, null);
            Rect rect = new Rect(startX - itemDrawable.getMinimumWidth() / 2, trackTop - itemDrawable.getMinimumHeight() - 30, itemDrawable.getMinimumWidth() + startX - itemDrawable.getMinimumWidth() / 2, trackTop - 30);
            itemDrawable.setBounds(rect);
            // Stored for hit-testing, as for the unselected clips.
            EditorActivity.selectedmusicFinal.setRect(rect);
            if (endX > mediaList.get(0).getEndTrim()) {
                endX = (int) mediaList.get(0).getEndTrim();

            }

            itemDrawable.mutate();
            itemDrawable.draw(canvas);
            Rect bserect = new Rect(startX, trackTop - 15, endX, trackTop - 5);
            // The three-argument overload draws at full alpha, so the selected clip stands out
            // from the alpha-155 ones.
            drawRect(canvas, bserect, color_item);


        }
    }

    /**
     * The card spans from startTrim to endTrim, offset by the item's startTimeLine and mapped to
     * pixels with the same offset and scale as the music items. It runs vertically from trackTop
     * to the bottom of the view.
     */
    private void drawCard(Canvas canvas, Media item) {
        final long offsetTime = currentTime - timeFullWidth / 2;
        final long startX = item.getStartTimeLine() + item.getStartTrim() - offsetTime;
        final long oldStartX = item.getStartTimeLine() - offsetTime;
        final long endX = item.getStartTimeLine() + item.getEndTrim() - offsetTime;
        final long newEndX = item.getStartTimeLine() + item.getFileDurationMs() - offsetTime;
        float scale = (float) timeFullWidth / viewWidth;
        Rect rect = new Rect((int) (startX / scale), trackTop, (int) (endX / scale), viewHeight);
        Rect oldRect = new Rect((int) (oldStartX / scale), trackTop, (int) (newEndX / scale), viewHeight);
        Rect mOutRect = new Rect((int) (oldStartX / scale), 0, (int) (newEndX / scale), 100);

        int x1 = rect.left;
        int x2;
        int width = 200;

        Log.d("CheckSizeOfMedialist", item.getImageList().size() + "");
        // thumbnails are laid out every 200px from the card's left edge and clipped at its right edge
        for (int i = 0; i < item.getImageList().size(); i++) {
            if (i == 0) {
                x1 = rect.left;
            } else {
                x1 = x1 + width;
            }
            if (x1 > rect.right) {
                x2 = 0;
            } else {
                x2 = x1 + width;
                if (x2 > rect.right) {
                    x2 = x1 + (rect.right - x1);
                }
            }
            if (x2 != 0) {
                // The source crop is the full bitmap width and a band trackTop pixels tall,
                // centred at y = bitmap width / 2.
                canvas.drawBitmap(item.getImageList().get(i),
                        new Rect(0, item.getImageList().get(i).getWidth() / 2 - rect.top / 2, item.getImageList().get(i).getWidth(), item.getImageList().get(i).getWidth() / 2 + rect.top / 2), new Rect(x1, rect.top, x2, rect.bottom), null);
            }
        }
        // Asks for another frame from inside drawing, so the view redraws continuously. This is
        // how currentTime changes from touches and the fling timer reach the screen, since none of
        // those paths invalidate.
        this.invalidate();
    }

    /**
     * The shader supplies a horizontal two-colour gradient across the rect's own width, and the
     * paint's alpha of 255 still applies to it.
     */
    private void drawRect(Canvas canvas, Rect rect, int color) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha(255);

        paint.setShader(new LinearGradient (rect.left,0,rect.right,0, Color.parseColor("#027EFE"), Color.parseColor("#A063F4"), Shader.TileMode.REPEAT));

        canvas.drawRoundRect(new RectF(rect.left, rect.top, rect.right, rect.bottom), 15f, 15f, paint);

    }

    /**
     * Same as the three-argument version, but poss sets the paint alpha that scales the gradient;
     * for example, 155 draws the unselected bars partly transparent.
     */
    private void drawRect(Canvas canvas, Rect rect, int color, int poss) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha(poss);
        paint.setShader(new LinearGradient (rect.left,0,rect.right,0, Color.parseColor("#027EFE"), Color.parseColor("#A063F4"), Shader.TileMode.REPEAT));

        canvas.drawRoundRect(new RectF(rect.left, rect.top, rect.right, rect.bottom), 15f, 15f, paint);

    }

    /**
     * All five gradient stops are the same colour, spread evenly because the positions array is
     * null.
     */
    private void drawRectTrimmwer(Canvas canvas, RectF rect, int color) {
        int[] mGradientColors;
        mGradientColors = new int[5];
        mGradientColors[0] = Color.parseColor("#02EFFB");
        mGradientColors[1] = Color.parseColor("#02EFFB");
        mGradientColors[2] = Color.parseColor("#02EFFB");
        mGradientColors[3] = Color.parseColor("#02EFFB");
        mGradientColors[4] = Color.parseColor("#02EFFB");

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, mGradientColors, null, Shader.TileMode.REPEAT));

        canvas.drawRoundRect(rect, 15f, 15f, paint);
    }

    private void drawRectTrimmwerUI(Canvas canvas, RectF rect, int color) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha(255);
        canvas.drawRoundRect(rect, 15f, 15f, paint);
    }

    /**
     * The bar is fixed at mid-width. Because offsetTime puts currentTime at the centre, it marks
     * the current time while the content scrolls under it. It reaches from 10 px below trackTop to
     * 10 px above the bottom.
     */
    private void drawTimeRuler(Canvas canvas) {
        float x = (viewWidth / 2);
        float startY = trackTop + 10;
        float stopY = viewHeight - 10;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAlpha(255);
        canvas.drawRoundRect(new RectF(x - 3, startY, x + 5, stopY), 5f, 5f, paint);
    }

    public ViewMode getMode() {
        return mode;
    }

    public void init() {
        dragMode = DragMode.SCROLL;
        // SurfaceView does not draw by default; clearing the flag lets onDraw run.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Order sets layering: the card first, the playhead over it, then the music markers.
        // mediaList.get(0) requires a non-empty list.
        mCanvas = canvas;
        drawCard(canvas, mediaList.get(0));
        drawTimeRuler(canvas);
        drawAudioItem(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // For example, h = 200 gives trackTop = 200 - 80 = 120.
        trackTop = h - (h * 40 / 100);  // track occupies the bottom 40% of the viewHeight

    }

    public void onTouchEnd(float x, float y) {
        // Reports the final position, so the callback can seek and resume playback.
        callback.onSeekEnd(currentTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int actionMask = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        switch (actionMask) {
            case MotionEvent.ACTION_DOWN:
                touchDuration = System.currentTimeMillis();
                touchDownX = event.getX();
                touchDownY = event.getY();
                // Because timer is never cleared, after the first fling every touch-down cancels
                // it and sends onSeekEnd, even if the fling has already finished.
                if (timer != null) {
                    timer.cancel();
                    isFlinging = false;
                    EditorActivity.musicTimelineScrolling = false;
                    callback.onSeekEnd(currentTime);
                }
                onTouchStart(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(x, y);
                break;
            case MotionEvent.ACTION_UP:
                touchUpX = event.getX();
                touchUpY = event.getY();
                touchDuration = System.currentTimeMillis() - touchDuration;
                Log.d("CheckFling-->timerTime", touchDuration + "");
                float deltaX = touchUpX - touchDownX;
                float deltaY = touchUpY - touchDownY;
                float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                // Pixels per millisecond; for example, 150 px in 100 ms gives 1.5. It is held in
                // an array so the anonymous timer can reduce it, since captured locals must be
                // effectively final.
                float[] speed = {distance / (float) touchDuration};
                // Only releases under 200 ms start a fling, and not while one is already running.
                // The timer lasts up to 5 s with 1 ms ticks requested.
                if (!isFlinging && touchDuration < 200) {
                    timer = new CountDownTimer(5000, 1) {
                        @Override
                        public void onTick(long l) {
                            isFlinging = true;
                            Log.d("CheckFling-->1122", isFlinging + "");
                            // A right swipe moves to earlier times, the same direction as a scroll
                            // drag. Each tick moves 300 × speed ms.
                            if (touchUpX > touchDownX) {
                                rewindCurrentTime(Music_TimelineView.this, 300.0f * speed[0]);
                            } else {
                                advanceCurrentTime(Music_TimelineView.this, 300.0f * speed[0]);
                            }
                            // Speed drops by 0.03 per tick; for example, 1.5 needs about 50 ticks,
                            // taking steps from 450 ms down, before it falls to 0.01 or below and
                            // the fling stops.
                            if (speed[0] > .01) {
                                speed[0] -= 0.03;
                            } else {
                                EditorActivity.musicTimelineScrolling = false;
                                cancel();
                                isFlinging = false;
                            }
                            // Keeps the fling inside the first media item's trimmed range and
                            // stops it at either bound.
                            if (currentTime < mediaList.get(0).getStartTrim()) {
                                currentTime = mediaList.get(0).getStartTrim();
                                timer.cancel();
                                EditorActivity.musicTimelineScrolling = false;
                                isFlinging = false;
                            }
                            if (currentTime > mediaList.get(0).getEndTrim()) {
                                currentTime = mediaList.get(0).getEndTrim();
                                timer.cancel();
                                EditorActivity.musicTimelineScrolling = false;
                                isFlinging = false;
                            }

                            // Sent on every tick, so the players seek along with the fling.
                            callback.onSeekEnd(currentTime);
                        }

                        @Override
                        public void onFinish() {
                            EditorActivity.musicTimelineScrolling = false;
                            isFlinging = false;
                            Log.d("CheckFling-->", isFlinging + "");

                        }
                    };
                    // Kept true while the fling runs; every stop path above and onFinish set it
                    // back to false.
                    EditorActivity.musicTimelineScrolling = true;
                    timer.start();

                }
                Log.e("TextSpeed", "speed--->" + speed[0]);
                Log.e("TextSpeed", "distance--->" + distance);
                // Runs even when a fling has just started, so the callback gets the release
                // position first.
                onTouchEnd(x, y);
                break;
        }
        return true;
    }

    public void onTouchMove(float x, float y) {
        long deltaTime;
        if (dragMode == DragMode.SCROLL) {
            // Milliseconds per pixel times finger travel. For example, on a 1000 px view a 50 px
            // drag to the right is 500 ms, so a start of 8000 becomes 7500 before the clamp to the
            // first item's trim range.
            deltaTime = (long) (((float) timeFullWidth) / viewWidth * (x - startTouch.x));
            currentTime = startTouchTime - deltaTime;
            if (currentTime < mediaList.get(0).getStartTrim()) {
                currentTime = mediaList.get(0).getStartTrim();
            }
            if (currentTime > mediaList.get(0).getEndTrim()) {
                currentTime = mediaList.get(0).getEndTrim();
            }
        } else if (dragMode == DragMode.TRIMSTART) {
            deltaTime = (long) (((float) timeFullWidth) / viewWidth * (x - startTouch.x));
            long startTrim = trimTemp + deltaTime;
            // Only the lower bound is enforced here; startTrim is floored at 0.
            if (startTrim < 0) startTrim = 0;
            mediaList.get(trimIndex).setStartTrim(startTrim);

        } else if (dragMode == DragMode.TRIMEND) {
            deltaTime = (long) (((float) timeFullWidth) / viewWidth * (x - startTouch.x));
            long endTrim = trimTemp + deltaTime;
            // endTrim is capped at the file's length in ms.
            if (endTrim > mediaList.get(trimIndex).getFileDurationMs())
                endTrim = mediaList.get(trimIndex).getFileDurationMs();

            mediaList.get(trimIndex).setEndTrim(endTrim);

        } else if (dragMode == DragMode.STARTTIME) {

            deltaTime = (long) (((float) timeFullWidth) / viewWidth * (x - startTouch.x));

            long startTime = trimTemp + deltaTime;
            Log.d("CheckLogTrimTime-->j", "" + (startTime >= ((int) mediaList.get(0).getStartTrim()) ? startTime : ((int) mediaList.get(0).getStartTrim())));
            Log.d("CheckLogTrimTime-->j2", "" + startTime);


        } else if (dragMode == DragMode.ENDTIME) {
            deltaTime = (long) (((float) timeFullWidth) / viewWidth * (x - startTouch.x));
            long endTime = trimTemp + deltaTime;
            endTime = endTime > mediaList.get(trimIndex).getFileDurationMs() ? mediaList.get(trimIndex).getFileDurationMs() : endTime;

            Log.d("CheckLogTrimTime-->j3", "" + endTime);
        } else if (dragMode == DragMode.DRAG_ITEM) {

        } else if (dragMode == DragMode.DRAG_ITEM_MUSIC) {
            // Clip length is kept so that moving the clip does not resize it.
            int durationTime = (int) ((EditorActivity.selectedmusicFinal.getEndTime() - EditorActivity.selectedmusicFinal.getStartTime()));
            deltaTime = (long) (((float) timeFullWidth) / viewWidth * (x - startTouch.x));
            // trimTemp is the clip's end time at touch-down, so this equals the original start
            // plus the drag delta. For example, clip 2000–5000 dragged +1000 ms gives start 3000,
            // before the clamps.
            int startTime = (int) (trimTemp + deltaTime - durationTime);
            if (startTime < mediaList.get(0).getStartTrim()) {
                startTime = (int) mediaList.get(0).getStartTrim();
            }
            if (startTime > mediaList.get(0).getEndTrim()) {
                startTime = (int) mediaList.get(0).getEndTrim();
            }
            // The end is taken after both clamps of the start, so the length is kept.
            int endTime = startTime + durationTime;
            EditorActivity.selectedmusicFinal.setEndTime(endTime);
            EditorActivity.selectedmusicFinal.setStartTime(startTime);

        }
        Log.d("CheckTouch", "setOnViewTouchedListener");
        // Runs after every move in every mode; with the callback implementation the label shows
        // endTrim - startTrim, the trimmed length.
        callback.setTiming(mediaList.get(0).getStartTrim(), mediaList.get(0).getEndTrim());

    }

    public void onTouchStart(float x, float y) {
        startTouch = new PointF(x, y);
        // Defaults to scrolling; the checks below override it.
        dragMode = DragMode.SCROLL;
        if (mode == ViewMode.TRIM) {
            // Trim handles are checked only in TRIM mode.
            if (rectTrimStart.contains((int) x, (int) y)) {
                dragMode = DragMode.TRIMSTART;
                trimTemp = mediaList.get(trimIndex).getStartTrim();
            } else if (rectTrimEnd.contains((int) x, (int) y)) {
                dragMode = DragMode.TRIMEND;
                trimTemp = mediaList.get(trimIndex).getEndTrim();
            }
        }

        // Music hit-testing runs after the trim checks and overrides them. The loop does not stop
        // at a hit, so with overlapping markers the last matching clip in the list is selected. It
        // depends on getRect having been set by an earlier drawAudioItem.
        for (MusicTime music : MusicList.musicFinal) {
            if (music.getRect().contains((int) x, (int) y)) {
                dragMode = DragMode.DRAG_ITEM_MUSIC;
                trimTemp = (long) music.getEndTime();

                EditorActivity.selectedmusicFinal = music;

                // Selecting a clip syncs the volume seek bar and label, which needs
                // setBindingEditor to have been called.
                bindingEditor.musicVolumeSeek.setProgress(music.getVolume());
                bindingEditor.musicVolumeTextview.setText(music.getVolume() + " %");

            }
        }


        startTouchTime = currentTime;
        // Lets the callback pause playback before the drag changes currentTime.
        callback.onSeekStart(currentTime);
    }

    public void setBindingEditor(ActivityEditorBinding bindingEditor) {
        this.bindingEditor = bindingEditor;
    }

    public void setCallback(Music_TimelineViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Not clamped and not redrawn here; the next frame picks up the value.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public void setGlitchCamEditorOnViewTouchedListener(GlitchArtVideoPhoto_OnViewTouchedListener listenerForSeeker) {
        Log.d("CheckTouch", "setOnViewTouchedListener");
        this.glitchCamEditorOnViewTouchedListener = listenerForSeeker;
    }

    /**
     * Of the modes, onTouchStart checks only TRIM, which enables the trim handles.
     */
    public void setMode(ViewMode mode) {
        this.mode = mode;

    }

    /**
     * Kept by reference; drawing and touch handling read index 0, and trimming edits the item at
     * trimIndex.
     */
    public void setmediaList(List<Media> newMediaList) {
        this.mediaList = newMediaList;
    }


}
