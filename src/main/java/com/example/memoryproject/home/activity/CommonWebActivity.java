/*
 * Full-screen web page viewer: it loads the URL passed as the web_url extra, shows the page's
 * title in the header and hides the save button. Links open inside the same WebView. The back
 * arrow and the system back key both step back through its history before closing the screen.
 */
package com.example.memoryproject.home.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.StatusbarUtil;

public class CommonWebActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.web_view_common)
    WebView web_view_common;

    private Context mContext;

    private Unbinder bind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext=this;
        // Left empty until onReceivedTitle supplies the page title.
        tv_common_title.setText("");
        String web_url = getIntent().getStringExtra("web_url");
        tv_common_save.setVisibility(View.GONE);
        WebSettings webSetting = web_view_common.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // Mixed-content mode needs API 21; the strict comparison leaves level 21 itself on the
        // WebView default.
        if (Build.VERSION.SDK_INT > 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Network images stay enabled so pictures load with the page.
        webSetting.setBlockNetworkImage(false);
        web_view_common.loadUrl(web_url);
        web_view_common.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tv_common_title.setText(title);
            }
        });
        web_view_common.setWebViewClient(new WebViewClient() {
            // Loading the URL here and returning true keeps navigation in this WebView instead of
            // handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                myFinish();
                break;
            default:
                break;
        }
    }

    private void myFinish() {
        // For example, after following two links, the first two presses each go back a page and
        // the third closes the activity.
        if (web_view_common.canGoBack()) {
            web_view_common.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        myFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
