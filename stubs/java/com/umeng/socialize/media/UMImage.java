// Stand-in for Umeng share-core UMImage: a thumbnail given as a resource id or a URL; ShareAction shares nothing, so nothing is kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
