/*
 * Shows a paged list of comments for the item named by the z_id and status intent extras, and lets
 * the user post a comment or toggle a like on any comment. initView stores those extras in the
 * shared params map. Every list query and every new comment sends that map as JSON, with the saved
 * token as a header. query turns the response into CommentOnModel items and then either replaces
 * or appends to mlist, which is the adapter's backing list. currentPage moves on load-more,
 * pull-to-refresh and a successful post, and it is rolled back when a load-more fails. Every
 * request is tagged with this activity so that onDestroy can cancel it.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.CommentOnAdapter;
import com.example.memoryproject.home.my.bean.CommentOnModel;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论页面
 */
public class CommentOnActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_save)
    TextView tvCommonSave;
    @BindView(R.id.et_words)
    EditText etWords;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.swipeRefresh_two)
    SwipeRefreshLayout swipeRefreshTwo;
    private Context mContext;
    /**
     * The adapter holds this same list object. query changes it in place and then notifies the
     * adapter, so it must not be reassigned.
     */
    private List<CommentOnModel> mlist;
    private String token;
    private CommentOnAdapter commentOnAdapter;
    /**
     * Request body shared by listing and posting. Keys put here stay in the map and are sent with
     * every later request that serializes it, until they are overwritten.
     */
    private Map<String, Object> params;
    /**
     * Body for the like request. Its keys are overwritten on every tap before favor is called.
     */
    private Map<String, Object> paramsFavor;
    /**
     * One-based page index. Load-more raises it before requesting, and a failed load-more lowers
     * it again.
     */
    private int currentPage = 1;
    /**
     * Comments the user has liked on this screen. Whether a tapped model is in this list decides
     * whether the next tap sends a like or an unlike.
     */
    private List<CommentOnModel> tempList;
    private boolean isChildFavor = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_on);
        StatusbarUtil.initBlackLight(this);
        ButterKnife.bind(this);
        initView();
    }

    //初始化
    private void initView() {
        mContext = this;
        mlist = new ArrayList<>();
        tempList = new ArrayList<>();
        // Read once here and sent as the token header on every request this screen makes.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        tvCommonSave.setVisibility(View.GONE);
        tvCommonTitle.setText("评论");
        params = new HashMap<>();
        paramsFavor = new HashMap<>();
        Intent intent = getIntent();
        String idth = intent.getStringExtra("z_id");
        String status = intent.getStringExtra("status");

        // These keys stay in params for the whole life of the screen. The status extra is sent
        // twice, under status and under type_id.
        params.put("z_id", idth);
        params.put("status", status);
        params.put("type_id", status);

        //查询评论列表
        query(true);

        //配置recycler
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerComment.setLayoutManager(manager);
        // The first query above went out before this adapter existed. Its callback arrives later
        // on the main thread, after commentOnAdapter has been assigned, so it does not see null.
        commentOnAdapter = new CommentOnAdapter(mlist, mContext);
        recyclerComment.setAdapter(commentOnAdapter);

        // listener is a field initializer, so it is already built when onCreate runs and is not
        // null here.
        commentOnAdapter.getLoadMoreModule().setOnLoadMoreListener(listener);
        swipeRefreshTwo.setColorSchemeResources(R.color.blue);
        swipeRefreshTwo.setOnRefreshListener(listenerTwo);


        /**
         * 点赞点击监听事件(item)
         */
        commentOnAdapter.addChildClickViewIds(R.id.tv_comment_favor);
        commentOnAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_comment_favor:
                        final CommentOnModel model = (CommentOnModel) adapter.getItem(position);
                        final TextView tv = (TextView) view;
                        // First tap on a comment: it is not in tempList, so status 1 is sent and
                        // the label is selected. Second tap: it is found, so status 0 is sent and
                        // the label is deselected. The selection changes right away, before the
                        // server replies.
                        if (tempList.contains(model)) {
                            paramsFavor.put("status", 0);
                            tempList.remove(model);
                            tv.setSelected(false);
                        } else {
                            paramsFavor.put("status", 1);
                            tempList.add(model);
                            tv.setSelected(true);
                        }

                        // p_type 0 and the comment's id identify what is liked. They replace
                        // whatever the previous tap left in paramsFavor.
                        paramsFavor.put("p_type", 0);
                        paramsFavor.put("z_id", model.getId());
                        favor(tv);
                        break;
                }
            }
        });
    }

    /**
     * 点赞 0 取消点赞1点赞
     */
    private void favor(final TextView view) {
        // Serializes the map and parses it back, so the request body is the map's JSON form.
        JSONObject jsObjParm = JSONObject.parseObject(JSON.toJSONString(paramsFavor));
        OkGo.<String>post("https://test.backend.example/index.php/api/Praise/editPraise").tag(this)
                .headers("token", token)
                .upJson(jsObjParm.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsobj = JSONObject.parseObject(response.body());
                        int code = jsobj.getIntValue("code");
                        // The label is rewritten with the integer in data only on code 200. On any
                        // other result the selection set before the request stays as it is.
                        if (code == 200) {
                            int status = jsobj.getIntValue("data");
                            view.setText("点赞" + status);
                        }
                    }
                });
    }

    /**
     * 加载更多
     */
    private OnLoadMoreListener listener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is raised before the request so that params carries the next page. query
            // lowers it again if loading fails, so going from 1 to 2 and failing returns to 1.
            currentPage++;
            Logger.i(currentPage + "");
            params.put("page", currentPage);
            query(false);
        }
    };

    /**
     * 刷新
     */
    private SwipeRefreshLayout.OnRefreshListener listenerTwo = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Restarts at page 1 and replaces the list. The spinner is hidden at once instead of
            // waiting for the response.
            currentPage = 1;
            params.put("page", currentPage);
            query(true);
            swipeRefreshTwo.setRefreshing(false);
        }
    };


    /**
     * 获取评论列表
     */
    private void query(final boolean isRefrash) {
        JSONObject jsObjParm = JSONObject.parseObject(JSON.toJSONString(params));
        OkGo.<String>post("https://test.backend.example/index.php/api/Discuss/selList").tag(this)
                .headers("token", token)
                .upJson(jsObjParm.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsobj = JSONObject.parseObject(response.body());
                        int code = jsobj.getIntValue("code");
                        // The items sit in data.data. A code other than 200 skips parsing
                        // entirely.
                        if (code == 200) {
                            JSONObject jsObj = jsobj.getJSONObject("data");
                            JSONArray jsArr = jsObj.getJSONArray("data");

                            List<CommentOnModel> modelList = new ArrayList<>();
                            // Each element is copied field by field. getIntValue gives 0 for a
                            // missing id or zan.
                            for (int i = 0; i < jsArr.size(); i++) {
                                JSONObject jsa = (JSONObject) jsArr.get(i);
                                int id = jsa.getIntValue("id"); //评论id
                                String avatar = jsa.getString("avatar");
                                String nickname = jsa.getString("nickname");
                                String create_time = jsa.getString("create_time");
                                String content = jsa.getString("content");
                                int zan = jsa.getIntValue("zan"); //点赞数量
                                String user_id = jsa.getString("user_id");
                                CommentOnModel model = new CommentOnModel(id, avatar, nickname, create_time, content, zan, user_id);
                                modelList.add(model);
                            }

                            // The list is cleared only after the new page has arrived, so a failed
                            // refresh keeps the old items on screen.
                            if (isRefrash) {
                                mlist.clear();
                            }

                            mlist.addAll(modelList);
                            commentOnAdapter.notifyDataSetChanged();
                            // An empty page ends paging. This also happens after a refresh that
                            // returns nothing.
                            if (modelList.isEmpty()) {
                                commentOnAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                commentOnAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isRefrash) {
                            currentPage--;
                            params.put("page", currentPage);
                            commentOnAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors use the same rollback. Errors during a refresh are
                        // ignored.
                        if (!isRefrash) {
                            currentPage--;
                            params.put("page", currentPage);
                            commentOnAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }


    /**
     * 添加新的评论
     */
    private void addCommnet() {
        // The text goes into the shared params, so the post body also carries z_id, status,
        // type_id and any page already set.
        String words = etWords.getText().toString();
        params.put("content", words);
        JSONObject jsObjParm = JSONObject.parseObject(JSON.toJSONString(params));
        OkGo.<String>post("https://test.backend.example/index.php/api/Discuss/addDiscuss").tag(this)
                .headers("token", token)
                .upJson(jsObjParm.toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsobj = JSONObject.parseObject(response.body());
                        int code = jsobj.getIntValue("code");
                        // After a successful post the list reloads from page 1 so the new comment
                        // appears, and then the input is cleared. If the post fails, the typed
                        // text stays.
                        if (code == 200) {
                            currentPage = 1;
                            params.put("page", currentPage);
                            query( true);
                            etWords.setText("");
                        }

                    }
                });
    }

    @OnClick({R.id.ll_common_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_send:
                // Empty input only shows a toast. TextUtils.isEmpty does not trim, so text made
                // only of spaces is still sent.
                if (!TextUtils.isEmpty(etWords.getText().toString())) {
                    addCommnet();
                } else {
                    Toast.makeText(mContext, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity, so no callback touches views after the
        // screen is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
