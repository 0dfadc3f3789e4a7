/*
 * Shows one advertisement's details and lets the user change its link or its image on the server.
 * onCreate binds the views, reads the stored token and the "id" extra, and then calls query(),
 * which fills in the URL and the day count and shows the link row only when the type is not 1.
 * Tapping update1 opens an input popup whose text goes to edit() as "dj_url". Tapping update2
 * opens a gallery pick; its result arrives in onActivityResult and is sent through upload(), whose
 * returned URL goes to edit() as "img". Every request carries this activity as its tag so
 * onDestroy can cancel any still pending, and a successful edit closes the screen.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.model.AdDetail;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

public class UpdateAdActivity extends AppCompatActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_iv_after)
    TextView tvIvAfter;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.update1)
    TextView update1;
    @BindView(R.id.et_web_url)
    TextView etWebUrl;
    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;
    @BindView(R.id.tv_is_show)
    TextView tvIsShow;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.update2)
    TextView update2;
    @BindView(R.id.tv_img_url)
    TextView tvImgUrl;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.tv_show_days)
    TextView tvShowDays;
    @BindView(R.id.ll_placeholder)
    LinearLayout llPlaceholder;
    /**
     * Read through DataHelper under the key "token" in initView and sent as the "token" header on
     * all three requests.
     */
    private String token;
    private Context mContext;
    /**
     * Ad id from the launching intent, 0 when the "id" extra is absent; sent as "id" by both query
     * and edit.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_ad);
        ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests still pending under this activity's tag before teardown, so their
        // callbacks do not write to views of a finished screen.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initView() {
        tvCommonSave.setText("退款");
        tvCommonTitle.setText("广告管理");
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // mContext must be set before any tap reaches onClick, because the update1 popup is built
        // from it.
        mContext = this;
        id = getIntent().getIntExtra("id", 0);
        // query runs only after token and id are assigned, since it sends both.
        query();
    }

    //查询广告详情
    private void query() {
        OkGo.<String>get("https://test.api.example/index.php/api/advertisement/selInfo")
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        JSONObject object = JSONObject.parseObject(response.body());
                        // getIntValue gives 0 when "code" is missing, so a missing code and any
                        // non-200 code both leave the views as laid out, with no message.
                        if (object.getIntValue("code") == 200) {
                            AdDetail detail = object.getJSONObject("data").toJavaObject(AdDetail.class);
                            etWebUrl.setText(detail.getDj_url());
                            // The stop time is shown as a day count, so a value of 30 displays as
                            // "30天".
                            tvShowDays.setText(detail.getStop_time() + "天");
                            // Type 1 hides the link row and its label and marks the display as
                            // image; any other type, 0 included, shows both and marks it as link.
                            if (detail.getType() == 1) {//图片
                                rlWeb.setVisibility(View.GONE);
                                tvIsShow.setVisibility(View.GONE);
                                tvIvAfter.setText("图片展示");
                            } else {//链接
                                rlWeb.setVisibility(View.VISIBLE);
                                tvIsShow.setVisibility(View.VISIBLE);
                                tvIvAfter.setText("链接展示");
                            }
                        }
                    }
                });
    }

    //修改
    private void edit(String zdName, String zdValue) {
        // zdName selects which ad field the server changes and zdValue is its new content, sent as
        // "zdname" and "content" along with the id read in initView.
        OkGo.<String>post("https://test.api.example/index.php/api/advertisement/edit")
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .params("zdname", zdName)
                .params("content", zdValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        JSONObject object = JSONObject.parseObject(response.body());
                        if (object.getIntValue("code") == 200){
                            ToastUtils.showShort("修改成功");
                            // The screen closes after an accepted change, so query is not run
                            // again here; a rejected change leaves the screen open with no
                            // message.
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.update1, R.id.update2, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.update1:
                // Whatever text is confirmed in the popup, even empty, is sent unchanged as the
                // new "dj_url".
                new XPopup.Builder(mContext).asInputConfirm("", "请输入链接地址",
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                Logger.i(text);
                                edit("dj_url",text);
                            }
                        }).show();
                break;
            case R.id.update2:
                // The 188 passed to forResult is the same code onActivityResult checks before it
                // handles the picked images.
                PictureSelector.create(UpdateAdActivity.this)
                        .openGallery(PictureMimeType.ofImage())//相册
                        .imageEngine(GlideEngine.createGlideEngine())//适配图片加载引擎
                        .imageSpanCount(3)//设置每行个数
                        .selectionMode(PictureConfig.SINGLE)//单选
                        .forResult(188);// 结果回调onActivityResult code
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code ends here without a request.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Each returned item starts its own upload, and each upload that succeeds starts
                // its own edit.
                for (LocalMedia localMedia : selectList) {
                    upload(localMedia.getRealPath());
                }
            }
        }
    }

    //上传图片
    private void upload(String realPath) {
        // The picked file's real path is wrapped in a File and posted as the multipart part
        // "file_name".
        File file = new File(realPath);
        OkGo.<String>post("https://test.api.example/index.php/api/upload/index")
                .tag(this)
                .headers("token", token)
                .params("file_name", file)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        JSONObject object = JSON.parseObject(response.body());
                        if (object.getIntValue("code") == 200) {
                            // The "data" string is taken as the uploaded image's URL and saved as
                            // the ad's "img" field; if edit succeeds, the screen closes.
                            String url = object.getString("data");
                            edit("img",url);
                        }
                    }
                });
    }
}
