/*
 * Drags a sticker view and its two companion controls together and records which sticker is
 * selected. On ACTION_DOWN, onTouch hides the controls of every entry in
 * AVEMainWaterMark.viewsList, stores this sticker's index and shows this sticker's controls. It
 * also saves all three views' margins and the raw touch point, then notifies the StickerSelected
 * listener. ACTION_MOVE adds the raw finger offset since the press to each saved margin, so the
 * three views keep their relative layout. A few other actions reset the selection to -1.
 */
package com.alravan.pitha.watermark.add;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alravan.pitha.effecteditor.example.marketinvideomakerfresh.interfaces.StickerSelected;
import com.alravan.pitha.watermark.AVEMainWaterMark;

public class AVEViewOnTouchListener implements View.OnTouchListener {

    /**按下时触摸点的坐标*/
    AVEPoint touchDownPoint;
    /**
     * These are fetched on the first press only and then changed in place for the life of the
     * listener; pushDeleteParams is loaded together with pushViewParams.
     */
    FrameLayout.LayoutParams viewParams, pushDeleteParams, pushViewParams;
    int initialViewLeft, initialViewTop, initialPushViewLeft, initialPushViewTop, initialPushDeleteLeft, initialPushDeleteTop;
    private View mPushView, mPushDelete;
    StickerSelected stickerListener;

    public AVEViewOnTouchListener(View pushView, View pushDeleteView, StickerSelected listener) {
        this.mPushView = pushView;
        this.mPushDelete = pushDeleteView;
        this.stickerListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < AVEMainWaterMark.viewsList.size(); i++) {
                    AVEMainWaterMark.viewsList.get(i).hidePushView();
                }

                // The index comes from the tag of v's grandparent, which must be a
                // SingleFingerView whose tag's string form parses as an int, otherwise parseInt
                // throws.
                AVEMainWaterMark.selectedPos = Integer.parseInt("" + ((SingleFingerView) v.getParent().getParent()).getTag());
                Log.e("as",""+ AVEMainWaterMark.selectedPos);
                mPushView.setVisibility(View.VISIBLE);
                mPushDelete.setVisibility(View.VISIBLE);

                if (viewParams == null) {
                    viewParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                }
                if (pushViewParams == null) {
                    pushViewParams = (FrameLayout.LayoutParams) mPushView.getLayoutParams();
                    pushDeleteParams = (FrameLayout.LayoutParams) mPushDelete.getLayoutParams();
                }
                // Raw screen coordinates are used because v moves under the finger, and
                // coordinates relative to v would shift with each move.
                touchDownPoint = getRawPoint(e);
                initialViewLeft = viewParams.leftMargin;
                initialViewTop = viewParams.topMargin;
                initialPushViewLeft = pushViewParams.leftMargin;
                initialPushViewTop = pushViewParams.topMargin;
                initialPushDeleteLeft = pushDeleteParams.leftMargin;
                initialPushDeleteTop = pushDeleteParams.topMargin;
                stickerListener.onStickerSelected();
                break;
            case MotionEvent.ACTION_MOVE:
                AVEPoint nowPoint = getRawPoint(e);
                // Offsets are measured from the press, not from the last move. Example: pressed at
                // (300,400) and now at (320,390) gives dx 20 and dy -10, so each view sits 20 px
                // right of and 10 px above where it started.
                float dx = nowPoint.x - touchDownPoint.x;
                float dy = nowPoint.y - touchDownPoint.y;

                viewParams.leftMargin = (int) (initialViewLeft + dx);
                viewParams.topMargin = (int) (initialViewTop + dy);
                v.setLayoutParams(viewParams);

                pushViewParams.leftMargin = (int) (initialPushViewLeft + dx);
                pushViewParams.topMargin = (int) (initialPushViewTop + dy);
                mPushView.setLayoutParams(pushViewParams);

                pushDeleteParams.leftMargin = (int) (initialPushDeleteLeft + dx);
                pushDeleteParams.topMargin = (int) (initialPushDeleteTop + dy);
                mPushDelete.setLayoutParams(pushDeleteParams);
                break;
            // ACTION_BUTTON_PRESS, ACTION_OUTSIDE and ACTION_POINTER_DOWN each reset selectedPos
            // to -1 and log a marker.
            case MotionEvent.ACTION_BUTTON_PRESS:
                AVEMainWaterMark.selectedPos = -1;
                Log.d("xjvnsfjv", "Press");
                break;

            case MotionEvent.ACTION_OUTSIDE:
                AVEMainWaterMark.selectedPos = -1;
                Log.d("xjvnsfjv", "major");
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                AVEMainWaterMark.selectedPos = -1;
                Log.d("xjvnsfjv", "minor");
                break;
            default:
                break;
        }
        return false;
    }

    private AVEPoint getRawPoint(MotionEvent e)    {
        return new AVEPoint((int)e.getRawX(), (int)e.getRawY());
    }
}
