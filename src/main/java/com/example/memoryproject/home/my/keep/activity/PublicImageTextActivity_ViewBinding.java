/*
 * Connects PublicImageTextActivity's ButterKnife-annotated members to its views. The constructor
 * fills nine view fields on the activity and attaches click listeners to seven views: four of them
 * are also fields and three are click-only. Every listener calls the activity's single
 * onClick(View), so that method must tell the views apart by id. unbind reverses the work by
 * nulling the activity's fields and detaching every listener.
 */
package com.example.memoryproject.home.my.keep.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class PublicImageTextActivity_ViewBinding implements Unbinder {
    private PublicImageTextActivity target;

    /**
     * Each of these holds a view that got a click listener, so unbind can remove it; the activity
     * keeps no field for three of them.
     */
    private View view7f0806f5;
    private View view7f080322;
    private View view7f0800a8;
    private View view7f0800ed;
    private View view7f080386;
    private View view7f0803ac;
    private View view7f0804f8;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * layout; the content view must already be set.
     */
    public PublicImageTextActivity_ViewBinding(PublicImageTextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublicImageTextActivity_ViewBinding(final PublicImageTextActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong type throws IllegalStateException naming the field given in the
        // quoted text, so the layout and the field must match.
        target.public_rv = Utils.findRequiredViewAsType(source, R.id.public_rv, "field 'public_rv'", RecyclerView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
        target.public_edit = Utils.findRequiredViewAsType(source, R.id.public_edit, "field 'public_edit'", EditText.class);
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        // One lookup serves both the field and the click binding: castView checks the type, and
        // the raw view is kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
        target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
        view7f0806f5 = view;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so
        // clicks queued in the same pass reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAudioPath = Utils.findRequiredViewAsType(source, R.id.tv_audio_path, "field 'tvAudioPath'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_showORhide, "field 'ivShowORhide' and method 'onClick'");
        target.ivShowORhide = Utils.castView(view, R.id.iv_showORhide, "field 'ivShowORhide'", ImageView.class);
        view7f080322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bg_dui, "field 'bg_dui' and method 'onClick'");
        target.bg_dui = Utils.castView(view, R.id.bg_dui, "field 'bg_dui'", ImageView.class);
        view7f0800a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_bg, "field 'button_bg' and method 'onClick'");
        target.button_bg = Utils.castView(view, R.id.button_bg, "field 'button_bg'", RelativeLayout.class);
        view7f0800ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_common_back has no field on the activity, so only the reference kept here is stored.
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        view7f080386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_bg, "method 'onClick'");
        view7f0803ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.public_line, "method 'onClick'");
        view7f0804f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublicImageTextActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the view tree.
        target.public_rv = null;
        target.ivBg = null;
        target.public_edit = null;
        target.tvCommonTitle = null;
        target.tvCommonSave = null;
        target.tvAudioPath = null;
        target.ivShowORhide = null;
        target.bg_dui = null;
        target.button_bg = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view7f0806f5.setOnClickListener(null);
        view7f0806f5 = null;
        view7f080322.setOnClickListener(null);
        view7f080322 = null;
        view7f0800a8.setOnClickListener(null);
        view7f0800a8 = null;
        view7f0800ed.setOnClickListener(null);
        view7f0800ed = null;
        view7f080386.setOnClickListener(null);
        view7f080386 = null;
        view7f0803ac.setOnClickListener(null);
        view7f0803ac = null;
        view7f0804f8.setOnClickListener(null);
        view7f0804f8 = null;
    }
}
