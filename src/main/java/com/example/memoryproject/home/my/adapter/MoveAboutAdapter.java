/*
 * Binds activity notice rows from MoveAboutBean: the title, the participant count, and a status
 * label. The label is worked out by comparing the current time with the sign-up window and the
 * activity window, all four times parsed through TianQiPage with a null fallback.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.MoveAboutBean;
import com.example.memoryproject.utils.TianQiPage;

import java.util.Date;
import java.util.List;

public class MoveAboutAdapter extends BaseQuickAdapter<MoveAboutBean, BaseViewHolder> implements LoadMoreModule {

    public MoveAboutAdapter(List<MoveAboutBean> list) {
        super(R.layout.item_notice_tianqi, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoveAboutBean item) {
        helper.setText(R.id.announcement_text1,item.getTitle()).setText(R.id.announcement_text3,"已参与"+item.getRen_num()+"人");

        Date createTime = TianQiPage.getInstance().parseServerTime(item.getCreate_time(), null);//活动开始时间
        Date stopTime = TianQiPage.getInstance().parseServerTime(item.getStop_time(), null);//活动结束时间
        Date b_create_time = TianQiPage.getInstance().parseServerTime(item.getB_create_time(), null);//报名开始时间
        Date b_stop_time = TianQiPage.getInstance().parseServerTime(item.getB_stop_time(), null);//报名结束时间
        Date nowDate = new Date(System.currentTimeMillis());//当前时间
        // Checked in time order: before sign-up opens, during sign-up, after sign-up but before
        // the start, during the activity, then finished. The comparisons are strict, so a current
        // time exactly equal to a boundary falls through to the last label.
        if(nowDate.compareTo(b_create_time) < 0){
            helper.setText(R.id.announcement_text2,"活动未开始报名");
        }else if(nowDate.compareTo(b_create_time) > 0 && nowDate.compareTo(b_stop_time) < 0){
            helper.setText(R.id.announcement_text2,"活动开始报名");
        }else if(nowDate.compareTo(b_stop_time) > 0 && nowDate.compareTo(createTime) < 0){
            helper.setText(R.id.announcement_text2,"活动结束报名");
        }else if(nowDate.compareTo(createTime) > 0 && nowDate.compareTo(stopTime) < 0){
            helper.setText(R.id.announcement_text2,"活动进行中");
        }else{
            helper.setText(R.id.announcement_text2,"活动已结束");
        }

    }
}
