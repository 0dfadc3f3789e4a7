package com.example.memoryproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.fragment.LineagetabFragment;
import com.example.memoryproject.home.my.activity.ActivityManagement;
import com.example.memoryproject.home.my.activity.ManageWelcomeRHActivity;
import com.example.memoryproject.home.my.activity.MyClanRelativesListActivity;
import com.example.memoryproject.home.my.activity.PublishActivity;
import com.example.memoryproject.home.my.activity.VariousDetailsActivity;
import com.rex.editor.view.RichEditorNew;

/** Helpers for the money area's tests: a clan I own and its screens, popups, list rows and toasts. */
public abstract class MoneyTest extends AppTestCase {

    /** A clan the signed-in user owns (type 0 personal, 1 enterprise), put in as an operator would. */
    static JSONObject ownClan(String name, int type) {
        return server.insert("clan", new JSONObject().fluentPut("clan_name", name).fluentPut("clan_type", type)
                .fluentPut("user_id", myId()).fluentPut("clan_num", "100" + type).fluentPut("avatar", ""));
    }

    /** Home → tab 宗亲 → my clans → the first clan: its dashboard (ManageWelcomeRH or BusinessAdministration). */
    static <T extends Activity> T dashboard(HomeActivity home, Class<T> type) {
        click(tab(home, 1, LineagetabFragment.class).getView().findViewById(R.id.tv_common_save));
        MyClanRelativesListActivity clans = next(home, MyClanRelativesListActivity.class);
        row(clans.findViewById(R.id.rv_common), 0).performClick();
        return next(clans, type);
    }

    /** The activity list of a personal clan I own, reached from home. */
    static ActivityManagement activities(HomeActivity home) {
        ManageWelcomeRHActivity d = dashboard(home, ManageWelcomeRHActivity.class);
        click(d.findViewById(R.id.rl_huodong));
        return next(d, ActivityManagement.class);
    }

    /** Hands the result a finished picker screen set back to the screen that started it for one. */
    static void result(Activity from, Activity picker) {
        if (!picker.isFinishing()) throw new AssertionError("picker still open");
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks a time in the picker the view opens: this hour, moved by whole years. */
    static void pickTime(Activity a, int id, int years) {
        click(a.findViewById(id));
        NumberPicker year = pickers(a).get(0);
        year.setValue(year.getValue() + years);
        tap(a, "确定");
    }

    /** The screen comes to the front again, as when the user returns from the one it started. */
    static void resume(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    /** Publishes an activity from the list through the publish screen (sign-up open now, the activity next years). */
    static void publish(ActivityManagement list, String title, String fee) {
        click(list.findViewById(R.id.tv_common_save));
        PublishActivity pub = next(list, PublishActivity.class);
        ((EditText) pub.findViewById(R.id.et_activity_name)).setText(title);
        ((EditText) pub.findViewById(R.id.et_address_act)).setText("宗祠");
        ((EditText) pub.findViewById(R.id.et_price_act)).setText(fee);
        ((EditText) pub.findViewById(R.id.et_cjrs)).setText("50");
        pickTime(pub, R.id.tv_begin_sign, -1);
        pickTime(pub, R.id.tv_stop_sign, 1);
        pickTime(pub, R.id.tv_begin_activity, 2);
        pickTime(pub, R.id.tv_stop_activity, 3);
        ((RichEditorNew) pub.findViewById(R.id.richEditor)).onHtmlChanged("<p>" + title + "</p>"); // what the page reports as one types
        click(pub.findViewById(R.id.tv_common_save));
        waitFor(pub::isFinishing);
        resume(list);
    }

    /** The id of the clan's first activity. */
    static int activityOf(JSONObject clan) {
        return server.where("activity", "clan_id", clan.get("id")).get(0).getIntValue("id");
    }

    /** The first activity of the list, opened: its detail screen. */
    static VariousDetailsActivity detail(ActivityManagement list) {
        click(row(list.findViewById(R.id.rv_list), 0).findViewById(R.id.layout_content));
        return next(list, VariousDetailsActivity.class);
    }

    /** Another user, enrolled in the activity (status 1: paid, or free), as the enrolment step leaves it. */
    static JSONObject enrol(int hd, String nickname, int status) {
        JSONObject u = server.insert("user", new JSONObject().fluentPut("nickname", nickname).fluentPut("avatar", ""));
        server.insert("activity_apply", new JSONObject().fluentPut("hd_id", hd).fluentPut("user_id", u.getIntValue("id"))
                .fluentPut("money", server.find("activity", "id", hd).getString("money")).fluentPut("status", status));
        return u;
    }

    /** Opens an entry of the detail's "更多" menu. */
    static <T extends Activity> T menu(VariousDetailsActivity detail, String entry, Class<T> type) {
        click(detail.findViewById(R.id.tv_common_save));
        tap(detail, entry);
        return next(detail, type);
    }
}
