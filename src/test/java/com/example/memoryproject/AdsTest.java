/*
 * Robolectric tests for the clan ad screens: leaving a clan group from its "more" menu, the
 * published and unpublished ad lists with preview and edit, publishing an ad whose payment is
 * cancelled, attaching an invoice, paying part of the price with pudou, and the promotion choices.
 * Each test seeds rows into `server`, drives real activities by clicking views, waits for a toast
 * or a text, then checks the rows the screens wrote. The static helpers chain together: `member`
 * signs in and stores clan 1, `adList` opens the list through `more(1)`, `publish` seeds prices
 * and opens the publish screen from that list, and `image` and `pick` answer the gallery that the
 * screens start for a result.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.AdvertisingListActivity;
import com.example.memoryproject.home.my.activity.GeneralizActivity;
import com.example.memoryproject.home.my.activity.GeneralizeActivity;
import com.example.memoryproject.home.my.activity.GengDuozqActivity;
import com.example.memoryproject.home.my.activity.InvoiceApplicationActivity;
import com.example.memoryproject.home.my.activity.PublicAdvertisingActivity;
import com.example.memoryproject.home.my.activity.UpdateAdActivity;
import com.example.memoryproject.utils.DataHelper;
import com.example.standin.StandInServer;
import com.luck.picture.lib.PictureSelector;
import com.lxj.xpopup.core.ImageViewerPopupView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Several static helpers here take no test state and are reused by other test classes; `publish`
 * seeds the price table only when it is empty, so calling it twice in one run adds no second price
 * rows.
 */
public class AdsTest extends AppTestCase {

    @Test
    public void moreMenuLeavesTheGroupAndOpensTheAds() {
        int me = member("13800000001");
        JSONObject clan = server.insert("clan", new JSONObject().fluentPut("clan_name", "李氏宗亲").fluentPut("user_id", 99));
        server.insert("clan_member", new JSONObject().fluentPut("clan_id", clan.get("id")).fluentPut("user_id", me).fluentPut("status", 0));
        GengDuozqActivity more = more(clan.getIntValue("id"));
        // gd_tc asks for confirmation first, so nothing leaves the group until "确定" is tapped in
        // the dialog.
        more.findViewById(R.id.gd_tc).performClick();
        tap(more, "确定");
        waitToast("退出成功");
        // The check runs against the server table, not the screen, so it proves the membership row
        // was deleted.
        assertTrue(server.where("clan_member", "clan_id", clan.get("id")).isEmpty());
        more.findViewById(R.id.fabuguanggao).performClick();
        // Both tab titles of the list screen appear in its visible text, one after the other.
        assertTrue(texts(next(more, AdvertisingListActivity.class)).contains("已发布的广告\n未发布的广告"));
    }

