/*
 * A check box that adds no behaviour. Its constructors forward to AppCompatCheckBox, so checking
 * and XML attributes work as in the parent.
 */
package com.example.memoryproject.jiapu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 添加成员页的排行勾选框
 */
public class SortCheckBoxView extends AppCompatCheckBox {

    public SortCheckBoxView(Context context) {
        super(context);
    }

    public SortCheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
