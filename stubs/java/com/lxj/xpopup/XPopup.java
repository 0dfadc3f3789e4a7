// Stand-in for XPopup 2.x (com.lxj.xpopup.XPopup): the builder that makes the popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.ListPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view an attached list is shown beside. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        /** Popups here are never dragged, so this only keeps the call. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.atView = atView;
            return popup;
        }

        /**
         * These builders declare BasePopupView as their result, where XPopup returns the specific
         * popup class, such as ConfirmPopupView, so callers here cannot reach that class's own
         * methods without a cast.
         */
        public BasePopupView asConfirm(String title, String content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public BasePopupView asConfirm(String title, String content, String cancelText, String confirmText,
                                       OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
            return new ConfirmPopupView(context, title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel);
        }

        /** bindLayoutId replaces the built-in layout in XPopup; callers pass 0 (the built-in one), the only form kept. */
        public BasePopupView asConfirm(String title, String content, String cancelText, String confirmText,
                                       OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            return asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener, isHideCancel);
        }

        public BasePopupView asInputConfirm(String title, String content, OnInputConfirmListener listener) {
            return asInputConfirm(title, content, null, listener);
        }

        public BasePopupView asInputConfirm(String title, String content, String hint, OnInputConfirmListener listener) {
            return new ConfirmPopupView(context, title, content, null, null, null, null, false).setInput(hint, listener);
        }

        public BasePopupView asCenterList(String title, String[] data, OnSelectListener listener) {
            return asCenterList(title, data, null, listener);
        }

        public BasePopupView asCenterList(String title, String[] data, int[] iconIds, OnSelectListener listener) {
            return new ListPopupView(context, Gravity.CENTER, title, data, iconIds, listener);
        }

        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return new ListPopupView(context, Gravity.BOTTOM, title, data, null, listener);
        }

        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return asCustom(new ListPopupView(context, Gravity.NO_GRAVITY, null, data, iconIds, listener));
        }

        public BasePopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            // The source view is dropped, so the image opens without XPopup's zoom out from that
            // view's bounds and back into them on close.
            return new ImageViewerPopupView(context).setSingleSrcView(srcView, url).setXPopupImageLoader(imageLoader);
        }
    }
}
