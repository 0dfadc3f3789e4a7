/*
 * Lists TqHistoryBean records as item_history_info rows showing the creation time and the money
 * amount followed by the yuan sign; LoadMoreModule lets the library append further pages.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.TqHistoryBean;

import java.util.List;

public class TqHistoryAdapter extends BaseQuickAdapter<TqHistoryBean, BaseViewHolder> implements LoadMoreModule {

    public TqHistoryAdapter(List<TqHistoryBean> mData) {
        super(R.layout.item_history_info,mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, TqHistoryBean item) {

        // Money is joined as text, so an amount of 500 shows as "500元".
        helper.setText(R.id.tv_history_time,item.getCreate_time())
                .setText(R.id.tv_history_pay,item.getMoney()+"元");

    }
}
