/*
 * Lets the user choose how others may join the clan whose id arrives in the "zid" extra: allow
 * everyone, refuse everyone, or pay an amount. Save checks which radio button is checked and calls
 * query with 0, 1 or 2. query posts that type and the amount to the same endpoint and closes the
 * screen when the response arrives. The ButterKnife binding is kept in bind and released in
 * onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class AddGroupWayActivity extends AppCompatActivity {

  @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.yxallpop)
    RadioButton yxallpop;
    @BindView(R.id.jjallpop)
    RadioButton jjallpop;
    @BindView(R.id.fufeipop)
    RadioButton fufeipop;
    /**
     * Its text is trimmed and parsed as an int only for the paid option.
     */
    @BindView(R.id.fufeije)
    EditText jine;

    private String token;
    private Unbinder bind;

    /**
     * Clan id from the intent. It is 0 when the extra is missing.
     */
    private int zid;
    /**
     * Set only in the paid branch, and shown in that branch's success toast.
     */
    private int fkje;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_way);
        StatusbarUtil.initBlackLight(this);
        // The Unbinder is kept so onDestroy can release the bindings.
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        zid = intent.getIntExtra("zid",0);
        token = DataHelper.getStringSF(MyApp.getInstance(),"token");
        tv_common_title.setText("选择加群方式");
        tv_common_save.setText("保存");

    }
    // 0: 允许所有人进群, 1: 拒绝所有人进群, 2: 付费进群
    private void query(int sname) {
        // All three branches post to the same endpoint with the same clan_id and differ only in
        // type and money. Types 0 and 1 always send money 0.
        if (sname==0) {
            OkGo.<String>post("https://api.example/index.php/api/clan/jinClanset").tag(this).headers("token", token)
                            .params("clan_id", zid)
                            .params("type", 0)
                            .params("money", 0)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // A refusal shows the server's message and keeps the screen.
                                    JSONObject result = JSON.parseObject(response.body());
                                    if (result.getIntValue("code") != 200) {
                                        ToastUtils.showShort(result.getString("msg"));
                                        return;
                                    }
                                    Toast.makeText(AddGroupWayActivity.this, "设置允许所有人进群", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });

        } else if (sname==1) {
            OkGo.<String>post("https://api.example/index.php/api/clan/jinClanset").tag(this).headers("token", token)
                    .params("clan_id", zid)
                    .params("type", 1)
                    .params("money", 0)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject result = JSON.parseObject(response.body());
                            if (result.getIntValue("code") != 200) {
                                ToastUtils.showShort(result.getString("msg"));
                                return;
                            }
                            Toast.makeText(AddGroupWayActivity.this, "设置拒绝所有人进群", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        }else if (sname==2) {
            // Trims then parses the amount, so " 50 " becomes 50. onClick has already rejected an
            // empty field.
            fkje = Integer.parseInt(jine.getText().toString().trim());
            OkGo.<String>post("https://api.example/index.php/api/clan/jinClanset").tag(this).headers("token", token)
                    .params("clan_id", zid)
                    .params("type", 2)
                    .params("money", fkje)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject result = JSON.parseObject(response.body());
                            if (result.getIntValue("code") != 200) {
                                ToastUtils.showShort(result.getString("msg"));
                                return;
                            }
                            // The toast repeats the parsed amount, so an input of 50 reads as
                            // price 50.
                            Toast.makeText(AddGroupWayActivity.this, "设置付费进群成功，价格为："+fkje, Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
        }

    }
    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                // The buttons are checked in this order. If none is checked, save does nothing.
                if (yxallpop.isChecked()) {
                    query(0);
                }else if (jjallpop.isChecked()) {
                    query(1);
                }else if (fufeipop.isChecked()) {
                    String s = jine.getText().toString().trim();
                    // An empty amount only shows a prompt, and no request is sent.
                    if (s.isEmpty()){
                        ToastUtils.showShort("请设置金额");
                    }else {
                        query(2);
                    }
                }

                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate. This runs once, as the Unbinder throws on a second
        // call.
        bind.unbind();
    }
}
