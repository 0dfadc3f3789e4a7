/*
 * Extends SwitchCompat only to show its labels. The XML constructor turns text display on when
 * textOn or textOff is set, and the constructor used from code keeps the default.
 */
package com.example.memoryproject.jiapu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 添加成员页的二选一开关（在世/去世、性别），两边文字用 android:textOn / android:textOff
 */
public class SwitchView extends SwitchCompat {

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowText(getTextOn() != null || getTextOff() != null);
    }
}
