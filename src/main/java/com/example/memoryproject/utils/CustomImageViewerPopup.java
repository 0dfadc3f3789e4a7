package com.example.memoryproject.utils;

import android.content.Context;

import com.lxj.xpopup.core.ImageViewerPopupView;

/**
 * Full-screen viewer for one image; the caller sets the image with setSingleSrcView and the
 * loader with setXPopupImageLoader before showing it.
 */
public class CustomImageViewerPopup extends ImageViewerPopupView {
    public CustomImageViewerPopup(Context context) {
        super(context);
    }
}
