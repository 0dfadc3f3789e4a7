/*
 * Shows another user's entries, selected by the "uid" argument, in a paged three-column grid with
 * pull-to-refresh, load-more and tap-to-open details. Each fetch goes through query: it sends the
 * stored token, uid and currentPage, then on code 200 either replaces or extends mNodeModel and
 * tells the adapter to redraw. The adapter is built on that same list, so the list must be changed
 * in place. currentPage and isLoaded are shared by the resume, refresh and load-more paths. Every
 * resume, refresh or load-more goes through query.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.adapter.OtherNodeGridAdapter;
import com.example.memoryproject.home.my.bean.OtherNodeModel;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class OtherKeepFragment extends Fragment {

    @BindView(R.id.rv_gird2)
    RecyclerView rvGird;
    @BindView(R.id.swipeRefresh_one2)
    SwipeRefreshLayout swipeRefreshOne;
    private Unbinder bind;
    /**
     * Same instance the adapter holds, so clear/addAll followed by notifyDataSetChanged is what
     * updates the grid; reassigning it would detach the adapter.
     */
    private List<OtherNodeModel.DataBean.DataBeanX> mNodeModel = new ArrayList<>();
    private OtherNodeGridAdapter nodeGridAdapter;
    private Context mContext;
    private String token;
    /**
     * One-based page sent as "page"; set back to 1 before each first-page load and raised by one
     * before each load-more request.
     */
    private int currentPage = 1;
    /**
     * Replaced by the "uid" argument when arguments exist; Bundle.getString yields null if that
     * key is absent.
     */
    private String uid = "";
    /**
     * Holds the result of TianQiPage.pageIsLoaded for the last successful page; while true,
     * load-more ends without a request.
     */
    private boolean isLoaded = false;
    private boolean isSelf = true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_other_keep, container, false);
        // Binding must happen before initView, which uses rvGird and swipeRefreshOne; the Unbinder
        // is kept for onDestroyView.
        bind = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when coming back from a details screen, so the grid is reloaded from
        // page 1 each time.
        currentPage = 1;
        query(true);
    }

    private void initView() {
        // The token is read once per view creation; a token stored later is only picked up when
        // the view is rebuilt.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        mContext = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            isSelf = arguments.getBoolean("isSelf", true);
            uid = arguments.getString("uid");
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvGird.setLayoutManager(gridLayoutManager);
        nodeGridAdapter = new OtherNodeGridAdapter(mNodeModel, mContext);
        nodeGridAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter is raised before the call, so after page 1 the first load-more
                // requests page 2.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    nodeGridAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        nodeGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                OtherNodeModel.DataBean.DataBeanX item = (OtherNodeModel.DataBean.DataBeanX) baseQuickAdapter.getItem(i);
                // Type 1 opens photo details, type 2 opens record details, and any other type does
                // nothing; the id travels as a String extra.
                int type = item.getType();
                if (type == 1) {
                    Intent intent = new Intent(mContext, PhotoDetailsActivity.class);
                    intent.putExtra("id", String.valueOf(item.getId()));
                    startActivity(intent);
                }
                if (type == 2) {
                    Intent intent = new Intent(mContext, RecordDetailsActivity.class);
                    intent.putExtra("id", String.valueOf(item.getId()));
                    startActivity(intent);
                }
            }
        });
        rvGird.setAdapter(nodeGridAdapter);
        swipeRefreshOne.setColorSchemeResources(R.color.blue);
        swipeRefreshOne.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isFirst is true here, so a successful reply clears the list before refilling it.
                // The spinner is hidden at once rather than when the reply arrives.
                // loadMoreComplete puts the footer back to idle so paging can resume.
                currentPage = 1;
                query(true);
                swipeRefreshOne.setRefreshing(false);
                nodeGridAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
        nodeGridAdapter.setEmptyView(R.layout.nulllayout);

    }

    //笔记
    private void query(boolean isFirst) {
        OkGo.<String>get("https://api.memory-app.example/index.php/api/notepad/selYour")
                .headers("token", token)
                .params("uid", uid)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Only code 200 touches the list; any other code leaves the grid
                        // unchanged.
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray dataData = data.getJSONArray("data");
                            List<OtherNodeModel.DataBean.DataBeanX> dateList = JSONArray.parseArray(dataData.toJSONString(), OtherNodeModel.DataBean.DataBeanX.class);
                            if (isFirst) {
                                // Clearing only on first-page loads lets load-more replies append
                                // after the existing items.
                                mNodeModel.clear();
                            }
                            // last_page is read as an int and current_page as a string, and both
                            // go to the helper.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"), data.getString("current_page"));
                            mNodeModel.addAll(dateList);
                            nodeGridAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows success and error alike, so a load-more footer is
                        // released either way; first-page loads leave the footer alone.
                        if (!isFirst) {
                            nodeGridAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }
}
