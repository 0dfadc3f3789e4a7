/*
 * Callbacks for two list requests. Failure and error callbacks are shared, so they don't say which
 * request produced them.
 */
package com.example.memoryproject.jiapu.modle;

import com.example.memoryproject.jiapu.base.BaseResponse;
import com.example.memoryproject.jiapu.bean.JpsjListDataBean;

import java.util.List;

/**
 * 家谱首页的 MVP View，由 HomeRigPresenter 回调
 */
public interface HomeRigView {
    //家谱列表
    void onSuccess(List<JpsjListDataBean> list);

    void onFailure(BaseResponse baseResponse);

    void onError();

    //我的家谱列表
    void onHomeSuccess(List<JpsjListDataBean> list);

    //置顶成功
    void onEditZhidingSuccess(String msg);
}
