/*
 * Runs a profile-completion wizard in which a non-swipeable pager holds one fragment per page and
 * a step bar of four circles plus star sub-steps is redrawn by setStepView each time a page is
 * selected. Next sends the current page's fragment a Message with what=1. Results come back
 * through EventBus subscribers tagged "0" to "6", which copy fields into the shared userInfo and
 * call doNext; the last one passes userInfo to the presenter. The identity extra decides whether a
 * teacher-certification page and its star exist, which shifts later page indices by one.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.IActivityToolBar;
import com.eldatia.teacher.di.component.DaggerCompleteInfoComponent;
import com.eldatia.teacher.di.module.CompleteInfoModule;
import com.eldatia.teacher.mvp.contract.CompleteInfoContract;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.presenter.CompleteInfoPresenter;
import com.eldatia.teacher.mvp.ui.adapter.CompleteInfoAdapte;
import com.eldatia.teacher.mvp.ui.fragment.EmployeeInfoFragment;
import com.eldatia.teacher.mvp.ui.fragment.InputBaseInfoFragment;
import com.eldatia.teacher.mvp.ui.fragment.InputIDCardsFragment;
import com.eldatia.teacher.mvp.ui.fragment.UploadAcademicCertificateFragment;
import com.eldatia.teacher.mvp.ui.fragment.UploadIDCardsFrontFragment;
import com.eldatia.teacher.mvp.ui.fragment.UploadIDCardsReverseFragment;
import com.eldatia.teacher.mvp.ui.fragment.UploadInfoSuccessFragment;
import com.eldatia.teacher.mvp.ui.fragment.UploadTeacherCertificationFragment;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.widget.NotSlideViewPager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class CompleteInfoActivity extends BaseActivity<CompleteInfoPresenter> implements CompleteInfoContract.View,IActivityToolBar {

    @BindView(R.id.tv_circle_first)
    TextView tv_circle_first;
    @BindView(R.id.tv_circle_second)
    TextView tv_circle_second;
    @BindView(R.id.tv_circle_third)
    TextView tv_circle_third;
    @BindView(R.id.tv_circle_fouth)
    TextView tv_circle_fouth;
    @BindView(R.id.tv_text_first)
    TextView tv_text_first;
    @BindView(R.id.tv_text_second)
    TextView tv_text_second;
    @BindView(R.id.tv_text_third)
    TextView tv_text_third;
    @BindView(R.id.tv_text_fouth)
    TextView tv_text_fouth;
    @BindView(R.id.iv_point_first)
    ImageView iv_point_first;
    @BindView(R.id.iv_point_second)
    ImageView iv_point_second;
    @BindView(R.id.iv_point_third)
    ImageView iv_point_third;
    @BindView(R.id.iv_star_first)
    ImageView iv_star_first;
    @BindView(R.id.iv_star_second)
    ImageView iv_star_second;
    @BindView(R.id.iv_star_third)
    ImageView iv_star_third;
    @BindView(R.id.tv_star_text_first)
    TextView tv_star_text_first;
    @BindView(R.id.tv_star_text_second)
    TextView tv_star_text_second;
    @BindView(R.id.tv_star_text_third)
    TextView tv_star_text_third;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.ll_last_step)
    LinearLayout ll_last_step;
    @BindView(R.id.btn_later)
    Button btn_later;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.vp_info)
    NotSlideViewPager vp_info;
    @BindView(R.id.ll_credentials)
    LinearLayout ll_credentials;
    @BindView(R.id.ll_agreement)
    LinearLayout ll_agreement;
    @BindView(R.id.ll_teacher_certification)
    LinearLayout ll_teacher_certification;

    /**
     * Each fragment is created once with the activity, and these same instances go into the
     * adapter, so the setData calls below reach the pages actually shown.
     */
    InputBaseInfoFragment inputBaseInfoFragment = new InputBaseInfoFragment();
    EmployeeInfoFragment employeeInfoFragment = new EmployeeInfoFragment();
    InputIDCardsFragment inputIDCardsFragment = new InputIDCardsFragment();
    UploadIDCardsFrontFragment idCardsFrontFragment = new UploadIDCardsFrontFragment();
    UploadIDCardsReverseFragment idCardsReverseFragment = new UploadIDCardsReverseFragment();
    UploadTeacherCertificationFragment teacherCertificationFragment = new UploadTeacherCertificationFragment();
    UploadAcademicCertificateFragment academicCertificateFragment = new UploadAcademicCertificateFragment();
    UploadInfoSuccessFragment uploadInfoSuccessFragment = new UploadInfoSuccessFragment();
    /**
     * Parallel lists filled in initData. tv_circles[i] pairs with tv_circle_texts[i],
     * iv_points[i-1] is the connector before circle i, and iv_stars[i] pairs with
     * tv_star_texts[i], so the star lists must stay the same length.
     */
    List<TextView> tv_circles = new ArrayList<>();
    List<TextView> tv_circle_texts = new ArrayList<>();
    List<ImageView> iv_points = new ArrayList<>();
    List<ImageView> iv_stars = new ArrayList<>();
    List<TextView> tv_star_texts = new ArrayList<>();

    List<Fragment> fragments = new ArrayList<>();
    /**
     * Replaced in initView by the intent extra; any value other than "teacher" takes the
     * non-teacher branches, though setStepView's fragment notifications test for "student"
     * explicitly.
     */
    String identity = "teacher";//teacher 或者 student
    /**
     * Mirrors the selected pager page, set only in onPageSelected; setFragmentData, doNext and
     * onKeyDown all branch on it.
     */
    int currentItem = 0;

    Dialog processDialog;

    /**
     * Accumulates the answers of every step and is submitted only once, from the tag "6"
     * subscriber.
     */
    UserInfo userInfo = new UserInfo();

    /**
     * Builds the Dagger component with a module bound to this view; inject fills mPresenter
     * through the generated members injector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCompleteInfoComponent
                .builder()
                .appComponent(appComponent)
                .completeInfoModule(new CompleteInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        StatusBarUtil.setLightMode(this);
        // Read here because initView runs before initData, which uses identity to build the star
        // lists and the page list.
        identity = getIntent().getStringExtra("identity");
        return R.layout.activity_complete_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tv_circles.add(tv_circle_first);
        tv_circles.add(tv_circle_second);
        tv_circles.add(tv_circle_third);
        tv_circles.add(tv_circle_fouth);

        tv_circle_texts.add(tv_text_first);
        tv_circle_texts.add(tv_text_second);
        tv_circle_texts.add(tv_text_third);
        tv_circle_texts.add(tv_text_fouth);

        iv_points.add(iv_point_first);
        iv_points.add(iv_point_second);
        iv_points.add(iv_point_third);

        // Teachers get three stars and teacher type "1"; others get two stars and type "2". These
        // lists must be complete before setStepView(1,0) below, which iterates them.
        iv_stars.add(iv_star_first);
        if("teacher".equals(identity)){
            userInfo.setTeacherType("1");
            iv_stars.add(iv_star_second);
            ll_teacher_certification.setVisibility(View.VISIBLE);
        }
        else{
            userInfo.setTeacherType("2");
            ll_teacher_certification.setVisibility(View.GONE);
        }
        iv_stars.add(iv_star_third);

        tv_star_texts.add(tv_star_text_first);
        if("teacher".equals(identity)){
            tv_star_texts.add(tv_star_text_second);
        }
        tv_star_texts.add(tv_star_text_third);

        setStepView(1,0);

        // Teachers get eight pages (0 to 7) and others seven (0 to 6), with the success page
        // always last.
        fragments.add(inputBaseInfoFragment);
        fragments.add(employeeInfoFragment);
        fragments.add(inputIDCardsFragment);
        fragments.add(idCardsFrontFragment);
        fragments.add(idCardsReverseFragment);
        if("teacher".equals(identity))
            fragments.add(teacherCertificationFragment); //老师才有教师资格证上传
        fragments.add(academicCertificateFragment);
        fragments.add(uploadInfoSuccessFragment);

        CompleteInfoAdapte completeInfoAdapte = new CompleteInfoAdapte(getSupportFragmentManager(),fragments);

        vp_info.setAdapter(completeInfoAdapte);
        // A limit equal to the page count keeps every page's fragment view alive, so entries on
        // earlier pages survive moving forward and back.
        vp_info.setOffscreenPageLimit(fragments.size());
        // Swiping is disabled, so pages change only through setCurrentItem in doNext and
        // onKeyDown.
        vp_info.setIsCanScroll(false);
        vp_info.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps each page to (lit circles, lit stars). For example, a teacher's page 6 is
                // the academic page, giving (3,3), while a non-teacher's page 6 is the success
                // page, giving (4,2), which swaps in the final buttons. Page 7 exists only for
                // teachers.
                currentItem = position;
                switch (position){
                    case 0:
                        setStepView(1,0);
                        break;
                    case 1:
                        setStepView(2,0);
                        break;
                    case 2:
                        if("teacher".equals(identity))
                            setStepView(3,1);
                        else
                            setStepView(3,1);
                        break;
                    case 3:
                        if("teacher".equals(identity))
                            setStepView(3,1);
                        else
                            setStepView(3,1);
                        break;
                    case 4:
                        if("teacher".equals(identity))
                            setStepView(3,1);
                        else
                            setStepView(3,1);
                        break;
                    case 5:
                        if("teacher".equals(identity))
                            setStepView(3,2);
                        else
                            setStepView(3,2);
                        break;
                    case 6:
                        if("teacher".equals(identity))
                            setStepView(3,3);
                        else
                            setStepView(4,2);
                        break;
                    case 7:
                        setStepView(4,3);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * index is how many circles are lit (1 to 4) and star how many stars are lit. With index 3,
     * circles 0 to 2 turn cyan and circle 3 gray; connectors 0 and 1 turn cyan and connector 2
     * gray, because connector i-1 follows circle i.
     */
    public void setStepView(int index,int star){
        for(int i=0;i<tv_circles.size();i++){
            if((i+1)<=index){
                tv_circles.get(i).setBackgroundResource(R.drawable.shape_oval_60_solid_cyan);
                tv_circle_texts.get(i).setTextColor(getResources().getColor(R.color.cyan));
                if(i > 0 ){
                    iv_points.get(i-1).setImageResource(R.mipmap.ic_complete_cyan_point);
                }
            }else{
                tv_circles.get(i).setBackgroundResource(R.drawable.shape_oval_60_solid_gray);
                tv_circle_texts.get(i).setTextColor(getResources().getColor(R.color.gray));
                if(i > 0 ){
                    iv_points.get(i-1).setImageResource(R.mipmap.ic_complete_gray_point);
                }
            }
        }
        // With star 2 and a teacher's three stars, the first two are cyan and the third gray. For
        // non-teachers star never exceeds 2, matching their two-element lists.
        for(int i=0;i<iv_stars.size();i++){
            if((i+1)<=star){
                iv_stars.get(i).setImageResource(R.mipmap.ic_complete_cyan_star);
                tv_star_texts.get(i).setTextColor(getResources().getColor(R.color.cyan));
            }else{
                iv_stars.get(i).setImageResource(R.mipmap.ic_complete_gray_star);
                tv_star_texts.get(i).setTextColor(getResources().getColor(R.color.gray));
            }
        }
        //第三步且已点亮星标时，显示上传证件信息
        if(3 == index && star > 0 )
            ll_credentials.setVisibility(View.VISIBLE);
        else
            ll_credentials.setVisibility(View.GONE);

        // Index 4 is the final step, where Next is replaced by the later and OK buttons.
        if(4==index){
            btn_next.setVisibility(View.GONE);
            ll_last_step.setVisibility(View.VISIBLE);
        }else {
            btn_next.setVisibility(View.VISIBLE);
            ll_last_step.setVisibility(View.GONE);
        }

        if(3 == index)
            ll_agreement.setVisibility(View.VISIBLE);
        else
            ll_agreement.setVisibility(View.GONE);

        // For "student" only, a fragment gets a what=0 message when its step becomes current.
        // Because pages 2, 3 and 4 all map to star 1, inputIDCardsFragment is notified again on
        // each of those pages.
        if("student".equals(identity) && index==2){
            Message msg = new Message();
            msg.what = 0;
            employeeInfoFragment.setData(msg);
        }

        if("student".equals(identity) && star==1){
            Message msg = new Message();
            msg.what = 0;
            inputIDCardsFragment.setData(msg);
        }

        if("student".equals(identity) && star==2){
            Message msg = new Message();
            msg.what = 0;
            academicCertificateFragment.setData(msg);
        }
    }


    /**
     * Next collects the current page's input; later and OK both leave for the main tab screen and
     * finish this activity.
     */
    @OnClick({R.id.btn_next,R.id.btn_later,R.id.btn_ok})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_next:
                setFragmentData();
                break;
            case R.id.btn_later:
                // The extra selects tab 1 of the main screen, while OK opens it with no extra.
                startActivity(new Intent(this, MainTabActivity.class).putExtra("currentItem", 1));
                this.finish();
                break;
            case R.id.btn_ok:
                startActivity(new Intent(this, MainTabActivity.class));
                this.finish();
                break;
        }
    }
    /**
     * Past the first page, back moves one page backward, except on the success page (teacher 7,
     * student 6), where it calls doNext. That call does nothing there, since currentItem+1 equals
     * the page count. Either way the key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            if (currentItem>0){
                if (("teacher".equals(identity) && currentItem==7) || ("student".equals(identity) && currentItem==6)){
                    doNext();
                }else {
                    vp_info.setCurrentItem(currentItem-1);
                }
                return true;
            }

        }
        // Reached for a back press only when currentItem is 0. The positive button only dismisses
        // the dialog; the negative button closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            new AlertDialog.Builder(this).setTitle("友情提示")
                    .setMessage("信息未完善，确定放弃？")
                    .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                    .setNegativeButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                    }).show();
            return true;
        }
        // Keys other than back keep the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        //屏蔽掉，不让BaseActivity调用super.onBackPressed()
        onKeyDown(KeyEvent.KEYCODE_BACK,new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public void showLoading() {
        // The reference is kept so hideLoading can dismiss it, which requires showLoading to have
        // run first.
        processDialog = CommonUtils.showProcessDialog(this);
    }

    @Override
    public void hideLoading() {
        processDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this,message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Tag "0" carries the base-info step. Selected fields are copied one by one rather than
     * replacing userInfo, so fields set earlier, such as the teacher type, are kept. The sex value
     * is read with getSex and stored through setSexValue.
     */
    @Subscriber(tag = "0")
    public void getBaseInfo(UserInfo userInfo){
        this.userInfo.setName(userInfo.getName());
        this.userInfo.setSexValue(userInfo.getSex());
        this.userInfo.setProvinceCode(userInfo.getProvinceCode());
        this.userInfo.setCityCode(userInfo.getCityCode());
        this.userInfo.setAreaCode(userInfo.getAreaCode());
        this.userInfo.setPersonalIntroduction(userInfo.getPersonalIntroduction());
        this.userInfo.setHeadImagePage(userInfo.getHeadImagePage());
        doNext();
    }

    /**
     * The school field depends on identity: postSchool for teachers and schoolName otherwise.
     */
    @Subscriber(tag = "1")
    public void getEmployeeInfo(UserInfo userInfo){
        this.userInfo.setEducationValue(userInfo.getEducationValue());
        if("teacher".equals(identity))
            this.userInfo.setPostSchool(userInfo.getPostSchool());
        else
            this.userInfo.setSchoolName(userInfo.getSchoolName());
        this.userInfo.setMajor(userInfo.getMajor());
        this.userInfo.setLevelValue(userInfo.getLevelValue());
        this.userInfo.setSubjectValue(userInfo.getSubjectValue());
        this.userInfo.setLengthOfTeaching(userInfo.getLengthOfTeaching());
        doNext();
    }

    /**
     * A null payload leaves userInfo and the page unchanged, so the user stays on the ID step.
     */
    @Subscriber(tag = "2")
    public void getIDCardsInfo(UserInfo userInfo){
        if(null != userInfo) {
            this.userInfo.setIdName(userInfo.getIdName());
            this.userInfo.setIdNo(userInfo.getIdNo());
            doNext();
        }
    }

    /**
     * Tags "3" and "4" carry plain URL strings for the front and reverse ID images rather than a
     * UserInfo.
     */
    @Subscriber(tag = "3")
    public void getIDFrontImageUrl(String url){
        this.userInfo.setIdHeadPage(url);
        doNext();
    }

    @Subscriber(tag = "4")
    public void getIDReverseImageUrl(String url){
        this.userInfo.setIdEmblemPage(url);
        doNext();
    }

    @Subscriber(tag = "5")
    public void getTCImageUrl(UserInfo userInfo){
        this.userInfo.setTeacherCertificationsTypeValue(userInfo.getTeacherCertificationsTypeValue());
        this.userInfo.setTeacherCertificationsPage(userInfo.getTeacherCertificationsPage());
        doNext();
    }

    /**
     * Tag "6" carries the academic step, which for non-teachers is page 5. Unlike the other
     * subscribers it does not call doNext; it submits the accumulated userInfo, and doNext is a
     * contract method the presenter side can call.
     */
    @Subscriber(tag = "6")
    public void getACImageUrl(UserInfo userInfo){
        this.userInfo.setSchoolName(userInfo.getSchoolName());
        this.userInfo.setEducationValue(userInfo.getEducationValue());
        this.userInfo.setOtherCertificationsPage(userInfo.getOtherCertificationsPage());
        // schoolName and educationValue set here overwrite any values copied by the tag "1" step.
        mPresenter.requestCommit(this.userInfo);
    }

    /**
     * A what=1 message asks the current page's fragment for its input. The reply arrives through
     * the matching subscriber, so the page advances only when a fragment posts its result.
     */
    public void setFragmentData(){
        Message msg = new Message();
        msg.what = 1;
        switch (currentItem){
            case 0:
                inputBaseInfoFragment.setData(msg);
                break;
            case 1:
                employeeInfoFragment.setData(msg);
                break;
            case 2:
                inputIDCardsFragment.setData(msg);
                break;
            case 3:
                idCardsFrontFragment.setData(msg);
                break;
            case 4:
                idCardsReverseFragment.setData(msg);
                break;
            case 5:
                // Page 5 is teacher certification for teachers but the academic page for others,
                // because the teacher-only page shifts later pages.
                if("teacher".equals(identity))
                    teacherCertificationFragment.setData(msg);
                else
                    academicCertificateFragment.setData(msg);
                break;
            case 6:
                academicCertificateFragment.setData(msg);
                break;
            case 7:
                doNext();
                break;
        }
    }

    @Override
    public void doNext(){
        // Stops at the last page. For a teacher on page 7, 8 < 8 is false, so nothing moves.
        if(currentItem+1 < fragments.size())
            vp_info.setCurrentItem(currentItem+1);
    }

    /**
     * These contract callbacks have no effect in this activity.
     */
    @Override
    public void showAvatar(String url) {

    }

    @Override
    public void refreshView(UserInfo userInfo) {

    }

    @Override
    public void countDownStart(int countTime) {

    }

    @Override
    public void countDownFinish() {

    }

    /**
     * Lets contract users that need an Activity get this instance.
     */
    @Override
    public Activity getActivity() {
        return this;
    }


    /**
     * Values for IActivityToolBar. The colour getters return resource ids, not resolved colours.
     */
    @Override
    public boolean getToolbarBackVisible() {
        return true;
    }

    @Override
    public int getToolbarBackgroudColor() {
        return R.color.white;
    }

    @Override
    public String getToolbarTitle() {
        return "信息完善";
    }

    @Override
    public int getToolbarTitleColor() {
        return R.color.title;
    }
}
