/*
 * Shows a stored text in a dialog without a title, 85% of the screen wide, with one button that
 * closes it. The text is passed to the constructor and applied only in onCreate.
 */
package com.example.memoryproject.jiapu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.memoryproject.R;

/**
 * 显示家谱简介全文，内容过长时可在框内滚动
 */
public class JianjieDialog extends Dialog {
    private String content;

    public JianjieDialog(Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.util_dialog_jianjie);
        // On a screen 1080 px wide this is 918 px, since the cast truncates 918.0. The height
        // wraps the content.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_jianjie = findViewById(R.id.util_tv_jianjie);
        tv_jianjie.setText(content);
        // This lets the TextView scroll its own text by dragging when the layout bounds its
        // height, without a surrounding ScrollView.
        tv_jianjie.setMovementMethod(new ScrollingMovementMethod());
        findViewById(R.id.util_tv_jianjie_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
