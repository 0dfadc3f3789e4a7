/*
 * Drives the app's chat screens end to end under Robolectric against the `server` object: each
 * test seeds server tables, acts through the real screens, then checks both what the screens show
 * and the rows the server kept. Two users share one app, and `as` switches between them by writing
 * back the stored token and user id, so screens opened afterwards act for that user. A chat screen
 * is always reached the way the app starts it. `chat` then wires a socket service of its own to
 * that screen and returns only once the server has registered the new socket, so a message sent
 * right after goes over a live connection. Other tests report a chat partner, rename an enterprise
 * clan's chat room and stop a room purchase at its unpaid order.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.ChatReportActivity;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.fragment.LineagetabFragment;
import com.example.memoryproject.home.my.activity.ClanRelativesActivtity;
import com.example.memoryproject.home.my.activity.EnterForActivity;
import com.example.memoryproject.home.my.activity.LiaoTianShiXuanZeActivity;
import com.example.memoryproject.home.my.activity.QiTaSheZhiActivity;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.im.JWebSocketClient;
import com.example.memoryproject.im.JWebSocketClientService;
import com.example.memoryproject.utils.DataHelper;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Chat one to one and in a clan room, reporting a chat user, and an enterprise clan's chat rooms. */
public class ChatTest extends AppTestCase {
    /**
     * The two users every test here signs in as; `phones` maps each of them to what its sign-in
     * left in shared preferences.
     */
    static final String A = "13800000001", B = "13800000002";
    /** Each user's phone keeps what signing in stored: token and id. */
    private final Map<String, Object[]> phones = new HashMap<>();

    /** Makes the app this user's phone: signs in the first time, later puts back what that phone stored; answers the id. */
    int as(String phone) {
        // Cached on first use: the first `as(A)` signs in and records A's token and id, and a
        // later `as(A)` after `as(B)` only writes A's pair back, with no new sign-in.
        Object[] p = phones.get(phone);
        if (p == null) {
            signIn(phone);
            phones.put(phone, p = new Object[]{DataHelper.getStringSF(MyApp.getInstance(), "token"),
                    myId()});
        }
        // Written even right after a sign-in, so token and `current_user_id` always end up
        // describing the user asked for, whichever user signed in last.
        DataHelper.setStringSF(MyApp.getInstance(), "token", (String) p[0]);
        DataHelper.setIntergerSF(MyApp.getInstance(), "current_user_id", (Integer) p[1]);
        return (Integer) p[1];
    }

    /**
     * Opens the chat screen {@code from} starts, with a chat service of its own (each user is a phone of their own):
     * as on Android, the service's start is served after the screen's onCreate and before its bind connects.
     * Answers once the socket has said who it is.
     */
    static ActivityController<MyChatActivity> lastChat;

    static MyChatActivity chat(Activity from) {
        Intent[] started = new Intent[1];
        // The caller's tap has queued the start, and polling the shadow until an intent appears
        // also takes it off the queue, so a later call to `chat` sees only a later start.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(MyChatActivity.class.getName(), started[0].getComponent().getClassName());
        // A freshly created service per screen, not a shared one; registering its binder makes the
        // screen's `bindService` connect to this instance.
        ServiceController<JWebSocketClientService> phone = Robolectric.buildService(JWebSocketClientService.class).create();
        shadowOf(MyApp.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(MyApp.getInstance(), JWebSocketClientService.class), phone.get().onBind(null));
        // Posted instead of called, so the start command runs when the main looper next idles:
        // after `setup` has run `onCreate`, but before the queued bind callback is delivered.
        new Handler(Looper.getMainLooper()).post(() -> phone.startCommand(0, 1));
        // Read before the screen is built, while the stored id is the user who opens this chat.
        int me = myId();
        // A chat started from a room list carries `fromSodalityChat=true`; the wait below then
        // also requires the new socket row to name a `room_id`.
        boolean room = started[0].getBooleanExtra("fromSodalityChat", false);
        // Snapshot of this user's socket rows. The wait compares by identity (`x == o`), so a row
        // left by an earlier chat of the same user never ends it, even if equal.
        List<JSONObject> before = server.where("socket", "user_id", me);
        lastChat = Robolectric.buildActivity(MyChatActivity.class, started[0]).setup();
        MyChatActivity a = lastChat.get();
        // Pops the service start the screen requested, so it does not stay queued in the shadow.
        shadowOf(MyApp.getInstance()).getNextStartedService();
        // the server knows the new socket's user (and its room)
        waitFor(() -> server.where("socket", "user_id", me).stream()
                .anyMatch(o -> before.stream().noneMatch(x -> x == o) && (!room || o.containsKey("room_id"))));
        return a;
    }

