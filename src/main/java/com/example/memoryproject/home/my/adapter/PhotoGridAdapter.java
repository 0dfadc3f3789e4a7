/*
 * Renders photo-album cells from PhotoAlbumBean: the album name, an icon chosen by chakan, a top
 * badge shown only when zhi_ding is 1, and a cover loaded from the image host prefix with 20-pixel
 * rounded corners. Implementing LoadMoreModule gives the adapter the library's load-more support.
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
import com.example.memoryproject.model.PhotoAlbumBean;

import java.util.List;

public class PhotoGridAdapter extends BaseQuickAdapter<PhotoAlbumBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public PhotoGridAdapter(List<PhotoAlbumBean> list, Context context) {
        super(R.layout.item_node_one, list);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoAlbumBean item) {
        // A chakan of 1 picks tab_show, and any other value, including 0, picks tab_hide.
        holder.setText(R.id.tv_title_img, item.getName())
                .setImageResource(R.id.iv_look_count, item.getChakan() == 1 ? R.mipmap.tab_show : R.mipmap.tab_hide);

        ImageView iv_is_top = (ImageView) holder.getView(R.id.iv_is_top);
        // Both branches set the visibility because cells are reused, so a cell that showed the
        // badge must lose it when bound to an item whose zhi_ding is not 1.
        if(item.getZhi_ding() == 1){
            iv_is_top.setVisibility(View.VISIBLE);
        } else {
            iv_is_top.setVisibility(View.GONE);
        }
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(mContext).load("https://img.app.example/" + item.getImg()).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_head_img));
    }
}
