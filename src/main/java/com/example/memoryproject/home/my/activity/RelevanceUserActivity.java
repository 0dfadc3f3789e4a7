/*
 * Screen with a pull-to-refresh list of GuanYuBean items and an add button that opens
 * AddNewUserActivity. onCreate sets the status bar style and layout, binds the annotated add
 * button through ButterKnife, and then builds the list by hand. The list is built with
 * findViewById: a vertical LinearLayoutManager and a GuanYuAdpter over the list field. Pulling the
 * list calls query and then turns off the spinner.
 */
package com.example.memoryproject.home.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.home.my.adapter.GuanYuAdpter;
import com.example.memoryproject.home.my.bean.GuanYuBean;
import com.example.memoryproject.utils.StatusbarUtil;

import java.util.ArrayList;
import java.util.List;

public class RelevanceUserActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Starts empty when the activity object is constructed and is passed to the adapter in
     * initViewAndData.
     */
    private List<GuanYuBean> list = new ArrayList<>();
    private GuanYuAdpter adpter;
    @BindView(R.id.ru_adduser)
    TextView mRuAdduser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.initBlackLight(this);
        setContentView(R.layout.activity_relevance_user);
        // Binding must follow setContentView, because the add button is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        swipeRefreshLayout = this.findViewById(R.id.guanlian_swip);
        recyclerView = this.findViewById(R.id.guanlian_recy);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adpter = new GuanYuAdpter(this,list);
        recyclerView.setAdapter(adpter);
        query();

        swipeRefreshLayout.measure(0,0);
        swipeRefreshLayout.setRefreshing(true);
        if(swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                query();
                // The spinner is turned off as soon as query returns, without waiting for any
                // later result.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }
    private void query() {

    }

    @OnClick({R.id.ru_adduser})
    public void onClick(View v) {
        // Dispatches on the clicked view's id so one handler can serve several buttons; only the
        // add button is routed here now.
        switch (v.getId()){
            case R.id.ru_adduser:
                startActivity(new Intent(this,AddNewUserActivity.class));
                break;
        }
    }
}
