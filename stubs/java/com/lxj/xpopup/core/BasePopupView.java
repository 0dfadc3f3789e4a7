// Stand-in for XPopup 2.x (com.lxj.xpopup.core.BasePopupView): a popup laid over the activity content on a dim background.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    /** The view an attached popup (gravity NO_GRAVITY) is shown beside; set by XPopup.Builder.atView. */
    public View atView;
    private View content;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Layout inflated into the popup on first show; 0 means the popup builds its view in createContent(). */
    protected int getImplLayoutId() {
        return 0;
    }

    protected View createContent() {
        return null;
    }

    /** Gravity.CENTER, Gravity.BOTTOM, or Gravity.NO_GRAVITY for a popup placed beside atView. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Called once, after the popup's view is built. */
    protected void onCreate() {
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        final int gravity = getPopupGravity();
        if (content == null) {
            content = getImplLayoutId() != 0
                    ? LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false) : createContent();
            LayoutParams lp = content.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) content.getLayoutParams() : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : gravity;
            content.setClickable(true);
            addView(content, lp);
            onCreate();
        }
        setBackgroundColor(gravity == Gravity.NO_GRAVITY ? 0 : 0x80000000);
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        ViewGroup root = ((Activity) c).findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        if (gravity == Gravity.NO_GRAVITY && atView != null) {
            content.setAlpha(0f);
            post(new Runnable() {
                @Override
                public void run() {
                    placeBesideAtView();
                }
            });
        }
        return this;
    }

    /** Puts the content below atView, or above it when there is no room below, kept inside the popup. */
    private void placeBesideAtView() {
        int[] at = new int[2];
        int[] me = new int[2];
        atView.getLocationInWindow(at);
        getLocationInWindow(me);
        int x = Math.max(0, Math.min(at[0] - me[0], getWidth() - content.getWidth()));
        int y = at[1] - me[1] + atView.getHeight();
        if (y + content.getHeight() > getHeight()) y = Math.max(0, at[1] - me[1] - content.getHeight());
        content.setTranslationX(x);
        content.setTranslationY(y);
        content.setAlpha(1f);
    }

    public void dismiss() {
        if (getParent() == null) return;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
        ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
