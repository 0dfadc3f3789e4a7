/*
 * Shows the clan-origin rich text for the clan whose id is stored under the "clan_id" preference.
 * It reads the token and clan id, GETs the record, and on code 200 maps "data" to WebInfo. The
 * content is wrapped in a fixed HTML page with viewport and styles, then loaded into a WebView.
 * Responses arriving after the view is destroyed are ignored through a null check on the bound
 * WebView.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.model.WebInfo;
import com.example.memoryproject.utils.DataHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

// 始祖
public class OriginFragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.web_rich_text)
    WebView webRichText;
    private Context mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parental,container,false);
        // Binding must happen before initView, which configures webRichText.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }
    private void initView() {
        mContext = getActivity();
        // JavaScript is enabled so scripts inside the loaded content can run.
        webRichText.getSettings().setJavaScriptEnabled(true);

        // Setting a WebViewClient makes link navigation load inside this WebView instead of being
        // handed to another app; onPageFinished does nothing.
        webRichText.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        // The mixed-content setting exists only from API 21; always-allow lets insecure
        // sub-resources such as http images load.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            webRichText.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Network images are not blocked, so img tags in the content fetch their sources.
        webRichText.getSettings().setBlockNetworkImage(false);
        query();
    }

    private void query() {
        String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // This is the same "clan_id" preference that MyClanFragment writes when a clan row is
        // tapped.
        int clanId = DataHelper.getIntergerSF(MyApp.getInstance(),"clan_id");
        OkGo.<String>get("https://api.clanbook.example/index.php/api/Xing_Filiation/sel")
                .headers("token",token)
                .params("clan_id",clanId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // unbind sets webRichText to null when the view is destroyed, and this
                        // request is not cancelled then, so a late response stops here.
                        if (webRichText == null) {
                            return;
                        }
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // Codes other than 200 are ignored and leave the WebView empty.
                        if(code == 200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            WebInfo webInfo = data.toJavaObject(WebInfo.class);
                            String content = webInfo.getContent();
                            // loadData treats the string as URL-encoded, so % and # are escaped, %
                            // first so the inserted %23 is not escaped again; for example "50% #1"
                            // becomes "50%25 #1" and then "50%25 %231".
                            webRichText.loadData(getHtmlData(content).replace("%", "%25").replace("#", "%23"), "text/html", "UTF-8");
                        }
                    }
                });
    }

    /**
     * 将从后台获得的数据，拼接成一个完整的html页面
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport matches device width and disables zoom; the CSS pads the page 15px, wraps
        // long words, uses 13px text and caps images at full width so they scale to fit.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style></head>";
        // bodyHTML is inserted as raw markup, so the server content is rendered as HTML, not as
        // text.
        return head + "<body>" + bodyHTML + "</body></html>";
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
