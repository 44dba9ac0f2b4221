/*
 * Static helpers that turn second counts, millisecond counts and Date values into display strings,
 * with no shared state between methods.
 */
package com.eldatia.teacher.utils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * 转换时间格式
     * @param duration  秒
     * @return
     */
    public static String formateTimeNew(int duration) {
        StringBuilder timeStr = new StringBuilder();
        // Worked example: 3725 seconds gives hour 1, remainder 125, minute 2 and second 5, printed
        // as "1:2:05"; the hour part is left out when it is 0, and minutes are not zero-padded.
        int hour = duration / 3600;
        if (hour > 9) {
            timeStr.append(hour + ":");
        } else if (hour > 0) {
            timeStr.append(hour + ":");
        }
        duration = duration % 3600;
        int minute = duration / 60;
        if (minute > 9) {
            timeStr.append(minute + ":");
        } else if (minute >= 0) {
            timeStr.append(minute + ":");
        } else {
            timeStr.append("0:");
        }
        int second = duration % 60;
        if (second > 9) {
            timeStr.append(second);
        } else if (second > 0) {
            timeStr.append("0" + second);
        } else {
            // A zero second count prints "00", so 60 gives "1:00".
            timeStr.append("00");
        }
        return timeStr.toString();
    }

    /**
     * 将毫秒转为秒，保留整数
     *
     * @param milliseconds 毫秒
     * @return
     */
    public static long getSecondsByMilliseconds(long milliseconds) {
        // Divides as float then rounds half up, so 1500 ms gives 1.5 and then 2, while 1499 ms
        // gives 1.
        return new BigDecimal((float) milliseconds / 1000).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }


    /**
     * Each calendar field difference is taken on its own, not as total elapsed time: 23:00
     * yesterday against 01:00 today gives day 1 and so "1天前", even though only two hours passed.
     */
    public static String getDateString(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        //当前时间
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        int year = cal.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) - calendar.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY) - calendar.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE) - calendar.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND) - calendar.get(Calendar.SECOND);

        if (year > 0) {
            return sdf2.format(date);
        }
        if (month > 0) {
            return sdf.format(date);
        }
        // Differences of six days or more within the same month fall back to the MM-dd date.
        if (day >= 6) {
            return sdf.format(date);
        }
        if (day > 0) {
            return day + "天前";
        }
        if (hour > 0) {
            return hour + "小时前";
        }
        if (minute > 0) {
            return minute + "分钟前";
        }
        if (second > 0) {
            return second + "秒前";
        }
        if (second == 0) {
            return "刚刚";
        }

        // Reached when the seconds difference is negative with all larger fields zero, such as a
        // time later in the current minute.
        return sdf.format(date);
    }

    /**
     * 时间戳转日期字符串
     * @param timeStamp  : 时间戳
     * @param simpleDateFormat  :日期格式，默认yyyy-MM-dd HH:mm:ss
     * @return  格式化后的字符串
     */
    public static String timeStamp2Date(long timeStamp, String simpleDateFormat){
        String sdf = "yyyy-MM-dd HH:mm:ss";
        if(simpleDateFormat!=null &&!simpleDateFormat.isEmpty()){
            sdf=simpleDateFormat;
        }
        // The stamp is milliseconds since the epoch, formatted in the default time zone.
        return new SimpleDateFormat(sdf).format(new Date(timeStamp));
    }

}
