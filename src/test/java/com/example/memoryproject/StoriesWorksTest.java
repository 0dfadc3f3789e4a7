/*
 * Exercises the detail screens for works: a story record and an album with their music, likes and
 * comment page, plus a single full-screen image, a fixed sample post page and the genogram web
 * page. Music is stored on the server and registered with Robolectric's ShadowMediaPlayer under
 * the full address, so the detail screen's player can prepare and play it. The player field is
 * read by reflection to check whether it is playing. Where pause, stop and restart matter, the
 * activity is driven through an ActivityController.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.activity.MyGenogramActivity;
import com.example.memoryproject.home.home.activity.HomeDetailActivity;
import com.example.memoryproject.home.my.activity.CommentOnActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.PhotoViewActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class StoriesWorksTest extends StoriesBaseTest {

    /** Music as the app's music list gives it: a stored file; the player stand-in is told how long it plays. */
    static String music(String host) {
        // The stored path's first character is dropped, so host plus path forms one address. That
        // same address is registered with a 60000 ms duration and no preparation delay, so the
        // player can start at once.
        String path = server.store("song.mp3", new byte[]{1, 2, 3}).substring(1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host + path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return path;
    }

    static MediaPlayer player(Activity a) throws Exception {
        // getDeclaredField looks only at the activity's own class, so it throws
        // NoSuchFieldException if the player field is declared on a superclass.
        java.lang.reflect.Field f = a.getClass().getDeclaredField("player");
        f.setAccessible(true);
        return (MediaPlayer) f.get(a);
    }

    /** Signs in and opens the story tab's feed, which lists the works. */
    static HomeActivity feed(String phone, String shows) {
        HomeActivity home = signedIn(phone);
        tab(home, 2);
        waitFor(() -> texts(home).contains(shows));
        return home;
    }

    @Test
    public void storyRecordPlaysItsMusicShowsItsImagesTakesLikesAndOpensComments() throws Exception {
        JSONObject zhou = otherUser("13900000901", "周通", "周");
        // The host given to music is the address registered with the player for this record's
        // music.
        JSONObject log = story(zhou, "桃花山下", music("https://memory.example/"), png("a.png", 0xFFFF0000), png("b.png", 0xFF00FF00));
        HomeActivity home = feed("13800000301", "桃花山下");
        RecordDetailsActivity record = opens(home, row(home, R.id.recycler_group, 0).findViewById(R.id.tv_look_story)::performClick, RecordDetailsActivity.class);
        waitFor(() -> texts(record).contains("桃花山下"));
        String day = log.getString("create_time");
        // create_time is shown split in two: characters 0-3 as the year on one line, then
        // characters 5-6 and 8-9 as month/day, which assumes a yyyy-MM-dd prefix.
        assertTrue(texts(record).contains(day.substring(0, 4) + "\n" + day.substring(5, 7) + "/" + day.substring(8, 10)));
        assertEquals(2, ((RecyclerView) record.findViewById(R.id.recycler_imgs)).getAdapter().getItemCount());
        MediaPlayer player = player(record);
        // The music starts when the record opens, and the status icon toggles it off and on.
        assertTrue(player.isPlaying());
        record.findViewById(R.id.iv_music_status).performClick();
        assertFalse(player.isPlaying());
        settle();
        record.findViewById(R.id.iv_music_status).performClick();
        assertTrue(player.isPlaying());
        settle();

        TextView likes = record.findViewById(R.id.tv_like_num);
        record.findViewById(R.id.rl_opt_one).performClick();
        waitFor(() -> "1".contentEquals(likes.getText()));
        assertTrue(likes.isSelected());
        JSONObject me = user("13800000301");
        assertEquals(log.getIntValue("id"), server.find("praise", "user_id", me.get("id")).getIntValue("z_id"));
        settle();
        record.findViewById(R.id.rl_opt_one).performClick();
        waitFor(() -> "0".contentEquals(likes.getText()));
        // Unliking removes the praise row rather than marking it.
        assertTrue(server.where("praise", "user_id", me.get("id")).isEmpty());
        settle();

        Intent comments = opens(record, record.findViewById(R.id.rl_opt_two)::performClick, CommentOnActivity.class).getIntent();
        assertEquals(log.getString("id"), comments.getStringExtra("z_id"));
        // A story's comments open with status "2", and leaving for them stops the music.
        assertEquals("2", comments.getStringExtra("status"));
        assertFalse(player.isPlaying());
        record.findViewById(R.id.rl_opt_three).performClick();
        assertEquals("暂未开通", toast());
        settle();
        record.findViewById(R.id.iv_back_btn).performClick();
        assertTrue(record.isFinishing());
    }

    @Test
    public void albumPlaysItsMusicTakesLikesAndItsCommentsArePostedAndLiked() throws Exception {
        JSONObject yang = otherUser("13900001001", "杨志", "杨");
        JSONObject alb = album(yang, "黄泥冈", png("h.png", 0xFF8888FF), music("https://test.memory-album.example/"));
        // A comment seeded on the album with type_id 1 makes the count start at 1.
        server.insert("discuss", new JSONObject().fluentPut("user_id", yang.get("id")).fluentPut("z_id", alb.get("id")).fluentPut("type_id", 1).fluentPut("content", "好热"));
        HomeActivity home = feed("13800000302", "杨志");
        row(home, R.id.recycler_group, 0).findViewById(R.id.tv_look_album).performClick();
        // The album screen is built from the started intent with a controller instead of opens, so
        // it can be paused, stopped and restarted later.
        ActivityController<PhotoDetailsActivity> shown = Robolectric.buildActivity(PhotoDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        PhotoDetailsActivity photos = shown.get();
        waitFor(() -> texts(photos).contains("黄泥冈"));
        TextView likes = photos.findViewById(R.id.tv_like_num), talks = photos.findViewById(R.id.tv_talk_num);
        assertEquals("0", likes.getText().toString());
        assertEquals("1", talks.getText().toString());
        assertEquals(1, ((RecyclerView) photos.findViewById(R.id.rv_photo_box)).getAdapter().getItemCount());
        assertTrue(player(photos).isPlaying());
        photos.findViewById(R.id.rl_opt_one).performClick();
        waitFor(() -> "1".contentEquals(likes.getText()));
        settle();

        CommentOnActivity comments = opens(photos, photos.findViewById(R.id.rl_opt_two)::performClick, CommentOnActivity.class);
        // Pausing and stopping by hand mirrors the album being covered by the comment screen, and
        // the music must stop as a result.
        shown.pause().stop();
        assertFalse(player(photos).isPlaying());
        // the list asks for its next page once the first shows; a row tapped while that answer redraws the list takes no tap
        row(comments, R.id.recycler_comment, 0);
        settle();
        waitForNetwork();
        // The row is fetched again after the next page's answer, since the list was redrawn.
        View theirs = row(comments, R.id.recycler_comment, 0);
        assertTrue(texts(comments).contains("杨志\n好热"));
        // like and unlike a comment
        TextView favor = theirs.findViewById(R.id.tv_comment_favor);
        favor.performClick();
        // A comment's like label shows its count after the prefix, going from 点赞1 back to 点赞0.
        waitFor(() -> "点赞1".contentEquals(favor.getText()));
        settle();
        favor.performClick();
        waitFor(() -> "点赞0".contentEquals(favor.getText()));
        settle();
        // an empty comment is refused; a written one is posted and listed first
        comments.findViewById(R.id.tv_send).performClick();
        assertEquals("输入不能为空", toast());
        settle();
        EditText words = comments.findViewById(R.id.et_words);
        words.setText("辛苦了");
        comments.findViewById(R.id.tv_send).performClick();
        waitFor(() -> texts(comments).contains("用户0302\n辛苦了"));
        // The box is cleared after a successful post.
        assertEquals("", words.getText().toString());
        JSONObject me = user("13800000302");
        assertEquals(alb.getIntValue("id"), server.find("discuss", "user_id", me.get("id")).getIntValue("z_id"));
        // back on the album: the count of comments is read again, the music goes on
        comments.findViewById(R.id.ll_common_back).performClick();
        assertTrue(comments.isFinishing());
        // Restarting and resuming the album reads the comment count again, now 2, and the music
        // plays again.
        shown.restart().resume();
        waitFor(() -> "2".contentEquals(talks.getText()));
        assertTrue(player(photos).isPlaying());
    }

    @Test
    public void fullScreenImagePostDetailAndMyGenogramPage() {
        // one image full screen (a caller gives its address)
        String img = "https://img.app.example/" + png("full.png", 0xFF123456);
        PhotoViewActivity view = Robolectric.buildActivity(PhotoViewActivity.class, new Intent(MyApp.getInstance(), PhotoViewActivity.class).putExtra("url", img)).setup().get();
        waitFor(() -> ((ImageView) view.findViewById(R.id.iv_display)).getDrawable() != null);
        view.findViewById(R.id.ll_common_back).performClick();
        assertTrue(view.isFinishing());

        // the sample post page: its three pictures, comment and share sheets, and the like mark
        HomeDetailActivity post = Robolectric.buildActivity(HomeDetailActivity.class).setup().get();
        assertEquals(3, ((ViewPager) post.findViewById(R.id.details_vp)).getAdapter().getCount());
        post.findViewById(R.id.detail_pinglun).performClick();
        assertTrue(popup().isShowing());
        post.findViewById(R.id.detail_zhuanfa).performClick();
        PopupWindow share = popup();
        share.getContentView().findViewById(R.id.pop_cancel).performClick();
        assertFalse(share.isShowing());
        ImageView zan = post.findViewById(R.id.detail_zan);
        zan.performClick();
        // The like mark is checked by the resource id its drawable was created from.
        assertEquals(R.drawable.zan, shadowOf(zan.getDrawable()).getCreatedFromResId());

        // my genogram: the web page gets my token once loaded, and closes itself when the page asks
        DataHelper.setStringSF(MyApp.getInstance(), "token", "t0k3n");
        MyGenogramActivity genogram = Robolectric.buildActivity(MyGenogramActivity.class).setup().get();
        WebView web = genogram.findViewById(R.id.web_info);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("https://www.clanbook.example/dist/#/putree", url);
        // onPageFinished is called by hand because no page really loads. The script it evaluates
        // only has to mention author.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("author"));
        assertNotNull(shadowOf(web).getWebViewClient());
        // A URL ending in closePuTree, handed to shouldOverrideUrlLoading, finishes the activity.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "js://test.clanbook.example/closePuTree");
        assertTrue(genogram.isFinishing());
    }
}
