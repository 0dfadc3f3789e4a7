/*
 * Requests a family tree through ApiRetrofit and passes the TreeBean to its TreeView. Only list
 * ids and member ids that are present are sent, so leaving either one out leaves the choice to the
 * server.
 */
package com.example.memoryproject.jiapu.presenter;

import android.text.TextUtils;

import com.example.memoryproject.jiapu.api.ApiRetrofit;
import com.example.memoryproject.jiapu.api.SubscriberCallBack;
import com.example.memoryproject.jiapu.bean.TreeBean;

import java.util.HashMap;
import java.util.Map;

public class TreePresenter {

    public interface TreeView {
        void onTreeSuccess(TreeBean tree);
    }

    private final TreeView mView;

    public TreePresenter(TreeView view) {
        mView = view;
    }

    /** The tree listId (null: my own) centred on memberId (null: on me). */
    public void getTree(String listId, String memberId) {
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike, so both omit the key instead of sending an
        // empty value.
        if (!TextUtils.isEmpty(listId)) {
            params.put("list_id", listId);
        }
        if (!TextUtils.isEmpty(memberId)) {
            params.put("member_id", memberId);
        }
        ApiRetrofit.subscribe(ApiRetrofit.getApiService().getTree(params), new SubscriberCallBack<TreeBean>() {
            // An error produces no callback, so the view keeps what it showed before.
            @Override
            protected void onError() {
            }

            @Override
            protected void onSuccess(TreeBean data) {
                mView.onTreeSuccess(data);
            }
        });
    }
}
