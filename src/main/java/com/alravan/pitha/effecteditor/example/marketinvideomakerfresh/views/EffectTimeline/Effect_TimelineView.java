/*
 * Draws a horizontally scrolling timeline centred on currentTime: a thumbnail strip for the first
 * media item, a coloured bar for each applied filter plus the pending one, and a white playhead at
 * the centre. Touch input moves currentTime. A drag converts pixels to milliseconds through
 * timeFullWidth / viewWidth and clamps the result to the first item's trim range. A quick release
 * starts a decaying fling driven by a CountDownTimer. Every change is reported through the
 * callback as onSeekStart, then onSeekEnd and setTiming. mediaList must hold at least one item
 * before drawing, and the callback must be set before any touch arrives.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.EffectTimeline;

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
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.EditorActivity;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.FilterUsed;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.Media;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.filter.FilterTypesName;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces.GlitchArtVideoPhoto_OnViewTouchedListener;

import java.util.ArrayList;
import java.util.List;

public class Effect_TimelineView extends SurfaceView {
    /**
     * Number of milliseconds shown across the full view width. The field is static, so every
     * instance shares it.
     */
    public static int timeFullWidth = 10000;//ms

    private Object timelineThread;
    private Canvas mCanvas;

    //Left and Right Position
    public int maxScrollX = 0;
    public int scrollX = 0;
    public Rect leftRect = new Rect();
    public Rect rightRect = new Rect();

    /**
     * Only index 0 is drawn or used for clamping; trimIndex selects the item whose trims are
     * edited.
     */
    List<Media> mediaList = new ArrayList<>();
    ArrayList<Bitmap> bitmapList = new ArrayList<>();
    int timelineTop = 0;
    //Tracking Scroll
    float downX = 0;
    float downY = 0;
    float upX = 0;
    float upY = 0;
    int verticalPadding = 0;
    long touchTime = 0;
    // check if the view is scrolling or not
    boolean isScrolling = false;
    private int viewWidth;
    private int viewHeight;
    /**
     * Plain int field; the shown methods never read it.
     */
    private int bigTick = 10000;//ms
    /**
     * Time placed under the centre playhead, moved by drags, flings and setCurrentTime.
     */
    private long currentTime = 0;
    private long durationTime = 0;
    private Rect rectTrimStart;
    private Rect rectTrimEnd;
    /**
     * Unused in the shown methods; the rectangles actually tested in onTouchStart are
     * rectTrimStart and rectTrimEnd.
     */
    private List<RectF> trimmers;
    private long maxTime = 0;
    Context context;

    private GlitchArtVideoPhoto_OnViewTouchedListener glitchCamEditorOnViewTouchedListener;
    private ViewMode mode = ViewMode.TRIM;

    private int smallTick = 1000;//ms
    private PointF startTouch;
    private DragMode dragMode;
    private long startTouchTime = 0;
    /**
     * Index of the media item changed by trim drags; the shown code never assigns it, so it stays
     * 0.
     */
    private int trimIndex = 0;
    Effect_TimelineViewCallback callback;
    /**
     * Trim value when the drag began; each move adds the drag offset to it.
     */
    private long trimTemp;
    /**
     * Set to height minus 120 in onSizeChanged; used as timelineTop and as an offset in drawCard
     * and drawTimeRuler.
     */
    private int thresold = 0;
    /**
     * Fling timer created on a quick release; ACTION_DOWN cancels it.
     */
    CountDownTimer scrollTimer;
    private FilterUsed glitchCamEditorFilterUsedTemp;
    private List<FilterUsed> glitchCamEditorFilterUsedList = new ArrayList<>();

    public Effect_TimelineView(Context context) {
        super(context);
        init(context);
    }

    public Effect_TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Effect_TimelineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Scales dp by densityDpi / 160, so 5 dp at 480 dpi gives 15 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    public ViewMode getMode() {
        return mode;
    }

    /**
     * All three constructors call this. It starts in scroll mode, sets a 5 dp padding, and clears
     * the will-not-draw flag so onDraw runs on this SurfaceView.
     */
    public void init(Context context) {
        this.context = context;
        dragMode = DragMode.SCROLL;
        verticalPadding = (int) convertDpToPixel(5, context);
        this.setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        mCanvas = canvas;

        // Throws if mediaList is empty. The filters are drawn after the strip, and the playhead is
        // drawn last so it stays on top.
        drawCard(canvas, mediaList.get(0));
        drawEffect(canvas);
        drawTimeRuler(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;

        // The strip top is moved down to height minus 120. drawCard and drawTimeRuler subtract the
        // same value again, which brings their tops back to verticalPadding.
        thresold = h - 120;
        timelineTop = thresold;
    }

    private void drawCard(Canvas canvas, Media media) {

        // Puts currentTime at the horizontal centre. For example, with currentTime 8000 the left
        // edge shows 3000 ms.
        long startTime = currentTime - (timeFullWidth / 2);
        long startTimeTrim = ((media.getStartTimeLine() + media.getStartTrim()) - startTime);
        long endTimeTrim = ((media.getStartTimeLine() + media.getEndTrim()) - startTime);

        // Despite its name, this value is milliseconds per pixel. A 1000 px view gives 10 ms per
        // pixel, so a trim start 1000 ms before the left edge maps to x = -100.
        float pixelPerTime = (float) timeFullWidth / (float) viewWidth;

        Rect bound;

        int top = timelineTop + verticalPadding;
        int bottom = viewHeight - verticalPadding;
        bound = new Rect((int) (startTimeTrim / pixelPerTime), top, (int) (endTimeTrim / pixelPerTime), bottom);

        int mid;
        int rightUsed;
        int leftUsed = bound.left;
        int previousRight = 0;
        // Tile width depends on view height, since thresold is h - 120. A 200 px tall view gives
        // 120 px tiles.
        int bitmapWidth = 200 - thresold;
        // Tiles thumbnails left to right from bound.left, one bitmapWidth apart. A tile that would
        // pass bound.right is cut off there. A tile that starts past bound.right gets rightUsed 0,
        // which marks it to be skipped.
        for (int i = 0; i < media.getImageList().size(); i++) {
            if (i == 0) {
                mid = bound.left;
            } else {
                mid = leftUsed + bitmapWidth;
            }
            rightUsed = mid;
            if (rightUsed > bound.right) {
                rightUsed = 0;
            } else {
                rightUsed = rightUsed + bitmapWidth;
                if (rightUsed > bound.right) {
                    // Equals bound.right, so the last visible tile is clipped to the trim end.
                    rightUsed = previousRight + (bound.right - previousRight);
                }
            }
            Bitmap bitmap = media.getImageList().get(i);

            if (rightUsed != 0) {
                // Subtracting thresold from bound.top lifts the tile top to verticalPadding, so
                // thumbnails span almost the whole height.
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(mid, (bound.top - thresold), rightUsed, bound.bottom), null);
            }

            leftUsed = mid;
            previousRight = rightUsed;
        }
        // Calling invalidate during every draw schedules the next frame. Changes made by setters
        // or by the fling therefore show up without an explicit redraw.
        invalidate();
    }

    private void drawEffect(Canvas canvas) {

        long startTime = currentTime - (timeFullWidth / 2);
        for (FilterUsed filterUsed : glitchCamEditorFilterUsedList) {
            drawEffectOne(canvas, startTime, filterUsed);
        }

        // The pending filter is drawn after the saved ones so it appears on top of them.
        drawEffectOne(canvas, startTime, glitchCamEditorFilterUsedTemp);
    }

    private void drawEffectOne(Canvas canvas, long startTime, FilterUsed filterUsed) {
        long startTimeEffect = (filterUsed.getTimeStart() - startTime);
        long endTimeEffect = (filterUsed.getTimeEnd() - startTime);

        float pixelPerTime = (float) timeFullWidth / (float) viewWidth;

        RectF bound;

        // Each filter becomes a bar 10 px tall at the top of the view, placed with the same
        // time-to-pixel mapping as drawCard.
        bound = new RectF((int) (startTimeEffect / pixelPerTime), 0, (int) (endTimeEffect / pixelPerTime), 10);
        // The filter type indexes the FilterTypesName.color strings, which Color.parseColor turns
        // into an int colour.
        int color = Color.parseColor(FilterTypesName.color[filterUsed.getFilterType()]);


        drawRect(canvas, bound, color);
    }

    private void drawRect(Canvas canvas, RectF rect, int color) {
        Paint lnnr2 = new Paint();

        lnnr2.setStyle(Paint.Style.FILL);
        lnnr2.setColor(color);
        lnnr2.setAlpha(255);

        //create the rounded rectangle
        float rx = 20; //radius of the rounded corners
        float ry = 20;
        canvas.drawRoundRect(rect, rx, ry, lnnr2);
    }

    private void drawTimeRuler(Canvas canvas) {
        int canvasWidth = viewWidth;

        Paint lnnr2 = new Paint();

        lnnr2.setStyle(Paint.Style.FILL);
        lnnr2.setColor(Color.parseColor("#FFFFFF"));
        lnnr2.setAlpha(255);

        //create the rounded rectangle
        float rx = 15; //radius of the rounded corners
        float ry = 15;


        // Draws an 8 px wide playhead from centre - 3 to centre + 5. It marks currentTime because
        // drawCard and drawEffect place that time at the centre.
        int centerPoint = canvasWidth / 2;
        int topPoint = timelineTop + verticalPadding - thresold;
        int bottomPoint = viewHeight - verticalPadding;
        RectF rect = new RectF(centerPoint - 3, topPoint, centerPoint + 5, bottomPoint);

        canvas.drawRoundRect(rect, rx, ry, lnnr2);
    }

    public void onTouchEnd(float x, float y) {
        // Runs on every release, even when a fling is about to start; each fling tick then reports
        // onSeekEnd again.
        callback.onSeekEnd(currentTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        float speed;

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                // Holds the press start here; ACTION_UP replaces it with the press duration.
                touchTime = System.currentTimeMillis();// in milliseconds
                downX = event.getX();
                downY = event.getY();
                // Once any fling has been created, every later press cancels it and reports
                // onSeekEnd at the time reached. This comes before onTouchStart reports
                // onSeekStart.
                if (scrollTimer != null) {
                    scrollTimer.cancel();
                    isScrolling = false;
                    callback.onSeekEnd(currentTime);
                }
                onTouchStart(currentX, currentY);
                break;

            case MotionEvent.ACTION_UP:

                upX = event.getX();
                upY = event.getY();
                touchTime = System.currentTimeMillis() - touchTime;
                Log.d("CheckFling-->timerTime", "" + touchTime);
                float deltaX = upX - downX;
                float deltaY = upY - downY;
                float distance = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
                // Speed in pixels per millisecond over the straight-line distance, counting
                // vertical movement too; only the x direction picks which way the fling runs.
                speed = distance / touchTime;

                final float[] speedTemp = {speed};
                // a short touch starts a fling that keeps scrolling while the speed decays
                if (!isScrolling && touchTime < 200) {
                    scrollTimer = new CountDownTimer(5000, 1) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            isScrolling = true;
                            // The fling matches drag direction: a swipe to the right shows earlier
                            // time.
                            if (upX > downX) {
                                currentTime -= speedTemp[0] * 300;
                            } else {
                                currentTime += speedTemp[0] * 300;
                            }

                            if (speedTemp[0] > 0.01) {
                                speedTemp[0] = (float) (speedTemp[0] - 0.03);
                            } else {
                                this.cancel();

                                isScrolling = false;
                                // A static flag in EditorActivity stays true while a fling runs;
                                // each stop path in the timer clears it.
                                EditorActivity.effectTimelineScrolling = false;
                            }

                            if (currentTime < mediaList.get(0).getStartTrim()) {
                                currentTime = mediaList.get(0).getStartTrim();
                                scrollTimer.cancel();
                                EditorActivity.effectTimelineScrolling = false;
                            }

                            if (currentTime > mediaList.get(0).getEndTrim()) {
                                currentTime = mediaList.get(0).getEndTrim();
                                scrollTimer.cancel();
                                EditorActivity.effectTimelineScrolling = false;
                            }
                            callback.onSeekEnd(currentTime);
                        }

                        @Override
                        public void onFinish() {
                            EditorActivity.effectTimelineScrolling = false;
                            isScrolling = false;
                            Log.d("CheckFling-->", "" + isScrolling);
                        }
                    };
                    EditorActivity.effectTimelineScrolling = true;
                    scrollTimer.start();

                }

                Log.e("TextSpeed", "speed--->" + speedTemp[0]);
                Log.e("TextSpeed", "distance--->" + distance);
                onTouchEnd(currentX, currentY);

                break;

            case MotionEvent.ACTION_MOVE:
                onTouchMove(currentX, currentY);
                break;
        }
        return true; //processed
    }

    public void onTouchMove(float x, float y) {
        long tmpTime;
        if (dragMode == DragMode.SCROLL) {
            // Dragging right moves time backwards. At 10 ms per pixel, a 100 px drag right from
            // 5000 gives 4000, which is then clamped into the first item's [startTrim, endTrim].
            long time = startTouchTime - (long) ((float) timeFullWidth / (float) viewWidth * (x - startTouch.x));
            currentTime = time;

            if (currentTime < mediaList.get(0).getStartTrim()) {
                currentTime = mediaList.get(0).getStartTrim();
            }

            if (time > mediaList.get(0).getEndTrim()) {
                currentTime = mediaList.get(0).getEndTrim();
            }

        } else if (dragMode == DragMode.TRIMSTART) {
            // Moves the trim start by the drag offset and keeps it between 0 and endTrim - 3000,
            // so at least 3 seconds stay trimmed in.
            long time = trimTemp + (long) ((float) timeFullWidth / (float) viewWidth * (x - startTouch.x));

            if (time < 0) {
                time = 0;
            }

            if ((time + 3000) > mediaList.get(trimIndex).getEndTrim()) {
                time = mediaList.get(trimIndex).getEndTrim() - 3000;
            }

            mediaList.get(trimIndex).setStartTrim(time);
        } else if (dragMode == DragMode.TRIMEND) {
            // The end is capped at the file duration, then pushed to at least startTrim + 3000;
            // the second rule wins when the two conflict.
            long time = trimTemp + (long) ((float) timeFullWidth / (float) viewWidth * (x - startTouch.x));

            if (time > mediaList.get(trimIndex).getFileDurationMs()) {
                time = mediaList.get(trimIndex).getFileDurationMs();
            }

            if ((mediaList.get(trimIndex).getStartTrim() + 3000) > time) {
                time = mediaList.get(trimIndex).getStartTrim() + 3000;
            }

            mediaList.get(trimIndex).setEndTrim(time);
        } else if (dragMode == DragMode.STARTTIME) {
            tmpTime = trimTemp + (long) ((float) timeFullWidth / (float) viewWidth * (x - startTouch.x));
            if (tmpTime < (int) mediaList.get(0).getStartTrim()) {
                tmpTime = mediaList.get(0).getStartTrim();
            }
        } else if (dragMode == DragMode.ENDTIME) {
            tmpTime = trimTemp + (long) ((float) timeFullWidth / (float) viewWidth * (x - startTouch.x));
            if (tmpTime > mediaList.get(trimIndex).getFileDurationMs()) {
                tmpTime = mediaList.get(trimIndex).getFileDurationMs();
            }
        }

        // Runs after every move in any drag mode, so the label follows both scrolling and
        // trimming.
        callback.setTiming(mediaList.get(0).getStartTrim(), mediaList.get(0).getEndTrim());
    }

    public void onTouchStart(float x, float y) {
        startTouch = new PointF(x, y);

        // Each press starts as a scroll. In TRIM mode, a press inside one of the trim rectangles
        // switches to that trim drag and saves the trim's current value.
        dragMode = DragMode.SCROLL;

        if (mode == ViewMode.TRIM) {

            if (rectTrimStart.contains((int) x, (int) y)) {
                dragMode = DragMode.TRIMSTART;
                trimTemp = mediaList.get(trimIndex).getStartTrim();
            } else if (rectTrimEnd.contains((int) x, (int) y)) {
                dragMode = DragMode.TRIMEND;
                trimTemp = mediaList.get(trimIndex).getEndTrim();
            }
        }

        // The move handler measures scroll offsets from this time, not from the live currentTime.
        startTouchTime = currentTime;
        callback.onSeekStart(currentTime);
    }

    public void setCallback(Effect_TimelineViewCallback callback) {
        this.callback = callback;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public void setGlitchCamEditorFilterUsedList(List<FilterUsed> glitchCamEditorFilterUsedList) {
        this.glitchCamEditorFilterUsedList = glitchCamEditorFilterUsedList;
    }

    public void setGlitchCamEditorFilterUsedTemp(FilterUsed glitchCamEditorFilterUsedTemp) {
        this.glitchCamEditorFilterUsedTemp = glitchCamEditorFilterUsedTemp;
    }

    public void setGlitchCamEditorOnViewTouchedListener(GlitchArtVideoPhoto_OnViewTouchedListener glitchCamEditorOnViewTouchedListener) {
        Log.d("CheckTouch", "setOnViewTouchedListener");
        this.glitchCamEditorOnViewTouchedListener = glitchCamEditorOnViewTouchedListener;
    }

    public void setMode(ViewMode mode) {
        this.mode = mode;
    }

    public void setmediaList(List<Media> glitchCamEditorMediaList) {
        this.mediaList = glitchCamEditorMediaList;
    }

    /**
     * The int code passed to each constant is stored but never read by the shown code.
     */
    public enum DragMode {TRIMSTART(0), TRIMEND(0), SCROLL(1), STARTTIME(2), ENDTIME(2), DRAG_ITEM(3), DRAG_ITEM_MUSIC(4);
        private final int mode;


        DragMode(int mdOpt) {
            this.mode = mdOpt;
        }
    }

    /**
     * TRIM is the default mode, and it is the only mode that enables the trim drags in
     * onTouchStart.
     */
    public enum ViewMode {
        EFFECT(0), FILTER(1), TRIM(2), MUSIC(3);
        private final int mode;

        ViewMode(int md) {
            this.mode = md;
        }
    }

}
