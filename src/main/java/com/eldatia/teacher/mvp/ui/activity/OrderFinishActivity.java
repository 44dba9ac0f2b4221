/*
 * Shows a finished order: the teacher's name, id and avatar, the asked pictures in a pager with a
 * page counter, and the lecture time and price. The order arrives serialized in the launching
 * intent, and initData hands it to the presenter, which calls refreshView back with the data to
 * show. Dagger injects the presenter in setupActivityComponent, which also takes the image loader
 * from the app component, so both are set before initData runs. Closing posts an event under the
 * "orderType" tag before finishing.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.IActivityToolBar;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.di.component.DaggerOrderFinishComponent;
import com.eldatia.teacher.di.module.OrderFinishModule;
import com.eldatia.teacher.mvp.contract.OrderFinishContract;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.presenter.OrderFinishPresenter;
import com.eldatia.teacher.mvp.ui.adapter.PicsAdapter;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.widget.HackyViewPager;
import com.eldatia.teacher.widget.TextViewWithoutPaddings;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class OrderFinishActivity extends BaseActivity<OrderFinishPresenter> implements OrderFinishContract.View, IActivityToolBar {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.vp_ask_pics)
    HackyViewPager vpAskPics;
    @BindView(R.id.tv_ask_page_num)
    TextView tvAskPageNum;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_price)
    TextViewWithoutPaddings tvPrice;
    @BindView(R.id.tv_time)
    TextViewWithoutPaddings tvTime;
    /**
     * Picture urls for the ask pager. It starts empty, then is either replaced by the list from
     * CommonUtils or has the single askInfo string appended.
     */
    private ArrayList<String> askUrlList = new ArrayList<>();
    /**
     * Set by hand from the app component in setupActivityComponent, not by injection.
     */
    ImageLoader mImageLoader;
    /**
     * The order read from the intent; it is null if the extra is absent.
     */
    private OrderDetail orderDetail;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderFinishComponent
                .builder()
                .appComponent(appComponent)
                .orderFinishModule(new OrderFinishModule(this))
                .build()
                .inject(this);
        // Runs after inject, so the presenter and the loader are both ready before initData.
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The key "orderDetail" must match the extra the launching screen puts; a missing extra
        // yields null, which is passed on unchanged.
        orderDetail = (OrderDetail) getIntent().getSerializableExtra("orderDetail");
        mPresenter.getOrderDetail(orderDetail);
    }

    @Override
    public void refreshView(OrderDetail orderDetail) {
        // On a null order the whole body is skipped; otherwise getOrderMisc and getCurrTeacher are
        // dereferenced without further checks.
        if (orderDetail != null) {
            tvName.setText(orderDetail.getOrderMisc().getCurrTeacher().getName());
            tvId.setText(orderDetail.getOrderMisc().getCurrTeacher().getZhdId());
            mImageLoader.loadImage(this, ImageConfigImpl.builder()
                    .url(orderDetail.getOrderMisc().getCurrTeacher().getHeadImagePage())
                    .isCrossFade(true)
                    .isCircle(true)
                    .imageView(ivAvatar)
                    .build());

            // A non-null list from getAskList wins; only when it is null is askInfo used, and only
            // if non-empty, which gives a one-page pager.
            if (CommonUtils.getAskList(orderDetail) != null) {
                askUrlList = CommonUtils.getAskList(orderDetail);
            } else if (!TextUtils.isEmpty(orderDetail.getOrderMisc().getAskInfo())) {
                askUrlList.add(orderDetail.getOrderMisc().getAskInfo());
            }

            // With no urls the pager gets no adapter and the counter keeps whatever the layout
            // set.
            if (askUrlList != null && askUrlList.size() > 0) {
                // The counter starts at the first page, e.g. three urls show "1/3".
                tvAskPageNum.setText(1 + "/" + askUrlList.size());
                vpAskPics.setAdapter(new PicsAdapter(OrderFinishActivity.this, askUrlList));
                vpAskPics.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions are zero-based, so selecting the second of three pages shows
                        // "2/3".
                        tvAskPageNum.setText((position + 1) + "/" + askUrlList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

            // Both rows are made visible even when no account data follows, in which case they
            // keep their layout text.
            rlTime.setVisibility(View.VISIBLE);
            rlPrice.setVisibility(View.VISIBLE);

            if (orderDetail.getOrderMisc().getTeacherAccount() != null) {
                tvTime.setText(orderDetail.getOrderMisc().getTeacherAccount().getLectureSpanMinutes());
                // The amount is divided by 100 before formatNumber is called with 1; e.g. 1250
                // becomes 12.5 before formatting.
                tvPrice.setText(CommonUtils.formatNumber((Double.valueOf(orderDetail.getOrderMisc().getTeacherAccount().getLectureSpanAmount()) / 100), 1));
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    /**
     * Both buttons route here and are told apart by id; only btn_close has a case.
     */
    @OnClick({R.id.btn_close,R.id.btn_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                killMyself();
                break;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_finish;
    }

    @Override
    public void killMyself() {
        // Posts "2" under the tag "orderType" so subscribers registered for that tag are notified
        // before the screen closes.
        EventBus.getDefault().post("2", "orderType");
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getToolbarTitleColor() {
        return 0;
    }

    @Override
    public int getToolbarBackgroudColor() {
        return 0;
    }

    @Override
    public boolean getToolbarBackVisible() {
        return false;
    }

    @Override
    public String getToolbarTitle() {
        return "订单信息";
    }

}
