/*
 * Shows a list of image paths, one per dynamic_img_item cell. Each string is appended to the image
 * host prefix and loaded into rv_item with rounded corners.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;

import java.util.List;

public class SimpleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;

    public SimpleAdapter(List<String> list, Context context) {
        super(R.layout.dynamic_img_item, list);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView imageView = (ImageView) holder.getView(R.id.rv_item);

        // RoundedCorners takes pixels, so this 30 is unscaled and rounds more than the 20 used by
        // the grid adapters.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext)
                .load("https://img.app.example/" + item)
                .apply(options)
                .into(imageView);
    }
}
