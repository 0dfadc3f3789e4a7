/*
 * Binds each NodeModel to a single image. The image is loaded from its bj_img path appended to a
 * fixed base string, with corners rounded by a 10-pixel radius. Implementing LoadMoreModule
 * enables the base adapter's load-more support for this list.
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
import com.example.memoryproject.home.my.bean.NodeModel;

import java.util.List;

public class ImageSingleAdapter extends BaseQuickAdapter<NodeModel, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public ImageSingleAdapter(List<NodeModel> list,Context context){
        super(R.layout.item_image_single,list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeModel item) {
        // RoundedCorners takes its radius in pixels, so the rounding looks smaller on denser
        // screens.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(mContext).load("https://images.example/"+item.getBj_img()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_img_single));
    }
}
