/*
 * Builds and submits an ad-publishing form, with the user's choices collected in the shared params
 * map. getPrice posts that map to get a base price into needMoney and resets pudou. Choosing a
 * pudou amount then runs calculation, which sends needMoney and pudou and shows the reduced price.
 * Submitting runs add, which gets back orderNo; popup picks a payment channel and createPayInfo
 * fetches payment data for PayHelper. An Alipay result arrives through mHandler and a WeChat
 * result as a WxPayEvent over EventBus, and both success paths end in sendStatus, which reports
 * the payment and closes the screen. A gallery image is uploaded first and its returned URL is
 * stored under "img".
 */
package com.example.memoryproject.home.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.base.GlideEngine;
import com.example.memoryproject.home.bean.PayResult;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.PayHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TQImageLoader;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布广告
 */
public class PublicAdvertisingActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener{

    /**
     * Read from shared preferences in initView and sent with every price and add request through
     * params.
     */
    private int clan_id;
    private String token;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.tv_show_img)
    TextView tvShowImg;
    @BindView(R.id.radioGroupButton0)
    RadioButton radioGroupButton0;
    @BindView(R.id.radioGroupButton3)
    RadioButton radioGroupButton3;
    @BindView(R.id.rg_box)
    RadioGroup rgBox;
    @BindView(R.id.et_web_url)
    EditText etWebUrl;
    @BindView(R.id.tv_is_show)
    TextView tvIsShow;
    @BindView(R.id.tv_img_url)
    TextView tvImgUrl;
    @BindView(R.id.tv_show_days)
    TextView tvShowDays;
    @BindView(R.id.tv_computer)
    TextView tvComputer;
    @BindView(R.id.tv_is_invoice)
    TextView tvIsInvoice;
    @BindView(R.id.tv_btn_sub)
    TextView tvBtnSub;
    @BindView(R.id.text12)
    TextView text12;
    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_hide_local)
    ImageView iv_hide_local;


    private Unbinder bind;
    /**
     * Request body shared by selMoney and add. Keys are clan_id, type, piao_ju, stop_time, img,
     * dj_url and money, and UI callbacks change them in place, so each request sends the
     * selections that exist when it is made.
     */
    private Map<String,Object> params=new HashMap<>();
    /**
     * Maps positions in the day picker to stop_time values, so its order must match that list's
     * labels: position 3 is "5天" and sends 5.
     */
    private final int[] timeInt={1,2,3,5,7,15,30};
    private Context mContext;
    /**
     * Overwritten with the reduced price parsed from calculation's response.
     */
    private double totalMoney=2000.00;
    /**
     * Base price from getPrice, sent by calculation as "money"; until getPrice succeeds it is 0.0.
     */
    private double needMoney=0.0;
    /**
     * Selected pudou count. It is reset to 0 whenever a new base price arrives or calculation
     * fails, and sendStatus reports it.
     */
    private int pudou;
    /**
     * Set only when add succeeds; createPayInfo and sendStatus both send it as order_sn, so
     * payment depends on add having run first.
     */
    private String orderNo;
    /**
     * Created in onCreate and passed to PayHelper.wecahtPay for the WeChat channel.
     */
    private IWXAPI msgApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_advertising);
        StatusbarUtil.initBlackLight(this);
        // Binding must happen before initView, which uses the bound views; the Unbinder is kept
        // for onDestroy.
        bind = ButterKnife.bind(this);
        //初始化微信
        msgApi = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",false);
        msgApi.registerApp("YOUR_WX_APP_ID");
        // Paired with unregister in onDestroy; without it onEventMainThread never receives
        // WxPayEvent.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView(){
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("发布广告");
        rgBox.setOnCheckedChangeListener(this);
        //获取缓存信息
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        // Defaults are set before the first getPrice so that query is sent with type 1, piao_ju 0
        // and stop_time 1.
        params.put("clan_id", clan_id);
        params.put("type",1);
        params.put("piao_ju",0);
        params.put("stop_time",1);

        getPrice();
        // Only the popup builders read mContext, and they run later, so assigning it after
        // getPrice is enough.
        mContext=this;

    }


    /**
     * 提交
     * */
    private void add(){
        // dj_url and money are added only at submit time. money is whatever tvPrice shows, either
        // getPrice's base price or calculation's reduced price, whichever updated it last.
        params.put("dj_url",etWebUrl.getText().toString().trim());
        params.put("money",tvPrice.getText().toString().trim());
        Logger.i(params.toString());
        // The fastjson round trip turns the map into a JSON object sent as the raw request body
        // through upJson.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(params));
        OkGo.<String>post("https://api.backend.example/index.php/api/advertisement/add")
                .tag(this)
                .headers("token",token)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject=JSONObject.parseObject(response.body());
                        // On 200 the data field holds the order number and payment starts;
                        // otherwise the server's msg is shown and no order number is stored.
                        if(jsonObject.getIntValue("code")==200){
                            //获取订单号
                            orderNo=jsonObject.getString("data");
                            popup();
                        }else{
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }

                    }
                });
    }

    /**
     * 弹窗
     * */
    private void popup(){
        // The list position is the channel selector passed straight to createPayInfo: 0 for
        // WeChat, 1 for Alipay.
        new XPopup.Builder(mContext)
                .asCenterList("请选择支付方式", new String[]{"微信支付", "支付宝支付"},
                        new int[]{R.mipmap.wx_icon,R.mipmap.zcb_icon},
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                createPayInfo(position);

                            }
                        })
                .show();
    }


    /**
     * 支付
     * */
    private void createPayInfo(int position){
        OkGo.<String>post("https://api.backend.example/index.php/api/Pay/pay_order")
                .tag(this)
                .headers("token",token)
                .params("order_sn",orderNo)
                .params("pay_type",position==1?"ali":"wx")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject =JSONObject.parseObject(response.body());
                        if(jsonObject.getIntValue("code")==200){
                            // For Alipay, data is a string handed to PayHelper with mHandler,
                            // which later receives the result. For WeChat, data is a JSON object
                            // handed to the SDK, and the outcome returns as a WxPayEvent. Non-200
                            // responses do nothing.
                            if(position==1){
                                String strInFo=jsonObject.getString("data");
                                PayHelper.alipay(PublicAdvertisingActivity.this,strInFo,mHandler);
                            }else{
                                PayHelper.wecahtPay(jsonObject.getJSONObject("data"),msgApi);
                            }
                        }
                    }
                });

    }


    /**
     * 按谱豆减免数计算价格
     * */
    private void calculation(){
        // Sends the selected pudou together with the current base price and type 2. The msg toast
        // shows in both outcomes.
        OkGo.<String>post("https://api.backend.example/index.php/api/wallet/selClanmoney")
                .tag(this)
                .headers("token",token)
                .params("pudou",pudou)
                .params("type",2)
                .params("money",needMoney)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject=JSONObject.parseObject(response.body());
                        int code=jsonObject.getIntValue("code");
                        ToastUtils.showShort(jsonObject.getString("msg"));
                        if(code==200){
                            String data=jsonObject.getString("data");
                            tvPrice.setText(data);
                            // Double.parseDouble throws NumberFormatException if data is not
                            // numeric.
                            totalMoney= Double.parseDouble(data);
                        }else{
                            // On failure tvPrice keeps its earlier text, and sendStatus will later
                            // report 0 pudou.
                            pudou=0;
                        }

                    }
                });
    }

    /**
     * 获取价格
     * */
    private void getPrice(){
        // Posts a snapshot of params as JSON.
        JSONObject jsonObject=JSONObject.parseObject(JSON.toJSONString(params));
        OkGo.<String>post("https://api.backend.example/index.php/api/advertisement/selMoney")
                .tag(this)
                .headers("token",token)
                .upJson(jsonObject.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject=JSONObject.parseObject(response.body());
                        if(jsonObject.getIntValue("code")==200){
                            needMoney=jsonObject.getDoubleValue("data");
                            // Any earlier reduction was computed from the old price, so pudou goes
                            // back to 0 and the user is asked to choose again. The double is shown
                            // through string concatenation, so 100 is displayed as "100.0".
                            pudou=0;
                            ToastUtils.showShort("请选择谱豆减免数");
                            tvPrice.setText(needMoney+"");
                        }
                    }
                });
    }

    /**
     * One handler for every clickable view wired by the ViewBinding; it switches on the view id.
     */
    @OnClick({R.id.ll_common_back,R.id.tv_show_img,R.id.rl_click_one,R.id.rl_click_two,R.id.tv_show_days,R.id.tv_img_url,R.id.tv_btn_sub})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_show_img:
                //演示广告
                new XPopup.Builder(mContext)
                        .asImageViewer(iv_hide_local, R.mipmap.tianqi_example_ad, new TQImageLoader())
                        .show();
                break;
            case R.id.rl_click_one:
                //选择谱豆数
                new XPopup.Builder(mContext)
                        .asBottomList("请选择谱豆数",
                                new String[]{"20谱豆","40谱豆","80谱豆","160谱豆","320谱豆","640谱豆","1280谱豆"},new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        //谱豆计算
                                        pudou =  (int)Math.pow(2,(position+1)) *10;
                                        calculation();
                                    }
                                })
                        .show();
                break;
            case R.id.rl_click_two:
                //选择是否开票
                new XPopup.Builder(mContext)
                        .asCenterList("请选择是否开票", new String[]{"本次不开具发票", "本次开具发票"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvIsInvoice.setText(text);
                                        // Position 1 opens the invoice screen with request code 1,
                                        // and onActivityResult stores its returned id as piao_ju.
                                        // Position 0 stores 0 directly. If the invoice screen is
                                        // left without RESULT_OK, piao_ju keeps its previous
                                        // value.
                                        if(position==1){
                                            Intent intent =new Intent(mContext,InvoiceApplicationActivity.class);
                                            startActivityForResult(intent,1);
                                        }else{
                                            params.put("piao_ju",position);
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.tv_show_days:
                new XPopup.Builder(mContext)
                        .asCenterList("请选择天数", new String[]{"1天","2天","3天","5天","7天","15天","30天"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvShowDays.setText(text);
                                        // The day count changes the price, so getPrice reruns, and
                                        // that also resets pudou.
                                        params.put("stop_time",timeInt[position]);
                                        getPrice();
                                    }
                                })
                        .show();
                break;
            case R.id.tv_img_url:
                // Single image, cropped to 5:2 and compressed. Request code 188 routes the result
                // to the upload branch of onActivityResult.
                PictureSelector.create(PublicAdvertisingActivity.this)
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
                        .withAspectRatio(5, 2)
                        .rotateEnabled(false)
                        .forResult(188);
                break;

            case R.id.tv_btn_sub:
                //提交
                add();
                break;
            default:
                break;
        }

    }


    /**
     * Receives the Alipay result that PayHelper.alipay posts; only what == 1 is handled, and
     * msg.obj is cast unchecked to a string map.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                PayResult payResult=new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                Logger.i(payResult.getResult());
                // Only the status code is used to decide the outcome; success reports channel 2 to
                // sendStatus.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    //支付成功
                    sendStatus(2);
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    // “6001”代表用户取消
                    if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("支付取消");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                   List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                   for (LocalMedia media:localMedia){
                       // The crop path is used because cropping is enabled in the picker. Each
                       // selected item is uploaded, and maxSelectNum(1) limits this to one.
                       String url = media.getCutPath();
                       upload(url);
                   }
                    break;
                case 1:
                    //发票信息
                    String id=data.getStringExtra("id");
                    // The invoice id is stored as a String and replaces the numeric 0 default.
                    // Control then falls into default, which only breaks.
                    params.put("piao_ju",id);
                default:
                    break;
            }
        }
    }




    /**
     * 上传
     * */
    private void upload(String url){
        // Multipart upload with the file under "file_name". On 200 the returned URL is shown and
        // stored as "img" for add; other codes are ignored.
        File file = new File(url);
        OkGo.<String>post("https://api.backend.example/index.php/api/upload/index")
                .tag(this)
                .headers("token",token)
                .params("file_name",file)
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code==200){
                            String imgUrl = jsonObject.getString("data");
                            tvImgUrl.setText(imgUrl);
                            params.put("img",imgUrl);
                        }
                    }
                });
    }


    /**
     * 改变网址显隐
     * */
    private void showOrHide(boolean isVisible){
        // Type 2 shows the link input and its label; type 1 hides them. The new type is sent with
        // the next getPrice or add.
        if(isVisible){
            rlWeb.setVisibility(View.VISIBLE);
            tvIsShow.setVisibility(View.VISIBLE);
            params.put("type",2);
        }else{
            rlWeb.setVisibility(View.GONE);
            tvIsShow.setVisibility(View.GONE);
            params.put("type",1);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any checked id other than radioGroupButton3 counts as hidden.
        boolean isVisible = i==R.id.radioGroupButton3;
        showOrHide(isVisible);
    }


    /**
     * 发送支付完成,通知后台
     *
     * */
    private void sendStatus(int type){
                // This request has no tag, so cancelTag in onDestroy does not cancel it. On 200 it
                // toasts the data message and finishes the activity.
                OkGo.<String>post("https://api.backend.example/index.php/api/pay/orderStatus")
                .headers("token",token)
                .params("order_sn",orderNo)
                .params("status",1)
                .params("type",2)
                //谱豆减免数
                .params("pudou",pudou)
                //支付方式：1 微信，2 支付宝
                .params("zf_fangshi",type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject=JSONObject.parseObject(response.body());
                        if(jsonObject.getIntValue("code")==200){
                            ToastUtils.showShort(jsonObject.getString("data"));
                            finish();
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        // Delivered on the main thread; a false pay type is ignored without any message.
        if (event.getPayType()) {
            //支付成功

            sendStatus(1);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tagged requests are cancelled before unbind so their callbacks do not run against views
        // that unbind has cleared.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
