/*
 * Fills each new-member row with a FriendBean's nickname, application time and avatar, and
 * LoadMoreModule turns on the base adapter's paging. The time string is displayed exactly as it
 * arrives.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.FriendBean;

import java.util.List;

public class NewMemberAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public NewMemberAdapter(List<FriendBean> list, Context context) {
        super(R.layout.item_new_member, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendBean temBean) {
        baseViewHolder.setText(R.id.tv_friend_name, temBean.getNickname());
        baseViewHolder.setText(R.id.tv_apply_time, temBean.getCreate_time());
        ImageView imageView = baseViewHolder.getView(R.id.iv_friend_icon);
        // The avatar value is handed to Glide unchanged, with no base address added.
        Glide.with(mContext).load(temBean.getAvatar()).into(imageView);
    }
}
