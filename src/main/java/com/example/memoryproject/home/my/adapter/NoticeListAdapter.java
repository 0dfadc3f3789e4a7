/*
 * Lists notices with their content and date, and reports row taps to a listener given through
 * setOnItemClickListener. The listener is checked during binding, so it must be set before rows
 * are bound, or before a refresh binds them again, for their taps to be reported. The chakan view
 * is looked up in the holder but never filled.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.NoticeListBean;

import java.util.ArrayList;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.ViewHolder> {

    private ArrayList<NoticeListBean> list;
    private Context context;
    public NoticeListAdapter(Context context , ArrayList<NoticeListBean> list) {
        this.context = context;
        this.list = list;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.relatives_list, null);
        ViewHolder viewHolder  = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

       NoticeListBean noticeListBean = list.get(position);
        holder.content.setText(noticeListBean.getContent());
        holder.date.setText(noticeListBean.getCreate_time());
        // A row bound while no listener is set gets no click handler at all, even if a listener is
        // added later.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read again from the holder when the tap happens, so it
                    // reflects the row's current place after inserts or removals.
                    int position = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(position, view);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends  RecyclerView.ViewHolder{

        TextView content,chakan,date;

        public ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            chakan = itemView.findViewById(R.id.chakan);
            date = itemView.findViewById(R.id.date);
        }
    }

    private OnItemClickListener mItemClickListener; // 声明自定义的接口

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //define interface
    public interface OnItemClickListener {
        /**
         * Receives the tapped row's adapter position and its item view.
         */
        void onItemClick(int position, View view);
    }

}
