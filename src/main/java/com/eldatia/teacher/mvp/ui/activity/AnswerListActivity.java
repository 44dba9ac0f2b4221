/*
 * Shows a three-column grid of answers that the presenter loads page by page, narrowed by four
 * drop-down filters (grade, subject, year, exam type) and a three-level province/city/area picker.
 * Each filter choice writes into one shared AnswerFilterRequest, and the list is then requested
 * again from scratch with that request. Scrolling to the end instead calls the presenter's
 * loadMore. currentFilterPosition records which drop-down is open, or -1 for none. Both the arrow
 * icons and the open/close toggle read it, so it is changed only after the previous popup has been
 * dismissed. The region lists are parsed off the main thread once and keep their initial contents
 * until that finishes.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.di.component.DaggerAnswerListComponent;
import com.eldatia.teacher.di.module.AnswerListModule;
import com.eldatia.teacher.mvp.contract.AnswerListContract;
import com.eldatia.teacher.mvp.model.entry.Answer;
import com.eldatia.teacher.mvp.model.entry.AnswerFilterRequest;
import com.eldatia.teacher.mvp.model.entry.FilterItem;
import com.eldatia.teacher.mvp.model.entry.ProvinceSource;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.presenter.AnswerListPresenter;
import com.eldatia.teacher.mvp.ui.adapter.AnswerListAdapter;
import com.eldatia.teacher.utils.ProvinceJsonManager;
import com.eldatia.teacher.widget.CommonLoadMoreView;
import com.eldatia.teacher.widget.FilterPopup;
import com.eldatia.teacher.widget.LoadPageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 简介：答案列表界面
 */

