/*
 * Binds each Feeds item into a full-width short-video page. The page holds a cover sized to the
 * video's aspect ratio, the author's round avatar and name, the caption, follow-button visibility,
 * and like, comment and share counts. Each block has its own null check, so a feed without
 * details, author or counts skips only those views. Play and comment taps go through
 * BaseQuickAdapter's child-click listener to the owning screen.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.holder.ShortVideoHolder;
import com.eldatia.teacher.utils.UnitUtils;
import com.eldatia.teacher.widget.likebutton.LikeButton;

import java.util.List;

public class ShortVideoAdapter extends BaseQuickAdapter<Feeds,ShortVideoHolder> {


    public ShortVideoAdapter(int layoutResId, @Nullable List<Feeds> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(ShortVideoHolder helper, Feeds item) {
        // The non-zero width check avoids dividing by zero. Height is screen width × video height
        // ÷ video width, multiplied first to keep integer precision: 1080 × 1280 ÷ 720 = 1920.
        if (item.getFeedsDetail()!=null && item.getFeedsDetail().getFeedsMisc()!=null && item.getFeedsDetail().getFeedsMisc().getWidth()!=0){
            ImageView imageView = helper.getView(R.id.iv_cover);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = (int) DeviceUtils.getScreenWidth(mContext);
            layoutParams.height =
                    ((int) DeviceUtils.getScreenWidth(mContext))*item.getFeedsDetail().getFeedsMisc().getHeight()/item.getFeedsDetail().getFeedsMisc().getWidth();
            helper.getView(R.id.iv_cover).setLayoutParams(layoutParams);
        }
        // Loads the cover only when feed details are present.
        if (item.getFeedsDetail()!=null) {
        helper.getmImageLoader().loadImage(mContext, ImageConfigImpl
                .builder()
                .url(item.getFeedsDetail().getCoverUrl())
                .imageView(helper.getView(R.id.iv_cover))
                .isCrossFade(true)
                .build());
        }

      // The follow button is hidden when the follow status is below 1. Only play and comment are
      // registered as child clicks.
      helper.addOnClickListener(R.id.iv_play).addOnClickListener(R.id.iv_comment).setGone(R.id.bpb_follow,item.getCurrFollowStatus()<1);
        if (item.getPassport()!=null) {
            helper.getmImageLoader().loadImage(mContext, ImageConfigImpl
                    .builder()
                    .url(item.getPassport().getHeadImagePage())
                    .errorPic(R.mipmap.student_avatar)
                    .fallback(R.mipmap.student_avatar)
                    .imageView(helper.getView(R.id.iv_avatar))
                    .isCircle(true)
                    .isCrossFade(true)
                    .build());

            helper.setText(R.id.tv_name, "@" + item.getPassport().getName())
                    .setText(R.id.tv_content, item.getFeedsDetail() != null ? item.getFeedsDetail().getContent() : null);
        }
        if (item.getFeedsNum()!=null) {
            LikeButton likeButton = helper.getView(R.id.like_button);
            // The like button starts in the liked state when the current user's like count is
            // above 0.
            likeButton.setLiked(item.getFeedsNum().getPariseNumCurr() > 0);
            // All three totals are formatted by the same UnitUtils helper.
            helper.setText(R.id.tv_like_count, UnitUtils.getFeedsActionCount(item.getFeedsNum().getPariseNum()))
                    .setText(R.id.tv_comment_count, UnitUtils.getFeedsActionCount(item.getFeedsNum().getWordsNum()))
                    .setText(R.id.tv_share_count, UnitUtils.getFeedsActionCount(item.getFeedsNum().getShareNum()));
        }

    }


}
