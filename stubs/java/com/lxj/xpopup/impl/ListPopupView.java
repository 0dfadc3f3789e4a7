// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.CenterListPopupView, BottomListPopupView, AttachListPopupView): a list of choices.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Replaces the library's centre, bottom and attached list popups with one class, chosen by the
 * gravity it is given. Its rows are built in code and show no selection mark. A tap dismisses the
 * popup, then reports the row's position and text.
 */
public class ListPopupView extends BasePopupView {
    private final int gravity;
    private final String title;
    private final String[] items;
    private final int[] icons;
    private final OnSelectListener listener;

    /** gravity: Gravity.CENTER, Gravity.BOTTOM, or Gravity.NO_GRAVITY to show beside atView. */
    public ListPopupView(Context context, int gravity, String title, String[] items, int[] icons, OnSelectListener listener) {
        super(context);
        this.gravity = gravity;
        this.title = title;
        this.items = items;
        this.icons = icons;
        this.listener = listener;
    }

    @Override
    protected int getPopupGravity() {
        return gravity;
    }

    @Override
    protected View createContent() {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            TextView t = new TextView(getContext());
            t.setText(title);
            t.setTextSize(16);
            t.setTextColor(0xFF333333);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            t.setGravity(Gravity.CENTER);
            t.setPadding(dp(16), dp(14), dp(16), dp(8));
            list.addView(t);
        }
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            if (icons != null && i < icons.length) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(icons[i]);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(24), dp(24));
                lp.rightMargin = dp(12);
                row.addView(icon, lp);
            }
            TextView t = new TextView(getContext());
            t.setText(items[i]);
            t.setTextSize(15);
            t.setTextColor(0xFF333333);
            row.addView(t);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) listener.onSelect(position, items[position]);
                }
            });
            list.addView(row);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(gravity == Gravity.BOTTOM ? 0 : dp(8));
        scroll.setBackground(bg);
        int width = gravity == Gravity.BOTTOM ? LayoutParams.MATCH_PARENT
                : gravity == Gravity.CENTER ? (int) (getResources().getDisplayMetrics().widthPixels * 0.8f) : LayoutParams.WRAP_CONTENT;
        scroll.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        if (gravity == Gravity.NO_GRAVITY) {
            scroll.setElevation(dp(4));
            list.setMinimumWidth(dp(140));
        }
        return scroll;
    }
}
