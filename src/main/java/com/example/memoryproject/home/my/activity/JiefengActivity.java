/*
 * Displays the jiefeng layout with a fixed title and a hidden save button. Its only behavior is
 * closing when the back container is tapped.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class JiefengActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.ll_common_back)
    LinearLayout ll_common_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiefeng);
        StatusbarUtil.initBlackLight(this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("账户解封");

        // The back container is bound as a field and given a plain listener here, not a method
        // binding, so its taps are not debounced.
        ll_common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
