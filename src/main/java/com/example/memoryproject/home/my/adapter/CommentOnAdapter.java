/*
 * Lists comments, each with a circle-cropped avatar, nickname, text, time and a like label, and
 * implements LoadMoreModule so the list can be paged.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.CommentOnModel;

import java.util.List;

public class CommentOnAdapter extends BaseQuickAdapter<CommentOnModel, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public CommentOnAdapter(List<CommentOnModel> data, Context context) {
        super(R.layout.item_comment_on, data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, CommentOnModel item) {
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(item.getAvatar()).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_head_icon));
        // The like label shows the count only when it is positive: zan 5 gives the prefix followed
        // by 5, while zan 0 gives the bare prefix because the ternary then yields an empty string.
        holder.setText(R.id.tv_comment_nickname, item.getNickname())
                .setText(R.id.tv_comment_content, item.getContent())
                .setText(R.id.tv_comment_time, item.getCreate_time())
                .setText(R.id.tv_comment_favor, "点赞" + (item.getZan()>0?item.getZan():""));
    }
}
