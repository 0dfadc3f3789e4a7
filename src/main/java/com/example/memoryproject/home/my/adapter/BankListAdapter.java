/*
 * Builds a bank card row from an icon picked by the card's bank type code and the last four digits
 * of the card number.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.BankLisitBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankLisitBean.DataBean,BaseViewHolder> {

    private Context context;

    public BankListAdapter(List<BankLisitBean.DataBean> list, Context context) {
        super(R.layout.bankitem, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BankLisitBean.DataBean item) {
         // Codes 1 to 4 each load one fixed drawable into bank_yhk; for any other code none of
         // these branches runs and no icon is loaded here.
         if (item.getYh_type()==1){
             Glide.with(context).load(R.drawable.zhongguo).into((ImageView) holder.getView(R.id.bank_yhk));
         }
        if (item.getYh_type()==2){
            Glide.with(context).load(R.drawable.nongye).into((ImageView) holder.getView(R.id.bank_yhk));
        }
        if (item.getYh_type()==3){
            Glide.with(context).load(R.drawable.gongshang).into((ImageView) holder.getView(R.id.bank_yhk));
        }
        if (item.getYh_type()==4){
            Glide.with(context).load(R.drawable.jianshe).into((ImageView) holder.getView(R.id.bank_yhk));
        }

        String yh_num = item.getYh_num();
        TextView hsw_kh = holder.getView(R.id.hsw_kh);
        // Clearing first stops a recycled row from showing an old number when this card's number
        // is empty or shorter than four characters.
        hsw_kh.setText("");
        if (!TextUtils.isEmpty(yh_num)){
            if (yh_num.length()>=4){
                // Example: "6222021234567890" has length 16, so substring(12, 16) gives "7890".
                hsw_kh.setText(yh_num.substring(yh_num.length()-4,yh_num.length()));
            }
        }
    }
}
