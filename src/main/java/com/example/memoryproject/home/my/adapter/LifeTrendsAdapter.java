/*
 * Binds each life event to a card with the poster's bold nickname, creation time, text and avatar,
 * plus a three-column grid of the event's pictures. The pictures arrive as a JSON string array in
 * img and are handed to a SimpleAdapter for the inner grid.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.LifeTrendsBean;

import java.util.List;

//生平大事件
public class LifeTrendsAdapter extends BaseQuickAdapter<LifeTrendsBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public LifeTrendsAdapter(List<LifeTrendsBean> list, Context context) {
        super(R.layout.dynamic_item, list);
        mContext =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LifeTrendsBean item) {
        TextView login = helper.getView(R.id.dynamic_name);
        login.getPaint().setFakeBoldText(true);
        // create_time holds seconds; appending "000" turns it into milliseconds before TimeUtils
        // formats it, so 12 becomes 12000. A value that is not numeric makes parseLong throw.
        helper.setText(R.id.dynamic_name,item.getNickname())
                .setText(R.id.dynamic_state, TimeUtils.millis2String(Long.parseLong(item.getCreate_time()+"000")))
                .setText(R.id.dynamic_content,item.getContent());
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.dynamic_head));
        //设置3列
        RecyclerView rv_images = helper.getView(R.id.item_rv);
        rv_images.setLayoutManager(new GridLayoutManager(mContext,3));
        String img = item.getImg();
        if (!TextUtils.isEmpty(img)){
            List<String> list = JSONObject.parseArray(img,String.class);
            SimpleAdapter adapter = new SimpleAdapter(list, mContext);
            rv_images.setAdapter(adapter);
        } else {
            // Clearing the adapter stops a recycled card from still showing the previous event's
            // pictures.
            rv_images.setAdapter(null);
        }

    }
}
