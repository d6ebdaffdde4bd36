/*
 * Draws a horizontal range slider over an image view: a track with one color outside two edges and
 * a highlight color between them, a draggable slice thumb on the left edge, and an optional
 * playback marker. Edge positions are kept in pixels and turned into values on a 0..maxValue
 * scale, with thumbPadding reserved at both ends. init sets the vertical positions and default
 * edges once the view has a size, and it runs on window focus change and whenever a thumb bitmap
 * is replaced. Touch handling and the progress setters all go through notifySeekBarValueChanged,
 * which clamps the edges, redraws and reports the new values to the registered
 * SeekBarChangeListener.
 */
package com.alravan.pitha.addremoveaudio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.alravan.pitha.AVEMainActivity1;
import com.alravan.pitha.R;

public class AVEAudioSliceSeekBar extends androidx.appcompat.widget.AppCompatImageView {

    /**
     * Which edge a touch is dragging; no branch in this class assigns SELECT_THUMB_RIGHT, so the
     * right edge moves only through setProgress or setRightProgress.
     */
    private static final int SELECT_THUMB_NON = 0;
    private static final int SELECT_THUMB_LEFT = 1;
    private static final int SELECT_THUMB_RIGHT = 2;

    private SeekBarChangeListener scl;
    private Bitmap thumbSlice, thumbCurrentVideoPosition;
    /**
     * The ...X fields are pixel positions inside the view, the ...Value fields are the same edges
     * on the 0..maxValue scale, and progressTop and progressBottom bound the track around the
     * vertical center.
     */
    private int progressColor, secondaryProgressColor, progressHalfHeight, selectedThumb, thumbPadding,
            progressMinDiff,
            maxValue, progressTop, progressBottom, thumbSliceHalfWidth, thumbCurrentVideoPositionHalfWidth,
            thumbCurrentVideoPositionX, thumbCurrentVideoPositionY, thumbSliceLeftX, thumbSliceRightX, thumbSliceY,
            thumbSliceLeftValue, thumbSliceRightValue;
    private boolean isVideoStatusDisplay, blocked;
    private Paint paint, paintThumb;

    public AVEAudioSliceSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AVEAudioSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVEAudioSliceSeekBar(Context context) {
        super(context);
    }

    {
        // This initializer runs after the superclass constructor inside each of the three
        // constructors, so getContext() and getResources() are already usable; the track defaults
        // to a 0..100 scale with edges at least 15 apart.
        thumbSlice = getBitmapFromDrawable(getContext(), R.drawable.ic_audio_cutter_pointer, false, 1);
        thumbCurrentVideoPosition = getBitmapFromDrawable(getContext(), R.drawable.ic_pointer, true, 3);
        progressMinDiff = 15;
        progressColor = Color.parseColor("#080627");
        secondaryProgressColor = Color.parseColor("#656DF7");
        progressHalfHeight = 2;
        thumbPadding = getResources().getDimensionPixelOffset(R.dimen.default_margin);
        maxValue = 100;
        paint = new Paint();
        paintThumb = new Paint();
    }

    /**
     * Maps a value to an x pixel across the width minus padding on both sides: with width 1000,
     * padding 20 and maxValue 100, progress 50 gives 50 * 9.6 = 480, plus 20 = 500. It needs
     * getWidth() > 0, so it is meaningful only after layout.
     */
    private int calculateCorrds(int progress) {
        return (int) (progress * ((getWidth() - thumbPadding * 2d) / maxValue)) + thumbPadding;
    }

    private void calculateThumbValue() {
        // Inverse of calculateCorrds with integer division, so values truncate: with the same
        // 1000/20/100 numbers, x = 500 gives 100 * 480 / 960 = 50, and x = 509 still gives 50.
        thumbSliceLeftValue = (maxValue * (thumbSliceLeftX - thumbPadding)) / (getWidth() - thumbPadding * 2);
        thumbSliceRightValue = (maxValue * (thumbSliceRightX - thumbPadding)) / (getWidth() - thumbPadding * 2);
    }

