// Stand-in for XPopup 2.x (com.lxj.xpopup.impl.ConfirmPopupView and InputConfirmPopupView): title, message, optional input, cancel/confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * Builds its card in code instead of inflating the library's layout: title and message, a text
 * field only after setInput, then a right-aligned button row in which cancel can be hidden. Each
 * button dismisses the popup before calling its listener; when setInput was called, confirm hands
 * over the field's text and skips the plain confirm listener.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final String title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;
    private String hint;
    private OnInputConfirmListener inputListener;
    private EditText input;

    public ConfirmPopupView(Context context, String title, String content, String cancelText, String confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean hideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
        this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
    }

    /** Adds a text field; confirm then hands its text to the listener. */
    public ConfirmPopupView setInput(String hint, OnInputConfirmListener listener) {
        this.hint = hint;
        this.inputListener = listener;
        return this;
    }

    @Override
    protected View createContent() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(20), dp(16), dp(12), dp(4));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFFFFF);
        bg.setCornerRadius(dp(8));
        box.setBackground(bg);
        box.setLayoutParams(new LayoutParams((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(title)) {
            TextView t = text(title, 18, 0xFF333333);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(t);
        }
        if (!TextUtils.isEmpty(content)) box.addView(text(content, 15, 0xFF666666));
        if (inputListener != null) {
            input = new EditText(getContext());
            input.setHint(hint);
            box.addView(input);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        if (!hideCancel) {
            TextView cancel = text(cancelText, 15, 0xFF666666);
            cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (cancelListener != null) cancelListener.onCancel();
                }
            });
            buttons.addView(cancel);
        }
        TextView confirm = text(confirmText, 15, 0xFF1E88E5);
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (inputListener != null) {
                    inputListener.onConfirm(input.getText().toString());
                } else if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        buttons.addView(confirm);
        box.addView(buttons);
        return box;
    }

    private TextView text(String s, float sp, int color) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setPadding(0, dp(8), dp(12), dp(8));
        return t;
    }
}
