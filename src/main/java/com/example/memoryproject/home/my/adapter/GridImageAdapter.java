/*
 * Shows chosen pictures in a grid, followed by one add cell while fewer than selectMax are chosen.
 * The list is shared by reference through setList and getData, so the caller and the delete
 * buttons change the same list. The add cell calls the caller's listener to open a picker, and
 * tapping a picture reports its current position. The delete button removes an entry and sends the
 * matching change notifications.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的九宫格：图片后面跟一个“添加”格子，数量到 selectMax 时不再显示添加格子
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the add cell, which always sits at position list.size().
     */
    public static final int TYPE_CAMERA = 1;   //添加图片的Item
    public static final int TYPE_PICTURE = 2;   //其余Item显示图片
    private Context context;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9. setSelectMax sends no notification, so a change shows only after the next
     * refresh.
     */
    private int selectMax = 9;   //可选择，可添加的image数量
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    //点击添加图片
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the caller's list object itself and sends no notification; removals made by the
        // delete button are visible to the caller through the same reference.
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 4 pictures give 5 items including the add cell, while 9 pictures give
        // 9 items and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position list.size() is the add cell. When the list is full that position lies past
        // getItemCount, so every visible cell is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same layout; only the binding differs.
        View view = mInflater.inflate(R.layout.item_filter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_add_image);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            // INVISIBLE rather than GONE keeps the delete area's space, so add and picture cells
            // stay the same size.
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            LocalMedia media = list.get(position);
            // Uses the compressed file when the picker produced one, otherwise the original path.
            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
            Glide.with(context).load(path).centerCrop().into(holder.mImg);
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at bind, because earlier
                    // deletions shift the cells. NO_POSITION and indexes past the end are ignored.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && index < list.size()) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Dropping from full to one below the maximum brings the add cell back at
                        // the new end. Example: selectMax 9 with 9 pictures; deleting one leaves
                        // 8, which equals 9 - 1, so an item is inserted at position 8.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinds the cells from the removed index onward so their pictures and
                        // positions match the shortened list.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    // Reports the view and its current adapter position to the caller's listener.
                    if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemClick(v, index);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }
}
