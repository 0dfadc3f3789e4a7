package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.fragment.KeepFragment;
import com.example.memoryproject.home.my.fragment.PhotoFragment;
import com.example.memoryproject.home.my.keep.activity.PublicImageTextActivity;
import com.example.memoryproject.home.my.photo.activity.AddActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** My albums and logs on the "我的" tab. */
public class AlbumsTest extends AppTestCase {

    /** The "我的" tab of the home screen, as the user taps it; answers the fragment of its pager of the given type. */
    static <T extends Fragment> T myTab(HomeActivity home, Class<T> type) {
        ((TabLayout) home.findViewById(R.id.main_tab)).getTabAt(3).select();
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

    /** Clicks the shown text (a popup's row, a button) as a finger would: the nearest clickable view holding it. */
    static void tap(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in\n" + texts(a));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
            View in = withText(((ViewGroup) v).getChildAt(i), text);
            if (in != null) return in;
        }
        return null;
    }

    static View item(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String titles(View list) {
        StringBuilder b = new StringBuilder();
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View t = item(list, i).findViewById(R.id.tv_title_img);
            if (t != null) b.append(((TextView) t).getText()).append(item(list, i).findViewById(R.id.iv_is_top).getVisibility() == View.VISIBLE ? "^" : "").append(' ');
        }
        return b.toString().trim();
    }

    static JSONObject user(String phone) {
        return server.find("user", "mobile", phone);
    }

    /** A page as the album templates give one: a picture, its effect and the places of its parts. */
    static JSONObject page(int color) {
        return JSON.parseObject("{desc:'',img_site_c:0,img_site_k:0,desc_site_c:0,desc_site_k:0,textimg_site_c:0,textimg_site_k:0,img_donghua:0,desc_donghua:0}")
                .fluentPut("pic", server.store("p.png", Pngs.solid(color)).substring(1));
    }

    /** An album as Album/addAlbum keeps one. */
    static JSONObject album(JSONObject u, String name) {
        return server.insert("album", new JSONObject().fluentPut("at", System.nanoTime()).fluentPut("user_id", u.get("id")).fluentPut("name", name)
                .fluentPut("imgs", new JSONArray().fluentAdd(page(0xFF3366CC))).fluentPut("chakan", 1).fluentPut("zhi_ding", 0));
    }

    /** A log as notepad/add keeps one. */
    static JSONObject note(JSONObject u, String content) {
        return server.insert("notepad", new JSONObject().fluentPut("at", System.nanoTime()).fluentPut("user_id", u.get("id")).fluentPut("name", "")
                .fluentPut("content", content).fluentPut("bj_img", "[]").fluentPut("t_id", 0).fluentPut("chakan", 1).fluentPut("zhi_ding", 0));
    }

    @Test
    public void myAlbumsListPinDeleteOpenCreate() {
        HomeActivity home = signIn("13900000001");
        JSONObject me = user("13900000001");
        album(me, "春游");
        JSONObject autumn = album(me, "秋收");
        album(me, "冬雪");
        View tab = myTab(home, PhotoFragment.class).getView(), list = tab.findViewById(R.id.rv_gird);
        waitFor(() -> titles(list).equals("冬雪 秋收 春游"));

        item(list, 1).performLongClick();
        tap(home, "置顶相册");
        waitFor(() -> titles(list).equals("秋收^ 冬雪 春游"));
        item(list, 2).performLongClick();
        tap(home, "删除相册");
        waitFor(() -> titles(list).equals("秋收^ 冬雪"));
        assertEquals(2, server.where("album", "user_id", me.get("id")).size());

        item(list, 0).performClick();
        PhotoDetailsActivity open = next(home, PhotoDetailsActivity.class);
        assertEquals(autumn.getString("id"), open.getIntent().getStringExtra("id"));
        tab.findViewById(R.id.jishi_cz).performClick();
        next(home, AddActivity.class);
    }

    @Test
    public void myLogsListPinDeleteOpenPublish() {
        HomeActivity home = signIn("13900000002");
        JSONObject me = user("13900000002");
        note(me, "晴");
        JSONObject rain = note(me, "雨");
        note(me, "雪");
        View tab = myTab(home, KeepFragment.class).getView(), list = tab.findViewById(R.id.rv_gird);
        waitFor(() -> titles(list).equals("雪 雨 晴"));

        item(list, 1).performLongClick();
        tap(home, "置顶日志");
        waitFor(() -> titles(list).equals("雨^ 雪 晴"));
        item(list, 2).performLongClick();
        tap(home, "删除日志");
        waitFor(() -> titles(list).equals("雨^ 雪"));
        assertEquals(2, server.where("notepad", "user_id", me.get("id")).size());

        item(list, 0).performClick();
        RecordDetailsActivity open = next(home, RecordDetailsActivity.class);
        assertEquals(rain.getString("id"), open.getIntent().getStringExtra("id"));
        tab.findViewById(R.id.jishi_cz).performClick();
        PublicImageTextActivity publish = next(home, PublicImageTextActivity.class);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.public_edit).getVisibility());
    }
}
