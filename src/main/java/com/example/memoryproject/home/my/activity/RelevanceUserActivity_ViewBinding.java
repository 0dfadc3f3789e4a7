/*
 * Binds the add-user text view of a RelevanceUserActivity to its mRuAdduser field and forwards
 * clicks on it to the activity's onClick through a debounced listener. The view is also kept in a
 * private field so unbind can remove that listener. unbind clears the activity's field and throws
 * if it is called a second time.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class RelevanceUserActivity_ViewBinding implements Unbinder {
    private RelevanceUserActivity target;

    private View view7f08059a;

    @UiThread
    public RelevanceUserActivity_ViewBinding(RelevanceUserActivity target) {
        // The root is the window's decor view, so the layout must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RelevanceUserActivity_ViewBinding(final RelevanceUserActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing under the root, naming both the field and the click method
        // in the message.
        view = Utils.findRequiredView(source, R.id.ru_adduser, "field 'mRuAdduser' and method 'onClick'");
        target.mRuAdduser = Utils.castView(view, R.id.ru_adduser, "field 'mRuAdduser'", TextView.class);
        view7f08059a = view;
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
        RelevanceUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRuAdduser = null;

        // Removing the listener drops its reference to the activity once the binding is cleared.
        view7f08059a.setOnClickListener(null);
        view7f08059a = null;
    }
}
