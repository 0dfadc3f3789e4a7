// Stand-in for OkGo 3.x (com.lzy.okgo.model.Response): the result handed to a callback.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final int code;
    private final Throwable exception;

    public Response(T body, int code, Throwable exception) {
        this.body = body;
        this.code = code;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    /** HTTP status code, or -1 when no response arrived. */
    public int code() {
        return code;
    }

    public Throwable getException() {
        return exception;
    }
}
