/*
 * Shows the clan introduction loaded from the selIntro endpoint for the clan id in shared
 * preferences, with the morenjj label shown in place of blank text. The group chat icon is hidden
 * when the isSelf argument is false; when visible, tapping it opens SodalityChatActivity. The
 * request is tagged with this fragment, so onDestroyView can cancel it before the views are
 * unbound.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.utils.DataHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BriefFragment extends Fragment {

    @BindView(R.id.brief_content)
    TextView brief_content;
    @BindView(R.id.chat_qun)
    ImageView chat_qun;
    @BindView(R.id.morenjj)
    TextView morenjj;
    private Unbinder bind;

    public BriefFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brief, container, false);
        bind = ButterKnife.bind(this, view);
        initData();
        return view;


    }

    /**
     * Runs after binding, because it hides chat_qun and the callback writes to brief_content and
     * morenjj.
     */
    private void initData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isSelf = bundle.getBoolean("isSelf");
            // The icon is hidden only when arguments exist and isSelf is false. Without arguments
            // it stays visible.
            if (!isSelf) {
                chat_qun.setVisibility(View.GONE);

            }
        }

        String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        int clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");

        String url = "https://clanapp.example/index.php/api/clan/selIntro";
        // tag(this) pairs with cancelTag(this) in onDestroyView.
        OkGo.<String>post(url).tag(this).headers("token", token).params("id", clan_id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject dynamicJS = new JSONObject(response.body());
                    // getString throws JSONException when data is missing. That is caught below
                    // and leaves the text and the fallback label unchanged.
                    brief_content.setText(dynamicJS.getString("data"));
                    // The check is on trimmed text, so an introduction of only spaces counts as
                    // empty and shows morenjj.
                    String trim = brief_content.getText().toString().trim();
                    if (trim.isEmpty()) {
                        morenjj.setVisibility(View.VISIBLE);
                    } else {
                        morenjj.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @OnClick(R.id.chat_qun)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chat_qun:
                startActivity(new Intent(getActivity(), SodalityChatActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling comes before unbind, so a late response does not reach views whose fields are
        // about to be nulled.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

}
