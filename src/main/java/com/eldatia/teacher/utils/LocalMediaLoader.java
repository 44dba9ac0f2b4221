/*
 * Keeps one shared in-memory catalogue of device photos and videos read from the media store,
 * groups them into folders, and tracks which items are checked or already uploaded.
 * loadImageForSDCard asks for storage permission, then either hands back the cached folderList or
 * clears the lists and runs MediaTask, whose onPostExecute restores flags with initNewData,
 * reverses the order and groups items with splitFolder. loadMediaForSDCard does the same grouping
 * for videos alone through a CursorLoader. isDataLoaded and latestPicPath decide when the cache is
 * reused, and the state methods move items between checked, loaded and cleared. All state lives on
 * the singleton from getInstance, so every caller shares it.
 */
package com.eldatia.teacher.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.eldatia.teacher.mvp.model.entry.ImageBucket;
import com.eldatia.teacher.mvp.model.entry.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import timber.log.Timber;


public class LocalMediaLoader{

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    private static LocalMediaLoader mInstance;

    private static final Uri QUERY_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;//视频URI
    private static final String ORDER_BY = MediaStore.Video.Media.DATE_ADDED + " DESC"; //排列方式
    private static final String NOT_GIF = "!='image/gif'"; //不加载gif图
    /**
     * loadMediaForSDCard reads columns by position in this array, so index 0 must stay the path
     * and index 4 the duration.
     */
    private static final String[] PROJECTION = {
            MediaStore.Video.Media.DATA, //视频路径
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media._ID, //视频id
            MediaStore.Video.Media.DURATION //视频时长
    };

    private static final String DURATION = "duration";
    /**
     * Read only by getDurationCondition, where 0 means no extra bound.
     */
    private long videoMaxS = 0;
    private long videoMinS = 0;
    /**
     * Flat list filled by MediaTask; splitFolder puts this same list object in the first bucket,
     * so flag changes here also show in the folders.
     */
    private ArrayList<ImageItem> imageList = new ArrayList<>();//系统照片list


    /**
     * Compared against the incoming path in setRefreshState to decide whether the cache is stale.
     */
    public String latestPicPath;//最新图片地址
    /**
     * Filled by callers; this class only clears it or matches its paths in initNewData.
     */
    public ArrayList<ImageItem> checkedList = new ArrayList<>();//传递过来的 选中list
    /**
     * setCheckedStateChange appends to it and setUploadFaild removes by path; initNewData uses it
     * to restore loaded flags.
     */
    public ArrayList<ImageItem> loadedList = new ArrayList<>();//已上传的图片
    /**
     * Cached grouping returned to every callback; splitFolder appends to it, so it must be cleared
     * before a reload.
     */
    public ArrayList<ImageBucket> folderList = new ArrayList<>();
    /**
     * True once a load has delivered; with a non-empty folderList it lets loadImageForSDCard skip
     * the query.
     */
    public boolean isDataLoaded = false;
    public HashMap<String, Integer> posMap = new HashMap<>();

    /**
     * Last started task, kept so a running one can be cancelled when a new load begins.
     */
    private MediaTask mediaTask;

    private LocalMediaLoader() {
    }

    /**
     * @return 方法说明：单例
     */
    public static LocalMediaLoader getInstance() {
        // Created lazily on first call; later calls return the same object with its cached lists.
        if (mInstance == null) {
            mInstance = new LocalMediaLoader();
        }
        return mInstance;
    }


    /**
     * Marks the cache stale only when a path was recorded before and differs, e.g. latestPicPath
     * "a.jpg" and path "b.jpg" sets isDataLoaded false so the next load queries again; with
     * latestPicPath empty, as after clear, the path is only recorded.
     */
    public void setRefreshState(String path){
        //每次进入界面刷新最新图片
        if(!TextUtils.isEmpty(latestPicPath) && !latestPicPath.equals(path)){
            isDataLoaded = false;
        }
        //更新最新图片路径
        latestPicPath = path;
    }


