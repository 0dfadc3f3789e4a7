/*
 * Binds a simple text list from MixtedBean, one line per item, with the id and name joined by a
 * dot; for example, id 3 and name "A" become "3.A".
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.MixtedBean;

import java.util.List;

public class MixtedAdapter extends  BaseQuickAdapter<MixtedBean, BaseViewHolder> {

    public MixtedAdapter( List<MixtedBean> list) {
        super(R.layout.item_mixted_line, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MixtedBean item) {
        helper.setText(R.id.tv_line_name,item.getId()+"."+item.getName());
    }
}
