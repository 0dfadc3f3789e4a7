// Stand-in backend paths for the story tab, people and profiles: the feeds, follows, search, my and others' profile,
// the surname, likes, comments and the story/album pages. Tables: user_fans (user_id follows fansid), praise (user_id,
// z_id, p_type 0 comment / 1 album / 2 log), discuss (user_id, z_id, type_id 1 album / 2 log, content), gift, gift_claim;
// notepad and album are Albums'. Files come from upload/index (Accounts).
package com.example.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.standin.StandInServer.Fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.example.standin.StandInServer.page;

class Stories {

    /** Newest first; albums and logs also carry "at" (nanoTime) to order those made in the same second. */
    static final Comparator<JSONObject> NEWEST = Comparator.<JSONObject, String>comparing(o -> o.getString("create_time"))
            .thenComparingLong(o -> o.getLongValue("at")).thenComparingInt(o -> o.getIntValue("id")).reversed();

    static void register(StandInServer s) {
        // the genealogy record of the signed-in user: the surname popup (empty xing) and the profile form read it
        s.on("Genealogy/selMsg", r -> {
            JSONObject me = r.me(), o = pick(me, "id", "uname", "xing", "shengri", "zi_bei", "sex", "jie_hun", "ji_guan",
                    "name_auth", "nhom", "content", "chakan_status", "pai_hang", "nickname");
            o.put("phone", me.containsKey("phone") ? me.get("phone") : me.get("mobile"));
            o.put("money", me.get("chakan_money"));
            return o;
        });
        s.on("Genealogy/editXing_one", r -> {
            JSONObject me = r.me();
            if (!empty(me.get("xing"))) throw new Fail(400, "姓氏已设置");
            if (r.get("xing").trim().isEmpty()) throw new Fail(400, "请填写姓氏");
            me.put("xing", r.get("xing").trim());
            return null;
        });

        // my profile, or another user's (uid): counts of the accounts followed and of the works liked
        s.on("genealogy/userInfo", r -> {
            JSONObject me = r.me(), u = r.get("uid").isEmpty() ? me : s.find("user", "id", r.get("uid"));
            if (u == null) throw new Fail(404, "用户不存在");
            JSONObject o = pick(u, "id", "avatar", "nickname", "ji_guan", "bj_img");
            o.put("yp_num", ypNum(u));
            o.put("follow", s.where("user_fans", "user_id", u.get("id")).size());
            o.put("zan", liked(s, u).size());
            o.put("status", u.getIntValue("info_status"));
            return o;
        });
        s.on("user/editBjimg", r -> {
            if (r.get("img").isEmpty()) throw new Fail(400, "请选择图片");
            r.me().put("bj_img", r.get("img"));
            return r.get("img");
        });

        // follows
        s.on("user/myAttention", r -> {
            JSONObject me = r.me(), u = s.find("user", "id", r.get("fansid"));
            if (u == null) throw new Fail(404, "用户不存在");
            if (u.getIntValue("id") == me.getIntValue("id")) throw new Fail(400, "不能关注自己");
            if (follows(s, me, u.get("id"))) throw new Fail(400, "已关注");
            s.insert("user_fans", new JSONObject().fluentPut("user_id", me.get("id")).fluentPut("fansid", u.get("id")));
            return null;
        });
        // the accounts I follow (search by nickname); fans_type 1 = they follow me too
        s.on("user/attentionList", r -> {
            JSONObject me = r.me();
            List<JSONObject> us = followed(s, me).stream().filter(u -> str(u, "nickname").contains(r.get("content"))).collect(Collectors.toList());
            return page(r, us, u -> person(s, u).fluentPut("yp_num", ypNum(u)).fluentPut("area", str(u, "ji_guan"))
                    .fluentPut("fans_type", follows(s, u, me.get("id")) ? 1 : 0));
        });
        // my fans, a plain array
        s.on("user/fansList", r -> {
            JSONObject me = r.me();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject f : rows(s, "user_fans", f -> f.getIntValue("fansid") == me.getIntValue("id"))) {
                JSONObject u = s.find("user", "id", f.get("user_id"));
                if (u != null) out.add(person(s, u).fluentPut("area", str(u, "ji_guan")));
            }
            return StandInServer.list(out);
        });
        // people I may know: same surname, or following me, and not yet followed
        s.on("user/friendTui", r -> {
            JSONObject me = r.me();
            String xing = str(me, "xing");
            return StandInServer.list(rows(s, "user", u -> u.getIntValue("id") != me.getIntValue("id") && !follows(s, me, u.get("id"))
                    && (!xing.isEmpty() && xing.equals(u.getString("xing")) || follows(s, u, me.get("id"))))
                    .stream().map(u -> person(s, u).fluentPut("type", 0)).collect(Collectors.toList()));
        });
        // search people by nickname or genealogy number
        s.on("user/friendSel", r -> {
            JSONObject me = r.me();
            String c = r.get("content").trim();
            return StandInServer.list(rows(s, "user", u -> !c.isEmpty() && u.getIntValue("id") != me.getIntValue("id")
                    && (str(u, "nickname").contains(c) || c.equals(ypNum(u))))
                    .stream().map(u -> person(s, u).fluentPut("type", follows(s, me, u.get("id")) ? 1 : 0)).collect(Collectors.toList()));
        });

