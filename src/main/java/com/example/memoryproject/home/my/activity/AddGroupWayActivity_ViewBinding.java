/*
 * Wires AddGroupWayActivity's layout views into its fields and sends clicks on the save text and
 * the back container to the activity's onClick. unbind undoes both. The constructor must run after
 * the activity's content view exists, because every lookup is required. unbind may run only once.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AddGroupWayActivity_ViewBinding implements Unbinder {
    private AddGroupWayActivity target;

    /**
     * Held only so unbind can detach the back container's click listener.
     */
    private View view7f080386;

    private View view7f0806f5;

    public AddGroupWayActivity_ViewBinding(AddGroupWayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up each id inside source. findRequiredView and findRequiredViewAsType throw when an id
     * is missing or has the wrong type, and the quoted text names the field in the message. The
     * save view is stored in a field and also given a listener, while the back container only gets
     * a listener.
     */
    public AddGroupWayActivity_ViewBinding(final AddGroupWayActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tv_common_save' and method 'onClick'");
        target.tv_common_save = Utils.castView(view, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        view7f0806f5 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on save reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.yxallpop = Utils.findRequiredViewAsType(source, R.id.yxallpop, "field 'yxallpop'", RadioButton.class);
        target.jjallpop = Utils.findRequiredViewAsType(source, R.id.jjallpop, "field 'jjallpop'", RadioButton.class);
        target.fufeipop = Utils.findRequiredViewAsType(source, R.id.fufeipop, "field 'fufeipop'", RadioButton.class);
        target.jine = Utils.findRequiredViewAsType(source, R.id.fufeije, "field 'jine'", EditText.class);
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
        // Clearing target first makes a second unbind hit the exception instead of touching the
        // views again. The listeners are then removed so the views no longer refer to the
        // activity.
        AddGroupWayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_common_save = null;
        target.tv_common_title = null;
        target.yxallpop = null;
        target.jjallpop = null;
        target.fufeipop = null;
        target.jine = null;

        view7f0806f5.setOnClickListener(null);
        view7f0806f5 = null;
        view7f080386.setOnClickListener(null);
        view7f080386 = null;
    }
}
