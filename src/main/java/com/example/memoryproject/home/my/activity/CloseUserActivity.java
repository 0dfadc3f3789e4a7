/*
 * Shows a screen whose only action is a back arrow that closes it; onCreate inflates the layout,
 * styles the status bar, binds close_back through the generated binding class and then calls an
 * empty initData hook.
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

public class CloseUserActivity extends AppCompatActivity {

    @BindView(R.id.close_back)
    ImageView close_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_user);
        StatusbarUtil.initBlackLight(this);
        // Binding has to come after setContentView because the binder looks up close_back in the
        // inflated window, and that lookup throws if the view is not there yet.
        ButterKnife.bind(this);
        initData();
    }

    @OnClick(R.id.close_back)
    public void onClick(View v){
        switch (v.getId()){
            case R.id.close_back:
                finish();
                break;
        }
    }

    private void initData() {

    }
}
