package com.example.memoryproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.my.activity.CreateClanActivity;
import com.example.memoryproject.home.my.activity.EnterpriseAuthenticationActivity;
import com.example.memoryproject.home.my.activity.PersonalAuthenticationActivity;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;

import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Steps the clan-management tests share: signing in, applying for a clan, picking images, tapping what is shown. */
public abstract class ClanAdminBaseTest extends AppTestCase {

    /** 我的 tab → its menu → 我的宗亲. */
    static CreateClanActivity myClans(HomeActivity home) {
        return menu(home, R.id.my_zongqin, CreateClanActivity.class);
    }

    /** Opens a clan of mine from 我的宗亲: its dashboard, with the clan's numbers shown. */
    static <T extends Activity> T dashboard(HomeActivity home, String clan, Class<T> type) {
        CreateClanActivity clans = myClans(home);
        tap(clans, clan);
        T d = next(clans, type);
        waitFor(() -> !((TextView) d.findViewById(R.id.rh_number)).getText().toString().isEmpty());
        return d;
    }

    /** Fills in and submits the personal clan application; answers the screen with its payment choice shown. */
    static PersonalAuthenticationActivity applyPersonal(HomeActivity home, String clan) throws Exception {
        return apply(home, R.id.cc_line, PersonalAuthenticationActivity.class, R.id.tv_submit_pay,
                new int[]{R.id.user_head_icon, R.id.iv_id_card_before, R.id.iv_id_card_after},
                R.id.et_user_name, "王一", R.id.et_user_id_card, "110101199001011234", R.id.et_clan_name, clan,
                R.id.et_phone, "13911112222", R.id.et_email, "w@example.com");
    }

    /** Fills in and submits the enterprise certification; answers the screen with its payment choice shown. */
    static EnterpriseAuthenticationActivity applyEnterprise(HomeActivity home, String clan) throws Exception {
        return apply(home, R.id.cc_line1, EnterpriseAuthenticationActivity.class, R.id.tv_submit_info,
                new int[]{R.id.user_head_icon, R.id.iv_id_card_before, R.id.iv_id_card_after, R.id.iv_company_license},
                R.id.et_company_name, "宗亲文化有限公司", R.id.et_company_addr, "北京市东城区", R.id.et_company_owner, "李法人",
                R.id.et_user_id_card, "110101199001015678", R.id.et_clan_name, clan, R.id.et_phone, "13933334444", R.id.et_email, "e@example.com");
    }

    /** 我的宗亲 → a row's application: fields typed (id, text, …), images picked, submitted; answers it showing its payment choice. */
    static <T extends Activity> T apply(HomeActivity home, int row, Class<T> screen, int submit, int[] images, Object... idsAndTexts) throws Exception {
        CreateClanActivity clans = myClans(home);
        clickAndIdle(clans, row);
        T a = next(clans, screen);
        for (int i = 0; i < idsAndTexts.length; i += 2) type(a, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        for (int image : images) pick(a, image);
        clickAndIdle(a, submit);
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
        clickAndIdle(a, viewId);
        picked(a);
        waitFor(() -> !uploaded.equals(before) && ((ImageView) a.findViewById(shownId)).getDrawable() != null);
    }

    /** Answers the image picker the screen opened with a picked (cropped and compressed) PNG. */
    static void picked(Activity a) throws Exception {
        Intent picker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(pickedPng(0xFF884422)))));
    }

    /** Clicks the view with this id, then lets the main looper run what the click posted. */
    static void clickAndIdle(Activity a, int id) {
        click(a, id);
        waitFor(() -> true);
    }

    /** Types into the input of the popup shown and confirms it. */
    static void answer(Activity a, String text) {
        input(a).setText(text);
        tap(a, "确定");
    }

    /** The user comes back to a screen from one it opened. */
    static void back(ActivityController<?> c) {
        c.pause().stop().restart().start().resume();
        waitFor(() -> true);
    }

    static JSONObject clan(String name) {
        return server.find("clan", "clan_name", name);
    }
}
