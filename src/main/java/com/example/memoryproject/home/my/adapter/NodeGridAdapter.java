/*
 * Binds node cards, each showing a title, a visibility icon, a pinned badge and a background image
 * with rounded corners. LoadMoreModule turns on load-more paging through the base adapter.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.NodeModel;

import java.util.List;

public class NodeGridAdapter extends BaseQuickAdapter<NodeModel, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public NodeGridAdapter(List<NodeModel> list, Context context) {
        super(R.layout.item_node_one, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NodeModel content) {
        baseViewHolder.setText(R.id.tv_title_img, content.getNames())
                .setImageResource(R.id.iv_look_count, content.getChakan() == 1 ? R.mipmap.tab_show : R.mipmap.tab_hide);
        ImageView top = baseViewHolder.getView(R.id.iv_is_top);
        // A getZhi_ding value of 1 shows the pinned marker; any other value sets it to GONE, which
        // removes its space.
        if (content.getZhi_ding() == 1) {
            top.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
        }
        // RoundedCorners(20) rounds the image corners with a 20-pixel radius.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        ImageView headView = baseViewHolder.getView(R.id.iv_head_img);
        // The background path from getBj_img is appended to the media base address.
        Glide.with(mContext)
                .load("https://media.example/" + content.getBj_img())
                .apply(options)
                .into(headView);
    }
}
