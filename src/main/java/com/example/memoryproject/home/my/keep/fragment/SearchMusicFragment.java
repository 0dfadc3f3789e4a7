/*
 * Searches music by keyword in pages and shows results in a list whose use button saves the track
 * as music_url in shared preferences, then closes the host activity. mList, currentPage, content
 * and isLoaded are shared by the refresh, search and load-more paths. Each path sets currentPage
 * and calls query, and query's isFirst flag decides whether results replace or extend the list. A
 * failed load-more steps currentPage back so the next attempt asks for the same page.
 */
package com.example.memoryproject.home.my.keep.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.UseMusicAdapter;
import com.example.memoryproject.model.MusicBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 按关键字搜索音乐，点“使用”写入 music_url 并关闭选择页
 */
public class SearchMusicFragment extends Fragment {

    /**
     * The adapter is built on this same list instance, so query changes it in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<MusicBean> mList = new ArrayList<>();
    private UseMusicAdapter adapter;
    private String token;
    /**
     * The keyword of the last search. It is set only when the search key is pressed, so refresh
     * and load-more reuse it even if the text box has been edited since.
     */
    private String content = "";
    /**
     * Page number of the next or current request; load-more raises it before querying and a failed
     * load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * Set after each successful query from last_page and current_page, and read by the next
     * load-more to decide whether to fetch or end.
     */
    private boolean isLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_music, container, false);
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        EditText et = view.findViewById(R.id.et_search_music);
        SwipeRefreshLayout sp = view.findViewById(R.id.sp_search_music);
        RecyclerView rv = view.findViewById(R.id.rv_search_music);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new UseMusicAdapter(mList, getActivity());
        rv.setAdapter(adapter);
        // The page is raised even when isLoaded makes it end without fetching; a later refresh or
        // search resets it to 1, so the extra count is discarded.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            currentPage++;
            if (!isLoaded) {
                query(false);
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        });
        sp.setColorSchemeResources(R.color.blue);
        sp.setOnRefreshListener(() -> {
            currentPage = 1;
            query(true);
            // Stops the spinner at once rather than when the response arrives; the list updates
            // later in onSuccess.
            sp.setRefreshing(false);
        });
        et.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action runs a query; returning false for other actions lets the
            // EditText handle them normally.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            content = et.getText().toString().trim();
            currentPage = 1;
            query(true);
            KeyboardUtils.hideSoftInput(et);
            return true;
        });
        adapter.addChildClickViewIds(R.id.tv_collect);
        adapter.setOnItemChildClickListener((a, v, position) -> {
            // Indexes mList directly by adapter position, which works because the adapter shows
            // this same list in order.
            DataHelper.setStringSF(MyApp.getInstance(), "music_url", mList.get(position).getMusic_gequ());
            getActivity().finish();
        });
        // Loads the first page as soon as the view is built, using the initial content value.
        query(true);
        return view;
    }

    private void query(boolean isFirst) {
        OkGo.<String>get("https://test.clanbook.example/index.php/api/music/selMusic")
                .tag(this)
                .headers("token", token)
                .params("content", content)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            List<MusicBean> list = JSONArray.parseArray(data.getJSONArray("data").toJSONString(), MusicBean.class);
                            // The list is cleared only once a first-page response succeeds, so on
                            // failure the old rows stay visible.
                            if (isFirst) {
                                mList.clear();
                            }
                            // For example, page 1 of a 3-page result sets isLoaded from 3 and "1"
                            // through TianQiPage, and the next load-more reads that flag.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"), data.getString("current_page"));
                            mList.addAll(list);
                            adapter.notifyDataSetChanged();
                            // First-page loads were not started by the load-more module, so only
                            // load-more requests report completion to it.
                            if (!isFirst) {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isFirst) {
                            // Undoes the increment made by the load-more listener, so a retry asks
                            // for the same page instead of skipping one; first-page failures leave
                            // the page at 1.
                            currentPage--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isFirst) {
                            currentPage--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }
}
