/*
 * Shows a paged, swipe-refreshable list of clan activities and runs paid sign-up for them. query
 * loads one page for the stored clan id and token into mList. A refresh or resume replaces the
 * list, a load-more appends to it, and isLoaded tells load-more when the last page has arrived.
 * Tapping an item's sign-up text starts a chain: pop confirms the amount, enroll creates an order
 * and stores orderNo, popup picks WeChat or Alipay, and createPayInfo fetches payment data for
 * PayHelper. Results come back through mHandler for Alipay or an EventBus WxPayEvent for WeChat,
 * and both report the shared orderNo through sendStatus.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.bean.PayResult;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.home.my.activity.VariousDetailsActivity;
import com.example.memoryproject.home.my.adapter.MoveAboutAdapter;
import com.example.memoryproject.model.MoveAboutBean;
import com.example.memoryproject.model.WxPayEvent;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.PayHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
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

public class EventsFragment extends Fragment {

    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.sp_notice)
    SwipeRefreshLayout spNotice;
    @BindView(R.id.iv_chat_tianqi)
    ImageView iv_chat_tianqi;
    /**
     * Page number sent to the server, starting at 1. It is reset to 1 on refresh and resume,
     * incremented before each load-more, and stepped back when that load fails.
     */
    private int currentPage = 1;
    /**
     * Set after each successful page from last_page and current_page. While it is true, load-more
     * ends instead of querying again.
     */
    private boolean isLoaded = false;
    private Unbinder unbinder;
    /**
     * Backing list shared with moveAboutAdapter. query changes it in place and then notifies the
     * adapter, so replacing it with a new list would detach it from the adapter.
     */
    private List<MoveAboutBean> mList;
    private Context mContext;
    private MoveAboutAdapter moveAboutAdapter;
    private String token;
    private Bundle bundle;
    private int clan_id;
    /**
     * Order number returned by enroll. createPayInfo and sendStatus both send it, so it must be
     * set before payment starts, and it holds only the latest order.
     */
    private String orderNo;
    private IWXAPI msgApi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        // Views are bound before initView runs, because initView uses them; the binding is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The chat icon shows by default. It is hidden only when arguments exist and isSelf is
        // false, so with no arguments it stays visible.
        iv_chat_tianqi.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean aBoolean = arguments.getBoolean("isSelf");
            if (!aBoolean) iv_chat_tianqi.setVisibility(View.GONE);
        }
        iv_chat_tianqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SodalityChatActivity.class));
            }
        });


        mContext = getActivity();
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        msgApi = WXAPIFactory.createWXAPI(mContext, "WX_APP_ID_PLACEHOLDER", false);
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");

        // Registered here and unregistered in onDestroyView, so onEventMainThread receives WeChat
        // pay results only while the view exists.
        EventBus.getDefault().register(this);
        //通知
        mList = new ArrayList<>();

        getArguments();

        //设置跟新样式颜色
        LinearLayoutManager layoutManager = new LinearLayoutManager((mContext));
        rvNotice.setLayoutManager(layoutManager);
        spNotice.setColorSchemeResources(R.color.blue);
        // clan_id is read once here and sent with every list and sign-up request.
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        moveAboutAdapter = new MoveAboutAdapter(mList);
        rvNotice.setAdapter(moveAboutAdapter);
        // The page counter advances before the check, so the next query asks for the following
        // page. If that load fails, query steps the counter back, so retrying asks for the same
        // page.
        moveAboutAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    moveAboutAdapter.getLoadMoreModule().loadMoreEnd();
                }


            }
        });
        spNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and replaces the list. The spinner is hidden at
                // once rather than when the response arrives.
                currentPage = 1;
                query(true);

                moveAboutAdapter.getLoadMoreModule().loadMoreComplete();
                spNotice.setRefreshing(false);
            }
        });
        // Only clicks on announcement_text2 reach the child listener below.
        moveAboutAdapter.addChildClickViewIds(R.id.announcement_text2);
        moveAboutAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MoveAboutBean bean = (MoveAboutBean) adapter.getItem(position);
                TextView aTextView = view.findViewById(R.id.announcement_text2);
                final String money = bean.getMoney();
                // Sign-up is offered only when the tapped label reads exactly "活动开始报名". Any other
                // label shows a toast saying participation is not possible right now.
                if (view.getId() == R.id.announcement_text2
                        && aTextView.getText().toString().equals("活动开始报名")) {
                    pop(bean.getId(), money);
                } else {
                    ToastUtils.showShort("暂时无法参与");
                }
            }
        });

        moveAboutAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen with the activity id and a flag marking this fragment as
                // the caller.
                MoveAboutBean bean = (MoveAboutBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, VariousDetailsActivity.class);
                intent.putExtra("title", "活动详情");
                intent.putExtra("id", bean.getId());
                intent.putExtra("fromEventsFragment", true);
                startActivity(intent);
            }
        });
        moveAboutAdapter.setEmptyView(R.layout.hdnulllayout);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 and replaces the list, so returning from details or
        // payment shows fresh data.
        currentPage = 1;
        query(true);
    }

    /**
     * isFirst chooses between replacing and appending. When true, mList is cleared before adding
     * and the load-more state is left alone. When false, the page is appended and load-more is
     * marked complete or failed.
     */
    private void query(boolean isFirst) {
        OkGo.<String>get("https://test.memoryproject.example/index.php/api/activity/activityList")
                .headers("token", token)
                .params("clan_id", clan_id)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // A non-200 code on a first load does nothing, so the existing list stays
                        // on screen.
                        if (code == 200) {
                            JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                            String jsonArray = jsonObject2.getJSONArray("data").toJSONString();
                            List<MoveAboutBean> list = JSONArray.parseArray(jsonArray, MoveAboutBean.class);
                            if (isFirst) {
                                mList.clear();
                            }
                            // Computed before the append, from the server's own page numbers
                            // rather than currentPage.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(jsonObject2.getIntValue("last_page"), jsonObject2.getString("current_page"));
                            mList.addAll(list);
                            moveAboutAdapter.notifyDataSetChanged();
                            if (!isFirst) {
                                moveAboutAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isFirst) {
                            // Undoing the increment from onLoadMore keeps currentPage pointing at
                            // the last page that loaded.
                            currentPage--;
                            moveAboutAdapter.getLoadMoreModule().loadMoreFail();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors roll back the page the same way a non-200 code does. A
                        // first-load error is ignored.
                        if (!isFirst) {
                            currentPage--;
                            moveAboutAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    //报名
    private void enroll(int id, String money) {
        OkGo.<String>post("https://test.memoryproject.example/index.php/api/activity/activityApply")
                .headers("token", token)
                .params("clan_id", clan_id)
                .params("id", id)
                .params("money", money)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            orderNo = jsonObject.getString("data");
                            popup();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }

                    }
                });
    }

    /**
     * Asks the user to confirm paying money yuan. Only the confirm button calls enroll; cancel
     * closes the dialog with no request.
     */
    private void pop(int id, String money) {
        new XPopup.Builder(mContext).asConfirm("是否支付", "支付金额为:" + money + "元",
                "取消", "支付",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        enroll(id, money);

                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false
                , 0).show();
    }

    private void popup() {
        // Position 0 is WeChat and 1 is Alipay; createPayInfo relies on this order to choose
        // pay_type.
        new XPopup.Builder(mContext)
                .asCenterList("请选择支付方式", new String[]{"微信支付", "支付宝支付"},
                        new int[]{R.mipmap.wx_icon, R.mipmap.zcb_icon},

                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                createPayInfo(position);
                            }
                        })
                .show();
    }

    /**
     * Any position other than 1 is treated as WeChat. For Alipay, data is a string passed to
     * PayHelper.alipay with mHandler, which receives the result. For WeChat, data is an object
     * passed with msgApi, and the result arrives later as a WxPayEvent. Non-200 responses are
     * ignored.
     */
    private void createPayInfo(final int position) {
        OkGo.<String>post("https://test.memoryproject.example/index.php/api/Pay/pay_order")
                .tag(this)
                .headers("token", token)
                .params("order_sn", orderNo)
                .params("pay_type", position == 1 ? "ali" : "wx")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            if (position == 1) {
                                //支付宝
                                String alipayInfo = jsonObject.getString("data");
                                PayHelper.alipay(getActivity(), alipayInfo, mHandler);
                            } else {
                                //微信
                                JSONObject data = jsonObject.getJSONObject("data");
                                PayHelper.wecahtPay(data, msgApi);

                            }

                        }
                    }
                });
    }

    /**
     * Receives Alipay results. Only what == 1 is handled, with obj a string map wrapped in
     * PayResult. Status "9000" reports the order through sendStatus(2), "6001" shows a cancel
     * toast, and any other status shows a failure toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    //得到支付信息
                    Logger.i(payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        sendStatus(2);
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showShort("支付取消");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * type is sent as zf_fangshi: 2 from the Alipay path and 1 from the WeChat path. The other
     * parameters are fixed. On code 200 the server's data text is shown as a toast.
     */
    private void sendStatus(int type) {
        OkGo.<String>post("https://test.memoryproject.example/index.php/api/pay/orderStatus")
                .tag(this)
                .headers("token", token)
                .params("order_sn", orderNo)
                .params("status", 1)
                .params("type", 5)
                .params("pudou", 0)
                .params("zf_fangshi", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                        }

                    }
                });
    }

    //微信
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxPayEvent event) {
        // Delivered on the main thread by EventBus. Only events whose getPayType is true report
        // the order, with method 1.
        if (event.getPayType()) sendStatus(1);
    }


}
