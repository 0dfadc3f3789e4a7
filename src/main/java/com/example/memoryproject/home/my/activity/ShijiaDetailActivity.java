/*
 * Shows one detail record, chosen by the "id" intent extra, with a paged comment list that has
 * like toggles and a box for posting new comments. onCreate inflates the layout and binds views,
 * then initView builds the request maps, wires the list and fires two independent requests: query
 * for comments and shijiadetail for the header. Comment requests all share the params map and
 * currentPage. Results go into mlist, which is the same list the adapter displays. Load-more
 * raises the page number; pull-to-refresh and a successful post reset it to 1 and clear the list
 * before reloading.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.CommentOnAdapter1;
import com.example.memoryproject.home.my.bean.CommentOnModel;
import com.example.memoryproject.jiapu.bean.ShijiaInfoDetail;
import com.example.memoryproject.jiapu.dialog.JianjieDialog;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShijiaDetailActivity extends AppCompatActivity {

    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.et_words)
    EditText etWords;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    private Context mContext;
    @BindView(R.id.swipeRefresh_two)
    SwipeRefreshLayout swipeRefreshTwo;
    /**
     * Page sent as "page"; starts at 1, goes up on load-more and goes back down on a failed load
     * (never below 1), so the next retry asks for the same page.
     */
    private int currentPage = 1;
    /**
     * Reused by every comment-list request; it keeps z_id and type_id "3" and only "page" changes
     * between calls.
     */
    private Map<String, Object> params;//评论的参数
    /**
     * Overwritten on each like click, so it only ever describes the latest click.
     */
    private Map<String, Object> paramsFavor;//点赞参数
    /**
     * The adapter holds this same instance, so clear/addAll followed by notifyDataSetChanged is
     * what updates the screen.
     */
    private List<CommentOnModel> mlist;
    /**
     * Comments liked during this screen's life; whether an item is in here decides if the next
     * click sends status 1 or 0. The contains check relies on CommentOnModel's equality.
     */
    private List<CommentOnModel> tempList;
    private CommentOnAdapter1 commentOnAdapter;
    private String token;
    String id;
    private boolean isChildFavor = true;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.iv_lunbo)
    ImageView iv_lunbo;
    @BindView(R.id.my_human_being_icon)
    ImageView my_human_being_icon;
    @BindView(R.id.tv_nicknames)
    TextView tv_nicknames;
    /**
     * Stays null until the detail response arrives; showDialog checks for that.
     */
    ShijiaInfoDetail shijiaInfoDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shijiadetail);
        StatusbarUtil.initBlackLight(this);
        // Must follow setContentView so the views exist, and precede initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        mlist = new ArrayList<>();
        tempList = new ArrayList<>();
        // Sent as the "token" header on every request from this screen.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        id = getIntent().getStringExtra("id");
        tvCommonTitle.setText("");
        params = new HashMap<>();
        paramsFavor = new HashMap<>();
        Intent it = getIntent();
        params.put("z_id", it.getStringExtra("id"));

        params.put("type_id", "3");

        // The first request carries no "page" key; only load-more, refresh and posting add it.
        mlist.clear();
        // Called before the adapter is created; the response callback runs on the main thread
        // after initView returns, so commentOnAdapter is set by the time the response is handled.
        query();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerComment.setLayoutManager(manager);
        commentOnAdapter = new CommentOnAdapter1(mlist, mContext);
        recyclerComment.setAdapter(commentOnAdapter);
        // Adds a 1-pixel gap around rows; see SpacesItemDecoration.
        recyclerComment.addItemDecoration(new SpacesItemDecoration(1));
        commentOnAdapter.getLoadMoreModule().setOnLoadMoreListener(listener);
        //设置下拉刷新圆圈的颜色
        swipeRefreshTwo.setColorSchemeResources(R.color.blue);
        swipeRefreshTwo.setOnRefreshListener(listenerTwo);
        // Child click events are delivered only for ids registered here.
        commentOnAdapter.addChildClickViewIds(R.id.tv_comment_favor);
        commentOnAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local id hides the field of the same name inside the listener.
                int id = view.getId();
                if (id == R.id.tv_comment_favor) {
                    CommentOnModel item = (CommentOnModel) adapter.getItem(position);
                    TextView textView = (TextView) view;
                    // Toggle: the first click adds the item, sends status 1 and marks the view
                    // selected; a second click removes it, sends status 0 and clears the
                    // selection.
                    if (tempList.contains(item)) {
                        paramsFavor.put("status", 0);
                        tempList.remove(item);
                        textView.setSelected(false);
                    } else {
                        paramsFavor.put("status", 1);
                        tempList.add(item);
                        textView.setSelected(true);
                    }
                    paramsFavor.put("p_type", 0);
                    paramsFavor.put("z_id", item.getId());
                    favor(textView);
                }
            }
        });
        shijiadetail();
    }

    //点赞
    private void favor(TextView textView) {
        // The map is turned into JSON text and sent as the raw request body.
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(paramsFavor));
        PostRequest<String> request = OkGo.<String>post("https://test.server.example/index.php/api/Praise/editPraise")
                .tag(this)
                .headers("token", token)
                .upJson(json.toString());

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    // The server answers with the new like count in "data", for example 5, which
                    // the label shows as "点赞5".
                    int zan = jsonObject.getIntValue("data");
                    textView.setText("点赞" + zan);
                }
            }
        });
    }

    private void query() {
        JSONObject json = JSONObject.parseObject(JSON.toJSONString(params));
        PostRequest<String> request = OkGo.<String>post("https://test.server.example/index.php/api/Discuss/selList1")
                .tag(this)
                .headers("token", token)
                .upJson(json.toString());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Logger.i(body);
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    // The comments sit two levels deep, at data.data in the response.
                    JSONObject jsonObjectTwo = jsonObject.getJSONObject("data");
                    JSONArray jsonArray = jsonObjectTwo.getJSONArray("data");
                    List<CommentOnModel> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jb = (JSONObject) jsonArray.get(i);
                        // getIntValue yields 0 when "id" or "zan" is missing, so such items still
                        // get built.
                        list.add(new CommentOnModel(jb.getIntValue("id"),
                                jb.getString("avatar"),
                                jb.getString("nickname"),
                                jb.getString("create_time"),
                                jb.getString("content"),
                                jb.getIntValue("zan"),
                                jb.getString("user_id")));
                    }
                    // New items are appended; a reset to page 1 empties the list beforehand.
                    mlist.addAll(list);
                    commentOnAdapter.notifyDataSetChanged();
                    // An empty page tells the load-more module that nothing is left; a full page
                    // lets the next scroll trigger another load.
                    if (list.isEmpty()) {
                        commentOnAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        commentOnAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A non-200 code undoes the page increment so the failed page is asked for
                    // again.
                    if (currentPage > 1) currentPage--;
                    commentOnAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (currentPage > 1) currentPage--;
                commentOnAdapter.getLoadMoreModule().loadMoreFail();
                ToastUtils.showShort("查询列表失败");
            }
        });
    }

    private OnLoadMoreListener listener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Moves to the next page, for example from 1 to 2, and then page 2 is requested.
            currentPage = ++currentPage;
            Logger.i(currentPage + "");
            params.put("page", currentPage);
            query();
        }
    };
    private SwipeRefreshLayout.OnRefreshListener listenerTwo = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            currentPage = 1;
            params.put("page", currentPage);
            // Cleared before the request so the page 1 results replace the old rows.
            mlist.clear();
            query();
            // The spinner is hidden as soon as the request starts, not when its response comes
            // back.
            swipeRefreshTwo.setRefreshing(false);
        }
    };

    private void addCommnet() {
        String content = etWords.getText().toString();
        // Sends form fields, unlike the list and like requests, which send a JSON body. z_id and
        // type_id match the values in params, so the new comment belongs to the list this screen
        // shows.
        PostRequest<String> request = OkGo.<String>post("https://test.server.example/index.php/api/Discuss/addDiscuss1")
                .tag(this)
                .headers("token", token)
                .params("content", content)
                .params("type_id", "3")
                .params("z_id", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSONObject.parseObject(response.body());
                if (jsonObject.getIntValue("code") == 200) {
                    // Reloads from page 1 so the new comment appears; the input is cleared only on
                    // success.
                    currentPage = 1;
                    params.put("page", currentPage);
                    mlist.clear();
                    query();
                    etWords.setText("");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("留言失败");
            }
        });
    }

    /**
     * The binding class routes clicks on these three ids here.
     */
    @OnClick({R.id.ll_common_back,R.id.tv_send,R.id.tv_zk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.tv_send:
                // TextUtils.isEmpty only tests the length, so text that is all spaces is still
                // posted.
                if (!TextUtils.isEmpty(etWords.getText().toString())) {
                    addCommnet();
                } else {
                    Toast.makeText(mContext, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_zk:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // Does nothing until the detail has loaded and has data.
        if (shijiaInfoDetail == null || shijiaInfoDetail.getData() == null) {
            return;
        }
        new JianjieDialog(this,shijiaInfoDetail.getData().getJp_desc()).show();
    }

    /**
     * Gives each row "space" pixels on its left, right and bottom, and gives only the first row a
     * top gap. Because neighbouring rows share only the bottom gap, with space 1 there is 1 pixel
     * between any two rows and 1 pixel above the first.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            if (parent.getChildPosition(view) == 0)
                outRect.top = space;
        }
    }

    /**
     * Fetches the header record for list_id = id and fills the name, nicknames, description, title
     * and both images.
     */
    private void shijiadetail() {
        PostRequest<String> post = OkGo.<String>post("https://test.server.example/index.php/api/jpsj_list/selListMsg")
                .tag(this)
                .headers("token", token)
                .params("list_id", id);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.i(response.body());
                // Parsed by fastjson, written back to text, then mapped by Gson into the
                // ShijiaInfoDetail bean.
                JSONObject json = JSON.parseObject(response.body());
                Gson gson = new Gson();
                shijiaInfoDetail = gson.fromJson(json.toString(), ShijiaInfoDetail.class);
                if (shijiaInfoDetail.getCode() == 200) {
                    tv_name.setText(shijiaInfoDetail.getData().getNickname());
                    tv_nicknames.setText(shijiaInfoDetail.getData().getNicknames());
                    // The leading spaces indent the first line of the description.
                    tv_content.setText("        "+shijiaInfoDetail.getData().getJp_desc());
                    tvCommonTitle.setText(shijiaInfoDetail.getData().getTitle());
                    // Glide bound to this activity stops its loads when the activity is destroyed.
                    Glide.with(ShijiaDetailActivity.this).load(shijiaInfoDetail.getData().getJp_img()).into(iv_lunbo);
                    Glide.with(ShijiaDetailActivity.this).load(shijiaInfoDetail.getData().getAvatar()).into(my_human_being_icon);
                } else {
                    // On a non-200 code the server's own message is shown.
                    ToastUtils.showShort(shijiaInfoDetail.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showShort("查询详情失败");
            }
        });
    }
}
