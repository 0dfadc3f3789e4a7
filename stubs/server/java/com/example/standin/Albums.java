// Stand-in backend paths for my albums and logs (list, pin, delete, publish, templates), background music and its
// collection, my genealogy profile and the paid surname change's order. Tables: album (imgs: the pages), notepad
// (bj_img: a JSON array text), album_template_pic, note_template, music (these three filled by the operator), collect;
// the surname order is an "order" row as the clan and money areas make them (Pay/pay_order is theirs).
package com.example.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.standin.StandInServer.Fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.example.standin.StandInServer.page;
import static com.example.standin.Stories.*;

class Albums {

    /** Pinned first (latest pin first), then newest. */
    static final Comparator<JSONObject> PINNED = Comparator.<JSONObject>comparingInt(o -> -o.getIntValue("zhi_ding"))
            .thenComparingLong(o -> -o.getLongValue("zd_time")).thenComparing(NEWEST);

    static void register(StandInServer s) {
        // my albums
        s.on("album/albumList", r -> page(r, mine(s, "album", r.me()), a -> pick(a, "id", "name", "chakan", "zhi_ding").fluentPut("img", cover(s, a))));
        s.on("Album/albumZd", r -> pin(own(s, "album", r), "置顶成功"));
        s.on("Album/albumDel", r -> {
            s.table("album").remove(own(s, "album", r));
            return "删除成功";
        });
        // an album: its name, the pages (template pictures or mine, with their effects) and its music
        s.on("Album/addAlbum", r -> {
            JSONObject me = r.me();
            JSONArray pages = new JSONArray();
            for (Object p : r.json.getJSONArray("data") == null ? new JSONArray() : r.json.getJSONArray("data")) {
                JSONObject page = (JSONObject) p;
                if (!empty(page.get("pic"))) pages.add(page.fluentRemove("id"));
            }
            if (pages.isEmpty()) throw new Fail(400, "请添加图片");
            s.insert("album", new JSONObject().fluentPut("at", System.nanoTime()).fluentPut("user_id", me.get("id")).fluentPut("name", r.get("name").trim()).fluentPut("imgs", pages)
                    .fluentPut("music", empty(r.get("music")) ? null : r.get("music")).fluentPut("chakan", 1).fluentPut("zhi_ding", 0));
            return "发布成功";
        });
        s.on("Album_Template_Pic/selList", r -> StandInServer.list(s.where("album_template_pic", "t_id", r.get("t_id"))));

        // my logs (uid empty), or another user's visible ones
        s.on("notepad/selList", r -> {
            JSONObject me = r.me(), u = r.get("uid").isEmpty() ? me : s.find("user", "id", r.get("uid"));
            if (u == null) throw new Fail(404, "用户不存在");
            List<JSONObject> ns = mine(s, "notepad", u);
            if (!same(u.get("id"), me.get("id"))) ns.removeIf(n -> n.getIntValue("chakan") != 1);
            return page(r, ns, n -> pick(n, "id", "chakan", "zhi_ding").fluentPut("names", title(n)).fluentPut("bj_img", cover(s, n)));
        });
        s.on("notepad/storyZd", r -> pin(own(s, "notepad", r), "置顶成功"));
        s.on("notepad/del", r -> {
            s.table("notepad").remove(own(s, "notepad", r));
            return "删除成功";
        });
        // a log or time note: text, uploaded images (bj_img, a JSON array text), background template (t_id), music;
        // chakan 0 hides it from others
        s.on("notepad/add", r -> {
            JSONObject me = r.me();
            String imgs = empty(r.get("bj_img")) ? "[]" : r.get("bj_img");
            if (r.get("content").trim().isEmpty() && JSONArray.parseArray(imgs).isEmpty() && empty(r.get("music"))) throw new Fail(400, "请输入内容");
            s.insert("notepad", new JSONObject().fluentPut("at", System.nanoTime()).fluentPut("user_id", me.get("id")).fluentPut("name", r.get("name")).fluentPut("content", r.get("content"))
                    .fluentPut("bj_img", imgs).fluentPut("t_id", r.num("t_id")).fluentPut("chakan", r.get("chakan").isEmpty() ? 1 : r.num("chakan"))
                    .fluentPut("music", empty(r.get("music")) ? null : r.get("music")).fluentPut("zhi_ding", 0));
            return "发布成功";
        });
        // backgrounds: one at random, or those of a kind (type_id 0 = all)
        s.on("Notepad_Template/templateOne", r -> {
            List<JSONObject> ts = s.table("note_template");
            if (ts.isEmpty()) throw new Fail(404, "暂无背景");
            return pick(ts.get(s.random.nextInt(ts.size())), "id", "thumb");
        });
        s.on("notepad_template/templateType", r -> StandInServer.list(rows(s, "note_template", t -> r.num("type_id") == 0 || t.getIntValue("type_id") == r.num("type_id"))));

        // background music by kind (type_id) or by name (content); collect_status = in my collection
        s.on("music/selMusic", r -> {
            JSONObject me = r.me();
            String c = r.get("content").trim();
            List<JSONObject> ms = rows(s, "music", m -> (r.num("type_id") == 0 || m.getIntValue("type_id") == r.num("type_id"))
                    && (c.isEmpty() || str(m, "music_name").contains(c) || str(m, "CD_title").contains(c)));
            return page(r, ms, m -> music(s, me, m));
        });
        s.on("Collect/addCollect", r -> {
            JSONObject me = r.me(), m = s.find("music", "id", r.get("music_id"));
            if (m == null) throw new Fail(404, "音乐不存在");
            if (!collects(s, me, m).isEmpty()) throw new Fail(400, "已收藏");
            s.insert("collect", new JSONObject().fluentPut("user_id", me.get("id")).fluentPut("music_id", m.get("id")));
            return null;
        });
        s.on("Collect/collectList", r -> {
            JSONObject me = r.me();
            List<JSONObject> cs = s.where("collect", "user_id", me.get("id"));
            cs.sort(NEWEST);
            return page(r, cs.stream().map(c -> s.find("music", "id", c.get("music_id"))).filter(m -> m != null).collect(Collectors.toList()), m -> music(s, me, m));
        });
        s.on("Collect/delCollect", r -> {
            JSONObject me = r.me(), m = s.find("music", "id", r.get("music_id"));
            List<JSONObject> cs = m == null ? new ArrayList<>() : collects(s, me, m);
            if (cs.isEmpty()) throw new Fail(404, "未收藏");
            s.table("collect").removeAll(cs);
            return null;
        });

        // my genealogy profile, under the names Genealogy/selMsg answers; the surname only while it is empty
        s.on("Gr_Jp/editZl1", r -> {
            JSONObject me = r.me();
            if (empty(me.get("xing"))) {
                if (r.get("surname").trim().isEmpty()) throw new Fail(400, "姓不能为空");
                me.put("xing", r.get("surname").trim());
            }
            String[][] names = {{"names", "uname"}, {"seniority", "zi_bei"}, {"birthdate", "shengri"}, {"phone", "phone"}, {"native_place", "ji_guan"},
                    {"gr_desc", "content"}, {"gr_xj", "nhom"}, {"privacy_money", "chakan_money"}};
            for (String[] n : names) if (r.p.containsKey(n[0])) me.put(n[1], r.get(n[0]));
            String[][] nums = {{"sex", "sex"}, {"sort", "pai_hang"}, {"is_jh", "jie_hun"}, {"name_auth", "name_auth"}, {"privacy", "chakan_status"}};
            for (String[] n : nums) if (r.p.containsKey(n[0])) me.put(n[1], r.num(n[0]));
            if (!r.get("nickname").trim().isEmpty()) me.put("nickname", r.get("nickname").trim());
            me.put("info_status", 1);
            return null;
        });
        // the paid surname change: only the order is made here (type 6); paying it is Pay/pay_order's and pay/orderStatus's
        s.on("Genealogy/editXing", r -> {
            JSONObject me = r.me();
            String xing = r.get("xing").trim();
            if (xing.isEmpty()) throw new Fail(400, "请输入您的姓氏");
            if (xing.equals(me.getString("xing"))) throw new Fail(400, "与现在的姓氏相同");
            String sn = "XG" + System.currentTimeMillis() + me.get("id");
            s.insert("order", new JSONObject().fluentPut("order_sn", sn).fluentPut("user_id", me.get("id")).fluentPut("type", 6)
                    .fluentPut("money", r.get("money")).fluentPut("xing", xing).fluentPut("status", 0));
            return new JSONObject().fluentPut("xing", xing).fluentPut("order_sn", sn);
        });
    }

    /** A user's albums or logs, pinned first. */
    static List<JSONObject> mine(StandInServer s, String table, JSONObject u) {
        List<JSONObject> rs = rows(s, table, w -> same(w.get("user_id"), u.get("id")));
        rs.sort(PINNED);
        return rs;
    }

    /** The signed-in user's album or log named by id. */
    static JSONObject own(StandInServer s, String table, StandInServer.Req r) {
        JSONObject w = s.find(table, "id", r.get("id"));
        if (w == null || !same(w.get("user_id"), r.me().get("id"))) throw new Fail(404, "内容不存在");
        return w;
    }

    static String pin(JSONObject w, String msg) {
        w.put("zhi_ding", 1);
        w.put("zd_time", System.nanoTime());
        return msg;
    }

    static List<JSONObject> collects(StandInServer s, JSONObject me, JSONObject m) {
        return rows(s, "collect", c -> same(c.get("user_id"), me.get("id")) && same(c.get("music_id"), m.get("id")));
    }

    static JSONObject music(StandInServer s, JSONObject me, JSONObject m) {
        return pick(m, "id", "music_name", "CD_title", "music_avatar", "music_gequ").fluentPut("collect_status", collects(s, me, m).isEmpty() ? 0 : 1);
    }
}
