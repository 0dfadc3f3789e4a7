/*
 * Shows another user's profile, chosen by the uid extra, with a header filled from the server and
 * a three-tab pager below it. onCreate binds the header views, reads the stored token and builds
 * the pages, which are works, created trees and lineage. It can open a given page directly and
 * finally calls query. query fills the nickname, number, hometown, counts, avatar and background,
 * and keeps the nickname for the chat button. The follow button posts an attention request and
 * changes its label on success. All requests are tagged with the activity and cancelled in
 * onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.my.adapter.CurrencyAdapter;
import com.example.memoryproject.home.my.fragment.LineageFragment;
import com.example.memoryproject.home.my.fragment.OtherKeepFragment;
import com.example.memoryproject.jiapu.fragment.HomeCreateFragment;
import com.example.memoryproject.model.PersonalDataBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 他人主页：资料、关注、私信，下方为作品（相册/日志）、所建家谱和宗亲三页
 */
public class OthersInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Base address for the API and for the relative background image path; the avatar is loaded
     * from the URL exactly as returned.
     */
    private static final String HOST = "https://api.backend.example/";

    private ImageView iv_others_bg;
    private ImageView iv_others_avatar;
    private TextView tv_others_name;
    private TextView tv_others_num;
    private TextView tv_others_info;
    private TextView tv_others_follow;
    private String token;
    private String uid;
    /**
     * Stays empty until query succeeds, so a chat opened before the profile loads receives an
     * empty nickname.
     */
    private String nickname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_others_info);
        StatusbarUtil.initBlackLight(this);
        iv_others_bg = findViewById(R.id.iv_others_bg);
        iv_others_avatar = findViewById(R.id.iv_others_avatar);
        tv_others_name = findViewById(R.id.tv_others_name);
        tv_others_num = findViewById(R.id.tv_others_num);
        tv_others_info = findViewById(R.id.tv_others_info);
        tv_others_follow = findViewById(R.id.tv_others_follow);
        tv_others_follow.setOnClickListener(this);
        findViewById(R.id.tv_others_chat).setOnClickListener(this);
        findViewById(R.id.ll_others_back).setOnClickListener(this);

        // Read through DataHelper under the key "token" and sent as a header on every request from
        // this screen.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");

        // Page order must match the titles passed to the adapter: index 0 works, 1 trees, 2
        // lineage. current_page values refer to these indexes.
        List<Fragment> list = new ArrayList<>();
        list.add(new OtherKeepFragment());
        HomeCreateFragment trees = new HomeCreateFragment();
        // The trees page receives the viewed user's uid through setUid before it is added; uid is
        // also passed to CurrencyAdapter.
        trees.setUid(uid);
        list.add(trees);
        list.add(new LineageFragment());
        ViewPager vp = findViewById(R.id.others_info_vp);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed
        // state and the neighbouring pages stay started.
        vp.setAdapter(new CurrencyAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                list, Arrays.asList("作品", "家谱", "宗亲"), false, uid));
        ((TabLayout) findViewById(R.id.others_info_tab)).setupWithViewPager(vp);
        //从首页“房子”进入时直接打开家谱页
        if (intent.getBooleanExtra("fromLineageBtn", false)) {
            // current_page is read only when fromLineageBtn is true. Without the flag, or with the
            // flag but no page extra, the pager stays on page 0.
            vp.setCurrentItem(intent.getIntExtra("current_page", 0));
        }
        // Called last, so every view the callback writes to is already bound.
        query();
    }

    private void query() {
        OkGo.<String>post(HOST + "index.php/api/genealogy/userInfo")
                .tag(this)
                .headers("token", token)
                .params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // On any code other than 200, only the message is shown and the header
                        // keeps its layout defaults.
                        if (jsonObject.getIntValue("code") != 200) {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                            return;
                        }
                        // fastjson converts the nested data object straight into PersonalDataBean.
                        PersonalDataBean bean = jsonObject.getJSONObject("data").toJavaObject(PersonalDataBean.class);
                        nickname = bean.getNickname();
                        tv_others_name.setText(nickname);
                        tv_others_num.setText("谱号：" + bean.getYp_num());
                        // Example: empty ji_guan, follow 3 and zan 10 produce "未设置  关注3  赞过10".
                        tv_others_info.setText((TextUtils.isEmpty(bean.getJi_guan()) ? "未设置" : bean.getJi_guan())
                                + "  关注" + bean.getFollow() + "  赞过" + bean.getZan());
                        Glide.with(OthersInfoActivity.this).load(bean.getAvatar()).into(iv_others_avatar);
                        // The background changes only when a path is present; otherwise the
                        // layout's image stays. The path is relative, so HOST is prepended.
                        if (!TextUtils.isEmpty(bean.getBj_img())) {
                            Glide.with(OthersInfoActivity.this).load(HOST + bean.getBj_img()).into(iv_others_bg);
                        }
                    }
                });
    }

    private void follow() {
        // The viewed user's uid is sent as fansid.
        OkGo.<String>post(HOST + "index.php/api/user/myAttention")
                .tag(this)
                .headers("token", token)
                .params("fansid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort("关注成功");
                            // The label changes only on code 200. A second tap sends the same
                            // request again, and the server's msg is shown for any other code.
                            tv_others_follow.setText("已关注");
                        } else {
                            ToastUtils.showShort(jsonObject.getString("msg"));
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_others_back:
                finish();
                break;
            case R.id.tv_others_follow:
                follow();
                break;
            case R.id.tv_others_chat:
                Intent intent = new Intent(this, MyChatActivity.class);
                // MyChatActivity receives the receiver id as an int, so uid must be a decimal
                // integer string for Integer.parseInt to succeed.
                intent.putExtra("receive_id", Integer.parseInt(uid));
                intent.putExtra("nickname", nickname);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending profile and follow requests before the activity is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
