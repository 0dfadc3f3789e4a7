// Stand-in backend paths for clans as their members see them: the clan tab, surname clans and joining, the surname
// ranking, my clans, a clan's home (notices, introduction, dynamics, heritage pages) and genealogy-history entries.
package com.example.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.standin.StandInServer.Fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.example.standin.StandInServer.newest;
import static com.example.standin.StandInServer.page;

/*
 * Tables (shared with ClanAdmin):
 * clan: clan_name, clan_num, clan_type (0 personal, 1 enterprise), avatar, user_id (owner), xing (the owner's), ru_status
 *   (0 anyone may apply, 1 nobody, 2 paid), ru_money, clan_intro, yh_* (account details), and the application fields.
 * clan_member: clan_id, user_id, status (0 joined, 1 applying, 2 refused; the app's LineageBean.status, 3 = none), juese_id.
 * clan_role: clan_id, js_name, deng_ji (1: fixed, not deletable), status (1: nobody can be moved in or out).
 * clan_dynamic: clan_id, user_id, content, img (JSON array text), status (0 waiting, 1 rejected, 2 shown).
 * clan_notice: clan_id, user_id, content. clan_page: clan_id, dbname, content (the rich-text heritage pages).
 * order: order_sn, user_id, type (as pay/orderStatus's), money, status (0 unpaid), clan_id. jpsj_list: an operator's entries.
 * Read or written as the other areas keep them: user (xing), follow (follow_id), comment (type 3 here), likes (p_type 0),
 * clanmoney_caozuo (c_type 0 income, 1 withdrawal), activity, activity_apply (status 1 settled).
 */
class Clans {

    static final String[][] PAGES = {{"Like_Praise", "like_praise"}, {"Jia_Lecture", "jia_lecture"},
            {"Xing_Filiation", "xing_filiation"}, {"Jia_Migrate", "jia_migrate"}};

