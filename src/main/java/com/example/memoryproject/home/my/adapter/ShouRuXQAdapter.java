/*
 * Renders income-detail rows, each with its content, its creation time, and a category label and
 * signed amount chosen by c_type. A c_type of 0 gives "收入" and a plus sign, so money 50 shows
 * "+50". A c_type of 1 gives "提现" and a minus sign, so the same amount shows "-50". Any other
 * value sets neither of those two views.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.ShouRuxqBean;

import java.util.List;

public class ShouRuXQAdapter extends BaseQuickAdapter<ShouRuxqBean.DataBean.DataBeanx, BaseViewHolder> implements LoadMoreModule {

    public ShouRuXQAdapter(int layoutResId, @Nullable List<ShouRuxqBean.DataBean.DataBeanx> data ,Context context) {
        super(layoutResId, data);
        this.context=context;
    }
    Context context;


    @Override
    protected void convert(BaseViewHolder holder, ShouRuxqBean.DataBean.DataBeanx item) {

        holder.setText(R.id.shouruiem_neirong,item.getContent());
        holder.setText(R.id.shouruiem_time,item.getCreate_time());
         /*c_type	是	int	类型 0是收益 1 是支出*/
        if (item.getC_type()==0){
            holder.setText(R.id.shouru_leibie,"收入");
            holder.setText(R.id.shouru_jine,"+"+item.getMoney());

        }
        if (item.getC_type()==1){
            holder.setText(R.id.shouru_leibie,"提现");
            holder.setText(R.id.shouru_jine,"-"+item.getMoney());

        }
    }
}
