/*
 * Fills grid cells of item_node_one2 with each DataBeanX's name and its image, loaded from the
 * image host prefix plus the img path with rounded corners. Implementing LoadMoreModule attaches
 * the quick-adapter library's load-more support to this adapter.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.OtherNodeModel;

import java.util.List;

public class OtherNodeGridAdapter extends BaseQuickAdapter<OtherNodeModel.DataBean.DataBeanX, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public OtherNodeGridAdapter(List<OtherNodeModel.DataBean.DataBeanX> list, Context context) {
        super(R.layout.item_node_one2, list);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherNodeModel.DataBean.DataBeanX item) {
        holder.setText(R.id.tv_title_img2, item.getNames());
        // RoundedCorners takes its radius in pixels, so this 20 is not scaled for screen density
        // and the visible rounding differs between screens.
        RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(mContext).load("https://img.app.example/"+item.getImg()).apply(options1).into((ImageView) holder.getView(R.id.iv_head_img2));
    }

}
