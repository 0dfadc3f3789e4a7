/*
 * Lets the user pick one of three privacy options and returns the choice to the calling screen.
 * Tapping a row updates the radio images and writes the privacy extras into one Intent kept for
 * the whole screen. Save hands that Intent back with RESULT_OK, while back finishes without
 * setting a result.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class PrivacyActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_select_one)
    ImageView ivSelectOne;
    @BindView(R.id.iv_select_two)
    ImageView ivSelectTwo;
    @BindView(R.id.iv_select_three)
    ImageView ivSelectThree;

    /**
     * Created in initData and filled by setSelect, this Intent is the only carrier of the result.
     * A save with no row tapped therefore returns RESULT_OK with no extras.
     */
    private Intent intent;

    /**
     * 家谱信息隐私设置
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
        initData();
    }

    private void initData() {
        intent=new Intent();
        tvCommonTitle.setText("家谱信息隐私设置");
    }

    @OnClick({R.id.ll_common_back, R.id.rl_first_wrap,
            R.id.rl_second_wrap, R.id.rl_third_wrap, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;

            case R.id.rl_first_wrap:
                setSelect(1);
                break;
            case R.id.rl_second_wrap:
                setSelect(2);
                break;
            case R.id.rl_third_wrap:
                setSelect(3);
                break;
            case R.id.tv_common_save:
                // Back leaves without setResult, so the caller receives RESULT_CANCELED, while
                // this path always reports RESULT_OK.
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    private void unSelect() {
        ivSelectOne.setImageResource(R.mipmap.radiounselected);
        ivSelectTwo.setImageResource(R.mipmap.radiounselected);
        ivSelectThree.setImageResource(R.mipmap.radiounselected);
    }

    private void setSelect(int i) {
        // All three images are reset first so that exactly one shows as selected.
        unSelect();

        if (i == 1) {
            ivSelectOne.setImageResource(R.mipmap.radioselected);
            // The amount is read from etMoney at the moment the first row is tapped, and text
            // typed afterwards is not sent unless that row is tapped again. For example, typing 50
            // and then tapping the first row gives privacy 1 and privacy_money "50"; tapping the
            // second row afterwards overwrites privacy_money with "0".
            String money = etMoney.getText().toString();
            intent.putExtra("privacy",1);//隐私设置
            intent.putExtra("privacy_money",money);//隐私金币设置
        } else if (i == 2) {
            ivSelectTwo.setImageResource(R.mipmap.radioselected);
            intent.putExtra("privacy",i);//隐私设置
            intent.putExtra("privacy_money","0");//隐私金币设置
        } else {
            ivSelectThree.setImageResource(R.mipmap.radioselected);
            intent.putExtra("privacy",i);//隐私设置
            intent.putExtra("privacy_money","0");//隐私金币设置
        }
    }

}
