/*
 * Edits an existing shop with the application form inherited from StoreComeingActivity, using a
 * smaller layout and only three picture slots. The superclass onCreate binds the views, reads the
 * token and sets ivs. The shop id from the launching intent then drives a query that fills the
 * form, the type selection, the open/closed label and the image slots. Saving posts the edited
 * fields back under the same id. The open/close button asks the server to toggle visibility and
 * updates the label only when the reply has code 200. Every request is tagged with the activity,
 * so onDestroy can cancel whatever is still pending.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.bean.YpshopDetail;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 编辑我的店铺（由 MyshopAdapter 带 id 打开），表单沿用 StoreComeingActivity
 */
public class EditStoreComeingActivity extends StoreComeingActivity {

    /**
     * Base address for the API endpoints and for the relative image paths the server returns;
     * images are loaded from HOST plus path.
     */
    private static final String HOST = "https://test.shop.example/";

    @BindView(R.id.ll_save)
    LinearLayout ll_save;
    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_text)
    TextView tv_text;

    private String id;
    /**
     * Visibility as last confirmed by the server, 1 open and 0 closed. It starts at 1 until query
     * or a successful editShow overwrites it.
     */
    private int is_show = 1;

    @Override
    int layoutId() {
        return R.layout.activity_edit_store_comeing;
    }

    @Override
    ImageView[] pictures() {
        return new ImageView[]{iv_1, iv_2, iv_3};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // String.valueOf on the raw extra gives the same text whether the caller stored the id as
        // a number or as a string.
        id = String.valueOf(getIntent().getExtras().get("id"));
        // Runs after super.onCreate, so the bound views, token and ivs already exist when the
        // response fills them.
        query();
    }

    @Override
    protected void onDestroy() {
        // Cancelling by tag keeps callbacks from query, save or editShow from touching views after
        // the activity is gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                save();
                break;
            case R.id.ll_close:
                // Requests the opposite of the current state. is_show itself changes only in the
                // success callback, so a refused request leaves both the field and the label
                // unchanged.
                editShow(is_show == 1 ? 0 : 1);
                break;
            // Type rows, the city row and the picture slots fall through to the form handling in
            // StoreComeingActivity.
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Keeps the field and the button text in step: an open shop (1) shows the close action, any
     * other value shows the open action.
     */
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
                        // Any code other than 200 shows the server message and leaves the form as
                        // the layout defines it.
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
                        // The server sends all images as one comma-separated string of relative
                        // paths. Each path goes into imgMap under its slot index, so saving
                        // without picking new pictures sends the same paths back.
                        if (!TextUtils.isEmpty(data.getShop_img())) {
                            String[] imgs = data.getShop_img().split(",");
                            // The loop stops at whichever list is shorter; for example "a,b,c,d"
                            // fills slots 0 to 2 and drops "d", while "a" fills only slot 0.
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
        // Only name and address are checked here, while the application form also requires city, a
        // contact and images.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请填写店铺名称和地址");
            return;
        }
        // shop_img is rebuilt from imgMap over slots 0 to ivs.length, skipping any slot without an
        // entry. On code 200, finishOn shows the message and closes the screen.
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
                .params("shop_img", joinImgs(0, ivs.length))
                .execute(finishOn("保存成功"));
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
                        // The new state is applied only on code 200, using the show value captured
                        // from the call; the server's msg is shown in either case.
                        if (jsonObject.getIntValue("code") == 200) {
                            showState(show);
                        }
                        ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                });
    }
}
