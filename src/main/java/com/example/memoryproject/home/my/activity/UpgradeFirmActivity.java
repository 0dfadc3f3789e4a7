/*
 * Collects the details for upgrading a clan account to the enterprise tier, submits them, then
 * takes payment and reports the paid order back. Control runs addInfo, then popup, then
 * createPayInfo; the payment result comes back either through mHandler (Alipay, payType 2) or as a
 * WxPayEvent on EventBus (WeChat, payType 1), and both paths end in sendStatus. orderNo and
 * dataBeans are filled from the first server response and reused by the two later requests, so
 * payment can only start after addInfo succeeds. Avatar and licence picks share request code 188
 * and are told apart only by the type and image view set on the TianQiPage singleton before the
 * picker opens.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.memoryproject.home.my.adapter.SimpleWordAdapter;
import com.example.memoryproject.home.my.bean.QiYeshengjiBean;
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
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 升级企业版
 */
public class UpgradeFirmActivity extends AppCompatActivity {

    /**
     * Read from shared preferences in initView and sent as the "token" header on each of the three
     * requests.
     */
    private String token;
    private Unbinder bind;
    private Context mContext;
    private List<String> mList = new ArrayList<>();
    
    private String avtor2;
    /**
     * Loaded from the "manager_id" preference and sent as "id" in the submission body.
     */
    private int clan_id;
    /**
     * Holds the "avatar" and "license" image paths; avatar is seeded in initView, and the map is
     * handed to the uploader after each pick.
     */
    private final Map<String, String> imgMap = new HashMap<>();
    /**
     * Kept as a field, so a repeated tap on the next button overwrites the same keys rather than
     * starting from an empty body.
     */
    private final Map<String, Object> params = new HashMap<>();
    /**
     * Replaced by the "data" object of a successful submission; sendStatus echoes its values back
     * instead of re-reading the form.
     */
    private QiYeshengjiBean.DataBean dataBeans = new QiYeshengjiBean.DataBean();

