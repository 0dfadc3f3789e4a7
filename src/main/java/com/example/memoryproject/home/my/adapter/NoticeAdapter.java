/*
 * Shows notices as rows of content text and creation time in the item_notice_tianqi layout, with
 * load-more paging through LoadMoreModule.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.NoticeBean;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> implements LoadMoreModule {
    public NoticeAdapter(List<NoticeBean> list) {
        super(R.layout.item_notice_tianqi, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NoticeBean naticeBean) {
        // setText returns the holder, so both text fields are filled in one chained call.
        baseViewHolder.setText(R.id.announcement_text1, naticeBean.getContent())
                .setText(R.id.announcement_text3, naticeBean.getCreate_time());
    }
}
