/*
 * Shows a paged list of lineage entries in a RecyclerView backed by mList. On creation it requests
 * the first page with askData(true), which replaces the adapter's data with the response. Calling
 * askData(false) would append to that data instead. The load-more listener advances currentPage,
 * which askData sends as the page parameter on its next call.
 */
package com.example.memoryproject.home.my.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.LineageAdapter;
import com.example.memoryproject.model.LineageBean;
import com.example.memoryproject.utils.DataHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class TqTestActivity extends AppCompatActivity {

    @BindView(R.id.rv_lineage)
    RecyclerView rvLineage;
    @BindView(R.id.refresh_lineage)
    SwipeRefreshLayout refreshLineage;
    private LineageAdapter lineageAdapter;
    private List<LineageBean> mList;
    /**
     * One-based page number sent as the page parameter; the first request uses 1.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_lineage);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The request is asynchronous and OkGo delivers the response on the main thread. By then
        // the adapter created below already exists.
        askData(true);
        rvLineage.setLayoutManager(manager);
        lineageAdapter = new LineageAdapter(mList, this);
        rvLineage.setAdapter(lineageAdapter);

        // The adapter's load-more module calls onLoadMore when the user scrolls to the end of the
        // list.
        lineageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only the counter changes here. askData reads the new value the next time it
                // builds a request, so page 2 is sent after the first load-more.
                currentPage += 1;
                Logger.i(currentPage + ">>>>>>>>>>>>>>>前");
            }
        });

    }

    private void askData(boolean refresh) {
        // The token is read from shared preferences on each call and sent as a header.
        String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        OkGo.<String>get("https://test.api.example/index.php/api/clan/myClan")
                .tag(this)
                .headers("token", token)
                .params("uid", 255)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json = JSON.parseObject(response.body());
                        if (json.getIntValue("code") == 200) {
                            JSONObject data = json.getJSONObject("data");
                            // The entries sit two levels down, in data.data. The outer data object
                            // is unwrapped first, and the inner array is serialized and parsed
                            // into beans.
                            String arrayJsonStr = data.getJSONArray("data").toJSONString();
                            List<LineageBean> lineageBeanList = JSONArray.parseArray(arrayJsonStr, LineageBean.class);
                            // When refresh is true, setNewInstance swaps in the parsed list as the
                            // adapter's data. When it is false, addData appends the list to the
                            // entries already shown.
                            if (refresh) {
                                lineageAdapter.setNewInstance(lineageBeanList);
                                lineageAdapter.notifyDataSetChanged();
                            } else {
                                lineageAdapter.addData(lineageBeanList);
                            }
                        }
                    }
                });
    }

}
