/*
 * Wraps a code and a nested DataBean whose list is read as getData().getData(). Either level is
 * null while unset.
 */
package com.example.memoryproject.jiapu.bean;

import java.util.List;

public class YpshopListBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<YpshopBean> data;

        public List<YpshopBean> getData() {
            return data;
        }
    }
}
