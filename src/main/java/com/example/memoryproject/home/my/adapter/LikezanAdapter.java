/*
 * A plain RecyclerView adapter for a list of likes. Each row shows the liker's avatar, nickname
 * and time, plus an image of the liked item, and taps open other screens. Tapping the avatar
 * starts OthersInfoActivity with the liker's id as the "uid" extra. Tapping the image starts
 * PhotoDetailsActivity when the item type is 1, or RecordDetailsActivity when it is 2, each with
 * the item's z_id as the "id" extra. The list is held by reference, so changes to it show only
 * after the caller notifies the adapter.
 */
package com.example.memoryproject.home.my.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.bean.LikezanBean;

import java.util.ArrayList;

public class LikezanAdapter extends RecyclerView.Adapter<LikezanAdapter.Viewhoulder> {

    private Context context;
    /**
     * Shared with the caller rather than copied; getItemCount and every bind read it directly.
     */
    private ArrayList<LikezanBean.DataBean> list;

    public LikezanAdapter(Context context, ArrayList<LikezanBean.DataBean> list) {
        this.context = context;
        this.list =list;
    }

    @Override
    public Viewhoulder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with attachToRoot false, so RecyclerView attaches the row itself while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.likezanitem, viewGroup, false);
        Viewhoulder viewhoulder = new Viewhoulder(view);
        return viewhoulder;
    }

    @Override
    public void onBindViewHolder(Viewhoulder viewhoulder, @SuppressLint("RecyclerView") int position) {
        Glide.with(context).load(list.get(position).getAvatar()).into(viewhoulder.avator);
        viewhoulder.avator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(context, OthersInfoActivity.class);
                // Ids become strings by concatenation with an empty string; for example, id 42 is
                // sent as "42".
                intent.putExtra("uid",""+list.get(position).getId());
                context.startActivity(intent);
            }
        });
        viewhoulder.name.setText(list.get(position).getNickname());
        viewhoulder.time.setText(list.get(position).getCreate_time());
        // Type 1 rows link to the photo details screen, and their image gets 20 px rounded
        // corners.
        if(list.get(position).getType()==1){
            RequestOptions options= RequestOptions.bitmapTransform(new RoundedCorners(20));
            // The stored img value is a relative path appended to the file host prefix.
            Glide.with(context).load("https://files.example/"+list.get(position).getImg()).apply(options).into(viewhoulder.img);
            viewhoulder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setClass(context, PhotoDetailsActivity.class);
                    intent.putExtra("id",""+list.get(position).getZ_id());
                    context.startActivity(intent);
                }
            });
        }
        // Type 2 rows load the image the same way but link to the record details screen. Any other
        // type sets neither the image nor a click handler here.
        if(list.get(position).getType()==2){
            RequestOptions options= RequestOptions.bitmapTransform(new RoundedCorners(20));
            Glide.with(context).load("https://files.example/"+list.get(position).getImg()).apply(options).into(viewhoulder.img);
            viewhoulder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.setClass(context, RecordDetailsActivity.class);
                    intent.putExtra("id",""+list.get(position).getZ_id());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position itself, so each row is its own view type and RecyclerView creates a
        // separate holder per position instead of sharing holders between rows.
        return position;
    }

    /**
     * Caches the four views looked up once at creation: the name and time texts, plus the avatar
     * and item images.
     */
    public class Viewhoulder extends RecyclerView.ViewHolder {
        private ImageView avator,img;
        private TextView name,time;
        public Viewhoulder(View view) {
            super(view);
            name =view.findViewById(R.id.like_name);
            time=view.findViewById(R.id.like_date);
            avator=view.findViewById(R.id.like_head);
            img=view.findViewById(R.id.home_head);
        }
    }
}
