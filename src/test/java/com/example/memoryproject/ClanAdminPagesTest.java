/*
 * Drives the manager's edit screens, starting from a dashboard for a clan owned by the signed-in
 * user, and after each save checks the records the test server now holds for that clan. The two
 * helpers simulate input the tests cannot type. The first pushes HTML into the rich editor as if
 * the user had edited it. The second takes the manager's rights away for a single save: the clan's
 * owner field is set to 0, a save is clicked and must be refused, then the previous owner is put
 * back. Most checks wait on the latest toast, because each save returns asynchronously.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.home.my.activity.AccountModificationActivity;
import com.example.memoryproject.home.my.activity.AddGroupWayActivity;
import com.example.memoryproject.home.my.activity.AddHtmlActivity;
import com.example.memoryproject.home.my.activity.BriefEditActivity;
import com.example.memoryproject.home.my.activity.BusinessAdministrationActivity;
import com.example.memoryproject.home.my.activity.DynamicDetailActivity;
import com.example.memoryproject.home.my.activity.DynamicManagementActivity;
import com.example.memoryproject.home.my.activity.ManageWelcomeRHActivity;
import com.example.memoryproject.home.my.activity.NoticeManagentActivity;
import com.example.memoryproject.home.my.activity.QiTaSheZhiActivity;
import com.example.memoryproject.home.my.activity.ReleaseNoticeActivity;
import com.example.memoryproject.home.my.activity.VariousDetailsActivity;
import com.rex.editor.view.RichEditorNew;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** What a manager edits: account details, how people join, heritage pages, the introduction, dynamics and notices. */
public class ClanAdminPagesTest extends ClanAdminBaseTest {

