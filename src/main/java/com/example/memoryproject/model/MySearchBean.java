/*
 * Stores one search entry in a Realm database: the search text, a creation time kept as a String,
 * and an int type.
 */
package com.example.memoryproject.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MySearchBean extends RealmObject {
    /**
     * Realm keeps at most one stored object per searchCont value, so the same text saved twice
     * maps to one record rather than two.
     */
    @PrimaryKey
    private String searchCont;
    private String createTime;
    private int type;

    @Override
    public String toString() {
        return "MySearchBean{" +
                "searchCont='" + searchCont + '\'' +
                ", createTime='" + createTime + '\'' +
                ", type=" + type +
                '}';
    }

    public MySearchBean(String searchCont, String createTime, int type) {
        this.searchCont = searchCont;
        this.createTime = createTime;
        this.type = type;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public MySearchBean() {
    }

    public String getSearchCont() {
        return searchCont;
    }

    public void setSearchCont(String searchCont) {
        this.searchCont = searchCont;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
