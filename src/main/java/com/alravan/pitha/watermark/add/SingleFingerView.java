/*
 * A movable watermark image view with two corner handles. The constructor reads styled attributes
 * into fields, inflates the layout holding the image, the push handle and the delete handle, and
 * wires their touch listeners. On the first measure, setViewToAttr applies the stored drawables
 * and sizes and positions the handles relative to the image. Selection, deletion and opacity are
 * coordinated through the static viewsList, selectedPos, llSeekBar and seekBar on
 * AVEMainWaterMark, which every instance reads and writes.
 */
package com.alravan.pitha.watermark.add;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alravan.pitha.R;
import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces.StickerSelected;
import com.alravan.pitha.watermark.AVEMainWaterMark;

public class SingleFingerView extends LinearLayout {
    /**
     * mCenterInParent: center in parent or not, default is true.
     */
    private boolean mCenterInParent = true;
    /**
     * Left and top offsets from attributes, applied as margins of the image; values of zero or
     * less become 0 in setViewToAttr.
     */
    private int mLeft = 0;
    private int mTop = 0;
    /**
     * Pixels per dp for this display, used to scale attribute defaults; for example, at density 2
     * the 200dp default becomes 400 px.
     */
    private float _1dp;
    /**
     * mImageDrawable: main image view's background.
     * mPushImageDrawable: push image view's background.
     * mPushDeleteDrawable: push delete image view's background.
     */
    private Drawable mImageDrawable;
    private Drawable mPushImageDrawable;
    private Drawable mPushDeleteDrawable;
    /**
     * mImageWidth: main image view's width.
     * mImageHeight: main image view's height.
     */
    private float mImageWidth;
    private float mImageHeight;
    /**
     * mPushImageWidth: push image view's width.
     * mPushImageHeight: push image view's height.
     */
    private float mPushImageWidth;
    private float mPushImageHeight;
    /**
     *This boolean is used to judge setParamsForView function if has been called or not.
     */
    private boolean hasSetParamsForView = false;

    /**
     * mView: main image view.
     * mPushView: push image view.
     * mPushDelete: push delete image view.
     */
    public ImageView mView;
    public ImageView mPushView;
    public ImageView mPushDelete;
    /**
     * Mirrors the alpha set on mView so the seek bar can be restored on selection; 0.5 shows as
     * progress 50.
     */
    private float opacity = 1.0f;

    public SingleFingerView(Context context) {
        this(context, null);
    }

