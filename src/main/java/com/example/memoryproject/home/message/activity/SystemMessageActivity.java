/*
 * Lists system messages from the server, one page at a time. onResume and pull-to-refresh reset to
 * page 1 and query with isFirst true, which replaces the list. Load-more raises currentPage and
 * queries with isFirst false, which appends. The query callback updates the shared mList, the
 * adapter and isLoaded, and on a failed append it steps currentPage back so the same page is asked
 * for again. Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.example.memoryproject.home.message.activity;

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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.SysMsgAdapter;
import com.example.memoryproject.model.SystemMessagesBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/*
* 系统消息
*
* */
public class SystemMessageActivity extends AppCompatActivity {

    private Context mContext;
    private Unbinder bind;
    private String token;
    /**
     * Backing list shared with sysMsgAdapter; it is changed in place so the adapter sees new rows
     * after notifyDataSetChanged.
     */
    private List<SystemMessagesBean> mList = new ArrayList<>();
    private SysMsgAdapter sysMsgAdapter;
    /**
     * 1-based page number sent as the page parameter; it is moved before a request, not after a
     * response.
     */
    private int currentPage = 1;
    /**
     * Set from each successful response; once true, load-more ends the list instead of requesting.
     */
    private boolean isLoaded = false;

    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.rv_sys)
    RecyclerView rv_sys;
    @BindView(R.id.sp_sys)
    SwipeRefreshLayout sp_sys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        StatusbarUtil.initBlackLight(this);
        // Must run after setContentView so the layout's views exist for the bindings.
        bind = ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("系统消息");
        mContext = this;
        // Read once here and sent as the token header on every query.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_sys.setLayoutManager(linearLayoutManager);
        sp_sys.setColorSchemeResources(R.color.blue);
        sysMsgAdapter = new SysMsgAdapter(mList);
        rv_sys.setAdapter(sysMsgAdapter);
        sp_sys.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts a fresh first-page query; the load-more state and spinner are reset right
                // away, not when the response arrives.
                currentPage = 1;
                query(true);
                sysMsgAdapter.getLoadMoreModule().loadMoreComplete();
                sp_sys.setRefreshing(false);
            }
        });
        sysMsgAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the check, so page 1 becomes 2 and page 2 is requested; when
                // isLoaded is already true the counter still advances but no request is made.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    sysMsgAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to the screen, replacing whatever was shown.
        currentPage = 1;
        query(true);
    }

    private void query(boolean isFirst) {
        OkGo.<String>get("https://test.memoryproject.example/index.php/api/system_messages/selMess")
                .tag(this)
                .headers("token", token)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // Any other code leaves the list as it was; only an append attempt rolls
                        // the page back.
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject dataJO = jsonObject.getJSONObject("data");
                            JSONArray dataJA = dataJO.getJSONArray("data");
                            List< SystemMessagesBean> list = JSONArray.parseArray(dataJA.toJSONString(), SystemMessagesBean.class);
                            if(isFirst){
                                mList.clear();
                            }
                            // Computed by TianQiPage from the server's last_page and current_page
                            // before the new items are added.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(dataJO.getIntValue("last_page"), dataJO.getString("current_page"));
                            mList.addAll(list);
                            sysMsgAdapter.notifyDataSetChanged();
                            if (!isFirst) {
                                sysMsgAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isFirst) {
                            // Undoes the increment from onLoadMore: if page 3 fails, currentPage
                            // returns to 2, so the next load-more retries page 3.
                            currentPage--;
                            sysMsgAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isFirst) {
                            currentPage--;
                            sysMsgAdapter.getLoadMoreModule().loadMoreFail();
                        }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending requests tagged with this activity in query before the views are
        // unbound.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
