/*
 * Renders followed users, each with a name, a round avatar and a nested horizontal list of that
 * user's messages shown through FollowMsgAdapter. Each bind creates a fresh layout manager and
 * inner adapter for the nested RecyclerView. Tapping an inner item opens the photo or the record
 * details screen, with the message id passed as a string extra. LoadMoreModule turns on the base
 * adapter's load-more paging.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.model.FollowMsgBean;
import com.example.memoryproject.model.MyFollowBean;

import java.util.List;

public class MyFollowAdapter extends BaseQuickAdapter<MyFollowBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;

    public MyFollowAdapter(List<MyFollowBean> list, Context context) {
        // The base adapter inflates item_my_follow for every row, and the list becomes its data.
        super(R.layout.item_my_follow, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyFollowBean temBean) {
        baseViewHolder.setText(R.id.tv_follow_name, temBean.getNickname());
        ImageView follow_head = baseViewHolder.getView(R.id.iv_follow_head_icon);
        // circleCropTransform makes Glide crop the avatar into a circle.
        RequestOptions option = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(temBean.getAvatar()).apply(option).into(follow_head);
        final RecyclerView followList = baseViewHolder.getView(R.id.rv_follow_list);
        // A new horizontal manager is made on every bind and replaces the one on the reused nested
        // list.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        followList.setLayoutManager(manager);
        // getMsg must not return null; an empty list sets the nested row to GONE, which also
        // removes the space it takes in the layout.
        if (temBean.getMsg().size() > 0) {
            followList.setVisibility(View.VISIBLE);
        } else {
            followList.setVisibility(View.GONE);
        }
        FollowMsgAdapter adapter = new FollowMsgAdapter(temBean.getMsg(), mContext);
        followList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The cast holds because the inner adapter holds FollowMsgBean items.
                FollowMsgBean bean = (FollowMsgBean) baseQuickAdapter.getItem(i);
                Intent intent = new Intent();
                // Type 1 goes to PhotoDetailsActivity, and any other type, 0 included, goes to
                // RecordDetailsActivity; both get "id" as a string, so id 42 becomes "42".
                if (bean.getType() == 1) {
                    intent.setClass(mContext, PhotoDetailsActivity.class);
                    intent.putExtra("id", String.valueOf(bean.getId()));
                    mContext.startActivity(intent);
                } else {
                    intent.setClass(mContext, RecordDetailsActivity.class);
                    intent.putExtra("id", String.valueOf(bean.getId()));
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
