/*
 * Turns drags on a corner handle into scaling and rotation of a target view about its center. On
 * ACTION_DOWN, onTouch saves the target's size, margins and rotation, the handle's and the delete
 * button's margins, and the press point in parent coordinates. Each ACTION_MOVE compares the
 * current point with that saved state, so scale and angle are measured from the press rather than
 * added up per event. The distance ratio from the center sets the size, and the angle between the
 * two center-relative vectors sets the rotation. The handle is then placed on the rotated
 * bottom-right corner, and the delete button is reached through the handle's grandparent, which
 * must be a SingleFingerView.
 */
package com.alravan.pitha.watermark.add;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class AVEPushBtnTouchListener implements View.OnTouchListener {
    private static final double PI = 3.14159265359;
    private FrameLayout.LayoutParams pushBtnLP;
    private FrameLayout.LayoutParams pushDELETELP;
    /**
     * These values are captured on ACTION_DOWN, and size and position on each move are computed
     * from them, not from the previous move.
     */
    private int lastImgLeft, lastImgTop, lastImgWidth, lastImgHeight,
            lastImgAngle, lastPushBtnLeft, lastPushBtnTop, lastPushDELETELeft, lastPushDELETETop;
    private int pushImgWidth;
    private int pushImgHeight;
    /**
     * This is read only when acos yields NaN, to choose between 0 and 180 degrees.
     */
    private double lastComAngle; //上一次触摸事件获取到位移的角度

    private View mView;
    FrameLayout.LayoutParams imgLP;

    private AVEPoint pushPoint; //按下时触摸点的坐标
    private AVEPoint mViewCenter; //mImageView的中点坐标

    public AVEPushBtnTouchListener(View view) {
        this.mView = view;
    }

    /**
     * 获取一个点在一定的旋转角度下的坐标
     *
     * @param center
     * @param push
     * @param degrees
     * @return 返回的是一个经过旋转后点移动到的坐标
     */
    private AVEPoint getAnglePoint(AVEPoint center, AVEPoint push, float degrees) {
        // r is the center-to-point radius, and acos of the x offset over r recovers the point's
        // starting angle. The method adds degrees to that angle and places the point back on the
        // same circle. Example: center (0,0), point (10,0) and 90 degrees give about (0,10).
        float r = getDistance(center, push);
        double angle = PI * degrees / 180.0;
        int x = (int) (center.x + r * Math.cos(Math.acos((push.x - center.x) / r) + angle));
        int y = (int) (center.y + r * Math.sin(angle + Math.acos((push.x - center.x) / r)));
        return new AVEPoint(x, y);
    }

    /**
     * 求两点的直线距离，保留2位小数
     *
     * @param p1 点1
     * @param p2 点2
     */
    private float getDistance(AVEPoint p1, AVEPoint p2) {
        // Multiplying by 100, truncating to int and dividing by 100f keeps two decimals, so
        // 3.14159 becomes 3.14.
        return (int) (Math.sqrt((p1.x - p2.x)
                * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y)) * 100) / 100f;
    }

    /**
     * 获得旋转按钮在父控件中的触摸点坐标
     *
     * @param lp 按钮的FrameLayout.LayoutParams参数
     * @param e  触摸事件
     */
    private AVEPoint getPushPoint(FrameLayout.LayoutParams lp, MotionEvent e) {
        // e.getX() and e.getY() are relative to the handle itself, so adding its margins converts
        // the touch into the parent's coordinates, the same space as mViewCenter.
        return new AVEPoint(lp.leftMargin + (int) e.getX(), lp.topMargin
                + (int) e.getY());
    }

    /**
     * A value of -1 means no ACTION_DOWN has been seen yet, and the move filter skips its check in
     * that case.
     */
    private float lastRawX = -1;
    private float lastRawY = -1;

    /**
     * 刷新mImageView的中点坐标
     */
    private void refreshImageCenter() {
        // The center is built from the last completed layout, so it reflects the view as laid out
        // at the press.
        mViewCenter = new AVEPoint(mView.getLeft() + mView.getWidth() / 2,
                mView.getTop() + mView.getHeight() / 2);
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {

        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // All three param objects are fetched once per press and then changed in place by
                // the following moves.
                pushBtnLP = (FrameLayout.LayoutParams) v.getLayoutParams();
                imgLP = (FrameLayout.LayoutParams) mView.getLayoutParams();
                pushDELETELP = (FrameLayout.LayoutParams) ((SingleFingerView) v.getParent().getParent()).mPushDelete.getLayoutParams();
                pushPoint = getPushPoint(pushBtnLP, e);
                lastImgWidth = imgLP.width;
                lastImgHeight = imgLP.height;
                lastImgLeft = imgLP.leftMargin;
                lastImgTop = imgLP.topMargin;

                // Casting to int drops any fractional part of the current rotation.
                lastImgAngle = (int) mView.getRotation();
                lastPushBtnLeft = pushBtnLP.leftMargin;
                lastPushBtnTop = pushBtnLP.topMargin;
                lastPushDELETELeft = pushDELETELP.leftMargin;
                lastPushDELETETop = pushDELETELP.topMargin;

                pushImgWidth = pushBtnLP.width;
                pushImgHeight = pushBtnLP.height;
                lastRawX = e.getRawX();    //获取屏幕上面触屏点的坐标(x)
                lastRawY = e.getRawY();    //获取屏幕上面触屏点的坐标(y)
                refreshImageCenter();

                break;
            case MotionEvent.ACTION_MOVE:
                //限制手指移动距离小于5不进行图片旋转缩放
                float newRawX = e.getRawX();    //获取屏幕上面触屏点的坐标
                float newRawY = e.getRawY();    //获取屏幕上面触屏点的坐标
                // Moves of under 5 px on both axes since the last accepted move are ignored, and
                // the reference point updates only when a move passes this check.
                if (lastRawX != -1 && Math.abs(newRawX - lastRawX) < 5 && Math.abs(newRawY - lastRawY) < 5)
                    return false;
                lastRawX = newRawX;
                lastRawY = newRawY;

                AVEPoint center = mViewCenter;
                AVEPoint lastPoint = pushPoint;
                AVEPoint nowPoint = getPushPoint(pushBtnLP, e);
                // 获得中点到按下时触摸点的距离
                float difLenCenterToNow = getDistance(center, lastPoint);
                // 获得中点到当前触摸点的距离
                float difLenCenterToLast = getDistance(center, nowPoint);

                // The scale factor is the current distance from the center divided by the press
                // distance. Example: pressed 100 px from the center and now 150 px gives 1.5, so a
                // 200x120 view becomes 300x180.
                float ratate = difLenCenterToLast / difLenCenterToNow;
                int newImgWidth = (int) (lastImgWidth * ratate);
                int newImgHeight = (int) (lastImgHeight * ratate);

                // Shifting each margin back by half the growth keeps the center fixed; in the
                // example, left moves by (300-200)/2 = 50.
                int newImgLeft = lastImgLeft - (newImgWidth - lastImgWidth) / 2;
                int newImgTop = lastImgTop - (newImgHeight - lastImgHeight) / 2;

                imgLP.leftMargin = newImgLeft;
                imgLP.topMargin = newImgTop;
                imgLP.width = newImgWidth;
                imgLP.height = newImgHeight;
                mView.setLayoutParams(imgLP);
                // 获取角度
                double comAngle = Math.acos(((lastPoint.x - center.x)
                        * (nowPoint.x - center.x) + (lastPoint.y - center.y)
                        * (nowPoint.y - center.y))
                        / (difLenCenterToNow * difLenCenterToLast))
                        * 180 / PI;
                // acos returns NaN when rounding, including the two-decimal distances, pushes the
                // ratio just past ±1. The fallback then picks 180 if the previous angle lay
                // between 90 and 270, else 0.
                if (Double.isNaN(comAngle)) { //判断是否为无效值
                    /*
                     * 无效状态 1、恰好为0度。 2、恰好为180度。
                     */
                    comAngle = lastComAngle >= 90 && lastComAngle <= 270 ? 180 : 0;
                } else { //在有效的角度值的情况下进行判断
                    // This cross-product sign test turns the angle into 360 minus itself when the
                    // current vector lies counterclockwise of the press vector on screen, where y
                    // points down. Example relative to the center: press (100,0) and now (0,-100)
                    // give 90 from acos, and -100*100 < 0*0, so the angle becomes 270.
                    if ((nowPoint.y - center.y) * (lastPoint.x - center.x) < (lastPoint.y - center.y) * (nowPoint.x - center.x)) {
                        comAngle = 360 - comAngle;
                    }
                }

                lastComAngle = comAngle;
                float angle = (float) (lastImgAngle + comAngle);
                // The remainder keeps the rotation strictly between -360 and 360 degrees.
                angle = angle % 360;
                mView.setRotation(angle);
                //图片摆正情况下右下角顶点坐标
                AVEPoint rightBottom = new AVEPoint(mView.getLeft() + mView.getWidth(), mView.getTop() + mView.getHeight());
                AVEPoint rightBottomLocation = getAnglePoint(center, rightBottom, angle);
                // Subtracting half the handle's own size centers the handle on the rotated corner.
                pushBtnLP.leftMargin = (int) (rightBottomLocation.x - pushImgWidth / 2);
                pushBtnLP.topMargin = (int) (rightBottomLocation.y - pushImgHeight / 2);

                // The delete button is anchored at the target's right and top edges from that same
                // layout, without taking rotation into account.
                pushDELETELP.leftMargin = mView.getRight();
                pushDELETELP.topMargin = mView.getTop();

                v.setLayoutParams(pushBtnLP);
                ((SingleFingerView) v.getParent().getParent()).mPushDelete.setLayoutParams(pushDELETELP);
                break;
            default:
                break;
        }
        return false;
    }

}
