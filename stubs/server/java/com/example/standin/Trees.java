// Stand-in backend paths for family trees: the public tree list and search, my created tree, and the tree of members
// around one person (computed from the stored parent and spouse links), adding relatives, and reporting a tree.
package com.example.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.standin.StandInServer.Fail;
import com.example.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import static com.example.standin.Stories.rows;
import static com.example.standin.Stories.str;

/*
 * Tables:
 * jpsj_list: user_id (creator), title, jp_desc, jp_img, zhi_ding (1: pinned, by an operator); Clans reads it too.
 * jp_member: list_id (0: the "个人家谱" of user owner_id), owner_id, user_id (only on the member who is the tree's own user:
 *   surname (xing), names (uname, else nickname), sex, avatar, shengri, pai_hang come from the user row when set),
 *   surname, names, nickname, sex ("1"/"2"), die_status (1 alive, 2 dead), memberImg, fatherId, motherId, spouseId
 *   (member ids as text, "" none), zi_bei, ji_guan, shengri, pai_hang (1: the eldest), phone, die_time, burial_site.
 * report: user_id, jubao_id, jubao_type (0: a family tree), content, imgs.
 */
class Trees {

    static final int PER_PAGE = 10;

    /** Elder first: the one marked eldest, then the earlier birthday when both are known, then the one added first. */
    static final Comparator<JSONObject> ELDER = (a, b) -> {
        int c = Integer.compare(a.getIntValue("pai_hang") == 1 ? 0 : 1, b.getIntValue("pai_hang") == 1 ? 0 : 1);
        String x = str(a, "shengri"), y = str(b, "shengri");
        if (c == 0 && !x.isEmpty() && !y.isEmpty()) c = x.compareTo(y);
        return c != 0 ? c : Integer.compare(a.getIntValue("id"), b.getIntValue("id"));
    };

    static void register(StandInServer s) {
        s.on("jpsj_list/selList", r -> {
            List<JSONObject> out = rows(s, "jpsj_list", l -> str(l, "title").contains(r.get("title").trim()));
            out.sort(Comparator.comparingInt((JSONObject l) -> -l.getIntValue("zhi_ding")).thenComparingInt(l -> -l.getIntValue("id")));
            return page(s, r, out);
        });
        // uid 0: the signed-in user
        s.on("jpsj_list/selMyList", r -> {
            List<JSONObject> out = s.where("jpsj_list", "user_id", r.num("uid") == 0 ? r.me().get("id") : r.num("uid"));
            out.sort(Comparator.comparingInt(l -> -l.getIntValue("id")));
            return page(s, r, out);
        });
        // one tree per user ("您已经创建过家谱"); its creator is its first member
        s.on("jpsj_list/addList", r -> {
            JSONObject me = r.me();
            String title = r.get("title").trim();
            if (title.isEmpty()) throw new Fail(400, "请输入家谱名称");
            if (!s.where("jpsj_list", "user_id", me.get("id")).isEmpty()) throw new Fail(400, "您已经创建过家谱");
            JSONObject l = s.insert("jpsj_list", new JSONObject(new LinkedHashMap<>()).fluentPut("user_id", me.get("id"))
                    .fluentPut("title", title).fluentPut("jp_desc", r.get("jp_desc").trim()).fluentPut("jp_img", "").fluentPut("zhi_ding", 0));
            s.insert("jp_member", member(l.getIntValue("id"), me.get("id")).fluentPut("user_id", me.get("id")));
            return "创建成功";
        });
        s.on("Gr_Jp/selTree", r -> {
            List<JSONObject> m = new ArrayList<>();
            for (JSONObject o : tree(s, r, false)) m.add(view(s, o));
            JSONObject me = centre(m, r), t = new JSONObject(new LinkedHashMap<>());
            JSONObject fa = me == null ? null : get(m, me, "fatherId"), mo = me == null ? null : get(m, me, "motherId");
            t.put("my", me == null ? null : bean(m, me, true).fluentPut("select", true));
            t.put("myParent", couple(m, fa, mo));
            t.put("myPGrandParent", fa == null ? null : couple(m, get(m, fa, "fatherId"), get(m, fa, "motherId")));
            t.put("myMGrandParent", mo == null ? null : couple(m, get(m, mo, "fatherId"), get(m, mo, "motherId")));
            t.put("myChild", beans(m, me == null ? new ArrayList<>() : children(m, me)));
            List<JSONObject> elder = new ArrayList<>(), younger = new ArrayList<>();
            if (me != null) for (JSONObject b : siblings(m, me)) (ELDER.compare(b, me) < 0 ? elder : younger).add(b);
            t.put("myBrother", beans(m, elder));
            t.put("myLittleBrother", beans(m, younger));
            t.put("myFaUncle", beans(m, fa == null ? new ArrayList<>() : siblings(m, fa)));
            t.put("myMaUncle", beans(m, mo == null ? new ArrayList<>() : siblings(m, mo)));
            return t;
        });
        // relation 1 parent, 2 spouse, 3 child, 4 sibling of member_id (none: the tree's own person)
        s.on("Gr_Jp/addMember", r -> {
            List<JSONObject> m = tree(s, r, true);
            JSONObject to = centre(m, r);
            int relation = r.num("relation");
            if (r.get("surname").trim().isEmpty() || r.get("names").trim().isEmpty()) throw new Fail(400, "请输入姓名");
            if (relation < 1 || relation > 4) throw new Fail(400, "请选择关系");
            String sex = "2".equals(r.get("sex")) ? "2" : "1", slot = sex.equals("1") ? "fatherId" : "motherId";
            if (relation == 1 && !str(to, slot).isEmpty()) throw new Fail(400, sex.equals("1") ? "已有父亲" : "已有母亲");
            if (relation == 2 && !str(to, "spouseId").isEmpty()) throw new Fail(400, "已有配偶");
            if (relation == 4 && str(to, "fatherId").isEmpty() && str(to, "motherId").isEmpty()) throw new Fail(400, "请先添加父母");
            JSONObject n = member(r.num("list_id"), r.me().get("id"));
            for (String k : new String[]{"surname", "names", "zi_bei", "ji_guan", "shengri", "phone", "die_time", "burial_site"}) {
                n.put(k, r.get(k).trim());
            }
            n.put("sex", sex);
            n.put("pai_hang", r.num("pai_hang"));
            n.put("die_status", r.num("die_status") == 2 ? 2 : 1);
            if (relation == 3) {
                n.put(slot(view(s, to)), to.getString("id"));
                JSONObject sp = get(m, to, "spouseId");
                if (sp != null && str(n, slot(view(s, sp))).isEmpty()) n.put(slot(view(s, sp)), sp.getString("id"));
            } else if (relation == 4) {
                n.put("fatherId", str(to, "fatherId"));
                n.put("motherId", str(to, "motherId"));
            }
            s.insert("jp_member", n);
            m.add(n);
            if (relation == 1) {
                to.put(slot, n.getString("id"));
                JSONObject other = get(m, to, sex.equals("1") ? "motherId" : "fatherId");
                if (other != null && str(other, "spouseId").isEmpty()) marry(s, m, n, other);
            } else if (relation == 2) {
                marry(s, m, to, n);
            }
            return "添加成功";
        });
    }

