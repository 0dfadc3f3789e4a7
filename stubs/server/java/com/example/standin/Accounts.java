// Stand-in backend paths for the start screen and accounts: banners, log-in, SMS codes, phone binding, passwords,
// invitation codes, account closing, feedback, and the web pages (policy, agreement, help) the app opens.
package com.example.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.standin.StandInServer.Fail;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

class Accounts {

    static void register(StandInServer s) {
        // banners of a type (7: the splash); what an operator put in with StandInServer.insert("banner", ...)
        s.on("banner/index", r -> StandInServer.list(s.where("banner", "type", r.get("type"))));
        // log-in: by password (once one is set), by SMS code (makes the account for a new phone), by WeChat
        s.on("User/login", r -> {
            JSONObject u = s.find("user", "mobile", r.get("phone"));
            if (u == null) throw new Fail(400, "该手机号未注册");
            if (!hash(r.get("password")).equals(u.getString("password"))) throw new Fail(400, "密码错误");
            return session(s, u);
        });
        s.on("User/smsLogin", r -> {
            s.checkSms(r, "yzm");
            JSONObject u = s.find("user", "mobile", r.get("phone"));
            if (u == null) u = newUser(s, r.get("phone"), "用户" + r.get("phone").substring(7), "", null);
            return session(s, u);
        });
        // the code is what the WeChat sign-in gave the app; the operator playing WeChat put it in "wx_auth"
        // (code, openid, nickname, avatar); it is good once
        s.on("User/wxLogin", r -> {
            JSONObject a = s.find("wx_auth", "code", r.get("code"));
            if (a == null) throw new Fail(400, "微信授权失败");
            s.table("wx_auth").remove(a);
            JSONObject u = s.find("user", "openid", a.getString("openid"));
            if (u == null) u = newUser(s, null, a.getString("nickname"), a.getString("avatar"), a.getString("openid"));
            return session(s, u);
        });
        // phone binding for a signed-in user; the code is sent to any phone
        s.on("phone/sendPhone", r -> s.sendSms(r.get("phone")));
        s.on("phone/bdPhone", r -> {
            JSONObject me = r.me();
            s.checkSms(r, "yzm");
            if (s.find("user", "mobile", r.get("phone")) != null) throw new Fail(400, "该手机号已绑定");
            me.put("mobile", r.get("phone"));
            return null;
        });
        // SMS codes for log-in and for (re)setting the password
        s.on("Wjpass/sendPhone", r -> s.sendSms(r.get("phone")));
        s.on("Wjpass/editPassword", r -> {
            JSONObject u = s.find("user", "mobile", r.get("phone"));
            if (u == null) throw new Fail(400, "该手机号未注册");
            if (r.get("password").isEmpty()) throw new Fail(400, "请输入密码");
            s.checkSms(r, "yzm");
            u.put("password", hash(r.get("password")));
            return null;
        });
        s.on("user/selNamephone", r -> {
            JSONObject o = new JSONObject();
            o.put("nickname", r.me().getString("nickname"));
            o.put("mobile", r.me().getString("mobile"));
            return o;
        });
        // closing the account: the user row goes, and every token of it
        s.on("User/zx_zh", r -> {
            JSONObject me = r.me();
            s.table("user").remove(me);
            s.tokens.values().removeIf(u -> u == me);
            return null;
        });
        // my invitation code, made on first ask; a friend's code can be helped once per user, not one's own
        s.on("Invitation_Code/addCode", r -> {
            JSONObject me = r.me();
            synchronized (s) {
                while (me.getString("invitation_code") == null) {
                    String c = Long.toString(s.random.nextInt(Integer.MAX_VALUE), 36).toUpperCase();
                    if (c.length() >= 5 && s.find("user", "invitation_code", c) == null) me.put("invitation_code", c);
                }
            }
            return me.getString("invitation_code");
        });
        s.on("Invite_Caozuo/addCaozuo", r -> {
            JSONObject me = r.me();
            JSONObject owner = s.find("user", "invitation_code", r.get("code").toUpperCase());
            if (owner == null) throw new Fail(400, "邀请码不存在");
            if (owner == me) throw new Fail(400, "不能为自己助力");
            if (s.find("invite", "user_id", me.get("id")) != null) throw new Fail(400, "您已经助力过了");
            JSONObject row = new JSONObject();
            row.put("user_id", me.get("id"));
            row.put("invite_id", owner.get("id"));
            row.put("code", owner.getString("invitation_code"));
            s.insert("invite", row);
            return null;
        });
        // feedback: text and the paths of images sent before to upload/index; data is the toast the app shows
        s.on("upload/index", s::upload);
        s.on("feedback/addFeedback", r -> {
            if (r.get("content").trim().isEmpty()) throw new Fail(400, "请输入反馈内容");
            JSONObject row = new JSONObject();
            row.put("user_id", r.me().get("id"));
            row.put("content", r.get("content"));
            row.put("imgs", r.get("imgs").isEmpty() ? new JSONArray() : JSONArray.parseArray(r.get("imgs")));
            s.insert("feedback", row);
            return "反馈成功，感谢您的意见";
        });
    }

    /** The web page at a path (policy, agreement, help...), as an operator put it in "page" (path, content); or null. */
    static byte[] page(StandInServer s, String path) {
        JSONObject p = s.find("page", "path", path);
        return p == null ? null : p.getString("content").getBytes(StandardCharsets.UTF_8);
    }

    static JSONObject newUser(StandInServer s, String mobile, String nickname, String avatar, String openid) {
        JSONObject u = new JSONObject();
        u.put("mobile", mobile);
        u.put("nickname", nickname);
        u.put("avatar", avatar == null ? "" : avatar);
        u.put("openid", openid);
        return s.insert("user", u);
    }

    /** What log-in answers: the user's id and nickname, a new token, and type "1" while no phone is bound. */
    static JSONObject session(StandInServer s, JSONObject u) {
        JSONObject o = new JSONObject();
        o.put("id", u.get("id"));
        o.put("nickname", u.get("nickname"));
        o.put("avatar", u.get("avatar"));
        o.put("mobile", u.get("mobile"));
        o.put("token", s.newToken(u));
        o.put("type", u.getString("mobile") == null || u.getString("mobile").isEmpty() ? "1" : "0");
        return o;
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
