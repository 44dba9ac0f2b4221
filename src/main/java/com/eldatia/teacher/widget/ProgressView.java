/*
 * Draws a ring-shaped progress indicator whose stroke is painted with a sweep gradient from a
 * start color to an end color. The constructors set pixel defaults and then call init, which
 * builds the paints from those fields. onMeasure uses the diameter as the wanted size.
 * onSizeChanged then fixes the center and radius, builds the shader and insets the oval by half
 * the stroke. onDraw draws the arc for mProgress, and setProgress and setTextProgress store a
 * value and request a redraw.
 */
package com.eldatia.teacher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.eldatia.teacher.R;
import com.eldatia.teacher.utils.UnitUtils;

import timber.log.Timber;

/**
 * 百分比圆形进度（渐变色）
 */
public class ProgressView extends View {

    /**
     * A full turn in degrees; progress on a 0–100 scale is scaled to it, so 25 becomes a 90-degree
     * sweep.
     */
    public static final float MAX_DEGREE = 360.0f;
    /**
     * Percentage that sets the arc sweep, while mTextProgress is the separate value handed to the
     * formatter for text.
     */
    public float mProgress;
    public int mTextProgress;
    public float mRadius;// 圆形的半径
    public float mCenterX; // 圆心的x坐标
    public float mCenterY; // 圆心的y坐标
    public float mProgressStrokeWidth;
    public float mProgressTextSize;
    /**
     * Pixel size from UnitUtils, used only as the default size when the parent does not impose an
     * exact one.
     */
    public int mProgressDiameter;// 圆的直径
    public int mProgressEndColor;
    public int mProgressStartColor;
    public int mProgressTextColor;
    /**
     * Filled in onSizeChanged and inset by half the stroke so the thick stroke stays inside the
     * view's square.
     */
    public final RectF mProgressRectF = new RectF();
    public final Rect mProgressTextRect = new Rect();// 文字的绘制范围
    public final Rect mProgressTextUnitRect = new Rect();// 文字单位的绘制范围
    public Paint mProgressPaint;
    public Paint mProgressTextPaint;
    public Paint mProgressTextUnitPaint;
    public ProgressFormatter mProgressFormatter;

    /**
     * Every field that init reads (text size, colors, stroke width) must be assigned before init
     * is called, so the defaults come first.
     */
    public ProgressView(Context context) {
        super(context);
        mProgressDiameter = UnitUtils.getRealPX(getContext(), 440);
        mProgressStartColor = getResources().getColor(R.color.darkSlateBlue);
        mProgressEndColor = getResources().getColor(R.color.red);
        mProgressTextColor = getResources().getColor(R.color.turquoise);
        mProgressStrokeWidth = UnitUtils.getRealPX(getContext(), 60);
        mProgressTextSize = UnitUtils.getRealPX(getContext(), 100);
        mProgressFormatter = new DefaultProgressFormatter();
        init();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mProgressDiameter = UnitUtils.getRealPX(getContext(), 440);
        mProgressStartColor = getResources().getColor(R.color.darkSlateBlue);
        mProgressEndColor = getResources().getColor(R.color.red);
        mProgressTextColor = getResources().getColor(R.color.turquoise);
        mProgressStrokeWidth = UnitUtils.getRealPX(getContext(), 60);
        mProgressTextSize = UnitUtils.getRealPX(getContext(), 100);
        mProgressFormatter = new DefaultProgressFormatter();
        init();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mProgressDiameter = UnitUtils.getRealPX(getContext(), 440);
        mProgressStartColor = getResources().getColor(R.color.darkSlateBlue);
        mProgressEndColor = getResources().getColor(R.color.red);
        mProgressTextColor = getResources().getColor(R.color.turquoise);
        mProgressStrokeWidth = UnitUtils.getRealPX(getContext(), 60);
        mProgressTextSize = UnitUtils.getRealPX(getContext(), 100);
        mProgressFormatter = new DefaultProgressFormatter();
        init();
    }

