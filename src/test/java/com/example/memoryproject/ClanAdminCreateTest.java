/*
 * Drives clan creation through the real screens. A new user applies for a personal or enterprise
 * clan and then cancels the payment step; the tests check the clan and order rows the server kept.
 * `paid` stands in for a payment confirmed outside the app, after which the clan's dashboard opens
 * from 我的宗亲 or from the list of managed clans. Incomplete forms are submitted to check that they
 * are refused, and the upgrade from personal to enterprise is followed up to its unpaid order.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.fragment.MyNewFragment;
import com.example.memoryproject.home.my.activity.BusinessAdministrationActivity;
import com.example.memoryproject.home.my.activity.CreateClanActivity;
import com.example.memoryproject.home.my.activity.EditDataActivity;
import com.example.memoryproject.home.my.activity.EnterpriseAuthenticationActivity;
import com.example.memoryproject.home.my.activity.LineageActivity;
import com.example.memoryproject.home.my.activity.ManageWelcomeRHActivity;
import com.example.memoryproject.home.my.activity.MyClanRelativesListActivity;
import com.example.memoryproject.home.my.activity.PersonalAuthenticationActivity;
import com.example.memoryproject.home.my.activity.QiTaSheZhiActivity;
import com.example.memoryproject.home.my.activity.UpgradeFirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Creating a clan (personal, enterprise), the clans I manage and their dashboards, the upgrade to the enterprise edition. */
public class ClanAdminCreateTest extends ClanAdminBaseTest {

    @Test
    public void personalClanApplicationEndsUnpaid() throws Exception {
        HomeActivity home = signInAs("13900000001", "王");
        PersonalAuthenticationActivity apply = applyPersonal(home, "王氏一家");
        // Cancelling payment leaves the application submitted: the clan row and its order exist,
        // but the order stays unpaid.
        tap(apply, "支付宝支付");
        waitFor(() -> "支付取消".equals(toast()));
        JSONObject clan = clan("王氏一家");
        assertEquals("王一", clan.getString("user_name"));
        // A personal application stores `clan_type` 0 with an order of type 1; the enterprise test
        // below sees `clan_type` 1 with type 0.
        assertEquals(0, clan.getIntValue("clan_type"));
        JSONObject order = server.find("order", "order_sn", clan.getString("order_sn"));
        assertEquals(1, order.getIntValue("type"));
        assertEquals(0, order.getIntValue("status"));
        CreateClanActivity clans = myClans(home);
        // While its order is unpaid the clan is not listed, and the list shows its empty text 暂无.
        waitFor(() -> texts(clans).contains("暂无"));
        assertFalse(texts(clans).contains("王氏一家"));
    }

    @Test
    public void enterpriseCertificationEndsUnpaidAndItsDashboardOpensOncePaid() throws Exception {
        HomeActivity home = signInAs("13900000002", "李");
        EnterpriseAuthenticationActivity apply = applyEnterprise(home, "李氏宗亲会");
        tap(apply, "支付宝支付");
        waitFor(() -> "支付取消".equals(toast()));
        JSONObject clan = clan("李氏宗亲会");
        assertEquals(1, clan.getIntValue("clan_type"));
        assertEquals("李法人", clan.getString("user_legal"));
        // The uploaded licence is kept as a path under `uploads/`.
        assertTrue(clan.getString("license").startsWith("uploads/"));
        JSONObject order = server.find("order", "order_sn", clan.getString("order_sn"));
        assertEquals(0, order.getIntValue("type"));
        assertEquals(0, order.getIntValue("status"));

        // Marking the order paid is enough for the clan to appear in 我的宗亲 and open the enterprise
        // dashboard.
        paid(clan.getString("order_sn"));
        BusinessAdministrationActivity d = dashboard(home, "李氏宗亲会", BusinessAdministrationActivity.class);
        assertTrue(texts(d).contains("李氏宗亲会"));
        // A new clan shows one member and money of 0.00.
        assertEquals("1", ((TextView) d.findViewById(R.id.rh_number)).getText().toString());
        assertEquals("0.00", ((TextView) d.findViewById(R.id.bus_money)).getText().toString());
    }

    @Test
    public void applicationsMissingAFieldAreRefused() throws Exception {
        HomeActivity home = signInAs("13900000003", "张");
        CreateClanActivity clans = myClans(home);
        clickAndIdle(clans, R.id.cc_line);
        PersonalAuthenticationActivity personal = next(clans, PersonalAuthenticationActivity.class);
        type(personal, R.id.et_user_name, "张三");
        // Only the name is typed, so submitting is refused with a toast.
        clickAndIdle(personal, R.id.tv_submit_pay);
        assertEquals("信息未输入完整哦！", ShadowToast.getTextOfLatestToast());
        // paying part with pudou: this new user has none
        clickAndIdle(personal, R.id.rl_click_one);
        // Choosing 5000 谱豆 fails for lack of balance, and the total stays at the full 2000.
        tap(personal, "5000谱豆");
        waitFor(() -> "谱豆不足".equals(toast()));
        assertEquals("合计：2000元", ((TextView) personal.findViewById(R.id.tv_total_price)).getText().toString());

        clans = myClans(home);
        clickAndIdle(clans, R.id.cc_line1);
        EnterpriseAuthenticationActivity enterprise = next(clans, EnterpriseAuthenticationActivity.class);
        type(enterprise, R.id.et_clan_name, "张氏");
        clickAndIdle(enterprise, R.id.tv_submit_info);
        // This screen's message ends in an ASCII "!" where the personal screen's ends in a
        // full-width "！", so each is matched exactly.
        assertEquals("信息未输入完整哦!", ShadowToast.getTextOfLatestToast());
        // Neither refused form created a clan row.
        assertEquals(null, clan("张氏"));
    }

