/*
 * Backs a reorderable strip of template thumbnails, in which each row loads its pic into a drag
 * handle and has a delete button. Pressing the handle asks the OnStartDragListener to start a drag
 * for that holder. The ItemTouchHelperAdapter callbacks then move or remove entries. Every change
 * is made directly on the list passed to the constructor, so that list and the shown rows stay in
 * step only while nothing else edits it.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.inter.ItemTouchHelperAdapter;
import com.example.memoryproject.utils.inter.ItemTouchHelperViewHolder;
import com.example.memoryproject.utils.inter.OnStartDragListener;

import java.util.Collections;
import java.util.List;

public class RecyclerListAdapter extends RecyclerView.Adapter<RecyclerListAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
     private List<PhotoTempBean> mList;
     private Context mContext;
     /**
      * Receives the holder whose handle was pressed. It is set once in the constructor.
      */
     private final OnStartDragListener mDragStartListener;

    public RecyclerListAdapter(Context context, OnStartDragListener dragListener, List<PhotoTempBean> list) {
        mDragStartListener = dragListener;
        mContext = context;
        mList = list;
    }

     @Override
     public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflated with the parent but not attached, so the item root's layout parameters from
         // XML are kept and RecyclerView still does the attaching.
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_page_close,parent,false);
         return new ItemViewHolder(itemView);
     }

     @Override
     public void onBindViewHolder(final ItemViewHolder holder, final int position) {
         PhotoTempBean tempBean = mList.get(position);
         Glide.with(mContext).load("https://img.app.example/"+tempBean.getPic()).into(holder.iv_drag_img);
         // A new listener is set on every bind, which replaces the previous one, so the captured
         // holder always belongs to the row being bound.
         holder.iv_drag_img.setOnTouchListener(new View.OnTouchListener() {
             @Override
             public boolean onTouch(View v, MotionEvent event) {
                 // Only the initial touch-down starts the drag. Returning false leaves the event
                 // unconsumed.
                 if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                     mDragStartListener.onStartDrag(holder);
                 }
                 return false;
             }
         });
         holder.iv_delete_img.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // the bound position goes stale once earlier items are removed
                 int current = holder.getAdapterPosition();
                 // NO_POSITION means the holder is already removed or waiting for layout. In that
                 // case the tap is ignored, because remove(-1) would throw.
                 if (current != RecyclerView.NO_POSITION) {
                     mList.remove(current);
                     notifyItemRemoved(current);
                 }
             }
         });
     }

     @Override
     public void onItemDismiss(int position) {
         // Removes by index and announces the removal, so the rows below shift up by one.
         mList.remove(position);
         notifyItemRemoved(position);
     }

     @Override
     public boolean onItemMove(int fromPosition, int toPosition) {
         // Exchanges the two entries in the list and tells RecyclerView the row moved. The method
         // always reports true.
         Collections.swap(mList, fromPosition, toPosition);
         notifyItemMoved(fromPosition, toPosition);
         return true;
     }

     @Override
     public int getItemCount() {
         return mList.size();
     }

     public static class ItemViewHolder extends RecyclerView.ViewHolder implements
             ItemTouchHelperViewHolder {
         public final ImageView iv_drag_img;
         public final ImageView iv_delete_img;

         public ItemViewHolder(View itemView) {
             super(itemView);
             iv_drag_img = itemView.findViewById(R.id.iv_drag_img);
             iv_delete_img = itemView.findViewById(R.id.iv_delete_img);
         }

         @Override
         public void onItemSelected() {

         }

         @Override
         public void onItemClear() {

         }
     }
 }
