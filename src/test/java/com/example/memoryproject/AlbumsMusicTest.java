/*
 * Robolectric tests for picking background music for a note: by kind with preview and collect,
 * from the user's collection, by search, and in the keep area's picker by search or by upload.
 * `song` stores a short file on `server`, registers its URL with ShadowMediaPlayer so previews can
 * play, and inserts the music row; `noteEditor` and `systemMusic` open the editor and the music
 * screen from the home tab. The editor is kept as an ActivityController so that `pause().resume()`
 * can bring it back to the front after the music screen finishes, and `chosen` then reads the pick
 * it shows.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.activity.SelectMusicActivity;
import com.example.memoryproject.home.my.activity.MyMusicActivity;
import com.example.memoryproject.home.my.fragment.ConllectFragment;
import com.example.memoryproject.home.my.fragment.MusicTypeFragment;
import com.example.memoryproject.home.my.fragment.PhotoFragment;
import com.example.memoryproject.home.my.keep.activity.PublicImageTextActivity;
import com.example.memoryproject.home.my.keep.fragment.SearchMusicFragment;
import com.example.memoryproject.home.my.keep.fragment.UploadingMusicFragment;
import com.example.memoryproject.utils.DataHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

/** Background music for a note or an album: by kind with preview and collect, from my collection, by search, uploaded. */
public class AlbumsMusicTest extends AppTestCase {

