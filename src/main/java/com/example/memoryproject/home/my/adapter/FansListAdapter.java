/*
 * A plain RecyclerView adapter that lists followed users from AttentionListBean items, inflating
 * fans_item for each row and binding avatar, area and nickname. It has a single view type, and its
 * row count always equals the size of the list given to the constructor.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.AttentionListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FansListAdapter extends RecyclerView.Adapter<FansListAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept by reference, so items added or removed elsewhere appear only after the adapter is
     * notified.
     */
    private ArrayList<AttentionListBean> list;

    public FansListAdapter(Context context, ArrayList<AttentionListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fans_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AttentionListBean attentionListBean = list.get(position);
        // The avatar goes into a CircleImageView, which draws it round without a Glide crop.
        Glide.with(context).load(attentionListBean.getAvatar()).into(holder.fans_img);
        holder.fans_address.setText(attentionListBean.getArea());
        holder.fans_name.setText(attentionListBean.getNickname());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView fans_img;
        private TextView fans_name;
        private TextView fans_address;
        private TextView fans_follow;

        /**
         * Looks up the row's views once, so each bind only sets values.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fans_img = itemView.findViewById(R.id.fans_img);
            fans_name =itemView.findViewById(R.id.fans_name);
            fans_address = itemView.findViewById(R.id.fans_address);
            fans_follow = itemView.findViewById(R.id.fans_follow);
        }
    }
}
