/*
 * Binds PhotoTempBean template items into item_photo_temp. Each row loads its pic from the image
 * host prefix into iv_photo_bg and starts the animation that TianQiPage returns for the item's
 * img_donghua value. The type given at construction selects the mode. Type 2 hides the
 * iv_update_bg overlay and reads only the desc offsets. Any other type shows the overlay and also
 * reads the img and textimg offsets. TianQiPage turns each _k and _c field into an x or y
 * distance.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.PhotoTempBean;
import com.example.memoryproject.utils.TianQiPage;

import java.util.List;

public class PhotoTempAdapter extends BaseQuickAdapter<PhotoTempBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Fixed for the adapter's life, and compared with 2 on every bind.
     */
    private int type;
    private int tqCount;
    public PhotoTempAdapter(List<PhotoTempBean> list, Context context, int type) {
        super(R.layout.item_photo_temp, list);
        mContext = context;
        this.type = type;
    }

    public void setTqCount(int tqCount) {
        this.tqCount = tqCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoTempBean item) {
        int X ;// X轴距离
        int Y ;// Y轴距离
        int img_x ;// dtimg动态图片X轴距离
        int img_y ;// dtimg动态图片Y轴距离
        int textimg_x ;// textimg背景图X轴距离
        int textimg_y ;// textimg背景图Y轴距离

        // Fetches the shared TianQiPage instance once and reuses it for every offset conversion in
        // this bind.
        TianQiPage tianQiPage =  TianQiPage.getInstance();
        ImageView iv_photo_bg = (ImageView) holder.getView(R.id.iv_photo_bg);
        ImageView iv_update_bg = (ImageView) holder.getView(R.id.iv_update_bg);

        Glide.with(mContext).load("https://img.app.example/" + item.getPic()).into(iv_photo_bg);
        // The animation restarts on each bind, including when a recycled row is reused for another
        // item.
        iv_photo_bg.startAnimation(TianQiPage.getInstance().getAnimation(mContext, item.getImg_donghua()));
        // Only the value 2 takes this branch. Every other value, including 0, takes the else
        // branch and shows the overlay.
        if(type == 2){
            iv_update_bg.setVisibility(View.GONE);

            X = tianQiPage.getMyX(mContext, item.getDesc_site_k());// D_x
            Y = tianQiPage.getMyY(mContext, item.getDesc_site_c());// D_y
            new RelativeLayout.LayoutParams(-2, -2).setMargins(X, Y, 0, 0);
        } else {
            iv_update_bg.setVisibility(View.VISIBLE);

            X = tianQiPage.getMyX(mContext, item.getDesc_site_k());// D_x
            Y = tianQiPage.getMyY(mContext, item.getDesc_site_c());// D_y
            new RelativeLayout.LayoutParams(-2, -2).setMargins(X, Y, 0, 0);

            img_x = tianQiPage.getMyX(mContext, item.getImg_site_k());// dtimg_x
            img_y = tianQiPage.getMyY(mContext, item.getImg_site_c());// dtimg_y
            textimg_x = tianQiPage.getMyX(mContext, item.getTextimg_site_k());// textimg_x
            textimg_y = tianQiPage.getMyY(mContext, item.getTextimg_site_c());// textimg_y

            new RelativeLayout.LayoutParams(-2, -2).setMargins(img_x, img_y, 0, 0);
            new RelativeLayout.LayoutParams(-2, -2).setMargins(textimg_x, textimg_y, 0, 0);

        }

    }
}
