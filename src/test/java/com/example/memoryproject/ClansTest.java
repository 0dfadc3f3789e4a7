/*
 * Exercises the home screen's clan tab and the clan screens reached from it, under Robolectric,
 * against the shared `server` tables. Each test seeds banners, users, clans and memberships with
 * insert, then signs in with a surname through signInAs. It opens the tab with clanTab and polls
 * the views with waitFor until the server's answers show. The helpers clan, member and membership
 * read and write the clan and clan_member tables directly, so each test can check both what the
 * screen shows and what the app wrote. count, toasted and anyImage look inside adapters, toasts
 * and view trees for the state being waited on.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.fragment.LineagetabFragment;
import com.example.memoryproject.home.my.activity.ClanAllActivity;
import com.example.memoryproject.home.my.activity.ClanRelativesActivtity;
import com.example.memoryproject.home.my.activity.LineageActivity;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.WelcomeReturnHomeActivity;
import com.example.memoryproject.home.my.fragment.ClanRankingFragment;
import com.example.memoryproject.home.my.fragment.LineageFragment;
import com.example.memoryproject.home.my.fragment.OtherClanFragment;
import com.example.memoryproject.utils.DataHelper;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The clan tab and the lists under it: surname clans and joining, the surname ranking, my clans. */
public class ClansTest extends AppTestCase {

    /** The clan tab of the home screen, opened as the user taps it, once its surname answers have rebuilt its pages. */
    static LineagetabFragment clanTab(HomeActivity home) {
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(1).select();
        // Selecting tab index 1 sends the surname requests. The always-true waitFor and then
        // waitForNetwork let those answers arrive before the fragment is looked up, so callers get
        // pages that are already rebuilt.
        waitFor(() -> true);
        waitForNetwork();
        // Returns the LineagetabFragment that the home screen's support fragment manager holds,
        // found by class.
        return find(home.getSupportFragmentManager(), LineagetabFragment.class);
    }

    /** Whether a toast showed the text, utilcode's custom-view toasts included. */
    static boolean toasted(String text) {
        // Plain text toasts are caught here; the loop below covers toasts that carry their own
        // view.
        if (ShadowToast.showedToast(text)) return true;
        // Searches each shown toast's view tree for the text; toasts without a view are skipped.
        for (Toast t : shadowOf(MyApp.getInstance()).getShownToasts()) if (t.getView() != null && find(t.getView(), text) != null) return true;
        return false;
    }

    /**
     * Inserts a clan row and returns it; id from that row is what member and membership read.
     * clan_num is "ZQ" plus the name's hash, so differently named clans normally get different
     * numbers. The owner is user 99, not the signed-in user. In these tests, ru_status 0 lets a
     * user apply, 1 is refused, and 2 with ru_money leads to payment.
     */
    static JSONObject clan(String name, String xing, int ruStatus, int type, String money) {
        return server.insert("clan", new JSONObject().fluentPut("clan_name", name).fluentPut("clan_num", "ZQ" + name.hashCode())
                .fluentPut("xing", xing).fluentPut("ru_status", ruStatus).fluentPut("clan_type", type).fluentPut("ru_money", money)
                .fluentPut("avatar", "").fluentPut("user_id", 99).fluentPut("clan_intro", ""));
    }

    /**
     * Adds a clan_member row with status 0, the state that the my-clans lists in these tests show.
     */
    static void member(JSONObject clan, int userId) {
        server.insert("clan_member", new JSONObject().fluentPut("clan_id", clan.get("id")).fluentPut("user_id", userId).fluentPut("status", 0));
    }

    /**
     * Returns the signed-in user's clan_member row for this clan, or null, so a test can tell
     * whether joining wrote anything.
     */
    static JSONObject membership(JSONObject clan) {
        for (JSONObject m : server.where("clan_member", "clan_id", clan.get("id"))) if (m.getIntValue("user_id") == myId()) return m;
        return null;
    }

