/*
 * Collects invoice details from a form and submits them as a JSON body to the addInvoice endpoint
 * with the stored token. The params map is shared state. The radio group listener writes rise_type
 * into it whenever the selection changes, and add() writes the remaining keys at submit time
 * before serializing the whole map. On a code 200 reply the returned data string goes back to the
 * caller as the "id" extra with RESULT_OK and the screen closes; any other code keeps the form
 * open.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class InvoiceApplicationActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.radioGroupButton0)
    RadioButton radioGroupButton0;
    @BindView(R.id.radioGroupButton3)
    RadioButton radioGroupButton3;
    @BindView(R.id.rg_box)
    RadioGroup rgBox;
    @BindView(R.id.et_bill_haed)
    EditText etBillHaed;
    @BindView(R.id.et_fee_num)
    EditText etFeeNum;
    @BindView(R.id.et_bill_desc)
    EditText etBillDesc;
    @BindView(R.id.iv_bill_show)
    ImageView ivBillShow;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_tax_num)
    LinearLayout llTaxNum;

    /**
     * Lives for the whole activity, so repeated submits overwrite the same keys and rise_type
     * keeps its last radio-driven value.
     */
    private Map<String, Object> params = new HashMap<>();

    private Unbinder bind;
    private Context mContext;

    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_application);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("发票申请");
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        mContext = this;
        // Starts at 1 and stays so until the radio selection changes, because onCheckedChanged
        // fires only on a change.
        params.put("rise_type", 1);
        rgBox.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.ll_common_back, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.btn_submit:
                add();
                break;
        }
    }

    private void add() {
        // invoice_type is always 0. The three text fields are trimmed, so whitespace-only input is
        // sent as an empty string.
        params.put("invoice_type", 0);
        params.put("invoice_rise", etBillHaed.getText().toString().trim());
        params.put("tax_num", etFeeNum.getText().toString().trim());
        params.put("content", etBillDesc.getText().toString().trim());
        Logger.i(params.toString());
        // The map becomes JSON text, is parsed into a JSONObject and is serialized again; upJson
        // sends that final string.
        String json = JSON.toJSONString(params);
        JSONObject obj = JSONObject.parseObject(json);
        // Tagged with this activity so its OkGo requests can be found by that tag.
        PostRequest<String> request = OkGo.<String>post("https://backend.example/index.php/api/invoice/addInvoice")
                .tag(this)
                .headers("token", token)
                .upJson(obj.toString());

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                // Only code 200 returns a result and finishes; other codes leave the entered
                // values in place.
                if (code == 200) {
                    String id = jsonObject.getString("data");
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    setResult(RESULT_OK, intent);
                    ToastUtils.showShort("发票申请成功");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    /**
     * show is true only for radioGroupButton3, which reveals the tax-number row and sets rise_type
     * to 1. Any other choice hides the row and sets 0.
     */
    private void showOrHide(boolean show) {
        if (show) {
            llTaxNum.setVisibility(View.VISIBLE);
            params.put("rise_type", 1);
        } else {
            llTaxNum.setVisibility(View.GONE);
            params.put("rise_type", 0);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showOrHide(checkedId == R.id.radioGroupButton3);
    }
}
