/*
 * Lists signed-up people, showing each one's nickname, yp_num and avatar in item_sign_up_man.
 * Implementing LoadMoreModule lets the library attach its load-more support for paged lists.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.SignUpBean;

import java.util.List;

public class EnterForAdapter extends BaseQuickAdapter<SignUpBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Context used for Glide image loading.
     */
    private Context mContext;

    public EnterForAdapter(List<SignUpBean> data, Context context) {
        super(R.layout.item_sign_up_man, data);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SignUpBean item) {
        helper.setText(R.id.tv_man_name, item.getNickname())
                .setText(R.id.tv_man_id, item.getYp_num());

        ImageView iv_head = (ImageView) helper.getView(R.id.iv_man_icon);
        // circleCropTransform crops the avatar into a circle before it is shown.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(item.getAvatar()).apply(options).into(iv_head);
    }
}
