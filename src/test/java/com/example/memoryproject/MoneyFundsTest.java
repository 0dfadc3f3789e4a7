/*
 * Drives the funds, fee-summary and bill screens of a clan activity by clicking through them, then
 * checks both the views and the rows the server stored. Each test signs in with its own phone
 * number, puts in a clan the user owns, and publishes an activity through the publish screen using
 * the helpers it inherits. It then enrols other users directly as rows. The order matters:
 * activityOf reads the clan's first activity row, so it only works after publish, and enrol copies
 * that activity's fee into each enrolment.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.my.activity.ActivityManagement;
import com.example.memoryproject.home.my.activity.ApplyFundsActivity;
import com.example.memoryproject.home.my.activity.ApplyFundsSecondActivity;
import com.example.memoryproject.home.my.activity.BillNoteActivity;
import com.example.memoryproject.home.my.activity.HistoryActivity;
import com.example.memoryproject.home.my.activity.PublishBillActivity;
import com.example.memoryproject.home.my.activity.SumUpActivity;
import com.example.memoryproject.home.my.activity.TqBankCardActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** An activity's funds (applying in two steps, the history), its fee summary and its bills. */
public class MoneyFundsTest extends MoneyTest {

    /**
     * Fee 30 with two paid enrolments, so the application screen should offer 2 × 30 = 60.00.
     */
    @Test
    public void applyForFundsInTwoStepsAddingACard() {
        HomeActivity home = signIn("13900000011");
        JSONObject clan = ownClan("赵氏宗亲", 0);
        ActivityManagement list = activities(home);
        publish(list, "冬至祭祖", "30");
        int hd = activityOf(clan);
        enrol(hd, "赵一", 1);
        enrol(hd, "赵二", 1);
        ApplyFundsActivity apply = menu(detail(list), "申请经费", ApplyFundsActivity.class);
        // The total arrives in a network answer, so the test polls for it rather than reading it
        // at once.
        waitFor(() -> text(apply, R.id.tv_total_money).equals("60.00"));
        ((EditText) apply.findViewById(R.id.et_desc)).setText("购买祭品");
        click(apply.findViewById(R.id.tv_common_save));
        ApplyFundsSecondActivity second = next(apply, ApplyFundsSecondActivity.class);
        // Lets the second screen's loading requests finish before its views are used.
        waitForNetwork();

        click(second.findViewById(R.id.ll_click));
        TqBankCardActivity cards = next(second, TqBankCardActivity.class);
        click(cards.findViewById(R.id.myban_add));
        ((EditText) cards.findViewById(R.id.popup_bank_user)).setText("赵大");
        ((EditText) cards.findViewById(R.id.popup_bank_num)).setText("6222020200112233");
        // The bank is chosen by its visible label in the add-card popup.
        find(cards.getWindow().getDecorView(), "中国工商银行").performClick();
        cards.findViewById(R.id.popup_bank_confirm).performClick();
        // The card just added is the only row; selecting it finishes the picker with a result.
        row(cards.findViewById(R.id.rv_card_list), 0).performClick();
        // Delivers the picker's result to the second screen, which then shows the chosen card.
        result(second, cards);
        assertEquals("中国工商银行", text(second, R.id.tv_bank_name));
        // Only the last four digits of 6222020200112233 are shown.
        assertEquals("尾号2233", text(second, R.id.tv_card_num));

        // Fills the amount field with the full available total.
        click(second.findViewById(R.id.tv_total));
        assertEquals("60.00", text(second, R.id.et_price));
        ((EditText) second.findViewById(R.id.et_price)).setText("45.5");
        click(second.findViewById(R.id.btn_sure));
        waitFor(second::isFinishing);
        assertEquals("提交成功，等待审核", toast());
        // The application is found by the activity's id in p_id.
        JSONObject w = server.where("withdraw_deposit", "p_id", hd).get(0);
        assertEquals("45.50", w.getString("money"));
        assertEquals("购买祭品", w.getString("content"));
        assertEquals("6222020200112233", w.getString("yh_num"));
    }

