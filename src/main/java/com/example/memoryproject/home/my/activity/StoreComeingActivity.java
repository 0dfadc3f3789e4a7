/*
 * Collects a shop application and posts it to addShop. The form holds the name, project, address,
 * city, activity type, description, two contacts, an invite code and up to six pictures.
 * Subclasses reuse it by overriding layoutId and pictures, which onCreate calls before wiring
 * clicks. They also share the package-private views, token, hd_type, ivs and imgMap. Tapping a
 * picture slot stores the slot index and view on TianQiPage, then opens PictureSelector with
 * request code 188. The result is passed to TianQiPage.upload together with imgMap, whose keys are
 * slot indexes. submit joins slots 0–2 as shop photos and 3–5 as licence images, and closes the
 * page on a 200 reply.
 */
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
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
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
 * 申请店铺入驻（编辑店铺 EditStoreComeingActivity 沿用这里的表单）
 */
public class StoreComeingActivity extends AppCompatActivity {

    @BindView(R.id.et_storename)
    EditText et_storename;
    @BindView(R.id.et_project)
    EditText et_project;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_projectdetail)
    EditText et_projectdetail;
    @BindView(R.id.et_linkname_xing)
    EditText et_linkname_xing;
    @BindView(R.id.et_linkname1_xing)
    EditText et_linkname1_xing;
    @BindView(R.id.et_linkname_name)
    EditText et_linkname_name;
    @BindView(R.id.et_linkname1_name)
    EditText et_linkname1_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_phone1)
    EditText et_phone1;
    @BindView(R.id.et_yqm)
    EditText et_yqm;
    @BindView(R.id.ll_confirm)
    LinearLayout ll_confirm;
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
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.iv_5)
    ImageView iv_5;
    @BindView(R.id.iv_6)
    ImageView iv_6;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder bind;
    /**
     * Read once in onCreate and sent as the token header; subclasses use it for their own
     * requests.
     */
    String token;
    /**
     * Activity type 1, 2 or 3 as last set by selectType, sent as hd_type.
     */
    int hd_type = 1;
    /**
     * Picture slots from pictures(); a slot's position in this array is the index used as its
     * imgMap key.
     */
    ImageView[] ivs;
    //图片序号 -> 上传后的路径
    Map<String, String> imgMap = new HashMap<>();

    //子类换布局和可选的图片
    int layoutId() {
        return R.layout.activity_store_comeing;
    }

    /**
     * Six slots: iv_1 to iv_3 match the shop-photo range and iv_4 to iv_6 the licence range that
     * submit passes to joinImgs.
     */
    ImageView[] pictures() {
        return new ImageView[]{iv_1, iv_2, iv_3, iv_4, iv_5, iv_6};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId is resolved before ButterKnife.bind, so the views bound are those of the
        // subclass layout when it overrides the method.
        setContentView(layoutId());
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // Must come after bind, because pictures() builds its array from the bound ImageView
        // fields.
        ivs = pictures();
        // The method reference dispatches to the runtime onClick, so a subclass override also
        // receives these clicks and can pass unknown ids back to super.
        for (View v : new View[]{ll_type1, ll_type2, ll_type3, ll_city}) {
            v.setOnClickListener(this::onClick);
        }
        for (View v : ivs) {
            v.setOnClickListener(this::onClick);
        }
        // Type 1 is the default, which sets hd_type and colours its label before any user choice.
        selectType(1);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_wrap:
                finish();
                break;
            case R.id.ll_confirm:
                submit();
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
                // The area popup is given tv_city; submit and the edit screen later read the city
                // from that view's text.
                TianQiPage.getInstance().setPopArea(tv_city, this);
                break;
            default:
                // Any other id is matched against the picture slots by identity. The matching
                // index and view are stored on TianQiPage before a single-image gallery opens with
                // request code 188, which onActivityResult checks.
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

    void selectType(int type) {
        hd_type = type;
        // The selected label gets 0xFF9A876A and the others 0xFF333333. A value outside 1–3 leaves
        // all three grey but is still stored in hd_type.
        tv_type1.setTextColor(type == 1 ? 0xFF9A876A : 0xFF333333);
        tv_type2.setTextColor(type == 2 ? 0xFF9A876A : 0xFF333333);
        tv_type3.setTextColor(type == 3 ? 0xFF9A876A : 0xFF333333);
    }

    //按序号拼接已上传的图片，逗号分隔
    String joinImgs(int from, int to) {
        // Walks indexes from `from` up to `to`, excluding `to`, and skips slots with no entry, so
        // commas fall only between entries. Example: imgMap {0:"a.jpg", 2:"c.jpg"} with
        // joinImgs(0, 3) gives "a.jpg,c.jpg"; an empty range or empty map gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) {
            String path = imgMap.get(String.valueOf(i));
            if (path != null) {
                sb.append(sb.length() > 0 ? "," : "").append(path);
            }
        }
        return sb.toString();
    }

    private void submit() {
        String name = et_storename.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        String xing = et_linkname_xing.getText().toString().trim();
        String ming = et_linkname_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        // The fixed ranges follow the six-slot layout: slots 0–2 for shop photos and 3–5 for
        // licence images.
        String shopImg = joinImgs(0, 3);
        String yyImg = joinImgs(3, 6);
        // Checks run in order and the first failure shows its message and stops. The second
        // contact and the invite code are optional and sent as typed.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address) || TextUtils.isEmpty(tv_city.getText())) {
            ToastUtils.showShort("请填写店铺名称、城市和地址");
            return;
        }
        if (TextUtils.isEmpty(xing) || TextUtils.isEmpty(ming) || TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请填写联系人和联系电话");
            return;
        }
        // Each group needs at least one image in imgMap, so picking a picture is not enough until
        // its entry exists there.
        if (shopImg.isEmpty() || yyImg.isEmpty()) {
            ToastUtils.showShort("请上传店铺照片和营业执照");
            return;
        }
        // On code 200, finishOn shows the pending-review message and closes the form; otherwise
        // the server's msg is shown.
        OkGo.<String>post("https://test.shop.example/index.php/api/Yp_Shop/addShop")
                .tag(this)
                .headers("token", token)
                .params("shop_name", name)
                .params("shop_xm", et_project.getText().toString().trim())
                .params("shop_address", address)
                .params("shop_city", tv_city.getText().toString())
                .params("hd_type", hd_type)
                .params("hd_info", et_projectdetail.getText().toString().trim())
                .params("shop_img", shopImg)
                .params("shop_yy_img", yyImg)
                .params("lx_xing_one", xing)
                .params("lx_ming_one", ming)
                .params("lx_phone_one", phone)
                .params("lx_xing_two", et_linkname1_xing.getText().toString().trim())
                .params("lx_ming_two", et_linkname1_name.getText().toString().trim())
                .params("lx_phone_two", et_phone1.getText().toString().trim())
                .params("code", et_yqm.getText().toString().trim())
                .execute(finishOn("提交成功，请等待审核"));
    }

    //成功时提示并关闭页面，否则提示返回的信息
    StringCallback finishOn(String ok) {
        // Shared reply handler: code 200 shows the given text and finishes the activity, and any
        // other code shows the server's msg. Only onSuccess is overridden, so network failures go
        // to StringCallback's default handling.
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    ToastUtils.showShort(ok);
                    finish();
                } else {
                    ToastUtils.showShort(jsonObject.getString("msg"));
                }
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only confirmed results of request 188. Each selected item's real path is
        // uploaded with the token and imgMap, using the slot stored on TianQiPage when the picker
        // opened.
        if (resultCode == RESULT_OK && requestCode == 188) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                TianQiPage.getInstance().upload(media.getRealPath(), this, token, imgMap);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife view bindings after the superclass teardown.
        super.onDestroy();
        bind.unbind();
    }
}
