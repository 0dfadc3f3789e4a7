/*
 * Shows the account and security screen. On creation it inflates the layout and binds the views.
 * It then asks the server for the user's nickname and mobile number, sending the stored token, and
 * fills two text views when the reply code is 200. The back row closes the screen, and the
 * password, phone and safety rows each open their own screen.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.bean.ZHAQBean;
import com.example.memoryproject.main.ChangePasswordActivity;
import com.example.memoryproject.main.ChangePhoneActivity;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * @Description: 安全与账户
 */

public class AccountSecurityActivity extends AppCompatActivity {

   @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.rl_pwd)
    RelativeLayout rl_pwd;
    @BindView(R.id.rl_safe)
    RelativeLayout rl_safe;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.security_name)
    TextView security_name;
    @BindView(R.id.security_phone)
    TextView security_phone;

    /**
     * Read once, when the instance is created. If the stored token changes while this screen is
     * open, requests still send the old value.
     */
    private String token = DataHelper.getStringSF(MyApp.getInstance(),"token");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        StatusbarUtil.initBlackLight(this);
        // Binding must come before initData, because initData and the request callback write to
        // the bound fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // query only sends the request. The lines after it run first, and the callback fills the
        // name and phone later.
        query();
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("账户与安全");

    }
    private void query() {
        // Tagging with the activity lets OkGo cancel this request by tag. The token travels as a
        // request header.
        OkGo.<String>get("https://api.example/index.php/api/user/selNamephone").tag(this).headers("token",token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                JSONObject object = JSON.parseObject(json);
                int code = object.getIntValue("code");
                // Any other code leaves both fields as the layout set them, and no message is
                // shown.
                if(code==200){
                    JSONObject data = object.getJSONObject("data");
                    ZHAQBean.DataBean bean = data.toJavaObject(ZHAQBean.DataBean.class);
                    String nickname = bean.getNickname();
                    security_name.setText(nickname);
                    String mobile = bean.getMobile();
                    security_phone.setText(mobile);
                }

            }
        });

    }


    /**
     * All four ids route to this single handler through the binding class, which tells them apart
     * by view id.
     */
    @OnClick({R.id.ll_common_back, R.id.rl_pwd,R.id.rl_safe,R.id.rl_phone})
    public void onClck(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.rl_pwd:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.rl_safe:
                startActivity(new Intent(this, SafeCenterActivity.class));
                break;
        }
    }

}
