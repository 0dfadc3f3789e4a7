/*
 * Lists chat rooms by name, each with a line showing how full the room is.
 */
package com.example.memoryproject.home.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.memoryproject.R;
import com.example.memoryproject.model.ChatRoomBean;

import java.util.List;

public class ChatRoomAdapter extends BaseQuickAdapter<ChatRoomBean, BaseViewHolder> {

    public ChatRoomAdapter(List<ChatRoomBean> listBeans) {
        super(R.layout.item_chat_room_list, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatRoomBean item) {
        // The count line is the online number over the room's capacity plus a fixed suffix, so 3
        // online in a room of 20 gives "3/20人".
        holder.setText(R.id.tv_chat_room_name, item.getRoom_name())
        .setText(R.id.tv_chat_room_num,item.getOnline_num() + "/" + item.getRoom_num() + "人");

    }
}
