/*
 * Static helpers that scale design pixels to the screen width and format numbers with fixed
 * decimals and a "w" unit for large counts.
 */
package com.eldatia.teacher.utils;

import android.content.Context;

import com.jess.arms.utils.ArmsUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class UnitUtils {

    /**
     * 适配UI像素
     * @param context
     * @param paxels
     */
    public static int getRealPX(Context context, int paxels){
        float screenWidth= ArmsUtils.getScreenWidth(context);
        // Scales against a 750-pixel design width: 100 on a 1080-pixel screen gives 144.
        return (int) (paxels * screenWidth / 750);
    }

    public static String formatNumber(double val, int point) {
        try {
            DecimalFormat format;
            String sign = "";
            if (point == 0) {
                format = new DecimalFormat("###0");
                format.setRoundingMode(RoundingMode.HALF_UP);  // 四舍五入
            } else {
                // With point 2 the pattern is "#,##0.00", so 12345.678 becomes "12,345.68" with
                // grouping; point 0 uses no grouping.
                sign = "#,##0.";
                for (int i = 0; i < point; i++) {
                    sign += "0";
                }
                format = new DecimalFormat(sign);
                format.setRoundingMode(RoundingMode.HALF_UP); //设置四舍五入
            }
            String formatStr = format.format(val);
            return formatStr;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "0";
        }
    }


    /**
     * 朋友圈通用计数:
     * 1、将各大点赞数，评论数等统计数字，处理成 “1.1w” 、”110”
     *
     * @param actionCount 统计数字 ，如：点赞数
     * @return
     */
    public static String getFeedsActionCount(long actionCount) {
        String resultStr;
        // Only counts above 10000 are shortened: 10000 stays "10000", while 12345 becomes 1.2345
        // and prints "1.2w".
        if (actionCount > 10000) {
            resultStr = formatNumber(actionCount / 10000.00, 1) + "w";
        } else {
            resultStr = String.valueOf(actionCount);
        }
        return resultStr;
    }

}