    /**
     * Fee 30 with one paid enrolment caps an application at 30.00; the card row put in beforehand
     * (yh_type 2) is preselected.
     */
    @Test
    public void moreThanIsLeftIsRefusedAndTheHistoryDeletesAnApplication() {
        HomeActivity home = signIn("13900000012");
        JSONObject clan = ownClan("钱氏宗亲", 0);
        server.insert("bank_card", new JSONObject().fluentPut("user_id", myId()).fluentPut("user_name", "钱大")
                .fluentPut("yh_num", "6228480011223344").fluentPut("yh_type", 2));
        ActivityManagement list = activities(home);
        publish(list, "端午龙舟", "30");
        enrol(activityOf(clan), "钱一", 1);
        ApplyFundsActivity apply = menu(detail(list), "申请经费", ApplyFundsActivity.class);
        click(apply.findViewById(R.id.tv_common_save));
        ApplyFundsSecondActivity second = next(apply, ApplyFundsSecondActivity.class);
        waitFor(() -> text(second, R.id.tv_need_get_money).equals("本次最高可申请30.00元"));
        assertEquals("中国农业银行", text(second, R.id.tv_bank_name));
        ((EditText) second.findViewById(R.id.et_price)).setText("40");
        click(second.findViewById(R.id.btn_sure));
        waitFor(() -> "可提现金额不足".equals(toast()));
        ((EditText) second.findViewById(R.id.et_price)).setText("12");
        click(second.findViewById(R.id.btn_sure));
        waitFor(second::isFinishing);

        // Opens the application screen again to reach its history.
        ApplyFundsActivity again = menu(detail(list), "申请经费", ApplyFundsActivity.class);
        click(again.findViewById(R.id.tv_history));
        HistoryActivity history = next(again, HistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.rv_history);
        // A long press asks for confirmation, and that prompt names the amount.
        row(rv, 0).performLongClick();
        assertTrue(texts(history).contains("12.00元"));
        tap(history, "确定");
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        // Deleting only marks the server row with del 1; the row itself remains.
        assertEquals(1, server.where("withdraw_deposit", "p_id", activityOf(clan)).get(0).getIntValue("del"));
    }

    /**
     * Fee 25: three enrolments have status 1 and one has status 0, so 3 people and 3 × 25 = 75.00.
     * The 15.00 already withdrawn leaves 75 − 15 = 60.00.
     */
    @Test
    public void theFeeSummaryShowsWhatParticipantsPaidAndWhatIsLeft() {
        HomeActivity home = signIn("13900000013");
        JSONObject clan = ownClan("孙氏宗亲", 0);
        ActivityManagement list = activities(home);
        publish(list, "元宵灯会", "25");
        int hd = activityOf(clan);
        enrol(hd, "孙一", 1);
        enrol(hd, "孙二", 1);
        enrol(hd, "孙三", 1);
        enrol(hd, "孙四", 0);
        server.insert("withdraw_deposit", new JSONObject().fluentPut("w_type", 1).fluentPut("p_id", hd).fluentPut("money", "15.00"));
        SumUpActivity sum = menu(detail(list), "群费汇总", SumUpActivity.class);
        waitFor(() -> text(sum, R.id.hf_rs).equals("3人"));
        assertEquals("25.00元", text(sum, R.id.hf_money));
        assertEquals("75.00元", text(sum, R.id.hf_allmoney));
        assertEquals("0.00元", text(sum, R.id.hf_ptmoney));
        assertEquals("60.00元", text(sum, R.id.hf_zkxmoney));
    }

    /**
     * A bill is refused until a receipt image is attached; once two images are picked, a priced
     * bill is stored and listed.
     */
    @Test
    public void uploadABillWithReceiptImagesAndSeeItListed() throws Exception {
        HomeActivity home = signIn("13900000014");
        JSONObject clan = ownClan("周氏宗亲", 0);
        ActivityManagement list = activities(home);
        publish(list, "修缮祠堂", "0");
        // The menu entry is matched by its exact label, including the spaces.
        BillNoteActivity bills = menu(detail(list), "票     据", BillNoteActivity.class);
        assertEquals("上传新票据", text(bills, R.id.tv_common_save));
        click(bills.findViewById(R.id.tv_common_save));
        PublishBillActivity pub = next(bills, PublishBillActivity.class);
        click(pub.findViewById(R.id.tv_common_save));
        waitForNetwork(); // no receipt yet: the server refuses and the screen stays
        assertFalse(pub.isFinishing());

        // The first cell of the image grid opens the picture selector.
        row(pub.findViewById(R.id.recycler), 0).findViewById(R.id.fiv).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(pub).getNextStartedActivity().getComponent().getClassName());
        // Calling the static result listener directly delivers two images without running the
        // selector screen.
        PictureSelectionConfig.listener.onResult(picked(2)); // what the gallery hands back
        // Waits for any network work the picked images set off before the bill is saved.
        waitForNetwork();
        ((EditText) pub.findViewById(R.id.et_price_act)).setText("88.5");
        click(pub.findViewById(R.id.tv_common_save));
        waitFor(pub::isFinishing);
        assertEquals("添加成功", toast());

        // Returning to the bill list makes it load again, so the new bill appears.
        resume(bills);
        View row = row(bills.findViewById(R.id.common_recycler_view), 0);
        JSONObject bill = server.where("piao_ju", "hd_id", activityOf(clan)).get(0);
        assertEquals("88.50", bill.getString("money"));
        assertEquals(2, JSONArray.parseArray(bill.getString("imgs")).size());
        // The row's time is the server's create_time, shown unchanged.
        assertEquals(bill.getString("create_time"), ((TextView) row.findViewById(R.id.tv_time_show)).getText().toString());
        // The row's nested list holds one cell for each of the two images.
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rv_bill_show)).getAdapter().getItemCount());
    }

    /** Compressed images as PictureSelector hands them to its callback. */
    static List<LocalMedia> picked(int n) throws Exception {
        // Adds i to the colour value so that each of the n images differs.
        List<LocalMedia> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(pickedPng(0xFF00AA00 + i));
        return out;
    }
}
