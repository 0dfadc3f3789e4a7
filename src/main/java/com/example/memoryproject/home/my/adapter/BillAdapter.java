/*
 * Lists bill notes, each with its creation time and a nested three-column grid of images. The
 * images come from a JSON array string on the item, which is parsed into file names for a
 * SimpleAdapter. Tapping one opens an XPopup image viewer on the media host URL plus that name,
 * anchored on the ImageView passed to the constructor.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.BillListBean;
import com.example.memoryproject.utils.TQImageLoader;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class BillAdapter extends BaseQuickAdapter<BillListBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    /**
     * Anchor view for the image viewer opened from any row: every row uses this one view, not the
     * image that was tapped.
     */
    private ImageView imageView;

    public BillAdapter(List<BillListBean> bList, Context context, ImageView iv) {
        super(R.layout.item_bill_note, bList);
        mContext = context;
        imageView = iv;
    }

    @Override
    protected void convert(BaseViewHolder holder, BillListBean item) {
        holder.setText(R.id.tv_time_show,item.getCreate_time());

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_bill_show);//获取recyclerView控件
        // A new layout manager and inner adapter are built on every bind, so a recycled row's grid
        // always shows the current item's images.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        List<String> imgs = JSONObject.parseArray(item.getImgs(),String.class);
        SimpleAdapter simpleAdapter = new SimpleAdapter(imgs,mContext);
        recyclerView.setAdapter(simpleAdapter);
        simpleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String val = (String) adapter.getItem(position);
                new XPopup.Builder(mContext).asImageViewer(imageView, "https://media.example/" + val, new TQImageLoader()).show();
            }
        });



    }
}
