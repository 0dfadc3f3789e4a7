/*
 * Robolectric tests for shops: a shop row's adapter view and its detail screen, directions through
 * a maps app before and after it is installed, the member's own shop list with paging, refresh and
 * editing, and the open-a-shop form with its checks in order. Shops are inserted into the test
 * server through shop(), and the int from member() is used as the owner id.
 */
package com.example.memoryproject;

import static com.example.memoryproject.AdsTest.member;
import static com.example.memoryproject.AdsTest.pick;
import static com.example.memoryproject.AdsTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.memoryproject.home.my.activity.EditStoreComeingActivity;
import com.example.memoryproject.home.my.activity.StoreComeingActivity;
import com.example.memoryproject.jiapu.activity.MyshopListActivity;
import com.example.memoryproject.jiapu.activity.YpshopDetailActivity;
import com.example.memoryproject.jiapu.adapter.YpshopAdapter;
import com.example.memoryproject.jiapu.bean.YpshopBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

public class AdsShopTest extends AppTestCase {

    @Test
    public void shopDetailsAndTheWayThereInAMapsApp() {
        member("13800000011");
        JSONObject shop = server.insert("yp_shop", shop(99, "老王茶庄"));
        // A bare Activity hosts the adapter so that the row can be built and clicked outside any
        // app screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson turns the inserted row into the app's bean, so the adapter sees what the server
        // stores.
        YpshopAdapter adapter = new YpshopAdapter(host, new ArrayList<>(Collections.singletonList(new Gson().fromJson(shop.toJSONString(), YpshopBean.class))));
        View row = adapter.getView(0, null, new FrameLayout(host));
        // The type label and name are joined to check both at once: shop() sets hd_type 1, which
        // must show as (折扣优惠).
        assertEquals("(折扣优惠)老王茶庄", ((TextView) row.findViewById(R.id.tv_type)).getText() + "" + ((TextView) row.findViewById(R.id.tv_name)).getText());
        row.findViewById(R.id.ll_left).performClick();
        YpshopDetailActivity detail = next(host, YpshopDetailActivity.class);
        // The detail screen loads the shop over the network, so its name is awaited before the
        // full text is checked.
        waitFor(() -> texts(detail).contains("老王茶庄"));
        assertTrue(texts(detail).contains("茶叶\n活动详情\n新茶八折\n地址\n杭州西湖区龙井路1号"));
        detail.findViewById(R.id.ll_location).performClick();
        // With no maps app installed, tapping location shows a toast and opens the store page for
        // that package.
        assertEquals("您尚未安装地图", toast());
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(detail).getNextStartedActivity().getDataString());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package with that name in the shadow package manager sends the next taps
        // down the directions path.
        shadowOf(host.getPackageManager()).installPackage(amap);
        detail.findViewById(R.id.ll_location).performClick();
        // The row's own location button must behave like the detail screen's.
        row.findViewById(R.id.ll_location).performClick();
        // Each host's next started intent must target the maps package, with the shop address as
        // keyword.
        for (Activity a : new Activity[]{detail, host}) {
            Intent way = shadowOf(a).getNextStartedActivity();
            assertEquals("com.autonavi.minimap", way.getPackage());
            assertEquals("杭州西湖区龙井路1号", way.getData().getQueryParameter("keyword"));
        }
    }

    @Test
    public void myShopsListRefreshLoadMoreAndEditOne() {
        int me = member("13800000012");
        ActivityController<MyshopListActivity> shown = Robolectric.buildActivity(MyshopListActivity.class).setup();
        MyshopListActivity list = shown.get();
        // The list starts empty, so the no-data view shows first.
        waitFor(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        for (int i = 1; i <= 12; i++) server.insert("yp_shop", shop(me, "店铺" + i));
        // The test relies on resume reloading the list to pick up the 12 new shops.
        shown.pause().resume();
        ListView lv = list.findViewById(R.id.swipe_target);
        // Pages hold 10 rows: the first load shows 10 of the 12, and load-more adds the last 2.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 10);
        SwipeToLoadLayout swipe = list.findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        waitFor(() -> lv.getAdapter().getCount() == 12);
        server.insert("yp_shop", shop(me, "新开的店"));
        swipe.setRefreshing(true);
        // Refresh drops back to a first page of 10, newest first, so the shop added last leads.
        waitFor(() -> lv.getAdapter().getCount() == 10 && name(lv, 0).equals("新开的店"));
        // Row 1 is 店铺12, the newest of the first batch, and the edit screen must load it.
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.ll_left).performClick();
        EditStoreComeingActivity edit = next(list, EditStoreComeingActivity.class);
        EditText name = edit.findViewById(R.id.et_storename);
        waitFor(() -> "店铺12".contentEquals(name.getText()));
        // The same row object is read again later, so the test expects the server to update it in
        // place.
        JSONObject row = server.find("yp_shop", "shop_name", "店铺12");
        edit.findViewById(R.id.ll_close).performClick();
        // Closing the shop switches the button text to 开启店铺 and sets is_show to 0.
        waitFor(() -> "开启店铺".contentEquals(((TextView) edit.findViewById(R.id.tv_text)).getText()));
        assertEquals(0, row.getIntValue("is_show"));
        // An empty name must be refused before anything is saved.
        name.setText("");
        edit.findViewById(R.id.ll_save).performClick();
        waitToast("请填写店铺名称和地址");
        name.setText("老店新开");
        // ll_type3 chooses hd_type 3, which is checked below together with the new name.
        edit.findViewById(R.id.ll_type3).performClick();
        edit.findViewById(R.id.ll_save).performClick();
        waitToast("保存成功");
        assertEquals("老店新开|3", row.get("shop_name") + "|" + row.get("hd_type"));
    }

    @Test
    public void applyToOpenAShop() throws Exception {
        int me = member("13800000013");
        StoreComeingActivity a = Robolectric.buildActivity(StoreComeingActivity.class).setup().get();
        // The empty form trips the first check. Each later step fills one group of fields and
        // trips the next check, so the order of the messages is part of the test.
        a.findViewById(R.id.ll_confirm).performClick();
        waitToast("请填写店铺名称、城市和地址");
        type(a, R.id.et_storename, "张记面馆", R.id.et_project, "面食", R.id.et_address, "解放路8号", R.id.et_projectdetail, "满50减10");
        a.findViewById(R.id.ll_city).performClick();
        // Confirming the city picker with its default choice fills the city, which is checked
        // later as 北京市 - 北京市 - 东城区.
        tap(a, "确定");
        a.findViewById(R.id.ll_type3).performClick();
        a.findViewById(R.id.ll_confirm).performClick();
        waitToast("请填写联系人和联系电话");
        // 12345 passes the presence check, and the phone format is rejected only after the photos
        // are in.
        type(a, R.id.et_linkname_xing, "张", R.id.et_linkname_name, "三", R.id.et_phone, "12345");
        a.findViewById(R.id.ll_confirm).performClick();
        waitToast("请上传店铺照片和营业执照");
        // These are the two image slots the form checks for; each one opens the gallery, picks an
        // image and waits for the upload.
        for (int iv : new int[]{R.id.iv_1, R.id.iv_4}) {
            Thread.sleep(810); // the gallery ignores an open within 0.8 s of the last
            a.findViewById(iv).performClick();
            pick(a);
            waitForNetwork(); // the upload has answered and its path is kept for the form
        }
        a.findViewById(R.id.ll_confirm).performClick();
        // Only now, with everything else filled, is the phone format rejected.
        waitToast("请填写正确的联系电话");
        type(a, R.id.et_phone, "13900000000");
        a.findViewById(R.id.ll_confirm).performClick();
        waitToast("提交成功，请等待审核");
        JSONObject shop = server.find("yp_shop", "u_id", me);
        // Several fields are joined into one string so that a single assertion shows them all.
        assertEquals("张记面馆|北京市 - 北京市 - 东城区|3|张三13900000000", shop.get("shop_name") + "|" + shop.get("shop_city") + "|"
                + shop.get("hd_type") + "|" + shop.get("lx_xing_one") + shop.get("lx_ming_one") + shop.get("lx_phone_one"));
        // Both images must be stored as server upload paths.
        assertTrue(shop.getString("shop_img").startsWith("uploads/") && shop.getString("shop_yy_img").startsWith("uploads/"));
        assertTrue(a.isFinishing());
    }

    /** A shop as the apply screen leaves it (times in Unix seconds, as the app's beans read them). */
    static JSONObject shop(int uid, String name) {
        int now = (int) (System.currentTimeMillis() / 1000);
        // These defaults match the detail screen checks above: 茶叶, the address, hd_type 1 and
        // 新茶八折. is_show 1 is the open state that closing later sets to 0.
        return new JSONObject().fluentPut("u_id", uid).fluentPut("shop_name", name).fluentPut("shop_xm", "茶叶")
                .fluentPut("shop_address", "杭州西湖区龙井路1号").fluentPut("shop_city", "浙江省 - 杭州市 - 西湖区").fluentPut("hd_type", 1)
                .fluentPut("hd_info", "新茶八折").fluentPut("shop_img", png("s.png", 0xFF33AA66))
                .fluentPut("is_show", 1).fluentPut("create_time", now).fluentPut("update_time", now).fluentPut("delete_time", 0);
    }

    static String name(ListView lv, int i) {
        // Builds a new row view for position i and reads its name.
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_name)).getText().toString();
    }
}
