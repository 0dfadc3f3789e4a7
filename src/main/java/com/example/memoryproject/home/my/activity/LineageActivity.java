/*
 * Shows the clan-relatives screen: a banner carousel filled from a remote banner list, above a
 * three-tab pager whose first two tab titles are built from the surname passed in the launching
 * Intent. onCreate inflates the layout and binds the views before initVIew runs, because initVIew
 * writes to the bound fields. initVIew reads the stored token before calling querybanner, which
 * sends that token as a request header. The banner request completes asynchronously and fills
 * imgUrlList, which the banner then displays. The back area finishes the activity and the header's
 * right-hand text opens MyClanRelativesListActivity.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.CurrencyAdapter;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.home.my.fragment.ClanRankingFragment;
import com.example.memoryproject.home.my.fragment.LineageFragment;
import com.example.memoryproject.home.my.fragment.OtherClanFragment;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.GlideImageLoader;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/***
 * 宗亲界面
 */
public class LineageActivity extends FragmentActivity {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.mybanner)
    Banner mybanner;
    @BindView(R.id.tab_set)
    XTabLayout tabSet;
    @BindView(R.id.vp_lineage)
    ViewPager vpLineage;

    /**
     * Set to this activity in initVIew; currently only assigned.
     */
    private Context mContext;
    /**
     * Read from shared preferences under the key "token" and sent as the "token" header of the
     * banner request.
     */
    private String token;
    /**
     * Full image addresses built in the banner callback; created before querybanner runs so the
     * callback always has a list to append to.
     */
    private List<String> imgUrlList;
    private CurrencyAdapter currencyAdapter;
    /**
     * Pager pages; kept in the same order as mTitle so that index i of one matches index i of the
     * other, three entries each after initVIew.
     */
    private List<Fragment> mList;
    private List<String> mTitle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lineage_home);
        // Must follow setContentView so the annotated fields resolve against the inflated layout,
        // and precede initVIew, which dereferences them.
        ButterKnife.bind(this);
        StatusbarUtil.initBlackLight(this);
        initVIew();
    }

    /**
     * VIew初始化
     */
    private void initVIew() {
        mContext = this;
        mTitle = new ArrayList<>();//tablayout的标题的集合
        mList = new ArrayList<>();//viewpager的集合

        // Without a "surname" extra this is null, and string concatenation then makes the first
        // two tab titles begin with the text "null".
        String surname=getIntent().getStringExtra("surname");//姓氏
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");

        tvCommonSave.setText("管理");
        tvCommonTitle.setText("宗亲");
        imgUrlList = new ArrayList<>();
        // The loader has to be set before start() is called in the banner callback, which may run
        // at any later time.
        mybanner.setImageLoader(new GlideImageLoader());
        // Returns at once; the banner stays empty until a successful response calls setImages and
        // start.
        querybanner();//设置banner图
        mTitle.add(surname+"姓宗亲");//姓什么
        mTitle.add(surname+"姓排行");
        mTitle.add("我的宗亲");

        // Page order here fixes tab order: surname clan, surname ranking, then my clan relatives,
        // matching the three titles above.
        OtherClanFragment otherClanFragment = new OtherClanFragment();
        ClanRankingFragment clanRankingFragment = new ClanRankingFragment();
        LineageFragment lineageFragment = new LineageFragment();

        mList.add(otherClanFragment);
        mList.add(clanRankingFragment);
        mList.add(lineageFragment);

        //只有当前显示的Fragment会进入onResume
        currencyAdapter = new CurrencyAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, mList, mTitle,true,"");

        currencyAdapter.setSurname(surname);

        vpLineage.setAdapter(currencyAdapter);
        // Called after setAdapter so the tab strip is built from the pages of the attached
        // adapter.
        tabSet.setupWithViewPager(vpLineage);
    }

    /**
     * 获取banner图
     */
    private void querybanner() {
        // Tagged with the activity and sent with the token header and type 1.
        OkGo.<String>get("https://api.example/index.php/api/Banner/selBanner")
                .tag(this)
                .headers("token",token)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // Any other code, such as an expired token, leaves the banner without
                        // images and shows no message.
                        if (code==200){

                            JSONArray data = jsonObject.getJSONArray("data");
                            List<BannerListBean.DataBean> dataBeans = JSONObject.parseArray(data.toString(), BannerListBean.DataBean.class);

                            for (int i=0;i<dataBeans.size();i++){
                                // Each relative img path is prefixed with the server base address,
                                // so an entry with img "a.jpg" becomes the base address followed
                                // by "a.jpg". The list is never cleared, which is fine because
                                // querybanner runs once per creation.
                                imgUrlList.add("https://api.example/"+dataBeans.get(i).getImg());
                            }
                            mybanner.setImages(imgUrlList);
                            //banner设置方法全部调用完毕时最后调用
                            mybanner.start();

                        }
                    }
                });

    }
    @OnClick({R.id.ll_common_back,R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save://管理
                // Opens the management list without extras; the surname is not forwarded.
                startActivity(new Intent(LineageActivity.this,MyClanRelativesListActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