    /** The rows a list holds (BRVAH adds its load-more row to the adapter's count). */
    static int count(RecyclerView rv) {
        // Returns -1 while no adapter is set, so a waitFor on count(rv) == 0 cannot pass before
        // the list has loaded.
        return rv.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Walks the tree depth first and stops at the first visible ImageView that has a drawable,
     * which marks a loaded banner image.
     */
    static boolean anyImage(View v) {
        if (v instanceof ImageView && v.getVisibility() == View.VISIBLE && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (anyImage(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    @Test
    public void clanTabShowsBannerAndSurnameTabs() throws InterruptedException {
        // Two type "1" banners with different images, so the banner pager should end with exactly
        // two pages.
        server.insert("banner", new JSONObject().fluentPut("type", "1").fluentPut("img", png("b.png", 0xFF00AA00)));
        server.insert("banner", new JSONObject().fluentPut("type", "1").fluentPut("img", png("b2.png", 0xFF0000AA)));
        // One clan under the surname about to be given, so the surname list should hold one row.
        clan("欧阳联谊会", "欧阳", 0, 0, "0");
        HomeActivity home = signInAs("13800000001", "欧阳"); // the tab follows the surname just given, without reopening
        LineagetabFragment tab = clanTab(home);
        View v = tab.getView();
        // The tab titles are built from the surname, so this text shows that the rebuild used
        // "欧阳".
        waitFor(() -> texts(home).contains("欧阳氏宗亲"));
        assertTrue(texts(home).contains("欧阳氏排行"));
        RecyclerView rv = find(tab.getChildFragmentManager(), OtherClanFragment.class).getView().findViewById(R.id.other_rv);
        // count is used rather than the row count, because the load-more row is not part of the
        // data.
        waitFor(() -> count(rv) == 1);
        waitFor(() -> anyImage(v.findViewById(R.id.mybanner)));

        home.finish(); // a returning user: the surname is known at open, and each surname answer asks for the banner again
        // A new HomeActivity under the same session opens with the surname already stored.
        ActivityController<HomeActivity> again = Robolectric.buildActivity(HomeActivity.class).setup();
        ViewGroup banner = clanTab(again.get()).getView().findViewById(R.id.mybanner);
        again.pause().resume().pause().resume(); // back to the app twice: both surname answers rebuild before a banner answer
        while (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) Thread.sleep(20);
        waitForNetwork();
        // Two pages, one per seeded banner, after the repeated surname and banner answers.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void surnameClansSearchAndApplyAPaidOneEndsUnpaid() {
        // Three 陈 clans, one per join case: free, paid with a fee of 50.00, and closed to joining.
        JSONObject free = clan("陈氏联谊会", "陈", 0, 0, "0");
        JSONObject paid = clan("陈氏商会", "陈", 2, 1, "50.00");
        JSONObject closed = clan("陈氏祠堂", "陈", 1, 0, "0");
        // A clan under another surname; it must not appear, so the list expects 3 rows.
        clan("王氏联谊会", "王", 0, 0, "0");
        HomeActivity home = signInAs("13800000002", "陈");
        View page = find(clanTab(home).getChildFragmentManager(), OtherClanFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.other_rv);
        waitFor(() -> count(rv) == 3);
        assertEquals("陈氏联谊会", ((TextView) row(rv, 0).findViewById(R.id.tv_lineage_title)).getText().toString());

        EditText search = page.findViewById(R.id.et_select);
        // Submitting "商会" narrows the list to the paid clan alone.
        search.setText("商会");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(rv) == 1);
        TextView look = row(rv, 0).findViewById(R.id.tv_lineage_look);
        assertEquals("申请加入", look.getText().toString());
        look.performClick();
        // Picks a payment option in the sheet that the apply tap opens.
        tap(home.getWindow().getDecorView(), "支付宝支付");
        // The payment ends cancelled, which leaves an order with status 0 for the fee and no
        // membership.
        waitFor(() -> toasted("支付取消"));
        JSONObject order = server.find("order", "user_id", myId());
        assertEquals(0, order.getIntValue("status"));
        assertEquals("50.00", order.getString("money"));
        assertNull(membership(paid));

        // An empty search brings back all three 陈 clans.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> count(rv) == 3);
        TextView apply = row(rv, 0).findViewById(R.id.tv_lineage_look);
        // Applying to the free clan, row 0, turns its label to 申请中 and writes a membership with
        // status 1.
        apply.performClick();
        waitFor(() -> "申请中".contentEquals(apply.getText()));
        assertEquals(1, membership(free).getIntValue("status"));
        // Searches again, so the rows below are rebound from a fresh server answer.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForNetwork(); // the row shows 申请中 already: the tap below must meet the list the server sent again
        waitFor(() -> "申请中".contentEquals(((TextView) row(rv, 0).findViewById(R.id.tv_lineage_look)).getText()));
        // Tapping a clan already applied to only toasts that approval is pending.
        row(rv, 0).findViewById(R.id.tv_lineage_look).performClick();
        waitFor(() -> toasted("等待审批中"));
        // Row 2 is the closed clan; the tap is refused with a toast and no membership is written.
        row(rv, 2).findViewById(R.id.tv_lineage_look).performClick();
        waitFor(() -> toasted("拒绝任何人加入"));
        assertNull(membership(closed));
    }

    @Test
    public void rankingShowsMyPlaceAndOpensAUser() {
        // 周大 shares the surname of the user who signs in below, so both users rank under 周.
        JSONObject top = server.insert("user", new JSONObject().fluentPut("nickname", "周大").fluentPut("xing", "周").fluentPut("avatar", ""));
        // A user_fans row with 周大 as fansid gives 周大 one fan, which puts 周大 at the top.
        server.insert("user_fans", new JSONObject().fluentPut("user_id", 100).fluentPut("fansid", top.get("id")));
        HomeActivity home = signInAs("13800000003", "周");
        LineagetabFragment tab = clanTab(home);
        ((ViewPager) tab.getView().findViewById(R.id.vp_lineage)).setCurrentItem(1);
        View page = find(tab.getChildFragmentManager(), ClanRankingFragment.class).getView();
        // The header shows the signed-in user's own place; wait until its name is filled in.
        waitFor(() -> ((TextView) page.findViewById(R.id.ranking_name)).getText().length() > 0);
        assertEquals(server.find("user", "id", myId()).getString("nickname"), ((TextView) page.findViewById(R.id.ranking_name)).getText().toString());
        RecyclerView rv = page.findViewById(R.id.ranking_rv);
        // Two rows: 周大 and the signed-in user.
        waitFor(() -> count(rv) == 2);
        assertEquals("周大", ((TextView) row(rv, 0).findViewById(R.id.ranking_name)).getText().toString());
        // The count 1 comes from the single user_fans row.
        assertEquals("粉丝量：1人", ((TextView) row(rv, 0).findViewById(R.id.ranking_num)).getText().toString());
        row(rv, 0).findViewById(R.id.tv_click).performClick();
        OthersInfoActivity other = next(home, OthersInfoActivity.class);
        // The profile screen receives the user id as a string extra named "uid".
        assertEquals(top.getString("id"), other.getIntent().getStringExtra("uid"));
    }

    @Test
    public void myClansListPagedAndEnterOne() {
        HomeActivity home = signInAs("13800000004", "吴");
        // Eleven clans are joined, this one first, so this one is expected as row 0.
        JSONObject mine = clan("吴氏宗亲会", "吴", 0, 0, "0");
        member(mine, myId());
        for (int i = 1; i <= 10; i++) member(clan("吴氏分会" + i, "吴", 0, 0, "0"), myId());
        // A 吴 clan with no membership; it must stay out of the list, so the final count is 11, not
        // 12.
        clan("吴氏商会", "吴", 0, 0, "0");
        LineagetabFragment tab = clanTab(home);
        ((ViewPager) tab.getView().findViewById(R.id.vp_lineage)).setCurrentItem(2);
        View page = find(tab.getChildFragmentManager(), LineageFragment.class).getView();
        RecyclerView rv = page.findViewById(R.id.rv_lineage);
        // The first page holds 10 of the 11 joined clans.
        waitFor(() -> count(rv) == 10);
        row(rv, 10); // scrolled to the end: the next page loads
        // The second page brings in the remaining clan.
        waitFor(() -> count(rv) == 11);
        assertEquals("吴氏宗亲会", ((TextView) row(rv, 0).findViewById(R.id.tv_lineage_title)).getText().toString());
        row(rv, 0).findViewById(R.id.tv_lineage_look).performClick();
        ClanRelativesActivtity clanHome = next(home, ClanRelativesActivtity.class);
        // Entering a clan stores its id under "clan_id" in the preferences that DataHelper reads.
        assertEquals(mine.getIntValue("id"), DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id"));
        assertTrue(texts(clanHome).contains("吴氏宗亲会"));
    }

    @Test
    public void clanHomeScreenListsSurnameClansAndMyClans() {
        // Signs in first so that myId() is known when the clan and membership are seeded.
        signInAs("13800000005", "郑");
        JSONObject mine = clan("郑氏宗亲会", "郑", 0, 0, "0");
        member(mine, myId());
        // The welcome screen is built on its own, outside the home screen.
        WelcomeReturnHomeActivity welcome = Robolectric.buildActivity(WelcomeReturnHomeActivity.class).setup().get();
        // "郑姓宗亲" is built from the signed-in surname.
        waitFor(() -> texts(welcome).contains("郑姓宗亲"));
        RecyclerView others = welcome.findViewById(R.id.other_rv);
        waitFor(() -> count(others) == 1);
        ((ViewPager) welcome.findViewById(R.id.welcome_vp)).setCurrentItem(2);
        // clan_rv only exists once that page is created and its adapter is set, so both are waited
        // for.
        waitFor(() -> welcome.findViewById(R.id.clan_rv) != null && ((RecyclerView) welcome.findViewById(R.id.clan_rv)).getAdapter() != null);
        RecyclerView rv = welcome.findViewById(R.id.clan_rv);
        assertEquals("郑氏宗亲会", ((TextView) row(rv, 0).findViewById(R.id.clan_name)).getText().toString());
        row(rv, 0).performClick();
        next(welcome, ClanAllActivity.class);
        // As on the home tab, entering a clan stores its id under "clan_id".
        assertEquals(mine.getIntValue("id"), DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id"));
    }

    @Test
    public void clanRelativesHubFromMyTab() {
        String img = png("h.png", 0xFF0000AA);
        server.insert("banner", new JSONObject().fluentPut("type", "1").fluentPut("img", img));
        // Signing in and closing the screen leaves the session stored for the HomeActivity built
        // below.
        signInAs("13800000006", "冯").finish();
        // Editing the server row means the profile answer on the next open reports the profile as
        // filled in.
        server.find("user", "id", myId()).put("info_status", 1); // the genealogy profile filled in
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(3).select();
        // "谱号：" shows once the profile answer has been applied.
        waitFor(() -> texts(home).contains("谱号："));
        waitForNetwork(); // the tap hands on the surname of another answer
        home.findViewById(R.id.td_chat).performClick();
        LineageActivity hub = next(home, LineageActivity.class);
        // The hub's tab text is built from the surname it was handed.
        waitFor(() -> texts(hub).contains("冯姓宗亲"));
        // The hub requests its own banners; the seeded type "1" banner should show as an image.
        waitFor(() -> anyImage(hub.findViewById(R.id.mybanner)));
    }
}
