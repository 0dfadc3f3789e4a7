/*
 * Adapter callbacks that move a row to another position and remove a swiped row.
 */
package com.example.memoryproject.utils.inter;

/**
 * 拖动排序、滑动删除时由 ItemTouchHelper 回调给 Adapter
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
