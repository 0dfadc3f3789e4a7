/*
 * Shows a single image full screen. It loads the url extra from the launching intent into the
 * display view with Glide, hides the save and title texts of the shared header, and finishes when
 * the back area is tapped.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;
import com.orhanobut.logger.Logger;

public class PhotoViewActivity extends AppCompatActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.iv_display)
    ImageView ivDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        ButterKnife.bind(this);
        Intent intent = getIntent();

        StatusbarUtil.initBlackLight(this);
        String url = intent.getStringExtra("url");
        Logger.i(url);

        // Glide ties this request to the activity's lifecycle, so the load is dropped if the
        // activity goes away.
        Glide.with(this).load(url).into(ivDisplay);
        tvCommonSave.setVisibility(View.GONE);
        // Only the back control of the header stays visible.
        tvCommonTitle.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {
        finish();
    }
}
