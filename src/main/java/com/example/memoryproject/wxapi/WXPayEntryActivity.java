/*
 * Reuses the parent's intent handling but answers payment responses instead. Each one posts a
 * WxPayEvent that carries whether errCode was OK, and the screen finishes on every response.
 */
package com.example.memoryproject.wxapi;

import com.example.memoryproject.model.WxPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：errCode 为 0 才算支付成功，结果以 WxPayEvent 发给订阅者
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxPayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        finish();
    }
}
