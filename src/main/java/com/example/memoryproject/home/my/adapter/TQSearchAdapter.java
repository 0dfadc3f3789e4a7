/*
 * Shows a list of MySearchBean entries as item_search_line rows, each row holding only the entry's
 * search text; unlike most sibling adapters it does not implement LoadMoreModule.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.MySearchBean;

import java.util.List;

public class TQSearchAdapter extends BaseQuickAdapter<MySearchBean, BaseViewHolder> {

    public TQSearchAdapter(List<MySearchBean> mData) {
        super(R.layout.item_search_line,mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySearchBean item) {
        helper.setText(R.id.tv_serach_cont,item.getSearchCont());

    }
}
