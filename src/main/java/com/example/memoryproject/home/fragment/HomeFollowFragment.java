/*
 * Shows a paged, pull-to-refresh list of followed users fetched from a server endpoint, and opens
 * a user's profile when the avatar in a row is tapped. onCreateView binds the views and calls
 * initView, which wires the adapter over the shared mList and registers the refresh, load-more and
 * child-click listeners; onResume then loads page 1. Every load goes through query. Its flag
 * decides whether mList is cleared first and whether the load-more module is completed or failed.
 * currentPage and isLoaded carry the paging state from one call to the next.
 */
package com.example.memoryproject.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.adapter.MyFollowAdapter;
import com.example.memoryproject.model.MyFollowBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HomeFollowFragment extends Fragment {
    @BindView(R.id.rv_lineage)
    RecyclerView rvLineage;
    @BindView(R.id.refresh_lineage)
    SwipeRefreshLayout refreshLineage;
    /**
     * 1-based page number sent as the "page" parameter. It is reset to 1 on resume and on refresh,
     * raised before each load-more, and stepped back when a load-more request fails.
     */
    private int currentPage = 1;
    /**
     * Set from each successful response; once it is true, the next load-more ends the list instead
     * of sending another request.
     */
    private boolean isLoaded = false;
    /**
     * Backing list shared by reference with the adapter, so changes show only after
     * notifyDataSetChanged.
     */
    private List<MyFollowBean> mList = new ArrayList<>();
    private MyFollowAdapter myFollowAdapter;
    private Context mContext;
    /**
     * Read once in initView and sent as the "token" header on every request.
     */
    private String token;
    private Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home_follow, container, false);
         // Binding must happen before initView, which uses rvLineage and refreshLineage; the
         // returned Unbinder is released in onDestroyView.
         unbinder = ButterKnife.bind(this, inflate);
        initView();

        return inflate;
    }

    private void initView() {
        mContext = getActivity();
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvLineage.setLayoutManager(linearLayoutManager);
        myFollowAdapter = new MyFollowAdapter(mList,mContext);
        rvLineage.setAdapter(myFollowAdapter);
        refreshLineage.setColorSchemeResources(R.color.blue);
        refreshLineage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1; query(true) clears mList only when its response
                // arrives.
                currentPage = 1;
                query(true);
                // query is asynchronous, so these two calls run as soon as the request is sent,
                // not when it returns.
                myFollowAdapter.getLoadMoreModule().loadMoreComplete();
                refreshLineage.setRefreshing(false);
            }
        });
        myFollowAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the check, and query steps it back on failure. For
                // example, on page 2 a scroll asks for 3; if that fails the page returns to 2, so
                // the next scroll asks for 3 again.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    myFollowAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        myFollowAdapter.addChildClickViewIds(R.id.iv_follow_head_icon);
        myFollowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The tapped row's bean supplies the user id, which is passed to the profile
                // screen as the string extra "uid".
                MyFollowBean item = (MyFollowBean) adapter.getItem(position);

                Intent intent = new Intent();
                intent.setClass(mContext, OthersInfoActivity.class);
                intent.putExtra("uid",String.valueOf(item.getUser_id()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded from page 1 and replaced each time the
        // fragment comes back to the front.
        currentPage = 1;
        query(true);
    }

    /**
     * With isFirst true this is a reload: mList is cleared on success and the load-more state is
     * left alone. With false a page is appended: success completes load-more, while a non-200 code
     * or a network error lowers currentPage and marks load-more failed.
     */
    private void query(boolean isFirst) {
        OkGo.<String>get("https://test.server.example/index.php/api/user/myattentionUser")//
                .tag(this)//
                .headers("token", token)//
                .params("page", currentPage)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // Only code 200 changes the list; on a first load with any other code the
                        // old rows stay as they are.
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Rows sit in data.data, while the paging fields last_page and
                            // current_page sit one level up in data.
                            JSONArray jsonArray = data.getJSONArray("data");
                            List<MyFollowBean> myFollowBeans = JSONArray.parseArray(jsonArray.toJSONString(), MyFollowBean.class);
                            if (isFirst) {
                                // The list is cleared only after a successful reply, so the old
                                // rows stay visible while the request is in flight.
                                mList.clear();
                            }
                            int last_page = data.getIntValue("last_page");
                            String current_page = data.getString("current_page");
                            // The paging result is stored before the rows are added and is read by
                            // the next load-more to choose between querying and ending.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(last_page, current_page);
                            mList.addAll(myFollowBeans);
                            myFollowAdapter.notifyDataSetChanged();
                            if (!isFirst) {
                                myFollowAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isFirst) {
                            currentPage--;
                            myFollowAdapter.getLoadMoreModule().loadMoreFail();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isFirst) {
                            currentPage--;
                            myFollowAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields that ButterKnife filled in onCreateView.
        unbinder.unbind();
    }
}
