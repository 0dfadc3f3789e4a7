/*
 * Loads each PhotoTempBean's pic, prefixed with the image host, into iv_common_single_img of a
 * caller-chosen layout with no transform, so that layout must contain iv_common_single_img.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.PhotoTempBean;

import java.util.List;

public class SimpleImageAdapter extends BaseQuickAdapter<PhotoTempBean, BaseViewHolder> {
    private Context mContext;

    public SimpleImageAdapter(int layoutResId, List<PhotoTempBean> list, Context context) {
        super(layoutResId, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoTempBean item) {
        Glide.with(mContext).load("https://img.app.example/" + item.getPic()).into((ImageView) holder.getView(R.id.iv_common_single_img));
    }
}
