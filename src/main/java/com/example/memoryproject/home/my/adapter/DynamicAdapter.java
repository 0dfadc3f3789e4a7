/*
 * Lists feed posts. Each row shows the author's avatar and nickname, the creation time, the text
 * and a nested three-column grid of the post's images. Rows read straight from the list passed to
 * the constructor. Tapping a row opens DynamicDetailActivity and passes it that row's bean.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.DynamicDetailActivity;
import com.example.memoryproject.home.my.bean.Dynamic_listBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so changes made elsewhere show only after the adapter is notified.
     */
    private ArrayList<Dynamic_listBean> list;

    public DynamicAdapter(Context context, ArrayList<Dynamic_listBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Dynamic_listBean dynamic_listBean = list.get(position);
        Glide.with(context).load(dynamic_listBean.getAvatar()).into(holder.dynamic_head);
        holder.dynamic_name.setText(dynamic_listBean.getNickname());
        // The creation time fills the view named dynamic_state.
        holder.dynamic_state.setText(dynamic_listBean.getCreate_time());
        holder.dynamic_content.setText(dynamic_listBean.getContent());
        ArrayList<String> imglist = dynamic_listBean.getImg();
        // A fresh GridLayoutManager and DynamicImageAdapter are made on every bind, so a recycled
        // row never keeps the image grid of the post it showed before.
        holder.item_rv.setLayoutManager(new GridLayoutManager(context, 3));
        DynamicImageAdapter dynamicImageAdapter = new DynamicImageAdapter(context, imglist);
        holder.item_rv.setAdapter(dynamicImageAdapter);
        // A post with a null image list hides the grid entirely. Visibility is set in both
        // branches because the row may be recycled from one that had images.
        if (imglist == null) {
            holder.item_rv.setVisibility(View.GONE);
        } else {
            holder.item_rv.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DynamicDetailActivity.class);
                // The whole bean travels as an extra under the key Dynamic_listBean, so the detail
                // screen reads it back by that key.
                intent.putExtra("Dynamic_listBean", dynamic_listBean);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView dynamic_head;
        private TextView dynamic_name;
        private TextView dynamic_state;
        private TextView dynamic_content;
        private RecyclerView item_rv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dynamic_head = itemView.findViewById(R.id.dynamic_head);
            dynamic_name = itemView.findViewById(R.id.dynamic_name);
            dynamic_state = itemView.findViewById(R.id.dynamic_state);
            dynamic_content = itemView.findViewById(R.id.dynamic_content);
            item_rv = itemView.findViewById(R.id.item_rv);
        }
    }
}
