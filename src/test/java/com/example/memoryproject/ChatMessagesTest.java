package com.example.memoryproject;

import static com.example.memoryproject.ChatTest.tapIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.my.bean.LikePingBean;
import com.example.memoryproject.home.activity.InfoActivity;
import com.example.memoryproject.home.message.activity.SystemMessageActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.im.JWebSocketClientService;
import com.example.memoryproject.utils.DataHelper;
import com.google.android.material.tabs.TabLayout;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The messages centre (likes, private letters, comments, new fans) and the system messages. */
public class ChatMessagesTest extends AppTestCase {

    /** What another user's phone does: signs in and answers its token and id. */
    static Object[] other(String phone) {
        // Signing in stores this user's token in shared preferences, and it is read back at once,
        // before the next signIn overwrites it.
        signIn(phone);
        return new Object[]{DataHelper.getStringSF(MyApp.getInstance(), "token"), myId()};
    }

    /** A call that user's phone makes to the server (form fields); answers the server's JSON. */
    static JSONObject call(Object[] user, String path, Object... kv) throws Exception {
        FormBody.Builder f = new FormBody.Builder();
        // Arguments come as key, value pairs, each turned to a string with String.valueOf; an odd
        // count throws ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < kv.length; i += 2) f.add(String.valueOf(kv[i]), String.valueOf(kv[i + 1]));
        // A fresh OkHttpClient sends this request, not the app's OkGo client, so waitForNetwork
        // never waits on it; execute blocks until the answer arrives.
        Request q = new Request.Builder().url("http://api.memory.example/index.php/api/" + path).header("token", (String) user[0]).post(f.build()).build();
        try (Response r = new OkHttpClient().newCall(q).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }

    /** 我的 tab → 消息 → the messages centre at tab i. */
    static InfoActivity messages(HomeActivity home, int tab) {
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(3).select();
        // Tab index 3 was selected just before, so the "消息" text is on screen; tap waits until it
        // shows.
        tap(home, "消息");
        InfoActivity info = next(home, InfoActivity.class);
        ((TabLayout) info.findViewById(R.id.info_tab)).getTabAt(tab).select();
        // Idles the main looper once, so the chosen tab's fragment is created and starts its
        // request.
        waitFor(() -> true);
        return info;
    }

    /** A log of mine (the logged-in user's) with a picture. */
    static int myLog() throws Exception {
        // call reads only the token at index 0, so a one-element array is enough to act as the
        // signed-in user.
        Object[] me = {DataHelper.getStringSF(MyApp.getInstance(), "token")};
        String img = png("log.png", 0xFF226644);
        // bj_img is a JSON array of stored paths, here one picture.
        call(me, "notepad/add", "content", "清明回乡", "bj_img", "[\"" + img + "\"]");
        // Takes the first notepad row of this user, which is the one just added because the phone
        // is new in this test.
        return server.find("notepad", "user_id", myId()).getIntValue("id");
    }

    @Test
    public void seeWhoLikedMyWorks() throws Exception {
        Object[] b = other("13800000012");
        HomeActivity home = signIn("13800000011");
        int log = myLog();
        // B likes my log through the same endpoint the app uses.
        call(b, "Praise/editPraise", "p_type", 2, "z_id", log, "status", 1);
        InfoActivity info = messages(home, 0);
        waitFor(() -> texts(info).contains("用户0012"));
        // Tapping row 0 is expected to open the log's details, with the log id passed as a string
        // extra.
        tapIn(info.findViewById(R.id.like_recy), 0, R.id.home_head);
        Intent open = shadowOf(info).getNextStartedActivity();
        assertEquals(RecordDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(log), open.getStringExtra("id"));
    }

    @Test
    public void seeAllCommentsOnMyWorksPageByPage() throws Exception {
        Object[] b = other("13800000022");
        HomeActivity home = signIn("13800000021");
        int log = myLog();
        // Twelve comments from B, added in order, so "评论12" is the newest.
        for (int i = 1; i <= 12; i++) call(b, "Discuss/addDiscuss", "status", 2, "z_id", log, "content", "评论" + i);
        InfoActivity info = messages(home, 2);
        RecyclerView rv = info.findViewById(R.id.huoping_recy);
        // The newest comment arriving on the first page shows the list is newest first.
        waitFor(() -> texts(info).contains("用户0022\n评论12\n"));
        // Scrolling to the last row three times should fetch every later page, and waitForNetwork
        // lets each page request finish.
        for (int i = 0; i < 3; i++) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            waitFor(() -> true);
            waitForNetwork();
        }
        StringBuilder seen = new StringBuilder();
        for (Object c : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) seen.append(((LikePingBean.DataBeanX.DataBean) c).getContent()).append(' ');
        // All twelve in descending order means paging neither drops nor repeats a comment.
        assertEquals("评论12 评论11 评论10 评论9 评论8 评论7 评论6 评论5 评论4 评论3 评论2 评论1 ", seen.toString());
    }

