/*
 * Text view sized and drawn to the tight glyph bounds of its text, ignoring padding and font line
 * spacing. onMeasure and onDraw both refresh the shared mBounds through calculateTextParams before
 * using it.
 */
package com.eldatia.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class TextViewWithoutPaddings extends AppCompatTextView {

    public final Paint mPaint = new Paint();
    public final Rect mBounds = new Rect();

    public TextViewWithoutPaddings(Context context) {
        super(context);
    }

    public TextViewWithoutPaddings(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithoutPaddings(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        // Recomputed here because onMeasure's bounds may be stale and the offset below changes
        // mBounds.
        String text = calculateTextParams();
        int l = mBounds.left;
        int b = mBounds.bottom;
        // Moves the bounds to the origin. For example, left 1, top -20, bottom 5 become 0, 0, 25,
        // and the baseline is drawn at x -1, y 25-5 = 20, so the glyph tops touch y 0.
        mBounds.offset(-mBounds.left, -mBounds.top);
        mPaint.setAntiAlias(true);
        mPaint.setColor(getCurrentTextColor());
        canvas.drawText(text, -l, mBounds.bottom - b, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        calculateTextParams();
        // Replaces super's size with width plus 2 and height bottom minus top. For example, bounds
        // (1, -20, 51, 5) give a 52 by 25 view.
        setMeasuredDimension(mBounds.right - mBounds.left + 2, -mBounds.top + mBounds.bottom);
    }

    public String calculateTextParams() {
        String text = getText().toString();
        int textLength = text.length();
        mPaint.setTextSize(getTextSize());
        mPaint.getTextBounds(text, 0, textLength, mBounds);
        if (textLength == 0) {
            // Empty text gets zero width, so the measured width becomes 2.
            mBounds.right = mBounds.left;
        }
        return text;
    }
}
