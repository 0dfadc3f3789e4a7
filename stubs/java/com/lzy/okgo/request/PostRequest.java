// Stand-in for OkGo 3.x (com.lzy.okgo.request.PostRequest): url-encoded form, multipart form, JSON or a given body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private boolean multipart;
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public PostRequest<T> upJson(String json) {
        body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        return this;
    }

    public PostRequest<T> upRequestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    @Override
    protected okhttp3.Request build(okhttp3.Request.Builder builder) {
        RequestBody b = body;
        if (b == null) {
            boolean hasFile = false;
            for (Object v : params.values()) hasFile |= v instanceof File;
            if (multipart || hasFile) {
                MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> p : params.entrySet()) {
                    if (p.getValue() instanceof File) {
                        File f = (File) p.getValue();
                        String type = URLConnection.guessContentTypeFromName(f.getName());
                        m.addFormDataPart(p.getKey(), f.getName(),
                                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), f));
                    } else {
                        m.addFormDataPart(p.getKey(), (String) p.getValue());
                    }
                }
                // an empty multipart body is not allowed
                b = params.isEmpty() ? new FormBody.Builder().build() : m.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> p : params.entrySet()) form.add(p.getKey(), (String) p.getValue());
                b = form.build();
            }
        }
        return builder.url(url).post(b).build();
    }
}
