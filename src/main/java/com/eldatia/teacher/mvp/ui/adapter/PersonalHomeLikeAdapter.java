/*
 * Binds each liked feed as a cover image in iv_cover plus its like count; image loading goes
 * through the loader held by ImageLoaderHolder.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.mvp.model.entry.Feeds;
import com.eldatia.teacher.mvp.ui.holder.ImageLoaderHolder;

import java.util.List;

/**
 * 赞
 */
public class PersonalHomeLikeAdapter extends BaseQuickAdapter<Feeds, ImageLoaderHolder> {
    public PersonalHomeLikeAdapter(int layoutResId, @Nullable List<Feeds> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ImageLoaderHolder helper, Feeds feeds) {
        // Both the feed detail and the feed counts are read without null checks, so a Feeds
        // missing either throws NullPointerException here.
        helper.getmImageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .url(feeds.getFeedsDetail().getCoverUrl())
                .imageView(helper.getView(R.id.iv_cover))
                .isCrossFade(true)
                .build());
        helper.setText(R.id.tv_like_count, String.valueOf(feeds.getFeedsNum().getPariseNum()));
    }
}
