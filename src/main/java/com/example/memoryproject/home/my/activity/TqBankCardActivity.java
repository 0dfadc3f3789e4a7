/*
 * Lets the user pick a saved bank card for withdrawal or add a new one. On creation it loads the
 * user's cards into a list shown by a RecyclerView. Tapping a card returns its type and number to
 * the caller as an OK result and closes the screen. The add button opens a popup whose callback
 * posts the new card to the server and, on success, appends it to the same list. query, add and
 * the adapter all share mList, so each change mutates that list and then calls
 * notifyDataSetChanged.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.design.BankPopup;
import com.example.memoryproject.home.my.adapter.TqBankCardAdapter;
import com.example.memoryproject.model.TqBankCardBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.inter.BankClick;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * My选择提现银行卡
 */
public class TqBankCardActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.rv_card_list)
    RecyclerView rv_card_list;
    @BindView(R.id.myban_add)
    LinearLayout addbank;
    /**
     * Set only when the add button opens the popup. bankClick dismisses it, so bankClick depends
     * on the popup having been shown through that button.
     */
    private BasePopupView popupView;
    private String token;
    /**
     * Handed to the adapter at construction. Changing its contents and notifying the adapter is
     * how the on-screen list is updated.
     */
    private List<TqBankCardBean> mList = new ArrayList<>();
    private TqBankCardAdapter bankCardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tq_bank_card);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        mContext = this;
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("选择提现方式");
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_card_list.setLayoutManager(manager);
        // The adapter must exist before query runs, because the asynchronous response notifies it.
        bankCardAdapter = new TqBankCardAdapter(mList);
        rv_card_list.setAdapter(bankCardAdapter);
        query();

        bankCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because the adapter is built over TqBankCardBean items.
                TqBankCardBean item = (TqBankCardBean) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("yh_type", item.getYh_type());
                intent.putExtra("yh_num", item.getYh_num());
                // -1 is Activity.RESULT_OK. The caller reads the chosen card from the "yh_type"
                // and "yh_num" extras.
                setResult(-1, intent);
                finish();
            }
        });
    }

    private final BankClick bankClick = new BankClick() {
        @Override
        public void onClick(int yhType, String userName, String yhNum) {
            // The argument order differs from the callback's: add takes the type, then the number,
            // then the user name.
            add(yhType, yhNum, userName);
            popupView.dismiss();
        }
    };

    //查询我的银行卡
    private void query() {
        OkGo.<String>get("https://test.api.example/index.php/api/bank_card/selBankCard")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json = JSON.parseObject(response.body());
                        if (json.getIntValue("code") == 200) {
                            JSONArray data = json.getJSONArray("data");
                            List<TqBankCardBean> bankCardBeanList = JSONArray.parseArray(data.toJSONString(), TqBankCardBean.class);
                            // Clearing before addAll replaces the contents rather than appending,
                            // so repeated queries do not duplicate cards. A non-200 code leaves
                            // the current list as it is.
                            mList.clear();
                            mList.addAll(bankCardBeanList);
                            bankCardAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //添加银行卡
    private void add(int yh_type, String yh_num, String userName) {
        OkGo.<String>post("https://test.api.example/index.php/api/bank_card/addBankCard")
                .tag(this)
                .headers("token", token)
                .params("user_name", userName)
                .params("yh_num", yh_num)
                .params("yh_type", yh_type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject json = JSON.parseObject(response.body());
                        if (json.getIntValue("code") == 200) {
                            // The response data carries the new card's id as text; for example,
                            // "37" becomes 37. Integer.parseInt throws NumberFormatException for
                            // non-numeric text.
                            String data = json.getString("data");
                            int newId = Integer.parseInt(data);
                            // The card is appended locally from the submitted values without
                            // reloading the list. The user name goes to the server but is not kept
                            // in the bean.
                            mList.add(new TqBankCardBean(newId, yh_type, yh_num));
                            bankCardAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.myban_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.myban_add:
                // The popup gets bankClick, which receives the entered type, name and number when
                // the user confirms.
                popupView = new XPopup.Builder(mContext)
                        .asCustom(new BankPopup(mContext, bankClick))
                        .show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

}