    /** Report/addReport for a family tree (JSON jubao_id = the tree's id, content, imgs): Chat serves that path for chat users. */
    static Object report(StandInServer s, Req r) {
        JSONObject me = r.me();
        if (s.find("jpsj_list", "id", r.num("jubao_id")) == null) throw new Fail(404, "家谱不存在");
        if (r.get("content").trim().isEmpty()) throw new Fail(400, "请输入举报内容");
        JSONArray imgs = r.get("imgs").startsWith("[") ? JSONArray.parseArray(r.get("imgs")) : new JSONArray();
        s.insert("report", new JSONObject(new LinkedHashMap<>()).fluentPut("user_id", me.get("id")).fluentPut("jubao_id", r.num("jubao_id"))
                .fluentPut("jubao_type", 0).fluentPut("content", r.get("content").trim()).fluentPut("imgs", imgs));
        return "举报成功";
    }

    /** The stored members of the tree list_id names, or of the signed-in user's own tree; an empty tree gets its owner. */
    static List<JSONObject> tree(StandInServer s, Req r, boolean edit) {
        int listId = r.num("list_id");
        JSONObject owner = listId == 0 ? r.me() : null;
        if (listId != 0) {
            JSONObject l = s.find("jpsj_list", "id", listId);
            if (l == null) throw new Fail(404, "家谱不存在");
            if (edit && !r.me().getString("id").equals(l.getString("user_id"))) throw new Fail(403, "只能编辑自己创建的家谱");
            owner = s.find("user", "id", l.get("user_id"));
        }
        List<JSONObject> m = new ArrayList<>();
        for (JSONObject o : new ArrayList<>(s.table("jp_member"))) {
            if (o.getIntValue("list_id") == listId && (listId != 0 || owner.getString("id").equals(o.getString("owner_id")))) m.add(o);
        }
        if (m.isEmpty() && owner != null) m.add(s.insert("jp_member", member(listId, owner.get("id")).fluentPut("user_id", owner.get("id"))));
        return m;
    }

    static JSONObject member(int listId, Object owner) {
        JSONObject n = new JSONObject(new LinkedHashMap<>());
        n.put("list_id", listId);
        n.put("owner_id", owner);
        for (String k : new String[]{"surname", "names", "nickname", "memberImg", "fatherId", "motherId", "spouseId"}) n.put(k, "");
        n.put("sex", "1");
        n.put("die_status", 1);
        return n;
    }

    /** member_id, or the tree's own person (else its first member). */
    static JSONObject centre(List<JSONObject> m, Req r) {
        if (!r.get("member_id").isEmpty()) {
            for (JSONObject o : m) if (r.get("member_id").equals(o.getString("id"))) return o;
            throw new Fail(404, "成员不存在");
        }
        for (JSONObject o : m) if (o.containsKey("user_id")) return o;
        return m.isEmpty() ? null : m.get(0);
    }

