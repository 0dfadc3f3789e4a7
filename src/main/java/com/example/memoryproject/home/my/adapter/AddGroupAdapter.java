/*
 * Shows each group as a one-line row in the item_add_group_mul layout, filled with the group's
 * js_name.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.GroupBean;

import java.util.List;

public class AddGroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {
    private Context mContext;

    public AddGroupAdapter(List<GroupBean> gList, Context context) {
        super(R.layout.item_add_group_mul, gList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupBean item) {
        // Only this text is bound, and it is set again on every bind, so a recycled row never
        // keeps an earlier group's name.
        holder.setText(R.id.tv_select_group, item.getJs_name());
    }
}
