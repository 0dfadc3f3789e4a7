/*
 * Lists nearby users with each ZuserBean's nickname and avatar, in a caller-chosen layout that
 * must hold nearby_headname1 and nearby_head1.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.nearbybean;

import java.util.List;

public class SimpleNearByAdapter extends BaseQuickAdapter<nearbybean.DataBean.ZuserBean, BaseViewHolder> {
    private Context context;
    public SimpleNearByAdapter(int layoutResId,  List<nearbybean.DataBean.ZuserBean> data,Context context) {
        super(layoutResId, data);
    this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder holder, nearbybean.DataBean.ZuserBean item) {
        holder.setText(R.id.nearby_headname1,item.getNickname());
        // Unlike the other adapters, this passes the avatar value to Glide as it is, with no host
        // prefix, so it must already be a complete loadable address.
        Glide.with(context).load(item.getAvatar()).into((ImageView) holder.getView(R.id.nearby_head1));
    }
}
