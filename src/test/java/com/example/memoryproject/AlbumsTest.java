/*
 * Robolectric tests for the albums and logs on the 我的 tab: listing, pinning, deleting and opening
 * them, building an album from template pages, publishing a note with images, a background and
 * music, the creation menu with its drafts and audio diary, and paging through a long list. Rows
 * are seeded into `server` in the shapes the app saves, and `titles` reads a list back as text
 * with "^" for pinned rows. `pick` answers PictureSelector's gallery with PNGs of the given
 * colours; answers and uploads arrive asynchronously, so each step waits on the adapter data or on
 * the server before the next step.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.adapter.NodeGridAdapter;
import com.example.memoryproject.home.my.bean.NodeModel;
import com.example.memoryproject.home.my.fragment.KeepFragment;
import com.example.memoryproject.home.my.fragment.PhotoFragment;
import com.example.memoryproject.home.my.keep.activity.DraftActivity;
import com.example.memoryproject.home.my.keep.activity.KeepCreationActivity;
import com.example.memoryproject.home.my.keep.activity.PublicImageTextActivity;
import com.example.memoryproject.home.my.keep.activity.TheAudioDiaryActivity;
import com.example.memoryproject.home.my.photo.activity.AddActivity;
import com.example.memoryproject.home.my.photo.activity.AddNewActivity;
import com.example.memoryproject.model.PhotoTempBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** My albums and logs on the "我的" tab. */
public class AlbumsTest extends AppTestCase {

