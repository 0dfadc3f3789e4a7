/*
 * Lists users with a circular avatar, a nickname and a follow label chosen from fans_type;
 * LoadMoreModule enables the base adapter's load-more support.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.LikeHuofenBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LikeHuofenAdpter extends BaseQuickAdapter<LikeHuofenBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {

    Context context;

    public LikeHuofenAdpter(List<LikeHuofenBean.DataBeanX.DataBean> list, Context context) {
        super(R.layout.likehuofenitem, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeHuofenBean.DataBeanX.DataBean item) {
        // The avatar address is loaded exactly as supplied.
        Glide.with(context).load(item.getAvatar()).into((CircleImageView) helper.getView(R.id.family_head));
        helper.setText(R.id.family_name, item.getNickname());
        // Value 1 shows the followed label and 0 the follow label; any other value leaves the
        // label as the layout or an earlier bind set it.
        if (item.getFans_type() == 1) {
            helper.setText(R.id.family_guanzhu, "已关注");
        } else if (item.getFans_type() == 0) {
            helper.setText(R.id.family_guanzhu, "关注");
        }
    }
}
