/*
 * Runs a member search screen with three lists: local search history kept through SearchDaoImpl,
 * recommended people fetched from friendTui, and keyword results fetched from friendSel. Each
 * RecyclerView adapter keeps its own list instance, so the lists are always cleared and refilled
 * in place and then notified. A search action from the keyboard saves the keyword, hides
 * ll_wrap_hide and runs the search. Tapping a history entry runs the same search without saving it
 * again. A follow tap posts to myAttention and marks that row as followed. onDestroy unbinds the
 * views and closes the DAO.
 */
package com.example.memoryproject.home.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.adapter.MayBeLikeAdapter;
import com.example.memoryproject.home.my.adapter.TQSearchAdapter;
import com.example.memoryproject.model.MySearchBean;
import com.example.memoryproject.model.RankingBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.inter.SearchDaoImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    /**
     * The unbinder is kept so that onDestroy can release the bound views.
     */
    private Unbinder bind;
    @BindView(R.id.et_search_member)
    EditText et_search_member;
    @BindView(R.id.rv_record_list)
    RecyclerView rv_record_list;
    @BindView(R.id.rv_maybe_like_list)
    RecyclerView rv_maybe_like_list;
    @BindView(R.id.rv_search_list)
    RecyclerView rv_search_list;
    @BindView(R.id.ll_wrap_hide)
    LinearLayout ll_wrap_hide;
    private Context mContext;
    private SearchDaoImpl searchDao;

    /**
     * searchList backs the history adapter, rankList backs the recommendations and rankList2 backs
     * the search results; none of them is ever reassigned.
     */
    private List<MySearchBean> searchList = new ArrayList<>();
    private List<RankingBean> rankList = new ArrayList<>();
    private List<RankingBean> rankList2 = new ArrayList<>();

    private TQSearchAdapter tqSearchAdapter;
    private MayBeLikeAdapter mayBeLikeAdapter;
    private MayBeLikeAdapter mayBeLikeAdapter2;
    /**
     * content holds the keyword that serach() sends, and it is set right before each call.
     */
    private String content;
    /**
     * The token is read once during setup and sent as a header on every request.
     */
    private String token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        // A SQLException from the DAO is only printed, and the setup steps after the failing call
        // do not run.
        try {
            initViewAndData();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initViewAndData() throws SQLException {
        mContext = this;
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        searchDao = new SearchDaoImpl();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_record_list.setLayoutManager(layoutManager);
        // History is loaded inline here rather than through commonUse, because commonUse notifies
        // tqSearchAdapter and that adapter is created only on the following lines.
        List<MySearchBean> allList = searchDao.getAllList();
        searchList.clear();
        searchList.addAll(allList);
        tqSearchAdapter = new TQSearchAdapter(searchList);
        // Only taps on iv_delete_cont inside a row reach the child-click listener.
        tqSearchAdapter.addChildClickViewIds(R.id.iv_delete_cont);
        tqSearchAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MySearchBean mySearchBean = (MySearchBean) adapter.getItem(position);
                try {
                    // The record is deleted by its search text, and then the whole history is
                    // reloaded from the DAO so the list shows what is in storage.
                    searchDao.deleteSure(mySearchBean.getSearchCont());
                    commonUse();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });

        tqSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                MySearchBean mySearchBean = (MySearchBean) baseQuickAdapter.getItem(position);
                ll_wrap_hide.setVisibility(View.GONE);
                String searchCont = mySearchBean.getSearchCont();
                // The tapped entry's text becomes the keyword; unlike the keyboard path, no new
                // history record is inserted.
                content = searchCont;
                serach();
            }
        });

        rv_record_list.setAdapter(tqSearchAdapter);
        et_search_member.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean bb = false;
                // Only IME_ACTION_SEARCH is consumed and returns true; every other editor action
                // returns false and is left to default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    content = et_search_member.getText().toString().trim();

                    String now = TimeUtils.getNowString();
                    // Input that is empty after trim, such as "   ", shows ll_wrap_hide again and
                    // empties the result list. This path depends on mayBeLikeAdapter2, which
                    // searchRecyclerView creates at the end of setup.
                    if (TextUtils.isEmpty(content)) {
                        ll_wrap_hide.setVisibility(View.VISIBLE);
                        rankList2.clear();
                        mayBeLikeAdapter2.notifyDataSetChanged();
                    } else {
                        // 保存到本地搜索记录
                        MySearchBean myHistoryByBean = new MySearchBean(content, now, 0);
                        try {
                            searchDao.insert(myHistoryByBean);
                            // The history is reloaded after the insert so the new entry shows at
                            // once.
                            commonUse();
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        ll_wrap_hide.setVisibility(View.GONE);
                        //请求网络拿结果
                        serach();
                    }
                    KeyboardUtils.hideSoftInput(et_search_member);
                    bb = true;
                }
                return bb;
            }
        });
        // The editor listener is registered before these calls, but it fires only on a later user
        // action, so both adapters exist by then.
        mayLike();
        searchRecyclerView();
    }

    //可能想认识的人
    private void mayLike() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_maybe_like_list.setLayoutManager(layoutManager);
        mayBeLikeAdapter = new MayBeLikeAdapter(rankList, mContext);
        rv_maybe_like_list.setAdapter(mayBeLikeAdapter);
        // query() fills rankList asynchronously, so registering the listener afterwards is fine
        // because the response arrives later.
        query();

        // The icon and the whole item both open the profile, and the follow text triggers a
        // follow.
        mayBeLikeAdapter.addChildClickViewIds(R.id.tv_lineage_look,R.id.iv_lineage_icon,R.id.iv_lineage_item);
        mayBeLikeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RankingBean rankingBean = (RankingBean) adapter.getItem(position);
                // When the tapped view is tv_lineage_look, findViewById returns that view itself;
                // the other branches never use guanzhu.
                TextView guanzhu = view.findViewById(R.id.tv_lineage_look);
                switch (view.getId()){
                    case R.id.tv_lineage_look:
                        // A follow is sent only when type is 0. If the server answers 200, the
                        // text changes and type becomes 1, so a later tap on the same row sends
                        // nothing.
                        if (rankList.get(position).getType() == 0) {
                            OkGo.<String>post("https://api.app-backend.example/index.php/api/user/myAttention")
                                    .tag(this)
                                    .headers("token", token)
                                    .params("fansid", rankList.get(position).getId())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            Logger.i(response.body());
                                            // getIntValue yields 0 when code is missing, so only
                                            // an explicit 200 counts as success.
                                            JSONObject jsonObject = JSON.parseObject(response.body());
                                            int code = jsonObject.getIntValue("code");
                                            if (code == 200) {
                                                ToastUtils.showShort("关注成功");
                                                guanzhu.setText("已关注");
                                                // position was captured when the tap happened, and
                                                // the item at that index is updated when the
                                                // response arrives.
                                                rankList.get(position).setType(1);
                                            }

                                        }
                                    });
                        }
                        break;
                    case R.id.iv_lineage_icon:
                        Intent intent=new Intent();
                        intent.setClass(SearchActivity.this,OthersInfoActivity.class);
                        // The id is turned into a string by concatenating it with "" before it is
                        // passed as the uid extra.
                        intent.putExtra("uid", rankList.get(position).getId()+"");
                        startActivity(intent);
                        break;
                    case R.id.iv_lineage_item:
                        Intent intent1=new Intent();
                        intent1.setClass(SearchActivity.this,OthersInfoActivity.class);
                        intent1.putExtra("uid", rankList.get(position).getId()+"");
                        startActivity(intent1);
                        break;
                }
            }
        });

    }

    //根据关键字显示的人
    private void searchRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rv_search_list.setLayoutManager(layoutManager);
        mayBeLikeAdapter2 = new MayBeLikeAdapter(rankList2, mContext);
        rv_search_list.setAdapter(mayBeLikeAdapter2);
        // The result rows respond only to the follow text and the icon; there is no whole-item
        // target here.
        mayBeLikeAdapter2.addChildClickViewIds(R.id.tv_lineage_look,R.id.iv_lineage_icon);
        mayBeLikeAdapter2.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                RankingBean rankingBean = (RankingBean) adapter.getItem(position);
                TextView guanzhu = view.findViewById(R.id.tv_lineage_look);
                switch (view.getId()){
                    case R.id.tv_lineage_look:
                        // Same follow rule as the recommendations, applied to rankList2: type 0
                        // triggers the post, and success sets type to 1.
                        if (rankList2.get(position).getType() == 0) {
                            OkGo.<String>post("https://api.app-backend.example/index.php/api/user/myAttention")
                                    .tag(this)
                                    .headers("token", token)
                                    .params("fansid", rankList2.get(position).getId())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            Logger.i(response.body());
                                            JSONObject jsonObject = JSON.parseObject(response.body());
                                            int code = jsonObject.getIntValue("code");
                                            if (code == 200) {
                                                ToastUtils.showShort("关注成功");
                                                guanzhu.setText("已关注");
                                                rankList2.get(position).setType(1);
                                            }

                                        }
                                    });
                        }
                        break;
                    case R.id.iv_lineage_icon:
                        Intent intent=new Intent();
                        intent.setClass(SearchActivity.this,OthersInfoActivity.class);
                        intent.putExtra("uid", rankList2.get(position).getId()+"");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    //搜索记录
    private void commonUse() throws SQLException {
        // Reloads the full history from the DAO into the same searchList instance and refreshes
        // the adapter.
        List<MySearchBean> allList = searchDao.getAllList();
        searchList.clear();
        searchList.addAll(allList);
        tqSearchAdapter.notifyDataSetChanged();
    }

    //根据关键字搜索返回的数据
    private void serach() {
        // Sends a GET with the current keyword. Only a code of 200 replaces the results, and any
        // other code leaves the previous results on screen.
        OkGo.<String>get("https://api.app-backend.example/index.php/api/user/friendSel")
                .headers("token", token)
                .params("content", content)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // The data array is serialized again so that parseArray can map each
                            // object to a RankingBean; a data array of two objects gives rankList2
                            // two entries.
                            String jsonString = jsonArray.toJSONString();
                            List<RankingBean> rankingBeans = JSONObject.parseArray(jsonString, RankingBean.class);
                            // The list is cleared and refilled in place because mayBeLikeAdapter2
                            // holds this exact list.
                            rankList2.clear();
                            rankList2.addAll(rankingBeans);
                            mayBeLikeAdapter2.notifyDataSetChanged();
                        }
                    }
                });
    }

    //可能认识的人所返回的数据
    private void query() {
        // Fetches the recommended people with only the token header; a response that is not 200
        // leaves rankList unchanged.
        OkGo.<String>get("https://api.app-backend.example/index.php/api/user/friendTui")
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            String jsonString = jsonArray.toJSONString();
                            List<RankingBean> rankingBeans = JSONObject.parseArray(jsonString, RankingBean.class);
                            rankList.clear();
                            rankList.addAll(rankingBeans);
                            mayBeLikeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * The cancel text only closes the screen, and the history remains saved.
     */
    @OnClick({R.id.tv_cancel_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_search:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        bind.unbind();
        searchDao.closeRealm();
    }
}