    /** A copy of a member with what its user row says about the tree's own person. */
    static JSONObject view(StandInServer s, JSONObject o) {
        JSONObject v = new JSONObject(new LinkedHashMap<>(o)), u = o.containsKey("user_id") ? s.find("user", "id", o.get("user_id")) : null;
        if (u == null) return v;
        v.put("surname", str(u, "xing"));
        v.put("names", str(u, str(u, "uname").isEmpty() ? "nickname" : "uname"));
        v.put("sex", u.getIntValue("sex") == 2 ? "2" : "1");
        v.put("memberImg", str(u, "avatar"));
        if (u.containsKey("shengri")) v.put("shengri", str(u, "shengri"));
        if (u.containsKey("pai_hang")) v.put("pai_hang", u.getIntValue("pai_hang"));
        return v;
    }

    /** A member as FamilyBean reads it, with its spouse; kids: with its children too, else it flags children not drawn. */
    static JSONObject bean(List<JSONObject> m, JSONObject o, boolean kids) {
        JSONObject b = new JSONObject(new LinkedHashMap<>(o)), sp = get(m, o, "spouseId");
        JSONArray c = new JSONArray();
        if (kids) for (JSONObject k : children(m, o)) c.add(bean(m, k, false));
        b.put("spouse", sp == null ? null : asSpouse(sp));
        return b.fluentPut("children", c).fluentPut("memberSpouse", false).fluentPut("grandChildrenHaveSon", !kids && !children(m, o).isEmpty())
                .fluentPut("select", false).fluentPut("open", false);
    }

    static JSONArray beans(List<JSONObject> m, List<JSONObject> os) {
        JSONArray a = new JSONArray();
        for (JSONObject o : os) a.add(bean(m, o, true));
        return a;
    }

    /** A parent pair: one of them, with the other as spouse. */
    static JSONObject couple(List<JSONObject> m, JSONObject a, JSONObject b) {
        if (a == null) return b == null ? null : bean(m, b, true);
        JSONObject p = bean(m, a, true);
        if (b != null) p.put("spouse", asSpouse(b));
        return p;
    }

    /** A member drawn beside the one it married, without relatives of its own. */
    static JSONObject asSpouse(JSONObject o) {
        return new JSONObject(new LinkedHashMap<>(o)).fluentPut("spouse", null).fluentPut("children", new JSONArray())
                .fluentPut("memberSpouse", true).fluentPut("grandChildrenHaveSon", false).fluentPut("select", false).fluentPut("open", false);
    }

    /** Links a and b as spouses; their children missing that parent get the other. */
    static void marry(StandInServer s, List<JSONObject> m, JSONObject a, JSONObject b) {
        a.put("spouseId", b.getString("id"));
        b.put("spouseId", a.getString("id"));
        for (JSONObject[] p : new JSONObject[][]{{a, b}, {b, a}}) {
            String slot = slot(view(s, p[1]));
            for (JSONObject k : children(m, p[0])) if (str(k, slot).isEmpty()) k.put(slot, p[1].getString("id"));
        }
    }

    static String slot(JSONObject parent) {
        return "2".equals(parent.getString("sex")) ? "motherId" : "fatherId";
    }

    static JSONObject get(List<JSONObject> m, JSONObject o, String key) {
        for (JSONObject x : m) if (!str(o, key).isEmpty() && str(o, key).equals(x.getString("id"))) return x;
        return null;
    }

    static List<JSONObject> children(List<JSONObject> m, JSONObject p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : m) if (p.getString("id").equals(x.getString("fatherId")) || p.getString("id").equals(x.getString("motherId"))) out.add(x);
        out.sort(ELDER);
        return out;
    }

    /** Those sharing a father or a mother with p. */
    static List<JSONObject> siblings(List<JSONObject> m, JSONObject p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : m) {
            if (x.getIntValue("id") != p.getIntValue("id") && (!str(p, "fatherId").isEmpty() && str(p, "fatherId").equals(str(x, "fatherId"))
                    || !str(p, "motherId").isEmpty() && str(p, "motherId").equals(str(x, "motherId")))) out.add(x);
        }
        out.sort(ELDER);
        return out;
    }

    /** A page of trees as JpsjListDataBean reads them; r_num is the tree's member count. */
    static JSONArray page(StandInServer s, Req r, List<JSONObject> rows) {
        int p = Math.max(1, r.num("page")), n = rows.size();
        JSONArray a = new JSONArray();
        for (JSONObject l : rows.subList(Math.min(n, (p - 1) * PER_PAGE), Math.min(n, p * PER_PAGE))) {
            a.add(new JSONObject(new LinkedHashMap<>(l)).fluentPut("jp_img", str(l, "jp_img"))
                    .fluentPut("zhi_ding", l.getIntValue("zhi_ding")).fluentPut("r_num", s.where("jp_member", "list_id", l.get("id")).size()));
        }
        return a;
    }
}
