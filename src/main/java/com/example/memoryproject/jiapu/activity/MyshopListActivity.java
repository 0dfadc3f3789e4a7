/*
 * Shows the user's shop entries as a paged list with pull-to-refresh and load-more, fetched from a
 * remote endpoint. onCreate binds the views, sets up the back button and calls swip to attach the
 * swipe listeners. onResume and refresh both reset page to 1 and currentPosition to 0 before
 * calling YpShopList, while load-more records the scroll position and advances page. YpShopList
 * posts the page number with the stored token and tags the request with the activity, so onDestroy
 * can cancel it. A code-200 reply is merged into the shared list and shown, and the empty-state
 * layout is toggled.
 */
package com.example.memoryproject.jiapu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.jiapu.adapter.MyshopAdapter;
import com.example.memoryproject.jiapu.bean.YpshopBean;
import com.example.memoryproject.jiapu.bean.YpshopListBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.refreshdata.RefreshHeaderView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class MyshopListActivity extends AppCompatActivity {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.ll_common_back)
    LinearLayout llCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.swipe_target)
    ListView listView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView refreshHeaderView;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    /**
     * Unbinder returned by ButterKnife, released in onDestroy.
     */
    private Unbinder bind;
    String token, id;
    /**
     * page is the 1-based page number sent to the server; currentPosition is the row selected
     * after each load.
     */
    int page = 1, currentPosition = 0;
    /**
     * Rows from every loaded page collect here; the list is cleared only when a page-1 response
     * arrives.
     */
    ArrayList<YpshopBean> list = new ArrayList<>();
    MyshopAdapter myshopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.my_youpu);
        // Binding must follow setContentView, otherwise the bound views cannot be found in the
        // layout.
        bind = ButterKnife.bind(this);

        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        id = getIntent().getStringExtra("id");
        llCommonBack.setVisibility(View.VISIBLE);
        tvCommonSave.setVisibility(View.GONE);
        llCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swip();
    }

    public void swip() {
        swipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
        //设置刷新完成返回时间
        swipeToLoadLayout.setRefreshCompleteDelayDuration(100);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both indicators are stopped at once, so the spinner does not stay up until the
                // request returns.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                currentPosition = 0;
                page = 1;
                YpShopList();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // After the next page loads, the list jumps one row past the current top row. For
                // example, if row 4 is first visible, setSelection(5) is used.
                currentPosition = listView.getFirstVisiblePosition() + 1;
                page++;
                YpShopList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback touches the views after
        // unbind on the next line.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }

    private void YpShopList() {
        OkGo.<String>post("https://api.example/index.php/api/Yp_Shop/selMyshop")
                .tag(this)
                .headers("token", DataHelper.getStringSF(MyApp.getInstance(), "token"))
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSONObject.parseObject(response.body());
                        // The body is parsed by fastjson, turned back into a string, and then
                        // mapped into YpshopListBean by Gson.
                        YpshopListBean li = new Gson().fromJson(jsonObject.toString(), YpshopListBean.class);
                        if (li.getCode() == 200) {
                            // A page-1 reply replaces the list, so refresh and resume never
                            // duplicate rows; later pages append to it.
                            if (page == 1) {
                                list.clear();
                            }
                            if (li.getData().getData().size() != 0) {
                                for (int i = 0; i < li.getData().getData().size(); i++) {
                                    list.add(li.getData().getData().get(i));
                                }
                            }
                            // The adapter is rebuilt over the whole accumulated list on each
                            // reply, and the scroll position is then restored from
                            // currentPosition.
                            myshopAdapter = new MyshopAdapter(MyshopListActivity.this, list);
                            listView.setAdapter(myshopAdapter);
                            myshopAdapter.notifyDataSetChanged();
                            listView.setSelection(currentPosition);
                            if (list.size() != 0) {
                                ll_nodata.setVisibility(View.GONE);
                                swipeToLoadLayout.setVisibility(View.VISIBLE);
                            } else {
                                ll_nodata.setVisibility(View.VISIBLE);
                                swipeToLoadLayout.setVisibility(View.GONE);
                            }
                        } else {
                            ll_nodata.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load, and it reloads page
        // 1 each time the screen returns.
        currentPosition = 0;
        page = 1;
        YpShopList();
    }
}
