/*
 * Lets the signed-in user view and edit a profile. On creation it fetches the stored profile with
 * the token from preferences and fills the form. The save button copies every field into the
 * shared params map and posts it as JSON. Changing the surname is a paid flow: the input popup
 * posts the new surname with money 99 to create an order, keeps the returned surname and order
 * number in fields, then asks for WeChat or Alipay and requests payment data for that order.
 * Alipay results come back through mHandler and WeChat results through an EventBus WxPayEvent;
 * both call sendStatus, which reports the order and on success writes the surname into the form
 * and preferences.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.example.memoryproject.home.bean.PayResult;
import com.example.memoryproject.home.my.bean.UserInfo;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.PayHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditDataActivity extends AppCompatActivity {

    @BindView(R.id.date1)
    TextView date1;
    @BindView(R.id.date)
    RelativeLayout date;
    @BindView(R.id.info_description)
    TextView info_description;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_second_name)
    EditText etSecondName;
    @BindView(R.id.et_zibei)
    EditText etZibei;
    @BindView(R.id.tv_sex)
    RelativeLayout tvSex;
    @BindView(R.id.tv_sex1)
    TextView tvSex1;
    @BindView(R.id.tv_hunyin)
    RelativeLayout tvHunyin;
    @BindView(R.id.tv_hunyin1)
    TextView tvHunyin1;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_jiguan)
    EditText etJiguan;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.bianji_xiugai)
    TextView xiugai;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    /**
     * Request body for the profile save. It is created once with name_auth 0, then filled by query
     * (form values and wrapId) and by onActivityResult (privacy values), so keys persist across
     * repeated saves on this screen.
     */
    private Map<String, Object> params;
    /**
     * Read once in initViewAndData and sent as the token header on every request here, so it must
     * be set before displayInfo runs.
     */
    private String token;
    private SharedPreferences token_info;
    private Context mContext;
    /**
     * Sort position shown in tvOrder. The +/- buttons keep it in 1..20, while displayInfo
     * overwrites it with the server's pai_hang without clamping.
     */
    private int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_data);
        ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
        // The IWXAPI built here is the one createPayInfo later hands to PayHelper.wecahtPay.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Must be registered before a WeChat payment starts so onEventMainThread receives the
        // WxPayEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Runs after ButterKnife.bind because it touches the bound views and starts the profile
        // request.
        initViewAndData();

    }

    /**
     * Sets up the multi-line description, loads the token and prepares params, then requests the
     * profile; the token has to be read before displayInfo sends it.
     */
    private void initViewAndData() {
        mContext = this;
        // 个人简介多行输入
        info_description.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        info_description.setGravity(Gravity.TOP);
        info_description.setSingleLine(false);
        info_description.setHorizontallyScrolling(false);
        token_info = getSharedPreferences("token_info", Context.MODE_PRIVATE);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        params = new HashMap<String, Object>();
        // Nothing else writes name_auth, so every save from this screen sends it as 0.
        params.put("name_auth", 0);
        displayInfo();
    }

    private void query() {
        // The id key is added only when a wrapId is stored; an id put by an earlier failed save
        // stays in the reused map.
        if (DataHelper.contains(this, "wrapId")) {
            String wrapId = DataHelper.getStringSF(this, "wrapId");
            params.put("id", wrapId);
        }
        String xing = etFirstName.getText().toString();
        // After trimming, a surname that is empty or the word null stops the save with a toast and
        // sends nothing.
        if (xing.trim().toString().equals("") || xing.trim().toString().equals("null")) {
            ToastUtils.showShort("姓不能为空");
            return;
        }
        String uname = etSecondName.getText().toString();
        String nickName = et_nickname.getText().toString();
        String zibei = etZibei.getText().toString();
        String order = tvOrder.getText().toString();
        String date = date1.getText().toString();
        String sex = tvSex1.getText().toString();
        String hunyin = tvHunyin1.getText().toString();
        String phone = etPhone.getText().toString();
        String jiguan = etJiguan.getText().toString();
        String getAddress = etAddress.getText().toString();
        String content = info_description.getText().toString();
        params.put("surname", xing);
        params.put("names", uname);
        params.put("seniority", zibei);
        params.put("birthdate", date);
        // Labels become codes: 男 gives 1 and any other text 2; 未婚 gives 2 and any other text 1.
        // These invert displayInfo's decoding, e.g. a loaded sex of 1 shows 男 and saves back as 1.
        params.put("sex", TextUtils.equals(sex, "男") ? 1 : 2);
        params.put("phone", phone);
        // The rank is sent as the displayed text, e.g. "3", not as count.
        params.put("sort", order);
        params.put("is_jh", TextUtils.equals(hunyin, "未婚") ? 2 : 1);
        params.put("native_place", jiguan);
        params.put("gr_desc", content);
        params.put("nickname", nickName);
        params.put("gr_xj", getAddress);
        // Round-trips params through fastjson to get a JSONObject whose string form becomes the
        // request body.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(params));
        PostRequest<String> post = OkGo.<String>post("https://api.memoryproject.example/index.php/api/Gr_Jp/editZl1")
                .tag(this)
                .headers("token", token)
                .upJson(jsonObject.toString());
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject respon = JSONObject.parseObject(response.body());
                int code = respon.getIntValue("code");
                if (code == 200) {
                    //成功后将wrapID移除
                    DataHelper.removeSF(MyApp.getInstance(), "wrapId");
                    finish();
                } else {
                    // Any code other than 200 keeps the screen open and shows the server's msg.
                    ToastUtils.showShort(respon.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("保存失败");
            }
        });
    }

    /**
     * Reports a paid surname-change order to orderStatus, using orderNo and xing kept by the
     * editXing callback. The argument goes out as zf_fangshi: 1 from the WeChat event, 2 from the
     * Alipay handler. On code 200 the new surname is shown in the form and stored under xing in
     * preferences; other codes and network errors show nothing.
     */
    private void sendStatus(int status) {
        PostRequest<String> post = OkGo.<String>post("https://api.memoryproject.example/index.php/api/pay/orderStatus")
                .tag(this)
                .headers("token", token)
                .params("order_sn", orderNo)
                .params("status", 1)
                .params("type", 6)
                .params("pudou", 0)
                .params("xing", xing)
                .params("zf_fangshi", status);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject result = JSONObject.parseObject(response.body());
                int code = result.getIntValue("code");
                if (code == 200) {
                    ToastUtils.showShort("修改成功");
                    etFirstName.setText(xing);
                    DataHelper.setStringSF(mContext, "xing", xing);
                }
            }
        });
    }


    /**
     * Fetches the profile from selMsg and fills the form. On 200 the surname field is locked and
     * the paid-change link is shown, so the surname changes only through the payment flow. On 500
     * the field is editable and the link is hidden; other codes leave the layout as it was.
     */
    private void displayInfo() {
        PostRequest<String> post = OkGo.<String>post("https://api.memoryproject.example/index.php/api/Genealogy/selMsg")
                .tag(this)
                .headers("token", token);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject result = JSONObject.parseObject(response.body());
                int code = result.getIntValue("code");
                if (code == 200) {
                    JSONObject data = result.getJSONObject("data");
                    // nickname is not part of UserInfo, so it is read straight from data further
                    // down.
                    UserInfo userInfo = new UserInfo(data.getIntValue("id"), data.getString("uname")
                            , data.getString("xing")
                            , data.getString("shengri")
                            , data.getString("zi_bei")
                            , data.getIntValue("sex")
                            , data.getIntValue("jie_hun")
                            , data.getString("ji_guan")
                            , data.getString("phone")
                            , data.getIntValue("name_auth")
                            , data.getString("nhom")
                            , data.getString("content")
                            , data.getString("money")
                            , data.getIntValue("chakan_status")
                            , data.getIntValue("pai_hang")
                    );
                    etFirstName.setText(userInfo.getXing());
                    etFirstName.setEnabled(false);
                    xiugai.setVisibility(View.VISIBLE);
                    etSecondName.setText(userInfo.getUname());
                    et_nickname.setText(data.getString("nickname"));
                    etZibei.setText(userInfo.getZi_bei());
                    tvOrder.setText(userInfo.getPai_hang() + "");
                    // count follows the loaded rank so the buttons step from it. A loaded value
                    // outside 1..20 stays on screen, and the first press only clamps count without
                    // updating the text.
                    count = userInfo.getPai_hang();
                    date1.setText(userInfo.getShengri());
                    // Sex 1 shows 男 and any other value 女; marriage 2 shows 未婚 and any other value
                    // 已婚.
                    tvSex1.setText(userInfo.getSex() == 1 ? "男" : "女");
                    tvHunyin1.setText(userInfo.getJie_hun() == 2 ? "未婚" : "已婚");
                    etPhone.setText(userInfo.getPhone());
                    etJiguan.setText(userInfo.getJi_guan());
                    etAddress.setText(userInfo.getNhom());
                    info_description.setText(userInfo.getContent());

                }
                if (code == 500) {
                    etFirstName.setEnabled(true);
                    xiugai.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Single handler for every bound click, dispatched on view id.
     */
    @OnClick({R.id.iv_jian_order, R.id.ll_back_wrap, R.id.tv_privacy, R.id.iv_add_order, R.id.info_save, R.id.tv_hunyin, R.id.date, R.id.tv_sex, R.id.bianji_xiugai})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_wrap:
                finish();
                break;
            case R.id.info_save:
                query();
                break;
            case R.id.iv_jian_order:
                // Decrement, then clamp. From 1, count becomes 0, is reset to 1, and the text
                // keeps showing 1.
                count--;
                if (count >= 1) {
                    tvOrder.setText(count + "");
                } else {
                    count = 1;
                }
                break;
            case R.id.iv_add_order:
                // Increment, then clamp. From 20, count becomes 21, is reset to 20, and the text
                // keeps showing 20.
                count++;
                if (count <= 20) {
                    tvOrder.setText(count + "");
                } else {
                    count = 20;
                }
                break;
            case R.id.tv_sex:
                // Only the label changes here; query derives the numeric code from this text at
                // save time.
                new XPopup.Builder(this).
                        asCenterList("请选择一项", new String[]{"男", "女"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        Logger.i(text);
                                        tvSex1.setText(text);
                                    }
                                })
                        .show();
                break;
            case R.id.tv_hunyin:
                new XPopup.Builder(this).
                        asCenterList("请选择一项", new String[]{"已婚", "未婚"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        Logger.i(text);
                                        tvHunyin1.setText(text);
                                    }
                                })
                        .show();
                break;
            case R.id.date:
                // date1 is handed to the picker; query later reads its text as birthdate.
                TianQiPage.getInstance().setPopTimeTwo(date1, mContext);
                break;
            case R.id.bianji_xiugai:
                Toast.makeText(mContext, "请慎重考虑", Toast.LENGTH_SHORT).show();
                new XPopup.Builder(this)
                        .asInputConfirm("", "修改姓氏/99元一次", "请输入您的姓氏", new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // param is a separate map from params, so this order request
                                // carries only money and xing. It always asks for 99 with whatever
                                // text was typed, empty included.
                                param.put("money", 99);
                                param.put("xing", text);
                                JSONObject jsonObject = JSONObject
                                        .parseObject(JSON.toJSONString(param));
                                PostRequest<String> post = OkGo.<String>post("https://api.memoryproject.example/index.php/api/Genealogy/editXing")
                                        .tag(this)
                                        .headers("token", token)
                                        .upJson(jsonObject.toString());
                                post.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        Logger.i(response.body());
                                        JSONObject result = JSONObject.parseObject(response.body());
                                        int code = result.getIntValue("code");
                                        if (code == 200) {
                                            //创建订单成功 创建支付信息
                                            JSONObject data = JSONObject.parseObject(result.getString("data"));
                                            // Kept in fields because the payment result arrives
                                            // later, in mHandler or onEventMainThread, where
                                            // sendStatus reads them.
                                            xing = data.getString("xing");
                                            orderNo = data.getString("order_sn");
                                            // List position 0 means WeChat and 1 means Alipay,
                                            // which createPayInfo relies on.
                                            new XPopup.Builder(mContext)
                                                    .asCenterList("请选择支付方式", new String[]{"微信支付", "支付宝支付"}, new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon},
                                                            new OnSelectListener() {
                                                                @Override
                                                                public void onSelect(int position, String text) {

                                                                    //position为1时使用支付宝
                                                                    createPayInfo(position);


                                                                }
                                                            })
                                                    .show();
                                        } else {
                                            ToastUtils.showShort(result.getString("msg"));
                                        }
                                    }
                                });
                            }
                        })
                        .show();
                break;
            case R.id.tv_privacy:
                // Request code 1 is the value onActivityResult checks.
                Intent privacy = new Intent(this, PrivacyActivity.class);
                startActivityForResult(privacy, 1);
                break;
        }
    }

    /**
     * Created in onCreate; createPayInfo passes it to the WeChat payment call.
     */
    private IWXAPI msgApi;

    /**
     * Body of the surname-change order request. The map is reused, so each confirm overwrites the
     * same two keys.
     */
    private final Map<String, Object> param = new HashMap<>();
    /**
     * Order number from the latest successful editXing response, sent by both createPayInfo and
     * sendStatus.
     */
    private String orderNo;
    /**
     * Surname returned with that order. It reaches the form and preferences only after sendStatus
     * succeeds.
     */
    private String xing;

    /**
     * Requests payment data for orderNo from pay_order, with pay_type ali for position 1 and wx
     * otherwise. On 200, Alipay takes data as a string and reports through mHandler, while WeChat
     * takes data as an object and is sent through msgApi. Other codes and errors are silent.
     */
    private void createPayInfo(int position) {
        PostRequest<String> createPost = OkGo.<String>post("https://api.memoryproject.example/index.php/api/Pay/pay_order")
                .tag(this)
                .headers("token", token)
                .params("order_sn", orderNo)
                .params("pay_type", position == 1 ? "ali" : "wx");
        createPost.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> responseee) {
                Logger.i(responseee.body());
                JSONObject result = JSONObject
                        .parseObject(responseee.body());
                int code = result.getIntValue("code");
                if (code == 200) {
                    if (position == 1) {
                        String getResult = result.getString("data");
                        PayHelper.alipay(EditDataActivity.this, getResult, mHandler);
                    } else {
                        JSONObject getDress = result.getJSONObject("data");
                        PayHelper.wecahtPay(getDress, msgApi);
                    }
                }
            }
        });
    }

    /**
     * Receives the Alipay result posted by PayHelper.alipay. Only what 1 is handled, and its obj
     * is cast to Map<String, String>, so any other type would throw ClassCastException.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 支付宝返回此次支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Logger.i(payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Passes 2 as zf_fangshi; the WeChat path passes 1.
                        sendStatus(2);//修改支付状态
                    } else {
                        // 6001为取消支付，其余视为支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtils.showShort("支付取消");
                        } else {
                            ToastUtils.showShort("支付失败");
                        }

                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * WeChat results arrive here on the main thread. sendStatus runs only when getPayType() is
     * true, so other outcomes show nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        if (event.getPayType()) {
            sendStatus(1);//修改支付状态
        }
    }

    /**
     * Privacy choice from PrivacyActivity. These defaults are never put into params; only a
     * returned result adds the privacy keys.
     */
    private String privacy_money = "0";
    private int privacy = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Both values go into params so the next save sends them; privacy falls back to 2 when
            // that extra is absent.
            privacy_money = data.getStringExtra("privacy_money");
            privacy = data.getIntExtra("privacy", 2);
            params.put("privacy", privacy);
            params.put("privacy_money", privacy_money);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering WxPayEvent to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
