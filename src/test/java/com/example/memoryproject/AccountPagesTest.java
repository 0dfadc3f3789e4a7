/*
 * Robolectric tests for the account pages: the invitation code screen (show, copy, share and help
 * a friend), the about page, help and feedback with an image, and screens opened on their own.
 * Each test signs in or builds screens directly, drives views by id, and checks toasts, loaded
 * URLs, screen text and the rows left in the test server's tables.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.CommonWebActivity;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.my.activity.AboutAppActivity;
import com.example.memoryproject.home.my.activity.AccountDataActivity;
import com.example.memoryproject.home.my.activity.AddNewUserActivity;
import com.example.memoryproject.home.my.activity.AdolescentFunctionActivity;
import com.example.memoryproject.home.my.activity.CloseUserActivity;
import com.example.memoryproject.home.my.activity.MyDataActivity;
import com.example.memoryproject.home.my.activity.NotifyPushActivity;
import com.example.memoryproject.home.my.activity.PrivacySettingActivity;
import com.example.memoryproject.home.my.activity.RelevanceUserActivity;
import com.example.memoryproject.home.my.activity.RevenueBillsActivity;
import com.example.memoryproject.home.my.activity.SecurityCenterActivity;
import com.example.memoryproject.home.my.activity.FeedbackAndHelpActivity;
import com.example.memoryproject.home.my.activity.MixedActivity;
import com.example.memoryproject.home.my.activity.SendFeedbackActivity;
import com.example.memoryproject.home.my.activity.SetActivity;
import com.example.memoryproject.home.my.activity.YingYeZZActivity;
import com.example.memoryproject.main.YQMActivity;
import com.example.memoryproject.utils.DataHelper;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class AccountPagesTest extends AppTestCase {

    /** Opens the "我的" tab and waits for it to have fetched the user's invitation code; answers it. */
    static String myCode(HomeActivity home, String phone) {
        ((ViewPager) home.findViewById(R.id.main_vp)).setCurrentItem(3);
        // Waits until the tab has stored invitationCode locally, then reads the code from the
        // server's user row, so callers can compare the screen against it.
        waitFor(() -> DataHelper.contains(MyApp.getInstance(), "invitationCode"));
        return user(phone).getString("invitation_code");
    }

    /** Taps a link that opens a web page; answers the URL the page screen loads. */
    static String web(Activity from, int id) {
        click(from, id);
        CommonWebActivity page = next(from, CommonWebActivity.class);
        // Only the URL handed to the WebView is checked, since the Robolectric shadow does not
        // load pages.
        return shadowOf((WebView) page.findViewById(R.id.web_view_common)).getLastLoadedUrl();
    }

    @Test
    public void inviteCodeIsShownCopiedSharedAndAFriendsCodeHelped() {
        HomeActivity home = signIn("13800000711");
        String mine = myCode(home, "13800000711");
        YQMActivity yqm = menu(home, R.id.my_yqm, YQMActivity.class);
        assertEquals("我的邀请码：" + mine, text(yqm, R.id.tv_mycode));
        // Only checks that some image was set.
        assertNotNull(((ImageView) yqm.findViewById(R.id.iv_ewm)).getDrawable());
        click(yqm, R.id.ll_copy);
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) yqm.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the bare code, without the label prefix shown on screen.
        assertEquals(mine, clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(yqm, R.id.iv_yq);
        // The share button opens a list dialog. Tapping its first item tries a share, which fails
        // under test, and the toast reports why.
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        share.getListView().performItemClick(null, 0, 0);
        assertEquals("分享失败：WEIXIN not installed", toast());
        // A friend with a known code is inserted straight into the server data so that the help
        // has a target.
        server.insert("user", new JSONObject().fluentPut("mobile", "13800000712").fluentPut("invitation_code", "FRIEND7"));
        // The entry is padded and lower case, yet it must still match FRIEND7.
        type(yqm, R.id.et_code, " friend7 ");
        click(yqm, R.id.tv_common_save);
        waitForNetwork();
        assertEquals("助力成功", toast());
        int me = myId();
        // The invite row is keyed by the helper's own user id and keeps the friend's code as
        // stored.
        assertEquals("FRIEND7", server.find("invite", "user_id", me).getString("code"));
    }

    @Test
    public void inviteCodeRules() {
        // The tab must have loaded this user's code first so that the self-help case can use it.
        String mine = myCode(signIn("13800000713"), "13800000713");
        server.insert("user", new JSONObject().fluentPut("mobile", "13800000714").fluentPut("invitation_code", "FRIEND8"));
        // The screen is built directly rather than through the menu, while the sign-in above still
        // holds.
        YQMActivity yqm = Robolectric.buildActivity(YQMActivity.class).setup().get();
        // Cases run in order and share state: the first FRIEND8 succeeds, so the second FRIEND8
        // must be refused as a repeat.
        String[][] cases = {{"", "请输入邀请码"}, {mine, "不能为自己助力"}, {"NOSUCH", "邀请码不存在"},
                {"FRIEND8", "助力成功"}, {"FRIEND8", "您已经助力过了"}};
        for (String[] c : cases) {
            type(yqm, R.id.et_code, c[0]);
            click(yqm, R.id.tv_common_save);
            waitForNetwork();
            // Each round waits for the network so that the toast it reads belongs to that
            // submission.
            assertEquals(c[1], toast());
        }
    }

    @Test
    public void aboutTheAppShowsVersionPagesLicenceAndUpdateCheck() {
        SetActivity set = menu(signIn("13800000715"), R.id.my_shezhi, SetActivity.class);
        click(set, R.id.set_6);
        AboutAppActivity about = next(set, AboutAppActivity.class);
        assertEquals("关于你我有谱", text(about, R.id.tv_common_title));
        assertEquals("1.0", text(about, R.id.gengxin_bbh));
        // Each link opens the common web screen, and web() returns the address that screen loaded.
        assertEquals("https://www.familytree.example/nous1.html", web(about, R.id.privacy_policy));
        assertEquals("https://www.familytree.example/nous2.html", web(about, R.id.service_agreement));
        assertEquals("https://www.familytree.example", web(about, R.id.rl_guanwang));
        click(about, R.id.yingyezz);
        assertEquals("营业执照", text(next(about, YingYeZZActivity.class), R.id.tv_common_title));
        // the check compares the installed version with itself (AboutAppActivity.isLatest)
        click(about, R.id.gengxinbb);
        assertEquals("已经是最新版本", toast());
    }

    @Test
    public void helpAndFaqPagesThenFeedbackWithAnImage() throws Exception {
        FeedbackAndHelpActivity help = menu(signIn("13800000716"), R.id.my_fankui, FeedbackAndHelpActivity.class);
        assertEquals("反馈与帮助", text(help, R.id.tv_common_title));
        // The first help link is a web page, while the account-problem entry opens a native list.
        assertEquals("https://www.family.example/nous16.html", web(help, R.id.fankui_qb));
        click(help, R.id.fankui_zh);
        MixedActivity faq = next(help, MixedActivity.class);
        assertEquals("账户问题", text(faq, R.id.tv_common_title));
        // Matching a fragment keeps the check independent of the rest of the FAQ text.
        assertTrue(texts(faq).contains("1.如何为逝者创建账户？\n2.生者账户和逝者账户的区别是什么？\n3."));
        RecyclerView rows = faq.findViewById(R.id.rv_mixted);
        // Tapping the first row must open its answer as a web page.
        rows.getChildAt(0).performClick();
        CommonWebActivity page = next(faq, CommonWebActivity.class);
        assertEquals("https://www.memory.example/nous11.html", shadowOf((WebView) page.findViewById(R.id.web_view_common)).getLastLoadedUrl());

        // The help screen is still in place under the pages opened from it, so the feedback entry
        // can be tapped next.
        click(help, R.id.fankui_fk);
        SendFeedbackActivity send = next(help, SendFeedbackActivity.class);
        ((RecyclerView) send.findViewById(R.id.recycler)).getChildAt(0).findViewById(R.id.fiv).performClick();
        // Any screen from the picker library's package counts.
        assertTrue(shadowOf(send).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib."));
        // the picker answers what the user picked
        PictureSelectionConfig.listener.onResult(Collections.singletonList(pickedPng(0xFF00AA00)));
        // Lets any request the pick started finish before the first submit.
        waitForNetwork();
        // an empty text is refused by the server; the app shows nothing and stays
        click(send, R.id.tv_common_save);
        waitForNetwork();
        // With nothing stored and the screen still open, the empty submit was refused.
        assertTrue(!send.isFinishing() && server.table("feedback").isEmpty());
        type(send, R.id.et_cont_desc, "家谱页面打开慢");
        click(send, R.id.tv_common_save);
        // The screen finishes only after a successful submit, so its finishing is the signal to
        // check the toast.
        waitFor(send::isFinishing);
        assertEquals("反馈成功，感谢您的意见", toast());
        JSONObject row = server.table("feedback").get(0);
        assertEquals("家谱页面打开慢", row.getString("content"));
        JSONArray imgs = row.getJSONArray("imgs");
        // Exactly one path under uploads/ shows that the picked image went up and its path was
        // sent with the text.
        assertTrue(imgs.size() == 1 && imgs.getString(0).startsWith("uploads/"));
    }

    /** Opens a screen by itself, as from its manifest entry. */
    static <T extends Activity> T openAlone(Class<T> type) {
        // setup() runs create, start, resume and visible, so the views and their code have run
        // before tests read them.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The pages nothing starts, each from its manifest entry, shown with what its code sets. */
    @Test
    public void pagesNothingStartsShowWhatTheirCodeSets() {
        // With nothing loaded, each of these pages shows only its fixed texts, compared here as
        // the whole expected text.
        assertEquals("账户资料\n", texts(openAlone(AccountDataActivity.class)));
        assertEquals("青少年模式\n", texts(openAlone(AdolescentFunctionActivity.class)));
        SecurityCenterActivity centre = openAlone(SecurityCenterActivity.class);
        assertEquals("返回\n安全中心\n注销账号\n", texts(centre));
        click(centre, R.id.close_zx);
        CloseUserActivity close = next(centre, CloseUserActivity.class);
        assertEquals("返回\n注销账号\n", texts(close));
        MyDataActivity data = openAlone(MyDataActivity.class);
        // The three hints are joined so that one assertion covers all of them.
        assertEquals("姓氏名字籍贯", "" + ((EditText) data.findViewById(R.id.mydata_familyname)).getHint()
                + ((EditText) data.findViewById(R.id.mydata_name)).getHint() + ((EditText) data.findViewById(R.id.mydata_jiguan)).getHint());
        // Tapping girl must give it the radiobutton1 image and switch boy to radiobutton2.
        click(data, R.id.girl);
        assertEquals(R.drawable.radiobutton1, shadowOf(((ImageView) data.findViewById(R.id.girl)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.radiobutton2, shadowOf(((ImageView) data.findViewById(R.id.boy)).getDrawable()).getCreatedFromResId());
        assertEquals("返回\n推送通知\n私信\n评论\n点赞\n新增粉丝\n家人消息\n系统消息\n活动通知\n", texts(openAlone(NotifyPushActivity.class)));
        assertEquals("返回\n隐私设置\n", texts(openAlone(PrivacySettingActivity.class)));
        assertEquals("返回\n收入账单\n", texts(openAlone(RevenueBillsActivity.class)));
        RelevanceUserActivity linked = openAlone(RelevanceUserActivity.class);
        // Opened on its own, the linked-user list has no rows.
        assertEquals(0, ((RecyclerView) linked.findViewById(R.id.guanlian_recy)).getAdapter().getItemCount());
        click(linked, R.id.ru_adduser);
        next(linked, AddNewUserActivity.class);
        // the back buttons close their pages
        int[] backs = {R.id.close_back, R.id.security_back, R.id.push_back, R.id.privacy_back, R.id.revenue_back};
        // backs and pages are parallel arrays: backs[i] is the back button on pages[i].
        Class<?>[] pages = {CloseUserActivity.class, SecurityCenterActivity.class, NotifyPushActivity.class,
                PrivacySettingActivity.class, RevenueBillsActivity.class};
        for (int i = 0; i < backs.length; i++) {
            // asSubclass is needed because the array's element type is Class<?>.
            Activity a = openAlone(pages[i].asSubclass(Activity.class));
            click(a, backs[i]);
            assertTrue(a.isFinishing());
        }
    }
}
