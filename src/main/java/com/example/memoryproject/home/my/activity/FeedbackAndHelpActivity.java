/*
 * A menu screen of feedback and help topics. Each tapped row builds an Intent and starts a screen.
 * Two topics open a fixed page in CommonWebActivity through the "web_url" extra. Three topics open
 * MixedActivity with a "title" extra naming the topic. The last row opens SendFeedbackActivity
 * with no extras, and the back row finishes the activity. The ButterKnife Unbinder is kept so
 * onDestroy can release the bindings.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.home.activity.CommonWebActivity;
import com.example.memoryproject.utils.StatusbarUtil;

/**
 * 反馈与帮助
 */
public class FeedbackAndHelpActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    private Context mContext;
    /**
     * Holds the result of ButterKnife.bind so onDestroy can call unbind exactly once.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_feedback_and_help);
        bind = ButterKnife.bind(this);
        initViewAndData();
    }
    private void initViewAndData() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("反馈与帮助");
        mContext = this;
    }
    /**
     * All seven ids go to this one method; rows are told apart only by the view id in the switch.
     */
    @OnClick({R.id.ll_common_back , R.id.fankui_qb , R.id.fankui_zh , R.id.fankui_zp , R.id.fankui_jp, R.id.fankui_zq , R.id.fankui_fk})
    public void onClick(View view){
        // One Intent is built per click, but only the case that matches fills it and starts it.
        // The back case finishes without using it.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.fankui_qb:
                intent.setClass(mContext, CommonWebActivity.class);
                intent.putExtra("web_url","https://www.family.example/nous16.html");
                startActivity(intent);
                break;
            case R.id.fankui_zh:
                intent.setClass(mContext, MixedActivity.class);
                // MixedActivity receives only a title string; each of the three topics passes its
                // own Chinese heading.
                intent.putExtra("title","账户问题");
                startActivity(intent);
                break;
            case R.id.fankui_zp:
                intent.setClass(mContext, CommonWebActivity.class);
                intent.putExtra("web_url","https://www.family.example/nous15.html");
                startActivity(intent);
                break;
            case R.id.fankui_jp:
                intent.setClass(mContext, MixedActivity.class);
                intent.putExtra("title","家谱问题");
                startActivity(intent);
                break;
            case R.id.fankui_zq:
                intent.setClass(mContext, MixedActivity.class);
                intent.putExtra("title","宗亲问题");
                startActivity(intent);
                break;
            case R.id.fankui_fk:
                intent.setClass(mContext, SendFeedbackActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the view fields and the back-and-topic listeners,
        // so the binding holds no references to this activity.
        bind.unbind();
    }
}
