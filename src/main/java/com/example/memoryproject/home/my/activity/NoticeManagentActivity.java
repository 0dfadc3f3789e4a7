/*
 * Shows a paged, pull-to-refresh list of notices for the clan id stored under "manager_id", opens
 * a notice's details on tap, and opens the release screen from the title bar. Every fetch goes
 * through query, which requests page currentPage. onResume and pull-to-refresh reset to page 1 and
 * replace the list, while the adapter's load-more callback advances currentPage and appends.
 * isLoaded is recomputed from the server's last_page and current_page and decides whether
 * load-more sends another request or ends. A failed load-more steps the page counter back, so the
 * next attempt asks for the same page again.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.NoticeAdapter;
import com.example.memoryproject.model.NoticeBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告管理界面
 */
public class NoticeManagentActivity extends AppCompatActivity implements View.OnClickListener {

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
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.sp_notice)
    SwipeRefreshLayout spNotice;
    @BindView(R.id.iv_chat_tianqi)
    ImageView ivChatTianqi;

    /**
     * Set in initViewAndData to this activity and used for the layout manager and intents.
     */
    private Context mContext;
    private String token;
    /**
     * Backing list handed to NoticeAdapter; query clears and fills this same instance before
     * notifyDataSetChanged, so replacing it with a new list would detach it from the adapter.
     */
    private List<NoticeBean> mList;
    private NoticeAdapter noticeAdapter;
    private int clan_id;

    /**
     * One-based page number sent as the "page" parameter; raised before a load-more request and
     * lowered again when that request fails.
     */
    private int currentPage = 1;
    /**
     * True once TianQiPage reports that the last page has been reached; every successful response
     * recomputes it.
     */
    private boolean isLoaded = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_notice_managent);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {

        // The token is read here, but query reads it again for each request.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        // The clan id for the request comes from the "manager_id" preference.
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "manager_id");

        tvCommonSave.setText("发布");
        tvCommonTitle.setText("公告管理");
        ivChatTianqi.setVisibility(View.GONE);
        mContext = NoticeManagentActivity.this;
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvNotice.setLayoutManager(manager);


        spNotice.setColorSchemeResources(R.color.blue);
        noticeAdapter = new NoticeAdapter(mList);
        rvNotice.setAdapter(noticeAdapter);
        noticeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counter advances even when no request follows; refresh and onResume set it
                // back to 1 anyway.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    noticeAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        spNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from the first page and replaces the list.
                currentPage = 1;
                query(true);
                // query is asynchronous, so these two calls run right away: the spinner hides and
                // load-more is reset before the response arrives.
                noticeAdapter.getLoadMoreModule().loadMoreComplete();
                spNotice.setRefreshing(false);

            }
        });


        noticeAdapter.addChildClickViewIds(R.id.announcement_text2);
        noticeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the announcement_text2 child is registered, so only taps on it reach this
                // listener; the bean's id is passed to the details screen.
                NoticeBean noticeBean = (NoticeBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, VariousDetailsActivity.class);
                intent.putExtra("title","公告");
                intent.putExtra("id", noticeBean.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here, not in onCreate, and it runs again each time the screen
        // returns, for example after coming back from ReleaseNoticeActivity.
        currentPage = 1;
        query(true);

    }

    /**
     * isFirst true replaces the list and leaves the load-more module alone; false appends and
     * reports completion or failure to it. A failed first-page request changes neither the list
     * nor currentPage.
     */
    private void query(boolean isFirst) {
        String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        OkGo.<String>get("https://test.server.example/index.php/api/notice/list")
                .headers("token", token)
                .params("clan_id", clan_id)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The notices sit in the array at data.data; the outer data object
                            // also carries the paging fields read below.
                            List<NoticeBean> noticeBeans = JSONArray.parseArray(data.getJSONArray("data").toJSONString(), NoticeBean.class);
                            if (isFirst) {
                                // The list is cleared only after a 200 response, so a failed
                                // refresh keeps the old items on screen.
                                mList.clear();
                            }
                            int last_page = data.getIntValue("last_page");
                            String current_page = data.getString("current_page");
                            // TianQiPage compares the int last_page with the string current_page
                            // to decide whether more pages exist.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(last_page, current_page);
                            mList.addAll(noticeBeans);
                            noticeAdapter.notifyDataSetChanged();
                            if (!isFirst) {
                                noticeAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                        } else if (!isFirst) {
                            // The page is stepped back so a retry repeats it: a failed request for
                            // page 3 leaves currentPage at 2, and the next load-more raises it to
                            // 3 again.
                            currentPage--;
                            noticeAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isFirst) {
                            currentPage--;
                            noticeAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * ButterKnife wires the back container and the "发布" text to this method through the generated
     * binding.
     */
    @Override
    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_common_save:
                startActivity(new Intent(NoticeManagentActivity.this, ReleaseNoticeActivity.class));
                break;
        }

    }




}
