/*
 * Request parameters for a paged list query: page and uid are always sent, and title only when it
 * is set.
 */
package com.example.memoryproject.jiapu.entity;

import android.text.TextUtils;

import com.example.memoryproject.jiapu.base.MapParamsRequest;

public class ListRequest extends MapParamsRequest {

    public int page;
    public String title;
    public int uid;
    @Override
    protected void putParams() {
        params.put("page", page);
        params.put("uid", uid);
        // Skipping a null or empty title leaves the filter out of the request entirely.
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
    }
}
