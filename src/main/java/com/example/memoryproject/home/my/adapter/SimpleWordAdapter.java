/*
 * A BaseQuickAdapter that inflates util_item_simple_word for each string in the list and writes
 * that string into util_tv_word, so each row holds one piece of text.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;

import java.util.List;

/**
 * 一行一段文字的说明列表
 */
public class SimpleWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleWordAdapter(List<String> list) {
        super(R.layout.util_item_simple_word, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.util_tv_word, item);
    }
}
