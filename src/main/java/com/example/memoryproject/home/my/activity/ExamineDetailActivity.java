/*
 * Shows the examine detail layout with one back button that finishes the activity.
 * ButterKnife.bind must run after setContentView, so that ed_back exists to be bound and its
 * clicks are routed to onClick.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class ExamineDetailActivity extends AppCompatActivity {
    @BindView(R.id.ed_back)
    ImageView ed_back;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_examine_detail);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {

    }

    /**
     * Only ed_back is routed here, so the switch has one case and any other id falls through doing
     * nothing.
     */
    @OnClick({R.id.ed_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ed_back:
                finish();
                break;
        }
    }
}
