/*
 * Account security screen. It sets the shared title bar's text, hides the bar's save button, and
 * requests the account's nickname and mobile fields from the server. The token is read through
 * DataHelper under the key token once, when the activity object is constructed, and is sent as a
 * request header. Clicks on the back row finish the screen, and the two option rows open
 * ZhuxiaoActivity and JiefengActivity.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class SafeCenterActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.ll_common_back)
    LinearLayout ll_common_back;
    @BindView(R.id.rl_zx)
    RelativeLayout rl_zx;
    @BindView(R.id.rl_jf)
    RelativeLayout rl_jf;
    /**
     * Evaluated once per instance at construction, before onCreate, so a token stored later is not
     * seen until a new activity is created.
     */
    private String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safe_center);
        StatusbarUtil.initBlackLight(this);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The request runs asynchronously, so the title and save button are set before any
        // response arrives.
        query();
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("安全中心");
    }

    private void query() {
        // Tagging the request with this activity lets OkGo cancel it by tag; the token header
        // carries the stored login value.
        OkGo.<String>get("https://test.memory-api.example/index.php/api/user/selNamephone")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // getIntValue turns a missing code into 0, which becomes "0" and fails the
                        // check; only a code of exactly 200 proceeds.
                        String code = jsonObject.getIntValue("code")+"";
                        if (code.equals("200")) {
                            // When code is 200, the data object must be present, because it is
                            // mapped straight onto ZHAQBean.DataBean.
                            ZHAQBean.DataBean dataBean = jsonObject.getJSONObject("data").toJavaObject(ZHAQBean.DataBean.class);
                            String nick = dataBean.getNickname();
                            String mobile = dataBean.getMobile();//获得Mobile字段；
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.rl_zx, R.id.rl_jf})
    public void onClck(View view) {
        // One method serves the back row and both option rows, so the action is chosen by the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.rl_zx:
                startActivity(new Intent(this, ZhuxiaoActivity.class));
                break;
            case R.id.rl_jf:
                startActivity(new Intent(this, JiefengActivity.class));
                break;
        }
    }
}
