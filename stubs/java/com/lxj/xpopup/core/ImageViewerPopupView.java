// Stand-in for XPopup 2.x (com.lxj.xpopup.core.ImageViewerPopupView): one image shown full screen; a tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private Object url;
    private XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    /** The image to show; the source view is only where the image came from. */
    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        this.url = url;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        this.imageLoader = loader;
        return this;
    }

    @Override
    protected View createContent() {
        ImageView image = new ImageView(getContext());
        image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image.setBackgroundColor(0xFF000000);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (imageLoader != null && url != null) imageLoader.loadImage(0, url, image);
        return image;
    }
}
