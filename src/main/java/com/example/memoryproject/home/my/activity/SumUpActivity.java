/*
 * Shows the fee summary for one activity. On creation it reads the activity id from the launching
 * intent and the saved login token. It then requests the summary from the server and writes the
 * returned head count and amounts into five text views. Requests are tagged with this activity so
 * that onDestroy can cancel them before the view bindings are cleared.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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

public class SumUpActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.hf_rs)
    TextView hf_rs;
    @BindView(R.id.hf_money)
    TextView hf_money;
    @BindView(R.id.hf_allmoney)
    TextView hf_allmoney;
    @BindView(R.id.hf_ptmoney)
    TextView hf_ptmoney;
    @BindView(R.id.hf_zkxmoney)
    TextView hf_zkxmoney;
    /**
     * Sent as the request's id parameter. It is 0 when the launching intent has no "id" extra.
     */
    private int hd_id;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        // ButterKnife binding must come after setContentView, because it looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_sum_up);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        hd_id = getIntent().getIntExtra("id", 0);
        // The shared title bar's save action is not used on this screen.
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("群费汇总");
        // The token is read from shared preferences through DataHelper and sent as a header. It
        // must be set before query runs.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        query();
    }

    //查询群费信息
    private void query() {
        OkGo.<String>get("https://test.api.example/index.php/api/activity/moneyZong")
                .tag(this)
                .headers("token", token)
                .params("id", hd_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject json = JSON.parseObject(response.body());
                        // Only a body code of 200 updates the screen. Any other code leaves the
                        // views unchanged, and fastjson's getIntValue gives 0 for a missing code,
                        // so that case also falls through.
                        if (json.getIntValue("code") == 200) {
                            JSONObject data = json.getJSONObject("data");
                            MembershipFeeBean feeBean = data.toJavaObject(MembershipFeeBean.class);
                            // Counts get the 人 suffix and amounts the 元 suffix, concatenated as
                            // the bean returns them. For example, a ren_num of 12 shows as 12人.
                            hf_rs.setText(feeBean.getRen_num() + "人");
                            hf_money.setText(feeBean.getRen_money() + "元");
                            hf_allmoney.setText(feeBean.getZong_money() + "元");
                            hf_ptmoney.setText(feeBean.getPt_money() + "元");
                            hf_zkxmoney.setText(feeBean.getKx_money() + "元");
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_common_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling first keeps a late response from setting text on views that unbind is about
        // to null out.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

}
