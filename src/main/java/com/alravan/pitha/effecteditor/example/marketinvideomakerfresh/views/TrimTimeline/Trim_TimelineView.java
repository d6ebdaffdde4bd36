/*
 * Draws a timeline of the first Media in mediaList: its thumbnails laid out along time, a shade
 * over the parts outside the trim range, cyan trim handles at the trim edges and a white marker
 * fixed at the view's centre. The centre always shows currentTime, and timeFullWidth milliseconds
 * span the whole width, so every time-to-pixel conversion goes through timeToX. A touch either
 * scrolls currentTime or, when it starts on a handle, moves the trim start or end. Drags write
 * straight into the Media and report through the Trim_TimelineViewCallback. Quick swipes keep
 * scrolling on a CountDownTimer while EditorActivity.trimmerTimelineScrolling is true. mediaList
 * must hold a media before the first draw or touch.
 */
package com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.views.TrimTimeline;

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
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.activity.EditorActivity;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.config.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * Trim timeline: scrolls the first media's thumbnails under a fixed center marker, as
 * Default_TimelineView does, and draws the trim handles at the media's trim start and end. In TRIM
 * mode dragging a handle moves that trim edge (start >= 0, end <= file duration, at least 3000 ms
 * between them) and reports it through setTiming and onTrim.
 */
public class Trim_TimelineView extends SurfaceView {
    /**
     * Must be set before the first touch, since every touch and every fling tick call into it.
     */
    Trim_TimelineViewCallback callback;
    CountDownTimer flingTimer;
    /**
     * Which part the current touch drags. onTouchStart picks it on DOWN, and it stays until the
     * next DOWN.
     */
    private DragMode dragMode;
    /**
     * Touch areas of the handles, rebuilt on each draw. Both are empty until the first draw, so no
     * handle can be grabbed before then.
     */
    private Rect rectTrimEnd = new Rect();
    private Rect rectTrimStart = new Rect();
    private PointF startTouch;
    /**
     * The dragged handle's trim value at touch-down. Each move adds the whole drag distance to
     * this value instead of to the live trim, so rounding does not build up across moves.
     */
    private long trimTemp;
    private int viewHeight;
    private int viewWidth;

    public enum ViewMode {
        TRIM
    }

    private enum DragMode {
        TRIMSTART,
        TRIMEND,
        SCROLL
    }

    /**
     * Only index 0 is drawn, dragged or clamped against.
     */
    List<Media> mediaList = new ArrayList();
    /**
     * Inset of the thumbnails and handles from the top and bottom edges, set in the constructor.
     */
    int padding = 0;
    float downX = 0.0f;
    float downY = 0.0f;
    float upX = 0.0f;
    float upY = 0.0f;
    /**
     * Holds the DOWN timestamp until UP, then the touch length in ms.
     */
    long touchDuration = 0;
    /**
     * True while a fling timer is ticking. It is checked on UP together with the touch length.
     */
    boolean flinging = false;

    /**
     * Width of a trim handle in px, as the sticker timeline's item handles.
     */
    private int handleWidth = 35;
    private long currentTime = 0;
    private long durationTime = 0;
    private ViewMode mode = ViewMode.TRIM;
    private long startTouchTime = 0;

    /**
     * Milliseconds shown across the full view width. It is static, so every instance shares it.
     * With 10000 and a 1000 px view, 1 px is 10 ms.
     */
    public static int timeFullWidth = 10000;

