// Stands in for the pulltorefresh library's PullToRefreshLayout: pulling the child down past its top refreshes, up past its end loads more.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Shows no header or footer view and runs no animation, unlike the library. The only feedback is
 * the child's shift by half the finger travel, held at 60dp while refreshing or loading.
 */
public class PullToRefreshLayout extends FrameLayout {
    private final int mTouchSlop;
    private final float mTrigger;
    private BaseRefreshListener mListener;
    private boolean mCanRefresh = true;
    private boolean mCanLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private float mDownY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 60 * getResources().getDisplayMetrics().density;
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.mListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.mCanRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.mCanLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        mRefreshing = false;
        moveChild(0);
    }

    public void finishLoadMore() {
        mLoading = false;
        moveChild(0);
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveChild(float y) {
        if (child() != null) child().setTranslationY(y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoading || child() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mCanRefresh && !child().canScrollVertically(-1)) return true;
                if (-dy > mTouchSlop && mCanLoadMore && !child().canScrollVertically(1)) return true;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing || mLoading || child() == null) return false;
        float dy = (ev.getY() - mDownY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveChild(dy > 0 ? (mCanRefresh ? dy : 0) : (mCanLoadMore ? dy : 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP && mListener != null;
                if (up && mCanRefresh && dy >= mTrigger) {
                    // the child stays pulled out until finishRefresh
                    mRefreshing = true;
                    moveChild(mTrigger);
                    mListener.refresh();
                } else if (up && mCanLoadMore && -dy >= mTrigger) {
                    mLoading = true;
                    moveChild(-mTrigger);
                    mListener.loadMore();
                } else {
                    moveChild(0);
                }
                return true;
        }
        return true;
    }
}
