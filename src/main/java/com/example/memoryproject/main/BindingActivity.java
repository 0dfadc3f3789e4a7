/*
 * Lets the user enter a phone number, request an SMS verification code, and then either bind the
 * phone to the account or reset a password, depending on the "type" intent extra. A get-code click
 * starts a 60-second resend lock driven by mCountHandler and posts the phone to a send endpoint.
 * The data value of a successful reply is saved as "session_id" in shared preferences. The
 * complete click reads that session id back and posts it with the phone and code, so a code must
 * be requested before completing. countSeconds is the state shared by the click handler, which
 * reads it as the guard, and the countdown handler, which changes it.
 */
package com.example.memoryproject.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.HomeActivity;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.binging_brack)
    LinearLayout mBingingBrack;
    @BindView(R.id.binding_phone)
    EditText mBindingPhone;
    @BindView(R.id.binding_code)
    EditText binding_code;
    @BindView(R.id.binding_huoqu)
    TextView binding_huoqu;
    @BindView(R.id.binding_wancheng)
    TextView mBindingWancheng;
    @BindView(R.id.binding_text)
    TextView binding_text;
    @BindView(R.id.binding_password)
    EditText binding_password;
    /**
     * These three fields are snapshots of the code, password and phone inputs, overwritten on each
     * completion click just before they are sent.
     */
    private String yanzhengma;
    private String password;
    private String loginPhone;
    /**
     * Read from the launching intent and sent as the token header by the bind request only; the
     * type "0" send-code request uses the token stored in shared preferences instead.
     */
    private String token;
    /**
     * Mode from the intent: "0" binds a phone, "2" resets a password and "1" just closes on
     * completion; any other value shows the binding title, sends codes through the Wjpass endpoint
     * and does nothing on completion.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dinding);
        // Must come after setContentView so the annotated fields can be found in the inflated
        // layout; everything after relies on them being set.
        ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
        initViewAndData();
    }

    private void initViewAndData() {
        SpannableString ss1 = new SpannableString("请输入手机号");
        // The span sizes the hint at 14 dip (true means density-independent units); it applies
        // only to the hint, so typed text keeps the EditText's own size.
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(14, true);
        ss1.setSpan(ass1, 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBindingPhone.setHint(new SpannedString(ss1)); // 设置hint

        SpannableString ss2 = new SpannableString("请输入验证码");
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(14, true);
        ss2.setSpan(ass2, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding_code.setHint(new SpannedString(ss2)); // 设置hint

        Intent intent = getIntent();
        token = intent.getStringExtra("token");
        type = intent.getStringExtra("type");
        // type is dereferenced directly, so the launching intent must carry a "type" extra; "2"
        // selects the reset title and every other value the binding title.
        if (type.equals("2")) {
            binding_text.setText("重新设置密码");
        } else {
            binding_text.setText("绑定手机号");
        }
    }

    @OnClick({R.id.binging_brack, R.id.binding_huoqu, R.id.binding_wancheng})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.binging_brack:
                finish();
                break;
            case R.id.binding_huoqu:
                // The handler counts countSeconds below 60 while a countdown runs and restores 60
                // at the end, so any lower value means a code was requested within the last
                // minute.
                if (countSeconds < 60) {
                    Toast.makeText(this, "不能重复发送验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The lock starts whenever the phone is non-empty and before the reply is known,
                // so it holds for the next minute whether or not the send succeeds.
                if (!TextUtils.isEmpty(mBindingPhone.getText().toString())) {
                    startCountBack();
                }
                if (!TextUtils.isEmpty(mBindingPhone.getText().toString())) {
                    // Only type "0" uses the phone/sendPhone endpoint with the stored login token;
                    // all other types use the Wjpass endpoint, which gets no token header.
                    if (type.equals("0")) {
                        OkGo.<String>post("https://api.service.example/index.php/api/phone/sendPhone")
                                .tag(this)
                                .headers("token", DataHelper.getStringSF(MyApp.getInstance(), "token"))
                                .params("phone", mBindingPhone.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            int code = jsonObject.getInt("code");
                                            if (code == 200) {    //成功

                                                // The data field is the server's session id for this
                                                // code; it's stored under "session_id" so the
                                                // completion request can send it back.
                                                String sid = jsonObject.getString("data");
                                                DataHelper.setStringSF(MyApp.getInstance(), "session_id", sid);
                                                Toast.makeText(BindingActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                            } else {
                                                // Any code other than 200 shows the server's msg
                                                // text; a body that isn't JSON or lacks these fields
                                                // only prints the stack trace, with no toast.
                                                String msg = jsonObject.getString("msg");
                                                Toast.makeText(BindingActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        // Called for transport or HTTP errors; the countdown keeps
                                        // running.
                                        Toast.makeText(BindingActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        // Its reply is handled the same way as in the type "0" branch: code 200
                        // stores data as session_id, and any other code shows msg.
                        OkGo.<String>post("https://api.service.example/index.php/api/Wjpass/sendPhone")
                                .tag(this)
                                .params("phone", mBindingPhone.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response.body());
                                            int code = jsonObject.getInt("code");
                                            if (code == 200) {    //成功

                                                String sid = jsonObject.getString("data");
                                                DataHelper.setStringSF(MyApp.getInstance(), "session_id", sid);
                                                Toast.makeText(BindingActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                            } else {
                                                String msg = jsonObject.getString("msg");
                                                Toast.makeText(BindingActivity.this, msg, Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        Toast.makeText(BindingActivity.this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                } else {
                    // Reached only with an empty phone; no countdown was started, so the button
                    // stays usable.
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.binding_wancheng:
                // Inputs are read fresh on each click; only the password is trimmed, so spaces
                // around the phone count toward the 11-character check below.
                yanzhengma = binding_code.getText().toString();
                loginPhone = mBindingPhone.getText().toString();
                password = binding_password.getText().toString().trim();
                if (type.equals("0")) {
                    //完成
                    if ((!TextUtils.isEmpty(loginPhone)) && (loginPhone.length() == 11)) {
                        if (!TextUtils.isEmpty(yanzhengma)) {
                            //绑定
                            String session_id = DataHelper.getStringSF(MyApp.getInstance(), "session_id");
                            OkGo.<String>post("https://api.service.example/index.php/api/phone/bdPhone")
                                    .tag(this)
                                    .headers("token", token)
                                    .params("session_id", session_id)
                                    .params("phone", loginPhone)
                                    .params("yzm", yanzhengma)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            try {
                                                JSONObject body = new JSONObject(response.body());
                                                int code = body.getInt("code");
                                                // On success the stored "type" becomes "0" and the
                                                // home screen opens; this activity isn't finished
                                                // here.
                                                if (code == 200) {
                                                    DataHelper.setStringSF(BindingActivity.this, "type", "0");
                                                    startActivity(new Intent(BindingActivity.this, HomeActivity.class));
                                                } else {
                                                    Toast.makeText(BindingActivity.this, body.getString("msg"), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Toast.makeText(BindingActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            // Called for transport or HTTP errors; no body is
                                            // parsed here.
                                            Toast.makeText(BindingActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    }

                } else if (type.equals("1")) {
                    // Type "1" only closes the screen; no input is checked or sent.
                    finish();
                } else if (type.equals("2")) {
                    if ((!TextUtils.isEmpty(loginPhone)) && (loginPhone.length() == 11)) {
                        if (!TextUtils.isEmpty(yanzhengma)) {
                            //重置密码
                            String session_id = DataHelper.getStringSF(MyApp.getInstance(), "session_id");
                            // Sent without a token header, so the request carries only session_id,
                            // phone, code and the new password.
                            OkGo.<String>post("https://api.service.example/index.php/api/Wjpass/editPassword")
                                    .tag(this)
                                    .params("session_id", session_id)
                                    .params("phone", loginPhone)
                                    .params("yzm", yanzhengma)
                                    .params("password", password)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            try {
                                                JSONObject body = new JSONObject(response.body());
                                                int code = body.getInt("code");
                                                // Success closes this screen and returns to whatever
                                                // launched it, with a prompt to log in.
                                                if (code == 200) {
                                                    Toast.makeText(BindingActivity.this, "修改完成请登录", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                } else {
                                                    Toast.makeText(BindingActivity.this, body.getString("msg"), Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Toast.makeText(BindingActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            Toast.makeText(BindingActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages; without this the handler would keep rescheduling
        // itself every second and updating views of a destroyed activity.
        mCountHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Accepts a listed three-digit prefix followed by exactly eight digits. "13812345678" gives
     * true because the group takes "138" and \d{8} takes the rest. "15412345678" gives false
     * because 15 may be followed only by 0-3 or 5-9. The result is also printed to standard
     * output.
     */
    public boolean isMobileNO(String mobiles) {
        Pattern p = Pattern.compile("^(13[0-9]|15([0-3]|[5-9])|14[5,7,9]|17[1,3,5,6,7,8]|18[0-9])\\d{8}$");
        Matcher m = p.matcher(mobiles);
        System.out.println(m.matches() + "---");
        return m.matches();
    }


    /**
     * Remaining seconds of the resend lock, where 60 means idle; onClick reads it and
     * mCountHandler counts it down and resets it.
     */
    private int countSeconds = 60;
    /**
     * Built during activity construction on the main thread, so it uses the main looper and
     * handleMessage may touch views.
     */
    private Handler mCountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each message takes one second off and schedules the next a second later. The first
            // turns 60 into 59, the sixtieth shows 0, and the next one finds 0, restores the label
            // and sets 60, so the lock lasts about a minute.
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

    //开始倒计时
    private void startCountBack() {
        // onClick already runs on the main thread, so runOnUiThread runs the block at once,
        // showing the starting count and sending the first message with no delay.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding_huoqu.setText("" + countSeconds);
                mCountHandler.sendEmptyMessage(0);
            }
        });
    }
}
