/*
 * Posts content to a clan from screens that read the current clan id from shared preferences
 * instead of being entered from the clan home. The setup helper signs in, creates a clan named
 * after the phone number, joins it and stores its id there. Each posting test first switches
 * membership off for one tap, expecting a refusal while the screen stays open, then posts for
 * real. It then finds the stored dynamic by its text and checks the uploaded image paths. The
 * remaining tests cover a genealogy entry with its description dialog and comments, and the back
 * and jump buttons of the e-card and the ancestral hall.
 */
package com.example.memoryproject;

import static com.example.memoryproject.ClansHomeTest.pickPhoto;
import static com.example.memoryproject.ClansTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.AddNewMoneyActivity;
import com.example.memoryproject.home.my.activity.AddNewUserActivity;
import com.example.memoryproject.home.my.activity.AncestralHallActivity;
import com.example.memoryproject.home.my.activity.DomesticActivity;
import com.example.memoryproject.home.my.activity.EditE_CardActivity;
import com.example.memoryproject.home.my.activity.LikePraiseActivity;
import com.example.memoryproject.home.my.activity.MigrateActivity;
import com.example.memoryproject.home.my.activity.OriginActivity;
import com.example.memoryproject.home.my.activity.RelevanceUserActivity;
import com.example.memoryproject.home.my.activity.ShijiaDetailActivity;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Posting photo entries to a clan, a genealogy-history entry and its comments, the e-card and the ancestral hall. */
public class ClansPostTest extends AppTestCase {

    /** Signs in, joins a clan and has it as the clan being browsed (as entering it from my clans does). */
    static JSONObject inClan(String phone) {
        signIn(phone);
        JSONObject c = clan("宗亲" + phone, "", 0, 0, "0");
        member(c, myId());
        // The posting screens take the clan from this stored clan_id, so it must point at the new
        // clan before they open.
        DataHelper.setIntergerSF(MyApp.getInstance(), "clan_id", c.getIntValue("id"));
        return c;
    }

    /** No longer a member: posting is refused with the server's message and the screen stays; then a member again. */
    static void refusedWhenNotAMember(JSONObject clan, Activity a, int post) {
        // Status 1 makes the membership count as not joined; setting 0 afterwards restores it for
        // the real post.
        membership(clan).put("status", 1);
        a.findViewById(post).performClick();
        waitFor(() -> "请先加入该宗亲".equals(toast()));
        assertFalse(a.isFinishing());
        membership(clan).put("status", 0);
    }

    static JSONArray posted(JSONObject clan, String content) {
        for (JSONObject d : server.where("clan_dynamic", "clan_id", clan.get("id"))) {
            // Matches the dynamic by its exact text and returns its img field parsed from its JSON
            // array text; if nothing matches, the test fails with an AssertionError.
            if (content.equals(d.getString("content"))) return JSON.parseArray(d.getString("img"));
        }
        throw new AssertionError("not posted: " + content);
    }

    @Test
    public void praiseMigrationOriginAndFamilyEntriesUploadTheirPhotos() throws Exception {
        JSONObject c = inClan("13800000021");
        // Each row gives the screen, its text field, its save button and its image grid, read back
        // by position in the loop.
        Object[][] screens = {{LikePraiseActivity.class, R.id.likepraise_public, R.id.likepraise_baocun, R.id.rv_likepraise},
                {MigrateActivity.class, R.id.migrate_public, R.id.migrate_baocun, R.id.rv_migrate},
                {OriginActivity.class, R.id.origin_public, R.id.origin_baocun, R.id.rv_origin},
                {DomesticActivity.class, R.id.domestic_public, R.id.domestic_baocun, R.id.rv_domestic}};
        for (Object[] s : screens) {
            Activity a = Robolectric.buildActivity(((Class<?>) s[0]).asSubclass(Activity.class)).setup().get();
            ((EditText) a.findViewById((int) s[1])).setText(a.getLocalClassName());
            waitForNetwork(); // the home screen's answers show their own popups first
            a.findViewById(R.id.iv_picter).performClick();
            pickPhoto(a, 0xFF336699, 0xFF996633, 0xFF996633, 0xFF996633, 0xFF996633, 0xFF996633);
            // six fill the grid; deleting five of them brings the add cell back beside the first picture, which is shown
            RecyclerView grid = a.findViewById((int) s[3]);
            // Row 1 is deleted each time because the rows behind it move up. Six pictures less
            // five leaves one picture plus the add cell, two items.
            for (int i = 0; i < 5; i++) row(grid, 1).findViewById(R.id.ll_del).performClick();
            assertEquals(2, grid.getAdapter().getItemCount());
            ImageView first = row(grid, 0).findViewById(R.id.fiv);
            waitFor(() -> first.getDrawable() != null);
            refusedWhenNotAMember(c, a, (int) s[2]);
            a.findViewById((int) s[2]).performClick();
            waitFor(a::isFinishing);
            JSONArray img = posted(c, a.getLocalClassName());
            // Only the one remaining picture is uploaded, stored under an uploads/ path.
            assertEquals(1, img.size());
            assertTrue(img.getString(0).startsWith("uploads/"));
        }
    }

