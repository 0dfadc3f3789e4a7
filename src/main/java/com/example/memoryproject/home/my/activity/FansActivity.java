/*
 * Lists the accounts the user follows, with pull-to-refresh, paging on scroll and search from the
 * keyboard. Every path funnels into query, which posts the current page number and search text
 * with the stored token. query(true) replaces the list and query(false) appends to it.
 * currentPage, selectCont and isLoaded are shared between the refresh, load-more and search
 * listeners and the response callback. Each listener sets the page and search text before calling
 * query. Tapping a row opens that user's profile by id.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.FansAdapter;
import com.example.memoryproject.model.FollowBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝关注
 */
public class FansActivity extends AppCompatActivity {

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
    @BindView(R.id.rv_chart)
    RecyclerView rvChart;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;
    @BindView(R.id.et_select)
    EditText etSelect;
    private String token;
    private Context mContext;
    private FansAdapter fansAdapter;
    private List<FollowBean> mList;
    /**
     * The page number is 1-based and sent as "page". Refresh and search reset it to 1; load-more
     * advances it before requesting.
     */
    private int currentPage = 1;
    /**
     * Sent as "content" on every request, including refresh and load-more, so later pages stay
     * within the last search until another search replaces it.
     */
    private String selectCont = "";//搜索查询
    /**
     * Set from each successful response. While true, load-more only shows the end marker and sends
     * no request.
     */
    private boolean isLoaded = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mContext = this;
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("关注");
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvChart.setLayoutManager(manager);
        // onSuccess uses fansAdapter, so the adapter must be assigned before a response is
        // handled; it is set on the next lines.
        query(true);
        fansAdapter = new FansAdapter(mList, mContext);
        rvChart.setAdapter(fansAdapter);
        //设置下拉刷新
        spRefresh.setColorSchemeResources(R.color.blue);//设置主色调
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps selectCont, so it reloads page 1 of the current search rather than
                // the unfiltered list.
                currentPage = 1;
                query(true);
                // The spinner is stopped straight away, not when the response arrives.
                fansAdapter.getLoadMoreModule().loadMoreComplete();
                spRefresh.setRefreshing(false);
            }
        });
        //启用上拉加载功能
        fansAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced even when isLoaded is true. For example, at currentPage 2
                // with isLoaded false, the page becomes 3 and query(false) appends page 3's rows
                // when they arrive, then marks the load state complete.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    fansAdapter.getLoadMoreModule().loadMoreEnd(); // 没有更多数据
                }
            }
        });
        //监听
        fansAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                intent.setClass(FansActivity.this, OthersInfoActivity.class);
                // The id is converted to a String before being passed, so the profile screen reads
                // the "uid" extra as text.
                intent.putExtra("uid",mList.get(position).getId()+"");
                startActivity(intent);
            }
        });
        //搜索
        etSelect.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索要做的操作
                    currentPage = 1;
                    // Trimmed, so a query of only spaces is sent as an empty string.
                    selectCont = etSelect.getText().toString().trim();
                    query(true);
                    KeyboardUtils.hideSoftInput(etSelect);//关闭键盘
                    // Called to mark any pending load-more as finished, after the search has reset
                    // to page 1.
                    fansAdapter.getLoadMoreModule().loadMoreComplete();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 网络请求
     */
    private void query(boolean isFirst) {
        // The builder chain is cast to a raw PostRequest to get a typed PostRequest<String>. The
        // request is tagged with this activity so its requests can be grouped by that tag.
        final int requestedPage = currentPage;
        PostRequest<String> postRequest = (PostRequest) OkGo
                .<String>post("https://test.family.example/index.php/api/user/attentionList")
                .tag(this)
                .headers("token", token)
                .params("page", currentPage)
                .params("content", selectCont);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                // Only code 200 changes the rows. Any other code leaves mList and isLoaded as they
                // were; a failed load-more steps its page back and shows the retry footer.
                if (jsonObject.getIntValue("code") == 200) {
                    jsonObject = jsonObject.getJSONObject("data");
                    // The rows sit one level deeper: the outer "data" object holds the paging
                    // fields and its own "data" array of FollowBean entries.
                    List<FollowBean> list = JSONArray.parseArray(jsonObject.getJSONArray("data").toJSONString(), FollowBean.class);
                    // Clearing happens inside the success path, so a failed refresh or search
                    // keeps the old rows visible.
                    if (isFirst) {
                        mList.clear();
                    }
                    // Uses last_page and current_page from this response, so isLoaded always
                    // reflects the page just received.
                    isLoaded = TianQiPage.getInstance().pageIsLoaded(jsonObject.getIntValue("last_page"), jsonObject.getString("current_page"));
                    mList.addAll(list);
                    // A full notifyDataSetChanged is used because the list may have been cleared
                    // as well as appended to.
                    fansAdapter.notifyDataSetChanged();
                    if (!isFirst) {
                        fansAdapter.getLoadMoreModule().loadMoreComplete();// 设置数据加载结束
                    }
                } else {
                    restorePage(isFirst, requestedPage);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                restorePage(isFirst, requestedPage);
            }
        });
    }

    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }

    private void restorePage(boolean isFirst, int requestedPage) {
        if (!isFirst && currentPage == requestedPage) {
            currentPage = requestedPage - 1;
            fansAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
