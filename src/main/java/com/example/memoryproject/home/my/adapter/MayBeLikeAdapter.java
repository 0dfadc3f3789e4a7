/*
 * Binds suggested-user rows from RankingBean. Each row shows the nickname, the fan count with a
 * fans suffix, a circle-cropped avatar, and a follow button label chosen from the type field. It
 * reuses view ids named like the group list rows.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.RankingBean;

import java.util.List;

public class MayBeLikeAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {
    private Context mContext;

    public MayBeLikeAdapter( List<RankingBean> list, Context context) {
        super(R.layout.item_your_maybe_like, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingBean item) {
        helper.setText(R.id.tv_lineage_title,item.getNickname()).setText(R.id.tv_lineage_cont,item.getFans()+"位粉丝");

        // The avatar value is loaded as given, with no file host prefix.
        ImageView imageView = helper.getView(R.id.iv_lineage_icon);
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(item.getAvatar()).apply(options).into(imageView);

        // Type 0 shows the follow label and type 1 the already-followed label; any other value
        // leaves the label unchanged.
        if(item.getType()==0){
            helper.setText(R.id.tv_lineage_look,"关注");
        }else if(item.getType()==1){
            helper.setText(R.id.tv_lineage_look,"已关注");
        }

    }
}
