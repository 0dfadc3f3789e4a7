/*
 * Bottom popup with one row per page, each row labelled with its page number and its desc, plus 上移
 * and 下移 buttons. The popup keeps a reference to the caller's list, so every move swaps two
 * entries in that list and then rebuilds every row from it. Rows are built in onCreate and again
 * whenever the window regains focus.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.memoryproject.R;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.inter.PopupClick;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Collections;
import java.util.List;

/**
 * Lists the album's pages so the user can move them up or down; the moves change the caller's
 * list in place. "添加新页" and "完成" (or a tap outside) report their view id to the PopupClick.
 */
public class PhotoListPopup extends BottomPopupView {
    private final PopupClick popupClick;
    private final List<PhotoTempBean> list;
    /**
     * Set in onCreate and null before it, which is why onWindowFocusChanged checks it.
     */
    private LinearLayout llRows;

    public PhotoListPopup(Context context, PopupClick popupClick, List<PhotoTempBean> list) {
        super(context);
        this.popupClick = popupClick;
        this.list = list;
        // a tap outside ends the reordering like "完成", so the caller redraws its list
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the done id rather than an id of its own, so the callback can't tell a tap
                // outside from a tap on 完成.
                PhotoListPopup.this.popupClick.onClick(R.id.popup_photo_done);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_photo_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        llRows = findViewById(R.id.popup_photo_rows);
        OnClickListener report = new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupClick.onClick(v.getId());
            }
        };
        findViewById(R.id.tv_add_new_page).setOnClickListener(report);
        findViewById(R.id.popup_photo_done).setOnClickListener(report);
        showRows();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // back from adding a page: the list may have grown
        if (hasWindowFocus && llRows != null) showRows();
    }

    private void showRows() {
        // Clearing first makes each rebuild match the current order and size of the list instead
        // of adding to the old rows.
        llRows.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(px(16), px(8), px(8), px(8));
            String desc = list.get(i).getDesc();
            TextView tvName = new TextView(getContext());
            // Numbers count from 1, so index 0 reads 第1页; a null or empty desc adds nothing,
            // otherwise two spaces and the desc follow.
            tvName.setText("第" + (i + 1) + "页" + (TextUtils.isEmpty(desc) ? "" : "  " + desc));
            tvName.setSingleLine(true);
            tvName.setEllipsize(TextUtils.TruncateAt.END);
            tvName.setTextColor(0xFF333333);
            // Width 0 with weight 1 gives the name the space left over by the two buttons, cut
            // with an ellipsis at the end when too long.
            row.addView(tvName, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            // Each button targets the neighbouring index; on row 0, 上移 targets -1, so it is greyed
            // and gets no listener.
            row.addView(moveButton("上移", i, i - 1));
            row.addView(moveButton("下移", i, i + 1));
            llRows.addView(row);
        }
    }

    /**
     * Converts dp to px with this popup's context, rounding as dip2px does.
     */
    private int px(int dp) {
        return Utils_Wy.dip2px(getContext(), dp);
    }

    private TextView moveButton(String text, final int from, final int to) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setPadding(px(12), px(6), px(12), px(6));
        // A button is live only when to lies in 0..size-1. Its from and to are fixed when the row
        // is built, which stays right because every swap rebuilds all rows at once.
        boolean enabled = to >= 0 && to < list.size();
        tv.setTextColor(enabled ? 0xFF1E88E5 : 0xFFCCCCCC);
        if (enabled) {
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With [A, B, C], tapping 下移 on row 0 swaps indexes 0 and 1 to give [B, A, C],
                    // and the rows are redrawn in that order.
                    Collections.swap(list, from, to);
                    showRows();
                }
            });
        }
        return tv;
    }
}
