/*
 * Row callbacks for when a drag or swipe picks the row up and lets it go.
 */
package com.example.memoryproject.utils.inter;

/**
 * ItemTouchHelper 选中、放开某一项时回调给 ViewHolder
 */
public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();
}
