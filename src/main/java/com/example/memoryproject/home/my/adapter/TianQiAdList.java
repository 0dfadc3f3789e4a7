/*
 * Renders AdListBean entries as item_tianqi_ad_list rows with a nickname, a display-kind label, a
 * date line and a circle-cropped avatar. The type given to the constructor stays fixed for the
 * adapter's life and decides how stop_time is worded on every row.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.AdListBean;

import java.util.List;

public class TianQiAdList extends BaseQuickAdapter<AdListBean, BaseViewHolder> implements LoadMoreModule {


    private Context mContext;
    /**
     * A value of 2 makes stop_time read as a count of days; any other value makes it read as an
     * end date.
     */
    private int type;
    public TianQiAdList(List<AdListBean> mList, Context context, int type) {
        super(R.layout.item_tianqi_ad_list,mList);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdListBean item) {
        helper.setText(R.id.name,item.getNickname())
                .setText(R.id.link,item.getType()==1?"图片展示":"链接展示");
        if(type == 2){
            // For example, stop_time 30 yields "展示周期：  30天".
            helper.setText(R.id.tv_date,"展示周期：  "+item.getStop_time()+"天");
        }else{
            helper.setText(R.id.tv_date,"有效期至    "+item.getStop_time());
        }

        RequestOptions cropOptions = RequestOptions.circleCropTransform();

        // The avatar address is loaded as given, with no base prefixed, through the context passed
        // to the constructor.
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(cropOptions)
                .into((ImageView) helper.getView(R.id.have_img));
    }
}