    /**
     * 将已选项改为已上传状态
     */
    public void setCheckedStateChange(){
        // Each checked item becomes unchecked and loaded and is appended to loadedList, while
        // videos not loaded get their mask hidden; nothing changes, not even checkedList, when
        // imageList is empty.
        if(imageList != null && imageList.size()>0){
            for (ImageItem item : imageList) {
                if(item.isChecked()){
                    item.setChecked(false);
                    item.setLoaded(true);
                    loadedList.add(item);
                }
                if(item.isVideo() && !item.isLoaded()){
                    item.setMaskShow(false);
                }
            }
            checkedList.clear();
        }
    }

    /**
     * 重置选中状态
     */
    public void resetCheckedStateChange() {
        // Runs only when something is checked; loaded flags are left as they are.
        if (imageList != null && imageList.size() > 0 && checkedList.size() > 0) {
            for (ImageItem item : imageList) {
                if (item.isChecked()) {
                    item.setChecked(false);
                }
            }
            checkedList.clear();
        }
    }

    /**
     * 上传失败 改变状态
     * @param item
     */
    public void setUploadFaild(ImageItem item){
        // When imageList is empty nothing is changed, including loadedList. Items are matched by
        // path, and the loop breaks right after remove so the for-each iterator is not advanced
        // over the modified list.
        if(imageList != null && imageList.size()>0){
            for (ImageItem imageItem : loadedList) {
                if(imageItem.getPath().equals(item.getPath())){
                   loadedList.remove(imageItem);
                   break;
                }
            }
            // Resets the first item with the same path so it can be picked again.
            for (ImageItem imageItem : imageList) {
                if(imageItem.getPath().equals(item.getPath())){
                    imageItem.setChecked(false);
                    imageItem.setLoaded(false);
                    break;
                }
            }
        }
    }



    /**
     * 清楚缓存
     */
    public void clear(){
        // Empties every shared list and resets the flags, so the next loadImageForSDCard queries
        // again and includes videos.
        checkedList.clear();
        folderList.clear();
        imageList.clear();
        loadedList.clear();
        posMap.clear();
        isDataLoaded = false;
        latestPicPath = "";
        videoHide = false;
    }



