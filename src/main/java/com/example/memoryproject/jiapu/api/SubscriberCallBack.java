/*
 * Unwraps BaseResponse for RxJava subscribers. Code 200 passes the data to onSuccess. Any other
 * code shows the message as a toast and calls onFailure. Stream errors are logged and then
 * reported through the no-argument onError.
 */
package com.example.memoryproject.jiapu.api;

import android.util.Log;

import com.example.memoryproject.jiapu.base.BaseResponse;
import com.example.memoryproject.jiapu.util.UIUtils;

import rx.Subscriber;

public abstract class SubscriberCallBack<T> extends Subscriber<BaseResponse<T>> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("ApiRetrofit", String.valueOf(e.getLocalizedMessage()));
        Log.e("ApiRetrofit", e.toString());
        onError();
    }

    @Override
    public void onNext(BaseResponse response) {
        // The cast to T is unchecked, so a wrong type surfaces only where onSuccess uses the data.
        boolean isSuccess = response.getCode() == 200;
        if (isSuccess){
            onSuccess((T) response.getData());
        }else {
            UIUtils.showToast(response.getMsg());
            onFailure(response);
        }
    }

    protected abstract void onError();

    protected abstract void onSuccess(T data);

    protected void onFailure(BaseResponse response){
        Log.e("ApiRetrofit",response.getMsg());
    }
}
