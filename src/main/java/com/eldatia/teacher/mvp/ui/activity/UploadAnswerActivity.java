/*
 * Shows a question's pictures in a three-column grid and lets the teacher attach answer pictures,
 * then sends them back to the calling screen. initData reads both picture lists from the launching
 * intent. Tapping a question picture opens PhotoAlbumActivity, and the answer list goes to
 * UploadPicAdapter, which drives the drag grid and the add button. Camera and album results arrive
 * in onActivityResult and are handed to that adapter. The commit button checks the adapter's
 * upload state before returning the pictures under "answerPics" with RESULT_OK, and onDestroy
 * cancels pending uploads through the same adapter.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.mvp.ui.adapter.AskPicAdapter;
import com.eldatia.teacher.mvp.ui.adapter.UploadPicAdapter;
import com.eldatia.teacher.widget.DragGridView;

import java.util.ArrayList;

public class UploadAnswerActivity extends BaseActivity {

    @BindView(R.id.rv_ask)
    RecyclerView rvAsk;
    @BindView(R.id.gv_answer)
    DragGridView gvAnswer;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;

    private AskPicAdapter askPicAdapter;
    /**
     * initData replaces this list with the intent's "askPicUrlList" extra, so anything added to it
     * before initData runs is lost.
     */
    private ArrayList<String> askPicUrlList = new ArrayList<>();
    /**
     * Replaced in initData by the intent's "answerPics" extra; that key is the same one onClick
     * uses for the result, so the list read here has the shape this screen returns.
     */
    private ArrayList<ImageItem> answerPiclList = new ArrayList<>();
    private UploadPicAdapter uploadPicAdapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_upload_answer;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        askPicUrlList = getIntent().getStringArrayListExtra("askPicUrlList");
        answerPiclList = (ArrayList<ImageItem>) getIntent().getSerializableExtra("answerPics");
        askPicAdapter = new AskPicAdapter(R.layout.item_ask_pic, askPicUrlList);
        rvAsk.setLayoutManager(new GridLayoutManager(this, 3));
        rvAsk.setAdapter(askPicAdapter);
        // Opens the album viewer with the full URL list and the tapped index, so it starts on that
        // picture; for example, tapping the third cell passes position 2.
        askPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(UploadAnswerActivity.this, PhotoAlbumActivity.class);
            intent.putStringArrayListExtra("urlList", askPicUrlList);
            intent.putExtra("position", position);
            intent.putExtra("title", ArmsUtils.getString(UploadAnswerActivity.this, R.string.ask_pics_title));
            ArmsUtils.startActivity(intent);
        });




        // The adapter receives both the add button and the grid, so it manages their state itself;
        // the activity only reacts to item-count changes through the callback below.
        uploadPicAdapter = new UploadPicAdapter(this, answerPiclList, ivAddImage, gvAnswer);
        gvAnswer.setAdapter(uploadPicAdapter);
        uploadPicAdapter.setOnItemCountChange(count -> resetGridViewPadding());
    }

    @OnClick({R.id.rl_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_commit:
                // Commit is refused with a "please wait" toast while the adapter reports an upload
                // in progress.
                if (uploadPicAdapter.isPicUploading) {
                    ArmsUtils.makeText(this, "正在上传图片，请稍后!");
                } else {
                    // Only the first picture's URL is checked: if there are no pictures, or that
                    // URL is empty, a toast asks for the solution to be uploaded first, and later
                    // pictures are not inspected here.
                    if (!uploadPicAdapter.isHavePic() || TextUtils.isEmpty(uploadPicAdapter.getPics().get(0).getUrl())) {
                        ArmsUtils.makeText(this, "请先上传解答过程!");
                    } else {
                        Intent intent = new Intent();
                        // The caller receives the adapter's current list under "answerPics"
                        // together with RESULT_OK.
                        intent.putExtra("answerPics", uploadPicAdapter.getPics());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }


    /**
     * 重设gv布局的paddring
     */
    private void resetGridViewPadding() {
        // Padding is applied only when pictures exist, so removing every picture leaves the last
        // padding in place.
        if (uploadPicAdapter.isHavePic()) {
            gvAnswer.setPadding(20, 10, 0, 10);
        }
    }

    //************************************照片选择处理**********************************

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 拍照返回
            case 1888:
                if (resultCode == Activity.RESULT_OK) {
                    ImageItem takePictureItem = new ImageItem();
                    // The photo's path comes from the adapter's getOutPutPath, not from data, so
                    // this case never reads the result intent. The single item is wrapped in a
                    // list and passed with true, whereas album picks pass false.
                    takePictureItem.setPath(uploadPicAdapter.getOutPutPath());
                    ArrayList<ImageItem> takePicturePathList = new ArrayList<>();
                    takePicturePathList.add(takePictureItem);
                    uploadPicAdapter.addPhotoPic(takePicturePathList, true);
                }
                break;
            // 相册选择返回
            case 1889:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The album result carries an ImageItem list under "pics"; a null or empty
                        // list adds nothing.
                        ArrayList<ImageItem> picList = (ArrayList<ImageItem>) data.getSerializableExtra("pics");
                        //每次选中添加到集合中
                        if (picList != null && picList.size() > 0) {
                            uploadPicAdapter.addPhotoPic(picList, false);
                        }
                    }
                }
                break;

            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before initData has created the adapter.
        // Pending uploads are cancelled, then the reference is cleared.
        if (uploadPicAdapter != null) {
            uploadPicAdapter.cancelUploadPics();
            uploadPicAdapter = null;
        }
    }
}
