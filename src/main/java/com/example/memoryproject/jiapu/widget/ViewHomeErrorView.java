/*
 * A centred grey text view with 15 sp text and 40 dp of top and bottom padding, which is 120 px at
 * density 3. It has only a Context constructor, so it must be created in code.
 */
package com.example.memoryproject.jiapu.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 家谱列表为空时显示的提示
 */
public class ViewHomeErrorView extends AppCompatTextView {

    public ViewHomeErrorView(Context context) {
        super(context);
        int padding = (int) (40 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setTextSize(15);
        setText("暂无家谱");
    }
}
