// Stand-in for TitleBar (com.hjq.bar): a bar of left, title and right TextViews; the title comes from android:text.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // The side views stay empty in this stub; the library fills them from its own left and
        // right title and icon attributes.
        TextView leftView = new TextView(context);
        TextView titleView = new TextView(context);
        TextView rightView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleView.setText(a.getText(0));
        a.recycle();
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
