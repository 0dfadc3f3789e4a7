/*
 * Listener a row calls to ask that a drag begin on its view holder.
 */
package com.example.memoryproject.utils.inter;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    //开始拖动某一项
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
