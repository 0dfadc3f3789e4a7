/*
 * Clan home screen: a banner above a ViewPager of three child fragments, with tabs whose first two
 * titles are prefixed by the user's surname. onCreateView binds the views with ButterKnife, then
 * initVIew builds the titles, the fragments and the pager adapter from getSurname. querySurname
 * fetches the surname and, on code 200, calls initVIew again so the titles and adapter pick it up;
 * it runs at creation and on each resume. onDestroyView cancels requests tagged with this fragment
 * and unbinds, and querySurname checks the binding first so no request starts without views.
 */
package com.example.memoryproject.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.MyClanRelativesListActivity;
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

public class LineagetabFragment extends Fragment {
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
    private Context mContext;
    private List<String> mTitle;//标题
    private List<Fragment> mList;//碎片的数据源
    /**
     * Returned by ButterKnife.bind and set to null in onDestroyView; querySurname uses null to
     * mean the views are gone.
     */
    private Unbinder bind;
    /**
     * Read only in initVIew, so each request reuses the value from the latest initVIew call.
     */
    private String token;
    private CurrencyAdapter currencyAdapter;

    private List<String> imgUrlList;
    /**
     * Starts empty and is replaced by the server's xing value; every initVIew call joins it into
     * the first two tab titles.
     */
    private String getSurname="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_lineage_home, container, false);
        // Binding has to happen before initVIew, because initVIew uses the bound fields right
        // away.
        bind = ButterKnife.bind(LineagetabFragment.this, view);
        StatusbarUtil.initBlackLight(getActivity());
        initVIew();
        querySurname();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the surname on every resume; on first display this comes right after the call
        // in onCreateView.
        querySurname();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels tagged requests so their callbacks don't reach views that unbind is about to
        // clear.
        OkGo.getInstance().cancelTag(this);
        // The null check and the reset matter because the binding's unbind throws
        // IllegalStateException if called twice.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    /**
     * Runs once at creation and again after each successful surname query. Every call hides the
     * back button, makes new title and fragment lists, three new child fragments and a new
     * CurrencyAdapter, and sends querybanner again.
     */
    @SuppressLint("WrongConstant")
    private void initVIew() {
        llCommonBack.setVisibility(View.GONE);
        mContext = getActivity();
        mTitle = new ArrayList<>();
        mList = new ArrayList<>();
        //读取token
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        tvCommonSave.setText("管理");
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("宗亲");
        imgUrlList = new ArrayList<>();
        mybanner.setImageLoader(new GlideImageLoader());
        // Needs imgUrlList, which is created two lines above, because the response callback clears
        // and refills it.
        querybanner();
        mTitle.add(getSurname+"氏宗亲");
        mTitle.add(getSurname+"氏排行");
        mTitle.add("我的宗亲");
        OtherClanFragment otherClanFragment = new OtherClanFragment();
        ClanRankingFragment clanRankingFragment = new ClanRankingFragment();
        LineageFragment lineageFragment = new LineageFragment();

        mList.add(otherClanFragment);
        mList.add(clanRankingFragment);
        mList.add(lineageFragment);
        currencyAdapter = new CurrencyAdapter(getChildFragmentManager(), 1, mList, mTitle,true,"");
        // The surname is passed to the adapter as well as baked into the titles above.
        currencyAdapter.setSurname(getSurname);
        vpLineage.setAdapter(currencyAdapter);
        // The tab labels come from the pager adapter's titles, so they change whenever initVIew
        // installs a new adapter.
        tabSet.setupWithViewPager(vpLineage);
    }

    /**
     * On code 200, reads data.xing and rebuilds the screen. For example, xing "A" gives the titles
     * "A氏宗亲" and "A氏排行". A non-200 reply keeps the current surname and tabs.
     */
    public void querySurname(){
        if (bind == null) {
            return;
        }
        OkGo.<String>get("https://api.memory.example/index.php/api/clan/clanHomepage")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code")==200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            getSurname = data.getString("xing");
                            initVIew();
                        }
                    }
                });
    }


    /**
     * Same flow as in LikeFragment but with type 1: on code 200, each img path gets the host
     * prefix and the banner restarts with the refreshed imgUrlList.
     */
    private void querybanner() {
        OkGo.<String>get("https://api.memory.example/index.php/api/Banner/selBanner")
                .tag(this)
                .headers("token", token)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            List<BannerListBean.DataBean> list = JSONObject.parseArray(data.toString(), BannerListBean.DataBean.class);
                            imgUrlList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                imgUrlList.add("https://api.memory.example/" + list.get(i).getImg());
                            }
                            mybanner.setImages(imgUrlList);
                            mybanner.start();
                        }
                    }
                });
    }




    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        // The back container is hidden in initVIew and has no case here, so only the save text
        // opens MyClanRelativesListActivity.
        switch (view.getId()) {
            case R.id.tv_common_save:
                Intent intent = new Intent(getActivity(), MyClanRelativesListActivity.class);
                startActivity(intent);
                break;
        }
    }
}
