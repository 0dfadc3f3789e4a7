/*
 * Binds five views of a SafeCenterActivity to its fields. Clicks on three of them, the back row
 * and the two option rows, are sent to the activity's onClck method through debounced listeners.
 * The title and save text views are bound without listeners, because the activity only reads and
 * changes them. Each clickable view is kept in a private field so unbind can detach it. unbind
 * clears all five fields, removes the three listeners, and rejects a repeated call.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SafeCenterActivity_ViewBinding implements Unbinder {
    private SafeCenterActivity target;

    private View view7f080386;

    private View view7f08058f;

    private View view7f08057e;

    @UiThread
    public SafeCenterActivity_ViewBinding(SafeCenterActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must have set its
        // layout first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SafeCenterActivity_ViewBinding(final SafeCenterActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws with the quoted description if the id is missing or the view is
        // not a TextView, so a layout mismatch fails here rather than at first use.
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'll_common_back' and method 'onClck'");
        target.ll_common_back = Utils.castView(view, R.id.ll_common_back, "field 'll_common_back'", LinearLayout.class);
        view7f080386 = view;
        // The debouncing listener ignores clicks until the main thread has handled the current
        // one, so a double tap on back calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClck(p0);
            }
        });
        // The same local view variable is reused, so it is copied into its own field before the
        // next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.rl_zx, "field 'rl_zx' and method 'onClck'");
        target.rl_zx = Utils.castView(view, R.id.rl_zx, "field 'rl_zx'", RelativeLayout.class);
        view7f08058f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClck(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jf, "field 'rl_jf' and method 'onClck'");
        target.rl_jf = Utils.castView(view, R.id.rl_jf, "field 'rl_jf'", RelativeLayout.class);
        view7f08057e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClck(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SafeCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes any second unbind fail at the check above.
        this.target = null;

        target.tv_common_title = null;
        target.tv_common_save = null;
        target.ll_common_back = null;
        target.rl_zx = null;
        target.rl_jf = null;

        // Each listener captures the activity, so all three are removed to release it from the
        // views.
        view7f080386.setOnClickListener(null);
        view7f080386 = null;
        view7f08058f.setOnClickListener(null);
        view7f08058f = null;
        view7f08057e.setOnClickListener(null);
        view7f08057e = null;
    }
}
