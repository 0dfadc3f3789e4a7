/*
 * Robolectric tests of the family-tree diagram, the add-relative form and the report form, all run
 * against rows held by the test base's server. Each test writes users, trees and members through
 * server, opens the screen under test, and drives it with clicks, typing and synthesised touches.
 * It then checks both what FamilyTreeView draws and the rows the app writes back. member and link
 * build a tree's people, openTree starts a tree screen, and drawn, selected, settled and touch
 * read and drive the diagram.
 */
package com.example.memoryproject;

import static com.example.memoryproject.TreeTest.names;
import static com.example.memoryproject.TreeTest.otherTree;
import static com.example.memoryproject.TreeTest.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.jiapu.activity.AddMemberActivity;
import com.example.memoryproject.jiapu.activity.EditHomeActivity;
import com.example.memoryproject.jiapu.activity.ReportActivity;
import com.example.memoryproject.jiapu.widget.FamilyTreeView;
import com.example.memoryproject.jiapu.widget.SwitchView;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TreeDiagramTest extends AppTestCase {

    /** A member of tree list, stored as the server keeps the relatives its creator added (links set by link). */
    static JSONObject member(int list, String surname, String names, String sex) {
        // owner_id is copied from the tree's user_id, so the row counts as added by the tree's
        // creator. Every relation id starts as an empty string and die_status starts as 1; a
        // member saved with death details is read back as 2 in the long-press test.
        int owner = server.find("jpsj_list", "id", list).getIntValue("user_id");
        return server.insert("jp_member", new JSONObject().fluentPut("list_id", list).fluentPut("owner_id", owner)
                .fluentPut("surname", surname).fluentPut("names", names).fluentPut("nickname", "").fluentPut("sex", sex)
                .fluentPut("die_status", 1).fluentPut("memberImg", "").fluentPut("fatherId", "").fluentPut("motherId", "").fluentPut("spouseId", ""));
    }

    /**
     * Writes ids straight into the passed row objects: the child gets both parent ids, and the
     * parents become each other's spouse. spouseId is overwritten on each call, so a father linked
     * with two different mothers keeps only the last one. For example, link(son, me, wife) sets
     * son's fatherId to me's id and pairs me with wife.
     */
    static void link(JSONObject child, JSONObject father, JSONObject mother) {
        child.put("fatherId", father.getString("id"));
        child.put("motherId", mother.getString("id"));
        father.put("spouseId", mother.getString("id"));
        mother.put("spouseId", father.getString("id"));
    }

    /** The screen of a tree, as the tree list opens it. */
    static EditHomeActivity openTree(int list, String name) {
        // The tree's list id and title go in the "id" and "name" extras. setup() takes the
        // activity through create, start and resume before it is returned.
        Intent i = new Intent(MyApp.getInstance(), EditHomeActivity.class).putExtra("id", list).putExtra("name", name);
        return Robolectric.buildActivity(EditHomeActivity.class, i).setup().get();
    }

    static View drawn(FamilyTreeView tree, String name) {
        // Index i of names(tree) is child i's name, because both walk the same children in order.
        // An absent name fails with the list of drawn names, which shows why the lookup missed.
        for (int i = 0; i < tree.getChildCount(); i++) if (names(tree).get(i).equals(name)) return tree.getChildAt(i);
        throw new AssertionError(name + " not in " + names(tree));
    }

    static String selected(FamilyTreeView tree) {
        // The first selected child is taken as the member the diagram is centred on. null means no
        // child is selected.
        for (int i = 0; i < tree.getChildCount(); i++) if (tree.getChildAt(i).isSelected()) return names(tree).get(i);
        return null;
    }

    /** Lets the scroll animation run out; answers where it ended. */
    static int settled(FamilyTreeView tree) {
        // Advances the main looper by one second of clock time so posted animation steps run.
        // computeScroll is then called once more before the position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tree.computeScroll();
        return tree.getScrollX();
    }

    static void touch(View v, int action, float... xy) {
        // xy holds flat x,y pairs, one per pointer. touch(v, MOVE, 100, 100, 120, 100) makes
        // pointers 0 and 1 at (100,100) and (120,100); an odd trailing value is dropped by the
        // integer division.
        MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < p.length; i++) {
            p[i] = new MotionEvent.PointerProperties();
            p[i].id = i;
            c[i] = new MotionEvent.PointerCoords();
            c[i].x = xy[2 * i];
            c[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        // The remaining obtain arguments give metaState 0, buttonState 0, a precision of 1 on both
        // axes, and zero for device, edge flags, source and flags. dispatchTouchEvent passes the
        // event through the view's usual intercept and touch handling.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.length, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void treeIsDrawnAroundOnePersonRecentresOnATapAndPansAndZooms() {
        // This user is not the tree's creator, so the tree is someone else's.
        signIn("13900001521");
        int list = otherTree("陈氏家谱", "陈明", 0);
        // the creator's own person shows the creator's name
        JSONObject me = member(list, "", "", "1").fluentPut("user_id", server.find("jpsj_list", "id", list).get("user_id"));
        JSONObject wife = member(list, "林", "芳", "2"), dad = member(list, "陈", "父", "1"), mum = member(list, "黄", "母", "2");
        JSONObject grandpa = member(list, "陈", "祖", "1"), grandma = member(list, "吴", "祖母", "2");
        JSONObject brother = member(list, "陈", "弟", "1"), son = member(list, "陈", "子", "1");
        link(me, dad, mum);
        link(brother, dad, mum);
        link(dad, grandpa, grandma);
        link(son, me, wife);
        FamilyTreeView tree = openTree(list, "陈氏家谱").findViewById(R.id.ftv_home_left);
        waitFor(() -> tree.getChildCount() > 0);
        List<String> all = names(tree);
        Collections.sort(all);
        // Each name is surname plus names. The sort is by UTF-16 code unit, not pronunciation,
        // which is why "吴祖母" comes first. All eight people, from grandparents down to the son, are
        // drawn at first.
        assertEquals(Arrays.asList("吴祖母", "林芳", "陈子", "陈弟", "陈明", "陈父", "陈祖", "黄母"), all);
        assertEquals("陈明", selected(tree));
        // a tap centres the tree on that member: now the father's parents, wife and children are round him
        drawn(tree, "陈父").performClick();
        waitFor(() -> "陈父".equals(selected(tree)));
        assertTrue(names(tree).containsAll(Arrays.asList("陈祖", "吴祖母", "黄母", "陈明", "陈弟")));
        // a long press does nothing in someone else's tree
        drawn(tree, "陈明").performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
        // drag: the view scrolls with the finger
        int x = settled(tree);
        touch(tree, MotionEvent.ACTION_DOWN, 5, 5);
        // Five moves carry the finger rightwards from x 5 to 55 in 10-pixel steps. Content that
        // follows the finger lowers scrollX, hence the smaller value expected.
        for (int i = 1; i <= 5; i++) touch(tree, MotionEvent.ACTION_MOVE, 5 + 10 * i, 5);
        assertTrue(settled(tree) < x);
        touch(tree, MotionEvent.ACTION_UP, 55, 5);
        // pinch: two fingers spreading zoom in
        touch(tree, MotionEvent.ACTION_DOWN, 100, 100);
        // The pointer index bits mark pointer 1, at (120,100), as the one going down while pointer
        // 0 stays at (100,100).
        touch(tree, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 120, 100);
        // Each move pushes both fingers 5 pixels further apart, so over four moves the gap grows
        // from 20 to 60 pixels.
        for (int i = 1; i <= 4; i++) touch(tree, MotionEvent.ACTION_MOVE, 100 - 5 * i, 100, 120 + 5 * i, 100);
        assertTrue(tree.getScaleX() > 1f);
    }

    @Test
    public void aLongPressOnMeAddsARelativeWhoIsThenDrawn() {
        String phone = "13900001522";
        HomeActivity home = signIn(phone);
        FamilyTreeView tree = home.findViewById(R.id.ftv_home_left);
        // A fresh user's diagram holds only that user's own person. Its name is read from the
        // diagram rather than assumed.
        waitFor(() -> tree.getChildCount() == 1);
        String myName = names(tree).get(0);
        drawn(tree, myName).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AddMemberActivity add = next(home, AddMemberActivity.class);
        assertEquals("为 " + myName + " 添加父母", text(add, R.id.tv_add_who));
        type(add, R.id.et_add_family_surname, "郭");
        type(add, R.id.et_add_family_names, "老");
        ((SwitchView) add.findViewById(R.id.swv_add_live)).setChecked(true);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_add_not_live).getVisibility());
        click(add, R.id.mev_add_family_die_time);
        DatePickerDialog pick = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Date-picker months are zero-based, so month 4 is May and the saved die_time reads
        // "1990-05-06".
        pick.updateDate(1990, 4, 6);
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(add, R.id.mev_add_family_burial_site, "老家");
        assertEquals("添加成功", toastAfter(() -> click(add, R.id.bt_add_family)));
        assertTrue(add.isFinishing());
        waitFor(() -> tree.getChildCount() == 2);
        // iv_ac_f_dead is shown for a member saved with death details.
        assertEquals(View.VISIBLE, drawn(tree, "郭老").findViewById(R.id.iv_ac_f_dead).getVisibility());
        int uid = myId();
        JSONObject dad = server.find("jp_member", "names", "老");
        assertEquals(Arrays.asList("1990-05-06", "老家", 2), Arrays.asList(dad.get("die_time"), dad.get("burial_site"), dad.get("die_status")));
        // My own member row, found by user_id, now points its fatherId at the new member.
        assertEquals(dad.getString("id"), server.find("jp_member", "user_id", uid).getString("fatherId"));
    }

    @Test
    public void addingARelativeFollowsTheFamilyRules() {
        signIn("13900001523");
        int uid = myId();
        // Waits for my own member row to exist, since every case below adds relatives to it.
        waitFor(() -> server.find("jp_member", "user_id", uid) != null);
        String me = server.find("jp_member", "user_id", uid).getString("id");
        String[][] cases = {{"4", "", "", "请输入姓名"}, {"4", "何", "仁", "请先添加父母"}, {"1", "何", "德", "添加成功"},
                {"1", "何", "义", "已有父亲"}, {"2", "罗", "娟", "添加成功"}, {"2", "罗", "丽", "已有配偶"}, {"4", "何", "仁", "添加成功"}};
        for (String[] c : cases) {
            Intent i = new Intent(MyApp.getInstance(), AddMemberActivity.class).putExtra("member_id", me).putExtra("name", "我")
                    .putExtra("relation", Integer.parseInt(c[0]));
            AddMemberActivity add = Robolectric.buildActivity(AddMemberActivity.class, i).setup().get();
            type(add, R.id.et_add_family_surname, c[1]);
            type(add, R.id.et_add_family_names, c[2]);
            // The names value serves as the assertion message, so a failure shows which case
            // broke.
            assertEquals(c[2], c[3], toastAfter(() -> click(add, R.id.bt_add_family)));
        }
        // the brother shares my parents
        assertEquals(server.find("jp_member", "names", "德").getString("id"), server.find("jp_member", "names", "仁").getString("fatherId"));
    }

    @Test
    public void aTreeIsReportedWithAPicture() throws Exception {
        signIn("13900001524");
        int list = otherTree("许氏家谱", "许一", 0);
        EditHomeActivity tree = openTree(list, "许氏家谱");
        // On another user's tree, tv_common_save opens the report form.
        click(tree, R.id.tv_common_save);
        ReportActivity report = next(tree, ReportActivity.class);
        assertEquals("请输入举报内容", toastAfter(() -> click(report, R.id.send)));
        click(report, R.id.select);
        // The picker is started for a result. receiveResult hands back one picture from pickedPng,
        // in PictureSelector's result format.
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(pickedPng(0xFF0000AA)))));
        // imgPath is a private field of ReportActivity, read by reflection. The send below waits
        // until it is set.
        waitFor(() -> ReflectionHelpers.getField(report, "imgPath") != null);
        type(report, R.id.et_text, "冒用他人家谱");
        assertEquals("举报成功", toastAfter(() -> click(report, R.id.send)));
        assertTrue(report.isFinishing());
        // The report row is found by the reported tree's list id, held in jubao_id.
        JSONObject row = server.find("report", "jubao_id", list);
        assertEquals(Arrays.asList(0, "冒用他人家谱"), Arrays.asList(row.get("jubao_type"), row.get("content")));
        assertEquals(1, ((JSONArray) row.get("imgs")).size());
    }
}
