// Stand-in for XPopup 2.x (com.lxj.xpopup.interfaces.XPopupImageLoader): loads an image into the viewer.
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
