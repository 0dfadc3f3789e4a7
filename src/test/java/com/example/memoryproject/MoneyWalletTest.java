/*
 * Drives the personal wallet, withdrawals to bank cards, a clan's monthly income list and the clan
 * withdrawal dialog. The helpers at the end put in wallet records, clan income rows and bank cards
 * directly, before the screens that read them are opened. After each click the test checks toasts,
 * view texts and the server rows. The last test builds three screens with Robolectric without any
 * caller or extras.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.my.activity.BankCardActivity;
import com.example.memoryproject.home.my.activity.BusinessAdministrationActivity;
import com.example.memoryproject.home.my.activity.EventsDetailActivity;
import com.example.memoryproject.home.my.activity.ExamineDetailActivity;
import com.example.memoryproject.home.my.activity.QiTaSheZhiActivity;
import com.example.memoryproject.home.my.activity.ShouRuListActivity;
import com.example.memoryproject.home.my.activity.TqTestActivity;
import com.example.memoryproject.home.my.activity.WalletActivity;
import com.example.memoryproject.home.my.activity.WithdrawActivity;

import org.junit.Test;

import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** My wallet (records, withdrawing, bank cards), a clan's income statement and its withdrawal, and the orphan pages. */
public class MoneyWalletTest extends MoneyTest {

    /**
     * Balances: 100.00 − 20.00 = 80.00 in yuan, plus 30 in pudou (money_type 2), which is shown
     * separately.
     */
    @Test
    public void theWalletShowsBalancesAndRecordsDeletesOneAndClearsThem() {
        HomeActivity home = signIn("13900000021");
        JSONObject refund = record(1, "100.00", "活动退款"), bonus = record(2, "30", "签到奖励"), album = record(1, "-20.00", "购买相册");
        WalletActivity wallet = wallet(home);
        RecyclerView rv = wallet.findViewById(R.id.rv_wallet);
        // Reaches the third row of the list before any record text is read.
        row(rv, 2);
        waitFor(() -> text(wallet, R.id.tv_storage_money).equals("￥80.00")); // the balances come in an answer of their own
        assertEquals("￥80.00", text(wallet, R.id.tv_storage_money));
        assertEquals("30", text(wallet, R.id.tv_make_money));
        // A record shows its content and its create_time cut to the minute, which is the first 16
        // characters.
        assertTrue(texts(wallet).contains("购买相册\n" + album.getString("create_time").substring(0, 16)));
        // The record put in later is listed above the earlier one.
        assertTrue(texts(wallet).indexOf("签到奖励") < texts(wallet).indexOf("活动退款"));

        // Row 0 is the last record put in, the album purchase; its function button deletes it.
        click(row(rv, 0).findViewById(R.id.tv_select_function));
        waitFor(() -> "删除成功".equals(toast()));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        // The object insert returned reflects the server row, which now reads del 1.
        assertEquals(1, album.getIntValue("del"));
        // The save button clears every record, marking each row del 1.
        click(wallet.findViewById(R.id.tv_common_save));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
        assertEquals(1, refund.getIntValue("del"));
        assertEquals(1, bonus.getIntValue("del"));
        resume(wallet);
        waitForNetwork();
        assertEquals("￥80.00", text(wallet, R.id.tv_storage_money)); // records are hidden, the money stays
    }

    /**
     * A wallet of 100.00 with no card yet: the withdrawal screen warns, a card is added through
     * the card list, and 30 is withdrawn.
     */
    @Test
    public void withdrawWalletMoneyToACardAddedOnTheWay() {
        HomeActivity home = signIn("13900000022");
        record(1, "100.00", "活动退款");
        WalletActivity wallet = wallet(home);
        click(wallet.findViewById(R.id.wallet_loose));
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        waitFor(() -> "请赶紧添加银行卡吧".equals(toast()));
        assertEquals("100.00", text(withdraw, R.id.tixian_mymoney));

        click(withdraw.findViewById(R.id.withdraw_rl1));
        BankCardActivity cards = next(withdraw, BankCardActivity.class);
        // Bank 4 is the fourth spinner entry, shown afterwards as 中国建设银行 with the number's last
        // four digits.
        addCard(cards, 4, "6217000011115566", "王小");
        waitFor(() -> "添加成功".equals(toast()));
        row(cards.findViewById(R.id.mybank_recy), 0).performClick();
        result(withdraw, cards);
        assertEquals("中国建设银行(5566)", text(withdraw, R.id.withdraw_text));

        // The withdraw-all button fills 100.0, the balance written as a plain decimal and not with
        // two decimals.
        click(withdraw.findViewById(R.id.tixian_all));
        assertEquals("100.0", text(withdraw, R.id.tixianed));
        ((EditText) withdraw.findViewById(R.id.tixianed)).setText("30");
        click(withdraw.findViewById(R.id.withdraw_tx));
        waitFor(withdraw::isFinishing);
        assertEquals("已提交，等待审核", toast());
        JSONObject w = server.where("withdraw_deposit", "yh_num", "6217000011115566").get(0);
        assertEquals("30.00", w.getString("money"));
        // Wallet withdrawals store w_type 0; the activity withdrawal in the funds tests uses 1.
        assertEquals(0, w.getIntValue("w_type"));
        resume(wallet);
        // After returning, the balance is 100 − 30 = 70.00, and a record names the card's last
        // digits.
        waitFor(() -> text(wallet, R.id.tv_storage_money).equals("￥70.00"));
        waitFor(() -> texts(wallet).contains("提现到银行卡(尾号5566)"));
    }

