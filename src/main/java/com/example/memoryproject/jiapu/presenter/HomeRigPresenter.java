/*
 * Fetches tree lists for a HomeRigView. getList and getHomeList send the request's parameters to
 * different endpoints and differ only in which success method they call. Both build their callback
 * from callBack, so failures and errors from either request reach the same onFailure and onError
 * methods.
 */
package com.example.memoryproject.jiapu.presenter;

import com.example.memoryproject.jiapu.api.ApiRetrofit;
import com.example.memoryproject.jiapu.api.SubscriberCallBack;
import com.example.memoryproject.jiapu.base.BaseResponse;
import com.example.memoryproject.jiapu.bean.JpsjListDataBean;
import com.example.memoryproject.jiapu.entity.ListRequest;
import com.example.memoryproject.jiapu.modle.HomeRigView;

import java.util.List;

public class HomeRigPresenter {

    private final HomeRigView mView;

    public HomeRigPresenter(HomeRigView view) {
        mView = view;
    }

    /** Public trees (with request.title: a search); answers onSuccess. */
    public void getList(ListRequest request) {
        ApiRetrofit.subscribe(ApiRetrofit.getApiService().getList(request.getParams()), callBack(false));
    }

    /** Trees created by request.uid; answers onHomeSuccess. */
    public void getHomeList(ListRequest request) {
        ApiRetrofit.subscribe(ApiRetrofit.getApiService().getHomeList(request.getParams()), callBack(true));
    }

    /**
     * The flag only picks the success target. A true flag calls onHomeSuccess, and a false flag
     * calls onSuccess with the same list type.
     */
    private SubscriberCallBack<List<JpsjListDataBean>> callBack(boolean home) {
        return new SubscriberCallBack<List<JpsjListDataBean>>() {
            @Override
            protected void onError() {
                mView.onError();
            }

            @Override
            protected void onSuccess(List<JpsjListDataBean> data) {
                if (home) {
                    mView.onHomeSuccess(data);
                } else {
                    mView.onSuccess(data);
                }
            }

            @Override
            protected void onFailure(BaseResponse response) {
                // The base SubscriberCallBack handling runs first, and then the view is told.
                super.onFailure(response);
                mView.onFailure(response);
            }
        };
    }
}
