/*
 * Pages through a list of image URLs in a ViewPager. Each page is a zoomable PhotoView loaded
 * through the app image loader. Tapping a page opens PhotoAlbumActivity with the full list, the
 * tapped index and an optional title. refresh swaps the list, and getItemPosition forces every
 * page to be rebuilt so the new URLs show.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.mvp.ui.activity.PhotoAlbumActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PicsAdapter extends PagerAdapter {
    private ImageLoader mImageLoader;
    private Context mContext;
    private List<String> mList;
    /**
     * Stays null when the two-argument constructor is used, and is then passed on as a null title
     * extra.
     */
    private String mTitle;

    public PicsAdapter(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    public PicsAdapter(Context mContext, List<String> mList, String title) {
        this.mContext = mContext;
        this.mList = mList;
        this.mTitle = title;
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    public int getCount() {
        // The list must be non-null; an empty list gives zero pages.
        return mList.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated with no parent and added to the container below; the view itself is the key
        // object that isViewFromObject and destroyItem expect.
        View view = View.inflate(mContext, R.layout.item_pics, null);
        PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.pv_pics);
        mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(mList.get(position))
                .imageView(mPhotoView)
                .isCrossFade(true)
                .build());
        // position is captured at creation, so after refresh a page keeps its index until the
        // pager rebuilds it.
        mPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                Intent intent1 = new Intent(mContext, PhotoAlbumActivity.class);
                // The cast requires mList to really be an ArrayList; any other List type throws
                // ClassCastException on tap.
                intent1.putStringArrayListExtra("urlList", (ArrayList<String>) mList);
                intent1.putExtra("position", position);
                intent1.putExtra("title", mTitle);
                ArmsUtils.startActivity(intent1);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Stores the caller's list by reference, without copying it, then notifies the pager.
     */
    public void refresh(List<String> mLists) {
        this.mList = mLists;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and recreate every page on
        // notifyDataSetChanged; without it, pages already built would keep their old images after
        // refresh.
        return POSITION_NONE;
    }
}
