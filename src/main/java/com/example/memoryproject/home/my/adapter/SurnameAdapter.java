package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.LineageBean;

import java.util.List;

/**
 * Shows clan cards from LineageBean with the name, clan number, member count, an entry fee, a
 * membership state label, a type badge and a circle-cropped avatar from the image host prefix. The
 * fee's visibility is decided twice, first from ru_status and the amount, then again from
 * clan_type. The second decision is the one that stands on screen. Implementing LoadMoreModule
 * adds the library's load-more support.
 */
public class SurnameAdapter extends BaseQuickAdapter<LineageBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public SurnameAdapter(List<LineageBean> list, Context context) {
        super(R.layout.item_lineage, list);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LineageBean item) {
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        // The fee text is always written, even when the view ends up hidden, so an amount of 15 is
        // stored as "￥15" either way.
        holder.setText(R.id.tv_lineage_title, item.getClan_name())
                .setText(R.id.tv_lineage_cont, "联谊群编号：" + item.getClan_num())
                .setText(R.id.tv_lineage_num, item.getUser_num() + "人")
                .setText(R.id.tv_money, "￥" + item.getRu_money() );

        // A ru_status of 0 or 1 hides the fee. A ru_status of 2 shows it unless the amount's
        // string form is exactly "0". Any other value changes nothing here.
        if(item.getRu_status() == 0){
            tv_money.setVisibility(View.GONE);
        } else if(item.getRu_status() == 1){
            tv_money.setVisibility(View.GONE);
        } else if(item.getRu_status() == 2){// 金额为 0 时隐藏
            if(item.getRu_money().toString().equals("0"))
                tv_money.setVisibility(View.GONE);
            else tv_money.setVisibility(View.VISIBLE);
        }

        // Each status from 0 to 3 maps to one label, and any other value writes no label.
        switch (item.getStatus()){
            case 0:
                holder.setText(R.id.tv_lineage_look, "已加入");
                break;
            case 1:
                holder.setText(R.id.tv_lineage_look, "申请中");
                break;
            case 2:
                holder.setText(R.id.tv_lineage_look, "已拒绝");
                break;
            case 3:
                holder.setText(R.id.tv_lineage_look, "申请加入");
                break;
        }

        // A clan_type of 1 loads the qiyetb badge and hides the fee when the amount reads "0" or
        // ru_status is 0 or 1. With ru_status 2 and an amount of 15, "￥15" is shown. Every other
        // clan_type loads gerentb and always hides the fee.
        if(item.getClan_type() == 1){
            Glide.with(mContext).load(R.mipmap.qiyetb).into((ImageView) holder.getView(R.id.rh_flag2));
            if(item.getRu_money().toString().equals("0") || item.getRu_status() == 0 || item.getRu_status() == 1)
                holder.setGone(R.id.tv_money, true);
            else holder.setVisible(R.id.tv_money, true);
        } else {
            Glide.with(mContext).load(R.mipmap.gerentb).into((ImageView) holder.getView(R.id.rh_flag2));
            holder.setGone(R.id.tv_money, true);
        }

        // circleCropTransform crops the avatar to a circle, unlike the rounded rectangles the
        // other adapters use.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(mContext).load("https://img.app.example/" + item.getAvatar()).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_lineage_icon));
    }
}
