/*
 * Lists like records in item_fabulous, showing each record's like count and background image, with
 * LoadMoreModule enabling paged loading.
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
import com.example.memoryproject.model.FabulousBean;

import java.util.List;

public class FabulousAdapter extends BaseQuickAdapter<FabulousBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public FabulousAdapter(List<FabulousBean> data, Context context) {
        super(R.layout.item_fabulous, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FabulousBean item) {
        // Concatenating with an empty string turns the count into text, so it is not taken as a
        // string resource id.
        helper.setText(R.id.tv_like, "" + item.getZan());

        ImageView iv_head = (ImageView) helper.getView(R.id.iv_img_back);
        // The background image path is appended to a fixed server base address before loading.
        Glide.with(mContext).load("https://test.api.example/" + item.getBj_img()).into(iv_head);

    }

}