    /** Picks new pictures in PictureSelector's gallery, which open starts: they come back as its result intent carries them. */
    static void pick(Activity a, Runnable open, int... colors) throws Exception {
        Thread.sleep(810); // the gallery ignores an open within 800 ms of the last
        open.run();
        ShadowActivity.IntentForResult[] gallery = new ShadowActivity.IntentForResult[1];
        // The array holds the gallery intent because a lambda cannot assign a local variable; the
        // wait ends once the screen has started the gallery.
        waitFor(() -> (gallery[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        List<LocalMedia> picked = new ArrayList<>();
        for (int c : colors) picked.add(pickedPng(c));
        // One picked PNG per colour, in the order the colours are given.
        shadowOf(a).receiveResult(gallery[0].intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    static String titles(View list) {
        waitForNetwork(); // answers first: a row an answer removes must not go while row() waits for it
        StringBuilder b = new StringBuilder();
        RecyclerView rv = (RecyclerView) list;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Rows without a title view are skipped; a visible pin icon adds "^", for example "秋收^
            // 冬雪".
            View r = row(list, i), t = r.findViewById(R.id.tv_title_img);
            if (t != null) b.append(((TextView) t).getText()).append(r.findViewById(R.id.iv_is_top).getVisibility() == View.VISIBLE ? "^" : "").append(' ');
        }
        return b.toString().trim();
    }

    /** A page as the album templates give one: a picture, its effect and the places of its parts. */
    static JSONObject page(int color) {
        // Every position and animation field is 0 and the description is empty; only the picture
        // differs by colour.
        return JSON.parseObject("{desc:'',img_site_c:0,img_site_k:0,desc_site_c:0,desc_site_k:0,textimg_site_c:0,textimg_site_k:0,img_donghua:0,desc_donghua:0}")
                .fluentPut("pic", png("p.png", color));
    }

    /** An album as Album/addAlbum keeps one. */
    static JSONObject album(JSONObject u, String name) {
        // `at` gets a fresh value for each insert; seeded in order, the list shows the albums
        // newest first.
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
        View tab = tab(home, 3, PhotoFragment.class).getView(), list = tab.findViewById(R.id.rv_gird);
        // Three albums inserted oldest to newest are listed newest first.
        waitFor(() -> titles(list).equals("冬雪 秋收 春游"));

        row(list, 1).performLongClick();
        tap(home, "置顶相册");
        // Pinning the middle album moves it to the top and marks it with "^".
        waitFor(() -> titles(list).equals("秋收^ 冬雪 春游"));
        row(list, 2).performLongClick();
        tap(home, "删除相册");
        waitFor(() -> titles(list).equals("秋收^ 冬雪"));
        // The deleted album is also gone on the server, leaving 2 rows.
        assertEquals(2, server.where("album", "user_id", me.get("id")).size());

        row(list, 0).performClick();
        PhotoDetailsActivity open = next(home, PhotoDetailsActivity.class);
        // The detail screen gets the album's id as a string extra.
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
        // Same list id as the album tab, but inside the log fragment.
        View tab = tab(home, 3, KeepFragment.class).getView(), list = tab.findViewById(R.id.rv_gird);
        waitFor(() -> titles(list).equals("雪 雨 晴"));

        row(list, 1).performLongClick();
        tap(home, "置顶日志");
        waitFor(() -> titles(list).equals("雨^ 雪 晴"));
        row(list, 2).performLongClick();
        tap(home, "删除日志");
        waitFor(() -> titles(list).equals("雨^ 雪"));
        assertEquals(2, server.where("notepad", "user_id", me.get("id")).size());

        row(list, 0).performClick();
        RecordDetailsActivity open = next(home, RecordDetailsActivity.class);
        assertEquals(rain.getString("id"), open.getIntent().getStringExtra("id"));
        tab.findViewById(R.id.jishi_cz).performClick();
        PublicImageTextActivity publish = next(home, PublicImageTextActivity.class);
        assertEquals(View.VISIBLE, publish.findViewById(R.id.public_edit).getVisibility());
    }

    @Test
    public void buildAndPublishAlbumFromTemplates() throws Exception {
        // Two pages of template 3 and one of template 2; the builder is expected to load only the
        // two pages of template 3.
        server.insert("album_template_pic", page(0xFFAA0000).fluentPut("t_id", 3).fluentPut("desc", "封面"));
        server.insert("album_template_pic", page(0xFF00AA00).fluentPut("t_id", 3).fluentPut("desc", "内页"));
        server.insert("album_template_pic", page(0xFF0000AA).fluentPut("t_id", 2));
        HomeActivity home = signIn("13900000003");
        tab(home, 3, PhotoFragment.class).getView().findViewById(R.id.jishi_cz).performClick();
        AddActivity add = next(home, AddActivity.class);
        View box = add.findViewById(R.id.rv_photo_box);
        // The adapter's data list is live, so the waits below see the pages change as answers
        // arrive.
        List<PhotoTempBean> pages = ((BaseQuickAdapter<PhotoTempBean, ?>) ((RecyclerView) box).getAdapter()).getData();
        waitFor(() -> pages.size() == 2);
        String cover = pages.get(0).getPic();
        add.findViewById(R.id.tv_begin_option).performClick();
        pick(add, () -> row(box, 0).findViewById(R.id.iv_update_bg).performClick(), 0xFF123456);
        // The cover's picture changes once the picked image has been uploaded.
        waitFor(() -> !cover.equals(pages.get(0).getPic()));

        add.findViewById(R.id.td_add_page).performClick(); // a new page that turns left and right
        AddNewActivity effects = next(add, AddNewActivity.class);
        effects.findViewById(R.id.bfyzxy).performClick();
        effects.findViewById(R.id.txtyzxy).performClick();
        shadowOf(add).receiveResult(effects.getIntent(), shadowOf(effects).getResultCode(), shadowOf(effects).getResultIntent());
        // The returned effects add a third page at the end of the list.
        assertEquals(3, pages.size());
        String blank = pages.get(2).getPic();
        pick(add, () -> row(box, 2).findViewById(R.id.iv_update_bg).performClick(), 0xFF654321);
        waitFor(() -> !blank.equals(pages.get(2).getPic()));

        add.findViewById(R.id.td_order_by).performClick(); // the new page moves up, before the inner page
        ViewGroup third = (ViewGroup) ((ViewGroup) add.findViewById(R.id.popup_photo_rows)).getChildAt(2);
        // In the order popup, the third row's second child moves that page up one place.
        third.getChildAt(1).performClick();
        tap(add, "完成");

        click(add.findViewById(R.id.ll_publish_photo)); // ButterKnife takes the next click once the main looper has run
        input(add).setText("家乡");
        tap(add, "确定");
        waitFor(add::isFinishing);
        JSONObject album = server.where("album", "user_id", user("13900000003").get("id")).get(0);
        assertEquals("家乡", album.getString("name"));
        JSONArray saved = album.getJSONArray("imgs");
        assertEquals(3, saved.size());
        // Worked order after the move: cover, new page, inner page; the saved array follows the
        // reordered list.
        assertEquals(pages.get(0).getPic(), saved.getJSONObject(0).getString("pic"));
        // The new page keeps the effect chosen on the effects screen, stored as img_donghua 3.
        assertEquals(3, saved.getJSONObject(1).getIntValue("img_donghua"));
        assertEquals(pages.get(1).getPic(), saved.getJSONObject(1).getString("pic"));
        assertEquals("内页", saved.getJSONObject(2).getString("desc"));
    }

    @Test
    public void publishTimeNoteWithImagesBackgroundAndMusic() throws Exception {
        server.insert("note_template", new JSONObject().fluentPut("type_id", 1).fluentPut("thumb", png("t.png", 0xFFEEEEAA)));
        // The second template's id is what the note's t_id must equal once its row is chosen.
        JSONObject sea = server.insert("note_template", new JSONObject().fluentPut("type_id", 4).fluentPut("thumb", png("t.png", 0xFF2288EE)));
        // Storage permissions are granted up front, so the picker and the music chooser do not
        // stop to ask.
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = signIn("13900000004");
        // my_cz sits outside the fragment's view, so it is found from the root view.
        tab(home, 3, PhotoFragment.class).getView().getRootView().findViewById(R.id.my_cz).performClick();
        popup().getContentView().findViewById(R.id.btn_pop_rizhi).performClick();
        PublicImageTextActivity pub = next(home, PublicImageTextActivity.class);

        ((EditText) pub.findViewById(R.id.public_edit)).setText("今天去看海");
        pick(pub, () -> {
            row(pub.findViewById(R.id.public_rv), 0).findViewById(R.id.fiv).performClick();
            popup().getContentView().findViewById(R.id.btn_pop_album).performClick();
        }, 0xFF111111, 0xFF222222);
        // The screen keeps the uploaded paths in its private `imgPaths` list; two picks must give
        // two entries.
        List<String> uploaded = ReflectionHelpers.getField(pub, "imgPaths");
        waitFor(() -> uploaded.size() == 2);

        pub.findViewById(R.id.button_bg).performClick(); // all backgrounds; the sea one is chosen
        View keepRv = popup().getContentView().findViewById(R.id.keep_rv);
        // The background list fills after a request, so the wait first needs the adapter and then
        // both templates.
        waitFor(() -> ((RecyclerView) keepRv).getAdapter() != null && ((RecyclerView) keepRv).getAdapter().getItemCount() == 2);
        row(keepRv, 1).findViewById(R.id.keep_img).performClick();

        click(pub.findViewById(R.id.public_line)); // my own song, from the phone
        tap(pub, "自定义音乐");
        // A small file with an ID3 start stands for the song chosen on the phone.
        File song = new File(pub.getCacheDir(), "song.mp3");
        Files.write(song.toPath(), new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        Intent got = shadowOf(pub).getNextStartedActivityForResult().intent;
        shadowOf(pub).receiveResult(got, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        TextView music = pub.findViewById(R.id.tv_audio_path);
        // The label ends with ".mp3）" once the song has been uploaded and its path filled in.
        waitFor(() -> music.getText().toString().endsWith(".mp3）"));

        click(pub.findViewById(R.id.iv_showORhide));
        // The anonymous toggle is why the saved note has chakan 0.
        assertEquals("已选择匿名发布 ", ShadowToast.getTextOfLatestToast());
        click(pub.findViewById(R.id.tv_common_save));
        waitFor(pub::isFinishing);
        JSONObject note = server.where("notepad", "user_id", user("13900000004").get("id")).get(0);
        assertEquals("今天去看海", note.getString("content"));
        // The images are saved as a JSON array string in the same order as they were uploaded.
        assertEquals(uploaded, JSON.parseArray(note.getString("bj_img"), String.class));
        assertEquals(sea.getIntValue("id"), note.getIntValue("t_id"));
        assertEquals(music.getText().toString(), "背景音乐（" + note.getString("music") + "）");
        assertEquals(0, note.getIntValue("chakan"));
    }

    @Test
    public void creationMenuDraftsAndAudioDiary() throws Exception {
        signIn("13900000005");
        // The creation menu is built directly, without the home screen.
        KeepCreationActivity menu = Robolectric.buildActivity(KeepCreationActivity.class).setup().get();
        menu.findViewById(R.id.caogaoxiang).performClick();
        DraftActivity drafts = next(menu, DraftActivity.class);
        drafts.findViewById(R.id.draft_brack).performClick();
        assertTrue(drafts.isFinishing());
        menu.findViewById(R.id.tw_line).performClick();
        next(menu, PublicImageTextActivity.class);

        menu.findViewById(R.id.tw_line1).performClick();
        TheAudioDiaryActivity diary = next(menu, TheAudioDiaryActivity.class);
        diary.findViewById(R.id.tv_audio_publish).performClick();
        // Publishing before any recording is refused with a toast.
        waitFor(() -> "请先录音".equals(toast()));
        // The recording permission is granted only after the refusal has been checked.
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ((EditText) diary.findViewById(R.id.et_audio_content)).setText("给孩子的话");
        diary.findViewById(R.id.tv_audio_record).performClick();
        assertEquals("录音中…", ((TextView) diary.findViewById(R.id.tv_audio_state)).getText().toString());
        File recording = ReflectionHelpers.getField(diary, "audioFile"); // what the microphone wrote
        // A few bytes are written into the file before stopping, so publishing has a non-empty
        // recording to upload.
        Files.write(recording.toPath(), new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0, 0x1F, (byte) 0xFC});
        diary.findViewById(R.id.tv_audio_record).performClick();
        assertEquals("已录音", ((TextView) diary.findViewById(R.id.tv_audio_state)).getText().toString());
        diary.findViewById(R.id.tv_audio_publish).performClick();
        waitFor(diary::isFinishing);
        JSONObject note = server.where("notepad", "user_id", user("13900000005").get("id")).get(0);
        assertEquals("给孩子的话", note.getString("content"));
        // The recording is uploaded and saved as the note's music, with an ".aac" ending.
        assertTrue(note.getString("music").endsWith(".aac"));
    }

    @Test
    public void longListsLoadPageByPage() {
        HomeActivity home = signIn("13900000010");
        // Twelve notes are seeded, more than the first page of 10 holds.
        for (int i = 1; i <= 12; i++) note(user("13900000010"), "第" + i + "篇");
        View list = tab(home, 3, KeepFragment.class).getView().findViewById(R.id.rv_gird);
        List<NodeModel> shown = ((NodeGridAdapter) ((RecyclerView) list).getAdapter()).getData();
        waitFor(() -> shown.size() == 10);
        row(list, 10); // scrolled to the end: the next page comes
        waitFor(() -> shown.size() == 12);
        // Newest first across both pages: the 12th note leads and the 1st comes last.
        assertEquals("第12篇 第1篇", shown.get(0).getNames() + " " + shown.get(11).getNames());
    }
}
