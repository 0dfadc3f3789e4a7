/*
 * Binds a list of clan entries to RecyclerView rows. Each row shows an avatar loaded with Glide
 * from the image host prefix plus the bean's avatar path, the clan name, a follower count and the
 * clan number. The adapter keeps the list object it is given, so a caller that changes that list
 * must also notify the adapter.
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
import com.example.memoryproject.home.my.bean.OtherClanBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class OtherClanAdapter extends RecyclerView.Adapter<OtherClanAdapter.ViewHolder> {
    private Context context;
    private ArrayList<OtherClanBean> list;

    public OtherClanAdapter(Context context, ArrayList<OtherClanBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OtherClanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates other_clan_item without attaching it, since RecyclerView adds the row to its
        // parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.other_clan_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull OtherClanAdapter.ViewHolder holder, int position) {
        OtherClanBean bean = list.get(position);
        // Each bind starts a new Glide request into the same view, which replaces any load still
        // pending from the item this recycled row showed before.
        Glide.with(context).load("https://img.app.example/"+bean.getAvatar()).into(holder.other_img);
        holder.other_name.setText(bean.getClan_name());
        // The count is wrapped in a fixed prefix and suffix, so a user_num of 12 shows as "获粉12人".
        holder.other_num.setText("获粉"+bean.getUser_num()+"人");
        holder.other_code.setText("联谊群编号:"+bean.getClan_num());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        CircleImageView other_img;
        TextView other_name,other_code,other_num;
        /**
         * Looks up the four views once per holder, so binding a row does no view searches.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            other_img = itemView.findViewById(R.id.other_img);
            other_name = itemView.findViewById(R.id.other_name);
            other_code = itemView.findViewById(R.id.other_code);
            other_num = itemView.findViewById(R.id.other_num);
        }
    }
}
