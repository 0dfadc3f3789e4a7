/*
 * Connects PublishActivity to its layout. Each bound field is assigned the view found by its id,
 * and the six clickable views get debounced listeners that all forward to PublishActivity.onClick.
 * The constructor does every lookup at once and fails on the first required view missing from the
 * layout. unbind reverses the work by clearing the activity's fields and detaching every listener,
 * and it may run only once per instance.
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
import com.rex.editor.view.RichEditorNew;

public class PublishActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks bindings already released.
     */
    private PublishActivity target;

    /**
     * These six references are kept only so unbind can remove the click listeners installed in the
     * constructor.
     */
    private View tvCommonSaveView;
    private View tvBeginSignView;
    private View tvStopSignView;
    private View tvBeginActivityView;
    private View tvStopActivityView;
    private View llCommonBackView;

    public PublishActivity_ViewBinding(PublishActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole content set by
        // setContentView; it has to run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;

        View view;
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        // Looked up once as a plain View because it serves both as a field and as a click source;
        // the description names both so a missing view gives a clear error.
        view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
        target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
        tvCommonSaveView = view;
        // The debouncing listener ignores a second click arriving before the main thread has
        // processed the first, so a double tap on save does not call add twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditorNew.class);
        target.rvBtnGroup = Utils.findRequiredViewAsType(source, R.id.rv_btn_group, "field 'rvBtnGroup'", RecyclerView.class);
        target.et_activity_name = Utils.findRequiredViewAsType(source, R.id.et_activity_name, "field 'et_activity_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_begin_sign, "field 'tv_begin_sign' and method 'onClick'");
        target.tv_begin_sign = Utils.castView(view, R.id.tv_begin_sign, "field 'tv_begin_sign'", TextView.class);
        tvBeginSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stop_sign, "field 'tv_stop_sign' and method 'onClick'");
        target.tv_stop_sign = Utils.castView(view, R.id.tv_stop_sign, "field 'tv_stop_sign'", TextView.class);
        tvStopSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_begin_activity, "field 'tv_begin_activity' and method 'onClick'");
        target.tv_begin_activity = Utils.castView(view, R.id.tv_begin_activity, "field 'tv_begin_activity'", TextView.class);
        tvBeginActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stop_activity, "field 'tv_stop_activity' and method 'onClick'");
        target.tv_stop_activity = Utils.castView(view, R.id.tv_stop_activity, "field 'tv_stop_activity'", TextView.class);
        tvStopActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_address_act = Utils.findRequiredViewAsType(source, R.id.et_address_act, "field 'et_address_act'", EditText.class);
        target.et_price_act = Utils.findRequiredViewAsType(source, R.id.et_price_act, "field 'et_price_act'", EditText.class);
        target.et_cjrs = Utils.findRequiredViewAsType(source, R.id.et_cjrs, "field 'et_cjrs'", EditText.class);
        // The back container has no field on the activity, only a click binding, so its
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        llCommonBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishActivity target = this.target;
        // A second unbind reaches this check and throws rather than clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvCommonTitle = null;
        target.tvCommonSave = null;
        target.richEditor = null;
        target.rvBtnGroup = null;
        target.et_activity_name = null;
        target.tv_begin_sign = null;
        target.tv_stop_sign = null;
        target.tv_begin_activity = null;
        target.tv_stop_activity = null;
        target.et_address_act = null;
        target.et_price_act = null;
        target.et_cjrs = null;
        // Removing each listener drops its reference to the activity, so the views no longer keep
        // it reachable after unbind.
        tvCommonSaveView.setOnClickListener(null);
        tvCommonSaveView = null;
        tvBeginSignView.setOnClickListener(null);
        tvBeginSignView = null;
        tvStopSignView.setOnClickListener(null);
        tvStopSignView = null;
        tvBeginActivityView.setOnClickListener(null);
        tvBeginActivityView = null;
        tvStopActivityView.setOnClickListener(null);
        tvStopActivityView = null;
        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
    }
}
