/*
 * Drives a grid of chosen LocalMedia images that ends with an add cell while fewer than selectMax
 * images are held. getItemCount, getItemViewType and isShowAddItem together make the cell at index
 * list.size() the add cell. onBindViewHolder binds that cell with the add icon, and every other
 * cell with an image and a delete button. Deleting edits the list in place and sends item-level
 * notifications, so the add cell comes back once the grid drops below its limit.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class DomesticAdapter extends RecyclerView.Adapter<DomesticAdapter.ViewHolder> {

    //最大可选择图片数量
    private int selectMax = 6;

    /**
     * Replaced by reference in setList, so removals made here also change the caller's list
     * object.
     */
    private List<LocalMedia> list = new ArrayList<>();

    private LayoutInflater mInflater;
    private Context context;
    private OnItemClickListener mItemClickListener;

    /**
     * TYPE_CAMERA marks the trailing add cell and TYPE_PICTURE an image cell.
     */
    public final static int TYPE_CAMERA = 1;
    public final static int TYPE_PICTURE = 2;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public DomesticAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 设置选择数量
     *
     * @param mSelectMax
     */
    public void setSelectMax(int mSelectMax) {
        this.selectMax = mSelectMax;
    }

    /**
     * Only swaps the reference and sends no change notification itself.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 6 and 4 images this returns 5, and the fifth cell is the add cell; with 6
        // images it returns 6 and no add cell is shown.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }

    }

    @Override
    public int getItemViewType(int position) {

        // Index list.size() exists only when getItemCount added the extra cell, so only that index
        // maps to TYPE_CAMERA.
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public DomesticAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same item layout, and onBindViewHolder tells them apart.
        View view = mInflater.inflate(R.layout.item_filter_image,
                parent, false);
        DomesticAdapter.ViewHolder viewHolder = new DomesticAdapter.ViewHolder(view);
        return viewHolder;
    }

    //当前的位置是否是最后一个 上传图片位置
    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.ic_add_image);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // INVISIBLE rather than GONE keeps the button's space. It must be set here because a
            // recycled holder may still show the button from an image cell.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            // Set back to visible for holders recycled from the add cell.
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because earlier deletions shift rows
                    // after this holder was bound. NO_POSITION means the holder is no longer tied
                    // to a row.
                    int index = viewHolder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // A size of selectMax - 1 means the grid was full and had no add cell, so
                        // this removal brings the add cell back at the new end; for example, 6
                        // images drop to 5 and a cell is inserted at index 5.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Rebinds the rows from the removed index onward so they show their new
                        // contents.
                        notifyItemRangeChanged(index, list.size());
                        Log.i("delete position:", index + "--->remove after:" + list.size());
                    }

                }
            });

            // Image cells index the list directly, since they always sit before the add cell.
            LocalMedia media = list.get(position);
            Glide.with(context).load(media.getPath()).into(viewHolder.mImg);


        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        LinearLayout ll_del;


        ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
