// Stand-in backend paths for leaving a clan group, clan advertisements and their orders, invoices and shops.
package com.example.standin;

import com.alibaba.fastjson.JSONObject;
import com.example.standin.StandInServer.Fail;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/*
 * Tables: advertisement: clan_id, user_id, type (1 image, 2 link), stop_time (days), img, dj_url, money, pudou, piao_ju,
 *   order_sn, status (0 unpaid, 1 paid), pay_time. order: order_sn, user_id, type (2 an ad), money, status, clan_id.
 * ad_price (the operator's): type, money (a day). invoice: user_id, rise_type, invoice_type, invoice_rise, tax_num,
 *   content, ad_id. yp_shop: u_id, the YpshopDetail fields, is_show; create_time/update_time in Unix seconds.
 */
class Ads {

    static final int PUDOU_PER_YUAN = 100;
    static final List<Integer> DAYS = Arrays.asList(1, 2, 3, 5, 7, 15, 30);
    static final String[] SHOP_FIELDS = {"shop_name", "shop_xm", "shop_address", "shop_city", "hd_info", "shop_img"};

    static void register(StandInServer s) {
        s.on("clan/tcClan", r -> {
            JSONObject me = r.me(), clan = Money.found(s, "clan", r.num("clan_id"));
            if (clan.getIntValue("user_id") == me.getIntValue("id")) throw new Fail(400, "群主不能退出群聊");
            JSONObject m = Clans.member(s, clan.getIntValue("id"), me.getIntValue("id"));
            if (m == null || m.getIntValue("status") != 0) throw new Fail(400, "您不在该群中");
            s.table("clan_member").remove(m);
            return "退出成功";
        });
        // ads: price per day by type from the operator's "ad_price" rows {type, money}
        s.on("advertisement/selMoney", r -> {
            r.me();
            return price(s, r.num("type"), r.num("stop_time"));
        });
        // what a price comes to after paying part of it with pudou; checks my pudou
        s.on("wallet/selClanmoney", r -> {
            JSONObject me = r.me();
            double money = Money.amount(r.get("money"), true), off = (double) r.num("pudou") / PUDOU_PER_YUAN;
            if (r.num("pudou") > Money.pudou(s, me)) throw new Fail(400, "谱豆不足");
            if (off > money) throw new Fail(400, "抵扣不能超过应付金额");
            return Money.fmt(money - off);
        });
        s.on("advertisement/add", r -> {
            JSONObject me = r.me();
            int type = r.num("type");
            double price = price(s, type, r.num("stop_time")), m = Money.amount(r.get("money"), true);
            if (r.num("clan_id") <= 0) throw new Fail(400, "请先选择宗亲");
            if (r.get("img").isEmpty()) throw new Fail(400, "请上传广告图片");
            if (type == 2 && !r.get("dj_url").matches("https?://\\S+")) throw new Fail(400, "请填写正确的链接地址");
            int pudou = (int) Math.round((price - m) * PUDOU_PER_YUAN);
            if (m > price + 1e-9 || pudou > Money.pudou(s, me)) throw new Fail(400, "金额有误，请重新选择");
            JSONObject invoice = null;
            if (r.num("piao_ju") != 0) {
                invoice = Money.mine(s, "invoice", r.num("piao_ju"), me);
                if (invoice.containsKey("ad_id")) throw new Fail(400, "该发票已使用");
            }
            JSONObject ad = new JSONObject(), order = new JSONObject();
            String sn = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", s.random.nextInt(1000000));
            ad.put("clan_id", r.num("clan_id"));
            ad.put("user_id", me.getIntValue("id"));
            ad.put("type", type);
            ad.put("stop_time", r.num("stop_time"));
            ad.put("img", r.get("img"));
            ad.put("dj_url", type == 2 ? r.get("dj_url") : "");
            ad.put("money", Money.fmt(m));
            ad.put("pudou", pudou);
            ad.put("piao_ju", r.num("piao_ju"));
            ad.put("order_sn", sn);
            ad.put("status", 0); // unpaid: not published
            s.insert("advertisement", ad);
            if (invoice != null) invoice.put("ad_id", ad.getIntValue("id"));
            order.put("order_sn", sn);
            order.put("user_id", me.getIntValue("id"));
            order.put("type", 2);
            order.put("money", Money.fmt(m));
            order.put("status", 0);
            order.put("clan_id", r.num("clan_id"));
            s.insert("order", order);
            return sn;
        });
        // the payment request for one of my unpaid orders ("order" rows, as the clan area makes them too); the app's payment stand-ins end it unpaid
        s.on("Pay/pay_order", r -> {
            JSONObject me = r.me(), o = s.find("order", "order_sn", r.get("order_sn"));
            if (o == null || o.getIntValue("user_id") != me.getIntValue("id")) throw new Fail(404, "订单不存在");
            if (o.getIntValue("status") != 0) throw new Fail(400, "订单已支付");
            if (r.get("pay_type").equals("ali")) {
                // Unlike an Alipay app order string, this one has no app_id, method, biz_content
                // or sign; it carries only the order number and amount as plain pairs.
                return "out_trade_no=" + o.getString("order_sn") + "&total_amount=" + o.getString("money");
            }
            if (!r.get("pay_type").equals("wx")) throw new Fail(400, "不支持的支付方式");
            // The WeChat Pay answer has no appid, partnerid or sign, which a WeChat Pay app
            // payment request carries, and its prepayid is the order number rather than one that
            // WeChat issues.
            JSONObject wx = new JSONObject();
            wx.put("prepayid", o.getString("order_sn"));
            wx.put("noncestr", Long.toHexString(s.random.nextLong()));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("package", "Sign=WXPay");
            return wx;
        });
        // published: paid ads of the clan still showing, with the end date as stop_time; unpublished: my unpaid ones
        s.on("advertisement/yiList", r -> {
            r.me();
            String now = StandInServer.now();
            return StandInServer.list(StandInServer.newest(Stories.rows(s, "advertisement", a -> a.getIntValue("clan_id") == r.num("clan_id")
                    && a.getIntValue("status") == 1)).stream().map(a -> {
                JSONObject o = Clans.withUser(s, a);
                o.put("stop_time", plusDays(a.getString("pay_time"), a.getIntValue("stop_time")));
                return o;
            }).filter(o -> o.getString("stop_time").compareTo(now) > 0).collect(Collectors.toList()));
        });
        s.on("advertisement/weiList", r -> {
            int uid = r.me().getIntValue("id");
            return StandInServer.page(r, StandInServer.newest(Stories.rows(s, "advertisement", a -> a.getIntValue("clan_id") == r.num("clan_id")
                    && a.getIntValue("status") == 0 && a.getIntValue("user_id") == uid)).stream().map(a -> Clans.withUser(s, a)).collect(Collectors.toList()));
        });
        s.on("advertisement/selInfo", r -> Money.mine(s, "advertisement", r.num("id"), r.me()));
        s.on("advertisement/edit", r -> {
            JSONObject ad = Money.mine(s, "advertisement", r.num("id"), r.me());
            String f = r.get("zdname"), v = r.get("content").trim();
            if (!f.equals("dj_url") && !f.equals("img")) throw new Fail(400, "不能修改该项");
            if (f.equals("dj_url") && !v.matches("https?://\\S+")) throw new Fail(400, "请填写正确的链接地址");
            if (v.isEmpty()) throw new Fail(400, "请上传广告图片");
            ad.put(f, v);
            return null;
        });
        // invoices: rise_type 1 a company (tax number needed), 0 a person
        s.on("invoice/addInvoice", r -> {
            JSONObject me = r.me(), o = new JSONObject();
            if (r.get("invoice_rise").isEmpty()) throw new Fail(400, "请填写发票抬头");
            if (r.num("rise_type") == 1 && !r.get("tax_num").matches("[0-9A-Za-z]{15,20}")) throw new Fail(400, "请填写正确的税号");
            o.put("user_id", me.getIntValue("id"));
            for (String k : new String[]{"rise_type", "invoice_type"}) o.put(k, r.num(k));
            for (String k : new String[]{"invoice_rise", "tax_num", "content"}) o.put(k, r.get(k));
            return s.insert("invoice", o).getIntValue("id");
        });
        // shops ("yp_shop"); times are Unix seconds, as the app's bean reads them
        s.on("Yp_Shop/selInfo", r -> {
            r.me();
            return Money.found(s, "yp_shop", r.num("id"));
        });
        s.on("Yp_Shop/selMyshop", r -> StandInServer.page(r, StandInServer.newest(s.where("yp_shop", "u_id", r.me().getIntValue("id")))));
        s.on("Yp_Shop/addShop", r -> {
            JSONObject me = r.me(), o = new JSONObject();
            if (r.get("lx_xing_one").isEmpty() || r.get("lx_ming_one").isEmpty()) throw new Fail(400, "请填写联系人");
            if (!r.get("lx_phone_one").matches("1\\d{10}")) throw new Fail(400, "请填写正确的联系电话");
            if (!r.get("lx_phone_two").isEmpty() && !r.get("lx_phone_two").matches("1\\d{10}")) throw new Fail(400, "请填写正确的联系电话");
            if (r.get("shop_yy_img").isEmpty()) throw new Fail(400, "请上传营业执照");
            shop(r, o);
            o.put("u_id", me.getIntValue("id"));
            for (String k : new String[]{"shop_yy_img", "lx_xing_one", "lx_ming_one", "lx_phone_one", "lx_xing_two", "lx_ming_two", "lx_phone_two", "code"}) {
                o.put(k, r.get(k));
            }
            o.put("is_show", 1);
            o.put("create_time", o.getIntValue("update_time"));
            o.put("delete_time", 0);
            return s.insert("yp_shop", o).getIntValue("id");
        });
        s.on("Yp_Shop/editShop", r -> {
            JSONObject o = shopOf(s, r.num("id"), r.me());
            shop(r, o);
            return null;
        });
        s.on("Yp_Shop/editShow", r -> {
            JSONObject o = shopOf(s, r.num("id"), r.me());
            if (!r.get("is_show").matches("[01]")) throw new Fail(400, "参数错误");
            o.put("is_show", r.num("is_show"));
            return null;
        });
    }

