/*
 * Binds top-level comments under a short video: author, text, time, like button, a "more replies"
 * row, and a nested list of inline replies. Toggling a like changes the item's counts in place and
 * posts the item on the default EventBus with a tag. Tapping an inline reply posts a ReplyPosition
 * holding the comment and reply indices. On each bind, the nested list is set up again with the
 * holder's own reply adapter and view pool.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.mvp.model.entry.FeedsAction;
import com.eldatia.teacher.mvp.model.entry.ReplyPosition;
import com.eldatia.teacher.mvp.ui.holder.ShortViewCommentHolder;
import com.eldatia.teacher.utils.TimeUtils;
import com.eldatia.teacher.widget.likebutton.LikeButton;
import com.eldatia.teacher.widget.likebutton.OnLikeListener;

import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ShortVideoCommentAdapter extends BaseQuickAdapter<FeedsAction, ShortViewCommentHolder> {


    public ShortVideoCommentAdapter(int layoutResId, @Nullable List<FeedsAction> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(ShortViewCommentHolder helper,  FeedsAction item) {
        // A comment without author info is not bound at all.
        if (mContext==null ||item.getFromPassportInfo()==null){
            return;
        }
        helper.getmImageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getFromPassportInfo().getHeadImagePage())
                .imageView(helper.getView(R.id.iv_comment_avatar))
                .isCircle(true)
                .isCrossFade(true)
                .build());

        helper.setText(R.id.tv_comment_name,item.getFromPassportInfo().getName())
                .setText(R.id.tv_comment_content,item.getActionText().getText())
                .setText(R.id.tv_comment_time, TimeUtils.getDateString(new Date(item.getActionText().getCreateTime())))
                .addOnClickListener(R.id.rl_detaile);

        // Fills in a missing count object on the model itself, so the count getters below and in
        // the like handlers have an object to read.
        if (item.getActionNum()==null){
            item.setActionNum(new FeedsAction.actionNumBean());
        }
        // The like count is hidden at zero.
        helper.setVisible(R.id.tv_comment_like_count,item.getActionNum().getPariseNum()>0)
                .setText(R.id.tv_comment_like_count,String.valueOf(item.getActionNum().getPariseNum()));
        LikeButton likeButton = helper.getView(R.id.like_button_comment);
        likeButton.setLiked(item.getActionNum().getPariseNumCurr()>0);

        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // The item object itself is posted, and its counts are changed just after.
                EventBus.getDefault().post(item,"10003");// EventBus 推送消息
                if (item.getActionNum()==null){
                    // Replaces a missing count before incrementing.
                    item.setActionNum(new FeedsAction.actionNumBean());
                }
                // Updates the count locally without waiting for a response, for example 4 becomes
                // 5, and marks the current user as having liked it.
                int pariseNum = item.getActionNum().getPariseNum() + 1;
                helper.setText(R.id.tv_comment_like_count, String.valueOf(pariseNum))
                        .setVisible(R.id.tv_comment_like_count,true);
                item.getActionNum().setPariseNum(pariseNum);
                item.getActionNum().setPariseNumCurr(1);

            }

            @Override
            public void unLiked(LikeButton likeButton) {
                EventBus.getDefault().post(item,"10003");
                if (item.getActionNum()==null){
                    item.setActionNum(new FeedsAction.actionNumBean());
                }
                // Decrementing from 0 gives −1. The text is hidden because the count is not above
                // 0, and the stored count stays at 0 because only non-negative values are saved.
                int pariseNum = item.getActionNum().getPariseNum() - 1;
                helper.setText(R.id.tv_comment_like_count, String.valueOf(pariseNum))
                .setVisible(R.id.tv_comment_like_count,pariseNum>0);
                if(pariseNum>=0)
                    item.getActionNum().setPariseNum(pariseNum);
                item.getActionNum().setPariseNumCurr(0);
            }
        });


        // Replies not yet shown are the total minus those listed inline. With 7 total and 2
        // inline, the row reads "展开5条回复"; at 0 or below, the row is hidden.
        int count = item.getActionNum().getWordsReplyNum() - (item.getWordsReplyWithin()!=null?item.getWordsReplyWithin().size():0);
        helper.setText(R.id.tv_comment_reply_more,"展开"+count+"条回复")
                .setGone(R.id.ll_comment_reply_more,count>0)
                .addOnClickListener(R.id.ll_comment_reply_more);

        if (item.getWordsReplyWithin()!=null) {

            RecyclerView replyRecyclerView = helper.getView(R.id.rv_comment_reply);
            ShortVideoCommentReplyAdapter replyAdapter = helper.getReplyAdapter();
            replyAdapter.setNewData(item.getWordsReplyWithin());
            helper.getReplyAdapter().setOnItemClickListener((adapter, view, position) -> {

                // Ignores taps on positions beyond the current inline reply list.
                if (item.getWordsReplyWithin().size() <= position)
                    return;
                ReplyPosition replyPosition = new ReplyPosition();
                // Pairs the comment's layout position with the tapped reply's index so a receiver
                // can locate both.
                replyPosition.setCommentPostion(helper.getLayoutPosition());
                replyPosition.setReplyPosition(position);
                EventBus.getDefault().post(replyPosition, "10002");
            });
            // Default params are overridden so reply rows fill the width and wrap their height.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {

                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            replyRecyclerView.setLayoutManager(layoutManager);

            // The nested reply list recycles through its holder's own view pool.
            replyRecyclerView.setRecycledViewPool(helper.getViewPool());
            replyRecyclerView.setAdapter(helper.getReplyAdapter());
        } else {
            // Clears the reply adapter so a recycled holder shows no replies from an earlier
            // comment.
            helper.getReplyAdapter().setNewData(null);
        }

    }

}
