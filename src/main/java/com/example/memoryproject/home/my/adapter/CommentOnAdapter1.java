/*
 * Shows comment rows in the item_comment_on1 layout with avatar, nickname, text, time and like
 * label. Tapping the avatar opens OthersInfoActivity for the person who wrote the comment.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.bean.CommentOnModel;

import java.util.List;

public class CommentOnAdapter1 extends BaseQuickAdapter<CommentOnModel, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public CommentOnAdapter1(List<CommentOnModel> data, Context context) {
        super(R.layout.item_comment_on1, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, CommentOnModel model) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(model.getAvatar()).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_head_icon));
        holder.setText(R.id.tv_comment_nickname, model.getNickname())
                .setText(R.id.tv_comment_content, model.getContent())
                .setText(R.id.tv_comment_time, model.getCreate_time())
                .setText(R.id.tv_comment_favor, "点赞" + (model.getZan()>0?model.getZan():""));
        // A new listener is set on every bind and replaces the one left on the recycled row, so a
        // tap always uses this bind's model.
        holder.getView(R.id.iv_head_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, OthersInfoActivity.class);
                // The user id is passed as a String under "uid", so the activity must read it as a
                // String extra.
                intent.putExtra("uid",String.valueOf(model.getUser_id()));
                mContext.startActivity(intent);
            }
        });


    }
}
