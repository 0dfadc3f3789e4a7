/*
 * Lists a post's images in a RecyclerView, one rounded thumbnail per item. Each relative path in
 * the list is prefixed with a fixed image host and loaded by Glide into the item's ImageView.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;

import java.util.ArrayList;

/**
 * 动态里的图片列表，图片为服务器上的相对路径
 */
public class DynamicImageAdapter extends RecyclerView.Adapter<DynamicImageAdapter.ViewHolder> {
    private Context context;
    private ArrayList<String> list;

    public DynamicImageAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dynamic_img_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide's RoundedCorners takes the radius in pixels, here 30. The options are built again
        // on every bind.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(context)
                .load("https://img.app.example/" + list.get(position))
                .apply(options)
                .into(holder.rv_item);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView rv_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // rv_item is the ImageView in dynamic_img_item that receives the loaded picture.
            rv_item = itemView.findViewById(R.id.rv_item);
        }
    }
}
