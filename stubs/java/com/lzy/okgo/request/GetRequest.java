// Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest): params go into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request build(okhttp3.Request.Builder builder) {
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> p : params.entrySet()) u.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
        return builder.url(u.build()).get().build();
    }
}
