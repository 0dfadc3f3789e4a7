/*
 * Lists, in a three-column grid, FabulousBean items fetched page by page from a server endpoint
 * using the stored token. initViewAndData sets up the header and grid, sends the first query, then
 * attaches the adapter with its load-more, pull-to-refresh and item-click handlers. currentPage,
 * mList and isLoaded are shared between those handlers and query's callback: load-more advances
 * the page and refresh resets it to 1, while query replaces or appends items and rolls the page
 * back when a load-more request fails. Requests are tagged with the activity and cancelled in
 * onDestroy.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.example.memoryproject.home.my.adapter.FabulousAdapter;
import com.example.memoryproject.model.FabulousBean;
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

public class MyLikeActivity extends AppCompatActivity {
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
    @BindView(R.id.et_select)
    EditText etSelect;
    @BindView(R.id.rv_chart)
    RecyclerView rvChart;
    @BindView(R.id.sp_refresh)
    SwipeRefreshLayout spRefresh;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    private Context mContext;
    /**
     * 1-based page sent as the page parameter; raised by load-more, reset by refresh and lowered
     * again when a load-more request fails.
     */
    private int currentPage = 1;
    private List<FabulousBean> mList;
    private FabulousAdapter fabulousAdapter;
    /**
     * Holds the result of TianQiPage.pageIsLoaded for the latest successful response; while it is
     * true, load-more ends without querying.
     */
    private boolean isLoaded = false;
    /**
     * Read once at setup from shared preferences and sent as the token header on every query.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_fans);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        mContext = this;
        mList = new ArrayList<>();
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("我赞过的作品");
        llHide.setVisibility(View.GONE);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rvChart.setLayoutManager(manager);
        //rv填充数据
        query(true);
        // The adapter wraps mList itself, so query mutates that list and calls
        // notifyDataSetChanged instead of handing the adapter a new list.
        fabulousAdapter = new FabulousAdapter(mList, mContext);
        rvChart.setAdapter(fabulousAdapter);
        //设置上拉加载更多
        fabulousAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the check; if the query then fails, query steps it back, e.g.
                // page 3 fails and returns to 2, so the next pull asks for page 3 again.
                currentPage++;
                //上拉加载更多时 判断   isLoaded 是否为true，如果为true 则说明 已经加载到最后一页。
                // 否则继续查询接口
                if (!isLoaded) {
                    query(false);
                } else {
                    fabulousAdapter.getLoadMoreModule().loadMoreEnd();
                }

            }
        });
        //刷新数据
        spRefresh.setColorSchemeResources(R.color.blue);
        spRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新初始间设置 currentPage 为1 然后再查询接口。
                currentPage = 1;
                query(true);
                //结束加载更多
                fabulousAdapter.getLoadMoreModule().loadMoreComplete();
                //结束刷新
                spRefresh.setRefreshing(false);
            }
        });
        fabulousAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FabulousBean bean = (FabulousBean) adapter.getItem(position);
                Intent intent = new Intent();
                // p_type 1 opens PhotoDetailsActivity and every other value opens
                // RecordDetailsActivity; both receive the item id as a String extra named id.
                if (bean.getP_type() == 1) {
                    intent.setClass(mContext, PhotoDetailsActivity.class);
                    intent.putExtra("id", String.valueOf(bean.getId()));
                    startActivity(intent);
                } else {
                    intent.setClass(mContext, RecordDetailsActivity.class);
                    intent.putExtra("id", String.valueOf(bean.getId()));
                    startActivity(intent);
                }
            }
        });
        // Shown by the adapter while mList is empty, such as before the first response or when the
        // server returns no items.
        fabulousAdapter.setEmptyView(R.layout.nulllayoutzan);
    }

    /**
     * 查询接口
     */
    private void query(boolean isFirst) {
        // isFirst true means replace the list (first load or refresh); false means append a
        // load-more page and report its outcome to the load-more module.
        PostRequest<String> request = OkGo.<String>post("https://test.memory.example/index.php/api/praise/selMypraise")
                .tag(this)
                .headers("token", token)
                .params("page", currentPage);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                // Only code 200 counts as success; any other code on a first load or refresh
                // leaves the list as it was with no further action.
                if (jsonObject.getIntValue("code") == 200) {
                    JSONObject body = jsonObject.getJSONObject("data");
                    // The page object sits under data and its items in a nested data array, so the
                    // items are read from data.data.
                    List<FabulousBean> dataBeans = JSONArray.parseArray(body.getJSONArray("data").toJSONString(), FabulousBean.class);
                    // Clearing inside the success branch keeps the old items on screen until new
                    // ones arrive, and a failed refresh leaves them in place.
                    if (isFirst) {
                        mList.clear();
                    }
                    // last_page is read as an int and current_page as a string, and both go to
                    // pageIsLoaded.
                    isLoaded = TianQiPage.getInstance().pageIsLoaded(body.getIntValue("last_page"), body.getString("current_page"));
                    mList.addAll(dataBeans);
                    fabulousAdapter.notifyDataSetChanged();
                    // Only load-more requests close the load-more state here; refresh ends its own
                    // indicators in onRefresh.
                    if (!isFirst) {
                        fabulousAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (!isFirst) {
                    // Steps back the page that onLoadMore advanced, so a retry requests the same
                    // page again.
                    currentPage--;
                    fabulousAdapter.getLoadMoreModule().loadMoreFail();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or parse errors on a load-more get the same rollback as a non-200 code;
                // a failed first load or refresh changes nothing.
                if (!isFirst) {
                    currentPage--;
                    fabulousAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });


    }

    /**
     * Wired through MyLikeActivity_ViewBinding; the id check keeps other views that might call
     * this from closing the screen.
     */
    @OnClick(R.id.ll_common_back)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_common_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending requests that query tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
