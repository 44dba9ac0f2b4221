/*
 * Downloads an app update APK through the system DownloadManager and then hands it to the package
 * installer. The constructor builds the target path in the public Downloads folder and registers
 * receivers for download completion and notification clicks. doUpdate starts the download, asking
 * for confirmation first when not on Wi-Fi. The task id is persisted through CommonUtils so the
 * receivers and the progress polling all refer to the same download. A content observer starts
 * polling on a single-thread executor, and results reach the main-thread handler, which reports
 * progress and triggers installation. unInit must be called to unregister the receivers and
 * observer and to stop the executor.
 */
package com.eldatia.teacher.utils;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.AppUpgrade;
import com.eldatia.teacher.mvp.ui.activity.MainTabActivity;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class AppUpgradeManager {
    public Context mContext;
    private AppUpgrade mAppUpgrade;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * When true, downloadApk skips the no-network toast, so a background check stays silent.
     */
    public boolean isCheckLatestVersionBackground = false;
    /**
     * Runs on the executor thread. It stops posting once the percentage reaches 100, e.g.
     * 5,000,000 of 5,000,000 bytes gives 100 and returns. An unknown total (-1) or no row still
     * falls through to updateProgress, which queries the download again.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            long downloadTaskId = getDownloadTaskId();
            int[] bytesAndStatus = getBytesAndStatus(downloadTaskId);
            if (bytesAndStatus[0] >= 0 && bytesAndStatus[1] > 0) {
                int downloadProgress = (int) (((float) bytesAndStatus[0] / (float) bytesAndStatus[1]) * 100);
                if (downloadProgress >= 100) return;
            }
            updateProgress();
        }
    };

    /**
     * A version name of "2.3.1" gives "eldatia-teacher_v2.3.1.apk" directly inside the Downloads
     * directory, with a separator appended if the path lacks one. Both receivers are registered on
     * mContext here and only released in unInit.
     */
    public void init() {
        apkName = "eldatia-teacher_v" + mAppUpgrade.getVersionName() + ".apk";
        File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String sPath = sdCardDir.getAbsolutePath();
        if (!sPath.endsWith(File.separator)) {
            sPath = sPath + File.separator;
        }
        downloadApkPath = sPath + apkName;

        downloaderReceiver = new DownloadReceiver();
        notificationClickReceiver = new NotificationClickReceiver();
        mContext.registerReceiver(downloaderReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        mContext.registerReceiver(notificationClickReceiver, new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED));
    }

    /**
     * init runs immediately and reads the version name, so upgrade must not be null.
     */
    public AppUpgradeManager(Context context, AppUpgrade upgrade) {
        mContext = context;
        mAppUpgrade = upgrade;
        init();
    }

    /**
     * mContext is cleared last, so later progress messages are dropped by the handler's null check
     * and doUpdate returns without doing anything.
     */
    public void unInit() {
        if (downloaderReceiver != null) {
            mContext.unregisterReceiver(downloaderReceiver);
        }
        if (notificationClickReceiver != null) {
            mContext.unregisterReceiver(notificationClickReceiver);
        }
        unregisterContentObserver();
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
        mContext = null;
        downloadObserver = null;
    }

    private String uriDownload;
    /**
     * Message codes for downLoadHandler: an install message carries the APK path or URI string in
     * obj.
     */
    public final int WHAT_ID_INSTALL_APK = 1;
    /**
     * A progress message carries bytes so far in arg1 and total bytes in arg2.
     */
    public final int WHAT_ID_DOWNLOAD_INFO = 2;
    /**
     * Bound to the main looper so the executor thread and the receivers can post UI work safely
     * onto one thread.
     */
    public Handler downLoadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_ID_INSTALL_APK) {
                uriDownload = (String) msg.obj;
                installAPKFile();
            } else if (msg.what == WHAT_ID_DOWNLOAD_INFO) {
                if (mContext == null) {
                    return;
                }
                // arg2 > 0 skips the unknown-total case (-1 from getBytesAndStatus). For example,
                // arg1=2,500,000 and arg2=10,000,000 give 0.25, which becomes progress 25.
                if (msg.arg1 >= 0 && msg.arg2 > 0) {
                    float downloadProgress = ((float) msg.arg1 / (float) msg.arg2);
                    int progress = (int) (downloadProgress * 100);
                    Timber.e("[AppUpgradeManager] progress=%d%%", progress);
                    String appName = ArmsUtils.getString(mContext, R.string.app_name) + "_v" + mAppUpgrade.getVersionName();
                    // Forced updates ("1") post the integer to EventBus under tag "10000" for the
                    // upgrade popup, while other updates show a progress notification instead.
                    if ("1".equals(mAppUpgrade.getIsForce())) {
                        EventBus.getDefault().post(progress, "10000");
                    } else {
                        DownloadNotificationHelper.sendDefaultNotice(mContext, "正在更新", appName, progress);
                    }
                }
            }
        }
    };

    /**
     * 执行升级操作
     */
    public void doUpdate() {
        // Returns silently when there is no context, no upgrade, or an empty file URL.
        if (mContext == null || mAppUpgrade == null || TextUtils.isEmpty(mAppUpgrade.getFileUrl())) {
            return;
        }
        if (DeviceUtils.isWifiOpen(mContext)) {
            downloadApk();
        } else {
            new AlertDialog.Builder(mContext).setTitle("流量提醒").setMessage("您当前使用的不是wifi，更新会产生一些网络流量，是否继续下载？").setPositiveButton("确定", (di, i) -> {
                di.dismiss();
                downloadApk();
            }).setNegativeButton("取消", (di, i) -> di.dismiss()).show();
        }
    }

    private void downloadApk() {
        Timber.e("[AppUpgradeManager] downloadApk====");
        // With no connection nothing is downloaded, and the toast appears only for user-started
        // checks.
        if (!DeviceUtils.hasInternet(mContext)) {
            if (!isCheckLatestVersionBackground)
                ArmsUtils.makeText(mContext, "无法连接网络，请您检查后重试");
            return;
        }

        // An existing file is reused only if the archive parses, its versionName equals the target
        // version and its signature matches the installed app. The handler then installs it from
        // the plain path.
        File newFile = new File(downloadApkPath);
        ///判断是否存在已经下载好的最新安装包
        if (newFile.exists()) {
            PackageManager pm = mContext.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(downloadApkPath, PackageManager.GET_ACTIVITIES);
            if (info != null && mAppUpgrade.getVersionName().equals(info.versionName) && hasSameSignatureAsApp(downloadApkPath)) {
                ///直接安装
                Message msg = downLoadHandler.obtainMessage(WHAT_ID_INSTALL_APK, downloadApkPath);
                msg.sendToTarget();
                Timber.e("下载过安装包，直接安装");
                return;
            }
        }
        // Any other file at the target name is removed so a stale or mismatched APK does not stay
        // where the new one will be written.
        File file = new File(downloadApkPath);
        if (file.exists()) {
            boolean isDelSuc = file.delete();
            Timber.e("[currentIsLatest] isDelSuc=%b", isDelSuc);
        }
        // Obtained lazily. getBytesAndStatus also uses this field, so progress queries depend on
        // downloadApk having run first.
        if (downloader == null)
            downloader = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        // The stored id survives across instances. If that task is still paused, pending or
        // running, no duplicate download is enqueued.
        long lastDownloadTaskId = getDownloadTaskId();
        Timber.e("[downloadApk]setFilterById:%d", lastDownloadTaskId);
        query.setFilterById(lastDownloadTaskId);
        Cursor cursor = downloader.query(query);
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            if (DownloadManager.STATUS_PAUSED == status || DownloadManager.STATUS_PENDING == status || DownloadManager.STATUS_RUNNING == status) {
                ///下载任务已经存在，尚未结束
                cursor.close();
                return;
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        // Only one observer is ever created per manager, and its constructor also creates the
        // polling executor.
        if (downloadObserver == null) {
            downloadObserver = new DownloadChangeObserver();
        }
        registerContentObserver();

        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(mAppUpgrade.getFileUrl()));
        req.setVisibleInDownloadsUi(true);
        req.setAllowedOverRoaming(false);
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        req.setMimeType("application/vnd.android.package-archive");
        // The system notification is hidden because progress is reported through the handler
        // instead.
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        req.allowScanningByMediaScanner();
        // When external storage is not mounted no destination is set. Installation still works
        // because the completion receiver uses the local URI that DownloadManager reports.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);
        }
        long downId = downloader.enqueue(req);
        // This id is what both receivers and the progress polling compare against.
        setDownloadTaskId(downId);
        Timber.e("[downloadApk]saveDownloadTaskId:%d", downId);
        // Only an explicit "0" shows the background-download toast; forced updates show progress
        // through EventBus instead.
        if ("0".equals(mAppUpgrade.getIsForce())) {
            ArmsUtils.makeText(mContext, "正在后台下载更新");
        }
    }

    /**
     * May be called from the executor thread; the handler message moves the result onto the main
     * thread.
     */
    public void updateProgress() {
        int[] bytesAndStatus = getBytesAndStatus(getDownloadTaskId());
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(WHAT_ID_DOWNLOAD_INFO, bytesAndStatus[0], bytesAndStatus[1]));
    }

    /**
     * Returns {bytes so far, total bytes, 0}. Both counts stay -1 when the query finds no row for
     * the id, and the third slot is never written.
     */
    public int[] getBytesAndStatus(long downloadId) {
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloader.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    private DownloadChangeObserver downloadObserver;
    private DownloadReceiver downloaderReceiver;
    private NotificationClickReceiver notificationClickReceiver;
    private DownloadManager downloader;
    private String apkName;
    private String downloadApkPath;

    /**
     * uriDownload is either a plain path or the file URI from COLUMN_LOCAL_URI.
     * Uri.parse(...).getPath() yields the file path in both cases.
     */
    public void installAPKFile() {
        Timber.e("[AppUpgradeManager] installAPKFile====");
        if (TextUtils.isEmpty(uriDownload)) {
            ArmsUtils.makeText(mContext, "App安装文件不存在!");
            return;
        }
        File srcFile = new File(Uri.parse(uriDownload).getPath());
        if (!srcFile.exists()) {
            ArmsUtils.makeText(mContext, "App安装文件不存在!");
            return;
        }
        // A file whose signature or package differs from the running app is deleted rather than
        // offered for installation.
        if (!hasSameSignatureAsApp(srcFile.getAbsolutePath())) {
            ArmsUtils.makeText(mContext, "App安装文件校验失败!");
            boolean isDelSuc = srcFile.delete();
            Timber.e("[installAPKFile] signature mismatch, isDelSuc=%b", isDelSuc);
            return;
        }
        Uri apkFileUri;
        Intent intent = new Intent();
        // From Android N on, a FileProvider content URI is required. Its authority string must
        // match the provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkFileUri = FileProvider.getUriForFile(mContext, "com.eldatia.teacher.fileprovider", srcFile);
        } else {
            apkFileUri = Uri.fromFile(srcFile);
        }
        Timber.e("apkFileUri=%s", apkFileUri.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);   // 必须要打这个标记
        intent.setAction(Intent.ACTION_VIEW);
        // 临时授予文件的读取权限，为了支持7.0以上系统；7.0以下的系统加了也没有问题
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //======这里是要执行的apk安装文件路径=======
        intent.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
        try {
            DownloadNotificationHelper.cancelNotification(mContext);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e("installAPKFile exception:%s", e.toString());
        } finally {
            // For forced updates the popup is dismissed and the app exits even when no installer
            // activity was found, leaving the installer to replace the app.
            if ("1".equals(mAppUpgrade.getIsForce())) {
                MainTabActivity topActivity = (MainTabActivity) CommonUtils.scanForActivity(mContext);
                if (topActivity != null) {
                    topActivity.dismissUpgradePop();
                    ArmsUtils.exitApp();
                }
            }
        }
    }

    /**
     * Completion broadcasts for other downloads are ignored. A missing id extra defaults to 0 and
     * is compared like any other id.
     */
    class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.e("[AppUpgradeManager] DownloadReceiver onReceive====");
            if (downloader == null) {
                return;
            }
            long completeId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            long downloadTaskId = getDownloadTaskId();
            Timber.e("[DownloadReceiver] completeId=%d, downloadTaskId=%d", completeId, downloadTaskId);
            if (completeId != downloadTaskId) {
                return;
            }
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadTaskId);
            Cursor cursor = downloader.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // On success a final progress report is posted, then the handler installs from the
                // local URI. Any other status only shows a failure toast.
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    Timber.e("[AppUpgradeManager] download finish!");
                    updateProgress();
                    String filePath = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    downLoadHandler.obtainMessage(WHAT_ID_INSTALL_APK, filePath).sendToTarget();
                } else {
                    ArmsUtils.makeText(mContext, "下载App最新版本失败!");
                    Timber.e("[DownloadReceiver]下载最新版本失败!");
                }
                cursor.close();
            }
        }
    }

    /**
     * Opens the system downloads page when the click carries no ids or when one of them is this
     * app's update task.
     */
    public class NotificationClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Timber.e("[AppUpgradeManager] NotificationClickReceiver onReceive====");
            long[] extraClickDownloadIds = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
            long downloadTaskId = getDownloadTaskId();
            if (extraClickDownloadIds == null || extraClickDownloadIds.length <= 0) {
                openDownloadsPage(mContext);
                return;
            }
            for (long id : extraClickDownloadIds) {
                if (id == downloadTaskId) {
                    openDownloadsPage(mContext);
                    break;
                }
            }
        }

        public void openDownloadsPage(Context context) {
            Intent pageView = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // NEW_TASK is needed because the context may not be an Activity when called from a
            // receiver.
            pageView.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(pageView);
        }
    }

    /**
     * Change callbacks are delivered on downLoadHandler, so onChange runs on the main thread.
     */
    public class DownloadChangeObserver extends ContentObserver {

        /**
         * Creates a content observer running on the download handler.
         */
        DownloadChangeObserver() {
            super(downLoadHandler);
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // Each change notification schedules another fixed-rate task on the same executor.
            // Polling tasks pile up until unInit shuts the executor down.
            scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 200, TimeUnit.MILLISECONDS);
        }
    }

    public void registerContentObserver() {
        if (downloadObserver != null) {
            // notifyForDescendants is true, so changes to any row under this app's downloads
            // trigger onChange, not only the update task.
            mContext.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
        }
    }

    public void unregisterContentObserver() {
        if (downloadObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    /**
     * Read from the "download" store under key "downloadId", so every manager instance sees the
     * same task id.
     */
    public long getDownloadTaskId() {
        return CommonUtils.getLongForShare(mContext, "download", "downloadId");
    }

    /**
     * Returns false when the archive cannot be parsed, its package name differs from this app, or
     * it carries no signatures. It also returns false when the app's own package info cannot be
     * found. Otherwise it compares the full signature arrays element by element, in order.
     */
    private boolean hasSameSignatureAsApp(String apkPath) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Persists the id that getDownloadTaskId, the receivers and the progress polling read back.
     */
    public void setDownloadTaskId(long downloadId) {
        CommonUtils.setLongForShare(mContext, "download", "downloadId", downloadId);
    }

}
