/*
 * Shows seven fixed duration choices, from 1 to 4 in half steps, plus a seek bar, and reports the
 * picked value as a float through DurationCallback. onFinishInflate finds the child views,
 * highlights the 1 choice, and wires each row's click to a select method and the seek bar's
 * release to the callback. Each select method, once AVEDemoActivity.imagesLoaded is true, calls
 * reset so only its own choice is highlighted, then reports its value. setFilterCallback has to
 * run before any click or release, since those call mCallback. show and hide slide and fade the
 * panel in and out over 400 ms.
 */
package com.alravan.pitha.phototovideo.sample.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alravan.pitha.R;
import com.alravan.pitha.phototovideo.sample.AVEDemoActivity;
import com.alravan.pitha.phototovideo.sample.AVEDemoPresenter;
import com.alravan.pitha.phototovideo.sample.bubbleseekbar.AVEBubbleSeekBar;

public class AVEDurationView extends FrameLayout {
    /**
     * Clickable rows, one per duration choice; onFinishInflate sends each row's click to the
     * select method with the same value.
     */
    private LinearLayout ll_time_1, ll_time_1_5, ll_time_2, ll_time_2_5, ll_time_3, ll_time_3_5, ll_time_4;
    /**
     * Icons of the seven choices; reset sets all of them to ic_timer_second, and a select method
     * swaps its own to ic_timer_second_selected.
     */
    private ImageView img_time_1, img_time_1_5, img_time_2, img_time_2_5, img_time_3, img_time_3_5, img_time_4;
    /**
     * Two text views per choice, always recolored together: R.color.timer when unselected, white
     * when selected.
     */
    private TextView txt_time_1, txt_time_1_5, txt_time_2, txt_time_2_5, txt_time_3, txt_time_3_5, txt_time_4;
    private TextView txt_time_1s, txt_time_1_5s, txt_time_2s, txt_time_2_5s, txt_time_3s, txt_time_3_5s, txt_time_4s;
    /**
     * Typed as DurationCallback but filled from an AVEDemoPresenter in setFilterCallback, so the
     * presenter receives every reported duration.
     */
    private DurationCallback mCallback;

    /**
     * Static, so every instance shares one reference and other classes can reach it; each
     * inflation overwrites it with that view's bar.
     */
    public static AVEBubbleSeekBar duration_seekbar;

    /**
     * Child views are looked up in onFinishInflate, not in the constructors, so all view fields
     * stay null until the layout has been inflated.
     */
    public AVEDurationView(Context context) {
        super(context);
    }

