// Stand-in for OkGo 3.x (com.lzy.okgo.callback.StringCallback): receives the body as a String on the main thread.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    /** Network failure or a non-2xx status. */
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed, code " + response.code(), response.getException());
    }

    /** Called after onSuccess or onError. */
    public void onFinish() {
    }
}
