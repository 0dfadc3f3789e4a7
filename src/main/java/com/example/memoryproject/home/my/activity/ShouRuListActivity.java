/*
 * Shows a clan's income entries for one month as a paged, pull-to-refresh list, together with the
 * month's total, and lets the user ask to withdraw money to a bank card. The list is first loaded
 * from onResume, and reloaded there each time the screen comes back; the month picker, swipe
 * refresh and load-more all go through query, which shares currentPage, isLoaded and list with the
 * adapter. The withdraw dialog reads the balance through querytx and takes a bank card either from
 * that response or from BankCardActivity via onActivityResult. Both requests reuse the token field
 * that query last read.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.ShouRuXQAdapter;
import com.example.memoryproject.home.my.bean.ShouRuTx;
import com.example.memoryproject.home.my.bean.ShouRuxqBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ShouRuListActivity extends AppCompatActivity {

    @BindView(R.id.shouru_time)
    TextView time;
    @BindView(R.id.shouru_yumoney)
    TextView yue;
    @BindView(R.id.shouru_tixian)
    Button tixian;
    @BindView(R.id.shouru_sw)
    SwipeRefreshLayout shuaxin;
    /**
     * Looked up by id in init rather than bound, and fed from list, which the adapter reads
     * directly.
     */
    private RecyclerView recyclerView;
    private ShouRuXQAdapter adapter;
    /**
     * Backing list shared with the adapter. Callers change it in place and then call
     * notifyDataSetChanged, so the reference is never replaced.
     */
    private List<ShouRuxqBean.DataBean.DataBeanx> list = new ArrayList<>();
    /**
     * The next four views belong to the withdraw dialog. They stay null until pop has run, and
     * querytx and onActivityResult write into them.
     */
    private TextView yhk;
    private EditText txje;
    private TextView shourutx_kt;
    private Button tx;
    /**
     * Wallet balance parsed by querytx. It stays null until that response arrives, and the
     * withdraw button refuses to submit while it is null.
     */
    private Double sjmoney;
    /**
     * Bank card number sent with a withdrawal. It comes from the querytx response or from
     * BankCardActivity.
     */
    private String yhkh;
    private String dtime;
    private String kname;
    private String jine;
    private Double txjed;
    private String token;
    private int zqid;

    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    /**
     * One-based page index sent to the list endpoint. It is reset to 1 by every full reload and
     * moved back by one when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * Set from each successful list response. Once true, load-more ends the list instead of asking
     * for another page.
     */
    private boolean isLoaded = false;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_shou_ru);
        ButterKnife.bind(this);
        init();

    }


    private void init() {
        // The clan id comes from the launching intent and falls back to 0 when absent. It is sent
        // with every request.
        zqid = getIntent().getIntExtra("zqid", 0);
        //时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        dtime = sdf.format(date);
        time.setText(dtime);

        tvCommonTitle.setText("收入账单");
        tvCommonSave.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.shouru_recy);
        swipeRefreshLayout = findViewById(R.id.shouru_sw);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ShouRuXQAdapter(R.layout.shouruitem, list,this);
        recyclerView.setAdapter(adapter);
        // Turns the refresh indicator on and straight off again, so the screen opens with no
        // spinner.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                query(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    private void query(boolean isfrst) {
        // The month comes from the label text, for example "yyyy-MM". It is sent as that text plus
        // "-1" in the today parameter.
        String month = time.getText().toString();
        // Re-read from shared preferences on every query. The stored field is what pop and querytx
        // later send.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // A month change also sends page 1 without clearing; only a later page is a load-more.
        final boolean loadMore = !isfrst && currentPage > 1;
        OkGo.<String>get("https://app.example/index.php/api/clanmoney_caozuo/caozuoList")
                .tag(this)
                .headers("token", token)
                .params("today", month + "-1")
                .params("clan_id", zqid)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject obj = JSON.parseObject(response.body());
                        if (obj.getIntValue("code") == 200) {
                            JSONObject data = obj.getJSONObject("data");
                            JSONArray data1 = data.getJSONArray("data");
                            // The same data object is read twice: once as a bean for the total,
                            // and once as its raw "data" array for the rows.
                            ShouRuxqBean.DataBean dataBean = data.toJavaObject(ShouRuxqBean.DataBean.class);
                            String zong_money = dataBean.getZong_money();
                            yue.setText(zong_money);
                            List<ShouRuxqBean.DataBean.DataBeanx> info = JSONArray.parseArray(data1.toJSONString(), ShouRuxqBean.DataBean.DataBeanx.class);
                            // Only full reloads clear here. Load-more and month-change results are
                            // appended, and a month change has already emptied the list.
                            if (isfrst) {
                                list.clear();
                            }
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"), data.getString("current_page"));
                            list.addAll(info);
                            adapter.notifyDataSetChanged();
                            // The load-more footer is only told about success when this request
                            // came from it. Full reloads leave it alone.
                            if (loadMore) {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (loadMore) {
                            currentPage--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (loadMore) {
                            currentPage--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }


    @OnClick({R.id.ll_common_back, R.id.shouru_time, R.id.shouru_tixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.shouru_time:
                // The picker updates this same label and reloads the list for the chosen month.
                setPopTime2(time, this);
                break;
            case R.id.shouru_tixian:
                pop();
                break;
            default:
                break;
        }
    }

    // 提现弹窗
    private void pop() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated fresh on each call, so the dialog view fields are rebound to the newest dialog
        // every time it opens.
        View view = View.inflate(getApplication(), R.layout.shourtixian, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shapebank);
        dialog.show();

        yhk = view.findViewById(R.id.shourudz_yhk);
        txje = view.findViewById(R.id.shourtx_money);
        shourutx_kt = view.findViewById(R.id.shourutx_kt);
        tx = view.findViewById(R.id.shourutx_tx);

        yhk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShouRuListActivity.this, BankCardActivity.class);
                // Request code 2 is matched in onActivityResult, which writes the chosen card into
                // yhk and yhkh.
                startActivityForResult(intent, 2);
            }
        });

        tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty input, not a number, balance not loaded yet, more
                // than the balance, exactly zero, no card chosen. Only when all pass is the raw
                // text posted. With a balance of 100, "150" is refused, "0" is refused and "50" is
                // sent as "50".
                jine = txje.getText().toString();
                if (jine.trim().isEmpty()) {
                    Toast.makeText(ShouRuListActivity.this, "请填写金额", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        txjed = Double.parseDouble(jine);
                    } catch (NumberFormatException e) {
                        Toast.makeText(ShouRuListActivity.this, "请勿乱填", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (sjmoney == null) {
                        Toast.makeText(ShouRuListActivity.this, "请稍后再试", Toast.LENGTH_SHORT).show();
                    } else if (txjed > sjmoney) {
                        Toast.makeText(ShouRuListActivity.this, "提现金额不能大于钱包金额", Toast.LENGTH_SHORT).show();
                    } else if (txjed == 0) {
                        Toast.makeText(ShouRuListActivity.this, "请勿乱填", Toast.LENGTH_SHORT).show();
                    } else {
                        // The card label still holding its placeholder text means neither querytx
                        // nor onActivityResult has filled in a card.
                        if (yhk.getText().toString().equals("选择银行卡")) {
                            Toast.makeText(ShouRuListActivity.this, "请先选择银行卡", Toast.LENGTH_SHORT).show();
                        } else {
                            // The amount is sent as the typed string, not the parsed double. The
                            // dialog closes only on code 200; any other reply leaves it open with
                            // no message.
                            OkGo.<String>post("https://app.example/index.php/api/withdraw_deposit/addWithdrawDeposit")
                                    .tag(this)
                                    .headers("token", token)
                                    .params("p_id", zqid)
                                    .params("yh_num", yhkh)
                                    .params("money", jine)
                                    .params("content", "")
                                    .params("w_type", 2)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            JSONObject jsonObject = JSON.parseObject(response.body());
                                            int code = jsonObject.getIntValue("code");
                                            if (code == 200) {
                                                Toast.makeText(ShouRuListActivity.this, "已提交您的提现申请", Toast.LENGTH_SHORT).show();
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        });
        // Started after the listeners are attached. Until it answers, sjmoney may still be null,
        // or hold the value from a previous dialog.
        querytx();

    }


    private void querytx() {
        OkGo.<String>get("https://app.example/index.php/api/clanmoney_caozuo/selMoney")
                .tag(this)
                .headers("token", token)
                .params("clan_id", zqid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        int code = object.getIntValue("code");
                        if (code == 200) {
                            JSONObject data = object.getJSONObject("data");
                            ShouRuTx.DataBean shouRutx = data.toJavaObject(ShouRuTx.DataBean.class);
                            int yh_type = shouRutx.getYh_type();
                            String money = shouRutx.getMoney();
                            // A yh_type of 0 means no saved card, so the label keeps its
                            // placeholder. Types 1 to 4 map to bank names; any other non-zero
                            // value keeps whatever kname held before.
                            if (yh_type != 0) {
                                if (yh_type == 1) {
                                    kname = "中国银行";
                                }
                                if (yh_type == 2) {
                                    kname = "中国农业银行";
                                }
                                if (yh_type == 3) {
                                    kname = "中国工商银行";
                                }
                                if (yh_type == 4) {
                                    kname = "中国建设银行";
                                }
                                yhkh = shouRutx.getYh_num();
                                // Only the last four characters of the card number are shown, so
                                // it must have at least four. For a 16-digit number this is
                                // characters 13 to 16.
                                String s1 = yhkh.substring(yhkh.length() - 4, yhkh.length());
                                yhk.setText(kname + "(" + s1 + ")");
                            }
                            //钱包金额
                            sjmoney = Double.parseDouble(money);
                            shourutx_kt.setText(money + "元");
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and after returning from any screen, including BankCardActivity. It
        // reloads page 1 of the month currently shown in the label.
        currentPage = 1;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date(System.currentTimeMillis());
        query(true);

    }


    public void setPopTime2(TextView tv, Context context) {
        Calendar cal1 = Calendar.getInstance();
        cal1.set(2000, 5, 1);

        Calendar cal2 = Calendar.getInstance();
        cal2.set(2020, 5, 1);

        TimePickerPopup popup = new TimePickerPopup(context)
                .setMode(TimePickerPopup.Mode.YM)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View view) {
                        // 时间回调
                        tv.setText(TimeUtils.date2String(date, "yyyy-MM"));
                        list.clear();
                        adapter.notifyDataSetChanged();
                        // 查询对应账单及金额
                        currentPage = 1;
                        query(false);
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }
                });

        new XPopup.Builder(context)
                .asCustom(popup)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the bank card screen counts. Cancelling leaves the previous
        // card in place.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            kname = data.getStringExtra("name");
            yhkh = data.getStringExtra("kh");
            // Same four-character tail display as in querytx, so "kh" must hold at least four
            // characters.
            String x = yhkh.substring(yhkh.length() - 4, yhkh.length());
            yhk.setText(kname + "(" + x + ")");
        }
    }
}
