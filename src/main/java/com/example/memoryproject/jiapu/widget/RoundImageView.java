/*
 * Subclasses CustomRoundAngleImageView without changes. Both constructors just forward, so the
 * drawing and corner handling all come from the parent class.
 */
package com.example.memoryproject.jiapu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.example.memoryproject.utils.CustomRoundAngleImageView;

/**
 * 圆角图片（举报页选择的图片），圆角做法同 CustomRoundAngleImageView
 */
public class RoundImageView extends CustomRoundAngleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
