/*
 * Binds the back image of a RevenueBillsActivity to its revenue_back field and forwards its clicks
 * to the activity's onClick through a debounced listener. The view is also stored privately so
 * unbind can detach that listener. unbind clears the field and throws on a second call.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class RevenueBillsActivity_ViewBinding implements Unbinder {
    private RevenueBillsActivity target;

    private View view7f08053e;

    @UiThread
    public RevenueBillsActivity_ViewBinding(RevenueBillsActivity target) {
        // Looks views up under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RevenueBillsActivity_ViewBinding(final RevenueBillsActivity target, View source) {
        this.target = target;

        View view;
        // Fails at bind time with the quoted description if the id is absent or the view is not an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.revenue_back, "field 'revenue_back' and method 'onClick'");
        target.revenue_back = Utils.castView(view, R.id.revenue_back, "field 'revenue_back'", ImageView.class);
        view7f08053e = view;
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
        RevenueBillsActivity target = this.target;
        // Nulling target first means a second unbind is caught by the check above instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.revenue_back = null;

        view7f08053e.setOnClickListener(null);
        view7f08053e = null;
    }
}
