/*
 * ListView or GridView adapter that shows one thumbnail per template bean, appending each bean's
 * thumb to a fixed base string before loading it with Glide.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.Notepad_TemplateBean;

import java.util.ArrayList;

public class KeepItemAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Notepad_TemplateBean> list;

    public KeepItemAdapter(Context context, ArrayList<Notepad_TemplateBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row is inflated only when no recycled view is offered; its ImageView is cached
        // in the tag so later binds skip findViewById.
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout parameters are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.keep_item, null);
            viewHolder = new ViewHolder();
            viewHolder.keep_img = (ImageView) convertView.findViewById(R.id.keep_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Notepad_TemplateBean notepad_templateBean = list.get(position);
        // Glide replaces any pending load on the reused ImageView, so fast scrolling does not show
        // an older row's image.
        Glide.with(context).load("https://images.example/"+notepad_templateBean.getThumb()).into(viewHolder.keep_img);
        return convertView;
    }

    public class ViewHolder {
        public ImageView keep_img;


    }
}
