/*
 * Second step of a fund request: a withdrawal form for the activity id and description passed from
 * the first step. query loads the card and the highest amount that can be requested into bean,
 * then shows the bank, the card's tail and the limit. The card can be changed through
 * TqBankCardActivity, and its result updates bean and the same views. The confirm button posts the
 * id, card number, typed amount, description and a fixed w_type of 1; on code 200 it closes the
 * screen, otherwise it shows the server's message. bean is set once query succeeds or a card is
 * picked, and every later step reads it.
 */
package com.example.memoryproject.home.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.memoryproject.model.TqBankCardBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

public class ApplyFundsSecondActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.iv_card_icon)
    ImageView ivCardIcon;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_need_get_money)
    TextView tvNeedGetMoney;
    @BindView(R.id.btn_sure)
    Button btnSure;
    private Unbinder bind;
    private Context mContext;
    private String token;
    private TqBankCardBean bean;
    private int hd_id;
    private String desc;
    /**
     * banks and icons are parallel arrays indexed by yh_type - 1, so yh_type must be 1 to 4. Type
     * 1 selects the first bank name and the first icon.
     */
    private String[] banks = {"中国银行", "中国农业银行", "中国工商银行", "中国建设银行"};
    /**
     * Must stay in the same order and length as banks.
     */
    private int[] icons = {R.mipmap.tianqi_zgyh, R.mipmap.tianqi_zgnyyh, R.mipmap.tianqi_zhgsyh, R.mipmap.tianqi_zgjsyh};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_appply_funds_second);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("提现");
        mContext = this;
        Intent intent = getIntent();
        hd_id = intent.getIntExtra("id", 0);
        // Posted unchanged as "content" in add.
        desc = intent.getStringExtra("desc");
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        query();
    }

    private void query() {
        OkGo.<String>get("https://test.memorial-api.example/index.php/api/withdraw_deposit/selMoney").tag(this).headers("token", token).params("p_id", hd_id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    jsonObject = jsonObject.getJSONObject("data");
                    bean = jsonObject.toJavaObject(TqBankCardBean.class);
                    // The card views and the limit are filled only when a card number came back.
                    // With an empty yh_num the layout's defaults stay, although bean is still set.
                    if (!TextUtils.isEmpty(bean.getYh_num())) {
                        // Example: yh_type 3 reads banks[2] here and icons[2] below.
                        tvBankName.setText(banks[bean.getYh_type() - 1]);
                        tvCardNum.setText("尾号" + TianQiPage.getInstance().getCardTailNum(bean.getYh_num()));
                        tvNeedGetMoney.setText("本次最高可申请" + bean.getMoney() + "元");
                        ivCardIcon.setImageResource(icons[bean.getYh_type() - 1]);
                    }
                }
            }
        });
    }

    private void add() {
        // Reads bean, so it depends on query having succeeded. The amount is sent as the raw text
        // typed in etPrice.
        if (bean == null) {
            return;
        }
        OkGo.<String>post("https://test.memorial-api.example/index.php/api/withdraw_deposit/addWithdrawDeposit")
                .tag(this)
                .headers("token", token)
                .params("p_id", hd_id)
                .params("yh_num", bean.getYh_num())
                .params("money", etPrice.getText().toString())
                .params("content", desc)
                .params("w_type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            // On success the server's data field becomes the toast text, and the
                            // screen closes.
                            ToastUtils.showShort(jsonObject.getString("data"));
                            finish();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.ll_click, R.id.btn_sure, R.id.tv_total})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.ll_click:
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(new Intent(mContext, TqBankCardActivity.class), 1);
                break;
            case R.id.tv_total:
                // Fills the amount field with the full limit held in bean.
                if (bean != null) {
                    etPrice.setText(bean.getMoney());
                }
                break;
            case R.id.btn_sure:
                add();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the card picker updates the card. A cancelled pick leaves bean and
        // the views unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (bean == null) {
                bean = new TqBankCardBean();
            }
            String yh_num = data.getStringExtra("yh_num");
            // Defaults to 0 when the picker sends no yh_type. The array lookups below need a value
            // from 1 to 4.
            int yh_type = data.getIntExtra("yh_type", 0);
            // bean must be updated because add sends bean's yh_num, so the picked card is the one
            // submitted.
            bean.setYh_num(yh_num);
            bean.setYh_type(yh_type);
            tvBankName.setText(banks[bean.getYh_type() - 1]);
            ivCardIcon.setImageResource(icons[bean.getYh_type() - 1]);
            tvCardNum.setText("尾号" + TianQiPage.getInstance().getCardTailNum(bean.getYh_num()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

}
