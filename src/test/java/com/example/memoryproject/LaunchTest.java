package com.example.memoryproject;

import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.home.activity.LaunchActivity;
import com.example.memoryproject.main.DaoHang1Activity;
import com.example.memoryproject.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LaunchTest extends AppTestCase {

    @Test
    public void splashShowsTheBannerThenGuideOnFirstRunAndLoginLater() {
        String img = server.store("splash.png", Pngs.solid(0xFF3366CC)).substring(1);
        server.insert("banner", new JSONObject().fluentPut("type", "7").fluentPut("img", img));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ImageView splash = launch.findViewById(R.id.launch_img);
        next(launch, DaoHang1Activity.class);
        waitFor(() -> splash.getDrawable() != null);
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNotNull(next(again, MainActivity.class));
    }
}