    /* 本地视频 */
    public void loadMediaForSDCard(final FragmentActivity activity, final DataCallback callback) {

        // Loader id 2 in this activity's LoaderManager; initLoader reuses an existing loader with
        // that id instead of creating a new one.
        activity.getSupportLoaderManager().initLoader(2, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                // No selection arguments, so every video row is returned, newest first by
                // ORDER_BY.
                CursorLoader cursorLoader = new CursorLoader(activity, QUERY_URI, PROJECTION, null, null, ORDER_BY);
                return cursorLoader;
            }

            @Override
            public void onLoadFinished(Loader<Cursor> loader, final Cursor data) {
                // A non-empty cached folderList is returned without reading the cursor, whatever
                // isDataLoaded says.
                if (folderList != null && folderList.size() > 0) {
                    callback.onSuccess(folderList);
                } else {
                    // The cursor is read on the main thread, and callback.onSuccess is called on
                    // that thread too, while the loader still keeps the cursor open.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<ImageItem> videoList = new ArrayList<ImageItem>();
                            // A null cursor gives no callback and leaves isDataLoaded unchanged.
                            if (data != null) {
                                if(data.getCount() > 0){
                                    data.moveToFirst();
                                    // An exception stops reading, but items read so far are still
                                    // delivered below.
                                    try {
                                        do {
                                            String path = data.getString(data.getColumnIndexOrThrow(PROJECTION[0]));
                                            long duration = data.getLong(data.getColumnIndexOrThrow(PROJECTION[4]));

                                            ImageItem imageItem = new ImageItem();
                                            imageItem.setPath(path);
                                            imageItem.setDuration(duration);
                                            imageItem.setVideo(true);
                                            videoList.add(imageItem);
                                        } while (data.moveToNext());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // splitFolder appends the buckets to folderList and returns
                                    // that field; an empty videoList gives a single first bucket
                                    // with no items.
                                    callback.onSuccess(splitFolder(videoList));
                                }else{
                                    //未加载到视频时
                                    callback.onSuccess(splitFolder(videoList));
                                }
                                isDataLoaded = true;
                            }
                        }
                    });

                }

            }

            @Override
            public void onLoaderReset(Loader<Cursor> arg0) {
            }
        });
    }

    /**
     * 得到视频时长
     * @param path 视频地址
     * @return 时间
     */
    private int getDuration(String path) {
        // Prepares a MediaPlayer on the file to read its length in milliseconds; any failure
        // yields 0, and release in finally frees the player on both paths.
        MediaPlayer player = new MediaPlayer();
        int duration = 0;
        try {
            player.setDataSource(path); // 指定视频文件的路径
            player.prepare(); // 让MediaPlayer进入到准备状态
            duration = player.getDuration();
        } catch (Exception e) {
            duration = 0;
            e.printStackTrace();
        }finally {
            player.release();
        }

        return duration;
    }

    /**
     * 本地SD卡 读取图片地址
     * @param context
     * @param callback
     */
    public void loadImageForSDCard(final Context context, final DataCallback callback) {

        // The context must be a FragmentActivity because it is cast for RxPermissions; loading
        // starts only in the success callback, and the failure callbacks only show a toast.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        // Cache is reused only when it has buckets and is marked loaded; otherwise
                        // both lists are cleared first because onPostExecute and splitFolder
                        // append to them.
                        if (folderList.size() > 0 && isDataLoaded) {
                            callback.onSuccess(folderList);
                        } else {
                            folderList.clear();
                            imageList.clear();
                            // A running task is cancelled, and a new task is started on this call.
                            if (mediaTask != null && mediaTask.getStatus() == AsyncTask.Status.RUNNING) {
                                mediaTask.cancel(true);
                            }
                            mediaTask = new MediaTask(context, callback);
                            mediaTask.execute();
                        }
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        ArmsUtils.makeText(context,"Request permissions failure");
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        ArmsUtils.makeText(context,"Need to go to the settings");
                    }
                }, new RxPermissions((FragmentActivity) context),
                RxErrorHandler.builder().with(context).responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        // Permission request errors are only logged.
                        Timber.i("handleResponseError = "+t);
                    }
                }).build());
    }

    /**
     * When true, MediaTask skips the video query; clear sets it back to false.
     */
    private boolean videoHide;

    /**
     * 新数据初始化选中状态
     */
    private void initNewData(){
        // Restores the checked and uploaded flags by matching paths. It runs on imageList after
        // the new items are added in onPostExecute.
        for (ImageItem item : imageList) {
            // Each item is compared with every checked and every loaded path; flags are only set
            // to true here, never cleared.
            if(checkedList.size()>0){
                for (ImageItem checkItem : checkedList) {
                    if(checkItem.getPath().equals(item.getPath())){
                        item.setChecked(true);
                    }
                }
            }
            if(loadedList.size()>0){
                for (ImageItem loadItem : loadedList) {
                    if(loadItem.getPath().equals(item.getPath())){
                        item.setLoaded(true);
                    }
                }
            }
        }
    }


    /**
     * Queries images and then videos off the main thread and returns a fresh list; onPostExecute
     * merges it into the shared state on the main thread.
     */
    public class MediaTask extends AsyncTask<Void, Void, ArrayList<ImageItem>> {
        private Context mContext;
        private DataCallback mCallback;

        public MediaTask(Context context, DataCallback callback) {
            mContext = context;
            mCallback = callback;
        }

        @Override
        protected ArrayList<ImageItem> doInBackground(Void... params) {
            ArrayList<ImageItem> imageItemList = new ArrayList<>();
            ContentResolver mContentResolver = mContext.getContentResolver();

            String[] IMAGE_PROJECTION = {
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME
            };

            // Sorted by DATE_ADDED ascending, oldest first; onPostExecute reverses the merged
            // list.
            Cursor mCursor = mContentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, MediaStore.Images.ImageColumns.DATE_ADDED);
            Timber.i("EXTERNAL_CONTENT_URI = "+MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (mCursor != null) {
                int mImageID = mCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
                int mImagePath = mCursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                while (mCursor.moveToNext()) {
                    String path = mCursor.getString(mImagePath); // 路径
                    String id = mCursor.getString(mImageID); // id
                    // Rows with no path or with the ".downloading" path are skipped before the
                    // existence check.
                    if (TextUtils.isEmpty(path) || ".downloading".equals(path)){
                        continue;
                    }
                    ImageItem item = new ImageItem();
                    item.setPath(path);
                    item.setImageId(id);
                    // 过滤掉不存在的图片
                    if (new File(item.getPath()).exists()) {
                        imageItemList.add(item);
                    }
                }
                mCursor.close();
            }
            // Videos are queried only when videoHide is false.
            if(!videoHide){
                String[] VIDEO_PROJECTION = {
                        MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.SIZE
                };
                Cursor videoCursor = mContentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, null, null, MediaStore.Video.Media.DATE_ADDED);

                if(videoCursor != null){
                    int mVideoID = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                    int mVideoPath = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    int mVideoDuration = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                    int mVideoSize = videoCursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
                    while (videoCursor.moveToNext()){
                        String id = videoCursor.getString(mVideoID);
                        String path = videoCursor.getString(mVideoPath);
                        Long duration = videoCursor.getLong(mVideoDuration);
                        Long size = videoCursor.getLong(mVideoSize);

                        ImageItem item = new ImageItem();
                        item.setImageId(id);
                        item.setPath(path);
                        item.setVideo(true);
                        item.setDuration(duration);
                        // A zero duration with a non-empty file is read from the file with
                        // getDuration; a zero-size file keeps 0 and is dropped by the next check.
                        if(item.getDuration()==0 && size > 0){
                            //媒体库未记录时长时 从文件读取
                            item.setDuration(Long.parseLong(getDuration(path)+""));
                        }
                        // The bound is strict, so a 1000 ms video is excluded and a 1001 ms one
                        // kept.
                        if(item.getDuration()>1000){
                            //时长大于1秒才有效
                            imageItemList.add(item);
                        }
                    }
                    videoCursor.close();
                }
            }
            return imageItemList;
        }

        @Override
        protected void onPostExecute(ArrayList<ImageItem> allImageList) {
            super.onPostExecute(allImageList);
            // imageList was cleared in loadImageForSDCard before this task started, so it holds
            // only this run's items after the add.
            imageList.addAll(allImageList);
            //新的数据源需要初始化已选状态
            if(!isDataLoaded && (checkedList.size()>0 || loadedList.size()>0)){
                initNewData();
            }
            // Images come first and videos second, each oldest first, so images A then B and video
            // V become V, B, A.
            Collections.reverse(imageList); //反转顺序，否则顺序不对
            isDataLoaded = true;
            // Passing imageList itself makes the first bucket share that list with this class.
            mCallback.onSuccess(splitFolder(imageList));
        }
    }



    /**
     * 按图片数量从多到少排序文件夹
     */
    private void sortFolder(List<ImageBucket> folderList){
        // Orders buckets by item count, largest first, e.g. sizes 3 and 5 put the 5 first; a
        // bucket with a null list compares equal to any other.
        Collections.sort(folderList, new Comparator<ImageBucket>() {
            @Override

            public int compare(ImageBucket o1, ImageBucket o2) {
                if(o1.imageList != null && o2.imageList != null){
                    int size1 = o1.imageList.size();
                    int size2 = o2.imageList.size();
                    if(size1 != size2){
                        return size1<size2 ? 1 : -1;
                    }
                }
                return 0;
            }
        });
    }


    /**
     * Receives the folderList field itself, so a later load changes the list a callback already
     * holds.
     */
    public interface DataCallback {
        void onSuccess(ArrayList<ImageBucket> folderList);
    }

    /**
     * 图片文件夹分类
     * @return 返回图片文件夹List
     */
    private ArrayList<ImageBucket> splitFolder(ArrayList<ImageItem> imageItemList) {
        // Starts with a bucket holding every item; the per-directory buckets follow it in the
        // order first seen.
        ArrayList<ImageBucket> folderList = new ArrayList<>();
        ImageBucket allPictureFolder = new ImageBucket();
        allPictureFolder.bucketName = "相机胶卷";
        allPictureFolder.imageList = imageItemList;
        folderList.add(allPictureFolder);
        if (imageItemList != null && !imageItemList.isEmpty()) {
            int count = imageItemList.size();
            for (int i = 0; i < count; i++) {
                ImageItem item = imageItemList.get(i);
                // Items whose path has no parent directory name stay only in the first bucket.
                String folderName = getFolderName(item.getPath());
                if (TextUtils.isEmpty(folderName)) {
                    continue;
                }
                //folderList第一个总是全部图片
                ImageBucket folder = getFolder(folderName, folderList);
                // Each item ends up in two buckets, the first one and its directory's.
                folder.imageList.add(imageItemList.get(i));
            }
        }
        // Appended to the field rather than replacing it; loadImageForSDCard clears the field
        // before a reload.
        this.folderList.addAll(folderList);
        return this.folderList;
    }

    /**
     * 截取文件扩展名
     * @param filename  文件名
     * @return  扩展名
     */
    public static String getExtensionName(String filename) {
        // Text after the last dot, e.g. "a.b.jpg" gives "jpg"; "name." and a name with no dot give
        // "".
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot >-1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }


    /**
     * 按照时长过滤
     * @param maxDuration 单位s
     * @param minDuration 单位s
     * @return
     */
    private String getDurationCondition(final long maxDuration, final long minDuration) {
        // A max of 0 means no upper bound, and a non-zero videoMaxS caps it, e.g. max 60 with
        // videoMaxS 30 gives 30; the lower bound is the larger of minDuration and videoMinS.
        long maxS = maxDuration == 0 ? Long.MAX_VALUE : maxDuration;
        if (videoMaxS != 0) {
            maxS = Math.min(maxS, videoMaxS);
        }
        return String.format(Locale.CHINA, "%d <=%s duration and duration <= %d",
                Math.max(minDuration, videoMinS),
                Math.max(minDuration, videoMinS) == 0 ? "" : "=",
                maxS);
    }

    /**
     * 获取文件夹名称
     * @param path  路径截取上一层目录的名称
     * @return  文件夹名称
     */
    private static String getFolderName(String path) {
        // The second-to-last segment is returned, e.g. "/a/b/c.jpg" splits to "", "a", "b",
        // "c.jpg" and gives "b"; a bare "c.jpg" has one segment and gives "".
        if (!TextUtils.isEmpty(path)) {
            String[] strings = path.split(File.separator);
            if (strings.length >=2) {
                return strings[strings.length - 2];
            }
        }
        return "";
    }

    /**
     * 截取底层文件夹
     * @param folderName 文件夹名称
     * @param folderList  结果集
     * @return
     */
    private ImageBucket getFolder(String folderName, List<ImageBucket> folderList) {
        // Linear search by name, the first bucket included; a missing name gets a new bucket
        // appended, so the returned bucket is always in the list.
        if (!folderList.isEmpty()) {
            int size = folderList.size();
            for (int i = 0; i < size; i++) {
                ImageBucket folder = folderList.get(i);
                if (folderName.equals(folder.bucketName)) {
                    return folder;
                }
            }
        }

        ImageBucket newFolder = new ImageBucket();
        newFolder.bucketName = folderName;
        newFolder.imageList = new ArrayList<>();
        folderList.add(newFolder);
        return newFolder;
    }

    /**
     * Takes effect on the next MediaTask run; a cached result still reused by loadImageForSDCard
     * is not rebuilt.
     */
    public void setVideoHide(boolean videoHide) {
        this.videoHide = videoHide;
    }
}
