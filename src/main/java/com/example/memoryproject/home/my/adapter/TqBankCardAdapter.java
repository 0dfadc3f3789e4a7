/*
 * Shows TqBankCardBean entries as item_bank_card rows: a masked card number ending in the tail
 * that TianQiPage returns for yh_num, and a bank image chosen by yh_type.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.TqBankCardBean;
import com.example.memoryproject.utils.TianQiPage;

import java.util.List;

public class TqBankCardAdapter extends BaseQuickAdapter<TqBankCardBean, BaseViewHolder> {


    public TqBankCardAdapter(List<TqBankCardBean> mData) {
        super(R.layout.item_bank_card,mData);

    }


    @Override
    protected void convert(BaseViewHolder helper, TqBankCardBean item) {

        helper.setText(R.id.tv_card_num,"···· ···· ···· "+TianQiPage.getInstance().getCardTailNum(item.getYh_num()));
        int type = item.getYh_type();
        int[] typeArray = {R.mipmap.tianqi_bank1,R.mipmap.tianqi_bank2,R.mipmap.tianqi_bank3,R.mipmap.tianqi_bank4};
        // yh_type is 1-based: 1 picks tianqi_bank1 and 4 picks tianqi_bank4. Values outside 1..4
        // throw ArrayIndexOutOfBoundsException.
        int payIntegrate = typeArray[type-1];
        helper.setImageResource(R.id.iv_card,payIntegrate);


    }
}