    /** The rows of a list, without its load-more footer. */
    static int rows(RecyclerView list) {
        // Counts the adapter's data list rather than getItemCount(), so a footer row is not
        // counted. The cast expects every list passed here to use a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** What the user types in the rich editor: the page reports each edit to the editor. */
    static void write(Activity a, String html) {
        ((RichEditorNew) a.findViewById(R.id.richEditor)).onHtmlChanged(html);
    }

    /** The manager's rights lost meanwhile: saving is refused with the server's message and the screen stays; then given back. */
    static void refusedWithoutRights(String clanName, Activity a, int save) {
        // Map.put returns the previous value, so owner holds the real owner id to restore later.
        // Storing 0 means the signed-in manager no longer matches the clan's owner.
        Object owner = clan(clanName).put("user_id", 0);
        clickAndIdle(a, save);
        waitFor(() -> "没有管理权限".equals(toast()));
        // The screen must stay open because the calling test saves again on this same activity
        // once rights are back.
        assertFalse(a.isFinishing());
        // Without this restore, the caller's following save would be refused as well.
        clan(clanName).put("user_id", owner);
    }

    @Test
    public void accountDetailsAreEdited() throws Exception {
        // The dashboard opens for a clan the signed-in user owns; the later checks read that
        // clan's server record by its name.
        ManageWelcomeRHActivity d = dashboard(owner("13920000001", "陈", "陈氏家族", false), "陈氏家族", ManageWelcomeRHActivity.class);
        // Read before any edit, so the final check can prove that picking a new head image
        // replaced the stored avatar.
        String avatar = clan("陈氏家族").getString("avatar");
        clickAndIdle(d, R.id.rn_data);
        AccountModificationActivity a = next(d, AccountModificationActivity.class);
        // The form is filled from the server asynchronously. Waiting for the loaded phone number
        // means the stored values are in place before anything is typed over them.
        waitFor(() -> text(a, R.id.et_phone).equals("13911112222"));
        assertEquals("w@example.com", text(a, R.id.et_email));
        type(a, R.id.et_personal_name, "陈收款");
        type(a, R.id.et_bank_card, "6222020200112233");
        type(a, R.id.et_bank_addr, "工商银行南京分行");
        pick(a, R.id.user_head_icon);
        // The second pick names the view that should show the chosen card picture.
        pick(a, R.id.rl_submit_card_img, R.id.iv_show_card);
        clickAndIdle(a, R.id.tv_common_save);
        waitFor(() -> "修改成功".equals(toast()));
        JSONObject clan = clan("陈氏家族");
        assertEquals("陈收款", clan.getString("yh_payee"));
        assertEquals("6222020200112233", clan.getString("yh_num"));
        assertEquals("工商银行南京分行", clan.getString("yh_name"));
        // The card picture is uploaded on save, so the record holds a server path under uploads/
        // rather than a local file.
        assertTrue(clan.getString("yh_img").startsWith("uploads/"));
        assertNotEquals(avatar, clan.getString("avatar"));
    }

    /** 收费设置 → 更多设置 → 进群方式: paid at a price, then closed; the price must be given. */
    @Test
    public void joiningIsSetPaidOrClosed() throws Exception {
        BusinessAdministrationActivity d = dashboard(owner("13920000002", "林", "林氏宗亲会", true), "林氏宗亲会", BusinessAdministrationActivity.class);
        clickAndIdle(d, R.id.cost);
        QiTaSheZhiActivity more = next(d, QiTaSheZhiActivity.class);
        // The more-settings screen of this clan hides the upgrade entry and offers clearing
        // members.
        assertFalse(texts(more).contains("升级企业版"));
        assertTrue(texts(more).contains("清除会员"));
        clickAndIdle(more, R.id.qt_jinqunmoney);
        AddGroupWayActivity way = next(more, AddGroupWayActivity.class);
        clickAndIdle(way, R.id.fufeipop);
        clickAndIdle(way, R.id.tv_common_save);
        // The missing price is caught on the screen itself: the toast is checked at once, with no
        // wait for a server answer.
        assertEquals("请设置金额", toast());
        EditText price = way.findViewById(R.id.fufeije);
        price.setText("0"); // refused: the screen stays
        clickAndIdle(way, R.id.tv_common_save);
        // A price of 0 passes the first check but is refused with a different message, and this
        // time it arrives only after waiting.
        waitFor(() -> "请输入金额".equals(toast()));
        assertFalse(way.isFinishing());
        price.setText(""); // typed "5.0": the field keeps whole numbers, as the screen reads them
        price.requestFocus();
        // Key events pass through the field's input handling, which setText skips. Typing 5, '.',
        // 0 leaves "50", the value later stored.
        for (int key : new int[]{KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_0}) {
            price.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            price.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        clickAndIdle(way, R.id.tv_common_save);
        waitFor(way::isFinishing);
        // Read straight from the shadow's latest toast once the screen has closed, since the
        // success message is shown as it finishes.
        assertEquals("设置付费进群成功，价格为：50", ShadowToast.getTextOfLatestToast());
        // Paid joining is stored as ru_status 2 with the price as the string "50"; closed joining,
        // checked at the end, is stored as 1.
        assertEquals(2, clan("林氏宗亲会").getIntValue("ru_status"));
        assertEquals("50", clan("林氏宗亲会").getString("ru_money"));

        // The more-settings screen is still underneath, so the joining-way screen is opened again
        // from it.
        clickAndIdle(more, R.id.qt_jinqunmoney);
        AddGroupWayActivity closed = next(more, AddGroupWayActivity.class);
        clickAndIdle(closed, R.id.jjallpop);
        clickAndIdle(closed, R.id.tv_common_save);
        waitFor(closed::isFinishing);
        assertEquals(1, clan("林氏宗亲会").getIntValue("ru_status"));
    }

    /** An enterprise clan's family migration page: text and an inserted picture, saved and shown again. */
    @Test
    public void heritagePageIsWrittenInTheRichEditor() throws Exception {
        BusinessAdministrationActivity d = dashboard(owner("13920000003", "黄", "黄氏宗亲会", true), "黄氏宗亲会", BusinessAdministrationActivity.class);
        clickAndIdle(d, R.id.bus_migrate);
        AddHtmlActivity page = next(d, AddHtmlActivity.class);
        assertEquals("编辑家族迁徙", text(page, R.id.tv_common_title));
        RichEditorNew editor = page.findViewById(R.id.richEditor);
        // Lets the page's own first request answer before the edit is written, so the test text is
        // not mixed with a late load.
        waitForNetwork();
        write(page, "<p>始迁祖自江西迁来</p>");
        Thread.sleep(810); // the picker refuses taps 0.8 s apart
        // The picture is inserted from the editor's toolbar label; picked supplies the chosen
        // image to the page.
        tap(page, "图片");
        picked(page);
        // The image tag appears only after the picture has been handled, so saving waits for it.
        waitFor(() -> editor.getHtml().contains("<img"));
        clickAndIdle(page, R.id.tv_common_save);
        waitFor(() -> "添加成功".equals(toast()));
        String saved = null;
        // Scans the clan's page rows for the one with dbname jia_migrate. If there is none, saved
        // stays null and the assertion below fails.
        for (JSONObject p : server.where("clan_page", "clan_id", clan("黄氏宗亲会").get("id"))) {
            if (p.getString("dbname").equals("jia_migrate")) saved = p.getString("content");
        }
        assertEquals(editor.getHtml(), saved);
        // The stored HTML keeps the typed paragraph first, followed by the image with an absolute
        // URL under the server's uploads path.
        assertTrue(saved.startsWith("<p>始迁祖自江西迁来</p><img src=\"https://test.clanapp.example/uploads/"));

        clickAndIdle(d, R.id.bus_migrate);
        AddHtmlActivity again = next(d, AddHtmlActivity.class);
        // Copied into a variable that is never reassigned, because the lambda cannot capture
        // saved, which the loop reassigns.
        String shown = saved;
        waitFor(() -> shown.equals(((RichEditorNew) again.findViewById(R.id.richEditor)).getHtml()));
    }

    @Test
    public void introductionIsEdited() throws Exception {
        ManageWelcomeRHActivity d = dashboard(owner("13920000004", "何", "何氏家族", false), "何氏家族", ManageWelcomeRHActivity.class);
        clickAndIdle(d, R.id.rh_text4);
        BriefEditActivity brief = next(d, BriefEditActivity.class);
        waitForNetwork();
        type(brief, R.id.edit_content, "何氏家族源于庐江。");
        // Checks the refusal first; the save just after it, on the same screen, must then succeed.
        refusedWithoutRights("何氏家族", brief, R.id.edit_wc);
        clickAndIdle(brief, R.id.edit_wc);
        waitFor(brief::isFinishing);
        assertEquals("何氏家族源于庐江。", clan("何氏家族").getString("clan_intro"));
        clickAndIdle(d, R.id.rh_text4);
        BriefEditActivity again = next(d, BriefEditActivity.class);
        // A newly opened editor shows the introduction loaded back from the server, not text left
        // over from the first screen.
        waitFor(() -> text(again, R.id.edit_content).equals("何氏家族源于庐江。"));
    }

    /** Dynamics members posted wait for review: one is opened and approved, the other rejected. */
    @Test
    public void dynamicsAreReviewed() throws Exception {
        ManageWelcomeRHActivity d = dashboard(owner("13920000005", "罗", "罗氏家族", false), "罗氏家族", ManageWelcomeRHActivity.class);
        // Both dynamics start at status 0, pending review, so both appear on the review list. The
        // status checks later read these same objects.
        JSONObject first = new JSONObject(), second = new JSONObject();
        for (JSONObject x : new JSONObject[]{first, second}) {
            x.put("clan_id", clan("罗氏家族").get("id"));
            x.put("user_id", user("13920000005").get("id"));
            x.put("img", "[]");
            x.put("status", 0);
        }
        server.insert("clan_dynamic", first.fluentPut("content", "修缮祠堂"));
        server.insert("clan_dynamic", second.fluentPut("content", "清明祭祖"));
        clickAndIdle(d, R.id.rh_text6);
        DynamicManagementActivity review = next(d, DynamicManagementActivity.class);
        RecyclerView list = review.findViewById(R.id.rv_list);
        // Row 0 holds the later insertion, 清明祭祖, as the detail check below shows. The view holder
        // must exist before its buttons can be clicked.
        waitFor(() -> rows(list) == 2 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_wrap_tainqi).performClick();
        DynamicDetailActivity detail = next(review, DynamicDetailActivity.class);
        assertTrue(texts(detail).contains("清明祭祖"));
        // Approval is clicked on the list row itself, which is still reachable while the detail
        // screen was opened.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_select_agree).performClick();
        waitFor(() -> "审核通过".equals(toast()));
        // Approval sets the second dynamic to status 2.
        assertEquals(2, second.getIntValue("status"));
        // The approved dynamic leaves the list, so the remaining one, 修缮祠堂, moves to position 0.
        waitFor(() -> rows(list) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_select_delete).performClick();
        waitFor(() -> "成功拒绝".equals(toast()));
        // Rejection sets the first dynamic to status 1.
        assertEquals(1, first.getIntValue("status"));
    }

    /** 公告管理: a notice published, then listed, opened and deleted. */
    @Test
    public void noticesArePublishedOpenedAndDeleted() throws Exception {
        ManageWelcomeRHActivity d = dashboard(owner("13920000006", "高", "高氏家族", false), "高氏家族", ManageWelcomeRHActivity.class);
        clickAndIdle(d, R.id.rl_gonggao_mg);
        // Kept as a controller rather than a plain activity so that the list screen can be taken
        // back through its lifecycle later.
        ActivityController<NoticeManagentActivity> c = open(d, NoticeManagentActivity.class);
        NoticeManagentActivity notices = c.get();
        clickAndIdle(notices, R.id.tv_common_save);
        ReleaseNoticeActivity publish = next(notices, ReleaseNoticeActivity.class);
        write(publish, "<p>本周日祠堂议事</p>");
        refusedWithoutRights("高氏家族", publish, R.id.tv_common_save);
        clickAndIdle(publish, R.id.tv_common_save);
        waitFor(() -> "添加成功".equals(toast()));
        // The published notice is stored as the exact HTML the editor reported.
        assertEquals("<p>本周日祠堂议事</p>", server.find("clan_notice", "clan_id", clan("高氏家族").get("id")).getString("content"));

        // Returning to the list screen is what makes it show the new notice, which the wait below
        // depends on.
        back(c);
        // The list shows the notice content as its raw HTML string.
        waitFor(() -> texts(notices).contains("<p>本周日祠堂议事</p>"));
        RecyclerView list = notices.findViewById(R.id.rv_notice);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.announcement_text2).performClick();
        VariousDetailsActivity detail = next(notices, VariousDetailsActivity.class);
        waitFor(() -> "<p>本周日祠堂议事</p>".equals(((RichEditorNew) detail.findViewById(R.id.tv_content_various)).getHtml()));
        // On the notice detail, the common save button deletes the notice; afterwards the clan has
        // no notice rows left.
        clickAndIdle(detail, R.id.tv_common_save);
        waitFor(() -> "删除成功".equals(toast()));
        assertTrue(server.where("clan_notice", "clan_id", clan("高氏家族").get("id")).isEmpty());
    }
}
