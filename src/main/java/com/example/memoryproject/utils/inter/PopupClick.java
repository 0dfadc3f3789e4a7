package com.example.memoryproject.utils.inter;

/**
 * Called by PhotoListPopup with the id of the view tapped: R.id.tv_add_new_page to add a page,
 * any other id when the user is done reordering.
 */
public interface PopupClick {
    void onClick(int v);
}
