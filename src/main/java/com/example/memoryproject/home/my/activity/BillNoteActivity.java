/*
 * Shows a paged list of bills for one item, identified by the hd_id extra, with pull-to-refresh
 * and load-more. query(true) reloads page 1 and replaces the list. query(false) appends the page
 * held in currentPage, reports to the load-more module, and undoes the page increment on failure.
 * onResume triggers a reload, which also covers returning from PublishBillActivity; the upload
 * button opens that screen with the same id.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.BillAdapter;
import com.example.memoryproject.model.BillListBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class BillNoteActivity extends AppCompatActivity {
    @BindView(R.id.common_recycler_view)
    RecyclerView common_recycler_view;
    @BindView(R.id.common_fresh)
    SwipeRefreshLayout common_fresh;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    private BillAdapter billAdapter;
    private String token;
    /**
     * Shared with billAdapter; query clears and appends to this same instance.
     */
    private List<BillListBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Page number sent with the next request; load-more increments it before calling query, and
     * failures decrement it back.
     */
    private int currentPage = 1;
    /**
     * Holds the last result of the page check; it is only read while handling load-more responses.
     */
    private boolean isLoaded = false;
    private Unbinder bind;
    private int hd_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_bill_note);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing; sent as hd_id and forwarded to
        // PublishBillActivity.
        hd_id = intent.getIntExtra("id", 0);
        tv_common_title.setText("票据");
        // When the screen is opened with fromVarious true, the upload button is hidden and the
        // list is view-only.
        boolean v = intent.getBooleanExtra("fromVarious", false);
        if (v) {
            tv_common_save.setVisibility(View.GONE);
        } else {
            tv_common_save.setVisibility(View.VISIBLE);
            tv_common_save.setText("上传新票据");
        }
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");

        mContext = this;

        common_fresh.setColorSchemeResources(R.color.blue);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        common_recycler_view.setLayoutManager(manager);
        billAdapter = new BillAdapter(mList, mContext, image2);
        common_recycler_view.setAdapter(billAdapter);


        billAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances first so the request asks for the next page, e.g. 2 becomes 3; the
                // failure paths in query take it back to 2, so a retry asks for page 3 again.
                currentPage++;
                query(false);
            }
        });

        common_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                query(true);
                // Both the load-more state and the refresh spinner are reset right away, before
                // the reload response arrives.
                billAdapter.getLoadMoreModule().loadMoreComplete();
                common_fresh.setRefreshing(false);
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, so a bill published elsewhere
        // appears without a manual refresh.
        currentPage = 1;
        query(true);
    }

    private void query(boolean ischange) {
        OkGo.<String>get("https://api.host.example/index.php/api/piao_ju/piaojuList")
                .headers("token", token)
                .params("hd_id", hd_id)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray data1 = data.getJSONArray("data");
                            List<BillListBean> billlist = JSONArray.parseArray(data1.toJSONString(), BillListBean.class);
                            // Clears only after a successful response, so a failed refresh leaves
                            // the old rows visible.
                            if (ischange) {
                                mList.clear();
                            }
                            int last_page = data.getIntValue("last_page");
                            // current_page is read as a string and passed with the integer
                            // last_page to TianQiPage, whose result decides whether load-more is
                            // ended or kept open.
                            String current_id = data.getString("current_page");
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(last_page, current_id);
                            mList.addAll(billlist);
                            billAdapter.notifyDataSetChanged();
                            // Refreshes leave the load-more state alone; only appends end it or
                            // mark it complete.
                            if (!ischange) {
                                if (isLoaded) {
                                    billAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    billAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else if (!ischange) {
                            // A non-200 response on an append restores the page number and shows
                            // the load-more failure state so the user can retry.
                            currentPage--;
                            billAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors follow the same rollback as a non-200 append; failures
                        // during a refresh change nothing.
                        if (!ischange) {
                            currentPage--;
                            billAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                Intent intent = new Intent(mContext, PublishBillActivity.class);
                intent.putExtra("id", hd_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
