/*
 * Shows the chosen pictures as a horizontally scrolling row of thumbnails with a commit button at
 * the end. The host sets the max count and listeners, then calls update with the current selection
 * each time it changes; update rebuilds every cell from a copy and sets the button text and
 * visibility. Taps do not change the list here: the delete mark reports its picture and the button
 * passes the copy to the commit listener, so the host must call update again to show any change.
 */
package com.eldatia.teacher.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;

import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.ImageItem;

import java.util.ArrayList;

/**
 * The strip of chosen pictures under the picker: a thumbnail with a delete mark each and a
 * "完成(n/max)" button; hidden while nothing is chosen.
 */
public class PicPreView extends LinearLayout {
    private LinearLayout mThumbs;
    private TextView mCommit;
    private int mMaxNum;
    /**
     * Starts empty, so a commit before the first update passes an empty list.
     */
    private ArrayList<ImageItem> mPics = new ArrayList<>();
    private OnCommitListenter mOnCommitListener;
    private OnSmallPreviewPicDelListenter mOnSmallPreviewPicDelListener;

    public PicPreView(Context context) {
        this(context, null);
    }

    public PicPreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = ArmsUtils.dip2px(context, 8);
        setPadding(padding, padding, padding, padding);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        mThumbs = new LinearLayout(context);
        scroll.addView(mThumbs);
        // Width 0 with weight 1 gives the thumbnail row only the space the commit button leaves,
        // so the button stays visible however many thumbnails there are.
        addView(scroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mCommit = new TextView(context);
        mCommit.setPadding(padding, padding, padding, padding);
        mCommit.setTextColor(Color.WHITE);
        mCommit.setBackgroundColor(ArmsUtils.getColor(context, R.color.cyan));
        // The lambda reads mPics at click time, so it hands over the list from the latest update.
        mCommit.setOnClickListener(v -> {
            if (mOnCommitListener != null)
                mOnCommitListener.commit(mPics);
        });
        addView(mCommit);
        // Hidden until update receives a non-empty list.
        setVisibility(GONE);
    }

    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
    }

    /** Shows a copy of pics. */
    public void update(ArrayList<ImageItem> pics) {
        // The list is a new ArrayList holding the same ImageItem objects, so later changes to the
        // caller's list do not affect this view until the next update.
        mPics = new ArrayList<>(pics);
        // Every cell is rebuilt on each update, so the work grows with the number of pictures.
        mThumbs.removeAllViews();
        int size = ArmsUtils.dip2px(getContext(), 56);
        for (ImageItem pic : mPics) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(pic.getPath()).into(image);
            cell.addView(image);
            TextView del = new TextView(getContext());
            del.setText("×");
            del.setTextColor(Color.WHITE);
            del.setGravity(Gravity.CENTER);
            del.setBackgroundColor(ArmsUtils.getColor(getContext(), R.color.red));
            del.setOnClickListener(v -> {
                if (mOnSmallPreviewPicDelListener != null)
                    mOnSmallPreviewPicDelListener.onSmallPreviewPicDel(pic);
            });
            // Integer division; for example, 56dp is 168 px at density 3, giving a 56 px delete
            // mark and a 21 px right margin.
            int mark = size / 3;
            cell.addView(del, new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END));
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = size / 8;
            mThumbs.addView(cell, lp);
        }
        // For example, 2 pictures with a max of 9 show 完成(2/9); the max reads 0 until setMaxNum is
        // called.
        mCommit.setText("完成(" + mPics.size() + "/" + mMaxNum + ")");
        setVisibility(mPics.isEmpty() ? GONE : VISIBLE);
    }

    public void setOnCommitListener(OnCommitListenter listener) {
        mOnCommitListener = listener;
    }

    public void setOnSmallPreviewPicDelListener(OnSmallPreviewPicDelListenter listener) {
        mOnSmallPreviewPicDelListener = listener;
    }

    public interface OnCommitListenter {
        void commit(ArrayList<ImageItem> pics);
    }

    public interface OnSmallPreviewPicDelListenter {
        void onSmallPreviewPicDel(ImageItem pic);
    }
}
