/*
 * Draws and drives a horizontal editing timeline for stickers and text overlays on a video clip:
 * the clip's thumbnail strip fills the lower track, each overlay gets a marker above the track,
 * and the selected overlay also gets start and end handles. Time maps to pixels in a straight
 * line, with timeFullWidth milliseconds across the view's width and currentTime held at the
 * vertical line in the center. onTouchStart picks a DragMode by hit testing. onTouchMove turns the
 * horizontal drag distance into new times for the playhead, the clip trims or an overlay's range,
 * and reports each step through the callback. Overlay state lives in the shared
 * StickerFinal.mViewsFinalList and EditorActivity.mCurrentView, which both drawing and hit testing
 * read. setCallback, and setmediaList with at least one Media, must be called before the first
 * draw or touch, because both paths use mediaList.get(0) and the callback directly.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.StickerTimeline;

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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view.BubbleTextView;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.StickerView.view.StickerViewNew;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.EditorActivity;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.Media;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces.GlitchArtVideoPhoto_OnViewTouchedListener;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.utils.Sticker.StickerFinal;

import java.util.ArrayList;
import java.util.List;

public class Sticker_TimelineView extends ScrollView implements GestureDetector.OnGestureListener {

    /**
     * Receives seek start, seek end and timing updates; the touch paths call it directly, so it
     * must be set before input arrives.
     */
    Sticker_TimelineViewCallback callback;
    public int maxScrollX = 0;
    public int scrollX = 0;
    private int bigTick = 10000;
    int pendingCount = 0;
    private long currentTime = 0;
    private long durationTime = 0;
    private long maxTime = 0;
    /**
     * Milliseconds shown across the full view width; it is static, so every timeline instance
     * shares it. With 10000 ms over a 1000 px view, one pixel is 10 ms.
     */
    public static int timeFullWidth = 10000;
    private int viewWidth, viewHeight;
    /**
     * The clip trim-handle checks in onTouchStart run only in TRIM.
     */
    private ViewMode mode = ViewMode.TRIM;
    private Object timelineThread;
    /**
     * Chosen on each touch down and read by every move until the next down.
     */
    private DragMode dragMode;
    private int smallTick = 1000;
    private long startTouchTime = 0;
    /**
     * Index into mediaList used by the trim branches; nothing in this class changes it from 0, so
     * those branches act on the same first media that scroll clamping uses.
     */
    private int trimIndex = 0;
    private boolean mScrolling = false;// Variable to see if an Animation (like
    // a fast-scroll) is in effect.
    private int thresold = 0;
    /**
     * Hit areas for the selected overlay's start and end handles, rebuilt each time that overlay
     * is drawn; while still empty they match no touch point.
     */
    public Rect leftRect = new Rect(), rightRect = new Rect();
    private GlitchArtVideoPhoto_OnViewTouchedListener glitchCamEditorOnViewTouchedListener;
    private Canvas mCanvas;
    /**
     * Clip list; only its first entry is drawn and bounds scrolling, so it must hold at least one
     * item before drawing.
     */
    List<Media> mediaList = new ArrayList<>();

    ArrayList<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Top edge of the thumbnail track, set in onSizeChanged; markers sit above it, and the handles
     * and playhead sit inside it.
     */
    int trackTop = 0;

    public Sticker_TimelineView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init();
    }

    public Sticker_TimelineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public Sticker_TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Sticker_TimelineView(Context context) {
        super(context);
        init();
    }

    private Rect rectTrimStart, rectTrimEnd;
    private List<RectF> trimmers;
    private PointF startTouch;
    /**
     * Value of the dragged quantity (clip trim, overlay start or end) taken at touch down; each
     * move adds the total drag offset since the down to it, so every move starts from the same
     * base.
     */
    private long trimTemp;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // The track covers the bottom 40% of the height: for h = 200, trackTop = 200 - 80 = 120.
        trackTop = h - h * 40 / 100;
    }

    public ViewMode getMode() {
        return mode;
    }

    public void setMode(ViewMode m) {
        this.mode = m;
    }

    /**
     * Touches start in plain scroll mode; setWillNotDraw(false) is needed because a ScrollView, as
     * a ViewGroup, otherwise skips onDraw.
     */
    public void init() {
        dragMode = DragMode.SCROLL;
        setWillNotDraw(false);
    }

    /**
     * True while a fling timer is ticking; a new fling can start only while it is false.
     */
    boolean flinging = false;

    /**
     * Moves currentTime forward by t ms, truncating the sum to long, and returns it; fling ticks
     * call it.
     */
    static long advanceTime(Sticker_TimelineView sticker_timelineView, float t) {
        sticker_timelineView.currentTime = (long) (sticker_timelineView.currentTime + t);
        return sticker_timelineView.currentTime;
    }

    /**
     * Counterpart of advanceTime that moves currentTime back by t ms.
     */
    static long rewindTime(Sticker_TimelineView sticker_timelineView, float t) {
        sticker_timelineView.currentTime = (long) (sticker_timelineView.currentTime - t);
        return sticker_timelineView.currentTime;
    }


    /**
     * Fling animation, kept in a field so a new touch down can cancel it.
     */
    CountDownTimer scrollTimer;
    float touchDownX = 0, touchDownY = 0;
    float touchUpX = 0, touchUpY = 0;
    /**
     * Holds the down timestamp until ACTION_UP, where it is replaced by the press duration in ms.
     */
    long touchDuration = 0;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final float xPos = ev.getX();
        final float yPos = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDuration = System.currentTimeMillis();
                touchDownX = ev.getX();
                touchDownY = ev.getY();


                // A touch during a fling stops it and reports the time it stopped at, before the
                // new gesture begins.
                if (scrollTimer != null) {
                    scrollTimer.cancel();
                    flinging = false;
                    callback.onSeekEnd(currentTime);

                }
                onTouchStart(xPos, yPos);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(xPos, yPos);
                break;
            case MotionEvent.ACTION_UP:
                touchUpX = ev.getX();
                touchUpY = ev.getY();
                touchDuration = System.currentTimeMillis() - touchDuration;
                Log.d("CheckFling-->timerTime", "" + touchDuration);


                // Speed is straight-line finger travel over press time, in px per ms: a 300 px
                // swipe in 100 ms gives 3.
                float CalcX = touchUpX - touchDownX;
                float CalcY = touchUpY - touchDownY;
                float speedd = (float) Math.sqrt(CalcX * CalcX + CalcY * CalcY);

                // Stored in a one-element array so the anonymous timer can lower it on each tick.
                float[] speed = {speedd / touchDuration};

                int dur = 5000;
                int tickInterval = 1;


                // a short swipe starts a decelerating fling
                if (!flinging && touchDuration < 200) {

                    // Runs for up to 5000 ms. Each tick shifts currentTime by speed × 300 ms
                    // against the swipe direction, so swiping right moves to an earlier time, as
                    // drag scrolling does. Speed drops by 0.03 per tick until it is at most 0.01.
                    // For a speed of 3, the first tick moves 900 ms and the fling lasts about 100
                    // ticks, unless the 5000 ms run ends first.
                    scrollTimer = new CountDownTimer(dur, tickInterval) {
                        @Override
                        public void onTick(long l) {
                            flinging = true;
                            if (touchUpX > touchDownX) {
                                rewindTime(Sticker_TimelineView.this, (speed[0] * 300));
                            } else {
                                advanceTime(Sticker_TimelineView.this, (speed[0] * 300));
                            }

                            if (speed[0] > 0.01) {
                                speed[0] -= 0.03;
                            } else {
                                this.cancel();
                                flinging = false;
                                EditorActivity.stickerTimelineScrolling = false;
                            }

                            // The fling halts at the first clip's trim bounds and holds the
                            // playhead there.
                            if (currentTime < mediaList.get(0).getStartTrim()) {
                                currentTime = mediaList.get(0).getStartTrim();
                                scrollTimer.cancel();
                            }
                            if (currentTime > mediaList.get(0).getEndTrim()) {
                                currentTime = mediaList.get(0).getEndTrim();
                                scrollTimer.cancel();
                            }
                            // Each tick reports the new time so the host can seek to it.
                            callback.onSeekEnd(currentTime);
                        }


                        @Override
                        public void onFinish() {
                            // The natural end of the 5000 ms run clears the fling state and the
                            // shared scrolling flag.
                            EditorActivity.stickerTimelineScrolling = false;
                            flinging = false;
                            Log.d("CheckFling-->", "" + flinging);


                        }
                    };
                    // Shared flag that tells the editor a fling is running.
                    EditorActivity.stickerTimelineScrolling = true;
                    scrollTimer.start();


                }


                Log.e("TextSpeed", "speed--->" + speed[0]);
                Log.e("TextSpeed", "distance--->" + speedd);
                // A release always reports a seek end, whether or not a fling started.
                onTouchEnd(xPos, yPos);
                break;
        }
        // Consumes every event so that later moves and the release keep arriving here.
        return true;
    }


    /**
     * Picks the drag mode by hit testing in priority order. Later checks override earlier ones, so
     * an overlay marker beats the handles, and among overlapping markers the last view in the list
     * wins. It also records the start point and the playhead for the relative math in onTouchMove.
     */
    public void onTouchStart(float x, float y) {
        startTouch = new PointF(x, y);
        dragMode = Sticker_TimelineView.DragMode.SCROLL;
        if (mode == ViewMode.TRIM) {
            // Clip trim handles are considered only in TRIM mode.
            if (rectTrimStart.contains((int) x, (int) y)) {
                dragMode = Sticker_TimelineView.DragMode.TRIMSTART;
                trimTemp = mediaList.get(trimIndex).getStartTrim();
            } else if (rectTrimEnd.contains((int) x, (int) y)) {
                dragMode = Sticker_TimelineView.DragMode.TRIMEND;
                trimTemp = mediaList.get(trimIndex).getEndTrim();
            }
        }
        // A handle hit captures the selected overlay's current start or end; the view is cast to
        // BubbleTextView whenever it is not a StickerViewNew.
        if (leftRect.contains((int) x, (int) y)) {
            dragMode = Sticker_TimelineView.DragMode.STARTTIME;
            if (EditorActivity.mCurrentView instanceof StickerViewNew) {

                trimTemp = ((StickerViewNew) EditorActivity.mCurrentView).getmStartDuration();
            } else {
                trimTemp = ((BubbleTextView) EditorActivity.mCurrentView).getmStartDuration();
            }

        } else if (rightRect.contains((int) x, (int) y)) {
            dragMode = Sticker_TimelineView.DragMode.ENDTIME;
            if (EditorActivity.mCurrentView instanceof StickerViewNew) {

                trimTemp = ((StickerViewNew) EditorActivity.mCurrentView).getmEndDuration();
            } else {
                trimTemp = ((BubbleTextView) EditorActivity.mCurrentView).getmEndDuration();
            }
        }
        //check sticker Item Draw  in timeline
        for (View view : StickerFinal.mViewsFinalList) {
            if (view instanceof StickerViewNew) {
                if (((StickerViewNew) view).getClickableRect().contains((int) x, (int) y)) {
                    EditorActivity.mCurrentView = ((StickerViewNew) view);
                    dragMode = Sticker_TimelineView.DragMode.DRAG_ITEM;
                    trimTemp = ((StickerViewNew) view).getmEndDuration();
                }
            } else {
                if (((BubbleTextView) view).getClickableRect().contains((int) x, (int) y)) {
                    EditorActivity.mCurrentView = ((BubbleTextView) view);
                    dragMode = Sticker_TimelineView.DragMode.DRAG_ITEM;
                    trimTemp = ((BubbleTextView) view).getmEndDuration();
                }
            }

        }

        // Scroll moves are computed from this snapshot, not from the previous move.
        startTouchTime = currentTime;
        callback.onSeekStart(startTouchTime);
    }


    public void onTouchEnd(float x, float y) {
        callback.onSeekEnd(currentTime);
    }

    /**
     * Converts the horizontal drag distance since touch down into milliseconds, using
     * timeFullWidth / viewWidth ms per pixel, and applies it to whatever onTouchStart chose. After
     * any branch it reports the first clip's trim range.
     */
    public void onTouchMove(float x, float y) {


        if (dragMode == DragMode.SCROLL) {
            // Dragging right moves to an earlier time. At 10 ms per px, a 50 px drag right from
            // 4000 gives 3500, which is then clamped to the first clip's trims.
            currentTime = startTouchTime - (long) ((timeFullWidth / (float) viewWidth * (x - startTouch.x)));

            if (currentTime < mediaList.get(0).getStartTrim()) {
                currentTime = mediaList.get(0).getStartTrim();
            }
            if (currentTime > mediaList.get(0).getEndTrim()) {
                currentTime = mediaList.get(0).getEndTrim();
            }


        } else if (dragMode == DragMode.TRIMSTART) {
            // New clip start, floored at 0.
            long st = trimTemp + (long) (timeFullWidth / (float) viewWidth * (x - startTouch.x));
            if (st < 0) st = 0;

            // Overlays that start at or before the new start are pushed to begin at it and keep
            // their length: an overlay at 1000–2500 with st 2000 becomes 2000–3500. The end is set
            // first because it is computed from the old start.
            for (View view : StickerFinal.mViewsFinalList) {
                if (view instanceof StickerViewNew) {
                    if (((StickerViewNew) view).getmStartDuration() <= st) {
                        ((StickerViewNew) view).setmEndDuration(((StickerViewNew) view).getmEndDuration() - ((StickerViewNew) view).getmStartDuration() + st);
                        ((StickerViewNew) view).setmStartDuration(st);
                    }
                } else {
                    if (((BubbleTextView) view).getmStartDuration() <= st) {
                        ((BubbleTextView) view).setmEndDuration(((BubbleTextView) view).getmEndDuration() - ((BubbleTextView) view).getmStartDuration() + st);
                        ((BubbleTextView) view).setmStartDuration(st);
                    }
                }

            }

            // Keeps the clip at least 3000 ms long by capping the start at the end minus 3000.
            if (st + 3000 <= mediaList.get(trimIndex).getEndTrim()) {
                mediaList.get(trimIndex).setStartTrim(st);
            } else {
                mediaList.get(trimIndex).setStartTrim(mediaList.get(trimIndex).getEndTrim() - 3000);
            }

        } else if (dragMode == DragMode.TRIMEND) {

            long et = trimTemp + (long) (timeFullWidth / (float) viewWidth * (x - startTouch.x));

            // The end trim cannot pass the source file's length, and it stays at least 3000 ms
            // after the start trim.
            if (et > mediaList.get(trimIndex).getFileDurationMs()) {
                et = mediaList.get(trimIndex).getFileDurationMs();
            }

            if (mediaList.get(trimIndex).getStartTrim() + 3000 <= et) {
                mediaList.get(trimIndex).setEndTrim(et);
            } else {
                mediaList.get(trimIndex).setEndTrim(mediaList.get(trimIndex).getStartTrim() + 3000);
            }


        } else if (dragMode == DragMode.STARTTIME) {
            // The overlay start cannot precede the first clip's start trim and stays at least 600
            // ms before the overlay's end; the int casts truncate the ms values.
            long st = trimTemp + (long) (timeFullWidth / (float) viewWidth * (x - startTouch.x));
            if (st < (int) mediaList.get(0).getStartTrim()) st = (int) mediaList.get(0).getStartTrim();
            if (EditorActivity.mCurrentView instanceof StickerViewNew) {

                if (st < ((StickerViewNew) EditorActivity.mCurrentView).getmEndDuration() - 600) {
                    ((StickerViewNew) EditorActivity.mCurrentView).setmStartDuration((int) st);
                } else {
                    ((StickerViewNew) EditorActivity.mCurrentView).setmStartDuration(((StickerViewNew) EditorActivity.mCurrentView).getmEndDuration() - 600);
                }

            } else {

                if (st < ((BubbleTextView) EditorActivity.mCurrentView).getmEndDuration() - 600) {
                    ((BubbleTextView) EditorActivity.mCurrentView).setmStartDuration((int) st);
                } else {
                    ((BubbleTextView) EditorActivity.mCurrentView).setmStartDuration(((BubbleTextView) EditorActivity.mCurrentView).getmEndDuration() - 600);
                }
            }


        } else if (dragMode == DragMode.ENDTIME) {
            // The overlay end is capped at the clip's end trim and kept at least 600 ms after the
            // overlay's start.
            long et = trimTemp + (long) (timeFullWidth / (float) viewWidth * (x - startTouch.x));
            if (et > mediaList.get(trimIndex).getEndTrim())
                et = mediaList.get(trimIndex).getEndTrim();


            if (EditorActivity.mCurrentView instanceof StickerViewNew) {
                if (et > ((StickerViewNew) EditorActivity.mCurrentView).getmStartDuration() + 600) {
                    ((StickerViewNew) EditorActivity.mCurrentView).setmEndDuration(et);
                } else {
                    ((StickerViewNew) EditorActivity.mCurrentView).setmEndDuration(((StickerViewNew) EditorActivity.mCurrentView).getmStartDuration() + 600);
                }
            } else {

                if (et > ((BubbleTextView) EditorActivity.mCurrentView).getmStartDuration() + 600) {
                    ((BubbleTextView) EditorActivity.mCurrentView).setmEndDuration(et);
                } else {
                    ((BubbleTextView) EditorActivity.mCurrentView).setmEndDuration(((BubbleTextView) EditorActivity.mCurrentView).getmStartDuration() + 600);
                }

            }

        } else if (dragMode == DragMode.DRAG_ITEM) {

            // Moves the whole overlay and keeps its length; trimTemp holds the end time taken at
            // touch down.
            long length;
            if (EditorActivity.mCurrentView instanceof StickerViewNew) {

                length = ((StickerViewNew) EditorActivity.mCurrentView).getmEndDuration() - ((StickerViewNew) EditorActivity.mCurrentView).getmStartDuration();

            } else {

                length = ((BubbleTextView) EditorActivity.mCurrentView).getmEndDuration() - ((BubbleTextView) EditorActivity.mCurrentView).getmStartDuration();
            }

            // The end is clamped to the clip end first, then the start to the clip start, and the
            // end is then rebuilt from the start, so the length survives both clamps. A 3000 ms
            // overlay dragged to end 1500, with start trim 0, gives st 0 and et 3000.
            long et = trimTemp + (long) (timeFullWidth / (float) viewWidth * (x - startTouch.x));
            if (et > mediaList.get(0).getEndTrim())
                et = mediaList.get(0).getEndTrim();

            int st = (int) (et - length);
            if (st < (int) mediaList.get(0).getStartTrim()) {
                st = (int) mediaList.get(0).getStartTrim();
            }
            et = st + length;
            if (EditorActivity.mCurrentView instanceof StickerViewNew) {

                ((StickerViewNew) EditorActivity.mCurrentView).setmEndDuration((int) et);
                ((StickerViewNew) EditorActivity.mCurrentView).setmStartDuration((int) st);
            } else {

                ((BubbleTextView) EditorActivity.mCurrentView).setmEndDuration((int) et);
                ((BubbleTextView) EditorActivity.mCurrentView).setmStartDuration((int) st);
            }

        } else if (dragMode == DragMode.DRAG_ITEM_MUSIC) {


            // The same whole-item move for the selected music: the length is kept, the end is
            // capped at the file duration, and a negative start pins the range to 0 through the
            // length.
            int musicLength = (int) (EditorActivity.selectedmusicFinal.getEndTime() - EditorActivity.selectedmusicFinal.getStartTime());

            long et = trimTemp + (long) (timeFullWidth / (float) viewWidth * (x - startTouch.x));
            if (et > mediaList.get(trimIndex).getFileDurationMs())
                et = mediaList.get(trimIndex).getFileDurationMs();

            int st = (int) (et - musicLength);
            if (st < 0) {
                et = musicLength;
                st = 0;
            }


            EditorActivity.selectedmusicFinal.setEndTime((int) et);
            EditorActivity.selectedmusicFinal.setStartTime(st);


        }

        // Reports the first clip's trims after every move, whether or not they changed.
        callback.setTiming(mediaList.get(0).getStartTrim(), mediaList.get(0).getEndTrim());

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Sets the playhead; the view shows it on the next redraw.
     */
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    /**
     * Stores the given list reference itself; its first entry must exist before drawing.
     */
    public void setmediaList(List<Media> medialist) {
        this.mediaList = medialist;
    }


    /**
     * These gesture listener callbacks return false or do nothing, so they consume no events.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    ///drawing card on timeline
    private void drawCard(Canvas canvas, Media media) {
        // Draws the clip's thumbnails between its trim points. st is the time at the left edge
        // (currentTime minus half the span), and any time offset from st divided by scale (ms per
        // px) gives an x coordinate. Example: currentTime 5000, span 10000, width 1000, start
        // timeline 0 and start trim 2000 give st 0 and a left edge of 200 px.
        float scale;
        long st = currentTime - timeFullWidth / 2;
        long startTrim = media.getStartTimeLine() + (media.getStartTrim()) - st;
        long no = media.getStartTimeLine() - st;
        long endTrim = media.getStartTimeLine() + (media.getEndTrim()) - st;   //endTrim - startTrim = duration
        long fileEnd = media.getFileDurationMs() + no;

        scale = timeFullWidth / (float) viewWidth;
        int fileLeft = (int) (no / scale);
        int fileRight = (int) (fileEnd / scale);
        Rect r = new Rect((int) (startTrim / scale), trackTop, (int) (endTrim / scale), viewHeight);

        Rect delRect = new Rect(fileLeft, trackTop, fileRight, viewHeight);
        Rect borderRect = new Rect(fileLeft, 0, fileRight, 100);


        int left, right, previous;

        Log.d("CheckSizeOfMedialist", "" + media.getImageList().size());

        previous = 0;
        left = r.left;
        // Tiles frames 200 px wide from the trim start; the last visible frame is clipped at the
        // trim end, and any frame past the end is skipped.
        for (int i = 0; i < media.getImageList().size(); i++) {
            if (i == 0) {
                left = r.left;

            } else {

                left = left + 200;
            }
            // a right edge of 0 marks a frame that is not drawn
            if (left > r.right) {
                right = 0;
            } else {
                right = left + 200;
                if (right > r.right) {
                    right = r.right - previous + previous;
                }
            }

            if (right != 0) {
                // The source is a horizontal band of height trackTop, centered at half the
                // bitmap's width, stretched into the destination tile.
                canvas.drawBitmap(media.getImageList().get(i),
                        new Rect(0, media.getImageList().get(i).getWidth() / 2 - r.top / 2, media.getImageList().get(i).getWidth(), media.getImageList().get(i).getWidth() / 2 + r.top / 2),
                        new Rect(left, r.top, right, r.bottom),
                        null);
            }
            previous = left;
        }

        // Invalidating from inside onDraw schedules another frame, so the view keeps redrawing and
        // picks up currentTime changes from fling ticks and setCurrentTime.
        invalidate();
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        Log.d("CheckTouch_Test", "" + "VelocityX " + velocityX);

        return false;
    }


    private void drawTimeRuler(Canvas c) {
        // Draws the playhead: a white rounded bar about 8 px wide at the horizontal center, inset
        // 10 px within the track, marking currentTime.
        Paint p = new Paint();
        int w = viewWidth;
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.WHITE);
        p.setAlpha(255);

        int middleLine = w / 2;
        int left = middleLine - +3;
        int right = middleLine + 5;
        RectF pnt = new RectF(left, trackTop + 10, right, viewHeight - 10);

        c.drawRoundRect(pnt, 5, 5, p);

    }

    /**
     * Fills r with a left-to-right gradient between two fixed colors; the shader takes the place
     * of the color argument, and only the paint's alpha still applies.
     */
    private void drawRect(Canvas c, Rect r, int color) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        p.setAlpha(255);

        Shader shader = new LinearGradient(r.left, 0, r.right, 0, Color.parseColor("#027EFE"), Color.parseColor("#A063F4"), Shader.TileMode.REPEAT);
        p.setShader(shader);
        c.drawRoundRect(new RectF(r.left, r.top, r.right, r.bottom), 15, 15, p);
    }

    /**
     * The same kind of gradient fill with the colors reversed, used as the handle background.
     */
    private void drawRectTrimmwerUI(Canvas c, RectF r, int color) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        p.setAlpha(255);
        Shader shader = new LinearGradient(r.left, 0, r.right, 0, Color.parseColor("#A063F4"), Color.parseColor("#027EFE"), Shader.TileMode.REPEAT);
        p.setShader(shader);
        c.drawRoundRect(r, 0, 50, p);
    }

    /**
     * Five equal stops, spaced evenly because positions is null, give a solid fill of the given
     * color.
     */
    private void drawRectTrimmwer(Canvas c, RectF r, int color) {
        int[] COLORS = new int[]{color, color, color, color, color};
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setAlpha(255);
        Shader shader = new LinearGradient(r.left, 0, r.right, 0,
                COLORS, null, Shader.TileMode.REPEAT);
        p.setShader(shader);
        c.drawRoundRect(r, 15, 15, p);
    }


    /**
     * The int codes are never read here; the code compares the constants themselves.
     */
    public enum ViewMode {
        EFFECT(0), FILTER(1), TRIM(2), MUSIC(3);

        private final int mode;

        ViewMode(int mode) {
            this.mode = mode;
        }

    }

    /**
     * Shared codes, such as 0 for both TRIMSTART and TRIMEND, do not merge the modes, because
     * onTouchMove compares constants.
     */
    public enum DragMode {
        TRIMSTART(0), TRIMEND(0), SCROLL(1), STARTTIME(2), ENDTIME(2), DRAG_ITEM(3), DRAG_ITEM_MUSIC(4);

        private final int mode;

        DragMode(int mode) {
            this.mode = mode;
        }

    }


    @Override
    public void onDraw(Canvas canvas) {
        // The draw order sets the stacking: thumbnails first, then overlay markers and handles
        // over them, then the playhead on top. mCanvas keeps the last canvas passed in.
        this.mCanvas = canvas;


        drawCard(canvas, mediaList.get(0));//timeline Media duration draw with frames

        drawStickerItem(canvas);// sticker Item timeline view

        drawTimeRuler(canvas);//scroller with hawk eye point

    }

    int logCounter = 0;

    /**
     * Sticker Item timeline view
     *
     * @param canvas canvas to draw on
     */
    private void drawStickerItem(Canvas canvas) {

        // The first pass draws every overlay except the selected one with unselected markers; the
        // selected overlay is drawn afterwards so it stays on top.
        for (View mViews : StickerFinal.mViewsFinalList) {
            if (mViews != EditorActivity.mCurrentView) {

                int c = Color.parseColor("#FF2626");
                // The marker is centered horizontally on the overlay's start pixel, (start −
                // left-edge time) / scale, and its bottom sits 30 px above the track.
                long st = currentTime - timeFullWidth / 2;
                long e = 0;
                long no;
                if (mViews instanceof StickerViewNew) {
                    no = ((StickerViewNew) mViews).getmStartDuration() - st;
                    e = ((StickerViewNew) mViews).getmEndDuration();
                } else {
                    no = ((BubbleTextView) mViews).getmStartDuration() - st;
                    e = ((BubbleTextView) mViews).getmEndDuration();
                }


                int segmentLeft;
                float scale = timeFullWidth / (float) viewWidth;
                segmentLeft = (int) (no / scale);
                Drawable placeFinaler;


                if (mViews instanceof StickerViewNew) {
                    placeFinaler = getResources().getDrawable(R.drawable.container_fastscroll_popup_sticker_unselected, null);
                } else {
                    placeFinaler = getResources().getDrawable(R.drawable.container_fastscroll_popup_text_unselected, null);

                }


                Rect markerRect = new Rect(segmentLeft - (placeFinaler.getMinimumWidth() / 2), trackTop - placeFinaler.getMinimumHeight() - 30, segmentLeft - (placeFinaler.getMinimumWidth() / 2) + placeFinaler.getMinimumWidth(), trackTop - 30);

                placeFinaler.setBounds(markerRect);
                // mutate keeps changes to this drawable from affecting other drawables loaded from
                // the same resource.
                placeFinaler.mutate();

                // The stored marker bounds are what onTouchStart hit-tests, so a marker can be
                // selected only after it has been drawn at its current position.
                if (mViews instanceof StickerViewNew) {
                    ((StickerViewNew) mViews).setClickableRect(markerRect);

                } else {
                    ((BubbleTextView) mViews).setClickableRect(markerRect);
                }


                Log.d("CheckColor", "--end " + logCounter);
                placeFinaler.draw(canvas);

                Drawable iconStickerOrTextFinaler;
                if (mViews instanceof BubbleTextView) {
                    try {
                        iconStickerOrTextFinaler = getResources().getDrawable(R.drawable.ic_text_btn, null);
                    } catch (Exception mE) {
                        iconStickerOrTextFinaler = new BitmapDrawable(getResources(), ((StickerViewNew) mViews).getStickerbitmap());
                    }

                    // The icon bounds are a 60 px square centered horizontally on the marker,
                    // running from 45 px above to 15 px below its center.
                    iconStickerOrTextFinaler.setBounds(new Rect(markerRect.centerX() - 30, markerRect.centerY() - 45, markerRect.centerX() + 30, markerRect.centerY() + 15));


                } else {
                    // Falls back to the sticker's bitmap if its resource id cannot be loaded.
                    try {
                        iconStickerOrTextFinaler = getResources().getDrawable(((StickerViewNew) mViews).getStickerResourceId(), null);
                    } catch (Exception mE) {
                        iconStickerOrTextFinaler = new BitmapDrawable(getResources(), ((StickerViewNew) mViews).getStickerbitmap());
                    }
                    iconStickerOrTextFinaler.setBounds(new Rect(markerRect.centerX() - 30, markerRect.centerY() - 45, markerRect.centerX() + 30, markerRect.centerY() + 15));
                }

                Log.d("CheckColor", "-----===========-------");

            }
        }

        // Second pass for the selected overlay: a selected-style marker plus a frame that spans
        // its start and end pixels.
        if (EditorActivity.mCurrentView != null) {
            int c = Color.parseColor("#FF2626");
            long st = currentTime - timeFullWidth / 2;
            long e = 0;
            long no, endOffset;
            if (EditorActivity.mCurrentView instanceof StickerViewNew) {
                no = ((StickerViewNew) EditorActivity.mCurrentView).getmStartDuration() - st;
                e = ((StickerViewNew) EditorActivity.mCurrentView).getmEndDuration();
            } else {
                no = ((BubbleTextView) EditorActivity.mCurrentView).getmStartDuration() - st;
                e = ((BubbleTextView) EditorActivity.mCurrentView).getmEndDuration();
            }

            // Offset of the overlay's end from the left-edge time; divided by scale it gives
            // segmentRight, where the right handle ends.
            endOffset = e - st;

            int segmentLeft, segmentRight;
            float scale = timeFullWidth / (float) viewWidth;
            segmentLeft = (int) (no / scale);
            segmentRight = (int) (endOffset / scale);


            Drawable placeFinaler;
            if (EditorActivity.mCurrentView instanceof StickerViewNew) {
                placeFinaler = getResources().getDrawable(R.drawable.container_fastscroll_popup_sticker, null);

            } else {
                placeFinaler = getResources().getDrawable(R.drawable.container_fastscroll_popup_text, null);

            }

            Rect markerRect = new Rect(segmentLeft - (placeFinaler.getMinimumWidth() / 2), this.trackTop - placeFinaler.getMinimumHeight() - 30,
                    segmentLeft + placeFinaler.getMinimumWidth() - (placeFinaler.getMinimumWidth() / 2), this.trackTop - 30);

            placeFinaler.setBounds(markerRect);
            placeFinaler.mutate();

            if (EditorActivity.mCurrentView instanceof StickerViewNew) {
                ((StickerViewNew) EditorActivity.mCurrentView).setClickableRect(markerRect);
            } else {
                ((BubbleTextView) EditorActivity.mCurrentView).setClickableRect(markerRect);
            }

            Log.d("CheckColor", "start-- " + logCounter);
            placeFinaler.draw(canvas);

            Drawable iconStickerOrTextFinaler;
            if (EditorActivity.mCurrentView instanceof BubbleTextView) {

                try {
                    iconStickerOrTextFinaler = getResources().getDrawable(R.drawable.ic_text_btn, null);
                } catch (Exception mE) {
                    iconStickerOrTextFinaler = new BitmapDrawable(getResources(), ((StickerViewNew) EditorActivity.mCurrentView).getStickerbitmap());
                }


                iconStickerOrTextFinaler.setBounds(new Rect(markerRect.centerX() - 30, markerRect.centerY() - 45, markerRect.centerX() + 30, markerRect.centerY() + 15));
            } else {
                try {
                    iconStickerOrTextFinaler = getResources().getDrawable(((StickerViewNew) EditorActivity.mCurrentView).getStickerResourceId(), null);
                } catch (Exception mE) {
                    iconStickerOrTextFinaler = new BitmapDrawable(getResources(), ((StickerViewNew) EditorActivity.mCurrentView).getStickerbitmap());
                }
                iconStickerOrTextFinaler.setBounds(new Rect(markerRect.centerX() - 30, markerRect.centerY() - 45, markerRect.centerX() + 30, markerRect.centerY() + 15));
            }


            if (EditorActivity.mCurrentView == EditorActivity.mCurrentView) {


                // The left handle is 35 px wide and starts at the overlay's start pixel; the right
                // handle is 35 px wide and ends at its end pixel. Both fill the track height and
                // become leftRect and rightRect for the next touch, and thin 5 px gradient bars
                // along the track's top and bottom join them. For an overlay at 2000–5000 with
                // left-edge time 0 at 10 ms per px, leftRect spans x 200–235 and rightRect spans
                // 465–500.
                Drawable trimmerImageFinalLeft = getResources().getDrawable(R.drawable.ic_left_trimmer, null);
                this.leftRect = new Rect(segmentLeft, this.trackTop, segmentLeft + 35, this.viewHeight);
                drawRectTrimmwerUI(canvas, new RectF(this.leftRect.left, this.leftRect.top, this.leftRect.right, this.leftRect.bottom), c);

                trimmerImageFinalLeft.setBounds(leftRect);
                trimmerImageFinalLeft.draw(canvas);


                this.drawRect(canvas, new Rect(this.leftRect.right, this.trackTop, segmentRight - 5, this.trackTop + 5), c);
                this.drawRect(canvas, new Rect(this.leftRect.right, this.viewHeight - 5, segmentRight - 5, this.viewHeight), c);

                Drawable trimmerImageFinalRight = getResources().getDrawable(R.drawable.ic_right_trimmer, null);
                this.rightRect = new Rect(segmentRight - 35, this.trackTop, segmentRight, this.viewHeight);
                trimmerImageFinalRight.setBounds(rightRect);

                drawRectTrimmwerUI(canvas, new RectF(this.rightRect.left, this.rightRect.top, this.rightRect.right, this.rightRect.bottom), c);
                trimmerImageFinalRight.draw(canvas);


            }


            Log.d("CheckColor", "-----===========-------");

        }

    }

    /**
     * Must be called before any touch input or fling.
     */
    public void setCallback(Sticker_TimelineViewCallback c) {
        this.callback = c;
    }

    private void endFlingMotion() {
        mScrolling = false;
    }

    /**
     * Keeps the listener in a field.
     */
    public void setGlitchCamEditorOnViewTouchedListener(GlitchArtVideoPhoto_OnViewTouchedListener glitchCamEditorOnViewTouchedListener) {
        Log.d("CheckTouch","setOnViewTouchedListener");
        this.glitchCamEditorOnViewTouchedListener = glitchCamEditorOnViewTouchedListener;
    }
}
