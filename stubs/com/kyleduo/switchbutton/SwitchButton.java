package com.kyleduo.switchbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Stand-in for kyleduo's SwitchButton, written for this project from how the app calls it: a
 * CompoundButton drawn as a track with a thumb (right and coloured when checked); a click toggles
 * it unless it has been made unclickable.
 */
public class SwitchButton extends CompoundButton {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable unless the layout says otherwise.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.clickable});
        setClickable(a.getBoolean(0, true));
        a.recycle();
    }

    @Override
    public boolean performClick() {
        return isClickable() && super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        mPaint.setColor(isChecked() ? 0xFF4CD964 : 0xFFCCCCCC);
        canvas.drawRoundRect(0, 0, w, h, r, r, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(isChecked() ? w - r : r, r, r - 2, mPaint);
    }
}
