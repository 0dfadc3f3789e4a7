/*
 * Binds feed rows from LifeTrendsBean. Each row shows the nickname, a formatted creation time, a
 * circle-cropped avatar, and up to three thumbnails taken from a JSON array of relative image
 * paths. The card is sized to the screen width minus 20 dp. The thumbnail views are cleared before
 * each bind, so only the images of the current item appear.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.LifeTrendsBean;
import com.example.memoryproject.utils.Utils_Wy;

import java.util.List;

public class MgClanAdapter extends  BaseQuickAdapter<LifeTrendsBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;


    public MgClanAdapter( List<LifeTrendsBean> list, Context context) {
        super(R.layout.item_dynamic_two, list);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeTrendsBean item) {
        // create_time holds seconds, and appending "000" turns it into milliseconds before
        // formatting; for example, "123" becomes 123000 ms. A value that is not numeric makes
        // parseLong throw.
        helper.setText(R.id.domestic_name,item.getNickname()).setText(R.id.domestic_date, TimeUtils.millis2String(Long.parseLong(item.getCreate_time()+"000")));

        RequestOptions options = RequestOptions.circleCropTransform();

        RelativeLayout rl_wrap_tainqi = helper.getView(R.id.rl_wrap_tainqi);
        ViewGroup.LayoutParams layoutParams = rl_wrap_tainqi.getLayoutParams();
        // Screen width in pixels, less 20 dp converted to pixels for this display.
        layoutParams.width = Utils_Wy.getScreenPxWidth(mContext)-Utils_Wy.dip2px(mContext,20);


        Glide.with(mContext).load(item.getAvatar()).apply(options).into((ImageView) helper.getView(R.id.tianqi_icon_head));

        ImageView iv_img1 = helper.getView(R.id.iv_img1);
        ImageView iv_img2 = helper.getView(R.id.iv_img2);
        ImageView iv_img3 = helper.getView(R.id.iv_img3);
        // Clearing cancels any pending load and empties the views. This way, a recycled row with
        // fewer images does not show the previous item's pictures in the unused slots.
        Glide.with(mContext).clear(iv_img1);
        Glide.with(mContext).clear(iv_img2);
        Glide.with(mContext).clear(iv_img3);

        String img = item.getImg();
        // A null or empty img string leaves all three thumbnails cleared.
        if(!TextUtils.isEmpty(img)){
            List<String> strings = JSONObject.parseArray(img, String.class);
            // Only the first three paths are shown. For example, a five-element array fills all
            // three slots, while a two-element array leaves iv_img3 blank.
            if(strings.size() >= 3) {
                Glide.with(mContext).load("https://files.example/"+strings.get(0)).into(iv_img1);
                Glide.with(mContext).load("https://files.example/"+strings.get(1)).into(iv_img2);
                Glide.with(mContext).load("https://files.example/"+strings.get(2)).into(iv_img3);
            }else if(strings.size() == 2) {
                Glide.with(mContext).load("https://files.example/"+strings.get(0)).into(iv_img1);
                Glide.with(mContext).load("https://files.example/"+strings.get(1)).into(iv_img2);
            }else if(strings.size() == 1) {
                Glide.with(mContext).load("https://files.example/"+strings.get(0)).into(iv_img1);
            }
        }

    }

}
