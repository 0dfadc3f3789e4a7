/*
 * Shows a three-column grid of a user's paged records from the server, with pull-to-refresh and
 * load-more on scroll. The arguments say whether the grid belongs to the current user. Only then
 * is the publish button shown and a long press offers a two-entry menu that either deletes a
 * record or posts its id to a second endpoint and reloads. Tapping any record opens
 * RecordDetailsActivity with its id. Every resume and refresh reloads page 1, and the query
 * callback rolls currentPage back when a load-more request fails.
 */
package com.example.memoryproject.home.my.fragment;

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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.RecordDetailsActivity;
import com.example.memoryproject.home.my.adapter.NodeGridAdapter;
import com.example.memoryproject.home.my.bean.NodeModel;
import com.example.memoryproject.home.my.keep.activity.PublicImageTextActivity;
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

public class KeepFragment extends Fragment implements View.OnClickListener {
    private Unbinder bind;
    private String token;
    /**
     * Owner whose records are listed; it is sent on every query and replaced from the arguments
     * when a bundle exists.
     */
    private String uid = "";
    private Context mContext;
    private int currentPage = 1;
    private boolean isLoaded = false;
    private NodeGridAdapter nodeGridAdapter;
    /**
     * True unless the arguments set it to false; it controls the publish button and the long-press
     * menu.
     */
    private boolean isSelf = true;
    /**
     * Backing list given to NodeGridAdapter; query clears and fills it before notifying the
     * adapter.
     */
    private List<NodeModel> mNodeModel = new ArrayList<>();

    @BindView(R.id.rv_gird)
    RecyclerView rvGird;
    @BindView(R.id.swipeRefresh_one)
    SwipeRefreshLayout swipeRefreshOne;
    @BindView(R.id.jishi_cz)
    ImageView jishi_cz;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_keep, container, false);
        bind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment, for example after publishing or viewing a record, reloads
        // from page 1.
        currentPage = 1;
        query(true);
    }

    private void initView() {
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        mContext = getActivity();

        // Glide needs mContext, which is why it is assigned on the line above.
        Glide.with(mContext).load(R.mipmap.bxrz).into(jishi_cz);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both values are read only when arguments exist; with no bundle the fragment shows
            // the current user's own view with an empty uid.
            isSelf = arguments.getBoolean("isSelf", true);
            // If the bundle has no uid key, getString returns null, which replaces the empty
            // default.
            uid = arguments.getString("uid");
            if (!isSelf) {
                jishi_cz.setVisibility(View.GONE);
            }
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvGird.setLayoutManager(gridLayoutManager);

        nodeGridAdapter = new NodeGridAdapter(mNodeModel, mContext);
        nodeGridAdapter.isUseEmpty();
        nodeGridAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the check. Once isLoaded is true no request is sent
                // and the footer shows the end, and the next refresh or resume sets the page back
                // to 1.
                currentPage++;
                if (!isLoaded) {
                    query(false);
                } else {
                    nodeGridAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

        nodeGridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                NodeModel nodeModel = (NodeModel) adapter.getItem(position);
                Intent intent = new Intent(mContext, RecordDetailsActivity.class);
                // The id goes as a String extra, unlike the int sent for delete and for the other
                // menu action.
                intent.putExtra("id", String.valueOf(nodeModel.getId()));
                startActivity(intent);
            }
        });

        rvGird.setAdapter(nodeGridAdapter);

        swipeRefreshOne.setColorSchemeResources(R.color.blue);
        swipeRefreshOne.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                query(true);
                // Hides the spinner right after the request is sent, and resets the footer so
                // load-more can run again after the list had ended.
                swipeRefreshOne.setRefreshing(false);
                nodeGridAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });

        // Long-press actions are attached only when the grid shows the current user's own records.
        if (isSelf) {
            nodeGridAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    NodeModel nodeModel = (NodeModel) adapter.getItem(position);
                    new XPopup.Builder(getContext())
                            .asBottomList("请选择操作", new String[]{"置顶日志", "删除日志"},
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            // This position is the menu entry, not the grid
                                            // position. Entry 1 deletes the record, and entry 0
                                            // posts the record id to the second endpoint.
                                            if (position == 1) {
                                                delete(nodeModel.getId(), nodeModel);
                                            } else {
                                                option("https://test.server.example/index.php/api/notepad/storyZd", nodeModel.getId());
                                            }
                                        }
                                    })
                            .show();
                    // Returning true consumes the long press so it is not also handled as a normal
                    // tap.
                    return true;
                }
            });
        }

        // The adapter shows this layout while the list has no items.
        nodeGridAdapter.setEmptyView(R.layout.nulllayout);
    }

    /**
     * Posts the record id. Only a 200 reply has an effect: it shows the server's data text as a
     * toast and removes nodeModel from the adapter without reloading, so the page counter stays as
     * it was.
     */
    private void delete(int id, NodeModel nodeModel) {
        OkGo.<String>post("https://test.server.example/index.php/api/notepad/del")
                .headers("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            nodeGridAdapter.remove(nodeModel);
                        }
                    }
                });
    }

    /**
     * Posts the id to url. A 200 reply shows the server's message and reloads from page 1, so the
     * grid shows the state after the change.
     */
    private void option(String url, int id) {
        OkGo.<String>post(url)
                .headers("token", token)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            ToastUtils.showShort(jsonObject.getString("data"));
                            currentPage = 1;
                            query(true);
                        }
                    }
                });
    }

    /**
     * isFirst marks a load that starts from page 1. It clears the list before adding results, and
     * its failure needs no rollback.
     */
    private void query(boolean isFirst) {
        OkGo.<String>post("https://test.server.example/index.php/api/notepad/selList")
                .headers("token", token)
                .params("uid", uid)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject.getIntValue("code") == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // Items sit in data.data, next to last_page and current_page.
                            List<NodeModel> nodeModels = JSONArray.parseArray(data.getJSONArray("data").toJSONString(), NodeModel.class);
                            if (isFirst) {
                                mNodeModel.clear();
                            }
                            // pageIsLoaded turns last_page and current_page into the flag the
                            // load-more listener checks before requesting another page.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"), data.getString("current_page"));
                            mNodeModel.addAll(nodeModels);
                            nodeGridAdapter.notifyDataSetChanged();
                            // Only a load-more request leaves the footer in its loading state, so
                            // only then is it reset here.
                            if (!isFirst) {
                                nodeGridAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isFirst) {
                            // Undoes onLoadMore's increment so the retry asks for the same page.
                            // For example, if the request for page 4 fails, currentPage returns to
                            // 3 and the next scroll asks for 4 again.
                            currentPage--;
                            nodeGridAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isFirst) {
                            currentPage--;
                            nodeGridAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Attached through the generated binding, not a setOnClickListener call here; jishi_cz is the
     * only id handled, and it opens PublicImageTextActivity.
     */
    @OnClick({R.id.jishi_cz})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jishi_cz:
                //发布时记
                startActivity(new Intent(getActivity(), PublicImageTextActivity.class));
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and the click listener; the binding throws if it is unbound a
        // second time.
        bind.unbind();
    }
}
