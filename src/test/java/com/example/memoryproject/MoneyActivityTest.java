/*
 * Tests clan activities from the ActivityManagement list onward: publishing through
 * PublishActivity, opening VariousDetailsActivity, deleting from the list, and the detail menu's
 * participant screen with its search, chat and profile taps. It builds on MoneyTest helpers such
 * as ownClan, publish, enrol and toast. Results are checked on the screens and in the server's
 * activity rows.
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

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.my.activity.ActivityManagement;
import com.example.memoryproject.home.my.activity.EnterForActivity;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.PublishActivity;
import com.example.memoryproject.home.my.activity.VariousDetailsActivity;

import org.junit.Test;

/** A clan's activities: publish, list, open, delete; the detail's sub-menu and the participants. */
public class MoneyActivityTest extends MoneyTest {

    @Test
    public void publishListOpenAndDeleteAnActivity() {
        HomeActivity home = signIn("13900000001");
        JSONObject clan = ownClan("李氏宗亲", 0);
        ActivityManagement list = activities(home);
        publish(list, "清明祭祖", "20");
        // The publish helper ends on the list, where the success toast is read.
        assertEquals("添加成功", toast());
        RecyclerView rv = list.findViewById(R.id.rv_list);
        View row = row(rv, 0);
        assertTrue(texts(list).contains("清明祭祖\n"));
        // A new activity shows no participants yet and sign-up open.
        assertTrue(texts(list).contains("已参与0人\n活动开始报名\n"));

        // Tapping the row's content area opens the activity's detail.
        click(row.findViewById(R.id.layout_content));
        VariousDetailsActivity detail = next(list, VariousDetailsActivity.class);
        waitFor(() -> texts(detail).contains("清明祭祖"));

        // The function button on the same row deletes it, which empties both the adapter data and
        // the server's activity rows for the clan.
        click(row.findViewById(R.id.tv_select_function));
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertTrue(server.where("activity", "clan_id", clan.get("id")).isEmpty());
    }

    @Test
    public void publishingIsRefusedWithoutANameOrWithTimesOutOfOrder() {
        HomeActivity home = signIn("13900000002");
        JSONObject clan = ownClan("王氏宗亲", 0);
        ActivityManagement list = activities(home);
        click(list.findViewById(R.id.tv_common_save));
        PublishActivity pub = next(list, PublishActivity.class);
        // The activity's start is picked with 1 while its end is picked with 0, so the times are
        // out of order.
        pickTime(pub, R.id.tv_begin_sign, 0);
        pickTime(pub, R.id.tv_stop_sign, 0);
        pickTime(pub, R.id.tv_begin_activity, 1);
        pickTime(pub, R.id.tv_stop_activity, 0);
        click(pub.findViewById(R.id.tv_common_save));
        // The missing name is refused first, before the times are checked.
        waitFor(() -> "请填写活动名称".equals(toast()));
        ((EditText) pub.findViewById(R.id.et_activity_name)).setText("中秋联谊");
        ((EditText) pub.findViewById(R.id.et_address_act)).setText("祠堂");
        click(pub.findViewById(R.id.tv_common_save));
        waitFor(() -> toast().startsWith("时间顺序有误"));
        // A refused save stays on the screen and writes no activity row.
        assertFalse(pub.isFinishing());
        assertTrue(server.where("activity", "clan_id", clan.get("id")).isEmpty());
    }

    @Test
    public void theDetailMenuOpensTheParticipantsWhoCanBeSearchedChattedWithAndViewed() {
        HomeActivity home = signIn("13900000003");
        JSONObject clan = ownClan("张氏宗亲", 0);
        ActivityManagement list = activities(home);
        publish(list, "重阳登高", "0");
        // The id of the activity just published, read back from the server for this clan.
        int hd = activityOf(clan);
        // Two enrolments with status 1 are expected as the participants.
        JSONObject zhang = enrol(hd, "张三", 1), li = enrol(hd, "李四", 1);
        enrol(hd, "王五", 0); // unsettled: not a participant
        VariousDetailsActivity detail = detail(list);
        // Opens the detail's menu, then the participants entry in it.
        click(detail.findViewById(R.id.tv_common_save));
        tap(detail, "参与人员");
        EnterForActivity people = next(detail, EnterForActivity.class);
        RecyclerView rv = people.findViewById(R.id.rv_sign_up);
        // Asking for row 1 scrolls the list to it, so both participants are bound before counting.
        row(rv, 1);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        // Each row shows the name and, below it, the enrolment's yp_num.
        assertTrue(texts(people).contains("李四\n" + li.getString("yp_num")));

        EditText search = people.findViewById(R.id.et_search_member);
        search.setText("张");
        // Submitting "张" narrows the list to 张三.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        View row = row(rv, 0);
        assertTrue(texts(people).contains("张三"));

        row.findViewById(R.id.tv_man_chat).performClick();
        Intent chat = shadowOf(people).getNextStartedActivity();
        assertEquals(MyChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat receives the participant's user id as the int extra "receive_id".
        assertEquals(zhang.getIntValue("id"), chat.getIntExtra("receive_id", 0));
        row.performClick();
        Intent profile = shadowOf(people).getNextStartedActivity();
        assertEquals(OthersInfoActivity.class.getName(), profile.getComponent().getClassName());
        // Tapping the row itself opens the profile with the same id as the string extra "uid".
        assertEquals(zhang.getString("id"), profile.getStringExtra("uid"));
    }
}
