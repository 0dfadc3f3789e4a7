/*
 * Revenue bills screen whose only handled input is a back image that closes it. onCreate sets the
 * layout and status bar style, binds the view, and then calls initData.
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

public class RevenueBillsActivity extends AppCompatActivity {
    @BindView(R.id.revenue_back)
    ImageView revenue_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revenue_bills);
        StatusbarUtil.initBlackLight(this);
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.revenue_back})
    public void onClick(View view){
        // Any click on the back image finishes the activity, so the previous screen in the back
        // stack shows again.
        switch (view.getId()){
            case R.id.revenue_back:
                finish();
                break;

        }
    }

    private void initData() {
    }
}
