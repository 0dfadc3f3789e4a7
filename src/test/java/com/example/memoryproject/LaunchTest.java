/*
 * Checks where LaunchActivity sends the user. The first run goes to the three-page guide,
 * DaoHang1Activity, later runs go to the MainActivity log-in screen, and a stored session goes to
 * HomeActivity. The splash image comes from a type "7" banner. Start-up must go on when the server
 * is closed. next follows each screen to the next one it starts.
 */
package com.example.memoryproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.home.activity.LaunchActivity;
import com.example.memoryproject.main.DaoHang1Activity;
import com.example.memoryproject.main.MainActivity;
import com.example.standin.StandInServer;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTestCase {

    @Test
    public void splashShowsTheBannerThenGuideOnFirstRunAndLoginLater() throws Exception {
        String img = png("splash.png", 0xFF3366CC);
        server.insert("banner", new JSONObject().fluentPut("type", "7").fluentPut("img", img));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ImageView splash = launch.findViewById(R.id.launch_img);
        // The first launch goes to the guide.
        next(launch, DaoHang1Activity.class);
        // The splash image comes from the type "7" banner row seeded above.
        waitFor(() -> splash.getDrawable() != null);
        // A second launch skips the guide and opens log-in.
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNotNull(next(again, MainActivity.class));
        // offline: no banner, and the start goes on all the same
        server.close();
        try {
            assertNotNull(next(Robolectric.buildActivity(LaunchActivity.class).setup().get(), MainActivity.class));
        } finally {
            // A new server is set even when the assertion fails, so later tests still have one.
            server = new StandInServer();
        }
    }

    @Test
    public void guideShowsStartOnTheLastPageOnlyAndBothButtonsOpenLogin() {
        DaoHang1Activity guide = next(Robolectric.buildActivity(LaunchActivity.class).setup().get(), DaoHang1Activity.class);
        ViewPager pages = guide.findViewById(R.id.daohang_vp);
        View start = guide.findViewById(R.id.qidonglog);
        // Three guide pages; the start button stays hidden until the last page.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, start.getVisibility());
        pages.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        next(guide, MainActivity.class);
        // Going back to page 0 hides the start button again.
        pages.setCurrentItem(0);
        assertEquals(View.GONE, start.getVisibility());
        // The skip button on the first page also leads to log-in.
        guide.findViewById(R.id.tiaoguo1).performClick();
        next(guide, MainActivity.class);
    }

    @Test
    public void launchWhenLoggedInOpensTheMainTabs() {
        signIn("13812340001");
        HomeActivity home = next(Robolectric.buildActivity(LaunchActivity.class).setup().get(), HomeActivity.class);
        TabLayout tabs = home.findViewById(R.id.main_tab);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.append(tabs.getTabAt(i).getText());
        // The tab titles of HomeActivity, read in order and joined.
        assertEquals("家谱宗亲故事我的", titles.toString());
    }
}
