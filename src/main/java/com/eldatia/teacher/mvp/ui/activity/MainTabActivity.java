/*
 * Runs the four-tab home screen: a ViewPager of order-receiving, answer, short-video and profile
 * fragments, driven by a MagicIndicator tab bar, with the toolbar and status bar restyled for each
 * tab. initData checks the stored user, builds the tab bar, installs the fragments, then asks the
 * presenter for user info, an upgrade check and config. currentItem is the shared record of the
 * shown tab: tab taps, page changes and the back key all write it, and the back key reads it to
 * return to tab 0 before the double-press exit. Event-bus subscribers switch tabs, show the
 * guidance overlays and feed upgrade download progress into the upgrade popup.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.widget.CustomPopupWindow;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerMainTabComponent;
import com.eldatia.teacher.di.module.MainTabModule;
import com.eldatia.teacher.mvp.contract.MainTabContract;
import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.presenter.MainTabPresenter;
import com.eldatia.teacher.mvp.ui.adapter.BottomAdapter;
import com.eldatia.teacher.mvp.ui.fragment.AnswerFragment;
import com.eldatia.teacher.mvp.ui.fragment.MyFragment;
import com.eldatia.teacher.mvp.ui.fragment.OrderReceivingFragment;
import com.eldatia.teacher.mvp.ui.fragment.ShortVideoFragment;
import com.eldatia.teacher.utils.AppUpgradeManager;
import com.eldatia.teacher.utils.CommonUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * 首页
 */
