/*
 * Collects an enterprise-certification application, takes payment for it, and may then offer a
 * reward dialog. Tapping one of the four image views stores a type key and target view on the
 * TianQiPage singleton and opens a single-image picker; each picked path goes to TianQiPage.upload
 * together with the token and imgMap. Submitting checks that imgMap holds at least four entries
 * and that all seven text fields are non-empty, posts everything as JSON, and keeps the returned
 * order number in orderNo. Payment runs through Alipay, with the result coming back via mHandler,
 * or WeChat, with the result coming back as a WxPayEvent on EventBus; a successful payment of
 * either kind reports the order status and then calls popxrlb.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.home.bean.PayResult;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.PayHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业认证
 */
public class EnterpriseAuthenticationActivity extends AppCompatActivity {

    /**
     * Hidden in initViewAndData; this screen has no save action.
     */
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.user_head_icon)
    ImageView user_head_icon;


    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_company_addr)
    EditText et_company_addr;
    @BindView(R.id.et_company_owner)
    EditText et_company_owner;
    @BindView(R.id.et_user_id_card)
    EditText et_user_id_card;

    @BindView(R.id.et_clan_name)
    EditText et_clan_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_email)
    EditText et_email;

    /**
     * Assigned in initViewAndData, so it is null until onCreate has run that far.
     */
    private Context mContext;
    /**
     * Read once at startup and sent as the "token" header on every request here, so a token stored
     * later is not seen by this screen.
     */
    private String token;
    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder bind;

    @BindView(R.id.iv_id_card_before)
    ImageView iv_id_card_before;//身份证正面

    @BindView(R.id.iv_id_card_after)
    ImageView iv_id_card_after;//身份证反面
    @BindView(R.id.iv_company_license)
    ImageView iv_company_license;//营业执照
    /**
     * Passed to TianQiPage.upload and keyed by the type strings set in onClick; addInfo reads
     * "avatar", "user_img_front", "user_img_verso" and "license". Completeness is judged only by
     * its size, so three entries fail the check and four pass.
     */
    private final Map<String, String> imgMap = new HashMap<>();
    /**
     * Kept across submissions; each submit overwrites the same twelve keys.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Null until a create request returns code 200; createPayInfo and sendStatus both send it as
     * order_sn.
     */
    private String orderNo;
    private IWXAPI msgApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_enterprise_authentication);
        // Binding must happen before initViewAndData, which writes to the bound title and save
        // views.
        bind = ButterKnife.bind(this);
        // The same app id is passed to registerApp below, and this instance is handed to
        // PayHelper.wecahtPay for WeChat payments.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        msgApi.registerApp("YOUR_WX_APP_ID");
        // Registration lets onEventMainThread receive WxPayEvent; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initViewAndData();
    }

    private void initViewAndData() {
        tv_common_title.setText("企业认证");
        tv_common_save.setVisibility(View.GONE);
        mContext = this;
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
    }

    /**
     * All four image cases open the same picker with request code 188, so which image was tapped
     * travels only through the type and view stored on TianQiPage.
     */
    @OnClick({R.id.ll_common_back, R.id.tv_submit_info, R.id.user_head_icon,
            R.id.iv_id_card_before, R.id.iv_id_card_after, R.id.iv_company_license})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_submit_info:
                addInfo();
                break;
            case R.id.user_head_icon:
                TianQiPage.getInstance().setType("avatar");
                TianQiPage.getInstance().setImageView(user_head_icon);
                openPic();
                break;
            case R.id.iv_id_card_before:
                TianQiPage.getInstance().setType("user_img_front");
                TianQiPage.getInstance().setImageView(iv_id_card_before);
                openPic();
                break;
            case R.id.iv_id_card_after:
                TianQiPage.getInstance().setType("user_img_verso");
                TianQiPage.getInstance().setImageView(iv_id_card_after);
                openPic();
                break;
            case R.id.iv_company_license:
                TianQiPage.getInstance().setType("license");
                TianQiPage.getInstance().setImageView(iv_company_license);
                openPic();
                break;
        }
    }

    /**
     * Builds the create request only when every field is filled; otherwise it just shows a toast.
     * The text checks use isEmpty, so input made only of spaces passes.
     */
    private void addInfo() {

        if (imgMap.size() >= 4
                && !et_company_name.getText().toString().isEmpty()
                && !et_company_addr.getText().toString().isEmpty()
                && !et_company_owner.getText().toString().isEmpty()
                && !et_user_id_card.getText().toString().isEmpty()
                && !et_phone.getText().toString().isEmpty()
                && !et_clan_name.getText().toString().isEmpty()
                && !et_email.getText().toString().isEmpty()) {

            params.put("avatar", imgMap.get("avatar"));
            params.put("user_name", et_company_name.getText().toString());
            params.put("site", et_company_addr.getText().toString());
            params.put("user_legal", et_company_owner.getText().toString());
            params.put("user_sfz", et_user_id_card.getText().toString());
            params.put("user_phone", et_phone.getText().toString());
            params.put("clan_name", et_clan_name.getText().toString());
            params.put("user_email", et_email.getText().toString());
            params.put("user_img_front", imgMap.get("user_img_front"));
            params.put("user_img_verso", imgMap.get("user_img_verso"));
            params.put("license", imgMap.get("license"));
            // A fixed amount of 0.01 is sent as a number, not as user input.
            params.put("money",0.01);

            // The map is serialised and reparsed into a fastjson JSONObject, which is then used
            // both for the log and for the request body.
            JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(params));
            Logger.i(jsonObject.toJSONString());

            // tag(this) lets onDestroy cancel this request if the screen closes first.
            OkGo.<String>post("https://api.backend.example/index.php/api/clan/create")
                    .tag(this)
                    .headers("token", this.token)
                    .upJson(jsonObject.toString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Logger.i(response.body());
                            JSONObject info = JSONObject.parseObject(response.body());
                            // Code 200 means "data" holds the order number, and payment starts;
                            // any other code shows the server's "msg".
                            if (info.getIntValue("code")==200){
                                //订单号
                                orderNo=info.getString("data");
                                //支付
                                popup();
                            }else ToastUtils.showShort(info.getString("msg"));

                        }
                    });

        } else
            Toast.makeText(mContext, "信息未输入完整哦!", Toast.LENGTH_SHORT).show();
    }

    /**
     * List positions follow the array order, so 0 is WeChat and 1 is Alipay; the icon array is
     * parallel to the labels.
     */
    private void popup() {
        String[] list = {"微信支付", "支付宝支付"};
        int[] index = {R.mipmap.wx_icon, R.mipmap.zcb_icon};
        new XPopup.Builder(mContext)
                .asCenterList("请选择支付方式", list, index, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        createPayInfo(position);
                    }
                })
                .show();

    }

    /**
     * Requests payment parameters for orderNo. Position 1 sends pay_type "ali" and expects "data"
     * as a string for Alipay; any other position sends "wx" and expects "data" as an object for
     * WeChat. A non-200 reply does nothing.
     */
    private void createPayInfo(int position) {
        OkGo.<String>post("https://api.backend.example/index.php/api/Pay/pay_order")
                .tag(this)
                .headers("token", this.token)
                .params("order_sn", orderNo)
                .params("pay_type", position==1 ? "ali" : "wx")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject object = JSONObject.parseObject(response.body());
                        if (object.getIntValue("code") == 200) {
                            if (position==1){
                                String payInfo = object.getString("data");
                                PayHelper.alipay(EnterpriseAuthenticationActivity.this, payInfo, mHandler);
                            }else {
                                JSONObject dataObject = object.getJSONObject("data");
                                PayHelper.wecahtPay(dataObject, msgApi);
                            }

                        }

                    }
                });
    }

    /**
     * Reports the paid order; type is 2 when called from the Alipay handler and 1 from the WeChat
     * event. This request has no tag, so onDestroy does not cancel it.
     */
    private void sendStatus(int type) {
        OkGo.<String>post("https://api.backend.example/index.php/api/pay/orderStatus")
                .headers("token", this.token)
                .params("order_sn", orderNo)
                .params("status", 1)
                .params("type", 0)
                .params("pudou", 0)
                .params("zf_fangshi", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        // On success the server's "data" text is shown and the reward check
                        // follows; on any other code nothing further happens.
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            popxrlb();
                        }
                    }
                });
    }

    /**
     * Created in popxrlb and dismissed either by its close image or by lingququery.
     */
    private AlertDialog dialog;

    /**
     * Asks the server, with id "3", whether a reward is available. The dialog is built only when
     * code is 200 and data.is_start is 1; otherwise the activity stays open with no further
     * prompt.
     */
    private void popxrlb() {
//        判断领没领过
        OkGo.<String>get("https://api.backend.example/index.php/api/Wallet/is_Clanstart")
                .tag(this)
                .headers("token", this.token)
                .params("id", "3")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            jsonObject = jsonObject.getJSONObject("data");
                            if (jsonObject.getInteger("is_start") == 1) {
                                AlertDialog.Builder dialogBilder = new AlertDialog.Builder(mContext);
                                View view_editdialog = View.inflate(mContext, R.layout.xinrenlb, null);
                                dialogBilder.setView(view_editdialog);
                                // Back presses and outside touches cannot close the dialog, so
                                // only the two images inside it end it.
                                dialogBilder.setCancelable(false);
                                dialog = dialogBilder.create();
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.getWindow().setDimAmount(0.48f);//设置对话框周围变暗的程度，数值越大越暗
                                dialog.show();

                                ImageView bj_xrlb = view_editdialog.findViewById(R.id.bj_xrlb);
                                ImageView xrlb_gb = view_editdialog.findViewById(R.id.xrlb_gb);
                                String img_url = jsonObject.getString("bg_img");
                                String img_url2 = jsonObject.getString("guanbi");
                                // The server returns relative image paths, which are prefixed with
                                // the API host.
                                Glide.with(mContext).load("https://api.backend.example/" + img_url).into(bj_xrlb);
                                Glide.with(mContext).load("https://api.backend.example/" + img_url2).into(xrlb_gb);

                                bj_xrlb.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //领取
                                        lingququery();
                                    }
                                });

                                // Closing without claiming also ends the activity.
                                xrlb_gb.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Claims the reward. On code 200 it toasts, dismisses the dialog and finishes; on any other
     * code the dialog stays open.
     */
    private void lingququery() {
        OkGo.<String>get("https://api.backend.example/index.php/api/Wallet/enterprise")
                .tag(this)
                .headers("token", this.token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject responseObject = JSON.parseObject(response.body());
                        if (responseObject.getIntValue("code") == 200) {
                            ToastUtils.showShort("领取成功");
                            dialog.dismiss();
                            finish();
                        }
                    }
                });
    }
    /**
     * Messages with what == 1 are treated as Alipay results whose obj is a Map<String, String>;
     * all other messages are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                Logger.i(payResult.getResult());
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 9000 reports the order with type 2, 6001 is shown as cancelled, and any
                    // other status is shown as failed.
                    sendStatus(2);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtils.showShort("支付取消");
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    };

    /**
     * Runs on the main thread; only an event whose getPayType() is true reports the order, with
     * type 1, and a false event is ignored silently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        if (event.getPayType()) {
            sendStatus(1);
        }
    }

    /**
     * Opens a single-selection image picker with a camera option. The image is cropped to 1:1
     * without rotation and compressed, and the result returns under request code 188.
     */
    private void openPic() {
        PictureSelector.create(EnterpriseAuthenticationActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(true)//裁剪
                .isCompress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 188 are handled; the compressed path is
        // uploaded because openPic turns compression on.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            if (requestCode == 188) {
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : selectList) {
                    String path = localMedia.getCompressPath();
                    TianQiPage.getInstance().upload(path, mContext, token, imgMap);
                }
            }
        }
    }

    /**
     * Cancels tagged requests, stops receiving EventBus events, and clears the view bindings.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }
}
