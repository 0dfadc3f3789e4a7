/*
 * Screen that creates the user's own family tree. The save button checks that a title was typed,
 * posts the title and an optional introduction through ApiService.addList, and on success shows
 * the server message, posts CreateHomeEventbus so tree lists can refresh, and closes.
 */
package com.example.memoryproject.jiapu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.api.ApiRetrofit;
import com.example.memoryproject.jiapu.api.SubscriberCallBack;
import com.example.memoryproject.jiapu.entity.evbus.CreateHomeEventbus;
import com.example.memoryproject.utils.StatusbarUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates my family tree from a title and an introduction, then tells the tree lists
 * (CreateHomeEventbus) and closes.
 */
public class CreateHomeActivity extends AppCompatActivity {

    private EditText titleView;
    private EditText descView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_home);
        // Sets the status bar style used by the family-tree screens.
        StatusbarUtil.initBlackLight(this);
        titleView = findViewById(R.id.et_create_home_title);
        descView = findViewById(R.id.et_create_home_desc);
        findViewById(R.id.ll_common_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_common_save).setOnClickListener(v -> create());
    }

    private void create() {
        String title = titleView.getText().toString().trim();
        // Only the title is required; an empty introduction is sent as an empty string.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入家谱名称");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("jp_desc", descView.getText().toString().trim());
        ApiRetrofit.subscribe(ApiRetrofit.getApiService().addList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onError() {
            }

            @Override
            protected void onSuccess(String data) {
                ToastUtils.showShort(data);
                // Posted before finish so listeners hear of the new tree while this screen is
                // still alive.
                EventBus.getDefault().post(new CreateHomeEventbus());
                finish();
            }
        });
    }
}