    private Bitmap getBitmapFromDrawable(Context context, int drawableId, boolean isSelection, int position) {
        // When AVEMainActivity1.SDKVER is true the drawable is loaded through AppCompat, which
        // also inflates vector resources; otherwise a raster resource is decoded, chosen by
        // position.
        if (AVEMainActivity1.SDKVER) {
            Drawable drawable = AppCompatResources.getDrawable(context, drawableId);

            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable instanceof VectorDrawableCompat || drawable instanceof VectorDrawable) {
                // Vectors are rasterized into an ARGB_8888 bitmap 25 pixels wider than their
                // intrinsic width, so transparent areas stay transparent.
                Bitmap bitmap = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth() + 25,
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                // A selection drawable is inset 10 pixels on every side, which shrinks it; any
                // other drawable is shifted right by 25 pixels and fills the rest of the bitmap.
                if (isSelection)
                    drawable.setBounds(10, 10, canvas.getWidth() - 10, canvas.getHeight() - 10);
                else
                    drawable.setBounds(25, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);

                return bitmap;
            } else {
                throw new IllegalArgumentException("unsupported drawable type");
            }
        } else {
            // Positions 1 and 3 match the two calls in the initializer; any position other than 1,
            // 2 or 3 returns null.
            if (position == 1) {
                return BitmapFactory.decodeResource(getResources(), R.drawable.rsz_cut_1);
            } else if (position == 2) {
                return BitmapFactory.decodeResource(getResources(), R.drawable.rsz_cut_2);
            } else if (position == 3) {
                return BitmapFactory.decodeResource(getResources(), R.drawable.scrollbar_thumb_new);
            } else {
                return null;
            }
        }
    }

    private void init() {
        // A thumb taller than the view enlarges the layout height, but the centering below still
        // uses the current getHeight(), which only changes after the next layout pass.
        if (thumbSlice.getHeight() > getHeight())
            getLayoutParams().height = thumbSlice.getHeight();
        thumbSliceY = getHeight() / 2 - thumbSlice.getHeight() / 2;
        thumbCurrentVideoPositionY = getHeight() / 2 - thumbCurrentVideoPosition.getHeight() / 2;
        thumbSliceHalfWidth = thumbSlice.getWidth() / 2;
        thumbCurrentVideoPositionHalfWidth = thumbCurrentVideoPosition.getWidth() / 2;

        // Zero marks edges not yet placed, so the first init puts them at the two padded ends and
        // later calls keep positions already set by touch or setters.
        if (thumbSliceLeftX == 0 || thumbSliceRightX == 0) {
            thumbSliceLeftX = thumbPadding;
            thumbSliceRightX = getWidth() - thumbPadding;
        }

        // The track spans progressHalfHeight above and below the vertical center, 4 pixels tall
        // with the default of 2.
        progressTop = getHeight() / 2 - progressHalfHeight;
        progressBottom = getHeight() / 2 + progressHalfHeight;
        invalidate();
    }

    private void notifySeekBarValueChanged() {
        // Clamps both edges into [thumbPadding, width - thumbPadding]; the order of the two edges
        // is not enforced here.
        if (thumbSliceLeftX < thumbPadding)
            thumbSliceLeftX = thumbPadding;
        if (thumbSliceRightX < thumbPadding)
            thumbSliceRightX = thumbPadding;
        if (thumbSliceLeftX > getWidth() - thumbPadding)
            thumbSliceLeftX = getWidth() - thumbPadding;
        if (thumbSliceRightX > getWidth() - thumbPadding)
            thumbSliceRightX = getWidth() - thumbPadding;
        invalidate();

        // Values are recalculated only when a listener is set, so getLeftProgress and
        // getRightProgress return what was last computed here and stay at 0 while no listener has
        // been registered.
        if (scl != null) {
            calculateThumbValue();
            scl.SeekBarValueChanged(thumbSliceLeftValue, thumbSliceRightValue);
        }
    }

    public int getLeftProgress() {
        return thumbSliceLeftValue;
    }

    public int getRightProgress() {
        return thumbSliceRightValue;
    }

    public int getSelectedThumb() {
        return selectedThumb;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(progressColor);
        // The two rects in progressColor cover the track outside the slice, from the left padding
        // to the left edge and from the right edge to the right padding.
        canvas.drawRect(new Rect(thumbPadding, progressTop, thumbSliceLeftX, progressBottom), paint);
        canvas.drawRect(new Rect(thumbSliceRightX, progressTop, getWidth() - thumbPadding, progressBottom), paint);

        paint.setColor(secondaryProgressColor);
        canvas.drawRect(new Rect(thumbSliceLeftX, progressTop, thumbSliceRightX, progressBottom), paint);

        // Only the left edge gets a thumb bitmap, centered on thumbSliceLeftX and hidden while the
        // slice is blocked.
        if (!blocked)
            canvas.drawBitmap(thumbSlice, thumbSliceLeftX - thumbSliceHalfWidth, thumbSliceY, paintThumb);

        // The playback marker appears once videoPlayingProgress has run and stays until
        // removeVideoStatusThumb.
        if (isVideoStatusDisplay)
            canvas.drawBitmap(
                    thumbCurrentVideoPosition,
                    thumbCurrentVideoPositionX - thumbCurrentVideoPositionHalfWidth, thumbCurrentVideoPositionY,
                    paintThumb
            );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!blocked) {
            int x = (int) event.getX();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // a touch on or left of the left thumb selects it
                    if (!((x < thumbSliceLeftX - thumbSliceHalfWidth || x > thumbSliceLeftX + thumbSliceHalfWidth)
                            && x >= thumbSliceLeftX - thumbSliceHalfWidth)) {
                        selectedThumb = SELECT_THUMB_LEFT;
                    } else if (((x >= thumbSliceRightX - thumbSliceHalfWidth
                            && x <= thumbSliceRightX + thumbSliceHalfWidth)
                            || x > thumbSliceRightX + thumbSliceHalfWidth)) {
                        // Reached when the touch lies within or beyond the band of half a thumb
                        // width around the right edge, which leaves no edge selected.
                        selectedThumb = SELECT_THUMB_NON;
                    } else {
                        // Between the two bands the touch goes to the nearer side: with left edge
                        // 200, right edge 600 and half width 20, x = 300 gives right = 120 against
                        // left = 280 and selects the left edge; x = 500 gives 320 against 80 and
                        // selects nothing, and a tie keeps the previous selection.
                        int right = x - thumbSliceLeftX + thumbSliceHalfWidth;
                        int left = thumbSliceRightX - thumbSliceHalfWidth - x;

                        if (right < left) {
                            selectedThumb = SELECT_THUMB_LEFT;
                        } else if (right > left) {
                            selectedThumb = SELECT_THUMB_NON;
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Dragging an edge into the other edge's half-width band drops the selection,
                    // so touch never moves the left edge to within half a thumb width of the right
                    // edge; the + 0 and - 0 leave the bands at exactly half a thumb width.
                    if ((x <= thumbSliceLeftX + thumbSliceHalfWidth + 0
                            && selectedThumb == SELECT_THUMB_RIGHT)
                            || (x >= thumbSliceRightX - thumbSliceHalfWidth - 0
                            && selectedThumb == SELECT_THUMB_LEFT))
                        selectedThumb = SELECT_THUMB_NON;

                    if (selectedThumb == SELECT_THUMB_LEFT)
                        thumbSliceLeftX = x;
                    else if (selectedThumb == SELECT_THUMB_RIGHT)
                        thumbSliceRightX = x;
                    break;

                case MotionEvent.ACTION_UP:
                    selectedThumb = SELECT_THUMB_NON;
                    break;
            }
            // Every event, down and up included, clamps, redraws and notifies the listener even
            // when no edge moved.
            notifySeekBarValueChanged();
        }
        // Returning true claims the whole gesture so move and up events keep arriving, and a
        // blocked bar still consumes touches.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Running init here gives it a measured size; because it runs on every focus change, the
        // zero check in init keeps edges from being reset.
        init();
    }

    public void removeVideoStatusThumb() {
        isVideoStatusDisplay = false;
        invalidate();
    }

    public void setLeftProgress(int left) {
        // The new left value must stay more than progressMinDiff below the last computed right
        // value; otherwise the edge stays where it is, yet listeners are still notified.
        if (left < thumbSliceRightValue - progressMinDiff)
            thumbSliceLeftX = calculateCorrds(left);
        notifySeekBarValueChanged();
    }

    public void setMaxValue(int maxValue) {
        // Changes only the scale; pixel positions stay, so call this before setProgress for the
        // edges to follow the new range.
        this.maxValue = maxValue;
    }

    public void setProgress(int left, int right) {
        // Both edges move only when the span exceeds progressMinDiff: with the default 15, (10,
        // 30) is applied and (10, 25) is ignored.
        if (right - left > progressMinDiff) {
            thumbSliceLeftX = calculateCorrds(left);
            thumbSliceRightX = calculateCorrds(right);
        }
        notifySeekBarValueChanged();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressHeight(int progressHeight) {
        progressHalfHeight = progressHeight / 2;
        invalidate();
    }

    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    public void setRightProgress(int right) {
        // Mirror of setLeftProgress: the right value must exceed the last computed left value by
        // more than progressMinDiff.
        if (right > thumbSliceLeftValue + progressMinDiff)
            thumbSliceRightX = calculateCorrds(right);
        notifySeekBarValueChanged();
    }

    public void setSecondaryProgressColor(int progressColor) {
        secondaryProgressColor = progressColor;
        invalidate();
    }

    public void setSeekBarChangeListener(SeekBarChangeListener seekBarChangeListener) {
        scl = seekBarChangeListener;
    }

    public void setSliceBlocked(boolean blocked) {
        this.blocked = blocked;
        invalidate();
    }

    public void setThumbCurrentVideoPosition(Bitmap thumbCurrentVideoPosition) {
        this.thumbCurrentVideoPosition = thumbCurrentVideoPosition;
        init();
    }

    public void setThumbPadding(int padding) {
        // Only redraws; edges already placed keep their pixel positions until they are next set or
        // clamped.
        thumbPadding = padding;
        invalidate();
    }

    public void setThumbSlice(Bitmap thumbSlice) {
        this.thumbSlice = thumbSlice;
        init();
    }

    public void videoPlayingProgress(int progress) {
        isVideoStatusDisplay = true;
        // The marker uses the same value scale as the edges but is not clamped, so progress
        // outside 0..maxValue draws it past the padding.
        thumbCurrentVideoPositionX = calculateCorrds(progress);
        invalidate();
    }

    /**
     * Receives the left and right edges on the 0..maxValue scale after each clamp.
     */
    public interface SeekBarChangeListener {

        void SeekBarValueChanged(int leftSplit, int rightSplit);
    }
}
