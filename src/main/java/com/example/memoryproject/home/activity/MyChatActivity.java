/*
 * Private chat screen, one-to-one or in a room, that talks to the server through the WebSocket
 * client held by JWebSocketClientService. initView reads the current user id, the peer or room id
 * and the room mode, then starts and binds the service and registers two in-app receivers. An
 * "open.content" broadcast makes it send an "open" request. The reply comes back on the "content"
 * broadcast with the user's info, which leads to entering the room or asking for the one-to-one
 * history. Incoming messages are filtered by sender and receiver ids into chatMessageList for the
 * adapter. Each way of leaving sends a room exit and closes the socket.
 */
package com.example.memoryproject.home.activity;

import android.app.AppOpsManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.adapter.Adapter_ChatMessage;
import com.example.memoryproject.im.JWebSocketClient;
import com.example.memoryproject.im.JWebSocketClientService;
import com.example.memoryproject.model.ChatMessage;
import com.example.memoryproject.model.UserInfoBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 私信页面
 */
public class MyChatActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.et_words)
    EditText et_words;
    @BindView(R.id.rv_list_view)
    RecyclerView rv_list_view;
    @BindView(R.id.iv_select_group)
    ImageView iv_select_group;
    private Context mContext;
    /**
     * The list passed to the adapter. The receiver and sendOutChat change it and then call
     * notifyDataSetChanged.
     */
    private List<ChatMessage> chatMessageList = new ArrayList<ChatMessage>();
    private Adapter_ChatMessage adapter_chatMessage;
    /**
     * Read from preferences under "current_user_id". It is compared against send_id and receive_id
     * to tell own messages from the peer's.
     */
    private int current_user_id;
    private boolean isRoom = false;
    /**
     * Id of the peer user, or the room id when isRoom is true. Defaults to 0 when the extra is
     * absent.
     */
    private int receive_id;
    /**
     * Starts empty and is replaced by the user_info from the "open" reply. Its avatar goes into
     * outgoing room messages and local message copies.
     */
    private UserInfoBean userInfoBean = new UserInfoBean();
    /**
     * Trimmed input text, set in onClick just before sendOutChat reads it.
     */
    private String cont;
    private JWebSocketClientService.JWebSocketClientBinder binder;
    private JWebSocketClientService jWebSClientService;
    private Unbinder bind;
    /**
     * Set only in onServiceConnected. Until then it is null, and every send method silently drops
     * its message.
     */
    private JWebSocketClient client;
    private ChatMessageReceiver chatMessageReceiver;
    private OpenChat openChat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_chat);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mContext = this;
        tv_common_save.setVisibility(View.GONE);
        iv_select_group.setVisibility(View.VISIBLE);
        iv_select_group.setImageResource(R.mipmap.sandian);

        //用户id
        current_user_id = DataHelper.getIntergerSF(mContext, "current_user_id");

        //接收各类数据
        Intent intent = getIntent();
        // Room chats hide the report/blacklist menu icon and enable avatar taps in initListView.
        if (intent.getBooleanExtra("fromSodalityChat", false)) { //团体聊天
            isRoom = true;
            iv_select_group.setVisibility(View.GONE);
        }

        //聊天对象id（房间id）
        receive_id = intent.getIntExtra("receive_id", 0);
        String nickname = intent.getStringExtra("nickname");

        tv_common_title.setText(nickname);

        // startService comes before binding so the socket service keeps running on its own after
        // this screen unbinds. Binding is asynchronous, so client may still be null while the rest
        // of initView runs.
        startJWebSClientService();
        bindService();
        doRegisterOpenReceiver();
        doRegisterReceiver();

        //检查通知是否打开
        checkNotification(mContext);

        initListView();


    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Stacks items from the bottom so the newest messages sit above the input box.
        layoutManager.setStackFromEnd(true);
        rv_list_view.setLayoutManager(layoutManager);
        adapter_chatMessage = new Adapter_ChatMessage(chatMessageList, mContext);
        rv_list_view.setAdapter(adapter_chatMessage);

        // Only in room mode does tapping a sender's avatar open that sender's profile, passing
        // send_id as a String "uid".
        if (isRoom) {
            adapter_chatMessage.addChildClickViewIds(R.id.jmui_avatar_iv);
            adapter_chatMessage.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ChatMessage chatMessage = (ChatMessage) adapter.getItem(position);
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, OthersInfoActivity.class);
                    Integer send_id = chatMessage.getSend_id();
                    //发送者id
                    intent1.putExtra("uid", String.valueOf(send_id));
                    startActivity(intent1);
                }
            });
        }
    }

    private void startJWebSClientService() {
        //开启服务
        startService(new Intent(mContext, JWebSocketClientService.class));
    }

    private void bindService() {
        //绑定服务
        bindService(new Intent(mContext, JWebSocketClientService.class), serviceConnection, BIND_AUTO_CREATE);
    }
    /**
     * Caches the service and its client when the bind completes. onServiceDisconnected only logs,
     * so the old references stay in place.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger.i("服务与活动成功绑定");
            binder = (JWebSocketClientService.JWebSocketClientBinder) iBinder;
            jWebSClientService = binder.getService();
            client = jWebSClientService.client;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger.i("服务与活动成功断开");
        }
    };

    /**
     * Both receivers are registered as not exported, so only broadcasts from this app reach them.
     */
    private void doRegisterOpenReceiver() {
        openChat = new OpenChat();
        IntentFilter filter = new IntentFilter("com.nwyp.tianqi.open.content");
        ContextCompat.registerReceiver(this, openChat, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void doRegisterReceiver() {
        chatMessageReceiver = new ChatMessageReceiver();
        IntentFilter filter = new IntentFilter("com.nwyp.tianqi.content");
        ContextCompat.registerReceiver(this, chatMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Each broadcast on the open action sends one "open" request; the reply is handled by
     * ChatMessageReceiver.
     */
    private class OpenChat extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getUerInfo();
        }
    }

    /**
     * Parses the "message" extra as JSON and acts only when code is 200, switching on "msg".
     * Unknown msg values are ignored.
     */
    private class ChatMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String message = intent.getStringExtra("message");
            Logger.i(message);
            JSONObject jsonObject = JSON.parseObject(message);
            int code = jsonObject.getIntValue("code");
            if (code == 200) {
                switch (jsonObject.getString("msg")) {
                    // After the user info is stored, room mode joins the room and one-to-one mode
                    // asks for the history.
                    case "open":
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject user_info = data.getJSONObject("user_info");
                        userInfoBean = user_info.toJavaObject(UserInfoBean.class);
                        if (isRoom) { //进入房间
                            EnterRoom();
                        } else {
                            getChatList();
                        }
                        break;
                    // Rebuilds the list from scratch and keeps only messages between the two
                    // users. For example, with current 5 and receive 9: send 5/receive 9 becomes
                    // type 1 (own), send 9/receive 5 becomes type 2 (peer), and send 9/receive 7
                    // is dropped.
                    case "danliaoList":
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        String str = jsonArray.toJSONString();
                        List<ChatMessage> chatMessages = JSONObject.parseArray(str, ChatMessage.class);
                        Logger.i(chatMessages.toString());
                        chatMessageList.clear();
                        for (ChatMessage chatMessage : chatMessages) {
                            if (current_user_id == chatMessage.getSend_id() && receive_id == chatMessage.getReceive_id()) {
                                chatMessage.setItemType(1); //自己
                                chatMessageList.add(chatMessage);
                            } else if (current_user_id == chatMessage.getReceive_id() && receive_id == chatMessage.getSend_id()) {
                                chatMessage.setItemType(2); //对方
                                chatMessageList.add(chatMessage);
                            }
                        }
                        adapter_chatMessage.notifyDataSetChanged();
                        break;
                    case "danliao":
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        ChatMessage chatMessage = data1.toJavaObject(ChatMessage.class);
                        // Only a message sent by the peer to this user is added; own messages were
                        // already appended locally by sendOutChat. The scroll runs even when
                        // nothing is added.
                        if (current_user_id == chatMessage.getReceive_id() && receive_id == chatMessage.getSend_id()) {
                            chatMessage.setItemType(2); //对方
                            chatMessageList.add(chatMessage);
                            adapter_chatMessage.notifyDataSetChanged();
                        }
                        if (rv_list_view != null)
                            rv_list_view.scrollToPosition(adapter_chatMessage.getItemCount() - 1);
                        break;
                    case "qunliao":
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        Logger.i(jsonObject2.toJSONString());
                        ChatMessage chatMessage1 = jsonObject2.toJavaObject(ChatMessage.class);
                        // Adds a room message from any sender except this user, and only for this
                        // room id, so the server's echo of an own message does not duplicate the
                        // local copy.
                        if (current_user_id != chatMessage1.getSend_id() && receive_id == chatMessage1.getReceive_id()) {
                            chatMessage1.setItemType(2); //对方
                            chatMessageList.add(chatMessage1);
                            adapter_chatMessage.notifyDataSetChanged();
                        }
                        if (rv_list_view != null) {
                            rv_list_view.scrollToPosition(adapter_chatMessage.getItemCount() - 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sends {"type":"open","user_id":id} when the socket is open; otherwise nothing is sent.
     */
    private void getUerInfo() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("type", "open");
        stringObjectMap.put("user_id", current_user_id);
        String message = mapToString(stringObjectMap);
        if (client != null && client.isOpen()) {
            jWebSClientService.sendMsg(message);
        }
    }

    /**
     * 进入房间
     */
    private void EnterRoom() {
        // Joins the room given by receive_id. It is only called after the "open" reply in room
        // mode.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("type", "jinruql");
        stringObjectMap.put("user_id", current_user_id);
        stringObjectMap.put("room_id", receive_id);
        String message = mapToString(stringObjectMap);
        if (client != null && client.isOpen()) {
            jWebSClientService.sendMsg(message);
        }
    }

    /**
     * 离开房间
     */
    private void LeaveRoom() {
        // Sends the room exit. It needs an open socket, so closeClient calls it before closing.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("type", "tuichuql");
        stringObjectMap.put("user_id", current_user_id);
        stringObjectMap.put("room_id", receive_id);
        String message = mapToString(stringObjectMap);
        if (client != null && client.isOpen()) {
            jWebSClientService.sendMsg(message);
        }
    }

    private void getChatList() {

        // Asks for the one-to-one history between current_user_id and receive_id; the reply
        // arrives as "danliaoList".
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("type", "danliaoList");
        stringObjectMap.put("send_id", current_user_id);
        stringObjectMap.put("receive_id", receive_id);
        String message = mapToString(stringObjectMap);

        if (client != null && client.isOpen()) {
            jWebSClientService.sendMsg(message);
        }

    }

    /**
     * Room messages also carry the sender's avatar. When the socket is open, the input is cleared
     * and a local copy is appended and scrolled into view. When it is closed, nothing is sent, no
     * copy is added and the typed text stays in the box.
     */
    private void sendOutChat() {

        Map<String, Object> stringObjectMap = new HashMap<>();
        if (isRoom) {
            stringObjectMap.put("type", "qunliao");
            stringObjectMap.put("send_avatar", userInfoBean.getAvatar());
        } else {
            stringObjectMap.put("type", "danliao");
        }
        stringObjectMap.put("send_id", current_user_id);
        stringObjectMap.put("receive_id", receive_id);
        stringObjectMap.put("content", cont);
        String message = mapToString(stringObjectMap);

        if (client != null && client.isOpen()) {
            jWebSClientService.sendMsg(message);
            et_words.setText("");
            ChatMessage chatMessage = new ChatMessage(current_user_id, cont, userInfoBean.getAvatar(), 1);
            chatMessageList.add(chatMessage);

            adapter_chatMessage.notifyDataSetChanged();
            rv_list_view.scrollToPosition(adapter_chatMessage.getItemCount() - 1);

        }

    }


    /**
     * Serializes the map with fastjson, parses it back and serializes again, so the result is the
     * map as a JSON object string.
     */
    private String mapToString(Map<String, Object> stringObjectMap) {
        String message = JSON.toJSONString(stringObjectMap);
        JSONObject jsonObject = JSONObject.parseObject(message);
        String s = jsonObject.toJSONString();
        return s;
    }


    /**
     * Back closes the socket and finishes. Send rejects text that is empty after trimming. The
     * menu icon opens a two-item popup whose first item opens ChatReportActivity for receive_id
     * and whose second only shows a toast.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_send, R.id.iv_select_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                closeClient();
                finish();
                break;
            case R.id.tv_send:  //发送
                cont = et_words.getText().toString().trim();
                if (TextUtils.isEmpty(cont)) {
                    ToastUtils.showShort("不能输入为空");
                } else {
                    sendOutChat();
                }
                break;
            case R.id.iv_select_group:
                new XPopup.Builder(mContext).atView(view)
                        .asAttachList(new String[]{"举           报", "移入黑名单"},
                                new int[]{R.mipmap.tianqi_chat_report, R.mipmap.tianqi_chat_hide}
                                , new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        if (position == 0) {
                                            Logger.i(text);
                                            Intent intent = new Intent(mContext, ChatReportActivity.class);
                                            intent.putExtra("receive_id", receive_id);
                                            startActivity(intent);
                                        } else if (position == 1) {
                                            ToastUtils.showShort("该功能暂未开通");
                                        }
                                    }
                                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Can run several times (back button, system back, onDestroy). Once the socket is closed, the
     * open checks make later calls send nothing.
     */
    private void closeClient() {
        if (isRoom) {
            LeaveRoom();
        }

        if (client != null && client.isOpen()) {
            client.close();
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the socket is closed right after.
        super.onBackPressed();
        closeClient();
    }

    @Override
    protected void onDestroy() {
        // Releases everything set up in initView: view bindings, the socket, both receivers and
        // the service binding. Each is released once here.
        super.onDestroy();
        bind.unbind();
        closeClient();
        unregisterReceiver(openChat);
        unregisterReceiver(chatMessageReceiver);
        unbindService(serviceConnection);
    }


    //检查通知的开关
    private void checkNotification(final Context context) {

        // The dialog appears only when the check fails, including when the reflective check
        // throws. Cancel just dismisses it.
        if (!isNotificationEnabled(context)) {
            new AlertDialog.Builder(context).setTitle("温馨提示")
                    .setMessage("你还未开启系统通知，将影响消息的接收，要去开启吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setNotification(context);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }
    }

    //跳转到系统的通知开关页面
    private void setNotification(Context context) {
        // API 21 and up opens the app's notification settings with package and uid extras. API 19
        // opens the app details page. Every other level, including 20, opens app details with
        // FLAG_ACTIVITY_NEW_TASK.
        Intent localIntent = new Intent();
        //直接跳转到应用通知设置的代码：
        if (Build.VERSION.SDK_INT >= 21) {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.putExtra("app_package", context.getPackageName());
            localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT == 19) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.addCategory(Intent.CATEGORY_DEFAULT);
            localIntent.setData(Uri.parse("package:" + context.getPackageName()));
        } else {
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(localIntent);
    }

    private boolean isNotificationEnabled(Context context) {
        // Calls AppOpsManager.checkOpNoThrow through reflection for the OP_POST_NOTIFICATION op of
        // this app's uid and package. The result is true only for MODE_ALLOWED, and any reflection
        // failure returns false.
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;

        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

            // The field is static, so the argument passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
