/*
 * Covers the main screen and its tabs: the first-use guide, page switching and leaving on a double
 * back press, the surname prompt, the story tab's feed switcher, tip and one-time gift, the
 * recommended and followed feeds, and people search with its saved history. Each test seeds the
 * shared server, signs in, and acts through clicks, key events and raw touch events, then checks
 * text, visibility, started intents and the rows written back. Several tests build a second
 * HomeActivity or SearchActivity afterwards to show that what was kept (guide seen, surname, tip,
 * gift, history) is read again on the next launch.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.home.activity.SearchActivity;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.model.MySearchBean;
import com.example.memoryproject.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class StoriesTabsTest extends StoriesBaseTest {

    /** A finger's tap on the view: a touch down and up. */
    static void touch(View v) {
        // One timestamp serves as both down time and event time for the two events. That makes
        // them a zero-length tap at (5, 5) from the view's top-left corner, with no meta state.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The mask a guide step's note sits on. */
    static View guide(HomeActivity home, String note) {
        // Looks for the view showing the note text anywhere in the window and returns its parent.
        // It returns null when the note is not on screen, which is how the tests check that a step
        // is gone.
        View v = find(home.getWindow().getDecorView(), note);
        return v == null ? null : (View) v.getParent();
    }

    @Test
    public void mainTabsShowGuideOnceSwitchAndLeaveOnDoubleBack() {
        HomeActivity home = signedIn("13800000101");
        settle();
        // first use: a two-step guide over the tab bar; a tap closes each step, and it is not shown again
        touch(guide(home, "点击底部标签，切换家谱、宗亲、故事和我的页面"));
        touch(guide(home, "点击任意位置关闭引导"));
        assertFalse(texts(home).contains("引导"));
        // A freshly built HomeActivity shows no first step, so the guide's seen state outlives the
        // first activity.
        assertNull(guide(Robolectric.buildActivity(HomeActivity.class).setup().get(), "点击底部标签，切换家谱、宗亲、故事和我的页面"));
        // the update check compares the installed version with itself: no update offered
        assertFalse(texts(home).contains("发现新版本"));

        ViewPager pages = home.findViewById(R.id.main_vp);
        // Indexed by page: shown[i] is text that only the page at index i shows.
        String[] shown = {"个人家谱", "我的宗亲", "推荐", "编辑资料"};
        // The order visits every page, then jumps from 0 back to 2, so switching is checked in
        // both directions.
        for (int i : new int[]{3, 2, 1, 0, 2}) {
            tab(home, i);
            assertEquals(i, pages.getCurrentItem());
            assertTrue(texts(home).contains(shown[i]));
        }
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", toast());
        // The 2100 ms real-time wait outlasts the window in which a second press exits. The next
        // press therefore counts as a first press again and starts nothing, and only the press
        // right after it leaves.
        pause(2100);
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(shadowOf(home).getNextStartedActivity());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Leaving is done by starting an intent with CATEGORY_HOME, which is what the shadow
        // records here.
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void surnamePopupAsksUntilASurnameIsSet() {
        HomeActivity home = signIn("13800000102");
        PopupWindow popup = surnamePopup();
        // Confirming with an empty box only toasts and keeps the popup open.
        popup.getContentView().findViewById(R.id.ll_sure).performClick();
        assertEquals("请填写姓氏", toast());
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.et_xing)).setText(" 李 ");
        // The input padded with spaces is stored trimmed, as both the preference and the server
        // row hold the single character.
        popup.getContentView().findViewById(R.id.ll_sure).performClick();
        assertFalse(popup.isShowing());
        // The surname is kept in two places: the xing shared preference read through DataHelper,
        // and the user's server row.
        waitFor(() -> "李".equals(DataHelper.getStringSF(MyApp.getInstance(), "xing")));
        assertEquals("李", user("13800000102").getString("xing"));
        // the next visit finds the surname and asks no more
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitForNetwork();
        // popup() still returning the same, older window shows that the new activity opened no
        // prompt.
        assertEquals(popup, popup());
    }

    @Test
    public void storyTabSwitchesFeedsShowsTipOnceAndGivesTheGiftOnce() {
        // A gift row with is_start 1 and a pudou amount of 88, plus images for the dialog's
        // background and its claim and close buttons.
        server.insert("gift", new JSONObject().fluentPut("is_start", 1).fluentPut("pudou", 88).fluentPut("bg_img", png("gift.png", 0xFFCC3333))
                .fluentPut("lingqu", png("take.png", 0xFFFFCC00)).fluentPut("guanbi", png("close.png", 0xFF999999)));
        HomeActivity home = signedIn("13800000103");
        tab(home, 2);
        View tip = home.findViewById(R.id.iv_tip);
        // The tip shows on the first visit to the story tab and is hidden by tapping it.
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());
        ViewPager feeds = home.findViewById(R.id.home_vp);
        home.findViewById(R.id.home_attention).performClick();
        settle();
        // The follow header moves the feed pager to page 1, and the recommend header moves it back
        // to page 0.
        assertEquals(1, feeds.getCurrentItem());
        home.findViewById(R.id.home_recommend).performClick();
        assertEquals(0, feeds.getCurrentItem());

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog gift = ShadowDialog.getLatestDialog();
        ImageView take = gift.findViewById(R.id.xrlb_sx);
        // The claim button is tapped only once its image has loaded.
        waitFor(() -> take.getDrawable() != null);
        take.performClick();
        waitFor(() -> !gift.isShowing());
        assertEquals("领取成功", toast());
        JSONObject me = user("13800000103");
        // Claiming writes a gift_claim row with the gift's pudou, 88, and a wallet_caozuo row
        // whose money holds the same amount as text, "88".
        assertEquals(88, server.find("gift_claim", "user_id", me.get("id")).getIntValue("pudou"));
        assertEquals("88", server.find("wallet_caozuo", "user_id", me.get("id")).getString("money"));
        // later: no tip, and the gift, once taken, is not offered again
        HomeActivity later = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(later, 2);
        assertEquals(View.GONE, later.findViewById(R.id.iv_tip).getVisibility());
        waitForNetwork();
        // The latest dialog still being the first one shows that no new gift dialog was created
        // for a gift already taken.
        assertEquals(gift, ShadowDialog.getLatestDialog());
    }

    @Test
    public void recommendedFeedShowsWorksOpensThemAndFollowsTheirAuthor() {
        JSONObject wang = otherUser("13900000201", "王小二", "王");
        JSONObject log = story(wang, "春天的故事", null, png("s1.png", 0xFF00AA00));
        JSONObject alb = album(wang, "全家福", png("p1.png", 0xFF0000AA), null);
        HomeActivity home = signedIn("13800000104");
        tab(home, 2);
        waitFor(() -> texts(home).contains("春天的故事"));
        // The album, made after the story, comes first: row 0 is the album and row 1 is the story.
        View albumRow = row(home, R.id.recycler_group, 0), storyRow = row(home, R.id.recycler_group, 1);
        assertTrue(texts(home).contains("王小二"));

        storyRow.findViewById(R.id.tv_look_story).performClick();
        assertEquals(log.getString("id"), next(home, RecordDetailsActivity.class).getIntent().getStringExtra("id"));
        albumRow.findViewById(R.id.tv_look_album).performClick();
        assertEquals(alb.getString("id"), next(home, PhotoDetailsActivity.class).getIntent().getStringExtra("id"));
        albumRow.findViewById(R.id.home_rl).performClick();
        assertEquals(wang.getString("id"), next(home, OthersInfoActivity.class).getIntent().getStringExtra("uid"));
        albumRow.findViewById(R.id.rl_family_hotel).performClick();
        // The house button opens the same profile screen with the boolean extra fromLineageBtn set
        // to true.
        assertTrue(next(home, OthersInfoActivity.class).getIntent().getBooleanExtra("fromLineageBtn", false));

        View follow = storyRow.findViewById(R.id.shouye_guanzhu);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        storyRow.findViewById(R.id.tv_look_story).performClick(); // another button, before the follow's answer
        next(home, RecordDetailsActivity.class);
        waitFor(() -> "关注成功".equals(toast()));
        JSONObject me = user("13800000104");
        assertEquals(wang.getIntValue("id"), server.find("user_fans", "user_id", me.get("id")).getIntValue("fansid"));
        // Each poll runs the main looper 100 ms further, because the button turns INVISIBLE
        // (keeping its space) only after posted work has run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return follow.getVisibility() == View.INVISIBLE;
        });
        // followed: the feed shows no follow button on that author's works
        HomeActivity later = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tab(later, 2);
        waitFor(() -> texts(later).contains("春天的故事"));
        // On a fresh load the followed author's row already comes with the follow button hidden.
        assertEquals(View.INVISIBLE, row(later, R.id.recycler_group, 1).findViewById(R.id.shouye_guanzhu).getVisibility());
    }

    @Test
    public void followFeedShowsTheWorksOfThoseIFollow() {
        JSONObject zhao = otherUser("13900000301", "赵六", "赵");
        JSONObject log = story(zhao, "老家的井", null);
        JSONObject alb = album(zhao, "婚礼", png("w.png", 0xFFAA00AA), null);
        otherUser("13900000302", "钱七", "钱");
        HomeActivity home = signedIn("13800000105");
        JSONObject me = user("13800000105");
        // The follow is written directly as a user_fans row, in the same shape the follow helper
        // uses elsewhere.
        server.insert("user_fans", new JSONObject().fluentPut("user_id", me.get("id")).fluentPut("fansid", zhao.get("id")));
        tab(home, 2);
        home.findViewById(R.id.home_attention).performClick();
        View person = row(home, R.id.rv_lineage, 0);
        waitFor(() -> texts(home).contains("老家的井"));
        assertTrue(texts(home).contains("赵六"));
        assertTrue(texts(home).contains("婚礼"));
        // A user who is not followed contributes neither a person row nor works to this feed.
        assertFalse(texts(home).contains("钱七"));
        RecyclerView works = person.findViewById(R.id.rv_follow_list);
        settle();
        // In the person's nested work list, position 0 is the newer album and position 1 is the
        // story.
        works.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(alb.getString("id"), next(home, PhotoDetailsActivity.class).getIntent().getStringExtra("id"));
        works.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(log.getString("id"), next(home, RecordDetailsActivity.class).getIntent().getStringExtra("id"));
        person.findViewById(R.id.iv_follow_head_icon).performClick();
        assertEquals(zhao.getString("id"), next(home, OthersInfoActivity.class).getIntent().getStringExtra("uid"));
    }

    @Test
    public void searchFindsPeopleKeepsHistoryAndFollows() {
        JSONObject sun = otherUser("13900000401", "孙悟空", "孙");
        JSONObject zhang = otherUser("13900000402", "张小明", "张");
        HomeActivity home = signIn("13800000106");
        // Setting this surname is what makes the people-you-may-know list show the user with the
        // same surname and not the other one.
        PopupWindow popup = surnamePopup();
        ((EditText) popup.getContentView().findViewById(R.id.et_xing)).setText("孙");
        popup.getContentView().findViewById(R.id.ll_sure).performClick();
        waitFor(() -> "孙".equals(user("13800000106").getString("xing")));
        tab(home, 2);
        home.findViewById(R.id.home_strach).performClick();
        SearchActivity search = next(home, SearchActivity.class);
        // people I may know: the same surname
        View may = row(search, R.id.rv_maybe_like_list, 0);
        assertTrue(texts(search).contains("孙悟空"));
        assertFalse(texts(search).contains("张小明"));
        may.findViewById(R.id.tv_lineage_look).performClick();
        // The button's text turns to 已关注 once the follow is answered.
        waitFor(() -> "已关注".contentEquals(((TextView) may.findViewById(R.id.tv_lineage_look)).getText()));
        JSONObject me = user("13800000106");
        assertEquals(1, server.where("user_fans", "user_id", me.get("id")).size());

        EditText box = search.findViewById(R.id.et_search_member);
        box.setText("小明");
        // The search matches part of a name and runs from the keyboard's search action.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = row(search, R.id.rv_search_list, 0);
        waitFor(() -> texts(search).contains("张小明"));
        found.findViewById(R.id.tv_lineage_look).performClick();
        waitFor(() -> "已关注".contentEquals(((TextView) found.findViewById(R.id.tv_lineage_look)).getText()));
        assertEquals(2, server.where("user_fans", "user_id", me.get("id")).size());
        // The second of my user_fans rows is the follow made from the search result.
        assertEquals(zhang.getIntValue("id"), server.where("user_fans", "user_id", me.get("id")).get(1).getIntValue("fansid"));
        found.findViewById(R.id.iv_lineage_icon).performClick();
        assertEquals(zhang.getString("id"), next(search, OthersInfoActivity.class).getIntent().getStringExtra("uid"));
        // an empty search shows the history and suggestions again
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching with an empty box shows the history and suggestions block again.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_wrap_hide).getVisibility());

        // the history is kept: a later search screen lists it; a tap searches again, the cross deletes it
        SearchActivity later = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View kept = row(later, R.id.rv_record_list, 0);
        assertTrue(texts(later).contains("小明"));
        // Tapping a kept entry runs that query again, so the matching user is listed.
        kept.performClick();
        waitFor(() -> texts(later).contains("张小明"));
        kept.findViewById(R.id.iv_delete_cont).performClick();
        settle();
        // After the delete, no entry in the history adapter's data carries that query. The loop
        // also passes when the list is empty.
        for (Object h : ((BaseQuickAdapter<?, ?>) ((RecyclerView) later.findViewById(R.id.rv_record_list)).getAdapter()).getData()) {
            assertFalse("小明".equals(((MySearchBean) h).getSearchCont()));
        }
    }

    /** Runs the main looper for a while of real time. */
    static void pause(long ms) {
        // The deadline uses System.nanoTime, which is real elapsed time, with ms times 1,000,000.
        // For example, 2100 ms puts the deadline 2,100,000,000 ns ahead.
        long end = System.nanoTime() + ms * 1000000;
        waitFor(() -> System.nanoTime() > end);
    }
}
