/*
 * Drives a drag-sortable grid of up to nine images with a trailing "+" cell, and uploads each
 * image in the background while showing per-cell overlays. The flow runs as follows. chooseImage
 * leads to toTakePhoto, which launches the camera or album helpers. The host then calls
 * addPhotoPic, which appends the items, cancels any running task and starts UploadPicsTask. That
 * task uploads each item that is not yet loaded and stores the returned URL and EXIF coordinates
 * via setPicInfo. Its progress values are mapped by onProgressUpdate onto cell overlays by
 * position. The inherited isPicUploading flag blocks choosing and retrying while a task runs.
 */
package com.eldatia.teacher.mvp.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.app.imageloader.ImageConfigImpl;
import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.mvp.model.entry.UploadResponse;
import com.eldatia.teacher.mvp.ui.activity.PhotoAlbumActivity;
import com.eldatia.teacher.utils.ObsFileManager;
import com.eldatia.teacher.utils.CommonUtils;
import com.eldatia.teacher.utils.ImageUtils;
import com.eldatia.teacher.utils.IntentUtils;
import com.eldatia.teacher.utils.LocalMediaLoader;
import com.eldatia.teacher.widget.DragGridView;
import com.eldatia.teacher.widget.ListChoiceDialog;
import com.eldatia.teacher.widget.EldaTiaLayerView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * 描述：添加图片的九宫格
 */

public class UploadPicAdapter extends EldaTiaDragBaseAdapter<ImageItem> {
    /**
     * The grid whose visible children getLayerView reads overlays from; getView refreshes it from
     * its parent argument.
     */
    private DragGridView myDragGridView;
    private Context mContext;
    private Fragment mFragment;
    private ArrayList<ImageItem> mValues;
    private LayoutInflater mInflater;
    private ImageView iv_add_img;
    /**
     * Temp file path created when "take photo" is picked; the host reads it through getOutPutPath
     * once the camera returns.
     */
    private String outPutPath;
    /**
     * The most recently started task, kept so cancelUploadPics can stop it before a new batch
     * begins.
     */
    private UploadPicsTask uploadPicsTask;
    private ImageLoader mImageLoader;
    private File tempFile = null;
    /**
     * Outcome of each attempted upload in the current batch: true on success, false on failure. It
     * is cleared at the start of every doInBackground, and items that were already loaded add no
     * entry.
     */
    private List<Boolean> list = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of the adapter; it holds the batch of the running
     * task so onProgressUpdate can read its size.
     */
    private static List<ImageItem> curUploadImgs = new ArrayList<>();

    /**
     * The fragment is passed on to the camera and album helpers in toTakePhoto.
     */
    public UploadPicAdapter(Context context, Fragment fragment, ArrayList<ImageItem> values, ImageView iv_add_img, DragGridView myDragGridView) {
        super(context, values, 3);
        mContext = context;
        mFragment = fragment;
        mValues = values;
        mInflater = LayoutInflater.from(context);
        this.iv_add_img = iv_add_img;
        isZfDrag = true;
        this.myDragGridView = myDragGridView;
        init();
    }

    /**
     * Without a fragment, mFragment stays null and null is what the camera and album helpers
     * receive.
     */
    public UploadPicAdapter(Context context, ArrayList<ImageItem> values, ImageView iv_add_img, DragGridView myDragGridView) {
        super(context, values, 3);
        mContext = context;
        mValues = values;
        mInflater = LayoutInflater.from(context);
        this.iv_add_img = iv_add_img;
        this.iv_add_img.setOnClickListener(view -> chooseImage());
        isZfDrag = true;
        this.myDragGridView = myDragGridView;
        init();
    }

