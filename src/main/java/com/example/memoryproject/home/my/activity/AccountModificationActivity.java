/*
 * Lets the user view and edit either personal or clan account details, including the payee, bank
 * card data and two images. initView picks the mode from the "title" extra, reads the token and
 * manager id from stored preferences, and calls query, whose response fills the form. Tapping the
 * avatar or the card area records a type and image view on the TianQiPage singleton and opens the
 * picker; onActivityResult then passes each chosen file to TianQiPage.upload along with imgMap.
 * Saving runs addInfo, which posts the form plus imgMap's "yh_img" and "avatar" entries and closes
 * the screen on success.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.model.AccountBean;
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
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountModificationActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.user_head_icon)
    CircleImageView userHeadIcon;
    @BindView(R.id.ll_clan_name)
    LinearLayout llClanName;
    @BindView(R.id.ll_clan_owner)
    LinearLayout llClanOwner;
    @BindView(R.id.ll_personal_owner)
    LinearLayout llPersonalOwner;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_clan_name)
    EditText etClanName;
    @BindView(R.id.et_clan_owner)
    EditText etClanOwner;
    @BindView(R.id.et_personal_name)
    EditText etPersonalName;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.et_bank_addr)
    EditText etBankAddr;
    @BindView(R.id.iv_show_card)
    ImageView ivShowCard;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_modification);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private String token;
    private Context mContext;
    private int clan_id;
    /**
     * Uses the same keys passed to TianQiPage.setType, "avatar" and "yh_img", which addInfo reads
     * back; a key with no entry yields null.
     */
    private Map<String, String> imgMap = new HashMap<>();
    /**
     * A field rather than a local, so a second save overwrites the same keys. isPersonal never
     * changes after initView, so the set of keys stays the same between saves.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Placeholder, fallback and error image for the bank card picture only; the avatar is loaded
     * without it.
     */
    private RequestOptions options;
    /**
     * True only when the title extra equals the personal-account literal; a missing extra gives
     * false and the clan layout.
     */
    private boolean isPersonal;

    private void initView() {
        options = new RequestOptions().
                placeholder(R.mipmap.tianqi_add_img)
                .fallback(R.mipmap.tianqi_add_img)
                .error(R.mipmap.tianqi_add_img);
        mContext = this;
        String title = getIntent().getStringExtra("title");
        isPersonal = TextUtils.equals(title, "账户资料");
        // The personal owner row is shown by default; clan mode swaps it for the clan name and
        // clan owner rows.
        if (!isPersonal) {
            llClanName.setVisibility(View.VISIBLE);
            llClanOwner.setVisibility(View.VISIBLE);
            llPersonalOwner.setVisibility(View.GONE);
        }
        tvCommonTitle.setText(title);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // The stored manager id is sent as clan_id by both query and addInfo.
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "manager_id");

        query();
    }

    private void query() {
        // Tagged with the activity so onDestroy can cancel it. Only onSuccess is handled, so a
        // network failure leaves the form empty.
        OkGo.<String>get("https://test.familytree.example/index.php/api/clan/accountSel")  // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .headers("token", token)
                .params("clan_id", clan_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Only a body whose code is 200 fills the form; any other code leaves the
                        // fields as they were.
                        if (jsonObject.getIntValue("code") == 200) {
                            AccountBean accountBean = jsonObject.getJSONObject("data")
                                    .toJavaObject(AccountBean.class);
                            etPhone.setText(accountBean.getUser_phone());
                            etEmail.setText(accountBean.getUser_email());
                            etClanName.setText(accountBean.getClan_name());
                            // Both owner fields receive yh_payee, so whichever one the current
                            // mode shows is filled.
                            etClanOwner.setText(accountBean.getYh_payee());
                            etPersonalName.setText(accountBean.getYh_payee());
                            etBankCard.setText(accountBean.getYh_num());
                            etBankAddr.setText(accountBean.getYh_name());
                            // Image paths in the response are relative and are prefixed with the
                            // server root before loading.
                            Glide.with(mContext).
                                    load("https://test.familytree.example/" + accountBean.getAvatar())
                                    .into(userHeadIcon);
                            Glide.with(mContext).
                                    load("https://test.familytree.example/" + accountBean.getYh_img())
                                    .apply(options)
                                    .into(ivShowCard);
                        }
                    }
                });
    }

    private void addInfo() {
        // In personal mode, clan_name is not sent and yh_payee comes from the personal name field;
        // in clan mode, yh_payee comes from the clan owner field.
        params.put("clan_id", clan_id);
        if (isPersonal) {
            params.put("yh_payee", etPersonalName.getText().toString());
        } else {
            params.put("clan_name", etClanName.getText().toString());
            params.put("yh_payee", etClanOwner.getText().toString());
        }
        params.put("user_phone", etPhone.getText().toString());
        params.put("user_email", etEmail.getText().toString());
        params.put("yh_num", etBankCard.getText().toString());
        params.put("yh_name", etBankAddr.getText().toString());
        // Images not uploaded during this visit map to null. fastjson's default serialization
        // leaves out null map entries, so those images are absent from the request body.
        params.put("yh_img", imgMap.get("yh_img"));
        params.put("avatar", imgMap.get("avatar"));

        // The round trip through a JSON string gives a JSONObject that is logged and then sent as
        // the body.
        JSONObject jsonObject = JSONObject
                .parseObject(JSON.toJSONString(params));
        Logger.i(jsonObject.toJSONString());
        OkGo.<String>post("https://test.familytree.example/index.php/api/clan/accountEdit")  // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .headers("token", token)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject
                                .parseObject(response.body());
                        // On code 200 the server's data string is shown and the screen closes;
                        // otherwise its msg is shown and the form stays open for another try.
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            finish();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save, R.id.user_head_icon, R.id.rl_submit_card_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                addInfo();
                break;
            case R.id.user_head_icon:
                // The type and target view live on the shared TianQiPage instance, so the most
                // recently tapped image decides where the next upload goes.
                TianQiPage.getInstance().setType("avatar");
                TianQiPage.getInstance().setImageView(userHeadIcon);
                // Single selection with compression; request code 188 must match the case in
                // onActivityResult.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .forResult(188);
                break;
            case R.id.rl_submit_card_img:
                TianQiPage.getInstance().setType("yh_img");
                TianQiPage.getInstance().setImageView(ivShowCard);
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .forResult(188);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //结果回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //图片选择结果回调
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);

                    for (LocalMedia media : selectList) {
                        String path;
                        // Because isCompress(true) is set, the compressed copy is preferred; the
                        // real path is used when no compressed file was made.
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getRealPath();
                        }
                        // Each path is uploaded with the current token and imgMap; addInfo later
                        // reads the image entries from imgMap.
                        TianQiPage.getInstance().upload(path, mContext, token, imgMap);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled before the views are unbound, so a late response does not
        // run onSuccess against released views.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

}
