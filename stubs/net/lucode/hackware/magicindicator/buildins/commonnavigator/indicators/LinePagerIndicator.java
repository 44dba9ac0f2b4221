package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Stand-in for MagicIndicator's LinePagerIndicator, written for this project from how the app
 * calls it: a line along the bottom under the selected title (its full width, or its text's
 * width), inset by the x offset, sliding between titles as the pager scrolls.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mLineHeight;
    private int mMode;
    private float mXOffset;
    private LinearLayout mTitleContainer;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Only the first colour is ever used. The library's LinePagerIndicator instead blends between
     * the given colours as the pager scrolls from one title to the next.
     */
    public void setColors(Integer... colors) {
        mPaint.setColor(colors[0]);
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    @Override
    public void onTitleContainerProvide(LinearLayout titleContainer) {
        mTitleContainer = titleContainer;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
        if (mPosition >= count) return;
        float[] from = edges(mTitleContainer.getChildAt(mPosition));
        float[] to = edges(mTitleContainer.getChildAt(Math.min(mPosition + 1, count - 1)));
        float left = from[0] + (to[0] - from[0]) * mPositionOffset;
        float right = from[1] + (to[1] - from[1]) * mPositionOffset;
        canvas.drawRect(left + mXOffset, getHeight() - mLineHeight, right - mXOffset, getHeight(), mPaint);
    }

    private float[] edges(View title) {
        if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            float half = text.getPaint().measureText(text.getText().toString()) / 2;
            float center = title.getLeft() + title.getWidth() / 2f;
            return new float[]{center - half, center + half};
        }
        return new float[]{title.getLeft(), title.getRight()};
    }
}