    @Test
    public void seeAndDeleteMyPrivateLetters() throws Exception {
        Object[] b = other("13800000032");
        HomeActivity home = signIn("13800000031");
        int me = myId();
        // B's phone sends a letter over the chat socket
        WebSocketClient ws = new WebSocketClient(URI.create(JWebSocketClientService.WS_URL)) {
            public void onOpen(ServerHandshake h) {
            }

            public void onMessage(String m) {
            }

            public void onClose(int code, String reason, boolean remote) {
            }

            public void onError(Exception e) {
            }
        };
        assertTrue(ws.connectBlocking());
        // The "open" message ties this socket to B's id before B sends the letter.
        ws.send(new JSONObject().fluentPut("type", "open").fluentPut("user_id", b[1]).toJSONString());
        ws.send(new JSONObject().fluentPut("type", "danliao").fluentPut("send_id", b[1]).fluentPut("receive_id", me).fluentPut("content", "在吗").toJSONString());
        // the server keeps the letter, then my conversation with B (which the list shows)
        waitFor(() -> server.find("message", "content", "在吗") != null && !server.where("single_chat_list", "user_id", me).isEmpty());
        // The socket is closed before the screen opens, so no live connection remains during the
        // checks.
        ws.closeBlocking();
        InfoActivity info = messages(home, 1);
        waitFor(() -> texts(info).contains("用户0032\n在吗\n"));
        tapIn(info.findViewById(R.id.sixin_recy), 0, R.id.ll_btn_group);
        waitForNetwork();
        assertEquals("删除成功", toast());
        assertFalse(texts(info).contains("在吗"));
        assertTrue(server.where("single_chat_list", "user_id", me).isEmpty());
    }

    @Test
    public void seeNewFansAndFollowBack() throws Exception {
        Object[] b = other("13800000042");
        HomeActivity home = signIn("13800000041");
        int me = myId();
        call(b, "user/myAttention", "fansid", me);
        InfoActivity info = messages(home, 3);
        waitFor(() -> texts(info).contains("用户0042\n关注\n"));
        // followed meanwhile on another screen: the server refuses, and no success is told
        JSONObject before = server.insert("user_fans", new JSONObject().fluentPut("user_id", me).fluentPut("fansid", b[1]));
        // Clears earlier toasts, so a null toast afterwards proves nothing new was shown.
        ShadowToast.reset();
        tapIn(info.findViewById(R.id.huofen_recy), 0, R.id.family_guanzhu);
        waitForNetwork();
        assertNull(toast());
        assertTrue(texts(info).contains("用户0042\n关注\n"));
        // Removing the row lets the second tap succeed.
        server.table("user_fans").remove(before);
        tapIn(info.findViewById(R.id.huofen_recy), 0, R.id.family_guanzhu);
        waitForNetwork();
        assertEquals("关注成功", toast());
        assertTrue(texts(info).contains("用户0042\n已关注\n"));
        JSONObject follow = server.find("user_fans", "user_id", me);
        // b[1] is a boxed int from myId, so it equals the Integer the row holds.
        assertEquals(b[1], follow.getInteger("fansid"));    }

    @Test
    public void readTheSystemMessages() {
        // One message with no user id and one for user 999; only the first should reach this
        // user's list.
        server.insert("system_messages", new JSONObject().fluentPut("content", "春节期间客服休息"));
        server.insert("system_messages", new JSONObject().fluentPut("content", "您的宗亲申请已通过").fluentPut("user_id", 999));
        InfoActivity info = messages(signIn("13800000051"), 0);
        info.findViewById(R.id.ll_img_wrap).performClick();
        SystemMessageActivity sys = next(info, SystemMessageActivity.class);
        waitFor(() -> texts(sys).contains("春节期间客服休息"));
        assertFalse(texts(sys).contains("您的宗亲申请已通过"));
    }
}
