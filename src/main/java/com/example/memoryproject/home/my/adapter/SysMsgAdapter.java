/*
 * Binds each SystemMessagesBean to an item_sys_msg row, showing its content text and its creation
 * time. Implementing LoadMoreModule lets the BaseQuickAdapter library attach its load-more
 * support, so later pages can be appended to the same list.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.SystemMessagesBean;

import java.util.List;

public class SysMsgAdapter  extends BaseQuickAdapter<SystemMessagesBean, BaseViewHolder> implements LoadMoreModule {


    public SysMsgAdapter(List<SystemMessagesBean> mList) {
        super(R.layout.item_sys_msg,mList);
    }


    @Override
    protected void convert(BaseViewHolder helper, SystemMessagesBean item) {

        // convert runs for every row the list binds; setText returns the holder, so the two field
        // writes chain in one statement.
        helper.setText(R.id.tv_cont_desc,item.getContent())
                .setText(R.id.tv_write_time,item.getCreate_time());
    }
}
