/*
 * Shows a list of clan beans as rows with an avatar, a code, a name and a member count, and passes
 * row taps to an optional listener. onCreateViewHolder builds a holder once for each inflated row,
 * and onBindViewHolder fills it again each time the row is reused. The listener field is read when
 * a tap happens, so it can be set before or after rows are bound.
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
import com.example.memoryproject.home.my.bean.ClanBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyClanAdapter extends RecyclerView.Adapter<MyClanAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list reference, so later changes to that list appear
     * after a notify call.
     */
    private ArrayList<com.example.memoryproject.home.my.bean.ClanBean> list;
    private Context context;
    public MyClanAdapter(Context context , ArrayList<com.example.memoryproject.home.my.bean.ClanBean> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent and false gives the row the RecyclerView's layout params
        // without attaching it, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.clan_item, parent, false);
        ViewHolder viewHolder  = new ViewHolder(view);
        return viewHolder;
    }
    public ClanOnclickListenst clanOnclickListenst;
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final com.example.memoryproject.home.my.bean.ClanBean clanBean = list.get(position);
        // When a field is null, the row keeps the text the view already shows, which on a recycled
        // row comes from an earlier item.
        holder.clan_code.setText(clanBean.getClan_num() == null ? holder.clan_code.getText().toString() : clanBean.getClan_num());
        holder.clan_name.setText(clanBean.getClan_name() == null ? holder.clan_name.getText().toString() : clanBean.getClan_name());
        holder.clan_num.setText("" + clanBean.getUser_num()== null ? holder.clan_num.getText().toString() : ""+ clanBean.getUser_num());
        // The avatar field is a path that is appended to the media base address before Glide loads
        // it into the circular image.
        Glide.with(context).load("https://media.example/"+clanBean.getAvatar()).into(holder.clan_img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until setClanOnclickListenst supplies a listener, which then
                // receives the position captured when the row was bound.
                if (clanOnclickListenst != null) {
                    clanOnclickListenst.onClick(position);
                }
            }
        });
    }
    public void setClanOnclickListenst(ClanOnclickListenst clanOnclickListenst){
        this.clanOnclickListenst = clanOnclickListenst;
    }
    public interface ClanOnclickListenst{
        void onClick(int position);
    }
    @Override
    public int getItemCount() {
        // The list must not be null, because the count is read from it directly.
        return list.size();
    }
    public class ViewHolder extends  RecyclerView.ViewHolder{

        CircleImageView clan_img;
        TextView clan_code,clan_name,clan_onclick,clan_num;

        public ViewHolder(View itemView) {
            super(itemView);
            clan_img = itemView.findViewById(R.id.clan_img);
            clan_code = itemView.findViewById(R.id.clan_code);
            clan_name = itemView.findViewById(R.id.clan_name);
            clan_onclick = itemView.findViewById(R.id.clan_onclick);
            clan_num = itemView.findViewById(R.id.clan_num);
        }
    }
}
