/*
 * Shows the images of one answer as a swipeable full-screen pager. initData reads a file id and a
 * start page from the intent and asks the presenter for the answer. refreshView stores the result
 * and builds the pager once a URL list is present. Each page loads its URL with Glide, while a
 * ProgressManager listener keyed by the same URL drives that page's progress bar. A page counter
 * shaped like "n/total" follows page selection.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerAnswerDetailComponent;
import com.eldatia.teacher.di.module.AnswerDetailModule;
import com.eldatia.teacher.mvp.contract.AnswerDetailContract;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.presenter.AnswerDetailPresenter;
import com.eldatia.teacher.widget.HackyViewPager;

import java.util.List;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.progressmanager.body.ProgressInfo;

import timber.log.Timber;

import uk.co.senab.photoview.PhotoView;

/**
 * 作答详情页
 */
public class AnswerDetailActivity extends BaseActivity<AnswerDetailPresenter> implements AnswerDetailContract.View, ViewPager.OnPageChangeListener{

    @BindView(R.id.vp_photo_album)
    HackyViewPager vpPhotoAlbum;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;

    MyPagerAdapter pagerAdapter;
    /**
     * Defaults to 0 when the intent has no "file_id" extra, and the request is still sent with
     * that value.
     */
    int fileId;
    /**
     * Null until refreshView receives data. onPageSelected dereferences it, which is only reached
     * after setViews has run.
     */
    Answer answer;
    /**
     * The start page from the intent. onPageSelected does not update it, so it only seeds
     * setViews.
     */
    int currentPosition = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component around this view and the app-wide component, then injects
        // mPresenter. initData dereferences mPresenter, so this injection has to happen before it.
        DaggerAnswerDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .answerDetailModule(new AnswerDetailModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // ProgressManager is a singleton, so this callback interval applies to every URL listener
        // registered in instantiateItem.
        ProgressManager.getInstance().setRefreshTime(20);
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.black));
        fileId = getIntent().getIntExtra("file_id",0);
        currentPosition = getIntent().getIntExtra("position",0);
        mPresenter.requestAnswerDetail(fileId);
    }

    /**
     * Requires answer and its URL list to be non-null, which refreshView checks before calling
     * this.
     */
    private void setViews() {
        tvHeaderTitle.setText(answer.getFileName());
        // The index is shown one-based: start position 0 with 5 URLs gives "1/5".
        tvPageNum.setText((currentPosition+1)+"/"+answer.getUrlList().size());
        tvPageNum.setVisibility(View.VISIBLE);
        pagerAdapter = new MyPagerAdapter(this,answer.getUrlList());
        vpPhotoAlbum.setAdapter(pagerAdapter);
        // The page-change listener is added only after the jump to the start page, so the label
        // set above is not overwritten by a callback.
        vpPhotoAlbum.setCurrentItem(currentPosition);
        vpPhotoAlbum.addOnPageChangeListener(this);
    }

    @OnClick({R.id.rl_back, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_share:

                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // For example, selecting index 2 of 4 URLs shows "3/4".
        tvPageNum.setText((position+1)+"/"+answer.getUrlList().size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void refreshView(Answer data) {
        answer = data;
        // With no data or no URL list, the pager gets no adapter and setViews is skipped.
        if(answer == null || answer.getUrlList() == null){
            return;
        }
        setViews();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this,message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_answer_detail;
    }

    /**
     * An inner class, so it can reach the activity through getActivity() for Glide. There is one
     * page per URL in mData.
     */
    class MyPagerAdapter extends PagerAdapter{

        public Context mContext; //上下文
        public List<String> mData; //数据

        public MyPagerAdapter(Context mContext, List<String> mData) {
            this.mContext = mContext;
            this.mData = mData;
        }

        @Override
        public int getCount() {
            // mData must not be null. refreshView guarantees this for the list passed in from
            // setViews.
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting POSITION_NONE for every item makes notifyDataSetChanged destroy and
            // rebuild all live pages instead of keeping the old ones.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page inflates its own view, so every PhotoView and ProgressBar belongs to
            // exactly one URL.
            View view = View.inflate(mContext, R.layout.item_answer_detail, null);
            PhotoView photoView = view.findViewById(R.id.pv_album);
            ProgressBar pbIamge = view.findViewById(R.id.pb_image);
            pbIamge.setVisibility(View.VISIBLE);
            // The listener is keyed by the exact URL string Glide loads below, so only this page's
            // download updates this bar.
            ProgressManager.getInstance().addResponseListener(mData.get(position), new ProgressListener() {
                @Override
                public void onProgress(ProgressInfo progressInfo) {
                    if(pbIamge == null){
                        return;
                    }
                    // The bar is advanced to the percent reported by ProgressInfo for this
                    // response.
                    pbIamge.setProgress(progressInfo.getPercent());
                    Timber.e("pbIamge = "+pbIamge +"  onProgress = " + progressInfo.getPercent()+"  "+progressInfo.getIntervalTime()+"  "+progressInfo.getCurrentbytes()+"  "
                            + progressInfo.getEachBytes()+"  "+progressInfo.getContentLength());
                }

                @Override
                public void onError(long id, Exception e) {
                    if(pbIamge == null){
                        return;
                    }
                    // When the download fails, the bar is hidden so it does not stay stuck on the
                    // page.
                    pbIamge.setVisibility(View.GONE);
                    Timber.e("onError = "+e.toString());
                }

            });
            // The bar is hidden on both success and failure. Returning false from both callbacks
            // lets Glide carry on with its own handling, which sets the image or the error state.
            // The cross-fade lasts 120 ms.
            GlideArms
                    .with(getActivity())
                    .load(mData.get(position))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            pbIamge.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            pbIamge.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .transition((DrawableTransitionOptions.withCrossFade(120)))
                    .into(photoView);

            // The view has to be added to the container and that same view returned, because
            // isViewFromObject matches pages by identity.
            container.addView(view);
            return view;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key object is the inflated view that instantiateItem returned, so the cast
            // always holds.
            container.removeView((View) object);
        }

        /**
         * Because getItemPosition returns POSITION_NONE, every page is rebuilt from the new list.
         */
        public void refresh(List<String> datas) {
            this.mData = datas;
            notifyDataSetChanged();
        }
    }
}
