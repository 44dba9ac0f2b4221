/*
 * Binds a feed row with a sized video player, the author's avatar and name, the counts, and a like
 * button. The player container is sized from the video's own dimensions within screen-based
 * limits. That size is reused to request the cover thumbnail. Like changes are not handled here
 * but posted on the EventBus under tag "10007" with the row's adapter position.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.model.entry.Like;
import com.eldatia.teacher.mvp.ui.holder.PersonalHomeDynamicallyHolder;
import com.eldatia.teacher.utils.TimeUtils;
import com.eldatia.teacher.widget.likebutton.LikeButton;
import com.eldatia.teacher.widget.likebutton.OnLikeListener;
import com.eldatia.teacher.widget.videoplayer.player.IjkVideoView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 动态
 */
public class PersonalHomeDynamicallyAdapter extends BaseQuickAdapter<Feeds, PersonalHomeDynamicallyHolder> {
    public PersonalHomeDynamicallyAdapter(int layoutResId, @Nullable List<Feeds> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(PersonalHomeDynamicallyHolder helper, Feeds feeds) {
        // Later lines read the feed detail without checking it, so this early return keeps them
        // from reaching a null detail.
        if (mContext == null || feeds.getFeedsDetail() == null) {
            return;
        }
        ViewGroup.LayoutParams params = helper.getView(R.id.rl_video).getLayoutParams();
        int playerWidth;
        int playerHeight;
        // 最大高度
        int maxHeight = (int) DeviceUtils.getScreenHeight(mContext) * 4 / 7;
        // Full screen width minus 56 units scaled by AutoUtils for the current screen.
        int maxWidth = (int) DeviceUtils.getScreenWidth(mContext) - AutoUtils.getPercentWidthSize(56);
        // Without misc data the container keeps its existing layout size and the controller is
        // given no video size.
        if (feeds.getFeedsDetail() != null && feeds.getFeedsDetail().getFeedsMisc() != null) {
            // Wide or square video: fill the max width and scale height by aspect, e.g. 1000 wide,
            // 1280x720 gives 562; a zero width here uses the max height.
            if (feeds.getFeedsDetail().getFeedsMisc().getWidth() >= feeds.getFeedsDetail().getFeedsMisc().getHeight()) {
                // 横屏
                playerWidth = maxWidth;
                playerHeight = feeds.getFeedsDetail().getFeedsMisc().getWidth() == 0 ? maxHeight
                        : playerWidth * feeds.getFeedsDetail().getFeedsMisc().getHeight() / feeds.getFeedsDetail().getFeedsMisc().getWidth();
            } else {
                // Tall video: first try the full max height and scale the width; with a max height
                // of 1097, a 720x1280 video gives 720 * 1097 / 1280 = 617.
                int width = feeds.getFeedsDetail().getFeedsMisc().getWidth() * maxHeight / feeds.getFeedsDetail().getFeedsMisc().getHeight();
                // Nearly square tall videos can overflow; with max width 1000 and height 1097,
                // 990x1000 scales to 1086, so width is capped at 1000 and height becomes 1000 *
                // 1000 / 990 = 1010.
                if (width > maxWidth) {
                    playerWidth = maxWidth;
                    playerHeight = playerWidth * feeds.getFeedsDetail().getFeedsMisc().getHeight() / feeds.getFeedsDetail().getFeedsMisc().getWidth();
                } else {
                    playerWidth = width;
                    playerHeight = maxHeight;
                }
            }
            // The container's own params object is changed and set back. Its width and height are
            // read again below as the thumbnail request size.
            params.width = playerWidth;
            params.height = playerHeight;
            helper.getView(R.id.rl_video).setLayoutParams(params);
            helper.getVideoController().setVideoSize(feeds.getFeedsDetail().getFeedsMisc().getWidth(), feeds.getFeedsDetail().getFeedsMisc().getHeight());
        }


        if (feeds.getPassport() != null) {
            // Round avatar; student_avatar is shown both when loading fails and as the fallback
            // image.
            helper.getmImageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(feeds.getPassport().getHeadImagePage())
                    .errorPic(R.mipmap.student_avatar)
                    .fallback(R.mipmap.student_avatar)
                    .imageView(helper.getView(R.id.iv_avatar))
                    .isCircle(true)
                    .isCrossFade(true)
                    .build());
            // Name and content are written only when a passport exists.
            helper.setText(R.id.tv_name, feeds.getPassport().getName())
                    .setText(R.id.tv_content, feeds.getFeedsDetail().getContent());
        }

        // Create time is taken as milliseconds for java.util.Date. The comment icon is registered
        // as a child click, so the adapter's item-child click listener handles it, not this class.
        helper.setText(R.id.tv_create_time, TimeUtils.getDateString(new Date(feeds.getFeedsDetail().getCreateTime())))
                .setText(R.id.tv_like_count, String.valueOf(feeds.getFeedsNum().getPariseNum()))
                .setText(R.id.tv_comment_count, String.valueOf(feeds.getFeedsNum().getWordsNum()))
                .addOnClickListener(R.id.iv_comment);
        final LikeButton likeButton = helper.getView(R.id.like_button);

        // Shown as liked when the current user's like count for this feed is above zero.
        likeButton.setLiked(feeds.getFeedsNum().getPariseNumCurr() > 0);
        // Replaced on every bind so a recycled row never reports for an item it no longer shows.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                Like like = new Like();
                like.setState(true);
                // The position is read when the tap happens rather than at bind time, so it stays
                // correct if rows were inserted or removed since binding.
                like.setPosition(helper.getAdapterPosition());
                EventBus.getDefault().post(like, "10007");
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                Like like = new Like();
                like.setState(false);
                like.setPosition(helper.getAdapterPosition());
                EventBus.getDefault().post(like, "10007");
            }
        });
        // Cover is centre-cropped at the container size computed above, so the thumbnail matches
        // the player box.
        helper.getmImageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .url(feeds.getFeedsDetail().getCoverUrl())
                .imageView(helper.getVideoController().getThumb())
                .isCrossFade(true)
                .isCenterCrop(true)
                .override(params.width, params.height)
                .build());
        Timber.e(" = " + feeds.getFeedsDetail().getCoverUrl());
        // Tells the shared controller which layout position it currently belongs to.
        helper.getVideoController().setCurrentController(helper.getLayoutPosition());
        // Each bind reattaches the holder's player config, this feed's URL and the holder's
        // controller to the row's video view.
        IjkVideoView videoView = helper.getView(R.id.video_view);
        videoView.setPlayerConfig(helper.getPlayerConfig());
        videoView.setUrl(feeds.getFeedsDetail().getShowUrl());
        videoView.setVideoController(helper.getVideoController());
        videoView.setScreenScale(6);
        videoView.setLock(true);
    }
}
