/*
 * Draws a centred row of dots, one per cell, with the dot at the current position opaque white and
 * the rest half-transparent white. Each setter stores its value and calls invalidate so that
 * onDraw repaints.
 */
package com.example.shenzhen_world.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Banner page dots: one dot per image, the current one drawn solid white.
 */
public class BannerIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCellCount;
    private int mCurrentPosition;

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCellCount(int count) {
        mCellCount = count;
        // A new count always moves the highlight back to the first dot.
        mCurrentPosition = 0;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = getResources().getDisplayMetrics().density * 3;
        // The radius r is 3dp and dot centres sit 4r apart, so the row spans (4n-2)r and x is the
        // first centre. For example, with r=6, n=3 and width 100, the span is 60 and the centres
        // fall at 26, 50 and 74.
        float x = (getWidth() - (mCellCount * 4 - 2) * r) / 2 + r;
        for (int i = 0; i < mCellCount; i++) {
            mPaint.setColor(i == mCurrentPosition ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + i * 4 * r, getHeight() / 2f, r, mPaint);
        }
    }
}