    public Trim_TimelineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.dragMode = DragMode.SCROLL;
        // 5 dp in pixels, since densityDpi / 160 is the dp scale. For example, at 480 dpi this is
        // 5 * 480 / 160 = 15 px.
        this.padding = (int) (5.0f * context.getResources().getDisplayMetrics().densityDpi / 160.0f);
        // SurfaceView skips onDraw by default, and this turns it on.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawCard(canvas, mediaList.get(0));
        if (this.mode == ViewMode.TRIM) {
            drawTrimmers(canvas, mediaList.get(0));
        }
        drawTimeRuler(canvas);
        // Keeps redrawing while shown, so scrolls and flings show at once.
        invalidate();
    }

    private void drawTimeRuler(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAlpha(255);
        // The marker is 8 px wide around the centre (from -3 to +5) and is inset 30 px from the
        // top and bottom.
        RectF rectF = new RectF((float) ((viewWidth / 2) - 3), 30.0f, (float) ((viewWidth / 2) + 5), (float) (this.viewHeight - 30));
        canvas.drawRoundRect(rectF, 5.0f, 5.0f, paint);
    }

    private int timeToX(long time) {
        long visibleStart = this.currentTime - ((long) (timeFullWidth / 2));
        float msPerPixel = ((float) timeFullWidth) / ((float) this.viewWidth);
        // Puts currentTime at viewWidth / 2. For example, with currentTime 6000 and width 1000,
        // visibleStart is 1000 and each px is 10 ms, so time 3000 maps to x 200.
        return (int) ((time - visibleStart) / msPerPixel);
    }

    /**
     * Draws the whole file as 200 px thumbnails (so a trimmed-off part can be brought back) and
     * darkens what lies outside the trim range.
     */
    private void drawCard(Canvas canvas, Media media) {
        // The card spans the file's whole length from its timeline start, not only the trimmed
        // part.
        Rect cardRect = new Rect(timeToX(media.getStartTimeLine()), this.padding,
                timeToX(media.getStartTimeLine() + media.getFileDurationMs()), this.viewHeight - this.padding);
        List<Bitmap> imageList = media.getImageList();
        int left = cardRect.left;
        // Tiles of 200 px are drawn until the bitmaps run out or the card is filled. The last tile
        // is cut at the card's right edge, so its bitmap is squeezed into a narrower rect.
        for (int index = 0; index < imageList.size() && left < cardRect.right; index++) {
            int right = Math.min(left + 200, cardRect.right);
            Bitmap bitmap = imageList.get(index);
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(left, cardRect.top, right, cardRect.bottom), null);
            left += 200;
        }
        Paint shade = new Paint();
        shade.setStyle(Paint.Style.FILL);
        shade.setColor(Color.BLACK);
        shade.setAlpha(155);
        // Trim times are relative to the file, so the media's timeline start is added before
        // converting to x.
        int trimStartX = timeToX(media.getStartTimeLine() + media.getStartTrim());
        int trimEndX = timeToX(media.getStartTimeLine() + media.getEndTrim());
        canvas.drawRect(cardRect.left, cardRect.top, trimStartX, cardRect.bottom, shade);
        canvas.drawRect(trimEndX, cardRect.top, cardRect.right, cardRect.bottom, shade);
    }

    /**
     * Handles sit just outside the trim range: the start handle ends at the trim start, the end
     * handle begins at the trim end; bars along the top and bottom edges join them. Their bounds
     * are the touch areas onTouchStart tests.
     */
    private void drawTrimmers(Canvas canvas, Media media) {
        int trimStartX = timeToX(media.getStartTimeLine() + media.getStartTrim());
        int trimEndX = timeToX(media.getStartTimeLine() + media.getEndTrim());
        int top = this.padding;
        int bottom = this.viewHeight - this.padding;
        // Each handle is handleWidth px wide. The start handle lies left of the trim start and the
        // end handle right of the trim end, so neither covers the kept range.
        this.rectTrimStart = new Rect(trimStartX - handleWidth, top, trimStartX, bottom);
        this.rectTrimEnd = new Rect(trimEndX, top, trimEndX + handleWidth, bottom);

        // 5 px bars along the top and bottom edges join the handles across the kept range.
        drawRectTrimmer(canvas, new RectF(trimStartX, top, trimEndX, top + 5));
        drawRectTrimmer(canvas, new RectF(trimStartX, bottom - 5, trimEndX, bottom));
        drawRectTrimmer(canvas, new RectF(rectTrimStart));
        drawRectTrimmer(canvas, new RectF(rectTrimEnd));

        Drawable left = getResources().getDrawable(R.drawable.ic_left_trimmer, null);
        left.setBounds(rectTrimStart);
        left.draw(canvas);
        Drawable right = getResources().getDrawable(R.drawable.ic_right_trimmer, null);
        right.setBounds(rectTrimEnd);
        right.draw(canvas);
    }

    private void drawRectTrimmer(Canvas canvas, RectF rect) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(255);
        // Both gradient colours are the same, so the fill comes out as one solid cyan.
        paint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, Color.parseColor("#02EFFB"), Color.parseColor("#02EFFB"), Shader.TileMode.REPEAT));
        canvas.drawRoundRect(rect, 15f, 15f, paint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Both are 0 until the first size change, and timeToX and onTouchMove divide by viewWidth.
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void setCurrentTime(long currentTime) {
        // Not clamped here. The next drag or fling tick pulls the value into the trim range.
        this.currentTime = currentTime;
    }

    public void setDurationTime(long durationTime) {
        this.durationTime = durationTime;
    }

    public void setMode(ViewMode viewMode) {
        this.mode = viewMode;
    }

    public void setCallback(Trim_TimelineViewCallback callback) {
        this.callback = callback;
    }

    public void setmediaList(List<Media> list) {
        this.mediaList = list;
    }

    private void onTouchMove(float x) {
        // Converts finger travel since DOWN into ms. For example, with a 1000 px view and the
        // finger 50 px to the right, delta is 10 * 50 = 500 ms.
        long delta = (long) (((float) timeFullWidth) / ((float) this.viewWidth) * (x - this.startTouch.x));
        Media media = this.mediaList.get(0);
        if (this.dragMode == DragMode.SCROLL) {
            // Dragging right moves back in time; the position stays in the trimmed range.
            this.currentTime = this.startTouchTime - delta;
        } else if (this.dragMode == DragMode.TRIMSTART) {
            // Example: trimTemp 2000, delta 7500 and end trim 10000 give newStart 9500. Then 9500
            // + 3000 is more than 10000, so the start is set to 7000.
            long newStart = this.trimTemp + delta;
            if (newStart < 0) {
                newStart = 0;
            }
            // Keep at least 3 seconds between trim start and end
            if (newStart + 3000 <= media.getEndTrim()) {
                media.setStartTrim(newStart);
            } else {
                media.setStartTrim(media.getEndTrim() - 3000);
            }
        } else if (this.dragMode == DragMode.TRIMEND) {
            long newEnd = this.trimTemp + delta;
            // Caps the end at the file length. The minimum gap is then enforced against the
            // current start.
            if (newEnd > media.getFileDurationMs()) {
                newEnd = media.getFileDurationMs();
            }
            if (media.getStartTrim() + 3000 <= newEnd) {
                media.setEndTrim(newEnd);
            } else {
                // For example, with start 4000 and the end dragged to 5000, the end is set to
                // 7000.
                media.setEndTrim(media.getStartTrim() + 3000);
            }
        }
        // Runs in every drag mode, so a moved trim edge also pulls the centred position back
        // inside the new range.
        clampCurrentTime();
        if (this.dragMode != DragMode.SCROLL) {
            // Reported on every move of a handle, not only when the finger is lifted.
            this.callback.setTiming(media.getStartTrim(), media.getEndTrim());
            this.callback.onTrim();
        }
    }

    private void clampCurrentTime() {
        // Keeps currentTime within the first media's [startTrim, endTrim]. A fling tick treats any
        // change made here as having reached an edge.
        if (this.currentTime < this.mediaList.get(0).getStartTrim()) {
            this.currentTime = this.mediaList.get(0).getStartTrim();
        }
        if (this.currentTime > this.mediaList.get(0).getEndTrim()) {
            this.currentTime = this.mediaList.get(0).getEndTrim();
        }
    }

    private void onTouchStart(float x, float y) {
        this.startTouch = new PointF(x, y);
        // Scrolling is the default. A handle is taken only in TRIM mode when the touch lies in its
        // last drawn bounds. The start handle is tested first, so it wins where the two overlap.
        this.dragMode = DragMode.SCROLL;
        if (this.mode == ViewMode.TRIM) {
            if (this.rectTrimStart.contains((int) x, (int) y)) {
                this.dragMode = DragMode.TRIMSTART;
                this.trimTemp = this.mediaList.get(0).getStartTrim();
            } else if (this.rectTrimEnd.contains((int) x, (int) y)) {
                this.dragMode = DragMode.TRIMEND;
                this.trimTemp = this.mediaList.get(0).getEndTrim();
            }
        }
        // Scroll drags are measured from this position.
        this.startTouchTime = this.currentTime;
        this.callback.onSeekStart(this.currentTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Actions other than DOWN, MOVE and UP match none of the branches and are simply consumed.
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.touchDuration = System.currentTimeMillis();
            this.downX = x;
            this.downY = y;
            // A touch during a fling stops it and reports where it stopped before the new gesture
            // begins.
            if (this.flingTimer != null) {
                this.flingTimer.cancel();
                this.flinging = false;
                EditorActivity.trimmerTimelineScrolling = false;
                this.callback.onSeekEnd(this.currentTime);
            }
            onTouchStart(x, y);
        } else if (action == MotionEvent.ACTION_MOVE) {
            onTouchMove(x);
        } else if (action == MotionEvent.ACTION_UP) {
            this.upX = x;
            this.upY = y;
            this.touchDuration = System.currentTimeMillis() - this.touchDuration;
            float dx = this.upX - this.downX;
            float dy = this.upY - this.downY;
            float distance = (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
            // Speed in px per ms along the straight line from DOWN to UP. Math.max keeps the
            // divisor at least 1. It is stored in an array so that the timer's callback can lower
            // it.
            final float[] speed = new float[]{distance / ((float) Math.max(this.touchDuration, 1))};
            // A quick swipe (not a handle drag) keeps scrolling with decreasing speed, stopping at
            // the trim edges.
            if (this.dragMode == DragMode.SCROLL && !(this.flinging || this.touchDuration >= 200)) {
                // Ticks as often as the main thread allows for up to 5000 ms. Each tick moves
                // currentTime by speed * 300 ms against the swipe direction, then lowers speed by
                // 0.03. For example, a 300 px swipe in 150 ms gives speed 2, so the first tick
                // moves 600 ms and the second 591 ms.
                this.flingTimer = new CountDownTimer(5000, 1) {
                    public void onTick(long millisUntilFinished) {
                        flinging = true;
                        if (upX > downX) {
                            currentTime = (long) (currentTime - speed[0] * 300.0f);
                        } else {
                            currentTime = (long) (currentTime + speed[0] * 300.0f);
                        }
                        boolean stop = ((double) speed[0]) <= 0.01d;
                        speed[0] = (float) (((double) speed[0]) - 0.03d);
                        long before = currentTime;
                        clampCurrentTime();
                        // Stops when the speed has run out or when the clamp moved currentTime,
                        // which means a trim edge was reached.
                        if (stop || before != currentTime) {
                            cancel();
                            flinging = false;
                            EditorActivity.trimmerTimelineScrolling = false;
                        }
                        // Reports the position on every tick, including the last one.
                        callback.onSeekEnd(currentTime);
                    }

                    public void onFinish() {
                        EditorActivity.trimmerTimelineScrolling = false;
                        flinging = false;
                    }
                };
                // Set just before the timer starts. It is cleared when the fling stops by itself,
                // when the timer finishes, or when a new touch cuts it off.
                EditorActivity.trimmerTimelineScrolling = true;
                this.flingTimer.start();
            }
            // Reported on every UP, including when a fling has just started.
            this.callback.onSeekEnd(this.currentTime);
        }
        return true;
    }
}
