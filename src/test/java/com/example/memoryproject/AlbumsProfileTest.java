/*
 * Robolectric tests for the genealogy profile form on the 我的 tab: filling and saving it together
 * with the privacy choice, reloading it, and the paid surname change that ends unpaid. `profile`
 * signs in with a surname, waits until the server has it, and opens the form from the tab. The
 * privacy screen's result is delivered back to the form by hand before the form is saved, and the
 * saved values are then checked on the user row and in a freshly built form.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.fragment.MyNewFragment;
import com.example.memoryproject.home.my.activity.EditDataActivity;
import com.example.memoryproject.home.my.activity.PrivacyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My genealogy profile on the 我的 tab: editing it with its privacy choice, and the paid surname change. */
public class AlbumsProfileTest extends AppTestCase {

    /** Signs in and gives the surname the home screen asks for on first use; answers the profile form opened from the 我的 tab. */
    static EditDataActivity profile(String phone, String xing) {
        HomeActivity home = signInAs(phone, xing);
        // The surname is saved over the network, so the wait ends only once the server row has it.
        waitFor(() -> xing.equals(user(phone).getString("xing")));
        tab(home, 3, MyNewFragment.class);
        home.findViewById(R.id.ll_editinfo).performClick();
        EditDataActivity edit = next(home, EditDataActivity.class);
        // The form loads its values after it opens; waiting for the surname makes sure the later
        // edits are not overwritten by that load.
        waitFor(() -> text(edit, R.id.et_first_name).equals(xing));
        return edit;
    }

    @Test
    public void editMyProfileWithPrivacyChoice() {
        EditDataActivity edit = profile("13900000008", "王");
        // The surname field cannot be typed in; it changes only through the paid change below.
        assertFalse(edit.findViewById(R.id.et_first_name).isEnabled());
        ((EditText) edit.findViewById(R.id.et_second_name)).setText("小明");
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("明明");
        ((EditText) edit.findViewById(R.id.et_zibei)).setText("德");
        ((EditText) edit.findViewById(R.id.et_jiguan)).setText("山东曲阜");
        ((EditText) edit.findViewById(R.id.et_address)).setText("北京");
        ((EditText) edit.findViewById(R.id.info_description)).setText("爱好书法");
        click(edit.findViewById(R.id.iv_add_order)); // none set yet: 1, then 2
        click(edit.findViewById(R.id.iv_add_order));
        click(edit.findViewById(R.id.tv_sex));
        tap(edit, "女");
        click(edit.findViewById(R.id.tv_hunyin));
        tap(edit, "未婚");
        click(edit.findViewById(R.id.date));
        // The date dialog has three wheels: year, month and day, in that order.
        List<NumberPicker> wheels = pickers(edit);
        wheels.get(0).setValue(1990);
        wheels.get(1).setValue(5);
        wheels.get(2).setValue(20);
        tap(edit, "确定");
        // Month 5 is shown zero-padded as "05".
        assertEquals("1990-05-20", text(edit, R.id.date1));

        click(edit.findViewById(R.id.tv_privacy)); // only those who pay 5 may see my family-tree details
        PrivacyActivity privacy = next(edit, PrivacyActivity.class);
        ((EditText) privacy.findViewById(R.id.et_money)).setText("5");
        privacy.findViewById(R.id.rl_first_wrap).performClick();
        click(privacy.findViewById(R.id.tv_common_save));
        // The privacy screen was reached with `next` and finishes with a result, which is
        // delivered to the form by hand.
        shadowOf(edit).receiveResult(privacy.getIntent(), shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
        click(edit.findViewById(R.id.info_save));
        // Saving closes the form once the server has accepted it.
        waitFor(edit::isFinishing);

        JSONObject me = user("13900000008");
        // Worked values: two taps give pai_hang 2, the chosen sex and marital status are stored as
        // 2 and 2, and the privacy choice is stored as chakan_status 1 with chakan_money 5.
        assertEquals("小明 明明 德 2 1990-05-20 2 2 山东曲阜 北京 爱好书法 1 5", String.join(" ", me.getString("uname"), me.getString("nickname"),
                me.getString("zi_bei"), me.getString("pai_hang"), me.getString("shengri"), me.getString("sex"), me.getString("jie_hun"),
                me.getString("ji_guan"), me.getString("nhom"), me.getString("content"), me.getString("chakan_status"), me.getString("chakan_money")));
        // the form shows again what was saved
        EditDataActivity again = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        waitFor(() -> text(again, R.id.et_second_name).equals("小明"));
        assertEquals("明明 女 未婚 1990-05-20", text(again, R.id.et_nickname) + " " + text(again, R.id.tv_sex1) + " " + text(again, R.id.tv_hunyin1) + " " + text(again, R.id.date1));
        again.findViewById(R.id.iv_add_order).performClick(); // from the loaded 2
        // Worked count: the loaded 2 plus one tap gives 3.
        assertEquals("3", text(again, R.id.tv_order));
    }

    @Test
    public void payToChangeMySurnameEndsUnpaid() {
        EditDataActivity edit = profile("13900000009", "李");
        edit.findViewById(R.id.bianji_xiugai).performClick();
        // The first tap on the change button warns with a toast and opens an input dialog.
        assertEquals("请慎重考虑", ShadowToast.getTextOfLatestToast());
        input(edit).setText("李");
        tap(edit, "确定");
        // Entering the current surname is refused before any order is made.
        waitFor(() -> "与现在的姓氏相同".equals(toast()));

        click(edit.findViewById(R.id.bianji_xiugai));
        input(edit).setText("欧阳");
        tap(edit, "确定");
        waitFor(() -> find(edit.getWindow().getDecorView(), "支付宝支付") != null);
        JSONObject order = server.find("order", "xing", "欧阳");
        // The order row carries the new surname and is unpaid (status 0).
        assertEquals("6 99 0", order.getString("type") + " " + order.getString("money") + " " + order.getString("status"));
        tap(edit, "支付宝支付");
        waitFor(() -> "支付取消".equals(toast()));
        // Each attempt makes its own order, so the WeChat try adds a second unpaid one.
        click(edit.findViewById(R.id.bianji_xiugai)); // again, by WeChat
        input(edit).setText("欧阳");
        tap(edit, "确定");
        tap(edit, "微信支付");
        // WeChat cannot be launched here, and the toast says so.
        waitFor(() -> toast().startsWith("未能调起微信支付"));
        assertEquals(2, server.where("order", "status", 0).size());
        // With nothing paid, the surname stays the same both on the server and in the form.
        assertEquals("李", user("13900000009").getString("xing"));
        assertEquals("李", text(edit, R.id.et_first_name));
    }
}
