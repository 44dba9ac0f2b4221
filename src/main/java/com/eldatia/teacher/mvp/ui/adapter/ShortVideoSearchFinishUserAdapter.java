/*
 * Binds search-result users to list rows: each row shows the followed account's avatar as a
 * circle, its name, and an ID line with a fixed label in front. The avatar loads through the
 * holder's image loader with a cross-fade. Rows with no follow passport are reset to defaults
 * instead.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.mvp.model.entry.ShortVideoSearchUser;
import com.eldatia.teacher.mvp.ui.holder.ImageLoaderHolder;

import java.util.List;

public class ShortVideoSearchFinishUserAdapter extends BaseQuickAdapter<ShortVideoSearchUser,ImageLoaderHolder> {

    public ShortVideoSearchFinishUserAdapter(int layoutResId, @Nullable List<ShortVideoSearchUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageLoaderHolder helper, ShortVideoSearchUser item) {
        // Items with no follow passport get the default avatar and empty text, so a recycled row
        // does not keep what it showed before.
        if (item.getFollowPassport() == null){
            helper.setImageResource(R.id.iv_avatar, R.mipmap.student_avatar)
                    .setText(R.id.tv_name, "")
                    .setText(R.id.tv_id, "");
            return;
        }

        // The default avatar covers both cases: errorPic is used when the load fails and fallback
        // when the URL is null.
        helper.getmImageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .url(item.getFollowPassport().getHeadImagePage())
                        .imageView(helper.getView(R.id.iv_avatar))
                        .errorPic(R.mipmap.student_avatar)
                        .fallback(R.mipmap.student_avatar)
                        .isCrossFade(true)
                        .isCircle(true)
                        .build());

        helper.setText(R.id.tv_name, item.getFollowPassport().getName())
                .setText(R.id.tv_id,"智点ID："+item.getFollowPassport().getZhdId());
    }
}
