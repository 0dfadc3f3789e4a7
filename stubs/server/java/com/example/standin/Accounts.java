// Stand-in backend paths for the start screen and accounts: banners, SMS codes, phone binding and passwords.
package com.example.standin;

import com.alibaba.fastjson.JSONObject;
import com.example.standin.StandInServer.Fail;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

class Accounts {

    static void register(StandInServer s) {
        // banners of a type (7: the splash); what an operator put in with StandInServer.insert("banner", ...)
        s.on("banner/index", r -> StandInServer.list(s.where("banner", "type", r.get("type"))));
        // phone binding for a signed-in user
        s.on("phone/sendPhone", r -> s.sendSms(r.get("phone")));
        s.on("phone/bdPhone", r -> {
            JSONObject me = r.me();
            s.checkSms(r, "yzm");
            if (s.find("user", "mobile", r.get("phone")) != null) throw new Fail(400, "该手机号已绑定");
            me.put("mobile", r.get("phone"));
            return null;
        });
        // forgotten password
        s.on("Wjpass/sendPhone", r -> {
            if (s.find("user", "mobile", r.get("phone")) == null) throw new Fail(400, "该手机号未注册");
            return s.sendSms(r.get("phone"));
        });
        s.on("Wjpass/editPassword", r -> {
            s.checkSms(r, "yzm");
            if (r.get("password").isEmpty()) throw new Fail(400, "请输入密码");
            s.find("user", "mobile", r.get("phone")).put("password", hash(r.get("password")));
            return null;
        });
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
