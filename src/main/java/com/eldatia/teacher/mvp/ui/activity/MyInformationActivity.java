/*
 * Shows and edits the teacher's profile screen. initData takes the UserInfo passed in the
 * launching intent and fills the ID, name, sex, grade, mobile and avatar. It marks the three
 * certificates approved when the audit status is "2", and it loads the province and city lists on
 * an I/O thread into six fields. Tapping the avatar offers camera or album; the resulting image
 * comes back through onActivityResult and is handed to the presenter's uploadAvatar. The camera
 * output path survives recreation through onSaveInstanceState and the bundle read at the start of
 * initData.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.eldatia.teacher.di.component.DaggerMyInformationComponent;
import com.eldatia.teacher.di.module.MyInformationModule;
import com.eldatia.teacher.mvp.contract.MyInformationContract;
import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.mvp.model.entry.ProvinceSource;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.eldatia.teacher.mvp.presenter.MyInformationPresenter;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.utils.ImageUtils;
import com.eldatia.teacher.utils.IntentUtils;
import com.eldatia.teacher.utils.ProvinceJsonManager;
import com.eldatia.teacher.widget.ListChoiceDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import timber.log.Timber;

/**
 * Describe:个人信息页
 */
public class MyInformationActivity extends BaseActivity<MyInformationPresenter> implements IActivityToolBar, MyInformationContract.View {

