// Part of the XPopupExt stand-in: a bottom popup with cancel/confirm and a row of NumberPicker wheels.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;

abstract class PickerPopup extends BottomPopupView implements NumberPicker.OnValueChangeListener {
    private LinearLayout wheels;

    PickerPopup(Context context) {
        super(context);
    }

    /** Adds the wheels with wheel(). */
    protected abstract void addWheels();

    protected abstract void onConfirm(View confirm);

    @Override
    protected View createContent() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        box.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout header = new LinearLayout(getContext());
        TextView cancel = button("取消", 0xFF666666);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView confirm = button("确定", 0xFF1E88E5);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onConfirm(v);
            }
        });
        header.addView(cancel);
        header.addView(new View(getContext()), new LinearLayout.LayoutParams(0, 1, 1));
        header.addView(confirm);
        box.addView(header);
        wheels = new LinearLayout(getContext());
        wheels.setGravity(Gravity.CENTER_VERTICAL);
        wheels.setPadding(dp(8), 0, dp(8), dp(16));
        box.addView(wheels);
        addWheels();
        return box;
    }

    private TextView button(String text, int color) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextSize(16);
        t.setTextColor(color);
        t.setPadding(dp(16), dp(14), dp(16), dp(14));
        return t;
    }

    protected NumberPicker wheel(String unit) {
        NumberPicker p = new NumberPicker(getContext());
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        p.setOnValueChangedListener(this);
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (unit != null) {
            TextView t = new TextView(getContext());
            t.setText(unit);
            t.setTextColor(0xFF333333);
            wheels.addView(t);
        }
        return p;
    }

    protected static void setRange(NumberPicker p, int min, int max, int value) {
        p.setMaxValue(max);
        p.setMinValue(min);
        p.setValue(value);
    }

    protected static void setValues(NumberPicker p, String[] values) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(values.length - 1);
        p.setDisplayedValues(values);
        p.setValue(0);
    }

    protected static String selected(NumberPicker p) {
        return p.getDisplayedValues()[p.getValue()];
    }
}
