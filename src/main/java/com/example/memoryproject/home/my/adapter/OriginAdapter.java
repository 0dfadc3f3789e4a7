/*
 * Shows picked local media as thumbnails with delete buttons, followed by an add tile while fewer
 * than selectMax items are present. The caller supplies the list through setList, and both the
 * item count and the view type are derived from its size. The position equal to the size is the
 * add tile. A delete removes the item from that same list and sends the matching RecyclerView
 * notifications, which includes showing the add tile again when the list drops just below the
 * limit.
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

public class OriginAdapter extends RecyclerView.Adapter<OriginAdapter.ViewHolder> {
    /**
     * TYPE_CAMERA marks the add tile and TYPE_PICTURE marks a picked image.
     */
    public static final int TYPE_CAMERA = 1;   //添加图片的Item
    public static final int TYPE_PICTURE = 2;   //其余Item显示图片
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Starting with an empty list makes the count 1 before setList is called, so only the add tile
     * shows.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * The cap defaults to 6; setSelectMax changes it without a notify call, so the caller has to
     * refresh the list.
     */
    private int selectMax = 6;   //可选择，可添加的image数量

    //Click
    public interface OnItemClickListener {

        void onItemClick(int position, View v);

    }

    private OnItemClickListener mItemClickListener; //声明自定义的接口

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public OriginAdapter(Context mContext) {
        this.context = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }


    public void setList(List<LocalMedia> list) {
        // The reference is stored, so deletions also change the caller's list, and the adapter
        // sends no notification here.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        //当未选择图片时，addPicture显示，且仅显示addPicture
        //当列表数量小于规定可选择上限时，除显示已选图片外，还显示addPicture
        if (list.size() < selectMax) {
            // With a cap of 6: 0 items give a count of 1 (the add tile only), 4 items give 5, and
            // 6 items give 6 with no add tile.
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    //点击添加图片时，添加图片icon，其余情况显示图片
    @Override
    public int getItemViewType(int position) {
        // With 3 images, positions 0 to 2 are pictures and position 3 is the add tile.
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public OriginAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate item_filter_image, and binding decides what each row shows.
        View view = mInflater.inflate(R.layout.item_filter_image, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImg;
        LinearLayout ll_del;

        ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }

    /**
     * 判断是否为添加图片（addPicture）项
     */
    private boolean isShowAddItem(int position) {
        //集合长度
        int size = list.size() ;
        //当前item位置等于集合长度，则显示添加（addPicture）（等于0时添加addPicture）
        return position == size;
    }

    //绑定view,和set监听
    @Override
    public void onBindViewHolder(OriginAdapter.ViewHolder holder, int position) {

        //根据不同按钮（添加or图片），显示不同点击事件

        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add tile shows the ic_add_image icon in the same image view that pictures use.
            holder.mImg.setImageResource(R.mipmap.ic_add_image);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // INVISIBLE hides the delete control on the add tile but keeps its space, so the tiles
            // keep the same size.
            holder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_del.setVisibility(View.VISIBLE);
            holder.ll_del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The index is read at click time because earlier deletions shift rows, and
                    // NO_POSITION skips a row that is already leaving.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // With a cap of 6, going from 6 items to 5 leaves 5 rows after
                        // notifyItemRemoved, but the count is now 6 because the add tile returns,
                        // so one row is inserted at position 5.
                        if (list.size() == selectMax - 1) {
                            notifyItemInserted(list.size());
                        }
                        // Rows from index onward are bound again, so their positions and images
                        // match the shorter list.
                        notifyItemRangeChanged(index, list.size());
                        Log.i("delete position:", index + "--->remove after:" + list.size());
                    }
                }
            });
            // Picture rows load the thumbnail from the media item's local path.
            LocalMedia media = list.get(position);
            Glide.with(context).load(media.getPath()).into(holder.mImg);
        }
    }// end of onBindViewHolder()


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }


}
