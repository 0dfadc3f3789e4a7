/*
 * Lists the clans of the surname passed in the fragment arguments, with paging, pull-to-refresh
 * and keyword search, and lets the user apply to join one. query loads every page, either
 * replacing the list with page 1 or appending the next page, and steps currentPage back when a
 * load-more fails. Applying posts a join request. When that response calls for payment, the order
 * number is kept, the user picks WeChat Pay or Alipay, and a successful result is reported through
 * sendStatus. WeChat results arrive via EventBus and Alipay results via mHandler. orderNo, money
 * and currentView carry that payment state between the asynchronous callbacks.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.bean.PayResult;
import com.example.memoryproject.home.my.adapter.SurnameAdapter;
import com.example.memoryproject.model.LineageBean;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.PayHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherClanFragment extends Fragment {

    @BindView(R.id.et_select)
    EditText etSelect;
    @BindView(R.id.sp_lineage)
    SwipeRefreshLayout spLineage;
    @BindView(R.id.other_rv)
    RecyclerView other_rv;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    private Unbinder bind;
    private SurnameAdapter surnameAdapter;
    private List<LineageBean> mList;
    private String token;
    /**
     * Set from each successful response; once true, load-more ends instead of sending another
     * request.
     */
    private boolean isLoaded = false;
    private String surname;
    /**
     * Search keyword, null until the first search action; it is sent as the "content" parameter
     * with every query.
     */
    private String content;
    private Context mContext;
    /**
     * 1-based page index sent as "page"; it is raised before a load-more request and lowered again
     * when that request fails.
     */
    private int currentPage = 1;
    private IWXAPI msgApi;
    /**
     * Order number returned by the join request for a paid entry; createPayInfo and sendStatus
     * both send it.
     */
    private String orderNo;
    /**
     * Apply button of the clan being paid for; sendStatus relabels it once payment is confirmed.
     */
    private TextView currentView;
    /**
     * Entry fee of the last clan whose join was attempted; sendStatus reports it after payment.
     */
    private String money;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other_clan,container,false);
        bind = ButterKnife.bind(this, view);
        // 微信
        msgApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Registered here and unregistered in onDestroyView, so WeChat pay events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        initData();
        return view;
    }

    private void initData() {
        mContext = getActivity();
        mList = new ArrayList<>();
        Bundle arguments = getArguments();
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // Requires arguments carrying a "surname" key; if getArguments() returns null this line
        // throws NullPointerException.
        surname = arguments.getString("surname");

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        other_rv.setLayoutManager(llm);
        surnameAdapter = new SurnameAdapter(mList, mContext);
        other_rv.setAdapter(surnameAdapter);
        // The page counter advances before the check; when the last page is already loaded the
        // module is told to end, and a later refresh, search or onResume resets the counter to 1.
        surnameAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    surnameAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        spLineage.setColorSchemeResources(R.color.blue);
        spLineage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // query is asynchronous, so the spinner is hidden at once rather than when data
                // arrives; loadMoreComplete returns the load-more footer to its completed state so
                // paging can resume.
                currentPage = 1;
                query(true);
                surnameAdapter.getLoadMoreModule().loadMoreComplete();
                spLineage.setRefreshing(false);
            }
        });

        // The child id must be registered, or onItemChildClick never fires for tv_lineage_look.
        surnameAdapter.addChildClickViewIds(R.id.tv_lineage_look);
        surnameAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                LineageBean item = (LineageBean)adapter.getItem(position);
                Logger.i(item.toString());
                TextView textView = (TextView) view;
                String isApply = textView.getText().toString();
                // A join is attempted when the item's status is 3 or the button still shows the
                // apply label; any other label, such as "申请中" set after applying, only shows a
                // wait-for-approval toast.
                if(item.getStatus()==3|| TextUtils.equals(isApply,"申请加入")){
                    // The fee is stored before ask because sendStatus reports it after a later
                    // payment.
                    money = item.getRu_money();
                    ask(item,textView);
                }else {
                    Toast.makeText(mContext,"等待审批中",Toast.LENGTH_SHORT).show();
                }
            }
        });

        etSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; other editor actions return
                // false and keep their default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    currentPage = 1;
                    // The keyword is trimmed; an empty field sends an empty "content" parameter.
                    content = etSelect.getText().toString().trim();
                    query(true);
                    KeyboardUtils.hideSoftInput(etSelect);
                    surnameAdapter.getLoadMoreModule().loadMoreComplete();
                    return true;
                }
                return false;
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // This is also the first load: initData only wires listeners, so the list first fills
        // here, and each later resume reloads page 1.
        currentPage = 1;
        query(true);
    }
    /**
     * 申请加入
     */
    private void ask(LineageBean item, TextView textView) {
        // Sends the clan id and its entry fee; the response decides whether payment, a refusal or
        // a pending state follows.
        OkGo.<String>post("https://api.clanbook.example/index.php/api/clan/jiaClan")
                .tag(this)
                .headers("token",token)
                .params("clan_id",item.getId())
                .params("money",item.getRu_money())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // Responses whose code is not 200 are ignored, and the button keeps its
                        // label.
                        if(code == 200){
                            // For a paid entry (ru_status 2 and clan_type 1), "data" holds the
                            // order number and the clicked view is kept for relabeling; ru_status
                            // 1 gets a refusal toast; other cases mark the button as applied.
                            if(item.getRu_status() == 2 && item.getClan_type()==1){
                                currentView = textView;
                                orderNo = jsonObject.getString("data");
                                popup();
                            }else if(item.getRu_status() == 1){
                                ToastUtils.showShort("拒绝任何人加入");
                            }else {
                                textView.setText("申请中");
                                ToastUtils.showShort(jsonObject.getString("msg"));
                            }
                        }
                    }
                });
    }
    /**
     * 查询所有族谱信息
     */
    private void query(boolean isRefresh) {
        OkGo.<String>get("https://api.clanbook.example/index.php/api/clan/surnameClan")
                .tag(this)
                .headers("token",token)
                .params("surname",surname)
                .params("content",content)
                .params("page",currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code == 200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            String jsonArray = data.getJSONArray("data").toJSONString();
                            List<LineageBean> lineageBeans = JSONArray.parseArray(jsonArray, LineageBean.class);
                            // A refresh clears the old rows only once the new page has arrived, so
                            // they stay visible until then and remain after an error.
                            if(isRefresh){
                                mList.clear();
                            }
                            // The last-page check uses the page numbers returned by the server,
                            // not the local counter.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"),
                                    data.getString("current_page"));
                            mList.addAll(lineageBeans);
                            surnameAdapter.notifyDataSetChanged();
                            // Refreshes leave the load-more state alone because their callers
                            // already reset it.
                            if(!isRefresh){
                                surnameAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }else if(!isRefresh){
                            currentPage--;
                            surnameAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport errors get the same rollback as non-200 codes for load-more
                        // requests.
                        super.onError(response);
                        if(!isRefresh){
                            currentPage--;
                            surnameAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

    /**
     * 弹出选择支付方式
     */
    private void popup() {
        // List position 0 is WeChat Pay and position 1 is Alipay; createPayInfo depends on this
        // order.
        new XPopup.Builder(mContext).asCenterList("请选择支付方式",
                new String[]{"微信支付", "支付宝支付"},
                new int[]{R.mipmap.wx_icon,R.mipmap.zcb_icon}
                , new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        createPayInfo(position);
                    }
                }).show();
    }
    /**
     * 创建支付信息
     */
    private void createPayInfo(final int position) {
        OkGo.<String>post("https://api.clanbook.example/index.php/api/Pay/pay_order")
                .tag(this)
                .headers("token",token)
                .params("order_sn",orderNo)
                .params("pay_type",position==1?"ali":"wx")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code == 200){
                            // Alipay receives a data string and reports its result to mHandler;
                            // WeChat receives a JSON object with msgApi, and its result returns as
                            // a WxPayEvent.
                            if(position == 1){
                                // 支付宝支付
                                String data = jsonObject.getString("data");
                                PayHelper.alipay(getActivity(),data,mHandler);
                            }else {
                                // 微信支付
                                JSONObject data = jsonObject.getJSONObject("data");
                                PayHelper.wecahtPay(data,msgApi);
                            }
                        }
                    }
                });
    }
    /**
     * 接收微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event){
        // Only events whose getPayType() is true are reported, with payment way 1; other events
        // are ignored.
        if(event.getPayType()){
            sendStatus(1);
        }
    }

    /**
     * 通知返回支付状态
     */
    private void sendStatus(final int i) {
        // Posts the stored order number and fee with fixed status, type and pudou values; i
        // becomes zf_fangshi, 1 from the WeChat path and 2 from the Alipay path.
        OkGo.<String>post("https://api.clanbook.example/index.php/api/pay/orderStatus")
                .tag(this)
                .headers("token",token)
                .params("order_sn",orderNo)
                .params("status",1)
                .params("type",4)
                .params("pudou",0)
                .params("money",money)
                .params("zf_fangshi",i)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code == 200){
                            ToastUtils.showShort(jsonObject.getString("data"));
                            // currentView is null if no paid join was started in this fragment
                            // instance.
                            if(currentView!=null){
                                // 设置申请中
                                currentView.setText("申请中");
                            }
                        }
                    }
                });
    }
    /**
     * 支付宝支付结果
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what == 1 are handled, and obj must be the result map; "9000"
            // reports payment way 2, "6001" shows a cancel toast, and any other status shows a
            // failure toast.
            if(msg.what == 1){
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                Logger.i(payResult.getResult());
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    sendStatus(2);
                } else {
                    if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("支付取消");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                }
            }
        }
    };

}
