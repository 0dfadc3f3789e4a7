/*
 * Lists plain name strings in a BaseAdapter with alternating row backgrounds; rows are recycled
 * through a ViewHolder stored in the view tag.
 */
package com.example.memoryproject.jiapu.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.memoryproject.R;

import java.text.NumberFormat;
import java.util.List;

public class PeopleAdapter extends BaseAdapter {
    private Activity activity = null;
    private List<String> models;
    int pos = 0;
    Dialog bottomDialog;

    private LayoutInflater layoutInflator;
    NumberFormat ddf1;

    public PeopleAdapter(Activity activity, List<String> models) {
        this.activity = activity;
        this.layoutInflator = LayoutInflater.from(activity);
        this.models = models;
        ddf1 = NumberFormat.getNumberInstance();
        ddf1.setMaximumFractionDigits(2);
        ddf1.setGroupingUsed(false);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return (models == null) ? 0 : models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        final ViewHolder holder;
        // New rows are inflated and their two views looked up once; recycled rows reuse the tagged
        // holder.
        if (convertView == null) {
            holder = new ViewHolder();
            view = layoutInflator.inflate(R.layout.item_people, null);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.ll_people = view.findViewById(R.id.ll_people);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(models.get(position));
        // Even positions get the blue background and odd positions the pink one, so rows 0, 1, 2
        // show blue, pink, blue. Both branches set a background, so a recycled row always gets the
        // colour for its new position.
        if(position%2==0){
            holder.ll_people.setBackgroundResource(R.drawable.buttonstyle_blue);
        }else{
            holder.ll_people.setBackgroundResource(R.drawable.buttonstyle_pink);
        }

        return view;
    }

    /**
     * Holds the name text and the container whose background alternates.
     */
    class ViewHolder {

        TextView tv_name;
       LinearLayout ll_people;
    }
}
