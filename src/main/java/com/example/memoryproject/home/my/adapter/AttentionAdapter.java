/*
 * Plain RecyclerView adapter that lists followed users from a caller-owned ArrayList, inflating
 * fans_item for each row and filling avatar, area and nickname from the bean at that position.
 * ViewHolder looks up the row's views once when it is created, so onBindViewHolder only sets
 * values. The list is held by reference, so the caller must call a notify method after changing
 * it.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.AttentionListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.ViewHolder> {

    private ArrayList<AttentionListBean> list;
    private Context context;

    public AttentionAdapter(Context context, ArrayList<AttentionListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row keeps the layout params from its XML.
        View view = LayoutInflater.from(context).inflate(R.layout.fans_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes straight into list, so the list must not change between getItemCount
        // and binding without a notify call.
        AttentionListBean focusListBean = list.get(position);
        Glide.with(context).load(focusListBean.getAvatar()).into(holder.fans_img);
        holder.fans_address.setText(focusListBean.getArea());
        holder.fans_name.setText(focusListBean.getNickname());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView fans_img;
        private TextView fans_name;
        private TextView fans_address;
        private TextView fans_follow;
        public ViewHolder(View itemView) {
            super(itemView);
            fans_img = (CircleImageView)itemView.findViewById(R.id.fans_img);
            fans_name = (TextView)itemView.findViewById(R.id.fans_name);
            fans_address = (TextView)itemView.findViewById(R.id.fans_address);
            fans_follow = (TextView)itemView.findViewById(R.id.fans_follow);
        }
    }
}
