/*
 * Lists wallet records in item_wallet_information, showing each record's text, a shortened
 * creation time and an icon chosen by money type, with LoadMoreModule enabling paged loading.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.EquivalenceBean;
import com.example.memoryproject.utils.Utils_Wy;

import java.util.List;

public class EquivalenceAdapter extends BaseQuickAdapter<EquivalenceBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public EquivalenceAdapter(List<EquivalenceBean> data, Context context) {
        super(R.layout.item_wallet_information, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EquivalenceBean item) {
        // The time keeps only its first 16 characters, which for a yyyy-MM-dd HH:mm:ss string
        // drops the seconds. A money_type of 1 picks the wallet_money icon, and any other value
        // the wallet_dou icon.
        helper.setText(R.id.tv_take_notes_cont,item.getContent())
                .setText(R.id.tv_take_notes_time,item.getCreate_time().substring(0,16))
                .setImageResource(R.id.iv_music_icon,
                        item.getMoney_type()==1? R.mipmap.wallet_money:R.mipmap.wallet_dou);
            RelativeLayout layout_game_center = (RelativeLayout) helper.getView(R.id.layout_content);
            ViewGroup.LayoutParams params = layout_game_center.getLayoutParams();
            // The width is the value of Utils_Wy.getScreenPxWidth less 20 dp as converted by
            // Utils_Wy.dip2px.
            params.width = Utils_Wy.getScreenPxWidth(mContext)- Utils_Wy.dip2px(mContext, 20);

    }
}
