/*
 * Shows each image URL of the list in a row's iv_ask_pic view, using the app-wide image loader
 * with a cross-fade.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;

import java.util.List;

public class AskPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Looked up from the app component each time a holder is created, so convert depends on
     * onCreateDefViewHolder having run at least once before it.
     */
    private ImageLoader mImageLoader;

    public AskPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // mContext comes from the adapter base class, so the loader can only be fetched once the
        // adapter is attached and creating holders.
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String i) {
        // The string item is passed straight in as the URL, with no check for null or empty
        // values.
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(i)
                .imageView((ImageView) baseViewHolder.getView(R.id.iv_ask_pic))
                .isCrossFade(true)
                .build());

    }
}
