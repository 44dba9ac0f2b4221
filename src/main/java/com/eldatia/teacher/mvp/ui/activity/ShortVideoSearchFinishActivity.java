/*
 * Shows search results for a keyword passed in the launching intent. It fills the input with that
 * keyword, builds a one-tab indicator bound to a ViewPager that holds a user-results fragment, and
 * posts the search text on the EventBus tag "100010". Later searches come from the keyboard's
 * search action or the search button. Each one trims the input, refuses blank text with a toast,
 * hides the keyboard and posts the new text on the same tag, so the page reacts through that tag's
 * subscribers and the fragments are not rebuilt.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.ui.fragment.ShortVideoSearchFinishUserFragment;
import com.zhy.autolayout.utils.AutoUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.simple.eventbus.EventBus;

public class ShortVideoSearchFinishActivity extends BaseActivity {

  /**
   * Tab titles. Their count sets the indicator's tab count and must match the fragments array,
   * which here has one entry each.
   */
  private String[] titles = {"用户"};
  private Fragment[] fragments;

  private String keyword;

  @BindView(R.id.et_input) EditText etInput;
  @BindView(R.id.magic_indicator) MagicIndicator magicIndicator;
  @BindView(R.id.vp_search) ViewPager vpSearch;

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black_16));
    // May be null when the intent has no "keyword" extra; it then goes unchanged to the input, the
    // fragment arguments and the first post.
    keyword = getIntent().getStringExtra("keyword");
    // Moves focus to the pager so the input is not focused when the page opens.
    vpSearch.requestFocus();

    etInput.setText(keyword);
    etInput.setHint("请到输入用户名");
    etInput.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        // Text that is empty or only whitespace is rejected; returning true consumes the action,
        // so nothing else happens.
        if (TextUtils.isEmpty(etInput.getText()) || TextUtils.isEmpty(etInput.getText().toString().trim())) {
          ArmsUtils.makeText(this, "请到输入用户名");
          return true;
        }
        DeviceUtils.hideSoftKeyboard(this, etInput);
        EventBus.getDefault().post(etInput.getText().toString().trim(), "100010");
        // After posting, returning false leaves the action unconsumed.
        return false;
      }
      return false;
    });

    initViewPager();

    // Posts the untrimmed starting keyword after the pager and fragment are set up.
    EventBus.getDefault().post(keyword, "100010");

    // Keeps the soft keyboard hidden when the window first shows.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_short_video_search_finish;
  }

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }

  /**
   * Fixed-page adapter: the page count and the pages come straight from the array it was given.
   */
  private class ShortVideoSearchFinishAdapter extends FragmentPagerAdapter {
    Fragment[] fragments;

    public ShortVideoSearchFinishAdapter(FragmentManager fm, Fragment[] fragments) {
      super(fm);
      this.fragments = fragments;
    }

    @Override public Fragment getItem(int position) {
      return fragments[position];
    }

    @Override public int getCount() {
      return fragments.length;
    }
  }

  private void initViewPager() {

    CommonNavigator commonNavigator = new CommonNavigator(this);
    // Adjust mode spreads the titles across the indicator's width instead of letting them scroll.
    commonNavigator.setAdjustMode(true);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() {
        return titles == null ? 0 : titles.length;
      }

      @Override public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        simplePagerTitleView.setNormalColor(ArmsUtils.getColor(context, R.color.gray));
        simplePagerTitleView.setSelectedColor(ArmsUtils.getColor(context, R.color.white));
        simplePagerTitleView.setText(titles[index]);

        ViewGroup.LayoutParams params =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        simplePagerTitleView.setLayoutParams(params);
        // Tapping a title selects the matching pager page; ViewPagerHelper keeps the indicator in
        // step when the pager moves.
        simplePagerTitleView.setOnClickListener(v -> vpSearch.setCurrentItem(index));
        return simplePagerTitleView;
      }

      @Override public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setColors(ArmsUtils.getColor(context, R.color.yellow));
        indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
        // Insets the underline by 38 scaled width units on each side of the title.
        indicator.setXOffset(AutoUtils.getPercentWidthSize(38));
        return indicator;
      }
    });

    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, vpSearch);

    ShortVideoSearchFinishUserFragment searchFinishUserFragment = new ShortVideoSearchFinishUserFragment();
    Bundle bundle = new Bundle();
    // The fragment gets the starting keyword through its arguments as well as through the event.
    bundle.putString("keyword", keyword);
    searchFinishUserFragment.setArguments(bundle);

    fragments = new Fragment[] {
         searchFinishUserFragment
    };

    ShortVideoSearchFinishAdapter adapter = new ShortVideoSearchFinishAdapter(getSupportFragmentManager(), fragments);
    vpSearch.setAdapter(adapter);
  }

  /**
   * One click handler serves the back view and the search view, chosen by view id.
   */
  @OnClick({ R.id.rl_back, R.id.tv_search }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_back:
        // Back behaves like the system back key.
        onBackPressed();
        break;
      case R.id.tv_search:
        // Same blank-input rule as the keyboard action: an entry such as "  " shows the toast and
        // posts nothing.
        if (TextUtils.isEmpty(etInput.getText()) || TextUtils.isEmpty(etInput.getText().toString().trim())) {
          ArmsUtils.makeText(this, "请到输入用户名");
          return;
        }
        DeviceUtils.hideSoftKeyboard(this, etInput);
        EventBus.getDefault().post(etInput.getText().toString().trim(), "100010");
        break;
    }
  }
}
