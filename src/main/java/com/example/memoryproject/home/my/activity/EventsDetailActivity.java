/*
 * Calls StatusbarUtil.initBlackLight, then inflates a fixed layout; initViewAndData has no
 * statements, so the screen has no behaviour beyond that layout.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

/**
 * 活动流水详情
 */
public class EventsDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_events_detail);
        initViewAndData();
    }

    private void initViewAndData() {
    }
}
