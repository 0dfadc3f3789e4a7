/*
 * First step of applying for activity funds. It shows the total available for the activity passed
 * in the "id" extra, takes a description, and on the save button hands both to
 * ApplyFundsSecondActivity. onCreate binds the views before initView runs, because initView writes
 * to them and then starts query, whose callback fills tv_total_money. The token read from shared
 * preferences goes as a header on that request. The history entry opens HistoryActivity with the
 * same id.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.model.MembershipFeeBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

public class ApplyFundsActivity extends AppCompatActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.et_desc)
    EditText et_desc;
    private Unbinder bind;
    private Context mContext;
    /**
     * Activity id from the launching intent. It is 0 when the extra is absent, and it is passed
     * unchanged to the request and to both follow-up screens.
     */
    private int hd_id;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_funds);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_save.setText("下一步");
        tv_common_title.setText("申请活动经费");
        ivCommonBack.setImageResource(R.mipmap.white_back);
        tv_common_title.setTextColor(Color.WHITE);
        tv_common_save.setTextColor(Color.WHITE);
        mContext = this;
        Intent intent = getIntent();
        hd_id = intent.getIntExtra("id", 0);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        query();
    }

    private void query() {
        // The request is tagged with this activity. The callback handles success only, and any
        // code other than 200 leaves the total text as the layout set it.
        OkGo.<String>get("https://test.memorial-api.example/index.php/api/activity/moneyZong").tag(this).headers("token", token).params("id", hd_id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    MembershipFeeBean membershipFeeBean = jsonObject.getJSONObject("data").toJavaObject(MembershipFeeBean.class);
                    tv_total_money.setText(membershipFeeBean.getZong_money());
                }
            }
        });
    }

    @OnClick({R.id.tv_common_save, R.id.ll_common_back, R.id.tv_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_common_save:
                // The typed description goes forward as the "desc" extra. This screen then
                // finishes, so pressing back on the next step does not return here.
                Intent intent = new Intent(mContext, ApplyFundsSecondActivity.class);
                intent.putExtra("id", hd_id);
                intent.putExtra("desc", et_desc.getText().toString());
                startActivity(intent);
                finish();
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_history:
                // Reuses the intent variable declared in the save case. Unlike save, this path
                // leaves the screen open so the user can come back to it.
                intent = new Intent(mContext, HistoryActivity.class);
                intent.putExtra("id", hd_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views and listeners bound in onCreate. bind is only set once onCreate
        // reaches ButterKnife.bind.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
