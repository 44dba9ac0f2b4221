/*
 * Collects a teacher's certification details in a form that starts in non-student mode and
 * switches to student mode when setData receives a Message with what 0. The identity, city, phase
 * and subject pickers write each choice to the screen and into the shared userInfo object. Typed
 * fields are copied into userInfo only when setData receives a Message with what 1. The
 * three-level region lists load in initData on a background thread and feed the city picker, and
 * curOptions1-3 keep the last pick. getCommitInfo checks required fields in a fixed order and
 * stops at the first gap with a toast; on success that same userInfo is posted on EventBus with
 * tag "1".
 */
package com.eldatia.teacher.mvp.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.ProvinceSource;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.utils.ProvinceJsonManager;
import com.eldatia.teacher.widget.ListChoiceDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 教师认证 在职教师信息
 */
public class EmployeeInfoFragment extends BaseFragment {

    @BindView(R.id.divider_identity)
    View divider_identity;
    @BindView(R.id.ll_identity)
    LinearLayout ll_identity;
    @BindView(R.id.tv_identity)
    TextView tv_identity;

    @BindView(R.id.tv_asterisk_school)
    TextView tv_asterisk_school;//学校中文前的 *号
    @BindView(R.id.et_school)
    EditText et_school;//学校
    @BindView(R.id.tv_shcool_title)
    TextView tv_shcool_title;
    @BindView(R.id.tv_city_title)
    TextView tv_city_title;
    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.divider_major)
    View divider_major;
    @BindView(R.id.ll_major)
    LinearLayout ll_major;
    @BindView(R.id.et_major)
    EditText et_major;




    @BindView(R.id.tv_phase)
    TextView tv_phase;
    @BindView(R.id.tv_subject)
    TextView tv_subject;

    @BindView(R.id.tv_working_title)
    TextView tv_working_title;
    @BindView(R.id.et_working_time)
    EditText et_working_time;
    /**
     * Six parallel lists where names and codes share indices: options2Items.get(i) holds the
     * second-level names under options1Items.get(i), and options2ItemsValue.get(i) holds their
     * codes. All six are replaced together when the province source arrives.
     */
    private ArrayList<String> options1Items = new ArrayList<>();//地址第一级名称
    private ArrayList<String> options1ItemsValue = new ArrayList<>();//地址第一级code
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//地址第二级名称
    private ArrayList<ArrayList<String>> options2ItemsValue = new ArrayList<>();//地址第二级code
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//地址第三级名称
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsValue = new ArrayList<>();//地址第三级code
    /**
     * Indices of the last city pick, starting at 0, 0, 0; the picker reopens on them.
     */
    int curOptions1 = 0;
    int curOptions2 = 0;
    int curOptions3 = 0;
    /**
     * The one object that every picker callback and getCommitInfo writes into. getCommitInfo
     * returns this same instance, so a pick made after a submit changes the object that was
     * already posted.
     */
    UserInfo userInfo = new UserInfo();
    /**
     * These are filled from resources in initData and are null before then; the list dialogs index
     * them with the tapped position.
     */
    String[] ARRAY_EDUCATION_NAME;//学历
    String[] ARRAY_GRADE_NAME;//教育阶段
    String[] ARRAY_SUBJECT_NAME;//科目

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_employee_info, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARRAY_EDUCATION_NAME = getResources().getStringArray(R.array.education_name);
        ARRAY_GRADE_NAME = getResources().getStringArray(R.array.grade_name);
        ARRAY_SUBJECT_NAME = getResources().getStringArray(R.array.subject_name);

        // The province source is read on the io scheduler; only the result is handed to the main
        // thread. Until onNext runs, the option lists stay the empty ones set at field creation.
        Observable.create(new ObservableOnSubscribe<ProvinceSource>() {
            @Override
            public void subscribe(ObservableEmitter<ProvinceSource> emitter) {
                // Emits a single ProvinceSource built from the activity; the observer only uses
                // onNext.
                emitter.onNext(new ProvinceJsonManager(getActivity()).getProvinceSource());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProvinceSource>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ProvinceSource provinceSource) {
                        // All six references are replaced together so that names and codes stay
                        // index-aligned for the picker and the code lookups.
                        options1Items = provinceSource.getOptions1Items();
                        options1ItemsValue = provinceSource.getOptions1ItemsValue();
                        options2Items = provinceSource.getOptions2Items();
                        options2ItemsValue = provinceSource.getOptions2ItemsValue();
                        options3Items = provinceSource.getOptions3Items();
                        options3ItemsValue = provinceSource.getOptions3ItemsValue();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 切换 学生 在职 view
     *
     * @param data Message, what 为 0 切换学生, 为 1 提交
     */
    @Override
    public void setData(@Nullable Object data) {
        // Any data that is not a Message is ignored, as is any what other than 0 or 1.
        if (null != data && data instanceof Message) {
            switch (((Message) data).what) {
                case 0://切换学生
                    setStudentView();
                    break;
                case 1://提交
                    // This local holds the same object as the field, or null when validation
                    // failed and a toast has already been shown, in which case nothing is posted.
                    UserInfo userInfo = getCommitInfo();
                    if (null != userInfo) {
                        EventBus.getDefault().post(userInfo, "1");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only setStudentView assigns this, and only to true. It decides which fields getCommitInfo
     * requires and whether the school text goes to schoolName or to postSchool.
     */
    boolean isStudent = false;

    /**
     * Shows the identity row, the major row and the school asterisk, and relabels the school, city
     * and working-time texts for a student. Nothing in this class reverts these changes.
     */
    public void setStudentView() {
        isStudent = true;
        divider_identity.setVisibility(View.VISIBLE);
        ll_identity.setVisibility(View.VISIBLE);

        tv_asterisk_school.setVisibility(View.VISIBLE);
        divider_major.setVisibility(View.VISIBLE);
        ll_major.setVisibility(View.VISIBLE);
        tv_shcool_title.setText("学校");
        et_school.setHint("请输入在读/毕业学校");
        tv_city_title.setText("城市");
        tv_working_title.setText("家教教龄");
        et_working_time.setHint("请输入家教教龄");

    }


    /**
     * Each list dialog writes the chosen label both to its TextView and to userInfo, and
     * validation reads userInfo, not the TextView.
     */
    @OnClick({R.id.ll_identity, R.id.ll_city, R.id.ll_phase, R.id.ll_subject})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_identity://身份
                new ListChoiceDialog.Builder(getActivity())
                        .setItems(ARRAY_EDUCATION_NAME, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tv_identity.setText(ARRAY_EDUCATION_NAME[which]);
                                userInfo.setEducationValue(ARRAY_EDUCATION_NAME[which]);
                                dialog.dismiss();
                            }
                        }).create().show();
                break;

            case R.id.ll_city://城市
                // The keyboard is hidden before the null check, so it closes even when no picker
                // opens.
                DeviceUtils.hideSoftKeyboard(getActivity(), tv_city);
                // The empty lists from the field initializers pass this check; only a null from
                // the province source getters stops it.
                if (null == options1Items || null == options2Items || null == options3Items) {
                    return;
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 selects the province, options2 a city within it and options3 an
                        // area within that city. For example, picks (2,1,0) show
                        // options1Items[2]/options2Items[2][1]/options3Items[2][1][0], and the
                        // codes are read at the same indices.
                        tv_city.setText(options1Items.get(options1) + "/" + options2Items.get(options1).get(options2) + "/" + options3Items.get(options1).get(options2).get(options3));
                        userInfo.setProvinceCode(options1ItemsValue.get(options1));
                        userInfo.setCityCode(options2ItemsValue.get(options1).get(options2));
                        userInfo.setAreaCode(options3ItemsValue.get(options1).get(options2).get(options3));
                        // Saved so that the next opening of the picker starts on this pick.
                        curOptions1 = options1;
                        curOptions2 = options2;
                        curOptions3 = options3;
                    }
                }).setDecorView((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content))
                        .build();
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                // All three indices start at 0, so the first opening shows the first entry of each
                // level.
                pvOptions.setSelectOptions(curOptions1, curOptions2, curOptions3);
                pvOptions.show();
                break;
            case R.id.ll_phase://教育阶段
                new ListChoiceDialog.Builder(getActivity())
                        .setItems(ARRAY_GRADE_NAME, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tv_phase.setText(ARRAY_GRADE_NAME[which]);
                                userInfo.setLevelValue(ARRAY_GRADE_NAME[which]);
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.ll_subject://科目
                new ListChoiceDialog.Builder(getActivity())
                        .setItems(ARRAY_SUBJECT_NAME, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tv_subject.setText(ARRAY_SUBJECT_NAME[which]);
                                userInfo.setSubjectValue(ARRAY_SUBJECT_NAME[which]);
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            default:
                break;
        }
    }


    /**
     * 获取提交的数据
     */
    public UserInfo getCommitInfo() {
        // Checks run in this order and stop at the first failure with a single toast and a null
        // result. Identity, school and major are required only for students; phase, subject and
        // working time are required in both modes.
        if (isStudent && TextUtils.isEmpty(userInfo.getEducationValue())) {
            showMessage("学生身份不能为空");
            return null;
        }

        if (isStudent && TextUtils.isEmpty(et_school.getText())) {
            showMessage("学校不能为空");
            return null;
        } else {
            if (isStudent) {
                userInfo.setSchoolName(et_school.getText().toString());
            } else {
                userInfo.setPostSchool(et_school.getText().toString());
            }
        }
        if (isStudent && TextUtils.isEmpty(et_major.getText())) {
            showMessage("专业不能为空");
            return null;
        } else {
            // Major is copied in either mode, as an empty string if nothing was typed.
            userInfo.setMajor(et_major.getText().toString());
        }
        // Phase and subject are read from userInfo, which only the list dialogs set, so typed text
        // cannot satisfy these checks.
        if (TextUtils.isEmpty(userInfo.getLevelValue())) {
            showMessage("教育阶段不能为空");
            return null;
        }
        if (TextUtils.isEmpty(userInfo.getSubjectValue())) {
            showMessage("学科不能为空");
            return null;
        }
        // The toast uses the label for the current mode, matching the relabelling in
        // setStudentView.
        if (TextUtils.isEmpty(et_working_time.getText())) {
            if (isStudent) {
                showMessage("家教教龄不能为空");
            } else {
                showMessage("从业时间不能为空");
            }
            return null;
        } else {
            // Stored as raw text, with no numeric parsing or range check.
            userInfo.setLengthOfTeaching(et_working_time.getText().toString());
        }
        return userInfo;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Every validation failure in getCommitInfo reaches the user as a toast through this method.
     */
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

}
