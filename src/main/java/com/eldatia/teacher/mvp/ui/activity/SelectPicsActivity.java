/*
 * Lets the user pick pictures, or a single picture, from local albums and returns the choice to
 * the caller through setResult with the extra "pics" (a list) or "pic" (one item).
 * LocalMediaLoader scans the device in the background. Its callback fills folderList and sends a
 * message to mHandler, which builds the folder list and shows the first folder in the grid. Grid
 * taps, taps in the full-screen ViewPager preview and deletions in the PicPreView strip all go
 * through the same onImageSelect listener. That keeps checkedPics, the grid items and the strip in
 * step. The back key closes the open folder list first, then the preview, and only then finishes.
 */
package com.eldatia.teacher.mvp.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.ImageBucket;
import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.mvp.ui.adapter.FolderAdapter;
import com.eldatia.teacher.mvp.ui.adapter.SelectPicsAdapter;
import com.eldatia.teacher.utils.LocalMediaLoader;
import com.eldatia.teacher.widget.DividerGridItemDecoration;
import com.eldatia.teacher.widget.HackyViewPager;
import com.eldatia.teacher.widget.PicPreView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 选择图片界面
 */
public class SelectPicsActivity extends BaseActivity {
    /**
     * Icon states for the preview check button, handled by setCheckState; LOAD takes priority over
     * CHECKED when the page is updated.
     */
    private static final int CHECK_STATE_CHECKED = 3;
    private static final int CHECK_STATE_LOAD = 2;
    private static final int CHECK_STATE_NOCHECKED = 1;//未选中
    /**
     * Number of grid columns; getWidth_px also divides the screen width by it to size each cell.
     */
    private static final int DEFAULT_SPAN_COUNT = 4;
    /**
     * Static, so the value read in fetchIntent is shared by every instance of this activity. When
     * true, clearing the last selection does not hide the video mask.
     */
    private static boolean isVideoLoaded = false;//是否加载视频
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.iv_pre_back)
    ImageView iv_pre_back;
    @BindView(R.id.iv_pre_check)
    ImageView iv_pre_check;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.masking)
    View masking;
    @BindView(R.id.pic_preview)
    PicPreView pic_preview;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.rl_pre_back)
    RelativeLayout rl_pre_back;
    @BindView(R.id.rl_pre_check)
    RelativeLayout rl_pre_check;

    @BindView(R.id.rv_folder)
    RecyclerView rv_folder;

    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbar_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.view_2)
    View view2;

    @BindView(R.id.vp_pic_preview)
    HackyViewPager vp_pic_preview;
    /**
     * Selection limit from the intent, 10 if absent. Both onImageSelect and the preview check
     * button refuse to add once checkedPics reaches it.
     */
    private int PIC_NUM = 0;//可以选择的图片数目
    private boolean isSingleChoice = false;//是否单选图片
    private List<ImageItem> mediaList = new ArrayList<>();
    /**
     * 所有相册文件夹
     */
    private List<ImageBucket> folderList = new ArrayList<>();
    /**
     * 选中的图片集合
     */
    private ArrayList<ImageItem> checkedPics;
    private SelectPicsAdapter picsAdapter;
    private ImageBucket mFolder;
    /**
     * Set on any successful check. Reset only when the selection empties and video loading is off.
     */
    private boolean isImageChecked;//图片是否被选择或加载
    private boolean videoHide;
    /**
     * Despite its name, true means the mask has already been shown; it stops onImageSelect from
     * re-applying the mask on every selection.
     */
    private boolean isVideoMaskHide;//视频蒙版是否已显示

    private DisplayMetrics metrics;
    private int maxVideoTime;//视频最长
    private int minVideoTime;//视频最短
    /**
     * Page index within imageList, not within mediaList; the two differ because imageList excludes
     * videos.
     */
    private int currentIndex = 0;

    /**
     * 预览的图片集合
     */
    private ArrayList<ImageItem> imageList = new ArrayList<ImageItem>();
    /**
     * 预览照片的adapter
     */
    private AlbumPagerAdapter adapter_preview;
    /**
     * Set by initFolderList; until then, tapping the title does nothing.
     */
    private boolean isInitFolder;
    private boolean isOpenFolder;
    /**
     * Handler() binds to the looper of the thread that creates it, which is the activity's, so the
     * loader callback's message is handled on that thread before views are touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The selection list is owned by the LocalMediaLoader singleton, not by this activity,
            // so earlier selections kept there show up here.
            checkedPics = LocalMediaLoader.getInstance().checkedList;
            // With no albums found, the user only gets a toast: no folder list is set up and the
            // title stays inactive.
            if (folderList.size() == 0) {
                ArmsUtils.makeText(SelectPicsActivity.this, "相册中暂无图片，您可切换相机拍摄图片并上传");
                return;
            }
            initFolderList();
            setFolder(folderList.get(0));

            if(checkedPics!=null&&checkedPics.size()>1)
            pic_preview.update(checkedPics);
            // A footer is added once anything is already selected; onImageSelect later switches
            // between addFooter(true) and removeFooter as the count changes.
            if(checkedPics.size()>0)
                picsAdapter.addFooter(false);
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Intent extras and screen metrics must be read before initData, which uses PIC_NUM, the
        // video limits and metrics.
        fetchIntent();
        return R.layout.select_pics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, DEFAULT_SPAN_COUNT);
        rv_image.setLayoutManager(gridLayoutManager);
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(this);
        itemDecoration.setDivider(R.drawable.divider_recycle_selectpic_bg);
        // Each cell's width is a quarter of the screen, computed in dp and converted back to px.
        int width_px = getWidth_px(DEFAULT_SPAN_COUNT);
        picsAdapter = new SelectPicsAdapter(this, rv_image, width_px, PIC_NUM, isSingleChoice, isVideoLoaded);
        picsAdapter.setViedoTimeZone(minVideoTime, maxVideoTime);
        rv_image.addItemDecoration(itemDecoration);
        rv_image.setAdapter(picsAdapter);
        pic_preview.setMaxNum(PIC_NUM);
        // Applied to the loader before the scan starts so that the flag affects this load.
        LocalMediaLoader.getInstance().setVideoHide(videoHide);
        LocalMediaLoader.getInstance().loadImageForSDCard(SelectPicsActivity.this, new LocalMediaLoader.DataCallback() {
            @Override
            public void onSuccess(ArrayList<ImageBucket> list) {
                folderList.addAll(list);
                // The value 272 is not read by handleMessage; any message triggers the folder
                // setup.
                mHandler.sendEmptyMessage(272);
            }
        });
        // Must come after picsAdapter is created, because registerListener attaches a listener to
        // it.
        registerListener();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void fetchIntent() {
        PIC_NUM = getIntent().getIntExtra("PIC_NUM", 10);
        isSingleChoice = getIntent().getBooleanExtra("isSingleChoice", false);
        isVideoLoaded = getIntent().getBooleanExtra("isVideoLoaded", false);
        // Defaults: up to 10 pictures, video length limits 0 to 300 passed to the adapter
        // unchanged.
        maxVideoTime = getIntent().getIntExtra("maxVideoTime", 5 * 60);
        minVideoTime = getIntent().getIntExtra("minVideoTime", 0);
        videoHide = getIntent().getBooleanExtra("videoHide", false);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    private void registerListener() {
        ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInitFolder) {
                    if (isOpenFolder) {
                        closeFolder();
                    } else {
                        openFolder();
                    }
                }
            }
        });
        // Returning true consumes every touch on the dimmed overlay, so nothing beneath it reacts
        // while the folder list is open.
        masking.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeFolder();
                return true;
            }
        });
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onKeyDown, so the toolbar button follows the same back logic as the
                // hardware key.
                exit();
            }
        });

        iv_pre_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the preview with the same visibility changes as the preview branch of
                // onKeyDown.
                vp_pic_preview.setVisibility(View.GONE);
                rl_pre_back.setVisibility(View.GONE);
                iv_pre_back.setVisibility(View.GONE);
                toolbar_back.setVisibility(View.VISIBLE);
                ll_title.setVisibility(View.VISIBLE);
                rl_pre_check.setVisibility(View.GONE);


            }
        });

        picsAdapter.setOnImageSelectListener(new SelectPicsAdapter.OnImageSelectListener() {
            @Override
            public void onImageSelect(ImageItem imageItem, boolean isCheck, int position,
                                      boolean useItemNofify) {
                // Unchecking matches items by path, so a different ImageItem instance for the same
                // file, such as one from the preview strip, still removes the right entry.
                if (!isCheck) {
                    for (ImageItem item : checkedPics) {
                        if (item.getPath().equals(imageItem.getPath())) {
                            // The break right after remove is needed: continuing the for-each over
                            // the list just modified would throw ConcurrentModificationException.
                            checkedPics.remove(item);
                            // The grid item is found by posMap, path to index, and cleared there,
                            // because imageItem may not be the object stored in mediaList.
                            mediaList.get(LocalMediaLoader.getInstance().posMap.get(imageItem.getPath())).setChecked(false);
                            break;
                        }
                    }
                    // Clearing the last picture hides the mask on videos again, unless video
                    // loading is on.
                    if (checkedPics.size() == 0 && !isVideoLoaded) {
                        setVideoMask(false);
                        picsAdapter.refreshVideoList(View.GONE);
                        isImageChecked = false;
                        isVideoMaskHide = false;
                    }
                } else {
                    // Example: with PIC_NUM 3 and three pictures checked, a fourth check only
                    // shows a toast and changes nothing.
                    if (checkedPics.size() == PIC_NUM) {
                        ArmsUtils.makeText(SelectPicsActivity.this, "已经选中" + PIC_NUM + "张图片了");
                        return;
                    }
                    checkedPics.add(imageItem);
                    imageItem.setChecked(true);
                    isImageChecked = true;
                }
                // Shows the mask on videos only once, on the first check after the mask was last
                // cleared.
                if (isImageChecked && !isVideoMaskHide) {
                    setVideoMask(true);
                    picsAdapter.refreshVideoList(View.VISIBLE);
                    isVideoMaskHide = true;
                }
                // Callers outside the grid pass true so that the grid cell is redrawn; the grid's
                // own taps may redraw themselves.
                if (useItemNofify) {
                    picsAdapter.notifyItemChanged(LocalMediaLoader.getInstance().posMap.get(imageItem.getPath()));
                }
                if (checkedPics.size() > 0) {
                    picsAdapter.addFooter(true);
                } else {
                    picsAdapter.removeFooter();
                }
                pic_preview.update(checkedPics);
            }

            @Override
            public void onItemClick(ImageItem imageItem, int position) {
                initViewPagerData(imageItem, position);
            }

            @Override
            public void commit(ImageItem picItem) {
                Intent picIntent=new Intent();
                picIntent.putExtra("pic",picItem);
                setResult(RESULT_OK,picIntent);
                finish();
            }
        });
        pic_preview.setOnSmallPreviewPicDelListener(new PicPreView.OnSmallPreviewPicDelListenter() {
            @Override
            public void onSmallPreviewPicDel(ImageItem pic) {
                // A deletion in the strip is handled as an uncheck through the adapter's listener,
                // so every list stays consistent.
                picsAdapter.mSelectListener.onImageSelect(pic, false, LocalMediaLoader.getInstance().posMap.get(pic.getPath()), true);
                if (rl_pre_check.getVisibility() == View.VISIBLE) {
                    // The preview icon is reset only when the page shown is the deleted picture.
                    if (imageList.get(currentIndex).getPath().endsWith(pic.getPath())) {
                        setCheckState(CHECK_STATE_NOCHECKED);
                    }
                }

            }
        });
        pic_preview.setOnCommitListener(new PicPreView.OnCommitListenter() {
            @Override
            public void commit(ArrayList<ImageItem> pics) {
                Intent picIntent=new Intent();
                picIntent.putExtra("pics",pics);
                setResult(RESULT_OK,picIntent);
                finish();
            }
        });
        vp_pic_preview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The check icon is updated on every scroll callback rather than in onPageSelected;
            // position is the page currently at the left edge.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentIndex = position;
                // getItemPos maps the preview item back to its mediaList entry by path, so flags
                // are read from the grid's copy.
                if (mediaList.get(getItemPos(imageList.get(position))).isLoaded()) {
                    setCheckState(CHECK_STATE_LOAD);
                } else {
                    if (mediaList.get(getItemPos(imageList.get(position))).isChecked()) {
                        setCheckState(CHECK_STATE_CHECKED);
                    } else {
                        setCheckState(CHECK_STATE_NOCHECKED);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rl_pre_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A file that no longer exists on disk cannot be toggled.
                if (!new File(imageList.get(currentIndex).getPath()).exists()) {
                    ArmsUtils.makeText(SelectPicsActivity.this, "图片已损坏，请选择其他图片");
                    return;
                }
                // Items flagged as loaded cannot be toggled from the preview.
                if (!imageList.get(currentIndex).isLoaded()) {
                    if (imageList.get(currentIndex).isChecked()) {
                        setCheckState(CHECK_STATE_NOCHECKED);
                        picsAdapter.mSelectListener.onImageSelect(imageList.get(currentIndex), false, getItemPos(imageList.get(currentIndex)),true);
                    } else {

                        // Checked here as well as in onImageSelect so that the icon is not
                        // switched to checked when the limit has already been reached.
                        if (checkedPics.size() == PIC_NUM) {
                            ArmsUtils.makeText(SelectPicsActivity.this, "对多只能选择" + PIC_NUM + "张图片");
                            return;
                        }

                        setCheckState(CHECK_STATE_CHECKED);
                        picsAdapter.mSelectListener.onImageSelect(imageList.get(currentIndex), true, getItemPos(imageList.get(currentIndex)),true);
                    }
                }
            }
        });
    }

    /**
     * The preview pages through the non-video items of the current folder, starting on the tapped
     * item, which getImagePos finds by path.
     */
    private void initViewPagerData(ImageItem item, int position) {
        adapter_preview = new AlbumPagerAdapter(this, getImageList(mediaList));
        vp_pic_preview.setAdapter(adapter_preview);
        vp_pic_preview.setVisibility(View.VISIBLE);
        rl_pre_back.setVisibility(View.VISIBLE);
        iv_pre_back.setVisibility(View.VISIBLE);
        toolbar_back.setVisibility(View.GONE);
        ll_title.setVisibility(View.GONE);
        rl_pre_check.setVisibility(View.VISIBLE);
        adapter_preview.notifyDataSetChanged();

        vp_pic_preview.setCurrentItem(getImagePos(item));
    }

    /**
     * Refills and returns the imageList field itself, so the pager adapter and the listeners index
     * the same list; each rebuild also changes the adapter's data.
     */
    private ArrayList<ImageItem> getImageList(List<ImageItem> mediaList) {
        imageList.clear();
        for (ImageItem item : mediaList) {
            if (!item.isVideo()) {
                imageList.add(item);
            }
        }
        return imageList;
    }

    /**
     * Linear search by path; returns 0 when there is no match, so the preview then opens on its
     * first page.
     */
    private int getImagePos(ImageItem item) {
        for (int i = 0; i < imageList.size(); i++) {
            if (item.getPath().equals(imageList.get(i).getPath())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The folder list is built once. Choosing a folder loads it into the grid and then slides the
     * list shut.
     */
    private void initFolderList() {
        if (folderList != null && !folderList.isEmpty()) {

            isInitFolder = true;
            rv_folder.setLayoutManager(new LinearLayoutManager(this));
            FolderAdapter folderAdapter = new FolderAdapter(this, folderList);
            folderAdapter.setOnFolderSelectListener(new FolderAdapter.OnFolderSelectListener() {
                @Override
                public void OnFolderSelect(ImageBucket pic) {
                    setFolder(pic);
                    closeFolder();
                }
            });

            rv_folder.setAdapter(folderAdapter);
        }
    }

    /**
     * Slides rv_folder down from one list height above its resting place over 300 ms. It becomes
     * visible when the animation starts, and the flag is set at once, not when the animation ends.
     */
    private void openFolder() {
        if (!isOpenFolder) {
            masking.setVisibility(View.VISIBLE);
            iv_arrow.setImageResource(R.mipmap.ic_arrow_drop_up_white_24dp);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(rv_folder, "translationY", -rv_folder.getHeight(), 0).setDuration(300);
            translationY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    rv_folder.setVisibility(View.VISIBLE);
                }
            });
            translationY.start();
            isOpenFolder = true;
        }
    }

    /**
     * Ignores null, calls before the adapter exists, and re-selecting the current folder (by
     * equals), so no refresh or scroll happens then.
     */
    private void setFolder(ImageBucket imageBucket) {
        if (imageBucket == null) {
            return;
        }
        if (picsAdapter == null) {
            return;
        }
        if (imageBucket.equals(mFolder)) {
            return;
        }
        mediaList.clear();
        mFolder = imageBucket;
        tv_title.setText(imageBucket.bucketName);
        rv_image.scrollToPosition(0);
        mediaList.addAll(imageBucket.imageList);
        picsAdapter.refresh(mediaList);
        // Videos in the new folder get the mask too when pictures are already selected.
        if (checkedPics.size() > 0) {
            setVideoMask(true);
        }
    }

    /**
     * Reverse of openFolder: the list slides up by its own height and is hidden only when the
     * animation ends.
     */
    private void closeFolder() {
        if (isOpenFolder) {
            masking.setVisibility(View.GONE);
            iv_arrow.setImageResource(R.mipmap.ic_arrow_drop_down_white_24dp);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(rv_folder, "translationY", 0, -rv_folder.getHeight()).setDuration(300);
            translationY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    rv_folder.setVisibility(View.GONE);
                }
            });
            translationY.start();
            isOpenFolder = false;
        }
    }

    /**
     * Looks up the item's index by path in the loader's posMap; an unknown path gives 0, the first
     * item.
     */
    private int getItemPos(ImageItem item) {
        if (LocalMediaLoader.getInstance().posMap.containsKey(item.getPath()))
            return LocalMediaLoader.getInstance().posMap.get(item.getPath());
        return 0;
    }

    /**
     * Sets only a flag on each video item; the grid shows it after picsAdapter.refresh or
     * refreshVideoList.
     */
    private void setVideoMask(boolean isShow) {
        synchronized (this) {
            for (ImageItem item : mediaList) {
                if (item.isVideo()) {
                    item.setMaskShow(isShow);
                }
            }
        }
    }

    /**
     * Any value other than the three constants leaves the icon unchanged.
     */
    private void setCheckState(int state) {
        switch (state) {
            case CHECK_STATE_NOCHECKED:
                iv_pre_check.setImageResource(R.mipmap.select_no_pre);
                break;
            case CHECK_STATE_CHECKED:
                iv_pre_check.setImageResource(R.mipmap.pic_select);
                break;
            case CHECK_STATE_LOAD:
                iv_pre_check.setImageResource(R.mipmap.pic_is_load);
                break;
        }
    }

    /**
     * Converts the screen width to dp, divides by the column count with integer truncation, then
     * converts back; for example, 411 dp over 4 columns gives 102 dp per cell.
     */
    private int getWidth_px(int width) {
        int width_dp = ArmsUtils.pix2dip(this, metrics.widthPixels) / width;
        return ArmsUtils.dip2px(this, width_dp);
    }
    /**
     * 图片预览的adapter
     */
    private class AlbumPagerAdapter extends PagerAdapter {
        public Context mContext;
        /**
         * 数据集合
         */
        public List<ImageItem> images;

        public AlbumPagerAdapter(Context mContext, List<ImageItem> images) {
            this.mContext = mContext;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images != null ? images.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so identity is enough to match a page
            // to its key.
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // imageList already excludes videos, so this branch is not reached for lists built by
            // getImageList.
            if (images.get(position).isVideo()) {
                return null;
            }
            View view = LayoutInflater.from(mContext).inflate(R.layout.forumalbum_viewpager_item, container, false);

            PhotoView iv = (PhotoView) view.findViewById(R.id.pv_img);
            container.addView(view);
            // Glide uses the model from the last load call, so the picture comes from the File,
            // with both caches allowed by DiskCacheStrategy.ALL.
            GlideArms.with(mContext).load(images.get(position).getPath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(new File(images.get(position).getPath()))
                    .into(iv);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Sends a synthetic back-key press so that closing the folder or the preview takes priority
     * over leaving.
     */
    private void exit() {
        SelectPicsActivity.this.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.KEYCODE_BACK, KeyEvent.ACTION_DOWN));
    }

    /**
     * Back handling has three steps in order: close an open folder list, else close the preview,
     * else reset the loader's check-state changes and finish. Each of the first two consumes the
     * press.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==KeyEvent.ACTION_DOWN){
            if (isOpenFolder) {
                closeFolder();
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (vp_pic_preview.getVisibility() == View.VISIBLE) {
                vp_pic_preview.setVisibility(View.GONE);
                rl_pre_back.setVisibility(View.GONE);
                iv_pre_back.setVisibility(View.GONE);
                toolbar_back.setVisibility(View.VISIBLE);
                ll_title.setVisibility(View.VISIBLE);
                rl_pre_check.setVisibility(View.GONE);
                return true;
            }

        }
        // Checks only the key code, so any back-key event that reaches this point resets the
        // loader's state and finishes, whatever its action.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LocalMediaLoader.getInstance().resetCheckedStateChange();
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

}