    @BindView(R.id.user_head_icon)
    CircleImageView userHeadIcon;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_clan_owner)
    EditText etClanOwner;
    @BindView(R.id.et_personal_name)
    EditText etPersonalName;
    @BindView(R.id.et_bank_card)
    EditText etBankCard;
    @BindView(R.id.iv_show_card)
    ImageView ivShowCard;
    @BindView(R.id.simple_word)
    RecyclerView simpleWord;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_firm);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        // msgApi must exist before createPayInfo can hand it a WeChat order.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Registration lets onEventMainThread receive WxPayEvent; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mContext = this;
        
        tvCommonSave.setText("下一步");
        tvCommonTitle.setText("升级企业版");

        avtor2 = getIntent().getStringExtra("avtors");
        String avtor = avtor2.split("https://api.example/")[1];
        imgMap.put("avatar", avtor);
        Glide.with(mContext).load(avtor2).into(userHeadIcon);
        
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // Integer preference, unlike the string token above.
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "manager_id");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        simpleWord.setLayoutManager(manager);
        
        // The adapter receives this single tip line as its only item.
        mList.add("1."+"更多权益请参考“反馈帮助-宗亲问题”里面第二条");
        SimpleWordAdapter adapter = new SimpleWordAdapter(mList);   
        simpleWord.setAdapter(adapter);
    }
    /**
     * Builds the submission body from imgMap, the form fields and clan_id, posts it as JSON, and
     * on code 200 stores the returned order and opens the payment chooser; any other code shows
     * the server's msg.
     */
    private void addInfo() {
        String avatar = imgMap.get("avatar");
        String cutPath;
        if (avatar.startsWith("https://server.example/")) {
            cutPath = avatar.split("https://server.example/")[1];
            params.put("avatar",cutPath);
        }else {
            params.put("avatar",avatar);
        }
        
        params.put("id",clan_id);
        params.put("user_name",etPhone.getText().toString());
        params.put("site",etEmail.getText().toString());
        params.put("user_legal",etClanOwner.getText().toString());
        params.put("user_sfz",etPersonalName.getText().toString());
        params.put("user_phone",etBankCard.getText().toString());
        // imgMap.get yields null here when no licence has been stored yet.
        params.put("license",imgMap.get("license"));
        // The same fixed amount is sent with every submission.
        params.put("money",18000);

        // The map is round-tripped through a JSON string to obtain the JSONObject whose text
        // upJson sends.
        JSONObject jsonObjects = JSONObject.parseObject(JSON.toJSONString(params));
        Logger.i(jsonObjects.toJSONString());

        // tag(this) lets onDestroy cancel this request if the screen closes first.
        PostRequest<String> ss = OkGo.<String>post("https://server.example/index.php/api/clan/updateType").tag(this)
                .headers("token",token)
                .upJson(jsonObjects.toString());
        ss.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code==200){
                    dataBeans = jsonObject.getObject("data",QiYeshengjiBean.DataBean.class);
                    // orderNo must be set before popup, because createPayInfo reads it as
                    // order_sn.
                    orderNo = dataBeans.getOrder_sn();
                    popup();
                }else {
                    ToastUtils.showShort(jsonObject.getString("msg"));
                }
            }
        });
    }

    private void popup() {
        // Item order matters: position 0 is WeChat and 1 is Alipay, matching the mapping in
        // createPayInfo.
        new XPopup.Builder(mContext).asCenterList("请选择支付方式", new String[]{"微信支付", "支付宝支付"}, new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon}, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                createPayInfo(position);
            }
        }).show();
    }
    
    /**
     * Requests payment parameters for orderNo; pay_type is "ali" for position 1 and "wx" for
     * anything else. A non-200 code is ignored without feedback.
     */
    private void createPayInfo(int position) {
        PostRequest<String> ss = OkGo.<String>post("https://server.example/index.php/api/Pay/pay_order").tag(this)
                .headers("token",token)
                .params("order_sn",orderNo)
                .params("pay_type",position==1?"ali":"wx");
        ss.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code==200){
                    if (position==1) {
                        String info = jsonObject.getString("data");
                        // Alipay receives the data as a string, and its result is posted back to
                        // mHandler.
                        PayHelper.alipay(UpgradeFirmActivity.this,info,mHandler);
                    }else {
                        JSONObject dataBeans = jsonObject.getJSONObject("data");
                        // WeChat receives the data object; its outcome arrives later as a
                        // WxPayEvent, not as a return value.
                        PayHelper.wecahtPay(dataBeans,msgApi);
                    }
                }
            }
        });
    }
    //支付后
    private String orderNo;
    /**
     * Reports the paid order; payType is 1 from the WeChat event and 2 from the Alipay handler and
     * goes out as zf_fangshi. The fixed status, type and pudou values travel with the fields from
     * dataBeans. On code 200 the data text is toasted, the relatives list is opened and this
     * screen finishes.
     */
    private void sendStatus(int payType) {
        PostRequest<String> ss = OkGo.<String>post("https://server.example/index.php/api/pay/orderStatus")
                .headers("token",token)
                .params("order_sn",orderNo)
                .params("status",1)
                .params("type",7)
                .params("pudou",0)
                .params("zf_fangshi",payType)
                .params("id",dataBeans.getId())
                .params("avatar",dataBeans.getAvatar())
                .params("user_name",dataBeans.getUser_name())
                .params("site",dataBeans.getSite())
                .params("user_legal",dataBeans.getUser_legal())
                .params("user_sfz",dataBeans.getUser_sfz())
                .params("user_phone",dataBeans.getUser_phone())
                .params("license",dataBeans.getLicense());
                
        ss.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code==200){
                    ToastUtils.showShort(jsonObject.getString("data"));
                    Intent intent = new Intent(mContext,MyClanRelativesListActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    //微信
    private IWXAPI msgApi;

    /**
     * MAIN thread mode ensures sendStatus starts on the UI thread; an event whose getPayType is
     * false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        if (event.getPayType()) {
            sendStatus(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code both picker launches in onClick use.
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // The picker allows one image, so this normally uploads once; getCutPath is
                    // used because cropping is enabled.
                    for (LocalMedia main : selectList) {

                        String cutPath = main.getCutPath();

                        // token and imgMap go to the uploader, which gets its type and target view
                        // from the calls made in onClick.
                        TianQiPage.getInstance().upload(cutPath, mContext, token, imgMap);
                    }

                    break;
            }
        }
    }
    
    @OnClick({R.id.user_head_icon, R.id.ll_common_back, R.id.tv_common_save, R.id.rl_submit_card_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_head_icon:
                // The type must be set before the picker opens, because onActivityResult cannot
                // tell the avatar pick from the licence pick.
                TianQiPage.getInstance().setType("avatar");
                TianQiPage.getInstance().setImageView(userHeadIcon);
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(true)
                        .isCompress(true)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(188);
                break;

            case R.id.rl_submit_card_img:
                // Same picker setup as the avatar case; only the type and the target ImageView
                // differ.
                TianQiPage.getInstance().setType("license");
                TianQiPage.getInstance().setImageView(ivShowCard);
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .minSelectNum(1)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.SINGLE)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(true)
                        .isCompress(true)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(188);

                break;

            case R.id.tv_common_save:
               // Everything after this step (popup, payment, status report) hangs off addInfo's
               // success callback.
               addInfo();
                break;

            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    /**
     * Created without an explicit looper, so it binds to the thread constructing the activity (the
     * main thread) and its callbacks can touch the UI. It only handles what == 1, whose obj is the
     * result map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Logger.i(payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 2 marks Alipay as the payment method in the status report.
                        sendStatus(2);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // "6001"为取消
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShort("支付取消");
                        } else {
                            ToastUtils.showShort("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity (the submission and pay-order calls) so
        // their callbacks do not open popups after the screen is gone.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        // Must run only once; the binding's unbind throws if called again.
        bind.unbind();
    }
}
