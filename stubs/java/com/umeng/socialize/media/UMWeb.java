// Stand-in for Umeng share-core UMWeb: a web link to share; ShareAction shares nothing, so nothing is kept.
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
