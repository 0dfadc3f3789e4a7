/*
 * Lets a manager pick a clan member from a paged, searchable list and give that member one of the
 * roles passed in through the intent. Member pages come from a GET request in query. Each response
 * either replaces or extends mList, which is the adapter's backing list, and records in isLoaded
 * whether the last page has been reached. Swipe refresh and the keyboard search action restart at
 * page one, and the load-more callback moves to the next page. Tapping a member opens a bottom
 * list of role names, and a valid choice posts the change through setUserRole and removes the
 * member from the list.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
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
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.FriendAdapter;
import com.example.memoryproject.model.FriendBean;
import com.example.memoryproject.model.GroupBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.example.memoryproject.utils.inter.FriendDaoImpl;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择成员
 */
public class SelectMemberActivity extends AppCompatActivity {

    @BindView(R.id.et_search_member)
    EditText et_search_member;
    @BindView(R.id.common_fresh)
    SwipeRefreshLayout common_fresh;
    @BindView(R.id.common_recycler_view)
    RecyclerView common_recycler_view;
    private Unbinder bind;
    /**
     * FriendAdapter uses this list as its data, so query changes it in place and then notifies the
     * adapter instead of handing it a new list.
     */
    private List<FriendBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * The page number sent with each query. It starts at 1, refresh and search reset it to 1, and
     * each load-more callback adds one.
     */
    private int currentPage = 1;
    /**
     * Set by each successful response through TianQiPage.pageIsLoaded, using last_page and
     * current_page. The answer to a load-more reads it to stop paging.
     */
    private boolean isLoaded = false;
    private FriendAdapter friendAdapter;
    private String token;
    /**
     * Sent as clan_id with every request and read from the "manager_id" preference.
     */
    private int manage_id;
    /**
     * The search text sent as the content parameter. It stays null until the first search action
     * and keeps its last value across refreshes and later pages.
     */
    private String content;
    private FriendDaoImpl friendDao;
    /**
     * Holds the roles offered in the bottom list, in the same order as that list's positions, so a
     * chosen position indexes straight back into this list.
     */
    private List<GroupBean> typeList;//可选的职位列表

    @Override  
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        bind = ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mContext = this;
        friendDao = new FriendDaoImpl();
        // This extra is expected to be present, because the item click handler iterates the list
        // directly.
        typeList = (List<GroupBean>) getIntent().getSerializableExtra("typeList");

        token = DataHelper.getStringSF(MyApp.getInstance(),"token");
        manage_id = DataHelper.getIntergerSF(MyApp.getInstance(), "manager_id");
        common_fresh.setColorSchemeResources(R.color.blue);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        common_recycler_view.setLayoutManager(layoutManager);
        friendAdapter = new FriendAdapter(mList, mContext);
        common_recycler_view.setAdapter(friendAdapter);

        friendAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before query runs, because query reads currentPage when it
                // builds the request.
                currentPage++;
                // query passes false so the page is appended; its answer completes or ends the
                // load-more.
                query(false);
            }
        });

        common_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page one and passes true, so the response clears mList
                // before adding and replaces the list instead of extending it.
                currentPage = 1;
                query(true);
                friendAdapter.getLoadMoreModule().loadMoreComplete();
                // The spinner stops at once, not when the response arrives.
                common_fresh.setRefreshing(false);
            }
        });

        et_search_member.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled here. Returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    // The text is captured only here, so anything typed later is not sent until
                    // the next search action.
                    content = et_search_member.getText().toString().trim();
                    query(true);
                    KeyboardUtils.hideSoftInput(et_search_member);
                    friendAdapter.getLoadMoreModule().loadMoreComplete();
                    return true;
                }
                return false;
            }
        });
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FriendBean item = (FriendBean) adapter.getItem(position);
                Logger.i(item.toString());
                Logger.i(typeList.toString());
                List<String> strings = new ArrayList<>();
                for (GroupBean groupBean : typeList) {
                    strings.add(groupBean.getJs_name());
                }
                // Role names are copied in typeList order, so a position picked in the bottom list
                // maps to typeList.get(position).
                String[] strings1 = strings.toArray(new String[strings.size()]);
                new XPopup.Builder(mContext)
                        .asBottomList("请选择职位", strings1,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        // A role whose status is 1 is refused with a toast, and no
                                        // request is sent.
                                        if (typeList.get(position).getStatus() == 1) {

                                            ToastUtils.showShort(typeList.get(position).getJs_name() + "不能再添加");
                                        } else {
                                            // Choosing the member's current role is also refused.
                                            // For example, a member with jobType 3 who picks the
                                            // role with id 3 only sees a toast.
                                            if (item.getJobType() == typeList.get(position).getId()) {
                                                ToastUtils.showShort("已经是该职位了");
                                            } else {
                                                // The request is sent and the member is removed from
                                                // the list right away, without waiting for the
                                                // server's reply.
                                                setUserRole(item.getId(), typeList.get(position).getId());
                                                friendAdapter.remove(item);
                                            }
                                        }
                                    }
                                })
                        .show();
            }
        });
    }

    /**
     * Posts the new role for one member of the manager's clan, with the request tagged with this
     * activity. On code 200 the server's data string is shown as a toast and the local record is
     * updated through friendDao. Any other reply changes nothing.
     */
    private void setUserRole(final int user_id, final int juese_id) {
        OkGo.<String>post("https://api.example/index.php/api/User_Clan/jueseEdit").tag(this).headers("token", token)
                .params("clan_id", manage_id)
                .params("user_id", user_id)
                .params("juese_id", juese_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            String data = jsonObject.getString("data");
                            Logger.i(data);
                            ToastUtils.showShort(data);
                            try {
                                // The local copy changes only after the server accepts the change.
                                // An SQLException is printed and otherwise ignored.
                                friendDao.updateUserAsync(user_id, juese_id);
                            } catch (SQLException throwables) {
                                throwables.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one page of members for the clan, filtered by content, at currentPage. When isFirst
     * is true, mList is cleared before adding, so refresh and search replace the list; when false,
     * the page is appended. Only code 200 responses change the list; a failed load-more steps
     * currentPage back.
     */
    private void query(final boolean isFirst) {
        OkGo.<String>get("https://api.example/index.php/api/User_Clan/selUserList").headers("token", token)
                .params("clan_id", manage_id)
                .params("content", content)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // The member array sits at data.data. It is serialized back to text
                            // and then parsed into FriendBean objects.
                            String data1 = data.getJSONArray("data").toJSONString();
                            List<FriendBean> friendBeans = JSONArray.parseArray(data1, FriendBean.class);
                            if (isFirst) {
                                mList.clear();
                            }
                            // Paging state comes from the same data object, with last_page read as
                            // an int and current_page as a string.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"), data.getString("current_page"));
                            mList.addAll(friendBeans);
                            friendAdapter.notifyDataSetChanged();
                            if (!isFirst) {
                                if (isLoaded) {
                                    friendAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    friendAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else if (!isFirst) {
                            currentPage--;
                            friendAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isFirst) {
                            currentPage--;
                            friendAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_cancel_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_search:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // The DAO was created in initView, and its closeRealm is called when the screen is
        // destroyed.
        if (friendDao != null) {
            friendDao.closeRealm();
        }
    }

}
