/*
 * Shows an auto-playing banner above a pull-to-refresh list of private-message entries that loads
 * page by page, with each request carrying the stored "token" header. onResume and refresh set
 * currentPage to 1 and call query(true) to replace list. Load-more advances currentPage and calls
 * query(false) to append, and once isLoaded is true no further pages are requested. Tapping an
 * entry opens the other user's profile. Tapping its delete button posts a delete request, and the
 * entry is removed only after the server answers with code 200.
 */
package com.example.memoryproject.home.message.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.example.memoryproject.home.my.adapter.LikeSixinAdapter;
import com.example.memoryproject.home.my.bean.BannerListBean;
import com.example.memoryproject.home.my.bean.LikeSiXinBean;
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

public class PrivateLetterFragment extends Fragment implements OnBannerListener {

    private Banner private_banner;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Handed to LikeSixinAdapter's constructor; query replaces or extends it and then notifies the
     * adapter.
     */
    private List<LikeSiXinBean.DataBeanX.DataBean> list=new ArrayList();
    /**
     * Reloaded from storage by querybanner and query; the delete request reads this field, so it
     * sends whichever token was loaded last.
     */
    private String token;
    private LikeSixinAdapter adapter;
    /**
     * Page to request next; it is reset to 1 on refresh and resume, raised before load-more and
     * lowered again when that request fails, e.g. 3 to 4 and back to 3.
     */
    private int currentPage = 1;
    /**
     * Recomputed by TianQiPage from last_page and current_page on each good reply; once true,
     * load-more calls loadMoreEnd and sends nothing.
     */
    private boolean isLoaded = false;
    private ArrayList<String> imgPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_private_letter, container, false);
        initViewAndData(rootView);
        return rootView;
    }

    private void initViewAndData(View rootView) {
        private_banner=rootView.findViewById(R.id.private_banner);
        swipeRefreshLayout = rootView.findViewById(R.id.sixin_swip);
        recyclerView = rootView.findViewById(R.id.sixin_recy);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new LikeSixinAdapter(list, getContext());
        recyclerView.setAdapter(adapter);
        // Turning the spinner on and immediately off leaves the layout idle at start; only a pull
        // shows it afterwards.
        swipeRefreshLayout.measure(0, 0);
        swipeRefreshLayout.setRefreshing(true);
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                query(true);
                // Runs right after the request is queued, so the spinner and load-more state reset
                // before the new page arrives.
                adapter.getLoadMoreModule().loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the check so that query sends the following page; query(false)
                // lowers it again if the request fails.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
        // Only these two child views report clicks to the listener below: the delete button group
        // and the entry row.
        adapter.addChildClickViewIds(R.id.ll_btn_group, R.id.sixin_lin);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Captured now so the delete callback can find this same entry later, even if
                // positions shift while the request is pending.
                LikeSiXinBean.DataBeanX.DataBean bean = (LikeSiXinBean.DataBeanX.DataBean) adapter.getItem(i);
                switch (view.getId()) {
                    case R.id.sixin_lin: //个人主页
                        Intent intent = new Intent();
                        intent.setClass(getContext(), OthersInfoActivity.class);
                        // The profile id comes from the entry's getXinxi_ren_id and is passed as a
                        // string under "uid".
                        intent.putExtra("uid", "" + list.get(i).getXinxi_ren_id());
                        getActivity().startActivity(intent);
                        break;
                    case R.id.ll_btn_group:   //删除
                        // Inside the listener, this is the click listener and not the fragment, so
                        // this request carries a different tag from the fragment's list and banner
                        // requests.
                        OkGo.<String>post("https://test.memoryproject.example/index.php/api/single_chat_list/delList")           // 请求方式和请求url
                                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                                .headers("token", token)
                                .params("id", bean.getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        JSONObject jsonObject = JSON.parseObject(response.body());
                                        // A body that does not parse to a JSON object, or any code
                                        // other than 200, ends here with no message and leaves the
                                        // entry in the list.
                                        if (jsonObject == null || jsonObject.getIntValue("code") != 200) {
                                            return;
                                        }
                                        Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                                        // The position is looked up again rather than reusing i,
                                        // because a refresh or another delete may have moved the
                                        // entry; if it is gone, pos is -1 and nothing is removed.
                                        int pos = adapter.getData().indexOf(bean);
                                        if (pos >= 0) {
                                            adapter.removeAt(pos);
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                        break;

                }
            }
        });
        imgPath = new ArrayList<>();

        // The banner request is asynchronous, so the banner setup below is done before the reply
        // calls setImages and start.
        querybanner();
        private_banner.setBannerStyle(1);
        private_banner.setImageLoader(new PrivateLetterFragment.MyLoader());
        private_banner.setBannerAnimation(Transformer.Default);
        // 5500 ms per slide before auto-play advances.
        private_banner.setDelayTime(5500);
        private_banner.isAutoPlay(true);
        private_banner.setIndicatorGravity(6).setOnBannerListener(this);
    }

    /**
     * Hands each banner image URL to Glide, which loads it into the slide's view.
     */
    public class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }
    /**
     * Loads banner entries of type 4 and builds a full image URL for each by prefixing the server
     * host to its img. The banner starts only on code 200. imgPath was created empty just before
     * this call.
     */
    private void querybanner() {
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        OkGo.<String>get("https://test.memoryproject.example/index.php/api/Banner/selBanner")           // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .headers("token",token)
                .params("type",4)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if(code==200){
                            JSONArray dataArray = jsonObject.getJSONArray("data");
                            List<BannerListBean.DataBean> dataBeanList = JSONObject.parseArray(dataArray.toString(), BannerListBean.DataBean.class);
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                imgPath.add("https://test.memoryproject.example/"+ dataBeanList.get(i).getImg());
                            }
                            private_banner.setImages(imgPath);
                            private_banner.start();
                        }

                    }
                });
    }

    /**
     * Fetches one page; true means replace (refresh, resume) and false means append (load more).
     * Only the append path reports to the load-more module and undoes the currentPage increment
     * after a bad code or a network error, so a failed refresh keeps the existing entries.
     */
    public void query(boolean type) {
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        OkGo.<String>get("https://test.memoryproject.example/index.php/api/Single_Chat_List/selList")           // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .headers("token", token)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            JSONObject object = jsonObject.getJSONObject("data");
                            JSONArray dataBean = object.getJSONArray("data");
                            List<LikeSiXinBean.DataBeanX.DataBean> dataBeans = JSONArray.parseArray(dataBean.toJSONString(), LikeSiXinBean.DataBeanX.DataBean.class);
                            // The old entries are cleared only after a good reply, never before
                            // the request is sent.
                            if (type) {
                                if (list != null && list.size() > 0) {
                                    list.clear();
                                }
                            }
                            int last_page = object.getIntValue("last_page");
                            String nowPage = object.getString("current_page");
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(last_page, nowPage);
                            list.addAll(dataBeans);
                            adapter.notifyDataSetChanged();
                            // Refresh replies skip this because onRefresh already marked loading
                            // complete.
                            if (!type) {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!type) {
                            currentPage--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!type) {
                            currentPage--;
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is reloaded from page 1 and replaced
        // each time.
        currentPage = 1;
        query(true);
    }

    @Override
    public void OnBannerClick(int position) {

    }
}
