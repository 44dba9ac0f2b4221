/*
 * Adds a heart image at each touch point passed to showHeart, plays a pop, float and fade
 * animation of about 1.2 seconds on it, then removes it. The small factory methods each build a
 * linear ObjectAnimator for one property with its own start delay. They all start together in one
 * AnimatorSet, so the delays alone set the timeline. Each call adds its own ImageView, so rapid
 * taps stack hearts that animate independently.
 */
package com.eldatia.teacher.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eldatia.teacher.R;

import java.util.Random;

/**
 * 点一次就弹出一个心形图像
 */

public class LikeView extends RelativeLayout {

    private Context mContext;

    public LikeView(Context context) {
        super(context);
        this.initView(context);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Candidate tilt angles in degrees for a new heart.
     */
    float[] num = {-30.0f, -20.0f, 0.0f, 20.0f, 30.0f};

    /**
     * The event's coordinates become margins directly, so they must be relative to this layout.
     */
    public void showHeart(MotionEvent mMotionEvent) {
        final ImageView im = new ImageView(mContext);
        LayoutParams param = new LayoutParams(300, 300);
        // A 300 by 300 image placed at x minus 150 and y minus 300 is centred horizontally on the
        // touch, with its bottom edge on it. A tap at (500, 800) gives margins 350 and 500.
        param.leftMargin = (int) mMotionEvent.getX() - 150;
        param.topMargin = (int) mMotionEvent.getY() - 300;
        im.setImageDrawable(getResources().getDrawable(R.mipmap.ic_heart));
        im.setLayoutParams(param);
        addView(im);
        //以下是动画
        AnimatorSet animatorSet = new AnimatorSet();
        // Timeline: from 0 to 100 ms the heart shrinks from double size to 0.9 while fading in,
        // and snaps to a tilt of -30, -20, 0 or 20 degrees, since nextInt(4) yields index 0 to 3.
        // From 150 to 200 ms it settles to size 1. From 400 ms it rises 600 px over 800 ms, fades
        // out by 700 ms and grows to triple size by 1100 ms.
        animatorSet.play(scale(im, "scaleX", 2, 0.9f, 100, 0))
                .with(scale(im, "scaleY", 2, 0.9f, 100, 0))
                .with(rotation(im, 0, 0, num[new Random().nextInt(4)]))
                .with(alpha(im, 0, 1f, 100, 0))
                .with(scale(im, "scaleX", 0.9f, 1, 50, 150))
                .with(scale(im, "scaleY", 0.9f, 1, 50, 150))
                .with(translationY(im, 0, -600, 800, 400))
                .with(alpha(im, 1f, 0, 300, 400))
                .with(scale(im, "scaleX", 1, 3, 700, 400))
                .with(scale(im, "scaleY", 1, 3, 700, 400));
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Runs after the longest animator, the rise ending at 1200 ms, so finished hearts
                // do not accumulate as children.
                LikeView.this.removeViewInLayout(im);
            }
        });
    }

    private ObjectAnimator scale(View view, String key, float start, float end, long duration, long delay) {
        final ObjectAnimator object = ObjectAnimator.ofFloat(view, key, start, end);
        object.setInterpolator(new LinearInterpolator());
        object.setStartDelay(delay);
        object.setDuration(duration);
        return object;
    }

    private ObjectAnimator translationX(View view, float start, float end, long duration, long delay) {
        ObjectAnimator object = ObjectAnimator.ofFloat(view, "translationX", start, end);
        object.setInterpolator(new LinearInterpolator());
        object.setStartDelay(delay);
        object.setDuration(duration);
        return object;
    }

    private ObjectAnimator translationY(View view, float start, float end, long duration, long delay) {
        ObjectAnimator object = ObjectAnimator.ofFloat(view, "translationY", start, end);
        object.setInterpolator(new LinearInterpolator());
        object.setStartDelay(delay);
        object.setDuration(duration);
        return object;
    }

    private ObjectAnimator alpha(View view, float start, float end, long duration, long delay) {
        ObjectAnimator object = ObjectAnimator.ofFloat(view, "alpha", start, end);
        object.setInterpolator(new LinearInterpolator());
        object.setStartDelay(delay);
        object.setDuration(duration);
        return object;
    }

    /**
     * With one angle in the varargs, the animation runs from the view's current rotation to that
     * angle, and a zero duration applies it at once.
     */
    private ObjectAnimator rotation(View view, long duration, long delay, float... values) {
        final ObjectAnimator property = ObjectAnimator.ofFloat(view, "rotation", values);
        property.setDuration(duration);
        property.setStartDelay(delay);
        property.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return property;

    }
}
