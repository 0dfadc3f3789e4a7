/*
 * Converts dp to px using the system density, rounding to nearest. For example, 10 dp at density
 * 2.75 gives 28.
 */
package com.example.memoryproject.jiapu.util;

import android.content.res.Resources;

public class DisplayUtil {

    //dp 转 px，按系统屏幕密度换算（不需要 Context）
    public static int dip2px(int dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
