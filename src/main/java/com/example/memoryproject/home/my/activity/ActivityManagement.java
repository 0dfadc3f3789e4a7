/*
 * Lists the activities of the clan whose id is stored under "manager_id", one page at a time, and
 * lets the user delete an entry, open its details or go to the publish screen. onResume and
 * pull-to-refresh reset currentPage to 1 and query with isFirst true, which clears mList before
 * adding the new page. Load-more increments currentPage and appends instead. Each response sets
 * isLoaded from its last_page and current_page, and the response handler reads it to decide
 * whether paging has ended. The adapter was built on mList, so query changes that list and then
 * calls notifyDataSetChanged.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.MoveAboutTwoAdapter;
import com.example.memoryproject.model.MoveAboutBean;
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
 * @Description:活动管理
 */

public class ActivityManagement extends AppCompatActivity {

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
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.sp_fresh)
    SwipeRefreshLayout spFresh;
    @BindView(R.id.tv_hideorshow)
    TextView tvHide;

    /**
     * The page number sent with the next request. It is 1 after a resume or refresh and rises by
     * one before each load-more.
     */
    private int currentPage = 1;
    /**
     * False until a response arrives. After that it holds TianQiPage's verdict for the most recent
     * response.
     */
    private boolean isLoaded = false;
    private MoveAboutTwoAdapter moveAboutTwoAdapter;
    private Context mContext;
    private String token;
    /**
     * Filled from the "manager_id" preference and sent to the server as the clan_id parameter.
     */
    private int clan_id;
    /**
     * The same instance is passed to the adapter, so clearing or adding here changes what the list
     * shows after a notify.
     */
    private List<MoveAboutBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_dynamic_management);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mContext = this;
        token = DataHelper.getStringSF(MyApp.getInstance(),"token");
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(),"manager_id");

        // Weight 1 lets the refresh layout take the leftover space in its LinearLayout parent.
        // These params replace whatever the layout file set.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, //设置宽度
                ViewGroup.LayoutParams.WRAP_CONTENT,//设置高度
                1 //设置weight属性
        );
        layoutParams.setMargins(0, 0, 0, 0);
        spFresh.setLayoutParams(layoutParams);
        spFresh.setPadding(0, 0, 0, 0);
        spFresh.setBackgroundResource(R.color.my_need_color_small);
        tvCommonSave.setText("发布活动");
        tvCommonTitle.setText("活动管理");
       tvHide.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(layoutManager);
        spFresh.setColorSchemeResources(R.color.blue);

        moveAboutTwoAdapter = new MoveAboutTwoAdapter(mList,mContext);
        rvList.setAdapter(moveAboutTwoAdapter);
        /**
         * 设置上拉加载更多
         */
        moveAboutTwoAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() { //设置上拉加载更多的监听
            @Override
            public void onLoadMore() {
                // Worked example: after a resume currentPage is 1, so the first load-more sends
                // page 2 and appends its items.
                currentPage++;
                query(false);
            }
        });
        spFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and clears the list when the reply arrives. The
                // spinner is stopped at once rather than on the response.
                currentPage = 1;
                query(true);
                moveAboutTwoAdapter.getLoadMoreModule().loadMoreComplete();
                spFresh.setRefreshing(false);
            }
        });
        // Only these two child ids send clicks to the listener below.
        moveAboutTwoAdapter.addChildClickViewIds(R.id.tv_select_function,R.id.layout_content);
        moveAboutTwoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Looks the item up by adapter position, so position and bean refer to the same
                // row at click time.
                MoveAboutBean bean = (MoveAboutBean) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.tv_select_function:
                        // Passes the server id for the request; the row is found again by that id
                        // when the answer arrives.
                        delete(bean.getId(),position);
                        break;
                    case R.id.layout_content:
                        Intent intent = new Intent(mContext,VariousDetailsActivity.class);
                        intent.putExtra("title","活动详情");
                        intent.putExtra("id",bean.getId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again on returning from the publish or details screens,
        // so the list always reloads from page 1.
        currentPage = 1;
        query(true);
    }

    private void delete(int id, int position) {
        // Sends the activity id and token header. The list may reload before the answer, so the
        // callback finds the row by id rather than by the position captured at click time.
        OkGo.<String>get("https://api.example/index.php/api/activity/activityDel").headers("token",token).params("id",id).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.i(json);
                JSONObject object = JSONObject.parseObject(json);
                int code = object.getIntValue("code");
                if (code == 200) {
                    ToastUtils.showShort("删除成功");
                    // Removes that row from the adapter's data and updates the list without
                    // reloading the pages.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getId() == id) {
                            moveAboutTwoAdapter.removeAt(i);
                            break;
                        }
                    }
                }else {
                    // On any other code the server's msg text is shown and the row stays.
                    ToastUtils.showShort(object.getString("msg"));
                }
            }
        });
    }

    private void query(boolean isFirst) {
        OkGo.<String>get("https://api.example/index.php/api/activity/activityList").headers("token",token)
                .params("clan_id",clan_id)
                .params("page",currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.i(json);
                        JSONObject jsonObject = JSON.parseObject(json);
                        int code = jsonObject.getIntValue("code");
                        if(code==200){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // The items sit in data.data, while the paging fields sit in the outer
                            // data object.
                            List<MoveAboutBean> list = JSONArray.parseArray(dataObject.getJSONArray("data").toJSONString(),
                                    MoveAboutBean.class);
                            // The list is cleared only for a first-page load, so load-more pages
                            // append to what is shown.
                            if(isFirst){
                                mList.clear();
                            }
                            // last_page is read as an int and current_page as a string, then both
                            // are passed to TianQiPage.
                            isLoaded = TianQiPage.getInstance().
                                    pageIsLoaded(dataObject.getIntValue("last_page"),
                                            dataObject.getString("current_page"));
                            mList.addAll(list);
                            // Uses a full refresh because the list may have been cleared as well
                            // as extended.
                            moveAboutTwoAdapter.notifyDataSetChanged();
                            if (isLoaded) {
                                moveAboutTwoAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                moveAboutTwoAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isFirst) {
                            currentPage--;
                            moveAboutTwoAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isFirst) {
                            currentPage--;
                            moveAboutTwoAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_common_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back: //返回
                finish();
                break;
            case R.id.tv_common_save: //发布
                Intent intent = new Intent(ActivityManagement.this,PublishActivity.class);
                startActivity(intent);
                break;
        }
    }
}
