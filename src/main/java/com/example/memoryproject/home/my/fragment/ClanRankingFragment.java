/*
 * Shows the member ranking for the surname stored in shared preferences. A header shows the
 * current user's own rank from myRanking, and a paged list comes from rankingList. Resuming the
 * fragment requests both; pulling to refresh reloads page 1; scrolling to the end appends the next
 * page, rolling currentPage back and marking load-more failed if that request fails. Tapping
 * tv_click in a row opens OthersInfoActivity with that member's id. Both requests are tagged with
 * the fragment and cancelled in onDestroyView before the views are unbound.
 */
package com.example.memoryproject.home.my.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.home.my.activity.OthersInfoActivity;
import com.example.memoryproject.home.my.adapter.ClanRankingAdapter;
import com.example.memoryproject.home.my.bean.RankingListBean;
import com.example.memoryproject.model.RankingBean;
import com.example.memoryproject.utils.DataHelper;
import com.example.memoryproject.utils.TianQiPage;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ClanRankingFragment extends Fragment {

    @BindView(R.id.ranking_rv)
    RecyclerView ranking_rv;
    @BindView(R.id.sp_order)
    SwipeRefreshLayout spOrder;
    @BindView(R.id.ranking_position)
    TextView rankingPosition;
    @BindView(R.id.ranking_pm)
    ImageView rankingPm;
    @BindView(R.id.ranking_img)
    CircleImageView rankingImg;
    @BindView(R.id.ranking_name)
    TextView rankingName;
    @BindView(R.id.ranking_num)
    TextView rankingNum;
    @BindView(R.id.ranking_rl)
    RelativeLayout rankingRl;
    @BindView(R.id.ll_have)
    LinearLayout llHave;
    @BindView(R.id.tv_click)
    TextView tvClick;
    private Unbinder bind;
    private Activity location;
    private boolean isLoaded=false;
    private ArrayList<RankingListBean> list;
    /**
     * Starts at 1, is raised before each load-more and is lowered again when that load fails.
     */
    private int currentPage = 1;
    private Context mContext;
    private List<RankingBean> mList;
    private ClanRankingAdapter clanRankingAdapter;
    /**
     * Read from the preference key "xing" and sent with both requests.
     */
    private String surname;
    private String token;


    public ClanRankingFragment() {
        // Required empty public constructor
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clan_ranking, container, false);
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {


        list = new ArrayList<>();
        mContext = getActivity();
        location = getActivity();
        mList = new ArrayList<>();
        Bundle bundle = getArguments();

        // Token and surname are cached once per view creation, and both queries use these copies.
        token = DataHelper.getStringSF(MyApp.getInstance(), "token");
        surname = DataHelper.getStringSF(MyApp.getInstance(), "xing");

        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        ranking_rv.setLayoutManager(manager);
        // The adapter wraps mList, so query mutates this list and then notifies the adapter.
        clanRankingAdapter=new ClanRankingAdapter(mList,mContext);
        ranking_rv.setAdapter(clanRankingAdapter);

        //上拉加载
        clanRankingAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the check. For example, after page 1, a scroll
                // requests page 2.
                currentPage++;
               if(!isLoaded){
                   query(false);
               }else {
                   clanRankingAdapter.getLoadMoreModule().loadMoreEnd();
               }
            }
        });

        //下拉刷新
        spOrder.setColorSchemeResources(R.color.blue);
        spOrder.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and starts the request, then completes load-more and hides the
                // spinner without waiting for the reply.
                currentPage = 1;
                query(true);
                clanRankingAdapter.getLoadMoreModule().loadMoreComplete();
                spOrder.setRefreshing(false);
            }
        });

        //查看
        clanRankingAdapter.addChildClickViewIds(R.id.tv_click);
        clanRankingAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RankingBean rankingBean = (RankingBean) adapter.getItem(position);
                Intent intent=new Intent();
                intent.setClass(mContext,OthersInfoActivity.class);
                // The numeric id is passed as a String extra named uid.
                intent.putExtra("uid",String.valueOf(rankingBean.getId()));
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The header and the list are requested separately, so their responses can arrive in
        // either order.
        queryMyInfo();
        currentPage=1;
        query(true);
    }

    /**
     * Fills the header from the data object on code 200. Ranks 1 to 3 show a medal image, 0 hides
     * the ll_have block, and any other rank shows its number as text.
     */
    private void queryMyInfo(){
        String url = "https://clanapp.example/index.php/api/clan/myRanking";
        OkGo.<String>get(url).tag(this).headers("token", token)
                .params("surname",surname)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Logger.i(response.body());
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            RankingBean rankingBean = dataObject.toJavaObject(RankingBean.class);
                            rankingName.setText(rankingBean.getNickname());
                            rankingNum.setText("粉丝量："+rankingBean.getFans()+"人");
                            Glide.with(mContext).load(rankingBean.getAvatar()).into(rankingImg);
                            // Visibilities are reset before branching so an earlier result does
                            // not carry over. For example, after rank 7 showed the number, a later
                            // rank 2 hides it again and shows the medal.
                            llHave.setVisibility(View.VISIBLE);
                            rankingPm.setVisibility(View.VISIBLE);
                            rankingPosition.setVisibility(View.GONE);
                            if (rankingBean.getPh_num()==1){
                                rankingPm.setImageResource(R.mipmap.ranging_one);
                            }else if (rankingBean.getPh_num()==2){
                                rankingPm.setImageResource(R.mipmap.ranging_two);
                            }else if (rankingBean.getPh_num()==3){
                                rankingPm.setImageResource(R.mipmap.ranging_three);
                            }else if (rankingBean.getPh_num()==0){
                                llHave.setVisibility(View.GONE);
                            } else {
                                rankingPm.setVisibility(View.GONE);
                                rankingPosition.setVisibility(View.VISIBLE);
                                // Appending "" turns the int into text. Passing an int to setText
                                // would be treated as a string resource id.
                                rankingPosition.setText(rankingBean.getPh_num()+"");
                            }
                        }

                    }
                });
    }

    /**
     * With isFirst true, the list is replaced by page 1. With false, the current page is appended,
     * and success or failure is reported to the load-more module.
     */
    private void query(final boolean isFirst) {
        String url = "https://clanapp.example/index.php/api/clan/rankingList";
        OkGo.<String>get(url).tag(this).headers("token", token)
                .params("surname",surname)
                .params("page", currentPage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        int code = jsonObject.getIntValue("code");
                        if (code == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            List<RankingBean> rankingBeans = JSONArray.parseArray(dataObject.getJSONArray("data").toJSONString(), RankingBean.class);
                            if (isFirst){
                                mList.clear();
                            }
                            //获得上拉最大页数
                            isLoaded = TianQiPage.getInstance().pageIsLoaded(dataObject.getIntValue("last_page"), dataObject.getString("current_page"));
                            mList.addAll(rankingBeans);
                            Logger.i(mList.toString());
                            clanRankingAdapter.notifyDataSetChanged();
                            // Only appending loads report completion here. First-page loads come
                            // from resume or refresh, and refresh already completed load-more
                            // itself.
                            if (!isFirst){
                                clanRankingAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (!isFirst){
                            currentPage--;
                            clanRankingAdapter.getLoadMoreModule().loadMoreFail();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (!isFirst){
                            currentPage--;
                            clanRankingAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling both tagged requests before unbind keeps late responses away from nulled view
        // fields.
        OkGo.getInstance().cancelTag(this);
        bind.unbind();
    }


    @OnClick(R.id.tv_click)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_click:

                break;
        }
    }
}