    /**
     * Creates fresh paints from the current fields, which replaces mProgressPaint and drops its
     * shader, so updateProgressShader must follow any later call. The unit paint uses half the
     * main text size.
     */
    public void init() {
        mProgressTextPaint = new Paint();
        mProgressTextPaint.setTextAlign(Paint.Align.CENTER);
        mProgressTextPaint.setTextSize(mProgressTextSize);
        mProgressTextPaint.setColor(mProgressTextColor);
        mProgressTextPaint.setAntiAlias(true);

        mProgressTextUnitPaint = new Paint();
        mProgressTextUnitPaint.setTextAlign(Paint.Align.CENTER);
        mProgressTextUnitPaint.setTextSize(mProgressTextSize / 2);
        mProgressTextUnitPaint.setColor(mProgressTextColor);
        mProgressTextUnitPaint.setAntiAlias(true);

        mProgressPaint = new Paint();
        // STROKE style makes drawArc draw a ring segment rather than a filled wedge.
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mProgressStrokeWidth);
        mProgressPaint.setColor(mProgressStartColor);
        mProgressPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSolidLineProgress(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The smaller side keeps the circle inside the view; the integer division truncates, so
        // w=441, h=500 gives radius 220.
        mRadius = Math.min(w, h) / 2;
        mCenterX = w / 2;
        mCenterY = h / 2;
        mProgressRectF.top = mCenterY - mRadius;
        mProgressRectF.bottom = mCenterY + mRadius;
        mProgressRectF.left = mCenterX - mRadius;
        mProgressRectF.right = mCenterX + mRadius;
        updateProgressShader();
        // With radius 220 and stroke 60, the stroke's centerline sits at radius 190, so the stroke
        // spans 160 to 220 and touches the square's edge.
        mProgressRectF.inset(mProgressStrokeWidth / 2, mProgressStrokeWidth / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions default to the same diameter so the view is square unless the parent
        // forces otherwise.
        setMeasuredDimension(measureWidth(widthMeasureSpec, mProgressDiameter), measureHeight(heightMeasureSpec, mProgressDiameter));
    }

    /**
     * 按当前进度绘制圆弧
     *
     * @param canvas
     */
    public void drawSolidLineProgress(Canvas canvas) {
        // The arc starts at angle 0 (pointing right on an Android canvas) and sweeps clockwise by
        // mProgress × 3.6 degrees; useCenter is false so no radii are drawn.
        canvas.drawArc(mProgressRectF, 0, mProgress * MAX_DEGREE / 100, false, mProgressPaint);
    }

    /**
     * 绘制自定义进度的信息数据
     *
     * @param canvas
     */
    public void drawProgressText(Canvas canvas) {
        ProgressFormatter formatter = mProgressFormatter;
        if (formatter == null) {
            return;
        }
        // The default formatter turns this into a percentage of 100, so mTextProgress 42 gives
        // "42%"; a null formatter or empty text draws nothing.
        final CharSequence progressText = formatter.format(mTextProgress, 100);
        if (TextUtils.isEmpty(progressText)) {
            return;
        }
        Timber.i("progressText=" + progressText + "  mTextProgress=" + mTextProgress);
        // Only as many characters as the digits of mTextProgress are measured, so for "42%" the
        // bounds cover "42" and leave out the percent sign.
        mProgressTextPaint.getTextBounds(String.valueOf(progressText), 0,
                String.valueOf(mTextProgress).length(),
                mProgressTextRect);        //此方法是根据文字的位数来获取Rect的宽高，并不是实际文字的边界
        // Placing the baseline at center plus half the measured height centers the digits
        // vertically around the circle's center.
        canvas.drawText(progressText, 0, progressText.length(), mCenterX, mCenterY + mProgressTextRect.height() / 2, mProgressTextPaint);
    }

    public void updateProgressShader() {
        // The gradient runs from the start color at angle 0 to the end color after a full turn,
        // the same origin as the arc, so a half-full arc ends halfway between the two colors.
        Shader shader = new SweepGradient(mCenterX, mCenterY, new int[]{mProgressStartColor,
                mProgressEndColor}, new float[]{0f, 1f});
        Matrix matrix = new Matrix();
        // A rotation of 0 keeps the gradient origin aligned with the arc's starting angle; another
        // angle would shift the colors relative to the arc.
        matrix.setRotate(0, mCenterX, mCenterY);
        shader.setLocalMatrix(matrix);
        mProgressPaint.setShader(shader);
    }

    public void setProgress(float progress) {
        // Expected on the same 0–100 scale as MAX_DEGREE's scaling; only a redraw is requested
        // because the size does not change.
        mProgress = progress;
        invalidate();
    }

    public void setTextProgress(int progress) {
        mTextProgress = progress;
        invalidate();
    }

    public void setDiameter(int diameter) {
        // The argument goes through getRealPX like the constructor defaults and affects only
        // measurement, so an EXACTLY spec ignores it.
        mProgressDiameter = UnitUtils.getRealPX(getContext(), diameter);
        init();
        // init rebuilt the paint without its shader; the new size is measured on the next layout.
        updateProgressShader();
        requestLayout();
    }

    public void setStrokeWidth(int strokeWidth) {
        float oldStrokeWidth = mProgressStrokeWidth;
        // Going from 60 to 80 pixels moves each edge of the oval inward by another 10, keeping the
        // stroke within the view.
        mProgressStrokeWidth = UnitUtils.getRealPX(getContext(), strokeWidth);
        init();
        updateProgressShader();
        // The oval is inset by half the stroke (onSizeChanged); move it by half the change.
        mProgressRectF.inset((mProgressStrokeWidth - oldStrokeWidth) / 2, (mProgressStrokeWidth - oldStrokeWidth) / 2);
        invalidate();
    }


    /**
     * Centers a box sized for the text inside bounds and returns it as a new RectF, leaving bounds
     * unchanged. The height adds rect.bottom to 0.93 of the glyph height, and the width adds
     * rect.left to the glyph width.
     */
    public RectF calcTextBounds(String str, Paint paint, RectF bounds) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);//此方法是根据文字的位数来获取Rect的宽高，并不是实际文字的边界
        float textHeight = rect.bottom + rect.height() * 0.93f;//这个系数(0.93f)可以根据画布的实际高度写因子
        float textWidth = rect.left + rect.width();

