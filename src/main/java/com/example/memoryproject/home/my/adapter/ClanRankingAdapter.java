/*
 * Shows a ranked list of users with avatar, nickname and fan count, and marks each row's place
 * either with a medal image or with a number.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.RankingBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClanRankingAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public ClanRankingAdapter(List<RankingBean> rBeans, Context context) {
        super(R.layout.clan_ranking_item, rBeans);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RankingBean item) {
        // Medal images for places 1, 2 and 3, indexed by rank minus one.
        int[] location = new int[]{R.mipmap.ranging_one, R.mipmap.ranging_two, R.mipmap.ranging_three};

        holder.setText(R.id.ranking_name, item.getNickname())
                .setText(R.id.ranking_num, "粉丝量：" + item.getFans() + "人");

        CircleImageView iv = (CircleImageView) holder.getView(R.id.ranking_img);
        Glide.with(mContext).load(item.getAvatar()).into(iv);

        // Ranks above 3 hide the medal and show the rank as text, while ranks 1 to 3 do the
        // reverse, so rank 2 shows location[1]. Both views are set on every bind because a
        // recycled row may have shown the other kind of rank.
        if (item.getPh_num() > 3) {
            holder.setGone(R.id.ranking_pm, true);
            holder.setVisible(R.id.ranking_position, true);
            holder.setText(R.id.ranking_position, item.getPh_num() + "");
        } else {
            holder.setGone(R.id.ranking_position, true);
            holder.setVisible(R.id.ranking_pm, true);
            holder.setImageResource(R.id.ranking_pm, location[item.getPh_num() - 1]);
        }
    }
}
