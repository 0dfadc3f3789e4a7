/*
 * Looks up eight views of a ReleaseNoticeActivity under a root view, stores them in the activity's
 * fields, and sends clicks on the back row and the save text to the activity's onClick method.
 * Each lookup checks the view's type. The two clickable views are also kept in private fields so
 * that unbind can detach their listeners later. unbind works only once: it clears all eight fields
 * on the activity, removes both listeners, and throws on a second call.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;
import com.rex.editor.view.RichEditorNew;

public class ReleaseNoticeActivity_ViewBinding implements Unbinder {
    private ReleaseNoticeActivity target;

    private View view7f080386;

    private View view7f0806f5;

    @UiThread
    public ReleaseNoticeActivity_ViewBinding(ReleaseNoticeActivity target) {
        // Uses the activity window's decor view as the lookup root, so setContentView must already
        // have run or the required lookups below will fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseNoticeActivity_ViewBinding(final ReleaseNoticeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field description when the id is absent
        // under the root, or when the view is not of the requested class, so a layout mismatch
        // fails at bind time.
        target.ivCommonBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivCommonBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_common_back, "field 'llCommonBack' and method 'onClick'");
        target.llCommonBack = Utils.castView(view, R.id.ll_common_back, "field 'llCommonBack'", LinearLayout.class);
        view7f080386 = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a rapid double tap reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCommonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'tvCommonTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_common_save, "field 'tvCommonSave' and method 'onClick'");
        target.tvCommonSave = Utils.castView(view, R.id.tv_common_save, "field 'tvCommonSave'", TextView.class);
        view7f0806f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSelectGroup = Utils.findRequiredViewAsType(source, R.id.iv_select_group, "field 'ivSelectGroup'", ImageView.class);
        target.rlCommon = Utils.findRequiredViewAsType(source, R.id.rl_common, "field 'rlCommon'", RelativeLayout.class);
        target.richEditor = Utils.findRequiredViewAsType(source, R.id.richEditor, "field 'richEditor'", RichEditorNew.class);
        target.rvBtnGroup = Utils.findRequiredViewAsType(source, R.id.rv_btn_group, "field 'rvBtnGroup'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseNoticeActivity target = this.target;
        // This guard makes a repeated unbind fail here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCommonBack = null;
        target.llCommonBack = null;
        target.tvCommonTitle = null;
        target.tvCommonSave = null;
        target.ivSelectGroup = null;
        target.rlCommon = null;
        target.richEditor = null;
        target.rvBtnGroup = null;

        // The anonymous listeners capture the activity, so removing them keeps the views from
        // holding on to it after unbinding.
        view7f080386.setOnClickListener(null);
        view7f080386 = null;
        view7f0806f5.setOnClickListener(null);
        view7f0806f5 = null;
    }
}
