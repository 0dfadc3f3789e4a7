package com.example.memoryproject;

import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.home.activity.HomeActivity;
import com.google.android.material.tabs.TabLayout;

/** Helpers for the story, people and profile tests: other users and their works, as those users would have made them. */
public abstract class StoriesBaseTest extends AppTestCase {

    /** The popup in which the home screen asks a new user for the surname. */
    static PopupWindow surnamePopup() {
        waitFor(() -> popup() != null);
        return popup();
    }

    /** Signs in and closes the surname popup unanswered. */
    static HomeActivity signedIn(String phone) {
        HomeActivity home = signIn(phone);
        surnamePopup().dismiss();
        return home;
    }

    /** Opens a main tab as the user taps it, and lets its layouts and delayed posts happen. */
    static void tab(HomeActivity home, int i) {
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(i).select();
        settle();
    }

    /** Another user, as they would have signed up. */
    static JSONObject otherUser(String phone, String nickname, String xing) {
        return server.insert("user", new JSONObject().fluentPut("mobile", phone).fluentPut("nickname", nickname).fluentPut("avatar", "").fluentPut("xing", xing));
    }

    /** A log as notepad/add stores it: text, images (paths), music; visible to others. */
    static JSONObject story(JSONObject by, String content, String music, String... imgs) {
        return server.insert("notepad", new JSONObject().fluentPut("at", System.nanoTime()).fluentPut("user_id", by.get("id")).fluentPut("name", "")
                .fluentPut("content", content).fluentPut("bj_img", JSONArray.toJSONString(imgs)).fluentPut("t_id", 0).fluentPut("chakan", 1)
                .fluentPut("music", music).fluentPut("zhi_ding", 0));
    }

    /** An album as Album/addAlbum stores it: its name, one page (a template picture's place and effects) with a picture, music. */
    static JSONObject album(JSONObject by, String name, String pic, String music) {
        JSONArray pages = new JSONArray();
        JSONObject page = new JSONObject().fluentPut("pic", pic).fluentPut("desc", "").fluentPut("img_donghua", 0).fluentPut("desc_donghua", 0);
        for (String k : new String[]{"img_site_c", "img_site_k", "desc_site_c", "desc_site_k", "textimg_site_c", "textimg_site_k"}) page.put(k, 10);
        pages.add(page);
        return server.insert("album", new JSONObject().fluentPut("at", System.nanoTime()).fluentPut("user_id", by.get("id")).fluentPut("name", name)
                .fluentPut("imgs", pages).fluentPut("music", music).fluentPut("chakan", 1).fluentPut("zhi_ding", 0));
    }
}
