/*
 * Binds family-tree list entries into rows of a quick adapter with load-more support. Each row
 * shows the title, a member count, a pinned icon and an optional cover image.
 */
package com.example.memoryproject.jiapu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.bean.JpsjListDataBean;

import java.util.List;

public class HomeRightAdapter extends BaseQuickAdapter<JpsjListDataBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public HomeRightAdapter(List<JpsjListDataBean> data) {
        super(R.layout.adapet_home_rig, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, JpsjListDataBean item) {
        TextView tv_list_title = holder.getView(R.id.tv_list_title);
        TextView tv_list_number = holder.getView(R.id.number);
        tv_list_number.setText(setNumber(item.getR_num()));
        tv_list_title.setText(item.getTitle());
        // A zhi_ding value of 0 hides the pin icon; any other value shows it.
        if (item.getZhi_ding() == 0) {
            ((ImageView) holder.getView(R.id.iv_list_zhiding)).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.getView(R.id.iv_list_zhiding)).setVisibility(View.VISIBLE);
        }
        // Skips loading when jp_img is empty; jp_img must not be null, or the equals call throws.
        if (!item.getJp_img().equals("")) {
           Glide.with(holder.itemView).load(item.getJp_img()).into((ImageView) holder.getView(R.id.iv_list_image));
        } else {
            ImageView iv_list_image = holder.getView(R.id.iv_list_image);
            Glide.with(holder.itemView).clear(iv_list_image);
            iv_list_image.setImageDrawable(null);
        }
    }

    /**
     * Counts below 10000 print unchanged, e.g. 9999 gives 人数：9999. Larger counts are divided by
     * 10000 and printed with a w suffix, e.g. 25000 gives 人数：2.5w and 12345 gives 人数：1.2345w,
     * because %s prints the full double.
     */
    private String setNumber(int number) {
        if (number < 10000) {
            return String.format("人数：%s", number);
        } else {
            return String.format("人数：%sw", (double) number / 10000d);
        }
    }


}
