/*
 * Binds group list rows from LineageBean. Each row shows the name, a labelled group number, the
 * member count with a people suffix, and a circle-cropped avatar loaded from the file host. Rows
 * whose clan_type is non-zero get a white background, and type 0 rows get a fixed opaque ARGB
 * color.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.LineageBean;

import java.util.List;

public class LineageAdapter extends  BaseQuickAdapter<LineageBean, BaseViewHolder> implements LoadMoreModule  {
    private Context mContext;


    public LineageAdapter( List<LineageBean> list, Context context) {
        super(R.layout.item_lineage, list);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LineageBean item) {
        LinearLayout llall = helper.getView(R.id.ll_all_back);

        // Both branches set a color, so a recycled row never keeps the previous row's background.
        if(item.getClan_type()!=0){
            llall.setBackgroundColor(Color.WHITE);
        }else{
            llall.setBackgroundColor(0xfff2ebe0);
        }

        // setText returns the holder, so the three calls chain; for example, a user_num of 12
        // shows as "12人".
        helper.setText(R.id.tv_lineage_title,item.getClan_name()).setText(R.id.tv_lineage_cont,"联谊群编号："+item.getClan_num()).setText(R.id.tv_lineage_num,item.getUser_num()+"人");

        RequestOptions options=RequestOptions.circleCropTransform();

        Glide.with(mContext).load("https://files.example/"+item.getAvatar()).apply(options).into((ImageView) helper.getView(R.id.iv_lineage_icon));

    }

}
