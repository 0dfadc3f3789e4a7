/*
 * Shows one rich-text page for the stored clan in a read-only editor, plus a chat button that
 * opens the group chat. The "tianqi_type" argument picks one of four fixed endpoints. initView
 * sets up the editor and button, fills the endpoint map and then calls query. query loads the
 * reply's content into the editor on code 200.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.model.WebInfo;
import com.example.memoryproject.utils.DataHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.rex.editor.view.RichEditorNew;

import java.util.HashMap;
import java.util.Map;

public class ParentalFragment extends Fragment {
    @BindView(R.id.web_rich_text)
    RichEditorNew webRichText;

    private Unbinder unbinder;
    private Context mContext;
    /**
     * Keys must match the "tianqi_type" argument; it is filled in initView before query reads it.
     */
    private Map<String, String> myUrl = new HashMap<>();
    @BindView(R.id.hsg_qunliao)
    ImageView hsg_qunliao;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_parental, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        webRichText.setHint("             管理员可前往管理界面进行编辑后放可展示");
        // Disabling and deselecting make the editor display-only.
        webRichText.setEnabled(false);
        webRichText.setSelected(false);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // getBoolean defaults to false, so arguments without "isSelf" hide the chat button;
            // with no arguments at all the button stays visible.
            boolean aBoolean = arguments.getBoolean("isSelf");
            if (!aBoolean) {
                hsg_qunliao.setVisibility(View.GONE);
            }
        }
        hsg_qunliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SodalityChatActivity.class));
            }
        });
        // These entries have to be in place before query runs, since query looks up its URL here.
        myUrl.put("像赞", "https://api.memory-app.example/index.php/api/Like_Praise/sel");
        myUrl.put("家训", "https://api.memory-app.example/index.php/api/Jia_Lecture/sel");
        myUrl.put("源流", "https://api.memory-app.example/index.php/api/Xing_Filiation/sel");
        myUrl.put("迁徙", "https://api.memory-app.example/index.php/api/Jia_Migrate/sel");
        mContext = getActivity();
        query();
    }

    private void query() {
        String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // Requires arguments holding a "tianqi_type" that matches one of the four keys above.
        String tianqiType = getArguments().getString("tianqi_type");
        // clan_id comes from shared preferences as an int and is sent as a query parameter.
        int clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        OkGo.<String>get(myUrl.get(tianqiType))
                .headers("token", token)
                .params("clan_id", clan_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        // webRichText is nulled by unbind in onDestroyView, so a reply that
                        // arrives after the view is gone is dropped here.
                        if (webRichText == null) {
                            return;
                        }
                        JSONObject jsonObject = JSON.parseObject(response.body());//返回code
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            WebInfo webInfo = data.toJavaObject(WebInfo.class);
                            // The content string from the reply's data object is handed to the
                            // editor as editor code.
                            webRichText.loadRichEditorCode(webInfo.getContent());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
