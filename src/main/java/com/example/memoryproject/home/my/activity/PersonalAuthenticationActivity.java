/*
 * Collects a member's personal details and three picked images, submits them with a chosen bean
 * count and its price, then pays for the returned order through WeChat or Alipay. Control runs
 * from onClick to addInfo, popup and createPayInfo. A successful Alipay result comes back as a
 * message to mHandler and a successful WeChat result as a WxPayEvent from EventBus, and either one
 * leads to sendStatus and then popxrlb. Fields carry state between these steps: token from
 * initViewAndData, pudou and totalMoney from calculation, orderNo from addInfo's reply, and
 * imgMap, which is handed to TianQiPage's upload after each pick. Every reply is treated as
 * successful only when its code is 200.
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
 * @Description 个人认证
 */
public class PersonalAuthenticationActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;

    @BindView(R.id.user_head_icon)
    ImageView user_head_icon;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_id_card)
    EditText et_user_id_card;
    @BindView(R.id.et_clan_name)
    EditText et_clan_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.iv_id_card_before)
    ImageView iv_id_card_before;
    @BindView(R.id.iv_id_card_after)
    ImageView iv_id_card_after;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;

    /**
     * WeChat API handle, created and registered in onCreate and passed to PayHelper.wecahtPay when
     * the user picks WeChat.
     */
    private IWXAPI msgApi;
    /**
     * Login token read in initViewAndData and sent as the "token" header on every request in this
     * class.
     */
    private String token;
    /**
     * Bean count chosen in the bottom list; it stays 0 until a choice is made, and sendStatus
     * reports whatever value it holds.
     */
    private int pudou;
    /**
     * Created only by popxrlb; lingququery and the close image dismiss it, so both rely on popxrlb
     * having built it first.
     */
    private AlertDialog dialog;
    /**
     * Holds the images read by addInfo under avatar, user_img_front and user_img_verso; addInfo
     * refuses to submit while it has fewer than three entries.
     */
    private final Map<String, String> imgMap = new HashMap<>();
    /**
     * Order number from the submit reply; createPayInfo and sendStatus both send it as order_sn.
     */
    private String orderNo;
    private Context mContext;
    private Unbinder bind;
    /**
     * Request body reused across submits; each addInfo call overwrites the same nine keys.
     */
    private final Map<String,Object> params = new HashMap<>();
    /**
     * Price sent as money on submit; starts at 2000 and is replaced by calculation's reply, so a
     * reply data of "3000" makes it 3000.0.
     */
    private double totalMoney = 2000;

    /**
     * Receives Alipay results, because PayHelper.alipay is given this handler; only what == 1 is
     * handled, with msg.obj read as a string map.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Logger.i(payResult.getResult());
                    {
                        // Status 9000 reports the order as paid with channel 2; 6001 only shows a
                        // cancel toast; any other status shows a failure toast, and neither of the
                        // last two contacts the server.
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            sendStatus(2);
                        } else {
                            if (TextUtils.equals(resultStatus, "6001")){
                                ToastUtils.showShort("支付取消");
                            }else{
                                // 该笔订单支付失败
                                ToastUtils.showShort("支付失败");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_personal_authentication);
        bind = ButterKnife.bind(this);

        // The registered handle is what createPayInfo later passes on for WeChat orders.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 向微信注册
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        // Without this registration onEventMainThread never receives WxPayEvent; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        // Must come after ButterKnife.bind, since it writes to bound views.
        initViewAndData();
    }

    private void initViewAndData() {
        mContext = this;
        tv_common_title.setText("账户资料");
        tv_common_save.setVisibility(View.GONE);
        token = DataHelper.getStringSF(MyApp.getInstance(),"token");
    }

    /**
     * All six ids are wired to this method by the generated binding class.
     */
    @OnClick({R.id.user_head_icon,R.id.iv_id_card_before,R.id.iv_id_card_after,R.id.ll_common_back,R.id.tv_submit_pay,R.id.rl_click_one})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.user_head_icon:
                // Each image tap stores a type key and target view on the shared TianQiPage
                // instance before opening the picker; all three taps use the same request code, so
                // these values are the only thing that differs when onActivityResult uploads.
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
            case R.id.rl_click_one:
                new XPopup.Builder(mContext)
                        .asBottomList("请选择谱豆数", new String[]{"5000谱豆", "10000谱豆", "15000谱豆", "20000谱豆"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // Maps list position 0 to 3 onto 5000 to 20000; the third
                                        // item, position 2, gives 5000 + 2 * 5000 = 15000, after
                                        // which the price is requested again.
                                        pudou = 5000 + position * 5000;
                                        calculation();
                                    }
                                }).show();
                break;
            case R.id.tv_submit_pay:
                addInfo();
                break;
        }
    }

    /**
     * Asks the server to price the chosen pudou. On code 200 the returned data string is both
     * shown and parsed into totalMoney; otherwise both fall back to 2000, so the displayed total
     * and the money later submitted stay equal.
     */
    private void calculation() {
        OkGo.<String>post("https://test.clanapp.example/index.php/api/wallet/selClanmoney")
                .tag(this)
                .headers( "token",token)
                .params("pudou",pudou)
                .params("type",1)
                .params("money",0.01)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if (jsonObject.getIntValue("code")==200){
                            ToastUtils.showShort(jsonObject.getString("msg"));
                            String data = jsonObject.getString("data");
                            tv_total_price.setText("合计："+data+"元");
                            totalMoney = Double.parseDouble(data);
                        }else{
                            ToastUtils.showShort(jsonObject.getString("msg"));
                            tv_total_price.setText("合计：2000元");
                            totalMoney = 2000;
                        }
                    }
                });
    }

    /**
     * Requires all five text fields to be non-empty and imgMap to hold at least three entries,
     * then posts the details with totalMoney; a 200 reply yields the order number and opens the
     * payment chooser.
     */
    private void addInfo(){
        if(et_user_name.getText().toString().isEmpty()||et_user_id_card.getText().toString().isEmpty()||
                et_phone.getText().toString().isEmpty()||et_clan_name.getText().toString().isEmpty()||
                    et_email.getText().toString().isEmpty()||imgMap.size()<3){
            Toast.makeText(mContext,"信息未输入完整哦！",Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("avatar",imgMap.get("avatar"));// 会员头像
        params.put("user_name",et_user_name.getText().toString());//会员名称
        params.put("user_sfz",et_user_id_card.getText().toString());//会员身份证
        params.put("user_phone",et_phone.getText().toString());//会员手机号
        params.put("clan_name",et_clan_name.getText().toString());//宗族名称
        params.put("user_email",et_email.getText().toString());//联系邮箱
        params.put("user_img_front",imgMap.get("user_img_front"));// 正面
        params.put("user_img_verso",imgMap.get("user_img_verso"));// 反面
        params.put("money",totalMoney);//金额
        // Passes the map through fastjson so upJson receives one JSON object string holding every
        // parameter.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(params));
        OkGo.<String>post("https://test.clanapp.example/index.php/api/clan/add")
                .tag(this)
                .headers( "token",token)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if(jsonObject.getIntValue("code")==200){
                            // orderNo has to be set before popup, because both payment steps send
                            // it.
                            orderNo = jsonObject.getString("data");
                            popup();
                        }else{
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    /**
     * List order matters: position 0 is WeChat and position 1 is Alipay, which createPayInfo
     * relies on.
     */
    private void popup() {
        new XPopup.Builder(mContext)
                .asCenterList("请选择支付方式", new String[]{"微信支付", "支付宝支付"},
                        new int[]{R.mipmap.wx_icon,R.mipmap.zcb_icon},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                createPayInfo(position);
                            }
                        }).show();
    }

    /**
     * Position 1 sends pay_type "ali" and reads data as an Alipay order string; any other position
     * sends "wx" and reads data as an object for PayHelper.wecahtPay. Non-200 replies show
     * nothing.
     */
    private void createPayInfo(int position) {
        OkGo.<String>post("https://test.clanapp.example/index.php/api/Pay/pay_order")
                .tag(this)
                .headers( "token",token)
                .params("order_sn",orderNo)
                .params("pay_type",position == 1 ? "ali" : "wx")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if (jsonObject.getIntValue("code")==200){
                            if(position == 1){
                                String payinfo = jsonObject.getString("data");
                                PayHelper.alipay(PersonalAuthenticationActivity.this,
                                        payinfo,mHandler);
                            }else{
                                JSONObject data = jsonObject.getJSONObject("data");
                                PayHelper.wecahtPay(data,msgApi);
                            }
                        }
                    }
                });
    }

    /**
     * Reports a paid order with status 1, type 1, the chosen pudou and the channel fs, which is 1
     * from the WeChat event and 2 from mHandler's Alipay branch; a 200 reply shows its data as a
     * toast and then checks for the follow-up dialog.
     */
    private void sendStatus(int fs){
        OkGo.<String>post("https://test.clanapp.example/index.php/api/pay/orderStatus")
                .headers( "token",token)
                .params("order_sn",orderNo)
                .params("status",1)
                .params("type",1)
                .params("pudou",pudou)
                .params("zf_fangshi",fs)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if (jsonObject.getIntValue("code")==200){
                            ToastUtils.showShort(jsonObject.getString("data"));
                            popxrlb();
                        }
                    }
                });
    }

    /**
     * Asks, with id "2", whether the follow-up offer is active; only when data.is_start is 1 is a
     * dialog built, and since neither back nor outside taps cancel it, its two images are the only
     * way out.
     */
    private void popxrlb(){
        OkGo.<String>get("https://test.clanapp.example/index.php/api/Wallet/is_Clanstart")
                .tag(this)
                .headers( "token",token)
                .params("id","2")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        if (jsonObject.getIntValue("code")==200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            int is_start = data.getInteger("is_start");
                            if(is_start == 1){
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                View view = View.inflate(mContext, R.layout.xinrenlb,null);
                                builder.setView(view);
                                // 返回键不能取消弹窗
                                builder.setCancelable(false);
                                dialog = builder.create();
                                //设置空白位置点击不能取消
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.getWindow().setDimAmount(0.48f);
                                dialog.show();
                                ImageView bj_xrlb = view.findViewById(R.id.bj_xrlb);
                                ImageView xrlb_gb = view.findViewById(R.id.xrlb_gb);
                                String bg_img = data.getString("bg_img");
                                String guanbi = data.getString("guanbi");
                                // bg_img and guanbi are relative paths, so each is appended to the
                                // site root before loading.
                                Glide.with(mContext).load("https://test.clanapp.example/"+bg_img).into(bj_xrlb);
                                Glide.with(mContext).load("https://test.clanapp.example/"+guanbi).into(xrlb_gb);
                                // Tapping the background claims through lingququery, while the
                                // close image dismisses and finishes without claiming.
                                bj_xrlb.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        lingququery();
                                    }
                                });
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
     * On 200 it confirms with a toast, dismisses the dialog and finishes; any other code leaves
     * the dialog open, so the user can tap again or close it.
     */
    private void lingququery(){
        OkGo.<String>get("https://test.clanapp.example/index.php/api/Wallet/personal")
                .tag(this)
                .headers( "token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code")==200){
                            ToastUtils.showShort("领取成功");
                            dialog.dismiss();
                            finish();
                        }
                    }
                });
    }

    /**
     * Opens a single-image picker with a camera option, 1:1 crop and compression; the result
     * returns to onActivityResult under CHOOSE_REQUEST.
     */
    private void openPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击缩放效果
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if(requestCode == PictureConfig.CHOOSE_REQUEST){

                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : list){
                    // Cropping is enabled, so the cut path is uploaded instead of the original
                    // file.
                    String path = media.getCutPath();
                    TianQiPage.getInstance().upload(path,mContext,token,imgMap);
                }

            }
        }
    }

    /**
     * Delivered on the main thread; only a true payType reports the order, and a false one does
     * nothing here.
     */
    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEventMainThread(WxPayEvent event ) {
        if (event.getPayType()){
            sendStatus(1);
        }
    }

    /**
     * Undoes onCreate's setup: the EventBus registration is removed, requests built with tag(this)
     * are cancelled so their callbacks do not reach views after unbind, and bind.unbind clears the
     * bound fields.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
