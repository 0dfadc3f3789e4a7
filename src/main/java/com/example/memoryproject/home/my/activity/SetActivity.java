/*
 * Settings screen with a back button and three entries: account and security, about, and logout.
 * Logout acts only when a token is saved. It then removes the stored session, user and clan keys,
 * revokes the social login authorisation through LoginUtils and opens MainActivity. The save
 * action in the shared title bar is hidden.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.memoryproject.R;
import com.example.memoryproject.main.MainActivity;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.LoginUtils;
import com.example.memoryproject.utils.StatusbarUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 设置
 */
public class SetActivity extends AppCompatActivity {


    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    private Unbinder bind;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The shared title bar's save action has no use on this screen.
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("设置");
        mContext = this;
    }

    @OnClick({R.id.ll_common_back, R.id.set_1, R.id.set_6, R.id.set_8})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.set_8:
                //退出登录
                if (DataHelper.contains(mContext, "token")) {
                    // Clears the token, session id, invitation code, both user ids, clan_id and
                    // manager_id. Other screens, such as SelectMemberActivity, read manager_id
                    // from these stored preferences.
                    DataHelper.removeSF(mContext, "token");
                    DataHelper.removeSF(mContext, "session_id");
                    DataHelper.removeSF(mContext, "invitationCode");
                    DataHelper.removeSF(mContext, "tq_app_user_id");// 用户ID
                    DataHelper.removeSF(mContext, "current_user_id");// 用户ID
                    DataHelper.removeSF(mContext, "clan_id");
                    DataHelper.removeSF(mContext, "manager_id");
                    LoginUtils.umengDeleteOauth(this, SHARE_MEDIA.WEIXIN);
                    // MainActivity is started without finishing this screen or clearing the back
                    // stack.
                    startActivity(new Intent(mContext, MainActivity.class));
                }
                break;
            case R.id.set_6:
                //关于应用
                startActivity(new Intent(this, AboutAppActivity.class));
                break;
            case R.id.set_1:
                //账号与安全
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
