/*
 * Lists the user's clan groups page by page and opens a management screen for the tapped group.
 * One query method serves three triggers: onResume and pull-to-refresh reload page 1 and replace
 * the list, while scrolling to the end asks for the next page and appends. currentPage, isLoaded
 * and mList are shared between these triggers and the async response handler. isLoaded records
 * whether the last page has been reached and stops further load-more requests.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.TianqiClanAdapter;
import com.example.memoryproject.home.my.bean.MyClanListBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyClanRelativesListActivity extends AppCompatActivity {

    @BindView(R.id.iv_select_group)
    ImageView ivSelectGroup;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.rl_common)
    RelativeLayout rlCommon;
    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.sp_common)
    SwipeRefreshLayout spCommon;
    private Context mContext;
    private List<MyClanListBean> mList;
    private String token;
    private TianqiClanAdapter tianqiClanAdapter;
    /**
     * The page number sent with the next query. It is reset to 1 before each full reload and
     * incremented before each load-more.
     */
    private int currentPage = 1;
    /**
     * Set from each successful response, so it reflects the most recent page received.
     */
    private boolean isLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_my_clan_relatives_list);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        // Because this runs on every resume, the list is reloaded from page 1 when returning from
        // a detail screen, as well as right after onCreate.
        query(true);
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    private void initData() {
        // Read once at setup. Every query sends this value as the "token" header.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        mList = new ArrayList<>();
        mContext = this;
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("我的宗亲联谊群列表");

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvCommon.setLayoutManager(manager);
        tianqiClanAdapter = new TianqiClanAdapter(mList);
        rvCommon.setAdapter(tianqiClanAdapter);

        spCommon.setColorSchemeResources(R.color.blue);
        spCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right away, without waiting for the async query to come
                // back.
                currentPage = 1;
                query(true);
                tianqiClanAdapter.getLoadMoreModule().loadMoreComplete();
                spCommon.setRefreshing(false);
            }
        });
        //上拉加载更多
        tianqiClanAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced even when isLoaded is true. The next refresh or resume
                // resets it to 1.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                }else{
                    tianqiClanAdapter.getLoadMoreModule().loadMoreEnd();
                }

            }
        });
        tianqiClanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyClanListBean myClanListBean = (MyClanListBean) adapter.getItem(position);
                Logger.i(myClanListBean.toString());
                Intent intent = new Intent();
                // A clan_type of 0 opens ManageWelcomeRHActivity and any other value opens
                // BusinessAdministrationActivity. Both receive the clan's name and id.
                if (myClanListBean.getClan_type() == 0){
                    intent.setClass(mContext,ManageWelcomeRHActivity.class);
                }else{
                    intent.setClass(mContext,BusinessAdministrationActivity.class);
                }
                intent.putExtra("name",myClanListBean.getClan_name());
                intent.putExtra("id",myClanListBean.getId());
                startActivity(intent);
            }
        });
    }

    private void query(boolean isFirst) {

        // The request is sent asynchronously with the page number as a query parameter. isFirst
        // decides whether the response replaces or extends the list.
        OkGo.<String>get("https://test.memory.example/index.php/api/clan/myclanList").tag(this).headers("token", token)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Only code 200 changes the list. Other codes leave mList and isLoaded as
                        // they were.
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The items are nested as data.data, beside the paging fields
                            // data.last_page and data.current_page.
                            List<MyClanListBean> myClanListBeans = JSONArray.parseArray(data.getJSONArray("data").toJSONString(), MyClanListBean.class);
                            if (isFirst){
                                // Clearing happens only after a good response arrives, so the old
                                // rows stay visible while a reload is in flight.
                                mList.clear();
                            }
                            // TianQiPage compares the server's last_page with current_page to
                            // decide whether more pages remain.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"),data.getString("current_page"));
                            mList.addAll(myClanListBeans);
                            tianqiClanAdapter.notifyDataSetChanged();
                            if (!isFirst) {
                                tianqiClanAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isFirst) {
                            currentPage--;
                            tianqiClanAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        // The empty-state layout is set on every response whatever its code. The
                        // adapter shows it when the list has no rows.
                        tianqiClanAdapter.setEmptyView(R.layout.nulllayoutzq);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isFirst) {
                            currentPage--;
                            tianqiClanAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }


    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;

        }
    }
}
