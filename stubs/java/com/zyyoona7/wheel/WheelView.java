// Stands in for zyyoona7's WheelView: a vertical wheel of items, dragged to choose the one in the middle.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private List<T> mData = new ArrayList<>();
    private float mScrollY;
    private float mLastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        mPaint.setTextSize(16 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mScrollY = 0;
        invalidate();
    }

    public T getSelectedItemData() {
        return mData.isEmpty() ? null : mData.get(selectedPosition());
    }

    private int selectedPosition() {
        return Math.max(0, Math.min(mData.size() - 1, Math.round(mScrollY / mItemHeight)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int selected = selectedPosition();
        for (int i = 0; i < mData.size(); i++) {
            float y = centerY + i * mItemHeight - mScrollY;
            if (y < -mItemHeight || y > getHeight() + mItemHeight) continue;
            mPaint.setColor(i == selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(mData.get(i)), getWidth() / 2f, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollY = Math.max(0, Math.min((mData.size() - 1) * mItemHeight, mScrollY + mLastY - event.getY()));
                mLastY = event.getY();
                break;
            // On release this stub only snaps to the nearest item; zyyoona7's WheelView also keeps
            // scrolling with the release velocity, a fling, before it settles on an item.
            default:
                // snap to the nearest item
                mScrollY = selectedPosition() * mItemHeight;
                break;
        }
        invalidate();
        return true;
    }
}
