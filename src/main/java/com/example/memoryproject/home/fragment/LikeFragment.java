/*
 * Shows a list of liked items from the server below an image carousel, and reloads both whenever
 * the fragment resumes or the user pulls to refresh. onCreateView inflates the layout and wires
 * the RecyclerView, the swipe layout and the banner. onResume then sends two independent GET
 * requests: one refills the list that backs the adapter, and one rebuilds the banner's image URL
 * list. Both send the token read from shared preferences, are tagged with this fragment, and apply
 * their fastjson-parsed body only when its code field is 200.
 */
package com.example.memoryproject.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.LikezanAdapter;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.home.my.bean.LikezanBean;
import com.example.memoryproject.utils.DataHelper;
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

public class LikeFragment extends Fragment implements OnBannerListener {


    private RecyclerView recyclerView;
    private Banner like_banner;
    /**
     * Handed to LikezanAdapter by reference, so quary changes it in place and then notifies the
     * adapter; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<LikezanBean.DataBean> list = new ArrayList<>();
    private LikezanAdapter adapter ;
    /**
     * Holds absolute banner image URLs. It is created in initViewAndData before any banner
     * response can arrive, and cleared on each successful response so entries don't pile up across
     * resumes.
     */
    private ArrayList<String> imgPath;
    /**
     * Re-read from shared preferences before each request, so a token saved elsewhere is picked up
     * on the next load.
     */
    private String token ;
    private SwipeRefreshLayout swipeRefreshLayout ;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View initView = inflater.inflate(R.layout.fragment_like, container, false);
        initViewAndData(initView);
        return initView;
    }

    /**
     * Must run before quary, because quary calls adapter.notifyDataSetChanged; onCreateView runs
     * before onResume, so the adapter already exists by then.
     */
    private void initViewAndData(View initView) {
        recyclerView = initView.findViewById(R.id.like_recy);
        like_banner = initView.findViewById(R.id.like_banner);
        swipeRefreshLayout = initView.findViewById(R.id.like_swip);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LikezanAdapter(getContext(),list);
        recyclerView.setAdapter(adapter);
        // Measures the layout and switches the refresh indicator on and then straight off, so it
        // is hidden when the screen first appears.
        swipeRefreshLayout.measure(0,0);
        swipeRefreshLayout.setRefreshing(true);
        if (swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // quary only starts an asynchronous request and returns at once, so the indicator
                // is hidden before the response lands.
                quary();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        imgPath = new ArrayList<>();
        //设置banner样式
        like_banner.setBannerStyle(1);
        //设置图片加载器
        like_banner.setImageLoader(new MyLoader());
        //设置banner动画效果
        like_banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        like_banner.setDelayTime(5500);
        //设置自动轮播
        like_banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        like_banner.setIndicatorGravity(6).setOnBannerListener(this);
    }
    /**
     * Banner calls displayImage once per entry of the list given to setImages, and Glide loads
     * that URL string into the page's ImageView.
     */
    public class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Asks for banner entries with type 3. On code 200, each entry's img path is appended to a
     * fixed host prefix; for example, an img of "a/b.jpg" becomes the prefix plus "a/b.jpg". The
     * banner is then restarted with the new list.
     */
    private void querybanner(){
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        OkGo.<String>get("https://api.memory.example/index.php/api/Banner/selBanner")
                .tag(this)
                .headers("token", token)
                .params("type", 3)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("code")==200){
                    JSONArray data = jsonObject.getJSONArray("data");
                    // This local list hides the field of the same name and holds only banner
                    // beans.
                    List<BannerListBean.DataBean> list = JSONObject.parseArray(data.toString(), BannerListBean.DataBean.class);
                    imgPath.clear();
                    for (int i = 0; i < list.size(); i++) {
                        imgPath.add("https://api.memory.example/" + list.get(i).getImg());
                    }
                    like_banner.setImages(imgPath);
                    like_banner.start();
                }
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {

    }
    /**
     * Empties the list and notifies first, so stale rows disappear while the request is in flight.
     * onSuccess notifies again whether or not the code was 200, so a non-200 reply leaves the list
     * empty.
     */
    private void quary(){
        list.clear();
        adapter.notifyDataSetChanged();
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        OkGo.<String>get("https://api.memory.example/index.php/api/user_fans/zanZp")
                .tag(this)
                .headers("token",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code")==200){
                            JSONArray data = jsonObject.getJSONArray("data");
                            List<LikezanBean.DataBean> dataBeans = JSONObject.parseArray(data.toJSONString(), LikezanBean.DataBean.class);
                            // Appends to the list that was cleared when this request started.
                            list.addAll(dataBeans);
                            Log.d("数据的的的", "onSuccess: "+list.toString());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Runs on every return to the fragment, including the first display right after onCreateView,
     * so both the list and the banner are always fetched fresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        quary();
        querybanner();
    }
}
