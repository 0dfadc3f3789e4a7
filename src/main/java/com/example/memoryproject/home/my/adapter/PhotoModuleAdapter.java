/*
 * Binds PhotoModuleBean items to a layout chosen by the caller, showing the name and a thumbnail
 * cover loaded from the image host prefix. The layout passed in must contain tv_photo_title and
 * iv_photo_cover.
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
import com.example.memoryproject.model.PhotoModuleBean;
import com.example.memoryproject.utils.Utils_Wy;

import java.util.List;

public class PhotoModuleAdapter extends BaseQuickAdapter<PhotoModuleBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    public PhotoModuleAdapter(int layoutResId, List<PhotoModuleBean> list, Context context) {
        super(layoutResId, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoModuleBean item) {
        holder.setText(R.id.tv_photo_title, item.getName());
        // Passes 10 dp through Utils_Wy.dip2px and uses the result as the pixel radius that
        // RoundedCorners expects. The other grid adapters pass a raw pixel count instead.
        int convert = Utils_Wy.dip2px(mContext,10.0F);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(convert));
        Glide.with(mContext).load("https://img.app.example/" + item.getThumb()).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_photo_cover));
    }
}
