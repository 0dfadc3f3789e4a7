package com.example.memoryproject;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.DataHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

public class ScreensTest extends AppTestCase {
    /** Screens that read extras their callers always give, or bind the chat service: their jobs' tests open them. */
    static final List<String> NEED_CALLER = Arrays.asList("MyChatActivity", "AddHtmlActivity", "DynamicDetailActivity",
            "EditStoreComeingActivity", "PhotoViewActivity", "QiTaSheZhiActivity", "UpgradeFirmActivity",
            "EditHomeActivity", "BindingActivity", "OthersInfoActivity");

    /** Every registered screen inflates its layout and binds its views with the types its code casts to. */
    @Test
    public void everyScreenOpens() throws Exception {
        DataHelper.setStringSF(MyApp.getInstance(), "token", "none");
        StringBuilder failed = new StringBuilder();
        for (ActivityInfo a : MyApp.getInstance().getPackageManager()
                .getPackageInfo(MyApp.getInstance().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (NEED_CALLER.contains(a.name.substring(a.name.lastIndexOf('.') + 1))) continue;
            try {
                Robolectric.buildActivity(Class.forName(a.name).asSubclass(Activity.class)).setup();
                waitFor(() -> true);
            } catch (Throwable t) {
                failed.append(a.name).append(": ").append(t).append('\n');
            }
        }
        assertEquals("", failed.toString());
    }
}
