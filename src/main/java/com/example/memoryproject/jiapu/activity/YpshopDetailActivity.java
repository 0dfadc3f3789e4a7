/*
 * Shows one shop fetched from the server by the id passed in the launching intent, and offers
 * navigation to its address. onCreate binds the views, reads the saved token and the id, then
 * starts the request. When the reply arrives with code 200, it fills in the name, details, address
 * and banner images, and keeps the parsed reply in ypshopDetail. The location click later reads
 * the address from that reply and passes it to map, which hands it to the first available map app.
 * onDestroy releases the view bindings made in onCreate.
 */
package com.example.memoryproject.jiapu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.jiapu.bean.YpshopDetail;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.GlideImageLoader;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.Util;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YpshopDetailActivity extends AppCompatActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.tv_xm)
    TextView tv_xm;
    @BindView(R.id.tv_hdxq)
    TextView tv_hdxq;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.mybanner)
    Banner mybanner;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, which clears
     * the bound view fields.
     */
    private Unbinder bind;
    String id;
    String token;
    /**
     * Parsed server reply; it is assigned only in the success callback and is read later by the
     * location click listener.
     */
    YpshopDetail ypshopDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(YpshopDetailActivity.this);
        setContentView(R.layout.activity_ypshop_detail);
        // Must run after setContentView so the annotated views exist in the inflated layout;
        // binding throws if a required view is absent.
        bind = ButterKnife.bind(this);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // The shop id that is sent as the id parameter of the detail request.
        id=getIntent().getStringExtra("id");

        llCommonBack.setVisibility(View.VISIBLE);
        tvCommonSave.setVisibility(View.GONE);

        mybanner.setImageLoader(new GlideImageLoader());
        // Starts the asynchronous request; the views are filled only later, inside its callback.
        ypshopdetail();
        ll_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses the address from the last successful reply rather than the text shown
                    // on screen.
                    if (ypshopDetail == null || ypshopDetail.getData() == null) {
                        return;
                    }
                    map(ypshopDetail.getData().getShop_address());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
        llCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    private void ypshopdetail() {
        // Posts the id with the saved token as a header; the request is tagged with this activity
        // so OkGo can group it under this object.
        OkGo.<String>post("https://test.shop.example/index.php/api/Yp_Shop/selInfo").tag(this).headers("token", token).params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Logger.i(response.body());
                // The body is parsed by fastjson and then turned back into a string so Gson can
                // map it onto YpshopDetail.
                JSONObject jsonObject = JSON.parseObject(response.body());
                Gson gson = new Gson();
                ypshopDetail = gson.fromJson(jsonObject.toString(), YpshopDetail.class);
                // Only code 200 fills the page; any other code shows the server's msg as a short
                // toast and leaves the views unchanged.
                if (ypshopDetail.getCode() == 200) {
                    tv_xm.setText(ypshopDetail.getData().getShop_xm());
                    tv_hdxq.setText(ypshopDetail.getData().getHd_info());
                    tv_address.setText(ypshopDetail.getData().getShop_address());
                    tvCommonTitle.setText(ypshopDetail.getData().getShop_name());
                    List<String> lunbo=new ArrayList<>();
                    // shop_img holds comma-separated relative paths, and each one is prefixed with
                    // the server base, so "a.jpg,b.jpg" becomes two banner URLs.
                    List<String> data = Arrays.asList(ypshopDetail.getData().getShop_img().split(","));
                    for (int i = 0; i < data.size(); i++) {
                        lunbo.add("https://test.shop.example/"+data.get(i));
                    }
                    mybanner.setImages(lunbo);
                    // start is called after setImages so the banner shows the new list.
                    mybanner.start();
                } else {
                    ToastUtils.showShort(ypshopDetail.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures run only the default handling; nothing is shown to the user.
                super.onError(response);

            }
        });
    }

    /**
     * Chooses a navigation target in a fixed order: the first package checked by Util.isAvilible,
     * then the second, then any activity that resolves the route-plan URI, and finally a toast
     * plus a market page for the first package. The address is inserted into each URI encoded.
     * URISyntaxException comes from Intent.getIntent parsing the intent-scheme string in the
     * second branch.
     */
    public void map(String address) throws URISyntaxException {
        address = Uri.encode(address);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 腾讯地图路径规划url
        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive"
                + "&to=" + address
                + "&tocoord=,"));
        if (Util.isAvilible(this, "com.autonavi.minimap")) {
            Intent intent3 = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword="
                            + address + "&style=2"));
            intent3.setPackage("com.autonavi.minimap");
            intent3.addCategory("android.intent.category.DEFAULT");
            startActivity(intent3); // 启动调用
        } else if (Util.isAvilible(this, "com.baidu.BaiduMap")) {
            // 手机安装了百度地图
            Intent intent2 = Intent.getIntent("intent://map/direction?" +
                    "destination=" + address + "&" +
                    "mode=driving&" +
                    "&src=appname" +
                    "#Intent;" +
                    "scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;" +
                    "end");
            startActivity(intent2); // 启动调用
        } else if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "您尚未安装地图", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        }
    }
}
