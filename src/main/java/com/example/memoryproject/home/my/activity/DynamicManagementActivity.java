/*
 * Shows a paged list of life-trend posts for the clan whose id is stored under "manager_id", and
 * lets a manager approve, reject or open each one. Pages come from the dynamic/list endpoint into
 * mList, which MgClanAdapter renders. Pull-to-refresh and onResume restart at page 1, while
 * load-more advances currentPage. Approve and reject call dynamic/guanLi and, on success, drop the
 * matching row. currentPage and isLoaded are shared by the refresh, load-more and response
 * callbacks, so each request sends the page number as it stands when the request is built.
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.MgClanAdapter;
import com.example.memoryproject.model.LifeTrendsBean;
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
 * 动态管理
 */
public class DynamicManagementActivity extends AppCompatActivity {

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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sp_fresh)
    SwipeRefreshLayout spFresh;

    /**
     * Token and clan id are read once from shared preferences in initView and sent with every
     * request.
     */
    private String token;
    private int clan_id;
    private Context mContext;
    private MgClanAdapter mgClanAdapter;
    /**
     * 1-based page number sent as "page"; it is rolled back by one when a load-more request fails.
     */
    private int currentPage = 1;//默认页码
    /**
     * Set after each successful page from last_page and current_page via TianQiPage; once true,
     * load-more ends instead of requesting another page.
     */
    private boolean isLoaded = false;
    /**
     * Backing list for the adapter; it is cleared on first-page loads and appended to on later
     * pages.
     */
    private List<LifeTrendsBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_management);
        StatusbarUtil.initBlackLight(this);
        ButterKnife.bind(this);
        // No data is requested here; the first load happens in onResume, which runs right after
        // onCreate.
        initView();
    }

    private void initView() {
        mContext = this;
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "manager_id");
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("动态管理");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        mgClanAdapter = new MgClanAdapter(mList, mContext);
        rvList.setAdapter(mgClanAdapter);
        spFresh.setColorSchemeResources(R.color.blue);
        spFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 and passing isFirst true makes query clear mList before
                // adding the response.
                currentPage = 1;
                query(true);
                // Ends the load-more state and the spinner at once, without waiting for the
                // response.
                mgClanAdapter.getLoadMoreModule().loadMoreComplete();
                spFresh.setRefreshing(false);
            }
        });
        mgClanAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so query sends the next page; e.g. after page 1
                // this asks for page 2, and a failed request brings it back to 1.
                currentPage++;
                if (false == isLoaded) {
                    query(false);
                } else {
                    mgClanAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        // Registers the three child views whose clicks reach the listener below.
        mgClanAdapter.addChildClickViewIds(R.id.tv_select_agree, R.id.tv_select_delete, R.id.rl_wrap_tainqi);
        mgClanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LifeTrendsBean li = (LifeTrendsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_select_agree:
                        // Agree sends type 2 and delete sends type 1; manage's toast treats 1 as a
                        // rejection and 2 as an approval.
                        manage(li.getId(), 2, position);
                        break;
                    case R.id.tv_select_delete:
                        manage(li.getId(), 1, position);
                        break;
                    case R.id.rl_wrap_tainqi:
                        Intent i = new Intent(mContext, DynamicDetailActivity.class);
                        // The item itself is passed as an extra, so LifeTrendsBean must be
                        // Serializable or Parcelable for this putExtra overload to apply.
                        i.putExtra("Dynamic_listBean", li);
                        startActivity(i);
                        break;
                }
            }
        });
    }

    /**
     * 拒绝或通过
     */
    private void manage(int id, int type, final int position) {
        // Sends the item id and action type; only a body whose code is 200 counts as success, and
        // any other code or a network error shows nothing.
        OkGo.<String>get("https://api.example/index.php/api/dynamic/guanLi")
                .tag(this)
                .headers("token", token)
                .params("id", id)
                .params("type", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(type == 1?"成功拒绝":"审核通过");
                            // The row is found by id rather than by the clicked position, because
                            // a refresh or load-more may have changed mList before the response
                            // arrives; if the id is no longer present, nothing is removed.
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getId() == id) {
                                    mgClanAdapter.removeAt(i);
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen comes back to the front, for example after
        // returning from the detail screen.
        currentPage = 1;
        query(true);
    }

    /**
     * 查询
     */
    private void query(boolean isFirst) {
        // Requests one page of type-1 entries for the clan; the response is read as data.data for
        // the items, plus data.last_page and data.current_page.
        OkGo.<String>get("https://api.example/index.php/api/dynamic/list")
                .tag(this)
                .headers("token", token)
                .params("clan_id", clan_id)
                .params("page", currentPage)
                .params("type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            List<LifeTrendsBean> list = JSONArray.parseArray(object.getJSONArray("data").toJSONString(), LifeTrendsBean.class);
                            // A first-page load replaces the list, and any later page appends to
                            // it.
                            if (isFirst) {
                                mList.clear();
                            }
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(object.getIntValue("last_page"), object.getString("current_page"));
                            mList.addAll(list);
                            mgClanAdapter.notifyDataSetChanged();
                            // Only load-more requests need their loading footer closed; a refresh
                            // has already closed it.
                            if (!isFirst) {
                                mgClanAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isFirst) {
                            currentPage--;
                            mgClanAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same rollback for network-level failures: the page step is undone and
                        // the footer offers a retry.
                        if (!isFirst) {
                            currentPage--;
                            mgClanAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Tapping the back bar closes the screen.
     */
    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

}
