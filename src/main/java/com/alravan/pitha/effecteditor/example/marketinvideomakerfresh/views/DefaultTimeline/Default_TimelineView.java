/*
 * Draws a horizontal timeline for the first Media item: a strip of its thumbnails, positioned
 * around the current time, and a fixed white playhead in the middle. timeFullWidth milliseconds
 * span the full view width, so currentTime always sits at the horizontal center. Touches scroll
 * the current time, drag trim handles, or start a decaying fling. Progress goes to the
 * Default_TimelineViewCallback: onSeekStart on touch-down, setTiming on each move, and onSeekEnd
 * on release and on every fling tick. setmediaList with a non-empty list and setCallback must be
 * called before drawing or touching.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.DefaultTimeline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.EditorActivity;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.FilterUsed;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.Media;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces.GlitchArtVideoPhoto_OnViewTouchedListener;

import java.util.ArrayList;
import java.util.List;

public class Default_TimelineView extends SurfaceView {
    Default_TimelineViewCallback callback;
    Context context;
    CountDownTimer flingTimer;
    private DragMode dragMode;
    private FilterUsed glitchCamEditorFilterUsedTemp;
    private GlitchArtVideoPhoto_OnViewTouchedListener glitchCamEditorOnViewTouchedListener;
    private Canvas mCanvas;
    public int maxScrollX = 0;
    /**
     * Hit areas for the trim handles, tested on touch-down in TRIM mode.
     */
    private Rect rectTrimEnd;
    private Rect rectTrimStart;
    public int scrollX = 0;
    private PointF startTouch;
    private Object timelineThread;
    /**
     * The trim value captured on touch-down. TRIMSTART and TRIMEND drags add their offset to it,
     * not to the live value.
     */
    private long trimTemp;
    private List<RectF> trimmers;
    private int viewHeight;
    private int viewWidth;

    /**
     * onTouchStart enables handle dragging only when the mode is TRIM.
     */
    public enum ViewMode {
        EFFECT(0),
        FILTER(1),
        TRIM(2),
        MUSIC(3);

        private final int mode;

        private ViewMode(int mode) {
            this.mode = mode;
        }
    }

    /**
     * Chosen on each touch-down; it decides what onTouchMove changes.
     */
    public enum DragMode {
        TRIMSTART(0),
        TRIMEND(0),
        SCROLL(1),
        STARTTIME(2),
        ENDTIME(2),
        DRAG_ITEM(3),
        DRAG_ITEM_MUSIC(4);

        private final int mode;

        private DragMode(int mode) {
            this.mode = mode;
        }
    }

    public Rect leftRect = new Rect();
    public Rect rightRect = new Rect();

    List<Media> mediaList = new ArrayList();
    ArrayList<Bitmap> thumbnails = new ArrayList<>();
    /**
     * Set to the view height minus 120 in onSizeChanged.
     */
    int topOffset = 0;
    float downX = 0.0f;
    float downY = 0.0f;
    float upX = 0.0f;
    float upY = 0.0f;
    int padding = 0;
    /**
     * Holds the touch-down timestamp, then on release is replaced by the press length in
     * milliseconds.
     */
    long touchDuration = 0;
    boolean flinging = false;

    private int bigTick = 10000;
    /**
     * The time in milliseconds shown under the center playhead.
     */
    private long currentTime = 0;
    private long durationTime = 0;
    private List<FilterUsed> glitchCamEditorFilterUsedList = new ArrayList();
    private long maxTime = 0;
    private ViewMode mode = ViewMode.TRIM;
    private int smallTick = 1000;
    private long startTouchTime = 0;
    /**
     * Index of the media item whose trim a handle drag edits. It starts at 0.
     */
    private int trimIndex = 0;
    /**
     * Equals topOffset and is subtracted from the card top, so thumbnails are drawn from padding
     * down to viewHeight minus padding.
     */
    private int thresold = 0;


    /**
     * Used by the fling timer. The float result is truncated toward zero, so 1000 + 2.7 stores
     * 1002.
     */
    static long increaseCurrentTime(Default_TimelineView timelineView, float delta) {
        long newTime = (long) (((float) timelineView.currentTime) + delta);
        timelineView.currentTime = newTime;
        return newTime;
    }

    static long decreaseCurrentTime(Default_TimelineView timelineView, float delta) {
        long newTime = (long) (((float) timelineView.currentTime) - delta);
        timelineView.currentTime = newTime;
        return newTime;
    }

    /**
     * Milliseconds covered by the full view width. With a 1000 px view, one pixel is 10 ms.
     */
    public static int timeFullWidth=10000;

    public ViewMode getMode() {
        return this.mode;
    }

    public Default_TimelineView(Context context) {
        super(context);
        init(context);
    }

    public Default_TimelineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public Default_TimelineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }


    /**
     * Every instance starts in SCROLL drag mode with 5 dp of padding. setWillNotDraw(false) is
     * needed because a SurfaceView otherwise skips onDraw.
     */
    public void init(Context context) {
        this.context = context;
        this.dragMode = DragMode.SCROLL;
        this.padding = (int) convertDpToPixel(5.0f, context);
        setWillNotDraw(false);
    }

    /**
     * Needs at least one media item. The playhead is drawn after the card so it sits on top.
     */
    @Override
    public void onDraw( Canvas canvas) {
        this.mCanvas = canvas;
        drawCard(canvas, mediaList.get(0));
        drawTimeRuler(canvas);
    }

    /**
     * Paints an 8 px white rounded bar from width/2-3 to width/2+5, inset 30 px from the top and
     * bottom.
     */
    private void drawTimeRuler(Canvas canvas) {
        int width = this.viewWidth;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setAlpha(255);
        RectF rectF = new RectF((float) ((width / 2) - 3), 30.0f, (float) ((width / 2) + 5), (float) (this.viewHeight - 30));
        canvas.drawRoundRect(rectF, 5.0f, 5.0f, paint);
    }

    // Draws the media thumbnails side by side, 200px each, clipped to the trimmed range
    private void drawCard(Canvas canvas, Media media) {
        long startTrim = media.getStartTrim();
        long endTrim = media.getEndTrim();
        long startTimeLine = media.getStartTimeLine();
        // The time at the left edge; with currentTime 20000 this is 15000.
        long visibleStart = this.currentTime - ((long) (timeFullWidth / 2));
        // Card edges in milliseconds from the left edge. With startTimeLine 0, startTrim 12000 and
        // visibleStart 15000, cardStart is -3000, so the card begins off-screen.
        long cardStart = (startTimeLine + startTrim) - visibleStart;
        long cardEnd = (startTimeLine + endTrim) - visibleStart;
        // With a 1000 px width this is 10 ms per pixel, so a cardStart of -3000 gives a left edge
        // of -300 px.
        float msPerPixel = ((float) timeFullWidth) / ((float) this.viewWidth);
        Rect cardRect = new Rect((int) (cardStart / msPerPixel), this.topOffset + this.padding, (int) (cardEnd / msPerPixel), this.viewHeight - this.padding);
        int left = cardRect.left;
        List<Bitmap> imageList = media.getImageList();
        int index = 0;
        int previousLeft = 0;
        while (index < imageList.size()) {
            if (index == 0) {
                left = cardRect.left;
            } else {
                // Each thumbnail starts 200 px to the right of the previous one.
                left += 100 + 100;
            }
            int right;
            // A thumbnail starting past the card's right edge gets right = 0, which skips drawing
            // it below.
            if (left > cardRect.right) {
                right = 0;
            } else {
                right = left + 100 + 100;
                if (right > cardRect.right) {
                    // This equals cardRect.right. The whole bitmap is then scaled into the
                    // narrower rect rather than cropped, because the source rect covers the full
                    // bitmap.
                    right = cardRect.right - previousLeft + previousLeft;
                }
            }
            Bitmap bitmap = imageList.get(index);
            if (right != 0) {
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(left, cardRect.top - this.thresold, right, cardRect.bottom), null);
            }
            index++;
            previousLeft = left;
        }
        // Requesting another frame after every draw keeps the view redrawing continuously. That is
        // how changes to currentTime from flings and setters appear on screen.
        invalidate();
    }
    private void drawRect(Canvas canvas, RectF rectF, int color) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setAlpha(155);
        canvas.drawRect(rectF, paint);
    }

    public static float convertDpToPixel(float dp, Context context) {
        // Scales by densityDpi/160, so 5 dp at 320 dpi is 10 px.
        return dp * (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = width;
        this.viewHeight = height;
        // With a height of 300, topOffset becomes 180.
        int offset = height - 120;
        this.topOffset = offset;
        this.thresold = offset;
    }

    /**
     * No invalidate is needed here because onDraw keeps requesting frames.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public void setGlitchCamEditorFilterUsedList(List<FilterUsed> list) {
        this.glitchCamEditorFilterUsedList = list;
    }

    public void setGlitchCamEditorFilterUsedTemp(FilterUsed glitchCamEditorFilterUsed) {
        this.glitchCamEditorFilterUsedTemp = glitchCamEditorFilterUsed;
    }

    public void setGlitchCamEditorOnViewTouchedListener(GlitchArtVideoPhoto_OnViewTouchedListener glitchCamEditorOnViewTouchedListener) {
        Log.d("CheckTouch", "setOnViewTouchedListener");
        this.glitchCamEditorOnViewTouchedListener = glitchCamEditorOnViewTouchedListener;
    }


    public void setMode(ViewMode viewMode) {
        this.mode = viewMode;
    }


    public void setCallback(Default_TimelineViewCallback callback) {
        this.callback = callback;
    }

    public void setmediaList(List<Media> list) {
        this.mediaList = list;
    }

    /**
     * Called for each move while a finger is down. The outcome depends on the dragMode chosen in
     * onTouchStart.
     */
    public void onTouchMove(float x, float y) {
        if (this.dragMode == DragMode.SCROLL) {
            // Dragging right moves time backward: at 10 ms/px, a 50 px drag subtracts 500 ms from
            // the time captured at touch-down.
            long scrollDelta = (long) (((float) timeFullWidth) / ((float) this.viewWidth) * (x - this.startTouch.x));
            long touchStartTime = this.startTouchTime;
            long newTime = touchStartTime - scrollDelta;
            this.currentTime = newTime;
            // The new time is clamped to the first item's trim range.
            if (newTime < (long) this.mediaList.get(0).getStartTrim()) {
                this.currentTime = (long) this.mediaList.get(0).getStartTrim();
            }
            if (newTime > (long) this.mediaList.get(0).getEndTrim()) {
                this.currentTime = (long) this.mediaList.get(0).getEndTrim();
            }
        } else if (this.dragMode == DragMode.TRIMSTART) {
            // The start is floored at 0 and kept at least 3000 ms below the end. With an end of
            // 10000, a drag to 8000 stores 7000.
            long newStart = ((long) (((float) timeFullWidth) / ((float) this.viewWidth) * (x - this.startTouch.x))) + this.trimTemp;
            if (newStart < 0) {
                newStart = 0;
            }
            // Keep at least 3 seconds between trim start and end
            if (newStart + 3000 <= ((long) this.mediaList.get(this.trimIndex).getEndTrim())) {
               this.mediaList.get(this.trimIndex).setStartTrim(newStart);
            } else {
                this.mediaList.get(this.trimIndex).setStartTrim(this.mediaList.get(this.trimIndex).getEndTrim() - 3000);
            }
        } else if (this.dragMode == DragMode.TRIMEND) {
            // The end is capped at the file's duration and kept at least 3000 ms above the start.
            long newEnd = ((long) (((float) timeFullWidth) / ((float) this.viewWidth) * (x - this.startTouch.x))) + this.trimTemp;
            if (newEnd > this.mediaList.get(this.trimIndex).getFileDurationMs()) {
                newEnd = this.mediaList.get(this.trimIndex).getFileDurationMs();
            }
            if (((long) this.mediaList.get(this.trimIndex).getStartTrim()) + 3000 <= newEnd) {
                this.mediaList.get(this.trimIndex).setEndTrim(newEnd);
            } else {
                this.mediaList.get(this.trimIndex).setEndTrim(((long) this.mediaList.get(this.trimIndex).getStartTrim()) + 3000);
            }
        } else if (this.dragMode == DragMode.STARTTIME) {
            if (((long) (((float) timeFullWidth) / ((float) this.viewWidth) * (x - this.startTouch.x))) + this.trimTemp < ((int) this.mediaList.get(0).getStartTrim())) {
                this.mediaList.get(0).getStartTrim();
            }
        } else  if (this.dragMode == DragMode.ENDTIME
                && ((long) (((float) timeFullWidth) / ((float) this.viewWidth) * (x - this.startTouch.x))) + this.trimTemp > this.mediaList.get(this.trimIndex).getFileDurationMs()) {
            this.mediaList.get(this.trimIndex).getFileDurationMs();
        }

        // After every move, the first item's trim range is reported, so the length label follows
        // the drag.
        this.callback.setTiming(this.mediaList.get(0).getStartTrim(), this.mediaList.get(0).getEndTrim());
    }

    /**
     * Each touch begins as SCROLL. In TRIM mode the start handle is tested first, so where both
     * handles overlap the start handle wins.
     */
    public void onTouchStart(float x, float y) {
        long trimTime;
        this.startTouch = new PointF(x, y);
        this.dragMode = DragMode.SCROLL;
        if (this.mode == ViewMode.TRIM) {

                if (this.rectTrimStart.contains((int) x, (int) y)) {
                    this.dragMode = DragMode.TRIMSTART;
                    trimTime = (long) this.mediaList.get(this.trimIndex).getStartTrim();
                    this.trimTemp = trimTime;
                } else if (this.rectTrimEnd.contains((int) x, (int) y)) {
                    this.dragMode = DragMode.TRIMEND;
                    trimTime = (long) this.mediaList.get(this.trimIndex).getEndTrim();
                    this.trimTemp = trimTime;
                }

        }
        long touchTime = this.currentTime;
        // This becomes the base time that scroll moves measure from. onSeekStart then pauses the
        // players.
        this.startTouchTime = touchTime;
        this.callback.onSeekStart(touchTime);
    }

    public void onTouchEnd(float x, float y) {
        // Seeks the players to the final time and resumes them if they were playing at touch-down.
        this.callback.onSeekEnd(this.currentTime);
    }


/**
 * Action codes 0, 1 and 2 are MotionEvent down, up and move. Any other action falls through and
 * does nothing, but the event is still consumed.
 */
@Override
public boolean onTouchEvent(MotionEvent motionEvent) {
    float x = motionEvent.getX();
    float y = motionEvent.getY();
    int action = motionEvent.getAction();
    Log.e("TAG", "onTouchEvent: "+action);

    if (action == 0) {
        this.touchDuration = System.currentTimeMillis();
        this.downX = motionEvent.getX();
        this.downY = motionEvent.getY();
        // A down during a fling stops it and reports the position. flingTimer is never cleared, so
        // after any fling each later down also calls onSeekEnd before onTouchStart.
        if (this.flingTimer != null) {
            this.flingTimer.cancel();
            this.flinging = false;
            this.callback.onSeekEnd(this.currentTime);
        }
        onTouchStart(x, y);
    } else if (action != 1) {
        if (action == 2) {
            onTouchMove(x, y);
        }
    } else {
        this.upX = motionEvent.getX();
        this.upY = motionEvent.getY();
        this.touchDuration = System.currentTimeMillis() - this.touchDuration;
        Log.d("CheckFling-->timerTime", "" + this.touchDuration);
        float dx = this.upX - this.downX;
        float dy = this.upY - this.downY;
        float distance = (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
        // Speed in pixels per millisecond, kept in an array so the timer can lower it. A 300 px
        // swipe in 150 ms gives 2.
        final float[] speed = new float[]{distance / ((float) this.touchDuration)};
        // A quick swipe keeps scrolling the timeline with decreasing speed
        if (!(this.flinging || this.touchDuration >= 200)) {
            // Ticks about every millisecond for at most five seconds.
            this.flingTimer = new CountDownTimer(5000, 1) {
                public void onTick(long millisUntilFinished) {
                    Default_TimelineView.this.flinging = true;
                    // As with dragging, a rightward swipe moves time backward.
                    if (Default_TimelineView.this.upX > Default_TimelineView.this.downX) {
                        // Each tick moves the time by speed times 300 ms, so a speed of 2 moves
                        // 600 ms.
                        Default_TimelineView.decreaseCurrentTime(Default_TimelineView.this, speed[0] * 300.0f);
                    } else {
                        Default_TimelineView.increaseCurrentTime(Default_TimelineView.this, speed[0] * 300.0f);
                    }
                    if (((double) speed[0]) > 0.01d) {
                        // Speed drops by 0.03 per tick until it reaches 0.01 or less. Starting
                        // from 2, that takes 67 ticks.
                        speed[0] = (float) (((double) speed[0]) - 0.03d);
                    } else {
                        cancel();
                        Default_TimelineView.this.flinging = false;
                        EditorActivity.trimmerTimelineScrolling = false;
                    }
                    // Running past either trim bound pins the time to that bound and ends the
                    // fling.
                    if (Default_TimelineView.this.currentTime < Default_TimelineView.this.mediaList.get(0).getStartTrim()) {
                        Default_TimelineView timelineView = Default_TimelineView.this;
                        timelineView.currentTime = (long) timelineView.mediaList.get(0).getStartTrim();
                        Default_TimelineView.this.flingTimer.cancel();
                        Default_TimelineView.this.flinging = false;
                        EditorActivity.trimmerTimelineScrolling = false;
                    }
                    if (Default_TimelineView.this.currentTime > Default_TimelineView.this.mediaList.get(0).getEndTrim()) {
                        Default_TimelineView timelineView = Default_TimelineView.this;
                        timelineView.currentTime = (long) timelineView.mediaList.get(0).getEndTrim();
                         Default_TimelineView.this.flingTimer.cancel();
                        Default_TimelineView.this.flinging = false;
                        EditorActivity.trimmerTimelineScrolling = false;
                    }
                    // Each tick seeks the players, which also resumes them if they were playing
                    // when the touch began.
                    Default_TimelineView.this.callback.onSeekEnd(Default_TimelineView.this.currentTime);
                }

                public void onFinish() {
                    EditorActivity.trimmerTimelineScrolling = false;
                    Default_TimelineView timelineView = Default_TimelineView.this;
                    timelineView.flinging = false;
                    Log.d("CheckFling-->", "" + Default_TimelineView.this.flinging);
                }
            };
            // The EditorActivity flag stays true while a fling runs. Every stop path, including
            // onFinish, clears it.
            EditorActivity.trimmerTimelineScrolling = true;
            this.flingTimer.start();
        }
        Log.e("TextSpeed", "speed--->" + speed[0]);
        Log.e("TextSpeed", "distance--->" + distance);
        // Runs right after the fling starts, seeking to the release position before any tick.
        onTouchEnd(x, y);
    }
    return true;
}


}
