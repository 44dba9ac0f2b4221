/*
 * Hosts a two-tab short video screen: a MagicIndicator tab strip above a ViewPager, plus a search
 * bar that opens the search screen. Layout inflation and the status bar offset happen at init,
 * while the tab navigator, the pager adapter and both child fragments are built only in
 * lazyLoadData, whose timing LazyFragment decides. ViewPagerHelper.bind keeps the selected tab and
 * the pager page in step, and tapping a title moves the pager to that index. The titles array and
 * the fragment array must match in length and order, since tab index i selects pager page i.
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.ui.activity.ShortVideoSearchActivity;
import com.eldatia.teacher.mvp.ui.fragment.base.LazyFragment;
import com.eldatia.teacher.utils.CommonUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ShortVideoFragment extends LazyFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rl_video_search)
    RelativeLayout rlVideoSearch;
    @BindView(R.id.vp_short_video)
    ViewPager vpShortVideo;

    /**
     * Tab labels by index: index 0 pairs with the suggested feed and index 1 with the followed
     * feed built in lazyLoadData, so reordering one array requires reordering the other.
     */
    private String[] titles = {"推荐", "关注"};
    private SuggestedVideoFragment suggestedVideoFragment;
    private FollowedVideoFragment followedVideoFragment;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_short_video, container, false);
    }

    /**
     * Left empty, since nothing in this fragment reads an injected member.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Offsets the search bar by the status bar height so it sits below the status bar.
        CommonUtils.setViewsOffsetStatusBarHeight(getContext(),rlVideoSearch);
    }

    @OnClick({R.id.rl_video_search})
    public void onClick(View view) {
        // Only one id is handled; a new clickable view needs both its id in the annotation above
        // and a case here.
        switch (view.getId()) {
            case R.id.rl_video_search:
                ArmsUtils.startActivity(new Intent(getContext(), ShortVideoSearchActivity.class));
                break;
        }
    }

    @Override
    protected void lazyLoadData() {
        // The navigator and pages are created here rather than in initData, so the tab strip and
        // both child fragments exist only once the lazy load has been triggered.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Two titles yield two tabs, matching the two fragments held by the pager
                // adapter below.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ArmsUtils.getColor(context, R.color.gray));
                simplePagerTitleView.setSelectedColor(ArmsUtils.getColor(context, R.color.white));
                simplePagerTitleView.setText(titles[index]);
                // The index is captured per title, so each tab jumps the pager to its own page;
                // the indicator then follows through the page listener that ViewPagerHelper.bind
                // installs.
                simplePagerTitleView.setOnClickListener(v -> vpShortVideo.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ArmsUtils.getColor(context, R.color.white));
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the full
                // tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Read after setNavigator, because the navigator builds its title container when it is
        // attached to the indicator.
        LinearLayout linearLayout = commonNavigator.getTitleContainer();
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Converts 12 dp to pixels at the screen density, for example 24 px at density 2.0, as the
        // vertical padding of each divider.
        linearLayout.setDividerPadding(ArmsUtils.dip2px(getActivity(), 12));
        linearLayout.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        ViewPagerHelper.bind(magicIndicator, vpShortVideo);
        suggestedVideoFragment = new SuggestedVideoFragment();
        followedVideoFragment = new FollowedVideoFragment();
        // The child fragment manager ties both pages to this fragment's lifecycle instead of the
        // activity's.
        VideoFragmentAdapter videoFragmentAdapter = new VideoFragmentAdapter(getChildFragmentManager(), new Fragment[]{suggestedVideoFragment, followedVideoFragment});
        vpShortVideo.setAdapter(videoFragmentAdapter);
        // With two pages, a limit of 1 keeps the page that is not shown alive too, so switching
        // tabs does not recreate either feed.
        vpShortVideo.setOffscreenPageLimit(1);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean isFirstVisible) {

    }

    /**
     * Serves a fixed array of prebuilt fragments; the page count is the array length, here 2.
     */
    private class VideoFragmentAdapter extends FragmentPagerAdapter {

        Fragment[] fragments;

        public VideoFragmentAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only passes positions from 0 to getCount() - 1, so the index stays inside
            // the array.
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

}
