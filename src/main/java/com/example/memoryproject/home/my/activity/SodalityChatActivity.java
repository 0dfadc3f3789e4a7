/*
 * Lists the chat rooms of the clan id stored in shared preferences and opens MyChatActivity for
 * the room the user taps. initView reads the token and clan id, connects the adapter to mList and
 * loads the rooms right away. Swipe-to-refresh calls query again. The ButterKnife binding kept in
 * bind is released in onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.my.adapter.ChatRoomAdapter;
import com.example.memoryproject.model.ChatRoomBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SodalityChatActivity extends AppCompatActivity {

    private Unbinder bind;
    private String token;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.rv_chat_room)
    RecyclerView rv_chat_room;
    @BindView(R.id.sp_chat_room)
    SwipeRefreshLayout sp_chat_room;
    private ChatRoomAdapter chatRoomAdapter;
    private int clan_id;

    /**
     * Shared with ChatRoomAdapter, which reads it directly. It is changed in place and never
     * replaced.
     */
    private List<ChatRoomBean> mList = new ArrayList<>();
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sodality_chat);
        bind = ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);

        initView();
    }

    private void initView() {
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // Both values are read once here, so a refresh reuses the token and clan id taken when the
        // screen opened.
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("选择聊天室");
        mContext = this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_chat_room.setLayoutManager(linearLayoutManager);
        // The adapter gets a reference to mList, which is still empty; query fills it later.
        chatRoomAdapter = new ChatRoomAdapter(mList);
        rv_chat_room.setAdapter(chatRoomAdapter);

        // Called before the click listener is set, which is fine because the request answers
        // asynchronously.
        query();

        chatRoomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row's id and room name are handed to MyChatActivity as the receiver. The
                // "fromSodalityChat" flag marks where the chat was opened from.
                ChatRoomBean room = (ChatRoomBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, MyChatActivity.class);
                intent.putExtra("fromSodalityChat", true);
                intent.putExtra("receive_id", room.getId());
                intent.putExtra("nickname", room.getRoom_name());
                startActivity(intent);
            }
        });

        sp_chat_room.setColorSchemeResources(R.color.blue);
        sp_chat_room.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator is hidden straight away instead of when the request finishes.
                query();
                sp_chat_room.setRefreshing(false);
            }
        });
    }

    private void query() {
        OkGo.<String>post("https://app.example/index.php/api/Room_list/selList")
                .tag(this)
                .headers("token", token)
                .params("clan_id", clan_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        // Rooms are replaced only on code 200. A different code or a network error
                        // keeps the list that was already shown.
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            List<ChatRoomBean> chatRoomBeanList = JSONArray.parseArray(data.toJSONString(), ChatRoomBean.class);
                            mList.clear();
                            mList.addAll(chatRoomBeanList);
                            chatRoomAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_common_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views and the back-button listener attached in onCreate.
        bind.unbind();
    }
}
