package com.example.memoryproject.jiapu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.memoryproject.R;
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
import com.example.memoryproject.utils.DataHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * My own family trees; a tap opens one for editing.
 */
public class HomeMeFragment extends CommonLazyFragment<HomeRigPresenter> implements HomeRigView {
    @BindView(R.id.recyclerView_me_f)
    RecyclerView mRecyclerView;

    private HomeRightAdapter mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected HomeRigPresenter createPresenter() {
        return new HomeRigPresenter(this);
    }

    @Override
    protected void initView() {
        registerEventBus(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new HomeRightAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, baseView, i) -> {
            JpsjListDataBean item = mAdapter.getItem(i);
            Intent intent = new Intent(getActivity(), EditHomeActivity.class);
            intent.putExtra("id", item.getId());
            intent.putExtra("name", item.getTitle());
            intent.putExtra("type", 0);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        ListRequest request = new ListRequest();
        request.page = 1;
        request.uid = DataHelper.getIntergerSF(getActivity(), "current_user_id");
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

    @Override
    public void onHomeSuccess(List<JpsjListDataBean> list) {
        if (list == null || list.isEmpty()) {
            mAdapter.setEmptyView(new ViewHomeErrorView(getContext()));
        }
        mAdapter.setNewInstance(list);
    }

    @Override
    public void onSuccess(List<JpsjListDataBean> list) {
    }

    @Override
    public void onFailure(BaseResponse baseResponse) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onEditZhidingSuccess(String msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createHome(CreateHomeEventbus eventbus) {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }
}
