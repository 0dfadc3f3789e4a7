/*
 * Shows a paged list of users, each with a follow label, under an image carousel. onCreateView
 * finds the views and wires the adapter, pull-to-refresh, load-more, child clicks and the
 * carousel, and requests the carousel images once. onResume loads page 1 of the list. query
 * replaces or appends to the shared list depending on isFirst, tracks the page in currentPage and
 * the end-of-list state in isLoaded, and rolls the page back when an append fails. Tapping the
 * follow label posts a follow for that row, and tapping the head opens OthersInfoActivity with the
 * row's id.
 */
package com.example.memoryproject.home.message.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.adapter.LikeHuofenAdpter;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.home.my.bean.LikeHuofenBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FamilyFragment extends Fragment implements OnBannerListener {
    /**
     * Backing list for the adapter, cleared and refilled in place by query; row positions from
     * click callbacks index into it.
     */
    private List<LikeHuofenBean.DataBeanX.DataBean> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private LikeHuofenAdpter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Re-read from storage at the start of query and querybanner, then reused by the follow
     * request.
     */
    private String token;

    private EditText family_edit;

    /**
     * 1-based page sent to the server; load-more raises it before asking, and failures lower it
     * again.
     */
    private int currentPage = 1;
    /**
     * When true, load-more reports the end of the list instead of requesting.
     */
    private boolean isLoaded = false;
    private Banner family_banner;
    /**
     * Carousel image URLs, filled only by querybanner; this code appends to it and never clears
     * it.
     */
    private ArrayList<String> imgPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family, container, false);
        initViewAndData(view);
        return view;
    }

    private void initViewAndData(View view) {
        family_banner = view.findViewById(R.id.family_banner);
        swipeRefreshLayout = view.findViewById(R.id.huofen_swip);
        recyclerView = view.findViewById(R.id.huofen_recy);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new LikeHuofenAdpter(list, getContext());
        recyclerView.setAdapter(adapter);
        // The spinner is switched on and, since isRefreshing then reports true, switched straight
        // off again, so the list opens with no spinner showing.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1 and queries with isFirst true; the load-more state and
                // spinner are cleared immediately rather than on the response.
                currentPage = 1;
                query(true);
                adapter.getLoadMoreModule().loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // From page 1 this asks for page 2; if isLoaded is already true, it calls
                // loadMoreEnd and makes no request.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        // Only these two child view ids raise onItemChildClick.
        adapter.addChildClickViewIds(R.id.family_guanzhu,R.id.family_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Looked up under the clicked view; in the family_guanzhu case that view is the
                // label itself, so its text shows whether the row is already followed.
                TextView guanzhu=view.findViewById(R.id.family_guanzhu);

                switch (view.getId()){
                    case R.id.family_guanzhu:
                        // A follow is posted only while the label reads 关注; once the server
                        // answers code 200 the label becomes 已关注, so a later tap sends nothing.
                        if (guanzhu.getText().equals("关注")) {
                            // fansid is the id of the tapped row's user, read from list at the
                            // click position.
                            OkGo.<String>post("https://test.memoryproject.example/index.php/api/user/myAttention").tag(this)
                                    .headers("token", token).params("fansid", list.get(position).getId())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            JSONObject jsonObject = JSON.parseObject(response.body());
                                            if (jsonObject != null && jsonObject.getIntValue("code") == 200) {
                                                // getContext returns null once the fragment is
                                                // detached, so the toast is shown only while
                                                // attached.
                                                if (getContext() != null) {
                                                    Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
                                                }
                                                guanzhu.setText("已关注");
                                            }
                                        }
                                    });
                        }
                        break;
                    case R.id.family_head:
                        Intent intent=new Intent();
                        intent.setClass(getContext(), OthersInfoActivity.class);
                        // The id is passed as a string extra named uid.
                        intent.putExtra("uid", list.get(position).getId()+"");
                        getContext().startActivity(intent);
                        break;
                }
            }
        });
        // Created before querybanner so the response callback has a list to fill.
        imgPath = new ArrayList<>();//图片源
        //banner图
        querybanner();
        //轮播样式
        family_banner.setBannerStyle(1);
        //自定义加载器
        family_banner.setImageLoader(new MyLoader());
        //轮播切换动画
        family_banner.setBannerAnimation(Transformer.Default);
        //轮播间隔时长
        family_banner.setDelayTime(5500);
        //自动轮播
        family_banner.isAutoPlay(true);
        //指示器所在位置
        family_banner.setIndicatorGravity(6);
        // Clicks on carousel pages reach OnBannerClick, which does nothing.
        family_banner.setOnBannerListener(this);

    }

    /**
     * With isFirst true the response page replaces list; with false it is appended, and the
     * load-more footer is completed or failed.
     */
    private void query(Boolean isFirst) {
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        OkGo.<String>get("https://test.memoryproject.example/index.php/api/user_fans/huoFen")
                .tag(this)
                .headers("token", token)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject dataJO = jsonObject.getJSONObject("data");
                            JSONArray dataJA = dataJO.getJSONArray("data");
                            List<LikeHuofenBean.DataBeanX.DataBean> list1 = JSONArray.parseArray(dataJA.toJSONString(), LikeHuofenBean.DataBeanX.DataBean.class);
                            if (isFirst) {
                                list.clear();
                            }
                            // TianQiPage decides from the server's last_page and current_page
                            // whether the end has been reached, and its result gates the next
                            // load-more.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(dataJO.getIntValue("last_page"), dataJO.getString("current_page"));
                            list.addAll(list1);
                            adapter.notifyDataSetChanged();
                            if (!isFirst) {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isFirst) {
                            // Steps back the page taken by onLoadMore: if page 3 fails,
                            // currentPage stays at 2, so the next load-more asks for page 3 again.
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

    private void querybanner() {
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        OkGo.<String>get("https://test.memoryproject.example/index.php/api/Banner/selBanner")
                .tag(this)
                .headers("token", token)
                .params("type", 6)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONArray dataJA = jsonObject.getJSONArray("data");
                            List<BannerListBean.DataBean> list = JSONObject.parseArray(dataJA.toString(), BannerListBean.DataBean.class);
                            for (int i = 0; i < list.size(); i++) {
                                // Each img value is joined to the server's base address to form a
                                // full image URL.
                                imgPath.add("https://test.memoryproject.example/" + list.get(i).getImg());
                            }
                            // Images are set and the carousel started only in this callback, so
                            // nothing plays if the request fails or returns another code.
                            family_banner.setImages(imgPath);
                            family_banner.start();
                        }
                    }
                });
    }

    /**
     * Lets the carousel load each URL into its image view through Glide.
     */
    public class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            Glide.with(context).load(o).into(imageView);
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, replacing the current rows.
        currentPage = 1;
        query(true);
    }
}
