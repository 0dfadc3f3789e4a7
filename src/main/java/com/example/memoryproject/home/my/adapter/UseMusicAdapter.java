/*
 * Binds MusicBean entries to item_use_music rows: the music name as title, CD_title in the author
 * field, and a cover taken from music_avatar with 10-pixel rounded corners. Covers are relative
 * paths joined to a fixed server base, then loaded by Glide with the context given to the
 * constructor.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.MusicBean;

import java.util.List;

public class UseMusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Held for Glide, unlike TianqiClanAdapter, which relies on the adapter's own getContext().
     */
    private Context mContext;
    public UseMusicAdapter(List<MusicBean> mList, Context context) {
        super(R.layout.item_use_music,mList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        helper.setText(R.id.tv_music_title,item.getMusic_name())
                .setText(R.id.tv_music_author,item.getCD_title());
        RequestOptions cropOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));

        Glide.with(mContext)
                .load("https://test.memoryproject.example/"+item.getMusic_avatar())
                .apply(cropOptions)
                .into((ImageView) helper.getView(R.id.iv_music_icon));
    }
}
