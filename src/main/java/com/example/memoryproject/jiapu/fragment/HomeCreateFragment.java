/*
 * Lazy fragment that shows a two-column grid of records belonging to the user id in uid. Records
 * are requested through HomeRigPresenter.getHomeList when the view is created, on every resume and
 * on each CreateHomeEventbus, and the presenter answers through this fragment's HomeRigView
 * callbacks. onHomeSuccess fills the adapter or shows ViewHomeErrorView when nothing comes back.
 * Tapping a record opens EditHomeActivity with its id and title. uid must be set through setUid or
 * restored from saved state before any request is sent, and the fragment stays on EventBus from
 * initView until onDestroy.
 */
package com.example.memoryproject.jiapu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.memoryproject.R;
import com.example.memoryproject.app.MyApp;
import com.example.memoryproject.jiapu.activity.EditHomeActivity;
import com.example.memoryproject.jiapu.adapter.HomeRightAdapter;
import com.example.memoryproject.jiapu.base.BaseResponse;
import com.example.memoryproject.jiapu.base.CommonLazyFragment;
import com.example.memoryproject.jiapu.bean.JpsjListDataBean;
import com.example.memoryproject.jiapu.entity.ListRequest;
import com.example.memoryproject.jiapu.entity.evbus.CreateHomeEventbus;
import com.example.memoryproject.jiapu.modle.HomeRigView;
import com.example.memoryproject.jiapu.presenter.HomeRigPresenter;
import com.example.memoryproject.jiapu.widget.ViewHomeErrorView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCreateFragment extends CommonLazyFragment<HomeRigPresenter> implements HomeRigView {
    @BindView(R.id.recyclerView_me_f)
    RecyclerView mRecyclerView;
    private int mPageNo = 1;

    private HomeRightAdapter mAdapter;

    private ViewHomeErrorView viewHomeErrorView;

    /**
     * Kept as a String and parsed with Integer.parseInt in initData, so a non-numeric value makes
     * parseInt throw NumberFormatException; while it is null no request is sent.
     */
    String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the saved id only when setUid has not already supplied one. For example, a
        // fragment rebuilt by the system without a setUid call gets back the id stored by
        // onSaveInstanceState.
        if (uid == null && savedInstanceState != null) {
            uid = savedInstanceState.getString("uid");
        }
        initView();
        initData();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onViewCreated can restore the id when the fragment is recreated.
        outState.putString("uid", uid);
    }

    @Override
    protected HomeRigPresenter createPresenter() {

        return new HomeRigPresenter(this);
    }

    @Override
    protected void initView() {
        // Registration is paired with unregisterEventBus in onDestroy, so createHome receives
        // events for the rest of the fragment's life.
        registerEventBus(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(MyApp.getContext(), 2));

        // The adapter starts empty, and the records arrive later through the presenter callbacks.
        mAdapter = new HomeRightAdapter(null);
        // Built once here and attached as the adapter's empty view only when onHomeSuccess gets no
        // records.
        viewHomeErrorView =  new ViewHomeErrorView(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, baseView, i) -> {

            // The position comes from the click, so getItem returns the record that was tapped;
            // the fixed type 0 goes along with its id and title.
            JpsjListDataBean item = mAdapter.getItem(i);
            Intent intent = new Intent(MyApp.getContext(), EditHomeActivity.class);
            intent.putExtra("id",item.getId());
            intent.putExtra("name",item.getTitle());
            intent.putExtra("type",0);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        // Without an id there is nothing to ask for, so the load is skipped until uid is known.
        if (uid == null) {
            return;
        }
        ListRequest request = new ListRequest();
        request.page = 1;
        // The request always asks for page 1 and sends the parsed id; for example, uid "15" sends
        // uid 15.
        request.uid = Integer.parseInt(uid);
        mPresenter.getHomeList(request);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * A null or empty list clears the adapter through setNewInstance and, unlike onHomeSuccess,
     * does not attach the empty view.
     */
    @Override
    public void onSuccess(List<JpsjListDataBean> list) {

            if (list == null || list.size() <= 0) {
                mAdapter.setNewInstance(null);
            } else {
                mAdapter.setNewInstance(list);
            }

    }

    @Override
    public void onFailure(BaseResponse baseResponse) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onHomeSuccess(List<JpsjListDataBean> list) {

        if (list == null || list.size() <= 0) {
            // The empty view is attached before the data is cleared, so the cleared grid shows
            // ViewHomeErrorView instead of a blank area.
            mAdapter.setEmptyView(viewHomeErrorView);
            mAdapter.setNewData(null);
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void onEditZhidingSuccess(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPageNo = 1;
        // Reloads page 1 on every resume, so returning from another screen refreshes the grid.
        initData();
    }

    /**
     * Delivered on the main thread because the reload ends up updating the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createHome(CreateHomeEventbus eventbus) {
        mPageNo = 1;
        initData();
    }
}
