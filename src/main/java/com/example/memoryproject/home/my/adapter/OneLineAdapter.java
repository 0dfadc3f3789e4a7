/*
 * A ListView adapter over plain strings that marks one chosen row by changing its text color.
 * setSelectPosition stores the index and calls notifyDataSetChanged, so every visible row is
 * rebuilt. The starting value of -1 matches no row.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.memoryproject.R;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class OneLineAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> list;

    public OneLineAdapter(Context context ,ArrayList<String> list ){

        this.context = context;
        this.list = list;
    }
    private int selectPosition = -1;
    //选中某项
    public void setSelectPosition(int position){
        // An index outside the list matches no row, so no row is highlighted.
        selectPosition = position;
        notifyDataSetChanged();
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
        // The row's position is also used as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Logger.i(selectPosition+">>>>>>>>>>>>>>>>>>");
        String listBean = list.get(position);
        // Every call inflates a fresh row, so only the selected row differs from the layout's
        // default text color.
        View view = LayoutInflater.from(context).inflate(R.layout.keep_bg_item,null);
        TextView textView = view.findViewById(R.id.keep_text);
        textView.setText(listBean);

        if (selectPosition == position){
            // The selected row gets a fixed highlight color.
            textView.setTextColor(Color.parseColor("#9A876A"));
        }
        return view;
    }
}
