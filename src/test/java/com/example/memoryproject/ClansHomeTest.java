/*
 * Runs a clan member through the clan's home screen. The shared entry path signs in, makes the
 * user a member, can seed records that need the new user's id, and then opens the clan from the
 * clan tab's list of joined clans. From there, tapping a topic label brings up the matching
 * fragment, whose content the tests check against rows inserted on the test server. The photo
 * helper answers the screen's gallery popup by feeding back generated PNGs as a PictureSelector
 * result. Activity dates are built relative to the current time, so that enrolment windows are
 * open or closed whenever the tests run.
 */
package com.example.memoryproject;

import static com.example.memoryproject.ClansTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.fragment.LineagetabFragment;
import com.example.memoryproject.home.my.activity.ClanRelativesActivtity;
import com.example.memoryproject.home.my.activity.DissolveActivity;
import com.example.memoryproject.home.my.activity.DynamicDetailActivity;
import com.example.memoryproject.home.my.activity.EventDetailsActivity;
import com.example.memoryproject.home.my.activity.PublishDynamicActivity;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.home.my.activity.SumUpActivity;
import com.example.memoryproject.home.my.activity.VariousDetailsActivity;
import com.example.memoryproject.home.my.fragment.AnnouncementFragment;
import com.example.memoryproject.home.my.fragment.BriefFragment;
import com.example.memoryproject.home.my.fragment.DynamicFragment;
import com.example.memoryproject.home.my.fragment.EventsFragment;
import com.example.memoryproject.home.my.fragment.LineageFragment;
import com.example.memoryproject.home.my.fragment.MigrateFragment;
import com.example.memoryproject.home.my.fragment.OriginFragment;
import com.example.memoryproject.home.my.fragment.ParentalFragment;
import com.luck.picture.lib.PictureSelector;
import com.rex.editor.view.RichEditorNew;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.stream.Collectors;

/** A clan's home: its pages, publishing and deleting dynamics, enrolling in its activities, an activity's detail tabs. */
public class ClansHomeTest extends AppTestCase {

    /** Signs in as a member of the clan and enters it from "my clans" on the clan tab. */
    static ClanRelativesActivtity enter(String phone, String xing, JSONObject clan) {
        // An empty runnable: nothing else happens in the clan before entering.
        return enter(phone, xing, clan, () -> { });
    }

    /** The same, with what others did in the clan (given once my account exists) before I enter. */
    static ClanRelativesActivtity enter(String phone, String xing, JSONObject clan, Runnable before) {
        HomeActivity home = signInAs(phone, xing);
        // Membership is added before the callback runs, so seeded records can use myId().
        member(clan, myId());
        before.run();
        LineagetabFragment tab = clanTab(home);
        ((ViewPager) tab.getView().findViewById(R.id.vp_lineage)).setCurrentItem(2);
        RecyclerView rv = find(tab.getChildFragmentManager(), LineageFragment.class).getView().findViewById(R.id.rv_lineage);
        // Exactly one row is expected, the single clan this user has just joined.
        waitFor(() -> count(rv) == 1);
        row(rv, 0).findViewById(R.id.tv_lineage_look).performClick();
        return next(home, ClanRelativesActivtity.class);
    }

    static View page(ClanRelativesActivtity a, Class<? extends Fragment> type, String topic) {
        // Tapping the topic label shows that fragment, so it must have a view by the time it is
        // found.
        tap(a.findViewById(R.id.rv_clan_topic), topic);
        return find(a.getSupportFragmentManager(), type).getView();
    }

