/*
 * Draws an upload mask over its parent area. It shows a percentage and a status line, and switches
 * to a retry state when an upload fails. setLayerViewType picks a state: setProgress moves the
 * mask's top edge down as progress grows, startAnimation drives setProgress on a timer, and
 * showRefreshView turns the mask into a retry button. Clicking that button switches back to the
 * upload state saved in layerType and then notifies the OnRefreshClickListener. Progress is drawn
 * only after the first layout has stored the view height in mHeight.
 */
package com.eldatia.teacher.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatia.teacher.R;

/**
 * desc : 蒙版view
 */

public class EldaTiaLayerView extends FrameLayout {
    // 蒙版样式 隐藏、上传图片中、 上传视频中、上传图片失败、 上传视频失败
    public static final int HIDE_LAYER_VIEW = 0;
    public static final int SHOW_UPLOAD_PIC_LAYER = 1;
    public static final int SHOW_UPLOAD_VIDEO_LAYER = 2;
    public static final int SHOW_REFRESH_PIC_LAYER = 3;
    public static final int SHOW_REFRESH_VIDEO_LAYER = 4;

    private View upload_layer; //上传的蒙版
    private TextView upload_status; //上传状态
    private TextView upload_progress; // 上传进度
    private ImageView upload_refresh;//重新上传

    /**
     * Last type passed to setLayerViewType; the retry click reuses it to restore the matching
     * upload state.
     */
    private int layerType;
    private int curProgress;
    /**
     * Height captured after the first layout; until then it is 0 and every progress value gives a
     * top margin of 0.
     */
    private int mHeight;
    /**
     * Divisor that turns progress into a fraction of the height.
     */
    private int mMaxProgress = 100;

    private ValueAnimator animator;
    public OnRefreshClickListener mOnRefreshClickListener;

    public EldaTiaLayerView(Context context) {
        this(context, null);
    }

    public EldaTiaLayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EldaTiaLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // Inflated with a null parent, so addView gives the root FrameLayout's default
        // match-parent params instead of the XML root's layout attributes.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_layerview, null);
        upload_layer = inflate.findViewById(R.id.layer_view);
        upload_status = inflate.findViewById(R.id.upload_status);
        upload_progress = inflate.findViewById(R.id.upload_progress);
        upload_refresh = inflate.findViewById(R.id.upload_refresh);
        upload_layer.setBackgroundColor(Color.parseColor("#ccffffff"));
        addView(inflate);

        // Runs after layout so getHeight returns the real size; setProgress calls made before this
        // run compute with a height of 0.
        post(new Runnable() {
            @Override
            public void run() {
                mHeight = getHeight();
            }
        });
    }

    //=============动画效果=================

    // 开始上传动画
    public void startAnimation() {
        upload_status.setText("图片上传中");
        upload_progress.setVisibility(View.VISIBLE);
        // Ends at 94, so the animation alone never reaches 100; hiding both labels needs an
        // explicit setProgress(100).
        animator = ValueAnimator.ofInt(0, 94);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                curProgress = (int) animation.getAnimatedValue();
                setProgress(curProgress);
            }
        });
        animator.setDuration(3000);
        animator.start();
    }

    // 结束动画效果
    public void endAnimation() {
        // Only the most recent animator is kept, so this cancels just the one created by the last
        // startAnimation call.
        if (animator != null)
            animator.cancel();

    }

    //设置进度
    public void setProgress(int progress) {
        curProgress = progress;
        // At exactly 100 both the status and the percentage are hidden; any other value shows
        // both.
        upload_status.setVisibility(progress == 100 ? GONE : View.VISIBLE);
        upload_progress.setVisibility(progress != 100 ? View.VISIBLE : GONE);
        // For example, mHeight 300 and progress 40 give 300/100*40 = 120 px, so the mask starts
        // 120 px lower and the top 40% is uncovered.
        int topMargin = (int) ((float) mHeight / mMaxProgress * progress);
        // Fresh match-parent params each call, so only the top margin carries progress.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = topMargin;
        upload_layer.setLayoutParams(params);
        upload_progress.setText(progress + "%");
    }

    // 设置蒙版样式
    public void setLayerViewType(int type) {
        // Stored before the switch, so an unknown type is still remembered but changes nothing on
        // screen.
        layerType = type;
        switch (type) {
            case HIDE_LAYER_VIEW:
                hide();
                break;
            case SHOW_UPLOAD_PIC_LAYER:
                showLayerView(SHOW_UPLOAD_PIC_LAYER);
                break;
            case SHOW_UPLOAD_VIDEO_LAYER:
                showLayerView(SHOW_UPLOAD_VIDEO_LAYER);
                break;
            case SHOW_REFRESH_PIC_LAYER:
                showRefreshView(SHOW_REFRESH_PIC_LAYER);
                break;
            case SHOW_REFRESH_VIDEO_LAYER:
                showRefreshView(SHOW_REFRESH_VIDEO_LAYER);
                break;
        }
    }

    //隐藏蒙版
    public void hide() {
        endAnimation();
        // The show methods only change child views, so once this view is GONE they do not make it
        // visible again.
        setVisibility(GONE);
    }

    // 显示蒙版
    public void showLayerView(int type) {
        setProgress(0);
        // Status text is set only for the two upload types; for any other type the previous text
        // stays.
        if (type == SHOW_UPLOAD_PIC_LAYER) {
            upload_status.setText("图片上传中");
        } else if (type == SHOW_UPLOAD_VIDEO_LAYER) {
            upload_status.setText("视频上传中");
        }
        upload_progress.setVisibility(View.VISIBLE);
        upload_layer.setVisibility(View.VISIBLE);
        upload_refresh.setVisibility(View.GONE);
    }

    // 显示刷新图标
    public void showRefreshView(int type) {
        endAnimation();
        setProgress(0);
        upload_progress.setVisibility(View.GONE);
        // Grey retry background; the click handler restores the upload background set in init.
        upload_layer.setBackgroundColor(Color.parseColor("#e0e0e0"));
        upload_layer.setVisibility(View.VISIBLE);
        upload_status.setVisibility(View.VISIBLE);
        if (type == SHOW_REFRESH_PIC_LAYER) {
            upload_status.setText("重新上传");
        } else if (type == SHOW_REFRESH_VIDEO_LAYER) {
            upload_status.setText("重新上传");
        }
        upload_refresh.setVisibility(View.VISIBLE);
        // The mask itself becomes the retry target; the click does nothing until a listener is
        // set.
        upload_layer.setClickable(true);
        upload_layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRefreshClickListener != null) {
                    // Shows the upload state from layerType and the restored background before the
                    // listener runs, so the listener can start a new animation right away.
                    showLayerView(layerType);
                    upload_layer.setBackgroundColor(Color.parseColor("#ccffffff"));
                    mOnRefreshClickListener.onRefreshClick();
                }
            }
        });

    }

    // 显示传入的文字
    public void setStatusText(String text) {
        // Forces the status visible even when setProgress(100) has hidden it.
        upload_status.setVisibility(View.VISIBLE);
        upload_status.setText(text);
    }

    public interface OnRefreshClickListener {
        void onRefreshClick();
    }

    public void setOnRefreshClickListener(OnRefreshClickListener onRefreshClickListener) {
        mOnRefreshClickListener = onRefreshClickListener;
    }
}
