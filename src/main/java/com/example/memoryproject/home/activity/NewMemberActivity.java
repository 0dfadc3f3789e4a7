/*
 * Lists the people waiting to join the managed clan and lets the user accept or refuse each one.
 * onResume and pull-to-refresh fetch page 1 and replace the list, while the adapter's load-more
 * hook fetches the next page and appends it; both go through query, which fills mList and tells
 * the adapter whether more pages remain. Tapping agree or refuse on a row calls edit, which on
 * success removes that row and, when agreeing, saves the person with the returned job type through
 * friendDao. onDestroy unbinds the views and then closes friendDao's realm.
 */
package com.example.memoryproject.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.adapter.NewMemberAdapter;
import com.example.memoryproject.model.FriendBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.StatusbarUtil;
import com.example.memoryproject.utils.TianQiPage;
import com.example.memoryproject.utils.inter.FriendDaoImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/*
 * 新的家人列表
 */
public class NewMemberActivity extends AppCompatActivity {
    @BindView(R.id.tv_common_save)
    TextView tv_common_save;
    @BindView(R.id.tv_common_title)
    TextView tv_common_title;
    @BindView(R.id.sp_member)
    SwipeRefreshLayout sp_member;
    @BindView(R.id.rv_member)
    RecyclerView rv_member;
    private Unbinder bind;
    private Context mContext;
    private String token;
    /**
     * Clan id sent with every request, read from the "manager_id" preference.
     */
    private int manage_id;
    /**
     * Page to request next: reset to 1 by onResume and refresh, and raised by one before each
     * load-more request.
     */
    private int currentPage = 1;
    /**
     * Result of the last page check in query; it decides whether load-more is ended or only
     * completed.
     */
    private boolean isLoaded=false;
    /**
     * List handed to the adapter; query clears or extends it and then notifies the adapter.
     */
    private List<FriendBean> mList = new ArrayList<>();
    private NewMemberAdapter newMemberAdapter;
    private FriendDaoImpl friendDao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_member);
        StatusbarUtil.initBlackLight(this);
        bind = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mContext = this;
        friendDao=new FriendDaoImpl();
        token = DataHelper.getStringSF(MyApp.getInstance(),"token");
        manage_id = DataHelper.getIntergerSF(MyApp.getInstance(),"manager_id");
        tv_common_title.setText("新的家人");
        tv_common_save.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv_member.setLayoutManager(manager);
        newMemberAdapter = new NewMemberAdapter(mList,mContext);
        rv_member.setAdapter(newMemberAdapter);

        sp_member.setColorSchemeResources(R.color.blue);

        newMemberAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request, so query asks for the page after the last
                // one shown, and false makes it append rather than replace.
                currentPage++;
                query(false);
            }
        });
        sp_member.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, but the list is only cleared when that response
                // arrives, so old rows stay visible until then. The spinner is hidden at once
                // rather than after the response.
                currentPage = 1;
                query(true);
                newMemberAdapter.getLoadMoreModule().loadMoreComplete();
                sp_member.setRefreshing(false);
            }
        });
        // Only agree and refuse are registered, so any child click that is not agree is handled as
        // a refusal (type 2).
        newMemberAdapter.addChildClickViewIds(R.id.tv_agree,R.id.tv_refuse);
        newMemberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                FriendBean bean = (FriendBean) baseQuickAdapter.getItem(position);
                if (view.getId()==R.id.tv_agree){//同意
                    edit(bean,1);
                }else{//拒绝
                    edit(bean,2);
                }
            }
        });
    }

    /**
     * @ClanName NewMemberActivity
     * @Parame [mLists 拒绝的或者同意的，i 1同意2拒绝]
     * @Return void
     * @Comments  我同意或者拒绝某人的加入
     */
    private void edit(FriendBean mLists, int i) {
        // Sends the decision for one person: clan_id from the preferences, user_id from the bean,
        // and type 1 to agree or 2 to refuse. Only a response code of 200 removes the row and
        // shows the server's msg; any other code leaves the list as it was.
        OkGo.<String>get("https://test.clanbook.example/index.php/api/User_Clan/xinEdit")
                .headers("token",token)
                .params("clan_id",manage_id)
                .params("user_id",mLists.getId().intValue())
                .params("type",i).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code==200){
                            newMemberAdapter.remove(mLists);
                            String msg = jsonObject.getString("msg");
                            if (i==1){
                                Integer job_type = jsonObject.getInteger("data");
                                // 记录该成员在本族谱中的身份并保存到本地
                               mLists.setJobType(job_type);
                                // The row has already been removed from the list before this save,
                                // and a SQLException here is only printed.
                                try {
                                    friendDao.insertUserAsync(mLists);
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                            ToastUtils.showShort(msg);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the screen's first load as well as
        // the reload on every return.
        currentPage = 1;
        query(true);
    }

    /**
     * @ClanName NewMemberActivity
     * @Parame [b 是否清空已有列表]
     * @Return void
     * @Comments 新的族人列表
     */
    private void query(boolean b) {
        // Fetches one page of requests for currentPage. The response's data object holds the rows
        // in its own data array, plus last_page and current_page for the page check. For example,
        // with b true on page 1, the old rows are dropped and the new rows become the whole list.
        OkGo.<String>get("https://test.clanbook.example/index.php/api/User_Clan/xinList")
               .headers("token",token)
                .params("clan_id",manage_id)
                .params("page",currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code==200){
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray jsonArray = data.getJSONArray("data");
                            List<FriendBean> mListsIn = JSONArray.parseArray(jsonArray.toJSONString(),FriendBean.class);
                            if (b) {
                                mList.clear();
                            }
                            // pageIsLoaded gets the last page number and the current page as the
                            // server sent it; a true result ends load-more so the adapter stops
                            // asking for further pages.
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(data.getIntValue("last_page"),data.getString("current_page"));
                            mList.addAll(mListsIn);
                            newMemberAdapter.notifyDataSetChanged();
                            if (isLoaded) {
                                newMemberAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                newMemberAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                        }
                    }
                });
    }

    @OnClick(R.id.ll_common_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_common_back:
                this.finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // friendDao is created in initView, so the null check only matters if onCreate never
        // reached that point.
        if (friendDao!=null){
            friendDao.closeRealm();
        }
    }
}
