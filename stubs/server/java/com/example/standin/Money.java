// Stand-in backend paths for clan activities, their funds and bills, clan income, my wallet and bank cards.
package com.example.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.standin.StandInServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static com.example.standin.StandInServer.newest;
import static com.example.standin.StandInServer.page;
import static com.example.standin.Stories.rows;

/*
 * Tables (user_id: whose row it is):
 * activity: clan_id, user_id (publisher), title, site, money (fee), ren_num_xz, content, b_create_time, b_stop_time,
 *   create_time (start), stop_time ("yyyy-MM-dd HH:mm:ss"). activity_apply: hd_id, user_id, money, status (1 settled).
 * withdraw_deposit: user_id, w_type (0 wallet, 1 activity funds, 2 clan income), p_id, yh_num, yh_type, money, content,
 *   status (0 waiting for review), del (1 hidden from the funds history). bank_card: user_id, user_name, yh_num, yh_type.
 * piao_ju: hd_id, user_id, money, imgs (JSON array text). clanmoney_caozuo: clan_id, c_type (0 income, 1 withdrawal),
 *   money, content. wallet_caozuo: user_id, money_type (1 yuan, 2 pudou), money (signed), content, del (1 hidden).
 */
class Money {

    static void register(StandInServer s) {
        // activities of a clan
        s.on("activity/activityList", r -> {
            r.me();
            return page(r, newest(s.where("activity", "clan_id", r.num("clan_id"))).stream().map(a -> activity(s, a)).collect(Collectors.toList()));
        });
        s.on("activity/activityAdd", r -> {
            JSONObject me = r.me();
            if (r.num("clan_id") <= 0) throw new Fail(400, "请先选择宗亲");
            if (r.get("title").trim().isEmpty()) throw new Fail(400, "请填写活动名称");
            if (r.get("site").trim().isEmpty()) throw new Fail(400, "请填写活动地点");
            JSONObject a = new JSONObject();
            for (String k : new String[]{"b_create_time", "b_stop_time", "create_time", "stop_time"}) {
                if (!r.get(k).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) throw new Fail(400, "请选择报名和活动时间");
                a.put(k, r.get(k).length() == 16 ? r.get(k) + ":00" : r.get(k));
            }
            if (a.getString("b_create_time").compareTo(a.getString("b_stop_time")) > 0
                    || a.getString("b_stop_time").compareTo(a.getString("create_time")) > 0
                    || a.getString("create_time").compareTo(a.getString("stop_time")) > 0) {
                throw new Fail(400, "时间顺序有误：报名开始≤报名结束≤活动开始≤活动结束");
            }
            a.put("money", fmt(amount(r.get("money").isEmpty() ? "0" : r.get("money"), true)));
            if (!r.get("ren_num_xz").matches("\\d*")) throw new Fail(400, "参加人数请填写整数");
            a.put("ren_num_xz", r.num("ren_num_xz"));
            a.put("clan_id", r.num("clan_id"));
            a.put("user_id", me.getIntValue("id"));
            a.put("title", r.get("title").trim());
            a.put("site", r.get("site").trim());
            a.put("content", r.get("content"));
            return s.insert("activity", a).getIntValue("id");
        });
        s.on("activity/activityDel", r -> {
            JSONObject a = mine(s, "activity", r.num("id"), r.me());
            s.table("activity").remove(a);
            return null;
        });
        s.on("activity/activityInfo", r -> activity(s, found(s, "activity", r.num("id"))));
        // the fee summary: what the paid enrolments brought in, less the funds applied for
        s.on("activity/moneyZong", r -> {
            r.me();
            JSONObject a = found(s, "activity", r.num("id")), o = new JSONObject();
            double in = sum(enrolled(s, a), "money");
            o.put("ren_num", String.valueOf(enrolled(s, a).size()));
            o.put("ren_money", a.getString("money"));
            o.put("zong_money", fmt(in));
            o.put("pt_money", fmt(0)); // the stand-in takes no platform fee
            o.put("kx_money", fmt(fundsLeft(s, a)));
            return o;
        });
        s.on("activity_caozuo/canRen", r -> {
            r.me();
            String q = r.get("content").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : enrolled(s, found(s, "activity", r.num("id")))) {
                JSONObject u = s.find("user", "id", e.getIntValue("user_id")), o = new JSONObject();
                if (u == null) continue;
                o.put("id", u.getIntValue("id"));
                o.put("nickname", u.getString("nickname"));
                o.put("avatar", u.getString("avatar"));
                o.put("yp_num", Stories.ypNum(u));
                o.put("create_time", e.getString("create_time"));
                if (q.isEmpty() || String.valueOf(o.getString("nickname")).contains(q) || q.equals(o.getString("yp_num"))) rows.add(o);
            }
            return page(r, rows);
        });
        // fund applications for an activity (withdraw_deposit rows with w_type 1); delete only hides them
        s.on("activity/selMoneylist", r -> {
            r.me();
            return page(r, newest(rows(s, "withdraw_deposit", w -> w.getIntValue("w_type") == 1
                    && w.getIntValue("p_id") == r.num("id") && w.getIntValue("del") == 0)));
        });
        s.on("activity/delMoney", r -> {
            mine(s, "withdraw_deposit", r.num("id"), r.me()).put("del", 1);
            return "删除成功";
        });
        // bills (receipts) of an activity
        s.on("piao_ju/piaojuList", r -> {
            r.me();
            return page(r, newest(s.where("piao_ju", "hd_id", r.num("hd_id"))));
        });
        s.on("piao_ju/piaojuAdd", r -> {
            JSONObject me = r.me();
            found(s, "activity", r.num("hd_id"));
            JSONArray imgs;
            try {
                imgs = JSON.parseArray(r.get("imgs"));
            } catch (Exception e) {
                imgs = null;
            }
            if (imgs == null || imgs.isEmpty()) throw new Fail(400, "请上传票据图片");
            for (Object i : imgs) if (i == null || i.toString().isEmpty()) throw new Fail(400, "图片尚未上传完成，请稍候");
            JSONObject b = new JSONObject();
            b.put("hd_id", r.num("hd_id"));
            b.put("user_id", me.getIntValue("id"));
            b.put("money", fmt(amount(r.get("money"), false)));
            b.put("imgs", imgs.toJSONString());
            return s.insert("piao_ju", b).getIntValue("id");
        });
        // my bank cards
        s.on("bank_card/selBankCard", r -> StandInServer.list(s.where("bank_card", "user_id", r.me().getIntValue("id"))));
        s.on("bank_card/addBankCard", r -> {
            JSONObject me = r.me();
            if (r.get("user_name").trim().isEmpty()) throw new Fail(400, "请填写持卡人姓名");
            if (!r.get("yh_num").matches("\\d{11,19}")) throw new Fail(400, "请输入正确的银行卡号");
            if (r.num("yh_type") < 1 || r.num("yh_type") > 4) throw new Fail(400, "请选择银行");
            if (card(s, me, r.get("yh_num")) != null) throw new Fail(400, "该银行卡已添加");
            JSONObject c = new JSONObject();
            c.put("user_id", me.getIntValue("id"));
            c.put("user_name", r.get("user_name").trim());
            c.put("yh_num", r.get("yh_num"));
            c.put("yh_type", r.num("yh_type"));
            return s.insert("bank_card", c).getIntValue("id");
        });
        // what may be withdrawn, with my last card: p_id 0 is my wallet, any other the activity of that id
        s.on("withdraw_deposit/selMoney", r -> {
            JSONObject me = r.me();
            double left = r.num("p_id") == 0 ? balance(s, me) : fundsLeft(s, manage(s, found(s, "activity", r.num("p_id")), me));
            return cardAndMoney(s, me, left);
        });
        // w_type 0: my wallet, 1: activity funds (p_id activity), 2: clan income (p_id clan)
        s.on("withdraw_deposit/addWithdrawDeposit", r -> {
            JSONObject me = r.me();
            int type = r.num("w_type"), pid = r.num("p_id");
            JSONObject c = card(s, me, r.get("yh_num"));
            if (c == null) throw new Fail(400, "请先选择银行卡");
            double m = amount(r.get("money"), false);
            double left = type == 0 ? balance(s, me) : type == 1 ? fundsLeft(s, manage(s, found(s, "activity", pid), me))
                    : type == 2 ? clanBalance(s, owned(s, pid, me)) : -1;
            if (left < 0) throw new Fail(400, "提现类型有误");
            if (m > left + 1e-9) throw new Fail(400, "可提现金额不足");
            JSONObject w = new JSONObject();
            w.put("user_id", me.getIntValue("id"));
            w.put("p_id", type == 0 ? 0 : pid);
            w.put("w_type", type);
            w.put("yh_num", c.getString("yh_num"));
            w.put("yh_type", c.getIntValue("yh_type"));
            w.put("money", fmt(m));
            w.put("content", r.get("content"));
            w.put("status", 0); // waiting for review
            w.put("del", 0);
            s.insert("withdraw_deposit", w);
            if (type == 0) record(s, me.getIntValue("id"), 1, -m, "提现到银行卡(尾号" + tail(c) + ")");
            if (type == 2) {
                JSONObject o = new JSONObject();
                o.put("clan_id", pid);
                o.put("c_type", 1);
                o.put("money", fmt(m));
                o.put("content", "提现到银行卡(尾号" + tail(c) + ")");
                s.insert("clanmoney_caozuo", o);
            }
            return "提交成功，等待审核";
        });
        // clan income by month (clanmoney_caozuo rows: c_type 0 income, 1 withdrawal)
        s.on("clanmoney_caozuo/caozuoList", r -> {
            JSONObject clan = owned(s, r.num("clan_id"), r.me());
            Matcher m = Pattern.compile("(\\d{4})-(\\d{1,2})").matcher(r.get("today"));
            if (!m.find()) throw new Fail(400, "请选择月份");
            String month = String.format("%s-%02d", m.group(1), Integer.parseInt(m.group(2)));
            JSONObject page = page(r, newest(rows(s, "clanmoney_caozuo", o -> o.getIntValue("clan_id") == clan.getIntValue("id")
                    && o.getString("create_time").startsWith(month))));
            page.put("zong_money", fmt(clanBalance(s, clan)));
            return page;
        });
        s.on("clanmoney_caozuo/selMoney", r -> {
            JSONObject me = r.me();
            return cardAndMoney(s, me, clanBalance(s, owned(s, r.num("clan_id"), me)));
        });
        // my wallet: balances from my wallet_caozuo records (money_type 1 yuan, 2 pudou); deleting only hides a record
        s.on("wallet/selInfo", r -> {
            JSONObject me = r.me(), o = new JSONObject();
            o.put("money", fmt(balance(s, me)));
            o.put("pu_dou", (int) pudou(s, me));
            return o;
        });
        s.on("wallet_caozuo/selInfo", r -> {
            int uid = r.me().getIntValue("id");
            return page(r, newest(rows(s, "wallet_caozuo", o -> o.getIntValue("user_id") == uid && o.getIntValue("del") == 0)));
        });
        s.on("wallet_caozuo/delInfo", r -> {
            JSONObject me = r.me();
            if (r.get("id").isEmpty()) {
                for (JSONObject o : s.where("wallet_caozuo", "user_id", me.getIntValue("id"))) o.put("del", 1);
            } else {
                mine(s, "wallet_caozuo", r.num("id"), me).put("del", 1);
            }
            return null;
        });
    }

    /** An activity as the lists and the detail read it, with its number of enrolled people. */
    static JSONObject activity(StandInServer s, JSONObject a) {
        JSONObject o = new JSONObject(new java.util.LinkedHashMap<>(a));
        o.put("ren_num", enrolled(s, a).size());
        return o;
    }

    /** Who took part: enrolments of the activity that are settled (status 1; paid, or free). */
    static List<JSONObject> enrolled(StandInServer s, JSONObject a) {
        return rows(s, "activity_apply", e -> e.getIntValue("hd_id") == a.getIntValue("id") && e.getIntValue("status") == 1);
    }

    static double fundsLeft(StandInServer s, JSONObject a) {
        return sum(enrolled(s, a), "money") - sum(rows(s, "withdraw_deposit", w -> w.getIntValue("w_type") == 1
                && w.getIntValue("p_id") == a.getIntValue("id")), "money");
    }

    static double balance(StandInServer s, JSONObject me) {
        return sum(rows(s, "wallet_caozuo", o -> o.getIntValue("user_id") == me.getIntValue("id") && o.getIntValue("money_type") == 1), "money");
    }

    static double pudou(StandInServer s, JSONObject me) {
        return sum(rows(s, "wallet_caozuo", o -> o.getIntValue("user_id") == me.getIntValue("id") && o.getIntValue("money_type") == 2), "money");
    }

    static double clanBalance(StandInServer s, JSONObject clan) {
        double b = 0;
        for (JSONObject o : s.where("clanmoney_caozuo", "clan_id", clan.getIntValue("id"))) {
            b += (o.getIntValue("c_type") == 0 ? 1 : -1) * o.getDoubleValue("money");
        }
        return b;
    }

    /** Adds a wallet record: money_type 1 yuan, 2 pudou; money is signed. */
    static void record(StandInServer s, int uid, int type, double money, String content) {
        JSONObject o = new JSONObject();
        o.put("user_id", uid);
        o.put("money_type", type);
        o.put("money", type == 1 ? fmt(money) : String.valueOf((int) money));
        o.put("content", content);
        o.put("del", 0);
        s.insert("wallet_caozuo", o);
    }

    static JSONObject cardAndMoney(StandInServer s, JSONObject me, double money) {
        List<JSONObject> cards = s.where("bank_card", "user_id", me.getIntValue("id"));
        JSONObject o = new JSONObject();
        o.put("yh_num", cards.isEmpty() ? "" : cards.get(cards.size() - 1).getString("yh_num"));
        o.put("yh_type", cards.isEmpty() ? 0 : cards.get(cards.size() - 1).getIntValue("yh_type"));
        o.put("money", fmt(money));
        return o;
    }

    static JSONObject card(StandInServer s, JSONObject me, String num) {
        return rows(s, "bank_card", c -> c.getIntValue("user_id") == me.getIntValue("id") && num.equals(c.getString("yh_num")))
                .stream().findFirst().orElse(null);
    }

    static String tail(JSONObject card) {
        String n = card.getString("yh_num");
        return n.substring(n.length() - 4);
    }

    /** The clan's row, if I am its owner. */
    static JSONObject owned(StandInServer s, int clanId, JSONObject me) {
        JSONObject c = found(s, "clan", clanId);
        if (c.getIntValue("user_id") != me.getIntValue("id")) throw new Fail(403, "只有群主可以操作");
        return c;
    }

    /** The activity, if I published it or own its clan. */
    static JSONObject manage(StandInServer s, JSONObject a, JSONObject me) {
        if (a.getIntValue("user_id") != me.getIntValue("id")) owned(s, a.getIntValue("clan_id"), me);
        return a;
    }

    static JSONObject found(StandInServer s, String table, int id) {
        JSONObject o = s.find(table, "id", id);
        if (o == null) throw new Fail(404, "记录不存在");
        return o;
    }

    /** A row of mine (its uid is me), or the activity I may manage. */
    static JSONObject mine(StandInServer s, String table, int id, JSONObject me) {
        JSONObject o = found(s, table, id);
        if (table.equals("activity")) return manage(s, o, me);
        if (o.getIntValue("user_id") != me.getIntValue("id")) throw new Fail(403, "无权操作");
        return o;
    }

    static double sum(List<JSONObject> rows, String key) {
        double t = 0;
        for (JSONObject o : rows) t += o.getDoubleValue(key);
        return t;
    }

    /** A typed amount of money: a number with at most two decimals, above zero unless zero is allowed. */
    static double amount(String text, boolean zeroOk) {
        if (!text.trim().matches("\\d+(\\.\\d{1,2})?")) throw new Fail(400, "请输入正确的金额");
        double m = Double.parseDouble(text.trim());
        if (m <= 0 && !zeroOk) throw new Fail(400, "金额必须大于0");
        return m;
    }

    static String fmt(double m) {
        return String.format("%.2f", m);
    }
}
