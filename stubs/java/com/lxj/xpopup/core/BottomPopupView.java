// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BottomPopupView): a popup along the bottom edge.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getPopupGravity() {
        return Gravity.BOTTOM;
    }
}
