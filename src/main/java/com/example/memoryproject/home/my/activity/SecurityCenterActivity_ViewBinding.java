/*
 * Binds the close row and back image of a SecurityCenterActivity to its fields and forwards clicks
 * on both to the activity's onClick through debounced listeners. Both views are kept in private
 * fields so unbind can remove the listeners. unbind clears both fields and throws if it runs
 * twice.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SecurityCenterActivity_ViewBinding implements Unbinder {
    private SecurityCenterActivity target;

    private View view7f080138;

    private View view7f0805ec;

    @UiThread
    public SecurityCenterActivity_ViewBinding(SecurityCenterActivity target) {
        // The decor view is the root for every lookup, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecurityCenterActivity_ViewBinding(final SecurityCenterActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the id is missing under the root or the view is
        // not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.close_zx, "field 'close_zx' and method 'onClick'");
        target.close_zx = Utils.castView(view, R.id.close_zx, "field 'close_zx'", RelativeLayout.class);
        view7f080138 = view;
        // Debouncing keeps a quick double tap from starting CloseUserActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.security_back, "field 'security_back' and method 'onClick'");
        target.security_back = Utils.castView(view, R.id.security_back, "field 'security_back'", ImageView.class);
        view7f0805ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityCenterActivity target = this.target;
        // A second unbind stops here, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close_zx = null;
        target.security_back = null;

        // The listeners hold the activity, so they are removed to release it once unbinding is
        // done.
        view7f080138.setOnClickListener(null);
        view7f080138 = null;
        view7f0805ec.setOnClickListener(null);
        view7f0805ec = null;
    }
}
