package com.example.memoryproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.fragment.MyNewFragment;
import com.example.memoryproject.home.my.activity.CreateClanActivity;
import com.example.memoryproject.home.my.activity.EnterpriseAuthenticationActivity;
import com.example.memoryproject.home.my.activity.PersonalAuthenticationActivity;
import com.example.memoryproject.utils.DataHelper;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Steps the clan-management tests share: signing in, applying for a clan, picking images, tapping what is shown. */
public abstract class ClanAdminBaseTest extends AppTestCase {

    /** Signs in as a new user and gives the surname the home screen asks for on first use. */
    static HomeActivity signInAs(String phone, String xing) {
        HomeActivity home = signIn(phone);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_xing)).setText(xing);
        pop.findViewById(R.id.ll_sure).performClick();
        waitFor(() -> xing.equals(DataHelper.getStringSF(MyApp.getInstance(), "xing")));
        return home;
    }

    /** A main tab's fragment, opened as the user taps the tab. */
    static <T extends Fragment> T tab(HomeActivity home, int index, Class<T> type) {
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(index).select();
        waitFor(() -> true);
        return find(home.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T in = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** 我的 tab → its menu → 我的宗亲. */
    static CreateClanActivity myClans(HomeActivity home) {
        tab(home, 3, MyNewFragment.class).getView().findViewById(R.id.ll_opt_group).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.my_zongqin).performClick();
        return next(home, CreateClanActivity.class);
    }

    /** Opens a clan of mine from 我的宗亲: its dashboard, with the clan's numbers shown. */
    static <T extends Activity> T dashboard(HomeActivity home, String clan, Class<T> type) {
        CreateClanActivity clans = myClans(home);
        waitFor(() -> texts(clans).contains(clan));
        tap(clans, clan);
        T d = next(clans, type);
        waitFor(() -> !((TextView) d.findViewById(R.id.rh_number)).getText().toString().isEmpty());
        return d;
    }

    /** Fills in and submits the personal clan application; answers the screen with its payment choice shown. */
    static PersonalAuthenticationActivity applyPersonal(HomeActivity home, String clan) throws Exception {
        CreateClanActivity clans = myClans(home);
        click(clans, R.id.cc_line);
        PersonalAuthenticationActivity a = next(clans, PersonalAuthenticationActivity.class);
        type(a, R.id.et_user_name, "王一");
        type(a, R.id.et_user_id_card, "110101199001011234");
        type(a, R.id.et_clan_name, clan);
        type(a, R.id.et_phone, "13911112222");
        type(a, R.id.et_email, "w@example.com");
        pick(a, R.id.user_head_icon);
        pick(a, R.id.iv_id_card_before);
        pick(a, R.id.iv_id_card_after);
        click(a, R.id.tv_submit_pay);
        waitFor(() -> texts(a).contains("支付宝支付"));
        return a;
    }

    /** Fills in and submits the enterprise certification; answers the screen with its payment choice shown. */
    static EnterpriseAuthenticationActivity applyEnterprise(HomeActivity home, String clan) throws Exception {
        CreateClanActivity clans = myClans(home);
        click(clans, R.id.cc_line1);
        EnterpriseAuthenticationActivity a = next(clans, EnterpriseAuthenticationActivity.class);
        type(a, R.id.et_company_name, "宗亲文化有限公司");
        type(a, R.id.et_company_addr, "北京市东城区");
        type(a, R.id.et_company_owner, "李法人");
        type(a, R.id.et_user_id_card, "110101199001015678");
        type(a, R.id.et_clan_name, clan);
        type(a, R.id.et_phone, "13933334444");
        type(a, R.id.et_email, "e@example.com");
        pick(a, R.id.user_head_icon);
        pick(a, R.id.iv_id_card_before);
        pick(a, R.id.iv_id_card_after);
        pick(a, R.id.iv_company_license);
        click(a, R.id.tv_submit_info);
        waitFor(() -> texts(a).contains("支付宝支付"));
        return a;
    }

    /** A new user with a clan of their own: applied for in the app, its fee then confirmed by an operator. */
    static HomeActivity owner(String phone, String xing, String clan, boolean enterprise) throws Exception {
        HomeActivity home = signInAs(phone, xing);
        if (enterprise) applyEnterprise(home, clan);
        else applyPersonal(home, clan);
        paid(server.find("clan", "clan_name", clan).getString("order_sn"));
        return home;
    }

    /** What an operator does when a payment is confirmed outside the app: the order is marked paid. */
    static void paid(String orderSn) {
        server.find("order", "order_sn", orderSn).put("status", 1);
    }

    /** Another new user of the surname asks to join the clan from the clan tab's list of the surname's clans. */
    static void askToJoin(String phone, String xing, String clan) {
        signInAs(phone, xing);
        HomeActivity home = signIn(phone); // the clan tab of the first session was made before the surname was given
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(1).select();
        waitFor(() -> texts(home).contains(clan) && texts(home).contains("申请加入"));
        tap(home, "申请加入");
        waitFor(() -> texts(home).contains("申请中"));
    }

    /** Taps the view that opens the image picker, picks a PNG and waits for its upload to be kept and shown. */
    static void pick(Activity a, int viewId) throws Exception {
        pick(a, viewId, viewId);
    }

    static void pick(Activity a, int viewId, int shownId) throws Exception {
        Field f = a.getClass().getDeclaredField("imgMap"); // where the screen keeps the uploaded paths
        f.setAccessible(true);
        Map<?, ?> uploaded = (Map<?, ?>) f.get(a);
        Map<?, ?> before = new HashMap<>(uploaded);
        Thread.sleep(810); // the picker refuses taps 0.8 s apart
        click(a, viewId);
        picked(a);
        waitFor(() -> !uploaded.equals(before) && ((ImageView) a.findViewById(shownId)).getDrawable() != null);
    }

    /** Answers the image picker the screen opened with a picked (cropped and compressed) PNG. */
    static void picked(Activity a) throws Exception {
        Intent picker = shadowOf(a).getNextStartedActivity();
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(Pngs.solid(0xFF884422));
        }
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setCutPath(f.getPath());
        m.setCompressPath(f.getPath());
        m.setCompressed(true);
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(m);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Waits until the app's requests have all been answered, and their answers shown. */
    static void settle() {
        okhttp3.Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
    }

    /** Taps the view showing this text (or the clickable view around it). */
    static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in\n" + texts(a));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> true);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View in = find(((ViewGroup) v).getChildAt(i), text);
                if (in != null) return in;
            }
        }
        return null;
    }

    /** Types into the input of the popup shown and confirms it. */
    static void answer(Activity a, String text) {
        BasePopupView pop = popup(a.getWindow().getDecorView());
        ((EditText) input(pop)).setText(text);
        tap(a, "确定");
    }

    static BasePopupView popup(View v) {
        if (v instanceof BasePopupView) return (BasePopupView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                BasePopupView in = popup(((ViewGroup) v).getChildAt(i));
                if (in != null) return in;
            }
        }
        return null;
    }

    static View input(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View in = input(((ViewGroup) v).getChildAt(i));
                if (in != null) return in;
            }
        }
        return null;
    }

    /** Waits for the screen {@code from} starts and opens it, keeping its controller to take it through pause and resume. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!started[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + started[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, started[0]).setup();
    }

    /** The user comes back to a screen from one it opened. */
    static void back(ActivityController<?> c) {
        c.pause().stop().restart().start().resume();
        waitFor(() -> true);
    }

    /** The text of the latest toast, plain or with utilcode's own view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        StringBuilder b = new StringBuilder();
        collect(t.getView(), b);
        return b.toString();
    }

    static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) b.append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }

    static JSONObject clan(String name) {
        return server.find("clan", "clan_name", name);
    }
}
