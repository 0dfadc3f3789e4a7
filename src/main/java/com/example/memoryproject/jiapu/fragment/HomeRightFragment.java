/*
 * Lazy fragment that shows a two-column grid of records fetched through HomeRigPresenter.getList
 * for page 1 when the view is created and on every resume; onSuccess fills the adapter. A banner
 * tap asks getHomeList for the records of the stored current user. onHomeSuccess then opens
 * CreateHomeActivity when that user has none, or a HomeDialog that leads to editing the first
 * record. The search area opens SearchActivity, and tapping a grid item opens EditHomeActivity for
 * that record.
 */
package com.example.memoryproject.jiapu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.memoryproject.R;
import com.example.memoryproject.jiapu.activity.CreateHomeActivity;
import com.example.memoryproject.jiapu.activity.EditHomeActivity;
import com.example.memoryproject.jiapu.activity.SearchActivity;
import com.example.memoryproject.jiapu.adapter.HomeRightAdapter;
import com.example.memoryproject.jiapu.base.BaseResponse;
import com.example.memoryproject.jiapu.base.CommonLazyFragment;
import com.example.memoryproject.jiapu.bean.JpsjListDataBean;
import com.example.memoryproject.jiapu.dialog.HomeDialog;
import com.example.memoryproject.jiapu.entity.ListRequest;
import com.example.memoryproject.jiapu.modle.HomeRigView;
import com.example.memoryproject.jiapu.presenter.HomeRigPresenter;
import com.example.memoryproject.utils.DataHelper;

import java.util.List;

public class HomeRightFragment extends CommonLazyFragment<HomeRigPresenter> implements HomeRigView {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private HomeRightAdapter mAdapter;
    /**
     * Recomputed in every onHomeSuccess: true when the returned list is empty, false otherwise.
     */
    boolean isCreat = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume builds a new empty adapter and click listener before reloading, so the grid
        // stays blank until onSuccess delivers the list.
        initView();
        initData();
    }


    @Override
    protected HomeRigPresenter createPresenter() {

        return new HomeRigPresenter(this);
    }


    @Override
    protected void initView() {

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new HomeRightAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, baseView, i) -> {
            JpsjListDataBean item = mAdapter.getItem(i);
            Intent intent = new Intent(getActivity(), EditHomeActivity.class);
            // Only id and title are passed here, whereas the dialog path also sends type 0.
            intent.putExtra("id",item.getId());
            intent.putExtra("name",item.getTitle());
            startActivity(intent);
        });

    }

    @Override
    protected void initData() {
        // uid is never set, so the request carries its default of 0 because putParams always adds
        // uid.
        ListRequest request = new ListRequest();
        request.page = 1;
        mPresenter.getList(request);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_rig;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }


    @OnClick({R.id.baner_f_right,R.id.ll_f_right_search})
    public void onClick(View view){
        if(view.getId() == R.id.baner_f_right){
             ListRequest request = new ListRequest();
            request.page = 1;
            // Reads the user id stored under "current_user_id" through DataHelper and sends it
            // with page 1.
            request.uid = DataHelper.getIntergerSF(getActivity(),"current_user_id");
            mPresenter.getHomeList(request);
        }else if(view.getId() == R.id.ll_f_right_search){
            startActivity(new Intent(getContext(), SearchActivity.class));
        }

    }

    @Override
    public void onSuccess(List<JpsjListDataBean> list) {
        // A null or empty list clears the grid; any other list replaces the current contents.
        if (list == null || list.size() <= 0) {
            mAdapter.setNewData(null);
        } else {
            mAdapter.setNewData(list);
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
        // For example, an empty list opens CreateHomeActivity, while a list of three records opens
        // the dialog for list.get(0).
        if(list.size() == 0){
            isCreat= true;
        }else {
            isCreat = false;
        }
        if(isCreat){
            startActivity(new Intent(getContext(), CreateHomeActivity.class));
        }else {
          showDialog(list.get(0));
        }
    }

    /**
     * Overrides the dialog's two() callback to open EditHomeActivity for the given record, passing
     * its id, its title and type 0.
     */
    private void showDialog(JpsjListDataBean item){
        HomeDialog homeDialog = new HomeDialog(getActivity());
        homeDialog.setOnClickListener(new HomeDialog.OnClickListener(){

            @Override
            public void two() {
                Intent intent = new Intent(getActivity(), EditHomeActivity.class);
                intent.putExtra("id",item.getId());
                intent.putExtra("name",item.getTitle());
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });
        homeDialog.show();

    }

    @Override
    public void onEditZhidingSuccess(String msg) {

    }
}