    public AVEDurationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVEDurationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns all seven choices to the unselected look; each select method calls it before
     * highlighting its own choice, which leaves a single highlighted row after any click.
     */
    private void reset() {
        img_time_1.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second));
        img_time_1_5.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second));
        img_time_2.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second));
        img_time_2_5.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second));
        img_time_3.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second));
        img_time_3_5.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second));
        img_time_4.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second));

        txt_time_1.setTextColor(getResources().getColor(R.color.timer));
        txt_time_1_5.setTextColor(getResources().getColor(R.color.timer));
        txt_time_2.setTextColor(getResources().getColor(R.color.timer));
        txt_time_2_5.setTextColor(getResources().getColor(R.color.timer));
        txt_time_3.setTextColor(getResources().getColor(R.color.timer));
        txt_time_3_5.setTextColor(getResources().getColor(R.color.timer));
        txt_time_4.setTextColor(getResources().getColor(R.color.timer));


        txt_time_1s.setTextColor(getResources().getColor(R.color.timer));
        txt_time_1_5s.setTextColor(getResources().getColor(R.color.timer));
        txt_time_2s.setTextColor(getResources().getColor(R.color.timer));
        txt_time_2_5s.setTextColor(getResources().getColor(R.color.timer));
        txt_time_3s.setTextColor(getResources().getColor(R.color.timer));
        txt_time_3_5s.setTextColor(getResources().getColor(R.color.timer));
        txt_time_4s.setTextColor(getResources().getColor(R.color.timer));

    }

    /**
     * Fades out while sliding down by the view's own height; the view is set to GONE only when the
     * animation ends.
     */
    public void hide() {
        animate()
                .setDuration(400)
                .alpha(0)
                .translationY(getHeight())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE takes the panel out of layout and touch handling, which alpha 0
                        // alone does not.
                        setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                })
                .start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ll_time_1 = (LinearLayout) findViewById(R.id.ll_time_1);
        ll_time_1_5 = (LinearLayout) findViewById(R.id.ll_time_1_5);
        ll_time_2 = (LinearLayout) findViewById(R.id.ll_time_2);
        ll_time_2_5 = (LinearLayout) findViewById(R.id.ll_time_2_5);
        ll_time_3 = (LinearLayout) findViewById(R.id.ll_time_3);
        ll_time_3_5 = (LinearLayout) findViewById(R.id.ll_time_3_5);
        ll_time_4 = (LinearLayout) findViewById(R.id.ll_time_4);


        img_time_1 = (ImageView) findViewById(R.id.img_time_1);
        img_time_1_5 = (ImageView) findViewById(R.id.img_time_1_5);
        img_time_2 = (ImageView) findViewById(R.id.img_time_2);
        img_time_2_5 = (ImageView) findViewById(R.id.img_time_2_5);
        img_time_3 = (ImageView) findViewById(R.id.img_time_3);
        img_time_3_5 = (ImageView) findViewById(R.id.img_time_3_5);
        img_time_4 = (ImageView) findViewById(R.id.img_time_4);

        txt_time_1 = (TextView) findViewById(R.id.txt_time_1);
        txt_time_1_5 = (TextView) findViewById(R.id.txt_time_1_5);
        txt_time_2 = (TextView) findViewById(R.id.txt_time_2);
        txt_time_2_5 = (TextView) findViewById(R.id.txt_time_2_5);
        txt_time_3 = (TextView) findViewById(R.id.txt_time_3);
        txt_time_3_5 = (TextView) findViewById(R.id.txt_time_3_5);
        txt_time_4 = (TextView) findViewById(R.id.txt_time_4);

        txt_time_1s = (TextView) findViewById(R.id.txt_time_1s);
        txt_time_1_5s = (TextView) findViewById(R.id.txt_time_1_5s);
        txt_time_2s = (TextView) findViewById(R.id.txt_time_2s);
        txt_time_2_5s = (TextView) findViewById(R.id.txt_time_2_5s);
        txt_time_3s = (TextView) findViewById(R.id.txt_time_3s);
        txt_time_3_5s = (TextView) findViewById(R.id.txt_time_3_5s);
        txt_time_4s = (TextView) findViewById(R.id.txt_time_4s);

        // Starts with the 1 choice highlighted; only the look changes here, onDurationChanged is
        // not called.
        img_time_1.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second_selected));
        txt_time_1.setTextColor(getResources().getColor(R.color.white));
        txt_time_1s.setTextColor(getResources().getColor(R.color.white));


        // Method references work as click listeners because each select method takes the clicked
        // View, which it does not use.
        ll_time_1.setOnClickListener(this::selectDuration1);
        ll_time_1_5.setOnClickListener(this::selectDuration1Point5);
        ll_time_2.setOnClickListener(this::selectDuration2);
        ll_time_2_5.setOnClickListener(this::selectDuration2Point5);
        ll_time_3.setOnClickListener(this::selectDuration3);
        ll_time_3_5.setOnClickListener(this::selectDuration3Point5);
        ll_time_4.setOnClickListener(this::selectDuration4);

        duration_seekbar = (AVEBubbleSeekBar) findViewById(R.id.duration_seekbar);
        // Only the release callback does work; progress changes while dragging and the final
        // progress report are ignored.
        duration_seekbar.setOnProgressChangedListener(new AVEBubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(AVEBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }

            @Override
            public void getProgressOnActionUp(AVEBubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                // AVEDemoActivity.seekbarChanged is shared state: while it is true a release
                // reports nothing, and the first release that gets through sets it.
                if (!AVEDemoActivity.seekbarChanged) {
                    // Passes the bar's float value as it is, so any value the bar allows is
                    // reported, not only the seven fixed steps.
                    mCallback.onDurationChanged(progressFloat);
                    AVEDemoActivity.seekbarChanged = true;
                    // Disabling the bar stops further drags, so after this release it takes no
                    // more input while it stays disabled.
                    bubbleSeekBar.setEnabled(false);
                }
            }

            @Override
            public void getProgressOnFinally(AVEBubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
    }

    public void selectDuration1(View view) {
        // Clicks before AVEDemoActivity.imagesLoaded is true change nothing: no highlight moves
        // and no duration is reported.
        if (AVEDemoActivity.imagesLoaded) {
            reset();
            img_time_1.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second_selected));
            txt_time_1.setTextColor(getResources().getColor(R.color.white));
            txt_time_1s.setTextColor(getResources().getColor(R.color.white));
            // Reports 1f; the other select methods follow the same steps with 1.5f, 2f, 2.5f, 3f,
            // 3.5f and 4f.
            mCallback.onDurationChanged(1f);
        }
    }

    public void selectDuration1Point5(View view) {
        if (AVEDemoActivity.imagesLoaded) {
            reset();
            img_time_1_5.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second_selected));
            txt_time_1_5.setTextColor(getResources().getColor(R.color.white));
            txt_time_1_5s.setTextColor(getResources().getColor(R.color.white));
            // Half steps such as 1.5f are exact in float, so the receiver gets exactly the value
            // shown by the row.
            mCallback.onDurationChanged(1.5f);
        }
    }

    public void selectDuration2(View view) {
        if (AVEDemoActivity.imagesLoaded) {
            reset();
            img_time_2.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second_selected));
            txt_time_2.setTextColor(getResources().getColor(R.color.white));
            txt_time_2s.setTextColor(getResources().getColor(R.color.white));
            mCallback.onDurationChanged(2f);
        }
    }

    public void selectDuration2Point5(View view) {
        if (AVEDemoActivity.imagesLoaded) {
            reset();
            img_time_2_5.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second_selected));
            txt_time_2_5.setTextColor(getResources().getColor(R.color.white));
            txt_time_2_5s.setTextColor(getResources().getColor(R.color.white));
            mCallback.onDurationChanged(2.5f);
        }
    }

    public void selectDuration3(View view) {
        if (AVEDemoActivity.imagesLoaded) {
            reset();
            img_time_3.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second_selected));
            txt_time_3.setTextColor(getResources().getColor(R.color.white));
            txt_time_3s.setTextColor(getResources().getColor(R.color.white));
            mCallback.onDurationChanged(3f);
        }
    }

    public void selectDuration3Point5(View view) {
        if (AVEDemoActivity.imagesLoaded) {
            reset();
            img_time_3_5.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second_selected));
            txt_time_3_5.setTextColor(getResources().getColor(R.color.white));
            txt_time_3_5s.setTextColor(getResources().getColor(R.color.white));
            mCallback.onDurationChanged(3.5f);
        }
    }

    public void selectDuration4(View view) {
        if (AVEDemoActivity.imagesLoaded) {
            reset();
            img_time_4.setImageDrawable(getResources().getDrawable(R.drawable.ic_timer_second_selected));
            txt_time_4.setTextColor(getResources().getColor(R.color.white));
            txt_time_4s.setTextColor(getResources().getColor(R.color.white));
            mCallback.onDurationChanged(4f);
        }
    }

    /**
     * Stores the receiver of all duration reports; it has to be set before the user clicks a
     * choice or releases the seek bar, as both call mCallback directly.
     */
    public void setFilterCallback(AVEDemoPresenter callback) {
        mCallback = callback;
    }

    public void show() {
        // Starts the panel shifted down by R.dimen.demo_menu_height and fully transparent, then
        // slides it up to its laid-out place over 400 ms.
        setTranslationY(getResources().getDimensionPixelSize(R.dimen.demo_menu_height));
        setAlpha(0);
        setVisibility(VISIBLE);
        animate()
                .setDuration(400)
                .alpha(1)
                .translationY(0)
                .setListener(null)
                .start();
    }

    /**
     * Receives each picked duration: 1 to 4 in half steps from the rows, or the seek bar's float
     * value on release.
     */
    public interface DurationCallback {
        void onDurationChanged(float duration);
    }
}