        // the recommended feed: everyone's visible logs (type 1) and albums (type 2), newest first
        s.on("notepad/homePage", r -> {
            JSONObject me = r.me();
            List<JSONObject> all = rows(s, "notepad", n -> n.getIntValue("chakan") == 1);
            all.addAll(rows(s, "album", a -> a.getIntValue("chakan") == 1));
            all.sort(NEWEST);
            return page(r, all, w -> {
                boolean album = album(w);
                JSONObject o = album ? by(s, w).fluentPut("imgs", cover(s, w)) : story(s, w);
                return o.fluentPut("id", w.get("id")).fluentPut("userid", w.get("user_id")).fluentPut("type", album ? 2 : 1)
                        .fluentPut("gz_status", follows(s, me, w.get("user_id")) ? 1 : 0);
            });
        });
        // the people I follow, each with their visible works (type 1 album, 2 log)
        s.on("user/myattentionUser", r -> page(r, followed(s, r.me()), u -> {
            List<JSONObject> works = works(s, u, false);
            return new JSONObject().fluentPut("user_id", u.get("id")).fluentPut("nickname", u.get("nickname")).fluentPut("avatar", u.get("avatar"))
                    .fluentPut("msg", StandInServer.list(works.stream().map(w -> new JSONObject().fluentPut("id", w.get("id"))
                            .fluentPut("type", album(w) ? 1 : 2).fluentPut("title", title(w))
                            .fluentPut("create_time", w.get("create_time")).fluentPut("img", cover(s, w))).collect(Collectors.toList())));
        }));
        // another user's works (all of them when it is me)
        s.on("notepad/selYour", r -> {
            JSONObject me = r.me(), u = r.get("uid").isEmpty() ? me : s.find("user", "id", r.get("uid"));
            if (u == null) throw new Fail(404, "用户不存在");
            return page(r, works(s, u, same(u.get("id"), me.get("id"))), w -> new JSONObject().fluentPut("id", w.get("id"))
                    .fluentPut("type", album(w) ? 1 : 2).fluentPut("names", title(w)).fluentPut("img", cover(s, w)));
        });

