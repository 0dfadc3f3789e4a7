/*
 * Connects PublishBillActivity to its layout: three views are assigned to the activity's fields,
 * and the back and save views get debounced listeners that forward to its onClick. unbind clears
 * those fields, detaches both listeners and throws if called a second time.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PublishBillActivity_ViewBinding implements Unbinder {
    private PublishBillActivity target;

    private View llCommonBackView;
    private View tvCommonSaveView;

    public PublishBillActivity_ViewBinding(PublishBillActivity target) {
        // Searches the window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PublishBillActivity_ViewBinding(final PublishBillActivity target, View source) {
        this.target = target;

        View view;
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.et_price_act = Utils.findRequiredViewAsType(source, R.id.et_price_act, "field 'et_price_act'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        llCommonBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The save view has no field on the activity, only a click binding, so the error
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_common_save, "method 'onClick'");
        tvCommonSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishBillActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_common_title = null;
        target.recycler = null;
        target.et_price_act = null;
        // Detaching the listeners drops the reference to the activity that the views held through
        // them.
        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
        tvCommonSaveView.setOnClickListener(null);
        tvCommonSaveView = null;
    }
}
