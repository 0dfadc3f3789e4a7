/*
 * Connects ShouRuListActivity's annotated fields to views found by id under a root view, and sends
 * clicks on the month label, withdraw button and back area to its onClick. unbind reverses this by
 * nulling the fields and removing the three listeners.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class ShouRuListActivity_ViewBinding implements Unbinder {
    private ShouRuListActivity target;

    private View view7f080386;

    private View view7f080610;

    private View view7f080611;

    public ShouRuListActivity_ViewBinding(ShouRuListActivity target) {
        // Uses the activity's decor view as the root, so every id is searched within the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ShouRuListActivity_ViewBinding(final ShouRuListActivity target, View source) {
        this.target = target;

        View view;
        // Each view is both stored in a field and given a click listener, so the same lookup feeds
        // both. A DebouncingOnClickListener drops rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.shouru_time, "field 'time' and method 'onClick'");
        target.time = Utils.castView(view, R.id.shouru_time, "field 'time'", TextView.class);
        view7f080610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.yue = Utils.findRequiredViewAsType(source, R.id.shouru_yumoney, "field 'yue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shouru_tixian, "field 'tixian' and method 'onClick'");
        target.tixian = Utils.castView(view, R.id.shouru_tixian, "field 'tixian'", Button.class);
        view7f080611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shuaxin = Utils.findRequiredViewAsType(source, R.id.shouru_sw, "field 'shuaxin'", SwipeRefreshLayout.class);
        target.tvCommonSave = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
        // The back area only has a listener and no field, which is why it is kept only in
        // view7f080386 so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        view7f080386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShouRuListActivity target = this.target;
        // A second unbind call throws, because target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.time = null;
        target.yue = null;
        target.tixian = null;
        target.shuaxin = null;
        target.tvCommonSave = null;
        target.tvCommonTitle = null;
        target.ivCommonBack = null;

        // Listeners are removed so the views no longer hold the anonymous classes that reference
        // the activity.
        view7f080610.setOnClickListener(null);
        view7f080610 = null;
        view7f080611.setOnClickListener(null);
        view7f080611 = null;
        view7f080386.setOnClickListener(null);
        view7f080386 = null;
    }
}
