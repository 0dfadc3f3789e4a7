/*
 * Shows a paged feed of posts for the clan id kept in preferences, fetched by GET with the token,
 * clan_id and page. initData binds the adapter to mList and wires pull-to-refresh, load-more and
 * row taps. onResume resets to page 1, and query then replaces or extends mList and sets isLoaded
 * from the paging fields of the reply. Refresh and load-more set currentPage before calling query,
 * which reads it directly. Tapping a row opens the detail screen with that post, and the publish
 * row and group-chat icon open their own screens.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.DynamicDetailActivity;
import com.example.memoryproject.home.my.activity.PublishDynamicActivity;
import com.example.memoryproject.home.my.activity.SodalityChatActivity;
import com.example.memoryproject.home.my.adapter.LifeTrendsAdapter;
import com.example.memoryproject.model.LifeTrendsBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends Fragment {

    @BindView(R.id.public_icon)
    ImageView publicIcon;
    @BindView(R.id.dynamic_rl)
    RelativeLayout dynamicRl;
    @BindView(R.id.dynamic_rv)
    RecyclerView dynamicRv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.group_chat)
    ImageView groupChat;
    private Unbinder bind;
    private Context mContext;
    private LifeTrendsAdapter lifeTrendsAdapter;

    public DynamicFragment() {
    }

    private String token;
    private int currentPage = 1;
    private boolean isLoaded = false;
    /**
     * Same list instance the adapter displays, so it is changed in place and never reassigned.
     */
    private List<LifeTrendsBean> mList = new ArrayList<>();
    /**
     * Read from preferences once per view creation and sent with every page request.
     */
    private int clan_id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_dynamic, container, false);
        bind = ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    private void initData() {
        Bundle arguments = getArguments();
        // Without arguments both buttons stay visible; with arguments that lack "isSelf",
        // getBoolean returns false and they are hidden.
        if (arguments !=null){
            if (!arguments.getBoolean("isSelf")){
                groupChat.setVisibility(View.GONE);
                dynamicRl.setVisibility(View.GONE);
            }
        }

        mContext = getActivity();
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        dynamicRv.setLayoutManager(linearLayoutManager);
        lifeTrendsAdapter = new LifeTrendsAdapter(mList, mContext);
        dynamicRv.setAdapter(lifeTrendsAdapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.blue);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only currentPage is reset; query reads it at call time, and the reply replaces
                // the list.
                currentPage = 1;
                query(true);
                lifeTrendsAdapter.getLoadMoreModule().loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        lifeTrendsAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before the check, e.g. after page 2 the request asks for page
                // 3; a failed request lowers it back.
                currentPage += 1;
                if (!isLoaded) {
                    query(false);
                } else {
                    lifeTrendsAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        lifeTrendsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                LifeTrendsBean adapterItem = (LifeTrendsBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, DynamicDetailActivity.class);
                // putExtra accepts the bean only because LifeTrendsBean is Serializable or
                // Parcelable.
                intent.putExtra("Dynamic_listBean",adapterItem);
                startActivity(intent);
            }
        });
        // Shown by the adapter whenever mList has no items.
        lifeTrendsAdapter.setEmptyView(R.layout.dtnullayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        currentPage = 1;
        // Reloads page 1 on every return, so a post made on the publish screen appears when the
        // user comes back.
        query(true);
    }

    /**
     * isPage true replaces the list with page 1; false appends the page in currentPage and reports
     * success or failure to the load-more footer.
     */
    private void query(boolean isPage) {
        GetRequest<String> stringGetRequest = OkGo.<String>get("https://api.memoryapp.example/index.php/api/dynamic/list")
                .tag(this)
                .headers("token", token)
                .params("clan_id", clan_id)
                .params("page", currentPage);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    List<LifeTrendsBean> listBeans = JSONArray.parseArray(object.getJSONArray("data").toJSONString(), LifeTrendsBean.class);
                    // Cleared only on a reload, after the reply has arrived, so load-more keeps
                    // earlier pages.
                    if (isPage)
                        mList.clear();
                    //分页数据
                    int last_page = object.getIntValue("last_page");
                    String current_page = object.getString("current_page");
                    // current_page arrives as a string and last_page as a number; the result makes
                    // later load-more calls stop asking the server.
                    isLoaded = TianQiPage.getInstance().pageIsLoaded(last_page, current_page);
                    mList.addAll(listBeans);
                    lifeTrendsAdapter.notifyDataSetChanged();
                    if (!isPage) {
                        lifeTrendsAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (!isPage) {
                    currentPage--;
                    lifeTrendsAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (!isPage) {
                    currentPage--;
                    lifeTrendsAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and removes the click listeners set on the publish row and
        // chat icon.
        bind.unbind();
    }

    /**
     * Both bound views share this handler and are told apart by id.
     */
    @OnClick({R.id.dynamic_rl, R.id.group_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            //发布动态
            case R.id.dynamic_rl:
                startActivity(new Intent(getActivity(), PublishDynamicActivity.class));
                break;
            //群聊
            case R.id.group_chat:
               startActivity(new Intent(getActivity(),SodalityChatActivity.class));
                break;
        }
    }
}
