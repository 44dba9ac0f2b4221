package com.eldatia.teacher.mvp.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.ui.adapter.ShortVideoCommentReplyAdapter;

/**
 * Row holder of a short-video comment: owns the adapter of the comment's reply list; the reply
 * rows recycle through the holder's own view pool.
 */
public class ShortViewCommentHolder extends ImageLoaderHolder {

    /**
     * One pool per holder, so the rows of this comment's reply list are recycled only among
     * themselves and never with another comment's replies.
     */
    private final RecyclerView.RecycledViewPool mViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Created once with the holder and kept for its lifetime, starting with no data. Rebinding the
     * holder to another comment has to replace this adapter's data.
     */
    private final ShortVideoCommentReplyAdapter mReplyAdapter = new ShortVideoCommentReplyAdapter(R.layout.item_short_video_comment_reply, null);

    public ShortViewCommentHolder(View view) {
        super(view);
    }

    public ShortVideoCommentReplyAdapter getReplyAdapter() {
        return mReplyAdapter;
    }

    public RecyclerView.RecycledViewPool getViewPool() {
        return mViewPool;
    }
}
