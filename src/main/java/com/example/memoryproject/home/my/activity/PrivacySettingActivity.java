/*
 * Shows the privacy settings screen, whose only handled action is the back image closing the
 * activity. initData is called after binding and has an empty body.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class PrivacySettingActivity extends AppCompatActivity {

    @BindView(R.id.privacy_back)
    ImageView privacy_back;

    /**
     * 隐私设置界面
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        StatusbarUtil.initBlackLight(this);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {

    }

    /**
     * The switch holds a single case because privacy_back is the only view bound to this handler.
     */
    @OnClick(R.id.privacy_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.privacy_back:
                finish();
                break;
        }
    }
}