    /**
     * A balance of 50 and no card. Each amount gets its own toast in the order the screen checks
     * them: empty, over the balance, zero, a bare dot, and finally a valid 20 that still has no
     * card.
     */
    @Test
    public void aWithdrawalNeedsAnAmountWithinTheBalanceAndACardWithANumberAndAHolder() {
        HomeActivity home = signIn("13900000023");
        record(1, "50.00", "活动退款");
        WalletActivity wallet = wallet(home);
        click(wallet.findViewById(R.id.wallet_loose));
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        waitForNetwork();
        EditText amount = withdraw.findViewById(R.id.tixianed);
        String[][] cases = {{"", "请填写金额"}, {"60", "提现金额不能大于钱包金额"}, {"0", "请勿乱填"}, {".", "请勿乱填"}, {"20", "请先选择银行卡"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            click(withdraw.findViewById(R.id.withdraw_tx));
            assertEquals(c[1], toast());
        }
        click(withdraw.findViewById(R.id.withdraw_rl1));
        BankCardActivity cards = next(withdraw, BankCardActivity.class);
        // An eight-digit number is refused as soon as the dialog is confirmed; the empty holder
        // below is refused only after a wait.
        addCard(cards, 1, "62170000", "王小");
        assertEquals("请输入正确的银行卡号", toast());
        addCard(cards, 1, "6217000022223333", "");
        waitFor(() -> "请填写持卡人姓名".equals(toast()));
        // Neither attempt stored a card.
        assertTrue(server.where("bank_card", "user_id", myId()).isEmpty());
    }

    /**
     * Clan type 1 opens the enterprise dashboard. This month's income is 10 × 10.00 + 200.00 +
     * 50.00 = 450.00 over 12 rows; one more row is dated March 2024.
     */
    @Test
    public void theClanIncomeByMonthAndItsWithdrawalToACard() {
        HomeActivity home = signIn("13900000024");
        JSONObject clan = ownClan("刘氏宗亲", 1);
        income(clan, "100.00", "王五缴纳入群费", "2024-03-15 10:00:00");
        for (int i = 0; i < 10; i++) income(clan, "10.00", "族人" + i + "缴纳入群费", null);
        income(clan, "200.00", "张三缴纳入群费", null);
        income(clan, "50.00", "李四缴纳入群费", null);
        card("6216600000001234", 1);
        card("6222000000009876", 3);
        BusinessAdministrationActivity dash = dashboard(home, BusinessAdministrationActivity.class);
        waitForNetwork();
        click(dash.findViewById(R.id.cost));
        QiTaSheZhiActivity more = next(dash, QiTaSheZhiActivity.class);
        click(more.findViewById(R.id.qt_srzd));
        ShouRuListActivity income = next(more, ShouRuListActivity.class);
        RecyclerView rv = income.findViewById(R.id.shouru_recy);
        // The last row put in heads the list.
        assertTrue(((TextView) row(rv, 0).findViewById(R.id.shouruiem_neirong)).getText().toString().equals("李四缴纳入群费"));
        assertEquals("450.00", text(income, R.id.shouru_yumoney));
        row(rv, 11); // scrolled down, the second page of the month follows the first
        waitForNetwork();
        // Ten rows of 10.00, plus the 200.00 and 50.00 rows, make 12 rows loaded over two pages.
        assertEquals(12, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());

        // Picks year 2024 and month 3 in the month picker, after which only the March row is
        // listed.
        click(income.findViewById(R.id.shouru_time));
        List<NumberPicker> ym = pickers(income);
        ym.get(0).setValue(2024);
        ym.get(1).setValue(3);
        tap(income, "确定");
        waitFor(() -> texts(income).contains("王五缴纳入群费"));
        assertEquals("2024-03", text(income, R.id.shouru_time));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());

        click(income.findViewById(R.id.shouru_tixian));
        Dialog d = ShadowDialog.getLatestDialog();
        TextView card = d.findViewById(R.id.shourudz_yhk);
        waitFor(() -> ((TextView) d.findViewById(R.id.shourutx_kt)).getText().toString().equals("450.00元"));
        // The dialog preselects the card with yh_type 3; choosing row 0 in the card list switches
        // it to the yh_type 1 card ending 1234.
        assertEquals("中国工商银行(9876)", card.getText().toString());
        card.performClick();
        BankCardActivity cards = next(income, BankCardActivity.class);
        row(cards.findViewById(R.id.mybank_recy), 0).performClick();
        result(income, cards);
        assertEquals("中国银行(1234)", card.getText().toString());
        EditText amount = d.findViewById(R.id.shourtx_money);
        // 500 exceeds the 450.00 available and is refused; 120 is accepted and closes the dialog.
        amount.setText("500");
        d.findViewById(R.id.shourutx_tx).performClick();
        assertEquals("提现金额不能大于钱包金额", toast());
        amount.setText("120");
        d.findViewById(R.id.shourutx_tx).performClick();
        waitFor(() -> !d.isShowing());
        assertEquals("已提交您的提现申请", toast());
        assertEquals("6216600000001234", server.where("withdraw_deposit", "p_id", clan.get("id")).get(0).getString("yh_num"));
        // The withdrawal is also written to the clan's money operations as c_type 1, while income
        // rows use c_type 0.
        JSONObject out = server.where("clanmoney_caozuo", "c_type", 1).get(0);
        assertEquals("120.00", out.getString("money"));
        assertEquals(clan.get("id"), out.get("clan_id"));
    }

