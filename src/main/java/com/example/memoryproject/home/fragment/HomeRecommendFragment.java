/*
 * Shows a vertical feed of recommended posts that snaps one row at a time, loaded page by page
 * from the server, with pull-to-refresh and load-more. onCreateView binds the views, and then
 * initData builds the list, sends the first request and sets up the click, refresh and load-more
 * listeners. query fills mlist, which is the list the adapter was built on, and records in
 * isLoaded whether the last page has been reached. currentPage and isLoaded are shared by the
 * refresh listener, the load-more listener and query. Tapping a row's follow icon sends a follow
 * request, and on success the icon's image changes.
 */
package com.example.memoryproject.home.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.adapter.CombinationAdapter;
import com.example.memoryproject.home.my.bean.RecommendMultipleModel;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendFragment extends Fragment {

    /**
     * Assigned by ButterKnife in onCreateView and set back to null when onDestroyView unbinds.
     */
    @BindView(R.id.recycler_group)
    RecyclerView recyclerGroup;
    /**
     * Binding handle from onCreateView, released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.swipeRefresh_three)
    SwipeRefreshLayout swipeRefreshThree;

    private Context mContext;
    /**
     * The one backing list handed to CombinationAdapter. query changes it in place and then
     * notifies the adapter, so the field must never be reassigned to a new list.
     */
    private List<RecommendMultipleModel> mlist = new ArrayList<>();
    private CombinationAdapter combinationAdapter;

    /**
     * Page number sent with each homePage request. A refresh resets it to 1 and each load-more
     * callback adds 1.
     */
    private int currentPage = 1;
    /**
     * Updated by every successful query. While it is true, load-more ends the list instead of
     * sending a request.
     */
    private boolean isLoaded = false;//是否是最后一页
    /**
     * Raised by every query(true). Responses from an earlier value are ignored.
     */
    private int queryGeneration = 0;
    /**
     * The follow icon from the most recently tapped row. guanzhuquery keeps the view this field
     * holds when the request is sent, and its callback changes that view.
     */
    private ImageView guanzhu;
    /**
     * Read once here in initData and sent as the token header on both requests.
     */
    private String token;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        // Binding must run before initData, because initData uses recyclerGroup and
        // swipeRefreshThree right away.
        unbinder = butterknife.ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData () {
        // The host activity. It serves as the context for the layout manager, the adapter, the
        // intents and Glide.
        mContext = getActivity();

        token = DataHelper.getStringSF(MyApp.getInstance(), "token");

        swipeRefreshThree.setColorSchemeResources(R.color.blue);
        @SuppressLint("WrongConstant") LinearLayoutManager lm = new LinearLayoutManager(mContext);
        recyclerGroup.setLayoutManager(lm);

        // Makes a fling settle on a single row, so each post snaps into full view.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerGroup);

        //加载首页数据
        query(true);
        // The first query was sent before the adapter is created here. Its response arrives in a
        // later callback, by which time combinationAdapter has been assigned.
        combinationAdapter =  new CombinationAdapter(mlist, mContext);
        recyclerGroup.setAdapter(combinationAdapter);
        // Only taps on these child ids reach the listener below. A new clickable view in a row
        // must have its id added here.
        combinationAdapter.addChildClickViewIds(R.id.tv_look_album, R.id.tv_look_story, R.id.home_rl, R.id.rl_family_map, R.id.rl_family_hotel, R.id.shouye_guanzhu);
        combinationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {

                // i is the adapter position. The row's userid is used for profile and follow
                // actions, and its id for album and story pages.
                RecommendMultipleModel item = (RecommendMultipleModel)adapter.getItem(i);
                // When the tapped view is shouye_guanzhu, findViewById returns that view itself.
                // For other ids it searches the tapped view's children. The result is kept for
                // guanzhuquery's callback.
                guanzhu = view.findViewById(R.id.shouye_guanzhu);
                Intent intent = new Intent();
                // Avatar and nickname both open OthersInfoActivity with uid. The house opens it
                // too, with current_page 1 and fromLineageBtn true added. Album and story open
                // their detail pages with the row id passed as a string.
                switch (view.getId()) {
                    case R.id.home_rl://点击头像
                    case R.id.rl_family_map://点击昵称
                        intent.setClass(mContext, OthersInfoActivity.class);
                        intent.putExtra("uid", String.valueOf(item.getUserid()));
                        startActivity(intent);
                        break;
                    case R.id.shouye_guanzhu:
                        int fansId = item.getUserid();

                        //点击关注
                        guanzhuquery(fansId);
                        break;
                    case R.id.tv_look_album://查看相册
                        Logger.i("查看相册");
                        intent.setClass(mContext, PhotoDetailsActivity.class);
                        intent.putExtra("id", String.valueOf(item.getId()));
                        startActivity(intent);
                        break;
                    case R.id.tv_look_story://查看故事
                        Logger.i("查看故事");
                        intent.setClass(mContext, RecordDetailsActivity.class);
                        intent.putExtra("id", String.valueOf(item.getId()));
                        startActivity(intent);
                        break;
                    case R.id.rl_family_hotel://点击房子
                        //跳转家谱
                        intent.setClass(mContext, OthersInfoActivity.class);
                        intent.putExtra("uid", String.valueOf(item.getUserid()));
                        intent.putExtra("current_page", 1);
                        intent.putExtra("fromLineageBtn", true);
                        startActivity(intent);
                        break;
                }
            }

        });
        swipeRefreshThree.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1. Because query(true) clears mlist only when the
                // response arrives, the old rows stay visible until then.
                currentPage = 1;
                query(true);
                combinationAdapter.getLoadMoreModule().loadMoreComplete();
                // The spinner is hidden at once, without waiting for the new page to arrive.
                swipeRefreshThree.setRefreshing(false);
            }
        });
        combinationAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before isLoaded is checked, so it keeps growing even
                // past the last page until a refresh resets it to 1.
                currentPage += 1;
                if(!isLoaded) {

                    // Load-more is marked complete in query's callback, after the new rows are
                    // appended.
                    query(false);
                }else {
                    // Marks the list as fully loaded, so the load-more footer shows its end state.
                    combinationAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    /**
     * Posts fansid with the token header. Only code 200 triggers a toast and swaps the icon to the
     * followed image. Any other code, or a failed request, gives the user no feedback.
     */
    private void guanzhuquery(int fansId) {
        final ImageView target = guanzhu;

        @SuppressLint("CheckResult") PostRequest<String> postRequestd = OkGo.<String>post("https://api.memory.example/index.php/api/user/myAttention")
                .tag(this)
                .headers("token", token)
                .params("fansid", fansId);
        postRequestd.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // The response body is parsed as a JSON object and its code field is read as an
                // int.
                com.alibaba.fastjson.JSONObject o = JSON.parseObject(response.body());

                if (o.getIntValue("code") == 200) {

                    ToastUtils.showShort("关注成功");
                    Glide.with(mContext)
                            .load(R.drawable.guanzhuwb)
                            .into(target);

                    //异步更改关注
                    new Thread(){
                        @Override
                        public void run() {
                            try {
                                // The one-second pause leaves the changed icon visible briefly
                                // before it is hidden.
                                sleep(1000);

                                target.post(() -> target.setVisibility(View.INVISIBLE));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            }
        });
    }

    /**
     * Posts page=currentPage and, on code 200, parses data.data into row models. If isFirst is
     * true the list is cleared first, so the page replaces the rows; otherwise it is appended. For
     * example, with 10 rows per page: page 1 gives 10 rows, load-more with page 2 gives 20, and a
     * refresh gives 10 again.
     */
    private void query (boolean isFirst) {

        if (isFirst) {
            queryGeneration += 1;
        }
        final int generation = queryGeneration;
        @SuppressLint("CheckResult") PostRequest<String> postRequest = OkGo.<String>post("https://api.memory.example/index.php/api/notepad/homePage")
                .tag(this)
                .headers("token", token)
                .params("page", currentPage);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(@NonNull Response<String> response) {
                if (generation != queryGeneration) {
                    return;
                }
                Logger.i(response.body());
                com.alibaba.fastjson.JSONObject o = JSON.parseObject(response.body());

                if (o.getIntValue("code") == 200) {
                    com.alibaba.fastjson.JSONObject data = o.getJSONObject("data");
                    List<RecommendMultipleModel> infoList = JSONArray.parseArray(data.getJSONArray("data").toJSONString(), RecommendMultipleModel.class);
                    if (isFirst) {
                        mlist.clear();
                    }

                    //判断是否是最后一页
                    isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"), data.getString("current_page"));

                    mlist.addAll(infoList);
                    // Redraws the whole list, whether the rows were replaced or appended.
                    combinationAdapter.notifyDataSetChanged();
                }
                if (!isFirst) {
                    combinationAdapter.getLoadMoreModule().loadMoreComplete();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (!isFirst && generation == queryGeneration) {
                    combinationAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OkGo.getInstance().cancelTag(this);
        // Sets the two bound views back to null. Calling unbind a second time throws.
        unbinder.unbind();
    }
}