    @Test
    public void adListsShowPublishedAndMyUnpublishedAdsWhichPreviewAndEdit() throws Exception {
        int me = member("13800000002");
        String img = png("ad.png", 0xFF3366CC);
        // One published ad of type 1 (status 1 with a pay time) and one unpublished ad of type 2
        // that carries a link, both owned by me.
        server.insert("advertisement", ad(me, 1, img).fluentPut("status", 1).fluentPut("pay_time", StandInServer.now()));
        JSONObject mine = server.insert("advertisement", ad(me, 2, img).fluentPut("dj_url", "https://a.example/1"));
        AdvertisingListActivity list = adList();
        // Both fragments load over the network, so the test waits until each has drawn a row
        // before it asserts.
        waitFor(() -> texts(list).contains("有效期至") && texts(list).contains("展示周期"));
        assertTrue(texts(list).contains("图片展示\n有效期至    "));
        // The period comes from `stop_time` 7 set by `ad()`, shown as "7天"; type 2 shows as a link
        // ad and type 1 as an image ad with an expiry date.
        assertTrue(texts(list).contains("链接展示\n展示周期：  7天"));
        // Fragment index 1 is the unpublished list; its RecyclerView shares the id used by the
        // published list, so the lookup has to go through that fragment's own view.
        RecyclerView unpublished = list.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.common_recycler_view);
        unpublished.getChildAt(0).findViewById(R.id.check).performClick();
        // The preview is a popup added on top of the window, so `last` searches the whole decor
        // view for the image viewer.
        assertTrue(last(list.getWindow().getDecorView(), ImageViewerPopupView.class) != null);
        unpublished.getChildAt(0).performClick();
        UpdateAdActivity edit = next(list, UpdateAdActivity.class);
        waitFor(() -> texts(edit).contains("https://a.example/1"));
        assertTrue(texts(edit).contains("链接展示") && texts(edit).contains("7天"));
        edit.findViewById(R.id.update1).performClick();
        // The link is typed into the dialog's EditText, which is the last visible EditText in the
        // window because the dialog sits above the form.
        last(edit.getWindow().getDecorView(), EditText.class).setText("https://a.example/2");
        tap(edit, "确定");
        waitToast("修改成功");
        assertEquals("https://a.example/2", mine.getString("dj_url"));
        unpublished.getChildAt(0).performClick();
        UpdateAdActivity again = next(list, UpdateAdActivity.class);
        again.findViewById(R.id.update2).performClick();
        // update2 starts the gallery for a result, and `pick` answers it with one new PNG that the
        // screen then uploads.
        pick(again);
        waitFor(again::isFinishing);
        // The stored image must now be an uploaded path and differ from the one the ad started
        // with.
        assertTrue(mine.getString("img").startsWith("uploads/") && !img.equals(mine.getString("img")));
    }

    @Test
    public void publishALinkAdWhosePaymentEndsUnpaid() throws Exception {
        int me = member("13800000003");
        PublicAdvertisingActivity pub = publish();
        TextView price = pub.findViewById(R.id.tv_price);
        // The base price 10.0 is the type 1 row that `publish()` seeds with money "10".
        waitFor(() -> "10.0".contentEquals(price.getText()));
        pub.findViewById(R.id.radioGroupButton3).performClick();
        pub.findViewById(R.id.tv_show_days).performClick();
        tap(pub, "7天");
        // Worked price: the link type costs 20 per day in `publish()`, so 7 days × 20 = 140.0.
        waitFor(() -> "140.0".contentEquals(price.getText()));
        ((EditText) pub.findViewById(R.id.et_web_url)).setText("https://shop.example/sale");
        image(pub);
        pub.findViewById(R.id.tv_btn_sub).performClick();
        tap(pub, "支付宝支付");
        // Paying by Alipay ends with the cancel toast here, so the ad and its order must stay
        // unpaid.
        waitToast("支付取消");
        JSONObject ad = server.find("advertisement", "user_id", me);
        // The row keeps the link, the 7-day period, the money with two decimals ("140.00") and
        // status 0.
        assertEquals("https://shop.example/sale|7|140.00|0", ad.get("dj_url") + "|" + ad.get("stop_time") + "|" + ad.get("money") + "|" + ad.get("status"));
        assertEquals(0, server.find("order", "order_sn", ad.getString("order_sn")).getIntValue("status"));
        // The publish screen stays open after the cancel, so the user can still pay.
        assertFalse(pub.isFinishing());
    }

    @Test
    public void invoiceAppliedForGoesWithTheAdBought() throws Exception {
        int me = member("13800000004");
        PublicAdvertisingActivity pub = publish();
        pub.findViewById(R.id.rl_click_two).performClick();
        tap(pub, "本次开具发票");
        // Choosing to invoice this purchase starts the invoice screen for a result; the test takes
        // that intent and builds the screen from it.
        ShadowActivity.IntentForResult asked = shadowOf(pub).getNextStartedActivityForResult();
        InvoiceApplicationActivity inv = Robolectric.buildActivity(InvoiceApplicationActivity.class, asked.intent).setup().get();
        inv.findViewById(R.id.radioGroupButton0).performClick();
        // The first title option hides the tax number field, and the saved invoice gets rise_type
        // 0.
        assertEquals(View.GONE, inv.findViewById(R.id.ll_tax_num).getVisibility());
        ((EditText) inv.findViewById(R.id.et_bill_haed)).setText("张三");
        ((EditText) inv.findViewById(R.id.et_bill_desc)).setText("广告费");
        inv.findViewById(R.id.btn_submit).performClick();
        waitToast("发票申请成功");
        assertTrue(inv.isFinishing());
        JSONObject invoice = server.find("invoice", "user_id", me);
        assertEquals("张三|0|广告费", invoice.get("invoice_rise") + "|" + invoice.get("rise_type") + "|" + invoice.get("content"));
        // The invoice screen was built by hand, so its result is delivered to the publish screen
        // by hand as well.
        shadowOf(pub).receiveResult(asked.intent, shadowOf(inv).getResultCode(), shadowOf(inv).getResultIntent());
        assertEquals("本次开具发票", ((TextView) pub.findViewById(R.id.tv_is_invoice)).getText().toString());
        image(pub);
        pub.findViewById(R.id.tv_btn_sub).performClick();
        waitFor(() -> texts(pub).contains("支付宝支付")); // the answer: the order is made
        // The ad points at the invoice through `piao_ju`, and the next line checks that the
        // invoice points back through `ad_id`.
        assertEquals(invoice.get("id"), server.find("advertisement", "user_id", me).get("piao_ju"));
        assertEquals(server.find("advertisement", "user_id", me).get("id"), invoice.get("ad_id"));
    }

    /** Pudou pay part of the price only when I have them; an ad needs its image; a company invoice needs its tax number. */
    @Test
    public void pudouImageAndTaxNumberRules() throws Exception {
        int me = member("13800000005");
        PublicAdvertisingActivity pub = publish();
        TextView price = pub.findViewById(R.id.tv_price);
        waitFor(() -> "10.0".contentEquals(price.getText()));
        pub.findViewById(R.id.rl_click_one).performClick();
        tap(pub, "20谱豆");
        // With no pudou in the wallet, choosing 20 is refused with a toast and the price stays at
        // 10.0.
        waitToast("谱豆不足");
        assertEquals("10.0", price.getText().toString());
        // A wallet entry of 100 for me gives enough pudou for the second attempt.
        server.insert("wallet_caozuo", new JSONObject().fluentPut("user_id", me).fluentPut("money_type", 2).fluentPut("money", "100"));
        pub.findViewById(R.id.rl_click_one).performClick();
        tap(pub, "20谱豆");
        // Worked price: 20 pudou take 0.20 off, so 10.0 − 0.20 shows as "9.80".
        waitFor(() -> "9.80".contentEquals(price.getText()));
        pub.findViewById(R.id.tv_btn_sub).performClick();
        // Submitting without an image is refused before any order is made.
        waitToast("请上传广告图片");
        image(pub);
        pub.findViewById(R.id.tv_btn_sub).performClick();
        waitFor(() -> texts(pub).contains("支付宝支付")); // the answer: the order is made
        assertEquals(20, server.find("advertisement", "user_id", me).getIntValue("pudou"));

        // Built without an intent, so this invoice is not tied to an ad; a company title without a
        // tax number is submitted first.
        InvoiceApplicationActivity inv = Robolectric.buildActivity(InvoiceApplicationActivity.class).setup().get();
        ((EditText) inv.findViewById(R.id.et_bill_haed)).setText("某某公司");
        inv.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> true);
        ((EditText) inv.findViewById(R.id.et_fee_num)).setText("91330100MA2B3C4D5E");
        inv.findViewById(R.id.btn_submit).performClick();
        waitToast("发票申请成功");
        // Exactly one invoice row means the first submission, which had no tax number, saved
        // nothing.
        assertEquals(1, server.where("invoice", "user_id", me).size());
        assertEquals("91330100MA2B3C4D5E", server.find("invoice", "user_id", me).get("tax_num"));
    }

    @Test
    public void promotionOptionsTakeOnePerGroupAndTheThirdShowsItsNote() {
        GeneralizActivity g = Robolectric.buildActivity(GeneralizActivity.class).setup().get();
        // Trace of the clicks: radio1 gives 100000, radio2 clears it (010000), radio4 adds 010100,
        // and radio6 clears radio4, leaving 010001; so 1 and 2 share a group, and so do 4 and 6.
        for (int id : new int[]{R.id.radio1, R.id.radio2, R.id.radio4, R.id.radio6}) {
            g.findViewById(id).performClick();
            waitFor(() -> true);
        }
        StringBuilder checked = new StringBuilder();
        for (int id : new int[]{R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5, R.id.radio6}) {
            checked.append(((CheckBox) g.findViewById(id)).isChecked() ? 1 : 0);
        }
        assertEquals("010001", checked.toString());
        // After the clicks a dialog is left open on the screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(Robolectric.buildActivity(GeneralizeActivity.class).setup().get()).contains("推广"));
    }

    // ---- helpers

    /** Signs in and browses clan 1 (as the clan lists do, which keep it as "clan_id"); answers my user id. */
    static int member(String phone) {
        signIn(phone);
        DataHelper.setIntergerSF(MyApp.getInstance(), "clan_id", 1);
        return myId();
    }

    /**
     * Row template for an unpublished ad in clan 1 lasting 7 days; callers override fields such as
     * status, pay_time or dj_url with further `fluentPut` calls.
     */
    static JSONObject ad(int uid, int type, String img) {
        return new JSONObject().fluentPut("clan_id", 1).fluentPut("user_id", uid).fluentPut("type", type).fluentPut("stop_time", 7)
                .fluentPut("img", img).fluentPut("dj_url", "").fluentPut("money", "70.00").fluentPut("status", 0);
    }

    /** The clan chat group's "more" menu, as its chat would open it for the clan. */
    static GengDuozqActivity more(int clanId) {
        // The clan id travels in the "zqid" extra, which is where the menu screen reads it from.
        return Robolectric.buildActivity(GengDuozqActivity.class,
                new Intent(MyApp.getInstance(), GengDuozqActivity.class).putExtra("zqid", clanId)).setup().get();
    }

    static PublicAdvertisingActivity publish() {
        // Price rows: type 1 at "10" and type 2 at "20"; these produce the 10.0, 140.0 and 9.80
        // seen in the tests.
        if (server.table("ad_price").isEmpty()) {
            server.insert("ad_price", new JSONObject().fluentPut("type", 1).fluentPut("money", "10"));
            server.insert("ad_price", new JSONObject().fluentPut("type", 2).fluentPut("money", "20"));
        }
        AdvertisingListActivity list = adList();
        // tv_common_save on the list screen is the button that opens the publish form.
        list.findViewById(R.id.tv_common_save).performClick();
        return next(list, PublicAdvertisingActivity.class);
    }

    /** Picks the ad's image, which the screen uploads. */
    static void image(PublicAdvertisingActivity pub) throws Exception {
        pub.findViewById(R.id.tv_img_url).performClick();
        pick(pub);
        // The field shows the upload's "uploads/" path once the image is on the server, so the
        // wait ends only after the upload.
        waitFor(() -> ((TextView) pub.findViewById(R.id.tv_img_url)).getText().toString().startsWith("uploads/"));
    }

    static AdvertisingListActivity adList() {
        // Always opens clan 1, the same clan that `member` stores.
        GengDuozqActivity more = more(1);
        more.findViewById(R.id.fabuguanggao).performClick();
        return next(more, AdvertisingListActivity.class);
    }

    /** Answers the gallery that PictureSelector opened with one picked (and cropped) PNG. */
    static void pick(Activity a) throws Exception {
        // If nothing was started for a result, `started` is null and the next line fails.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(pickedPng(0xFFCC6633)))));
    }

    /** The last visible view of a type (what a popup, added on top, shows). */
    static <T extends View> T last(View v, Class<T> type) {
        // Hidden subtrees are skipped entirely, even when they contain a view of the type.
        if (v.getVisibility() != View.VISIBLE) return null;
        T found = type.isInstance(v) ? type.cast(v) : null;
        // Walks depth-first in child order and keeps overwriting `found`, so the match drawn last
        // wins; for example, an EditText in a dialog added after the form beats the form's own
        // EditTexts.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T f = last(((ViewGroup) v).getChildAt(i), type);
            if (f != null) found = f;
        }
        return found;
    }

    /** Waits for utilcode's ToastUtils (posted to the main thread) to show this text. */
    static void waitToast(String text) {
        try {
            waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            // The rethrown error names the toast actually showing and the number shown so far,
            // instead of a bare timeout.
            throw new AssertionError("toast " + toast() + " " + ShadowToast.shownToastCount() + ", not " + text);
        }
    }
}