        // a log with its images, music and background, and an album with its pages; zan/ping_lun counted, status = liked by me
        s.on("notepad/sel", r -> {
            JSONObject n = work(s, 2, r.get("id"));
            return counts(s, r.me(), 2, n, story(s, n).fluentPut("id", n.get("id")).fluentPut("music", n.get("music")));
        });
        s.on("album/albumInfo", r -> {
            JSONObject a = work(s, 1, r.get("id"));
            return counts(s, r.me(), 1, a, pick(a, "id", "name", "music", "imgs"));
        });
        // like (status 1) or unlike (0) a comment (p_type 0), an album (1) or a log (2); answers the new count
        s.on("Praise/editPraise", r -> {
            JSONObject me = r.me();
            int t = r.num("p_type");
            Object z = work(s, t, r.get("z_id")).get("id");
            List<JSONObject> mine = rows(s, "praise", l -> l.getIntValue("p_type") == t && same(l.get("z_id"), z) && same(l.get("user_id"), me.get("id")));
            if (r.num("status") == 1 && mine.isEmpty()) {
                s.insert("praise", new JSONObject().fluentPut("user_id", me.get("id")).fluentPut("z_id", z).fluentPut("p_type", t));
            } else if (r.num("status") == 0) {
                s.table("praise").removeAll(mine);
            }
            return likes(s, t, z).size();
        });
        // works I have liked, newest like first
        s.on("praise/selMypraise", r -> page(r, liked(s, r.me()), l -> {
            JSONObject w = work(s, l.getIntValue("p_type"), l.getString("z_id"));
            return new JSONObject().fluentPut("id", w.get("id")).fluentPut("p_type", l.get("p_type")).fluentPut("zan", likes(s, l.getIntValue("p_type"), w.get("id")).size())
                    .fluentPut("bj_img", cover(s, w)).fluentPut("create_time", l.get("create_time"));
        }));
        // comments on an album (status 1) or a log (status 2)
        s.on("Discuss/selList", r -> {
            r.me();
            Object z = work(s, r.num("status"), r.get("z_id")).get("id");
            List<JSONObject> cs = rows(s, "discuss", c -> c.getIntValue("type_id") == r.num("status") && same(c.get("z_id"), z));
            cs.sort(NEWEST);
            return page(r, cs, c -> by(s, c).fluentPut("id", c.get("id")).fluentPut("user_id", c.get("user_id")).fluentPut("content", c.get("content"))
                    .fluentPut("create_time", c.get("create_time")).fluentPut("zan", likes(s, 0, c.get("id")).size()));
        });
        s.on("Discuss/addDiscuss", r -> {
            JSONObject me = r.me();
            Object z = work(s, r.num("status"), r.get("z_id")).get("id");
            if (r.get("content").trim().isEmpty()) throw new Fail(400, "请输入评论内容");
            s.insert("discuss", new JSONObject().fluentPut("user_id", me.get("id")).fluentPut("z_id", z).fluentPut("type_id", r.num("status"))
                    .fluentPut("content", r.get("content").trim()));
            return null;
        });

