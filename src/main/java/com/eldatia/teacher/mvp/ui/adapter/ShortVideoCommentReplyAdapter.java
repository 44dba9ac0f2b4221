/*
 * Binds one reply under a comment: avatar with a fallback picture, name, text, time and like
 * button. When the reply targets another user, the content becomes an HTML-styled line of "回复",
 * the target's name and the text. Like handling matches the comment adapter: the item's count
 * changes locally, the current-user flag is set or cleared, and the item is posted on EventBus
 * under the same tag.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.mvp.model.entry.FeedsAction;
import com.eldatia.teacher.mvp.ui.holder.ShortVideoCommentReplyHolder;
import com.eldatia.teacher.utils.TimeUtils;
import com.eldatia.teacher.widget.likebutton.LikeButton;
import com.eldatia.teacher.widget.likebutton.OnLikeListener;

import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ShortVideoCommentReplyAdapter extends BaseQuickAdapter<FeedsAction,ShortVideoCommentReplyHolder> {

    public ShortVideoCommentReplyAdapter(int layoutResId, @Nullable List<FeedsAction> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ShortVideoCommentReplyHolder helper, FeedsAction item) {

        // A reply without author info is skipped.
        if (mContext==null || item.getFromPassportInfo()==null){
            return;
        }
        helper.getmImageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getFromPassportInfo().getHeadImagePage())
                .errorPic(R.mipmap.student_avatar)
                .fallback(R.mipmap.student_avatar)
                .imageView(helper.getView(R.id.iv_comment_reply_avatar))
                .isCircle(true)
                .isCrossFade(true)
                .build());

        // With no target user the text is shown as is. Otherwise Html.fromHtml colours the "回复"
        // label and the text dark grey and the target's name lighter grey.
        helper.setText(R.id.tv_comment_reply_name,item.getFromPassportInfo().getName())
                .setText(R.id.tv_comment_reply_content,item.getToPassportInfo()==null?item.getActionText().getText():Html.fromHtml("<font color=#3a3a3a>回复</font> <font color=#898989>"+item.getToPassportInfo().getName()+"</font>"+"<font color=#3a3a3a>: "+item.getActionText().getText()+"</font>"))
                .setText(R.id.tv_comment_reply_time, TimeUtils.getDateString(new Date(item.getActionText().getCreateTime())));
        // Creates the count object on the model when missing, so the like count and handlers can
        // read it.
        if (item.getActionNum()==null){
            item.setActionNum(new FeedsAction.actionNumBean());
        }
        helper.setVisible(R.id.tv_comment_reply_like_count,item.getActionNum().getPariseNum()>0)
                .setText(R.id.tv_comment_reply_like_count,String.valueOf(item.getActionNum().getPariseNum()));

        LikeButton likeButton = helper.getView(R.id.like_button_comment_reply);
        likeButton.setLiked(item.getActionNum().getPariseNumCurr()>0);
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {

                EventBus.getDefault().post(item,"10003");
                if (item.getActionNum()==null){
                    item.setActionNum(new FeedsAction.actionNumBean());
                }
                // Adds one to the stored count, shows it, and marks the current user as having
                // liked it.
                int pariseNum = item.getActionNum().getPariseNum() + 1;
                helper.setText(R.id.tv_comment_reply_like_count, String.valueOf(pariseNum))
                        .setVisible(R.id.tv_comment_reply_like_count,true);
                item.getActionNum().setPariseNum(pariseNum);
                item.getActionNum().setPariseNumCurr(1);
            }

            @Override
            public void unLiked(LikeButton likeButton) {

                EventBus.getDefault().post(item,"10003");
                if (item.getActionNum()==null){
                    item.setActionNum(new FeedsAction.actionNumBean());
                }
                // The shown count can drop to −1 but is then hidden, and the stored count is
                // written only while it stays at 0 or above.
                int pariseNum = item.getActionNum().getPariseNum() - 1;
                helper.setText(R.id.tv_comment_reply_like_count, String.valueOf(pariseNum))
                        .setVisible(R.id.tv_comment_reply_like_count,pariseNum>0);
                if(pariseNum>=0)
                    item.getActionNum().setPariseNum(pariseNum);
                item.getActionNum().setPariseNumCurr(0);
            }
        });

    }
}
