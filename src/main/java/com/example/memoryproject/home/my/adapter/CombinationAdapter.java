/*
 * Renders a mixed feed with two kinds of rows: type 1 is a story card with text, dates, a
 * background picture and a grid of extra images, and type 2 is an album card with one cover image.
 * Both kinds show a follow indicator and the author's avatar and nickname. Image names are joined
 * to the media host before Glide loads them.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.NodeModel;
import com.example.memoryproject.home.my.bean.RecommendMultipleModel;

import java.util.ArrayList;
import java.util.List;

public class CombinationAdapter extends BaseMultiItemQuickAdapter<RecommendMultipleModel, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;

    public CombinationAdapter(List<RecommendMultipleModel> data, Context context) {
        super(data);
        addItemType(2, R.layout.item_group_album);
        addItemType(1, R.layout.item_group_story);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendMultipleModel item) {
        // shouye_guanzhu is looked up before the type switch, so both row layouts need a view with
        // that id. gz_status 1 hides it as INVISIBLE, which keeps its space; any other value shows
        // it.
        ImageView imageView = holder.getView(R.id.shouye_guanzhu);
        if (item.getGz_status()==1) {
            imageView.setVisibility(View.INVISIBLE);
        }else {
            imageView.setVisibility(View.VISIBLE);
        }
        switch (holder.getItemViewType()) {
            case 1:
                    // The empty list is handed to the new adapter first, then filled from bj_img
                    // further down and followed by notifyDataSetChanged.
                    List<NodeModel> nodeList = new ArrayList<>();

                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                ImageSingleAdapter imageSingleAdapter = new ImageSingleAdapter(nodeList, mContext);
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_imgs);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(imageSingleAdapter);

                TextView tv_name = (TextView) holder.getView(R.id.home_music_name);
                tv_name.setText(item.getNickname());

                holder.setText(R.id.tv_year_box, item.getCreate_time1())
                        .setText(R.id.tv_content, item.getBody())
                        .setText(R.id.tv_time_box, item.getCreate_time3() + "/" + item.getCreate_time2());


                Glide.with(mContext).load("https://media.example/" + item.getThumb()).into((ImageView) holder.getView(R.id.iv_bj_all));
                Glide.with(mContext).load(item.getAvatar()).into((ImageView) holder.getView(R.id.home_head));
                // Colour type 0 turns the three text views and the divider black; other values
                // make no colour calls here.
                if (item.getColor_type() == 0) {
                    holder.setTextColor(R.id.tv_year_box, Color.BLACK)
                            .setTextColor(R.id.tv_content, Color.BLACK)
                            .setTextColor(R.id.tv_time_box, Color.BLACK);
                    View view_line = holder.getView(R.id.view_line);
                    view_line.setBackgroundColor(Color.parseColor("#000000"));
                }

                JSONArray jsonArray = JSON.parseArray(item.getBj_img());
                // The null check means an item whose bj_img parses to null adds no images. Each
                // element is cast to String, so ["a.jpg","b.jpg"] gives two nodes.
                for (int i1 = 0; jsonArray != null && i1 < jsonArray.size(); i1++) {
                    nodeList.add(new NodeModel((String) jsonArray.get(i1)));
                }
                imageSingleAdapter.notifyDataSetChanged();
                break;
            case 2:
                holder.setText(R.id.home_music_name,item.getNickname());

                Glide.with(mContext).load("https://media.example/" + item.getImgs()).into((ImageView) holder.getView(R.id.home_bg));
                Glide.with(mContext).load(item.getAvatar()).into((ImageView) holder.getView(R.id.home_head));
                break;
            default:
        }
    }
}
