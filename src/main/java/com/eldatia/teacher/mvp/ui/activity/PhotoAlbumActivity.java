/*
 * Shows a list of image URLs as swipeable, zoomable pages with a "current/total" counter, and can
 * replace the image with a photo taken or picked by the user. The list and the start page come
 * from the launching intent, and the inner adapter holds that same list object. A menu choice
 * starts the camera or the picker, onActivityResult turns the result into a file path, and
 * uploadImage uploads it on an IO thread. On success it posts the new URL over EventBus and shows
 * it as the only page. The camera output path is saved with instance state because the activity
 * can be recreated while the camera is open.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.mvp.model.entry.UploadResponse;
import com.eldatia.teacher.utils.ObsFileManager;
import com.eldatia.teacher.utils.ImageUtils;
import com.eldatia.teacher.utils.IntentUtils;
import com.eldatia.teacher.widget.HackyViewPager;
import com.eldatia.teacher.widget.ListChoiceDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

import uk.co.senab.photoview.PhotoView;

public class PhotoAlbumActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_photo_album)
    HackyViewPager vp_photo_album;
    @BindView(R.id.header_title)
    TextView header_title;
    @BindView(R.id.toolbar_more)
    RelativeLayout toolbar_more;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    /**
     * Replaced by the intent's list in initData; from then on the adapter holds the same object,
     * so changes made here are seen by the pager.
     */
    private List<String> urlList = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    /**
     * Start page read from the intent, default 0; used only to open that page and set its counter.
     */
    private int currentPosition;
    /**
     * Path the camera is told to write to; it is set just before the camera starts and read when
     * the result arrives.
     */
    private String outPutFilePath;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_album;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Restored first because a pending camera result can be delivered to a recreated instance,
        // which would otherwise have no path.
        if (savedInstanceState != null) {
            outPutFilePath = savedInstanceState.getString("outPutFilePath");
        }
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        String title = getIntent().getStringExtra("title");
        boolean isMore = getIntent().getBooleanExtra("isMore", false);
        urlList = getIntent().getStringArrayListExtra("urlList");
        currentPosition = getIntent().getIntExtra("position", 0);
        // With no list there is nothing to show, so the activity closes, and the return skips the
        // view setup that needs the list.
        if (urlList == null) {
            finish();
            return;
        }
        header_title.setText(title);
        if (isMore) {
            toolbar_more.setVisibility(View.VISIBLE);
        } else {
            toolbar_more.setVisibility(View.GONE);
        }
        // currentPosition+1 is added as a number before the string concatenation, so start
        // position 0 with 3 images shows "1/3".
        tvPageNum.setText(currentPosition+1 + "/" + urlList.size());

        pagerAdapter = new MyPagerAdapter(this, urlList);
        vp_photo_album.setAdapter(pagerAdapter);
        // The start page is set before the listener is added, so onPageSelected is not called for
        // it; that is why the counter is filled in above.
        vp_photo_album.setCurrentItem(currentPosition);
        vp_photo_album.addOnPageChangeListener(this);
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_more:
                // Menu entries are take a photo and choose from the album; their order matches
                // case 0 and case 1 below.
                final String[] data = new String[]{"拍照", "从相册选择"};
                new ListChoiceDialog.Builder(PhotoAlbumActivity.this)
                        .setItems(data, (which, position) -> {
                            which.dismiss();
                            switch (position) {
                                case 0:
                                    // Each shot gets a new temporary path, stored in the field so
                                    // that the result handler and the saved state can find it.
                                    outPutFilePath = ImageUtils.getTempPath();
                                    IntentUtils.createCameraIntent(this, outPutFilePath);
                                    break;
                                case 1:
                                    // Opens the image picker; its result comes back under request
                                    // code 1889 below.
                                    IntentUtils.openSelectPics(this, 1, true);
                                    break;
                            }
                        }).create().show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two request codes below are handled; any other result goes only to the super
        // call above.
        switch (requestCode) {
            case 1888: {// 拍照的返回
                if (resultCode == RESULT_OK) {
                    // No path is read from data; the path chosen before the camera started is used
                    // instead.
                    uploadImage(outPutFilePath);
                }
            }
            break;
            case 1889: {//选择图片的返回
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // The picker returns one ImageItem under the key "pic"; a null item or an
                        // empty path means nothing is uploaded.
                        Serializable serializableExtra = data.getSerializableExtra("pic");
                        if (serializableExtra != null) {
                            ImageItem imageItem = (ImageItem) serializableExtra;
                            String imgPath = imageItem.getPath();
                            if (!TextUtils.isEmpty(imgPath)) {
                                uploadImage(imgPath);
                            }
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("outPutFilePath", outPutFilePath);
    }

    public void uploadImage(final String filePath){
        // The upload runs blocking inside subscribe on an IO thread and emits one response; an
        // exception thrown by uploadFile arrives in onError.
        Observable.create(new ObservableOnSubscribe<UploadResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UploadResponse> emitter) throws Exception {
                ObsFileManager fileManager = new ObsFileManager(PhotoAlbumActivity.this);
                final UploadResponse uploadResponse = fileManager.uploadFile(filePath, "userinfo", "userinfo/identity/");
                emitter.onNext(uploadResponse);
            }
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UploadResponse uploadResponse) {
                        // Success is judged only by the status string "200"; on success the
                        // message field holds the new image address, which is then shown as a
                        // page.
                        if ("200".equals(uploadResponse.getStatus())) {
                            // Other subscribers receive the new address as a plain String event.
                            EventBus.getDefault().post(uploadResponse.getMsg());
                            // After this the list holds one entry, the new address, so the pager
                            // shows just that image.
                            urlList.clear();
                            urlList.add(uploadResponse.getMsg());
                            pagerAdapter.refresh(urlList);
                            ArmsUtils.makeText(PhotoAlbumActivity.this,"图片上传成功");
                        } else {
                            ArmsUtils.makeText(PhotoAlbumActivity.this,"图片上传失败");
                        }
                        Timber.i("accept = " + uploadResponse.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        ArmsUtils.makeText(PhotoAlbumActivity.this,"图片上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Same order as in initData: numbers are added first, so position 2 of 5 shows "3/5".
        tvPageNum.setText(position + 1 + "/" + urlList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds one page view for each URL when the pager asks for it and removes it when the pager
     * drops it.
     */
    class MyPagerAdapter extends PagerAdapter{
        public Context mContext;
        public List<String> mData;
        public MyPagerAdapter(Context context, List<String> data){
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its inflated view, so the pager compares the two directly.
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and rebuild every page on
            // notifyDataSetChanged, so a new URL at an existing index is loaded again.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and added to the container below; the app's image loader
            // then loads the URL at this position into the PhotoView.
            View convertView = View.inflate(mContext, R.layout.item_photo_album, null);
            PhotoView photoView = convertView.findViewById(R.id.iv_photo_album);
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                    ImageConfigImpl
                            .builder()
                            .url(mData.get(position))
                            .imageView(photoView)
                            .build());
            // The pager expects instantiateItem to add the page to the container itself.
            container.addView(convertView);
            return convertView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Swaps in the new data, and through getItemPosition every page is rebuilt from it.
         */
        public void refresh(List<String> data){
            mData = data;
            this.notifyDataSetChanged();
        }
    }
}
