/*
 * Lists the chat rooms of one clan, lets the user rename a room, and sells a new room through a
 * server order followed by WeChat or Alipay payment. Every server call is an OkGo POST with the
 * stored token in a header, and a JSON code of 200 counts as success. Adding a room runs in a
 * fixed order. The add request returns an order number and a count, kept in orderNo and shuzi. The
 * chosen payment method then fetches pay data for that order. A successful payment, reported
 * through mHandler for Alipay or a WxPayEvent for WeChat, posts the order status and reloads the
 * list.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.bean.PayResult;
import com.example.memoryproject.home.my.adapter.ChatRoomAdapter;
import com.example.memoryproject.model.ChatRoomBean;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.PayHelper;
import com.example.memoryproject.utils.StatusbarUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiaoTianShiXuanZeActivity extends AppCompatActivity {

    private Unbinder bind;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.ltsrv_chat_room)
    RecyclerView ltsrv_chat_room;
    @BindView(R.id.ltssp_chat_room)
    SwipeRefreshLayout ltssp_chat_room;
    @BindView(R.id.mylts_add)
    RelativeLayout mylts_add;

    private ChatRoomAdapter chatRoomAdapter;
    /**
     * Backing list handed to ChatRoomAdapter; query refills this same instance in place so the
     * adapter keeps seeing current data.
     */
    private List<ChatRoomBean> mList=new ArrayList<>();
    private Context mContext;
    private String token;
    /**
     * Clan whose rooms are listed and bought; read once from the intent in initView and sent with
     * the list and add-room requests.
     */
    private int clan_id;
    /**
     * Reused body for the add-room call; each tap overwrites the same two keys before serializing,
     * so repeated taps send identical content.
     */
    private final Map<String, Object> param=new HashMap<>();
    private IWXAPI msgApi;
    /**
     * Room count from the add-room response, sent back as num when sendStatus reports the order.
     */
    private int shuzi;
    /**
     * Order number from the add-room response; createPayInfo and sendStatus both read it, so
     * payment only works after that response has arrived.
     */
    private  String  orderNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liao_tian_shi_xuan_ze);
        bind = ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);

        // The WeChat API object is kept because createPayInfo hands it to PayHelper on the WeChat
        // branch.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID"); // 将app注册到微信
        // Registration lets onEventMainThread receive WxPayEvent; onDestroy unregisters to keep
        // the pair balanced.
        EventBus.getDefault().register(this);


        // Runs after ButterKnife.bind because initView uses the bound views.
        initView();
    }

    private void initView(){
        token = DataHelper.getStringSF(MyApp.getInstance(),"token");
        // A missing extra falls back to clan 1.
        clan_id=getIntent().getIntExtra("zid",1);
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("聊天室设置");
        // Kept for dialogs built inside callbacks, where this would refer to the anonymous class
        // rather than the activity.
        mContext=LiaoTianShiXuanZeActivity.this;
//      列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ltsrv_chat_room.setLayoutManager(layoutManager);
        chatRoomAdapter = new ChatRoomAdapter(mList);
        ltsrv_chat_room.setAdapter(chatRoomAdapter);
        //查询数据
        query();
        // Tapping a row opens an input dialog; confirming sends that row's id and the typed text
        // to xiugaiquery.
        chatRoomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                ChatRoomBean chat = (ChatRoomBean) baseQuickAdapter.getItem(i);
                new XPopup.Builder(mContext).asInputConfirm("修改聊天室名称", "", new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        int id = chat.getId();
                        xiugaiquery(id,text);
                    }
                })
                .show();
            }
        });
        //刷新
        ltssp_chat_room.setColorSchemeResources(R.color.blue);
        // Pull-to-refresh reloads through query, whose onFinish stops the spinner.
        ltssp_chat_room.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                query();
            }
        });
    }

    //修改聊天室名称
    private  void xiugaiquery(int id,String roomname){
        // Posts the room id and new name; on code 200 the server's data string is shown as a toast
        // and the list is reloaded, while other codes leave everything unchanged.
        PostRequest<String> request = OkGo.<String>post("https://test.memoryproject.example/index.php/api/room_list/editRoomname")
                .tag(this)//
                .headers("token", token)
                .params("roomlist_id", id)
                .params("room_name",roomname);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    ToastUtils.showShort(jsonObject.getString("data"));
                    query();
                }

            }
        });
    }

    /**
     * Loads the clan's rooms; on code 200 the data array is parsed into ChatRoomBean objects, and
     * other codes keep the current list.
     */
    private void query() {
        PostRequest<String> request = OkGo.<String>post("https://test.memoryproject.example/index.php/api/Room_list/selList")
                .tag(this)//
                .headers("token", token)
                .params("clan_id", clan_id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    JSONArray data = jsonObject.getJSONArray("data");
                    List<ChatRoomBean> chatRoomBeans = JSONArray.parseArray(data.toJSONString(), ChatRoomBean.class);
                    // Clearing and refilling mList, instead of assigning a new list, matters
                    // because the adapter was built with this instance.
                    mList.clear();
                    mList.addAll(chatRoomBeans);
                    chatRoomAdapter.notifyDataSetChanged();
                }
            }

            // OkGo calls onFinish after success or error, so the spinner stops either way; the
            // null check covers a response arriving after onDestroy unbound the views.
            @Override
            public void onFinish() {
                if (ltssp_chat_room != null) {
                    ltssp_chat_room.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Both the back row and the add row reach here through the binding class.
     */
    @OnClick({R.id.ll_common_back,R.id.mylts_add})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.mylts_add:
                // Shown before the order is created; the money value sent below is fixed at 998.
                ToastUtils.showShort("998元一个");
                param.put("clan_id",clan_id);
                param.put("money",998);
                // The map is converted through fastjson into a JSON object whose text becomes the
                // request body.
                JSONObject  jsonObject =  JSONObject.parseObject(JSON.toJSONString(param));
                //提交请求
                PostRequest<String> request = OkGo.<String>post("https://test.memoryproject.example/index.php/api/room_list/addRoom")
                        .tag(this)//
                        .headers("token", token)
                        .upJson(jsonObject.toString());
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            // data is read as a string and parsed again; num and order_sn are
                            // stored for the payment and status steps.
                            JSONObject data = JSONObject.parseObject(jsonObject.getString("data"));
                            shuzi = data.getInteger("num");
                            orderNo = data.getString("order_sn");
                            Log.d("订单号", "onSuccess: "+orderNo);
                            // List positions follow the array order: 0 is WeChat and 1 is Alipay,
                            // and that position is the type createPayInfo receives.
                            new XPopup.Builder(mContext).asCenterList("请选择支付方式",
                                    new String[]{"微信支付","支付宝支付"},
                                    new int[]{R.mipmap.wx_icon,R.mipmap.zcb_icon},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            createPayInfo(position);
                                        }
                                    })
                                    .show();
                        } else {
                            // A non-200 response shows the server's msg, and no payment dialog
                            // opens.
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });

                break;
        }
    }
    /**
     * Asks the server to prepare payment for orderNo. Type 1 sends pay_type ali and expects data
     * as a string, handed to PayHelper.alipay with mHandler. Any other type sends wx and expects
     * data as an object, handed with msgApi to PayHelper.wecahtPay.
     */
    private void createPayInfo(int type) {
        PostRequest<String> alipayPost = OkGo.<String>post("https://test.memoryproject.example/index.php/api/Pay/pay_order")
                .tag(this)//
                .headers("token", token)
                .params("order_sn", orderNo)
                .params("pay_type", type==1? "ali":"wx");
        alipayPost.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    if (type == 1) {
                        String payInfo = jsonObject.getString("data");

                        PayHelper.alipay(LiaoTianShiXuanZeActivity.this, payInfo, mHandler);
                    } else {
                        JSONObject payObj = jsonObject.getJSONObject("data");

                        PayHelper.wecahtPay(payObj, msgApi);
                    }
                }
            }

        });
    }
    /**
     * Handler given to PayHelper.alipay; only messages with what 1 are handled, and their obj is
     * cast to a String map to build a PayResult.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Logger.i(payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" calls sendStatus(2); "6001" shows the cancel toast and
                    // any other status shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        sendStatus(2);
                    } else {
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
    /**
     * Reports the outcome for orderNo with num from shuzi and fixed status 1, type 8 and pudou 0.
     * The type argument becomes zf_fangshi: 2 from the Alipay handler, 1 from the WeChat event. On
     * code 200 it toasts and reloads the list.
     */
    private void sendStatus(int type) {
        PostRequest<String> request = OkGo.<String>post("https://test.memoryproject.example/index.php/api/pay/orderStatus")
                .tag(this)//
                .headers("token", token)
                .params("order_sn", orderNo)
                .params("status", 1)
                .params("type", 8)
                .params("pudou", 0)
                .params("num",shuzi)
                .params("zf_fangshi",type);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    ToastUtils.showShort("增加成功");
                    query();
                }
            }
        });
    }
    /**
     * MAIN thread mode lets sendStatus start on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        // Only a true getPayType triggers the status report with zf_fangshi 1; false is ignored.
        if (event.getPayType()) {

            sendStatus(1);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery before unbind nulls the views, which is also why
        // query's onFinish checks for null.
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

}
