/*
 * Generic envelope of each server answer: status code, message and typed data, read through
 * getters.
 */
package com.example.memoryproject.jiapu.base;

public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
