/*
 * Shows the wallet balance and chosen bank card and submits a withdrawal request to the server. On
 * creation `query` fetches the balance and any card on file. The "all" button copies the balance
 * into the amount box, and the submit button checks that amount before `tixianquery` posts it.
 * Choosing another card opens `BankCardActivity`, whose result replaces the card number and label.
 * The fields `money`, `kh` and `txjed` carry state between the network callbacks and the click
 * handlers, so the submit check relies on `query` having already filled `money`.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.bean.BankLisitBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WithdrawActivity extends AppCompatActivity {

    private Unbinder bind;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.withdraw_tx)
    Button tixian;
    @BindView(R.id.tixian_all)
    TextView alltixian;
    /**
     * Read once, when the activity object is constructed, and sent as the `token` header on both
     * requests; a token changed later in storage is not seen by this instance.
     */
    private String token= DataHelper.getStringSF(MyApp.getInstance(),"token");
    /**
     * Balance used by the submit check; it is 0.0 until `query` answers.
     */
    private double money;
    @BindView(R.id.tixian_mymoney)
    TextView mymoney;
    @BindView(R.id.ktxmoney)
    TextView kemoney;
    @BindView(R.id.tixianed)
    EditText tixianed;
    /**
     * Amount parsed on the last submit click; `tixianquery` sends it as its `money` parameter.
     */
    private Double txjed;
    /**
     * Full card number, set either by `query` or by the card picker result; it is sent as
     * `yh_num`.
     */
    private String kh;
    @BindView(R.id.withdraw_rl1)
    RelativeLayout mWithdrawRl1;
    /**
     * Filled from the `data` object in `query`; only its `yh_num` is read, to decide whether a
     * card is on file.
     */
    BankLisitBean.DataBean bean;
    @BindView(R.id.withdraw_text)
    TextView xuanzebank;
    private String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        bind = ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
        intView();
    }

    /**
     * Starts the asynchronous balance fetch first; the response arrives later on its callback, so
     * the listeners below may run before `money` is set.
     */
    private void intView() {
        query(0);
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("提现");
        alltixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String concatenation of a double always includes a decimal part, e.g. a balance
                // of 100 becomes "100.0" in the box.
                tixianed.setText(money+"");
            }
        });
        tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String format = tixianed.getText().toString();
                // Blank input is caught here and unparsable input just below; the checks after
                // that run in order: over balance, then zero, then no card chosen, and only then submit.
                if(format.trim().isEmpty()){
                    Toast.makeText(WithdrawActivity.this,"请填写金额",Toast.LENGTH_SHORT).show();
                }else {
                    try {
                        txjed = Double.parseDouble(format);
                    } catch (NumberFormatException e) {
                        Toast.makeText(WithdrawActivity.this, "请勿乱填", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (txjed > money) {
                        Toast.makeText(WithdrawActivity.this, "提现金额不能大于钱包金额", Toast.LENGTH_SHORT).show();
                    } else if (txjed == 0) {
                        Toast.makeText(WithdrawActivity.this, "请勿乱填", Toast.LENGTH_SHORT).show();
                    } else if(xuanzebank.getText().toString().equals("选择银行卡")){
                        Toast.makeText(WithdrawActivity.this,"请先选择银行卡",Toast.LENGTH_SHORT).show();
                    }else {
                        tixian.setEnabled(false);
                        tixianquery();
                    }
                }
            }
        });
    }

    /**
     * Fetches the balance and default card for the given `p_id` (only called with 0). On code 200
     * it fills the balance views and either shows the card label or, with no card, prompts the
     * user to add one; other codes change nothing.
     */
    private void query(int pid){
        OkGo.<String>get("https://api.example/index.php/api/withdraw_deposit/selMoney")
                .tag(this)
                .headers("token",token)
                .params("p_id",pid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = jsonObject.getIntValue("code");

                        if(code==200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            String yh_num =data.getString("yh_num");
                            bean = data.toJavaObject(BankLisitBean.DataBean.class);
                            // A null or empty `yh_num` on the bean selects the no-card branch
                            // below.
                            if(!TextUtils.isEmpty(bean.getYh_num())){
                                kh = yh_num;
                                // last four digits of the card number
                                String substring = yh_num.substring(yh_num.length() - 4, yh_num.length());
                                String money = data.getString("money");
                                // Codes 1 to 4 each map to one bank name; any other value leaves
                                // `name` as it was before.
                                int bank = data.getInteger("yh_type");
                                if(bank==1){
                                    name="中国银行";
                                }
                                if(bank==2){
                                    name="中国农业银行";
                                }
                                if(bank==3){
                                    name="中国工商银行";
                                }
                                if(bank==4){
                                    name="中国建设银行";
                                }
                                mymoney.setText(money);
                                // Parsed from the same string shown on screen, so the check
                                // against `txjed` uses the server's value exactly.
                                WithdrawActivity.this.money=Double.parseDouble(money);
                                kemoney.setText(money);
                                xuanzebank.setText(name+"("+substring+")");
                            }else{
                                // No card on file: the balance is displayed and kept for the check.
                                String money = data.getString("money");
                                WithdrawActivity.this.money=Double.parseDouble(money);
                                mymoney.setText(money);
                                kemoney.setText(money);
                                Toast.makeText(WithdrawActivity.this,"请赶紧添加银行卡吧",Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });
    }

    /**
     * Posts the withdrawal with the card in `kh` and the amount in `txjed`, both set before this
     * is called. A code of 200 shows a confirmation and closes the screen; any other code leaves
     * the user on the form with no message.
     */
    private void tixianquery(){
        OkGo.<String>post("https://api.example/index.php/api/withdraw_deposit/addWithdrawDeposit")
                .tag(this)
                .headers("token",token)
                .params("p_id",0)//固定0
                .params("yh_num",kh)
                .params("money",txjed+"")
                .params("content","")
                .params("w_type",0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        JSONObject jsonObject = JSON.parseObject(body);
                        int code = jsonObject.getIntValue("code");
                        if(code==200){
                            Toast.makeText(WithdrawActivity.this,"已提交，等待审核",Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onFinish() {
                        tixian.setEnabled(true);
                    }
                });
    }


    @OnClick({R.id.ll_common_back, R.id.withdraw_rl1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.withdraw_rl1:
                // Request code 1 must match the check in `onActivityResult` for the chosen card to
                // be applied.
                startActivityForResult(new Intent(this, BankCardActivity.class),1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        // Releases the ButterKnife bindings; this clears the view fields, so callbacks that arrive
        // after this point would find them null.
        bind.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 1 is applied; a cancelled picker keeps the
        // previous card and label.
        if(requestCode==1 && resultCode==RESULT_OK){
            name = data.getStringExtra("name");
            kh = data.getStringExtra("kh");
            // Shows only the final four characters of the card number beside the bank name, the
            // same label format as `query` uses.
            String substring = kh.substring(kh.length() - 4, kh.length());
            xuanzebank.setText(name+"("+substring+")");

        }
    }
}
