/*
 * Connects SystemMessageActivity's four view fields to views found by id under a root view. Clicks
 * on the back view go through a debounced listener to the activity's onClick. unbind clears those
 * fields and the listener once, and a second call throws IllegalStateException.
 */
package com.example.memoryproject.home.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SystemMessageActivity_ViewBinding implements Unbinder {

    private SystemMessageActivity target;


    /**
     * Retained so unbind can detach its listener.
     */
    private View llCommonBackView;

    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemMessageActivity_ViewBinding(final SystemMessageActivity activity, View source) {
        this.target = activity;

        // A missing id or a view of the wrong class makes this throw, with the quoted field name
        // in the message.
        activity.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);

        activity.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);

        activity.sp_sys = Utils.findRequiredViewAsType(source, R.id.sp_sys, "field 'sp_sys'", SwipeRefreshLayout.class);

        activity.rv_sys = Utils.findRequiredViewAsType(source, R.id.rv_sys, "field 'rv_sys'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        llCommonBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SystemMessageActivity target = this.target;
        // Clearing target first marks the binding as released, so a repeated unbind fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.tv_common_save = null;
        target.tv_common_title = null;
        target.sp_sys = null;
        target.rv_sys = null;

        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
    }
}
