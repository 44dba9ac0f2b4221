/*
 * Starts the system settings page, the camera and the app's picture picker; both result-returning
 * starts end in startForResult, which picks the fragment or the activity as caller so the result
 * reaches the matching onActivityResult.
 */
package com.eldatia.teacher.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.eldatia.teacher.mvp.ui.activity.SelectPicsActivity;

import java.io.File;

/**
 * Intents to other screens. The camera answers request 1888 (the photo is at outputPath), the
 * picture picker 1889 (extra "pic" when single choice, else "pics"). With a fragment, the result
 * goes to the fragment, else to the activity.
 */
public class IntentUtils {

    /**
     * Opens the app's page in the system settings, where permissions are granted.
     */
    public static void settingPermission(Activity activity) {
        // The package: uri names this app, so the settings screen opens its details page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /**
     * Asks first, and sends the user to the settings page only from the positive button.
     */
    public static void showSettingDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("权限设置", (dialog, which) -> {
                    dialog.dismiss();
                    settingPermission(activity);
                })
                .show();
    }

    public static void createCameraIntent(Activity activity, String outputPath) {
        createCameraIntent(activity, null, outputPath);
    }

    public static void createCameraIntent(Activity activity, Fragment fragment, String outputPath) {
        // The camera gets a content uri to write into; getUriForFile throws
        // IllegalArgumentException when the file lies outside the provider's configured roots.
        Uri uri = FileProvider.getUriForFile(activity, "com.eldatia.teacher.fileprovider", new File(outputPath));
        // The grant flags let the camera app write to that uri.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForResult(activity, fragment, intent, 1888);
    }

    /**
     * The shorter overloads fill in no fragment and multiple choice.
     */
    public static void openSelectPics(Activity activity, int max) {
        openSelectPics(activity, null, max, false);
    }

    public static void openSelectPics(Activity activity, int max, boolean single) {
        openSelectPics(activity, null, max, single);
    }

    public static void openSelectPics(Activity activity, Fragment fragment, int max) {
        openSelectPics(activity, fragment, max, false);
    }

    /**
     * Pictures only (videos hidden), at most max of them.
     */
    public static void openSelectPics(Activity activity, Fragment fragment, int max, boolean single) {
        Intent intent = new Intent(activity, SelectPicsActivity.class)
                .putExtra("PIC_NUM", max)
                .putExtra("isSingleChoice", single)
                .putExtra("videoHide", true);
        startForResult(activity, fragment, intent, 1889);
    }

    private static void startForResult(Activity activity, Fragment fragment, Intent intent, int requestCode) {
        // The activity is used only when fragment is null; a fragment-started request reaches the
        // host activity's onActivityResult with a changed request code, so 1888 or 1889 is matched
        // in the fragment.
        if (fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            activity.startActivityForResult(intent, requestCode);
    }
}