    @Test
    public void clanPhotoDynamicThroughTheLinkedUsersMenu() throws Exception {
        JSONObject c = inClan("13800000022");
        RelevanceUserActivity linked = Robolectric.buildActivity(RelevanceUserActivity.class).setup().get();
        linked.findViewById(R.id.ru_adduser).performClick();
        AddNewUserActivity menu = next(linked, AddNewUserActivity.class);
        // The found entry is clicked before the change entry, which opens the posting screen.
        menu.findViewById(R.id.rl_found).performClick();
        menu.findViewById(R.id.rl_biangeng).performClick();
        AddNewMoneyActivity post = next(menu, AddNewMoneyActivity.class);
        ((EditText) post.findViewById(R.id.pd_public)).setText("合影");
        waitForNetwork();
        row(post.findViewById(R.id.rv_images), 0).findViewById(R.id.fiv).performClick();
        pickPhoto(post, 0xFF996633);
        // On this screen the post button is R.id.common, not the usual save button.
        refusedWhenNotAMember(c, post, R.id.common);
        post.findViewById(R.id.common).performClick();
        waitFor(post::isFinishing);
        assertEquals(1, posted(c, "合影").size());
    }

    @Test
    @Config(qualifiers = "h800dp") // the comment list lies below the entry's picture and text
    public void genealogyHistoryEntryAndItsComments() {
        signIn("13800000023");
        JSONObject e = server.insert("jpsj_list", new JSONObject().fluentPut("title", "钱氏家谱").fluentPut("nicknames", "钱镠")
                .fluentPut("jp_desc", "吴越国王钱镠后裔所修").fluentPut("jp_img", "").fluentPut("user_id", myId()));
        // The entry's id is passed as a String extra.
        ShijiaDetailActivity a = Robolectric.buildActivity(ShijiaDetailActivity.class, new Intent().putExtra("id", e.getString("id"))).setup().get();
        waitFor(() -> texts(a).contains("钱氏家谱"));
        assertTrue(texts(a).contains("吴越国王钱镠后裔所修"));
        // Tapping the expand control shows the full description in a dialog.
        a.findViewById(R.id.tv_zk).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("吴越国王钱镠后裔所修", ((TextView) d.findViewById(R.id.util_tv_jianjie)).getText().toString());
        d.dismiss();
        waitFor(() -> true);

        a.findViewById(R.id.tv_send).performClick();
        // An empty comment is refused on the screen with a toast.
        assertTrue(toasted("输入不能为空"));
        waitFor(() -> true);
        ((EditText) a.findViewById(R.id.et_words)).setText("修得好");
        a.findViewById(R.id.tv_send).performClick();
        RecyclerView rv = a.findViewById(R.id.recycler_comment);
        waitFor(() -> count(rv) == 1);
        assertEquals("修得好", ((TextView) row(rv, 0).findViewById(R.id.tv_comment_content)).getText().toString());
        // The stored comment's z_id links it to the entry's id.
        assertEquals(e.getIntValue("id"), server.find("discuss", "content", "修得好").getIntValue("z_id"));
    }

    @Test
    public void eCardLeadsToTheClanChatAndTheHallCloses() {
        signIn("13800000024");
        EditE_CardActivity card = Robolectric.buildActivity(EditE_CardActivity.class).setup().get();
        card.findViewById(R.id.card_jump).performClick();
        // The jump button opens the clan chat; each back button finishes its screen.
        next(card, SodalityChatActivity.class);
        card.findViewById(R.id.card_back).performClick();
        assertTrue(card.isFinishing());
        AncestralHallActivity hall = Robolectric.buildActivity(AncestralHallActivity.class).setup().get();
        hall.findViewById(R.id.hall_back).performClick();
        assertTrue(hall.isFinishing());
    }
}
