/*
 * Drives a user profile page. setupActivityComponent injects the presenter. initData reads
 * passportId, builds the two tab pages and the indicator, shows the load page and asks the
 * presenter for the profile. The presenter answers through refreshViewTop, which stores the
 * PersonalHome that the follow button and showFollow read. A follow or unfollow tap calls the
 * presenter; its result comes back through followSuccess or followCanselSuccess, which update the
 * stored model and the header locally.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.di.component.DaggerPersonalHomePageComponent;
import com.eldatia.teacher.di.module.PersonalHomePageModule;
import com.eldatia.teacher.mvp.contract.PersonalHomePageContract;
import com.eldatia.teacher.mvp.model.entry.PersonalHome;
import com.eldatia.teacher.mvp.presenter.PersonalHomePagePresenter;
import com.eldatia.teacher.mvp.ui.adapter.BottomAdapter;
import com.eldatia.teacher.mvp.ui.fragment.PersonalHomeDynamicallyFragment;
import com.eldatia.teacher.mvp.ui.fragment.PersonalHomeLikeFragment;
import com.eldatia.teacher.widget.ButtonProgressBar;
import com.eldatia.teacher.widget.LoadPageView;
import com.eldatia.teacher.widget.headerviewpager.HeaderScrollHelper;
import com.eldatia.teacher.widget.headerviewpager.HeaderViewPager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.simple.eventbus.EventBus;

/**
 * 个人主页: the user's avatar, name, id and counts with follow / unfollow, over the pages of the
 * user's posts ("动态") and liked videos ("喜欢"). Started with the extra "passportId".
 */
public class PersonalHomePageActivity extends BaseActivity<PersonalHomePagePresenter> implements PersonalHomePageContract.View {

