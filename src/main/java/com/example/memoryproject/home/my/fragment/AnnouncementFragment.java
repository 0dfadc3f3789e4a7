/*
 * Shows a paged list of clan notices for the clan id stored in shared preferences, fetched from
 * the notice list endpoint with the saved token. Resuming the fragment or pulling to refresh
 * reloads page 1 and replaces the rows, while scrolling to the end raises currentPage and appends
 * the next page. currentPage, isLoaded and mList are shared between the listeners and the request
 * callback, and mList is the same list the adapter draws from. Tapping the notice text in a row
 * opens VariousDetailsActivity with the notice id and the isSelf flag from the arguments.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.VariousDetailsActivity;
import com.example.memoryproject.home.my.adapter.NoticeAdapter;
import com.example.memoryproject.model.NoticeBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementFragment extends Fragment {

    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.sp_notice)
    SwipeRefreshLayout spNotice;
    private Unbinder unbinder;
    private Context mContext;
    private NoticeAdapter noticeAdapter;
    private List<NoticeBean> mList;
    /**
     * Starts at 1. It is raised before each load-more request and reset to 1 on refresh and on
     * resume.
     */
    private int currentPage = 1;
    private int clan_id;//族谱id
    /**
     * Set from each successful response's last_page and current_page. While it is true, scrolling
     * to the end ends load-more instead of sending a request.
     */
    private boolean isLoaded=false;//是够加载到底
    /**
     * Arguments kept only to forward isSelf to the detail screen. They may be null when the
     * fragment was created without arguments.
     */
    private Bundle bundle;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        // Binding must happen before initView, because initView uses rvNotice and spNotice right
        // away. The returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mContext = getActivity();
        mList = new ArrayList<>();
        bundle = getArguments();
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        rvNotice.setLayoutManager(manager);
        spNotice.setColorSchemeResources(R.color.blue);

        // The clan id is read once per view creation, so a different clan saved later is only
        // picked up when the view is recreated.
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");
        // The adapter holds mList itself, so query changes rows by mutating this same list and
        // then calling notifyDataSetChanged.
        noticeAdapter=new NoticeAdapter(mList);
        rvNotice.setAdapter(noticeAdapter);
        //上拉加载
        noticeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the check. For example, after page 2 has loaded, the
                // next scroll requests page 3.
                currentPage++;
               if(!isLoaded){
                   query(false);
               }else {
                   noticeAdapter.getLoadMoreModule().loadMoreEnd();
               }
            }
        });

        //下拉刷新
        spNotice.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and starts the request. It then completes the load-more state
                // and hides the spinner at once, without waiting for the response.
                currentPage = 1;
                query(true);
                noticeAdapter.getLoadMoreModule().loadMoreComplete();
                spNotice.setRefreshing(false);
            }
        });


        //跳转到公告详情
        noticeAdapter.addChildClickViewIds(R.id.announcement_text2);
        noticeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so the cast relies on the adapter holding
                // NoticeBean items.
                NoticeBean noticeBean = (NoticeBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, VariousDetailsActivity.class);
                intent.putExtra("title", "公告");
                intent.putExtra("id", noticeBean.getId());
                if (bundle != null) {
                    // getBoolean returns false when the key is absent.
                    boolean isSelf = bundle.getBoolean("isSelf");
                    Logger.i("isSelf:"+isSelf);
                    intent.putExtra("isSelf",isSelf);
                }
                startActivity(intent);
            }
        });

        //空页面
        noticeAdapter.setEmptyView(R.layout.ggnulllayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on the first display after onCreateView, so the initial list comes
        // from this call and is reloaded each time the fragment returns.
        currentPage=1;
        query(true);
    }

    /**
     * With isFirst true, the old rows are replaced by the response's rows. With false, they are
     * appended after the existing ones.
     */
    private void query(final boolean isFirst) {

        // The token is read from preferences on every call and sent as a header.
        String token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        String url = "https://clanapp.example/index.php/api/notice/list";
        OkGo.<String>get(url).headers("token", token)
                .params("clan_id", clan_id)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        // Only code 200 changes mList and isLoaded. Any other code leaves both as
                        // they were, though onFinish still completes the load-more state.
                        if (code == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // The response nests the row array under data.data, next to last_page
                            // and current_page in the outer data object.
                            List<NoticeBean> noticeBeans = JSONArray.parseArray(dataObject.getJSONArray("data").toJSONString(), NoticeBean.class);
                            if (isFirst){
                                // Clearing happens inside the callback, so the old rows stay on
                                // screen until the new page arrives.
                                mList.clear();
                            }
                            //获得上拉最大页数
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(dataObject.getIntValue("last_page"), dataObject.getString("current_page"));
                            mList.addAll(noticeBeans);
                            noticeAdapter.notifyDataSetChanged();

                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after both success and error, so the load-more footer
                        // always leaves its loading state.
                        noticeAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
