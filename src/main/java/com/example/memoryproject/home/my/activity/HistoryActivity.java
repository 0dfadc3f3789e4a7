/*
 * Shows a paged list of TqHistoryBean records for the id passed in the launching intent, fetched
 * from the selMoneylist endpoint with the stored token. query() is the single loader. onResume and
 * pull-to-refresh call it with page 1 to replace the list, while the adapter's load-more callback
 * advances currentPage and appends. isLoaded is updated from each successful response and decides
 * whether further scrolling requests another page. A long press opens a confirm dialog whose
 * confirmation calls del(), which removes the record from the adapter only after the server
 * answers code 200.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.TqHistoryAdapter;
import com.example.memoryproject.model.TqHistoryBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.sp_history)
    SwipeRefreshLayout sp_history;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;

    private Context mContext;
    private Unbinder bind;
    /**
     * query() clears and appends to this list in place, then calls notifyDataSetChanged() so the
     * adapter redraws.
     */
    private List<TqHistoryBean> mList = new ArrayList<>();
    private TqHistoryAdapter tqHistoryAdapter;
    private String token;
    /**
     * Read from the intent extra "id", defaulting to 0 when absent, and sent as the id parameter
     * of every list request.
     */
    private int hd_id;
    /**
     * Last page requested, starting at 1. Load-more increments it before its request, and a failed
     * load-more decrements it again.
     */
    private int currentPage = 1;
    /**
     * Holds the latest pageIsLoaded result. While true, load-more ends the module instead of
     * requesting another page.
     */
    private boolean isLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("历史记录");
        mContext = this;
        hd_id = getIntent().getIntExtra("id", 0);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_history.setLayoutManager(linearLayoutManager);
        tqHistoryAdapter = new TqHistoryAdapter(mList);
        rv_history.setAdapter(tqHistoryAdapter);
        sp_history.setColorSchemeResources(R.color.blue);
        //设置滑动到底部加载更多
        tqHistoryAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: after page 2 has loaded with isLoaded false, reaching the end sets
                // currentPage to 3 and appends page 3. Once isLoaded turns true, the module is
                // told there is nothing more.
                if (!isLoaded) {
                    currentPage++;
                    query(false);
                } else {
                    tqHistoryAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        //下拉刷新
        sp_history.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to page 1 before query(true) so the refreshed rows replace the old ones
                // and a later load-more continues from page 2.
                currentPage = 1;
                query(true);
                // The load-more state is reset and the spinner hidden right away, without waiting
                // for the response.
                tqHistoryAdapter.getLoadMoreModule().loadMoreComplete();
                sp_history.setRefreshing(false);
            }
        });

        tqHistoryAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is looked up now and captured, so confirming deletes the object that
                // was long-pressed.
                TqHistoryBean tqHistoryBean = (TqHistoryBean) adapter.getItem(position);
                new XPopup.Builder(mContext)
                        .asConfirm("是否删除", "删除这条信息", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                del(tqHistoryBean);
                            }
                        })
                        .show();
                return false;
            }
        });


    }

    private void del(TqHistoryBean tqHistoryBean) {
        // Sends the record's id with the token. On code 200 the server's data string is toasted
        // and that same bean is removed from the adapter; other codes leave the list unchanged.
        OkGo.<String>post("https://backend.example/index.php/api/activity/delMoney")
                .headers("token", token)
                .params("id", tqHistoryBean.getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            tqHistoryAdapter.remove(tqHistoryBean);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is where the first page loads, and
        // every return to the screen reloads from page 1.
        currentPage = 1;
        query(true);
    }

    private void query(boolean isfirst) {
        OkGo.<String>get("https://backend.example/index.php/api/activity/selMoneylist")
                .headers("token", token)
                .params("id", hd_id)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        // Expected body: code, plus a data object holding the page array under
                        // data, last_page and current_page.
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            JSONArray data = dataObj.getJSONArray("data");
                            List<TqHistoryBean> tqHistoryBeans = JSONArray.parseArray(data.toJSONString(), TqHistoryBean.class);
                            // A page-1 load clears before appending, so a refresh or resume
                            // replaces rows instead of duplicating them.
                            if (isfirst) {
                                mList.clear();
                            }
                            // last_page is read as an int and current_page as a string; the result
                            // gates the next load-more.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(dataObj.getIntValue("last_page"), dataObj.getString("current_page"));
                            mList.addAll(tqHistoryBeans);
                            tqHistoryAdapter.notifyDataSetChanged();
                            // Only a load-more put the module into its loading state, so only a
                            // load-more is marked complete or failed here.
                            if (!isfirst) {
                                tqHistoryAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isfirst) {
                            // Undoes the increment from onLoadMore so the retry asks for the same
                            // page. For example, currentPage 3 fails back to 2, and the next
                            // scroll requests 3 again.
                            currentPage--;
                            tqHistoryAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isfirst) {
                            currentPage--;
                            tqHistoryAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Bound to the shared back container; it just closes this activity.
     */
    @OnClick({R.id.ll_common_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views and the back listener through the Unbinder kept in onCreate.
        bind.unbind();
    }
}
