/*
 * Connects AddNewActivity's annotated view fields to the views in its layout and routes clicks on
 * the back control to the activity's onClick. The constructor resolves each id against a source
 * view and assigns the result, stopping with an error at the first view that is missing or of the
 * wrong type. unbind undoes all of this and may run only once per binding.
 */
package com.example.memoryproject.home.my.photo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class AddNewActivity_ViewBinding implements Unbinder {
    private AddNewActivity target;

    /**
     * Kept so that unbind can detach the click listener installed here.
     */
    private View llCommonBackView;

    /**
     * Uses the window's decor view as the root of the search, so the activity's content must
     * already be set when this runs.
     */
    public AddNewActivity_ViewBinding(AddNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddNewActivity_ViewBinding(final AddNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another class; the
        // quoted text names the field in that error.
        target.tv_common_title = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tv_common_title'", TextView.class);
        target.tv_common_save = Utils.findRequiredViewAsType(source, R.id.tv_common_save, "field 'tv_common_save'", TextView.class);
        target.yxxs = Utils.findRequiredViewAsType(source, R.id.yxxs, "field 'yxxs'", ImageView.class);
        target.bfyxxs = Utils.findRequiredViewAsType(source, R.id.bfyxxs, "field 'bfyxxs'", ImageView.class);
        target.txtyxxs = Utils.findRequiredViewAsType(source, R.id.txtyxxs, "field 'txtyxxs'", TextView.class);
        target.ysxx = Utils.findRequiredViewAsType(source, R.id.ysxx, "field 'ysxx'", ImageView.class);
        target.bfysxx = Utils.findRequiredViewAsType(source, R.id.bfysxx, "field 'bfysxx'", ImageView.class);
        target.txtysxx = Utils.findRequiredViewAsType(source, R.id.txtysxx, "field 'txtysxx'", TextView.class);
        target.yzxy = Utils.findRequiredViewAsType(source, R.id.yzxy, "field 'yzxy'", ImageView.class);
        target.bfyzxy = Utils.findRequiredViewAsType(source, R.id.bfyzxy, "field 'bfyzxy'", ImageView.class);
        target.txtyzxy = Utils.findRequiredViewAsType(source, R.id.txtyzxy, "field 'txtyzxy'", TextView.class);
        target.yyxz = Utils.findRequiredViewAsType(source, R.id.yyxz, "field 'yyxz'", ImageView.class);
        target.bfyyxz = Utils.findRequiredViewAsType(source, R.id.bfyyxz, "field 'bfyyxz'", ImageView.class);
        target.txtyyxz = Utils.findRequiredViewAsType(source, R.id.txtyyxz, "field 'txtyyxz'", TextView.class);
        target.yyxj = Utils.findRequiredViewAsType(source, R.id.yyxj, "field 'yyxj'", ImageView.class);
        target.bfyyxj = Utils.findRequiredViewAsType(source, R.id.bfyyxj, "field 'bfyyxj'", ImageView.class);
        target.txtyyxj = Utils.findRequiredViewAsType(source, R.id.txtyyxj, "field 'txtyyxj'", TextView.class);
        target.yjxy = Utils.findRequiredViewAsType(source, R.id.yjxy, "field 'yjxy'", ImageView.class);
        target.bfyjxy = Utils.findRequiredViewAsType(source, R.id.bfyjxy, "field 'bfyjxy'", ImageView.class);
        target.txtyjxy = Utils.findRequiredViewAsType(source, R.id.txtyjxy, "field 'txtyjxy'", TextView.class);
        target.xuanz = Utils.findRequiredViewAsType(source, R.id.xuanz, "field 'xuanz'", ImageView.class);
        target.bfxuanz = Utils.findRequiredViewAsType(source, R.id.bfxuanz, "field 'bfxuanz'", ImageView.class);
        target.txtxuanz = Utils.findRequiredViewAsType(source, R.id.txtxuanz, "field 'txtxuanz'", TextView.class);
        target.wuxiaoguo = Utils.findRequiredViewAsType(source, R.id.wuxiaoguo, "field 'wuxiaoguo'", TextView.class);
        View view;
        // The back control gets no field in the activity; only its listener is wired, and the
        // quoted text names the handler method for error reporting.
        view = Utils.findRequiredView(source, R.id.ll_common_back, "method 'onClick'");
        llCommonBackView = view;
        // DebouncingOnClickListener suppresses a second click delivered in quick succession, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AddNewActivity target = this.target;
        // The target is set to null first, so a second call stops at this check and throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields read as null, so its handlers must not run once
        // unbinding is done.
        target.tv_common_title = null;
        target.tv_common_save = null;
        target.yxxs = null;
        target.bfyxxs = null;
        target.txtyxxs = null;
        target.ysxx = null;
        target.bfysxx = null;
        target.txtysxx = null;
        target.yzxy = null;
        target.bfyzxy = null;
        target.txtyzxy = null;
        target.yyxz = null;
        target.bfyyxz = null;
        target.txtyyxz = null;
        target.yyxj = null;
        target.bfyyxj = null;
        target.txtyyxj = null;
        target.yjxy = null;
        target.bfyjxy = null;
        target.txtyjxy = null;
        target.xuanz = null;
        target.bfxuanz = null;
        target.txtxuanz = null;
        target.wuxiaoguo = null;

        // Removing the listener drops the reference the view holds to the activity through the
        // anonymous listener.
        llCommonBackView.setOnClickListener(null);
        llCommonBackView = null;
    }
}
