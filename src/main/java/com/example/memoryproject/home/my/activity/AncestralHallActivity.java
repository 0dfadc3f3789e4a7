/*
 * Ancestral hall screen: applies the dark status bar, inflates its layout, binds the back arrow
 * and closes itself when that arrow is tapped.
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

public class AncestralHallActivity extends AppCompatActivity {

    @BindView(R.id.hall_back)
    ImageView mHallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_ancestral_hall);
        // Binding must follow setContentView so that hall_back exists to be found.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

    }

    /**
     * hall_back is the only bound view; a tap on it ends the activity.
     */
    @OnClick(R.id.hall_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hall_back:
                finish();
                break;
        }

    }
}