    @BindView(R.id.iv_add_avatar)
    ImageView iv_add_avatar;

    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @BindView(R.id.tv_idcard_state)
    TextView tv_idcard_state;
    @BindView(R.id.tv_idcard_commit)
    TextView tv_Idcard_commit;
    @BindView(R.id.tv_academic_cert_state)
    TextView tv_academic_cert_state;
    @BindView(R.id.tv_teacher_cert_state)
    TextView tv_teacher_cert_state;

    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_academic_cert_commit)
    TextView tv_academic_cert_commit;
    @BindView(R.id.tv_teacher_cert_commit)
    TextView tv_teacher_cert_commit;

    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.ll_sex)
    LinearLayout ll_sex;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.ll_grade)
    LinearLayout ll_grade;

    @BindView(R.id.ll_mobile)
    LinearLayout ll_mobile;
    @BindView(R.id.ll_idcard)
    LinearLayout ll_idcard;
    @BindView(R.id.ll_teacher_cert)
    LinearLayout ll_teacher_cert;
    @BindView(R.id.ll_academic_cert)
    LinearLayout ll_academic_cert;
    @BindView(R.id.btn_change_mobile)
    Button btn_change_mobile;
    /**
     * Year, month and day are written only in initData: fourteen years before the current year,
     * with the current zero-based month and day.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Restored from the saved bundle in initData and read by the 1888 branch of onActivityResult;
     * it is null until a photo is requested.
     */
    private String outPutPath;//拍照输出路径
    private final String sexes[] = {"男", "女"};
    /**
     * Filled from the grade_name array resource in initData.
     */
    private String ARRAY_GRADE_NAME[];
    ImageLoader mImageLoader;// 图片加载
    /**
     * Receives errors from the province loading stream through ErrorHandleSubscriber; it is
     * injected together with the presenter.
     */
    @Inject
    RxErrorHandler mRrrorHandler;
    /**
     * Replaced in initData by the intent extra, which is null if the extra is absent; this default
     * instance only covers the time before that.
     */
    private UserInfo userInfo = new UserInfo();
    //省市数据
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * The Items and ItemsValue lists come in pairs, one, two and three levels deep, all taken from
     * the same ProvinceSource; they stay the empty lists created here until the background load
     * delivers its result.
     */
    private ArrayList<String> options1ItemsValue = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2ItemsValue = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3ItemsValue = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_info;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyInformationComponent
                .builder()
                .appComponent(appComponent)
                .myInformationModule(new MyInformationModule(this))
                .build()
                .inject(this);

        this.mImageLoader = appComponent.imageLoader();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Restores the camera path when the activity is recreated, so the 1888 result can still
        // find the captured file.
        if (savedInstanceState != null) {
            outPutPath = savedInstanceState.getString("outPutPath");
        }
        //绑定数据
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        //解析城市数据
        Observable.create(new ObservableOnSubscribe<ProvinceSource>() {
            @Override
            public void subscribe(ObservableEmitter<ProvinceSource> e) {
                ProvinceSource data = new ProvinceJsonManager(getActivity()).getProvinceSource();
                e.onNext(data);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<ProvinceSource>(mRrrorHandler) {
                    @Override
                    public void onNext(ProvinceSource provinceSource) {
                        // Assignment replaces the field references with the source's lists.
                        options1Items = provinceSource.getOptions1Items();
                        options1ItemsValue = provinceSource.getOptions1ItemsValue();
                        options2Items = provinceSource.getOptions2Items();
                        options2ItemsValue = provinceSource.getOptions2ItemsValue();
                        options3Items = provinceSource.getOptions3Items();
                        options3ItemsValue = provinceSource.getOptions3ItemsValue();
                    }
                });

        // Without a userInfo extra, the labels keep their layout text; the grade names and the
        // date below are still set.
        if (null != userInfo) {
            showAvatar(userInfo.getHeadImagePage());
            tv_id.setText(userInfo.getZhdId());
            tv_name.setText(userInfo.getName());
            tv_sex.setText(userInfo.getSexValue());
            tv_grade.setText(userInfo.getLevelValue());
            tv_mobile.setText(userInfo.getMobile());

            // Only the exact string "2" switches the three certificate labels to the approved
            // text; any other status leaves them as laid out.
            if ("2".equals(userInfo.getAuditStatus())) {
                tv_idcard_state.setText("身份认证（审核已通过）");
                tv_teacher_cert_state.setText("教师资格证（审核已通过）");
                tv_academic_cert_state.setText("学历信息（审核已通过）");
            }
        }

        ARRAY_GRADE_NAME = this.getResources().getStringArray(R.array.grade_name);
        //init date
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so March is stored as 2.
        year = calendar.get(Calendar.YEAR) - 14;
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // The values are joined without separators, so month 2 and day 5 appear as "25" right
        // after the year digits.
        Timber.i("date = " + year + month + day);


    }

    @OnClick({R.id.iv_add_avatar, R.id.ll_name, R.id.ll_sex, R.id.ll_city, R.id.ll_grade, R.id.btn_change_mobile, R.id.ll_mobile,
            R.id.ll_teacher_cert, R.id.ll_academic_cert})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_avatar:
                // Index 0 takes a photo and index 1 opens the album picker; every branch dismisses
                // the dialog first.
                final String[] items = new String[]{"拍照", "从相册选择"};
                ListChoiceDialog listChoiceDialog = new ListChoiceDialog.Builder(getActivity())
                        .setItems(items, (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    dialog.dismiss();
                                    // The temporary path is stored in a field so the camera result
                                    // handler, for request code 1888, can upload the same file. It
                                    // is saved across the activity being recreated.
                                    outPutPath = ImageUtils.getTempPath();
                                    IntentUtils.createCameraIntent(this, outPutPath);
                                    break;
                                case 1:
                                    dialog.dismiss();
                                    IntentUtils.openSelectPics(getActivity(), 1, true);
                                    break;
                                default:
                                    dialog.dismiss();
                            }
                        }).create();
                listChoiceDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each branch uploads only on RESULT_OK, so a cancelled picker or camera uploads nothing.
        switch (requestCode) {
            case 1889: //相册选图
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The album picker returns its choice as a serialized ImageItem under
                        // "pic"; a missing item or an empty path is ignored.
                        ImageItem imageItem = (ImageItem) data.getSerializableExtra("pic");
                        if (imageItem != null && !TextUtils.isEmpty(imageItem.getPath())) {
                            //头像图片已经确定，待上传
                            mPresenter.uploadAvatar(imageItem.getPath());
                        }
                    }
                }
                break;
            case 1888: //拍照
                if (resultCode == Activity.RESULT_OK) {
                    // No intent data is needed here, because the image is at the path chosen
                    // before the camera was launched.
                    mPresenter.uploadAvatar(outPutPath);
                }
                break;
            case 1001: //系统选图
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    // The content Uri is turned into a file path first, since uploadAvatar is
                    // called with a path string in every branch.
                    String path = ImageUtils.getFilePathWithUri(this, data.getData());
                    mPresenter.uploadAvatar(path);
                }
                break;
            default:
                break;
        }
        // The base class sees every request code, including the three handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the read at the start of initData; without it, a recreated activity would
        // hand a null path to uploadAvatar after the camera returns.
        outState.putString("outPutPath", outPutPath);
    }

    /**
     * This and the next three methods give the toolbar fixed values: the back button is shown, the
     * background and title colors are resource ids, and the title is a constant string.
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
        return "个人信息";
    }

    @Override
    public int getToolbarTitleColor() {
        return R.color.title;
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showAvatar(String imageUrl) {
        // The sex-based default avatar is given as both the error and the fallback image; it reads
        // userInfo, so that field must be non-null whenever this is called.
        mImageLoader.loadImage(
                getActivity(),
                ImageConfigImpl
                        .builder()
                        .url(imageUrl)
                        .errorPic(CommonUtils.getDefaultAvatar(userInfo.getSexValue(), "", "老师"))
                        .fallback(CommonUtils.getDefaultAvatar(userInfo.getSexValue(), "", "老师"))
                        .imageView(iv_add_avatar)
                        .isCrossFade(true)
                        .isCircle(true)
                        .build());
    }


}
