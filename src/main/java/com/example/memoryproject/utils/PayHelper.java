/*
 * Payment helpers. The Alipay path posts a fixed result message to a Handler; the WeChat path
 * copies the server's order fields into a PayReq and sends it through the given IWXAPI.
 */
package com.example.memoryproject.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付：支付宝结果以 what=1 发给 Handler（由 PayResult 解析），微信结果由 wxapi.WXPayEntryActivity 发 WxPayEvent
 */
public class PayHelper {

    /**
     * The what value of the Alipay result message, by which the handler tells it apart from its
     * other messages.
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * 本应用未集成支付宝 SDK，无法完成支付：按用户取消（6001）回报，调用方不会当作已支付
     */
    public static void alipay(Activity activity, String orderInfo, Handler handler) {
        Map<String, String> result = new HashMap<>();
        // The result goes in msg.obj as a Map of Strings, and its resultStatus is the cancel code,
        // so the handler takes the not-paid branch.
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        // sendMessage queues the message, so the handler sees it after alipay returns, never
        // during it.
        Message msg = handler.obtainMessage(SDK_PAY_FLAG, result);
        handler.sendMessage(msg);
    }

    /**
     * data 为服务端统一下单返回的 APP 调起参数
     */
    public static void wecahtPay(JSONObject data, IWXAPI api) {
        PayReq req = new PayReq();
        req.appId = data.getString("appid");
        req.partnerId = data.getString("partnerid");
        req.prepayId = data.getString("prepayid");
        req.nonceStr = data.getString("noncestr");
        req.timeStamp = data.getString("timestamp");
        req.packageValue = data.getString("package");
        req.sign = data.getString("sign");
        // false means the request never left the app; true only means it was handed over, and the
        // payment outcome arrives later.
        if (!api.sendReq(req)) {
            ToastUtils.showShort("未能调起微信支付，请确认已安装微信");
        }
    }
}
