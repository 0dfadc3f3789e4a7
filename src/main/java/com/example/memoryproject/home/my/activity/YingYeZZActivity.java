/*
 * Static business-licence screen: it sets the shared title bar's text, hides its save button and
 * closes when back is tapped. The layout supplies everything else.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class YingYeZZActivity extends AppCompatActivity {

    private Unbinder bind;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ying_ye_z_z);
        StatusbarUtil.initBlackLight(this);
        // Binding must follow `setContentView`, or the required views would not be found.
        bind = ButterKnife.bind(this);
        tv_common_title.setText("营业执照");
        tv_common_save.setVisibility(View.GONE);
    }



    /**
     * Switches on the view id so that more bound ids can share this handler; today only back is
     * bound.
     */
    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            default:
                break;
        }
    }
}
