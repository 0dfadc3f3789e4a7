/*
 * Lets the user search music by keyword and pick one, saving its address under the "music_url"
 * preference. Nothing loads on open. A keyboard search action or a pull-to-refresh calls query for
 * page 1 and replaces the list, and the adapter's load-more hook appends the next page until
 * query's page check marks the end. Tapping a row's collect view stores that row's music address
 * and finishes; the cancel button finishes without storing anything. content, currentPage, mList
 * and isLoaded are shared between these paths.
 */
package com.example.memoryproject.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.UseMusicAdapter;
import com.example.memoryproject.model.MusicBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class SelectMusicActivity extends AppCompatActivity{
    @BindView(R.id.common_recycler_view)
    RecyclerView common_recycler_view;
    @BindView(R.id.et_search_member)
    EditText et_search_member;
    @BindView(R.id.common_fresh)
    SwipeRefreshLayout common_fresh;
    private Unbinder bind;
    private Context mContext;
    /**
     * content holds the last searched keyword. It stays null until the first search, and refresh
     * and load-more reuse it.
     */
    private String token,content;
    private int currentPage = 1;
    /**
     * Set by query from the server's page numbers; once it is true, load-more ends without another
     * request.
     */
    private boolean isLoaded = false;
    private List<MusicBean> mList = new ArrayList<>();
    private UseMusicAdapter useMusicAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_member);
        bind = ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        mContext = this;
        token = DataHelper.getStringSF(MyApp.getInstance(),"token");
        common_fresh.setColorSchemeResources(R.color.blue);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        common_recycler_view.setLayoutManager(manager);
        useMusicAdapter = new UseMusicAdapter(mList,mContext);
        common_recycler_view.setAdapter(useMusicAdapter);

        useMusicAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Checking isLoaded first stops currentPage from being raised past the last page
                // when the adapter asks for more again.
                if (isLoaded) {
                    useMusicAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                currentPage++;
                query(false);
            }
        });
        common_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses the last keyword, starts at page 1, and clears the list once that
                // response arrives; the spinner is hidden at once.
                currentPage = 1;
                query(true);
                useMusicAdapter.getLoadMoreModule().loadMoreComplete();
                common_fresh.setRefreshing(false);
            }
        });
        et_search_member.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action runs a search; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    currentPage = 1;
                    // The keyword is trimmed and stored in content before querying, so later
                    // refresh and load-more requests send the same keyword.
                    content = et_search_member.getText().toString().trim();
                    query(true);
                    // 隐藏键盘
                    KeyboardUtils.hideSoftInput(et_search_member);
                    useMusicAdapter.getLoadMoreModule().loadMoreComplete();
                    return true;
                }
                return false;
            }
        });
        // Only tv_collect reports clicks, so every child click here means choosing that row.
        useMusicAdapter.addChildClickViewIds(R.id.tv_collect);
        useMusicAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                MusicBean musicBean = (MusicBean) baseQuickAdapter.getItem(position);
                // The chosen address is written to the music_url preference rather than returned
                // as an activity result.
                DataHelper.setStringSF(mContext,"music_url",musicBean.getMusic_gequ());
                finish();
            }
        });


    }
    @OnClick({R.id.tv_cancel_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_search:
                finish();
                break;
        }
    }
    /**
     * @ClanName SelectMusicActivity
     * @Parame [flag 是否清空已有列表]
     * @Return void
     * @Comments 按关键字搜索音乐列表
     */
    private void query(boolean flag) {
        // Requests one page for content and currentPage; on code 200, the nested data array
        // becomes MusicBean rows. For example, a search sets page 1 and flag true, so the rows
        // replace the list; a load-more for page 2 with flag false appends them.
        OkGo.<String>get("https://test.clanbook.example/index.php/api/music/selMusic")
                .headers("token",token)
                .params("content",content)
                .params("page",currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code==200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = data.getJSONArray("data");
                            List<MusicBean> mListIn = JSONArray.parseArray(jsonArray.toJSONString(),MusicBean.class);
                            if (flag){
                                mList.clear();
                            }
                            // The page check gets last_page as a number and current_page as a
                            // string; its result picks loadMoreEnd or loadMoreComplete.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"),data.getString("current_page"));
                            mList.addAll(mListIn);
                            useMusicAdapter.notifyDataSetChanged();
                            if (isLoaded) {
                                useMusicAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                useMusicAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        }
                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
