/*
 * Lists follow-message items in item_follow_list_one, showing the title, creation time and a
 * corner-rounded image, with LoadMoreModule enabling paged loading.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.FollowMsgBean;

import java.util.List;

public class FollowMsgAdapter extends BaseQuickAdapter<FollowMsgBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public FollowMsgAdapter(List<FollowMsgBean> data, Context context) {
        super(R.layout.item_follow_list_one, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowMsgBean item) {
        helper.setText(R.id.tv_title_img, item.getTitle())
                .setText(R.id.tv_works_time, item.getCreate_time());

        // RoundedCorners takes its radius in pixels, so a radius of 20 looks smaller on denser
        // screens.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        // The item's image path is appended to a fixed server base address before loading.
        Glide.with(mContext).load("https://test.api.example/" + item.getImg())
                .apply(options).into((ImageView) helper.getView(R.id.iv_head_img));

    }
}
