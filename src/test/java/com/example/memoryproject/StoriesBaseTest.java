package com.example.memoryproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Helpers for the story, people and profile tests: other users and their works, as those users would have made them. */
public abstract class StoriesBaseTest extends AppTestCase {

    /** Lets the main looper's clock run, so layouts and delayed posts happen. */
    static void settle() {
        waitFor(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static JSONObject user(String phone, String nickname, String xing) {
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

    static String png(String name, int argb) {
        return server.store(name, Pngs.solid(argb)).substring(1);
    }

    /** The row at a position of a list, once laid out. */
    static View row(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts shown in a view, in layout order. */
    static String texts(View root) {
        StringBuilder b = new StringBuilder();
        collect(root, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** Clicks the shown view whose text is this one. */
    static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        v.performClick();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The latest toast's text: a plain one, or utilcode's, which shows its text in a custom view. */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        View v = ShadowToast.getLatestToast().getView();
        if (v == null) return ShadowToast.getTextOfLatestToast();
        View t = v instanceof TextView ? v : v.findViewById(android.R.id.message);
        return ((TextView) t).getText().toString();
    }
}
