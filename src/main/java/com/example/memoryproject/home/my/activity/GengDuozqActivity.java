/*
 * Shows a screen of extra options for the item whose id arrives as the zqid Intent extra. It reads
 * a stored token, sets up the title views, and hides or shows one section depending on the type
 * extra. Clicks are sent by view id to one of four actions: finishing, opening
 * AdvertisingListActivity, a placeholder toast, or a confirmation popup. Once confirmed, the popup
 * posts a leave request carrying the token and zqid.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class GengDuozqActivity extends AppCompatActivity {
    /**
     * Read in initViewAndData and sent as the token header in tuichuh.
     */
    private String token;
    private Unbinder bind;
    private Context mContext;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.noearby_re2)
    RelativeLayout noearby_re2;
    /**
     * Sent as clan_id by tuichuh; it defaults to 1 when the launching Intent has no zqid extra.
     */
    private int zqid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_geng_duozq);
        // Binding must come after setContentView because initViewAndData writes to the bound views
        // straight away.
        bind = ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mContext = this;
        token = DataHelper.getStringSF(MyApp.getInstance(),"token");
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("更多");
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 1);
         zqid = intent.getIntExtra("zqid", 1);
        // Only an explicit type of 0 hides noearby_re2. A missing extra defaults to 1, and any
        // other value, such as 2, shows it.
        if (type==0){
            //设置管理跟随布局消失
            noearby_re2.setVisibility(View.GONE);
        }else {
            noearby_re2.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_common_back,R.id.fabuguanggao,R.id.gd_tc,R.id.gd_mp,R.id.gd_mr,R.id.gd_dt,R.id.gd_dp,R.id.gd_yz,R.id.gd_gx,R.id.gd_zz})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.fabuguanggao:
                //我要投放广告
                startActivity(new Intent(mContext, AdvertisingListActivity.class));
                break;
            case R.id.gd_tc: //退出群聊
                //提示框 二次确认
                new XPopup.Builder(mContext)
                        .asConfirm("", "您确定要退出联谊群吗？",
                                "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                       tuichuh();
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        ToastUtils.showShort("取消成功");
                                    }
                                }, false)
                        .show();
                break;
            case R.id.gd_mp:
                ToastUtils.showShort("暂未开通");
                break;
            case R.id.gd_mr:
                ToastUtils.showShort("暂未开通");
                break;
            case R.id.gd_gx:
                ToastUtils.showShort("暂未开通");
                break;
            case R.id.gd_zz:
                ToastUtils.showShort("暂未开通");
                break;
            case R.id.gd_yz:
                ToastUtils.showShort("暂未开通");
                break;
            case R.id.gd_dp:
                ToastUtils.showShort("暂未开通");
                break;
            case R.id.gd_dt:

                ToastUtils.showShort("暂未开通");
                break;

        }

    }
    //退出联谊群
    private void tuichuh() {
        // Posts the token as a header and zqid as clan_id; the request is tagged with this
        // activity.
        OkGo.<String>post("https://test.api.example/index.php/api/clan/tcClan")
                .tag(this)
                .headers("token", token)
                .params("clan_id", zqid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as a JSON object. Only code 200 shows the returned
                        // data string as a toast; any other code, or a request that never reaches
                        // onSuccess, gives the user no message.
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code==200){
                            String data = jsonObject.getString("data");
                            ToastUtils.showShort(data);
                        }
                    }
                });
    }
}
