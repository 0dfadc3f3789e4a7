/*
 * Account-deletion screen. Tapping the cancel button posts a deletion request with the stored
 * token. On code 200 the screen clears the stored login keys, revokes the WeChat authorisation,
 * returns to `MainActivity` and closes. Click listeners are attached by hand in `onCreate`, not
 * through ButterKnife's `@OnClick`.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.LoginUtils;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ZhuxiaoActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.ll_common_back)
    LinearLayout ll_common_back;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuxiao);
        StatusbarUtil.initBlackLight(this);
        // Fills the four view fields; the returned unbinder is not kept.
        ButterKnife.bind(this);
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("注销账号");
        // Each tap sends a new request; nothing prevents a second request while the first is in
        // flight.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhuxiao();
            }
        });
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Reads the token at call time, so the request uses whatever token is stored when it is sent.
     * The whole flow depends on the response code: only 200 leads to any visible change.
     */
    private void zhuxiao(){
        OkGo.<String>post("https://api.example/index.php/api/User/zx_zh")
                .tag(this)
                .headers("token", DataHelper.getStringSF(MyApp.getInstance(),"token"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        // A body that is not JSON makes parsing throw inside this callback.
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code==200){
                            Toast.makeText(ZhuxiaoActivity.this,"注销成功",Toast.LENGTH_SHORT).show();
                            // Local cleanup only runs if a token is still stored; otherwise the
                            // screen simply closes after the success message.
                            if (DataHelper.contains(ZhuxiaoActivity.this, "token")) {
                                DataHelper.removeSF(ZhuxiaoActivity.this, "token");
                                DataHelper.removeSF(ZhuxiaoActivity.this, "session_id");
                                DataHelper.removeSF(ZhuxiaoActivity.this, "invitationCode");

                                DataHelper.removeSF(ZhuxiaoActivity.this, "tq_app_user_id");
                                DataHelper.removeSF(ZhuxiaoActivity.this, "current_user_id");
                                DataHelper.removeSF(ZhuxiaoActivity.this, "clan_id");
                                DataHelper.removeSF(ZhuxiaoActivity.this, "manager_id");

                                // Removes the WeChat login authorisation, so the next WeChat login
                                // must authorise again.
                                LoginUtils.umengDeleteOauth(ZhuxiaoActivity.this, SHARE_MEDIA.WEIXIN);

                                // Opens `MainActivity` only after the session keys are removed, so
                                // it starts without the old login.
                                startActivity(new Intent(ZhuxiaoActivity.this, MainActivity.class));
                            }
                            // Finishes on every 200 response, whether or not the cleanup branch
                            // ran.
                            finish();
                        }
                    }

                    // Defers to the base callback and tells the user the request failed on a
                    // network error.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(ZhuxiaoActivity.this,"注销失败，请检查网络后重试",Toast.LENGTH_SHORT).show();
                    }
                });
    }


}