    static void register(StandInServer s) {
        // banners of a screen's type (1 clan tab, 3-6 message tabs), as an operator put them in
        s.on("Banner/selBanner", r -> StandInServer.list(s.where("banner", "type", r.get("type"))));
        s.on("clan/clanHomepage", r -> {
            JSONObject o = new JSONObject();
            o.put("xing", r.me().getString("xing"));
            return o;
        });
        // the clans of a surname, searched by name or number
        s.on("clan/surnameClan", r -> {
            JSONObject me = r.me();
            String q = r.get("content").trim();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.where("clan", "xing", r.get("surname"))) {
                if (q.isEmpty() || c.getString("clan_name").contains(q) || c.getString("clan_num").contains(q)) out.add(brief(s, c, me));
            }
            return page(r, out);
        });
        // an application to join; a paid enterprise clan first needs its order paid (answers the order number)
        s.on("clan/jiaClan", r -> {
            JSONObject me = r.me(), c = clan(s, r.num("clan_id"));
            JSONObject m = member(s, c.getIntValue("id"), me.getIntValue("id"));
            if (m != null && m.getIntValue("status") != 2) throw new Fail(400, m.getIntValue("status") == 0 ? "已加入该宗亲" : "已申请，等待审批");
            if (c.getIntValue("ru_status") == 1) return null;
            if (c.getIntValue("ru_status") == 2 && c.getIntValue("clan_type") == 1) {
                return order(s, me, 4, c.getString("ru_money"), c).getString("order_sn");
            }
            if (m == null) {
                m = new JSONObject();
                m.put("clan_id", c.getIntValue("id"));
                m.put("user_id", me.getIntValue("id"));
                s.insert("clan_member", m);
            }
            m.put("status", 1);
            m.put("create_time", StandInServer.now());
            return null;
        });
        s.on("clan/myRanking", r -> {
            JSONObject me = r.me();
            for (JSONObject o : ranking(s, r.get("surname"))) if (o.getIntValue("id") == me.getIntValue("id")) return o;
            JSONObject o = Stories.person(s, me);
            o.put("ph_num", 0);
            return o;
        });
        s.on("clan/rankingList", r -> page(r, ranking(s, r.get("surname"))));
        // the clans a user (mine without uid) has joined: paged when the app pages, else a plain array
        s.on("clan/myClan", r -> {
            JSONObject me = r.me();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : s.where("clan_member", "user_id", r.get("uid").isEmpty() ? me.get("id") : r.get("uid"))) {
                if (m.getIntValue("status") == 0) out.add(brief(s, clan(s, m.getIntValue("clan_id")), me));
            }
            return r.get("page").isEmpty() ? StandInServer.list(out) : page(r, out);
        });
        s.on("notice/list", r -> {
            r.me();
            return page(r, newest(s.where("clan_notice", "clan_id", r.num("clan_id"))));
        });
        s.on("notice/details", r -> {
            r.me();
            JSONObject n = s.find("clan_notice", "id", r.num("id"));
            if (n == null) throw new Fail(404, "公告不存在");
            return n;
        });
        s.on("clan/selIntro", r -> {
            r.me();
            return clan(s, r.num("id")).getString("clan_intro");
        });
        for (String[] p : PAGES) {
            s.on(p[0] + "/sel", r -> {
                r.me();
                JSONObject o = new JSONObject();
                JSONObject page = heritage(s, r.num("clan_id"), p[1]);
                o.put("content", page == null ? "" : page.getString("content"));
                return o;
            });
        }
        // shown dynamics; type 1: those waiting for the manager's review
        s.on("dynamic/list", r -> {
            JSONObject me = r.me(), c = clan(s, r.num("clan_id"));
            boolean review = r.num("type") == 1;
            if (review) manager(c, me);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : newest(s.where("clan_dynamic", "clan_id", c.get("id")))) {
                if (d.getIntValue("status") == (review ? 0 : 2)) out.add(dynamic(s, d, c, me));
            }
            return page(r, out);
        });
        s.on("dynamic/add", r -> {
            JSONObject me = r.me(), c = clan(s, r.num("clan_id"));
            JSONObject m = member(s, c.getIntValue("id"), me.getIntValue("id"));
            if (m == null || m.getIntValue("status") != 0) throw new Fail(403, "请先加入该宗亲");
            String img = r.get("img").isEmpty() ? "[]" : JSON.parseArray(r.get("img")).toJSONString();
            if (r.get("content").trim().isEmpty() && img.equals("[]")) throw new Fail(400, "请输入内容");
            JSONObject d = new JSONObject();
            d.put("clan_id", c.getIntValue("id"));
            d.put("user_id", me.getIntValue("id"));
            d.put("content", r.get("content"));
            d.put("img", img);
            d.put("status", 0);
            s.insert("clan_dynamic", d);
            return null;
        });
        s.on("dynamic/del", r -> {
            JSONObject me = r.me(), d = s.find("clan_dynamic", "id", r.num("id"));
            if (d == null) throw new Fail(404, "动态不存在");
            if (d.getIntValue("user_id") != me.getIntValue("id")) manager(clan(s, d.getIntValue("clan_id")), me);
            s.table("clan_dynamic").remove(d);
            return "删除成功";
        });
        // enrolment in a clan activity (the money area's tables) in its sign-up time: unsettled until its order is paid
        s.on("activity/activityApply", r -> {
            JSONObject me = r.me(), a = s.find("activity", "id", r.num("id"));
            if (a == null || a.getIntValue("clan_id") != r.num("clan_id")) throw new Fail(404, "活动不存在");
            JSONObject m = member(s, a.getIntValue("clan_id"), me.getIntValue("id"));
            if (m == null || m.getIntValue("status") != 0) throw new Fail(403, "请先加入该宗亲");
            String now = StandInServer.now();
            if (now.compareTo(a.getString("b_create_time")) < 0 || now.compareTo(a.getString("b_stop_time")) > 0) throw new Fail(400, "不在报名时间内");
            JSONObject e = null;
            int settled = 0;
            for (JSONObject x : s.where("activity_apply", "hd_id", a.getIntValue("id"))) {
                settled += x.getIntValue("status");
                if (x.getIntValue("user_id") == me.getIntValue("id")) e = x;
            }
            if (e != null && e.getIntValue("status") == 1) throw new Fail(400, "您已报名");
            if (a.getIntValue("ren_num_xz") > 0 && settled >= a.getIntValue("ren_num_xz")) throw new Fail(400, "报名人数已满");
            if (e == null) {
                e = new JSONObject();
                e.put("hd_id", a.getIntValue("id"));
                e.put("user_id", me.getIntValue("id"));
                e.put("status", 0);
                s.insert("activity_apply", e);
            }
            e.put("money", a.getString("money"));
            JSONObject o = order(s, me, 5, a.getString("money"), clan(s, a.getIntValue("clan_id")));
            o.put("hd_id", a.getIntValue("id"));
            return o.getString("order_sn");
        });
        // genealogy-history entries (put in by an operator) and their comments
        s.on("jpsj_list/selListMsg", r -> {
            r.me();
            JSONObject e = s.find("jpsj_list", "id", r.num("list_id"));
            if (e == null) throw new Fail(404, "内容不存在");
            JSONObject o = (JSONObject) e.clone(), u = s.find("user", "id", e.getIntValue("user_id"));
            if (u != null) {
                o.put("nickname", u.getString("nickname"));
                o.put("avatar", u.getString("avatar"));
            }
            return o;
        });
        s.on("Discuss/selList1", r -> {
            r.me();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : newest(s.where("discuss", "z_id", r.num("z_id")))) {
                if (d.getIntValue("type_id") == r.num("type_id")) out.add(comment(s, d));
            }
            return page(r, out);
        });
        s.on("Discuss/addDiscuss1", r -> {
            JSONObject me = r.me();
            JSONObject e = s.find("jpsj_list", "id", r.num("z_id"));
            if (e == null || r.num("type_id") != 3) throw new Fail(404, "内容不存在");
            if (r.get("content").trim().isEmpty()) throw new Fail(400, "请输入评论内容");
            JSONObject d = new JSONObject();
            d.put("z_id", e.getIntValue("id"));
            d.put("type_id", 3);
            d.put("user_id", me.getIntValue("id"));
            d.put("content", r.get("content").trim());
            s.insert("discuss", d);
            return null;
        });
    }

    static JSONObject clan(StandInServer s, int id) {
        JSONObject c = s.find("clan", "id", id);
        if (c == null) throw new Fail(404, "宗亲不存在");
        return c;
    }

    static JSONObject member(StandInServer s, int clanId, int userId) {
        for (JSONObject m : s.where("clan_member", "clan_id", clanId)) if (m.getIntValue("user_id") == userId) return m;
        return null;
    }

    static List<JSONObject> members(StandInServer s, int clanId, int status) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.where("clan_member", "clan_id", clanId)) if (m.getIntValue("status") == status) out.add(m);
        return out;
    }

    static void manager(JSONObject clan, JSONObject me) {
        if (clan.getIntValue("user_id") != me.getIntValue("id")) throw new Fail(403, "没有管理权限");
    }

    /** A clan as the lists read it (LineageBean, MyClanListBean, ClanRelatives), with my standing in it. */
    static JSONObject brief(StandInServer s, JSONObject c, JSONObject me) {
        JSONObject o = new JSONObject();
        for (String k : new String[]{"id", "clan_name", "clan_num", "clan_type", "avatar", "ru_status", "ru_money"}) o.put(k, c.get(k));
        o.put("clan_money", Money.fmt(Money.clanBalance(s, c)));
        o.put("user_num", members(s, c.getIntValue("id"), 0).size());
        JSONObject m = member(s, c.getIntValue("id"), me.getIntValue("id"));
        o.put("status", m == null ? 3 : m.getIntValue("status"));
        return o;
    }

    /** Makes an unpaid order for the user; pay/orderStatus settles it. */
    static JSONObject order(StandInServer s, JSONObject me, int type, String money, JSONObject clan) {
        JSONObject o = new JSONObject();
        o.put("order_sn", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())
                + String.format("%06d", s.random.nextInt(1000000)));
        o.put("user_id", me.getIntValue("id"));
        o.put("type", type);
        o.put("money", money);
        o.put("status", 0);
        o.put("clan_id", clan.getIntValue("id"));
        return s.insert("order", o);
    }

    /** Users of a surname by their number of fans, each with its place (ph_num). */
    static List<JSONObject> ranking(StandInServer s, String xing) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : s.where("user", "xing", xing)) out.add(Stories.person(s, u));
        out.sort(Comparator.comparingInt((JSONObject o) -> -o.getIntValue("fans")).thenComparingInt(o -> o.getIntValue("id")));
        for (int i = 0; i < out.size(); i++) out.get(i).put("ph_num", i + 1);
        return out;
    }

    static JSONObject heritage(StandInServer s, int clanId, String dbname) {
        for (JSONObject p : s.where("clan_page", "clan_id", clanId)) if (dbname.equals(p.getString("dbname"))) return p;
        return null;
    }

    /** A dynamic as LifeTrendsBean reads it: author, time in epoch seconds, type_id 1 when I may delete it. */
    static JSONObject dynamic(StandInServer s, JSONObject d, JSONObject clan, JSONObject me) {
        JSONObject o = withUser(s, d);
        try {
            o.put("create_time", String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(d.getString("create_time")).getTime() / 1000));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        boolean mine = d.getIntValue("user_id") == me.getIntValue("id") || clan.getIntValue("user_id") == me.getIntValue("id");
        o.put("type_id", mine ? 1 : 0);
        return o;
    }

    static JSONObject comment(StandInServer s, JSONObject d) {
        JSONObject o = withUser(s, d);
        o.put("zan", Stories.likes(s, 0, d.get("id")).size());
        return o;
    }

    /** A copy of a row with its user's (user_id) nickname and avatar; "" for both when the user is gone. */
    static JSONObject withUser(StandInServer s, JSONObject row) {
        JSONObject o = new JSONObject(new java.util.LinkedHashMap<>(row)), u = s.find("user", "id", row.getIntValue("user_id"));
        o.put("nickname", u == null ? "" : u.getString("nickname"));
        o.put("avatar", u == null ? "" : u.getString("avatar"));
        return o;
    }
}
