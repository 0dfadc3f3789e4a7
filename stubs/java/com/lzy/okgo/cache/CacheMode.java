// Stand-in for OkGo 3.x (com.lzy.okgo.cache.CacheMode): requests always go to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