    /**
     * If the adapter starts with items, they are uploaded at once with reTryPosition -1. Because
     * the batch is the whole list, uploadPosition = size - size = 0, so progress starts at the
     * first cell.
     */
    private void init() {
        mImageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
        iv_add_img.setOnClickListener(view -> chooseImage());
        setView();
        if (!mValues.isEmpty())
        {
            uploadPicsTask = new UploadPicsTask(false, -1);
            uploadPicsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mValues);
        }
    }

    /**
     * The separate add button is visible only while the grid is empty; once there is an image, the
     * trailing grid cell takes over adding.
     */
    private void setView() {
        if (mValues.isEmpty()) {
            iv_add_img.setVisibility(View.VISIBLE);
        } else {
            iv_add_img.setVisibility(View.GONE);
        }
    }

    /**
     * Overridden so that every refresh also syncs the add button's visibility.
     */
    @Override
    public void notifyDataSetChanged() {
        setView();
        super.notifyDataSetChanged();
    }

    /**
     * Replaces the list reference that later reads use, then refreshes the same way as the
     * no-argument form.
     */
    public void notifyDataSetChanged(ArrayList<ImageItem> values) {
        this.mValues = values;
        setView();
        super.notifyDataSetChanged();
    }

    //返回图片集合
    public ArrayList<ImageItem> getPics() {
        return mValues;
    }
    public File getFile() {
        return tempFile;
    }
    @Override
    public ImageItem getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * 更新拖拽过程就的方法，这里重写是为了修改最后一张图片（添加图片“+”）显示的状态
     */
    @Override
    public void updateDragState() {
        super.updateDragState();
        // With fewer than nine images the last cell is the "+" cell and must stay in place; with
        // nine there is no "+" cell, so every cell can move.
        lastImmovable = mValues != null && mValues.size() < 9;
    }

    /*
     *由于有最后一张“+”，故真实Count应该+1.（注：以支持拖动）
     * */
    @Override
    public int getCount() {
        // For example, 4 images give 5 cells (the last is "+"), while 9 images give exactly 9
        // cells.
        if (mValues.size() < 9) //不足9张时多出新增图片cell
            return mValues.size() + 1;
        else //已满9张时不显示新增图片cell
            return mValues.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        myDragGridView = (DragGridView) parent;
        // Each inflated view gets its position as its id, so the view built for position 0 has id
        // 0 and is always re-inflated rather than reused.
        if (convertView == null || convertView.getId() == 0) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_upload_pic, null);
            holder.rl_item_root = (RelativeLayout) convertView.findViewById(R.id.rl_item_root);
            holder.iv_rent_delete_photo = (ImageView) convertView.findViewById(R.id.iv_rent_delete_photo);
            holder.iv_rent_house_photo = (ImageView) convertView.findViewById(R.id.iv_rent_house_photo);
            holder.iv_rent_layer_view = (EldaTiaLayerView) convertView.findViewById(R.id.iv_rent_layer_view);
            convertView.setId(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With an empty list the only cell is the "+" cell; it is hidden because the standalone
        // add button is shown in its place.
        if (!mValues.isEmpty()) {
            setItemData(holder, position);
        } else {
            if (position == 0) {
                convertView.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * For the "+" cell (position equal to size) a blank ImageItem stands in, so no delete button
     * is shown and the overlay takes the blank item's type.
     */
    protected void setItemData(ViewHolder holder, final int position) {
        ImageItem item = new ImageItem();
        if (mValues != null && position < mValues.size()) {
            item = mValues.get(position);
            holder.iv_rent_delete_photo.setVisibility(View.VISIBLE);
            holder.iv_rent_delete_photo.setOnClickListener(view -> deleteImage(position));
        } else {
            holder.iv_rent_delete_photo.setVisibility(View.GONE);
        }

        // Overlay type values follow the upload state set elsewhere here: 1 when an image is
        // added, 0 after a successful upload, 3 after a failed one.
        holder.iv_rent_layer_view.setLayerViewType(item.getLayerViewType());
        // Retry re-uploads just this item with reTryPosition set to its position, so progress
        // updates land on this cell rather than the tail of the list.
        holder.iv_rent_layer_view.setOnRefreshClickListener(() -> {
                    if (isPicUploading) {
                        ArmsUtils.makeText(mContext, "正在上传图片，请稍后操作");
                        return;
                    }
                    List<ImageItem> imageItems = new ArrayList<>();
                    imageItems.add(getItem(position));
                    uploadPicsTask = new UploadPicsTask(false, position);
                    uploadPicsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, imageItems);

                }
        );
        if (mValues != null && position < mValues.size()) {
            holder.iv_rent_house_photo.setClickable(false);
            holder.iv_rent_delete_photo.setFocusable(false);
            // The tag holds the last loaded source; local paths and remote URLs reload whenever
            // the source differs.
            String url = (String) holder.iv_rent_house_photo.getTag(R.id.upload_pic_tag);
            // A local path takes precedence over the uploaded URL. URLs are compared trimmed and
            // case-insensitively against the tag, while paths must match exactly.
            if (!TextUtils.isEmpty(item.getPath())) {
                if (null == url || !item.getPath().equals(url)) {
                    mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                            .url(item.getPath())
                            .imageView(holder.iv_rent_house_photo)
                            .isCrossFade(true)
                            .build());
                    holder.iv_rent_house_photo.setTag(R.id.upload_pic_tag, item.getPath());
                }

            } else if (!TextUtils.isEmpty(item.getUrl())) {
                if (null == url || !item.getUrl().trim().equalsIgnoreCase(url)) {
                    mImageLoader.loadImage(mContext, ImageConfigImpl.builder()
                            .url(item.getUrl())
                            .imageView(holder.iv_rent_house_photo)
                            .isCrossFade(true)
                            .build());
                    holder.iv_rent_house_photo.setTag(R.id.upload_pic_tag, item.getUrl());
                }
            }
        }

        // Turns the trailing cell into the add button. Clearing the tag makes the click handler
        // below choose an image, and it forces a real image to reload if the view is later rebound
        // to one.
        if (mValues.size() < 9 && position == mValues.size() && !mValues.isEmpty()) { //最后一张添加图片
            holder.iv_rent_layer_view.setVisibility(View.GONE);
            holder.iv_rent_house_photo.setImageResource(R.mipmap.ic_add_pic_new);
            holder.iv_rent_house_photo.setTag(R.id.upload_pic_tag, null);
        }
        //已有图片时打开大图浏览，否则选择图片
        holder.iv_rent_house_photo.setOnClickListener(view -> {
            // A non-null tag means an image was loaded into this cell.
            if (view.getTag(R.id.upload_pic_tag) != null) {
                if (isHavePic()) {
                    Intent intent = new Intent(mContext, PhotoAlbumActivity.class);
                    ArrayList<String> urlList = new ArrayList<>();
                    for (ImageItem imageItem : getPics()) {
                        // The viewer gets the local path, else the uploaded URL, as the cell shows.
                        urlList.add(TextUtils.isEmpty(imageItem.getPath()) ? imageItem.getUrl() : imageItem.getPath());
                    }
                    intent.putStringArrayListExtra("urlList",urlList);
                    // urlList follows mValues order, so passing the cell position opens the viewer
                    // on the tapped image.
                    intent.putExtra("position", position);
                    ArmsUtils.startActivity(intent);
                }
            } else {
                chooseImage();
            }

        });
        holder.rl_item_root.setVisibility(View.VISIBLE);
    }

    /**
     * 删除图片
     */
    private void deleteImage(final int position) {
        // 先检查网络
        if (!DeviceUtils.hasInternet(mContext)) {
            // Deletion requires network access and a confirmation.
            ArmsUtils.makeText(mContext, "网络连接失败，请稍后重试");
            return;
        }

        AlertDialog.Builder alterDialog = new AlertDialog.Builder(mContext);
        alterDialog.setTitle("友情提示")
                .setMessage("确认删除？")
                .setPositiveButton("确定", (dialog, which) -> {
                    // 根据删除的位置将图片从图片列表中删除
                    if (mValues.size() > position) {
                        ImageItem imageItem = mValues.get(position);
                        LocalMediaLoader.getInstance().setUploadFaild(imageItem);
                        dialog.dismiss();
                        remove(imageItem);
                        setView();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).create();
        alterDialog.setCancelable(true);
        alterDialog.show();
    }


    /**
     * Refused while an upload runs or the device is offline; otherwise it opens the
     * camera-or-album choice.
     */
    private void chooseImage() {
        if (isPicUploading) {
            ArmsUtils.makeText(mContext, "正在上传图片，请稍后操作");
            return;
        }
        // 先检查网络
        if (!DeviceUtils.hasInternet(mContext)) {
            ArmsUtils.makeText(mContext, "网络连接失败，请稍后重试");
            return;
        }
        toTakePhoto();
    }

    protected void toTakePhoto() {
        String[] things = new String[]{"拍照", "从相册选择"};
        // 选择拍照还是从相册选择
        ListChoiceDialog.Builder listChoiceDialog = new ListChoiceDialog.Builder(mContext);
        listChoiceDialog.setItems(things, (dialog, which) -> {
            dialog.dismiss();
            Context context = mContext;
            // Both branches cast mContext, so this requires the adapter to be built with an
            // activity context.
            FragmentActivity activity = (FragmentActivity) context;
            switch (which) {
                case 0:// 拍照
                    outPutPath = ImageUtils.getTempPath();
                    IntentUtils.createCameraIntent(activity, mFragment, outPutPath);
                    break;
                case 1:// 从相册选择
                    // Requests only the remaining capacity, for example 9 - 6 = 3 more pictures
                    // when six are present.
                    IntentUtils.openSelectPics((Activity) context, mFragment, 9 - mValues.size());
                    break;

                default:
                    break;
            }
        });
        listChoiceDialog.create().show();
    }

    public String getOutPutPath() {
        return outPutPath;
    }


    protected class ViewHolder {
        public RelativeLayout rl_item_root;
        public ImageView iv_rent_delete_photo, iv_rent_house_photo;
        public EldaTiaLayerView iv_rent_layer_view;
    }


    /**
     * 取消图片上传Task
     */
    public void cancelUploadPics() {
        // cancel(true) interrupts the background thread. The flag is cleared here because
        // AsyncTask skips onPostExecute for a cancelled task.
        if (uploadPicsTask != null && !uploadPicsTask.isCancelled()) {
            uploadPicsTask.cancel(true);
            isPicUploading = false;
        }
    }

    @Override
    public void hideCoverView() {
        super.hideCoverView();
    }

    /**
     * isCaptured selects which LocalMediaLoader reset runs at the end. reTryPosition is -1 for a
     * new batch appended to the list, or the cell index for a retry. uploadPosition is the cell
     * awaiting its result, and startPosition is the batch's first cell.
     */
    private class UploadPicsTask extends AsyncTask<List<ImageItem>, Integer, Void> implements DialogInterface.OnDismissListener {
        private boolean isCaptured;
        private int reTryPosition, uploadPosition, startPosition;

        public UploadPicsTask(boolean isCaptured, int reTryPosition) {
            this.isCaptured = isCaptured;
            this.reTryPosition = reTryPosition;
        }

        @Override
        protected void onPreExecute() { // 准备
            super.onPreExecute();
            // Runs on the UI thread, so the flag is set before any background work starts.
            isPicUploading = true;
        }

        @Override
        protected Void doInBackground(List<ImageItem>... lists) {
            curUploadImgs = lists[0];
            // A new batch sits at the tail of the list; for example, 5 items after adding 2 gives
            // uploadPosition 3.
            uploadPosition = mValues.size() - curUploadImgs.size();
            if (reTryPosition != -1)
                uploadPosition = reTryPosition;
            startPosition = uploadPosition;
            list.clear();
            try {
                Thread.sleep(120);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A value of -1 tells onProgressUpdate to start the first cell's animation without
            // marking any result.
            publishProgress(-1, curUploadImgs.size());
            ImageItem imageItem;
            UploadResponse response;

            for (int i = 0; i < curUploadImgs.size(); i++) {
                // The reported value encodes the outcome: the next cell index (startPosition + i +
                // 1) means success and the current index means failure. For example, with start 3
                // and i 0, success reports 4 and failure reports 3.
                int isSucccess = startPosition + i + 1;
                imageItem = curUploadImgs.get(i);
                // Items already loaded are not uploaded again and are reported as successful.
                if (!imageItem.isLoaded()) {
                    // A status of "200" counts as success, and the response message is stored as
                    // the image URL.
                    response = new ObsFileManager(mContext).uploadImage(
                            imageItem.getPath(), "oms", "oms/answer/img/");
                    if ("200".equals(response.getStatus())) {
                        setPicInfo(imageItem, response.getMsg());
                        publishProgress(isSucccess, curUploadImgs.size());
                        list.add(true);
                    } else {
                        try {
                            publishProgress(isSucccess - 1, curUploadImgs.size());
                            // The item stays unloaded so a later retry uploads it again.
                            imageItem.setLoaded(false);
                            list.add(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    publishProgress(isSucccess, curUploadImgs.size());
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // For a failed upload, the cell shows the refresh overlay (type 3) and the cursor
            // advances. Bumping values[0] lets the block below animate the next cell as it would
            // after a success; for example, uploadPosition 3 with value 3 marks cell 3 as failed,
            // then moves on to 4.
            if (uploadPosition == values[0]) {// 上传失败
                EldaTiaLayerView failView = getLayerView(uploadPosition);
                failView.showRefreshView(3);
                mValues.get(uploadPosition).setLayerViewType(3);
                ArmsUtils.makeText(mContext, "该图片上传失败");
                uploadPosition++;
                values[0] = values[0] + 1;
            } else if (uploadPosition == values[0] - 1) {// 上传成功
                EldaTiaLayerView layerView = getLayerView(uploadPosition);
                layerView.hide();
                mValues.get(uploadPosition).setLayerViewType(0);
                uploadPosition++;
            }

            // Keeps animating while the index is below the batch end. With start 3 and two items,
            // the end is 5: value 4 animates cell 4, and value 5 stops. A value of -1 is replaced
            // by the first cell.
            if (values[0] < curUploadImgs.size() + startPosition) {// 未上传完成，开启动画
                if (values[0] == -1)
                    values[0] = uploadPosition;
                EldaTiaLayerView layerView = getLayerView(values[0]);
                layerView.startAnimation();
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (isCancelled()) return;
            if (!isCaptured)
                LocalMediaLoader.getInstance().setCheckedStateChange();
            else {
                LocalMediaLoader.getInstance().resetCheckedStateChange();
            }
            isPicUploading = false;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            cancel(true);
        }

    }


    /**
     * Items get overlay type 1 before they are appended. Any earlier task is then cancelled, and
     * the new batch starts with reTryPosition -1, so its progress maps onto the tail cells it now
     * occupies.
     */
    public void addPhotoPic(ArrayList<ImageItem> selectImgList, boolean isCaptured) {
        for (ImageItem imageItem :selectImgList){
            imageItem.setLayerViewType(1);
        }
        add(selectImgList);
        setView();
        cancelUploadPics();
        uploadPicsTask = new UploadPicsTask(isCaptured, -1);
        uploadPicsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, selectImgList);
    }

    /**
     * Reads an EXIF "num/den,num/den,num/den" value as degrees, minutes and seconds. For example,
     * "30/1,15/1,3600/100" with ref "N" gives 30 + 15/60 + 36/3600 = 30.26, and ref "S" or "W"
     * makes the result negative.
     */
    private static String convertRationalLatLonToString(String rationalString, String ref) {
        String[] parts = rationalString.split(",");
        String[] pair;

        pair = parts[0].split("/");
        double degrees = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());

        pair = parts[1].split("/");
        double minutes = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());

        pair = parts[2].split("/");
        double seconds = Double.parseDouble(pair[0].trim()) / Double.parseDouble(pair[1].trim());

        double result = degrees + (minutes / 60F) + (seconds / 3600F);
        if ((ref.equals("S") || ref.equals("W"))) {
            return String.valueOf((float) -result);
        }
        return String.valueOf((float) result);
    }

    /**
     * Called from the background task after a successful upload; it stores the URL, marks the item
     * loaded, and derives the time and coordinates from the item and its local file.
     */
    private void setPicInfo(ImageItem imgItem, String imgGetUrls) {
        if (null != imgItem && !TextUtils.isEmpty(imgGetUrls)) {
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            imgItem.setUrl(imgGetUrls);
            imgItem.setLoaded(true);
            if (imgItem.getDateAdded()!=null){
                Timber.e(imgItem.getDateAdded()+"==========项目中相册添加图片的dateAdded时间");
                //转换格式
                String res = sdf.format(new Date(imgItem.getDateAdded() * 1000L));
                if (TextUtils.isEmpty(res)){
                    res="";
                }
                imgItem.setUpTime(res);
                Timber.e(res+"==========项目中相册添加图片的转换格式的dateAdded时间");
            }

            try {
                String path = imgItem.getPath();
                ExifInterface exif = new ExifInterface(path);
                String latitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                String longitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                String latitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
                String longitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);

                String lat = "";
                String lon = "";
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(latitudeRef)) {
                    lat = convertRationalLatLonToString(latitude, latitudeRef);

                }
                // Only positive values are kept. A southern latitude such as "-30.26" (or a
                // western longitude) becomes an empty string, just like a value that cannot be
                // parsed.
                if (CommonUtils.canParseDouble(lat) && Double.parseDouble(lat) > 0) {

                } else {
                    lat = "";
                }
                if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(longitudeRef)) {
                    lon = convertRationalLatLonToString(longitude, longitudeRef);
                }
                if (CommonUtils.canParseDouble(lon) && Double.parseDouble(lon) > 0) {

                } else {
                    lon = "";
                }
                // X holds the longitude and Y holds the latitude.
                imgItem.setX(lon);
                imgItem.setY(lat);
                Timber.e(latitude + "=====ExifInterface图片的纬度");
                Timber.e(longitude + "=====ExifInterface图片的经度");
                Timber.e(latitudeRef + "=====ExifInterface图片的纬度参考");
                Timber.e(longitudeRef + "=====ExifInterface图片的经度参考");

                Timber.e(lat + "=====ExifInterface图片的纬度转换");
                Timber.e(lon + "=====ExifInterface图片的经度转换");
            } catch (IOException e) {
                // If the file cannot be read for EXIF data, both coordinates are left empty.
                e.printStackTrace();
                imgItem.setX("");
                imgItem.setY("");
            }
        }
    }

    private EldaTiaLayerView getLayerView(int position) {
        // Maps an adapter position to an on-screen child by subtracting the first visible
        // position; for example, position 4 with first visible 2 gives child 2. The cell must be
        // on screen, because getChildAt returns null otherwise.
        return (EldaTiaLayerView) myDragGridView.getChildAt(position - myDragGridView.getFirstVisiblePosition()).findViewById(R.id.iv_rent_layer_view);
    }

    public boolean isHavePic() { //是否有图片
        return mValues != null && mValues.size() > 0;
    }
    /**
     * 获取Item宽
     *
     * @return
     */
    private int getItemWidth() {
        //dm获取屏幕尺寸
        int screenW = ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth();
        //dip单位尺寸转换
        int pxScreenW = ArmsUtils.pix2dip(mContext, screenW)
                - ((15 + 15) + (15 + 15)
        );
        //获取每个Item宽度
        int itemWidth = pxScreenW / 4;
        // The width from pix2dip minus 60 is split into four; for example, 360 gives (360 - 60) /
        // 4 = 75.
        return itemWidth;
    }

}
