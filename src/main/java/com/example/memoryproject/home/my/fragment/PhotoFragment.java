/*
 * Shows the current user's photo albums in a paged three-column grid, along with pull-to-refresh
 * and load-more. A tap opens album details, a long press offers pin or delete, and a bound button
 * opens AddActivity. query posts the page number with the stored token. On code 200 it replaces or
 * extends mList. A failed load-more rolls currentPage back and marks the footer failed, so a retry
 * asks for the same page. option posts an album id to the pin or delete endpoint, and on success
 * reloads from page 1. onResume also reloads page 1.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.PhotoDetailsActivity;
import com.example.memoryproject.home.my.adapter.PhotoGridAdapter;
import com.example.memoryproject.home.my.photo.activity.AddActivity;
import com.example.memoryproject.model.PhotoAlbumBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends Fragment {
    @BindView(R.id.rv_gird)
    RecyclerView rvGird;
    @BindView(R.id.swipeRefresh_one)
    SwipeRefreshLayout swipeRefreshOne;
    private Unbinder bind;
    private String token;
    private Context mContext;
    /**
     * The adapter is built on this instance, so it must be changed in place and then notified.
     */
    private List<PhotoAlbumBean> mList = new ArrayList<>();
    private PhotoGridAdapter photoGridAdapter;
    /**
     * One-based page number. It is raised before each load-more request and lowered again if that
     * request fails.
     */
    private int currentPage = 1;
    /**
     * Set from TianQiPage.pageIsLoaded after each successful page; while true, load-more ends
     * without a request.
     */
    private boolean isLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_keep, container, false);
        // initView uses the bound views, so binding has to come first.
        bind = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    private void initView() {
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        mContext = getActivity();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvGird.setLayoutManager(gridLayoutManager);
        photoGridAdapter = new PhotoGridAdapter(mList, mContext);
        rvGird.setAdapter(photoGridAdapter);
        photoGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                PhotoAlbumBean item = (PhotoAlbumBean) baseQuickAdapter.getItem(i);
                Intent intent = new Intent(mContext, PhotoDetailsActivity.class);
                // Album details receive the album id as a String extra named "id".
                intent.putExtra("id", String.valueOf(item.getId()));
                startActivity(intent);

            }
        });
        photoGridAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with page 2 requested and failing, query drops the counter back to 1,
                // so the next load-more asks for page 2 again.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    photoGridAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

        });
        swipeRefreshOne.setColorSchemeResources(R.color.blue);
        swipeRefreshOne.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page 1 with clearing; the spinner is hidden right away and the load-more
                // footer is reset to idle.
                currentPage = 1;
                query(true);
                swipeRefreshOne.setRefreshing(false);
                photoGridAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
        //长按
        photoGridAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                PhotoAlbumBean photoAlbumBean = (PhotoAlbumBean) baseQuickAdapter.getItem(i);
                new XPopup.Builder(getContext()).asBottomList("请选择操作", new String[]{"置顶相册", "删除相册"}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Position 1 is the second menu entry and calls the delete endpoint;
                        // position 0, the first entry, calls the pin endpoint.
                        if (position == 1) {
                            option("https://api.memory-app.example/index.php/api/Album/albumDel", photoAlbumBean.getId());
                        } else {
                            option("https://api.memory-app.example/index.php/api/Album/albumZd", photoAlbumBean.getId());
                        }
                    }
                }).show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
        photoGridAdapter.setEmptyView(R.layout.nulllayout);
    }

    /**
     * Posts the album id with the token. On code 200 it shows the server's data text as a toast
     * and reloads from page 1 so the grid reflects the change; other codes give no feedback.
     */
    private void option(String url, int id) {
        OkGo.<String>post(url)
                .headers("token", token)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            currentPage=1;
                            query(true);
                        }
                    }
                });

    }

    @Override
    public void onResume() {
        // Also runs after returning from AddActivity or album details, so new or changed albums
        // appear.
        super.onResume();
        currentPage = 1;
        query(true);
    }

    //相册列表
    private void query(boolean isFirst) {
        OkGo.<String>post("https://api.memory-app.example/index.php/api/album/albumList")
                .headers("token", token)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());//返回code
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray dateData = data.getJSONArray("data");
                            List<PhotoAlbumBean> photoAlbumBeans = JSONArray.parseArray(dateData.toJSONString(), PhotoAlbumBean.class);
                            // Clearing only on first-page loads lets load-more replies append.
                            if (isFirst) {
                                mList.clear();
                            }
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"), data.getString("current_page"));
                            mList.addAll(photoAlbumBeans);
                            photoGridAdapter.notifyDataSetChanged();
                            // Only load-more requests have a footer waiting, so first-page loads
                            // skip this.
                            if (!isFirst) {
                                photoGridAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isFirst) {
                            currentPage--;
                            photoGridAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isFirst) {
                            currentPage--;
                            photoGridAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * ButterKnife routes clicks on jishi_cz here through the binding class; this opens the
     * album-adding screen.
     */
    @OnClick({R.id.jishi_cz})
    public void onClick(View view) {
        if (view.getId() == R.id.jishi_cz) {
            startActivity(new Intent(getActivity(), AddActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

}
