/*
 * Lists comments with the commenter's circular avatar, nickname, comment text and a picture whose
 * corners are rounded by a 20-pixel radius. The avatar is loaded as supplied, while img is first
 * appended to a fixed base string. LoadMoreModule enables the base adapter's load-more support.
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
import com.example.memoryproject.home.my.bean.LikePingBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LikePingAdapter extends BaseQuickAdapter<LikePingBean.DataBeanX.DataBean, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public LikePingAdapter(List<LikePingBean.DataBeanX.DataBean> list, Context context) {
        super(R.layout.likepingitem, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LikePingBean.DataBeanX.DataBean item) {
        Glide.with(context).load(item.getAvatar()).into((CircleImageView) helper.getView(R.id.ping_head));
        helper.setText(R.id.ping_name, item.getNickname());
        helper.setText(R.id.ping_ping, item.getContent());
        // A fresh RequestOptions is built on every bind; the radius is in pixels, so the rounding
        // looks smaller on denser screens.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load("https://images.example/" + item.getImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.siping_img));
    }
}
