/*
 * Binds music rows from MusicBean and tracks one selected row. The selected row shows its use and
 * collect controls and a different play icon, while the other rows hide them. The selected index
 * lives in selectedPosition, which clearSelection sets and convert compares with each row's layout
 * position. convert also writes the result back into the bean through setCount: 1 for selected, 0
 * otherwise. A type of 0 hides the collect icon and relabels a button as delete.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.MusicBean;
import com.example.memoryproject.utils.Utils_Wy;
import com.umeng.commonsdk.statistics.common.MLog;

import java.util.ArrayList;
import java.util.List;

public class MusicItemAdapater extends BaseQuickAdapter<MusicBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * -1 matches no layout position, so no row starts selected.
     */
    private int selectedPosition = -1;
    private List<MusicBean> data = new ArrayList<>();
    private Context mContext;
    private int myType=-1;//从哪个页面进入

    public MusicItemAdapater(List<MusicBean> list , Context context,int type) {
        super(R.layout.item_slide_function, list);

        data = list;
        mContext = context;
        myType = type;
    }

    //设置选中的下标
    public void clearSelection(int i) {
        // Only stores the index; rows change once the caller rebinds them, for example through a
        // notify call. Passing -1 deselects every row.
        selectedPosition = i;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        RelativeLayout rl_wrap = helper.getView(R.id.layout_content);
        ImageView music_bfj = helper.getView(R.id.music_bfj);
        TextView tv_select_function = helper.getView(R.id.shiyong_music);
        ImageView tv_collect = helper.getView(R.id.tv_collect);
        MLog.d("convert","------------------->"+helper.getLayoutPosition()+"------------------>"+selectedPosition);
        // Rows whose sfsc flag is false hide the play icon entirely.
        if(!item.isSfsc()){
            music_bfj.setVisibility(View.GONE);
        }else{
            music_bfj.setVisibility(View.VISIBLE);
        }
        //判断当前下标 是否选中
        if (helper.getLayoutPosition() != selectedPosition) {
            // Unselected row: hide both controls, show the first icon and mark the bean with count
            // 0. The else branch does the reverse and marks count 1.
            tv_select_function.setVisibility(View.GONE);
            tv_collect.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.music_bf).into(music_bfj);
            item.setCount(0);
        } else {
            tv_collect.setVisibility(View.VISIBLE);
            tv_select_function.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.music_zt).into(music_bfj);
            item.setCount(1);
        }

        helper.setText(R.id.tv_music_title,item.getMusic_name()).setText(R.id.tv_music_author,item.getCD_title());


        RelativeLayout rl_wrap1 = helper.getView(R.id.layout_content);
        ViewGroup.LayoutParams layoutParams = rl_wrap1.getLayoutParams();
        layoutParams.width = Utils_Wy.getScreenPxWidth(mContext);

        // A collect_status of 1 picks the collected icon; any other value picks the uncollected
        // one.
        if(item.getCollect_status()==1){
            helper.setImageResource(R.id.tv_collect,R.mipmap.tab_tianqi_shoucang);
        }else{
            helper.setImageResource(R.id.tv_collect,R.mipmap.tab_tianqi_unshoucang);
        }
        // Runs after the selection branch, so with type 0 the collect icon stays hidden even on
        // the selected row. The label goes to the view with id tv_select_function, which is not
        // the shiyong_music view held in the local variable of that name.
        if(myType==0){
            helper.setGone(R.id.tv_collect,true);
            helper.setText(R.id.tv_select_function,"删除");
        }

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // The music avatar is a relative path on the file host, drawn with 10 px rounded corners.
        Glide.with(mContext).load("https://files.example/"+item.getMusic_avatar()).apply(options).into((ImageView)helper.getView(R.id.iv_music_icon));
    }
}
