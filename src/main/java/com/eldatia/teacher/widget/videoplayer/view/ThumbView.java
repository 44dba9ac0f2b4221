package com.eldatia.teacher.widget.videoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.eldatia.teacher.widget.videoplayer.player.IjkVideoView;

/**
 * Cover picture of a video. With the video's size and IjkVideoView.SCREEN_SCALE_CENTER_CROP it
 * grows one side so it covers its whole box at the video's aspect ratio; the parent cuts the rest.
 */
public class ThumbView extends ImageView {

    private int mVideoWidth;
    private int mVideoHeight;
    private int mScreenScale;

    public ThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        requestLayout();
    }

    public void setScreenScale(int screenScale) {
        mScreenScale = screenScale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Other scales or an unknown video size keep the ImageView's own measure; this check also
        // keeps both divisions below from dividing by zero.
        if (mScreenScale != IjkVideoView.SCREEN_SCALE_CENTER_CROP || mVideoWidth <= 0 || mVideoHeight <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Cross-multiplied to compare aspect ratios without floats. For a 1080x1920 box and a
        // 1920x1080 video, 1166400 < 3686400, so the width becomes 1920*1920/1080 = 3413.
        if (width * mVideoHeight > height * mVideoWidth) {
            height = width * mVideoHeight / mVideoWidth;
        } else {
            width = height * mVideoWidth / mVideoHeight;
        }
        setMeasuredDimension(width, height);
    }
}