    static double price(StandInServer s, int type, int days) {
        if (!DAYS.contains(days)) throw new Fail(400, "请选择展示天数");
        JSONObject p = s.find("ad_price", "type", type);
        if (p == null) throw new Fail(400, "该类广告暂未定价");
        return p.getDoubleValue("money") * days;
    }

    static String plusDays(String time, int days) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return f.format(new Date(f.parse(time).getTime() + days * 86400000L));
        } catch (Exception e) {
            return "";
        }
    }

    static JSONObject shopOf(StandInServer s, int id, JSONObject me) {
        JSONObject o = Money.found(s, "yp_shop", id);
        if (o.getIntValue("u_id") != me.getIntValue("id")) throw new Fail(403, "无权操作");
        return o;
    }

    /** Checks and puts the fields the apply and edit screens both send. */
    static void shop(StandInServer.Req r, JSONObject o) {
        if (r.get("shop_name").isEmpty() || r.get("shop_address").isEmpty() || r.get("shop_city").isEmpty()) {
            throw new Fail(400, "请填写店铺名称、城市和地址");
        }
        if (r.num("hd_type") < 1 || r.num("hd_type") > 3) throw new Fail(400, "请选择活动类型");
        if (r.get("shop_img").isEmpty()) throw new Fail(400, "请上传店铺照片");
        for (String k : SHOP_FIELDS) o.put(k, r.get(k));
        o.put("hd_type", r.num("hd_type"));
        o.put("update_time", (int) (System.currentTimeMillis() / 1000));
    }
}
