/*
 * Static screen-size helpers, each read fresh from the current display metrics.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具：宽高的 px 值、dp 值，以及 dp 转 px
 */
public class Utils_Wy {

    //屏幕宽度（px）
    public static int getScreenPxWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    //屏幕高度（px）
    public static int getScreenPxHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    //屏幕宽度（dp）
    public static int getScreenDpWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The cast truncates: 1080 px at density 2.75 is 392.7, returned as 392; the height method
        // does the same.
        return (int) (dm.widthPixels / dm.density);
    }

    //屏幕高度（dp）
    public static int getScreenDpHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return (int) (dm.heightPixels / dm.density);
    }

    //dp 转 px，四舍五入
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // With density 1.5, 8 dp is 12.0 plus 0.5, giving 12, and 5 dp is 7.5 plus 0.5, giving 8.
        return (int) (dpValue * scale + 0.5f);
    }
}
