/*
 * Shows a push-notification settings screen that closes when its back button is tapped. The seven
 * switches and the back image are looked up by id after the layout is set.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class NotifyPushActivity extends AppCompatActivity implements View.OnClickListener {

    private Switch push_1;
    private Switch push_2;
    private Switch push_3;
    private Switch push_4;
    private Switch push_5;
    private Switch push_6;
    private Switch push_7;
    private ImageView push_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_notify_push);
        initViewAndData();

    }

    /**
     * findViewById runs after setContentView in onCreate; earlier it would return null.
     */
    private void initViewAndData() {

        push_1 = (Switch) findViewById(R.id.push_1);
        push_2 = (Switch) findViewById(R.id.push_2);
        push_3 = (Switch) findViewById(R.id.push_3);
        push_4 = (Switch) findViewById(R.id.push_4);
        push_5 = (Switch) findViewById(R.id.push_5);
        push_6 = (Switch) findViewById(R.id.push_6);
        push_7 = (Switch) findViewById(R.id.push_7);
        push_back = (ImageView) findViewById(R.id.push_back);
        push_back.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {
        // Only push_back is given this listener, so it is the only case handled.
        switch (v.getId()){
            case R.id.push_back:
                finish();
                break;
        }

    }
}
