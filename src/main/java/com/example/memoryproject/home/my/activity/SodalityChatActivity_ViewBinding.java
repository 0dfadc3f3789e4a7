/*
 * Fills SodalityChatActivity's annotated view fields by id and sends clicks on the back area to
 * its onClick. unbind clears the fields and removes that listener.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class SodalityChatActivity_ViewBinding implements Unbinder {
    private SodalityChatActivity target;

    private View view7f080386;

    public SodalityChatActivity_ViewBinding(SodalityChatActivity target) {
        // Uses the window's decor view as the root when searching for each id.
        this(target, target.getWindow().getDecorView());
    }

    public SodalityChatActivity_ViewBinding(final SodalityChatActivity target, View source) {
        this.target = target;

        View view;
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        target.rv_chat_room = Utils.findRequiredViewAsType(source, R.id.rv_chat_room, "field 'rv_chat_room'", RecyclerView.class);
        target.sp_chat_room = Utils.findRequiredViewAsType(source, R.id.sp_chat_room, "field 'sp_chat_room'", SwipeRefreshLayout.class);
        // The back area has no field; it is kept only in view7f080386 so unbind can detach its
        // listener.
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
        SodalityChatActivity target = this.target;
        // A second unbind call throws, because target was cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_common_title = null;
        target.tv_common_save = null;
        target.rv_chat_room = null;
        target.sp_chat_room = null;

        view7f080386.setOnClickListener(null);
        view7f080386 = null;
    }
}
