/*
 * Lists follow relations in item_fans_tainqi. Each row shows a nickname, yp_num after a label
 * prefix, the follow status and a circle-cropped avatar, with LoadMoreModule enabling paged
 * loading.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.FollowBean;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder>
    implements LoadMoreModule {

    private Context mContext;

    public FansAdapter(List<FollowBean> data, Context context) {
        super(R.layout.item_fans_tainqi, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowBean item) {
        // The yp_num is shown after a fixed label prefix.
        helper.setText(R.id.tv_lineage_title, item.getNickname())
                .setText(R.id.tv_lineage_cont, "谱号：" + item.getYp_num());
        // A fans_type of 0 shows the one-way label meaning you follow them, and any other value
        // shows the mutual-follow label.
        if(item.getFans_type()==0) {
            helper.setText(R.id.tv_lineage_look, "已关注TA");
        } else {
            helper.setText(R.id.tv_lineage_look, "相互关注");
        }


        ImageView iv_icon = (ImageView) helper.getView(R.id.iv_lineage_icon);
        // circleCropTransform crops the avatar into a circle before it is shown.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(item.getAvatar()).apply(options).into(iv_icon);
    }


}