    /**
     * Three screens opened with no intent extras: a clan list, a detail page and a page whose back
     * button finishes it.
     */
    @Test
    public void theOrphanPagesOpenFromTheirManifestEntries() {
        signIn("13900000025");
        JSONObject clan = server.insert("clan", new JSONObject().fluentPut("clan_name", "陈氏宗亲").fluentPut("clan_type", 1)
                .fluentPut("clan_num", "100888").fluentPut("user_id", 255).fluentPut("avatar", ""));
        // One member row, so the clan card reads 1人.
        server.insert("clan_member", new JSONObject().fluentPut("clan_id", clan.get("id")).fluentPut("user_id", 255).fluentPut("status", 0));
        TqTestActivity test = Robolectric.buildActivity(TqTestActivity.class).setup().get();
        row(test.findViewById(R.id.rv_lineage), 0);
        assertTrue(texts(test).contains("陈氏宗亲\n联谊群编号：100888\n1人"));

        EventsDetailActivity events = Robolectric.buildActivity(EventsDetailActivity.class).setup().get();
        assertTrue(texts(events).contains("活动流水详情"));
        ExamineDetailActivity examine = Robolectric.buildActivity(ExamineDetailActivity.class).setup().get();
        click(examine.findViewById(R.id.ed_back));
        assertTrue(examine.isFinishing());
    }

    /** Home → tab 我的 → the menu → 钱包. */
    static WalletActivity wallet(HomeActivity home) {
        return menu(home, R.id.my_qianbao, WalletActivity.class);
    }

    /** A wallet record of mine (money_type 1 yuan, 2 pudou), as the operations that pay into the wallet leave it. */
    static JSONObject record(int type, String money, String content) {
        // del 0 is set explicitly so that each record starts visible in the wallet.
        return server.insert("wallet_caozuo", new JSONObject().fluentPut("user_id", myId()).fluentPut("money_type", type)
                .fluentPut("money", money).fluentPut("content", content).fluentPut("del", 0));
    }

    /**
     * A clan income row (c_type 0). A null time leaves create_time to the server; otherwise the
     * row is dated in the past.
     */
    static void income(JSONObject clan, String money, String content, String time) {
        JSONObject o = new JSONObject().fluentPut("clan_id", clan.get("id")).fluentPut("c_type", 0).fluentPut("money", money).fluentPut("content", content);
        server.insert("clanmoney_caozuo", time == null ? o : o.fluentPut("create_time", time));
    }

    /**
     * The type decides which bank name the screens show for the card.
     */
    static void card(String num, int type) {
        server.insert("bank_card", new JSONObject().fluentPut("user_id", myId()).fluentPut("user_name", "刘大")
                .fluentPut("yh_num", num).fluentPut("yh_type", type));
    }

    /** Fills the add-card dialog of my bank cards (bank 1 to 4) and confirms it. */
    static void addCard(BankCardActivity cards, int bank, String num, String holder) {
        // The spinner is zero-based, so banks 1 to 4 select entries 0 to 3.
        cards.findViewById(R.id.myban_add).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((Spinner) d.findViewById(R.id.xuanze_bank)).setSelection(bank - 1);
        ((EditText) d.findViewById(R.id.xuanze_kahao)).setText(num);
        ((EditText) d.findViewById(R.id.xuanze_name)).setText(holder);
        d.findViewById(R.id.xuanze_queding).performClick();
    }
}
