/*
 * Binds chat messages into a list with two row layouts, chosen per item by its item type: type 1
 * uses the sent-message layout and type 2 the received-message layout. Each row shows the message
 * text and the sender's avatar, which Glide loads and crops to a circle.
 */
package com.example.memoryproject.home.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.ChatMessage;
import com.orhanobut.logger.Logger;

import java.util.List;

public class Adapter_ChatMessage extends BaseMultiItemQuickAdapter<ChatMessage, BaseViewHolder> {

    private Context mContext;

    public Adapter_ChatMessage(List<ChatMessage> data, Context context) {
        super(data);
        // convert handles only these two type codes, so ChatMessage.getItemType has to return 1 or
        // 2; for any other code its default branch binds nothing.
        addItemType(1, R.layout.item_chat_send_text);
        addItemType(2, R.layout.item_chat_receive_text);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, ChatMessage item) {
        Logger.i(item.toString());
        switch (item.getItemType()) {
            case 1:
                holder.setText(R.id.tv_content, item.getContent());
                RequestOptions requestOptions1 = RequestOptions.circleCropTransform();
                Glide.with(mContext).load(item.getSend_avatar()).apply(requestOptions1).into((ImageView) holder.getView(R.id.jmui_avatar_iv));
                break;
            case 2:
                // Received rows also set the text colour to black, while sent rows keep the colour
                // their layout gives.
                holder.setText(R.id.tv_content, item.getContent())
                        .setTextColorRes(R.id.tv_content, R.color.black);
                RequestOptions requestOptions2 = RequestOptions.circleCropTransform();
                Glide.with(mContext).load(item.getSend_avatar()).apply(requestOptions2).into((ImageView) holder.getView(R.id.jmui_avatar_iv));
                break;
            default:
        }
    }

}