    /** Picks a photo in the gallery the screen's popup opens, handed back as PictureSelector does. */
    static void pickPhoto(Activity act, int... argb) throws Exception {
        waitFor(() -> popup() != null && popup().isShowing());
        galleryReady(); // PictureSelector ignores a second open within 800 ms of its last
        popup().getContentView().findViewById(R.id.btn_pop_album).performClick();
        // Captures the gallery intent the album button started, so a result can be returned to it.
        Intent gallery = shadowOf(act).getNextStartedActivity();
        // Each ARGB value becomes one generated PNG; the list is wrapped the way PictureSelector
        // returns picks to the screen.
        shadowOf(act).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Arrays.stream(argb).mapToObj(AppTestCase::pickedPng).collect(Collectors.toList()))));
        waitFor(() -> true);
    }

    static String at(long offsetMillis) {
        // Formats the current time plus the offset in the default time zone; for example, an
        // offset of 86400000 gives the same clock time tomorrow.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    @Test
    public void clanHomeShowsItsPages() {
        JSONObject c = clan("钱氏宗亲会", "钱", 0, 0, "0");
        c.put("clan_intro", "钱氏源于彭城");
        // A notice by another user, id 99, so the list shows something this member did not write.
        server.insert("clan_notice", new JSONObject().fluentPut("clan_id", c.get("id")).fluentPut("user_id", 99).fluentPut("content", "清明祭祖"));
        String[][] pages = {{"like_praise", "<p>先祖像赞</p>"}, {"jia_lecture", "<p>家训十则</p>"}, {"xing_filiation", "<p>钱氏源流</p>"}, {"jia_migrate", "<p>南迁</p>"}};
        // Each topic page is a clan_page row keyed by dbname and holding HTML content.
        for (String[] p : pages) server.insert("clan_page", new JSONObject().fluentPut("clan_id", c.get("id")).fluentPut("dbname", p[0]).fluentPut("content", p[1]));
        ClanRelativesActivtity home = enter("13800000011", "钱", c);

        TextView brief = page(home, BriefFragment.class, "简介").findViewById(R.id.brief_content);
        waitFor(() -> "钱氏源于彭城".contentEquals(brief.getText()));
        home.findViewById(R.id.chat_qun).performClick();
        next(home, SodalityChatActivity.class);
        RecyclerView notices = page(home, AnnouncementFragment.class, "公告").findViewById(R.id.rv_notice);
        waitFor(() -> count(notices) == 1);
        assertEquals("清明祭祖", ((TextView) row(notices, 0).findViewById(R.id.announcement_text1)).getText().toString());
        // Two ParentalFragment instances share this class. The tianqi_type argument tells them
        // apart: "像赞" expects the portrait-praise page and any other value expects the
        // family-rules page.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ParentalFragment) {
                RichEditorNew web = f.getView().findViewById(R.id.web_rich_text);
                String want = f.getArguments().getString("tianqi_type").equals("像赞") ? "先祖像赞" : "家训十则";
                waitFor(() -> web.getHtml() != null && web.getHtml().contains(want));
            }
        }
        WebView origin = page(home, OriginFragment.class, "源流").findViewById(R.id.web_rich_text);
        // These pages load HTML into a WebView, so the shadow's last loaded data is checked rather
        // than a text view.
        waitFor(() -> shadowOf(origin).getLastLoadData() != null && shadowOf(origin).getLastLoadData().data.contains("钱氏源流"));
        WebView migrate = page(home, MigrateFragment.class, "迁徙").findViewById(R.id.web_rich_text);
        waitFor(() -> shadowOf(migrate).getLastLoadData() != null && shadowOf(migrate).getLastLoadData().data.contains("南迁"));

        // Tapping the notice's second text opens its detail screen, which receives 公告 as its title
        // extra.
        row(notices, 0).findViewById(R.id.announcement_text2).performClick();
        VariousDetailsActivity notice = next(home, VariousDetailsActivity.class);
        assertEquals("公告", notice.getIntent().getStringExtra("title"));
    }

    @Test
    public void publishADynamicWithAPhoto() throws Exception {
        // Granted up front so that picking a photo needs no permission prompt.
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JSONObject c = clan("孙氏宗亲会", "孙", 0, 0, "0");
        ClanRelativesActivtity home = enter("13800000012", "孙", c);
        page(home, DynamicFragment.class, "动态").findViewById(R.id.dynamic_rl).performClick();
        PublishDynamicActivity publish = next(home, PublishDynamicActivity.class);
        ((EditText) publish.findViewById(R.id.pd_public)).setText("族谱修订完成");
        RecyclerView grid = publish.findViewById(R.id.rv_images);
        // Lets pending server answers arrive before the photo cell is tapped and its popup is
        // awaited.
        waitForNetwork();
        // The first cell of an empty image grid is the add cell.
        row(grid, 0).findViewById(R.id.fiv).performClick();
        pickPhoto(publish, 0xFFCC0000);
        waitForNetwork();
        publish.findViewById(R.id.tv_common_save).performClick();
        waitFor(publish::isFinishing);
        assertTrue(toasted("已发布，等待管理员审核方可展示"));
        JSONObject d = server.find("clan_dynamic", "clan_id", c.get("id"));
        assertEquals("族谱修订完成", d.getString("content"));
        // A member's new dynamic is stored as status 0, waiting for a manager's review, as the
        // toast says.
        assertEquals(0, d.getIntValue("status"));
        assertEquals(1, JSON.parseArray(d.getString("img")).size());
    }

    @Test
    public void viewAndDeleteMyDynamicButNotAnothers() {
        JSONObject c = clan("李氏宗亲会", "李", 0, 0, "0");
        // A one-slot array lets the callback hand the inserted id back out of the lambda.
        int[] mine = new int[1];
        // The callback runs after the account exists, so the second dynamic can belong to myId().
        ClanRelativesActivtity home = enter("13800000013", "李", c, () -> {
            server.insert("clan_dynamic", new JSONObject().fluentPut("clan_id", c.get("id")).fluentPut("user_id", 99)
                    .fluentPut("content", "别人的动态").fluentPut("img", "[]").fluentPut("status", 2));
            mine[0] = server.insert("clan_dynamic", new JSONObject().fluentPut("clan_id", c.get("id")).fluentPut("user_id", myId())
                    .fluentPut("content", "我的动态").fluentPut("img", "[]").fluentPut("status", 2)).getIntValue("id");
        });
        RecyclerView rv = page(home, DynamicFragment.class, "动态").findViewById(R.id.dynamic_rv);
        waitFor(() -> count(rv) == 2);
        // Row 0 is the later insertion, this user's own dynamic.
        assertEquals("我的动态", ((TextView) row(rv, 0).findViewById(R.id.dynamic_content)).getText().toString());

        row(rv, 1).performClick();
        DynamicDetailActivity other = next(home, DynamicDetailActivity.class);
        assertTrue(texts(other).contains("别人的动态"));
        // A dynamic by another user opens without any delete option.
        assertFalse(texts(other).contains("删除"));
        row(rv, 0).performClick();
        DynamicDetailActivity detail = next(home, DynamicDetailActivity.class);
        // The save button opens a menu, and its 删除 entry is tapped within the detail screen's
        // window.
        detail.findViewById(R.id.tv_common_save).performClick();
        tap(detail.getWindow().getDecorView(), "删除");
        waitFor(detail::isFinishing);
        assertTrue(toasted("删除成功"));
        assertEquals(null, server.find("clan_dynamic", "id", mine[0]));
    }

    @Test
    public void enrolInAnActivityAndAPaidOneEndsUnpaid() {
        JSONObject c = clan("赵氏宗亲会", "赵", 0, 0, "0");
        // One day in milliseconds, used to place both activities' dates around now.
        long day = 86400000L;
        // Enrolment runs from yesterday to tomorrow and the event itself comes later, so this paid
        // activity, at 20.00, is open for enrolment.
        server.insert("activity", new JSONObject().fluentPut("clan_id", c.get("id")).fluentPut("title", "秋季联谊").fluentPut("money", "20.00")
                .fluentPut("b_create_time", at(-day)).fluentPut("b_stop_time", at(day)).fluentPut("create_time", at(2 * day)).fluentPut("stop_time", at(3 * day)));
        // Enrolment ended two days ago, so this free activity shows as closed even though the
        // event is still ahead.
        server.insert("activity", new JSONObject().fluentPut("clan_id", c.get("id")).fluentPut("title", "春季祭祖").fluentPut("money", "0.00")
                .fluentPut("b_create_time", at(-3 * day)).fluentPut("b_stop_time", at(-2 * day)).fluentPut("create_time", at(day)).fluentPut("stop_time", at(2 * day)));
        ClanRelativesActivtity home = enter("13800000014", "赵", c);
        RecyclerView rv = page(home, EventsFragment.class, "活动").findViewById(R.id.rv_notice);
        waitFor(() -> count(rv) == 2);
        // Row 0 is the closed activity; clicking its enrol label only shows a toast.
        TextView closed = row(rv, 0).findViewById(R.id.announcement_text2);
        assertEquals("活动结束报名", closed.getText().toString());
        closed.performClick();
        waitFor(() -> toasted("暂时无法参与"));

        TextView open = row(rv, 1).findViewById(R.id.announcement_text2);
        assertEquals("活动开始报名", open.getText().toString());
        open.performClick();
        tap(home.getWindow().getDecorView(), "支付");
        tap(home.getWindow().getDecorView(), "支付宝支付");
        // Once payment is cancelled, the test checks that an enrolment and an order were still
        // stored.
        waitFor(() -> toasted("支付取消"));
        JSONObject apply = server.find("activity_apply", "user_id", myId());
        assertEquals(0, apply.getIntValue("status"));
        JSONObject order = server.find("order", "user_id", myId());
        // The order is stored with type 5 and status 0, and the enrolment also keeps status 0:
        // both are left unpaid.
        assertEquals(5, order.getIntValue("type"));
        assertEquals(0, order.getIntValue("status"));

        row(rv, 1).performClick();
        VariousDetailsActivity details = next(home, VariousDetailsActivity.class);
        assertEquals("活动详情", details.getIntent().getStringExtra("title"));
    }

    @Test
    public void eventDetailTabsMoreMenuAndDissolvePage() {
        // Built directly with id 7, which the wrap-up screen must receive unchanged.
        EventDetailsActivity a = Robolectric.buildActivity(EventDetailsActivity.class, new Intent().putExtra("id", 7)).setup().get();
        assertTrue(texts(a).contains("参与人员"));
        assertTrue(texts(a).contains("活动详情"));
        a.findViewById(R.id.ed_more).performClick();
        // The popup's view is kept and used for both menu entries.
        View menu = popup().getContentView();
        menu.findViewById(R.id.more_hf).performClick();
        SumUpActivity sum = next(a, SumUpActivity.class);
        assertEquals(7, sum.getIntent().getIntExtra("id", 0));
        menu.findViewById(R.id.more_js).performClick();
        DissolveActivity dissolve = next(a, DissolveActivity.class);
        assertTrue(texts(dissolve).contains("解散活动"));
    }
}
