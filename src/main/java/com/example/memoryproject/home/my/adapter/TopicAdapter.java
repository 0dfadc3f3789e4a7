/*
 * A plain RecyclerView adapter that lays out TopicBean entries as icon-over-title cells, each a
 * fixed share of the screen width. It colours the cell whose title equals the selected title
 * differently from the rest. Taps go to an OnItemClickListener that the caller registers. The
 * adapter keeps the caller's list object itself, so changes to that list show only after the
 * caller notifies the adapter.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.memoryproject.R;
import com.example.memoryproject.model.TopicBean;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicViewHolder> {

    private List<TopicBean> mData;

    private Context mContext;
    /**
     * This value is compared with each title through TextUtils.equals, so a null selection matches
     * a null title. setSelectTitle does not notify, so colours change only once the caller
     * refreshes the list.
     */
    private String selectTitle;
    /**
     * Number of cells per screen width; with 4, a 1080-pixel-wide screen gives 270-pixel cells.
     */
    private int columnCount = 4;

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }

    public TopicAdapter(Context context, List<TopicBean> data) {
        super();
        mData = data;
        mContext = context;
    }

    /**
     * The second argument is the view type from getItemViewType, not a position; only one layout
     * exists, so it is ignored.
     */
    @Override
    public TopicAdapter.TopicViewHolder onCreateViewHolder(ViewGroup  viewGroup, final int position) {

        return new TopicAdapter.TopicViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_topic_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(TopicAdapter.TopicViewHolder viewHolder, int i) {
        final TopicBean item = mData.get(i);
        // A null entry returns early, so the recycled view keeps whatever text, colour and
        // listener it last had.
        if(item == null){
            return;
        }
        viewHolder.title.setText(item.getTitle());
        if(TextUtils.equals(selectTitle,item.getTitle())){
            viewHolder.title.setTextColor(0xFF9A876A);
        }else{
            viewHolder.title.setTextColor(0xFF333333);
        }
        // An icon of 0 means none is set, so the jianjie mipmap is used instead; the drawable is
        // placed above the text.
        Drawable drawable = mContext.getResources().getDrawable(item.getIcon()==0?R.mipmap.jianjie:item.getIcon());
        viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        // The listener field is read at tap time, so a listener registered after binding still
        // receives the click.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onTopicItemClick(item);
                }

            }
        });
        // The cast needs the RecyclerView to use a GridLayoutManager; other layout managers supply
        // other LayoutParams types, and the cast then throws ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        int width = mContext.getResources().getDisplayMetrics().widthPixels/columnCount;
        layoutParams.width = width;
        viewHolder.itemView.setLayoutParams(layoutParams);
    }


    /**
     * Delegates to the base class, which returns 0 for every position, so all cells share one view
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class TopicViewHolder extends RecyclerView.ViewHolder{
        public TextView title;

        public TopicViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

    private  OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the bound TopicBean of the tapped cell.
     */
    public interface OnItemClickListener{
        void onTopicItemClick(TopicBean contactBean);
    }
}
