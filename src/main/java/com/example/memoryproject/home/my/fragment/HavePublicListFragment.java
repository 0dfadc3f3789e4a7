/*
 * Shows one clan's ad entries in a RecyclerView, in one of two modes picked by comparing the
 * fragment's title to a fixed string. In the isHave mode the whole list arrives in one response
 * and replaces the list on every load. In the other mode results are paged, more pages load as the
 * user scrolls, and tapping an item opens UpdateAdActivity. Both modes load page 1 in onResume and
 * on pull-to-refresh, and in both the item's check view opens a full-screen image viewer.
 * currentPage and isLoaded are shared between the scroll listener and the network callback, which
 * rolls the page back when a later page fails.
 */
package com.example.memoryproject.home.my.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.UpdateAdActivity;
import com.example.memoryproject.home.my.adapter.TianQiAdList;
import com.example.memoryproject.model.AdListBean;
import com.example.memoryproject.utils.CustomImageViewerPopup;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TQImageLoader;
import com.example.memoryproject.utils.TianQiPage;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class HavePublicListFragment extends Fragment {
    private String mTitle;
    private String token;
    private int clan_id;
    private boolean isHave;
    private Unbinder unbinder;
    private Context mContext;
    /**
     * Page number sent with the next request; onResume and refresh reset it to 1, and the
     * load-more listener raises it before querying.
     */
    private int currentPage = 1;
    /**
     * Set from the paging fields of each paged response; once true, reaching the end of the list
     * only shows the end footer and sends no request.
     */
    private boolean isLoaded = false;

    /**
     * Backing list handed to the adapter; the callback edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<AdListBean> mList = new ArrayList<>();
    private TianQiAdList tianQiAdList;

    @BindView(R.id.common_recycler_view)
    RecyclerView commonRecyclerView;
    @BindView(R.id.common_fresh)
    SwipeRefreshLayout commonFresh;
    @BindView(R.id.image2)
    ImageView image2;


    /**
     * Stores the title both in the field and in the arguments bundle. The field covers the first
     * creation, and the bundle lets onCreate restore it when the system re-creates the fragment
     * through its no-argument constructor.
     */
    public static HavePublicListFragment getInstance(String title) {
        HavePublicListFragment havePublicListFragment = new HavePublicListFragment();
        havePublicListFragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        havePublicListFragment.setArguments(args);
        return havePublicListFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_have_public_list, container, false);
        // Views must be bound before initView, which configures them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mContext = getActivity();
        // Every query sends the token as a header and clan_id as a parameter. Both are read once
        // here, so a stored change takes effect only after the view is re-created.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        clan_id = DataHelper.getIntergerSF(MyApp.getInstance(), "clan_id");


        // Only an exact match with this title selects the non-paged mode; any other title,
        // including null, gives the paged mode.
        isHave = TextUtils.equals(mTitle, "已发布的广告");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        commonRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter gets 1 for the non-paged mode and 2 for the paged one.
        tianQiAdList = new TianQiAdList(mList, mContext, isHave ? 1 : 2);
        commonRecyclerView.setAdapter(tianQiAdList);

        commonFresh.setColorSchemeResources(R.color.blue);
        commonFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and resets the load-more footer, so paging can run again
                // after the list had ended.
                currentPage = 1;
                query(true);
                tianQiAdList.getLoadMoreModule().loadMoreComplete();
                // The spinner is hidden as soon as the request is sent; the callback never touches
                // it.
                commonFresh.setRefreshing(false);
            }
        });
        // Load-more and item taps are wired only in the paged mode, because the other response
        // carries the full list with no paging fields.
        if (!isHave) {
            tianQiAdList.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The page is advanced before the check. When isLoaded is already true no
                    // request goes out, and the counter goes back to 1 on the next refresh or
                    // resume.
                    currentPage++;
                    if (!isLoaded) {
                        query(false);
                    } else {
                        tianQiAdList.getLoadMoreModule().loadMoreEnd();
                    }
                }
            });
            tianQiAdList.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    AdListBean adListBean = (AdListBean) adapter.getItem(position);
                    Intent intent = new Intent(mContext, UpdateAdActivity.class);
                    intent.putExtra("id", adListBean.getId());
                    startActivity(intent);
                }
            });
        }
        tianQiAdList.addChildClickViewIds(R.id.check);
        tianQiAdList.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                AdListBean adListBean = (AdListBean) adapter.getItem(position);
                CustomImageViewerPopup customImageViewerPopup = new CustomImageViewerPopup(getContext());
                // The item's img value is appended to the server base address, and image2 is
                // passed as the popup's source view.
                customImageViewerPopup.setSingleSrcView(image2, "https://test.server.example/" + adListBean.getImg());
                customImageViewerPopup.setXPopupImageLoader(new TQImageLoader());
                new XPopup.Builder(getContext()).asCustom(customImageViewerPopup)
                        .show();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading page 1 on every resume refreshes the list after returning from
        // UpdateAdActivity or any other screen.
        currentPage = 1;
        query(true);
    }

    /**
     * isFirst marks a load that starts from page 1. It clears the list before adding results, and
     * its failure is not rolled back because there is no earlier page to return to.
     */
    private void query(boolean isFirst) {
        String url = isHave ? "https://test.server.example/index.php/api/advertisement/yiList" : "https://test.server.example/index.php/api/advertisement/weiList";
        OkGo.<String>get(url)
                .tag(this)
                .headers("token", token)
                .params("clan_id", clan_id)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply whose code is not 200 is handled like a failed request, but only
                        // for follow-up pages.
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            if (!isHave) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // Paged responses wrap the items in data.data, next to last_page
                                // and current_page.
                                List<AdListBean> adListBeans = JSONArray.parseArray(data.getJSONArray("data").toJSONString(), AdListBean.class);
                                if (isFirst) {
                                    mList.clear();
                                }
                                // current_page is read as a string and last_page as an int;
                                // pageIsLoaded combines them into the flag the load-more listener
                                // checks.
                                isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"), data.getString("current_page"));
                                mList.addAll(adListBeans);
                                tianQiAdList.notifyDataSetChanged();
                                // Only a load-more request leaves the footer in its loading state,
                                // so only that path resets it here.
                                if (!isFirst) {
                                    tianQiAdList.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                // The non-paged reply carries the array directly in data, and the
                                // list is always replaced, whatever isFirst is.
                                List<AdListBean> adListBeans = JSONArray.parseArray(jsonObject.getJSONArray("data").toJSONString(), AdListBean.class);
                                mList.clear();
                                mList.addAll(adListBeans);
                                tianQiAdList.notifyDataSetChanged();
                            }
                        } else if (!isFirst) {
                            // Undoes the increment from onLoadMore so a retry asks for the same
                            // page. For example, if the request for page 3 fails, currentPage
                            // returns to 2 and the next scroll asks for 3 again.
                            currentPage--;
                            tianQiAdList.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isFirst) {
                            currentPage--;
                            tianQiAdList.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. It must run once per bind, since the binding throws if it
        // is unbound twice.
        unbinder.unbind();
    }
}