        // the new-user gift: what an operator put in table "gift" (is_start, bg_img, lingqu, guanbi, pudou);
        // is_receive 1 = not taken yet; taking it adds a pudou record to the wallet (Money's wallet_caozuo)
        s.on("Wallet/is_start", r -> {
            JSONObject me = r.me(), g = gift(s);
            return pick(g, "bg_img", "lingqu", "guanbi").fluentPut("is_start", g.getIntValue("is_start"))
                    .fluentPut("is_receive", s.find("gift_claim", "user_id", me.get("id")) == null ? 1 : 0);
        });
        s.on("Wallet/givePudou", r -> {
            JSONObject me = r.me(), g = gift(s);
            if (g.getIntValue("is_start") != 1) throw new Fail(400, "活动未开始");
            synchronized (s.table("gift_claim")) {
                if (s.find("gift_claim", "user_id", me.get("id")) != null) throw new Fail(400, "已领取");
                s.insert("gift_claim", new JSONObject().fluentPut("user_id", me.get("id")).fluentPut("pudou", g.getIntValue("pudou")));
            }
            s.insert("wallet_caozuo", new JSONObject().fluentPut("user_id", me.get("id")).fluentPut("money_type", 2)
                    .fluentPut("money", String.valueOf(g.getIntValue("pudou"))).fluentPut("content", "新人礼包").fluentPut("del", 0));
            return null;
        });
    }

    static JSONObject gift(StandInServer s) {
        List<JSONObject> g = s.table("gift");
        return g.isEmpty() ? new JSONObject() : g.get(g.size() - 1);
    }

    // ---- helpers shared with Albums ----

    static List<JSONObject> rows(StandInServer s, String table, Predicate<JSONObject> p) {
        return new ArrayList<>(s.table(table)).stream().filter(p).collect(Collectors.toList());
    }

    static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) o.put(k, row.get(k));
        return o;
    }

    static boolean empty(Object v) {
        return v == null || v.toString().trim().isEmpty();
    }

    static boolean same(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

    static String str(JSONObject o, String k) {
        return o.getString(k) == null ? "" : o.getString(k);
    }

    /** The author's nickname and avatar, for a row with user_id. */
    static JSONObject by(StandInServer s, JSONObject row) {
        JSONObject u = s.find("user", "id", row.get("user_id"));
        return u == null ? new JSONObject() : pick(u, "nickname", "avatar");
    }

    /** A user as the people lists show one: id, avatar, nickname, fans (count). */
    static JSONObject person(StandInServer s, JSONObject u) {
        return pick(u, "id", "avatar", "nickname").fluentPut("fans", s.where("user_fans", "fansid", u.get("id")).size());
    }

    /** The genealogy number, given once to each user. */
    static String ypNum(JSONObject u) {
        if (!u.containsKey("yp_num")) u.put("yp_num", String.valueOf(100000 + u.getIntValue("id")));
        return u.getString("yp_num");
    }

    static boolean follows(StandInServer s, JSONObject user, Object id) {
        return !rows(s, "user_fans", f -> same(f.get("user_id"), user.get("id")) && same(f.get("fansid"), id)).isEmpty();
    }

    /** The users someone follows, latest followed first. */
    static List<JSONObject> followed(StandInServer s, JSONObject me) {
        List<JSONObject> fs = s.where("user_fans", "user_id", me.get("id"));
        fs.sort(NEWEST);
        return fs.stream().map(f -> s.find("user", "id", f.get("fansid"))).filter(u -> u != null).collect(Collectors.toList());
    }

    /** A comment (0), an album (1) or a log (2) by id; Fail(404) when there is none. */
    static JSONObject work(StandInServer s, int type, String id) {
        JSONObject w = type < 0 || type > 2 ? null : s.find(type == 0 ? "discuss" : type == 1 ? "album" : "notepad", "id", id);
        if (w == null) throw new Fail(404, "内容不存在");
        return w;
    }

    static List<JSONObject> likes(StandInServer s, int type, Object id) {
        return rows(s, "praise", l -> l.getIntValue("p_type") == type && same(l.get("z_id"), id));
    }

    /** The albums and logs a user liked that still exist, newest like first. */
    static List<JSONObject> liked(StandInServer s, JSONObject u) {
        List<JSONObject> ls = rows(s, "praise", l -> same(l.get("user_id"), u.get("id")) && l.getIntValue("p_type") > 0
                && s.find(l.getIntValue("p_type") == 1 ? "album" : "notepad", "id", l.get("z_id")) != null);
        ls.sort(NEWEST);
        return ls;
    }

    /** A user's albums and logs, newest first; only the visible ones unless all. */
    static List<JSONObject> works(StandInServer s, JSONObject u, boolean all) {
        Predicate<JSONObject> p = w -> same(w.get("user_id"), u.get("id")) && (all || w.getIntValue("chakan") == 1);
        List<JSONObject> ws = rows(s, "notepad", p);
        ws.addAll(rows(s, "album", p));
        ws.sort(NEWEST);
        return ws;
    }

    /** An album's first page picture; a log's first image, else its background. */
    static String cover(StandInServer s, JSONObject w) {
        JSONArray a = album(w) ? w.getJSONArray("imgs") : JSON.parseArray(str(w, "bj_img"));
        if (a != null && !a.isEmpty()) return a.get(0) instanceof JSONObject ? a.getJSONObject(0).getString("pic") : a.getString(0);
        JSONObject t = s.find("note_template", "id", w.get("t_id"));
        return t == null ? null : t.getString("thumb");
    }

    /** Album rows hold their pages in imgs; log rows don't. */
    static boolean album(JSONObject w) {
        return w.containsKey("imgs");
    }

    static String title(JSONObject w) {
        return !empty(w.get("name")) ? w.getString("name") : str(w, "content");
    }

    /** A log as the feed and its page show it: author, body, images, background (thumb, color_type), date parts. */
    static JSONObject story(StandInServer s, JSONObject n) {
        JSONObject t = s.find("note_template", "id", n.get("t_id"));
        String d = n.getString("create_time");
        return by(s, n).fluentPut("body", n.get("content")).fluentPut("bj_img", str(n, "bj_img").isEmpty() ? "[]" : n.get("bj_img"))
                .fluentPut("thumb", t == null ? null : t.get("thumb")).fluentPut("color_type", t == null ? 0 : t.getIntValue("color_type"))
                .fluentPut("create_time1", d.substring(0, 4)).fluentPut("create_time3", d.substring(5, 7)).fluentPut("create_time2", d.substring(8, 10));
    }

    static JSONObject counts(StandInServer s, JSONObject me, int type, JSONObject w, JSONObject o) {
        List<JSONObject> ls = likes(s, type, w.get("id"));
        return o.fluentPut("zan", ls.size()).fluentPut("status", ls.stream().anyMatch(l -> same(l.get("user_id"), me.get("id"))) ? 1 : 0)
                .fluentPut("ping_lun", rows(s, "discuss", c -> c.getIntValue("type_id") == type && same(c.get("z_id"), w.get("id"))).size());
    }
}
