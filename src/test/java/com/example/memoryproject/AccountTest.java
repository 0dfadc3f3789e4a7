/*
 * Robolectric tests for account security: changing the password and the bound phone by SMS code,
 * the security and unblock pages, closing the account and logging out. SMS codes are read from the
 * test server after any old code and session are cleared. Results are checked through toasts,
 * finishing screens, locally stored keys and server rows.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;


import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.my.activity.AccountSecurityActivity;
import com.example.memoryproject.home.my.activity.JiefengActivity;
import com.example.memoryproject.home.my.activity.SafeCenterActivity;
import com.example.memoryproject.home.my.activity.SetActivity;
import com.example.memoryproject.home.my.activity.ZhuxiaoActivity;
import com.example.memoryproject.main.ChangePasswordActivity;
import com.example.memoryproject.main.ChangePhoneActivity;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountTest extends AppTestCase {

    /** Taps a "get code" button for the phone; answers the SMS code the server sent once the app holds its session. */
    static String smsCode(String phone, View getCode) {
        // Clearing the old code and the session first means the wait below can succeed only on
        // this tap's code and a newly stored session.
        server.sms.remove(phone);
        DataHelper.removeSF(MyApp.getInstance(), "session_id");
        click(getCode);
        // Both conditions matter: the server must have sent the code, and the app must have stored
        // a session id.
        waitFor(() -> server.sms.containsKey(phone) && !DataHelper.getStringSF(MyApp.getInstance(), "session_id").isEmpty());
        return server.sms.get(phone);
    }

    /** Logs in by phone and password on the login screen; answers that screen. */
    static MainActivity passwordLogin(String phone, String password) {
        // Each call builds a new login screen, so earlier input cannot carry over.
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        click(login, R.id.login_btn);
        // Returns without waiting; callers wait through next() or waitForNetwork().
        return login;
    }

    static AccountSecurityActivity security(HomeActivity home) {
        // Reaches the page the way a user does: the settings menu, then the set_1 row.
        SetActivity set = menu(home, R.id.my_shezhi, SetActivity.class);
        click(set, R.id.set_1);
        return next(set, AccountSecurityActivity.class);
    }

    @Test
    public void changePasswordBySmsThenLogInWithIt() {
        String phone = "13800000701";
        AccountSecurityActivity security = security(signIn(phone));
        click(security, R.id.rl_pwd);
        ChangePasswordActivity change = next(security, ChangePasswordActivity.class);
        assertEquals("密码修改", text(change, R.id.tv_common_title));
        type(change, R.id.binding_phone, phone);
        // The code is fetched only after the phone is typed, since sending needs that field.
        type(change, R.id.binding_code, smsCode(phone, change.findViewById(R.id.binding_huoqu)));
        type(change, R.id.binding_password, "Pass2020");
        click(change, R.id.binding_wancheng);
        waitFor(change::isFinishing);
        assertEquals("修改成功", toast());
        // Logging in with the new password must reach the home screen, which shows the server
        // saved it.
        next(passwordLogin(phone, "Pass2020"), HomeActivity.class);
    }

    @Test
    public void changePasswordRefusesAnEmptyPhoneAndAWrongCode() {
        String phone = "13800000702";
        signIn(phone);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // A tap before any phone is typed must be refused.
        click(change, R.id.binding_huoqu);
        assertEquals("手机号不能为空", toast());
        type(change, R.id.binding_phone, phone);
        String code = smsCode(phone, change.findViewById(R.id.binding_huoqu));
        // A second tap straight after a send must be refused as a repeat.
        click(change, R.id.binding_huoqu);
        assertEquals("不能重复发送验证码", toast());
        // Picks a code that differs from the real one: if the sent code is 000000 it types 111111,
        // and otherwise it types 000000.
        type(change, R.id.binding_code, code.equals("000000") ? "111111" : "000000");
        type(change, R.id.binding_password, "Pass2020");
        click(change, R.id.binding_wancheng);
        waitForNetwork();
        // The screen stays open, and the new password is rejected at login, so the wrong code
        // changed nothing.
        assertFalse(change.isFinishing());
        passwordLogin(phone, "Pass2020");
        waitForNetwork();
        assertEquals("密码错误", toast());
    }

    @Test
    public void changePhoneBindsTheNewPhoneWithItsCode() {
        String phone = "13800000703";
        AccountSecurityActivity security = security(signIn(phone));
        click(security, R.id.rl_phone);
        ChangePhoneActivity change = next(security, ChangePhoneActivity.class);
        assertEquals("换绑定手机号码", text(change, R.id.tv_common_title));
        type(change, R.id.binding_phone, "13800000799");
        // The code goes to the new number, not to the signed-in one.
        String code = smsCode("13800000799", change.findViewById(R.id.binding_huoqu));
        assertEquals("验证码已发送", toast());
        type(change, R.id.binding_code, code.equals("000000") ? "111111" : "000000");
        click(change, R.id.binding_wancheng);
        // Waits on the toast itself, since a failed bind leaves nothing else to wait for.
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(change.isFinishing());
        type(change, R.id.binding_code, code);
        click(change, R.id.binding_wancheng);
        waitFor(change::isFinishing);
        // The server row for this user must now hold the new number.
        assertEquals("13800000799", server.find("user", "id", myId()).getString("mobile"));
    }

    @Test
    public void accountSecurityShowsNameAndPhoneAndOpensTheSecurityCentre() {
        String phone = "13800000704";
        AccountSecurityActivity security = security(signIn(phone));
        assertEquals("账户与安全", text(security, R.id.tv_common_title));
        // The phone field fills in asynchronously, so it is awaited before the name is read.
        waitFor(() -> text(security, R.id.security_phone).equals(phone));
        // The expected name ends in the phone's last four digits; for example, 13800000704 gives
        // 用户0704.
        assertEquals("用户0704", text(security, R.id.security_name));
        click(security, R.id.rl_safe);
        SafeCenterActivity safe = next(security, SafeCenterActivity.class);
        assertTrue(texts(safe).startsWith("安全中心\n注销账号\n账户解封"));
    }

    @Test
    public void closeTheAccountAfterReadingTheUnblockPage() {
        String phone = "13800000705";
        AccountSecurityActivity security = security(signIn(phone));
        // Saved before closing so that it can be compared with the next account's id.
        int closed = myId();
        click(security, R.id.rl_safe);
        SafeCenterActivity safe = next(security, SafeCenterActivity.class);
        click(safe, R.id.rl_jf);
        JiefengActivity unblock = next(safe, JiefengActivity.class);
        assertEquals("账户解封", text(unblock, R.id.tv_common_title));
        // The common back button must close the unblock page.
        click(unblock, R.id.ll_common_back);
        assertTrue(unblock.isFinishing());
        click(safe, R.id.rl_zx);
        ZhuxiaoActivity close = next(safe, ZhuxiaoActivity.class);
        assertEquals("注销账号", text(close, R.id.tv_common_title));
        // Tapping tv_cancel here closes the account: the login screen opens, the token is removed
        // and the server no longer has the user.
        click(close, R.id.tv_cancel);
        next(close, MainActivity.class);
        assertEquals("注销成功", toast());
        assertTrue(close.isFinishing());
        assertFalse(DataHelper.contains(MyApp.getInstance(), "token"));
        assertNull(user(phone));
        signIn("13800000715"); // the next new account gets an id of its own, not the closed one's
        assertNotEquals(closed, myId());
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        SetActivity set = menu(signIn("13800000706"), R.id.my_shezhi, SetActivity.class);
        assertEquals("设置", text(set, R.id.tv_common_title));
        // Lets the settings page's own requests finish before logging out.
        waitForNetwork();
        click(set, R.id.set_8);
        next(set, MainActivity.class);
        // Every session key must be gone, and any key that survives is named in the failure
        // message.
        for (String key : new String[]{"token", "session_id", "current_user_id", "invitationCode"}) {
            assertFalse(key, DataHelper.contains(MyApp.getInstance(), key));
        }
    }
}
