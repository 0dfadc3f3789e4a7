/*
 * Shows a paged list of clans fetched from the myClan endpoint for a given uid, and lets the user
 * open one in ClanRelativesActivtity. onCreateView binds the views and calls initView, which wires
 * the adapter, pull-to-refresh, load-more and item clicks. Every data change goes through query,
 * which fills the shared mList and then notifies the adapter. currentPage and isLoaded are shared
 * by the refresh, load-more and response paths: refresh and onResume reset the page to 1,
 * load-more advances it, and each successful response updates isLoaded. Requests are tagged with
 * the fragment so that onDestroyView can cancel them before the views are unbound.
 */
package com.example.memoryproject.home.my.fragment;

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
import com.example.memoryproject.home.my.activity.ClanRelativesActivtity;
import com.example.memoryproject.home.my.adapter.LineageAdapter;
import com.example.memoryproject.model.LineageBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class LineageFragment extends Fragment {
    /**
     * Page number sent with the next request; page 1 replaces the list rather than appending to
     * it.
     */
    private int currentPage = 1;
    private Unbinder unbinder;
    private List<LineageBean> mList;
    /**
     * Set from each successful response through TianQiPage; once true, load-more stops querying
     * and ends paging.
     */
    private boolean isLoaded = false;
    @BindView(R.id.rv_lineage)
    RecyclerView rvLineage;
    private LineageAdapter myAdapter;
    @BindView(R.id.refresh_lineage)
    SwipeRefreshLayout refreshLineage;
    private Context mContext;
    //是否是我我家族
    private boolean isSelf = true;
    private String uid;
    private String token;

    public LineageFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lineage, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }


    /**
     * Reads uid and isSelf from the arguments bundle; without a bundle, uid stays null and isSelf
     * keeps its default. The token is read only once here, so a later change to the token is seen
     * only after the view is recreated.
     */
    private void initView() {
        mContext = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            uid = arguments.getString("uid");
            isSelf = arguments.getBoolean("isSelf");
        }
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // mList is handed to the adapter by reference, so query changes this same list and then
        // calls notifyDataSetChanged instead of replacing the adapter data.
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvLineage.setLayoutManager(manager);
        myAdapter = new LineageAdapter(mList, mContext);
        rvLineage.setAdapter(myAdapter);
        refreshLineage.setColorSchemeResources(R.color.blue);
        //下拉刷新
        refreshLineage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging at page 1 with isFirst true, so the response
                // clears the list before adding to it.
                currentPage = 1;
                query(true);
                myAdapter.getLoadMoreModule().loadMoreComplete();
                refreshLineage.setRefreshing(false);
            }
        });
        //加载跟多
        myAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before deciding; when isLoaded is already true, no request is
                // made and the adapter is told that no more data exists.
                currentPage += 1;
                if (!isLoaded) {
                    query(false);
                } else {
                    myAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        myAdapter.addChildClickViewIds(R.id.tv_lineage_look);
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                LineageBean lineageBean = (LineageBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_lineage_look:
                        // Stores the clan id under "clan_id" through DataHelper; MigrateFragment
                        // reads this same key when it builds its request.
                        DataHelper.setIntergerSF(getActivity(), "clan_id", lineageBean.getId());
                        Intent intent = new Intent(mContext, ClanRelativesActivtity.class);
                        intent.putExtra("title", lineageBean.getClan_name());
                        intent.putExtra("isSelf", isSelf);
                        intent.putExtra("fromLineageFragment", true);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment resumes, for example after returning from
        // ClanRelativesActivtity, so the list reflects changes made there.
        currentPage = 1;
        query(true);
    }

    /**
     * isFirst true clears mList before appending the page, so page 1 replaces the contents; false
     * appends, so pages 1 and 2 of ten items each give twenty rows. Only a response code of 200
     * changes the list.
     */
    private void query(boolean isFirst) {
        OkGo.<String>get("https://app-backend.example/index.php/api/clan/myClan")
                .tag(this)
                .headers("token", token)
                .params("uid", uid)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject obj = jsonObject.getJSONObject("data");
                            List<LineageBean> lineageBeans = JSONArray.parseArray(obj.getJSONArray("data").toJSONString(), LineageBean.class);
                            if (isFirst) mList.clear();
                            // Passes the server's last_page and current_page to TianQiPage; the
                            // result decides whether the next load-more queries again.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(obj.getIntValue("last_page"), obj.getString("current_page"));
                            mList.addAll(lineageBeans);
                            myAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        myAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight requests tagged with this fragment before unbinding, so no callback
        // runs against views that are about to be cleared.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}
