/*
 * Binds each message-style list row from a LikeSiXinBean.DataBeanX.DataBean: the row container is
 * widened to the screen width, the avatar is loaded into a circular image view, and the nickname,
 * content and creation time go into text views. Implementing LoadMoreModule lets the list use the
 * library's paging footer.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.bean.LikeSiXinBean;
import com.example.memoryproject.utils.Utils_Wy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LikeSixinAdapter extends BaseQuickAdapter<LikeSiXinBean.DataBeanX.DataBean,BaseViewHolder> implements LoadMoreModule {

    /**
     * Used for Glide requests and for the screen-width lookup during each bind.
     */
    private Context mContext;

    public LikeSixinAdapter( List<LikeSiXinBean.DataBeanX.DataBean> list, Context context) {
        super(R.layout.likesixinitem, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LikeSiXinBean.DataBeanX.DataBean item) {


        LinearLayout linearLayout = helper.getView(R.id.sixin_lin);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();

        // Writes into the row's existing params object, so the row's width becomes the full screen
        // width in pixels.
        layoutParams.width = Utils_Wy.getScreenPxWidth(mContext);

        // The avatar value is loaded as given, with no base URL prefix.
        Glide.with(mContext).load(item.getAvatar()).into((CircleImageView) helper.getView(R.id.private_img1));
        helper.setText(R.id.private_name1,item.getNickname());
        helper.setText(R.id.private_context1,item.getContent());
        helper.setText(R.id.sixin_time,item.getCreate_time());

    }
}