    public SingleFingerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleFingerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Computed before parseAttr because its dimension defaults are multiplied by this value.
        _1dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());

        parseAttr(context, attrs);

        // Inflated with no root, so addView supplies MATCH_PARENT size in both directions.
        View view = inflate(context, R.layout.watermark_deletenew, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mPushView = view.findViewById(R.id.push_view);
        mPushDelete = view.findViewById(R.id.push_delete);
        mView = view.findViewById(R.id.view);
        // The push handle's listener is given mView, the view it acts on.
        mPushView.setOnTouchListener(new AVEPushBtnTouchListener(mView));
        mPushDelete.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleDeleteTouch(v, event);
            }

        });

        // Touching the container around the image hides the opacity bar; returning false leaves
        // the event to other handlers.
        View layout = (View) mView.getParent();
        layout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (AVEMainWaterMark.llSeekBar == null) {
                    return false;
                }
                AVEMainWaterMark.llSeekBar.setVisibility(View.GONE);
                return false;
            }
        });
        // When the image reports selection, the opacity bar is shown and set from this view's own
        // opacity.
        mView.setOnTouchListener(new AVEViewOnTouchListener(mPushView, mPushDelete, new StickerSelected() {
            @Override
            public void onStickerSelected() {
                if (AVEMainWaterMark.seekBar != null) {
                    AVEMainWaterMark.llSeekBar.setVisibility(View.VISIBLE);
                    AVEMainWaterMark.seekBar.setProgress((int) (opacity * 100));
                }
            }
        }));
    }

    public float getStickerAlpha() {
        return opacity;
    }

    public void hidePushView() {
        mPushView.setVisibility(View.GONE);
        mPushDelete.setVisibility(View.GONE);
    }

    /**
     * Only ACTION_DOWN deletes, but every action is consumed. The view is made INVISIBLE, so it
     * keeps its place in the layout. The entry at selectedPos is removed from the shared list and
     * selection is cleared to -1. The bar stays visible only while other watermarks remain.
     */
    public boolean handleDeleteTouch(View v, MotionEvent event) {
        if (!(event.getAction() == MotionEvent.ACTION_DOWN))
            return true;
        setVisibility(View.INVISIBLE);
        AVEMainWaterMark.viewsList.remove(AVEMainWaterMark.selectedPos);
        AVEMainWaterMark.selectedPos = -1;
        if (AVEMainWaterMark.llSeekBar == null) {
            return true;
        }
        if (AVEMainWaterMark.viewsList.size() <= 0)
            AVEMainWaterMark.llSeekBar.setVisibility(View.GONE);
        else
            AVEMainWaterMark.llSeekBar.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Does nothing when attrs is null. Fields whose attribute is absent keep 0 or null, because
     * the loop visits only attributes that are present.
     */
    private void parseAttr(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        if (context.obtainStyledAttributes(attrs, R.styleable.SingleFingerView) == null) {
            return;
        }
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.SingleFingerView);
        if (typeArray == null) {
            return;
        }
        final int N = typeArray.getIndexCount();
        // itemId values are indices into R.styleable.SingleFingerView
        for (int i = 0; i < N; i++) {
            int itemId = typeArray.getIndex(i);
            if (itemId == 0) {
                mCenterInParent = typeArray.getBoolean(itemId, true);
            } else if (itemId == 1) {
                mImageDrawable = typeArray.getDrawable(itemId);
            } else if (itemId == 2) {
                mImageHeight = typeArray.getDimension(itemId, 200 * _1dp);
            } else if (itemId == 3) {
                mImageWidth = typeArray.getDimension(itemId, 200 * _1dp);
            } else if (itemId == 7) {
                mPushImageDrawable = typeArray.getDrawable(itemId);
            } else if (itemId == 9) {
                mPushImageWidth = typeArray.getDimension(itemId, 50 * _1dp);
            } else if (itemId == 8) {
                mPushImageHeight = typeArray.getDimension(itemId, 50 * _1dp);
            } else if (itemId == 4) {
                mLeft = (int) typeArray.getDimension(itemId, 0 * _1dp);
            } else if (itemId == 10) {
                mTop = (int) typeArray.getDimension(itemId, 0 * _1dp);
            } else if (itemId == 5) {
                mPushDeleteDrawable = typeArray.getDrawable(itemId);
            }
        }
    }

    /**
     * Runs once, and only after layout params exist. The sizes it derives are passed along, but
     * setViewToAttr does not read its size arguments.
     */
    private void setParamsForView(int widthMeasureSpec, int heightMeasureSpec) {
        if (getLayoutParams() != null) {
            if (!hasSetParamsForView) {
                System.out.println("AAAAAAAAAAAAAAAAAAA setParamsForView");
                hasSetParamsForView = true;

                int widthSize = getLayoutParams().width == LayoutParams.MATCH_PARENT ? MeasureSpec.getSize(widthMeasureSpec) : getLayoutParams().width;
                int heightSize = getLayoutParams().height == LayoutParams.MATCH_PARENT ? MeasureSpec.getSize(heightMeasureSpec) : getLayoutParams().height;

                setViewToAttr(widthSize, heightSize);
            }
        }
    }

    /**
     * Sizes the image to mImageWidth by mImageHeight and places both handles at two thirds of the
     * push size. Example: a 400x300 image at margins (10,20) with a 60x60 push size gives 40x40
     * handles. The push handle sits at (370,280), the image's bottom-right corner. The delete
     * handle sits at (370,60), near the top-right corner.
     */
    private void setViewToAttr(int widthSize, int heightSize) {
        if (mImageDrawable != null) {
            mView.setBackgroundDrawable(mImageDrawable);
        }
        if (mPushDeleteDrawable != null) {
            mPushDelete.setBackgroundDrawable(mPushDeleteDrawable);
        }
        if (mPushImageDrawable != null) {
            mPushView.setBackgroundDrawable(mPushImageDrawable);
        }
        FrameLayout.LayoutParams viewParams = (FrameLayout.LayoutParams) mView.getLayoutParams();
        viewParams.width = (int) (mImageWidth);
        viewParams.height = (int) (mImageHeight);

        // These locals shadow the fields so that negative offsets are clamped to 0 without
        // changing the stored values.
        int mLeft = 0;
        int mTop = 0;
        if (this.mLeft <= 0) {
            mLeft = 0;
        } else {
            mLeft = this.mLeft;
        }
        if (this.mTop <= 0) {
            mTop = 0;
        } else {
            mTop = this.mTop;
        }
        viewParams.leftMargin = mLeft;
        viewParams.topMargin = mTop;

        mView.setLayoutParams(viewParams);

        // mPushView layout params
        FrameLayout.LayoutParams pViewParams = (FrameLayout.LayoutParams) mPushView.getLayoutParams();
        // The product is cast to int before the integer division by 3, while the margins below use
        // the float value, so a margin and a size can differ by a fraction of a pixel.
        pViewParams.width = (int) (mPushImageWidth * 2) / 3;
        pViewParams.height = (int) (mPushImageHeight * 2) / 3;
        pViewParams.leftMargin = (int) (viewParams.leftMargin + mImageWidth - (mPushImageWidth * 2) / 3);
        pViewParams.topMargin = (int) (viewParams.topMargin + mImageHeight - (mPushImageHeight * 2) / 3);

        mPushView.setLayoutParams(pViewParams);

        // mPushDelete layout params
        FrameLayout.LayoutParams plViewParams = (FrameLayout.LayoutParams) mPushDelete.getLayoutParams();
        plViewParams.width = (int) (mPushImageWidth * 2) / 3;
        plViewParams.height = (int) (mPushImageHeight * 2) / 3;
        plViewParams.leftMargin = (int) (viewParams.leftMargin + viewParams.width - (mPushImageWidth * 2) / 3);
        plViewParams.topMargin = (int) (viewParams.topMargin + (mPushImageHeight * 2) / 3);

        mPushDelete.setLayoutParams(plViewParams);
    }

    /**
     * super.onMeasure runs first, and then the one-time setup, whose setLayoutParams calls ask for
     * another layout pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setParamsForView(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press on this view outside its children hides the handles and clears the shared
        // selection; the event still goes on to the default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hidePushView();
            AVEMainWaterMark.selectedPos = -1;
            Log.d("xjvnsfjv", "PressSingleFV");
        }
        return super.onTouchEvent(event);
    }

    /**
     * The image size becomes the intrinsic size plus 200 px in each direction, so a 100x80
     * drawable gives 300x280. Layout is applied at once, and the first measure applies it again
     * from the same fields.
     */
    public void setDrawable(Drawable mDrawable) {
        this.mImageDrawable = mDrawable;
        this.mImageWidth = mImageDrawable.getIntrinsicWidth() + 200;
        this.mImageHeight = mImageDrawable.getIntrinsicHeight() + 200;
        setViewToAttr(0, 0);
    }

    /**
     * Only the main image fades; the handles keep full alpha.
     */
    public void setStickerAlpha(float alpha) {
        mView.setAlpha(alpha);
        opacity = alpha;
    }

    /**
     * Counterpart of hidePushView; both handles are always shown or hidden together.
     */
    public void showPushView() {
        mPushView.setVisibility(View.VISIBLE);
        mPushDelete.setVisibility(View.VISIBLE);
    }
}
