/*
 * Drives the signed-in user's own profile tab, another user's profile page, the follow and fan
 * lists and the liked-works list through Robolectric. Each test first seeds rows on the shared
 * server object, then opens the screens that read them, and finally checks rendered text, started
 * intents and the rows the app writes back. follow and like add user_fans and praise rows, so they
 * must run before the screen that counts them is created. myTab moves to page index 3 and blocks
 * until the profile header text is on screen, so its counters are loaded before any assert reads
 * them.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.activity.InfoActivity;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.home.activity.OthersActivity;
import com.example.memoryproject.home.my.activity.CreateClanActivity;
import com.example.memoryproject.home.my.activity.EditDataActivity;
import com.example.memoryproject.home.my.activity.FansActivity;
import com.example.memoryproject.home.my.activity.FeedbackAndHelpActivity;
import com.example.memoryproject.home.my.activity.LineageActivity;
import com.example.memoryproject.home.my.activity.MyLikeActivity;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.activity.SetActivity;
import com.example.memoryproject.home.my.activity.WalletActivity;
import com.example.memoryproject.home.my.fragment.FansFragment;
import com.example.memoryproject.home.my.fragment.FollowFragment;
import com.example.memoryproject.home.my.keep.activity.PublicImageTextActivity;
import com.example.memoryproject.main.YQMActivity;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

public class StoriesProfileTest extends StoriesBaseTest {

    /**
     * Stores the pairing as user_id for the follower and fansid for the followed user; the asserts
     * read it back the same way, finding the other user's id under fansid for my user_id.
     */
    static void follow(JSONObject who, JSONObject whom) {
        server.insert("user_fans", new JSONObject().fluentPut("user_id", who.get("id")).fluentPut("fansid", whom.get("id")));
    }

    /**
     * The work's id goes into z_id and type into p_type. The tests pass 2 for works made with
     * story and 1 for works made with album.
     */
    static void like(JSONObject who, int type, JSONObject work) {
        server.insert("praise", new JSONObject().fluentPut("user_id", who.get("id")).fluentPut("z_id", work.get("id")).fluentPut("p_type", type));
    }

    /**
     * Pages are zero-based, so index 3 is the profile page. The method returns its argument so
     * that a freshly built activity can be chained through it.
     */
    static HomeActivity myTab(HomeActivity home) {
        tab(home, 3);
        waitFor(() -> texts(home).contains("谱号："));
        return home;
    }

    @Test
    public void myTabShowsMyProfileChangesTheCoverAndOpensItsScreens() throws Exception {
        JSONObject sun = otherUser("13900000501", "孙二娘", "孙");
        HomeActivity home = signedIn("13800000201");
        JSONObject me = user("13800000201");
        // Seeding one follow and one like before the tab opens makes the header counters read 1
        // and 1.
        follow(me, sun);
        like(me, 2, story(sun, "十字坡", null));
        myTab(home);
        String seen = texts(home);
        // The header shows the nickname, then on the next line the label followed by this user's
        // yp_num, which is why the nickname and the number are joined with a line break.
        assertTrue(seen.contains("用户0201\n谱号：" + me.getString("yp_num")));
        assertTrue(seen.contains("未设置\n关注1\n赞过1\n消息"));

        // the cover: a picture picked in the gallery is uploaded and kept as my cover
        home.findViewById(R.id.iv_lunbo).performClick();
        // Robolectric records a launch for a result in both its result queue and its plain started
        // queue. Popping the plain one as well keeps a later opens check from meeting the gallery
        // intent.
        Intent gallery = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).getNextStartedActivity();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(pickedPng(0xFF336699));
        // Returns the selection in the form the picture library uses, as a parcelable list under
        // PictureConfig.EXTRA_RESULT_SELECTION.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Polls this user's bj_img until the upload and save have set it. The .png ending shows
        // that the picked file was the one stored.
        waitFor(() -> me.getString("bj_img") != null);
        assertTrue(me.getString("bj_img").endsWith(".png"));
        // another cover, and the page is left before it is saved: it is kept all the same
        String before = me.getString("bj_img");
        galleryReady();
        home.findViewById(R.id.iv_lunbo).performClick();
        Intent again = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).getNextStartedActivity();
        picked.set(0, pickedPng(0xFF993366));
        shadowOf(home).receiveResult(again, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Switching to page 0 straight after the result checks that the save still completes once
        // the profile page is no longer shown. The user row is polled until its cover differs from
        // the first one.
        tab(home, 0);
        waitFor(() -> !before.equals(me.getString("bj_img")));
        waitForNetwork();
        myTab(home);

        // Tag cloud entries are matched by their visible text, so the labels must carry the seeded
        // counts, for example 关注1 for the single follow.
        View tags = home.findViewById(R.id.tag_cloud_view_0);
        assertNotNull(opens(home, () -> tap(tags, "关注1"), FansActivity.class));
        assertNotNull(opens(home, () -> tap(tags, "赞过1"), MyLikeActivity.class));
        assertNotNull(opens(home, () -> tap(tags, "消息"), InfoActivity.class));
        assertNotNull(opens(home, () -> home.findViewById(R.id.ll_editinfo).performClick(), EditDataActivity.class));
        // create: albums are not open yet, a log opens the editor
        home.findViewById(R.id.my_cz).performClick();
        popup().getContentView().findViewById(R.id.btn_pop_album).performClick();
        assertEquals("功能优化中", toast());
        // Settling before the button is pressed again keeps the earlier toast and popup from
        // answering the next checks.
        settle();
        home.findViewById(R.id.my_cz).performClick();
        // The log entry of the create popup opens the editor with the string extra type set to
        // "2".
        assertEquals("2", opens(home, () -> popup().getContentView().findViewById(R.id.btn_pop_rizhi).performClick(), PublicImageTextActivity.class)
                .getIntent().getStringExtra("type"));
        // the menu
        int[] items = {R.id.my_zongqin, R.id.my_qianbao, R.id.my_yqm, R.id.my_fankui, R.id.my_shezhi};
        Class<?>[] screens = {CreateClanActivity.class, WalletActivity.class, YQMActivity.class, FeedbackAndHelpActivity.class, SetActivity.class};
        for (int i = 0; i < items.length; i++) {
            // i is copied into an effectively final local so the lambda can capture it. screens[i]
            // is read outside the lambda, so it needs no copy.
            int item = i;
            home.findViewById(R.id.ll_opt_group).performClick();
            assertNotNull(opens(home, () -> popup().getContentView().findViewById(items[item]).performClick(), screens[i].asSubclass(Activity.class)));
        }
        home.findViewById(R.id.ll_opt_group).performClick();
        popup().getContentView().findViewById(R.id.my_store).performClick();
        assertEquals("功能暂未开通", toast());
        settle();
        home.findViewById(R.id.ll_opt_group).performClick();
        popup().getContentView().findViewById(R.id.my_share).performClick();
        // Share opens a dialog rather than a popup window. The dialog is dismissed so that later
        // popup and dialog checks start clear.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        settle();
        // my clans: first the profile must be filled in
        home.findViewById(R.id.td_chat).performClick();
        assertNotNull(opens(home, () -> tap(home, "确定"), EditDataActivity.class));
        // as saving the profile form (Gr_Jp/editZl1) leaves my row: filled in, with a surname
        me.put("info_status", 1);
        me.put("xing", "孙");
        // A new HomeActivity is built because the old one has already read the unfilled row. The
        // new one's profile page reads the updated status and surname.
        HomeActivity later = myTab(Robolectric.buildActivity(HomeActivity.class).setup().get());
        settle();
        waitForNetwork(); // the tap hands on the surname of another answer
        // The surname reaches the lineage screen as the string extra surname.
        assertEquals("孙", opens(later, () -> later.findViewById(R.id.td_chat).performClick(), LineageActivity.class).getIntent().getStringExtra("surname"));
    }

    @Test
    public void anotherUsersProfileShowsTheirWorksAndFollowsThem() {
        JSONObject wu = otherUser("13900000601", "吴用", "吴");
        wu.put("ji_guan", "山东");
        JSONObject log = story(wu, "智取生辰纲", null);
        album(wu, "梁山", png("ls.png", 0xFF884400), null);
        HomeActivity home = signedIn("13800000202");
        tab(home, 2);
        waitFor(() -> texts(home).contains("智取生辰纲"));
        // Works are listed newest first, so the album made after the story is row 0 and the story
        // is row 1. Tapping the row's header opens the author's profile.
        OthersInfoActivity others = opens(home, () -> row(home, R.id.recycler_group, 1).findViewById(R.id.home_rl).performClick(), OthersInfoActivity.class);
        waitFor(() -> texts(others).contains("梁山"));
        waitFor(() -> texts(others).contains("吴用\n谱号：" + wu.getString("yp_num") + "\n山东  关注0  赞过0")); // the profile is another answer
        assertTrue(texts(others).contains("智取生辰纲"));
        // their works open; the newest first
        assertEquals(log.getString("id"), opens(others, () -> row(others, R.id.rv_gird2, 1).performClick(), RecordDetailsActivity.class)
                .getIntent().getStringExtra("id"));
        assertNotNull(opens(others, () -> row(others, R.id.rv_gird2, 0).performClick(), PhotoDetailsActivity.class));

        others.findViewById(R.id.tv_others_follow).performClick();
        waitFor(() -> texts(others).contains("已关注"));
        JSONObject me = user("13800000202");
        // Following from the profile writes a user_fans row whose fansid is the shown user's id.
        assertEquals(wu.getIntValue("id"), server.find("user_fans", "user_id", me.get("id")).getIntValue("fansid"));
        settle();
        // A second tap on a profile already followed only toasts. The row count staying at 1 shows
        // that no duplicate was written.
        others.findViewById(R.id.tv_others_follow).performClick();
        waitFor(() -> "已关注".equals(toast()));
        assertEquals(1, server.where("user_fans", "user_id", me.get("id")).size());
        settle();
        others.findViewById(R.id.tv_others_chat).performClick();
        Intent chat = shadowOf(others).getNextStartedActivity();
        assertEquals(MyChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen receives the other user's id as an int extra, receive_id, and 0 is
        // returned if it is missing.
        assertEquals(wu.getIntValue("id"), chat.getIntExtra("receive_id", 0));
        // the house on a feed row opens the same profile on its family-tree page
        OthersInfoActivity trees = opens(home, () -> row(home, R.id.recycler_group, 1).findViewById(R.id.rl_family_hotel).performClick(), OthersInfoActivity.class);
        TabLayout pages = trees.findViewById(R.id.others_info_tab);
        // The selected tab is read rather than tab 0, because this entry point selects the
        // family-tree tab when the page opens.
        assertEquals("家谱", pages.getTabAt(pages.getSelectedTabPosition()).getText());

        // the older sample profile page (nothing opens it): its two tabs and its share sheet
        OthersActivity sample = Robolectric.buildActivity(OthersActivity.class).setup().get();
        TabLayout tabs = sample.findViewById(R.id.others_tab);
        assertEquals("相册", tabs.getTabAt(0).getText());
        assertEquals("记事", tabs.getTabAt(1).getText());
        sample.findViewById(R.id.other_btn).performClick();
        PopupWindow share = popup();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.other_cancel).performClick();
        assertFalse(share.isShowing());
        settle();
        sample.findViewById(R.id.other_back).performClick();
        // The back button finishes the sample page itself.
        assertTrue(sample.isFinishing());
    }

    /**
     * Attaches the fragment to the content frame of a bare FragmentActivity with commitNow, so its
     * view exists and its lifecycle has run when this returns. Only the fragment is returned, and
     * callers use its getView.
     */
    static <T extends Fragment> T host(T fragment) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void followsAndFansListThoseIFollowAndThoseFollowingMe() {
        JSONObject li = otherUser("13900000701", "李逵", "李"), lin = otherUser("13900000702", "林冲", "林"), song = otherUser("13900000703", "宋江", "宋");
        lin.put("ji_guan", "东京");
        song.put("ji_guan", "郓城");
        HomeActivity home = signedIn("13800000203");
        JSONObject me = user("13800000203");
        follow(me, li);
        follow(me, lin);
        follow(lin, me);
        follow(song, me);
        myTab(home);
        // The label reads 关注2 because exactly two follows of mine were seeded.
        FansActivity follows = opens(home, () -> tap(home.findViewById(R.id.tag_cloud_view_0), "关注2"), FansActivity.class);
        // Fetching the second row first makes both followed users appear in the list before the
        // text is read.
        row(follows, R.id.rv_chart, 1);
        // The user who follows back is marked as mutual, and the one-way follow is marked as
        // followed by me.
        assertTrue(texts(follows).contains("林冲\n谱号：" + lin.getString("yp_num") + "\n相互关注\n李逵\n谱号：" + li.getString("yp_num") + "\n已关注TA"));
        EditText search = follows.findViewById(R.id.et_select);
        search.setText("李");
        // The search runs from the keyboard's search action, not a button. Searching by one
        // surname character leaves only the matching user.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !texts(follows).contains("林冲"));
        assertTrue(texts(follows).contains("李逵"));
        // After filtering, row 0 is the remaining user, and it opens that user's profile with the
        // uid extra.
        assertEquals(li.getString("id"), opens(follows, () -> row(follows, R.id.rv_chart, 0).performClick(), OthersInfoActivity.class)
                .getIntent().getStringExtra("uid"));

        // the follow list and fans list pages (no screen hosts them): where those I follow and my fans come from
        View followList = host(new FansFragment()).getView();
        waitFor(() -> texts(followList).contains("东京"));
        assertTrue(texts(followList).contains("林冲\n东京"));
        assertTrue(texts(followList).contains("李逵"));
        View fansList = host(new FollowFragment()).getView();
        waitFor(() -> texts(fansList).contains("郓城"));
        assertTrue(texts(fansList).contains("宋江\n郓城"));
        assertTrue(texts(fansList).contains("林冲\n东京"));
        assertFalse(texts(fansList).contains("李逵"));
    }

    @Test
    public void worksILikedOpenFromMyLikes() {
        JSONObject hua = otherUser("13900000801", "花荣", "花");
        JSONObject log = story(hua, "射雁", null, png("y.png", 0xFF00CCCC));
        JSONObject alb = album(hua, "清风寨", png("q.png", 0xFFCC00CC), null);
        HomeActivity home = signedIn("13800000204");
        JSONObject me = user("13800000204");
        like(me, 2, log);
        like(me, 1, alb);
        // The author's own like on the album raises that album's count to 2, while the label still
        // counts only my two likes.
        like(hua, 1, alb);
        myTab(home);
        MyLikeActivity likes = opens(home, () -> tap(home.findViewById(R.id.tag_cloud_view_0), "赞过2"), MyLikeActivity.class);
        row(likes, R.id.rv_chart, 1);
        // Under the heading, each row shows its like count: the album, liked twice, comes before
        // the story, liked once.
        assertTrue(texts(likes).contains("我赞过的作品\n2\n1"));
        // Each row opens the detail screen for its kind, with the work's id as the id extra.
        assertEquals(alb.getString("id"), opens(likes, () -> row(likes, R.id.rv_chart, 0).performClick(), PhotoDetailsActivity.class).getIntent().getStringExtra("id"));
        assertEquals(log.getString("id"), opens(likes, () -> row(likes, R.id.rv_chart, 1).performClick(), RecordDetailsActivity.class).getIntent().getStringExtra("id"));
    }
}
