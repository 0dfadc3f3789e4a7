/*
 * Callback contract for reporting a long press on a RecyclerView item, with its holder, position
 * and pressed view.
 */
package com.example.memoryproject.home.my.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    /**
     * 长按条目
     * @param holder  holder
     * @param pos     当前pos
     * @param view    当前view
     */
    void onItemLongClick(RecyclerView.ViewHolder holder, int pos, View view);

}
