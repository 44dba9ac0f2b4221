/*
 * Each of the adapter, data, wheel size and style setters stores its value and rebuilds every row
 * through refresh(); the skin, clickable and listener setters do not rebuild. Every row is the
 * same height, twice the text size, and the view is forced to wheelSize rows tall. The rows are
 * padded by wheelSize / 2 rows above and below, so scrolling by one row height moves the next row
 * into the middle slot. onScrollChanged turns the scroll offset into the selected index and
 * restyles the rows. dispatchDraw draws the Holo lines around that middle slot.
 */
package com.eldatia.teacher.widget.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eldatia.teacher.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of rows, wheelSize rows tall; the row in the middle is the selected one and is drawn in
 * the selected style (between two lines with the Holo skin). When clickable, a tap on a row reports
 * its position and item.
 */
public class WheelView<T> extends ScrollView {
    private final LinearLayout mRows;
    private final Paint mPaint = new Paint();
    private ArrayWheelAdapter<T> mAdapter;
    private List<T> mData = new ArrayList<>();
    private int mWheelSize = 3;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private Skin mSkin;
    private boolean mClickable;
    private OnWheelItemClickListener<T> mOnWheelItemClickListener;
    /**
     * Index of the row in the middle slot, taken from the scroll offset; it starts at 0 and is not
     * reset when the rows are rebuilt.
     */
    private int mSelection;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        addView(mRows);
        setVerticalScrollBarEnabled(false);
        // Line width in pixels for the two Holo lines drawn in dispatchDraw.
        mPaint.setStrokeWidth(2);
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        invalidate();
    }

    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
        mAdapter = adapter;
        refresh();
    }

    public void setWheelData(List<T> data) {
        mData = data;
        refresh();
    }

    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        refresh();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refresh();
    }

    public void setWheelClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener<T> listener) {
        mOnWheelItemClickListener = listener;
    }

    /**
     * For example, a 16 sp text size at density 2 gives 32 px, so each row is 64 px; the cast
     * drops any fraction.
     */
    private int rowHeight() {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mStyle.textSize, getResources().getDisplayMetrics()) * 2);
    }

    /** Rebuilds the rows, padded so the first and last row can reach the middle. */
    private void refresh() {
        mRows.removeAllViews();
        if (mAdapter == null) return;
        int height = rowHeight();
        // Integer division: a wheel size of 3 pads one row (64 px in the example), which puts row
        // 0 in the middle slot at scroll 0.
        int padding = mWheelSize / 2 * height;
        mRows.setPadding(0, padding, 0, padding);
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            TextView row = mAdapter.getView(mData.get(i));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mStyle.textSize);
            // The flag and the listener are read at tap time, so setWheelClickable and
            // setOnWheelItemClickListener take effect without a rebuild.
            row.setOnClickListener(v -> {
                if (mClickable && mOnWheelItemClickListener != null)
                    mOnWheelItemClickListener.onItemClick(position, mData.get(position));
            });
            // Every row gets the same fixed height, because the selection arithmetic in
            // onScrollChanged depends on it.
            mRows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
        styleRows();
        requestLayout();
    }

    private void styleRows() {
        for (int i = 0; i < mRows.getChildCount(); i++) {
            TextView row = (TextView) mRows.getChildAt(i);
            boolean selected = i == mSelection;
            row.setTextColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
            float zoom = selected ? mStyle.selectedTextZoom : 1f;
            row.setScaleX(zoom);
            row.setScaleY(zoom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored and the height is always exactly wheelSize rows; the
        // width still comes from the parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mWheelSize * rowHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // For example, with 64 px rows an offset of 100 gives 1.56 and an offset of 96 gives 1.5;
        // both round to row 2.
        int selection = Math.round((float) t / rowHeight());
        // The rows are restyled only when the middle row changes, not on every pixel of scrolling.
        if (selection != mSelection) {
            mSelection = selection;
            styleRows();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSkin == Skin.Holo) {
            int height = rowHeight();
            // The canvas is in scrolled coordinates, so adding getScrollY() keeps the lines fixed
            // on screen around the middle slot.
            int top = getScrollY() + mWheelSize / 2 * height;
            mPaint.setColor(mStyle.selectedTextColor);
            canvas.drawLine(0, top, getWidth(), top, mPaint);
            canvas.drawLine(0, top + height, getWidth(), top + height, mPaint);
        }
    }

    public enum Skin {
        Holo
    }

    /** Colours, text size (sp) and the zoom of the selected row. */
    public static class WheelViewStyle {
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        /**
         * A zoom of 1 leaves the selected row at normal size.
         */
        public float selectedTextZoom = 1f;
        public int textSize = 16;
    }

    public interface OnWheelItemClickListener<T> {
        void onItemClick(int position, T t);
    }
}
