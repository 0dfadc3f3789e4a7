/*
 * Shows a remote family-tree web page in a WebView and hands the signed-in user's token to that
 * page. onCreate binds the views and calls initView, which enables JavaScript and DOM storage,
 * loads the fixed page address and installs a WebViewClient. That client keeps every navigation
 * inside the same WebView and closes the activity when the page navigates to the close address.
 * After each load whose address passes isGenogramPage, it calls writeData to put the token and an
 * author name into the page's localStorage.
 */
package com.example.memoryproject.home.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.utils.DataHelper;

/*
 * 我的族谱
 */
public class MyGenogramActivity extends AppCompatActivity {
    /**
     * Page loaded at start; its host is also the one isGenogramPage compares finished pages
     * against.
     */
    private static final String GENOGRAM_URL = "https://www.clanbook.example/dist/#/putree";
    @BindView(R.id.web_info)
    WebView mWebInfo;
    private Unbinder bind;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_aenogram);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        WebSettings mWebSettings = mWebInfo.getSettings();
        // JavaScript and DOM storage must both be on, or the localStorage scripts that writeData
        // runs would do nothing.
        mWebSettings.setJavaScriptEnabled(true);
        // 开启DOM storage API功能
        mWebSettings.setDomStorageEnabled(true);
        //开启application Cache功能
        mWebSettings.setAppCachePath(mContext.getApplicationContext().getCacheDir().getAbsolutePath());
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAppCacheEnabled(true);
        mWebInfo.loadUrl(GENOGRAM_URL);
        mWebInfo.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The close address must match exactly, so the page asks to leave by navigating
                // there. Any other address is loaded into this same view, and returning true stops
                // the default handling of the navigation.
                if (TextUtils.equals(url,"js://test.clanbook.example/closePuTree")){
                    finish();
                }else {
                    view.loadUrl(url);
                }
                return true;

            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (isGenogramPage(url)) {
                    writeData();
                }
            }
        });
    }
    /**
     * True only for an https address on the same host as the page constant, with both compared
     * ignoring case. A null url gives false, and so does an http address on that host, so the
     * token is written only to secure pages of that host.
     */
    private boolean isGenogramPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        String host = Uri.parse(GENOGRAM_URL).getHost();
        return "https".equalsIgnoreCase(page.getScheme())
                && host != null && host.equalsIgnoreCase(page.getHost());
    }
    private void writeData() {
        String token = DataHelper.getStringSF(mContext,"token");
        // evaluateJavascript exists from KitKat on; older systems run the same two localStorage
        // calls through javascript: addresses instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebInfo.evaluateJavascript("window.localStorage.setItem('token','" + token + "');", null);
            mWebInfo.evaluateJavascript("window.localStorage.setItem('author','demo_user');", null);
        } else {
            mWebInfo.loadUrl("javascript:localStorage.setItem('token','" + token + "');");
            mWebInfo.loadUrl("javascript:localStorage.setItem('author','demo_user');");

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