    /** 我的 → 宗亲 (once my genealogy profile is filled in) → 管理: the clans I manage, each opening its dashboard. */
    @Test
    public void clansIManageOpenTheirDashboard() throws Exception {
        HomeActivity home = owner("13900000004", "赵", "赵氏家族", false);
        MyNewFragment mine = tab(home, 3, MyNewFragment.class);
        waitForNetwork();
        // While the genealogy profile is unfilled, `td_chat` shows a popup, and its 确定 opens the
        // profile editor.
        mine.getView().findViewById(R.id.td_chat).performClick();
        tap(home, "确定");
        EditDataActivity profile = next(home, EditDataActivity.class);
        // The surname given at sign-in is already filled in as first name, so only the given name
        // is typed.
        waitFor(() -> "赵".equals(((TextView) profile.findViewById(R.id.et_first_name)).getText().toString()));
        type(profile, R.id.et_second_name, "四");
        clickAndIdle(profile, R.id.info_save);
        waitFor(profile::isFinishing);

        // A new session, so 我的 loads the profile as now filled in; `td_chat` then opens
        // `LineageActivity` directly, with no popup.
        HomeActivity again = signIn("13900000004");
        MyNewFragment mine2 = tab(again, 3, MyNewFragment.class);
        waitForNetwork();
        mine2.getView().findViewById(R.id.td_chat).performClick();
        LineageActivity clanHome = next(again, LineageActivity.class);
        clickAndIdle(clanHome, R.id.tv_common_save);
        MyClanRelativesListActivity managed = next(clanHome, MyClanRelativesListActivity.class);
        waitFor(() -> texts(managed).contains("赵氏家族"));
        // The managed list labels this personal clan 个人版, and tapping it opens
        // `ManageWelcomeRHActivity`.
        assertTrue(texts(managed).contains("个人版"));
        tap(managed, "赵氏家族");
        ManageWelcomeRHActivity d = next(managed, ManageWelcomeRHActivity.class);
        waitFor(() -> "1".equals(((TextView) d.findViewById(R.id.rh_number)).getText().toString()));
        assertEquals("0.00", ((TextView) d.findViewById(R.id.rh_money)).getText().toString());
        assertTrue(texts(d).contains("赵氏家族"));
    }

    @Test
    public void upgradeToEnterpriseEndsUnpaid() throws Exception {
        // `owner` with `false` takes the personal form, so the personal dashboard opens.
        HomeActivity home = owner("13900000005", "孙", "孙氏家族", false);
        ManageWelcomeRHActivity d = dashboard(home, "孙氏家族", ManageWelcomeRHActivity.class);
        clickAndIdle(d, R.id.gr_gdsz);
        QiTaSheZhiActivity more = next(d, QiTaSheZhiActivity.class);
        assertTrue(texts(more).contains("升级企业版"));
        clickAndIdle(more, R.id.qt_sjqyb);
        UpgradeFirmActivity up = next(more, UpgradeFirmActivity.class);
        // Each value goes into the field id shown. The order checked below takes its legal person
        // from what `et_clan_owner` received.
        type(up, R.id.et_phone, "孙氏文化公司");
        type(up, R.id.et_email, "南京市");
        type(up, R.id.et_clan_owner, "孙法人");
        type(up, R.id.et_personal_name, "320101199001011111");
        type(up, R.id.et_bank_card, "13955556666");
        // The card image is picked by tapping `rl_submit_card_img` but shown in `iv_show_card`,
        // hence the three-argument `pick`.
        pick(up, R.id.rl_submit_card_img, R.id.iv_show_card);
        clickAndIdle(up, R.id.tv_common_save);
        tap(up, "支付宝支付");
        waitFor(() -> "支付取消".equals(toast()));
        JSONObject clan = clan("孙氏家族");
        // The upgrade creates an order of type 7, tied to the clan by `clan_id` and carrying the
        // clan's avatar.
        JSONObject order = server.find("order", "type", 7);
        assertEquals(clan.get("id"), order.get("clan_id"));
        assertEquals(0, order.getIntValue("status"));
        assertEquals("孙法人", order.getString("user_legal"));
        assertEquals(clan.getString("avatar"), order.getString("avatar"));
        // Unpaid, the clan stays personal (`clan_type` 0).
        assertEquals(0, clan.getIntValue("clan_type"));
    }
}