public class MainTabActivity extends BaseActivity<MainTabPresenter> implements MainTabContract.View {
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbar_back;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_main)
    ViewPager vp_main;
    @BindView(R.id.iv_guidance_first)
    ImageView iv_guidance_first;
    @BindView(R.id.iv_guidance_second)
    ImageView iv_guidance_second;
    @BindView(R.id.iv_guidance_third)
    ImageView iv_guidance_third;

    /**
     * Filled in initData from string resources. Its length, 4, sets the tab count, and entry i
     * must match bottomTabIcons[i] and fragments[i].
     */
    String[] bottomTabTitles;//导航栏标题
    /**
     * Icons by tab position, in the same order as bottomTabTitles and fragments. getTitleView
     * indexes this array with the title position, so it needs at least as many entries as there
     * are titles.
     */
    int[] bottomTabIcons = {R.mipmap.ic_bottom_tab_ask_n, R.mipmap.ic_bottom_tab_answers_n, R.mipmap.ic_bottom_tab_video, R.mipmap.ic_bottom_tab_my_n};
    private OrderReceivingFragment orderReceivingFragment;
    private AnswerFragment answerFragment;
    ShortVideoFragment shotVideoFragment;
    private MyFragment myFragment;
    /**
     * Pager order is 0 order receiving, 1 answers, 2 short video and 3 my page. The cases in
     * setFragmentTitle use the same numbering.
     */
    private Fragment[] fragments;
    /**
     * Index of the shown page, first taken from the currentItem intent extra. onKeyDown resets it
     * to 0 whenever it is above 0.
     */
    private int currentItem = 0;

    /**
     * Set by showUpgradePop. getUpgradeProgress and dismissUpgradePop do nothing while it is null.
     */
    private CustomPopupWindow upgradePop;

    /**
     * Created only when the upgrade button is tapped. onDestroy calls unInit on it only if it
     * exists.
     */
    private AppUpgradeManager appUpgradeManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module that holds this
        // view, then injects this activity. The mPresenter used in initData comes from this
        // injection.
        DaggerMainTabComponent
                .builder()
                .appComponent(appComponent)
                .mainTabModule(new MainTabModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main_tab;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Moves the toolbar down by the status bar height so it is not drawn under the status bar,
        // which setFragmentTitle may make transparent.
        CommonUtils.setViewsOffsetStatusBarHeight(this.getActivity(), toolbar);
        toolbar_back.setVisibility(View.GONE);
        // The title is set for the tab the "currentItem" extra opens (0 when absent).
        setFragmentTitle(getIntent().getIntExtra("currentItem", 0));
        // With no stored user, clears the saved user and order-state preferences and the cached
        // userinfo extra, then opens the login screen and finishes. finish only marks the activity
        // to close, so the setup below still runs.
        if (CommonUtils.getUserInfo(this) == null) {
            CommonUtils.clearShare(getActivity(), "userinfo");
            CommonUtils.clearShare(getActivity(), "orderState");
            ArmsUtils.obtainAppComponentFromContext(this).extras().remove("userinfo");
            ArmsUtils.startActivity(new Intent(getActivity(), LoginOrRegisterActivity.class));
            this.killMyself();
        }

        // The order of titles here defines the tab order and must match bottomTabIcons and
        // fragments.
        bottomTabTitles = new String[]{ArmsUtils.getString(getActivity(), R.string.receiving_title),ArmsUtils.getString(getActivity(), R.string.answers_title), ArmsUtils.getString(getActivity(), R.string.video_title),ArmsUtils.getString(getActivity(), R.string.my_title)};

        // For example, an intent carrying currentItem=3 opens the my page. The value is applied by
        // setCurrentItem after the adapter and page listener are in place.
        currentItem = getIntent().getIntExtra("currentItem", 0);
        // 用户信息更新
        mPresenter.requestGetUserInfo();
        // Overwrites the colour that setFragmentTitle set above. When the start tab is 2, the
        // later setCurrentItem fires onPageSelected, which restores black_0e.
        magicIndicator.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.darkSlateBlue));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the bar instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                return bottomTabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {


                // Each tab is an icon and a text from a custom layout. The listener below
                // recolours both when the selection changes.
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // load custom layout
                View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                final ImageView titleImg = (ImageView) customLayout.findViewById(R.id.title_img);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);
                titleImg.setImageResource(bottomTabIcons[position]);
                titleText.setText(bottomTabTitles[position]);
                commonPagerTitleView.setContentView(customLayout);

                // The navigator reports selection changes as the pager moves. The selected tab
                // turns white, the others gray_a0, and the colour filter tints the icon to match.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(ArmsUtils.getColor(getActivity(), R.color.white));
                        titleImg.setColorFilter(ArmsUtils.getColor(getActivity(), R.color.white));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(ArmsUtils.getColor(getActivity(), R.color.gray_a0));
                        titleImg.setColorFilter(ArmsUtils.getColor(getActivity(), R.color.gray_a0));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });


                // Taps update currentItem here, which the back-key handling reads. Swiping the
                // pager does not go through this listener; the page change listener on vp_main
                // updates currentItem and the toolbar for swipes.
                commonPagerTitleView.setOnClickListener(view -> {

                    currentItem = position;
                    vp_main.setCurrentItem(position);
                    setFragmentTitle(position);
                    // Tapping the first tab sends a what=0 message to the order-receiving
                    // fragment, even when that tab is already shown. The fragment is created later
                    // in initData, before any tap can arrive.
                    if (position == 0) {
                        Message message = new Message();
                        message.what = 0;
                        orderReceivingFragment.setData(message);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; selection shows only through the title colours.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the bar's selection and scrolling in step with the pager.
        ViewPagerHelper.bind(magicIndicator, vp_main);

        orderReceivingFragment = new OrderReceivingFragment();
        answerFragment = new AnswerFragment();
        shotVideoFragment = new ShortVideoFragment();
        myFragment = new MyFragment();
        // The array order must match the titles and icons arrays.
        fragments = new Fragment[]{orderReceivingFragment, answerFragment, shotVideoFragment, myFragment};
        BottomAdapter bottomAdapter = new BottomAdapter(getSupportFragmentManager(), fragments);
        vp_main.setAdapter(bottomAdapter);
        // A limit of 4 covers the 3 other pages, so every fragment stays alive and switching tabs
        // does not recreate any of them.
        vp_main.setOffscreenPageLimit(4);
        // Fires for swipes and for setCurrentItem calls, keeping currentItem and the toolbar in
        // step with the shown page.
        vp_main.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                setFragmentTitle(position);
            }
        });
        // Called after the listener is attached, so onPageSelected runs whenever the start tab is
        // not 0.
        vp_main.setCurrentItem(currentItem);
        // Asks the presenter for an upgrade check with the tag "home". showUpgradePop is this
        // view's callback for showing a result.
        mPresenter.requestAppUpgrade("home");
        mPresenter.getConfigInfo();
    }


    /**
     * 设置标题头
     */
    public void setFragmentTitle(int position) {
        // Each case sets the status bar mode and colour, the toolbar's visibility, colours and
        // title, and the tab bar background. A position outside 0..3 changes nothing.
        switch (position) {
            case 0:
                StatusBarUtil.setDarkMode(getActivity());
                // Tab 0 makes the status bar transparent before colouring it; tab 1 only colours
                // it.
                StatusBarUtil.setTransparentForImageView(getActivity(), null);
                StatusBarUtil.setColorNoTranslucent(getActivity(), getResources().getColor(R.color.darkSlateBlue));
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.darkSlateBlue));
                toolbar_title.setText(getResources().getString(R.string.receiving_title));
                toolbar_title.setTextColor(getResources().getColor(R.color.white));
                magicIndicator.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.darkSlateBlue));
                break;
            case 1:
                StatusBarUtil.setDarkMode(getActivity());
                StatusBarUtil.setColorNoTranslucent(getActivity(), getResources().getColor(R.color.darkSlateBlue));
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.darkSlateBlue));
                toolbar_title.setText(getResources().getString(R.string.answers_title));
                toolbar_title.setTextColor(getResources().getColor(R.color.white));
                magicIndicator.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.darkSlateBlue));
                break;
            case 2:
                // The video tab hides the toolbar and leaves the status bar transparent over a
                // black_0e tab bar.
                StatusBarUtil.setDarkMode(getActivity());
                StatusBarUtil.setTransparentForImageView(getActivity(), null);
                toolbar.setVisibility(View.GONE);
                magicIndicator.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.black_0e));
                break;
            case 3:
                // The my tab is the only light-mode one, with a white status bar, a white toolbar
                // and a black title. The tab bar stays darkSlateBlue.
                StatusBarUtil.setLightMode(getActivity());
                StatusBarUtil.setColorNoTranslucent(getActivity(), getResources().getColor(R.color.white));
                toolbar.setVisibility(View.VISIBLE);
                toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                toolbar_title.setText(getResources().getString(R.string.my_title));
                toolbar_title.setTextColor(getResources().getColor(R.color.black));
                magicIndicator.setBackgroundColor(ArmsUtils.getColor(getActivity(), R.color.darkSlateBlue));
                break;
        }
    }

    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back on any tab other than the first only returns to tab 0 and consumes the key.
            if (currentItem > 0) {
                currentItem = 0;
                setFragmentTitle(currentItem);
                vp_main.setCurrentItem(currentItem);
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Exit needs a second press within 2000 ms. For example, presses at t=10000 and
            // t=11500 exit the app, while a second press at t=12500 shows the hint again and
            // restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ArmsUtils.makeText(this, "再按一次将退出智点");
                exitTime = System.currentTimeMillis();
            } else {
                ArmsUtils.exitApp();
            }
            return true;
        }
        // Keys other than a back press go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases the upgrade manager only if a download was started.
        if (appUpgradeManager != null)
            appUpgradeManager.unInit();
        //请求被杀事件
        mPresenter.requestKilled();
        super.onDestroy();
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Sends the system back action through onKeyDown, so both paths share the tab reset and
        // the double-press exit. super.onBackPressed is never called, so back alone never finishes
        // the activity.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }


    /**
     * eventBus 首页根据传过来的数据判断显示哪个页面
     */
    @Subscriber
    public void getCurrentItem(int item) {
        // Unlike a tab tap, this does not set currentItem directly; the page change listener
        // updates it when the page changes.
        setFragmentTitle(item);
        vp_main.setCurrentItem(item);
    }

    /**
     * 首页显示引导页
     */
    @Subscriber(tag = "guidance")
    public void guidance(int status) {
        // Shows all three guidance images at once. The status value is not read; only the tag
        // routes the event here.
        Timber.e("guidance");
        iv_guidance_first.setVisibility(View.VISIBLE);
        iv_guidance_second.setVisibility(View.VISIBLE);
        iv_guidance_third.setVisibility(View.VISIBLE);
    }

    /**
     * Each tap hides only the image that was tapped, so the overlays are dismissed one at a time.
     */
    @OnClick({R.id.iv_guidance_first, R.id.iv_guidance_second, R.id.iv_guidance_third})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_guidance_first:
                iv_guidance_first.setVisibility(View.GONE);
                break;
            case R.id.iv_guidance_second:
                iv_guidance_second.setVisibility(View.GONE);
                break;
            case R.id.iv_guidance_third:
                iv_guidance_third.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showUpgradePop(AppUpgrade upgrade) {
        // Builds a new popup on each call and replaces upgradePop. The listener fills in the
        // inflated content view with the buttons, version name and remark.
        upgradePop = CustomPopupWindow.builder()
                .contentView(CustomPopupWindow.inflateView(this, R.layout.pop_upgrade))
                .backgroundDrawable(ArmsUtils.getDrawablebyResource(this, R.color.pop_bg))
                .customListener(view -> {
                    // For a forced upgrade (isForce "1") the close button is hidden, so the popup
                    // cannot be closed from it.
                    if ("1".equals(upgrade.getIsForce())) {
                        view.findViewById(R.id.rl_upgrade_close)
                                .setVisibility(View.INVISIBLE);
                    } else {
                        view.findViewById(R.id.rl_upgrade_close)
                                .setOnClickListener(v -> dismissUpgradePop());
                    }
                    view.findViewById(R.id.btn_upgrade)
                            .setOnClickListener(v -> {
                                // Starts the download. A forced upgrade keeps the popup open and
                                // swaps the button for the progress bar that getUpgradeProgress
                                // fills; any other upgrade closes the popup at once.
                                appUpgradeManager = new AppUpgradeManager(this, upgrade);
                                appUpgradeManager.doUpdate();
                                if ("1".equals(upgrade.getIsForce())) {
                                    view.findViewById(R.id.btn_upgrade)
                                            .setVisibility(View.GONE);
                                    view.findViewById(R.id.ll_progressbar)
                                            .setVisibility(View.VISIBLE);
                                } else {
                                    dismissUpgradePop();
                                }
                            });
                    ((TextView) view.findViewById(R.id.tv_version_code))
                            .setText("发现新版本（v" + upgrade.getVersionName() + "）");
                    ((TextView) view.findViewById(R.id.tv_upgrade_content))
                            .setText(upgrade.getRemark());
                })
                .build();
        CommonUtils.fitPopupWindowOverStatusBar(upgradePop);
        // A forced upgrade makes the popup unfocusable, so it does not take key focus.
        if ("1".equals(upgrade.getIsForce())) {
            if (upgradePop != null)
                upgradePop.setFocusable(false);
        }
        if (upgradePop != null)
            upgradePop.show();
    }

    @Subscriber(tag = "10000")
    public void getUpgradeProgress(int progress) {
        // Progress events that arrive before any popup exists are ignored.
        if (upgradePop == null)
            return;
        ProgressBar progressBar = (ProgressBar) upgradePop.getContentView()
                .findViewById(R.id.pb_upgrade);
        progressBar.setProgress(progress);
        // At 100 the popup closes, including a forced one.
        if (progress == 100) {
            dismissUpgradePop();
        }
    }

    public void dismissUpgradePop() {
        // Does nothing when no popup has been built.
        if (upgradePop != null)
            upgradePop.dismiss();
    }


    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }


    @Override
    public void killMyself() {
        finish();
    }

}
