/*
 * Connects PositionEditActivity to its layout. It looks up the three view fields the activity uses
 * and routes clicks on the back and add rows to the activity's single onClick, which tells them
 * apart by view id. Each clickable view is kept in a field only so that unbind can detach its
 * listener later.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PositionEditActivity_ViewBinding implements Unbinder {
    private PositionEditActivity target;

    private View view7f080386;
    private View view7f080376;

    public PositionEditActivity_ViewBinding(PositionEditActivity target) {
        // With no source view given, lookups start from the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public PositionEditActivity_ViewBinding(final PositionEditActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so a broken layout fails at bind time.
        target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.rv_add_group = Utils.findRequiredViewAsType(source, R.id.rv_add_group, "field 'rv_add_group'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        view7f080386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_group, "method 'onClick'");
        view7f080376 = view;
        // The debouncing listener ignores a second tap that arrives too quickly, so a fast double
        // tap does not open two add dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PositionEditActivity target = this.target;
        // A second unbind throws instead of passing silently; PositionEditActivity calls it once,
        // from onDestroy.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_common_save = null;
        target.tv_common_title = null;
        target.rv_add_group = null;

        view7f080386.setOnClickListener(null);
        view7f080386 = null;
        view7f080376.setOnClickListener(null);
        view7f080376 = null;
    }
}
