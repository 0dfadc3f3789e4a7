/*
 * Signs a user in with phone and password, phone and SMS code, or WeChat. It then stores the
 * returned token, type and user id in shared preferences and opens the next screen. Every tap goes
 * through onClick. The switch changes which input shows, the code button calls sendCode, and the
 * login button builds a request that login sends. A successful sendCode saves a session_id and
 * starts a 60-second countdown. A WeChat code in the intent, at creation or through onNewIntent,
 * takes the same login path. Every request is tagged with the activity, so onDestroy can cancel
 * them.
 */
package com.example.memoryproject.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 登录：手机号+密码、手机号+验证码、微信
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String HOST = "https://api.service.example/index.php/api/";

    private EditText login_phone;
    private EditText login_password;
    private EditText login_code;
    private TextView login_get_code;
    private TextView login_switch;
    private View ll_login_code;
    /**
     * False means password mode. onClick flips it, and the login button reads it to choose between
     * the password and SMS endpoints.
     */
    private boolean codeLogin = false;
    /**
     * This is non-null exactly while a countdown runs. startCountBack sets it after a successful
     * send, onFinish clears it, and the code button refuses to send while it is set.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusbarUtil.initBlackLight(this);
        login_phone = findViewById(R.id.login_phone);
        login_password = findViewById(R.id.login_password);
        login_code = findViewById(R.id.login_code);
        login_get_code = findViewById(R.id.login_get_code);
        login_switch = findViewById(R.id.login_switch);
        ll_login_code = findViewById(R.id.ll_login_code);
        login_get_code.setOnClickListener(this);
        login_switch.setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_forget).setOnClickListener(this);
        findViewById(R.id.login_wechat).setOnClickListener(this);
        // A launch intent without a wx_code extra does nothing here, so a normal start just shows
        // the form.
        wxLogin(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running activity receives a new intent here instead of through onCreate, and
        // getIntent() would still return the old one, so the new intent is passed along.
        wxLogin(intent);
    }

    @Override
    public void onClick(View v) {
        // The phone is read once before the switch, so every branch sees the same trimmed value.
        String phone = login_phone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.login_switch:
                codeLogin = !codeLogin;
                // Only one of the code row and the password field is visible at a time. The label
                // names the mode that the next tap switches to.
                ll_login_code.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
                login_password.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
                login_switch.setText(codeLogin ? "密码登录" : "验证码登录");
                break;
            case R.id.login_get_code:
                // This check comes before phone validation, so a second request is refused during
                // the countdown whatever the field holds.
                if (timer != null) {
                    Toast.makeText(this, "不能重复发送验证码", Toast.LENGTH_SHORT).show();
                } else if (checkPhone(phone)) {
                    sendCode(phone);
                }
                break;
            case R.id.login_btn:
                // This return leaves onClick, and checkPhone has already shown the reason.
                if (!checkPhone(phone)) {
                    return;
                }
                if (codeLogin) {
                    String code = login_code.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The session_id saved by a successful sendCode goes with the code, so SMS
                    // login depends on a code having been requested first.
                    login(OkGo.<String>post(HOST + "User/smsLogin").tag(this)
                            .params("phone", phone)
                            .params("yzm", code)
                            .params("session_id", DataHelper.getStringSF(MyApp.getInstance(), "session_id")));
                } else {
                    String password = login_password.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    login(OkGo.<String>post(HOST + "User/login").tag(this)
                            .params("phone", phone)
                            .params("password", password));
                }
                break;
            case R.id.login_forget:
                // This opens BindingActivity with type "2". After a login that returns type "1",
                // the same screen opens with type "0" and the token.
                Intent intent = new Intent(this, BindingActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.login_wechat:
                IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
                api.registerApp(WX_APP_ID);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "memoryproject";
                // The check short-circuits, so sendReq is never called when WeChat is absent. The
                // same toast also covers a request that sendReq refuses.
                if (!api.isWXAppInstalled() || !api.sendReq(req)) {
                    Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Only presence and length are checked. A 10-digit entry fails with the second toast, while
     * any 11 characters, digits or not, pass.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void sendCode(String phone) {
        OkGo.<String>post(HOST + "Wjpass/sendPhone")
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // onSuccess only means the HTTP call completed. The JSON code decides,
                        // where 200 is the only accepted value and msg is shown otherwise.
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            // data is the session id that smsLogin later sends back. It is kept in
                            // preferences, so it outlives this activity.
                            DataHelper.setStringSF(MyApp.getInstance(), "session_id", jsonObject.getString("data"));
                            Toast.makeText(MainActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                            startCountBack();
                        } else {
                            Toast.makeText(MainActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Toast.makeText(MainActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void startCountBack() {
        // The countdown runs 60000 ms with 1000 ms ticks. Each tick shows whole seconds left, so
        // 45300 ms left shows 45.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                login_get_code.setText(millisUntilFinished / 1000 + "秒再获取");
            }

            @Override
            public void onFinish() {
                login_get_code.setText("获取验证码");
                // Nulling the field here is what lets the code button send again.
                timer = null;
            }
        }.start();
    }

    //微信授权后由 wxapi.WXEntryActivity 带 wx_code 回到这里
    private void wxLogin(Intent intent) {
        String code = intent.getStringExtra("wx_code");
        if (!TextUtils.isEmpty(code)) {
            login(OkGo.<String>post(HOST + "User/wxLogin").tag(this).params("code", code));
        }
    }

    private void login(PostRequest<String> request) {
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                // Any code other than 200 stops here with the server's message, and nothing is
                // stored.
                if (jsonObject.getIntValue("code") != 200) {
                    Toast.makeText(MainActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONObject data = jsonObject.getJSONObject("data");
                String token = data.getString("token");
                String type = data.getString("type");
                DataHelper.setStringSF(MyApp.getInstance(), "token", token);
                DataHelper.setStringSF(MyApp.getInstance(), "type", type);
                // getIntValue gives 0 when id is missing. HomeMeFragment later reads this key as
                // the user id for its list.
                DataHelper.setIntergerSF(MyApp.getInstance(), "current_user_id", data.getIntValue("id"));
                Intent intent;
                // Type "1" goes through phone binding first with the token passed along. Any other
                // type, including null, goes straight to HomeActivity.
                if ("1".equals(type)) {
                    //未绑定手机号
                    intent = new Intent(MainActivity.this, BindingActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("token", token);
                } else {
                    intent = new Intent(MainActivity.this, HomeActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes every activity below, so Back from
                    // home does not return to login.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                startActivity(intent);
                // The activity finishes on both paths, so the login screen leaves the back stack
                // either way.
                finish();
            }

            @Override
            public void onError(Response<String> response) {
                Toast.makeText(MainActivity.this, "登录失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels every request tagged with this activity, such as a pending send-code or
        // login call. The timer is stopped so its ticks no longer write to this activity's views.
        OkGo.getInstance().cancelTag(this);
        if (timer != null) {
            timer.cancel();
        }
    }
}
