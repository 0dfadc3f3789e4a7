/*
 * Shows the user's collected music as a list with pull-to-refresh and paged load-more, fetched by
 * POST from a collect-list endpoint using a token kept in preferences. onCreateView binds the
 * views and initView wires the adapter and listeners. onResume then resets to page 1 and calls
 * query, whose reply either replaces or extends musicBeans, the list the adapter displays. The
 * page number is held in currentPage and copied into params, and both refresh and load-more reset
 * or advance it before calling query. A row's delete button asks the server to remove the item,
 * while tapping the row stores its song URL and closes the host activity.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.MusicItemAdapater;
import com.example.memoryproject.model.MusicBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConllectFragment extends Fragment {


    private Unbinder bind;
    /**
     * Same list instance the adapter was built with, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<MusicBean> musicBeans;
    private Context mContext;
    /**
     * Request body for query; only the "page" key is ever put, so it serializes to e.g.
     * {"page":2}.
     */
    private Map<String, Object> params;
    /**
     * One-based page of the last requested load; load-more raises it before asking and query
     * lowers it again if that request fails.
     */
    private int currentPage = 1;
    /**
     * Set from each successful reply; while true, load-more stops asking the server and reports
     * the end of the list instead.
     */
    private boolean isLoaded = false;
    private MusicItemAdapater musicItemAdapater;
    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.sp_collect)
    SwipeRefreshLayout spCollect;
    private String token;

    public ConllectFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_conllect, container, false);
        // Binding must come before initView, which uses rvCollect and spCollect right away.
        bind = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        mContext = getActivity();
        musicBeans = new ArrayList<>();
        params = new HashMap<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvCollect.setLayoutManager(linearLayoutManager);
        musicItemAdapater = new MusicItemAdapater(musicBeans, mContext, 0);
        rvCollect.setAdapter(musicItemAdapater);

        musicItemAdapater.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is chosen before the check, e.g. after page 2 this writes page 3
                // into params so query sends it.
                currentPage += 1;
                params.put("page", currentPage);
                if (!isLoaded) {
                    query(false);
                } else {
                    musicItemAdapater.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        spCollect.setColorSchemeResources(R.color.blue);
        spCollect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1; query(true) clears the list only when its reply arrives, so old
                // rows stay visible until then.
                currentPage = 1;
                params.put("page", currentPage);
                query(true);
                // The spinner and load-more state are reset at once rather than waiting for the
                // asynchronous reply.
                musicItemAdapater.getLoadMoreModule().loadMoreComplete();
                spCollect.setRefreshing(false);
            }
        });

        // Only taps on these two child views reach the listener below.
        musicItemAdapater.addChildClickViewIds(R.id.tv_select_function, R.id.layout_content);
        musicItemAdapater.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MusicBean musicBean = (MusicBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_select_function:
                        delete(musicBean.getId(),adapter,position);
                        break;
                    case R.id.layout_content:
                        // The chosen song's URL is written to preferences under "music_url" before
                        // the host activity finishes.
                        DataHelper.setStringSF(mContext, "music_url",musicBean.getMusic_gequ());
                        getActivity().finish();
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, including the first show, so the list always
        // restarts from page 1.
        currentPage = 1;
        params.put("page", currentPage);
        query(true);
    }

    /**
     * Sends the music id as a form parameter and removes the row only when the reply's code is
     * 200; other codes and errors leave the list unchanged.
     */
    private void delete(int id, BaseQuickAdapter adapter, int position) {
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.memoryapp.example/index.php/api/Collect/delCollect")
                .tag(this)
                .headers("token", token)
                .params("music_id", id);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    // Matches by id rather than trusting the tapped position, so the right row
                    // goes even if the list changed while the request was pending.
                    for (int i = 0; i < musicBeans.size(); i++) {
                        if (musicBeans.get(i).getId() == id) {
                            // Removes the item from the adapter's data, which is musicBeans
                            // itself, and updates the row.
                            adapter.removeAt(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * ispage true means a reload that replaces the list; false means a load-more that appends and
     * reports success or failure to the load-more footer.
     */
    private void query(boolean ispage) {
        // The params map is turned into a fastjson object so it can be sent as a JSON body.
        JSONObject jsonObject = JSONObject.parseObject(JSON.toJSONString(params));
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.memoryapp.example/index.php/api/Collect/collectList")
                .tag(this)
                .headers("token", token)
                .upJson(jsonObject.toString());
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                int code = jsonObject.getIntValue("code");
                if (code == 200) {
                    JSONObject object = jsonObject.getJSONObject("data");
                    // The reply nests the items in data.data, next to the paging fields last_page
                    // and current_page.
                    List<MusicBean> musicBeans1 = JSONObject.parseArray(object.getJSONArray("data").toJSONString(), MusicBean.class);
                    if (ispage)
                        musicBeans.clear();
                    //分页数据
                    int last_page = object.getIntValue("last_page");
                    String current_page = object.getString("current_page");
                    // last_page arrives as a number and current_page as a string; the helper's
                    // result decides whether load-more may continue.
                    isLoaded = TianQiPage.getInstance().pageIsLoaded(last_page, current_page);

                    for (int i = 0; i < musicBeans1.size(); i++) {
                        MusicBean mol = musicBeans1.get(i);
                        // Every fetched item starts with sfsc set to false.
                        mol.setSfsc(false);
                    }
                    musicBeans.addAll(musicBeans1);
                    musicItemAdapater.notifyDataSetChanged();
                    if (!ispage) {
                        musicItemAdapater.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (!ispage) {
                    currentPage--;
                    musicItemAdapater.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (!ispage) {
                    currentPage--;
                    musicItemAdapater.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending requests tagged with this fragment so their callbacks do not touch views
        // that are about to be cleared.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }
}
