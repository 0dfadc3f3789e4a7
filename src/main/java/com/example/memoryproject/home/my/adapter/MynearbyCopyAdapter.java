/*
 * Binds nearby posts, each showing a cover image chosen by post type, the poster's nickname,
 * avatar and like count, and a nested horizontal list of users from getZuser. The nested list is
 * shown through SimpleNearByAdapter. Tapping a nested user opens OthersInfoActivity with that
 * user's id as a string "uid" extra. The caller supplies the row layout id, so that layout must
 * contain every view id that convert looks up.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.bean.nearbybean;
import com.example.memoryproject.utils.CustomRoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MynearbyCopyAdapter extends BaseQuickAdapter<nearbybean.DataBean, BaseViewHolder> {

    private Context context;
    public MynearbyCopyAdapter(int layoutResId, @Nullable List<nearbybean.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, nearbybean.DataBean dataBean) {

        CustomRoundAngleImageView nearby_img = baseViewHolder.getView(R.id.nearby_img);
        // Type 1 takes the image path from getBody and type 2 takes it from getBj_img, and both
        // are appended to the media base address. For any other type nothing is loaded, so the
        // view can still show an earlier item's image.
        if (dataBean.getType() == 1) {
            Glide.with(context).load("https://media.example/" + dataBean.getBody()).into(nearby_img);
        } else if (dataBean.getType() == 2) {
            Glide.with(context).load("https://media.example/" + dataBean.getBj_img()).into(nearby_img);
        }
        TextView nearby_headname = baseViewHolder.getView(R.id.nearby_headname);
        // A null nickname keeps the text already in the view; otherwise the nickname is shown.
        nearby_headname.setText(dataBean.getNickname()==null?nearby_headname.getText().toString():""+dataBean.getNickname());
        TextView nearby_itemnumber = baseViewHolder.getView(R.id.nearby_itemnumber);
        nearby_itemnumber.setText(""+dataBean.getZan()==null?nearby_itemnumber.getText().toString():""+dataBean.getZan());
        CircleImageView nearby_head = baseViewHolder.getView(R.id.nearby_head);
        // The avatar value goes to Glide as it is, without the base address used for the cover.
        Glide.with(context).load(dataBean.getAvatar()).into(nearby_head);


        RecyclerView rv_tianqi_list = baseViewHolder.getView(R.id.rv_tianqi_list);
        // A new horizontal manager is set on every bind, replacing the one on the reused nested
        // list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tianqi_list.setLayoutManager(linearLayoutManager);
        List<nearbybean.DataBean.ZuserBean> simpleNearByList = dataBean.getZuser();
        // Nested rows use the item_nearby_man layout and share this adapter's context.
        SimpleNearByAdapter simpleNearByAdapter = new SimpleNearByAdapter(R.layout.item_nearby_man,simpleNearByList,context);
        rv_tianqi_list.setAdapter(simpleNearByAdapter);
        simpleNearByAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                nearbybean.DataBean.ZuserBean bean = (nearbybean.DataBean.ZuserBean) baseQuickAdapter.getItem(i);
                Intent intent = new Intent();
                intent.setClass(context, OthersInfoActivity.class);
                // Appending "" turns the numeric user id into a string, so 15 becomes "15".
                intent.putExtra("uid", bean.getUser_id() + "");
                context.startActivity(intent);
            }
        });


    }
}
