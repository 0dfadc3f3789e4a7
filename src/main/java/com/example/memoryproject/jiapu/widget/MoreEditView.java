/*
 * An edit text with no behaviour of its own. Both constructors only pass through, so XML
 * attributes apply exactly as in AppCompatEditText.
 */
package com.example.memoryproject.jiapu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 添加成员页的一行输入（字辈、籍贯、生日、电话等），提示文字用 android:hint
 */
public class MoreEditView extends AppCompatEditText {

    public MoreEditView(Context context) {
        super(context);
    }

    public MoreEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
