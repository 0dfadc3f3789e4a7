/*
 * Pager that keeps NoScrollViewPager's touch behaviour unchanged and adds only the two standard
 * constructors.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 只由 Tab 或点击切换页面的 ViewPager：手指滑动不翻页，滑动手势留给页面里的家谱图等子 View。
 * JiapuFragment 的标题只在点击时切换，滑动翻页会让标题和页面对不上。
 */
public class MyViewPager extends NoScrollViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
