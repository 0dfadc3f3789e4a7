/*
 * Receives WeChat SDK callbacks. Each delivered intent, whether at creation or when this instance
 * is reused, goes to the SDK, which calls back onResp. A successful sign-in authorization forwards
 * its code to MainActivity under the extra wx_code, and every response ends this screen.
 */
package com.example.memoryproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.memoryproject.main.MainActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录回调：授权成功后把 code 交给 MainActivity 去登录
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MainActivity.WX_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP hands the extra to an existing MainActivity at the top
            // rather than stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The cast holds because the type was checked as a send-auth response.
            intent.putExtra("wx_code", ((SendAuth.Resp) resp).code);
            startActivity(intent);
        }
        // Finishing on every response, failed or not, keeps this screen off the back stack.
        finish();
    }
}
