/*
 * Adapter that inflates one guanlianitem row per entry of the given list without writing any entry
 * data into the rows.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.GuanYuBean;

import java.util.List;

public class GuanYuAdpter extends RecyclerView.Adapter<GuanYuAdpter.ViewHoulder> {

    Context context;
    List<GuanYuBean> list;

    public GuanYuAdpter(Context context, List<GuanYuBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHoulder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.guanlianitem, parent, false);
        ViewHoulder viewHoulder = new ViewHoulder(view);
        return viewHoulder;
    }

    @Override
    public void onBindViewHolder(ViewHoulder houlder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, which must not be null.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder from one position for another.
        return position;
    }

    public class ViewHoulder extends RecyclerView.ViewHolder {

        public ViewHoulder(View view) {
            super(view);
        }
    }
}