public class AnswerListActivity extends BaseActivity<AnswerListPresenter> implements AnswerListContract.View {

    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.iv_subject)
    ImageView ivSubject;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.iv_year)
    ImageView ivYear;
    @BindView(R.id.ll_year)
    LinearLayout llYear;
    @BindView(R.id.tv_examType)
    TextView tvExamType;
    @BindView(R.id.iv_examType)
    ImageView ivExamType;
    @BindView(R.id.ll_examType)
    LinearLayout llExamType;
    @BindView(R.id.v_divider)
    View v_divider;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.load_page_view)
    LoadPageView loadPageView;

    /**
     * The drop-down currently or last shown; a new one replaces it each time a filter row opens,
     * and it is closed only through filterPopupDismiss.
     */
    FilterPopup filterPopup;
    @Inject
    RxErrorHandler mRrrorHandler;

    @Inject
    List<Answer> answerList;
    @Inject
    AnswerListAdapter answerListAdapter;

    UserInfo userInfo;
    /**
     * Option lists for the four drop-downs, indexed 0 to 3 by getFilterList; their select flags
     * stay on the items between openings, so the last choice is kept.
     */
    List<FilterItem> gradeFilterItemList = new ArrayList<>();
    List<FilterItem> subjectFilterItemList = new ArrayList<>();
    List<FilterItem> yearFilterItemList = new ArrayList<>();
    List<FilterItem> examTypefilterItemList = new ArrayList<>();
    int currentFilterPosition = -1;//当前选择的筛选index
    /**
     * Parallel label and code lists for the region picker: options2Items.get(p) holds the cities
     * of province p and options3Items.get(p).get(c) the areas of city c, with each Value list
     * holding the codes at the same positions.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<String> options1ItemsValue = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsValue = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsValue = new ArrayList<>();
    /**
     * Last picked region positions, reused as the picker's initial selection; they start at the
     * first province, city and area.
     */
    private int curOptions1 = 0;//省
    private int curOptions2 = 0;//市
    private int curOptions3 = 0;//区
    /**
     * The single filter object sent with every list request; each filter overwrites only its own
     * fields, so earlier choices stay in effect.
     */
    private AnswerFilterRequest answerFilterRequest = new AnswerFilterRequest();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and fills the presenter, answer
        // list, adapter and error handler; those fields are null until this runs.
        DaggerAnswerListComponent
                .builder()
                .answerListModule(new AnswerListModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is attached before the first request so results have a grid to land in; that
        // request uses the default-constructed filter, and the filter lists are built only
        // afterwards.
        showLoading();
        answerListAdapter.setLoadMoreView(new CommonLoadMoreView());
        answerListAdapter.setOnLoadMoreListener(loadMoreListener, rvAnswer);
        answerListAdapter.setOnItemClickListener(itemClickListener);
        rvAnswer.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvAnswer.setAdapter(answerListAdapter);
        mPresenter.requestAnswerList(true, answerFilterRequest);
        initFilterData();
    }

    private void initFilterData() {
        // Every list gets a leading 不限 entry, so popup index i maps to array entry i-1. The year
        // list uses year_name for both labels and values, so a year's value equals its shown text.
        gradeFilterItemList = arrayToList(getResources().getStringArray(R.array.student_grade_name), getResources().getStringArray(R.array.student_grade_value));
        subjectFilterItemList = arrayToList(getResources().getStringArray(R.array.subject_name), getResources().getStringArray(R.array.subject_value));
        yearFilterItemList = arrayToList(getResources().getStringArray(R.array.year_name), getResources().getStringArray(R.array.year_name));
        examTypefilterItemList = arrayToList(getResources().getStringArray(R.array.exam_type_name), getResources().getStringArray(R.array.exam_type_value));
        //初始化城市数据
        Observable.create(new ObservableOnSubscribe<ProvinceSource>() {
            @Override
            public void subscribe(ObservableEmitter<ProvinceSource> observableEmitter) {
                // Reading the region data runs on an io thread; the result is handed to the main
                // thread, and an error goes to mRrrorHandler while the lists stay as they were.
                observableEmitter.onNext(new ProvinceJsonManager(getActivity()).getProvinceSource());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ProvinceSource>(mRrrorHandler) {

                    @Override
                    public void onNext(ProvinceSource provinceSource) {
                        // The lists are replaced wholesale; until this runs, the city picker opens
                        // with the lists the fields held before.
                        options1Items = provinceSource.getOptions1Items();
                        options1ItemsValue = provinceSource.getOptions1ItemsValue();
                        options2Items = provinceSource.getOptions2Items();
                        options2ItemsValue = provinceSource.getOptions2ItemsValue();
                        options3Items = provinceSource.getOptions3Items();
                        options3ItemsValue = provinceSource.getOptions3ItemsValue();
                    }
                });
    }

    /**
     * 筛选下拉框显示
     *
     * @param position 从上到下从左到右 0- 3
     */
    private void filterPopupShow(final int position) {
        // Dismissing first lets setFilterArrow(false) still see the old currentFilterPosition and
        // lower that row's arrow.
        filterPopupDismiss();//关闭所有下拉框
        // Toggle: the first tap on grade opens it and sets current to 0; a second tap dismisses
        // it, resets current to -1 and returns without reopening.
        if (currentFilterPosition == position) {//如果点击了已经打开的条件筛选,则直接关闭即可
            currentFilterPosition = -1;
            return;
        }
        currentFilterPosition = position;//重置赋值当前筛选view
        filterPopup = new FilterPopup(getActivity(), v_divider, getFilterList(currentFilterPosition));
        // index is the position in the list given to the popup, so 0 means 不限. Loading is shown
        // and load-more turned off before the fresh request, and dismissing happens before the
        // reset to -1 so the right arrow is lowered.
        filterPopup.setFilterItemClickListener((filterItemList, index) -> {
            showLoading();
            setFilterList(filterItemList, position, index);
            answerListAdapter.setEnableLoadMore(false);
            mPresenter.requestAnswerList(true, answerFilterRequest);
            filterPopupDismiss();//关闭所有下拉框
            currentFilterPosition = -1;
        });
        // Tapping the cover closes the popup and leaves the filter unchanged.
        filterPopup.setCoverListener(() -> {
            filterPopupDismiss();//关闭所有下拉框
            currentFilterPosition = -1;
        });
        filterPopup.show();
        // Raised after currentFilterPosition is set, so the arrow of the row just opened is the
        // one selected.
        setFilterArrow(true);
    }

    /**
     * 关闭筛选下拉框
     */
    private void filterPopupDismiss() {
        // Does nothing before any popup has been created.
        if (filterPopup != null) {
            setFilterArrow(false);//筛选箭头设置关闭
            filterPopup.dismiss();
        }
    }

    /**
     * 获取筛选数据
     */
    private List<FilterItem> getFilterList(int position) {
        // Any position outside 0 to 3 gives null.
        switch (position) {
            case 0://年级筛选
                return gradeFilterItemList;
            case 1://学科筛选
                return subjectFilterItemList;
            case 2://年份筛选
                return yearFilterItemList;
            case 3://考试类型筛选
                return examTypefilterItemList;
            default:
                break;
        }
        return null;
    }

    /**
     * 将string.xml数组转为list
     */
    private List<FilterItem> arrayToList(String[] keys, String[] vals) {
        // Example: keys [一年级, 二年级] give three items: 不限 with an empty value and marked selected,
        // then the two label/value pairs. vals must be at least as long as keys, or the loop
        // throws.
        List<FilterItem> filterItems = new ArrayList<>();
        FilterItem filterItem = new FilterItem();
        filterItem.setKey ("不限");
        filterItem.setVal ("");
        filterItem.setSelect(true);
        filterItems.add(filterItem);
        for (int i = 0; i < keys.length; i++) {
            FilterItem item = new FilterItem();
            item.setKey(keys[i]);
            item.setVal(vals[i]);
            filterItems.add(item);
        }
        return filterItems;
    }

    /**
     * 设置筛选list的checkbox显示
     */
    private void setFilterList(List<FilterItem> filterItems, int index, int checkPosition) {
        // index picks the filter (0 grade, 1 subject, 2 year, 3 exam type) and checkPosition the
        // tapped item. Choosing 不限 sends its empty value and restores the row's default label. The
        // whole list is cleared before the tapped item is marked, so exactly one item stays
        // selected.
        switch (index) {
            case 0:
                answerFilterRequest.setGrade(gradeFilterItemList.get(checkPosition).getVal());
                setFilterText(tvGrade, filterItems.get(checkPosition).getKey(), "年级");//设置筛选文字显示
                setFilterListSelect(gradeFilterItemList, false);//先全设置false
                gradeFilterItemList.get(checkPosition).setSelect(true);//再选中点击的
                break;
            case 1:
                answerFilterRequest.setSubject(subjectFilterItemList.get(checkPosition).getVal());
                setFilterText(tvSubject, filterItems.get(checkPosition).getKey(), "学科");
                setFilterListSelect(subjectFilterItemList, false);
                subjectFilterItemList.get(checkPosition).setSelect(true);
                break;
            case 2:
                answerFilterRequest.setYear(yearFilterItemList.get(checkPosition).getVal());
                setFilterText(tvYear, filterItems.get(checkPosition).getKey(), "年份");
                setFilterListSelect(yearFilterItemList, false);
                yearFilterItemList.get(checkPosition).setSelect(true);
                break;
            case 3:
                answerFilterRequest.setExamType(examTypefilterItemList.get(checkPosition).getVal());
                setFilterText(tvExamType, filterItems.get(checkPosition).getKey(), "考试类型");
                setFilterListSelect(examTypefilterItemList, false);
                examTypefilterItemList.get(checkPosition).setSelect(true);
                break;
            default:
                break;
        }
    }

    /**
     * 设置全部选中或者取消
     *
     * @param arrayList filterItemList list集合
     * @param b         是否选中
     */
    private void setFilterListSelect(List<FilterItem> arrayList, boolean b) {
        for (FilterItem filterItem : arrayList) {
            filterItem.setSelect(b);
        }
    }

    /**
     * 设置筛选的文字显示
     *
     * @param textView     要设置的筛选文字view
     * @param itemContent  显示的内容
     * @param defaultTextr 默认显示的内容
     */
    private void setFilterText(TextView textView, String itemContent, String defaultTextr) {
        // 不限 shows the row's default name in gray; any other item shows its own text in orange.
        if ("不限".equals(itemContent)) {
            textView.setTextColor(ArmsUtils.getColor(getActivity(), R.color.gray));
            textView.setText(defaultTextr);
        } else {
            textView.setTextColor(ArmsUtils.getColor(getActivity(), R.color.orange));
            textView.setText(itemContent);
        }
    }

    /**
     * 设置筛选的箭头
     */
    private void setFilterArrow(boolean b) {
        // A currentFilterPosition of -1 matches no case, so no arrow changes.
        switch (currentFilterPosition) {
            case 0:
                ivGrade.setSelected(b);
                break;
            case 1:
                ivSubject.setSelected(b);
                break;
            case 2:
                ivYear.setSelected(b);
                break;
            case 3:
                ivExamType.setSelected(b);
                break;
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @OnClick({R.id.ll_grade, R.id.ll_subject, R.id.ll_year, R.id.ll_examType,R.id.ll_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_grade://年级筛选
                filterPopupShow(0);
                break;
            case R.id.ll_subject://学科筛选
                filterPopupShow(1);
                break;
            case R.id.ll_year://年份筛选
                filterPopupShow(2);
                break;
            case R.id.ll_examType://考试类型筛选
                filterPopupShow(3);
                break;
            case R.id.ll_city://城市选择筛选
                if (options1Items != null && options2Items != null && options3Items != null) {
                    //条件选择器
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int option3, View v) {
                            // options1 to option3 are the chosen province, city and area
                            // positions. Example: (1, 0, 2) shows
                            // options1Items[1]-options2Items[1][0]-options3Items[1][0][2] and
                            // sends the codes at the same positions in the Value lists.
                            showLoading();
                            //返回的分别是三个级别的选中位置
                            tvCity.setText(options1Items.get(options1) + "-"
                                    + options2Items.get(options1).get(options2)
                                    + "-"
                                    + options3Items.get(options1).get(options2).get(option3));

                            // Stored so the next opening of the picker starts on this region.
                            curOptions1 = options1;//重置option1
                            curOptions2 = options2;
                            curOptions3 = option3;
                            answerFilterRequest.setProvinceCode(options1ItemsValue.get(options1));
                            answerFilterRequest.setCityCode(options2ItemsValue.get(options1).get(options2));
                            answerFilterRequest.setAreaCode(options3ItemsValue.get(options1).get(options2).get(option3));
                            answerListAdapter.setEnableLoadMore(false);
                            mPresenter.requestAnswerList(true, answerFilterRequest);
                        }
                    })
                            .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                            .build();
                    pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
                    pvOptions.setSelectOptions(curOptions1, curOptions2, curOptions3);//设置默认选中的三级项目
                    pvOptions.show();
                }
                break;
        }
    }

    /**
     * position indexes answerList, so that list must hold the adapter's items in the same order;
     * the detail screen receives the file id and a from marker of answer.
     */
    BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        Intent intent = new Intent(getActivity(), AnswerDetailActivity.class);
        intent.putExtra("from", "answer");
        intent.putExtra("file_id", answerList.get(position).getFileId());
        launchActivity(intent);
    };
    /**
     * Fires when the grid reaches its end; the next page is left to the presenter, and no filter
     * is passed here.
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            mPresenter.loadMore();
        }
    };

    @Override
    public void showLoading() {
        // loadPageView is null before binding and after unbind, so loading calls made then do
        // nothing.
        if (loadPageView != null)
            loadPageView.loading();
    }

    @Override
    public void hideLoading() {
        if (loadPageView != null)
            loadPageView.loaded();
    }

    @Override
    public LoadPageView getLoadViewPage() {
        return loadPageView;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain every id bound by the fields above.
        return R.layout.activity_answer_list;
    }
}
