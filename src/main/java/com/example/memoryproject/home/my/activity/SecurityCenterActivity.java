/*
 * Security center screen with two click targets: a row that opens CloseUserActivity and a back
 * image that finishes the activity. onCreate sets the layout and status bar style and binds the
 * views before calling initData.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class SecurityCenterActivity extends AppCompatActivity {
    @BindView(R.id.close_zx)
    RelativeLayout close_zx;
    @BindView(R.id.security_back)
    ImageView security_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_center);
        StatusbarUtil.initBlackLight(this);
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.close_zx,R.id.security_back})
    public void onClick(View view){
        // One handler serves both ids, and the clicked view's id picks whether to open the
        // close-account screen or go back.
        switch (view.getId()){
            case R.id.close_zx:
                startActivity(new Intent(this,CloseUserActivity.class));
                break;
            case R.id.security_back:
                finish();
                break;

        }
    }
    private void initData() {
    }
}