    /** An event of a clan that these users signed up to (and paid for). */
    static int event(int... users) {
        // Each call inserts a new activity row, so every call gets its own id. Every listed user
        // gets a sign-up with status 1; with no users the event has no sign-ups.
        JSONObject act = server.insert("activity", new JSONObject().fluentPut("title", "清明祭祖"));
        for (int u : users) {
            server.insert("activity_apply", new JSONObject().fluentPut("hd_id", act.get("id")).fluentPut("user_id", u).fluentPut("status", 1));
        }
        return act.getIntValue("id");
    }

    /** The event's sign-ups (as its details screen opens them) → the chat button of row i. */
    static MyChatActivity chatFromSignUps(int event, int i) {
        // The event id goes in extra `id`, which is how the sign-up screen is opened here.
        EnterForActivity list = Robolectric.buildActivity(EnterForActivity.class, new Intent().putExtra("id", event)).setup().get();
        // Tapping `tv_man_chat` in row i starts the chat, and `chat(list)` picks that start up
        // from this screen's shadow.
        tapIn(list.findViewById(R.id.rv_sign_up), i, R.id.tv_man_chat);
        return chat(list);
    }

    static void say(MyChatActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_words)).setText(text);
        a.findViewById(R.id.tv_send).performClick();
        // A condition true at once: the call still lets the main looper run what the click posted,
        // such as the send and any toast, before the caller checks.
        waitFor(() -> true);
    }

    /** Taps a view (by id) in row i of a list. */
    static void tapIn(RecyclerView rv, int i, int viewId) {
        View row = row(rv, i);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        waitFor(() -> true);
    }

    @Test
    public void twoUsersChatOneToOneAndSeeTheHistory() throws Exception {
        // B signs in last, so the chats opened next act for B until `as(A)` switches back.
        int a = as(A), b = as(B), event = event(a, b);
        MyChatActivity chatB = chatFromSignUps(event, 0);
        assertTrue(texts(chatB).contains("用户0001"));
        // Whitespace only is refused with a toast; the server is then searched only for the real
        // text.
        say(chatB, "  ");
        assertEquals("不能输入为空", toast());
        say(chatB, "你好");
        // The message is stored before A opens a chat at all, so A's screen has to show it when it
        // loads, not as a live push.
        waitFor(() -> server.find("message", "content", "你好") != null);
        as(A);
        MyChatActivity chatA = chatFromSignUps(event, 1);
        waitFor(() -> texts(chatA).contains("你好"));
        RecyclerView rvA = chatA.findViewById(R.id.rv_list_view);
        // The first row of A's list must lay out its content text in black.
        assertEquals(Color.BLACK, ((TextView) rvA.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getCurrentTextColor());
        say(chatA, "在的");
        // The expectation has the messages as consecutive lines in send order: B's chat, still
        // open, received A's reply over its own socket.
        waitFor(() -> texts(chatB).contains("你好\n在的\n"));
        say(chatB, "周末回家吗");
        waitFor(() -> texts(chatA).contains("你好\n在的\n周末回家吗\n"));
        // the connection dropped: what was typed stays to be sent again
        Field client = MyChatActivity.class.getDeclaredField("client");
        client.setAccessible(true);
        ((JWebSocketClient) client.get(chatA)).closeBlocking();
        say(chatA, "回");
        // The text that could not be sent stays in the input field.
        assertEquals("回", text(chatA, R.id.et_words));
        // leaving the screen lets go of its two receivers and of the service
        int open = shadowOf(MyApp.getInstance()).getReceiversForIntent(new Intent(JWebSocketClientService.ACTION_OPEN)).size();
        int message = shadowOf(MyApp.getInstance()).getReceiversForIntent(new Intent(JWebSocketClientService.ACTION_MESSAGE)).size();
        lastChat.destroy();
        assertEquals(open - 1, shadowOf(MyApp.getInstance()).getReceiversForIntent(new Intent(JWebSocketClientService.ACTION_OPEN)).size());
        assertEquals(message - 1, shadowOf(MyApp.getInstance()).getReceiversForIntent(new Intent(JWebSocketClientService.ACTION_MESSAGE)).size());
        // One unbound connection is recorded: only A's screen, held in `lastChat` as the last chat
        // built, was destroyed.
        assertEquals(1, shadowOf(MyApp.getInstance()).getUnboundServiceConnections().size());
    }

    @Test
    public void chooseAClanRoomAndChatInIt() {
        JSONObject clan = server.insert("clan", new JSONObject().fluentPut("clan_name", "陇西李氏").fluentPut("clan_num", "1001").fluentPut("xing", "李"));
        // `room_num` 50 is the number after the slash in the room list's "x/50人".
        server.insert("room_list", new JSONObject().fluentPut("clan_id", clan.get("id")).fluentPut("room_name", "一号聊天室").fluentPut("room_num", 50));
        int a = as(A), b = as(B);
        for (int u : new int[]{a, b}) {
            // Members with status 0 are joined members (the status an approval gives). Both users
            // must belong to the clan before 我的宗亲 lists it.
            server.insert("clan_member", new JSONObject().fluentPut("clan_id", clan.get("id")).fluentPut("user_id", u).fluentPut("status", 0));
        }
        as(A);
        // A's list shows 0 in the room. After A's socket has joined, B's list counts A, hence 1/50
        // for B.
        MyChatActivity roomA = room(clan.getIntValue("id"), "0/50人");
        as(B);
        MyChatActivity roomB = room(clan.getIntValue("id"), "1/50人");
        assertTrue(texts(roomB).contains("一号聊天室"));
        say(roomA, "大家好");
        waitFor(() -> texts(roomB).contains("大家好"));
        say(roomB, "欢迎");
        waitFor(() -> texts(roomA).contains("大家好\n欢迎\n"));
    }

    /** 宗亲 tab → 我的宗亲 → the clan's home → 聊天 → the room list (showing who is in) → the room. */
    MyChatActivity room(int clanId, String online) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LineagetabFragment lineage = ClansTest.clanTab(home);
        // The clan tab's entries may not be shown yet, so 我的宗亲 is awaited before it is tapped.
        waitFor(() -> find(lineage.getView(), "我的宗亲") != null);
        tap(home, "我的宗亲");
        waitFor(() -> find(lineage.getView(), "陇西李氏") != null);
        View look = find(lineage.getView(), "陇西李氏");
        while (look.findViewById(R.id.tv_lineage_look) == null) look = (View) look.getParent();
        look.findViewById(R.id.tv_lineage_look).performClick();
        ClanRelativesActivtity clan = next(home, ClanRelativesActivtity.class);
        waitFor(() -> clan.findViewById(R.id.chat_qun) != null && clan.findViewById(R.id.chat_qun).isShown());
        clan.findViewById(R.id.chat_qun).performClick();
        SodalityChatActivity rooms = next(clan, SodalityChatActivity.class);
        // The room name must be directly followed by the expected count line, so the wait also
        // checks how many are in the room.
        waitFor(() -> texts(rooms).contains("一号聊天室\n" + online));
        tapIn(rooms.findViewById(R.id.rv_chat_room), 0, 0);
        return chat(rooms);
    }

    @Test
    public void reportAChatUserWithAnImage() throws Exception {
        int a = as(A), b = as(B), event = event(a, b);
        // B is signed in; row 0 opens a chat with the user the stored report names below.
        MyChatActivity chat = chatFromSignUps(event, 0);
        chat.findViewById(R.id.iv_select_group).performClick();
        tap(chat, "移入黑名单");
        // 移入黑名单 only shows a toast, so the menu is opened again for 举报.
        assertEquals("该功能暂未开通", toast());
        chat.findViewById(R.id.iv_select_group).performClick();
        tap(chat, "举           报");
        ChatReportActivity report = next(chat, ChatReportActivity.class);
        // no type chosen: the server refuses it and the screen stays
        report.findViewById(R.id.tv_common_save).performClick();
        // Lets the refused request complete before the checks, so a request still in flight cannot
        // pass them.
        waitForNetwork();
        assertTrue(server.table("report").isEmpty() && !report.isFinishing());
        report.findViewById(R.id.tv_report_type).performClick();
        tap(report, "违法暴力");
        // Tapping the image slot in row 0 of the grid opens the picker. Its answer is delivered
        // directly through `PictureSelectionConfig.listener`, not as an activity result.
        tapIn(report.findViewById(R.id.recycler), 0, R.id.fiv);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(pickedPng(0xFFCC3333)));
        // Lets the picked image upload before the report is saved.
        waitForNetwork();
        ((EditText) report.findViewById(R.id.et_cont_desc)).setText("发违法广告");
        report.findViewById(R.id.tv_common_save).performClick();
        waitFor(report::isFinishing);
        assertEquals("举报成功", toast());
        JSONObject row = server.table("report").get(0);
        // `jubao_id` is A's id: the user being reported, not B, who reports.
        assertEquals(a, row.getIntValue("jubao_id"));
        // Choosing 违法暴力 is stored as `jubao_type` 3.
        assertEquals(3, row.getIntValue("jubao_type"));
        assertEquals("发违法广告", row.getString("content"));
        // The stored image path is fetched back from the server; its bytes must equal the PNG of
        // the same colour that was picked.
        try (InputStream in = new URL("http://api.memory.example/" + row.getJSONArray("imgs").getString(0)).openStream()) {
            assertArrayEquals(Pngs.solid(0xFFCC3333), in.readAllBytes());
        }
    }

    /** 更多设置 of an enterprise clan (as its management screen opens it) → 聊天室设置. */
    static LiaoTianShiXuanZeActivity roomSettings(int clanId) {
        // Extra `qy` set to 企业 and `zid` set to the clan id are what this screen is opened with
        // here, and they make the chat room entry reachable.
        QiTaSheZhiActivity more = Robolectric.buildActivity(QiTaSheZhiActivity.class,
                new Intent().putExtra("qy", "企业").putExtra("zid", clanId)).setup().get();
        more.findViewById(R.id.qt_liaotianshisz).performClick();
        return next(more, LiaoTianShiXuanZeActivity.class);
    }

    @Test
    public void viewAndRenameTheClanChatRooms() {
        as(A);
        // Only a `room_list` row with `clan_id` 7 is inserted; no clan row exists for it.
        server.insert("room_list", new JSONObject().fluentPut("clan_id", 7).fluentPut("room_name", "一号聊天室").fluentPut("room_num", 200));
        LiaoTianShiXuanZeActivity rooms = roomSettings(7);
        waitFor(() -> texts(rooms).contains("一号聊天室\n0/200人"));
        RecyclerView rv = rooms.findViewById(R.id.ltsrv_chat_room);
        // The first tap opens the rename popup; confirming with nothing typed must leave the
        // stored name as it was.
        tapIn(rv, 0, 0);
        tap(rooms, "确定");
        waitForNetwork();
        assertEquals("一号聊天室", server.find("room_list", "id", 1).getString("room_name"));
        tapIn(rv, 0, 0);
        // The popup's input is found without an id: it is the second child of the parent of the
        // title "修改聊天室名称".
        EditText name = (EditText) ((ViewGroup) find(rooms.getWindow().getDecorView(), "修改聊天室名称").getParent()).getChildAt(1);
        name.setText("宗亲议事厅");
        tap(rooms, "确定");
        waitFor(() -> texts(rooms).contains("宗亲议事厅\n0/200人"));
        assertEquals("修改成功", toast());
    }

    @Test
    public void buyingOneMoreChatRoomEndsUnpaid() {
        as(A);
        server.insert("room_list", new JSONObject().fluentPut("clan_id", 8).fluentPut("room_name", "一号聊天室").fluentPut("room_num", 200));
        LiaoTianShiXuanZeActivity rooms = roomSettings(8);
        rooms.findViewById(R.id.mylts_add).performClick();
        // The price toast appears as soon as add is tapped, before the payment choice is shown.
        assertEquals("998元一个", toast());
        waitFor(() -> find(rooms.getWindow().getDecorView(), "支付宝支付") != null);
        // The add tap created an order of type 8 for 998.
        JSONObject order = server.find("order", "type", 8);
        assertEquals(998, order.getIntValue("money"));
        tap(rooms, "支付宝支付");
        // Choosing Alipay here ends with the cancel toast.
        waitFor(() -> "支付取消".equals(toast()));
        rooms.findViewById(R.id.mylts_add).performClick();
        tap(rooms, "微信支付");
        // WeChat payment cannot be launched, so it only toasts. If the second add created another
        // order, the loop below checks that one too.
        waitFor(() -> "未能调起微信支付，请确认已安装微信".equals(toast()));
        for (JSONObject o : server.where("order", "type", 8)) assertEquals(0, o.getIntValue("status"));
        // Nothing was paid, so the clan still has only its one inserted room.
        assertEquals(1, server.where("room_list", "clan_id", 8).size());
    }
}
