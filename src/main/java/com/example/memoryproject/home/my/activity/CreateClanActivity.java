/*
 * Lists the user's clans in a paged list and leads from it to clan management, certification or
 * help screens. onResume resets to page 1 and reloads, so the list is fetched when the screen
 * first appears and again each time the user returns. Pull-to-refresh does the same. Load-more
 * fetches the next page unless isLoaded says paging is finished. query sends currentPage as a GET
 * parameter with the token header, parses data.data into MyClanListBean items, and replaces or
 * appends mList, the adapter's list.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

/**
 * 宗族列表
 */
public class CreateClanActivity extends AppCompatActivity {


    @BindView(R.id.rv_common)
    RecyclerView rvCommon;
    @BindView(R.id.sp_common)
    SwipeRefreshLayout spCommon;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.cc_line)
    LinearLayout mCcLine;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_list)
    TextView tv_list;
    @BindView(R.id.cc_line1)
    LinearLayout mCcLine1;
    /**
     * One-based page sent with each query. Load-more raises it, and a failed load-more lowers it
     * again.
     */
    private int currentPage=1; //页数
    /**
     * Updated after each successful response from last_page and current_page. While it is true,
     * load-more ends paging instead of sending a request.
     */
    private boolean isLoaded = false;
    private TianqiClanAdapter tianqiClanAdapter;
    /**
     * The adapter is built on this same list, which query changes in place.
     */
    private List<MyClanListBean> mList;
    /**
     * Kept so onDestroy can release the bindings.
     */
    private Unbinder bind;
    private boolean isSelf = true;//是否是本人进入的
    private String token;
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_create_clan);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_save.setText("须知");
        tv_common_title.setText("我的宗亲");

        uid = DataHelper.getIntergerSF(this, "current_user_id");
        // Defaults to true when the extra is absent.
        isSelf = getIntent().getBooleanExtra("isSelf",true);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        mList = new ArrayList<>();
        //设置adapter
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvCommon.setLayoutManager(manager);
        tianqiClanAdapter = new TianqiClanAdapter(mList);
        rvCommon.setAdapter(tianqiClanAdapter);

        spCommon.setColorSchemeResources(R.color.blue);
        spCommon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1. It completes the load-more state and hides the spinner right
                // away, without waiting for the response.
                currentPage=1;
                query(true);
                tianqiClanAdapter.getLoadMoreModule().loadMoreComplete();
                spCommon.setRefreshing(false);
            }
        });
        tianqiClanAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before isLoaded is checked. For example, with currentPage at
                // 2 and isLoaded false, page 3 is requested, and a failure sets it back to 2.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    tianqiClanAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        tianqiClanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyClanListBean listBean = (MyClanListBean) adapter.getItem(position);
                Logger.i(listBean.toString());
                Intent intent = new Intent();
                // A clan_type of 0 opens ManageWelcomeRHActivity and any other value opens
                // BusinessAdministrationActivity. Both receive the clan's name and id.
                if (0 == listBean.getClan_type()) {
                    intent.setClass(CreateClanActivity.this, ManageWelcomeRHActivity.class);
                } else {
                    intent.setClass(CreateClanActivity.this, BusinessAdministrationActivity.class);
                }
                intent.putExtra("name", listBean.getClan_name());
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.cc_line, R.id.ll_common_back, R.id.tv_common_save,R.id.cc_line1})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both certification entries finish this screen after starting theirs, so Back from
            // there skips this list.
            case R.id.cc_line1:
                startActivity(new Intent(this,EnterpriseAuthenticationActivity.class));
                finish();
                break;
            case R.id.cc_line:
                startActivity(new Intent(this,PersonalAuthenticationActivity.class));
                finish();
                break;
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                Intent intent = new Intent();
                // Opens the help screen with a fixed title string.
                intent.setClass(this, MixedActivity.class);
                intent.putExtra("title","家谱问题");
                startActivity(intent);
                break;
        }
    }
    /**
     * onCreate sends no query. onResume follows it, so this one call covers the first load and
     * every return.
     */
    @Override
    public void onResume() {
        super.onResume();
        currentPage =1;
        query(true);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending callbacks are cancelled before unbind sets the view fields to null.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    private void query(final boolean isFirst) {
        OkGo.<String>get("https://test.backend.example/index.php/api/clan/myclanList").tag(this)
                .headers("token", token)
                .params("page",currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (200 == jsonObject.getIntValue("code")) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            List<MyClanListBean> myClanListBeans = JSONArray.parseArray(jsonData.getJSONArray("data").toJSONString(), MyClanListBean.class);
                            if (isFirst) {
                                mList.clear();
                            }
                            // The result is decided by TianQiPage and is read by the next
                            // load-more.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(jsonData.getIntValue("last_page"), jsonData.getString("current_page"));
                            mList.addAll(myClanListBeans);
                            tianqiClanAdapter.notifyDataSetChanged();
                            // Only appended pages finish the load-more state here. The refresh
                            // listener already did that for reloads.
                            if (!isFirst) {
                                tianqiClanAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // The tv_list header is shown only while the list has items.
                            if (mList.size()==0){
                                tv_list.setVisibility(View.GONE);
                            } else {
                                tv_list.setVisibility(View.VISIBLE);
                            }
                        } else if (!isFirst) {
                            currentPage--;
                            tianqiClanAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        // Set after every response that reaches onSuccess, whatever its code.
                        // Network errors skip this step.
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
}
