// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.Request): builds an OkHttp request and runs it asynchronously.
package com.lzy.okgo.request.base;

import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    /** String or File values, in the order given; a later value replaces an earlier one of the same key. */
    protected final Map<String, Object> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    protected R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return self();
    }

    public R params(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        if (key != null && file != null) params.put(key, file);
        return self();
    }

    public R cacheMode(CacheMode mode) {
        return self();
    }

    /** Adds the method, url and body to a builder that already holds the tag and headers. */
    protected abstract okhttp3.Request build(okhttp3.Request.Builder builder);

    public void execute(final StringCallback callback) {
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
            for (Map.Entry<String, String> h : headers.entrySet()) builder.header(h.getKey(), h.getValue());
            request = build(builder);
        } catch (RuntimeException e) {
            deliver(null, callback, false, null, -1, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, false, null, -1, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String body = response.body() == null ? null : response.body().string();
                    boolean ok = response.isSuccessful();
                    deliver(call, callback, ok, ok ? body : null, response.code(), null);
                } catch (IOException e) {
                    deliver(call, callback, false, null, response.code(), e);
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Hands the answer to the callback on the main thread, unless its call was cancelled by its tag. */
    private void deliver(final Call call, final StringCallback callback, final boolean ok, String body, int code, Throwable e) {
        final Response<String> result = new Response<>(body, code, e);
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) return;
                if (ok) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        };
        // posted under its tag, so that OkGo.cancelTag removes an answer not yet handed on
        OkGo.getInstance().getDelivery().postAtTime(answer, tag, SystemClock.uptimeMillis());
    }
}
