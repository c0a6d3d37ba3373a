/*
 * Decides when the pull-to-refresh container takes a touch gesture: drags that are mostly
 * horizontal are left to child views, while vertical drags and all other actions go to the
 * parent's own interception logic.
 */
package com.example.shenzhen_world.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class MyPullView extends PullToRefreshLayout {

    private static final String TAG = "MyPullView";
    private int mLastX = 0;
    private int mLastY = 0;
    private int x = 0;
    private int y = 0;

    public MyPullView(Context context) {
        super(context);
    }

    public MyPullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        //return滑动中断，return super放行
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = (int) event.getX();
                y = (int) event.getY();
                break;
            // Displacement is measured from the ACTION_DOWN point, not from the last move: down at
            // (100,200) and a move to (160,220) give disX -60 and disY -20, and since 60 > 20 the
            // gesture is not intercepted. Equal magnitudes go to super.
            case MotionEvent.ACTION_MOVE:
                mLastX = (int) event.getX();
                mLastY = (int) event.getY();
                int disX = x - mLastX;
                int disY = y - mLastY;
                Log.d(TAG, "dx:" + disX + " dy:" + disY);
                //左右滑动
                if (Math.abs(disX) > Math.abs(disY)) {
                    return false;
                }
                //上下滑动
                else {
                    return super.onInterceptTouchEvent(event);
                }
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
