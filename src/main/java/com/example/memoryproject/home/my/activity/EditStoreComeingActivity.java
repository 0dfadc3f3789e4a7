package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.jiapu.bean.YpshopDetail;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑我的店铺（由 MyshopAdapter 带 id 打开）
 */
public class EditStoreComeingActivity extends AppCompatActivity {

    private static final String HOST = "https://test.shop.example/";

    @BindView(R.id.et_storename)
    EditText et_storename;
    @BindView(R.id.et_project)
    EditText et_project;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_projectdetail)
    EditText et_projectdetail;
    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_type1)
    LinearLayout ll_type1;
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.ll_type2)
    LinearLayout ll_type2;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.ll_type3)
    LinearLayout ll_type3;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.tv_text)
    TextView tv_text;

    private Unbinder bind;
    private String token;
    private String id;
    private int hd_type = 1;
    private int is_show = 1;
    private ImageView[] ivs;
    //图片序号 -> 路径
    private Map<String, String> imgMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_store_comeing);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        id = String.valueOf(getIntent().getExtras().get("id"));
        ivs = new ImageView[]{iv_1, iv_2, iv_3};
        for (View v : new View[]{ll_type1, ll_type2, ll_type3, ll_city, iv_1, iv_2, iv_3}) {
            v.setOnClickListener(this::onClick);
        }
        selectType(1);
        query();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_wrap:
                finish();
                break;
            case R.id.ll_save:
                save();
                break;
            case R.id.ll_close:
                editShow(is_show == 1 ? 0 : 1);
                break;
            case R.id.ll_type1:
                selectType(1);
                break;
            case R.id.ll_type2:
                selectType(2);
                break;
            case R.id.ll_type3:
                selectType(3);
                break;
            case R.id.ll_city:
                TianQiPage.getInstance().setPopArea(tv_city, this);
                break;
            default:
                for (int i = 0; i < ivs.length; i++) {
                    if (view == ivs[i]) {
                        TianQiPage.getInstance().setType(String.valueOf(i));
                        TianQiPage.getInstance().setImageView(ivs[i]);
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.SINGLE)
                                .forResult(188);
                    }
                }
                break;
        }
    }

    private void selectType(int type) {
        hd_type = type;
        tv_type1.setTextColor(type == 1 ? 0xFF9A876A : 0xFF333333);
        tv_type2.setTextColor(type == 2 ? 0xFF9A876A : 0xFF333333);
        tv_type3.setTextColor(type == 3 ? 0xFF9A876A : 0xFF333333);
    }

    private void showState(int show) {
        is_show = show;
        tv_text.setText(show == 1 ? "关闭店铺" : "开启店铺");
    }

    private void query() {
        OkGo.<String>post(HOST + "index.php/api/Yp_Shop/selInfo")
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        YpshopDetail detail = new Gson().fromJson(response.body(), YpshopDetail.class);
                        if (detail.getCode() != 200) {
                            ToastUtils.showShort(detail.getMsg());
                            return;
                        }
                        YpshopDetail.DataBean data = detail.getData();
                        et_storename.setText(data.getShop_name());
                        et_project.setText(data.getShop_xm());
                        et_address.setText(data.getShop_address());
                        et_projectdetail.setText(data.getHd_info());
                        tv_city.setText(data.getShop_city());
                        selectType(data.getHd_type());
                        showState(data.getIs_show());
                        if (!TextUtils.isEmpty(data.getShop_img())) {
                            String[] imgs = data.getShop_img().split(",");
                            for (int i = 0; i < imgs.length && i < ivs.length; i++) {
                                imgMap.put(String.valueOf(i), imgs[i]);
                                Glide.with(EditStoreComeingActivity.this).load(HOST + imgs[i]).into(ivs[i]);
                            }
                        }
                    }
                });
    }

    private void save() {
        String name = et_storename.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请填写店铺名称和地址");
            return;
        }
        StringBuilder shopImg = new StringBuilder();
        for (int i = 0; i < ivs.length; i++) {
            String path = imgMap.get(String.valueOf(i));
            if (path != null) {
                shopImg.append(shopImg.length() > 0 ? "," : "").append(path);
            }
        }
        OkGo.<String>post(HOST + "index.php/api/Yp_Shop/editShop")
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .params("shop_name", name)
                .params("shop_xm", et_project.getText().toString().trim())
                .params("shop_address", address)
                .params("shop_city", tv_city.getText().toString())
                .params("hd_type", hd_type)
                .params("hd_info", et_projectdetail.getText().toString().trim())
                .params("shop_img", shopImg.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort("保存成功");
                            finish();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    //关闭(0)或重新开启(1)店铺
    private void editShow(int show) {
        OkGo.<String>post(HOST + "index.php/api/Yp_Shop/editShow")
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .params("is_show", show)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            showState(show);
                        }
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                TianQiPage.getInstance().upload(media.getRealPath(), this, token, imgMap);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
