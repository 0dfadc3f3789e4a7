/*
 * Fills relatives_item rows from MyClanListBean with the clan name, an edition label taken from
 * clan_type, and an avatar with rounded corners. Avatar paths are relative, so each image is
 * loaded from a fixed server base joined with the path.
 */
package com.example.memoryproject.home.my.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.MyClanListBean;

import java.util.List;

public class TianqiClanAdapter extends BaseQuickAdapter<MyClanListBean, BaseViewHolder> implements LoadMoreModule {


    public TianqiClanAdapter(List<MyClanListBean> mList) {
        super(R.layout.relatives_item,mList);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyClanListBean item) {
        helper.setText(R.id.relatives_name,item.getClan_name()).
                setText(R.id.relatives_type,item.getClan_type()==0?"个人版":"企业版");
        // RoundedCorners(20) rounds with a 20-pixel radius. getContext() is BaseQuickAdapter's own
        // context, which is why the constructor takes no Context.
        RequestOptions cropOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(getContext()).load("https://test.memoryproject.example/"+item.getAvatar())
                .apply(cropOptions)
                .into((ImageView) helper.getView(R.id.iv_img));


    }
}