    @BindView(R.id.header_vp)
    HeaderViewPager headerViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_peronal_home_page)
    ViewPager viewPager;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.bpb_follow)
    ButtonProgressBar bpbFollow;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    /**
     * Titles are indexed by the same position as fragments and the pager, so their order must
     * match.
     */
    private String[] titles = {"动态", "喜欢"};
    /**
     * Index 0 is the posts fragment and 1 the likes fragment; each is cast to
     * HeaderScrollHelper.ScrollableContainer, so each must implement it.
     */
    private Fragment[] fragments;
    /**
     * Taken from the intent extra and passed unchanged to both fragments and every presenter
     * request; it is null if the extra is absent.
     */
    private String passportId;
    /**
     * Null until the first refreshViewTop; follow taps are ignored before then.
     */
    private PersonalHome personalHome;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passing this activity to the module makes it the contract view; inject fills mPresenter,
        // which initData then uses.
        DaggerPersonalHomePageComponent
                .builder()
                .appComponent(appComponent)
                .personalHomePageModule(new PersonalHomePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personal_home_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Read before initViewPager, because the fragments copy it into their arguments there.
        passportId = getIntent().getStringExtra("passportId");
        initViewPager();
        // The load page covers the screen; tapping it re-sends the same request (see onClick).
        showLoading();
        mPresenter.requestHomeFeedsPage(passportId);
    }

    private void initViewPager() {
        fragments = new Fragment[]{new PersonalHomeDynamicallyFragment(), new PersonalHomeLikeFragment()};
        for (Fragment fragment : fragments) {
            Bundle bundle = new Bundle();
            // Each fragment gets its own Bundle carrying the same passportId, so both pages are
            // tied to the same user.
            bundle.putString("passportId", passportId);
            fragment.setArguments(bundle);
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the indicator's full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ArmsUtils.getColor(context, R.color.gray));
                simplePagerTitleView.setSelectedColor(ArmsUtils.getColor(context, R.color.white));
                simplePagerTitleView.setText(titles[index]);
                // index is captured per title view, e.g. tapping "喜欢" calls setCurrentItem(1).
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ArmsUtils.getColor(context, R.color.yellow));
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to pager scrolling, so the underline follows swipes as well as title
        // taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The adapter gets the same array, and the page listener below relies on position n being
        // fragments[n].
        viewPager.setAdapter(new BottomAdapter(getSupportFragmentManager(), fragments));
        // The header scrolls back only when the shown page's list is at its top.
        headerViewPager.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments[0]);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs on each page change, e.g. position 1 hands the header the likes fragment.
                headerViewPager.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments[position]);
            }
        });
    }

    @OnClick({R.id.load_page_view, R.id.bpb_follow, R.id.rl_back, R.id.toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Retry path: shows the load page again and repeats the first request.
            case R.id.load_page_view:
                showLoading();
                mPresenter.requestHomeFeedsPage(passportId);
                break;
            case R.id.bpb_follow:
                // Without profile data the current follow state is unknown, so the tap is dropped.
                if (personalHome == null)
                    return;
                // The loader runs until followSuccess or followCanselSuccess resets the button,
                // either through showFollow or directly.
                bpbFollow.startLoader();
                // Any status above zero counts as followed, so that tap unfollows; zero or below
                // sends a follow.
                if (personalHome.getCurrFollowStatus() > 0) {
                    mPresenter.reqestFollowCancle(passportId);
                } else {
                    mPresenter.reqestFollow(passportId);
                }
                break;
            case R.id.rl_back:
            // Both back views only close the screen.
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    @Override
    public void refreshViewTop(PersonalHome personalHomeEntry) {
        personalHome = personalHomeEntry;
        // If passportInfo is absent, the avatar, name, title and ID keep their current contents
        // while the counts are still updated.
        if (personalHome.getPassportInfo() != null) {
            ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl
                    .builder()
                    .url(personalHome.getPassportInfo().getHeadImagePage())
                    .errorPic(R.mipmap.student_avatar)
                    .fallback(R.mipmap.student_avatar)
                    .imageView(ivAvatar)
                    .isCircle(true)
                    .build());
            tvName.setText(personalHome.getPassportInfo().getName());
            toolbarTitle.setText(personalHome.getPassportInfo().getName());
            tvId.setText("智点ID：" + personalHome.getPassportInfo().getZhdId());
        }
        // The follow and like counts are set only here; the fans count goes through showFollow
        // because a follow tap changes it.
        tvFollowCount.setText(String.valueOf(personalHome.getFollowerNum()));
        tvLikeCount.setText(String.valueOf(personalHome.getFeedPariseNum()));
        showFollow();
    }

    /**
     * Shows the fans count and the follow button for the current follow status.
     */
    private void showFollow() {
        tvFansCount.setText(String.valueOf(personalHome.getFansNum()));
        // reset runs on every refresh, whether or not a follow request was pending, before the
        // label is chosen.
        bpbFollow.reset();
        bpbFollow.setText(personalHome.getCurrFollowStatus() > 0 ? "已关注" : "关注");
    }

    @Override
    public void followSuccess(boolean followState) {
        // On true the local model switches to followed; on false only the button is reset, and the
        // count and label stay as they were.
        if (followState)
            setFollowStatus(1);
        else
            bpbFollow.reset();
    }

    @Override
    public void followCanselSuccess(boolean unFollowState) {
        // The counterpart for unfollowing: true switches to not followed, false only resets the
        // button.
        if (unFollowState)
            setFollowStatus(0);
        else
            bpbFollow.reset();
    }

    /**
     * The new status also goes to the video screens, which show or hide their follow button
     * (EventBus "10006").
     */
    private void setFollowStatus(int status) {
        // Adjusts the count locally instead of refetching, e.g. fansNum 10 becomes 11 for status 1
        // and 9 for status 0.
        personalHome.setFansNum(personalHome.getFansNum() + (status > 0 ? 1 : -1));
        personalHome.setCurrFollowStatus(status);
        showFollow();
        EventBus.getDefault().post(status, "10006");
    }

    @Override
    public void showLoading() {
        loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, this checks for a null field, so a call that arrives after the
        // binding is gone does nothing.
        if (loadPageView != null)
            loadPageView.loaded();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public LoadPageView getLoadPageView() {
        // Gives callers through the contract direct access to the load page view.
        return loadPageView;
    }
}
