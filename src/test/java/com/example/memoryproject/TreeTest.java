/*
 * Robolectric tests of the tree pages reached from the home screen: the own-tree diagram and the
 * public tree list, creating a tree, searching by title, and the tree lists on my own and other
 * users' profiles. Tests seed other users' trees with otherTree, sign in through the test base,
 * and read screens through names, titles and toastAfter, which TreeDiagramTest also imports.
 * treeList taps the list header and waits for rows, and tapRow opens a tree by its title, so each
 * test reaches a tree screen the way a user would.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.jiapu.activity.CreateHomeActivity;
import com.example.memoryproject.jiapu.activity.EditHomeActivity;
import com.example.memoryproject.jiapu.activity.SearchActivity;
import com.example.memoryproject.jiapu.widget.FamilyTreeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

public class TreeTest extends AppTestCase {

    /** A tree another user made (its creator is its first member); pinned 1 when an operator pinned it. */
    static int otherTree(String title, String creator, int pinned) {
        // Inserts the creator as a user row with an empty avatar, then the tree row pointing at
        // that user's id, and returns the tree's id. No member row is written here.
        JSONObject u = server.insert("user", new JSONObject().fluentPut("nickname", creator).fluentPut("avatar", ""));
        return server.insert("jpsj_list", new JSONObject().fluentPut("user_id", u.get("id")).fluentPut("title", title)
                .fluentPut("jp_desc", "").fluentPut("jp_img", "").fluentPut("zhi_ding", pinned)).getIntValue("id");
    }

    /** The names drawn in a tree diagram. */
    static List<String> names(FamilyTreeView tree) {
        List<String> out = new ArrayList<>();
        // Reads each child's tv_ac_f_name in child order, unsorted, so tests that need a fixed
        // order sort the result.
        for (int i = 0; i < tree.getChildCount(); i++) out.add(((TextView) tree.getChildAt(i).findViewById(R.id.tv_ac_f_name)).getText().toString());
        return out;
    }

    /** The titles a tree list shows, with "*" after a pinned one. */
    static List<String> titles(RecyclerView list) {
        // Only rows attached as children of the RecyclerView are read, which are the rows
        // currently laid out. A row without tv_list_title is skipped, and any row that has a title
        // must also have iv_list_zhiding or the lookup fails.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_list_title) != null) out.add(((TextView) row.findViewById(R.id.tv_list_title)).getText()
                    + (row.findViewById(R.id.iv_list_zhiding).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return out;
    }

    /** Taps the row showing the title. */
    static void tapRow(RecyclerView list, String title) {
        // waitFor is called with a condition that is already true, and the rows are read only
        // after it returns.
        waitFor(() -> true);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_list_title);
            // Clicks every row with that title, not only the first. When nothing matches, nothing
            // is clicked and no error is raised.
            if (t != null && t.getText().toString().equals(title)) list.getChildAt(i).performClick();
        }
    }

    /**
     * The first toast after a step, once the server's answer is back (a tree added also makes every open tree
     * reload, so later toasts may be other screens').
     */
    static String toastAfter(Runnable step) {
        // The reset makes the shown-toast count start at 0, so index 0 below is the first toast
        // raised by the step.
        ShadowToast.reset();
        step.run();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        Toast t = shadowOf(MyApp.getInstance()).getShownToasts().get(0);
        Object text = ReflectionHelpers.getField(Shadow.extract(t), "text");
        // When the shadow holds no text, the text is read from the toast view's
        // android.R.id.message TextView.
        return text != null ? text.toString() : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static String myName(String phone) {
        return user(phone).getString("nickname");
    }

    /** The "家谱世家" page: the header tapped, the public list loaded. */
    static RecyclerView treeList(HomeActivity home) {
        // rl_2 turns the viewpager to page 1. The wait needs at least one public row, which is why
        // the tests seed a tree with otherTree first.
        click(home, R.id.rl_2);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor(() -> !titles(list).isEmpty());
        return list;
    }

    @Test
    public void treeTabShowsMyOwnTreeAndTheTreeList() {
        // The tree is seeded before sign-in so the public list has at least one row.
        otherTree("钱氏家谱", "钱一", 0);
        HomeActivity home = signIn("13900001501");
        FamilyTreeView mine = home.findViewById(R.id.ftv_home_left);
        waitFor(() -> mine.getChildCount() > 0);
        // Before any relatives are added, my diagram holds only my person, named by my nickname.
        assertEquals(List.of(myName("13900001501")), names(mine));
        assertTrue(((RadioButton) home.findViewById(R.id.rb_1)).isChecked());
        RecyclerView list = treeList(home);
        ViewPager pages = home.findViewById(R.id.viewpager);
        assertEquals(1, pages.getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_2)).isChecked());
        assertTrue(titles(list).contains("钱氏家谱"));
        click(home, R.id.rl_1);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_1)).isChecked());
        // leave the tab for "我的" and come back: the pages are still there
        ((ViewPager) home.findViewById(R.id.main_vp)).setCurrentItem(3);
        waitFor(() -> true);
        ((ViewPager) home.findViewById(R.id.main_vp)).setCurrentItem(0);
        waitFor(() -> true);
        RecyclerView again = treeList(home);
        waitFor(() -> titles(again).contains("钱氏家谱"));
    }

    @Test
    public void publicTreesListPinnedFirstAndOneOpens() {
        otherTree("王氏家谱", "王一", 0);
        otherTree("赵氏家谱", "赵一", 1);
        HomeActivity home = signIn("13900001502");
        RecyclerView list = treeList(home);
        // The pinned tree comes first even though it was inserted after 王氏家谱, and it carries the
        // "*" added by titles.
        assertEquals("赵氏家谱*", titles(list).get(0));
        assertTrue(titles(list).contains("王氏家谱"));
        tapRow(list, "王氏家谱");
        EditHomeActivity tree = next(home, EditHomeActivity.class);
        assertEquals("王氏家谱", text(tree, R.id.tv_common_title));
        FamilyTreeView diagram = tree.findViewById(R.id.ftv_home_left);
        waitFor(() -> diagram.getChildCount() > 0);
        assertEquals(List.of("王一"), names(diagram));
        // The save button is visible on a tree the user did not create.
        assertEquals(View.VISIBLE, tree.findViewById(R.id.tv_common_save).getVisibility());
    }

    @Test
    public void bannerCreatesMyTreeThenOpensIt() {
        String phone = "13900001503";
        HomeActivity home = signIn(phone);
        click(home, R.id.rl_2);
        // While the user has no tree, the banner opens the create form.
        click(home, R.id.baner_f_right);
        CreateHomeActivity create = next(home, CreateHomeActivity.class);
        // The surrounding spaces are trimmed, so the stored title is "孙氏家谱".
        type(create, R.id.et_create_home_title, " 孙氏家谱 ");
        type(create, R.id.et_create_home_desc, "孙家三代");
        assertEquals("创建成功", toastAfter(() -> click(create, R.id.tv_common_save)));
        assertTrue(create.isFinishing());
        int me = myId();
        JSONObject made = server.find("jpsj_list", "user_id", me);
        assertEquals("孙氏家谱", made.getString("title"));
        assertEquals("孙家三代", made.getString("jp_desc"));
        // Once a tree exists, the same banner shows a dialog instead, whose util_tv_home_two entry
        // opens that tree.
        click(home, R.id.baner_f_right);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.util_tv_home_two).performClick();
        EditHomeActivity tree = next(home, EditHomeActivity.class);
        assertEquals("孙氏家谱", text(tree, R.id.tv_common_title));
        // On one's own tree the save button is hidden, unlike on other users' trees.
        assertEquals(View.GONE, tree.findViewById(R.id.tv_common_save).getVisibility());
        FamilyTreeView diagram = tree.findViewById(R.id.ftv_home_left);
        waitFor(() -> diagram.getChildCount() > 0);
        assertEquals(List.of(myName(phone)), names(diagram));
    }

    @Test
    public void creatingATreeNeedsATitleAndIsOncePerUser() {
        signIn("13900001504");
        CreateHomeActivity create = Robolectric.buildActivity(CreateHomeActivity.class).setup().get();
        assertEquals("请输入家谱名称", toastAfter(() -> click(create, R.id.tv_common_save)));
        type(create, R.id.et_create_home_title, "周氏家谱");
        assertEquals("创建成功", toastAfter(() -> click(create, R.id.tv_common_save)));
        CreateHomeActivity again = Robolectric.buildActivity(CreateHomeActivity.class).setup().get();
        type(again, R.id.et_create_home_title, "周氏二谱");
        assertEquals("您已经创建过家谱", toastAfter(() -> click(again, R.id.tv_common_save)));
        // A refused second tree leaves the form open, and the server still holds one tree row for
        // the user.
        assertFalse(again.isFinishing());
        int me = myId();
        assertEquals(1, server.where("jpsj_list", "user_id", me).size());
    }

    @Test
    public void searchFindsTreesByTitleAndOpensOne() {
        otherTree("吴氏宗谱", "吴一", 0);
        otherTree("郑氏家谱", "郑一", 0);
        HomeActivity home = signIn("13900001505");
        // The tree list is loaded first, because its page holds the ll_f_right_search entry.
        treeList(home);
        click(home, R.id.ll_f_right_search);
        SearchActivity search = next(home, SearchActivity.class);
        RecyclerView hits = search.findViewById(R.id.recyclerView);
        EditText box = search.findViewById(R.id.edit_text);
        box.setText("宗谱");
        // The search runs on the keyboard's search action, not on typing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> hits.getChildCount() > 0);
        // "宗谱" occurs only in 吴氏宗谱; 郑氏家谱 does not contain it.
        assertEquals(List.of("吴氏宗谱"), titles(hits));
        tapRow(hits, "吴氏宗谱");
        assertEquals("吴氏宗谱", text(next(search, EditHomeActivity.class), R.id.tv_common_title));
        box.setText("没有这个");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A query with no hits empties the list.
        waitFor(() -> hits.getChildCount() == 0);
    }

    @Test
    public void myTreesOnMyTabAndAUsersTreesOnTheirProfile() {
        HomeActivity home = StoriesProfileTest.myTab(StoriesProfileTest.signedIn("13900001506"));
        ((ViewPager) home.findViewById(R.id.my_vp)).setCurrentItem(2);
        waitForNetwork();
        waitFor(() -> texts(home).contains("暂无家谱"));
        ((ViewPager) home.findViewById(R.id.main_vp)).setCurrentItem(0);
        click(home, R.id.rl_2);
        click(home, R.id.baner_f_right);
        CreateHomeActivity create = next(home, CreateHomeActivity.class);
        type(create, R.id.et_create_home_title, "冯氏家谱");
        assertEquals("创建成功", toastAfter(() -> click(create, R.id.tv_common_save)));
        ((ViewPager) home.findViewById(R.id.main_vp)).setCurrentItem(3);
        RecyclerView mine = home.findViewById(R.id.recyclerView_me_f);
        waitFor(() -> titles(mine).equals(List.of("冯氏家谱")));
        tapRow(mine, "冯氏家谱");
        EditHomeActivity tree = next(home, EditHomeActivity.class);
        assertEquals("冯氏家谱", text(tree, R.id.tv_common_title));
        assertEquals(View.GONE, tree.findViewById(R.id.tv_common_save).getVisibility());
        // another user's profile: its second page lists the trees that user created
        otherTree("褚氏家谱", "褚一", 0);
        // The profile to show is chosen by the "uid" extra, which holds the user's id as a string.
        Intent profile = new Intent().putExtra("uid", server.find("user", "nickname", "褚一").getString("id"));
        OthersInfoActivity other = Robolectric.buildActivity(OthersInfoActivity.class, profile).setup().get();
        ((ViewPager) other.findViewById(R.id.others_info_vp)).setCurrentItem(1);
        waitForNetwork();
        RecyclerView theirs = other.findViewById(R.id.recyclerView_me_f);
        waitFor(() -> titles(theirs).equals(List.of("褚氏家谱")));
        tapRow(theirs, "褚氏家谱");
        assertEquals("褚氏家谱", text(next(other, EditHomeActivity.class), R.id.tv_common_title));
    }
}
