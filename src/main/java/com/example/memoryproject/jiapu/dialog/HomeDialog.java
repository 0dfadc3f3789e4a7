/*
 * Builds a dialog without a title, 80% of the screen wide, with two buttons. Both buttons close
 * it, and the second one first calls an optional listener.
 */
package com.example.memoryproject.jiapu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.memoryproject.R;

/**
 * 已有家谱时的提示框：“取消”关闭，“确定”回调 two() 后关闭
 */
public class HomeDialog extends Dialog {
    private OnClickListener onClickListener;

    public interface OnClickListener {
        //点击“确定”
        void two();
    }

    public HomeDialog(Context context) {
        super(context);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because Android rejects
        // a window feature requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.util_dialog_home);
        // The width is a fraction of the display width, truncated by the cast, so 1080 px gives
        // 864. The height follows the content.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.util_tv_home_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.util_tv_home_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may never be set, and the dialog still closes. When it is set,
                // two() runs before dismiss().
                if (onClickListener != null) {
                    onClickListener.two();
                }
                dismiss();
            }
        });
    }
}
