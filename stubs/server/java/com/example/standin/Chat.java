// Stand-in backend paths for messages and chat: the message centre (likes, comments, private letters, new fans,
// system messages), chat rooms, chat reports, and the chat WebSocket (port 8282) that relays and keeps messages.
// Tables: message (type danliao/qunliao, send_id, receive_id: a user or a room, content), single_chat_list (user_id's
// conversation with xinxi_ren_id), room_list (clan_id, room_name, room_num: places; operator's), socket (user_id,
// room_id of each open chat socket), system_messages (content, user_id or none: operator's), report; read from the
// story area: likes, comment, follow, album, note, note_template; the room order is an "order" row (type 8).
package com.example.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.standin.StandInServer.Fail;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.example.standin.StandInServer.page;

class Chat {

    static final int ROOM_PRICE = 998;

    static void register(StandInServer s) {
        // who liked my works: "praise" rows on my albums (p_type 1) and logs (p_type 2); the app pages nothing
        s.on("user_fans/zanZp", r -> {
            String me = r.me().getString("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : newest(s.table("praise"))) {
                JSONObject w = work(s, p.getIntValue("p_type"), p.get("z_id"));
                if (w == null || !me.equals(w.getString("user_id"))) continue;
                JSONObject o = person(s, p.get("user_id"));
                o.put("z_id", p.get("z_id"));
                o.put("type", p.get("p_type"));
                o.put("img", firstImg(s, w, p.getIntValue("p_type")));
                o.put("create_time", p.get("create_time"));
                out.add(o);
            }
            return StandInServer.list(out);
        });
        // comments on my works: "discuss" rows of type_id 1 (album) or 2 (log)
        s.on("Discuss/List", r -> {
            String me = r.me().getString("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : newest(s.table("discuss"))) {
                JSONObject w = work(s, d.getIntValue("type_id"), d.get("z_id"));
                if (w == null || !me.equals(w.getString("user_id"))) continue;
                JSONObject o = person(s, d.get("user_id"));
                o.put("user_id", o.remove("id"));
                o.put("z_id", d.get("z_id"));
                o.put("type", d.get("type_id"));
                o.put("content", d.get("content"));
                o.put("img", firstImg(s, w, d.getIntValue("type_id")));
                out.add(o);
            }
            return page(r, out);
        });
        // my fans ("user_fans" rows: user_id follows fansid); fans_type 1 when I follow them back
        s.on("user_fans/huoFen", r -> {
            JSONObject me = r.me();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : newest(s.where("user_fans", "fansid", me.get("id")))) {
                JSONObject o = person(s, f.get("user_id"));
                o.put("fans_type", Stories.follows(s, me, o.get("id")) ? 1 : 0);
                out.add(o);
            }
            return page(r, out);
        });
        // my private-letter conversations, the latest first, each with its last message
        s.on("Single_Chat_List/selList", r -> {
            int me = r.me().getIntValue("id");
            List<JSONObject[]> convs = new ArrayList<>();
            for (JSONObject c : s.where("single_chat_list", "user_id", me)) {
                List<JSONObject> h = history(s, me, c.getIntValue("xinxi_ren_id"));
                if (!h.isEmpty()) convs.add(new JSONObject[]{c, h.get(h.size() - 1)});
            }
            convs.sort((a, b) -> b[1].getIntValue("id") - a[1].getIntValue("id"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject[] c : convs) {
                JSONObject o = person(s, c[0].get("xinxi_ren_id"));
                o.put("xinxi_ren_id", o.get("id"));
                o.put("id", c[0].get("id"));
                o.put("content", c[1].get("content"));
                o.put("create_time", c[1].get("create_time"));
                out.add(o);
            }
            return page(r, out);
        });
        s.on("single_chat_list/delList", r -> {
            JSONObject c = s.find("single_chat_list", "id", r.get("id"));
            if (c == null || !c.getString("user_id").equals(r.me().getString("id"))) throw new Fail(400, "会话不存在");
            s.table("single_chat_list").remove(c);
            return null;
        });
        // system messages: rows for everyone (no user_id) or for me, put in by an operator
        s.on("system_messages/selMess", r -> {
            String me = r.me().getString("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : newest(s.table("system_messages"))) {
                if (m.getIntValue("user_id") == 0 || me.equals(m.getString("user_id"))) out.add(m);
            }
            return page(r, out);
        });
        // a report on a chat user: JSON {jubao_id, content, imgs (JSON text of paths), jubao_type 1..5}; a family tree's has no type
        s.on("Report/addReport", r -> {
            if (r.get("jubao_type").isEmpty()) return Trees.report(s, r);
            JSONObject row = new JSONObject(new LinkedHashMap<>());
            row.put("user_id", r.me().get("id"));
            if (s.find("user", "id", r.get("jubao_id")) == null) throw new Fail(400, "被举报用户不存在");
            if (r.num("jubao_type") < 1) throw new Fail(400, "请选择举报类型");
            JSONArray imgs = new JSONArray();
            if (r.get("imgs").startsWith("[")) for (Object i : JSON.parseArray(r.get("imgs"))) if (i != null) imgs.add(i);
            row.put("jubao_id", r.num("jubao_id"));
            row.put("jubao_type", r.num("jubao_type"));
            row.put("content", r.get("content"));
            row.put("imgs", imgs);
            s.insert("report", row);
            return "举报成功";
        });
        // a clan's chat rooms ("room_list": clan_id, room_name, room_num = places); online_num = users in it now
        s.on("Room_list/selList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject room : s.where("room_list", "clan_id", r.get("clan_id"))) {
                JSONObject o = (JSONObject) room.clone();
                o.put("online_num", online(s, room.get("id")));
                out.add(o);
            }
            return StandInServer.list(out);
        });
        s.on("room_list/editRoomname", r -> {
            r.me();
            JSONObject room = s.find("room_list", "id", r.get("roomlist_id"));
            if (room == null) throw new Fail(400, "聊天室不存在");
            if (r.get("room_name").trim().isEmpty()) throw new Fail(400, "请输入聊天室名称");
            room.put("room_name", r.get("room_name").trim());
            return "修改成功";
        });
        // buying one more room makes an unpaid order (type 8); num is the number the new room will have
        s.on("room_list/addRoom", r -> {
            JSONObject order = new JSONObject(new LinkedHashMap<>());
            order.put("order_sn", "R" + System.currentTimeMillis() + s.random.nextInt(1000));
            order.put("user_id", r.me().get("id"));
            order.put("type", 8);
            order.put("clan_id", r.num("clan_id"));
            order.put("money", ROOM_PRICE);
            order.put("num", s.where("room_list", "clan_id", r.num("clan_id")).size() + 1);
            order.put("status", 0);
            s.insert("order", order);
            JSONObject data = new JSONObject(new LinkedHashMap<>());
            data.put("num", order.get("num"));
            data.put("order_sn", order.get("order_sn"));
            return data;
        });
    }

    /** Starts the chat WebSocket at the stand-in's address, port 8282; closing the answer stops it. */
    static AutoCloseable start(StandInServer s) throws Exception {
        Socket ws = new Socket(s, new InetSocketAddress(StandInServer.hostsAddress(), 8282));
        ws.setReuseAddr(true);
        ws.start();
        if (!ws.up.await(10, TimeUnit.SECONDS) || ws.failed != null) throw new IllegalStateException("chat socket", ws.failed);
        return () -> {
            try {
                ws.stop(1000);
            } catch (java.nio.channels.ClosedSelectorException alreadyStopped) {
                // the socket server's own thread closed it first
            }
        };
    }

    /**
     * The chat: every message is JSON with a "type"; answers are {code, msg: the type, data}. "open" {user_id} names
     * the socket's user; "jinruql"/"tuichuql" {room_id} enter/leave a room; "danliaoList" {receive_id} gives the
     * history with that user; "danliao" {receive_id, content} and "qunliao" {receive_id: room, content} are kept in
     * the "message" table and sent at once to the receiver's (or room's) other open sockets.
     */
    static class Socket extends WebSocketServer {
        final StandInServer s;
        final CountDownLatch up = new CountDownLatch(1);
        volatile Exception failed;

        Socket(StandInServer s, InetSocketAddress at) {
            super(at);
            this.s = s;
        }

        @Override
        public void onStart() {
            up.countDown();
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failed = ex;
                up.countDown();
            }
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            JSONObject me = conn.getAttachment();
            if (me != null) s.table("socket").removeIf(o -> o == me);
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            JSONObject m = JSON.parseObject(text);
            String type = m.getString("type");
            JSONObject me = conn.getAttachment();
            try {
                if ("open".equals(type)) {
                    JSONObject user = s.find("user", "id", m.get("user_id"));
                    if (user == null) throw new Fail(400, "用户不存在");
                    if (me != null) s.table("socket").removeIf(o -> o == me);
                    JSONObject state = new JSONObject();
                    state.put("user_id", user.getIntValue("id"));
                    conn.setAttachment(state);
                    s.table("socket").add(state);
                    JSONObject data = new JSONObject();
                    data.put("user_info", person(s, user.get("id")));
                    conn.send(answer(200, type, data));
                    return;
                }
                if (me == null) throw new Fail(401, "请先登录");
                int from = me.getIntValue("user_id");
                int to = m.getIntValue("receive_id");
                if ("jinruql".equals(type) || "tuichuql".equals(type)) {
                    if (s.find("room_list", "id", m.get("room_id")) == null) throw new Fail(400, "聊天室不存在");
                    if ("jinruql".equals(type)) me.put("room_id", m.getIntValue("room_id"));
                    else me.remove("room_id");
                } else if ("danliaoList".equals(type)) {
                    List<JSONObject> out = new ArrayList<>();
                    for (JSONObject x : history(s, from, to)) out.add(view(s, x));
                    conn.send(answer(200, type, StandInServer.list(out)));
                } else if ("danliao".equals(type) || "qunliao".equals(type)) {
                    boolean room = "qunliao".equals(type);
                    if (s.find(room ? "room_list" : "user", "id", to) == null) throw new Fail(400, room ? "聊天室不存在" : "用户不存在");
                    if (m.getString("content") == null || m.getString("content").trim().isEmpty()) throw new Fail(400, "不能输入为空");
                    JSONObject row = new JSONObject(new LinkedHashMap<>());
                    row.put("type", type);
                    row.put("send_id", from);
                    row.put("receive_id", to);
                    row.put("content", m.getString("content"));
                    String out = answer(200, type, view(s, s.insert("message", row)));
                    if (!room) {
                        conversation(s, from, to);
                        conversation(s, to, from);
                    }
                    for (WebSocket c : getConnections()) {
                        JSONObject st = c.getAttachment();
                        if (c == conn || st == null || !c.isOpen()) continue;
                        boolean mine = room ? st.getIntValue("room_id") == to && st.containsKey("room_id")
                                : st.getIntValue("user_id") == to || st.getIntValue("user_id") == from;
                        if (mine) c.send(out);
                    }
                }
            } catch (Fail f) {
                conn.send(answer(f.code, f.getMessage(), null));
            }
        }
    }

    static String answer(int code, String msg, Object data) {
        JSONObject a = new JSONObject(new LinkedHashMap<>());
        a.put("code", code);
        a.put("msg", msg);
        a.put("data", data);
        return a.toJSONString();
    }

    /** The one-to-one messages between two users, oldest first. */
    static List<JSONObject> history(StandInServer s, int a, int b) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.where("message", "type", "danliao")) {
            int from = m.getIntValue("send_id"), to = m.getIntValue("receive_id");
            if (from == a && to == b || from == b && to == a) out.add(m);
        }
        return out;
    }

    /** A message as the app reads it: with the sender's (and for one-to-one, the receiver's) avatar and name. */
    static JSONObject view(StandInServer s, JSONObject m) {
        JSONObject o = (JSONObject) m.clone();
        JSONObject from = person(s, m.get("send_id"));
        o.put("send_avatar", from.get("avatar"));
        o.put("send_nickname", from.get("nickname"));
        if ("danliao".equals(m.getString("type"))) o.put("receive_avatar", person(s, m.get("receive_id")).get("avatar"));
        return o;
    }

    /** Makes the conversation row of user with other, unless there is one (a deleted one comes back). */
    static void conversation(StandInServer s, int user, int other) {
        for (JSONObject c : s.where("single_chat_list", "user_id", user)) {
            if (c.getIntValue("xinxi_ren_id") == other) return;
        }
        JSONObject c = new JSONObject(new LinkedHashMap<>());
        c.put("user_id", user);
        c.put("xinxi_ren_id", other);
        s.insert("single_chat_list", c);
    }

    /** How many users have a socket in the room now. */
    static int online(StandInServer s, Object room) {
        Set<Object> users = new HashSet<>();
        for (JSONObject st : s.where("socket", "room_id", room)) users.add(st.get("user_id"));
        return users.size();
    }

    /** A user's id, nickname and avatar (as stored in the "user" row). */
    static JSONObject person(StandInServer s, Object id) {
        JSONObject u = s.find("user", "id", id);
        JSONObject o = new JSONObject(new LinkedHashMap<>());
        o.put("id", u == null ? id : u.get("id"));
        o.put("nickname", u == null ? null : u.get("nickname"));
        o.put("avatar", u == null ? null : u.get("avatar"));
        return o;
    }

    /** A work by its kind: 1 an album ("album" row), 2 a log ("notepad" row). */
    static JSONObject work(StandInServer s, int type, Object id) {
        return type == 1 ? s.find("album", "id", id) : type == 2 ? s.find("notepad", "id", id) : null;
    }

    /** The picture of a work: an album's imgs[0].pic, a log's bj_img[0] (JSON text) or else its background's thumb. */
    static String firstImg(StandInServer s, JSONObject w, int type) {
        JSONArray a = w.getJSONArray(type == 1 ? "imgs" : "bj_img");
        if (a != null && !a.isEmpty()) return type == 1 ? a.getJSONObject(0).getString("pic") : a.getString(0);
        JSONObject t = type == 2 ? s.find("note_template", "id", w.get("t_id")) : null;
        return t == null ? null : t.getString("thumb");
    }

    /** Rows, the newest (highest id) first. */
    static List<JSONObject> newest(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }
}