    /** A song as the operator adds one; its stream plays for a minute. */
    static JSONObject song(int type, String name, String singer) {
        // The name keeps each upload distinct; the first character of the stored path is dropped,
        // and the media URL below adds it back after the host.
        String file = server.store(name + ".mp3", new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0}).substring(1);
        // Registering a 60000 ms duration for this exact URL lets the preview's media player
        // prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://app-backend.example/" + file), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return server.insert("music", new JSONObject().fluentPut("type_id", type).fluentPut("music_name", name).fluentPut("CD_title", singer)
                .fluentPut("music_gequ", file).fluentPut("music_avatar", png("a.png", 0xFF884400)));
    }

    /** The note editor, from the 我的 tab's "+" menu; kept as a controller so it can come back to the front. */
    static ActivityController<PublicImageTextActivity> noteEditor(HomeActivity home) {
        // Tab index 3 is the 我的 tab; its "+" button opens a popup whose note entry starts the
        // editor.
        tab(home, 3, PhotoFragment.class);
        home.findViewById(R.id.my_cz).performClick();
        popup().getContentView().findViewById(R.id.btn_pop_rizhi).performClick();
        return open(home, PublicImageTextActivity.class);
    }

    static MyMusicActivity systemMusic(Activity editor) {
        // public_line offers a choice of music source, and "系统音乐" opens the system music screen.
        click(editor.findViewById(R.id.public_line));
        tap(editor, "系统音乐");
        return next(editor, MyMusicActivity.class);
    }

    static String names(View list) {
        waitForNetwork(); // answers first: a row an answer removes must not go while row() waits for it
        StringBuilder b = new StringBuilder();
        // The item count can include rows without a title view; those are skipped, so only song
        // names are joined.
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) {
            View t = row(list, i).findViewById(R.id.tv_music_title);
            if (t != null) b.append(((TextView) t).getText()).append(' ');
        }
        return b.toString().trim();
    }

    static String chosen(Activity editor) {
        return ((TextView) editor.findViewById(R.id.tv_audio_path)).getText().toString();
    }

    @Test
    public void chooseMusicByKindWithPreviewAndCollectThenFromMyCollection() {
        JSONObject sea = song(1, "大海", "张雨生");
        JSONObject childhood = song(1, "童年", "罗大佑");
        song(2, "夜曲", "周杰伦");
        ActivityController<PublicImageTextActivity> note = noteEditor(signIn("13900000006"));
        MyMusicActivity music = systemMusic(note.get());
        View hot = find(music.getSupportFragmentManager(), MusicTypeFragment.class).getView().findViewById(R.id.recycler_select);
        // Only the two type 1 songs belong to the first kind, so the type 2 song must not be
        // listed.
        waitFor(() -> names(hot).equals("大海 童年"));
        row(hot, 0).findViewById(R.id.layout_content).performClick(); // listen, then collect
        // The "use" button shows only after the row has been tapped to preview it.
        assertEquals(View.VISIBLE, row(hot, 0).findViewById(R.id.shiyong_music).getVisibility());
        row(hot, 0).findViewById(R.id.tv_collect).performClick();
        // Each collect tap adds one row to the collect table; the wait makes sure the first one
        // has landed before the second song.
        waitFor(() -> server.table("collect").size() == 1);
        row(hot, 1).findViewById(R.id.layout_content).performClick();
        row(hot, 1).findViewById(R.id.tv_collect).performClick();
        waitFor(() -> server.table("collect").size() == 2);
        row(hot, 1).findViewById(R.id.shiyong_music).performClick();
        assertTrue(music.isFinishing());
        // The editor reads the chosen song when it comes back to the front, so it is paused and
        // resumed before `chosen` is checked.
        note.pause().resume();
        assertEquals("背景音乐（" + childhood.getString("music_gequ") + "）", chosen(note.get()));

        music = systemMusic(note.get()); // my collection: delete one, use the other
        ((TabLayout) music.findViewById(R.id.tablayout_music)).getTabAt(1).select();
        View mine = find(music.getSupportFragmentManager(), ConllectFragment.class).getView().findViewById(R.id.rv_collect);
        // Worked order: the second song collected is listed first, so the collection shows the
        // newest first.
        waitFor(() -> names(mine).equals("童年 大海"));
        // In the collection the row's function button is delete, not collect.
        assertEquals("删除", ((TextView) row(mine, 0).findViewById(R.id.tv_select_function)).getText().toString());
        row(mine, 0).findViewById(R.id.tv_select_function).performClick();
        waitFor(() -> names(mine).equals("大海"));
        assertEquals(1, server.table("collect").size());
        // Tapping a collected song uses it at once and closes the music screen.
        row(mine, 0).findViewById(R.id.layout_content).performClick();
        assertTrue(music.isFinishing());
        note.pause().resume();
        assertEquals("背景音乐（" + sea.getString("music_gequ") + "）", chosen(note.get()));
    }

    @Test
    public void chooseMusicBySearchAndInTheMusicPicker() throws Exception {
        song(3, "天空之城", "久石让");
        JSONObject sky = song(3, "海阔天空", "Beyond");
        JSONObject rhyme = song(3, "童谣", "佚名");
        ActivityController<PublicImageTextActivity> note = noteEditor(signIn("13900000007"));
        MyMusicActivity music = systemMusic(note.get());
        music.findViewById(R.id.ll_search_box).performClick();
        // Opening search closes the music screen, so the search screen is found as the one it
        // started.
        assertTrue(music.isFinishing());
        SelectMusicActivity search = next(music, SelectMusicActivity.class);
        EditText words = search.findViewById(R.id.et_search_member);
        words.setText("天");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View found = search.findViewById(R.id.common_recycler_view);
        // Worked match: "天" appears in the first two names but not in the third, so only two rows
        // come back.
        waitFor(() -> names(found).equals("天空之城 海阔天空"));
        // In the search results tv_collect picks the song for the note and closes the search
        // screen.
        row(found, 1).findViewById(R.id.tv_collect).performClick();
        assertTrue(search.isFinishing());
        note.pause().resume();
        assertEquals("背景音乐（" + sky.getString("music_gequ") + "）", chosen(note.get()));

        // the keep area's picker: search, or upload a song of mine
        com.example.memoryproject.home.my.keep.activity.SelectMusicActivity picker =
                Robolectric.buildActivity(com.example.memoryproject.home.my.keep.activity.SelectMusicActivity.class).setup().get();
        ((TabLayout) picker.findViewById(R.id.music_tab)).getTabAt(1).select();
        // An always-true wait placed between selecting the tab and looking up its fragment.
        waitFor(() -> true);
        View page = find(picker.getSupportFragmentManager(), SearchMusicFragment.class).getView();
        View all = page.findViewById(R.id.rv_search_music);
        // `endsWith` allows rows listed before these three.
        waitFor(() -> names(all).endsWith("天空之城 海阔天空 童谣"));
        ((EditText) page.findViewById(R.id.et_search_music)).setText("谣");
        ((EditText) page.findViewById(R.id.et_search_music)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> names(all).equals("童谣"));
        row(all, 0).findViewById(R.id.tv_collect).performClick();
        assertTrue(picker.isFinishing());
        // This picker stores its choice in the "music_url" preference instead of returning it to
        // an editor.
        assertEquals(rhyme.getString("music_gequ"), DataHelper.getStringSF(MyApp.getInstance(), "music_url"));

        picker = Robolectric.buildActivity(com.example.memoryproject.home.my.keep.activity.SelectMusicActivity.class).setup().get();
        ((TabLayout) picker.findViewById(R.id.music_tab)).getTabAt(2).select();
        // The pick button starts a file chooser for a result, which the test answers below with a
        // file Uri.
        click(find(picker.getSupportFragmentManager(), UploadingMusicFragment.class).getView().findViewById(R.id.tv_pick_music));
        File mine = new File(picker.getCacheDir(), "mine.mp3");
        Files.write(mine.toPath(), new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mine)));
        waitFor(picker::isFinishing);
        String uploaded = DataHelper.getStringSF(MyApp.getInstance(), "music_url");
        // The picked file is uploaded and the preference holds its server path, which keeps the
        // ".mp3" ending.
        assertTrue(uploaded.startsWith("uploads/") && uploaded.endsWith(".mp3"));
    }
}
