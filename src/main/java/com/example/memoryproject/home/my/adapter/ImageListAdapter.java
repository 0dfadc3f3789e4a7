/*
 * Shows template thumbnails loaded with Glide and reports a tapped image's thumb and id through
 * the onClickImageView callback registered with setOnClickListener. The thumb string goes to Glide
 * and to the callback exactly as stored in the bean.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.Notepad_TemplateBean;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {

    public onClickImageView onClickImageView;
    private List<Notepad_TemplateBean> list = new ArrayList<>();
    private Context context;

    public ImageListAdapter(Context context, List<Notepad_TemplateBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.keep_bg_img, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        Glide.with(context).load(list.get(i).getThumb()).into(viewHolder.keep_img);
        // The image listener is replaced on every bind, so a recycled view only reports the entry
        // it currently shows.
        viewHolder.keep_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a callback is registered are ignored.
                if (onClickImageView != null) {
                    onClickImageView.setPosition(list.get(i).getThumb(),list.get(i).getId());
                }
            }
        });
    }

    public void setOnClickListener(onClickImageView onClickImageView) {
        this.onClickImageView = onClickImageView;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView keep_img;


        public ViewHolder(View view) {
            super(view);
            keep_img = (ImageView) view.findViewById(R.id.keep_img);
        }
    }

    /**
     * Receives the tapped entry's thumb string and id.
     */
    public interface onClickImageView {
        void setPosition(String thumb,int id);


    }
}
