package com.eldatia.teacher.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.eldatia.teacher.R;
import com.eldatia.teacher.mvp.model.entry.ImageItem;
import com.eldatia.teacher.mvp.model.entry.OrderDetail;
import com.eldatia.teacher.mvp.model.entry.UserInfo;
import com.google.gson.Gson;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Shared helpers. Preferences: each name is its own SharedPreferences file; an entry is kept as
 * Gson JSON in the file named by its key, under that same key, so clearShare(key) removes it.
 */
public class CommonUtils {

    private static SharedPreferences getShare(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void setShareForEntry(Context context, String key, Object entry) {
        // apply() writes to disk in the background; a read right after already sees the new value.
        getShare(context, key).edit().putString(key, new Gson().toJson(entry)).apply();
    }

    public static <T> T getEntryForShare(Context context, String key, Class<T> clazz) {
        // No saved entry gives null, not an empty object.
        String json = getShare(context, key).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    public static void setStringForShare(Context context, String name, String key, String value) {
        getShare(context, name).edit().putString(key, value).apply();
    }

    public static String getStringForShare(Context context, String name, String key) {
        return getShare(context, name).getString(key, null);
    }

    public static void setLongForShare(Context context, String name, String key, long value) {
        getShare(context, name).edit().putLong(key, value).apply();
    }

    public static long getLongForShare(Context context, String name, String key) {
        // -1 means absent, so a stored -1 cannot be told apart from a missing key.
        return getShare(context, name).getLong(key, -1);
    }

    public static void clearShare(Context context, String name) {
        getShare(context, name).edit().clear().apply();
    }

    /**
     * The user kept in the app component's extras, else the saved one (null when logged out).
     */
    public static UserInfo getUserInfo(Context context) {
        Object userInfo = ArmsUtils.obtainAppComponentFromContext(context).extras().get("userinfo");
        // The copy in extras comes first; the saved copy is used only when extras hold none.
        return userInfo != null ? (UserInfo) userInfo : getEntryForShare(context, "userinfo", UserInfo.class);
    }

    /**
     * Placeholder avatar for a person's sex ("男"/"女") and role ("老师"/"学生").
     */
    public static int getDefaultAvatar(String sex, String grade, String role) {
        // Any sex but "女" gives the male avatar, and any role but "学生" the teacher avatar.
        boolean female = "女".equals(sex);
        if ("学生".equals(role))
            return female ? R.mipmap.ic_avatar_student_female : R.mipmap.ic_avatar_student_male;
        return female ? R.mipmap.ic_avatar_teacher_female : R.mipmap.ic_avatar_teacher_male;
    }

    public static RequestBody getRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public static Dialog showProcessDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Back cannot dismiss it; the caller must dismiss the returned dialog.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean validatePhoneNumbers(String phone) {
        // matches() needs the whole string, so a leading "+86", spaces or dashes fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static boolean canParseDouble(String value) {
        try {
            // parseDouble throws NullPointerException on null, so null gives false; "NaN" and
            // "Infinity" give true.
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * The value rounded half up to the given number of decimals, e.g. (12.345, 1) gives "12.3".
     */
    public static String formatNumber(double value, int digits) {
        // valueOf uses the double's shortest decimal form, so (2.675, 2) gives "2.68";
        // toPlainString avoids exponents, e.g. "0.00000010" for (1e-7, 8).
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getDateToString(long time, String pattern) {
        // A new formatter per call, as SimpleDateFormat is not thread-safe; the device locale and
        // time zone apply.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * The question's images, else its askInfo as the one item; null when there are none.
     */
    public static ArrayList<String> getAskList(OrderDetail orderDetail) {
        // getOrderMisc must not be null; images win over the askInfo text.
        OrderDetail.OrderMisc misc = orderDetail.getOrderMisc();
        if (misc.getAskInfoMisc() != null && misc.getAskInfoMisc().getAskImgList() != null
                && !misc.getAskInfoMisc().getAskImgList().isEmpty())
            return misc.getAskInfoMisc().getAskImgList();
        // Copied into an ArrayList because singletonList is immutable and the return type is
        // ArrayList.
        return TextUtils.isEmpty(misc.getAskInfo()) ? null : new ArrayList<>(Collections.singletonList(misc.getAskInfo()));
    }

    /**
     * The image URLs of all answers; null when there are none.
     */
    public static ArrayList<String> getAnswerList(OrderDetail orderDetail) {
        ArrayList<String> list = new ArrayList<>();
        if (orderDetail.getOrderMisc().getAnswerTimeList() != null)
            for (OrderDetail.AnswerTime answer : orderDetail.getOrderMisc().getAnswerTimeList())
                if (answer.getInfoList() != null)
                    list.addAll(answer.getInfoList());
        // Callers check for null, not for an empty list.
        return list.isEmpty() ? null : list;
    }

    /**
     * The first answer's info text (a single image URL); null when there is none.
     */
    public static String getAnswerInfo(OrderDetail orderDetail) {
        if (orderDetail.getOrderMisc().getAnswerTimeList() != null)
            for (OrderDetail.AnswerTime answer : orderDetail.getOrderMisc().getAnswerTimeList())
                if (!TextUtils.isEmpty(answer.getInfo()))
                    return answer.getInfo();
        return null;
    }

    /**
     * The uploaded URLs of the pictures.
     */
    public static ArrayList<String> getPicPathList(ArrayList<ImageItem> items) {
        ArrayList<String> list = new ArrayList<>();
        // Items without a URL are skipped, so the result can be shorter than items.
        for (ImageItem item : items)
            if (!TextUtils.isEmpty(item.getUrl()))
                list.add(item.getUrl());
        return list;
    }

    /**
     * Widest voice bubble: 60% of the screen width.
     */
    public static int getAudioMaxEdge(Context context) {
        // E.g. a 1080 px wide screen gives 648.
        return (int) (ArmsUtils.getScreenWidth(context) * 0.6);
    }

    /**
     * Narrowest voice bubble: 20% of the screen width.
     */
    public static int getAudioMinEdge(Context context) {
        // E.g. a 1080 px wide screen gives 216.
        return (int) (ArmsUtils.getScreenWidth(context) * 0.2);
    }

    public static int getNavigationBarHeight(Context context) {
        // getIdentifier returns 0 when the system has no such dimension; 0 is then the height.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Moves the views' content below a translucent status bar (API 19+): each gets the status bar
     * height as extra top padding, and as extra height when that is fixed.
     */
    public static void setViewsOffsetStatusBarHeight(Context context, View... views) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        int height = DeviceUtils.getStatusBarHeight(context);
        for (View view : views) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Only a fixed height grows; MATCH_PARENT and WRAP_CONTENT are negative and are left
            // as they are. Calling twice on a view adds the offset twice.
            if (lp != null && lp.height > 0)
                lp.height += height;
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Lets the popup cover the status bar too.
     */
    public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow) {
        // Without clipping, the window may extend past the screen decor.
        popupWindow.setClippingEnabled(false);
    }

    public static Activity scanForActivity(Context context) {
        if (context instanceof Activity)
            return (Activity) context;
        // Unwraps ContextWrappers such as ContextThemeWrapper; an application or service context
        // ends in null.
        if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    /**
     * Writes the 44-byte RIFF/WAVE header of 16-bit PCM data.
     */
    public static void writeWaveFileHeader(FileOutputStream out, long totalAudioLen, long totalDataLen,
                                           long sampleRate, int channels, long byteRate) throws IOException {
        // RIFF is little-endian. Per RIFF, totalDataLen is the file size minus 8, i.e.
        // totalAudioLen + 36. Block align is channels * 2 for 16-bit samples, e.g. 44100 Hz stereo
        // has byteRate 176400 and block align 4.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) totalDataLen).put("WAVEfmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt((int) sampleRate).putInt((int) byteRate)
                .putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes()).putInt((int) totalAudioLen);
        // Written at the stream's current position.
        out.write(header.array());
    }
}