        RectF rectF = new RectF();
        rectF.left = bounds.left + (bounds.width() - textWidth) / 2;
        rectF.top = bounds.top + (bounds.height() - textHeight) / 2;
        rectF.right = rectF.left + textWidth;
        rectF.bottom = rectF.top + textHeight;
        return rectF;
    }

    public int measureWidth(int measureSpec, int defaultSize) {
        // EXACTLY returns the spec size, and AT_MOST adds padding to the default but caps it at
        // the spec. With default 440, 10 padding each side and AT_MOST 400, the result is min(460,
        // 400) = 400.
        int result = 1;
        int widthMode = MeasureSpec.getMode(measureSpec);
        int widthSize = MeasureSpec.getSize(measureSpec);

        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                // 如果widthMode显示的是MeasureSpec.EXACTLY， 表示是精确的尺寸，直接返回
                result = widthSize;
                break;
            case MeasureSpec.AT_MOST:
                // 如果widthMode显示的是MeasureSpec.AT_MOST， 表示不确定，就拿到默认的值
                result = defaultSize + getPaddingLeft() + getPaddingRight();
                result = Math.min(result, widthSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize + getPaddingLeft() + getPaddingRight();
                break;
            default:
                break;
        }
        // 不小于建议的最小宽度
        result = Math.max(result, getSuggestedMinimumWidth());
        return result;
    }

    public int measureHeight(int measureSpec, int defaultSize) {
        // Mirrors measureWidth with vertical padding; an unmatched mode leaves the starting 1
        // before the minimum check.
        int result = 1;
        int heightMode = MeasureSpec.getMode(measureSpec);
        int heightSize = MeasureSpec.getSize(measureSpec);

        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                result = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                result = defaultSize + getPaddingTop() + getPaddingBottom();
                result = Math.min(result, heightSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = defaultSize + getPaddingTop() + getPaddingBottom();
                break;
        }
        result = Math.max(result, getSuggestedMinimumHeight());
        return result;
    }


    public interface ProgressFormatter {
        /**
         * Maps a progress value and its maximum to the text shown; returning null or empty
         * suppresses drawing.
         */
        CharSequence format(int progress, int max);
    }

    public static final class DefaultProgressFormatter implements ProgressFormatter {
        public static final String DEFAULT_PATTERN = "%d%%";

        @Override
        public CharSequence format(int progress, int max) {
            // The cast truncates, so progress 1 of 3 gives 33.33 and prints "33%"; the doubled
            // percent in the pattern prints a literal percent sign.
            return String.format(DEFAULT_PATTERN, (int) ((((float) progress / (float) max)) * 100));
        }
    }
}
