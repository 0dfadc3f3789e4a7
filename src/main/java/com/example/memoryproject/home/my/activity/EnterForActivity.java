/*
 * Shows a paged, searchable list of people signed up for one activity, chosen by the "id" extra,
 * and opens a chat or a profile for any entry. Every load goes through query, which fetches one
 * page for the current hd_id, search text and currentPage. It then either replaces or extends
 * mList and redraws the adapter. Pull-to-refresh, search and onResume reset currentPage to 1 and
 * replace the list, while load-more advances the page and appends. isLoaded, refreshed after each
 * successful response, decides whether load-more fetches again or reports the end.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.activity.MyChatActivity;
import com.example.memoryproject.home.my.adapter.EnterForAdapter;
import com.example.memoryproject.model.SignUpBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class EnterForActivity extends AppCompatActivity {

    /**
     * Returned by ButterKnife.bind and released in onDestroy, which clears the bound views and the
     * back button's listener.
     */
    private Unbinder bind;

    @BindView(R.id.rv_sign_up)
    RecyclerView rv_sign_up;
    @BindView(R.id.et_search_member)
    EditText et_search_member;
    private Context mContext;
    private String token;
    @BindView(R.id.sp_sign_up)
    SwipeRefreshLayout sp_sign_up;
    private EnterForAdapter enterForAdapter;
    /**
     * 1-based page number sent with every request; load-more increments it before asking query for
     * the next page.
     */
    private int currentPage=1;
    /**
     * Filled and cleared only by query, which then calls notifyDataSetChanged; this same list
     * object is passed to the adapter's constructor.
     */
    private List<SignUpBean> mList = new ArrayList<>();
    /**
     * Defaults to 0 when the starting intent carries no "id" extra.
     */
    private int hd_id;
    private boolean isLoaded=false;
    /**
     * Search text sent as the content parameter; unset until the first search is submitted.
     */
    private String content;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_for);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        hd_id = getIntent().getIntExtra("id",0);
        tv_common_save.setVisibility(View.GONE);
        tv_common_title.setText("参与人员");
        mContext = this;
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_sign_up.setLayoutManager(manager);
        sp_sign_up.setColorSchemeResources(R.color.blue);
        enterForAdapter = new EnterForAdapter(mList, mContext);
         rv_sign_up.setAdapter(enterForAdapter);
        sp_sign_up.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage=1;
                query(true);
                sp_sign_up.setRefreshing(false);
            }
        });

        enterForAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page counter advances before the isLoaded check, so it also grows on the
                // branch that only reports the end; the next refresh or search resets it to 1.
                currentPage++;
                if (!isLoaded){
                    query(false);
                }else{
                    // Marks the end of the data for the load-more module; the answer to the next
                    // refresh, search or resume calls loadMoreComplete, which lets loading resume.
                    enterForAdapter.getLoadMoreModule().loadMoreEnd();
                }

            }
        });

        et_search_member.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for any other
                // action leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage=1;
                    // The trimmed text is kept in content, so the search term also applies to
                    // every later refresh, resume and page load until another search replaces it.
                    content = et_search_member.getText().toString().trim();
                    query(true);
                    KeyboardUtils.hideSoftInput(et_search_member);
                    return true;
                }
                    return false;
            }
        });
        // The chat view must be registered here for the child-click listener below to receive its
        // taps.
        enterForAdapter.addChildClickViewIds(R.id.tv_man_chat);
        enterForAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    //聊天跳转
                    case R.id.tv_man_chat:
                        SignUpBean item = (SignUpBean) adapter.getItem(position);
                        Intent intent = new Intent(mContext, MyChatActivity.class);
                        // Example: tapping the chat view in row 2 opens a chat addressed to that
                        // row's SignUpBean id and titled with its nickname.
                        intent.putExtra("receive_id", item.getId());
                        intent.putExtra("nickname", item.getNickname());
                        startActivity(intent);
                        break;
                }
            }
        });
        enterForAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SignUpBean item = (SignUpBean) adapter.getItem(position);

                Intent intent = new Intent();
                intent.setClass(mContext, OthersInfoActivity.class);
                // The profile screen takes the id as a string under "uid", unlike the chat screen,
                // which gets it unconverted.
                intent.putExtra("uid", String.valueOf(item.getId()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first right after onCreate, so the list is
        // re-fetched from page 1 whenever the user returns from a chat or profile.
        currentPage = 1;
        query(true);

    }

    /**
     * tag true replaces the current list with the returned page and false appends it; a response
     * code other than 200 leaves the list and isLoaded unchanged.
     */
    private void query(boolean tag) {
        if (tag) {
            OkGo.getInstance().cancelTag(this);
        }
        OkGo.<String>get("https://test.memoryproject.example/index.php/api/activity_caozuo/canRen")
                .tag(this)
                .headers("token", token)
                .params("id", hd_id)
                .params("content",content)
                .params("page", currentPage)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray data1 = data.getJSONArray("data");

                                List<SignUpBean> bean = JSONArray.parseArray(data1.toJSONString(), SignUpBean.class);
                                if (tag) {
                                    mList.clear();
                                }
                                // last_page and current_page from the response go to TianQiPage,
                                // and its answer becomes isLoaded for the next load-more.
                                int uid = data.getIntValue("last_page");
                                String uidStr = data.getString("current_page");
                                isLoaded = TianQiPage.getInstance().pageIsLoaded(uid,uidStr);

                                // Example: with page 1 showing 10 rows, a load-more response of 10
                                // more rows leaves mList at 20, while a refresh first clears it
                                // and leaves 10.
                                mList.addAll(bean);
                                enterForAdapter.notifyDataSetChanged();
                                enterForAdapter.getLoadMoreModule().loadMoreComplete();

                        } else if (!tag) {
                            currentPage--;
                            enterForAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!tag) {
                            currentPage--;
                            enterForAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }
    @OnClick({R.id.ll_common_back,})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_common_back:
                finish();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        // Releases the bound views and the back button's listener; it must run once per bind,
        // since a second unbind throws.
        bind.unbind();
    }
}
