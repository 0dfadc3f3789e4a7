// Stand-in backend paths for managing a clan: creating one (and its order), the dashboards, join requests, roles and
// positions, members, the account details, how people join, heritage pages, the introduction, dynamics and notices.
package com.example.standin;

import com.alibaba.fastjson.JSONObject;
import com.example.standin.StandInServer.Fail;
import com.example.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

import static com.example.standin.Clans.clan;
import static com.example.standin.Clans.manager;
import static com.example.standin.Clans.member;
import static com.example.standin.Clans.members;
import static com.example.standin.StandInServer.page;

class ClanAdmin {

    static final String[] APPLY = {"avatar", "user_name", "user_sfz", "user_phone", "clan_name", "user_email",
            "user_img_front", "user_img_verso", "site", "user_legal", "license"};
    static final String[] ACCOUNT = {"clan_name", "yh_payee", "user_phone", "user_email", "yh_num", "yh_name", "yh_img", "avatar"};

    static void register(StandInServer s) {
        // clans I own whose fee is paid, each opening its dashboard
        s.on("clan/myclanList", r -> {
            JSONObject me = r.me();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.where("clan", "user_id", me.get("id"))) if (paid(s, c)) out.add(Clans.brief(s, c, me));
            return page(r, out);
        });
        // a personal (add) or enterprise (create) clan: made with me as owner, answered with the order of its fee
        s.on("clan/add", r -> create(s, r, 0).getString("order_sn"));
        s.on("clan/create", r -> create(s, r, 1).getString("order_sn"));
        // upgrade to the enterprise edition once its order is paid; answers the order with the clan id
        s.on("clan/updateType", r -> {
            JSONObject me = r.me(), c = managed(s, r, "id");
            if (c.getIntValue("clan_type") == 1) throw new Fail(400, "已是企业版");
            JSONObject o = Clans.order(s, me, 7, r.get("money"), c);
            for (String k : new String[]{"avatar", "user_name", "site", "user_legal", "user_sfz", "user_phone", "license"}) o.put(k, r.get(k));
            JSONObject a = (JSONObject) o.clone();
            a.put("id", c.getIntValue("id"));
            return a;
        });
        s.on("clan/selClanintro", r -> Clans.brief(s, managed(s, r, "id"), r.me()));
        // join requests
        s.on("User_Clan/xinList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : members(s, managed(s, r, "clan_id").getIntValue("id"), 1)) out.add(friend(s, m));
            return page(r, out);
        });
        s.on("User_Clan/xinEdit", r -> {
            JSONObject c = managed(s, r, "clan_id"), m = member(s, c.getIntValue("id"), r.num("user_id"));
            if (m == null || m.getIntValue("status") != 1) throw new Fail(400, "没有该申请");
            if (r.num("type") != 1) {
                m.put("status", 2);
                return null;
            }
            m.put("status", 0);
            m.put("juese_id", role(s, c, 0).getIntValue("id"));
            return m.getIntValue("juese_id");
        });
        // positions (roles)
        s.on("Clan_Juese/jsList", r -> {
            JSONObject c = managed(s, r, "clan_id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject j : s.where("clan_role", "clan_id", c.get("id"))) {
                JSONObject o = (JSONObject) j.clone();
                o.put("ren_num", holders(s, c, j.getIntValue("id")).size());
                out.add(o);
            }
            return StandInServer.list(out);
        });
        s.on("Clan_Juese/jsEdit", r -> {
            JSONObject c = managed(s, r, "clan_id");
            if (r.get("js_name").trim().isEmpty()) throw new Fail(400, "请输入职位名称");
            if (r.get("id").isEmpty()) {
                s.insert("clan_role", newRole(c, r.get("js_name").trim(), 2, 0));
                return "添加成功";
            }
            position(s, c, r.num("id")).put("js_name", r.get("js_name").trim());
            return "修改成功";
        });
        s.on("Clan_Juese/jsDel", r -> {
            JSONObject c = managed(s, r, "clan_id"), j = position(s, c, r.num("id"));
            if (j.getIntValue("deng_ji") == 1) throw new Fail(400, "该职位不能删除");
            int to = role(s, c, 0).getIntValue("id");
            for (JSONObject m : holders(s, c, j.getIntValue("id"))) m.put("juese_id", to);
            s.table("clan_role").remove(j);
            return "删除成功";
        });
        // members: of one position, searched, and moved to another position
        s.on("User_Clan/userList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : holders(s, managed(s, r, "clan_id"), r.num("js_id"))) out.add(friend(s, m));
            return StandInServer.list(out);
        });
        s.on("User_Clan/selUserList", r -> {
            String q = r.get("content").trim();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : members(s, managed(s, r, "clan_id").getIntValue("id"), 0)) {
                JSONObject f = friend(s, m);
                if (String.valueOf(f.getString("nickname")).contains(q)) out.add(f);
            }
            return page(r, out);
        });
        s.on("User_Clan/jueseEdit", r -> {
            JSONObject c = managed(s, r, "clan_id"), m = member(s, c.getIntValue("id"), r.num("user_id"));
            JSONObject j = position(s, c, r.num("juese_id"));
            if (m == null || m.getIntValue("status") != 0) throw new Fail(400, "该用户不是宗亲成员");
            if (j.getIntValue("status") == 1) throw new Fail(400, j.getString("js_name") + "不能再添加");
            JSONObject now = s.find("clan_role", "id", m.getIntValue("juese_id"));
            if (now != null && now.getIntValue("status") == 1) throw new Fail(400, "不允许修改");
            m.put("juese_id", j.getIntValue("id"));
            return "设置成功";
        });
        s.on("user_clan/clanUser", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : members(s, managed(s, r, "clan_id").getIntValue("id"), 0)) out.add(friend(s, m));
            return page(r, out);
        });
        s.on("user_clan/qingClan", r -> {
            JSONObject c = managed(s, r, "clan_id"), m = member(s, c.getIntValue("id"), r.num("u_id"));
            if (m == null) throw new Fail(400, "该用户不是宗亲成员");
            if (m.getIntValue("user_id") == c.getIntValue("user_id")) throw new Fail(400, "不能清除群主");
            s.table("clan_member").remove(m);
            return null;
        });
        // the clan's account details
        s.on("clan/accountSel", r -> {
            JSONObject c = managed(s, r, "clan_id"), o = new JSONObject();
            for (String k : ACCOUNT) o.put(k, c.get(k));
            return o;
        });
        s.on("clan/accountEdit", r -> {
            JSONObject c = managed(s, r, "clan_id");
            for (String k : ACCOUNT) if (r.p.containsKey(k)) c.put(k, r.get(k));
            return "修改成功";
        });
        // how people join: 0 anyone may apply, 1 nobody, 2 paid at money
        s.on("clan/jinClanset", r -> {
            JSONObject c = managed(s, r, "clan_id");
            int type = r.num("type");
            if (type < 0 || type > 2) throw new Fail(400, "进群方式不正确");
            if (type == 2 && r.num("money") <= 0) throw new Fail(400, "请输入金额");
            c.put("ru_status", type);
            c.put("ru_money", type == 2 ? String.valueOf(r.num("money")) : "0");
            return null;
        });
        // a heritage page (dbname like_praise, jia_lecture, xing_filiation or jia_migrate), replaced whole
        s.on("Xing_Filiation/add", r -> {
            JSONObject c = managed(s, r, "clan_id");
            boolean known = false;
            for (String[] p : Clans.PAGES) known |= p[1].equals(r.get("dbname"));
            if (!known) throw new Fail(400, "栏目不存在");
            JSONObject p = Clans.heritage(s, c.getIntValue("id"), r.get("dbname"));
            if (p == null) {
                p = new JSONObject();
                p.put("clan_id", c.getIntValue("id"));
                p.put("dbname", r.get("dbname"));
                s.insert("clan_page", p);
            }
            p.put("content", r.get("content"));
            return null;
        });
        s.on("clan/editIntro", r -> {
            managed(s, r, "id").put("clan_intro", r.get("clan_intro"));
            return "修改成功";
        });
        // review a dynamic: type 2 shows it, 1 rejects it
        s.on("dynamic/guanLi", r -> {
            JSONObject d = s.find("clan_dynamic", "id", r.num("id"));
            if (d == null) throw new Fail(404, "动态不存在");
            manager(clan(s, d.getIntValue("clan_id")), r.me());
            d.put("status", r.num("type") == 2 ? 2 : 1);
            return "操作成功";
        });
        s.on("notice/add", r -> {
            JSONObject c = managed(s, r, "clan_id");
            if (r.get("content").trim().isEmpty()) throw new Fail(400, "请输入公告内容");
            JSONObject n = new JSONObject();
            n.put("clan_id", c.getIntValue("id"));
            n.put("user_id", c.getIntValue("user_id"));
            n.put("content", r.get("content"));
            s.insert("clan_notice", n);
            return null;
        });
        s.on("notice/del", r -> {
            JSONObject n = s.find("clan_notice", "id", r.num("id"));
            if (n == null) throw new Fail(404, "公告不存在");
            manager(clan(s, n.getIntValue("clan_id")), r.me());
            s.table("clan_notice").remove(n);
            return null;
        });
    }

    /** The clan named by param key, which I must own. */
    static JSONObject managed(StandInServer s, Req r, String key) {
        JSONObject c = clan(s, r.num(key));
        manager(c, r.me());
        return c;
    }

    static JSONObject create(StandInServer s, Req r, int type) {
        JSONObject me = r.me();
        if (r.get("clan_name").trim().isEmpty()) throw new Fail(400, "请填写宗族名称");
        JSONObject c = new JSONObject();
        for (String k : APPLY) if (r.p.containsKey(k)) c.put(k, r.get(k));
        c.put("clan_type", type);
        c.put("user_id", me.getIntValue("id"));
        c.put("xing", me.getString("xing"));
        c.put("ru_status", 0);
        c.put("ru_money", "0");
        c.put("clan_intro", "");
        s.insert("clan", c);
        c.put("clan_num", String.valueOf(100000 + c.getIntValue("id")));
        JSONObject owner = s.insert("clan_role", newRole(c, "群主", 1, 1));
        s.insert("clan_role", newRole(c, "成员", 1, 0));
        JSONObject m = new JSONObject();
        m.put("clan_id", c.getIntValue("id"));
        m.put("user_id", me.getIntValue("id"));
        m.put("status", 0);
        m.put("juese_id", owner.getIntValue("id"));
        s.insert("clan_member", m);
        JSONObject o = Clans.order(s, me, type == 0 ? 1 : 0, r.get("money"), c);
        c.put("order_sn", o.getString("order_sn"));
        return o;
    }

    /** A clan applied for in the app is live once the order of its fee is paid; one an operator put in has no order. */
    static boolean paid(StandInServer s, JSONObject clan) {
        JSONObject o = s.find("order", "order_sn", clan.getString("order_sn"));
        return clan.getString("order_sn") == null || o != null && o.getIntValue("status") == 1;
    }

    static JSONObject newRole(JSONObject clan, String name, int dengJi, int status) {
        JSONObject j = new JSONObject();
        j.put("clan_id", clan.getIntValue("id"));
        j.put("js_name", name);
        j.put("deng_ji", dengJi);
        j.put("status", status);
        return j;
    }

    /** The clan's first fixed position of the given status: 1 the owner's, 0 the one new members get. */
    static JSONObject role(StandInServer s, JSONObject clan, int status) {
        for (JSONObject j : s.where("clan_role", "clan_id", clan.get("id"))) {
            if (j.getIntValue("deng_ji") == 1 && j.getIntValue("status") == status) return j;
        }
        throw new Fail(400, "职位不存在");
    }

    static JSONObject position(StandInServer s, JSONObject clan, int id) {
        JSONObject j = s.find("clan_role", "id", id);
        if (j == null || j.getIntValue("clan_id") != clan.getIntValue("id")) throw new Fail(404, "职位不存在");
        return j;
    }

    static List<JSONObject> holders(StandInServer s, JSONObject clan, int roleId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : members(s, clan.getIntValue("id"), 0)) if (m.getIntValue("juese_id") == roleId) out.add(m);
        return out;
    }

    /** A member as FriendBean reads it: the user's id, name and avatar, position and time of joining or applying. */
    static JSONObject friend(StandInServer s, JSONObject m) {
        JSONObject o = new JSONObject(), u = s.find("user", "id", m.getIntValue("user_id"));
        o.put("id", m.getIntValue("user_id"));
        o.put("nickname", u == null ? "" : u.getString("nickname"));
        o.put("avatar", u == null ? "" : u.getString("avatar"));
        o.put("jobType", m.getIntValue("juese_id"));
        o.put("create_time", m.getString("create_time"));
        return o;
    }
}
