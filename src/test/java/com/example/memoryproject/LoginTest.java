/*
 * Covers the log-in screen (MainActivity) and what follows it: SMS log-in, resetting a password by
 * SMS code on BindingActivity, the refusals for bad entries, and WeChat sign-in that ends in
 * binding a phone. Codes are fetched through AccountTest.smsCode, and results are read from
 * toasts, the stored "type" preference and the server's user rows. weChatAnswers plays WeChat's
 * side, sending an auth answer into the app the way the WeChat SDK delivers it.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.main.BindingActivity;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    @Test
    public void smsLoginStoresTheSessionAndOpensHome() {
        signIn("13812345678");
        // The "type" preference is "0" after a phone log-in, and "1" while a WeChat sign-in still
        // needs a phone.
        assertEquals("0", DataHelper.getStringSF(MyApp.getInstance(), "type"));
        assertEquals(user("13812345678").getIntValue("id"), myId());
    }

    @Test
    public void forgottenPasswordIsResetBySmsThenLogsIn() {
        String phone = "13812345601";
        signIn(phone);
        // A log-in screen opened over an existing account, whose password is then reset.
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        login.findViewById(R.id.login_forget).performClick();
        BindingActivity reset = next(login, BindingActivity.class);
        assertEquals("重新设置密码", ((TextView) reset.findViewById(R.id.binding_text)).getText().toString());
        ((EditText) reset.findViewById(R.id.binding_phone)).setText(phone);
        String code = AccountTest.smsCode(phone, reset.findViewById(R.id.binding_huoqu));
        ((EditText) reset.findViewById(R.id.binding_code)).setText(code);
        ((EditText) reset.findViewById(R.id.binding_password)).setText("newPass1");
        reset.findViewById(R.id.binding_wancheng).performClick();
        // A finished reset closes the screen and asks the user to log in.
        waitFor(reset::isFinishing);
        assertEquals("修改完成请登录", ShadowToast.getTextOfLatestToast());
        // The new password then logs in to the same user row.
        next(AccountTest.passwordLogin(phone, "newPass1"), HomeActivity.class);
        assertEquals(user(phone).getIntValue("id"), myId());
    }

    @Test
    public void wrongOrEmptyEntriesAreRefused() {
        String phone = "13812345602";
        signIn(phone);
        // Each refused entry leaves its own toast; the checks run from an empty phone, to a short
        // number, to an empty password, to a wrong password, to an unregistered number.
        assertEquals("手机号不能为空", refused("", "x"));
        assertEquals("请输入正确的手机号", refused("1381234", "x"));
        assertEquals("密码不能为空", refused(phone, ""));
        assertEquals("密码错误", refused(phone, "guess"));
        assertEquals("该手机号未注册", refused("13912345602", "guess"));
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        // Switches to code log-in, so the empty code is refused before any request.
        login.findViewById(R.id.login_switch).performClick();
        login.findViewById(R.id.login_btn).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        String code = AccountTest.smsCode(phone, login.findViewById(R.id.login_get_code));
        // A second send while the first code is still pending is refused.
        login.findViewById(R.id.login_get_code).performClick();
        assertEquals("不能重复发送验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_code)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    /** The toast a password log-in with this entry ends in; the screen stays. */
    private static String refused(String phone, String password) {
        // Clears earlier toasts, so the one read below comes from this attempt.
        ShadowToast.reset();
        MainActivity login = AccountTest.passwordLogin(phone, password);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(login.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void weChatButtonWithoutWeChatSaysSoAndStays() {
        // No WeChat app is installed in the test environment.
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        login.findViewById(R.id.login_wechat).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Nothing is started and the screen stays.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatSignInThenBindAPhone() {
        // Maps the auth code "wx-auth-1" to openid "openid-1" on the server.
        server.insert("wx_auth", new JSONObject().fluentPut("code", "wx-auth-1").fluentPut("openid", "openid-1")
                .fluentPut("nickname", "微信用户").fluentPut("avatar", ""));
        // WeChat's answer goes through WXEntryActivity to log-in and then on to binding, because
        // this openid has no phone yet.
        BindingActivity bind = next(next(weChatAnswers("wx-auth-1"), MainActivity.class), BindingActivity.class);
        assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.binding_text)).getText().toString());
        assertEquals("1", DataHelper.getStringSF(MyApp.getInstance(), "type"));
        String phone = "13812345603";
        ((EditText) bind.findViewById(R.id.binding_phone)).setText(phone);
        ((EditText) bind.findViewById(R.id.binding_code)).setText(AccountTest.smsCode(phone, bind.findViewById(R.id.binding_huoqu)));
        bind.findViewById(R.id.binding_wancheng).performClick();
        next(bind, HomeActivity.class);
        assertEquals("0", DataHelper.getStringSF(MyApp.getInstance(), "type"));
        // Binding writes the phone onto the user row found by its openid.
        assertEquals(phone, server.find("user", "openid", "openid-1").getString("mobile"));
        // a WeChat code is good once
        MainActivity again = next(weChatAnswers("wx-auth-1"), MainActivity.class);
        waitFor(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    /** WeChat, after the user allowed the app's sign-in, answers through its SDK's channel to the app's WXEntryActivity. */
    private static WXEntryActivity weChatAnswers(String code) {
        // An auth answer carrying the code that the server maps to an openid.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "memoryproject";
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = MyApp.getInstance().getPackageName();
        args.bundle = b;
        // The context reports WeChat's package name, so the message is sent as if from WeChat.
        Context weChat = new ContextWrapper(MyApp.getInstance()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        // The SDK's send starts an intent toward the app; that intent is taken from the
        // started-activity queue and used to build WXEntryActivity.
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(MyApp.getInstance()).getNextStartedActivity()).setup().get();
    }
}
