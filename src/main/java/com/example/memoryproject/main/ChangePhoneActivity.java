/*
 * Rebinds the user's phone number in two steps. The send-code button posts the entered number to
 * sendPhone and saves the returned session id under "session_id". The finish button then posts the
 * number, the typed code, that session id and the stored token header to bdPhone, and closes the
 * screen on code 200. A Handler countdown kept in countSeconds guards the send-code button.
 * ButterKnife injects the views in onCreate before initViewAndData uses them.
 */
package com.example.memoryproject.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhoneActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.binding_phone)
    EditText mBindingPhone;
    @BindView(R.id.binding_code)
    EditText binding_code;
    @BindView(R.id.binding_huoqu)
    TextView binding_huoqu;
    @BindView(R.id.binding_wancheng)
    TextView mBindingWancheng;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;

    private String loginPhone;
    private String yanzhengma;
    private String type;
    private String token;

    /**
     * This is also the state flag: 60 means idle and sending is allowed, and any lower value means
     * a countdown is running.
     */
    private int countSeconds = 60;
    /**
     * Each message lowers countSeconds by one and schedules the next message one second later.
     * After the count reaches 0, the following message restores the label and resets it to 60.
     * Traced from 60: the first message shows 59, the message about 59 s later shows 0, and the
     * one at about 60 s re-enables sending.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countSeconds > 0) {
                --countSeconds;

                binding_huoqu.setText(countSeconds + "秒再获取");
                mCountHandler.sendEmptyMessageDelayed(0, 1000);
            } else if (countSeconds <= 0) {
                binding_huoqu.setText("获取验证码");
                countSeconds = 60;
            }

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone);
        ButterKnife.bind(this);
        //设置状态栏的颜色
        StatusbarUtil.initBlackLight(this);
        //初始化数据
        initViewAndData();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown messages so the handler stops updating views of a destroyed
        // activity.
        mCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initViewAndData() {

        SpannableString phoneNumber = new SpannableString("请输入手机号");
        // Passing true makes 14 a dp size, so the hint keeps that size whatever text size the
        // EditText uses.
        AbsoluteSizeSpan phoneSpan = new AbsoluteSizeSpan(14, true);
        phoneNumber.setSpan(phoneSpan, 0, phoneNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mBindingPhone.setHint(new SpannedString(phoneNumber));

        SpannableString password = new SpannableString("请输入验证码");
        AbsoluteSizeSpan pswSpan = new AbsoluteSizeSpan(14, true);
        password.setSpan(pswSpan, 0, password.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding_code.setHint(new SpannedString(password));

        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("换绑定手机号码");

    }


    @OnClick({R.id.ll_common_back, R.id.binding_wancheng, R.id.binding_huoqu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.binding_huoqu:
                // A click during a countdown is refused, so a second code cannot be requested
                // until the count returns to 60.
                if (countSeconds < 60) {
                    Toast.makeText(this, "不能重复发送验证码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The countdown starts as soon as a number is present, before the request is
                    // sent, so it runs even if sending later fails.
                    if (!TextUtils.isEmpty(mBindingPhone.getText().toString())) {
                        startCountBack();
                    }
                    if (!TextUtils.isEmpty(mBindingPhone.getText().toString())) {
                        OkGo.<String>post("https://test.app.example/index.php/api/phone/sendPhone")// 请求方式和请求url
                                .tag(this)
                                .params("phone", mBindingPhone.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            // The session id comes back in the data field and is
                                            // stored because the bdPhone request reads it. A body
                                            // without data throws JSONException and is reported as
                                            // a send failure.
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            String data = jsonObject.getString("data");
                                            DataHelper.setStringSF(MyApp.getInstance(), "session_id", data);
                                            Toast.makeText(ChangePhoneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Toast.makeText(ChangePhoneActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        Toast.makeText(ChangePhoneActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.binding_wancheng:
                yanzhengma = binding_code.getText().toString();
                // The token and session id are read at click time, so the request uses whatever
                // was saved most recently.
                token = DataHelper.getStringSF(MyApp.getInstance(), "token");
                OkGo.<String>post("https://test.app.example/index.php/api/phone/bdPhone")
                        .tag(this)
                        .headers("token", token)
                        .params("session_id", DataHelper.getStringSF(MyApp.getInstance(), "session_id"))
                        .params("phone", mBindingPhone.getText().toString())
                        .params("yzm", yanzhengma)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                try {
                                    JSONObject body = new JSONObject(response.body());
                                    // Only code 200 closes the screen. Any other code shows the
                                    // server's msg, and a body that is not the expected JSON is
                                    // only logged.
                                    if (body.getInt("code") == 200) {
                                        finish();
                                    } else {
                                        Toast.makeText(ChangePhoneActivity.this, body.getString("msg"), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Matches 11 digits: an allowed three-digit prefix followed by exactly 8 more digits. For
     * example, 13812345678 matches through prefix 138, while 15412345678 fails because 154 is not
     * in the 15 ranges.
     */
    public boolean isMobileNO(String phoneNumber) {

        String expression = "^(13[0-9]|15([0-3]|[5-9])|14[5,7,9]|17[1,3,5,6,7,8]|18[0-9])\\d{8}$";
        Pattern pattern = Pattern.compile(expression);

        boolean yesorno = pattern.matcher(phoneNumber).matches();

        System.out.println(yesorno + "---");
        return yesorno;
    }

    private void startCountBack() {
        // Runs on the UI thread so the label change and the first message happen on the views'
        // thread. The immediate message makes the first tick show 59 at once.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding_huoqu.setText(countSeconds + "");
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }
}
