/*
 * Lists friends in item_human_being, showing each one's nickname and avatar, with LoadMoreModule
 * enabling paged loading.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.FriendBean;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<FriendBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Context used for Glide loads.
     */
    private Context mContext;

    public FriendAdapter(List<FriendBean> data, Context context) {
        super(R.layout.item_human_being, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FriendBean item) {
        helper.setText(R.id.tv_friend_name, item.getNickname());
        // Unlike the other list adapters here, this loads the avatar with no crop or corner
        // transform, so it keeps its original shape.
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.iv_friend_icon));
    }
}
