// Stand-in for XPopup 2.x (com.lxj.xpopup.interfaces.OnCancelListener): the cancel button.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
