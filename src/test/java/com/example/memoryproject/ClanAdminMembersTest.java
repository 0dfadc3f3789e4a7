/*
 * Tests clan membership through the owner's screens: join requests are approved or refused,
 * positions are added, renamed, deleted and assigned, and members are removed. Each test builds
 * its clan with `owner` and `askToJoin`, signs the owner in again, opens the dashboard and acts
 * from there. Results are checked in the server's `clan_member` and `clan_role` rows. `member` and
 * `role` look those rows up by phone and clan name, so the checks use the same terms as the steps.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.home.activity.NewMemberActivity;
import com.example.memoryproject.home.my.Deletepop.SelectorActivity;
import com.example.memoryproject.home.my.activity.BusinessAdministrationActivity;
import com.example.memoryproject.home.my.activity.ManageWelcomeRHActivity;
import com.example.memoryproject.home.my.activity.ManagementSetActivity;
import com.example.memoryproject.home.my.activity.PositionEditActivity;
import com.example.memoryproject.home.my.activity.QiTaSheZhiActivity;
import com.example.memoryproject.home.my.activity.SelectMemberActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** A clan's people: join requests, positions, who holds which, removing members. */
public class ClanAdminMembersTest extends ClanAdminBaseTest {

    /** Taps the view {@code id} in the list row that shows {@code text}. */
    static void inRow(Activity a, String text, int id) {
        // The text is searched in the whole window, then the loop climbs to the first ancestor
        // that holds `id`, so the button clicked belongs to that row and not to another row with
        // the same id.
        View v = find(a.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        v.findViewById(id).performClick();
        waitFor(() -> true);
    }

    static JSONObject member(String clan, String phone) {
        // The user's id from `user(phone)` is matched against every `clan_member` row of the clan.
        int user = user(phone).getIntValue("id");
        for (JSONObject m : server.where("clan_member", "clan_id", clan(clan).get("id"))) if (m.getIntValue("user_id") == user) return m;
        // With no matching row the answer is null, which the removal test waits for.
        return null;
    }

    static String role(JSONObject member) {
        // `juese_id` points at a `clan_role` row, whose `js_name` is the position's name.
        return server.find("clan_role", "id", member.get("juese_id")).getString("js_name");
    }

    @Test
    public void joinRequestsAreApprovedOrRefused() throws Exception {
        owner("13910000001", "周", "周氏家族", false);
        askToJoin("13910000002", "周", "周氏家族");
        askToJoin("13910000003", "周", "周氏家族");
        // Signing in again makes the owner the current user after the two requesters signed in.
        ManageWelcomeRHActivity d = dashboard(signIn("13910000001"), "周氏家族", ManageWelcomeRHActivity.class);
        clickAndIdle(d, R.id.xinchengyuan);
        NewMemberActivity requests = next(d, NewMemberActivity.class);
        waitFor(() -> texts(requests).contains("用户0002") && texts(requests).contains("用户0003"));
        // Agreeing and refusing both remove the request from the list; only the server rows tell
        // the two apart.
        inRow(requests, "用户0002", R.id.tv_agree);
        waitFor(() -> !texts(requests).contains("用户0002"));
        inRow(requests, "用户0003", R.id.tv_refuse);
        waitFor(() -> !texts(requests).contains("用户0003"));
        // The approved member has status 0 and the position 成员; the refused request stays with
        // status 2.
        assertEquals(0, member("周氏家族", "13910000002").getIntValue("status"));
        assertEquals("成员", role(member("周氏家族", "13910000002")));
        assertEquals(2, member("周氏家族", "13910000003").getIntValue("status"));
    }

    /** 成员管理: a member is moved to a new position from the positions' lists, then back from the member search. */
    @Test
    public void membersAreAssignedPositions() throws Exception {
        owner("13910000011", "吴", "吴氏宗亲会", true);
        askToJoin("13910000012", "吴", "吴氏宗亲会");
        BusinessAdministrationActivity d = dashboard(signIn("13910000011"), "吴氏宗亲会", BusinessAdministrationActivity.class);
        clickAndIdle(d, R.id.administration);
        // `open` keeps the controller, so `back(c)` can later run the screen from pause to resume
        // again and make it reload.
        ActivityController<ManagementSetActivity> c = open(d, ManagementSetActivity.class);
        ManagementSetActivity set = c.get();
        clickAndIdle(set, R.id.tv_new_show);
        NewMemberActivity requests = next(set, NewMemberActivity.class);
        waitFor(() -> texts(requests).contains("用户0012"));
        inRow(requests, "用户0012", R.id.tv_agree);
        // Waits on the server row, so the member exists before positions are edited.
        waitFor(() -> member("吴氏宗亲会", "13910000012").getIntValue("status") == 0);
        clickAndIdle(set, R.id.tv_common_save);
        PositionEditActivity positions = next(set, PositionEditActivity.class);
        clickAndIdle(positions, R.id.ll_add_group);
        answer(positions, "族长");
        waitFor(() -> texts(positions).contains("族长"));

        back(c);
        // After coming back, each position is listed with its count: one 成员 and no 族长 yet.
        waitFor(() -> texts(set).contains("成员(1)") && texts(set).contains("族长(0)"));
        tap(set, "群主(1)");
        // The owner's position 群主 cannot be changed.
        waitFor(() -> "不允许修改".equals(toast()));
        tap(set, "成员(1)");
        tap(set, "用户0012");
        tap(set, "成员");
        // Choosing the position the member already holds only shows a toast.
        assertEquals("已经是该职位了", toast());
        tap(set, "用户0012");
        tap(set, "族长");
        waitFor(() -> "设置成功".equals(toast()));
        assertEquals("族长", role(member("吴氏宗亲会", "13910000012")));
        assertTrue(texts(set).contains("族长(1)"));

        clickAndIdle(set, R.id.ll_hide);
        SelectMemberActivity search = next(set, SelectMemberActivity.class);
        EditText q = search.findViewById(R.id.et_search_member);
        q.setText("0012");
        // The search runs on the keyboard's search action.
        q.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(search, "用户0012");
        tap(search, "群主");
        // A second 群主 is refused.
        assertEquals("群主不能再添加", toast());
        tap(search, "用户0012");
        tap(search, "成员");
        waitFor(() -> "设置成功".equals(toast()));
        assertEquals("成员", role(member("吴氏宗亲会", "13910000012")));
    }

    @Test
    public void positionsAreAddedRenamedAndDeleted() throws Exception {
        BusinessAdministrationActivity d = dashboard(owner("13910000021", "郑", "郑氏宗亲会", true), "郑氏宗亲会", BusinessAdministrationActivity.class);
        clickAndIdle(d, R.id.administration);
        ManagementSetActivity set = next(d, ManagementSetActivity.class);
        clickAndIdle(set, R.id.tv_common_save);
        PositionEditActivity p = next(set, PositionEditActivity.class);
        // A new clan already has the positions 群主 and 成员.
        waitFor(() -> texts(p).contains("群主") && texts(p).contains("成员"));
        clickAndIdle(p, R.id.ll_add_group);
        answer(p, "族长");
        waitFor(() -> texts(p).contains("族长"));
        assertEquals("添加成功", toast());
        // Tapping a position opens the same input popup, and answering it renames the position.
        tap(p, "族长");
        answer(p, "会长");
        waitFor(() -> texts(p).contains("会长") && !texts(p).contains("族长"));
        assertEquals("修改成功", toast());
        JSONObject row = server.find("clan_role", "js_name", "会长");
        // The renamed position belongs to this clan by `clan_id`.
        assertEquals(clan("郑氏宗亲会").get("id"), row.get("clan_id"));

        inRow(p, "成员", R.id.iv_minus);
        tap(p, "确定");
        // 成员 is refused with a toast even after 确定.
        assertEquals("默认职位不能删除", toast());
        inRow(p, "会长", R.id.iv_minus);
        tap(p, "确定");
        waitFor(() -> !texts(p).contains("会长"));
        assertEquals("删除成功", toast());
        // Deleting removes the `clan_role` row itself.
        assertNull(server.find("clan_role", "js_name", "会长"));
        assertTrue(texts(p).contains("成员"));
    }

    /** 更多设置 → 清除会员: members listed A–Z, the ticked ones removed. */
    @Test
    public void membersAreRemoved() throws Exception {
        owner("13910000031", "冯", "冯氏家族", false);
        askToJoin("13910000032", "冯", "冯氏家族");
        ManageWelcomeRHActivity d = dashboard(signIn("13910000031"), "冯氏家族", ManageWelcomeRHActivity.class);
        clickAndIdle(d, R.id.xinchengyuan);
        NewMemberActivity requests = next(d, NewMemberActivity.class);
        waitFor(() -> texts(requests).contains("用户0032"));
        inRow(requests, "用户0032", R.id.tv_agree);
        waitFor(() -> member("冯氏家族", "13910000032").getIntValue("status") == 0);

        clickAndIdle(d, R.id.gr_gdsz);
        QiTaSheZhiActivity more = next(d, QiTaSheZhiActivity.class);
        clickAndIdle(more, R.id.qt_ychy);
        SelectorActivity remove = next(more, SelectorActivity.class);
        // Both the new member and the owner are listed.
        waitFor(() -> texts(remove).contains("用户0032") && texts(remove).contains("用户0031"));
        tap(remove, "用户0032");
        clickAndIdle(remove, R.id.tv_common_save);
        // Ticking a row and saving deletes that member's `clan_member` row.
        waitFor(() -> member("冯氏家族", "13910000032") == null);
        waitFor(() -> "删除成功".equals(toast()));
        assertFalse(texts(remove).contains("用户0032"));
        // The owner's membership is untouched.
        assertEquals(0, member("冯氏家族", "13910000031").getIntValue("status"));
        // the server refuses to remove the owner: the row stays
        tap(remove, "用户0031");
        clickAndIdle(remove, R.id.tv_common_save);
        // Lets the refused request complete before the screen is checked.
        waitForNetwork();
        assertTrue(texts(remove).contains("用户0031"));
        // a search that matches no one empties the list
        type(remove, R.id.city_etext, "zzz");
        // Typing "zzz" into `city_etext` filters the list with no further action.
        waitFor(() -> !texts(remove).contains("用户0031"));
    }
}
