/*
 * Draws a radar: three concentric rings always, plus a translucent 60-degree wedge while started.
 * start posts a runnable that advances the angle and reposts itself every 16 ms, and stop removes
 * it and redraws without the wedge. stop(true) also notifies the lock-point listener.
 */
package com.eldatia.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;

import com.eldatia.teacher.R;

/**
 * Order-search radar: rings, and a sweep that turns while started. stop(true) "locks" on a point:
 * it stops and calls the lock-point listener.
 */
public class RadarView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private boolean mStarted;
    private float mAngle;
    private OnLockPointListener mLockPointListener;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // Moves 4 degrees per 16 ms step, which is 250 degrees a second or one turn in about
            // 1.44 s; the modulo keeps the angle between 0 and 359.
            mAngle = (mAngle + 4) % 360;
            invalidate();
            // Reposts itself, so it keeps running until stop removes it.
            postDelayed(this, 16);
        }
    };

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ArmsUtils.getColor(context, R.color.cyan);
        mRingPaint.setColor(color);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(ArmsUtils.dip2px(context, 1));
        mSweepPaint.setColor(color);
        // The alpha is set after setColor because setColor also replaces the paint's alpha.
        mSweepPaint.setAlpha(0x66);
    }

    public void start() {
        // Without this guard, a second call would post another runnable and double the sweep
        // speed.
        if (mStarted) return;
        mStarted = true;
        post(mTurn);
    }

    public void stop(boolean lock) {
        mStarted = false;
        removeCallbacks(mTurn);
        // Redraws so the wedge disappears now that mStarted is false.
        invalidate();
        if (lock && mLockPointListener != null)
            mLockPointListener.onLockPoint();
    }

    public void setLockPointListener(OnLockPointListener listener) {
        mLockPointListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The stroke width is kept as a margin so the outer ring is not clipped; for example, a
        // 300x200 view with a 3 px stroke gives r 97 and rings of radius about 32, 65 and 97.
        float r = Math.min(cx, cy) - mRingPaint.getStrokeWidth();
        for (int i = 1; i <= 3; i++)
            canvas.drawCircle(cx, cy, r * i / 3, mRingPaint);
        if (mStarted) {
            mOval.set(cx - r, cy - r, cx + r, cy + r);
            // The arc goes from mAngle-60 to mAngle, so its leading edge is at mAngle; useCenter
            // true makes it a filled pie slice.
            canvas.drawArc(mOval, mAngle - 60, 60, true, mSweepPaint);
        }
    }

    public interface OnLockPointListener {
        void onLockPoint();
    }
}
