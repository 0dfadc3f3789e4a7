/*
 * A GridLayoutManager subclass whose only member passes context, span count, orientation and
 * reverse flag unchanged to the superclass, so it measures and lays out exactly as
 * GridLayoutManager does.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 图片九宫格用的网格布局；wrap_content 时按内容自动测量高度
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
