/*
 * Shows a clan ranking in a RecyclerView in which a row's rank comes only from its position, so
 * the list must already be in ranked order. Each row shows an avatar, the clan name and a follower
 * count. The first three positions show a medal image in place of the number, and every later
 * position shows its one-based rank as text.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.RankingListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {
    private Context context;
    private ArrayList<RankingListBean> list;

    public RankingAdapter(Context context, ArrayList<RankingListBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RankingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated unattached, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.clan_ranking_item, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RankingAdapter.ViewHolder holder, int position) {
        RankingListBean bean = list.get(position);
        Glide.with(context).load("https://img.app.example/"+bean.getAvatar()).into(holder.ranking_img);
        holder.ranking_name.setText(bean.getClan_name());
        // Same label as the clan list uses, so a user_num of 5 displays as "获粉5人".
        holder.ranking_num.setText("获粉"+bean.getUser_num()+"人");

        // Each branch sets both the medal and the number view because holders are reused. A holder
        // first bound at position 0 and later at position 7 must hide its medal and show its
        // number again. INVISIBLE, not GONE, keeps the hidden view's space, so names line up
        // across rows.
        if(position == 0){
            holder.ranking_pm.setVisibility(View.VISIBLE);
            holder.ranking_position.setVisibility(View.INVISIBLE);
            holder.ranking_pm.setImageResource(R.mipmap.ranging_one);
        }else if (position == 1){
            holder.ranking_pm.setVisibility(View.VISIBLE);
            holder.ranking_position.setVisibility(View.INVISIBLE);
            holder.ranking_pm.setImageResource(R.mipmap.ranging_two);
        }else if(position == 2){
            holder.ranking_pm.setVisibility(View.VISIBLE);
            holder.ranking_position.setVisibility(View.INVISIBLE);
            holder.ranking_pm.setImageResource(R.mipmap.ranging_three);
        }else {
            holder.ranking_pm.setVisibility(View.INVISIBLE);
            holder.ranking_position.setVisibility(View.VISIBLE);
            // The rank is one-based, so position 3 shows "4". Concatenating with the empty string
            // makes the int into text, because setText with a bare int would treat it as a string
            // resource id.
            holder.ranking_position.setText(""+(position+1));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout ranking_rl;
        TextView ranking_position;
        ImageView ranking_pm;
        CircleImageView ranking_img;
        TextView ranking_name;
        TextView ranking_num;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ranking_rl = itemView.findViewById(R.id.ranking_rl);
            ranking_position = itemView.findViewById(R.id.ranking_position);
            ranking_pm = itemView.findViewById(R.id.ranking_pm);
            ranking_img = itemView.findViewById(R.id.ranking_img);
            ranking_name = itemView.findViewById(R.id.ranking_name);
            ranking_num = itemView.findViewById(R.id.ranking_num);
        }
    }
}
